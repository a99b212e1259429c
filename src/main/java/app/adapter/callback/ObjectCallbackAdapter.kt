/*
 * Implements several unrelated callbacks (menu, IronSource init, Pangle native ad and
 * ObjectProvider) around one untyped target. Every method except onAdDismissed casts target to the
 * type it needs, so an instance only works for the callbacks matching the object it was given. Any
 * other call throws ClassCastException. Besides forwarding, it serialises a value to JSON with
 * encoders taken from target and atomically bumps per-index counters held in a MutableFlowState.
 */
package app.adapter.callback

import ads.NativeAdRenderer
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import component.ComponentBundle
import component.ComponentPart
import config.ComponentConfig
import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext
import flow.MutableFlowState
import java.io.IOException
import java.io.StringWriter
import menu.MenuCallback
import menu.MenuModel
import provider.ObjectProvider
import source.ComponentSource
import toolbar.ToolbarHolder
import tracker.InvalidationCollector

class ObjectCallbackAdapter(
    @JvmField var target: Any?,
) : MenuCallback, InitListener, PAGNativeAdInteractionListener, ObjectProvider {

    /**
     * target starts as null, so any method that casts it fails until target is assigned.
     */
    constructor() : this(null)

    /**
     * Returns false when the ActionMenuView has no click listener. Otherwise the toolbar's
     * menuHostHelper decides whether the item was handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val target = target as ActionMenuView
        val listener = target.menuItemClickListener
        return listener != null && ((listener as ToolbarHolder).toolbar as Toolbar).menuHostHelper.onMenuItemSelected(item)
    }

    /**
     * The seven ComponentArgs fields go to ComponentBundle in a fixed order: four sources, two
     * parts, then the config.
     */
    override fun provide(): Any {
        val args = target as ComponentArgs
        return ComponentBundle(
            args.firstSource as ComponentSource,
            args.secondSource as ComponentSource,
            args.thirdSource as ComponentSource,
            args.fourthSource as ComponentSource,
            args.firstPart as ComponentPart,
            args.secondPart as ComponentPart,
            args.config as ComponentConfig
        )
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val target = target as ActionMenuView
        target.menuBuilderCallback?.onMenuModeChange(menu)
    }

    suspend fun collectFlow(collector: InvalidationCollector) {
        (target as MutableFlowState).collect(collector)
    }

    /**
     * Only IOException is caught, so a write failure returns the partial JSON written so far,
     * while a wrong target type still throws.
     */
    fun serialize(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(value)
            context.finish()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // write errors are ignored; whatever was written so far is returned
        }
        return writer.toString()
    }

    /**
     * Compare-and-set loop: it reads the array, builds a fresh copy with 1 added at each index in
     * tableIds, and retries if another writer replaced the value meanwhile. For example, [0, 2, 5]
     * with {1, 4} becomes [0, 3, 5], because indices outside the array are ignored. An empty set
     * returns without touching the state.
     */
    fun incrementCounts(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            val state = target as MutableFlowState
            do {
                val current = state.value
                val counts = current as IntArray
                val length = counts.size
                val updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = counts[i] + if (tableIds.contains(i)) 1 else 0
                }
            } while (!state.compareAndSet(current, updated))
        }
    }

    override fun onAdClicked() {
        (target as NativeAdRenderer).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        (target as NativeAdRenderer).adCallback?.reportAdImpression()
    }

    /**
     * Only the error's message string is passed on to the mediation callback.
     */
    override fun onInitFailed(
        ironSourceError: IronSourceError,
    ) {
        (target as InitializationCompleteCallback).onInitializationFailed(ironSourceError.errorMessage)
    }

    override fun onInitSuccess() {
        IronSourceMediationAdapter.a.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }
}
