package unnamed;

import android.util.Log;

/**
 * The {@link LogSink} of one SDK class: entries go to the device log under the class's name, as
 * "[category] terminal message (caller)".
 */
public class FileLogger implements LogSink {

    private final String tag;

    public FileLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    @Override
    public void debug(StackTraceElement caller, String terminalId, String message, String category) {
        write(Log.DEBUG, caller, terminalId, message, category);
    }

    @Override
    public void info(StackTraceElement caller, String terminalId, String message, String category) {
        write(Log.INFO, caller, terminalId, message, category);
    }

    @Override
    public void log(StackTraceElement caller, String terminalId, String message, String category) {
        write(Log.INFO, caller, terminalId, message, category);
    }

    @Override
    public void logEvent(StackTraceElement caller, String terminalId, String message, String category) {
        write(Log.INFO, caller, terminalId, message, category);
    }

    @Override
    public void logHttp(StackTraceElement caller, String terminalId, String message, String category) {
        write(Log.DEBUG, caller, terminalId, message, category);
    }

    private void write(int priority, StackTraceElement caller, String terminalId, String message, String category) {
        StringBuilder entry = new StringBuilder();
        if (category != null) {
            entry.append('[').append(category).append("] ");
        }
        if (terminalId != null) {
            entry.append(terminalId).append(' ');
        }
        entry.append(message);
        if (caller != null) {
            entry.append(" (").append(caller.getMethodName()).append(':').append(caller.getLineNumber()).append(')');
        }
        Log.println(priority, tag, entry.toString());
    }
}
