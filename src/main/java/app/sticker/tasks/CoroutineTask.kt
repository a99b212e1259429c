/*
 * Packs many unrelated suspend bodies into one two-argument SuspendLambda: caseId picks the body,
 * and state records where a suspended body resumes, except in cases 1 and 2, where state carries a
 * color index. A caller builds a template through one of the constructors and calls invoke, which
 * copies the template through create into a fresh task and runs invokeSuspend at once. Each body
 * either finishes and returns its value, or advances state, hands this task as the continuation to
 * a suspending call and returns COROUTINE_SUSPENDED. The resumed result then re-enters
 * invokeSuspend at the new state. The bodies cover sticker pack and color work, session lifecycle
 * messages, settings, constraint tracking, store updates, database blocks and flow forwarding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.sticker.tasks

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.ColorModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.google.android.gms.internal.ads.zzfwo
import controllers.ConstraintController
import controllers.ConstraintListener
import counters.SharedCounter
import db.DbConnection
import db.Transactor
import deps.Dependencies
import flows.ChannelSource
import flows.StateSource
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.MessageClient
import measurement.MeasurementClient
import network.ConstraintState
import network.NetworkRequests
import packs.PackRegistry
import packs.StickerPack
import prefs.EditAction
import prefs.MutablePrefs
import sessions.MessageTimeComparator
import sessions.SessionIdUpdate
import sessions.SessionRepository
import settings.SettingsStore
import store.DataState
import store.InitApi
import store.StoreCore
import store.UpdateMessage
import subscribers.SubscriberEntry
import support.InvalidationRefresher
import support.Suspensions
import support.TransactionElement
import trackers.TrackerLog
import util.Logger
import work.WorkLog

/**
 * Thrown by every multi-step body when state holds a value that none of its branches expects.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * caseId never changes after construction and selects both the copy rule in create and the body in
 * invokeSuspend. receiver and captured hold whatever inputs that body casts them to. receiver is
 * also reused to keep a value alive across a suspension, as cases 5 and 11 do.
 */
