/*
 * Runs one deferred action on a target object, with the action fixed by the integer kind given at
 * construction. Each branch casts target to the type that its kind expects. Kinds 5, 16 and 20
 * post this same runnable again to form a repeating loop on a view or handler. Kind 4 resubmits
 * itself to a thread pool when a task throws. Kinds 4 and 7 and the final branch loop until a
 * queue is empty or the thread is interrupted, and every kind above 23 takes that final
 * reference-queue branch.
 */
package app.sticker.task

import firebase.FetchResultStep
import firebase.RealtimeFetchStep
import firebase.ConfigRealtimeHttpClient
import threads.TaskRunner
import threads.TaskLoggerKt
import widget.ViewDataBinding
import ads.AdCountdown
import ads.AdManager
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.n_2
import com.bytedance.sdk.openadsdk.core.exu.mml.lnr
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.b_2
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mbridge.msdk.nativex.view.RollingBCView
import d2.m_2
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import app.adapter.callback.q0

/**
 * Deferred multi-purpose runnable.
 */
class DeferredTaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // A target whose type does not match the cast for its kind fails with ClassCastException
        // only when run() is called, not when the runnable is built.
        when (kind) {
            0 -> (target as C6.c_2).b(null)
            1 -> {
                // requireViewById throws IllegalArgumentException if the layout has no end-icon
                // view, rather than returning null.
                val iconView = (target as TextInputLayout).requireViewById<View>(com.google.android.material.R.id.text_input_end_icon)
                iconView.performClick()
                // Ends any running drawable state animation at once, so the icon shows its final
                // state without a visible transition.
                iconView.jumpDrawablesToCurrentState()
            }

            2 -> (target as G6.a_2).b(null)
            3 -> {
                val client = target as ConfigRealtimeHttpClient
                // The check of client.a() and the call to client.j(true) happen under the client's
                // monitor, so no other thread synchronizing on the client can act between them;
                // the lock is released before any fetch work starts.
                val fetch = synchronized(client) {
                    val isReqAdsJobRunning = client.a()
                    if (isReqAdsJobRunning) {
                        client.j(true)
                    }
                    isReqAdsJobRunning
                }

                if (fetch) {
                    val deadline = client.q.c().b
                    val currentTime = Date(client.p.currentTimeMillis())

                    // Date.before is strict: while the current time is earlier than the stored
                    // deadline, client.i() runs instead of a fetch; at or after the deadline, both
                    // provider tasks are started.
                    if (currentTime.before(deadline)) {
                        client.i()
                    } else {
                        val provider = client.k as firebase.FirebaseInstallationsApi
                        val newConfigTask = provider.e()
                        val firstTimeOpenTask = provider.d()

                        // whenAllComplete completes even when either task fails, so
                        // RealtimeFetchStep is reached whatever the two outcomes; it runs on
                        // executor client.h.
                        val allTaskToFetch = Tasks
                            .whenAllComplete(newConfigTask, firstTimeOpenTask)
                            .continueWithTask(client.h, RealtimeFetchStep(client, newConfigTask, firstTimeOpenTask, 2))

                        // Waits on the chained task the same way, then hands it to FetchResultStep
                        // on the same executor.
                        Tasks
                            .whenAllComplete(allTaskToFetch)
                            .continueWith(client.h, FetchResultStep(8, client, allTaskToFetch))
                    }
                }
            }

            4 -> this.drainQueue()
            5 -> {
                val view = this.target as widget.AutoScrollHelper
                val recyclerView = view.c
                val scroller = view.a
                // Nothing happens while view.o is false; the first tick after view.m is set resets
                // the scroller's timestamps to now, which also makes scroller.f non-zero for the
                // check below.
                if (view.o) {
                    if (view.m) {
                        view.m = false
                        scroller.e = AnimationUtils.currentAnimationTimeMillis()
                        scroller.g = -1L
                        scroller.f = scroller.e
                        scroller.h = 0.5f
                    }
                    // Scrolling stops once g is positive and now exceeds g + i, or once view.e()
                    // returns false; for example, g = 1000 and i = 500 stop the loop at any tick
                    // after 1500 ms. Clearing view.o without posting again ends the loop.
                    if ((scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !view.e()) {
                        view.o = false
                    } else {
                        if (view.n) {
                            view.n = false
                            val now = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL, sent once when view.n is set,
                            // so the list drops any touch gesture in progress before it is
                            // scrolled by code.
                            val cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                            recyclerView.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val elapsedRatio = scroller.a(currentTime)
                        val deltaTime = currentTime - scroller.f
                        scroller.f = currentTime
                        // The factor -4r² + 4r is 0 at r = 0 and r = 1 and peaks at 1 when r =
                        // 0.5; for example, 16 ms since the last tick, r = 0.5 and scroller.d = 2
                        // give 16 * 1 * 2 = 32. toInt truncates the result toward zero.
                        val deltaX = (deltaTime * (-4.0f * elapsedRatio * elapsedRatio + 4.0f * elapsedRatio) * scroller.d).toInt()
                        view.q.scrollListBy(deltaX)
                        // Posts itself again for the next animation frame, so scrolling continues
                        // on each frame while view.o stays true.
                        recyclerView.postOnAnimation(this)
                    }
                }
            }

            6 -> (target as widget.ViewDragHelper).n(0)
            7 -> refreshOnAttach()
            8 -> {
                val client = this.target as zzl
                val expiry = client.zza()
                // An expiry of -1 skips the check; otherwise zze runs only when the clock is
                // strictly past expiry, for example now 1001 with expiry 1000.
                if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    zzl.zze(client.a)
                }
            }

            9 -> {
                val view = target as RollingBCView
                view.setScrollState(0)
                view.populate()
            }

            10 -> (target as n_2).let { request -> request.c.d(request) }
            11 -> {
                val target = target as MediaView
                target.removeAllViews()
                // The view is emptied and the old API dropped before a new one is created from the
                // loader; the new API is attached to the view before initialize is called with the
                // saved constructor parameters.
                target.mAdComponentViewApi = null
                target.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(target.mConstructorParams.context).createMediaViewApi()
                target.attachAdComponentViewApi(target.mMediaViewApi)
                target.mMediaViewApi.initialize(target.mConstructorParams, target)
            }

            12 -> (target as zaaw).let { logging -> logging.d.cancelAvailabilityErrorNotifications(logging.c) }
            13 -> (target as zabq).f()
            14 -> (target as zact).g.zae(ConnectionResult(4))
            15 -> {
                val target = target as b_2
                // The unlock sits in finally, so target.m is released even if b_2.d throws.
                target.m.lock()
                try {
                    b_2.d(target)
                } finally {
                    target.m.unlock()
                }
            }

            16 -> {
                val player = target as lnr
                // When m_2.qdl(player) is null, nothing runs and nothing is posted again, so the
                // polling loop stops.
                if (m_2.qdl(player) != null) {
                    val current = player.yt()
                    // The comparison block runs only when player.yt() is positive and player.mo()
                    // is true, and it is skipped while m_2.ud(player) holds Long.MIN_VALUE.
                    if (current > 0L && player.mo()) {
                        if (m_2.ud(player) != Long.MIN_VALUE) {
                            try {
                                if (m_2.ud(player) == current) {
                                    if (!m_2.lnr(player) && m_2.mml(player) >= 400) {
                                        m_2.qdl(player, 701, 800)
                                        m_2.qdl(player, true)
                                    }
                                    m_2.qdl(player, m_2.mml(player) + m_2.mzz(player))
                                } else if (m_2.lnr(player)) {
                                    m_2.ud(player, m_2.mo(player) + m_2.mml(player))
                                    m_2.qdl(player, 702, 800)
                                    m_2.mo(player)
                                    m_2.wd(player)
                                    m_2.qdl(player, 0L)
                                    m_2.qdl(player, false)
                                } else {
                                    m_2.qdl(player, 0L)
                                    m_2.qdl(player, false)
                                }
                            } catch (th: Throwable) {
                                th.message
                            }
                        }
                    }
                    if (player.jtx() > 0L) {
                        if (m_2.ud(player) != current) {
                            m_2.qdl(player, current, player.jtx())
                        }
                        m_2.lnr(player, current)
                    }
                    // When player.ud() is true, the loop ends after this call; otherwise the
                    // runnable posts itself again on the object from m_2.jpc after m_2.mzz(player)
                    // ms, if that object exists.
                    if (player.ud()) {
                        m_2.qdl(player, player.jtx(), player.jtx())
                    } else if (m_2.jpc(player) != null) {
                        m_2.jpc(player).postDelayed(this, m_2.mzz(player))
                    }
                }
            }

            17 -> {
                val drawable = this.target as widget.DrawableContainerCompat
                drawable.a(true)
                drawable.invalidateSelf()
            }

            18 -> {
                val tracker = this.target as widget.StateSettlingTracker
                // tracker.c is cleared on every run, before the code decides whether settling
                // continues.
                tracker.c = false
                val behavior = tracker.e as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // While the drag helper still reports settling, tracker.a is called with
                // tracker.b; once it stops and the sheet is still in STATE_SETTLING,
                // behavior.C(tracker.b) runs instead. Neither is called when the helper is null
                // and the state is not settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.a(tracker.b)
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.C(tracker.b)
                }
            }

            // A null target is accepted here and does nothing.
            19 -> (target as callbacks.ListUtils?)?.let { item -> item.onNextAction() }
            20 -> {
                val target = target as AdCountdown
                // Each run subtracts interval once; with remaining 3000 and interval 1000, the ad
                // loads on the third run. A remaining value that is not a multiple of interval
                // drops below zero, which the <= 0 test still catches.
                target.remaining -= target.interval
                val callback = target.callback
                if (callback != null) {
                    Log.d("COUNTDOWN", "Time left: " + target.remaining)
                }
                if (target.remaining <= 0) {
                    // At zero or below, nothing is posted again, so the countdown ends here
                    // whether or not a callback exists.
                    if (callback != null) {
                        (callback.d as AdManager).loadAd(
                            callback.a as BaseActivity<*>,
                            callback.b as String,
                            callback.c as FrameLayout
                        )
                    }
                } else {
                    target.handler.postDelayed(this, target.interval)
                }
            }

            21 -> {
                val target = target as q0
                // l is cleared before drawableStateChanged runs, so the state refresh sees it as
                // null.
                target.l = null
                target.drawableStateChanged()
            }

            22 -> (target as SearchAutoComplete).let { s ->
                if (s.f) {
                    (s.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(s, 0)
                    s.f = false
                }
            }

            23 -> (target as Toolbar).showOverflowMenu()
            else -> {
                val holder = target as threads.ReferenceQueueDrain
                // This branch blocks on remove() and hands each reference to holder.b until its
                // thread is interrupted: it then restores the flag and returns.
                while (true) {
                    try {
                        holder.b((holder.c as ReferenceQueue<*>).remove() as threads.DrainedReference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        }
    }

    private fun refreshOnAttach() {
        // The flag is cleared under this runnable's monitor before the shared queue is drained.
        synchronized(this) { (this.target as ViewDataBinding).b = false }
        // Empties the static ViewDataBinding.i queue and discards every polled entry.
        while (ViewDataBinding.i.poll() != null) {
        }
        // Removing the listener before adding it keeps ViewDataBinding.j registered once on the
        // view, however many times this runs while the view is detached.
        if (!(target as ViewDataBinding).c.isAttachedToWindow) {
            (target as ViewDataBinding).c.removeOnAttachStateChangeListener(ViewDataBinding.j)
            (target as ViewDataBinding).c.addOnAttachStateChangeListener(ViewDataBinding.j)
        } else {
            val e = (target as ViewDataBinding)
            // This method sets e.d only around e.q(), so a run that finds e.d set calls e.u()
            // instead of entering q() again.
            if (e.d) {
                e.u()
            } else if (e.r()) {
                e.d = true
                e.q()
                e.d = false
            }
        }
    }

    private fun drainQueue() {
        while (true) {
            // Each task is taken under the TaskRunner's monitor and run outside it; a null from
            // c() ends the loop.
            val task = synchronized(this.target as TaskRunner) { (this.target as TaskRunner).c() }
            if (task == null) break
            val title = task.a
            // Timing and the start and finish logs happen only when FINE is loggable; otherwise
            // startNanos stays 0 and is never read.
            val isFine = TaskRunner.i.isLoggable(Level.FINE)
            var startNanos = 0.toLong()
            if (isFine) {
                startNanos = System.nanoTime()
                TaskLoggerKt.log(task, title, "starting")
            }
            try {
                TaskRunner.a(this.target as TaskRunner, task)
            } catch (e: Throwable) {
                try {
                    ((target as TaskRunner).g.b as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (isFine) {
                        // This sits in finally, so the failure is logged whether execute succeeds
                        // or throws.
                        TaskLoggerKt.log(task, title, "failed a run in ".plus(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)))
                    }
                }
            }
            if (isFine) {
                TaskLoggerKt.log(task, title, "finished run in ".plus(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)))
            }
        }
    }
}
