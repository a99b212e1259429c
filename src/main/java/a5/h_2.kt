package a5

/** A registered sessions subscriber: [a] is the subscriber, whose a() tells whether data collection is on. */
abstract class h_2(@JvmField val a: Subscriber) {
    abstract class Subscriber {
        abstract fun a(): Boolean
    }
}
