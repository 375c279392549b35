package spice.mudra.aeps.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.example.hoinprinterlib.HoinPrinter;
import com.google.zxing.integration.android.IntentIntegrator;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.VolleyResponse;

/**
 * AEPS balance-enquiry screen. It reads and writes shared form state on its host, so the host
 * activity must be a NewAepsActivity; every cast below relies on that.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    private MHandler mHandlernew1;
    private String mantraActionType = "";
    private RequestOptions optionBanks;
    private RequestOptions options;
    private View viewView;
    public HoinPrinter mHoinPrinter = null;
    Button btnStartCapture;
    CountDownTimer myCountDownTimer;
    EditText aid_no;
    String bankSelected = "";
    CustomDialogNetworkRequest request;
    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();
    BluetoothService mService = null;
    String docType = "";
    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";
    Context mContext;
    RelativeLayout ll_cardamount;
    EditText mobileNo;
    private Serializer serializer = null;
    private boolean isScanCameraPermission = false;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);

        // Each step sits in its own try so that a failure in one only logs. Later setup steps
        // still run.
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
            // Autofill exclusion exists only from API 26. It covers the whole window and its
            // descendants, not just this fragment's views.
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
            // This is in the same try as initViews. If view setup throws, the serializer is not
            // created either.
            mantraActionType = "BALANCE_ENQUIRY";
            initViews(view);
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Resources.NotFoundException is the only exception caught here. If mContext is null, the
        // resulting exception propagates out of onCreateView.
        try {
            docType = mContext.getResources().getString(R.string.ad_num);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Balance enquiry needs no amount, so the amount views are hidden and the button text is
        // changed. This depends on initViews having set these fields.
        try {
            selectedActionType = "Balance Enquiry";
            ll_cardamount.setVisibility(View.GONE);
            viewView.setVisibility(View.GONE);
            btnStartCapture.setText(getString(R.string.scan_to_balance));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A one-shot 1000 ms delay before showing the form on the host. Ticks every 500 ms do
            // nothing. This timer is not assigned to myCountDownTimer, so the cancel calls in
            // onDestroy and onDestroyView do not reach it.
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    /*Show Dig Vigan Form*/
                    try {
                        ((NewAepsActivity) mContext).digViganForm(getTvDigViganForm(BalanceEnquiryFragment.this));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }.start();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Restore the values already entered in the hosting activity
        try {
            // A null or empty value leaves the field as inflated. Any value already typed in the
            // host is restored into this fragment.
            if (((NewAepsActivity) mContext).enteredAdharCard != null) {
                if (((NewAepsActivity) mContext).enteredAdharCard.length() > 0) {
                    aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                }
            }
            if (((NewAepsActivity) mContext).enteredMobileNumber != null) {
                if (((NewAepsActivity) mContext).enteredMobileNumber.length() > 0) {
                    mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);
                }
            }
            if (((NewAepsActivity) mContext).selectedBankIIN != null) {
                if (((NewAepsActivity) mContext).selectedBankIIN.length() > 0) {
                    // The bank id, the selected row and bankSelected all come from the same host
                    // values, so they stay in step.
                    selectedBankID = ((NewAepsActivity) mContext).selectedBankIIN;
                    selectBankById(((NewAepsActivity) mContext).selectedBankIIN, ((NewAepsActivity) mContext).selectedBankName);
                    bankSelected = ((NewAepsActivity) mContext).selectedBankName;
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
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
            if (mHoinPrinter != null) {
                // The printer is switched through the host before destroy is called, so the switch
                // happens while the printer object is still live.
                mHoinPrinter.swichMode(((NewAepsActivity) mContext), -1, ((NewAepsActivity) mContext));
                mHoinPrinter.destroy();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // onDestroy repeats this cleanup. The null checks and resetting mService to null keep
            // the second stop from running.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            try {
                mHandlernew1 = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mService = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // That is logged here rather than crashing onPause.
            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // All permissions are granted only when every result is PERMISSION_GRANTED (0)
            int grantSum = 0;
            for (int grantResult : grantResults) {
                grantSum += grantResult;
            }
            // The length check is needed because an empty result array (a cancelled permission
            // request) also sums to 0. It must count as denied, not granted.
            if (grantResults.length > 0 && grantSum == 0) {

                // Storage was granted, so the bank list can now be loaded from local storage.
                if (requestCode == WRITE_STORAGE) {
                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {

                        // The same CAMERA_PERMISSION code serves two flows. This flag picks the
                        // Aadhaar QR scan over the photo capture.
                        if (isScanCameraPermission) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                /*  ZXing scanner for the Aadhaar QR code*/
                                IntentIntegrator scanIntegrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                scanIntegrator.setPrompt(getString(R.string.scan_adhar));
                                scanIntegrator.setOrientationLocked(true);
                                scanIntegrator.setCameraId(0);
                                scanIntegrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // On N and above the camera and write permissions are checked again
                            // before capturing. If any is still missing, they are re-requested
                            // under CAMERA_PERMISSION, which re-enters this method. Older versions
                            // capture directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(96);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                                            CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(95);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {

                if (requestCode == CAMERA_PERMISSION) {
                    try {
                        // Camera refused with no rationale to show means the user chose not to be
                        // asked again. Only a settings dialog can help then. Otherwise the user is
                        // prompted again.
                        if (!(hasPermissions(getActivity(), Manifest.permission.CAMERA))
                                && !ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) getActivity()), Manifest.permission.CAMERA)) {

                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));

                        } else if (!(hasPermissions(getActivity(), Manifest.permission.CAMERA))) {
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
