package spice.mudra.aeps.fragments;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import in.calnoria.R;
import java.util.ArrayList;

import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    Context mContext;
    public ProgressDialog progress;
    BluetoothService mService = null;
    BluetoothDevice mdevicenew;
    public HoinPrinter mHoinPrinter = null;
    public static int iOption;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    public MaterialDialog dialogprinter;

    /**
     * Background task that connects to the saved Bluetooth printer. It shows the progress dialog,
     * then picks a connection path from the saved MAC address and the device's class and name. If
     * no printer is saved, it asks the user to choose one first.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if(progress!=null){
                    progress.show();
                    try{
                        if(dialogprinter!=null){
                            if(dialogprinter.isShowing()){
                                dialogprinter.dismiss();
                            }
                        }
                    }
                    catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // progress is dereferenced here before the null check on the next
                                // line, so that inner check never guards this call. The
                                // surrounding catch logs whatever is thrown.
                                if (progress.isShowing()) {
                                    if(progress != null){
                                        progress.cancel();
                                        MiniStatementFragment.runPrinterConnectionError(MiniStatementFragment.this);
                                    }
                                }
                            }
                            catch (Exception ex){
                                Crashlytics.logException(ex);
                            }
                        }
                    };
                    // Watchdog: if the progress dialog is still up after 50,000 ms (50 seconds),
                    // it is cancelled and the printer connection error is raised. A successful
                    // connect must therefore dismiss the progress dialog before then, or the error
                    // shows anyway.
                    new Handler().postDelayed(r, 50000);
                }


            }
            catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Reset to 1 for every run. iOption is static, so the value is shared by all instances
            // of this fragment.
            iOption = 1;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The empty string is the "no printer saved" marker. The same key is cleared below
            // when the saved device turns out not to be a supported printer.
            String printer_mac = prefs.getString("Last connected printer1", "");


            // No saved printer: open the device picker with request code 4 and hide the progress
            // dialog, so the user is not left waiting on it.
            if (printer_mac.equalsIgnoreCase("")) {

                // Launch the DeviceListActivity to see devices and do scan
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                // This runs from doInBackground, so the activity is started off the main thread.
                startActivityForResult(serverIntent, 4);
                try {
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else {

                if (!printer_mac.equalsIgnoreCase("")) {

                    // Discovery is expected to fill mNewDevicesList. The saved MAC is connected
                    // only if it appears in that list; otherwise the retry/change-device dialog is
                    // shown.
                    MiniStatementFragment.runDoDiscovery(MiniStatementFragment.this);
                    if (mNewDevicesList.contains(printer_mac)) {
                        try {
                            BluetoothDevice send_dev = mService.getDevByMac(printer_mac);
                            BluetoothClass send_cls = send_dev.getBluetoothClass();
                            // Takes the first three octets plus the trailing colon. For example,
                            // "00:04:3E:12:34:56" gives "00:04:3E:". The saved MAC must be at
                            // least 9 characters long, or this throws and the outer catch logs it.
                            String pairnew = printer_mac.substring(0, 9);
                            // Devices with this prefix go through the chat service's own connect
                            // instead of HoinPrinter. The method returns immediately, and the
                            // progress dialog is left for the watchdog or the connection callbacks
                            // to close.
                            if (pairnew.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                MiniStatementFragment.getChatService(MiniStatementFragment.this).connect(send_dev);
                                return null;
                            } else if ((pairnew.equalsIgnoreCase("DC:0D:30:") || (pairnew.equalsIgnoreCase("00:1B:10:")) ||
                                    send_cls.toString().equalsIgnoreCase("4d5e1a") ||
                                    (mService.getDevByMac(printer_mac).toString().contains("BTprinter") ||
                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP")) ||
                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P-LE")) ||
                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P")) ||
                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP-LE")))
                                    )) {
                                // supported printer: connected through HoinPrinter below
                            } else {

                                // Unsupported device: forget it, so the next attempt opens the
                                // picker instead of retrying the same MAC.
                                SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(mContext);
                                SharedPreferences.Editor editor = prefss.edit();
                                editor.putString("Last connected printer1", "");
                                editor.apply();
                                Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                try {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    }

                                    // Returns before the HoinPrinter path, so an unsupported
                                    // device is never passed to connect.
                                    return null;
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                    return null;
                                }

                            }
                            try {
                                // mContext is cast to NewAepsActivity, so this fragment has to be
                                // hosted by that activity. Any other host throws
                                // ClassCastException, which is logged.
                                mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, ((NewAepsActivity) mContext));
                                mHoinPrinter.switchType(false);
                                try {
                                    if (mService != null) {
                                        // The resolved device is kept in mdevicenew. A lookup
                                        // failure is logged but does not stop the connect call
                                        // that follows.
                                        mdevicenew = mService.getDevByMac(printer_mac);
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                mHoinPrinter.connect(printer_mac);

                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else {

                        // Dialogs can only be built and shown on the main thread, so the "not
                        // found" dialog is posted to the main looper.
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                String minimum = getString(R.string.connection_prob);
                                String action = getString(R.string.dilaog_new) ;
                                MiniStatementFragment.setBuilder2(MiniStatementFragment.this, AlertManagerKt.printerDialog(mContext, minimum, action
                                        ,"Retry" , getString(R.string.change_device),
                                        b -> {
                                            // true means "Retry": the whole connect sequence runs
                                            // again with a fresh 50-second watchdog, but without a
                                            // new discovery pass. false means "Change device".
                                            if(b){
                                                try {
                                                    if (progress != null) {
                                                        progress.show();
                                                    }
                                                    try{
                                                        if(dialogprinter!=null){
                                                            if(dialogprinter.isShowing()){
                                                                dialogprinter.dismiss();
                                                            }
                                                        }
                                                    }
                                                    catch (Exception ex){
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Same ordering as the first watchdog: progress is
                                                            // used before its null check.
                                                            if (progress.isShowing()) {
                                                                if(progress != null){
                                                                    progress.cancel();
                                                                    MiniStatementFragment.runPrinterConnectionError(MiniStatementFragment.this);
                                                                }
                                                            }
                                                        }
                                                    };
                                                    new Handler().postDelayed(runnable, 50000);

                                                }
                                                catch (Exception ex){
                                                    Crashlytics.logException(ex);
                                                }
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                                // Re-read from preferences on retry, so it picks up
                                                // a printer chosen in the meantime.
                                                String printer_mac = prefs.getString("Last connected printer1", "");
                                                try {
                                                    BluetoothDevice send_dev = mService.getDevByMac(printer_mac);
                                                    BluetoothClass send_cls = send_dev.getBluetoothClass();
                                                    String pairnew = printer_mac.substring(0, 9);
                                                    if (pairnew.equalsIgnoreCase("00:04:3E:")) {
                                                        iOption = 1;
                                                        MiniStatementFragment.getChatService(MiniStatementFragment.this).connect(send_dev);
                                                        return null;
                                                    } else if ((pairnew.equalsIgnoreCase("DC:0D:30:") || (pairnew.equalsIgnoreCase("00:1B:10:")) ||
                                                            send_cls.toString().equalsIgnoreCase("4d5e1a") ||
                                                            (mService.getDevByMac(printer_mac).toString().contains("BTprinter") ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP")) ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P-LE")) ||
                                                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P")) ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP-LE")))
                                                    )) {
                                                        // supported printer: connected through HoinPrinter below
                                                    } else {

                                                        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(mContext);
                                                        SharedPreferences.Editor editor = prefss.edit();
                                                        editor.putString("Last connected printer1", "");
                                                        editor.apply();
                                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                                        try {
                                                            if (progress != null) {
                                                                if (progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            }

                                                            return null;
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                            return null;
                                                        }

                                                    }
                                                    try {

                                                        mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, ((NewAepsActivity) mContext));
                                                        mHoinPrinter.switchType(false);
                                                        mHoinPrinter.connect(printer_mac);

                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } catch (Exception ex1) {
                                                    Crashlytics.logException(ex1);
                                                }

                                            }
                                            else {
                                                // If Bluetooth is off, ask to enable it (request
                                                // code 22222). Otherwise open the device picker
                                                // (request code 11111). The caller's result handling
                                                // tells these apart from the request code 4 used
                                                // above.
                                                if (!mService.isBTopen()) {
                                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    startActivityForResult(enableIntent, 22222);
                                                    try {
                                                        if (MiniStatementFragment.getBuilder2(MiniStatementFragment.this) != null) {
                                                            MiniStatementFragment.getBuilder2(MiniStatementFragment.this).dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } else {
                                                    try {
                                                        if (MiniStatementFragment.getBuilder2(MiniStatementFragment.this) != null) {
                                                            MiniStatementFragment.getBuilder2(MiniStatementFragment.this).cancel();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, 11111);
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
                                            }
                                            // The callback's result is null on every path.
                                            return null;
                                        } ));


                                // Both the chat service and mService are stopped while the dialog
                                // is shown. A later Retry calls mService.getDevByMac on the
                                // stopped service.
                                try {
                                    if (MiniStatementFragment.getChatService(MiniStatementFragment.this) != null) {
                                        MiniStatementFragment.getChatService(MiniStatementFragment.this).stop();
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

                                // The dialog is cached after the first use, so later failures
                                // reuse the instance stored in dialogprinter rather than the
                                // builder set just above.
                                if (dialogprinter == null) {
                                    dialogprinter = MiniStatementFragment.getBuilder2(MiniStatementFragment.this);
                                }
                                if (!dialogprinter.isShowing()) {
                                    dialogprinter.show();
                                }


                            }
                        };
                        mainHandler.post(myRunnable);


                    }
                }
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }


    }
}
