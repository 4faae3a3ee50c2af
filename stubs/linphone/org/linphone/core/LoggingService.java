/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Hands the engine's log lines at or above the set level to its listeners. */
public class LoggingService {
    private final java.util.List<LoggingServiceListenerStub> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private LogLevel level = LogLevel.Message;

    public void setLogLevel(LogLevel level) { this.level = level; }

    public void addListener(LoggingServiceListenerStub listener) { listeners.add(listener); }

    public void removeListener(LoggingServiceListenerStub listener) { listeners.remove(listener); }

    void write(LogLevel at, String message) {
        if (at.ordinal() < level.ordinal()) return;
        for (LoggingServiceListenerStub l : listeners) l.onLogMessageWritten(this, "liblinphone", at, message);
    }
}
