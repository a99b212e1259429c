/*
 * Routes log calls through android.util.Log with the shared tag prefix, and checks Log.isLoggable
 * first.
 */
package transport;

import android.util.Log;

/** datatransport's logging: tags are prefixed with "TransportRuntime.". */
public final class Logging {
    private Logging() {
    }

    public static String getTag(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void d(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        // Checked before formatting, so String.format runs only when DEBUG is enabled for the full
        // tag; tag "Foo" is checked as "TransportRuntime.Foo".
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void e(String tag, String message, Throwable error) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
