package spice.mudra.aeps.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;
import java.util.List;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Mini-statement input screen: picks the customer ID mode, the bank and the mobile number, then
 * starts biometric capture. Each click branch is wrapped so that a failure is logged to
 * Crashlytics rather than thrown.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    LinearLayout selectedLayout, popularBankLayout;
    String bankImage = "";

    PidDataMorpho pidDataMorpho = null;

    String selectedBankID = "";

    private PidData pidData = null;
    int CAMERA_PERMISSION = 30;

    List<BankList> categoriesBankListPopular;
    int currentbankSelected = 0;
    private String digitalId = "";


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            mContext = context;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    EditText displayValueEdt, aid_no, mobileNo;
    FrameLayout imgScanQr;
    PopupWindow popupWindowOptions;
    RelativeLayout change_rel;
    String aadhaarSelectedValue = "";

    private TextView btnDigitalId, tvClearDigitalId;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.displayValueEdt) {
            try {
                CommonUtility.hideKeyboard(this.getActivity());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The -5 x-offset lines the ID-type dropdown up with the field's left edge.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.tvClearDigitalId) {
            //digitalId cleared
            try {
                MudraApplication.setGoogleEventConsumer("AEPS MS Digital Id Cleared ", "clicked", "AEPS MS Digital Id Cleared");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Clearing the Digital ID unlocks the ID and mobile fields and puts back the click
            // listeners on the bank, scan and ID-type controls.
            digitalId = "";
            tvClearDigitalId.setVisibility(View.GONE);
            btnDigitalId.setVisibility(View.VISIBLE);
            aid_no.setEnabled(true);
            aid_no.setClickable(true);
            mobileNo.setEnabled(true);
            mobileNo.setClickable(true);
            change_rel.setOnClickListener(this);
            imgScanQr.setOnClickListener(this);
            displayValueEdt.setOnClickListener(this);
            // performClick() runs the change_rel branch, which resets the selected bank and bank
            // IIN/name, so no bank is left chosen after a Digital ID is cleared.
            change_rel.performClick();
            aid_no.setText("");
            mobileNo.setText("");
        } else if (v.getId() == R.id.tvDigitalTd) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                String counter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");
                // The intro page is shown for each click until the clicked counter reaches the
                // configured counter; after that a click goes straight to the scanner. Both
                // counters are stored as strings, and a non-numeric value throws
                // NumberFormatException, which this branch does not catch.
                if (Integer.parseInt(counterClicked) < Integer.parseInt(counter)) {
                    // The incremented counter is written synchronously with commit(), before the
                    // web view opens, so a quick second tap reads the new value.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                            putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(counterClicked) + 1)).commit();
                    Intent oproofIntent = new Intent(mContext, WebViewActivity.class);
                    oproofIntent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    oproofIntent.putExtra("title", "");
                    oproofIntent.putExtra("hideWebToolbar", true);
                    oproofIntent.putExtra("serviceSelected", "ministatment");
                    // Request code 187 is handled by the result callback, which tells the intro
                    // return apart from bank selection (101).
                    startActivityForResult(oproofIntent, 187);
                } else {
                    // The static flag tells the host activity's scan result handler to read the
                    // code as a Digital ID; the Aadhaar QR buttons set it back to false.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan is started from the activity rather than the fragment, so its
                        // result is delivered to the activity's onActivityResult.
                        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        intentIntegrator.setPrompt("Scan Customer's Digital ID");
                        intentIntegrator.setCaptureActivity(ScanQrCodeActivity.class);
                        intentIntegrator.setOrientationLocked(true);
                        intentIntegrator.setCameraId(0);
                        intentIntegrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                NewAepsActivity.selectedDigitalId = true;
                try {
                    MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt("Scan Customer's Digital ID");
                    intentIntegrator.setCaptureActivity(ScanQrCodeActivity.class);
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Earlier capture results are cleared first, so a failed validation below never
                // leaves stale biometric data ready for use.
                pidData = null;
                pidDataMorpho = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                } else if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {

                    // In Aadhaar mode the Verhoeff checksum is tested before any emptiness or
                    // length check, so an empty or short number gets the "valid Aadhaar" toast
                    // rather than the "enter number" toast.
                    if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                        } else if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                        } else {
                            // When the "aeps_location_mandatory" preference is "Y", the host
                            // activity fetches the location and capture is not started from here;
                            // any other value, or an absent one (default "N"), goes straight to
                            // the device prompt.
                            String isLocationMandatory = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                ((NewAepsActivity) mContext).fetchLocation();
                            } else {
                                promptForDeviceCategory();
                            }

                        }
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                    }
                } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                } else if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                } else if (mobileNo.getText().length() < 10) {
                    Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                } else if (aid_no.getText().length() > 16) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                } else if (aid_no.getText().length() < 16) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                } else if (selectedBankID.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                } else {
                    String isLocationMandatory = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                    if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                        ((NewAepsActivity) mContext).fetchLocation();
                    } else {
                        promptForDeviceCategory();
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.gotoHistory) {
            try {
                startActivity(new Intent(mContext, AEPSActivity.class));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.txtSelectBank) {
            try {
                // The bank selection is reset before the list opens, so cancelling the list leaves
                // no bank chosen; the result comes back under request code 101.
                bankPosition = -1;
                selectedBankID = "";
                Intent hotelIntent = new Intent(mContext, BankListActivity.class);
                hotelIntent.putExtra("SERVICE_TYPE", "MS");
                startActivityForResult(hotelIntent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutOne) {
            try {

                // Popular bank slots 0 to 4 map to list indexes. When the outage flag is "Y", the
                // list entry must exist at that index; a shorter list throws
                // IndexOutOfBoundsException, which is logged.
                currentbankSelected = 0;
                // A preference value of "Y" makes the app check the bank's outage status before
                // selecting it; any other value selects the bank at once by position.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(0).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutTwo) {
            // This slot has no try/catch, unlike the others, so a list shorter than two entries or
            // an outage check failure propagates out of onClick.
            currentbankSelected = 1;
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                if (categoriesBankListPopular != null) {
                    BankOutageService(categoriesBankListPopular.get(1).getBankID());
                }
            } else {
                BankSelectionForService(currentbankSelected);
            }

        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                currentbankSelected = 2;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(2).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFour) {
            try {
                currentbankSelected = 3;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(3).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFive) {
            try {
                currentbankSelected = 4;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(4).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.change_rel) {
            try {
                // Every bank selection field, both here and on the host activity, is reset so that
                // validation fails with "select bank" until a new bank is picked.
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";
                ((NewAepsActivity) mContext).selectedBankIIN = "";
                ((NewAepsActivity) mContext).selectedBankName = "";

                // The selected-bank panel slides out and the popular-banks panel slides in; the
                // GONE/VISIBLE swap happens straight after each animation starts.
                Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(animation1);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(animation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            try {
                // Turning the Digital ID flag off makes the next scan result be read as an Aadhaar
                // QR.
                NewAepsActivity.selectedDigitalId = false;
                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                    try {
                        MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                        intentIntegrator.setOrientationLocked(true);
                        intentIntegrator.setCameraId(0);
                        intentIntegrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Without camera permission only the request is made; the scan is not retried
                    // here, and the user has to tap again after granting it.
                    requestAppPermissions(new
                            String[]{Manifest.permission.CAMERA}, R.string.app_name
                            , CAMERA_PERMISSION);
                }
            } catch (Exception e) {
            }


        } else if (v.getId() == R.id.ivScanAddhaar) {
            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    // Unlike the imgScanQr branch, this one leaves
                    // NewAepsActivity.selectedDigitalId unchanged, so a scan started here keeps
                    // whatever mode was last set.
                    MudraApplication.setGoogleEvent("Mini_SScan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                requestAppPermissions(new
                        String[]{Manifest.permission.CAMERA}, R.string.app_name
                        , CAMERA_PERMISSION);
            }
        }
    }

    int bankPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The instance is retained across configuration changes, so fields such as
            // selectedBankID and the capture data survive a rotation.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
