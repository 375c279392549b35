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
import java.util.List;

import in.calnoria.R;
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
 * Input screen for an AEPS balance enquiry. It validates the customer's ID number, mobile number
 * and bank, then starts either a location fetch or the device-category prompt. It implements
 * VolleyResponse and View.OnClickListener, and a single onClick dispatches every control by view
 * id.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    String bankImage = "";
    PidDataMorpho pidDataMorpho = null;
    List<BankList> categoriesBankListPopular;
    EditText mobileNo, aid_no;
    FrameLayout imgScanQr;
    String selectedBankID = "";
    private PidData pidData = null;
    RelativeLayout change_rel;
    LinearLayout popularBankLayout, selectedLayout;
    int CAMERA_PERMISSION = 30;
    PopupWindow popupWindowOptions;
    EditText displayValueEdt;
    String aadhaarSelectedValue = "";
    Context mContext;
    int bankPosition;
    int currentbankSelected = 0;
    private TextView tvClearDigitalId, btnDigitalId;
    private String digitalId = "";
    private boolean isScanCameraPermission = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Every later step casts this to NewAepsActivity for fetchLocation and the bank
            // fields, so the fragment must be attached to that activity.
            mContext = activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.displayValueEdt) {
            try {
                CommonUtility.hideKeyboard(getActivity());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The popup is shown only if it was already built. If popupWindowOptions is still
                // null, the exception is logged and the tap does nothing.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Earlier biometric capture results are cleared first, so no stale PID block from
                // a previous attempt can reach the next request.
                pidData = null;
                pidDataMorpho = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!CheckInternetConnection.haveNetworkConnection(mContext))
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                else if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    // The Verhoeff checksum runs before the empty and length checks. An empty or
                    // short number therefore fails here and shows the invalid-Aadhaar message, not
                    // the message for a missing number.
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
                            // The stored flag defaults to "N", so location is fetched only when
                            // the flag is exactly "Y", in any letter case. Either way the
                            // device-category prompt is the step that finally follows.
                            String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if(status != null && status.equalsIgnoreCase("Y")){
                                ((NewAepsActivity) mContext).fetchLocation();
                            }else{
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
                    String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                    if(status != null && status.equalsIgnoreCase("Y")){
                        ((NewAepsActivity) mContext).fetchLocation();
                    }else{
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
        }else if (v.getId() == R.id.tvClearDigitalId) {
            try {
                MudraApplication.setGoogleEventConsumer("AEPS BE Digital Id Cleared", "clicked", "AEPS BE Digital Id Cleared");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Clearing the digital id reverses the locked state. Both fields become editable
            // again, the listeners for bank change, QR scan and ID-type choice are re-attached,
            // and change_rel is clicked to reset the bank selection.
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
            // performClick runs the change_rel branch below, which clears the selected bank in
            // this fragment and in the activity.
            change_rel.performClick();
            aid_no.setText("");
            mobileNo.setText("");
        } else if (v.getId() == R.id.tvDigitalTd) {
            String digitalIntroVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "");
            // When the intro is enabled, it opens in a web view at most counter times, tracked by
            // counterClicked. After that the tap goes straight to the scanner. Both values are
            // stored as strings, and a non-numeric value makes parseInt throw uncaught here.
            if (digitalIntroVisibility.equalsIgnoreCase("Y")) {
                String counter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                if (Integer.parseInt(counterClicked) < Integer.parseInt(counter)) {
                    // The click count is written with commit, so it is stored at once. Example:
                    // counter "3", counterClicked "2" → shows the intro and stores "3", and the
                    // next tap scans.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf((Integer.parseInt(counterClicked)) + 1)).commit();

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    intent.putExtra("title", "");
                    intent.putExtra("hideWebToolbar", true);
                    intent.putExtra("serviceSelected", "Balanceenq");
                    // Request code 187 marks the return from the digital-id intro page.
                    startActivityForResult(intent, 187);
                } else {
                    // This static flag lets the activity's scan-result handling tell a digital-id
                    // scan from an Aadhaar QR scan, which sets it to false.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS BE Digital Id clicked");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // present the barcode reader
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            } else {

                NewAepsActivity.selectedDigitalId = true;
                try {
             MudraApplication.setGoogleEvent(getClass().getSimpleName()+" Digital Id clicked ","clicked","AEPS BE Digital Id clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // present the barcode reader
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan Customer's Digital ID");
            integrator.setCaptureActivity(ScanQrCodeActivity.class);
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);
            integrator.initiateScan();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
            }
        } else if (v.getId() == R.id.txtSelectBank) {
            try {
                // The old selection is cleared before the list opens, so backing out of the list
                // leaves no bank selected.
                bankPosition = -1;
                selectedBankID = "";
                Intent aepsBankIntent = new Intent(mContext, BankListActivity.class);
                aepsBankIntent.putExtra("SERVICE_TYPE", "BE");
                // Request code 101 marks the bank-list result. SERVICE_TYPE "BE" asks for banks
                // offering balance enquiry.
                startActivityForResult(aepsBankIntent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutOne) {
            try {
                currentbankSelected = 0;
                // When this stored flag is "Y", the tile's bank is checked for an outage instead
                // of being selected directly. If the popular list is null nothing happens, and an
                // index past the list's end is caught and logged.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(0).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutTwo) {
            try {
                currentbankSelected = 1;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(1).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                currentbankSelected = 2;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(2).getBankID());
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
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(3).getBankID());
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
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(4).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.change_rel) {
            // The selection is reset both here and in the activity's selectedBankIIN and
            // selectedBankName, so neither side holds a stale bank. The animations then swap the
            // selected-bank view for the popular-bank grid.
            try {
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";
                ((NewAepsActivity) mContext).selectedBankIIN = "";
                ((NewAepsActivity) mContext).selectedBankName = "";
                Animation left_slide = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(left_slide);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);
                Animation right_slide = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(right_slide);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            // The flag is set before the permission check, so a later permission result can tell
            // that the camera was requested for scanning.
            isScanCameraPermission = true;
            try {
                NewAepsActivity.selectedDigitalId = false;
                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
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
                    // Without camera permission the scan is not started. The request uses code
                    // CAMERA_PERMISSION (30), and the user has to tap again after granting it.
                    requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                }
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.ivScanAddhaar) {
            isScanCameraPermission = true;

            NewAepsActivity.selectedDigitalId = false;

            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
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
                requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The instance is retained across configuration changes, so the entered fields, the
            // selected bank and the capture state survive rotation.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
