/*
 * Base driver for a serial-connected payment terminal tied to an N910 listener. Subclasses supply
 * connection, reading, writing and printing by overriding these methods, since most base versions
 * throw RuntimeException. Two static flags hold auto-read and read-blocking state shared by every
 * driver instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.raltevan.sdk.n910.N910Listener;

public abstract class AbstractDeviceDriver {

	private final Context context;
	/**
	 * Static, so one value is seen by all instances and subclasses; nothing in this class reads or
	 * writes it.
	 */
	public static boolean IS_AUTO_READ_ENABLE = false;
	public static boolean IS_DATA_READ_BLOCKED = false;
	protected N910Listener n910Listener;
	protected Handler serialHandler;

	public AbstractDeviceDriver(Context context) {
		this.context = context;
	}

	/**
	 * Writes the shared static flag, so blocking applies to every driver instance at once.
	 */
	public static void setIsDataReadBlocked(boolean isDataReadBlocked) {
		IS_DATA_READ_BLOCKED = isDataReadBlocked;
	}

	public void writeDataInTool(final byte[] data, String deviceName) {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void initConnection() {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void closeSerial() {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void openSerialConnection() {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void stopAutoDataReading() {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	/**
	 * This ten-argument overload has an empty body, so calling it on the base class does nothing,
	 * unlike the nine-argument overload below, which throws.
	 */
	public void initiateTransactionReportandSummary(Context context, Application application, Handler handler, String n910,
			String deviceSerialNumber, String deviceTransactionSummary, Bitmap bitmap, String appName, Object o,
			String selectedDate) {}

	public void initiatePrintReceipt(Handler handler, String deviceType, String referenceNumber, Bitmap receiptLogo,
			String duplicateCopy, boolean customerCopy, PrintFormatInfo printFormatInfo) {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void initiateTransactionReportandSummary(Context context, Application application, Handler handler, String deviceType,
			String serialNumber, String datatype, Bitmap receiptLogo, String appName, String appVersion) throws RuntimeException {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

	public void readDataAutomatically(final int commMode) {
		throw new RuntimeException("Implementation Missing: Please contact provider");
	}

}
