package spice.mudra.aeps.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    EditText aid_no;
    EditText amount;
    Button btnStartCapture;
    RelativeLayout ll_cardamount;
    EditText mobileNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The fragment instance is kept across configuration changes, so fields such as
            // mService and mContext outlive a rotation, while the view is rebuilt by onCreateView.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.aeps_fragment, container, false);
        try {
            mContext = getActivity();
            try {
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

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and higher, this turns off autofill for the whole activity window,
                    // including descendants, so saved values are not offered in the Aadhaar and
                    // mobile fields.
                    getActivity().getWindow().getDecorView().setImportantForAutofill(
                            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // mContext is only set inside the try above. If getActivity() returned null, this
            // throws a NullPointerException, which the Resources.NotFoundException catch does not
            // handle and which leaves onCreateView.
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
        try {
            // The action type is set to the withdrawal value even though the screen below is set
            // up as a deposit.
            mantraActionType = "CASH_WITHDRAWAL";
            initViews(view);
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
            // Overrides the default "Balance Enquiry" and shows the amount row, which this action
            // requires.
            selectedActionType = "Cash Deposit";
            ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.scan_to_deposit));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // One-shot delay of one second with empty ticks. It lets the host activity finish its
            // own setup before the form is handed to it. The timer is not kept in
            // myCountDownTimer, so the cancels in onDestroyView and onDestroy do not stop it.
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    try {
                        // The cast to NewAepsActivity throws if the fragment is hosted elsewhere
                        // or mContext is null; the catch only logs it.
                        CashDepositFragment fragment = CashDepositFragment.this;
                        ((NewAepsActivity) fragment.mContext).digViganForm(CashDepositFragment.getTvDigViganForm(fragment));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Restores values the user typed earlier, which the host activity keeps, so they
            // survive leaving and re-entering this screen. Empty or null values leave the fields
            // as they are.
            if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
            if (((NewAepsActivity) mContext).enteredMobileNumber != null && ((NewAepsActivity) mContext).enteredMobileNumber.length() > 0)
                mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);
            if (((NewAepsActivity) mContext).enteredAmount != null && ((NewAepsActivity) mContext).enteredAmount.length() > 0)
                amount.setText(((NewAepsActivity) mContext).enteredAmount);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    private String mantraActionType = "";
    String docType = "";
    private RequestOptions options, optionBanks;
    Context mContext;

    CountDownTimer myCountDownTimer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Bluetooth service and drops the reference when the view goes. onDestroy
        // repeats this because a retained fragment may lose its view without being destroyed.
        // After the first stop the null check makes the second call do nothing.
        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            if (mService != null)
                mService.stop();
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            if (mService != null)
                mService.stop();
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    String selectedActionType = "Balance Enquiry";
    CustomDialogNetworkRequest request;
    /**
     * Request codes passed back into onRequestPermissionsResult; they must match the codes used
     * when the permissions are requested.
     */
    int WRITE_STORAGE = 31, CAMERA_PERMISSION = 30;
    BluetoothService mService = null;
    private Serializer serializer = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // If request is cancelled, the result arrays are empty.
            int i = 0;
            // Adds the result codes of all requested permissions. PERMISSION_GRANTED is 0 and
            // PERMISSION_DENIED is -1, so the sum is 0 only when every permission was granted; one
            // denial among two gives -1.
            for (int grantResult : grantResults) {
                i += grantResult;
            }
            // The length check is needed because a cancelled request returns an empty array, whose
            // sum is also 0 and would otherwise count as granted.
            if (grantResults.length > 0 && i == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == WRITE_STORAGE) {
                    localBankList();
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scanner is bound to the host activity, not this fragment, so the
                        // scan result comes back to NewAepsActivity's result handling.
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0); // Use a specific camera of the device
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                if (requestCode == CAMERA_PERMISSION) {
                    try {

                        // Camera is still denied and no rationale may be shown, so asking again
                        // would not bring up the system dialog. The user is sent to app settings
                        // by a dialog that does not retry the request.
                        if (!hasPermissions(getActivity(), Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA)) {
                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                        } else {
                            // Both branches show the same prompt; the retry dialog appears whether
                            // or not the camera is now granted.
                            if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                            } else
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
