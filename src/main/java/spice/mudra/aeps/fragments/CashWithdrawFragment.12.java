package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import in.calnoria.R;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    BluetoothService mService = null;
    EditText aid_no, amount, mobileNo;
    private RequestOptions options;
    private RequestOptions optionBanks;
    Button btnStartCapture;
    CustomDialogNetworkRequest request;
    Dialog mOverlayDialog;
    RelativeLayout ll_cardamount;
    Context mContext;
    CountDownTimer myCountDownTimer;
    private String mantraActionType = "";
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    String selectedBankID = "";

    private Serializer serializer = null;
    String docType = "";
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    String isWebViewOrBrowser = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Retaining the instance keeps the fields and the service reference across a
            // configuration change instead of rebuilding the fragment.
            this.setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The same drawable is used for placeholder, error and fallback, so a missing or
            // failed image never leaves an empty slot.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            optionBanks = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);
        try {
            // mContext must be set before the later blocks, because the docType, request and
            // prefill steps all use it. If it stays null, each of those blocks fails on its own
            // and only logs the error.
            mContext = getActivity();
            /*Disable autofill for this screen on Android O and above*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }

        // The action type is fixed for this screen. initViews must run before the block that sets
        // ll_cardamount and btnStartCapture, or those calls throw and are only logged.
        try {
            mantraActionType = "CASH_WITHDRAWAL";
            initViews(view);
            //For XML Parsing
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // This overrides the field default of "Balance Enquiry", so this fragment always
            // starts in withdrawal mode with the amount card shown.
            selectedActionType = "Cash Withdrawal";
            ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.scan_to_withdraw));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // This runs one tick of 500 ms and finishes after about one second. The form call in
            // onFinish then runs after onCreateView has returned and the view is attached, not
            // during inflation. The timer is not kept in myCountDownTimer.
            new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    try {
                        // The cast needs the host activity to be a NewAepsActivity. If it is not,
                        // the ClassCastException is logged and the form step is skipped.
                        CashWithdrawFragment fragment = CashWithdrawFragment.this;
                        ((NewAepsActivity) fragment.mContext).digViganForm(CashWithdrawFragment.getTvDigViganForm(fragment));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This restores values the user typed earlier, which are kept on the host activity, so the
        // fields are not blank when the fragment is recreated. Null or empty values leave the
        // field as it is.
        try{
            if (((NewAepsActivity)mContext).enteredAdharCard != null && ((NewAepsActivity)mContext).enteredAdharCard.length()>0 ){
                aid_no.setText(((NewAepsActivity)mContext).enteredAdharCard);
            }

            if (((NewAepsActivity)mContext).enteredMobileNumber != null && ((NewAepsActivity)mContext).enteredMobileNumber.length()>0){
                mobileNo.setText(((NewAepsActivity)mContext).enteredMobileNumber);
            }

            if (((NewAepsActivity)mContext).enteredAmount != null && ((NewAepsActivity)mContext).enteredAmount.length()>0){
                amount.setText(((NewAepsActivity)mContext).enteredAmount);
            }

            if (((NewAepsActivity)mContext).selectedBankIIN != null && ((NewAepsActivity)mContext).selectedBankIIN.length()>0){
                // The bank id is stored before selectBankById runs, and bankSelected after it.
                // Keep this order if selectBankById reads or changes these fields.
                selectedBankID = ((NewAepsActivity)mContext).selectedBankIIN;
                selectBankById(((NewAepsActivity)mContext).selectedBankIIN, ((NewAepsActivity)mContext).selectedBankName);
                bankSelected = ((NewAepsActivity)mContext).selectedBankName;
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Cleanup here repeats onDestroyView. Setting mService to null after stopping it means the
        // second of the two callbacks skips stop().
        super.onDestroy();
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onMatmAepsDialogListener(String actiontype) {
        try {
            // Only the "matm" action is handled, and case is ignored. Any other action type does
            // nothing.
            if (actiontype.equalsIgnoreCase("matm")) {
                try {
                    String matmEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled", "");
                    // Only "Y", in any case, enables MATM. A missing preference reads as "" and
                    // takes the lead generation path.
                    if (matmEnabled != null && matmEnabled.equalsIgnoreCase("Y")) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM", "clicked", " Moving to MATM");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        matmPromotionService("MATM");
                        try {
                            getFinoCredentials();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        matmPromotionService("Lead Generation");
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- AEPS MATM service not available", "clicked", "MATM Service");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        String mMatmLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead", "");
                        String mMatmBtnLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead", "");
                        isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web", "");
                        // When lead capture is on, the dialog gets a positive flag and a button
                        // label taken from preferences. Otherwise it shows a plain OK button.
                        if (mMatmLead != null && mMatmLead.equalsIgnoreCase("Y")) {
                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), true, mMatmBtnLead, "MATM");
                        } else {
                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), false, getString(R.string.ok), "MATM");
                        }
                    }
                    // The overlay is dismissed after either branch. If an earlier step throws, the
                    // catch below skips this line.
                    mOverlayDialog.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            int sum = 0;
            for (int i : grantResults) {
                sum += i;
            }

            // Denied entries are -1 and granted ones are 0, so a sum of 0 over a non-empty array
            // means every permission was granted. For example, two grants give 0+0=0, but one
            // grant and one denial give 0+(-1)=-1 and fall to the else branch. The length check
            // stops an empty result from counting as granted.
            if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                //Successfully Permission Granted
                if (requestCode == WRITE_STORAGE) {
                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan is started from the host activity, so the scan result is
                        // delivered to NewAepsActivity and not to this fragment. Camera 0 is used
                        // with the orientation locked.
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                //Permission not granted.
                if (requestCode == CAMERA_PERMISSION) {
                    try {
                        // If the permission is missing and no rationale may be shown, the user has
                        // chosen not to be asked again. Only the settings dialog can help then, so
                        // the user is not prompted again.
                        if (!hasPermissions(getActivity(), android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), android.Manifest.permission.CAMERA)) {
                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                        } else if (!hasPermissions(getActivity(), android.Manifest.permission.CAMERA)) {
                            promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                        } else {
                            promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
