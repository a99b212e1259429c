package coroutines;

import kotlin.Result;

/** Result helpers: exceptionOrNull(result) on a raw result. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
