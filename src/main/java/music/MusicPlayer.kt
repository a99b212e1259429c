/*
 * Holds no state of its own: isPaused reads and writes AppSettings.isMusicPaused, and mediaPlayer
 * is whatever AppSettings holds at that moment, which may be null.
 */
package music

import android.media.MediaPlayer
import app.network.AppSettings

/** The app's music as the editor's save calls it: AppSettings' player and its paused flag. */
object MusicPlayer {
    var isPaused: Boolean
        get() = AppSettings.isMusicPaused
        set(value) {
            AppSettings.isMusicPaused = value
        }

    val mediaPlayer: MediaPlayer? get() = AppSettings.mediaPlayer
}
