// Plain stand-in for the crash reporter's JSON encoder configuration; not the vendor's code.
package encoders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    // Writes one value of a type the writer does not know, through the writer it is given.
    public interface Encoder {
        void encode(Object value, JsonValueWriter writer) throws IOException;
    }

    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder;
    public boolean ignoreNullValues;
}
