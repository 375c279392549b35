package spice.mudra.aeps.fragments;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Balanceenquiry Fragment
 */

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener{
    public MaterialDialog dialogprinter;
    BluetoothService mService = null;
    public static int iOption;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    public ProgressDialog progress;
    public HoinPrinter mHoinPrinter = null;

    BluetoothDevice mdevicenew;
    Context mContext;

    /**
     * Connects the saved printer off the main thread and picks a driver by MAC prefix, class or
     * name. The saved address lives under the preference key "Last connected printer1"; an empty
     * value means no printer has been chosen yet.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            try{
                // The progress dialog acts as the "connecting" indicator. If it is null, no
                // timeout is scheduled either.
                if(progress!=null) {
                    progress.show();
                    try{
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    // Watchdog: if the progress dialog is still showing after the delay, the
                    // connect attempt is treated as failed. Whichever code succeeds must dismiss
                    // the progress dialog before this fires, or the error path runs anyway.
                    Runnable runnable = new Runnable() {
                        public void run() {
                            try {
                                if(progress.isShowing()) {
                                    if(progress!=null){
                                        progress.cancel();
                                        invokePrinterConnectionError(BalanceEnquiryFragment.this);
                                    }
                                }
                            }catch ( Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    };
                    // 50000 ms is 50 seconds. The Handler is created here in onPreExecute, so it
                    // binds to the main looper and the runnable touches the dialog on the UI
                    // thread.
                    new Handler().postDelayed(runnable, 50000);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // The shared static option is set to 1 before any branch. The 00:04:3E: branch sets it
            // again, so any reader of iOption sees 1 for this flow.
            iOption = 1;
            String address  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            // No saved printer, so the device picker is opened (request code 4) and the spinner is
            // dropped, since no connect is in progress.
            if (address.equalsIgnoreCase(""))
            {
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                startActivityForResult(serverIntent, 4);
                try{
                    if(progress!=null){
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                }catch ( Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else
            {
                if (!address.equalsIgnoreCase(""))
                {
                    // Discovery runs first so that mNewDevicesList holds nearby addresses. A saved
                    // printer that is not currently seen falls through to the retry/change dialog.
                    invokeDoDiscovery(BalanceEnquiryFragment.this);
                    if(mNewDevicesList.contains(address)) {
                        try {
                            // Both getDevByMac and getBluetoothClass may throw or return null. The
                            // outer catches log the failure and leave the spinner to the 50-second
                            // watchdog.
                            BluetoothDevice device = mService.getDevByMac(address);
                            BluetoothClass bluetoothClass = device.getBluetoothClass();
                            try {
                                // The first 9 characters of "AA:BB:CC:DD:EE:FF" are "AA:BB:CC:",
                                // the three-octet vendor prefix including the trailing colon. A
                                // string shorter than 9 characters throws and is only logged.
                                String vendor = address.substring(0, 9);
                                // This prefix uses the chat-service connection; every other
                                // accepted printer goes through HoinPrinter.
                                if (vendor.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    getChatService(BalanceEnquiryFragment.this).connect(device);
                                }
                                else if (vendor.equals("66:22:05:") || vendor.equalsIgnoreCase("DC:0D:30:") || vendor.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address).toString().contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                    try {
                                        // The host activity is passed both as the context and as
                                        // the callback, so this fragment must be attached to
                                        // NewAepsActivity or the cast throws and is only logged.
                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                        mHoinPrinter.switchType(false);
                                        try{
                                            if(mService != null) {
                                                // The resolved device is stored for later use
                                                // outside this task, independently of the connect
                                                // call.
                                                mdevicenew = mService.getDevByMac(address);
                                            }
                                        }catch(Exception e){
                                            Crashlytics.logException(e);
                                        }
                                        mHoinPrinter.connect(address);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                else {
                                    // An unrecognised device is forgotten, so the next attempt
                                    // goes back to the picker instead of retrying the same
                                    // address.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                    // Toast and dialog calls here run on the background thread of
                                    // doInBackground, not on the main thread.
                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                    try {
                                        if(progress!=null){
                                            if (progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // The dialog has to be built and shown on the main thread because
                        // doInBackground runs off it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The callback's boolean is true for "Retry" and false for "Change
                                // device". Retry repeats the connect with a fresh read of the
                                // saved address and a new 50-second watchdog.
                                setBuilder2(BalanceEnquiryFragment.this, AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), dialog -> {
                                    if (dialog) {
                                        try {
                                            if(progress!=null){
                                                progress.show();
                                            }
                                            try{
                                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                                    dialogprinter.dismiss();
                                                }
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                            Runnable runnable = new Runnable() {
                                                public void run() {
                                                    // Unlike the first watchdog, this one is not wrapped
                                                    // in a try block, so an exception here propagates
                                                    // out of the handler.
                                                    if(progress.isShowing()) {
                                                        if(progress!=null){
                                                            progress.cancel();
                                                            invokePrinterConnectionError(BalanceEnquiryFragment.this);
                                                        }
                                                    }
                                                }
                                            };
                                            new Handler().postDelayed(runnable, 50000);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The address is re-read rather than reused, in case
                                        // another path changed the preference while the dialog was
                                        // open.
                                        String address2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");

                                        try {
                                            // The retry path skips discovery and the
                                            // mNewDevicesList check, and connects directly.
                                            BluetoothDevice device = mService.getDevByMac(address2);
                                            BluetoothClass bluetoothClass = device.getBluetoothClass();
                                            try {
                                                String vendor = address2.substring(0, 9);
                                                if (vendor.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    getChatService(BalanceEnquiryFragment.this).connect(device);
                                                }
                                                else if (vendor.equals("66:22:05:") || vendor.equalsIgnoreCase("DC:0D:30:") || vendor.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address2).toString().contains("BTprinter") || mService.getDevByMac(address2).getName().toString().contains("MT580P") || mService.getDevByMac(address2).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address2).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address2).getName().toString().contains("MT58OP")) {
                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                                        mHoinPrinter.switchType(false);
                                                        mHoinPrinter.connect(address2);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                                else {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                    try {
                                                        if(progress!=null){
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        }

                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        // "Change device" first makes sure Bluetooth is on
                                        // (request 22222). The picker (request 11111) opens only
                                        // when Bluetooth is already enabled.
                                        if (!mService.isBTopen()) {
                                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(enableBtIntent, 22222);
                                            try {
                                                if (getBuilder2(BalanceEnquiryFragment.this) != null)
                                                    getBuilder2(BalanceEnquiryFragment.this).dismiss();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            try {
                                                if (getBuilder2(BalanceEnquiryFragment.this) != null)
                                                    getBuilder2(BalanceEnquiryFragment.this).cancel();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);
                                            try {
                                                if(progress!=null){
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                    // The callback returns null to satisfy the Kotlin function
                                    // type it implements.
                                    return null;
                                }));
                                // Both connections are stopped before the dialog is shown, so a
                                // stale half-open link does not compete with the retry.
                                try {
                                    if (getChatService(BalanceEnquiryFragment.this) != null)
                                        getChatService(BalanceEnquiryFragment.this).stop();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    if (mService != null)
                                        mService.stop();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The existing dialogprinter is reused if present, so a newly set
                                // builder is shown only the first time.
                                if (dialogprinter == null) {
                                    dialogprinter = getBuilder2(BalanceEnquiryFragment.this);
                                }
                                if (!dialogprinter.isShowing()) {
                                    dialogprinter.show();
                                }
                            }
                        });
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

}
