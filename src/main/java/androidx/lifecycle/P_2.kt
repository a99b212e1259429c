package androidx.lifecycle

/** lifecycleScope under its shrunk name: e(owner) is owner.lifecycleScope. */
object P_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
