/*
 * Shows a sender's e-KYC details from a JSON string passed in the fragment arguments and sends the
 * sender's acknowledgement once the terms box is ticked. onCreateView looks up the views in
 * initView first, then reads the arguments and starts LoadImagesFromSDCard, which decodes the
 * photo in the background and fills the name, DOB, gender and address fields afterwards. The next
 * button posts an acknowledgement built from stored preferences and the verifyCode and reqToken
 * held in the details JSON. The reply comes back through onResult, matched by request id. It
 * either replaces frame_container with the success screen, logs the user out or shows an alert,
 * and then starts UploadAWSData twice with the result and the form values.
 */
package spice.mudra.yblmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own click listener for the next button and the terms link, and as the VolleyResponse
 * callback that receives the acknowledgement reply.
 */
public class YBLUserInfo extends Fragment implements View.OnClickListener, VolleyResponse {

    private View view;
    private CircleImageView circleImageView;
    private TextView textViewName;
    private TextView textViewGender;
    private TextView textViewDOB;
    private EditText editTextAddress;
    private EditText editTextAddress2;
    private EditText editTextState;
    private EditText editTextPincode;
    private AutoCompleteTextView editTextCity;
    private Button next_button;
    private TextView tvAccept_conditions;
    private CheckBox checkBox;
    private LinearLayout llBottom;
    /**
     * Taken from the "senderMobile" argument and sent with the acknowledgement request.
     */
    private String senderMobile;

    String name;
    String gender;
    String city;
    String pin;
    String state;
    String dob;
    String image;
    String editAddress1;
    String editAddress2;

    /**
     * Raw JSON text from the "details" argument; the click handler and the image task each parse
     * it again instead of keeping a parsed object.
     */
    private String details = "";
    /**
     * Assigned in initView and read in onResult for the stored mobile number sent with both
     * uploads.
     */
    private SharedPreferences pref;

    private String merchantId;
    private String spiceTid;
    private String userId;
    private String uniqueId;
    private String storeCode;
    private String accessToken;
    private LinearLayout walletView;
    private TextView wallet_balance;
    private TextView waletBalanceAgent;
    private FrameLayout notificationLayout;
    private ImageView notificationIconToolbar;
    private TextView toolbarTitleText;
    /**
     * Taken from the "DEVICE_USED" argument; it is forwarded to the upload service and picks the
     * step label, where "OTP" means step 4 and anything else step 3.
     */
    String device_used = "";

    private ProgressBar progressBar;
    private ImageView backArrowImage;
    private Toolbar mToolbar;

    public YBLUserInfo() {
        // Required empty public constructor
    }

    /**
     * Must run before the arguments are read and the image task starts, because the task writes
     * into the views looked up here.
     */
    private void initView(View v) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            circleImageView = (CircleImageView) v.findViewById(R.id.userImage);
            textViewName = (TextView) v.findViewById(R.id.textViewName);
            textViewGender = (TextView) v.findViewById(R.id.textViewGender);
            textViewDOB = (TextView) v.findViewById(R.id.textViewDOB);
            editTextAddress = (EditText) v.findViewById(R.id.editTextAddress);
            editTextAddress2 = (EditText) v.findViewById(R.id.editTextAddress2);
            editTextState = (EditText) v.findViewById(R.id.editTextState);
            editTextPincode = (EditText) v.findViewById(R.id.editTextPincode);

            next_button = (Button) v.findViewById(R.id.next_button);
            editTextCity = (AutoCompleteTextView) v.findViewById(R.id.editTextCity);
            next_button.setOnClickListener(this);

