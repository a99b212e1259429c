/*
 * Reads the cached settings as the store's Flow; the static updateConfigs only forwards to the
 * instance, so Java callers can pass the cache explicitly.
 */
package settings

import kotlinx.coroutines.flow.Flow
import prefs.MutablePrefs

/** Firebase sessions' SettingsCache: [dataStore] holds the cached settings. */
abstract class SettingsStore(@JvmField val dataStore: Store) {
    interface Store {
        val data: Flow<Any?>
    }

    /** Takes [prefs] as the current settings. */
    abstract fun updateConfigs(prefs: MutablePrefs)

    companion object {
        @JvmStatic
        fun updateConfigs(cache: SettingsStore, prefs: MutablePrefs) = cache.updateConfigs(prefs)
    }
}
