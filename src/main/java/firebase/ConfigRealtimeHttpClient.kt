/*
 * Describes the realtime HTTP client only through what its retry step touches: four fields fixed
 * at construction and three abstract calls that subclasses implement. Metadata yields a Backoff, a
 * plain holder of one Date that cannot be reassigned.
 */
package firebase

import com.google.android.gms.common.util.Clock
import java.util.Date
import java.util.concurrent.Executor

/**
 * Firebase Remote Config's ConfigRealtimeHttpClient as its retry step reads it: [h] executor,
 * [k] installations, [p] clock, [q] metadata; a() the request flag, j(running) sets it, i() retries.
 */
abstract class ConfigRealtimeHttpClient(
    @JvmField val h: Executor,
    @JvmField val k: Any?,
    @JvmField val p: Clock,
    @JvmField val q: Metadata,
) {
    abstract fun a(): Boolean

    abstract fun j(running: Boolean)

    abstract fun i()

    /** ConfigMetadataClient: c() is the realtime backoff metadata, whose [Backoff.b] is the end of the backoff. */
    abstract class Metadata {
        abstract fun c(): Backoff
    }

    class Backoff(@JvmField val b: Date)
}
