/*
 * Holds the two encoder maps keyed by exact class, the fallback writer and the null flag that
 * JsonObjectEncoder takes in its constructor; the maps are kept by reference, not copied, so later
 * changes to them show through.
 */
package json;

import java.util.Map;

/** Encoders by type for JsonObjectEncoder, with the fallback for any other type. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, ValueWriter> objectEncoders;
    public final Map<Class<?>, ValueWriter> valueEncoders;
    public final ValueWriter fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, ValueWriter> objectEncoders, Map<Class<?>, ValueWriter> valueEncoders,
                             ValueWriter fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value of its type to the encoder. */
    public interface ValueWriter {
        /**
         * Any IOException thrown here is passed on by JsonObjectEncoder.encode to its caller.
         */
        void write(Object value, JsonObjectEncoder encoder) throws java.io.IOException;
    }
}
