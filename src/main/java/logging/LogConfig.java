/*
 * Mutable settings that a LogSink holds by reference.
 */
package logging;

import printing.LogPrinter;

/**
 * A sink's settings: whether it prints, the lowest priority it prints, its tag and printer.
 */
public final class LogConfig {
    public boolean enabled;
    public int level;
    public String tag;
    public LogPrinter printer;

    /**
     * Java's defaults apply: disabled, level 0 (so every priority prints once enabled), and a null
     * tag and printer.
     */
    public LogConfig() {
    }

    /**
     * Copies the fields, so the printer afterwards is the same object, not a new one.
     */
    public LogConfig(LogConfig other) {
        this.enabled = other.enabled;
        this.level = other.level;
        this.tag = other.tag;
        this.printer = other.printer;
    }
}
