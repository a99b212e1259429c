/*
 * Groups the app's screen helpers: visibility, marquee text, toasts, immersive bars, leaving
 * screens, the shared music player and intents. Most names forward to one method per action, so
 * changing that method changes every alias. The music helpers read and write AppSettings' flags,
 * and the order of a screen's resume, stop and prepareForAd calls decides whether playback
 * continues.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.R

/**
 * The app's view and screen helpers. The code calls them under many names (and through
 * ViewUtils in several packages, ActionHelper, ViewExtensions and common); each group of names
 * below is one action.
 *
 * Music: AppSettings.mediaPlayer is the one shared player and AppSettings.isMusic says whether
 * the user wants it on. AppSettings.soundEnabled skips the next pause on stop once.
 */
object ViewUtils {

    // Visibility.

    @JvmStatic
    fun show(view: View) {
        // VISIBLE shows the view and gives it back its layout space, undoing either hide() or
        // invisible().
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        // GONE also frees the view's layout space, so neighbouring views move into it; invisible()
        // is the helper that keeps the space.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun collapse(view: View) = hide(view)

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    // Titles and labels scroll (marquee) only while selected.

    @JvmStatic
    fun styleText(textView: TextView) {
        // A TextView set to marquee ellipsizing scrolls only while it is selected, so this starts
        // the scroll without taking focus.
        textView.isSelected = true
    }

    @JvmStatic
    fun select(textView: TextView) = styleText(textView)

    @JvmStatic
    fun markSelected(textView: TextView) = styleText(textView)

    // Messages.

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The resource is resolved first, so an unknown id throws Resources.NotFoundException and no
     * toast appears.
     */
    @JvmStatic
    fun showToast(context: Context, messageRes: Int) = showToast(context, context.getString(messageRes))

    @JvmStatic
    fun showMessage(context: Context, message: String) = showToast(context, message)

    @JvmStatic
    fun logError(context: Context, message: String) {
        Log.e(context.javaClass.simpleName, message)
    }

    // Immersive mode: the system bars are hidden again after a dialog, a picker or a redraw.

    @JvmStatic
    fun setupRootView(activity: Activity, root: View) {
        val controller = WindowInsetsControllerCompat(activity.window, root)
        // With this behavior an edge swipe shows the bars only briefly, and they hide again by
        // themselves.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hides the status and navigation bars together; the aliases below run this again whenever
        // the bars may have come back.
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun hideSystemUi(activity: Activity) = setupRootView(activity, activity.window.decorView)

    @JvmStatic
    fun hideSystemBars(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun applyFullScreen(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun onDialogClosed(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun refresh(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun refreshScreen(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun refreshPreview(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun adjustWindow(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun onTaskDone(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun onDownloadComplete(activity: Activity) = hideSystemUi(activity)

    @JvmStatic
    fun onLoadStarted(activity: Activity) = hideSystemUi(activity)

    // Leaving a screen.

    @JvmStatic
    fun handleBack(activity: Activity) {
        // Closes only this activity; whatever is below it in the back stack comes to the front.
        activity.finish()
    }

    @JvmStatic
    fun dismissOrFinish(activity: Activity) = handleBack(activity)

    @JvmStatic
    fun exitActivity(activity: Activity) = handleBack(activity)

    @JvmStatic
    fun closeActivity(activity: Activity) = handleBack(activity)

    /**
     * Runs after the ad that follows the custom editor's exit dialog: back to Home (the screens
     * between are closed), and the editor closes.
     */
    @JvmStatic
    fun setupAds(activity: Activity) {
        val intent = Intent(activity, com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity::class.java)
        // CLEAR_TOP closes every activity above an existing Home, and SINGLE_TOP makes that Home
        // take the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        // If no Home was in the task, a new one starts above the editor, so the editor still has
        // to be finished to close it.
        activity.finish()
    }

    // Music.

    /** The music button: switches the music on or off and shows its state. */
    @JvmStatic
    fun handleMusicButton(activity: Activity, button: ImageView) {
        // The choice flips first, so the player call and the icon both follow the new value; with
        // no player, only the icon changes.
        AppSettings.isMusic = !AppSettings.isMusic
        if (AppSettings.isMusic) {
            AppSettings.mediaPlayer?.start()
        } else {
            AppSettings.mediaPlayer?.pause()
        }
        updateMusicButton(activity, button)
    }

    @JvmStatic
    fun updateMusicButton(activity: Activity, button: ImageView) {
        button.setImageResource(if (AppSettings.isMusic) R.drawable.ic_music else R.drawable.ic_music_off)
    }

    @JvmStatic
    fun bindMusicButton(activity: Activity, button: ImageView) = updateMusicButton(activity, button)

    /** A screen comes back: the music plays on if it is switched on. */
    @JvmStatic
    fun resumeMusic(activity: Activity) {
        if (AppSettings.isMusic) {
            AppSettings.mediaPlayer?.start()
        }
    }

    @JvmStatic
    fun onScreenResumed(activity: Activity) = resumeMusic(activity)

    @JvmStatic
    fun resume(activity: Activity) = resumeMusic(activity)

    /** A screen stops: the music pauses, unless the screen just handed over to another one of the app. */
    @JvmStatic
    fun pauseMusic(activity: Activity) {
        // soundEnabled is a one-shot skip: when it is set, this stop clears it and leaves the
        // player alone, so the next stop pauses again.
        if (!AppSettings.soundEnabled) {
            AppSettings.mediaPlayer?.pause()
        } else {
            AppSettings.soundEnabled = false
        }
    }

    @JvmStatic
    fun onScreenStopped(activity: Activity) = pauseMusic(activity)

    @JvmStatic
    fun pause(activity: Activity) = pauseMusic(activity)

    /** Before a full-screen ad: the music pauses and the coming stop leaves it paused. */
    @JvmStatic
    fun prepareForAd(activity: Activity) {
        // The flag is set so the stop caused by the ad only clears it; the player stays paused
        // until a resume finds isMusic on.
        AppSettings.soundEnabled = true
        AppSettings.mediaPlayer?.pause()
    }

    // Starting screens and other apps.

    /** Starts target with value under "intent_key", the extra the screens read. */
    @JvmStatic
    fun openActivity(context: Context, target: Class<*>, value: String?) {
        val intent = Intent(context, target)
        // A null value still stores the key, and getStringExtra gives null for it just as for a
        // missing key.
        intent.putExtra("intent_key", value)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(context: Context, target: Class<*>, value: String?) = openActivity(context, target, value)

    @JvmStatic
    fun shareFile(activity: Activity, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the chosen app read the uri, which a content uri owned by this app needs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser appears every time, titled with the share string, even when the user has set
        // a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    @JvmStatic
    fun sendFeedback(activity: Activity) {
        // SENDTO with a bare mailto: uri is answered only by email apps; the subject is set, but
        // no recipient.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.APP_NAME)
        activity.startActivity(intent)
    }
}
