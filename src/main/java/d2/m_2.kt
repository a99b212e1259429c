/*
 * Stubs every player accessor: each overload, whatever its arguments, throws
 * UnsupportedOperationException, so no call here reads or changes the player.
 */
package d2

import android.os.Handler
import com.bytedance.sdk.openadsdk.core.exu.mml.lnr

/** Pangle's player state accessors under their shrunk names (SDK not served). */
object m_2 {
    /**
     * Returning Nothing lets one throwing call stand as the body of a function of any return type.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("Pangle is not served")

    /**
     * Overloads share names and differ only by parameter list, so a caller picks one by its
     * argument types.
     */
    @JvmStatic fun qdl(player: lnr): Any? = unsupported()
    @JvmStatic fun qdl(player: lnr, what: Int, extra: Int): Unit = unsupported()
    @JvmStatic fun qdl(player: lnr, buffering: Boolean): Unit = unsupported()
    @JvmStatic fun qdl(player: lnr, stalled: Long): Unit = unsupported()
    @JvmStatic fun qdl(player: lnr, position: Long, duration: Long): Unit = unsupported()
    @JvmStatic fun ud(player: lnr): Long = unsupported()
    @JvmStatic fun ud(player: lnr, total: Long): Unit = unsupported()
    @JvmStatic fun lnr(player: lnr): Boolean = unsupported()
    @JvmStatic fun lnr(player: lnr, position: Long): Unit = unsupported()
    @JvmStatic fun mml(player: lnr): Long = unsupported()
    @JvmStatic fun mzz(player: lnr): Long = unsupported()
    @JvmStatic fun mo(player: lnr): Long = unsupported()
    @JvmStatic fun wd(player: lnr): Unit = unsupported()
    @JvmStatic fun jpc(player: lnr): Handler = unsupported()
}
