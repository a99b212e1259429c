/*
 * Implements many unrelated coroutine bodies in one class. invoke calls create to copy the
 * captured inputs into a fresh instance and puts the receiver value (usually a scope, collector or
 * transactor) into t. It then runs invokeSuspend, which picks a body by caseIndex. Each body is a
 * resumable state machine over the shared fields t, arg0, arg1 and state: it writes state before a
 * suspending call, returns COROUTINE_SUSPENDED when that call suspends, and continues in the
 * matching branch when resumed with the result. Cases 0 to 10 await a Deferred and update screens,
 * files or AppData only on true; the rest drive session service binding, future completion, worker
 * start, network constraint tracking, DataStore reads and updates, SyncTablesStep transactions,
 * channel sends and flow collection. Most bodies throw IllegalStateException on a label they never
 * set, so invoke must start a body before any resume.
 */
package app.sticker.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import android.widget.Toast
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.utils.WorkForegroundUpdater
import app.network.NetworkCallbackHandler
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemColorImageModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.sessions.SessionLifecycleService
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import common.AppData
import dialog.ui.DownloadDialog
import dialog.LoadingDialog
import dialog.WaitDialog
import extensions.ViewExtensions
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import store.CompletionStep
import store.MessageUpdate
import store.ReadStep
import utils.BitmapUtils

/**
 * Runs one of several suspend lambda bodies; [caseIndex] picks the body and [state] is its resume label.
 */
