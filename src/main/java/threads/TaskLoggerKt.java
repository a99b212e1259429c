/*
 * Formats task-runner log lines and short duration texts for TaskRunner's logger.
 */
package threads;

/** okhttp's TaskLogger file: the task runner's log lines. */
public final class TaskLoggerKt {
    private TaskLoggerKt() {
    }

    /** The task runner's FINE log line: queue, message, task name. */
    public static void log(Task task, Object queue, String message) {
        // Pads the message, left-aligned, to 22 characters so task names line up; fine() drops the
        // line unless FINE is enabled.
        TaskRunner.i.fine(queue + " " + String.format("%-22s", message) + ": " + task.a);
    }

    /** A duration in nanoseconds as short text for the task runner's log. */
    public static String formatDuration(long nanos) {
        // Rounds half away from zero: 1_499_999 ns gives "1 ms", -2_600 ns gives "-3 µs", and
        // 999_500 ns already gives "1 ms" rather than "1000 µs".
        if (nanos <= -999_500_000L) return (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        if (nanos <= -999_500L) return (nanos - 500_000L) / 1_000_000L + " ms";
        if (nanos <= 0L) return (nanos - 500L) / 1_000L + " µs";
        if (nanos < 999_500L) return (nanos + 500L) / 1_000L + " µs";
        if (nanos < 999_500_000L) return (nanos + 500_000L) / 1_000_000L + " ms";
        return (nanos + 500_000_000L) / 1_000_000_000L + " s ";
    }
}
