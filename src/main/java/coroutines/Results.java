/*
 * Lets Java read and build raw kotlin.Result values, where a failure is a Result.Failure box and
 * anything else is the success value.
 */
package coroutines;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Result helpers: exceptionOrNull(result) on a raw result; kotlin.Result's throwOnFailure and
 * createFailure, as the hand-written coroutine bodies call them.
 */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        // A null return therefore means success, including a success whose value is null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
