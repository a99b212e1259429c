package G7

import java.util.logging.Logger

/**
 * okhttp's TaskRunner as the drain loop uses it: [c] takes the next task to run (null when none is
 * due), [g] holds the backend whose executor [b] runs the loop again.
 */
abstract class d_2(@JvmField val g: Backend) {
    abstract fun c(): a_2?

    class Backend(@JvmField val b: java.util.concurrent.Executor)

    companion object {
        @JvmField
        val i: Logger = Logger.getLogger(d_2::class.java.name)

        /** Runs [task] on behalf of [runner]. */
        @JvmStatic
        fun a(runner: d_2, task: a_2) {
            runner.run(task)
        }
    }

    protected abstract fun run(task: a_2)
}
