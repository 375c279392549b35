package spice.mudra.aeps.fragments;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.google.zxing.integration.android.IntentIntegrator;
import java.util.ArrayList;
import java.util.Set;
import in.calnoria.R;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.ScanQRModel;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    String bankSelected = "";
    String selectedBankID = "";
    EditText aid_no;
    private TextView btnDigitalId, tvClearDigitalId;
    Context mContext;
    private MHandler mHandlernew1;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    private boolean isScanCameraPermission = false;
    ScanQRModel scanQRModel;

    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;

        boolean shouldShowRequestPermissionRationale = false;

        for (String permission : requestedPermissions) {
            // Each granted permission adds PERMISSION_GRANTED (0) and each denied one adds
            // PERMISSION_DENIED (-1), so the sum stays 0 only when every permission in the array
            // is granted. With two permissions, one denied, the sum is -1 and the request path
            // runs.
            permissionCheck = permissionCheck
                    + ContextCompat.checkSelfPermission(getActivity(), permission);

            // The rationale flag is ORed across all permissions, so it is true if any single
            // permission wants a rationale. Every branch below still calls requestPermissions with
            // the same arguments, so the flag never changes the outcome.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) getActivity()), permission);

        }

        // Reaching the else branch means every permission is already held, so the action tied to
        // the request code runs directly instead of waiting for the permission result callback.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                if (requestCode == WRITE_STORAGE) {
                    this.requestPermissions(requestedPermissions, requestCode);
                } else {
                    this.requestPermissions(requestedPermissions, requestCode);
                }
            } else {
                this.requestPermissions(
                        requestedPermissions,
                        requestCode);
            }
        } else {
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (requestCode == CAMERA_PERMISSION) {

                // isScanCameraPermission selects between scanning an Aadhaar QR code and taking a
                // photo through the camera intent. The same CAMERA_PERMISSION request code serves
                // both.
                if (isScanCameraPermission) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scanner is started from the hosting activity, so mContext must be a
                        // NewAepsActivity. Any other context throws here, and the exception is
                        // only logged.
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    // On N and above the camera and write permissions are checked again before
                    // openCameraIntent runs. If they are missing, this method calls itself with
                    // CAMERA_PERMISSION, which repeats the grant check. Below N,
                    // openCameraIntentLower runs without that check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                openCameraIntent(96);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            openCameraIntentLower(95);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }

        }
    }

    /**
     * Takes the bank IIN and bank name from the scanned QR model and copies them to both the
     * fragment and the hosting activity. Any null along the getter chain is caught and logged, and
     * it skips every update, the visibility changes included.
     */
    public void scanQrBankSelected() {
        try {
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();

            // Only a non-empty IIN selects a bank. A null IIN is stored as "" so the activity
            // never receives null, but bankSelected is copied as it is and may be null.
            if (selectedBankID != null && selectedBankID.length() > 0) {
                selectBankById(selectedBankID, bankSelected);
            } else {
                selectedBankID = "";
            }
            // After a QR-based selection, the digital-ID button is hidden and the clear option is
            // shown, even when no bank was matched.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void sendFileIntent(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Passing true treats the string as QR content and hands it to digitalQrCode. Passing false
     * puts it in the Aadhaar field.
     */
    public void setAdharNumber(String adharnumber, boolean isDigitalID) {

        if (isDigitalID) {
            digitalQrCode(adharnumber);
        } else {
            try {
                aid_no.setText(adharnumber);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void setGlideImage(String imgUrl, ImageView imgBankOn, RequestOptions requestOptions) {
        try {
            Glide.with(this).load(imgUrl).apply(requestOptions).into(imgBankOn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static, so the value is shared by every instance of this fragment. It is set to 1 when a
     * printer whose MAC starts with 00:04:3E: is chosen.
     */
    public static int iOption = 0;

    private ArrayList<PrinterModel> printerList;
    ListView lv_state;
    public MaterialDialog dialogprinter;
    int posGlobal;
    public ProgressDialog progress;
    HN320 hn320;
    String Device_mac = "";

    /**
     * Binds the printer list to the ListView. The row position decides the printer type: 0 goes
     * through the HN320 task, and 1 to 4 go through the Bluetooth pairing flow below. Any other
     * position does nothing.
     */
    public void setStateAdapter() {

        try {
            PrinterModelAdapter printerModelAdapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(printerModelAdapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
                    // Position 0 creates the progress dialog but never shows it here. The HN320
                    // task is responsible for what happens next.
                    if (pos == 0) {
                        try {
                            posGlobal = pos;
                            BalanceEnquiryFragment.getDialog(BalanceEnquiryFragment.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            progress = new ProgressDialog(mContext);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);
                            try {
                                hn320 = new HN320();
                                hn320.execute();
                            } catch (Exception t) {
                                Crashlytics.logException(t);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else if (pos == 1 || pos == 2 || pos == 3 || pos == 4) {
                        try {
                            posGlobal = pos;
                            BalanceEnquiryFragment.getDialog(BalanceEnquiryFragment.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (pos == 1) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                    try {
                                        Crashlytics.logException(ex);
                                    } catch (Exception e2) {
                                        Crashlytics.logException(e2);
                                    }
                                }
                            } else if (pos == 2) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            } else if (pos == 3) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            } else if (pos == 4) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            }

                            // The progress dialog must exist and be showing before the timeout
                            // runnable is posted, because the runnable reads progress.isShowing().
                            progress = new ProgressDialog(mContext);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);
                            progress.show();
                            try {
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Gives up on the printer connection after 50 seconds
                            final Runnable mRunnable = new Runnable() {
                                public void run() {
                                    // isShowing() is called before the null check, so the null
                                    // check cannot guard this call. The timeout only reports a
                                    // connection error if the dialog is still up after 50 seconds.
                                    // Any path that dismisses it earlier cancels the timeout in
                                    // effect.
                                    if (progress.isShowing()) {
                                        if (progress != null) {
                                            progress.cancel();
                                            BalanceEnquiryFragment.invokePrinterConnectionError(BalanceEnquiryFragment.this);
                                        }
                                    }
                                }
                            };

                            Handler mHandler = new Handler();
                            // 50000 ms is 50 seconds. The handler uses the current thread's
                            // Looper, so this must run on the UI thread.
                            mHandler.postDelayed(mRunnable, 50000);

                            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // The key "Last connected printer1" must match the one cleared below
                            // when an unsupported printer is chosen, and whatever
                            // DeviceListActivity saves.
                            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).
                                    getString("Last connected printer1", "");
                            // If Bluetooth is off, ask the user to enable it (request code 22222)
                            // and stop. The user has to tap the printer again after enabling it.
                            if (!mBluetoothAdapter.isEnabled()) {
                                if (!mService.isBTopen()) {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, 22222);
                                }
                                progress.dismiss();
                                return;
                            }


                            // The == "" check compares references, so it only matches the default
                            // literal returned by getString. With no stored printer, the user is
                            // sent to pick one (request code 11111).
                            if (Device_mac == null || Device_mac == "") {
                                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return;
                            }


                            // Bluetooth state is checked again here because it can change while
                            // the earlier steps run.
                            if (!mBluetoothAdapter.isEnabled()) {
                                return;
                            }

                            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                                    .getBondedDevices();
                            if (pairedDevices != null && pairedDevices.size() > 0) {
                                // address is a field, so after the loop it holds the last device
                                // iterated, not necessarily the matched one.
                                for (BluetoothDevice device : pairedDevices) {
                                    address = device.getAddress();
                                    BluetoothClass btClass = device.getBluetoothClass();
                                    if (Device_mac.equalsIgnoreCase(address)) {
                                        setBluetoothConnected(BalanceEnquiryFragment.this, true);
                                        try {
                                            // The first 9 characters, "XX:XX:XX:", are the vendor
                                            // prefix of the MAC address, which picks the printer
                                            // driver below.
                                            String mac = address.substring(0, 9);
                                            if (mac.equalsIgnoreCase("00:04:3E:")) {
                                                iOption = 1;
                                                getChatService(BalanceEnquiryFragment.this).connect(device);
                                            } else if (mac.equals("66:22:05:")
                                                    || mac.equalsIgnoreCase("DC:0D:30:")
                                                    || mac.equalsIgnoreCase("00:1B:10:")
                                                    || btClass.toString().equalsIgnoreCase("4d5e1a")
                                                    || mService.getDevByMac(address).toString().contains("BTprinter")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {//HOIN
                                                // HOIN-compatible printers are matched by MAC
                                                // prefix, Bluetooth class, or device name. The
                                                // getDevByMac calls run only when the earlier
                                                // conditions are false, so mService must be set by
                                                // then.
                                                try {
                                                    mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext),
                                                            1, ((NewAepsActivity) mContext));
                                                    mHoinPrinter.switchType(false);
                                                    mHoinPrinter.connect(address);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                break;
                                            } else {
                                                // An unsupported device clears the saved printer, so
                                                // the next attempt opens the device picker instead
                                                // of retrying the same one.
                                                PreferenceManager
                                                        .getDefaultSharedPreferences(mContext)
                                                        .edit()
                                                        .putString(
                                                                "Last connected printer1",
                                                                "").apply();
                                                Toast.makeText(mContext,
                                                        "Please select a valid printer",
                                                        Toast.LENGTH_LONG).show();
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
                                        break;
                                    }
                                }
                                // Whether a printer connected is read from state set through
                                // setBluetoothConnected. If no paired device matched the saved
                                // MAC, the user is sent to the device picker.
                                if (!isBluetoothConnected(BalanceEnquiryFragment.this)) {
                                    startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } else {
                                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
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
                    }
                }

            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    String address;
    BluetoothService mService = null;
    public HoinPrinter mHoinPrinter = null;

    BluetoothDevice device;

    /**
     * setUserVisibleHint runs on every visibility change, so the analytics event fires on both
     * show and hide. The handler exists only while the fragment is visible and is dropped when it
     * is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Balance enquiry AEPS", "selected", "Balance enquiry AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (isVisibleToUser) {
            try {
                mHandlernew1 = new MHandler(this.mContext);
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
