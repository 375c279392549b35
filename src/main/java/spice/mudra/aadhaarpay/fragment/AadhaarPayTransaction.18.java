package spice.mudra.aadhaarpay.fragment;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;
import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * A simple [Fragment] subclass.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {
    Context mContext;
    ProgressDialog progress;
    private TextView tvDeviceName;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    int[] flags;


    /**
     * Starts an iris capture through the Mantra L1 iris RD service. If that package is missing,
     * the base activity's check runs instead of the capture. Any exception from building or
     * sending the intent is swallowed.
     */
    public void startCaptureMantraIrisL1() {
        if (!(CommonUtility.appInstalledOrNot(mContext, "com.mantra.mis100v2.rdservice"))) {
            AadhaarPayBaseActivity.checkmantraIrisRDServices("com.mantra.mis100v2.rdservice");
        }   else {
            try {
                String strPidOptions = getPIDOptionsMantraIrisL1();
                // A null PID options string means no capture is started and nothing is reported.
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    // The iris capture action differs from the fingerprint action used by the
                    // Startek methods. The package set on the intent pins which RD service
                    // answers.
                    intent.setAction("in.gov.uidai.rdservice.iris.CAPTURE");

                    intent.setPackage("com.mantra.mis100v2.rdservice");
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    // Request code 1001 is shared with the Startek captures, so the result handler
                    // cannot tell which device produced a result from the code alone.
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


   /**
    * Fingerprint capture through the Startek RD service package. It has the same install check and
    * the same null-options skip as the iris capture.
    */
   public void startCaptureStartek() {
        if (!(CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk"))) {
            AadhaarPayBaseActivity.checkStartekRDServices("com.acpl.registersdk");
        }   else {
            try {
                String strPidOptions = getPIDOptionStartek();
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    /**
     * Same flow as startCaptureStartek, but it targets the L1 package from Constants. It reuses
     * the same PID options builder, so both Startek variants send identical options.
     */
    public void startCaptureStartekL1() {
        if (!(CommonUtility.appInstalledOrNot(mContext, Constants.STARTEK_L1_APP_PACKAGAE))) {
            AadhaarPayBaseActivity.checkStartekRDServices(Constants.STARTEK_L1_APP_PACKAGAE);
        }   else {
            try {
                String strPidOptions = getPIDOptionStartek();
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage(Constants.STARTEK_L1_APP_PACKAGAE);
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    /**
     * Maps a spinner key, compared case-insensitively, to a device. The method sets the static
     * deviceType shared through AadhaarPayBaseActivity, updates the icon, persists the choice
     * under "aadhaar_biometric_device", and logs analytics. It does nothing if mContext is null. A
     * null key throws.
     */
    public void updateSelectedDevice(String key){
        if(mContext != null) {

            // "NEW DEVICE" opens the device list screen and leaves deviceType and preferences
            // untouched.
            if (key.equalsIgnoreCase("NEW DEVICE")) {
                try {
                    MudraApplication.setGoogleEvent("Add New device", "Clicked", "Add New device");
                    TordaZa.logEvent("AadhaarPayTransaction Add New device Called");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MyDeviceListActivity.class);
                    startActivity(intent);
                }
            } else {
                // The branches are independent ifs rather than else-ifs, but each key string can
                // match at most one of the literal checks, assuming the Constants values are
                // distinct from the literals.
                if (key.equalsIgnoreCase("MANTRA")) {
                    try {
                        // Icon failures are caught per branch so a missing spinner_image still
                        // lets deviceType and the preference be saved.
                        spinner_image.setImageResource(R.drawable.mantra);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AadhaarPayBaseActivity.deviceType = "MANTRA";
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "MANTRA").apply();
                }
                if (key.equalsIgnoreCase(Constants.MANTRA_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MANTRA_L1;
                        spinner_image.setImageResource(R.drawable.mantra_select_m1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MANTRA_L1).apply();
                    try {
                        MudraApplication.setGoogleEvent("MANTRA L1 Device from dropdown", "Selected", "MANTRA L1 Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                if (key.equalsIgnoreCase("MORPHO")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "MORPHO";
                        spinner_image.setImageResource(R.drawable.morpho);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "MORPHO").apply();
                }
                if (key.equalsIgnoreCase("PRECISION")) {
                    AadhaarPayBaseActivity.deviceType = "PRECISION";
                    try {
                        spinner_image.setImageResource(R.drawable.precision_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "PRECISION").apply();
                }

                if (key.equalsIgnoreCase("SECUGEN")) {
                    AadhaarPayBaseActivity.deviceType = "SECUGEN";
                    try {
                        spinner_image.setImageResource(R.drawable.secugen_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "SECUGEN").apply();

                }
                if (key.equalsIgnoreCase("EVOLUTE")) {
                    AadhaarPayBaseActivity.deviceType = "EVOLUTE";
                    try {
                        spinner_image.setImageResource(R.drawable.evolute);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "EVOLUTE").apply();
                }
                if (key.equalsIgnoreCase("STARTEK")) {
                    AadhaarPayBaseActivity.deviceType = "STARTEK";
                    try {
                        spinner_image.setImageResource(R.drawable.startek_round);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "STARTEK").apply();
                }
                if (key.equalsIgnoreCase(Constants.STARTEK_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.STARTEK_L1;
                        // The L1 variant reuses the standard Startek icon.
                        spinner_image.setImageResource(R.drawable.startek_round);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.STARTEK_L1).apply();
                    try {
                        MudraApplication.setGoogleEvent("STARTEK L1 Device from dropdown", "Selected", "STARTEK L1 Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                if (key.equalsIgnoreCase("TATVIK")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "TATVIK";
                        spinner_image.setImageResource(R.drawable.tatvik_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "TATVIK").apply();
                }
                // Three spellings map to the single stored value "NEXTBIOMETRICS". The display
                // check below compares against EnumBioDevices.NEXTBIOMETRICS.nm().
                if (key.equalsIgnoreCase("NEXTBIOMETRICS")|| key.equalsIgnoreCase("NEXT") || key.equalsIgnoreCase("NEXT BIOMETRIC")){
                    try {
                        AadhaarPayBaseActivity.deviceType = "NEXTBIOMETRICS";
                        spinner_image.setImageResource(R.drawable.next_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "NEXTBIOMETRICS").apply();
                    try {
                        MudraApplication.setGoogleEvent("Next Device from dropdown", "Selected", "Next Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            try {
                                Crashlytics.logException(e1);
                            } catch (Exception e2) {
                                Crashlytics.logException(e2);
                            }
                        }
                    }
                }
                if (key.equalsIgnoreCase("ARATEK")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "ARATEK";
                        spinner_image.setImageResource(R.drawable.aratek_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "ARATEK").apply();
                    try {
                        MudraApplication.setGoogleEvent("ARATEK Device from dropdown", "Selected", "ARATEK Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }


                if (key.equalsIgnoreCase(Constants.MORPHO_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MORPHO_L1;
                        // MORPHO_L1 reuses the standard Morpho icon. Only the stored device type
                        // tells the two apart.
                        spinner_image.setImageResource(R.drawable.morpho);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MORPHO_L1).apply();
                }

                if (key.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MANTRA_L1_IRIS;
                        spinner_image.setImageResource(R.drawable.ic_iris_mantra);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MANTRA_L1_IRIS).apply();
                }

                if (key.equalsIgnoreCase(Constants.PRECISION_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.PRECISION_L1;
                        spinner_image.setImageResource(R.drawable.precision_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.PRECISION_L1).apply();
                }



                // Runs after every key check, so whatever deviceType holds is written to
                // preferences again, including the value from an earlier selection when the key
                // matched none of the branches above.
                try {
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", AadhaarPayBaseActivity.deviceType).apply();
                    // Iris and Next Biometrics get a fixed display label. Every other device shows
                    // its raw deviceType string.
                    if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                        tvDeviceName.setText("Mantra IRIS");
                    } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(EnumBioDevices.NEXTBIOMETRICS.nm())) {
                        tvDeviceName.setText("Next Biometrics".toUpperCase());
                    } else {
                        tvDeviceName.setText(AadhaarPayBaseActivity.deviceType);

                        // Only plain MANTRA and MORPHO trigger the RD service update check. Their
                        // L1 variants and other vendors skip it.
                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA") || AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {

                            checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }



                // The device details call runs only when the aggregator flag is exactly "Y",
                // ignoring case. A missing preference defaults to an empty string, so the call is
                // skipped.
                String isAggr = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IS_CHECK_AGGR, "");
                if (isAggr.equalsIgnoreCase("Y")) {
                    callDeviceDetailsAPI();
                }


                try {
                    MudraApplication.setGoogleEvent("AadhaarPay Device Selected " + AadhaarPayBaseActivity.deviceType, "Selected", "AadhaarPay Device Selected");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

    }

    private void rblLoginPopup() {
    }

    private void testclick() {
    }

    ImageView spinner_image;
    /**
     * Spinner adapter pairing icon resource ids with display names by index. Both arrays must be
     * at least flags.length long, since getCount uses flags.length.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        int flags[];
        String[] countryNames;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, int[] flags, String[] countryNames) {
            this.context = applicationContext;
            this.flags = flags;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // A null flags array throws here.
            return flags.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, so callers must map positions to keys
            // themselves.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            try {


                // A new row is inflated on every call and convertView is never reused. Any
                // exception returns null to the spinner.
                convertView = inflter.inflate(R.layout.spinner_item_aadhaar_pay, null);
                ImageView icon = convertView.findViewById(R.id.imageView);
                TextView names = convertView.findViewById(R.id.textView);

                View divider = (View) convertView.findViewById(R.id.divider);
                TextView selectDevice = convertView.findViewById(R.id.selectDevice);
                ImageView spinnerArrow = convertView.findViewById(R.id.spinnerArrow);
                spinnerArrow.setVisibility(View.GONE);
                icon.setImageResource(flags[position]);
                names.setText(countryNames[position]);


                    // Dropdown rows always hide the "select device" label and the arrow.
                    selectDevice.setVisibility(View.GONE);

                return convertView;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                return null;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            try {


                view = inflter.inflate(R.layout.spinner_item_aadhaar_pay, null);
                ImageView icon = view.findViewById(R.id.imageView);
                TextView names = view.findViewById(R.id.textView);
                View divider = (View) view.findViewById(R.id.divider);
                TextView selectDevice = view.findViewById(R.id.selectDevice);
                ImageView spinnerArrow = view.findViewById(R.id.spinnerArrow);
                spinnerArrow.setVisibility(View.GONE);

                icon.setImageResource(flags[i]);
                names.setText(countryNames[i]);

                return view;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                return null;
            }
        }
    }

    /**
     * Handles printer service messages: what 1 is a state change whose arg1 holds the state, and
     * what 6 is a connection failure.
     */
    public class PrinterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 0:
                        case 1:
                        case 2:
                            break;
                        // State 3 is treated as connected. The device is saved under "Last
                        // connected printer1" before printing, and states 0 to 2 are ignored.
                        case 3:
                            try {
                                if (con_dev != null) {
                                    // The value stored is the device's string form, not a
                                    // separately chosen identifier.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }

                                Print();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                    }
                    break;
                // On a connection failure the progress dialog is closed, then the user is offered
                // a retry or a device change.
                case 6:
                    try {
                        try {

                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        AlertManagerKt.showAlertDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), getString(R.string.ok), getString(R.string.change_device), aBoolean -> {
                            // A false result is the change-device choice. It first asks to enable
                            // Bluetooth if it is off (request 22222); otherwise it opens the
                            // printer list (request 11111).
                            if (!aBoolean) {
                                if (!mService.isBTopen()) {
                                    Intent enableIntent = new Intent(
                                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableIntent, 22222);
                                } else {
                                    Intent serverIntent = new Intent(mContext,
                                            DeviceListActivity.class);
                                    startActivityForResult(serverIntent, 11111);
                                }
                            }
                            return null;
                        });
                        // This second dismiss sits outside the null check, so a null progress
                        // throws here. The outer catch logs it after the alert has already been
                        // shown.
                        progress.dismiss();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;
            }
        }
    }
}
