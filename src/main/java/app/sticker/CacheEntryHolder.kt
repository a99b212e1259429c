/*
 * Stores edited preferences into an entry through one static call that dispatches to the
 * subclass's save.
 */
package app.sticker

import androidx.datastore.preferences.core.MutablePreferences

/** A preferences cache entry: save(holder, preferences) stores the edited preferences in it. */
abstract class CacheEntryHolder {
    abstract fun save(preferences: MutablePreferences)

    companion object {
        @JvmStatic
        fun save(holder: CacheEntryHolder, preferences: MutablePreferences) = holder.save(preferences)
    }
}
