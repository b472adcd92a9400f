// Plain stand-in for an analytics-SDK internal (a config flag with its default value, and the registry of all flags); not the vendor's code.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class ConfigFlags {
    public static final List<ConfigFlags> ALL_FLAGS = new ArrayList<>();
    public static final ConfigFlags GATED_FEATURE = new ConfigFlags(Boolean.FALSE);

    public final Object defaultValue;

    public ConfigFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
        ALL_FLAGS.add(this);
    }

    // No server overrides exist here, so a flag reads its default.
    public Object a() {
        return defaultValue;
    }
}
