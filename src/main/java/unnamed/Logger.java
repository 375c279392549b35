package unnamed;

import android.util.Log;

/**
 * The terminal API's log, written like {@link ReaderSdkLogger}: "{}" placeholders filled from the
 * arguments.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        ReaderSdkLogger.write(Log.DEBUG, format, args);
    }

    public static void info(String format, Object... args) {
        ReaderSdkLogger.write(Log.INFO, format, args);
    }

    public static void warn(String format, Object... args) {
        ReaderSdkLogger.write(Log.WARN, format, args);
    }

    public static void error(String format, Object... args) {
        ReaderSdkLogger.write(Log.ERROR, format, args);
    }
}