            tvAccept_conditions = (TextView) v.findViewById(R.id.tvAccept_conditions);
            tvAccept_conditions.setOnClickListener(this);
            checkBox = (CheckBox) v.findViewById(R.id.cb_aggree);
            llBottom = (LinearLayout) v.findViewById(R.id.llBottom);
            // The listener does nothing, so the checkbox state matters only when onClick reads it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A separate try block, so the keyboard listener is still registered even if a lookup
        // above throws.
        try {
            // Hides the bottom bar while the soft keyboard is open, judged from how much of the
            // root view the visible window frame leaves uncovered.
            final View activityRootView = v.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            int rootHeight = activityRootView.getRootView().getHeight();
                            // For example, a root height of 2000 with a visible bottom of 1300
                            // gives 700, which is above 300 (15%), so the bar is hidden; with a
                            // bottom of 1900 the difference is 100 and the bar is shown.
                            int heightDiff = rootHeight - r.bottom;
                            if (heightDiff > rootHeight * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                // Reaches the private field through the static accessor from
                                // inside the anonymous listener.
                                getLlBottom(YBLUserInfo.this).setVisibility(View.GONE);
                            } else {
                                getLlBottom(YBLUserInfo.this).setVisibility(View.VISIBLE);
                            }

                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void errorMessageDialog(String desc) {
        // Shows the server description in an alert with an empty title.
        AlertManagerKt.showAlertDialog(this, "", desc);
    }

    private void logoutUser() {
        try {
            // Any failure during logout is only logged, and the user stays on this screen.
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_button:
                try {
                    // Without the terms checkbox ticked, only a toast appears and no request is
                    // sent.
                    if (!checkBox.isChecked()) {
                        Toast.makeText(getActivity(), "" + getString(R.string.accept_terms), Toast.LENGTH_LONG).show();
                    } else {
                        // verifyCode and reqToken come from the details JSON; optString yields an
                        // empty string when either key is absent.
                        JSONObject jsonObject = new JSONObject(details);

                        HashMap jsonParams = CommonUtility.getBasicUrlParamsJson(getActivity());
                        jsonParams.put("token", CommonUtility.getAuth());

                        // Preference values that were never stored are sent as empty strings.
                        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));

                        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                        jsonParams.put("senderMobile", senderMobile);
                        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));

                        jsonParams.put("verifyCode", jsonObject.optString("verifyCode"));
                        jsonParams.put("reqToken", jsonObject.optString("reqToken"));
                        jsonParams.put("senderMobile", senderMobile);


                        CustomDialogNetworkRequest cs = new CustomDialogNetworkRequest(this, getActivity());
                        // The request is tagged with USER_AADHAAR_COONCENT_CONSTANT so that
                        // onResult can tell this reply apart from others.
                        cs.makePostRequestObjetMap(Constants.YBL_CORE_URL + "acknowledgement/ekyc/v1", true, jsonParams, Constants.USER_AADHAAR_COONCENT_CONSTANT, "");
                    }

                } catch (Exception E) {
                    Crashlytics.logException(E);
                }
                break;

            case R.id.tvAccept_conditions:
                try {
                    // Opens the terms page in WebViewActivity with a translated title.
                    Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                    mIntent.putExtra("url", "https://www.portal.example/ybl_tnc_sr.html");
                    mIntent.putExtra("title", getString(R.string.ybl_t_c));
                    startActivity(mIntent);
                } catch (Exception E) {
                    Crashlytics.logException(E);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, since the fragment manager adds the
        // returned view itself.
        View v = inflater.inflate(R.layout.ybl_user_info, container, false);

        // The cast works only when the host is NewAddSenderActivity; any other host throws, which
        // is logged, and the title is left unchanged.
        try {
            ((NewAddSenderActivity) getActivity()).addToolbarTitle(getString(R.string.sender_adhaar_number));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initView(v);
            // If the arguments are null, the exception is caught here and the image task never
            // starts, so the fields stay empty.
            details = getArguments().getString("details");
            senderMobile = getArguments().getString("senderMobile");
            device_used = getArguments().getString("DEVICE_USED");


            // Started only after initView, so onPostExecute finds the views it fills.
            new LoadImagesFromSDCard().execute();
        } catch (Exception E) {
            Crashlytics.logException(E);
        }

        return v;
    }

    @Override
    public void onResult(String result, String requestId) {
        // Replies with any other request id are ignored.
        if (requestId.equalsIgnoreCase(Constants.USER_AADHAAR_COONCENT_CONSTANT)) {
            try {
                JSONObject obj = new JSONObject(result);
                String operationStatus = obj.optString("responseStatus");
                String operationDesc = obj.optString("responseDesc");
                String responseCode = obj.optString("responseCode");


                // "SU" is treated as success, compared case-insensitively.
                if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        Bundle b = new Bundle();
                        b.putString("DESC", operationDesc);
                        // Replaces this screen with YBLSuccessEkyc and passes the server
                        // description under "DESC".
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Fragment fragment = new YBLSuccessEkyc();
                        fragment.setArguments(b);
                        fragmentTransaction.replace(R.id.frame_container, fragment);
                        fragmentTransaction.commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                } else {
                    errorMessageDialog(operationDesc);
                }
                // Runs after every branch above, so a registration record is uploaded on success,
                // logout and error alike.
                try {
                    Intent adminBankUploadData = new Intent(getActivity(), UploadAWSData.class);
                    adminBankUploadData.putExtra("STATUS", result);
                    adminBankUploadData.putExtra("DESCRIPTION", operationDesc);
                    adminBankUploadData.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_USER, ""));
                    adminBankUploadData.putExtra("AADHAAR_NUMBER", "");
                    adminBankUploadData.putExtra("REGISTARTION_TYPE", "EKYC_BASED-YBL");
                    // Values are read from the views when the reply arrives, so they include any
                    // edits the user made to the address fields.
                    adminBankUploadData.putExtra("CUSTOMER_NAME", textViewName.getText().toString());
                    adminBankUploadData.putExtra("CUSTOMER_STATE", editTextState.getText().toString().trim());
                    adminBankUploadData.putExtra("CUSTOMER_CITY", editTextCity.getText().toString().trim());
                    adminBankUploadData.putExtra("CUSTOMER_PINCODE", editTextPincode.getText().toString().trim());
                    adminBankUploadData.putExtra("CUSTOMER_GENDER", textViewGender.getText().toString());
                    adminBankUploadData.putExtra("CUSTOMER_DOB", textViewDOB.getText().toString());
                    // The two address lines are trimmed and joined with one space.
                    adminBankUploadData.putExtra("CUSTOMER_ADDRESS", editTextAddress.getText().toString().trim() + " " + editTextAddress2.getText().toString().trim());

                    adminBankUploadData.putExtra("CUSTOMER_SHOP_ADDRESS", "");
                    adminBankUploadData.putExtra("CUSTOMER_SHOP_STATE", "");

                    adminBankUploadData.putExtra("CUSTOMER_SHOP_CITY", "");


                    adminBankUploadData.putExtra("CUSTOMER_SHOP_PINCODE", "");

                    adminBankUploadData.putExtra("CUSTOMER_PAN_CARD_NUMBER", "");

                    adminBankUploadData.putExtra("DEVICE_USED", device_used);

                    adminBankUploadData.putExtra("UPLOAD_TYPE", "REGISTRATION");
                    getActivity().startService(adminBankUploadData);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A second upload records the progress step with the raw result; a null
                // device_used makes this block throw and log, so the step upload is skipped.
                try {
                    Intent uploadData = new Intent(getActivity(), UploadAWSData.class);
                    if (device_used.equalsIgnoreCase("OTP")) {
                        uploadData.putExtra("STEP", "User information submitted- step 4-YBL");
                    } else {
                        uploadData.putExtra("STEP", "User information submitted- step 3-YBL");
                    }
                    uploadData.putExtra("STATUS", result);
                    uploadData.putExtra("DESCRIPTION", operationDesc);

                    uploadData.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_USER, ""));
                    uploadData.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    getActivity().startService(uploadData);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Static accessors like this one expose the private view fields and details to code outside
     * instance methods, such as the keyboard listener in initView.
     */
    public static CircleImageView getCircleImageView(YBLUserInfo yblUserInfo) {
        return yblUserInfo.circleImageView;
    }

    public static String getDetails(YBLUserInfo yblUserInfo) {
        return yblUserInfo.details;
    }

    public static TextView getTextViewName(YBLUserInfo yblUserInfo) {
        return yblUserInfo.textViewName;
    }

    public static TextView getTextViewDOB(YBLUserInfo yblUserInfo) {
        return yblUserInfo.textViewDOB;
    }

    public static TextView getTextViewGender(YBLUserInfo yblUserInfo) {
        return yblUserInfo.textViewGender;
    }

    public static EditText getEditTextPincode(YBLUserInfo yblUserInfo) {
        return yblUserInfo.editTextPincode;
    }

    public static EditText getEditTextState(YBLUserInfo yblUserInfo) {
        return yblUserInfo.editTextState;
    }

    public static EditText getEditTextAddress2(YBLUserInfo yblUserInfo) {
        return yblUserInfo.editTextAddress2;
    }

    public static EditText getEditTextAddress(YBLUserInfo yblUserInfo) {
        return yblUserInfo.editTextAddress;
    }

    public static AutoCompleteTextView getEditTextCity(YBLUserInfo yblUserInfo) {
        return yblUserInfo.editTextCity;
    }

    public static LinearLayout getLlBottom(YBLUserInfo yblUserInfo) {
        return yblUserInfo.llBottom;
    }

    /**
     * An inner class, so it reads details and writes the fragment's views directly; doInBackground
     * runs off the main thread and onPostExecute runs on it afterwards.
     */
    public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
         * background step has finished.
         */
        Bitmap mBitmap;

        public LoadImagesFromSDCard() {

        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(String... filename) {
            try {
                JSONObject jsonObject = new JSONObject(details);
                // Strips the JPEG data-URI prefix if present, then Base64-decodes the rest of the
                // "aadhaarPhoto" value.
                byte[] decodedString = Base64.decode(jsonObject.optString("aadhaarPhoto").replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);

                // decodeByteArray returns null for bytes it cannot decode, which leaves mBitmap
                // null and skips the first image set below.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                mBitmap = decodedByte;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Guards against the null left by a failed or skipped background decode.
                if (mBitmap != null) {
                    circleImageView.setImageBitmap(mBitmap);
                }
                // Parses details again and decodes the photo once more on the main thread; the
                // result replaces the image set just above.
                JSONObject jsonObject = new JSONObject(details);
                byte[] decodedString = Base64.decode(jsonObject.optString("aadhaarPhoto").replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);

                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                circleImageView.setImageBitmap(decodedByte);

                textViewName.setText(jsonObject.optString("aadhaarName"));
                textViewDOB.setText(jsonObject.optString("dob"));
                // "M" or "Male" shows Male and "F" or "Female" shows Female, in any case; any
                // other value leaves the view's text unchanged.
                if (jsonObject.optString("gender").equalsIgnoreCase("M") || jsonObject.optString("gender").equalsIgnoreCase("Male")) {
                    textViewGender.setText("Male");
                } else if (jsonObject.optString("gender").equalsIgnoreCase("F") || jsonObject.optString("gender").equalsIgnoreCase("Female")) {
                    textViewGender.setText("Female");
                }

                // Reads the address keys from another parse of the same details string.
                JSONObject address = new JSONObject(details);
                editTextState.setText(address.optString("state"));
                editTextCity.setText(address.optString("city"));
                editTextPincode.setText(address.optString("pinCode"));
                // Only houseNo goes into the first address line.
                editTextAddress.setText(address.optString("houseNo"));
                // A location of "-" or an empty string leaves the second line unset; otherwise
                // location "A" and street "B" give "A B".
                if (!address.optString("location").equalsIgnoreCase("-") && !address.optString("location").equalsIgnoreCase("")) {
                    editTextAddress2.setText(address.optString("location") + " " + address.optString("street"));
                }
            } catch (Exception E) {
                // A parse failure stops filling partway, so fields after the failing step stay as
                // they were.
                Crashlytics.logException(E);

            }
        }
    }
}
