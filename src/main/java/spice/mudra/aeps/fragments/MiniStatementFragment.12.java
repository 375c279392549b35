package spice.mudra.aeps.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.VolleyResponse;

// Mini statement screen of the AEPS flow.
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    private View viewView;


    RelativeLayout ll_cardamount;
    ImageView bankImg;
    ImageView imgBank;
    TextView selectedBankNameNew;
    TextView txtSelectedBank;
    LinearLayout selectedLayout, popularBankLayout;
    EditText aid_no;
    EditText mobileNo;
    Button btnStartCapture;

    CustomDialogNetworkRequest request;
    private MHandler mHandlernew1;

    private String mantraActionType = "";
    String selectedActionType= "Mini Statement";
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String selectedBankID = "";

    BluetoothService mService = null;
    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();

    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    private RequestOptions options;
    private RequestOptions optionBanks;

    CountDownTimer myCountDownTimer;

    public HoinPrinter mHoinPrinter=null;
    private Serializer serializer=null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);

        try {
            mContext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            /* Glide header Image for merchant loading */
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /* Glide header Image for AEPS loading */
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
                // Keeps Android autofill away from this whole screen, including the Aadhaar and
                // mobile fields, on API 26 and above.
                getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /**
             * Setting by default Balance Enquiry
             */
            mantraActionType = "BALANCE_ENQUIRY";
            initViews(view);
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            request = new CustomDialogNetworkRequest(this,mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{

            // Mini statement needs no amount, so the amount card and viewView are hidden and the
            // button reads "proceed". This runs after initViews, which must have bound these
            // views, or the NullPointerException is only logged.
            selectedActionType = "Mini Statement";
            ll_cardamount.setVisibility(View.GONE);
            viewView.setVisibility(View.GONE);
            btnStartCapture.setText(getString(R.string.proceed));

            }catch (Exception e){
            Crashlytics.logException(e);

        }

    /**
     * Set bank data from the arguments
     */
        try {
            // Bank details are read only when b_selectedBankID is present; the other keys may be
            // missing and then come back null, which setText and setGlideImage receive as is.
            if ((getArguments()!=null) && (getArguments().containsKey("b_selectedBankID"))) {
                selectedBankID = getArguments().getString("b_selectedBankID");
                bankSelected = getArguments().getString("b_bankSelected");
                bankNickName = getArguments().getString("b_bankNickName");
                isBankEnabled = getArguments().getString("b_isBankEnabled");
                bankImage = getArguments().getString("b_bankImage");
                // Showing the selected-bank layout in place of the popular-bank list is what tells
                // the user a bank is already chosen.
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                txtSelectedBank.setText(bankSelected);
                selectedBankNameNew.setText(bankSelected);
                setGlideImage(bankImage,imgBank,optionBanks);
                setGlideImage(bankImage,bankImg,optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        try {
            // One-shot delay: the 500 ms tick is unused and onFinish fires about 1 s after the
            // view is created, then hands this fragment's form text to the hosting activity. The
            // timer is kept in a local, so the cancel calls on myCountDownTimer in onDestroy and
            // onDestroyView do not stop it.
            CountDownTimer countDownTimer=new CountDownTimer( 1000, 500) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Assumes the host is NewAepsActivity; any other host throws
                    // ClassCastException, which is only logged.
                    try {
                        ((NewAepsActivity) mContext).digViganForm(getTvDigViganForm(MiniStatementFragment.this));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        /**
         * Restore previously entered values, if any
         */
        try {
            // Values the activity kept from an earlier visit are copied back into the fields; null
            // or empty values leave the fields untouched.
            if(((NewAepsActivity) mContext).enteredAdharCard!=null && ((NewAepsActivity) mContext).enteredAdharCard.length()>0)
                aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);

            if(((NewAepsActivity) mContext).enteredMobileNumber!=null && ((NewAepsActivity) mContext).enteredMobileNumber.length()>0)
                mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);

            // selectedBankID is set before selectBankById runs, and bankSelected after it, so both
            // match the activity's stored bank once this block ends. This overrides any bank
            // passed in the arguments above.
            if(((NewAepsActivity) mContext).selectedBankIIN!=null && ((NewAepsActivity) mContext).selectedBankIIN.length()>0) {
                selectedBankID = ((NewAepsActivity) mContext).selectedBankIIN;
                selectBankById(((NewAepsActivity) mContext).selectedBankIIN, ((NewAepsActivity) mContext).selectedBankName);
                bankSelected = ((NewAepsActivity) mContext).selectedBankName;
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try{
            if(myCountDownTimer!=null){
                myCountDownTimer.cancel();
            }

            if(mService!=null){
                mService.stop();
            }

            // Cleared after stop so a later onDestroyView or onDestroy does not stop the same
            // service twice.
            mService=null;
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            if(mHoinPrinter!=null){
                // Mode -1 is passed to the printer before destroy, so the printer is released
                // while the activity context is still reachable.
                mHoinPrinter.swichMode(((NewAepsActivity)mContext),-1,((NewAepsActivity)mContext));
                mHoinPrinter.destroy();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{

            if(myCountDownTimer!=null){
                myCountDownTimer.cancel();
            }

            if(mService!=null){
                mService.stop();
            }


            try {
                mHandlernew1=null;
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                mService=null;
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // The receiver is unregistered on every pause; if it was never registered,
            // unregisterReceiver throws IllegalArgumentException, which is caught and logged.
            if(mReceiver!=null)
                mContext.unregisterReceiver(mReceiver);

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every result is granted; any denial makes it negative.
            int allowed = PackageManager.PERMISSION_GRANTED;
            for (int permission : grantResults) {
                allowed = allowed + permission;
            }
            // If all permissions allowed
            if (grantResults.length > 0 && allowed == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == WRITE_STORAGE) {
                        try {
                            localBankList();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                } else if (requestCode == CAMERA_PERMISSION) {
                        /* For Camera permission */
                        try {


                            MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The scan is started from the activity, so its result is delivered to
                            // the activity's onActivityResult, not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            // Camera id 0 is normally the back-facing camera, used for scanning
                            // the printed Aadhaar QR code.
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                }
            } else {
                if (requestCode == CAMERA_PERMISSION) {
                        try {
                            // Camera still denied and no rationale allowed means the user chose
                            // "don't ask again", so only the settings-directed dialog can help;
                            // otherwise the explanatory prompt is shown again.
                            if ((!hasPermissions(getActivity(), Manifest.permission.CAMERA)) && (!ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA))) {
                                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                            } else {
                                // Both branches show the same prompt, so the hasPermissions check
                                // here does not change the outcome.
                                if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                                } else {
                                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                                }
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
