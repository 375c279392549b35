package unnamed;

/**
 * How a device driver lays out a printed receipt (passed to AbstractDeviceDriver's
 * initiatePrintReceipt, which each driver implements in its own way).
 */
public class PrintFormatInfo {
}
