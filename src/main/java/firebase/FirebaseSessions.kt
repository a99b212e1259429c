/*
 * Gives the sessions start-up its inputs as nested abstract types: an app carrying a mutable
 * listener list, and settings built from two sources that each report an optional Boolean. Only
 * the fields are concrete; every behaviour comes from subclasses.
 */
package firebase

/** Firebase's FirebaseSessions as its start-up reads it: [a] the app, [b] the sessions settings. */
abstract class FirebaseSessions(@JvmField val a: App, @JvmField val b: Settings) {
    /** FirebaseApp as read here: a() checks it is not deleted; [j_2] holds its lifecycle listeners. */
    abstract class App {
        @JvmField val j_2: MutableList<Any> = ArrayList()

        abstract fun a()
    }

    /** SessionsSettings: [a] local and [b] remote settings; b(continuation) refreshes them. */
    abstract class Settings(@JvmField val a: Source, @JvmField val b: Source) {
        abstract fun b(continuation: kotlin.coroutines.Continuation<*>): Any?
    }

    /** A settings source: a() is its sessions-enabled value, null when unset. */
    abstract class Source {
        abstract fun a(): Boolean?
    }
}
