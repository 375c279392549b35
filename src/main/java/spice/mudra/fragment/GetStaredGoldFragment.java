/*
 * Drives a customer login by mobile number and OTP inside its host activity. initViews wires the
 * screen: a number of at least 10 characters and a press of the main button post a SEND request
 * through hitinitApi, and the reply is handled in onResult. For a new customer onResult opens the
 * registration screen. For an existing one it sets hitFlag, locks the number field and shows the
 * OTP field. With hitFlag set, the same button calls hitverifyApi, and a successful validation
 * stores the returned customer token and opens the buy/sell screen. hitFlag, verifyOtpId and the
 * lazily created request object carry state between these steps.
 */
package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.CutomerDigiGoldRegistration;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.GoldBuySellActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * {@link Fragment} subclass.
 * Use the {@link GetStaredGoldFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GetStaredGoldFragment extends Fragment implements VolleyResponse {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    EditText mobileNo, otp;
    Button btnStartCapture;
    Context mContext;
    /**
     * Created on the first request and reused afterwards; it is built with this fragment as its
     * callback, and the tag passed with each post is what onResult matches on.
     */
    private CustomDialogNetworkRequest request;
    /**
     * Filled from the payload of a successful SEND reply for an existing customer, then sent back
     * with the OTP; it stays null until such a reply arrives.
     */
    String verifyOtpId;
    /**
     * Set by the text watcher when the number is exactly 10 characters and does not start with 0.
     */
    boolean mobNumberFilled;
    ImageView mobleNumberTick;
    RelativeLayout rlBottom;
    /**
     * False while the user is entering the number, true once the server has confirmed an existing
     * customer and the OTP field is showing; it decides which request the main button sends.
     */
    boolean hitFlag;
    RelativeLayout rlMobile, rlOTP;
    LinearLayout resendLayout;

    /**
     * Looks up every view, then attaches the click, text and layout listeners; the outer try logs
     * any failure so a missing view does not crash onCreateView.
     */
    private void initViews(View view) {
        try {
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            otp = (EditText) view.findViewById(R.id.otp);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            mobleNumberTick = (ImageView) view.findViewById(R.id.mobleNumberTick);
            rlOTP = (RelativeLayout) view.findViewById(R.id.rlOTP);
            rlMobile = (RelativeLayout) view.findViewById(R.id.rlMobile);
            rlBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
            resendLayout = (LinearLayout) view.findViewById(R.id.resendLayout);

            // Keeps the field's original key listener in its tag, because onResult later sets the
            // listener to null to lock the field and the tick click needs the saved one to make it
            // editable again.
            mobileNo.setTag(mobileNo.getKeyListener());

            // Prefills the number from the registration activity's static field when it holds a
            // non-empty value; setText fires the text watcher, so a valid 10-digit value shows the
            // tick straight away.
            if (DigiGoldNewRegistration.mobileNumberLogin != null && !DigiGoldNewRegistration.mobileNumberLogin.equalsIgnoreCase("")) {
                mobileNo.setText(DigiGoldNewRegistration.mobileNumberLogin);
            }

            // The tick acts as a reset back to the number-entry step, undoing what a successful
            // SEND reply changed.
            mobleNumberTick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The key listener is restored only when hitFlag is set, since that is the
                        // only state in which onResult has removed it.
                        if (hitFlag) {
                            mobileNo.setKeyListener((KeyListener) mobileNo.getTag());
                        }
                        btnStartCapture.setText(getString(R.string.login_register));
                        hitFlag = false;
                        mobileNo.setText("");
                        mobleNumberTick.setVisibility(View.GONE);
                        rlOTP.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // Clears any typed OTP and, after the same network and length checks as the main
            // button, calls hitinitApi again, which posts requestType SEND rather than RESEND.
            resendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        otp.setText("");
                        if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else if (mobileNo.getText().toString().length() < 10) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The event call has its own try so that a failure there still
                                // lets the request go out.
                                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RESEND OTP GOLD", "clicked", "RESEND OTP GOLD");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            hitinitApi();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        mobileNo.getText().toString().trim();
                        if (charSequence.length() == 10) {
                            if (charSequence.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            try {
                // Hides the bottom panel while the soft keyboard is open by comparing the visible
                // window frame with the root view height on every layout pass.
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);
                                int screenHeight = activityRootView.getRootView().getHeight();
                                // Example: with a 2000 px root view and a visible frame ending at
                                // 1200 px, keypadHeight is 800, which is above 2000 × 0.15 = 300,
                                // so the panel is hidden.
                                int keypadHeight = screenHeight - r.bottom;
                                if (keypadHeight > screenHeight * 0.15) { // keyboard is open
                                    rlBottom.setVisibility(View.GONE);
                                } else {
                                    // keyboard is closed
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            btnStartCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With hitFlag set, the press validates the OTP and needs at least 4
                        // characters; otherwise it starts the login and needs at least 10
                        // characters in the number field. Only minimum lengths are checked, and
                        // each path checks for a network connection first.
                        if (hitFlag) {
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else if (otp.getText().toString().length() < 4) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show();
                            } else {
                                hitverifyApi();
                            }
                        } else {
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else if (mobileNo.getText().toString().length() < 10) {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- GOLD initialize", "clicked", "GOLD initialize");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                hitinitApi();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private OnFragmentInteractionListener mListener;

    public GetStaredGoldFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GetStaredGoldFragment.
     */
    public static GetStaredGoldFragment newInstance(String param1, String param2) {
        // The two strings are stored in the fragment's argument bundle under the param1 and param2
        // keys.
        GetStaredGoldFragment fragment = new GetStaredGoldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public long generateNumber() {
        // Math.random() is in [0, 1), so the result runs from 3333300000 to 3334299999 after the
        // cast truncates. For example, 0.5 gives 500000 + 3333300000 = 3333800000. Each request
        // calls this for its uniqueId field.
        return (long) (Math.random() * 1000000 + 3333300000L);
    }

    /**
     * Posts the SEND login request for the typed number; the reply is handled in onResult under
     * the GOLD_INIT_API tag.
     */
    public void hitinitApi() {
        try {
            // The base map is built from the logged-in user's saved mobile number, while custMobNo
            // below carries the customer number typed on this screen.
            HashMap<String, String> map = CommonUtility.getBasicUrlForGold(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("uniqueId", String.valueOf(generateNumber()));
            // The same saved client_id preference fills both clientId and merchantId, and an empty
            // string is sent if it is absent.
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("custMobNo", mobileNo.getText().toString());
            map.put("requestType", "SEND");
            map.put("udf1", "");
            map.put("udf2", "");
            map.put("udf3", "");
            map.put("udf4", "");
            map.put("udf5", "");

            // Both branches send the identical request; the null check only makes sure the request
            // object exists before its first use.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/web/v1", true, map, Constants.GOLD_INIT_API, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/web/v1", true, map, Constants.GOLD_INIT_API, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the same request as hitinitApi but with requestType RESEND and the verifyOtpId from
     * the last SEND reply. Because it uses the GOLD_INIT_API tag, its reply goes through the same
     * onResult branch as a SEND reply.
     */
    public void hitinitResendApi() {
        try {
            HashMap<String, String> map = CommonUtility.getBasicUrlForGold(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("uniqueId", String.valueOf(generateNumber()));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("custMobNo", mobileNo.getText().toString());
            map.put("requestType", "RESEND");
            // HashMap accepts a null value, so verifyOtpId is put into the map even when no SEND
            // reply has set it yet.
            map.put("verifyOtpId", verifyOtpId);
            map.put("udf1", "");
            map.put("udf2", "");
            map.put("udf3", "");
            map.put("udf4", "");
            map.put("udf5", "");

            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/web/v1", true, map, Constants.GOLD_INIT_API, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/web/v1", true, map, Constants.GOLD_INIT_API, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the typed OTP with the verifyOtpId from the earlier SEND reply to the validation
     * endpoint; the reply returns to onResult under GOLD_INIT_VALIDATE.
     */
    public void hitverifyApi() {
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- GOLD verify init login", "clicked", "GOLD verify init login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, String> map = CommonUtility.getBasicUrlForGold(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("uniqueId", String.valueOf(generateNumber()));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("custMobNo", mobileNo.getText().toString());
            map.put("verifyOtpId", verifyOtpId);
            map.put("otp", otp.getText().toString());
            map.put("udf1", "");
            map.put("udf2", "");
            map.put("udf3", "");
            map.put("udf4", "");
            map.put("udf5", "");

            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/validateOtp/web/v1", true, map, Constants.GOLD_INIT_VALIDATE, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custlogin/validateOtp/web/v1", true, map, Constants.GOLD_INIT_VALIDATE, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mContext is the host activity rather than the context argument. onAttach runs before
            // onCreate, so the preference calls there already have it.
            mContext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Clears the stored customer name and balance each time the fragment is created;
            // commit writes them synchronously.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("gold_cust_name", "").commit();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("cust_gold_balance", "").commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_stared_gold, container, false);
        try {
            // On Android 8.0 and later, this turns off autofill for the host activity's whole
            // window, not just this fragment's views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initViews(view);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when a listener is set; onDetach clears it, so calls after detach do
        // nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject jsonObject;
            if (responseCode.equalsIgnoreCase(Constants.GOLD_INIT_API)) {
                if (result != null) {
                    JSONObject jsonObjectdata = new JSONObject(result);
                    if (jsonObjectdata.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObjectdata.optString("responseCode").equalsIgnoreCase("ICS")) {
                        try {
                            // The dialog callback opens the dashboard in a fresh task, clearing
                            // the back stack, then finishes the host activity.
                            AlertManagerKt.showAlertDialog(GetStaredGoldFragment.this, "", jsonObjectdata.optString("responseDesc"), () -> {
                                Intent dashboardIntent = new Intent(mContext, DashboardActivity.class);
                                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboardIntent);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        if (jsonObjectdata.optString("responseStatus").equalsIgnoreCase("SU")) {
                            jsonObject = jsonObjectdata.optJSONObject("payload");
                            if (jsonObject != null) {
                                // Only Y and N are acted on. Y moves to the OTP step in place, and
                                // N hands the number to the registration activity and closes this
                                // one. Any other value, or a missing payload, leaves the screen
                                // unchanged.
                                boolean custExistsFlag = jsonObject.optString("custExistsFlag").equalsIgnoreCase("Y");
                                if (custExistsFlag) {
                                    hitFlag = true;
                                    // A null key listener makes the number read-only, so the
                                    // number sent with the OTP matches the one the OTP was issued
                                    // for; the tick click restores the listener saved at setup.
                                    mobileNo.setKeyListener(null);
                                    rlOTP.setVisibility(View.VISIBLE);
                                    otp.requestFocus();
                                    btnStartCapture.setText(getString(R.string.login));
                                    verifyOtpId = jsonObject.optString("verifyOtpId");
                                    // The number is saved under mobile_number_gold in both the Y
                                    // and N cases, before either the OTP step or the registration
                                    // screen.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("mobile_number_gold", mobileNo.getText().toString()).commit();
                                } else if (jsonObject.optString("custExistsFlag").equalsIgnoreCase("N")) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("mobile_number_gold", mobileNo.getText().toString()).commit();
                                    Intent intent = new Intent(mContext, CutomerDigiGoldRegistration.class);
                                    intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }
                        } else {
                            CommonUtility.showDialogError(mContext, jsonObjectdata.optString("responseDesc"));
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Constants.GOLD_INIT_VALIDATE)) {
                if (result != null) {
                    JSONObject jsonObjectdata = new JSONObject(result);
                    if (jsonObjectdata.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObjectdata.optString("responseCode").equalsIgnoreCase("ICS")) {
                        try {
                            AlertManagerKt.showAlertDialog(GetStaredGoldFragment.this, "", jsonObjectdata.optString("responseDesc"), () -> {
                                Intent dashboardIntent = new Intent(mContext, DashboardActivity.class);
                                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboardIntent);
                                try {
                                    getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        if (jsonObjectdata.optString("responseStatus").equalsIgnoreCase("SU")) {
                            try {
                                jsonObject = jsonObjectdata.optJSONObject("payload");
                                if (jsonObject != null) {
                                    // The customer token from the payload is stored before the
                                    // buy/sell activity starts.
                                    spice.mudra.utils.CommonUtility.setAuthGold(jsonObject.optString("custToken"));
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("cust_mobile", "" + mobileNo.getText().toString()).commit();
                                    startActivity(new Intent(mContext, GoldBuySellActivity.class));
                                    ((DigiGoldNewRegistration) mContext).finish();

                                    try {
                                        getActivity().finish();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            CommonUtility.showDialogError(mContext, jsonObjectdata.optString("responseDesc"));
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The single callback that onButtonPressed forwards a Uri through.
         */
        void onFragmentInteraction(Uri uri);
    }

}
