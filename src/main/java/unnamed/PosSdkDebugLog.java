/*
 * Static logging helpers gated by debugEnabled. logException and logCode turn their argument into
 * text and forward it to logError only when the flag is true.
 */
package unnamed;

/**
 * Debug log
 * The message methods only read the debug flag and produce no output.
 */
public class PosSdkDebugLog {
    public static String tag = "POS_SDK";
    /**
     * Boxed Boolean: setting it to null makes every method throw NullPointerException when it is
     * unboxed.
     */
    public static Boolean debugEnabled = false;

    public static void logInfo(String msg){
        debugEnabled.booleanValue();
    }

    public static void logWarning(String msg){
        debugEnabled.booleanValue();
    }

    public static void logDebug(String msg){
        debugEnabled.booleanValue();
    }

    public static void logError(String msg){
        debugEnabled.booleanValue();
    }

    public static void logException(Exception e){
        if(debugEnabled)
            logError(e.toString());
    }

    public static void logCode(int code){
        if(debugEnabled)
            logError(Integer.toString(code));
    }

}
