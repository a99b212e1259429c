/*
 * Lazily creates one Handler on the main looper and returns that same handler on every later call.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread. */
public final class MainThreadHandler {
    private static Handler handler;

    private MainThreadHandler() {
    }

    /**
     * Synchronized, so two first calls cannot each create a handler.
     */
    public static synchronized Handler getInstance() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
