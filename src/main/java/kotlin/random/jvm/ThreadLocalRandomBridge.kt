/*
 * Implements PlatformRandom by asking ThreadLocalRandom.current() on every call, so one instance
 * can be shared across threads without lock contention. Ranges include from and exclude until, and
 * from >= until throws IllegalArgumentException.
 */
package kotlin.random.jvm

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomimpl.PlatformRandom

class ThreadLocalRandomBridge : PlatformRandom() {

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun defaultRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
