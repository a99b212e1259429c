/*
 * Collects flow values and sends each one to a behaviour chosen by caseId. Cases 0 and 1 react to
 * ApiEvent values for the album or home activity by switching to Dispatchers.Main and running a
 * BindingAdapter. Case 2 stores each HeldState in the holder, case 3 refreshes a data store unless
 * its cache is empty, and any other caseId forwards values into a ProducerScope channel.
 */
package app.sticker.tasks

import app.api.ApiEvent
import app.api.CatsLoadedEvent
import app.api.DoneEvent
import app.api.LoadingEvent
import app.datastore.DataStoreEmpty
import app.datastore.DataStoreHolder
import app.flow.NullSurrogate
import app.holder.HeldState
import app.holder.StateHolder
import app.loader.BindingAdapter
import app.log.AppLogger
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowEmitter(private val target: Any, private val caseId: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val event = value as ApiEvent
                val activity = target as AlbumActivity
                // DoneEvent is checked by equality first and runs BindingAdapter with case 1; a
                // CatsLoadedEvent runs case 0, a LoadingEvent is only logged, and any other event
                // throws NoWhenBranchMatchedException.
                if (event == DoneEvent) {
                    withContext(Dispatchers.Main, BindingAdapter(activity, null, 1))
                } else {
                    when (event) {
                        is LoadingEvent -> AppLogger.log("Call API fail")
                        is CatsLoadedEvent -> {
                            withContext(Dispatchers.Main, BindingAdapter(activity, null, 0))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> {
                val event = value as ApiEvent
                val activity = target as HomeActivity
                if (event == DoneEvent) {
                    withContext(Dispatchers.Main, BindingAdapter(activity, null, 1))
                } else {
                    when (event) {
                        is LoadingEvent -> AppLogger.log("Call API fail")
                        is CatsLoadedEvent -> {
                            withContext(Dispatchers.Main, BindingAdapter(activity, null, 0))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            2 -> {
                val state = value as HeldState
                (target as StateHolder).current.set(state)
            }

            3 -> {
                val signal = value as Unit
                val holder = target as DataStoreHolder
                // While the cache is DataStoreEmpty the signal is ignored; otherwise refresh is
                // called with true.
                if (holder.cache.currentState() !is DataStoreEmpty) {
                    DataStoreHolder.refresh(holder, true)
                } else {
                    return
                }
            }

            else -> {
                // A null value is sent as NullSurrogate.NULL; send suspends while the channel is
                // full, so the upstream flow waits for the consumer.
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).send(value ?: NullSurrogate.NULL)
            }
        }
    }
}
