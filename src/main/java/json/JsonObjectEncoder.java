/*
 * Picks a writer for each value and lets it write through the shared JsonWriter; each writer gets
 * this encoder back, so nested values can go through encode again. Call encode as often as needed,
 * then call finish so that whatever JsonWriter has buffered is flushed.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import encoding.EncodingException;

/** Writes an object as JSON with the encoder registered for its type. */
public final class JsonObjectEncoder {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, JsonEncoderConfig.ValueWriter> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.ValueWriter> valueEncoders;
    private final JsonEncoderConfig.ValueWriter fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonObjectEncoder(Writer writer, Map<Class<?>, JsonEncoderConfig.ValueWriter> objectEncoders,
                             Map<Class<?>, JsonEncoderConfig.ValueWriter> valueEncoders,
                             JsonEncoderConfig.ValueWriter fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonObjectEncoder encode(Object value) throws IOException {
        // A null never reaches a writer: it becomes a JSON null, or writes nothing at all when
        // ignoreNullValues is set.
        if (value == null) {
            if (!ignoreNullValues) {
                jsonWriter.nullValue();
            }
            return this;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched
        // and moves on to the next map or the fallback; for the same class, object encoders win
        // over value encoders.
        JsonEncoderConfig.ValueWriter encoder = objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = valueEncoders.get(value.getClass());
        }
        if (encoder == null) {
            encoder = fallbackEncoder;
        }
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        encoder.write(value, this);
        return this;
    }

    /**
     * Flushes the underlying writer but does not close it.
     */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
