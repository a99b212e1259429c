package app.sticker.executor

import B5.H_2
import T4.a_2
import T4.b_2
import T4.c_2
import T4.d_2
import U4.e_2
import U4.q_2
import java.util.concurrent.Executor

/** Resolves the [Executor] registered under the qualifier chosen by [kind] and converts it. */
class ExecutorProviderFactory(
    private val kind: Int,
) : e_2 {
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
     * kind other than 0, 1 or 2 falls through to the d_2 qualifier.
     */
    override fun create(component: H_2): Any = when (kind) {
        0 -> {
            val executor = component.b(q_2(a_2::class.java, Executor::class.java))
            s7.B_2.m(executor as Executor)
        }

        1 -> {
            val executor = component.b(q_2(c_2::class.java, Executor::class.java))
            s7.B_2.m(executor as Executor)
        }

        2 -> {
            val executor = component.b(q_2(b_2::class.java, Executor::class.java))
            s7.B_2.m(executor as Executor)
        }

        else -> {
            val executor = component.b(q_2(d_2::class.java, Executor::class.java))
            s7.B_2.m(executor as Executor)
        }
    }
}
