package spice.mudra.aadhaarpay.fragment;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import in.calnoria.R;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    String selectedActionType = "Balance Enquiry";
    Button btnStartCapture;
    RelativeLayout ll_cardamount;

    CountDownTimer myCountDownTimer;

    private DisplayImageOptions options, optionBanks;
    Context mContext;

    CustomDialogNetworkRequest request;

    private ImageLoader imageLoader;

    BluetoothService mService = null;
    private Serializer serializer;

    String docType;

    int WRITE_STORAGE, CAMERA_PERMISSION;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The retained instance keeps its fields across configuration changes, so onCreateView
            // can run again on the same object and registers the update callback again.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.aadhaar_pay_transact, container, false);
        // The callback is registered before anything else so the activity can reach this fragment
        // even if the setup steps below fail.
        if(getActivity() instanceof AadhaarPayBaseActivity){
            ((AadhaarPayBaseActivity)getActivity()).setUpdateCallback(() -> AadhaarPayTransaction.this.onUpdateCallback());
        }

        try {
            mContext = getActivity();

            try {
                // Autofill is turned off for the whole activity window, not only this fragment's
                // views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // build for orio

                    Window window = getActivity().getWindow();
                    window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // mContext may still be null if the block above failed; only a missing resource is caught
        // here, so a null context would end onCreateView.
        try {
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        }catch (Resources.NotFoundException e){
            Crashlytics.logException(e);
        }

        // initViews must run before the block that sets ll_cardamount and btnStartCapture, or
        // those references are null.
        try {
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
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .showImageOnLoading(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .build();

            optionBanks = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .showImageOnLoading(R.drawable.bank_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This overrides the "Balance Enquiry" default, so the screen always opens in cash
        // withdrawal mode with the amount row shown.
        try {
            selectedActionType = "Cash Withdrawal";
        ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.proceed));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A one-shot one-second delay, so the form call runs after the view returned below is
            // attached. This timer is not kept in myCountDownTimer, so the destroy callbacks do
            // not cancel it; the try in onFinish keeps a detached fragment from crashing.
            new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    try {
        ((AadhaarPayBaseActivity) mContext).digViganForm(getTvDigViganForm(AadhaarPayTransaction.this));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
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

    @Override
    public void onDestroyView() {
        // Cleanup also runs here because the view may be destroyed while the retained fragment
        // lives on; onDestroy repeats it, and the null check makes the second pass do nothing.
        super.onDestroyView();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            int PermissionsDenied = 0;

            // Each entry is PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
            // when every requested permission was granted; one denial among three gives -1.
            for (int i : grantResults) {
                PermissionsDenied += i;
            }
            // An empty grantResults means the request was interrupted, so it counts as not granted
            // even though the sum stays 0.
            if (grantResults.length > 0 && PermissionsDenied == 0) {

                // WRITE_STORAGE and CAMERA_PERMISSION are never assigned here, so both hold 0 and
                // the CAMERA_PERMISSION branch can only be reached if the two request codes
                // differ.
                if (requestCode == WRITE_STORAGE) {

                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName()+"- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The cast means the scan result goes to the host activity's
                            // onActivityResult, not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            // Camera id 0 is the first camera the platform lists, normally the
                            // rear one.
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {

                if (requestCode == CAMERA_PERMISSION) {

                    try {
                        // A denial result can still arrive while the camera is held, so the state
                        // is checked again before choosing which dialog to show.
                        if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {

                            // False here after a denial means the user chose not to be asked
                            // again, so only the app settings can grant the camera; the dialog
                            // therefore does not offer to proceed.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA)) {
                                // Permission Denial Dialog
                                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                            } else {
                                // show Permission Dialog
                                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                            }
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
