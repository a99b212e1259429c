package Q0;

import kotlin.ResultKt;

/**
 * A shrunk merged helper: kotlin.Result's throwOnFailure and createFailure, as the hand-written
 * coroutine bodies call them, Room's getColumnIndexOrThrow and the task runner's log lines.
 */
public final class y_2 {
    private y_2() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** Room's getColumnIndexOrThrow for a prepared statement. */
    public static int getColumnIndexOrThrow(app.sqlite.SqlStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    /** The task runner's FINE log line: queue, message, task name. */
    public static void log(G7.a_2 task, Object queue, String message) {
        G7.d_2.i.fine(queue + " " + String.format("%-22s", message) + ": " + task.a);
    }

    /** A duration in nanoseconds as short text for the task runner's log. */
    public static String formatDuration(long nanos) {
        if (nanos <= -999_500_000L) return (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        if (nanos <= -999_500L) return (nanos - 500_000L) / 1_000_000L + " ms";
        if (nanos <= 0L) return (nanos - 500L) / 1_000L + " µs";
        if (nanos < 999_500L) return (nanos + 500L) / 1_000L + " µs";
        if (nanos < 999_500_000L) return (nanos + 500_000L) / 1_000_000L + " ms";
        return (nanos + 500_000_000L) / 1_000_000_000L + " s ";
    }
}
