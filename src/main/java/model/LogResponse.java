/*
 * Parses a reply body that must be a JSON object containing nextRequestWaitMillis, skipping any
 * other keys.
 */
package model;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** The reply to a LogRequest: how long to wait before the next one. */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                // Returns at the first matching key, so a later duplicate is never read; for
                // example, {"a":1,"nextRequestWaitMillis":30000} gives 30000.
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new LogResponse(json.nextLong());
                }
                json.skipValue();
            }
            // Reached for an empty object or one without the key; the finally block closes the
            // reader either way.
            throw new IOException("Response is missing nextRequestWaitMillis");
        } finally {
            json.close();
        }
    }
}
