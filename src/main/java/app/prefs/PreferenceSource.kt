/*
 * Gives access to a store whose contents come from a suspending read.
 */
package app.prefs

/** A preferences holder: [store] is read once when asked. */
interface PreferenceSource {
    val store: Store

    interface Store {
        suspend fun read(): Any?
    }
}
