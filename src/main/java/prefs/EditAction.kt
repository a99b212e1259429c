package prefs

/** Preferences DataStore's edit step (a suspend lambda) applying [update]. */
@Suppress("UNUSED_PARAMETER")
class EditAction(@JvmField val update: Any, completion: Any?, @JvmField val kind: Int)
