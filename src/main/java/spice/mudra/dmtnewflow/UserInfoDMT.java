/*
 * Shows the identity details carried in a JSON "details" argument (photo, "Poi" personal fields
 * and "Poa" address fields) and lets the user adjust the address before confirming. onCreateView
 * sets the host's title, binds the views, copies the session values from the arguments and starts
 * LoadImagesFromSDCard, which decodes the photo off the main thread and then fills the form.
 * Pressing next posts a SENDER_KYC request, and onResult either swaps in the success fragment,
 * logs out, or shows the error. After any parsed response, onResult starts two UploadAWSData
 * service intents with the outcome and form contents. A layout listener hides the next button
 * while the on-screen keyboard covers much of the window.
 */
package spice.mudra.dmtnewflow;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class UserInfoDMT extends Fragment implements View.OnClickListener, VolleyResponse {
    private EditText editTextAddress;
    private EditText editTextAddress2;
    private EditText editTextState;
    private EditText editTextPincode;

    private Button next_button;
    private AutoCompleteTextView editTextCity;
    private TextView textViewName;
    private TextView textViewGender;
    private TextView textViewDOB;
    private CircleImageView circleImageView;
    private Toolbar mToolbar;
    private View view;
    private ImageView backArrowImage;
    private TextView wallet_balance;
    private LinearLayout walletView;
    private ProgressBar progressBar;
    private ImageView notificationIconToolbar;
    private FrameLayout notificationLayout;
    private TextView toolbarTitleText;
    private TextView waletBalanceAgent;
    private SharedPreferences pref;
    /**
     * Raw JSON from the arguments; LoadImagesFromSDCard parses it once in the background and again
     * on the main thread.
     */
    private String details = "";
    private String spiceTid;
    private String senderMobile;
    private String storeCode;
    private String uniqueId;
    private String userId;
    private String merchantId;
    private String accessToken;
    String city, name, dob, image, gender, pin, editAddress1, editAddress2, state;
    /**
     * Compared with "OTP" to choose the progress-step label that is reported after the request.
     */
    String device_used = "";
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Binding and the keyboard listener sit in separate try blocks, so a failure in one still lets
     * the other run.
     */
    private void initView(View view) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            circleImageView = (CircleImageView) view.findViewById(R.id.userImage);
            textViewName = (TextView) view.findViewById(R.id.textViewName);
            textViewGender = (TextView) view.findViewById(R.id.textViewGender);
            textViewDOB = (TextView) view.findViewById(R.id.textViewDOB);
            editTextAddress = (EditText) view.findViewById(R.id.editTextAddress);
            editTextAddress2 = (EditText) view.findViewById(R.id.editTextAddress2);
            editTextState = (EditText) view.findViewById(R.id.editTextState);
            editTextPincode = (EditText) view.findViewById(R.id.editTextPincode);
            next_button = (Button) view.findViewById(R.id.next_button);
            editTextCity = (AutoCompleteTextView) view.findViewById(R.id.editTextCity);
            next_button.setOnClickListener(this);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            final View activityRootView = view.findViewById(R.id.scrollView);
            keyboardLayoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            // Compares the root height with the bottom of the visible frame. With
                            // a 2000 px root and a keyboard that raises the visible bottom to
                            // 1200, the difference is 800, which exceeds 300 (15 percent), so the
                            // button is hidden. A 100 px navigation bar gives 100, which is under
                            // 300, so the button is shown.
                            int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                            if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                                next_button.setVisibility(View.GONE);
                            } else {
                                next_button.setVisibility(View.VISIBLE);
                            }
                        }
                    };
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the next button is handled; clicks on any other view do nothing.
            case R.id.next_button:
                try {
                    // Adds the session identifiers copied from the arguments to the basic
                    // parameter map. The reply comes back through onResult tagged with
                    // USER_AADHAAR_COONCENT_CONSTANT.
                    HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
                    params.put("token", CommonUtility.getAuth());
                    // Read from the default preferences, falling back to an empty string if the
                    // key is absent.
                    params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
                    params.put("appId", "APP_ID_PLACEHOLDER");
                    params.put("merchantId", merchantId);
                    params.put("accessToken", accessToken);
                    params.put("uniqueId", uniqueId);
                    params.put("userId", userId);
                    params.put("storeCode", storeCode);
                    params.put("requestMedium", "SDK");
                    params.put("spiceTid", spiceTid);
                    params.put("senderMobileNo", senderMobile);
                    params.put("reqFor", "SENDER_KYC");
                    params.put("ot", "");
                    // Passes this fragment as the VolleyResponse that receives the reply.
                    CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(UserInfoDMT.this, getActivity());
                    customDialogNetworkRequest.makePostRequestObjetMap(Constants.USER_AADHAAR_COONCENT, true, params, Constants.USER_AADHAAR_COONCENT_CONSTANT, "");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dmt_user_info, container, false);

        // The cast requires the host to be NewAddSenderActivity; any other host throws
        // ClassCastException, which is logged, and no title is set.
        try {
            ((NewAddSenderActivity) getActivity()).addToolbarTitle(getString(R.string.sender_adhaar_number));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // initView runs before the task starts, and details is assigned before execute,
            // because both the task's background step and its post step parse details and write
            // into the bound views.
            initView(view);
            details = getArguments().getString("details");
            spiceTid = getArguments().getString("spiceTid");
            senderMobile = getArguments().getString("senderMobile");
            storeCode = getArguments().getString("storeCode");
            uniqueId = getArguments().getString("uniqueId");
            userId = getArguments().getString("userId");
            merchantId = getArguments().getString("merchantId");
            accessToken = getArguments().getString("accessToken");
            device_used = getArguments().getString("DEVICE_USED");
            LoadImagesFromSDCard loadImagesFromSDCard = new LoadImagesFromSDCard();
            loadImagesFromSDCard.execute();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Skipped when the fragment is already detached, because getActivity then returns null.
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(UserInfoDMT.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(this, "", message);
    }


    @Override
    public void onResult(String resultOutput, String resultCode) {
        // Responses tagged with any other result code are ignored.
        if (resultCode.equalsIgnoreCase(Constants.USER_AADHAAR_COONCENT_CONSTANT)) {
            try {
                JSONObject jsonObject = new JSONObject(resultOutput);
                String status = jsonObject.optString("responseStatus");
                String description = jsonObject.optString("responseDesc");
                String response_code = jsonObject.optString("responseCode");
                // Only a responseStatus of "SU", in any letter case, counts as success.
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("DESC", description);
                        // Replaces whatever is in frame_container with SuccessfulDmteKYC, passing
                        // the response description under "DESC".
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Fragment fragment2 = new SuccessfulDmteKYC();
                        fragment2.setArguments(bundle);
                        fragmentTransaction.replace(R.id.frame_container, fragment2);
                        fragmentTransaction.commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // On failure, the logout response code ends the session; any other code shows
                    // responseDesc, which optString turns into an empty string if it is missing.
                    if (response_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(description);
                    }
                }

                // Runs on both success and failure, sending the raw response and the current form
                // values as a REGISTRATION upload.
                try {
                    Intent intent = new Intent(getActivity(), UploadAWSData.class);
                    intent.putExtra("STATUS", resultOutput);
                    intent.putExtra("DESCRIPTION", description);
                    intent.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("AADHAAR_NUMBER", "");
                    intent.putExtra("REGISTARTION_TYPE", "EKYC_BASED-DMT");
                    intent.putExtra("CUSTOMER_NAME", textViewName.getText().toString());
                    intent.putExtra("CUSTOMER_STATE", editTextState.getText().toString().trim());
                    intent.putExtra("CUSTOMER_CITY", editTextCity.getText().toString().trim());
                    intent.putExtra("CUSTOMER_PINCODE", editTextPincode.getText().toString().trim());
                    intent.putExtra("CUSTOMER_GENDER", textViewGender.getText().toString());
                    intent.putExtra("CUSTOMER_DOB", textViewDOB.getText().toString());
                    // The two address lines are trimmed and joined with one space, so two empty
                    // lines give a single space.
                    intent.putExtra("CUSTOMER_ADDRESS", editTextAddress.getText().toString().trim() + " " + editTextAddress2.getText().toString().trim());
                    intent.putExtra("CUSTOMER_SHOP_ADDRESS", "");
                    intent.putExtra("CUSTOMER_SHOP_STATE", "");
                    intent.putExtra("CUSTOMER_SHOP_CITY", "");
                    intent.putExtra("CUSTOMER_SHOP_PINCODE", "");
                    intent.putExtra("CUSTOMER_PAN_CARD_NUMBER", "");
                    intent.putExtra("DEVICE_USED", device_used);
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION");
                    getActivity().startService(intent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    Intent intent = new Intent(getActivity(), UploadAWSData.class);
                    // "OTP" in any letter case gives the step 4 label, and any other value gives
                    // step 3. If the argument was missing, device_used is null, this call throws,
                    // the exception is logged, and the second service is not started.
                    if (device_used.equalsIgnoreCase("OTP")) {
                        intent.putExtra("STEP", "User information submitted- step 4-DMT");
                    } else {
                        intent.putExtra("STEP", "User information submitted- step 3-DMT");
                    }
                    intent.putExtra("STATUS", resultOutput);
                    intent.putExtra("DESCRIPTION", description);
                    intent.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    getActivity().startService(intent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);

            }
        }
    }

    /**
     * Decodes the photo on a background thread in doInBackground; onPostExecute then runs on the
     * main thread, where it may touch the views.
     */
    public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {

        Bitmap mBitmap;

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(String... params) {

            try {
                JSONObject mainObject = new JSONObject(details);

                // If the bytes do not form an image, decodeByteArray returns null and mBitmap
                // stays null, which the check in onPostExecute allows for.
                byte[] imageAsBytes = Base64.decode(mainObject.optString("photo"), Base64.DEFAULT);
                mBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            byte[] imageAsBytes;
            try {
                if (mBitmap != null)
                    circleImageView.setImageBitmap(mBitmap);

                // Parses details again on the main thread and decodes the photo once more,
                // replacing the image set just above before it fills the text fields.
                JSONObject mainObject = new JSONObject(details);
                imageAsBytes = Base64.decode(mainObject.optString("photo"), Base64.DEFAULT);
                Bitmap mBitmap2 = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                circleImageView.setImageBitmap(mBitmap2);
                // optJSONObject returns null when "Poi" is absent, so the next call throws; the
                // exception is caught, and every field from here on stays empty.
                JSONObject poiObjects = mainObject.optJSONObject("Poi");

                textViewName.setText(poiObjects.optString("name"));
                textViewDOB.setText(poiObjects.optString("dob"));

                // Only "M", in any letter case, shows Male; any other value, including a missing
                // one, shows Female.
                if (poiObjects.optString("gender").equalsIgnoreCase("M")) {
                    textViewGender.setText("Male");
                } else {
                    textViewGender.setText("Female");
                }

                // getJSONObject throws if "Poa" is absent, which leaves the address fields empty
                // for the user to fill in; the "po" value is used as the city.
                JSONObject poaOBject = mainObject.getJSONObject("Poa");
                editTextState.setText(poaOBject.optString("state"));
                editTextCity.setText(poaOBject.optString("po"));
                editTextPincode.setText(poaOBject.optString("pc"));
                editTextAddress.setText(poaOBject.optString("house"));
                editTextAddress2.setText(poaOBject.optString("loc"));
            } catch (Exception ex) {
                Crashlytics.logException(ex);

            }
        }
    }

}
