package spice.mudra.matm.activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;

import in.calnoria.R;
import java.util.ArrayList;

import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen that connects to a Bluetooth receipt printer. A saved printer address in default
 * SharedPreferences picks the driver: the chat service for one address prefix, HoinPrinter for the
 * others listed. PrinterCallback and VolleyResponse are implemented by this screen itself.
 */
public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {
    /**
     * Preference key holding the last chosen printer's MAC address. Renaming it makes every saved
     * printer look unset, so each user is sent back to the device list.
     */
    private static final String LastConnectedPrinterKey = "Last connected printer1";
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_MANUAL_CONNECT_DEVICE = 4;
    public static int iOption;
    BluetoothDevice device;
    MaterialDialog dialogprinter;
    Intent intent;
    Context mContext;
    ProgressDialog progress;
    BluetoothService mService = null;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    HoinPrinter mHoinPrinter = null;

    /**
     * Runs one printer connection attempt. onPreExecute runs on the UI thread; doInBackground runs
     * on a worker thread, so all dialog and toast work there is posted to the main looper.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (progress != null) {
                    progress.show();
                    try {
                        // The printer dialog is closed before the spinner is shown so the two are
                        // never on screen together.
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!isFinishing()) {
                                    if (progress != null && progress.isShowing()) {
                                        progress.cancel();
                                        FinoATMTransactionSummary.triggerPrinterConnectionError(FinoATMTransactionSummary.this);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    // Two-minute watchdog (120000 ms). If the progress dialog is still up by then,
                    // the connection is treated as failed. The isFinishing check stops a dialog
                    // being shown on a closing screen.
                    new Handler().postDelayed(runnable, 120000); //time in milliseconds
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... arg0) {

            try {
                // iOption is static and shared by every instance, and this attempt always sets it
                // to 1.
                iOption = 1;
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                String address = settings.getString(LastConnectedPrinterKey, "");
                // An empty string means no printer was ever saved, or the saved one was rejected
                // and cleared further down. The user then picks one in the device list under
                // REQUEST_MANUAL_CONNECT_DEVICE, and this run ends here.
                if (address.equalsIgnoreCase("")) {
                    Intent serverIntent = new Intent(getBaseContext(), DeviceListActivity.class);
                    startActivityForResult(serverIntent, REQUEST_MANUAL_CONNECT_DEVICE);
                    try {
                        if (progress != null) {
                            if (progress.isShowing()) {
                                progress.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    return null;
                } else if (!address.equalsIgnoreCase("")) {
                    try {
                        // Failures while starting discovery are only logged, so the attempt still
                        // goes on to the list check below.
                        FinoATMTransactionSummary.triggerDoDiscovery(FinoATMTransactionSummary.this);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // mNewDevicesList is filled only by DeviceDiscoveryReceiver, and only with
                    // devices that are not bonded. If the saved address is not in it, no direct
                    // connect is made; the retry / change-device dialog is shown instead.
                    if (!mNewDevicesList.contains(address)) {
                        // Posted to the main looper because this code runs on the AsyncTask worker
                        // thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                FinoATMTransactionSummary.setBuilder2(FinoATMTransactionSummary.this,
                                        AlertManagerKt.printerDialog(mContext,
                                        FinoATMTransactionSummary.this.getString(R.string.connection_prob),
                                        getString(R.string.dilaog_new), "Retry",
                                        getString(R.string.change_device), (retry) -> {

                                            // true means "Retry": reconnect to the saved address.
                                            // false means "change device".
                                            if (retry) {
                                                try {
                                                    if (progress != null) {
                                                        progress.show();
                                                    }

                                                    try {
                                                        if (dialogprinter != null && dialogprinter.isShowing()) {
                                                            dialogprinter.dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                if (!isFinishing()) {
                                                                    if (progress != null && progress.isShowing()) {
                                                                        progress.cancel();
                                                                        FinoATMTransactionSummary.triggerPrinterConnectionError(FinoATMTransactionSummary.this);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    };
                                                    // The same two-minute watchdog as in onPreExecute,
                                                    // restarted for each retry.
                                                    new Handler().postDelayed(runnable, 120000); //time in milliseconds
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                                // Reads the address again when the button is tapped,
                                                // so the retry uses whatever is stored at that
                                                // moment.
                                                String address = settings.getString(LastConnectedPrinterKey, "");
                                                try {
                                                    BluetoothDevice device = mService.getDevByMac(address);
                                                    try {
                                                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                                                        // Keeps the first three octets plus the trailing
                                                        // colon, e.g. "00:04:3E:12:34:56" gives "00:04:3E:".
                                                        // An address shorter than nine characters throws
                                                        // here, and the outer catch only logs it.
                                                        String substring = address.substring(0, 9);
                                                        // This prefix goes to the chat service. Every other
                                                        // accepted prefix, class or name goes to
                                                        // HoinPrinter.
                                                        if (substring.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            getChatService(FinoATMTransactionSummary.this).connect(device);
                                                        } else if (substring.equalsIgnoreCase("DC:0D:30:")
                                                                || substring.equalsIgnoreCase("00:1B:10:")
                                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                                                || mService.getDevByMac(address).toString().contains("BTprinter")
                                                                || mService.getDevByMac(address).getName().contains("MT58OP")
                                                                || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                                                || mService.getDevByMac(address).getName().contains("MT580P")
                                                                || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                                                            try {
                                                                // HoinPrinter is set up each time with
                                                                // switchType(false) before connect. setDevice keeps
                                                                // the chosen device for later use, and its failure
                                                                // does not stop the connect.
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                                                    }
                                                                } catch (Exception ex) {
                                                                    Crashlytics.logException(ex);
                                                                }


                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                        } else {
                                                            // The device matched no known printer. The saved
                                                            // address is cleared so the next attempt opens the
                                                            // device list rather than failing again.
                                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                                            settings.edit().putString(LastConnectedPrinterKey, "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null) {
                                                                    if (progress.isShowing()) {
                                                                        progress.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }


                                            } else {
                                                //Check if bluetooth is open
                                                if (!mService.isBTopen()) {
                                                    // Bluetooth is off, so the system asks the user to
                                                    // enable it (REQUEST_ENABLE_BT) and the printer
                                                    // dialog is closed. No device list is opened in this
                                                    // case.
                                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                                                    try {
                                                        if (getBuilder2(FinoATMTransactionSummary.this) != null) {
                                                            getBuilder2(FinoATMTransactionSummary.this).dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    return null;
                                                } else {
                                                    try {
                                                        if (getBuilder2(FinoATMTransactionSummary.this) != null) {
                                                            getBuilder2(FinoATMTransactionSummary.this).cancel();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    // Bluetooth is on, so the user chooses a printer
                                                    // under REQUEST_CONNECT_DEVICE. This code is
                                                    // distinct from the manual code 4 used when nothing
                                                    // was ever saved.
                                                    Intent serverIntent = new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                                                    try {
                                                        if (progress != null) {
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    return null;

                                                }
                                            }
                                            // The lambda returns null on every path. Its result
                                            // carries no meaning.
                                            return null;
                                        }));
                                // Both connections are stopped before the dialog appears, so a
                                // retry or a new device starts from a closed state.
                                try {
                                    if (getChatService(FinoATMTransactionSummary.this) != null) {
                                        getChatService(FinoATMTransactionSummary.this).stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    if (mService != null) {
                                        mService.stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // The dialog built by setBuilder2 is reused only when none is held
                                // yet. An existing dialogprinter is kept as is.
                                if (dialogprinter == null) {
                                    dialogprinter = getBuilder2(FinoATMTransactionSummary.this);
                                }
                                // Shown only while the activity is resumed and not finishing,
                                // which avoids showing a window on a paused or closing screen.
                                if (dialogprinter != null && isInResumeStateActivity(FinoATMTransactionSummary.this)) {
                                    if (!isFinishing()) {
                                        dialogprinter.show();
                                    }
                                }
                            }
                        });
                        // Ends the background work here. The direct connect below runs only when
                        // the saved address was found by discovery.
                        return null;
                    }
                    try {
                        // The same routing as in the retry path, run directly when the saved
                        // device was discovered.
                        BluetoothDevice deviceNew = mService.getDevByMac(address);

                        try {
                            BluetoothClass bluetoothClassnew = deviceNew.getBluetoothClass();
                            String substringnew = address.substring(0, 9);
                            // The chat-service driver is picked by the same three-octet prefix
                            // test as in the retry path.
                            if (substringnew.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                getChatService(FinoATMTransactionSummary.this).connect(deviceNew);
                            } else if (substringnew.equalsIgnoreCase("DC:0D:30:")
                                    || substringnew.equalsIgnoreCase("00:1B:10:")
                                    || bluetoothClassnew.toString().equalsIgnoreCase("4d5e1a")
                                    || mService.getDevByMac(address).toString().contains("BTprinter")
                                    || mService.getDevByMac(address).getName().contains("MT58OP")
                                    || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                    || mService.getDevByMac(address).getName().contains("MT580P")
                                    || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                                try {
                                    mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                    mHoinPrinter.switchType(false);
                                    try {
                                        if (mService != null) {
                                            setDevice(FinoATMTransactionSummary.this, mService.getDevByMac(address));
                                        }
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    mHoinPrinter.connect(address);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                // The preference reset, toast and dialog dismissal all need the UI
                                // thread, so they are posted from the worker.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                        // Clearing the address sends the next attempt to the
                                        // device list branch.
                                        settings.edit().putString(LastConnectedPrinterKey, "").apply();
                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                        try {
                                            if (progress != null) {
                                                if (progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                });

                                return null;
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // Errors anywhere above are only logged. The task always completes and leaves any
            // spinner to the watchdog.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }
    /**
     * Collects addresses seen during Bluetooth discovery for the check in HN320. The same address
     * can be added more than once, which does not affect the contains test.
     */
    public class DeviceDiscoveryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                String action = intent.getAction();

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bonded devices are never added, so a saved printer that is already paired
                    // will never be in this list.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                    }

                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)
                        && mService.isDiscovering()) {
                    // Discovery is cancelled once the finished broadcast arrives if the service
                    // still reports it as running.
                    mService.cancelDiscovery();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
