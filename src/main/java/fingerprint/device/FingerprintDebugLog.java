/*
 * Static error and debug logging hooks; both bodies do nothing, so messages are discarded.
 */
package fingerprint.device;

public class FingerprintDebugLog {
	public static void logError(String msg, String exception) {
	}
	
	public static void logDebug(String msg, String exception) {
	}
}
