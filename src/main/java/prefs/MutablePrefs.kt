/*
 * asMap returns the backing map itself, not a copy, so changes made through the map show in it.
 */
package prefs

/** Preferences DataStore's MutablePreferences over [map]; [startFrozen] as in the library. */
class MutablePrefs(private val map: MutableMap<Any?, Any?>, @JvmField val startFrozen: Boolean) {
    fun asMap(): Map<Any?, Any?> = map
}
