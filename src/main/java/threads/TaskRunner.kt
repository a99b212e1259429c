/*
 * Gives the drain loop a way to take due tasks, to reach the backend's executor, and to run a task
 * through a protected method.
 */
package threads

import java.util.logging.Logger

/**
 * okhttp's TaskRunner as the drain loop uses it: [c] takes the next task to run (null when none is
 * due), [g] holds the backend whose executor [b] runs the loop again.
 */
abstract class TaskRunner(@JvmField val g: Backend) {
    abstract fun c(): Task?

    class Backend(@JvmField val b: java.util.concurrent.Executor)

    companion object {
        // One logger for all runners, named after the class; TaskLoggerKt writes its FINE lines
        // here.
        @JvmField
        val i: Logger = Logger.getLogger(TaskRunner::class.java.name)

        /** Runs [task] on behalf of [runner]. */
        @JvmStatic
        fun a(runner: TaskRunner, task: Task) {
            runner.run(task)
        }
    }

    protected abstract fun run(task: Task)
}