@Suppress("UNCHECKED_CAST")
class StickerCoroutineTask(
    t: Any?,
    arg1: Any?,
    arg0: Any?,
    completion: Continuation<Any?>?,
    caseIndex: Int,
) : coroutines.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Chooses both the body that invokeSuspend runs and the constructor that create uses to copy
     * this instance. Values 0 to 24 have named branches. 25 and any other value fall through to
     * the last branch, which calls arg1 as an operator with the scope in t and the collector in
     * arg0.
     */
    @JvmField val caseIndex: Int = caseIndex
    /**
     * Second captured input, fixed for the life of the instance. Its type depends on the case: an
     * AlbumActivity in case 0, a DataStoreImpl in case 16, the block in cases 17, 21 and 23. A
     * value of the wrong type fails with ClassCastException at the cast in the body.
     */
    @JvmField val arg0: Any? = arg0
    /**
     * First captured input. It is a var because case 16 keeps its FlowCollector here across
     * suspension and clears it to null before the final collect.
     */
    @JvmField var arg1: Any? = arg1
    /**
     * Resume label, starting at 0. Each body writes the next label before a suspending call, so
     * the value seen on resume selects the branch that finishes that step. The DataStore body uses
     * labels 0 to 3; cases 11, 13 and 19 use 0 to 2; most others use 0 and 1.
     */
    @JvmField var state: Int = 0
    /**
     * Receiver value handed to create, usually a CoroutineScope, ProducerScope or transactor. In
     * cases 0 to 10 it holds the Deferred the body awaits. Several bodies overwrite it with what
     * they need after resuming, such as a holder, a deferred, a collector or the current Data
     * state.
     */
    @JvmField var t: Any? = t

    /**
     * Used for case 16: the store goes into arg0 and t stays null. create later puts the receiver,
     * the downstream FlowCollector, into arg1, because runDataStoreFlow reads the collector from
     * there.
     */
    constructor(store: store.DataStoreImpl, completion: Continuation<Any?>?) : this(null, null, store, completion, 16)

    /**
     * Used for case 17: the store goes into arg1 and the update block into arg0. These are the two
     * inputs that runChannelCollect packs into a MessageUpdate.
     */
    constructor(store: store.DataStoreImpl, block: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(null, store, block, completion, 17)

    // For case 2 the state field carries the position instead of a resume label.
    constructor(activity: CustomActivity, position: Int, ref: Ref.ObjectRef<*>, completion: Continuation<Any?>?) :
        this(null, activity, ref, completion, 2) {
        // Runs after the primary constructor has set state to 0. create passes state back into
        // this constructor, so each copy made for a new invocation keeps the same position.
        state = position
    }

    /**
     * Used for case 12: the block goes into arg1 and the completer into arg0. The receiver scope
     * arrives later through create.
     */
    constructor(block: Function2<*, *, *>, completer: coroutines.Completer, completion: Continuation<Any?>?) :
        this(null, block, completer, completion, 12)

    /**
     * Leaves t null and keeps the given case index. create uses it for cases 14, 19, 20, 22, 24
     * and 25, and then sets t itself for every one of them except 22.
     */
    constructor(arg1: Any?, arg0: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, arg1, arg0, completion, caseIndex)

    /**
     * Used for case 23: the deferred goes into arg1 and the block into arg0. checkAndSaveResult
     * completes that deferred with the block's outcome.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(null, deferred, block, completion, 23)

    /**
     * Used for case 21: the upstream flow goes into arg1 and the transform block into arg0.
     * collectFlowSafely wraps the block and the receiver collector in a TransformWhileCollector.
     */
    constructor(flow: Flow<Any?>, block: Function3<*, *, *, *>, completion: Continuation<Any?>?) :
        this(null, flow, block, completion, 21)

    /**
     * Body of case 16, with four labels. Label 0 reads the store's state through ReadStep on a
     * context taken from the store, and label 1 receives that read. Label 2 resumes after the
     * current Data value was emitted, and label 3 resumes after the chained flow finished.
     * UnInitialized and ReadException states throw.
     */
    private fun runDataStoreFlow(result: Any?): Any? {
        val store = arg0 as store.DataStoreImpl
        val label = state
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val current: store.State
        val collector: FlowCollector<Any?>
        when (label) {
            // Labels 0 and 1 share this branch: 0 starts the read and 1 arrives with its result,
            // so both paths end with the read value in read.
            0, 1 -> {
                val read: Any?
                if (label != 0) {
                    collector = arg1 as FlowCollector<Any?>
                    coroutines.Results.throwOnFailure(result)
                    read = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    collector = arg1 as FlowCollector<Any?>
                    // Kept in arg1 so that the label 1 resume, which runs in a new call of this
                    // method, can cast it back.
                    arg1 = collector
                    // Set before withContext, so that if the read suspends, the resume takes the
                    // label 1 path instead of reading again.
                    state = 1
                    val value = coroutines.Builders.withContext(store.c.coroutineContext, ReadStep(store, null, 2), this)
                    if (value === suspended) {
                        return suspended
                    }
                    read = value
                }
                // The read must be a store.State; any other value fails here with
                // ClassCastException.
                current = read as store.State
                if (current is store.Data) {
                    val data = current.b
                    arg1 = collector
                    // The Data state goes into t because the chain built below still needs it, and
                    // locals do not survive the suspension at emit.
                    t = current
                    state = 2
                    if (collector.emit(data, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (current is store.UnInitialized) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (current is store.ReadException) {
                        throw current.b
                    }
                    if (current is store.Final) {
                        // A store.Final result ends the flow with no emission. Any other type not
                        // matched above falls through and builds the chain without an initial
                        // emission.
                        return done
                    }
                }
            }
            // Restores the Data state and the collector from t and arg1 after emit resumed. A
            // failed emit is rethrown by throwOnFailure.
            2 -> {
                current = t as store.Data
                collector = arg1 as FlowCollector<Any?>
                coroutines.Results.throwOnFailure(result)
            }
            // The chained flow finished collecting, so the body ends with Unit after rethrowing
            // any failure.
            3 -> {
                coroutines.Results.throwOnFailure(result)
                return done
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The chained flow is built only after the first read, because the StickerTask step at 150 takes
        // that read result (current) as input.
        val dataFlow = store.h.b as StateFlow<Any?>
        // Each stage wraps the previous one. The store's state flow is wrapped with readBlock in
        // OnStartFlow, then passes through three mergedFlowOperator stages, and is finally wrapped
        // in OnCompletionFlow with CompletionStep; resultFlow is what the collector receives.
        val readBlock = ReadStep(store, null, 0)
        val readFlow = coroutines.OnStartFlow(readBlock, dataFlow)
        val filterBlock = N5.c_2(2, null, 1)
        val filteredFlow = coroutines.mergedFlowOperator(readFlow, filterBlock, 3)
        val versionBlock = StickerTask(11, current, null)
        val versionFlow = coroutines.mergedFlowOperator(filteredFlow, versionBlock, 2)
        val mappedFlow = coroutines.mergedFlowOperator(versionFlow, 1)
        val completionBlock = CompletionStep(store, null)
        val resultFlow = coroutines.OnCompletionFlow(mappedFlow, completionBlock)
        // The label 3 branch reads neither field, so clearing both here stops the instance from
        // holding the collector and the Data value while the chain runs.
        arg1 = null
        t = null
        // Set before the collector check and the collect, so a resume after any outcome of collect
        // lands in the label 3 branch.
        state = 3
        // A collector of type coroutines.ThrowingCollector makes this call throw its stored a instead of collecting.
        if (collector is coroutines.ThrowingCollector) {
            throw collector.a
        }
        val collected = resultFlow.collect(collector, this)
        // This returns the suspended marker only when collect itself suspended; otherwise it
        // returns Unit.
        if ((if (collected !== suspended) done else collected) !== suspended) {
            return done
        }
        return suspended
    }

    /**
     * Body of case 24. It starts a producer coroutine that fills a new channel for the ChannelFlow
     * in arg0. It then suspends while emitAllImpl forwards to the collector in arg1. The label 1
     * resume only rethrows a failure or returns Unit.
     */
    private fun collectAlbumFlow(result: Any?): Any? {
        val label = state
        val done = Unit
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            coroutines.Results.throwOnFailure(result)
            return done
        }
        coroutines.Results.throwOnFailure(result)
        val scope = t as CoroutineScope
        val collector = arg1 as FlowCollector<Any?>
        val channelFlow = arg0 as coroutines.ChannelFlow
        val flowContext = channelFlow.a
        val capacity = channelFlow.b
        // A capacity of -3 reaches Channel as -2; any other capacity, for example 64, passes
        // through unchanged.
        val bufferCapacity = if (capacity == -3) -2 else capacity
        val overflow = channelFlow.c
        val producer = CoroutineTask(channelFlow, null, 21)
        val channel = Channel<Any?>(bufferCapacity, overflow)
        // The producer runs in a context that combines the caller's scope with the flow's own
        // context. The channel exists before the coroutine that fills it is created.
        val producerContext = coroutines.Builders.newCoroutineContext(scope, flowContext)
        val coroutine = coroutines.ProducerCoroutine(producerContext, channel)
        coroutine.a0(CoroutineStart.ATOMIC, coroutine, producer)
        state = 1
        val emitted = coroutines.ChannelsKt.emitAllImpl(collector, coroutine, true, this)
        val suspended = COROUTINE_SUSPENDED
        // The inner expression maps any non-suspended return to Unit, so the body returns
        // COROUTINE_SUSPENDED only when emitAllImpl suspended.
        if ((if (emitted !== suspended) done else emitted) === suspended) {
            return suspended
        }
        return done
    }

    /**
     * Body of case 22. It awaits the suspending source in arg0 and writes the value it yields into
     * the ObjectRef from arg1. create passes no receiver for this case, so t is free to hold the
     * ref across the suspension.
     */
    private fun invokeAndStoreResult(result: Any?): Any? {
        val label = state
        val holder: Ref.ObjectRef<Any?>
        var value = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            holder = t as Ref.ObjectRef<Any?>
            coroutines.Results.throwOnFailure(result)
        } else {
            coroutines.Results.throwOnFailure(result)
            holder = arg1 as Ref.ObjectRef<Any?>
            val source = arg0 as coroutines.ValueSource
            t = holder
            state = 1
            value = source.a(this)
            val suspended = COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
        }
        // Reached both directly and after a resume. value is either what source.a returned at once
        // or the result handed to the resume, so the ref receives the value either way.
        holder.element = value
        return Unit
    }

    /**
     * Body of case 23. It runs the block from arg0 with the scope in t. The deferred from arg1 is
     * completed with the block's value, or completed exceptionally with whatever the block threw.
     * A failure of the block never leaves this method as an exception, and the body returns Unit
     * in both cases.
     */
    private fun checkAndSaveResult(result: Any?): Any? {
        val label = state
        val deferred: Deferred<*>
        val outcome: Any?
        if (label == 0) {
            coroutines.Results.throwOnFailure(result)
            val scope = t as CoroutineScope
            deferred = arg1 as CompletableDeferred<Any?>
            val block = arg0 as coroutines.SuspendLambda
            outcome = try {
                // The scope is not needed once the block has been called, so t now holds the
                // deferred that the label 1 resume must complete.
                t = deferred
                state = 1
                val value = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                val suspended = COROUTINE_SUSPENDED
                if (value === suspended) {
                    return suspended
                }
                value
            } catch (e: Throwable) {
                coroutines.Results.createFailure(e)
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            deferred = t as Deferred<*>
            // A failed resume result is turned back into a failure value here instead of being
            // thrown, so the deferred still gets completed.
            outcome = try {
                coroutines.Results.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                coroutines.Results.createFailure(e)
            }
        }
        // exceptionOrNull returns null for a plain value. For example, a block returning 5
        // completes the deferred with 5, while a block throwing IOException completes it
        // exceptionally with that IOException.
        val error = coroutines.Results.exceptionOrNull(outcome)
        val completable = deferred as CompletableDeferred<Any?>
        if (error == null) {
            completable.complete(outcome)
        } else {
            completable.completeExceptionally(error)
        }
        return Unit
    }

    /**
     * Body of case 21. It collects the flow from arg1 through a TransformWhileCollector built from
     * the block in arg0 and the receiver collector. An AbortFlowException raised by that same
     * collector counts as a normal end of the flow.
     */
    private fun collectFlowSafely(result: Any?): Any? {
        val label = state
        val collector: coroutines.TransformWhileCollector
        val abort: coroutines.AbortFlowException
        if (label == 0) {
            coroutines.Results.throwOnFailure(result)
            val downstream = t as FlowCollector<Any?>
            val flow = arg1 as Flow<Any?>
            val block = arg0 as coroutines.SuspendLambda
            collector = coroutines.TransformWhileCollector(block as Function3<*, *, *, *>, downstream)
            abort = try {
                // The collector goes into t so that the label 1 resume can compare it with the
                // owner stored in the exception.
                t = collector
                state = 1
                val collected = flow.collect(collector, this)
                val suspended = COROUTINE_SUSPENDED
                if (collected === suspended) {
                    return suspended
                }
                return Unit
            } catch (e: coroutines.AbortFlowException) {
                e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            collector = t as coroutines.TransformWhileCollector
            // On resume only AbortFlowException is caught. Any other failure delivered to the
            // resume is rethrown by throwOnFailure and leaves the body.
            abort = try {
                coroutines.Results.throwOnFailure(result)
                return Unit
            } catch (e: coroutines.AbortFlowException) {
                e
            }
        }
        // Only an abort raised by this collector ends the flow quietly.
        if (abort.a !== collector) {
            throw abort
        }
        // Even after an accepted abort, a cancelled coroutine throws CancellationException here
        // instead of returning Unit.
        context.ensureActive()
        return Unit
    }

    /**
     * Body of case 20. It sends the VolumeSettingsChange from arg0 through channel.g on the
     * channel in arg1. The outcome is reported as a ChannelResult rather than thrown.
     */
    private fun runCatchingCall(result: Any?): Any? {
        val label = state
        var done: Any? = Unit
        val outcome: Any?
        if (label == 0) {
            coroutines.Results.throwOnFailure(result)
            val channel = arg1 as coroutines.SendingChannel
            val change = arg0 as VolumeSettingsChange
            // Failures of the send do not escape. When the outcome is a coroutines.ResultFailure, it is returned as
            // coroutines.ChannelResultClosed holding its error, still wrapped in coroutines.ChannelResult.
            outcome = try {
                // Set inside the try before the send. A resume after suspension then takes the
                // label 1 branch, which applies the same failure handling to the resumed result.
                state = 1
                val sent = channel.g(this, change)
                val suspended = COROUTINE_SUSPENDED
                if (sent === suspended) {
                    return suspended
                }
                done
            } catch (e: Throwable) {
                coroutines.Results.createFailure(e)
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = try {
                coroutines.Results.throwOnFailure(result)
                done
            } catch (e: Throwable) {
                coroutines.Results.createFailure(e)
            }
        }
        if (outcome is coroutines.ResultFailure) {
            val error = coroutines.Results.exceptionOrNull(outcome)
            done = coroutines.ChannelResultClosed(error)
        }
        // A successful send, direct or resumed, returns ChannelResult wrapping Unit.
        return coroutines.ChannelResult(done)
    }

    /**
     * Body of case 17. It packs into a MessageUpdate the update block from arg0, a new ack
     * deferred, the store's last state and the caller's coroutine context. The message is offered
     * to the store's actor channel and a consumer is started if needed. The body then suspends
     * until ack completes and returns the ack's value.
     */
    private fun runChannelCollect(result: Any?): Any? {
        val store = arg1 as store.DataStoreImpl
        val label = state
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            coroutines.Results.throwOnFailure(result)
            return result
        }
        coroutines.Results.throwOnFailure(result)
        val scope = t as CoroutineScope
        // Created on each call. The value it is completed with becomes this body's result, and a
        // failure delivered on resume is rethrown in the label 1 branch.
        val ack = CompletableDeferred<Any?>()
        val lastState = store.h.k()
        val message = MessageUpdate(arg0 as Function2<*, *, *>, ack, lastState, scope.coroutineContext)
        val actor = store.l
        // The send result is checked before the counter changes, so a rejected message never
        // starts a consumer.
        val sendResult = (actor.d as coroutines.ActorChannel).b(message)
        // A closed channel rethrows its cause, or ClosedSendChannelException when it closed with no cause. In both
        // cases the message is not queued and the counter is not touched.
        if (sendResult is coroutines.ChannelResultClosed) {
            val cause = sendResult.a
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        // A failed send on a channel that is still open is reported as IllegalStateException.
        if (sendResult is coroutines.ChannelResultFailed) {
            throw IllegalStateException("Check failed.")
        }
        // The first pending message starts the consumer coroutine.
        if (((actor.e as D5.c_2).b as AtomicInteger).getAndIncrement() == 0) {
            // getAndIncrement returns the count before the increment. With a count of 0, this
            // message launches CoroutineTask(actor, null, 11) in the actor's scope and the count
            // becomes 1. A second message arriving meanwhile sees 1 and is only queued.
            coroutines.Builders.launch(actor.b as CoroutineScope, null, null, CoroutineTask(actor, null, 11), 3)
        }
        // Set after the message is queued and before await, so the label 1 resume returns the ack
        // value directly.
        state = 1
        val value = ack.await(this)
        val suspended = COROUTINE_SUSPENDED
        if (value === suspended) {
            return suspended
        }
        return value
    }

    /**
     * Body of case 19, using the transactor from t. It first calls transactor.b. A true result
     * ends the body with false. A false result runs SyncTablesStep for the tables in arg1 and the
     * tracker in arg0 inside an IMMEDIATE transaction through transactor.c, and the body ends with
     * true.
     */
    private fun runAndResume(result: Any?): Any? {
        val label = state
        val suspended = COROUTINE_SUSPENDED
        val transactor: room.Transactor
        var value = result
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                coroutines.Results.throwOnFailure(result)
                // Label 2 means the transaction finished, so the body returns true after
                // rethrowing any failure.
                return true
            }
            transactor = t as room.Transactor
            coroutines.Results.throwOnFailure(result)
        } else {
            coroutines.Results.throwOnFailure(result)
            transactor = t as room.Transactor
            t = transactor
            state = 1
            value = transactor.b(this)
            if (value === suspended) {
                return suspended
            }
        }
        // The Boolean comes from transactor.b, either directly or through the label 1 resume; a
        // non-Boolean fails with ClassCastException.
        if (value as Boolean) {
            return false
        }
        val block = room.SyncTablesStep(arg1 as Array<room.ObservedTable>, arg0 as room.InvalidationTracker, transactor, null)
        // t is cleared before the transaction because the label 2 branch no longer needs the
        // transactor.
        t = null
        state = 2
        if (transactor.c(room.SQLiteTransactionType.IMMEDIATE, block, this) === suspended) {
            return suspended
        }
        return true
    }

    /**
     * Builds the fresh instance that invoke runs; this instance only serves as the template whose
     * captured inputs are copied. The receiver value goes into t, except that case 16 stores it in
     * arg1 and case 22 drops it. The else branch copies t instead of using value, which is how
     * cases 0 to 11, 13, 15 and 18 carry what they later read from t.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            2 -> {
                val task = StickerCoroutineTask(arg1 as CustomActivity, state, arg0 as Ref.ObjectRef<*>, continuation)
                task.t = value
                return task
            }
            12 -> {
                val task = StickerCoroutineTask(arg1 as Function2<*, *, *>, arg0 as coroutines.Completer, continuation)
                task.t = value
                return task
            }
            // These cases read the receiver from t: a ProducerScope in case 14, a transactor in
            // case 19, and a CoroutineScope in cases 24 and 25. Case 20 stores it too but never
            // reads it.
            14, 19, 20, 24, 25 -> {
                val task = StickerCoroutineTask(arg1, arg0, continuation, caseIndex)
                task.t = value
                return task
            }
            16 -> {
                // Case 16 reads the downstream collector from arg1, so the receiver goes there and
                // t stays free for the Data state.
                val task = StickerCoroutineTask(arg0 as store.DataStoreImpl, continuation)
                task.arg1 = value
                return task
            }
            17 -> {
                val task = StickerCoroutineTask(arg1 as store.DataStoreImpl, arg0 as Function2<*, *, *>, continuation)
                task.t = value
                return task
            }
            21 -> {
                val task = StickerCoroutineTask(arg1 as Flow<Any?>, arg0 as Function3<*, *, *, *>, continuation)
                task.t = value
                return task
            }
            // Case 22 ignores the receiver, leaving t null for invokeAndStoreResult to hold its
            // ref.
            22 -> return StickerCoroutineTask(arg1, arg0, continuation, 22)
            23 -> {
                val task = StickerCoroutineTask(arg1 as CompletableDeferred<Any?>, arg0 as Function2<*, *, *>, continuation)
                task.t = value
                return task
            }
            else -> return StickerCoroutineTask(t, arg1, arg0, continuation, caseIndex)
        }
    }

    /**
     * Case 2 never suspends, and its body's return value is discarded, so the caller always
     * receives Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        if (caseIndex == 2) {
            val task = create(value, completion as Continuation<*>) as StickerCoroutineTask
            val unit = Unit
            task.invokeSuspend(unit)
            return unit
        }
        // Every other case returns whatever the new instance's first step returns, which may be
        // COROUTINE_SUSPENDED. Later resumes reach that new instance, never this one.
        return (create(value, completion as Continuation<*>) as StickerCoroutineTask).invokeSuspend(Unit)
    }

    /**
     * Dispatches on caseIndex; cases 16, 17 and 19 to 24 run in the private helpers above. Cases 0
     * to 10 share one shape. Label 0 awaits the Deferred in t and label 1 receives its result. The
     * value is cast to Boolean, and false skips the screen or data work.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Case 0: on true, the WaitDialog in arg1 is dismissed and the adapter of whichever
            // tab is shown gets its list again.
            0 -> {
                val activity = arg0 as AlbumActivity
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    // Set before await so that a resume lands in the label 1 branch with the
                    // awaited value.
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A false result leaves the dialog open and both lists untouched.
                if (loaded as Boolean) {
                    (arg1 as WaitDialog).dismiss()
                    ViewExtensions.onDialogDismissed(activity)
                    if (!activity.isSecondTab) {
                        activity.firstAdapter.setData(activity.firstList)
                        // An empty list, for example one with 0 items, swaps the list view for the
                        // empty layout. A non-empty list leaves both views as they are.
                        if (activity.firstList.size == 0) {
                            ViewExtensions.visible(activity.binding.layoutEmpty)
                            ViewExtensions.gone(activity.binding.listContent)
                        }
                    } else {
                        activity.secondAdapter.setData(activity.secondList)
                        if (activity.secondList.size == 0) {
                            ViewExtensions.visible(activity.binding.layoutEmpty)
                            ViewExtensions.gone(activity.binding.listContent)
                        }
                    }
                }
                return Unit
            }
            // Case 1: unlike case 0, onDialogDismissed runs even when the result is false; only
            // the dismissal of the WaitDialog in arg1 depends on it.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    (arg1 as WaitDialog).dismiss()
                }
                ViewExtensions.onDialogDismissed(arg0 as AlbumActivity)
                return Unit
            }
            // Case 2 never suspends. It starts two async jobs and one launch in the receiver
            // scope, then returns. The second async is built with the first Deferred, and the
            // launch on Dispatchers.Main is built with both Deferreds and the shared ref.
            2 -> {
                val scope = t as CoroutineScope
                coroutines.Results.throwOnFailure(result)
                val activity = arg1 as CustomActivity
                // The position comes from state, which this case never uses as a resume label.
                val position = state
                val ref = arg0 as Ref.ObjectRef<Any?>
                val first = coroutines.Builders.async(scope, null, CoroutineTask(activity, position, ref, null), 3)
                val second = coroutines.Builders.async(scope, null, colorSelectStep(first, activity, position, null, 1), 3)
                coroutines.Builders.launch(scope, Dispatchers.Main, null, colorImageStep(first, second, activity, ref, null, 1), 2)
                return Unit
            }
            // Case 3: on true, the layer lists of catModel are appended to layerGroups and the
            // activity's navigation lists are filled. The body returns true whatever the awaited
            // result was.
            3 -> {
                val activity = arg1 as CustomActivity
                val layerGroups = activity.layerGroups
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    // catModel must be non-null once loading succeeded, otherwise each !! throws
                    // NullPointerException. The lists are added in this fixed order. Each list's
                    // index in layerGroups follows its place here, counted after any groups
                    // already present.
                    for (list in listOf(
                        activity.catModel!!.body, activity.catModel!!.head, activity.catModel!!.ear,
                        activity.catModel!!.ear1, activity.catModel!!.leftear, activity.catModel!!.rightear,
                        activity.catModel!!.leftear1, activity.catModel!!.rightear1, activity.catModel!!.leftear2,
                        activity.catModel!!.rightear2, activity.catModel!!.eye, activity.catModel!!.lefteye,
                        activity.catModel!!.righteye, activity.catModel!!.eyelash, activity.catModel!!.iris,
                        activity.catModel!!.eyebrows, activity.catModel!!.mouth, activity.catModel!!.mouth1,
                        activity.catModel!!.nose, activity.catModel!!.blush, activity.catModel!!.whiskers,
                        activity.catModel!!.mustache, activity.catModel!!.leftmustache,
                        activity.catModel!!.rightmustache, activity.catModel!!.chest, activity.catModel!!.tail,
                        activity.catModel!!.horn, activity.catModel!!.wing, activity.catModel!!.hand,
                        activity.catModel!!.lefthand, activity.catModel!!.righthand, activity.catModel!!.earpaint,
                        activity.catModel!!.headpaint, activity.catModel!!.mouthpaint,
                        activity.catModel!!.mouthpaint1, activity.catModel!!.eyepaint,
                        activity.catModel!!.bodypaint, activity.catModel!!.bodypaint1,
                        activity.catModel!!.bodypaint2, activity.catModel!!.bodypaint3,
                        activity.catModel!!.facepaint, activity.catModel!!.facepaint1,
                        activity.catModel!!.facepaint2, activity.catModel!!.facepaint3,
                        activity.catModel!!.facepaint4, activity.catModel!!.facepaint5,
                        activity.catModel!!.facepaint6, activity.catModel!!.facepaint7,
                        activity.catModel!!.facepaint8, activity.catModel!!.hair, activity.catModel!!.tophair,
                        activity.catModel!!.sidehair, activity.catModel!!.leftbackhair,
                        activity.catModel!!.rightbackhair, activity.catModel!!.leftbackhair1,
                        activity.catModel!!.rightbackhair1, activity.catModel!!.leftbackhair2,
                        activity.catModel!!.rightbackhair2, activity.catModel!!.leftbackhair3,
                        activity.catModel!!.rightbackhair3, activity.catModel!!.backhair4,
                        activity.catModel!!.shirt, activity.catModel!!.dress, activity.catModel!!.trouser,
                        activity.catModel!!.jacket, activity.catModel!!.collar, activity.catModel!!.socks,
                        activity.catModel!!.shoes, activity.catModel!!.accessories,
                        activity.catModel!!.accessories1, activity.catModel!!.accessories2,
                        activity.catModel!!.accessories3, activity.catModel!!.hat, activity.catModel!!.glass,
                        activity.catModel!!.pendant, activity.catModel!!.necklace,
                        activity.catModel!!.leftearring, activity.catModel!!.rightearring,
                        activity.catModel!!.mask, activity.catModel!!.mask1, activity.catModel!!.mask2,
                        activity.catModel!!.effect, activity.catModel!!.others,
                    )) {
                        layerGroups.add(list)
                    }
                    // A non-null arg0 reuses the navigation lists from AppData.dataModel, which
                    // must then be non-null, and skips both building and selection.
                    if ((arg0 as String?) != null) {
                        activity.navItems = AppData.dataModel!!.listItemNav
                    } else {
                        // Only index 0 of layerGroups gets a leading copy of its first layer's
                        // image, and layers[0] needs that group to be non-empty. Every other group
                        // starts with two fixed placeholder entries built with true.
                        layerGroups.forEachIndexed { index, layers ->
                            if (index == 0) {
                                val navList = activity.navItems
                                val items = ArrayList<ItemNavCustomModel>()
                                items.add(ItemNavCustomModel(layers[0].image))
                                for (model in layers) {
                                    // Layers without extra colours become single-image items.
                                    // Layers with them carry one ItemColorImageModel per colour,
                                    // holding its colour and path.
                                    if (!model.isMoreColors) {
                                        items.add(ItemNavCustomModel(model.image))
                                        continue
                                    }
                                    val colors = ArrayList<ItemColorImageModel>()
                                    for (color in model.listColor) {
                                        colors.add(ItemColorImageModel(color.color, color.path))
                                    }
                                    items.add(ItemNavCustomModel(model.image, false, colors))
                                }
                                navList.add(items)
                            } else {
                                val navList = activity.navItems
                                val items = ArrayList<ItemNavCustomModel>()
                                items.add(ItemNavCustomModel("avatar/avatar/1.png", true))
                                items.add(ItemNavCustomModel("avatar/avatar/1.png", true))
                                for (model in layers) {
                                    if (!model.isMoreColors) {
                                        items.add(ItemNavCustomModel(model.image))
                                        continue
                                    }
                                    val colors = ArrayList<ItemColorImageModel>()
                                    for (color in model.listColor) {
                                        colors.add(ItemColorImageModel(color.color, color.path))
                                    }
                                    items.add(ItemNavCustomModel(model.image, false, colors))
                                }
                                navList.add(items)
                            }
                        }
                        // Each list selects its first entry. For the first list that entry is the
                        // leading copy, so the next two lines move the selection to index 1, the
                        // item built from the first layer itself: layers [a, b] give [copy of a,
                        // a, b] with a selected. The first list needs at least two entries.
                        for (items in activity.navItems) {
                            items.forEachIndexed { position, item ->
                                item.isSelected = position == 0
                            }
                        }
                        activity.navItems[0][0].isSelected = false
                        activity.navItems[0][1].isSelected = true
                    }
                }
                // Returns true even when the awaited result was false or arg0 was non-null.
                return true
            }
            // Case 4: on true, a long toast reports the download and the DownloadDialog in arg0 is
            // dismissed.
            4 -> {
                val activity = arg1 as SuccessfullyActivity
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    Toast.makeText(activity, R.string.download_success, Toast.LENGTH_LONG).show()
                    (arg0 as DownloadDialog).dismiss()
                    ViewExtensions.onDialogDismissed(activity)
                }
                return Unit
            }
            // Case 5: on true, the result bitmap is shown and, when present, written out for
            // sharing. The WaitDialog in arg0 is then dismissed.
            5 -> {
                val activity = arg1 as SuccessfullyActivity
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    activity.binding.imageResult.setImageBitmap(activity.resultBitmap)
                    val bitmap = activity.resultBitmap
                    var file: File? = null
                    // With a null bitmap nothing is written and sharedFile becomes null, replacing
                    // any earlier file reference.
                    if (bitmap != null) {
                        // Every call writes to the same path under cacheDir, so a later share
                        // overwrites the previous image. mkdirs does nothing when the folder
                        // already exists.
                        val imagesDir = File(activity.cacheDir, "images")
                        imagesDir.mkdirs()
                        file = File(imagesDir, "shared_image.png")
                        // PNG is lossless, so the quality of 100 has no effect. use closes the
                        // stream even when compress throws; the exception then leaves the body
                        // before the dialog is dismissed.
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    }
                    activity.sharedFile = file
                    (arg0 as WaitDialog).dismiss()
                    ViewExtensions.onDialogDismissed(activity)
                }
                return Unit
            }
            // Case 6: on true, the WaitDialog in arg1 is dismissed and onLoadingDone runs for the
            // ViewActivity in arg0.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    (arg1 as WaitDialog).dismiss()
                    ViewExtensions.onLoadingDone(arg0 as ViewActivity)
                }
                return Unit
            }
            // Case 7: on true, the bitmap in the ref from arg1 is saved through BitmapUtils for
            // the ViewActivity in arg0. A null bitmap saves nothing, and the body returns true in
            // every case.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    val bitmap = (arg1 as Ref.ObjectRef<*>).element as Bitmap?
                    if (bitmap != null) {
                        BitmapUtils.saveBitmap(arg0 as ViewActivity, bitmap)
                    }
                }
                return true
            }
            // Case 8 works like case 5, except that isDs picks which of two image views shows the
            // bitmap, and the flag is logged first.
            8 -> {
                val activity = arg1 as ViewActivity
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    Log.d("appdebug", "isDs: " + activity.isDs)
                    if (activity.isDs) {
                        activity.binding.imageDs.setImageBitmap(activity.bitmap)
                    } else {
                        activity.binding.imageNormal.setImageBitmap(activity.bitmap)
                    }
                    val bitmap = activity.bitmap
                    var file: File? = null
                    if (bitmap != null) {
                        val imagesDir = File(activity.cacheDir, "images")
                        imagesDir.mkdirs()
                        file = File(imagesDir, "shared_image.png")
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    }
                    activity.sharedFile = file
                    (arg0 as WaitDialog).dismiss()
                    ViewExtensions.onDialogDismissed(activity)
                }
                return Unit
            }
            // Case 9: the await and the screen update sit inside one try. Any Exception from them,
            // including a failed resume result or a CancellationException from the await, is
            // printed, and the body still returns Unit.
            9 -> {
                val activity = arg0 as AddCharacterActivity
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    coroutines.Results.throwOnFailure(result)
                }
                try {
                    val loaded: Any?
                    if (label != 0) {
                        coroutines.Results.throwOnFailure(result)
                        loaded = result
                    } else {
                        val deferred: Deferred<*> = t as Deferred<*>
                        state = 1
                        loaded = deferred.await(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    if (loaded as Boolean) {
                        (arg1 as WaitDialog).dismiss()
                        // The adapter is refilled from the shared AppData.characterList, not from
                        // a list on the activity.
                        activity.characterAdapter.setData(AppData.characterList)
                        ViewExtensions.onDialogDismissed(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            // Case 10: on true, the DataModel from arg0 is published to AppData and marked ready.
            // This happens when the BooleanRef in arg1 is false, or, when it is true, only if
            // AppData.readyState holds true; ref true with readyState false stores nothing. The
            // body returns true in every case.
            10 -> {
                val dataModel = arg0 as DataModel
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                    loaded = result
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val deferred: Deferred<*> = t as Deferred<*>
                    state = 1
                    loaded = deferred.await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded as Boolean) {
                    if (!(arg1 as Ref.BooleanRef).element) {
                        AppData.isDataReady = true
                        AppData.dataModel = dataModel
                    } else if (AppData.readyState.value == true) {
                        AppData.isDataReady = true
                        AppData.dataModel = dataModel
                    }
                }
                return true
            }
            // Case 11: it waits for the registered session subscribers and stops when none
            // qualifies or when the settings disable the SDK. Otherwise it binds the session
            // lifecycle service and adds a FirebaseListener through sessions.a.
            11 -> {
                val sessions = t as firebase.FirebaseSessions
                val settings = sessions.b
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label == 2) {
                    coroutines.Results.throwOnFailure(result)
                } else {
                    val subscribers: Any?
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        coroutines.Results.throwOnFailure(result)
                        subscribers = result
                    } else {
                        coroutines.Results.throwOnFailure(result)
                        val dependencies = firebase.FirebaseSessionsDependencies.a
                        state = 1
                        subscribers = dependencies.b(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    }
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty collection returns at once. Otherwise the loop looks for the first
                    // subscriber whose a.a() check is true, and logs the same message when none is
                    // found.
                    if (values is Collection<*> && values.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    val iterator = values.iterator()
                    // For checks giving false, false the loop logs and returns Unit. For false,
                    // true it stops at the second subscriber and goes on to the settings step.
                    do {
                        if (!iterator.hasNext()) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return Unit
                        }
                    } while (!(iterator.next() as firebase.RegisteredSubscriber).a.a())
                    // Set before settings.b, so a resume lands in the label 2 branch, which only
                    // rethrows a failure before the enablement check.
                    state = 2
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                }
                val localEnabled = settings.a.a()
                // The first non-null of settings.a.a() and settings.b.a() decides, and two nulls
                // mean enabled. For example, null then false gives false, and null then null gives
                // true.
                val enabled: Boolean = if (localEnabled != null) {
                    localEnabled
                } else {
                    settings.b.a() ?: true
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val backgroundContext = arg1 as CoroutineContext
                    val client = firebase.SessionLifecycleClient(backgroundContext)
                    val binder = arg0 as firebase.SessionLifecycleServiceBinderImpl
                    val messenger = Messenger(firebase.ClientUpdateHandler(backgroundContext))
                    val connection = client.e as firebase.SessionServiceConnection
                    val appContext = binder.a
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The intent is limited to this app's package. It carries the process id as
                    // its action text and the messenger built on the background context as an
                    // extra.
                    intent.setAction(android.os.Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.packageName)
                    // A SecurityException from bindService counts as a failed bind and is logged
                    // as a warning.
                    val bound: Boolean = try {
                        appContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    // After a failed bind the connection is unbound anyway. An
                    // IllegalArgumentException from that call is logged and ignored, and the
                    // remaining setup still runs.
                    if (!bound) {
                        try {
                            appContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is stored in the static field c whether or not the bind
                    // succeeded. If the static flag b is set, it is cleared and client.o(1) is
                    // called once.
                    firebase.SessionsActivityLifecycleCallbacks.c = client
                    if (firebase.SessionsActivityLifecycleCallbacks.b) {
                        firebase.SessionsActivityLifecycleCallbacks.b = false
                        client.o(1)
                    }
                    val app = sessions.a
                    val listener = firebase.FirebaseListener(14)
                    app.a()
                    // checkNotNull throws NullPointerException for null, which cannot happen for
                    // the listener created just above. The listener is then added to app.j_2 after
                    // app.a() has run.
                    Preconditions.checkNotNull(listener)
                    app.j_2.add(listener)
                }
                return Unit
            }
            // Case 12 runs the block from arg1 with the receiver scope and reports to the
            // completer in arg0. A value goes through completer.a, and any other Throwable through
            // completer.b. A CancellationException sets d, and when b is non-null and its future
            // cancels, a, b and c are cleared.
            12 -> {
                val completer = arg0 as coroutines.Completer
                val suspended = COROUTINE_SUSPENDED
                val label = state
                // scope stays null on the resume path, where the block is not called again.
                var scope: CoroutineScope? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    coroutines.Results.throwOnFailure(result)
                    scope = t as CoroutineScope
                }
                // The resume result is checked inside the try, so a failure delivered on resume
                // reaches the completer instead of escaping.
                try {
                    val value: Any?
                    if (label != 0) {
                        coroutines.Results.throwOnFailure(result)
                        value = result
                    } else {
                        val block = arg1 as coroutines.SuspendLambda
                        state = 1
                        value = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    completer.a(value)
                } catch (e: CancellationException) {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    completer.b(e)
                }
                return Unit
            }
            // Case 13: for the WorkerWrapper in t and the worker in arg1, it may first run
            // workForegroundStep on the main executor. It then logs, calls startWork and suspends
            // in awaitResult. Label 2 returns the worker's result exactly as it arrived on resume.
            13 -> {
                val worker = arg1 as ListenableWorker
                val wrapper = t as work.WorkerWrapper
                val workSpec = wrapper.a
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        coroutines.Results.throwOnFailure(result)
                        return result
                    }
                    coroutines.Results.throwOnFailure(result)
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val appContext = wrapper.b
                    val foregroundUpdater = arg0 as WorkForegroundUpdater
                    val taskExecutor = wrapper.e
                    // Set before the optional foreground step. A resume after a suspended
                    // foreground step therefore continues at startWork, just like the direct path.
                    state = 1
                    var foregroundResult: Any? = Unit
                    // The foreground step runs only when workSpec.q is true and the device is
                    // below API level 31. Otherwise foregroundResult stays Unit and startWork
                    // follows at once.
                    if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                        val mainExecutor = taskExecutor.d
                        val dispatcher = mainExecutor.asCoroutineDispatcher()
                        val block = workForegroundStep(worker, workSpec, foregroundUpdater, appContext, null, 8)
                        val value = coroutines.Builders.withContext(dispatcher, block, this)
                        if (value === suspended) {
                            // Only a suspended marker is kept. A value returned at once by
                            // withContext is dropped, and the body goes straight on to startWork.
                            foregroundResult = value
                        }
                    }
                    if (foregroundResult === suspended) {
                        return suspended
                    }
                }
                val tag = work.WorkerWrapperKt.TAG
                Logger.get().debug(tag, "Starting work for " + workSpec.c)
                // startWork returns a ListenableFuture. awaitResult waits for it, and a result
                // that is available at once is returned directly.
                val future = worker.startWork()
                state = 2
                val value = work.WorkerWrapperKt.awaitResult(future, worker, this)
                if (value !== suspended) {
                    return value
                }
                return suspended
            }
            // Case 14: it feeds constraint states for the Constraints in arg1 into the
            // ProducerScope in t, registering a network callback through the controller in arg0.
            // It stays suspended in awaitClose together with an onClose that wraps the matching
            // unregister action.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val scope = t as ProducerScope<Any?>
                    val request: NetworkRequest? = (arg1 as work.Constraints).a()
                    // With no NetworkRequest, producer.b0(null) is called and the body returns
                    // without registering a callback or launching the extra job.
                    if (request == null) {
                        val producer = scope as coroutines.ProducerCoroutine
                        producer.b0(null)
                        return Unit
                    }
                    val controller = arg0 as work.NetworkRequestConstraintController
                    // The job from CoroutineTask(controller, scope, null, 6) runs in the same
                    // scope. It is handed, together with the scope, to onConstraintState through
                    // CaseClickLambda(8, timeoutJob, scope).
                    val timeoutJob = coroutines.Builders.launch(scope, null, null, CoroutineTask(controller, scope, null, 6), 3)
                    val onConstraintState = CaseClickLambda(8, timeoutJob, scope)
                    val unregister: Any
                    // From API level 30 one shared callback serves every request. Below that, each
                    // call registers its own callback for this request.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val sharedCallback = work.SharedNetworkCallback.a
                        val connectivityManager = controller.a
                        // The lock b guards the request map c and the cached capabilities d with
                        // their flag e. Registration, the first-use check and the cached read
                        // therefore happen together.
                        synchronized(work.SharedNetworkCallback.b) {
                            val requests = work.SharedNetworkCallback.c
                            val empty = requests.isEmpty()
                            requests.put(onConstraintState, request)
                            // Only an entry added to an empty map registers the shared callback.
                            // With two requests, the first sees an empty map and registers; the
                            // second only adds its entry.
                            if (empty) {
                                Logger.get().debug(work.NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController register shared callback")
                                VersionCompat.registerNetworkCallback(connectivityManager, sharedCallback)
                            }
                            Logger.get().debug(work.NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController send initial capabilities")
                            // The capabilities of the active network are fetched once and cached.
                            // Later registrations reuse the cached value, which may be null when
                            // no network is active.
                            val capabilities: NetworkCapabilities?
                            if (work.SharedNetworkCallback.e) {
                                capabilities = work.SharedNetworkCallback.d
                            } else {
                                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                work.SharedNetworkCallback.d = capabilities
                                work.SharedNetworkCallback.e = true
                            }
                            // Each new listener receives a state at once: ConstraintsMet when the
                            // request can be satisfied by those capabilities, ConstraintsNotMet(7)
                            // otherwise.
                            onConstraintState.invoke(
                                if (request.canBeSatisfiedBy(capabilities)) ConstraintsState.ConstraintsMet else ConstraintsNotMet(7)
                            )
                        }
                        // On this path the unregister action is ActionTask(5, onConstraintState,
                        // connectivityManager), later wrapped by onClose.
                        unregister = ActionTask(5, onConstraintState, connectivityManager)
                    } else {
                        val connectivityManager = controller.a
                        val callback = NetworkCallbackHandler(onConstraintState)
                        // registered records whether registerNetworkCallback returned normally. It
                        // is passed on to the unregister action together with the callback.
                        val registered = Ref.BooleanRef()
                        try {
                            Logger.get().debug(work.NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(request, callback)
                            registered.element = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name matches TooManyRequestsException
                            // is tolerated. It is logged and sent as ConstraintsNotMet(7), and registered
                            // stays false. Every other RuntimeException is rethrown.
                            if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                throw e
                            }
                            Logger.get().error(work.NetworkRequestConstraintControllerKt.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                            onConstraintState.invoke(ConstraintsNotMet(7))
                        }
                        unregister = ProgressUpdateRunnable(1, registered, connectivityManager, callback)
                    }
                    // onClose wraps whichever unregister action was chosen above and is handed to
                    // awaitClose along with the scope.
                    val onClose = SupplierTask(unregister, 3)
                    // Set first, so the resume after awaitClose returns Unit once any failure has
                    // been rethrown.
                    state = 1
                    if (coroutines.ProduceKt.awaitClose(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 15 takes the tracker from t and the work spec from arg1, and reports through
            // the OnConstraintsStateChangedListener in arg0.
            15 -> {
                val workSpec = arg1 as work.WorkSpec
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                } else {
                    coroutines.Results.throwOnFailure(result)
                    // The flow for this work spec is collected into a work.ConstraintsStateCollector until it completes.
                    // The body then returns Unit.
                    val flow = (t as work.WorkConstraintsTracker).g(workSpec)
                    val collector = work.ConstraintsStateCollector(0, arg0 as work.OnConstraintsStateChangedListener, workSpec)
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Cases 16, 17 and 19 to 24 delegate to the private helpers above, which use the same
            // fields and label rules.
            16 -> return runDataStoreFlow(result)
            17 -> return runChannelCollect(result)
            // Case 18: it calls e on the manager reached through t, with the Uri from arg1 and the
            // InputEvent from arg0. It returns Unit once that call completes, directly or after
            // resuming at label 1.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val manager = (t as p0.a_2).a
                    val uri = arg1 as Uri
                    val event = arg0 as InputEvent
                    state = 1
                    if (manager.e(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            19 -> return runAndResume(result)
            20 -> return runCatchingCall(result)
            21 -> return collectFlowSafely(result)
            22 -> return invokeAndStoreResult(result)
            23 -> return checkAndSaveResult(result)
            24 -> return collectAlbumFlow(result)
            else -> {
                // Default case, reached by 25 and any other index. arg1 is called as a
                // three-argument operator with the scope in t, the collector in arg0 and this
                // instance as continuation, and the body returns Unit once it completes.
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutines.Results.throwOnFailure(result)
                } else {
                    coroutines.Results.throwOnFailure(result)
                    val scope = t as CoroutineScope
                    val operator = arg1 as Function3<Any?, Any?, Any?, Any?>
                    val collector = arg0 as FlowCollector<Any?>
                    state = 1
                    if (operator.invoke(scope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
