package U6;

import kotlin.Result;

/** Result helpers under their shrunk name: a(result) is exceptionOrNull on a raw result. */
public final class j {
    private j() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
