/*
 * Contract for reporting throwables and tagged log messages with a priority.
 */
package io.intrepid.sonde.logging;

public interface CrashReporter {
    void logException(Throwable throwable);
    void log(int priority, String tag, String message);
}
