package unnamed;

import android.util.Log;

/**
 * The reader SDK's log: messages with "{}" placeholders filled from the arguments in order
 * (a Throwable as last argument is logged with its stack).
 */
public final class ReaderSdkLogger {

    private static final String TAG = "ReaderSdk";

    private ReaderSdkLogger() {
    }

    public static void trace(String format, Object... args) {
        write(Log.VERBOSE, format, args);
    }

    public static void debug(String format, Object... args) {
        write(Log.DEBUG, format, args);
    }

    public static void info(String format, Object... args) {
        write(Log.INFO, format, args);
    }

    public static void log(String format, Object... args) {
        write(Log.INFO, format, args);
    }

    public static void warn(String format, Object... args) {
        write(Log.WARN, format, args);
    }

    public static void error(String format, Object... args) {
        write(Log.ERROR, format, args);
    }

    static void write(int priority, String format, Object... args) {
        Throwable thrown = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        String message = format(format, args);
        Log.println(priority, TAG, thrown == null ? message : message + '\n' + Log.getStackTraceString(thrown));
    }

    /** The format with each "{}" replaced by the next argument. */
    static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        int arg = 0;
        int from = 0;
        int at;
        while ((at = format.indexOf("{}", from)) >= 0) {
            text.append(format, from, at);
            text.append(args != null && arg < args.length ? String.valueOf(args[arg++]) : "{}");
            from = at + 2;
        }
        return text.append(format.substring(from)).toString();
    }
}
