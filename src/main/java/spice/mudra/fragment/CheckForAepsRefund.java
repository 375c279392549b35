/*
 * Checks whether a customer's AEPS transaction is due a refund. The screen takes a 12-digit
 * Aadhaar number, either typed or scanned; a CODE_128 barcode fills the field directly and a QR
 * code is parsed as XML for its uid attribute. checkReundHistory and getParamsforLogin both post
 * through serverCall, and CustomDialogNetworkRequest hands each reply back to onResult, which
 * tells them apart by response key. An L123 error in the refund reply opens rblLoginPopup, whose
 * login button posts the login request and so closes the loop. mContext must be set, by onAttach
 * or onCreateView, before views, preferences or requests are used, and onResume may show a
 * one-time rate-us dialog.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import in.calnoria.R;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Implementing VolleyResponse lets CustomDialogNetworkRequest, built with this fragment as its
 * listener, deliver replies to onResult. Implementing OnClickListener lets onClick handle the scan
 * icon, which initViews registers, and the capture button by view id.
 */
public class CheckForAepsRefund extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * Hosting activity, used for preferences, toasts, dialogs and requests. Several paths cast it
     * to NewAepsActivity, and those casts throw inside their try blocks under any other host.
     */
    Context mContext;
    LinearLayout bankService;
    ImageView gotoHistory;
    TextView serviceFeasiblity;
    EditText amount,mobileNo,aid_no;
    Dialog mOverlayDialog;
    RelativeLayout serviceOfferOne,serviceOfferTwo,serviceOfferThree;
    TextView offerTxtOne,offerTxtTwo,offerTxtThree;
    boolean showCaptureButton;
    RelativeLayout outLay;
    List<String> getOffers;
    /**
     * aadhaarNumFilled is set by the Aadhaar TextWatcher and is true only while the field holds
     * exactly 12 characters that pass the Verhoeff checksum.
     */
    boolean amountFilled,aadhaarNumFilled,mobNumberFilled;
    Button btnStartCapture;
    ImageView  mobleNumberTick,aadhaarNumberTick;
    ProgressBar progressBar;
    CountDownTimer myCountDownTimer;
    ProgressDialog progress;
    private ImageView ivScanAddhaar;
    /**
     * True while the login dialog's password is masked; each tap on the eye icon flips it and
     * switches the input type to match.
     */
    private Boolean statusOTPPassword = true;
    ScrollView scrollView;
    Dialog dialog_details;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String Device_mac = "", address;
    LinearLayout offerServices,txt_print_invoice;
    boolean showDeviceToast, isLogin;
    private boolean isProtoBuf = false;
    private boolean isRc = true;
    private boolean glbConnSwitch = false;
    /**
     * Hold the last respCode, freshnessFactor and isLogout read by onResult. Each reply of either
     * kind overwrites them, and a missing key becomes "" because optString is used.
     */
    String response_code = "", freshFactor = "", isLogout = "";
    /**
     * Shared network helper. It is created in onCreateView and recreated lazily by serverCall if
     * it is still null.
     */
    CustomDialogNetworkRequest request;
    TextView aadhaarTxt;
    View view;
    /**
     * Default shared preferences, assigned in initViews; the rate-us listeners in onResume read
     * and write through it.
     */
    SharedPreferences pref;

    public CheckForAepsRefund() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.refund_aeps, container, false);

    try {
        // Reassigns the context already set in onAttach, so mContext is non-null before initViews
        // reads preferences through it.
        mContext = getActivity();
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    // Must run after mContext is set, because initViews starts by loading default preferences from
    // it.
    try { initViews(view); } catch (Exception e) { Crashlytics.logException(e); }


        try {
            // Created after mContext so the request helper gets a usable context; serverCall still
            // guards against this step having failed.
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;

    }

    /**
     * Builds a login dialog that the user cannot cancel by touching outside it. A successful
     * button press sends the login request and dismisses the dialog, and the back key closes the
     * hosting activity instead.
     */
    private void rblLoginPopup() {
        try {
        dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sizes the dialog window from the screen; on a 1080x1920 display this gives 1026 pixels
        // wide and 1536 pixels high.
        int heightMetric = (int)(metrics.heightPixels*0.80), widthMetric = (int) (metrics.widthPixels*0.95);
        dialog_details.getWindow().setLayout(widthMetric,heightMetric);
        dialog_details.getWindow().setGravity(Gravity.CENTER);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog_details.setCancelable(false);
        dialog_details.setCanceledOnTouchOutside(false);
        // Android requires window features to be requested before content is set, so this call has
        // to precede setContentView.
        dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_details.setContentView(R.layout.aeps_login_detail);
            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            final TextView txtContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);
            final SharedPreferences csrPref = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            // Fills the CSR id from preferences, or "" if none is stored; clearing the key
            // listener makes the field read-only while still showing the value.
            edtCsrId.setText(csrPref.getString(Constants.CSR_ID,""));
            edtCsrId.setKeyListener(null);
        final Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);
        try {
            edtPassword.setText("1234");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        passwordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Branches on the current mask state. Each branch swaps the eye icon, flips
                    // the flag, changes the input type and toasts the new state.
                    if (statusOTPPassword) {
                        passwordEye.setImageResource(R.drawable.eye_active_new);
                        statusOTPPassword = false;
                        // The visible-password variation stops the text being masked.
                        edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Changing the input type to a password variation can switch the font to
                        // monospace, so sans serif is applied again in both branches to keep the
                        // look stable.
                        edtPassword.setTypeface(Typeface.SANS_SERIF);
                        // setInputType can move the caret, so it is put back at the end of the
                        // text.
                        edtPassword.setSelection(edtPassword.getText().length());
                        Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();


                    } else {
                        passwordEye.setImageResource(R.drawable.eye_otp);
                        statusOTPPassword = true;
                        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtPassword.setTypeface(Typeface.SANS_SERIF);
                        edtPassword.setSelection(edtPassword.getText().length());
                        Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


        txtContactUs.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed. An unset preference yields
                    // a bare "tel:" URI.
                    Intent dial = new Intent(Intent.ACTION_DIAL);
                    SharedPreferences contactus = PreferenceManager
                            .getDefaultSharedPreferences(mContext);
                    String contactNo = contactus.getString(
                            Constants.CUSTOM_SMNO, "");
                    dial.setData(Uri.parse("tel:" + contactNo));
                    mContext.startActivity(dial);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
            btnLogin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // Checks run in order: CSR id, then password, then network. Only the first
                        // failure is toasted, and the dialog stays open until all three pass.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext,
                                    CheckForAepsRefund.this.getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext,
                                    CheckForAepsRefund.this.getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();

                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext,
                                    CheckForAepsRefund.this.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            // The trimmed id and password are posted before the dialog is
                            // dismissed; the outcome arrives later in onResult under
                            // RESPONSE_AEPS_LOGIN.
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            dialog_details.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        dialog_details.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // The key listener sees both the press and the release of the back key, so this
                // branch can run twice. If mContext is not a NewAepsActivity, the cast throws and
                // the catch still dismisses the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        ((NewAepsActivity) mContext).finish();
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                                dialog_details.dismiss();
                    }
                }
                // Returning false leaves the key event unconsumed, but the dialog was made
                // non-cancelable, so default back handling does not close it.
                return false;
            }
        });

        dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Funnels both requests through one helper. It creates the helper first if needed; responseKey
     * comes back as the tag in onResult and decides which branch handles the reply.
     */
    private void serverCall(HashMap<String,Object> pParams, String pUrl, String responseKey) {
        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(pUrl, true, pParams, responseKey, "");
            } else {
                request.makePostRequestObjetMap(pUrl, true, pParams, responseKey, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the analytics event on every call, whether isVisibleToUser is true or false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {MudraApplication.setGoogleEvent(CheckForAepsRefund.this.getClass().getSimpleName()+ "- Balance enquiry AEPS", "selected", "Balance enquiry AEPS");} catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void checkParamsPrecision() {
        // Probes for one specific RD service package by its package id. When it is missing, this
        // resets NewAepsActivity.showAppToast to 0 and delegates to
        // NewAepsActivity.checkPrecisionRDServices, and no consent text is shown.
        if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkPrecisionRDServices();

        } else {
            try {
                String aepsConcentString = "\u0909\u0926\u093e\u0939\u0930\u0923 \u092a\u0947 \u0915\u0902\u092a\u0928\u0940, \u091c\u094b \u0915\u0947 \u0906\u0930 \u092c\u0940 \u0906\u0908 \u0926\u094d\u0935\u093e\u0930\u093e \u0935\u093f\u0928\u093f\u092f\u093f\u092e\u0924 \u090f\u0915 \u0907\u0915\u093e\u0908 \u0939\u0948, \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u092e\u0947\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0915\u093f\u092f\u0947 \u091c\u093e\u0928\u0947 \u090f \u0908 \u092a\u0940 \u090f\u0938 (\u0906\u0927\u093e\u0930 \u0938\u0915\u094d\u0937\u092e \u092d\u0941\u0917\u0924\u093e\u0928 \u092a\u094d\u0930\u0923\u093e\u0932\u0940) \u091f\u094d\u0930\u093e\u0902\u095b\u0948\u0915\u094d\u0936\u0928 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0938\u0947, \u092f\u0942 \u0906\u0908 \u0921\u0940 \u090f \u0906\u0908  \u0915\u0947 \u0938\u093e\u0925 \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u0915\u0947 \u0932\u093f\u090f, \u092e\u0948\u0902 \u0909\u0926\u093e\u0939\u0930\u0923 \u092a\u0947 \u0915\u0902\u092a\u0928\u0940 \u0915\u094b \u0905\u092a\u0928\u093e \u0906\u0927\u093e\u0930 \u0928\u0902\u092c\u0930, \u0928\u093e\u092e \u0914\u0930 \u092b\u093f\u0902\u0917\u0930\u092a\u094d\u0930\u093f\u0902\u091f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u0928\u0940 \u0938\u0939\u092e\u0924\u093f \u0926\u0947\u0924\u093e \u0939\u0942\u0901 | \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u0915\u0947 \u092a\u0936\u094d\u091a\u093e\u0924 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0906\u0927\u093e\u0930 \u0928\u0902\u092c\u0930, \u0928\u093e\u092e \u0914\u0930  \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0915\u094b 5 \u0938\u093e\u0932 \u0915\u0940 \u0905\u0935\u0927\u093f \u0915\u0947 \u0932\u093f\u090f \u0938\u0902\u0917\u094d\u0930\u0939 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092d\u0940 \u092e\u0948\u0902 \u0905\u092a\u0928\u0940 \u0938\u0939\u092e\u0924\u093f \u0926\u0947\u0924\u093e \u0939\u0942\u0901 | \u092e\u0948\u0902\u0928\u0947 \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u0938\u0939\u092e\u0924\u093f \u0906\u0927\u093e\u0930 \u0905\u0927\u093f\u0928\u093f\u092f\u092e 2016, \u0909\u0938\u0915\u0947 \u0905\u0902\u0924\u0930\u094d\u0917\u0924 \u0928\u093f\u092f\u092e\u094b\u0902 \u0914\u0930 \u092a\u0940 \u090f\u092e \u090f\u0932 \u090f \u0915\u0940 \u0906\u0935\u0936\u094d\u092f\u0915\u0924\u093e\u092f\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0926\u093f\u092f\u093e \u0939\u0948|" + System.getProperty("line.separator") +  "\u0938\u092e\u0948\u0902 \u092a\u0941\u0937\u094d\u091f\u093f \u0915\u0930\u0924\u093e \u0939\u0942\u0901 \u0915\u093f \u092e\u0948\u0902\u0928\u0947 \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u0938\u0939\u092e\u0924\u093f \u0924\u092c \u0926\u0940 \u0939\u0948 \u091c\u092c \u092e\u0941\u091d\u0947 \u0909\u0926\u093e\u0939\u0930\u0923 \u092a\u0947 \u0915\u0902\u092a\u0928\u0940 \u0928\u0947 \u0938\u094d\u092a\u0937\u094d\u091f \u0930\u0942\u092a \u0938\u0947 \u0938\u0942\u091a\u093f\u0924 \u0915\u093f\u092f\u093e \u0939\u0948 \u0915\u093f - (i) \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u092a\u0930 \u092f\u0942 \u0906\u0908 \u0921\u0940 \u090f \u0906\u0908 \u0926\u094d\u0935\u093e\u0930\u093e \u0938\u093e\u091d\u093e \u0915\u0940 \u091c\u093e\u0928\u0947  \u0935\u093e\u0932\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0915\u0940 \u092a\u094d\u0930\u0915\u0943\u0924\u093f \u092e\u0947\u0930\u093e \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0939\u094b\u0917\u093e \u091c\u093f\u0938\u092e\u0947\u0902 \u091c\u0928\u0938\u0902\u0916\u094d\u092f\u0915\u0940\u090f \u091c\u093e\u0928\u0915\u093e\u0930\u0940 (\u0928\u093e\u092e, \u091c\u0928\u094d\u092e\u0924\u093f\u0925\u093f \u0914\u0930 \u092a\u0924\u093e) \u0914\u0930 \u0924\u0938\u094d\u0935\u0940\u0930 \u0936\u093e\u092e\u093f\u0932 \u0939\u0948 | (ii ) \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u092e\u0947\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u090f \u0908 \u092a\u0940 \u090f\u0938 (\u0906\u0927\u093e\u0930 \u0938\u0915\u094d\u0937\u092e \u092d\u0941\u0917\u0924\u093e\u0928 \u092a\u094d\u0930\u0923\u093e\u0932\u0940) \u091f\u094d\u0930\u093e\u0902\u095b\u0948\u0915\u094d\u0936\u0928 \u0915\u0930\u0928\u0947  \u0915\u0947 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u0914\u0930 (iii) \u092a\u0939\u091a\u093e\u0928 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u091c\u092e\u093e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0935\u093f\u0915\u0932\u094d\u092a \u0930\u0942\u092a \u092e\u0947\u0902, \u0906\u0927\u093f\u0915\u093e\u0930\u093f\u0915 \u0924\u094c\u0930 \u092a\u0930 \u0935\u0948\u0927 \u0926\u0938\u094d\u0924\u093e\u0935\u0947\u091c \u091c\u0948\u0938\u0947 \u092a\u093e\u0938\u092a\u094b\u0930\u094d\u091f, \u0921\u094d\u0930\u093e\u0907\u0935\u093f\u0902\u0917 \u0932\u093e\u0907\u0938\u0947\u0902\u0938, \u092e\u0924\u0926\u093e\u0924\u093e \u092a\u0939\u091a\u093e\u0928 \u092a\u0924\u094d\u0930, (\u0928\u0930\u0947\u0917\u093e) \u091c\u0949\u092c \u0915\u093e\u0930\u094d\u0921 \u092f\u093e \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u091c\u0928\u0938\u0901\u0916\u094d\u092f\u093e \u0930\u091c\u093f\u0938\u094d\u091f\u0930 \u0926\u094d\u0935\u093e\u0930\u093e \u091c\u093e\u0930\u0940 \u092a\u0924\u094d\u0930 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u092d\u0940 \u0926\u0938\u094d\u0924\u093e\u0935\u0947\u091c \u092e\u0948\u0902 \u091c\u092e\u093e \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0942\u0901 |";
            // Orders the two consent texts by language preference, falling back to the English
            // setting. With the Hindi setting the fixed text comes first and R.string.aeps_consent
            // follows; otherwise the resource text comes first. Two line separators go between
            // them.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF)
                    .equalsIgnoreCase(Constants.HINDI_PREF))
                aepsConcentString = aepsConcentString + System.getProperty("line.separator") + System.getProperty("line.separator") + getString(R.string.aeps_consent);
            else aepsConcentString = getString(R.string.aeps_consent) + System.getProperty("line.separator") + System.getProperty("line.separator") + aepsConcentString;

            // Shows the combined consent text under the customer-consent title, with agree and
            // cancel buttons.
            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), aepsConcentString, getString(R.string.agree_continue), getString(R.string.cancel), (kotlin.jvm.functions.Function1<Boolean, Unit>) b -> {
                    return null;});


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkReundHistory(String txnId) {
        // Analytics logging is kept in its own try block, so a failure there does not stop the
        // request below from being sent.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Check refund history", "Clicked", "Check refund history");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Starts from the device-info base parameters keyed by the stored user mobile number,
            // then adds agent id, auth token and txnId. Preferences missing from storage are sent
            // as empty strings.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("txnId", txnId);
            // Tagged RESPONSE_CHECK_REFUND, so onResult's refund branch handles the reply,
            // including the L123 path that opens the login dialog.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/balDed", Common.RESPONSE_CHECK_REFUND);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched"
                    , "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Uses the same base parameters as the refund check, then adds the CSR credentials
            // entered in the login dialog.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility
                    .getBasicUrlParamsAEPSDeviceInfo(mContext,
                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId", csrId);
            params.put("csrPassword", csrPwd);

            // The freshness factor here is the current epoch time in milliseconds as a string. The
            // reply's freshnessFactor is what onResult stores under Constants.FFactor.
            params.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));

            // The auth value goes in udf1 here, whereas the refund request sends it as token.
            params.put("udf1", CommonUtility.getAuth());

            params.put("requestApp", "SM");

            // Tagged RESPONSE_AEPS_LOGIN. onResult toasts the server message and finishes the
            // activity when the login fails.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void initViews(View view) {
        try {
            // Must come first, because onResume later reads pref to decide whether the rate-us
            // dialog may show.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount = (EditText) view.findViewById(R.id.transaction_amt);
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            aid_no = (EditText) view.findViewById(R.id.aid_no);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            bankService = (LinearLayout) view.findViewById(R.id.bankService);
            outLay = (RelativeLayout) view.findViewById(R.id.outLay);
            scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
            // Routes scan-icon taps to onClick, which starts the barcode scanner.
            ivScanAddhaar.setOnClickListener(this);

            // from string file
            btnStartCapture.setText(R.string.scan_to_refund);

            aid_no
                    .addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before,
                                                  int count) {
                            try {
                                // The checksum runs only at exactly 12 characters. For example, 11
                                // digits take the else branch, which clears aadhaarNumFilled and
                                // hides the capture button, while 12 digits failing Verhoeff clear
                                // the flag but leave the button alone.
                                if (s.length() == 12) {
                                    if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                        aadhaarNumFilled = true;
                                        aadhaarNumberTick
                                                .setVisibility(View.GONE);
                                    } else {
                                        aadhaarNumFilled = false;
                                        aadhaarNumberTick
                                                .setVisibility(View.GONE);
                                    }

                                } else {
                                    // aadhaarNumberTick is checked for null only in this branch
                                    // before it is hidden.
                                    try {
                                        aadhaarNumFilled = false;
                                        btnStartCapture.setVisibility(View.GONE);
                                        if (aadhaarNumberTick != null)
                                            aadhaarNumberTick
                                                    .setVisibility(View.GONE);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
            try {
                // A global layout listener fires after every layout pass, so it follows the
                // keyboard opening and closing.
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {

                                        Rect r = new Rect();
                                        activityRootView.getWindowVisibleDisplayFrame(r);
                                        // Height hidden below the visible window frame. With a
                                        // root of 2000 pixels and a visible bottom at 1200, the
                                        // difference is 800, which exceeds the 300-pixel
                                        // threshold, so the capture button is hidden.
                                        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                                        if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                            btnStartCapture.setVisibility(View.GONE);

                                        } else {
                                            // Runs on each later layout with the keyboard closed,
                                            // so it makes the button visible again even after the
                                            // TextWatcher hid it.
                                            btnStartCapture.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the request code used by the ZXing IntentIntegrator; any other request code
        // is ignored.
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                try {
                    // parseActivityResult returns null for a request code that is not the
                    // integrator's, and that case is skipped silently.
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                    if (result != null) {
                        String contents = result.getContents();
                        String codeFormat = result.getFormatName();
                        // No contents means the scan was backed out of, so a cancellation toast is
                        // shown through the hosting activity's application context.
                        if (contents == null || contents.isEmpty()) {
                            Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();

                        } else {
                            // A null format name with non-empty contents leaves the field
                            // unchanged and shows nothing.
                            if (codeFormat != null) {

                                // A CODE_128 barcode is copied as-is into the Aadhaar field. A QR
                                // code is parsed as XML for its uid attribute, and any other
                                // format is reported as a cancelled scan. Both paths that set the
                                // field trigger its TextWatcher.
                                if (codeFormat.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(contents);
                                } else if (codeFormat.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(contents);
                                } else {
                                    Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Setting the context here makes it available before onCreateView, which assigns it
            // again from getActivity.
            mContext = activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The capture button is handled by id here.
            case R.id.btnStartCapture:

                try {

                    // Network is checked before the Aadhaar number, so with no connection only the
                    // no-internet toast appears.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a number that passes Verhoeff hides the soft keyboard; a failing
                        // one gets the valid-number toast instead.
                        if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                            // These empty and short-length checks run only after the checksum call
                            // has accepted the text, and each shows the same enter-number toast.
                            if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.ivScanAddhaar:

                try {MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");} catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The integrator is bound to the hosting activity. It accepts every barcode
                    // type, locks the orientation and uses camera id 0, and its result comes back
                    // with IntentIntegrator.REQUEST_CODE.
                    IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Two flags gate the dialog. SHOULD_SHOW_RATEUS is a one-shot request that is reset to
            // false once the dialog is shown, and isRatingDialogShow, true by default, is turned
            // off for good once the user rates or declines.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false)) {
                if (pref.getBoolean("isRatingDialogShow",true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setCancelable(false);
                    LayoutInflater inflater = ((NewAepsActivity)mContext).getLayoutInflater();
                    View dialoglayout = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                    builder.setView(dialoglayout);
                    final RatingBar ratingBar = (RatingBar) dialoglayout.findViewById(R.id.ratingBar);
                    final TextView noThanks = (TextView) dialoglayout.findViewById(R.id.buttonRemindMeLatter);
                    final TextView buttonNoThanks = (TextView) dialoglayout.findViewById(R.id.buttonNoThankx);
                    final TextView buttonRateNow = (TextView) dialoglayout.findViewById(R.id.buttonRateNow);
                    AlertDialog alertDialogRateUs = builder.create();

                    if (alertDialogRateUs != null) {
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        // At 95% of the screen width, a 1080-pixel-wide display gives a 1026-pixel
                        // dialog whose height wraps its content.
                        int widthMetric = (int) (metrics.widthPixels * 0.95);
                        alertDialogRateUs.getWindow().setLayout(widthMetric, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialogRateUs.show();

                    try {
                        buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No Thanks stops the dialog permanently by clearing
                                // isRatingDialogShow; commit writes synchronously before the
                                // dismiss.
                                pref.edit().putBoolean("isRatingDialogShow",false).commit();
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
                        buttonRateNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A rating of 0 means no star was chosen, so a toast asks for one
                                // and the dialog stays open.
                                if (ratingBar.getRating() == 0) {
                                    try {
                                        Toast.makeText(mContext,
                                                getString(R.string.rate_validation),
                                                Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                        pref.edit().putBoolean("isRatingDialogShow",false).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Ratings up to 3 stars go to in-app feedback, and higher ones
                                    // open the store page for this package. For example, 3.0 opens
                                    // FeedbackActivity and 3.5 opens the market URI; a missing
                                    // store app throws and is caught.
                                    if (ratingBar.getRating() <= 3) {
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
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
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
                        noThanks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remind-me-later only dismisses and leaves isRatingDialogShow
                                // untouched, so a later SHOULD_SHOW_RATEUS request shows the
                                // dialog again.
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
                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                ratingBar.setRating(v);
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Clears the one-shot request after the dialog is set up, so resuming again
                    // does not show it twice.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Handles both server replies this fragment sends, told apart by the response key passed to
     * serverCall. Any exception here is logged and a generic error dialog is shown.
     */
    @Override
    public void onResult(String response, String tag_json_obj) {
        try {
            // Refund-check reply. A null response gets the generic error dialog, and a malformed
            // JSON body throws into the outer catch.
            if (tag_json_obj.equalsIgnoreCase(Common.RESPONSE_CHECK_REFUND)) {
                if (response != null) {

                    JSONObject jsonObject = new JSONObject(response);
                    response_code = jsonObject.optString("respCode");
                    isLogout = jsonObject.optString("isLogout");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    // Stores the reply's freshness factor on every refund reply, so a reply
                    // without one overwrites the stored value with "".
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    String errorCode = jsonObject.optString("errorCode");
                    // L123 takes priority over the logout flag and the error checks. It marks the
                    // user as logged out of the service, opens the login dialog and toasts the
                    // default-password notice.
                    if (errorCode.equalsIgnoreCase("L123")) {
                        try {
                            isLogin = false;
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(CheckForAepsRefund.this, "", "", "", false);
                    } else if ((!jsonObject.optString("respCode").equalsIgnoreCase("00") || !errorCode.equalsIgnoreCase("00"))
                            && jsonObject.optString("balU").equalsIgnoreCase("Y")) {
                        CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if(tag_json_obj.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // The login branch calls equalsIgnoreCase on the response, so a null response
                // throws here and is handled by the outer catch, unlike the refund branch, which
                // checks for null.
                if(!response.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    // The server message is toasted before the outcome is checked, so it appears
                    // on success as well as failure.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(CheckForAepsRefund.this, "", "", "", false);
                    } else if (!jsonObject.optString("respCode").equalsIgnoreCase("00") || !status.equalsIgnoreCase("success")) {
                        AlertManagerKt.showAlertDialog(CheckForAepsRefund.this, "", jsonObject.optString("message"), () -> {
                            try {
                                ((NewAepsActivity)mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    }
                } else {
                    // An empty login reply shows the generic error, and acknowledging it also
                    // finishes the activity.
                    AlertManagerKt.showAlertDialog(CheckForAepsRefund.this, "", getString(R.string.something_wrong), () -> {
                        try {
                            ((NewAepsActivity)mContext).finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                }
            }
        } catch (Exception e) {
            // Catches JSON parse errors and the null login response described above, then shows a
            // generic error dialog, itself guarded, because the context may be gone.
            Crashlytics.logException(e);
            try {
                CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Walks a scanned XML payload with a pull parser and copies the uid attribute of each
     * PrintLetterBarcodeData start tag into the Aadhaar field. If the tag appears more than once,
     * the last one wins.
     */
    public void processScannedData(String scanData) {
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // With namespace processing off, getAttributeValue with a null namespace matches the
            // plain attribute name uid.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Reset on each event; only start tags read a name, and every other event type
                // just advances the parser.
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:

                        name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name)) {
                            String value = parser.getAttributeValue(null, "uid");
                            // If the tag has no uid attribute this sets null, which clears the
                            // field. In either case the TextWatcher re-runs the 12-digit checksum
                            // check.
                            aid_no.setText(value);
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

    /**
     * Lets code outside the fragment fill the Aadhaar field; setting the text triggers the same
     * TextWatcher validation as typing.
     */
    public void setAdharNumber(String aadhaar)
    {
        try {
            aid_no.setText(aadhaar);
        } catch (Exception e) {Crashlytics.logException(e);}
    }
}
