// Plain stand-in for the crash reporter's JSON value writer (hands on to android.util.JsonWriter); not the vendor's code.
package encoders;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders;
    private final Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders;
    private final JsonEncoderConfig.Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders,
            Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders, JsonEncoderConfig.Encoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // Maps become objects, iterables arrays; other types go to their encoder (object encoders
    // and the fallback write inside an object of their own).
    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String s) {
            jsonWriter.value(s);
        } else if (value instanceof Boolean b) {
            jsonWriter.value(b);
        } else if (value instanceof Number n) {
            jsonWriter.value(n);
        } else if (value instanceof Map<?, ?> map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) continue;
                // Firebase's writer throws EncodingException for a key that is not a String; this
                // stub turns any key into text, so a key of 1 becomes "1".
                jsonWriter.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable<?> items) {
            jsonWriter.beginArray();
            for (Object item : items) add(item);
            jsonWriter.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            // A Java array reaches this lookup and fails without an encoder, where Firebase's
            // writer writes arrays as JSON arrays.
            JsonEncoderConfig.Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (encoder == null) throw new IOException("No encoder for " + value.getClass().getName());
            jsonWriter.beginObject();
            encoder.encode(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
