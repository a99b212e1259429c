/*
 * Wraps one subscriber object given at construction; both types leave all behaviour to subclasses.
 */
package firebase

/** A registered sessions subscriber: [a] is the subscriber, whose a() tells whether data collection is on. */
abstract class RegisteredSubscriber(@JvmField val a: Subscriber) {
    abstract class Subscriber {
        abstract fun a(): Boolean
    }
}
