// Stand-in for unnamed.BaseBleExceptionHandler, FastBle's exception dispatcher (BLE library, not
// served): hands each BLE exception to the method for its kind.
package unnamed;

import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.NotFoundDeviceException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;

public abstract class BaseBleExceptionHandler {

    public BaseBleExceptionHandler handleException(BleException exception) {
        if (exception instanceof ConnectException) {
            onConnectException((ConnectException) exception);
        } else if (exception instanceof GattException) {
            onGattException((GattException) exception);
        } else if (exception instanceof TimeoutException) {
            onTimeoutException((TimeoutException) exception);
        } else if (exception instanceof NotFoundDeviceException) {
            onNotFoundDeviceException((NotFoundDeviceException) exception);
        } else if (exception instanceof OtherException) {
            onOtherException((OtherException) exception);
        }
        return this;
    }

    protected abstract void onConnectException(ConnectException e);
    protected abstract void onGattException(GattException e);
    protected abstract void onTimeoutException(TimeoutException e);
    protected abstract void onNotFoundDeviceException(NotFoundDeviceException e);
    protected abstract void onOtherException(OtherException e);
}
