package unnamed;

/**
 * Where the card-reader SDK's transaction log goes: each entry names the calling place, the
 * terminal (may be null), the message and its category ("Transaction", "Device connection"...).
 */
public interface LogSink {

    void debug(StackTraceElement caller, String terminalId, String message, String category);

    void info(StackTraceElement caller, String terminalId, String message, String category);

    void log(StackTraceElement caller, String terminalId, String message, String category);

    void logEvent(StackTraceElement caller, String terminalId, String message, String category);

    void logHttp(StackTraceElement caller, String terminalId, String message, String category);
}
