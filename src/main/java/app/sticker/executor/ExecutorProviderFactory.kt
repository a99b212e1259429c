package app.sticker.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/** Resolves the [Executor] registered under the qualifier chosen by [kind] and converts it. */
class ExecutorProviderFactory(
    private val kind: Int,
) : ComponentFactory<Any> {
    /**
     * There is one shared instance per kind, exposed as a static field to Java callers.
     */
    companion object {
        @JvmField
        val blockingExecutorFactory = ExecutorProviderFactory(0)

        @JvmField
        val backgroundExecutorFactory = ExecutorProviderFactory(1)

        @JvmField
        val lightweightExecutorFactory = ExecutorProviderFactory(2)

        @JvmField
        val uiExecutorFactory = ExecutorProviderFactory(3)
    }

    /**
     * Each kind looks up an Executor under a different qualifier class paired with Executor. Every
     * kind other than 0, 1 or 2 falls through to the UiThread qualifier.
     */
    override fun create(component: ComponentContainer): Any = when (kind) {
        0 -> {
            val executor = component.get(Qualified(Background::class.java, Executor::class.java))
            (executor as Executor).asCoroutineDispatcher()
        }

        1 -> {
            val executor = component.get(Qualified(Lightweight::class.java, Executor::class.java))
            (executor as Executor).asCoroutineDispatcher()
        }

        2 -> {
            val executor = component.get(Qualified(Blocking::class.java, Executor::class.java))
            (executor as Executor).asCoroutineDispatcher()
        }

        else -> {
            val executor = component.get(Qualified(UiThread::class.java, Executor::class.java))
            (executor as Executor).asCoroutineDispatcher()
        }
    }
}