class CoroutineTask private constructor(
    val caseId: Int,
    var state: Int,
    var receiver: Any?,
    val captured: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Case 2: the color index travels in state and the activity in captured, while receiver is
     * left empty for create to fill with the coroutine scope.
     */
    constructor(activity: CustomActivity, colorIndex: Int, continuation: Continuation<Any?>?) :
        this(2, colorIndex, null, activity, continuation)

    /**
     * Case 1: the color index rides in state and stays there, because this body never suspends and
     * so never needs state as a resume point.
     */
    constructor(
        activity: CustomActivity,
        colorIndex: Int,
        bitmapRef: Ref.ObjectRef<Any?>,
        continuation: Continuation<Any?>?
    ) : this(1, colorIndex, activity, bitmapRef, continuation)

    /**
     * Case 9: receiver holds the block to run, and the DataState is read only when the body
     * starts.
     */
    constructor(block: Function2<Any?, Any?, Any?>, dataState: DataState, continuation: Continuation<Any?>?) :
        this(9, 0, block, dataState, continuation)

    /**
     * Case 20: the block is stored as receiver and later receives the connection as its first
     * argument.
     */
    constructor(block: Function2<Any?, Any?, Any?>, connection: DbConnection, continuation: Continuation<Any?>?) :
        this(20, 0, block, connection, continuation)

    /**
     * The generic form with no receiver, used by the cases whose receiver is either unused or
     * supplied later from invoke's first argument.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, caseId: Int) :
        this(caseId, 0, null, captured, continuation)

    /**
     * The generic form that fixes both receiver and captured up front, for bodies that need no
     * value from invoke.
     */
    constructor(receiver: Any?, captured: Any?, continuation: Continuation<Any?>?, caseId: Int) :
        this(caseId, 0, receiver, captured, continuation)

    /**
     * Builds the task that actually runs, so one template can be invoked repeatedly without
     * sharing state between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Cases 2, 7, 8, 10, 14, 16, 21, 22 and the fallback case take value (invoke's first
        // argument, such as a scope, producer, collector or message) as their receiver. Cases 1
        // and 2 copy state because it holds the color index. The other cases start from state 0.
        val task: CoroutineTask = when (caseId) {
            0 -> CoroutineTask(receiver, captured, continuation, 0)
            1 -> CoroutineTask(receiver as CustomActivity, state, captured as Ref.ObjectRef<Any?>, continuation)
            2 -> {
                val task = CoroutineTask(captured as CustomActivity, state, continuation)
                task.receiver = value
                task
            }
            3 -> CoroutineTask(receiver, captured, continuation, 3)
            4 -> CoroutineTask(receiver, captured, continuation, 4)
            5 -> CoroutineTask(captured, continuation, 5)
            6 -> CoroutineTask(receiver, captured, continuation, 6)
            7 -> {
                val task = CoroutineTask(captured, continuation, 7)
                task.receiver = value
                task
            }
            8 -> {
                val task = CoroutineTask(captured, continuation, 8)
                task.receiver = value
                task
            }
            9 -> CoroutineTask(receiver as Function2<Any?, Any?, Any?>, captured as DataState, continuation)
            10 -> {
                val task = CoroutineTask(captured, continuation, 10)
                task.receiver = value
                task
            }
            11 -> CoroutineTask(captured, continuation, 11)
            12 -> CoroutineTask(receiver, captured, continuation, 12)
            13 -> CoroutineTask(receiver, captured, continuation, 13)
            14 -> {
                val task = CoroutineTask(captured, continuation, 14)
                task.receiver = value
                task
            }
            15 -> CoroutineTask(receiver, captured, continuation, 15)
            16 -> {
                val task = CoroutineTask(captured, continuation, 16)
                task.receiver = value
                task
            }
            17 -> CoroutineTask(receiver, captured, continuation, 17)
            18 -> CoroutineTask(receiver, captured, continuation, 18)
            19 -> CoroutineTask(receiver, captured, continuation, 19)
            20 -> CoroutineTask(receiver as Function2<Any?, Any?, Any?>, captured as DbConnection, continuation)
            21 -> {
                val task = CoroutineTask(captured, continuation, 21)
                task.receiver = value
                task
            }
            22 -> {
                val task = CoroutineTask(captured, continuation, 22)
                task.receiver = value
                task
            }
            else -> {
                val task = CoroutineTask(captured, continuation, 23)
                task.receiver = value
                task
            }
        }
        return task as Continuation<Unit>
    }

    /**
     * p2 must be the caller's continuation. The fresh task is started with a Unit result, and its
     * return value is either a final result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as CoroutineTask
        // Case 2 only launches child coroutines, so its result is discarded and Unit is returned
        // directly.
        if (caseId == 2) {
            task.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return task.invokeSuspend(Result.success(Unit))
    }

    // Runs a suspend call with this task as its continuation; returns its value or COROUTINE_SUSPENDED.
    private fun awaitCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Every branch first calls result.getOrThrow(), so a failure delivered on resume is rethrown
     * inside the body where it can be caught or propagated.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            // Builds a sticker pack from the album's stickers, registers it, and then runs
            // StickerPackTask on the main dispatcher. The body evaluates to true once that
            // finishes.
            0 -> {
                val activity = receiver as AlbumActivity
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val stickers = activity.loadStickers()
                        val letters = 'a'..'z'
                        // Ten random letters from a to z, for example "kqzmdfaowp".
                        var url = (1..10).map { letters.random() }.joinToString("")
                        // The stored value can be absent. StringBuilder.append of a null then adds
                        // the four characters of the word null to the id.
                        val identifier = activity.getSharedPreferences("APP_BUNDLE_NAME", Context.MODE_PRIVATE).all["RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER"]
                        val builder = StringBuilder()
                        val slash = url.indexOf('/')
                        if (slash != -1) {
                            url = url.substring(0, slash)
                        }
                        // With no slash, substringAfterLast returns url itself, so name is the
                        // lowercased random string.
                        val name = url.substringAfterLast('/', url).lowercase(Locale.ROOT)
                        val packId = builder.append(name).append(identifier).toString()
                        val pack = StickerPack(packId, captured as String, stickers, activity)
                        val packs = PackRegistry.packs
                        // A pack is added only when no registered pack already has the same
                        // identifier.
                        if (packs.none { it.identifier == packId }) {
                            packs.add(pack)
                        }
                        // state is set before the call, so a suspended withContext resumes this
                        // body in branch 1.
                        state = 1
                        val outcome = awaitCall {
                            withContext(
                                Dispatchers.Main,
                                StickerPackTask(activity, pack, null, 1) as suspend CoroutineScope.() -> Any?
                            )
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                true
            }
            // Applies colorIndex to the selected layer and, if that layer shows an image, loads
            // the matching color variant into the shared bitmap reference. Returns true on
            // success, or false after logging any exception.
            1 -> {
                val colorIndex = state
                val activity = receiver as CustomActivity
                result.getOrThrow()
                try {
                    // The index is recorded even when the layer has no image selected, in which
                    // case nothing else changes.
                    activity.colorIndexes[activity.selectedLayerIndex] = colorIndex
                    // An empty string marks a layer with no image, so isEdited and the bitmap are
                    // left untouched.
                    if (activity.selectedImages[activity.selectedLayerIndex] != "") {
                        activity.isEdited = true
                        val iterator = (activity.layerLists[activity.selectedLayerIndex] as ArrayList<*>).iterator()
                        while (iterator.hasNext()) {
                            val model = iterator.next() as LayerModel
                            if (model.image == activity.selectedImages[activity.selectedLayerIndex]) {
                                val bitmapRef = captured as Ref.ObjectRef<Any?>
                                // submit().get() blocks the calling thread until Glide has loaded
                                // the drawable.
                                val drawable: Drawable = Glide.with(activity)
                                    .load((model.listColor[colorIndex] as ColorModel).path).submit().get()
                                bitmapRef.element = drawable.toBitmap()
                                // Every layer model whose image matches the selection overwrites
                                // the bitmap and path, so the last match wins.
                                activity.colorPaths[activity.pathIndex] = (model.listColor[colorIndex] as ColorModel).path
                            }
                        }
                    }
                    true
                } catch (ex: Exception) {
                    Logger.log0(activity, "color0: " + ex.message)
                    false
                }
            }
            // Starts the color work as an async child of the received scope and launches
            // DeferredTask on the main dispatcher with that Deferred. It returns without waiting
            // for either.
            2 -> {
                val scope = receiver as CoroutineScope
                result.getOrThrow()
                val activity = captured as CustomActivity
                val deferred = scope.async(block = ColorTask(activity, state, null) as suspend CoroutineScope.() -> Any?)
                scope.launch(Dispatchers.Main, block = DeferredTask(deferred, activity, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Writes the session id into the repository's data store. An IOException, whether
            // thrown while starting the update or delivered on resume, is logged and does not
            // propagate.
            3 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val dataStore = (receiver as SessionRepository).dataStore
                            val update = SessionIdUpdate(captured as String, null, 0)
                            state = 1
                            // On a suspended update this task resumes in branch 1, where the same
                            // IOException handling repeats.
                            if (dataStore.updateData(EditAction(update, null, 1), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (ex: IOException) {
                            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $ex")
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (ex: IOException) {
                            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $ex")
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Fetches the registered subscribers, then forwards the newest lifecycle messages to
            // the service only if at least one subscriber has data collection enabled.
            4 -> {
                val messages = captured as ArrayList<*>
                val client = receiver as MessageClient
                val value: Any?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        value = Dependencies.instance.registeredSubscribers(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val subscribers = value as Map<*, *>
                // With no subscribers nothing is sent or queued, and the body ends after logging.
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else {
                    if (subscribers.values.any { (it as SubscriberEntry).subscriber.isEnabled() }) {
                        // latestByCode can yield null for either code, and those are dropped. The
                        // survivors are then ordered by MessageTimeComparator, so send order
                        // follows message time rather than list order.
                        val pending = listOf(
                            MessageClient.latestByCode(client, messages, 2),
                            MessageClient.latestByCode(client, messages, 1)
                        ).filterNotNull()
                        for (message: Message in pending.sortedWith(MessageTimeComparator())) {
                            // When no messenger is bound the message is queued instead. A
                            // RemoteException on send also queues it, so each message is either
                            // sent or queued.
                            if (client.handler as Messenger? != null) {
                                try {
                                    Log.d("SessionLifecycleClient", "Sending lifecycle ${message.what} to service")
                                    (client.handler as Messenger?)?.send(message)
                                } catch (ex: RemoteException) {
                                    Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, ex)
                                    client.queueMessage(message)
                                }
                                continue
                            }
                            client.queueMessage(message)
                        }
                        // Returning here skips the "disabled" log below, which runs only when
                        // every subscriber is disabled.
                        return Unit
                    }
                    Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                Unit
            }
            // Reads the first value of the settings data store and pushes a mutable copy of it
            // back through updateConfigs.
            5 -> {
                val value: Any?
                val cache: SettingsStore
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        cache = captured as SettingsStore
                        val data: Flow<Any?> = cache.dataStore.data
                        // The store is parked in receiver because local variables do not survive
                        // suspension, and branch 1 recovers it from there.
                        receiver = cache
                        state = 1
                        value = awaitCall { data.first() }
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cache = receiver as SettingsStore
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val prefs = value as MutablePrefs
                // The map is copied with toMutableMap, so later edits through the new MutablePrefs
                // do not reach the prefs that were read.
                SettingsStore.updateConfigs(cache, MutablePrefs(prefs.asMap().toMutableMap(), true))
                Unit
            }
            // Waits one second and then sends ConstraintState(7) into the producer, logging that
            // no network callback arrived in that time.
            6 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        if (awaitCall { delay(1000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                WorkLog.get().debug(
                    NetworkRequests.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                val channel = captured as ProducerScope<Any?>
                // trySend does not suspend. If the channel cannot take the value, the send simply
                // fails without an exception.
                channel.trySend(ConstraintState(7))
                Unit
            }
            // Subscribes a ConstraintListener to the controller's tracker, then keeps the producer
            // open in Suspensions.awaitClose with a CloseAction holding the controller and the
            // listener.
            7 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as ProducerScope<Any?>
                        val controller = captured as ConstraintController
                        val listener = ConstraintListener(controller, channel)
                        val tracker = controller.tracker
                        // Listener registration, the first-listener start and the initial callback
                        // all happen under tracker.lock, so they do not interleave with other
                        // registrations.
                        synchronized(tracker.lock) {
                            if (tracker.listeners.add(listener)) {
                                // Only the first listener reads the initial state and starts
                                // tracking. Later listeners reuse currentState.
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readState()
                                    WorkLog.get().debug(
                                        TrackerLog.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                    )
                                    tracker.startTracking()
                                }
                                // A newly added listener gets the current state at once. A
                                // listener already in the set gets no callback here.
                                listener.onChanged(tracker.currentState)
                            }
                        }
                        val closeAction = CloseAction(6, captured as ConstraintController, listener)
                        state = 1
                        if (Suspensions.awaitClose(channel, closeAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Hands the captured migration list and the received InitApi to
            // Suspensions.runMigrations and finishes with Unit once it completes.
            8 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val api = receiver as InitApi
                        val migrations = captured as List<*>
                        state = 1
                        if (Suspensions.runMigrations(migrations, api, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Passes the DataState's current value to the block with this task as its
            // continuation. The block's return value, including COROUTINE_SUSPENDED, becomes this
            // body's result.
            9 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val value = (captured as DataState).value
                        state = 1
                        block.invoke(value, this)
                    }
                    // On resume, the value the block produced is returned as the body's result.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Passes the received update message to StoreCore.handleUpdate for the captured core.
            10 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val message = receiver as UpdateMessage
                        val core = captured as StoreCore
                        state = 1
                        if (StoreCore.handleUpdate(core, message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Consumes messages from the actor's queue until the shared counter drops to zero.
            // With the counter at 2 and no other changes, two messages are handled and the body
            // returns Unit.
            11 -> {
                val actor = captured as MessageClient
                val remaining = (actor.counter as SharedCounter).value as AtomicInteger
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Starting with no pending work is treated as a broken precondition.
                        if (remaining.get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    // Resumed after queue.receive: the handler saved in receiver is applied to the
                    // received message.
                    1 -> {
                        val consume = receiver as Function2<Any?, Any?, Any?>
                        val message = result.getOrThrow()
                        // The handler reference is dropped before the call, and state 2 marks that
                        // only the decrement remains after a suspension.
                        receiver = null
                        state = 2
                        if (consume.invoke(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (remaining.decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        if (remaining.decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // ensureActive throws if the actor's scope is cancelled, stopping the loop before
                // it takes another message.
                while (true) {
                    (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                    val consume = actor.handler as Function2<Any?, Any?, Any?>
                    val queue = actor.queue as Channel<Any?>
                    // The handler is saved in receiver so branch 1 can still apply it if receive
                    // suspends.
                    receiver = consume
                    state = 1
                    val message = awaitCall { queue.receive() }
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    receiver = null
                    state = 2
                    if (consume.invoke(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (remaining.decrementAndGet() == 0) {
                        return Unit
                    }
                }
                Unit
            }
            // Calls zzi on the receiver with the captured string. Unlike most bodies here, any
            // state other than 0 finishes with Unit instead of throwing.
            12 -> {
                val step = state
                result.getOrThrow()
                if (step == 0) {
                    val ads = receiver as zzfwo
                    val value = captured as String
                    state = 1
                    if (ads.zzi(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Registers the captured Uri through the measurement client's api and completes with
            // Unit.
            13 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val api = (receiver as MeasurementClient).api
                        val uri = captured as Uri
                        state = 1
                        if (api.register(uri, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Runs the captured one-argument block only inside a transaction. The block's result,
            // or COROUTINE_SUSPENDED, is returned as the body's result.
            14 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // The received scope's context must carry a TransactionElement, otherwise
                        // this body fails before running anything.
                        if ((receiver as CoroutineScope).coroutineContext[TransactionElement.key] == null) {
                            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                        }
                        val block = captured as Function1<Any?, Any?>
                        state = 1
                        block.invoke(this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Runs InvalidationRefresher.refresh and calls onRefreshed exactly once afterwards,
            // whether the refresh succeeds or throws.
            15 -> {
                val onRefreshed = captured as Function0<Any?>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val refresher = receiver as InvalidationRefresher
                            state = 1
                            if (InvalidationRefresher.refresh(refresher, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (ex: Throwable) {
                            // The failure is rethrown after the callback, so callers still see the
                            // original exception.
                            onRefreshed.invoke()
                            throw ex
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (ex: Throwable) {
                            onRefreshed.invoke()
                            throw ex
                        }
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                onRefreshed.invoke()
                Unit
            }
            // Collects the StateSource into a ChannelCollector that writes to the received
            // producer. Branch 0 always reports suspension, and the body completes with Unit when
            // resumed in branch 1.
            16 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as ProducerScope<Any?>
                        val source = captured as StateSource
                        state = 1
                        source.collect(ChannelCollector(channel, 4), this)
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Forwards every value of the flow into the target collector and completes with Unit.
            17 -> {
                val flow = receiver as Flow<Any?>
                val target = captured as FlowCollector<Any?>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        // If collect finishes without suspending, the body returns Unit at once.
                        // Otherwise it falls through to report suspension and resumes in branch 1.
                        if (awaitCall { flow.collect(target) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> {
                        result.getOrThrow()
                        state = 3
                        if (awaitCall { flow.collect(target) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    }
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                COROUTINE_SUSPENDED
            }
            // Runs the stored block with the captured Transactor as its argument and returns
            // whatever the block returns.
            18 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val transactor = captured as Transactor
                        state = 1
                        block.invoke(transactor, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // The element is read once, when the body starts, so later changes to the reference
            // are not seen by the block.
            19 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val element = (captured as Ref.ObjectRef<Any?>).element
                        state = 1
                        block.invoke(element, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Runs the stored block with the captured connection, and the block's own result
            // becomes this body's result.
            20 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val connection = captured as DbConnection
                        state = 1
                        block.invoke(connection, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Lets the ChannelSource send its values into the received producer channel and
            // completes with Unit.
            21 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as ProducerScope<Any?>
                        val source = captured as ChannelSource
                        state = 1
                        if (source.collectTo(channel, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Lets the ChannelSource deliver its values to the received flow collector.
            22 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as FlowCollector<Any?>
                        val source = captured as ChannelSource
                        state = 1
                        if (source.flowCollect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            else -> {
                // Emits the value taken from invoke's first argument to the captured collector,
                // then completes with Unit.
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val value = receiver
                        val collector = captured as FlowCollector<Any?>
                        state = 1
                        // emit may suspend under backpressure. The task then resumes in branch 1
                        // once the collector has accepted the value.
                        if (awaitCall { collector.emit(value) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
        }
    }
}
