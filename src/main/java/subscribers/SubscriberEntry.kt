/*
 * Wraps one subscriber, so its isEnabled() answer can be read through the entry.
 */
package subscribers

/** A registered sessions subscriber entry: [subscriber] tells whether data collection is on. */
abstract class SubscriberEntry(@JvmField val subscriber: Subscriber) {
    interface Subscriber {
        fun isEnabled(): Boolean
    }
}
