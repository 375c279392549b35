package pinpad;

/**
 * Both methods discard their message, so the log calls in this package produce no output.
 */
public class PinPadDebugLog {

    public static void log(String message) {
        // Intentionally empty.
    }

    public static void trace(String message){
        // Intentionally empty.
    }
}
