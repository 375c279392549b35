package unnamed;

import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.NotFoundDeviceException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;

/**
 * 蓝牙连接时出现异常的回调
 */

public class BleExceptionHandler extends BaseBleExceptionHandler {
    public static final String TAG = "BleExceptionHandler";

    @Override
    public void onConnectException(ConnectException e) {
        // Only the exception description is logged, not the stack trace.
        BleLogger.e(TAG, e.getDescription());
    }

    @Override
    public void onGattException(GattException e) {
        BleLogger.e(TAG, e.getDescription());
    }

    @Override
    public void onNotFoundDeviceException(NotFoundDeviceException e) {
        BleLogger.e(TAG, e.getDescription());
    }

    @Override
    public void onOtherException(OtherException e) {
        BleLogger.e(TAG, e.getDescription());
    }

    @Override
    public void onTimeoutException(TimeoutException e) {
        BleLogger.e(TAG, e.getDescription());
    }
}
