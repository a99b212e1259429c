package ads

import android.os.Handler

/**
 * A countdown before a banner load (DeferredTaskRunnable kind 20): every [interval] ms on [handler]
 * the [remaining] time drops, and at zero the [callback]'s load runs.
 */
class AdCountdown(
    @JvmField val handler: Handler,
    @JvmField val interval: Long,
    @JvmField var remaining: Long,
    @JvmField val callback: Load?,
) {
    /** The pending load: [a] activity, [b] ad unit id, [c] container, [d] the ad manager. */
    class Load(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
}
