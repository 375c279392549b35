package spice.mudra.aeps.fragments;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.Set;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that lists the printer models for a mini statement receipt and starts a Bluetooth
 * connection to the one the user taps. Most steps are wrapped so that a failure is sent to
 * Crashlytics and never reaches the UI thread.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;

    ListView lv_state;
    private ArrayList<PrinterModel> printerList;
    public ProgressDialog progress;

    BluetoothService mService = null;
    BluetoothDevice device;
    String Device_mac = "";
    String address;
    public HoinPrinter mHoinPrinter = null;

    /**
     * This is static, so every instance of this class shares it. It is set to 1 just before the
     * chat-service connect path is taken.
     */
    public static int iOption;

    int posGlobal;

    HN320 hn320;

    private MHandler mHandlernew1;

    public MaterialDialog dialogprinter;

    /**
     * Builds the adapter from printerList and sets the click handling. It needs mContext, lv_state
     * and printerList to be set first. If any of them is missing, the exception is only logged and
     * the list gets no adapter.
     */
    public void setStateAdapter(){
        try {

            PrinterModelAdapter stateAdapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(stateAdapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {

                        // Position 0 starts the HN320 task. Positions 1 to 4 share one Bluetooth
                        // flow and differ only in the analytics label. Any other position does
                        // nothing.
                        switch (position) {


                            case 0:

                                try {

                                    // posGlobal is stored before the dialog is dismissed, so the
                                    // tapped row is kept even if the dismiss throws.
                                    posGlobal = position;
                                    getDialog(MiniStatementFragment.this).dismiss();

                                } catch (Exception e) {
                                    Crashlytics.logException(e);

                                }

                                //HOIN
                                try {

                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // On this path the progress dialog is built but not shown
                                    // here, so whether it appears is left to the HN320 task.
                                    progress = new ProgressDialog(mContext);
                                    progress.setMessage(getString(R.string.connection_blue));
                                    progress.setCanceledOnTouchOutside(false);

                                    try {

                                        hn320 = new HN320();
                                        hn320.execute();

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                                break;


                            case 1:
                            case 2:
                            case 3:
                            case 4:

                                try {

                                    posGlobal = position;
                                    getDialog(MiniStatementFragment.this).dismiss();

                                } catch (Exception e) {
                                    Crashlytics.logException(e);

                                }

                                try {

                                    try {
                                        if (position == 1) {
                                            try {
                                                MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                            } catch (Exception e) {

                                                try {

                                                    Crashlytics.logException(e);
                                                } catch (Exception e2) {
                                                    Crashlytics.logException(e2);
                                                }
                                            }
                                        } else if (position == 2) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                        } else if (position == 3) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                        } else if (position == 4) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                        }
                                    } catch (Exception e) {
                                    }


                                    progress = new ProgressDialog(mContext);
                                    progress.setMessage(getString(R.string.connection_blue));
                                    progress.setCanceledOnTouchOutside(false);
                                    // The dialog is shown before the printer dialog is dismissed
                                    // and before the timeout is posted. That way the 50 second
                                    // timer always has a visible dialog to check.
                                    progress.show();

                                    try {

                                        if (dialogprinter != null && dialogprinter.isShowing()) {
                                            dialogprinter.dismiss();
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // Fires only if the dialog is still showing when the delay
                                    // ends. Every successful or redirected path dismisses it
                                    // earlier, so the connection error is reported only when
                                    // nothing else closed it.
                                    Runnable progressRunnable = new Runnable() {

                                        @Override
                                        public void run() {

                                            if (progress.isShowing()) {
                                                if (progress != null) {
                                                    progress.cancel();
                                                    runPrinterConnectionError(MiniStatementFragment.this);
                                                }
                                            }

                                        }
                                    };

                                    // give up on the connection attempt after 50 seconds
                                    Handler pdCanceller = new Handler();
                                    // 50000 ms is 50 seconds. The callback is not removed
                                    // anywhere, so it always runs once, even after a success, and
                                    // then does nothing if the dialog is gone.
                                    pdCanceller.postDelayed(progressRunnable, 50000);


                                    final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                    // An empty string means no printer has been remembered yet. In
                                    // that case the flow goes straight to the device picker.
                                    Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("Last connected printer1", "");

                                    // When Bluetooth is off, enabling it is requested with code
                                    // 22222 and the progress dialog is closed. No connection is
                                    // tried on this tap, so the user must tap again after
                                    // Bluetooth turns on.
                                    if (!mBluetoothAdapter.isEnabled()) {
                                        if (!mService.isBTopen()) {
                                            Intent requestBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(requestBluetooth, 22222);
                                        }

                                        progress.dismiss();


                                    } else {
                                        if (Device_mac != null && Device_mac != "") {
                                            if (mBluetoothAdapter.isEnabled()) {
                                                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                                                // If no devices are bonded, even a remembered
                                                // address cannot be matched, so the picker is opened
                                                // with code 11111.
                                                if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
                                                    for (BluetoothDevice mydevice : pairedDevices) {
                                                        address = mydevice.getAddress();

                                                        BluetoothClass deviceClass = mydevice.getBluetoothClass();

                                                        if (Device_mac.equalsIgnoreCase(address)) {

                                                            // The connected flag is set as soon as the address
                                                            // matches, before the printer type is known. Even
                                                            // the "select a valid printer" branch therefore
                                                            // leaves the flag true, and the picker below is
                                                            // skipped.
                                                            setBluetoothConnected(MiniStatementFragment.this, true);

                                                            try {
                                                                // This takes the first nine characters, which is the
                                                                // first three octets plus the trailing colon. For
                                                                // example, "00:04:3E:12:34:56" gives "00:04:3E:". An
                                                                // address shorter than nine characters throws, and
                                                                // the exception is caught below.
                                                                String stringnew = address.substring(0, 9);
                                                                String stringmate = "00:04:3E:";

                                                                if (stringnew.equalsIgnoreCase(stringmate)) {
                                                                    // iOption is set before connect so that code reading
                                                                    // it during the connection already sees the
                                                                    // chat-service path.
                                                                    iOption = 1;
                                                                    getChatService(MiniStatementFragment.this).connect(mydevice);
                                                                } else if (stringnew.equalsIgnoreCase("DC:0D:30:")
                                                                        || stringnew.equalsIgnoreCase("00:1B:10:") || deviceClass.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address).toString().contains("BTprinter")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                                                                    try {
                                                                        // This requires mContext to be a NewAepsActivity.
                                                                        // With any other host the cast throws, the exception
                                                                        // is logged, and no connection is started.
                                                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                                                        mHoinPrinter.switchType(false);
                                                                        mHoinPrinter.connect(address);

                                                                    } catch (Exception e) {
                                                                        Crashlytics.logException(e);
                                                                    }
                                                                } else {


                                                                    // An unrecognised device has its saved address
                                                                    // cleared. The next tap then finds an empty value
                                                                    // and opens the picker instead of matching the same
                                                                    // device again.
                                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                                                            .putString("Last connected printer1", "").apply();

                                                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                                                    try {
                                                                        if (progress != null && progress.isShowing()) {
                                                                            progress.dismiss();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Crashlytics.logException(e);
                                                                    }


                                                                }

                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }

                                                            // Only the first bonded device whose address matches
                                                            // is used.
                                                            break;
                                                        }
                                                    }

                                                    // This is reached when the loop found no bonded
                                                    // device matching the saved address. The user then
                                                    // picks a device, with result code 11111.
                                                    if (!isBluetoothConnected(MiniStatementFragment.this)) {
                                                        Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                        startActivityForResult(serverIntent, 11111);

                                                        try {
                                                            if (progress != null && progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                    }

                                                } else {
                                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, 11111);

                                                    try {
                                                        if (progress != null && progress.isShowing()) {
                                                            progress.dismiss();
                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            }


                                        } else {
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);

                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                                break;


                        }

                    } catch (final Exception e) {

                        Crashlytics.logException(e);

                    }


                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The analytics event is logged on every visibility change, both shown and hidden. The handler
     * exists only while the fragment is visible and is dropped when it is hidden. Because mContext
     * is used, it must already be set when this is first called.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            MudraApplication.setGoogleEvent("Mini_S-Mini stat AEPS", "selected", "Mini stat AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (isVisibleToUser) {
            try {
                mHandlernew1 = new MHandler(mContext);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {

            try {
                mHandlernew1 = null;


            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }
    }


}
