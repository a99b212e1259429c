package Q0;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * A shrunk merged helper: c(activity, action) is the app's gate before a screen change
 * (guard.ResultGuard.run); p(result) and g(error) are kotlin.Result's throwOnFailure and
 * createFailure, as the hand-written coroutine bodies call them.
 */
public final class y_2 {
    private y_2() {
    }

    @SuppressWarnings("unchecked")
    public static void c(Activity activity, Function0<?> action) {
        guard.ResultGuard.run(activity, (Function0<Object>) action);
    }

    public static void p(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object g(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** Room's getColumnIndexOrThrow for a prepared statement. */
    public static int l(app.sqlite.SqlStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    /** The task runner's FINE log line: queue, message, task name. */
    public static void a(G7.a_2 task, Object queue, String message) {
        G7.d_2.i.fine(queue + " " + String.format("%-22s", message) + ": " + task.a);
    }

    /** A duration in nanoseconds as short text for the task runner's log. */
    public static String j(long nanos) {
        if (nanos <= -999_500_000L) return (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        if (nanos <= -999_500L) return (nanos - 500_000L) / 1_000_000L + " ms";
        if (nanos <= 0L) return (nanos - 500L) / 1_000L + " µs";
        if (nanos < 999_500L) return (nanos + 500L) / 1_000L + " µs";
        if (nanos < 999_500_000L) return (nanos + 500_000L) / 1_000_000L + " ms";
        return (nanos + 500_000_000L) / 1_000_000_000L + " s ";
    }
}
