package spice.mudra.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.wallethistorynew.responses.Detail;

/**
 * Base of the web screens that print a receipt sent by the page. printReceipt hands the receipt to
 * BluetoothService; the printer is the last one used ("Last connected printer1"), or one picked in
 * DeviceListActivity, after Bluetooth is switched on if it was off. Once the connection is made
 * the receipt is sent to the printer, then the printer is disconnected.
 */
public abstract class PrinterBaseActivity extends RuntimePermissionsActivity {

    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int PRINTER_TYPE = 0;

    protected BluetoothService mService;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BluetoothService.MESSAGE_STATE_CHANGE && msg.arg1 == BluetoothService.STATE_CONNECTED) {
                try {
                    Toast.makeText(PrinterBaseActivity.this, "Printer connected", Toast.LENGTH_SHORT).show();
                    mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.spice_printer),
                            (char) 27 + "a" + '\001' + "Thank You!!" + "\n\n" + '\n', "GBK");
                    mService.disconnecet();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    };

    public void printReceipt(ArrayList<String> address, String date, String time, ArrayList<String> header,
                             ArrayList<Detail> details, ArrayList<String> footer) {
        try {
            mService = new BluetoothService(this, mHandler, address, date, time, header, details, footer, "History");
            if (!mService.isAvailable()) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                return;
            }
            if (!adapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                connectPrinter();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void connectPrinter() {
        try {
            String mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "");
            BluetoothDevice device = mac == null || mac.isEmpty() ? null : mService.getDevByMac(mac);
            if (device != null) {
                mService.connect(device, PRINTER_TYPE);
            } else {
                startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK && mService != null) {
                connectPrinter();
            } else if (requestCode == REQUEST_CONNECT_DEVICE && resultCode == RESULT_OK && data != null && mService != null) {
                String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", address).apply();
                BluetoothDevice device = mService.getDevByMac(address);
                if (device != null) {
                    mService.connect(device, PRINTER_TYPE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mService != null) {
                mService.stop();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
