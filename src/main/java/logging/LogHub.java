/*
 * Fans each message out to its sinks in the order they were added; each sink does its own
 * filtering.
 */
package logging;

import java.util.ArrayList;

import callbacks.LogSink;

/**
 * Hands every message to each sink added to it.
 */
public final class LogHub {
    public final ArrayList<LogSink> sinks = new ArrayList<>();

    public void log(int priority, String message) {
        for (LogSink sink : sinks) {
            sink.log(priority, message);
        }
    }
}
