// Stand-in for reader.ReaderListener: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package reader;

public interface ReaderListener {
    default void onAmount(java.lang.String amount) { }
    default void onCancelSwipe() { }
    default void onCardDetected(reader.CardEntryMode cardEntryMode, boolean needPin, int pinType, int retryCount) { }
    default void onConnectFailed() { }
    default void onConnected() { }
    default void onDeviceBatteryParam(java.util.Map<java.lang.String,java.lang.Integer> batteryParams) { }
    default void onDeviceBusy() { }
    default void onDeviceInfo(java.util.Map<java.lang.String,java.lang.String> deviceInfo) { }
    default void onDeviceListRefresh(java.util.List<reader.DeviceInfo2> devices) { }
    default void onDeviceScanStopped() { }
    default void onDisconnected() { }
    default void onError(int errorCode) { }
    default void onError(java.lang.String message) { }
    default void onAbort() { }
    default void onBtScanTimeout() { }
    default void onBtUnsupported() { }
    default void onFirmwareUpdateFinished() { }
    default void onFirmwareUpdateProgress(float progress) { }
    default void log(java.lang.String info) { }
    default void onTimeout(int timeout) { }
    default void onResult(int retcode, java.lang.String content) { }
    default void onErrorMessage(java.lang.String errorMsg) { }
    default void onCancel() { }
    default void onLogEntries(java.util.ArrayList<java.lang.String> logEntries) { }
    default void onMobileNumberError() { }
    default void onNeedInsertCard() { }
    default void onNotify() { }
    default void onPinBlock(java.util.Map<java.lang.String,java.lang.String> pinBlockFields) { }
    default void onPrint() { }
    default void onProcess(float progress) { }
    default void onQrCodeGenerated() { }
    default void onReadData(java.lang.String data) { }
    default void onReturnCardInfo(java.util.Map<java.lang.String,java.lang.String> cardInfo) { }
    default void onReturnString(java.lang.String data) { }
    default void onStatusCode(int statusCode) { }
    default void onTransactionResult(int result, java.lang.String emvData) { }
    default void onUserCancel() { }
    default void onWaitingForCardSwipe() { }
    default void onWaitingForDevice() { }
}
