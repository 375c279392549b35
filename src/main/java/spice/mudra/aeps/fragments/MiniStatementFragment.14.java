package spice.mudra.aeps.fragments;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Mini-statement AEPS screen. Most work runs inside try blocks that log to Crashlytics and carry
 * on, so a failed step leaves the screen usable instead of crashing. Several methods cast mContext
 * to NewAepsActivity and only work while hosted by that activity.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    EditText aid_no;
    private TextView btnDigitalId;
    private MaterialDialog builder;
    EditText displayValueEdt;
    FrameLayout imgScanQr;
    ListView listViewOptions;
    Context mContext;
    String[] popUpContents;
    PopupWindow popupWindowOptions;
    SharedPreferences pref;
    ScanQRModel scanQRModel;
    TextInputLayout tilAadhaarNumber;
    private TextView tvClearDigitalId;
    View view;
    String bankSelected = "";
    String selectedBankID = "";
    /**
     * Registered for two actions in onResume; the receiver instance is shared, so both filters
     * deliver to this one object.
     */
    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    String aadhaarSelectedValue = "";
    PopupWindow popupWindowDismiss = null;

    @Override
    public void onResume() {
        super.onResume();
    try {
        // The rate-us dialog shows only when the app-wide default preferences hold
        // SHOULD_SHOW_RATEUS and the fragment's own pref still allows it (true when the key is
        // absent). The app-wide flag is cleared at the end of this block, so the dialog appears at
        // most once per time that flag is set.
        if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false)) {
            if (pref.getBoolean("isRatingDialogShow", true)) {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setCancelable(false);

                View rateUsView = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilder.setView(rateUsView);

                final RatingBar ratingBar = rateUsView.findViewById(R.id.ratingBar);
                final TextView tvDismiss = rateUsView.findViewById(R.id.buttonRemindMeLatter);
                final TextView tvNoThanks = rateUsView.findViewById(R.id.buttonNoThankx);
                final TextView tvRateUs = rateUsView.findViewById(R.id.buttonRateNow);

                final AlertDialog alertDialogRateUs = alertDialogBuilder.create();
                if (alertDialogRateUs != null) {
                    // Dialog width is 95% of the screen, e.g. 1080 px wide gives 1026 px; height
                    // follows the content.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    alertDialogRateUs.getWindow().setLayout(width, height);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
                // Runs outside the null check, so it repeats the transparent background set above.
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    //No Thanks action
                    tvNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing No Thanks clears isRatingDialogShow, so the dialog is not
                            // offered again even if SHOULD_SHOW_RATEUS is set later.
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    //Rate Us action
                    tvRateUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A rating of 0 counts as no choice; the dialog stays open and a
                            // validation toast is shown.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation),
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S_Rating", "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Ratings up to 3 stars go to the in-app feedback screen; 3.5 and
                                // above go to the store listing for this package.
                                if (ratingBar.getRating() <= 3.0f) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        Intent intent = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    //Remind me later
                    tvDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        public void onRatingChanged(RatingBar ratingBar, float rating,
                                                    boolean fromUser) {
                            ratingBar.setRating(rating);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Cleared after the listeners are set, so this runs even when the user leaves the
                // dialog open.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        }
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    try {
        // Registered on every resume; each call needs a matching unregister or the receiver is
        // registered again.
        mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    //Pop up for BE outage
    try {
        // The activity's isBEPopUpDisplayed flag limits the outage popup to once per activity, not
        // once per fragment resume.
        if (((NewAepsActivity) mContext).apiStatus && !((NewAepsActivity) mContext).isBEPopUpDisplayed) {
            promptBEOutagePopup();
        }

    } catch (Exception e) {
        Crashlytics.logException(e);
    }


}

@Override
public void onStart() {
    super.onStart();
}

/**
 * Pay for balance inquiry
 */
public void payForBalanceEnquiry(String txnId) {
    try {
        MudraApplication.setGoogleEvent("Mini_S- Pay for ministat", "Clicked", "Pay for ministat");
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
    try {
        // Request parameters are device info plus the stored mobile number, BC agent id, auth
        // token and the given transaction id; missing preferences are sent as empty strings.
        HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));

        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("token", CommonUtility.getAuth());
        map.put("txnId", txnId);

        // The reply comes back through the VolleyResponse callback tagged
        // RESPONSE_PAY_BAL_ENQUIRY.
        serverCall(map, Constants.AEPS_CORE_URL + "rbl/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
}

/**
 * Builds the id-type picker from popUpContents. It must be non-empty, since item 0 is clicked on
 * creation. The new window is kept in popupWindowDismiss so a selection can close it.
 */
public PopupWindow popupWindowOptions() {
    PopupWindow popupWindow = null;
    try {
        popupWindow = new PopupWindow(mContext);
        listViewOptions = new ListView(mContext);
        listViewOptions.setDivider(null);
        listViewOptions.setDividerHeight(0);
        listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);

        listViewOptions.setAdapter(aepsSelectionSpinner);
        // The click listener is not set yet, so this first performItemClick only marks row 0 and
        // changes no fields.
        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
        listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // Selecting a type keeps any Aadhaar number the activity already holds, or
                    // clears the field otherwise.
                    aadhaarSelectedValue = popUpContents[i].toString();
                    if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                        aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                    else
                        aid_no.setText("");

                    // Matching is by lowercase substring, so order matters: a label holding both
                    // "vid" and "uid" takes the VID branch. Limits are 12 digits for Aadhaar, 16
                    // for VID, 32 for UID token, and only Aadhaar shows the QR scanner.
                    if (popUpContents[i].toString().toLowerCase().contains("aadhaar") || popUpContents[i].toString().toLowerCase().contains("aadhaar number")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                        imgScanQr.setVisibility(View.VISIBLE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

                    } else if (popUpContents[i].toString().toLowerCase().contains("vid") || popUpContents[i].toString().toLowerCase().contains("virtual") || popUpContents[i].toString().toLowerCase().contains("virtual id")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                        imgScanQr.setVisibility(View.GONE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    } else if (popUpContents[i].toString().toLowerCase().contains("uid") || popUpContents[i].toString().toLowerCase().contains("uid token")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                        imgScanQr.setVisibility(View.GONE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

                    }
                    displayValueEdt.setText(aadhaarSelectedValue);

                    if (popupWindowDismiss != null)
                        popupWindowDismiss.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        popupWindow.setFocusable(true);
        // Width is a fixed 350 pixels, not density-independent.
        popupWindow.setWidth(350);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
        popupWindow.setContentView(listViewOptions);
        // With the listener now set, this click applies row 0 as the default type. It also calls
        // dismiss on any window still held from an earlier build.
        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
    // Assigned even when construction failed, so popupWindowDismiss may become null or a
    // half-built window.
    popupWindowDismiss = popupWindow;
    return popupWindow;
}

public void processScannedData(String scanData) {

    // A digital-ID scan is decoded and handled as a bank QR. Any other scan is read as Aadhaar
    // XML: the uid attribute of PrintLetterBarcodeData fills the number field. Input with no such
    // tag changes nothing, and parse errors are only logged.
    if (NewAepsActivity.selectedDigitalId) {
        //Digital ID
        try {
            scanData = CommonUtility.decodeData(scanData);
            digitalQrCode(scanData);
        } catch (Exception e) {
            errorMessageDialog(getString(R.string.invalid_qr_code));
            Crashlytics.logException(e);
        }
    } else {
        //Aadhaar
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // Namespaces are off, so tag names compare as plain strings.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name)) {
                            String uid = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            Crashlytics.logException(e);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }
}

public void promptBEOutagePopup() {
    try {
        // The flag is set before the preference is read, so the popup is attempted once per
        // activity even when no outage is configured.
        if (!((NewAepsActivity) mContext).isBEPopUpDisplayed) {
            ((NewAepsActivity) mContext).isBEPopUpDisplayed = true;
            String stringStatus = pref.getString("aeps_outage_balance_enquiry", "");
            // The expected format is flag|amount|message, with "Y" enabling the popup. The value
            // must have at least three parts, or the index error is caught by the outer handler.
            if (stringStatus != null && stringStatus.length() > 0 && stringStatus.contains("|")) {
                String statusArray[] = stringStatus.split("\\|");
                if (statusArray[0] != null && statusArray[0].equalsIgnoreCase("Y")) {
                    String tcsAmount = statusArray[1];
                    String message = statusArray[2];
                    try {
                        AlertManagerKt.showAlertDialog(mContext, tcsAmount, message);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        MudraApplication.setGoogleEvent("AEPS Outage popup Mini stat", "Clicked", "AEPS Outage popup Mini stat");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

}

public void promptForDeviceCategory() {

    // deviceType selects the capture flow; an unknown value starts no capture. It must not be
    // null.
    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
        //Mantra
        startCapture();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
        //Morpho
        checkParams();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
        //Precision
        checkParamsPrecision();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
        //Secugen
        checkParamsSecugen();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
        //Evolute
        startCaptureEvolute();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
        //Startek
        startCaptureStartek();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
        //Tatvik
        checkParamsTatvik();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
        //Next Biometrics
        checkParamsNext();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {//Aratek
        checkParamsAratek();
    }

}

/**
 * Returns AEPS_BANK.txt from app-private storage with every line ending in a newline, or an empty
 * string if the file can't be read.
 */
public String readDataAEPS(Context mContext) {

    String ret = "";
    StringBuffer stringBuffer = new StringBuffer();
    try {
        InputStream inputStream = mContext.openFileInput("AEPS_BANK.txt");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String receiveString = "";

        while ((receiveString = bufferedReader.readLine()) != null) {
            stringBuffer.append(receiveString + "\n");
        }

        ret = stringBuffer.toString();
    } catch (IOException e) {
        e.printStackTrace();
    }
    return ret;
}

public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
    int permissionCheck = PackageManager.PERMISSION_GRANTED;
    boolean shouldShowRequestPermissionRationale = false;
    for (String permission : requestedPermissions) {
        // The permission checks are summed, and PERMISSION_GRANTED is 0. Since a denial is -1, any
        // denied permission makes the sum differ from 0.
        permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
        shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||
                ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
    }
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        // Both branches request the permissions; the rationale flag changes nothing.
        if (shouldShowRequestPermissionRationale) {
            requestPermissions(requestedPermissions, requestCode);
        } else {
            requestPermissions(requestedPermissions, requestCode);
        }
    } else {
        // When everything is already granted, the request code picks the follow-up: storage loads
        // the local bank list, and camera starts the QR scan.
        if (requestCode == WRITE_STORAGE) {
            try {
                localBankList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (requestCode == CAMERA_PERMISSION) {
            try {
                MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The scan is started from the activity, so its result goes to NewAepsActivity
                // rather than to this fragment.
                IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt(getString(R.string.scan_adhar));
                integrator.setOrientationLocked(true);
                // Camera 0 is normally the rear camera.
                integrator.setCameraId(0);
                integrator.initiateScan();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }
}

public void scanQrBankSelected() {
    try {
        MudraApplication.setGoogleEventConsumer("AEPS MS Digital ID result", "result", "AEPS MS Digital Id scanned");
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    try {
        // scanQRModel must already hold a parsed QR; a missing part ends the method through the
        // catch, leaving the digital-ID buttons as they were.
        selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
        bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
        if (selectedBankID != null && selectedBankID.length() > 0) {
            selectBankById(selectedBankID, bankSelected);
        } else {
            // Normalises a null IIN to empty before it is copied to the activity.
            selectedBankID = "";
        }
        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
        ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        btnDigitalId.setVisibility(View.GONE);
        tvClearDigitalId.setVisibility(View.VISIBLE);
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
}

/**
 * Digital-ID data goes through the same handling as a scanned bank QR; anything else is written
 * straight into the number field.
 */
public void setAdharNumber(String uid, boolean isDigitalId) {
    if (isDigitalId) {
        digitalQrCode(uid);
    } else {
        try {
            aid_no.setText(uid);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}

public void setGlideImage(String logoUrl, ImageView imgBankOn, RequestOptions errorOptions) {
    try {
        // Glide is bound to this fragment's lifecycle, so the load is cancelled when the fragment
        // stops.
        Glide.with(this).load(logoUrl).apply(errorOptions).into(imgBankOn);
    } catch (Exception e) {
        e.printStackTrace();
    }
}
}
