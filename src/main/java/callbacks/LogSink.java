/*
 * Filters one destination of the shared log hub by its config.
 */
package callbacks;

import logging.LogConfig;

/**
 * Prints messages of its level or above under its tag, only while its config is enabled.
 */
public final class LogSink {
    public final LogConfig config;

    public LogSink(LogConfig config) {
        this.config = config;
    }

    public void log(int priority, String message) {
        // config is read on every call, so changes to the shared LogConfig apply at once. For
        // example, level 4 prints info (4) but drops debug (3).
        if (config.enabled && priority >= config.level) {
            config.printer.print(priority, config.tag, message);
        }
    }
}
