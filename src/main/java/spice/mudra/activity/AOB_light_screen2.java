/*
 * Collects a name, address, pincode, state and city for one signup step and passes them to the PAN
 * screen. Typing exactly six pincode digits sends a lookup request; a successful reply shows the
 * state and city fields and fills them, while a failed reply clears the pincode and shows the
 * server's message or logs the user out. The Next button, or Enter in the pincode field, checks
 * the fields in a fixed order. When all checks pass, it adds the values to the extras bundle
 * received in onCreate and starts AOB_light_screen3 with that bundle.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class AOB_light_screen2 extends AppCompatActivity implements  View.OnClickListener, VolleyResponse {

    private EditText edFullName;
    private EditText edAddress;
    private EditText edPincode;
    private EditText edState;
    private EditText edCity;
    private TextInputLayout tilFullName;
    private TextInputLayout tilAddress;
    private TextInputLayout tilPincode;
    private TextInputLayout tilState;
    private TextInputLayout tilCity;
    private Button btnNext;
    private ImageView ivClose;
    /**
     * Extras of the launching intent, read in onCreate and extended in onClick, so the next screen
     * gets earlier keys such as "mobile" plus this screen's five values.
     */
    Bundle bundle;
    String fullname;
    String address;
    String pincode;

    /*
     * Checks whether the pincode exists on the server.
     * If it does, state and city are filled in, otherwise the user enters them manually
     * */
    private void hitPincodeService(String pinCode) {
        try {
            // The request starts from the common base parameters. Only the pincode carries a value
            // here; "mobileNo" and "ot" are sent empty.
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(AOB_light_screen2.this);
            map.put("pincode", pinCode);
            map.put("mobileNo","");
            map.put("ot","");
            CustomDialogNetworkRequest dialogNetworkRequest = new CustomDialogNetworkRequest(AOB_light_screen2.this, this);
            // The tag RESULT_CODE_PIN comes back as the responseCode argument of onResult, which
            // only handles replies carrying this tag.
            dialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", Boolean.TRUE, map, Constants.RESULT_CODE_PIN, "");
        }catch (Exception e)
        {Crashlytics.logException(e);}
    }


    /**
     * Must run after setContentView, because findViewById looks in the inflated layout. If a
     * lookup throws, the exception is logged and later fields stay null.
     */
    public void initUI() {
        try {
            ivClose = findViewById(R.id.ivCloseB);
            tilFullName = findViewById(R.id.tilFullName);
            tilAddress = findViewById(R.id.tilAddress);
            tilPincode = findViewById(R.id.tilPincode);
            tilState = findViewById(R.id.tilState);
            tilCity = findViewById(R.id.tilCity);
            edFullName = findViewById(R.id.edFullName);
            edAddress = findViewById(R.id.edAddress);
            edPincode = findViewById(R.id.edPincode);
            edState = findViewById(R.id.edState);
            edCity = findViewById(R.id.edCity);
            btnNext = findViewById(R.id.btnNext);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Both the Next button and the close icon use this activity as their listener, so the view
        // id decides the action.
        switch (view.getId()) {

            case R.id.btnNext:
                // The first check that fails shows its toast and stops. For example, "Abc1" passes
                // the empty check but fails validateName, so only the valid_first_name toast
                // appears.
                try {
                    if (TextUtils.isEmpty(edFullName.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, getString(R.string.enter_name_validation), Toast.LENGTH_LONG).show();
                    }
                    else if (!validateName(edFullName.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, R.string.valid_first_name, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edAddress.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, R.string.address_full, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(edPincode.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, getString(R.string.enter_pin), Toast.LENGTH_LONG).show();
                    }
                    else if (edPincode.getText().toString().length() < 6) {
                        Toast.makeText(AOB_light_screen2.this, R.string.pin_six, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(edState.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, getString(R.string.enter_state), Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(edCity.getText().toString())) {
                        Toast.makeText(AOB_light_screen2.this, getString(R.string.enter_city), Toast.LENGTH_LONG).show();
                    } else {
                        // The keys "fullName", "address", "pincode", "state" and "city" are added
                        // to the incoming bundle instead of a new one, so extras from earlier
                        // screens travel on.
                        bundle.putString("fullName", edFullName.getText().toString());
                        bundle.putString("address", edAddress.getText().toString());
                        bundle.putString("pincode", edPincode.getText().toString());
                        bundle.putString("state", edState.getText().toString());
                        bundle.putString("city", edCity.getText().toString());
                        Intent intent = new Intent(AOB_light_screen2.this, AOB_light_screen3.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                break;
            // The close icon behaves the same as the system back button.
            case R.id.ivCloseB:
                try {
                    onBackPressed();
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aob_light_screen2);

        // Views are looked up before the listeners below are attached, because those calls use the
        // fields set by initUI.
        initUI();
        // The launching intent must carry extras; the next line reads from this bundle without a
        // null check.
        bundle = getIntent().getExtras();
        String mobileNumber = bundle.getString("mobile");


        ivClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        edPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                /*This method is giving user option to enter values or not ,
                 * if responseStatus = "SU" , then It will take values otherwise user can enter values*/

                edState.setText("");
                // State and city are cleared on every edit, so values from a previous pincode
                // never stay next to a new one.
                edCity.setText("");
                // The lookup fires only when the length is exactly six. Typing the sixth digit
                // sends one request, and deleting a digit hides the state and city fields again.
                if (edPincode.getText().length() == 6) {
                    try {
                        hitPincodeService(edPincode.getText().toString().trim());
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                } else {
                    tilCity.setVisibility(View.GONE);
                    tilState.setVisibility(View.GONE);
                }

            }
        });

        // Pressing Enter on key-down runs the same checks as the Next button. Returning true
        // consumes the key; other keys return false and reach the field normally.
        edPincode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    onClick(btnNext);
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_PIN)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);

                     if(responseCode == Constants.RESULT_CODE_PIN) {

                        // On "SU" the state and city fields are made visible first, so they can be
                        // typed into even if the details below are missing.
                        if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {

                            tilCity.setVisibility(View.VISIBLE);
                            tilState.setVisibility(View.VISIBLE);
                            org.json.JSONObject jsonObject2 = jsonObject.getJSONObject(Constants.PAYLOAD_OTP_SERVICE);
                            JSONArray jsonArray = jsonObject2.getJSONArray("dtls");
                            try {
                                // Only the first entry of "dtls" is used. If the array is empty,
                                // the exception is logged and the visible fields stay empty for
                                // manual entry.
                                org.json.JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                                edState.setText(jsonObject1.getString("state"));
                                edCity.setText(jsonObject1.getString("city"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            try {
                                tilCity.setVisibility(View.GONE);
                                tilState.setVisibility(View.GONE);
                                // Clearing the pincode fires the watcher again with length zero,
                                // which clears state and city and keeps their fields hidden.
                                edPincode.setText("");
                                // A reply carrying the logout response code ends the session
                                // through logoutWithClearTask. Any other failure shows the
                                // server's responseDesc in an alert.
                                if(jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                {
                                    try {
                                        Boolean forceLogout = false;
                                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",forceLogout);
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }else {
                                    AlertManagerKt.showAlertDialog(this,"", jsonObject.optString("responseDesc"));
                                }
                            } catch (Exception e) {

                            }

                        }

                }


            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }
    }


    /**
     * Accepts one or more ASCII letters or spaces only. "A B" passes; "O'Neil", "Jose1" and the
     * empty string fail.
     */
    public boolean validateName(String name) {
        if (name.matches("[A-Za-z ]+")) {
            return true;
        } else {
            return false;
        }
    }


}
