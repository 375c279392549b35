/*
 * Collects a sender's name, date of birth, gender, address, pin code and MPIN, then passes them
 * with identifiers from the launching intent to UplaodDocsDMTekyc. On creation it asks the server
 * for a seed and a hash count. Typing a six-digit pin code queries a lookup service that fills in
 * state and city. Both replies arrive in onResult and are told apart by result code. On submit,
 * fields are checked in a fixed order and the MPIN is replaced by an iterated SHA-256 hash built
 * from that seed and count, so a submit made before the seed reply arrives uses the defaults (null
 * seed, zero count). Gender is picked from a list dialog and the date of birth from a date picker
 * that rejects dates failing the age check.
 */
package spice.mudra.DMTeKYC;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.database.DBStateCity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so both network helpers created here send their replies back to
 * onResult.
 */
public class UplaodDocDetailsDMTekyc extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    /**
     * Dialog-showing network helper used only for pin code lookups; it is created in onCreate
     * before the pin watcher can fire.
     */
    CustomDialogNetworkRequest request;
    /**
     * Holds the most recently built dialog; the gender list's tap handler dismisses whatever
     * dialog this field points to at that moment.
     */
    private Dialog dialog;
    private View view;
    /**
     * List inside the gender dialog; showGenderDialog assigns it before setgnederAdapter reads it.
     */
    private ListView lv_state;
    private Toolbar mToolbar;
    private TextView toolbarTitleText,walletBalance;
    private EditText edName, edMobileNumber, edAddress1, edAddress2,pin_number,pin_number_shop,editTextState,editTextCity,editTextState_same,editTextCity_same,edAddress1_same,edAddress2_same,mpin;
    EditText gender,dateOfBirth;
    private Switch switchButton;
    private Button next;
    private ImageView backArrowImage,walletIcon;
    private LinearLayout llSame;
    private ArrayList<String> stCity,state_list;
    private DBStateCity db;
    /**
     * Mirrors the address switch: true while checked (llSame hidden), false while unchecked
     * (llSame shown).
     */
    boolean flagSwitch=true;
    /**
     * savePin is the last pin code the lookup service answered successfully; the pin watcher sends
     * no request when the six digits equal it.
     */
    String savePin="",saveShopPin="";
    private String OT="";
    ArrayList<String> genderList;
    private String  state_code_same="";
    private int selected = -1;
    private String senderId="";
    private String storeCode="";
    private String userId="";
    private String merchantId="";
    private String accessToken="";
    private String senderMobileNumber="";
    private String rbiMandate="";
    /**
     * hashCount and seed come from the initiate reply and keep their defaults of 0 and null until
     * it arrives.
     */
    public int hashCount;
    public String seed;
    SharedPreferences pref;
    /**
     * Request body for the pin lookup, replaced on every call to hitPincodeService.
     */
    HashMap<String, Object> map;
    /**
     * Extra names under which onClick puts the form values into the intent for UplaodDocsDMTekyc;
     * that screen has to read them with these same strings.
     */
    public static String USER_ID = "user_id";
    public static String MERCHANT_ID = "merchant_id";
    public static String ACCESS_TOKEN = "aceess_token";
    public static String SHOP_ADDRESS_1 = "shop_address_1";
    public static String SHOP_ADDRESS_2 = "shop_address_2";
    public static String SHOP_PIN_CD0E = "pin_shop";
    public static String SHOP_STATE = "shop_state";
    public static String SHOP_CITY = "shop_city";
    public static String NAME = "name_user";
    public static String MOBILE_NUMBER = "mobile_user";
    public static String MAIN_ADDRESS_1 = "main_adress_1";
    public static String MAIN_ADDRESS_2 = "main_adress_2";
    public static String PIN_CD0E = "pin" ;
    public static String STATE = "state";
    public static String CITY = "city";
    public static String GENDER = "gender";
    public static String DOB = "dob";
    public static String STORE_CODE = "store_code";
    public static String SENDER_ID = "sender_id";
    public static String MPIN = "mpin";




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upload_docdetails_dmt_activity);
        // Each value is null when the launching intent lacks that extra; such nulls are later sent
        // as they are in request maps and extras.
        try {
            senderId = getIntent().getStringExtra("senderID");
            storeCode = getIntent().getStringExtra("storeCode");
            userId = getIntent().getStringExtra("userId");
            merchantId = getIntent().getStringExtra("merchantId");
            accessToken = getIntent().getStringExtra("accessToken");
            senderMobileNumber = getIntent().getStringExtra("senderMobile");
            rbiMandate = getIntent().getStringExtra("rbiMandate");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // pref must be set before initUI (which prefills the mobile number) and before
            // hitSeedHashcountApi (which reads bcAgentId). request is built before the listeners
            // below so that a pin typed later has a helper to send it.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            initUI();
            request = new CustomDialogNetworkRequest(this, this);
            hitSeedHashcountApi();
        } catch (Exception e){
            Crashlytics.logException(e);
        }

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the llSame block of second address fields is hidden; when
                // unchecked, it is shown.
                if(b)
                {
                    flagSwitch=true;
                    llSame.setVisibility(View.GONE);

                }
                else{
                    flagSwitch=false;
                    llSame.setVisibility(View.VISIBLE);
                }
            }
        });
        pin_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact six-character pin triggers the lookup. For example, typing 5600
                // sends nothing, the sixth digit sends the request, and retyping a pin that was
                // already resolved (equal to savePin) sends nothing.
                int editPin = pin_number.getText().length();
                if(editPin == 6) {
                    try {
                        if(!savePin.equalsIgnoreCase(pin_number.getText().toString()))
                         hitPincodeService(pin_number.getText().toString().trim());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

        pin_number_shop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                pin_number_shop.getText().length();
            }
        });


    }

    /**
     * Posts the basic parameters plus auth token, stored bcAgentId and senderId to the initiate
     * URL. The reply comes back to onResult under RESULT_CODE_URL_INITIATE, where seed and
     * hashCount are taken from it.
     */
    private void hitSeedHashcountApi() {

        try {
            NetworkRequestClass nrc = new NetworkRequestClass(this,this);
            HashMap<String, String> map = CommonUtility.getBasicUrlParams(this);
            map.put("token",CommonUtility.getAuth());
            map.put("bcAgentId",pref.getString("bcAgentId",""));
            map.put("senderId",senderId);

            nrc.makePostRequest(Constants.URL_INITIATE, true, map, Constants.RESULT_CODE_URL_INITIATE);
        } catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    /**
     * Finds the views and wires click handling for the back arrow, gender, date of birth and next,
     * and hides the toolbar's wallet views. It is all one try block, so a failure partway leaves
     * the later fields null.
     */
    private void initUI() {

        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);

            // Title, wallet and back arrow views are looked up through the toolbar's root view
            // rather than on the activity directly.
            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.upload_docs);

            walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
            walletBalance = (TextView) view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);


            mpin=(EditText)findViewById(R.id.mpin);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            edName = (EditText) findViewById(R.id.upload_name);
            edMobileNumber = (EditText) findViewById(R.id.mobile_number);
            try {
                // Prefilled from preferences for display only; onClick sends senderMobileNumber
                // from the intent, not this field's text.
                edMobileNumber.setText(pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            edAddress1 = (EditText) findViewById(R.id.address_1);
            edAddress2 = (EditText) findViewById(R.id.address_2);
            gender=(EditText)findViewById(R.id.gender);
            gender.setOnClickListener(this);
            dateOfBirth=(EditText)findViewById(R.id.dob);
            dateOfBirth.setOnClickListener(this);
            pin_number=(EditText)findViewById(R.id.pin_number);
            pin_number_shop=(EditText)findViewById(R.id.pin_number_shop);
            editTextState=(EditText)findViewById(R.id.editTextState);
            editTextCity=(EditText)findViewById(R.id.editTextCity);
            editTextState_same=(EditText)findViewById(R.id.editTextState_same);
            editTextCity_same=(EditText)findViewById(R.id.editTextCity_same);

            llSame=(LinearLayout)findViewById(R.id.ll_same);
            edAddress1_same = (EditText) findViewById(R.id.address_1_same);
            edAddress2_same = (EditText) findViewById(R.id.address_2_same);
            switchButton=(Switch)findViewById(R.id.switch_address);

            next = (Button)findViewById(R.id.next);
            next.setOnClickListener(this);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static entry point used by the date listener. It delegates through the instance to
     * CommonUtility.getAge, and a true result accepts the picked date.
     */
    public static boolean isAdult(UplaodDocDetailsDMTekyc activity,int year, int monthOfYear, int dayOfMonth){
        return activity.getAge(year,monthOfYear,dayOfMonth);
    }

    private boolean getAge(int year, int monthOfYear, int dayOfMonth){
        return CommonUtility.getAge(year, monthOfYear, dayOfMonth);
    }
    @Override
    public void onClick(View view) {
        if(view == next) {
            if(edName.getText().toString().trim().length()==0){
                Toast.makeText(this,getString(R.string.enter_name_validation) ,Toast.LENGTH_SHORT).show();
            }else if (dateOfBirth.getText().toString().trim().length()==0){
                Toast.makeText(this,getString(R.string.enter_age) ,Toast.LENGTH_SHORT).show();
            }else if (gender.getText().toString().trim().length()==0){
                Toast.makeText(this,getString(R.string.select_gender) ,Toast.LENGTH_SHORT).show();
            }else if (edAddress1.getText().toString().trim().length()==0){
                Toast.makeText(this,getString(R.string.enter_your_add) ,Toast.LENGTH_SHORT).show();
            }else if (pin_number.getText().toString().trim().length()==0){
                Toast.makeText(this,getString(R.string.enter_pin) ,Toast.LENGTH_SHORT).show();
            }else if (mpin.getText().toString().trim().length()==0) {
                Toast.makeText(this, getString(R.string.enter_mpin), Toast.LENGTH_SHORT).show();
            }else{
                try {
                    // An analytics failure is only logged and does not block navigation.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Submit Upload Document Details-DMT",
                            "Clicked", "Submit Upload Document Details-DMT");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    Intent intent = new Intent(UplaodDocDetailsDMTekyc.this, UplaodDocsDMTekyc.class);
                    intent.putExtra(NAME,edName.getText().toString());
                    // The mobile number comes from the launching intent, not from the
                    // edMobileNumber field.
                    intent.putExtra(MOBILE_NUMBER,senderMobileNumber);
                    intent.putExtra(MAIN_ADDRESS_1,edAddress1.getText().toString());
                    intent.putExtra(MAIN_ADDRESS_2,edAddress2.getText().toString());
                    intent.putExtra(PIN_CD0E,pin_number.getText().toString());
                    intent.putExtra(STATE,editTextState.getText().toString());
                    intent.putExtra(CITY,editTextCity.getText().toString());
                    intent.putExtra(GENDER,gender.getText().toString());
                    intent.putExtra(DOB,dateOfBirth.getText().toString());
                    // The typed MPIN is never put in the intent, only its master hash. If the
                    // initiate reply has not arrived, hashCount is 0 and this is just a single
                    // SHA-256 hex of the MPIN.
                    intent.putExtra(MPIN,getMasterHash(hashCount,seed,mpin.getText().toString()));
                    intent.putExtra(STORE_CODE,storeCode);
                    intent.putExtra(SENDER_ID,senderId);
                    intent.putExtra(MERCHANT_ID,merchantId);
                    intent.putExtra(ACCESS_TOKEN,accessToken);
                    intent.putExtra(USER_ID,userId);
                    intent.putExtra("rbiMandate",rbiMandate);
                    startActivity(intent);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
        }
        else if(view==dateOfBirth){
            try {
                // A date that fails the age check leaves the field unchanged and shows the
                // minimum-age toast.
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {

                        boolean feedback = isAdult(UplaodDocDetailsDMTekyc.this,selectedyear,selectedmonth,selectedday);
                        if(feedback) {
                            Calendar myCalendar = Calendar.getInstance();
                            myCalendar.set(Calendar.MONTH, selectedmonth);
                            myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                            myCalendar.set(Calendar.YEAR, selectedyear);
                            // The month passed on is zero-based, as the picker supplies it;
                            // updatedate adds one.
                            updatedate(selectedyear, selectedmonth, selectedday);
                        }else {
                            Toast.makeText(UplaodDocDetailsDMTekyc.this, getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                        }

                    }

                };
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(this, dateListener, year, month, day).show();
            }catch (Exception e){

            }
        }
        else if (view == backArrowImage){
            try {
                onBackPressed();
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }else if (view == gender){
            showGenderDialog();
        }
    }
    // Hashes the key, then re-hashes it hashCount times with the seed spliced in at a shrinking offset.
    public String getMasterHash(int hashCount, String seed, String key) {
        // Worked example with hashCount 2: r0 = H(key), 64 hex chars; at i=2, r1 = H(first 2 chars
        // of r0 + seed + rest of r0); at i=1, r2 = H(first char of r1 + seed + rest of r1). If a
        // substring throws, for example when i exceeds the result's length, that round is logged
        // and the previous result is kept.
        String result = getHashedString(key);
        for (int i = hashCount; i > 0; i--) {
            try {
                result = getHashedString(result.substring(0, i) + seed + result.substring(i));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return result;
    }


    /**
     * Returns the lowercase hex of the SHA-256 digest of the key's UTF-8 bytes, always 64
     * characters when hashing succeeds, or an empty result if it throws.
     */
    public String getHashedString(String key) {
        String result = "";
        try {
            StringBuffer buffer = new StringBuffer();
            int characterDataLength = 0;
            byte[] data;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(key.getBytes(Charset.forName("UTF-8")));
            data = md.digest();
            for (int i = 0; i < data.length; i++) {
                // The high nibble comes first. >>> on a byte first sign-extends it to int, but the
                // 0x0F mask keeps only the correct four bits; for example, byte 0xA3 yields 'a'
                // here and then '3' from the low nibble.
                int halfOfByte = (data[i] >>> 4) & 0x0F;
                characterDataLength = 0;
                // The loop body runs exactly twice per byte: with the counter at 0 (0 < 1
                // continues) and at 1 (1 < 1 stops). The second pass writes the low nibble set at
                // the end of the first pass.
                do {
                    if ((0 <= halfOfByte) && (halfOfByte <= 9))
                        buffer.append((char) ('0' + halfOfByte));
                    else
                        buffer.append((char) ('a' + (halfOfByte - 10)));
                    halfOfByte = data[i] & 0x0F;
                } while (characterDataLength++ < 1);
            }
            result = buffer.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return result;
    }
    /**
     * Posts the basic JSON parameters plus pin code, token and bcAgentId to the pin search
     * endpoint through the dialog helper. The reply reaches onResult under RESULT_CODE_PIN.
     */
    public void hitPincodeService(String pincode) {
        try {
             map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("pincode", pincode);
            map.put("token",CommonUtility.getAuth());
            map.put("bcAgentId",pref.getString("bcAgentId",""));
            request.makePostRequestObjetMap(Constants.CORE_URL + "kyc/doc/pincode/search/v1", true, map, Constants.RESULT_CODE_PIN, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String response, String resultcode) {
        JSONObject json_string;
        // Only the pin lookup and initiate result codes are handled; replies with any other code
        // are ignored.
        if (resultcode == Constants.RESULT_CODE_PIN) {
            try {
                json_string = new JSONObject(response);
                String responseStatus = json_string.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // On success only the first payload element is used, and it supplies the state
                    // and city text.
                    JSONArray jsonArrray = json_string.getJSONArray(Constants.PAYLOAD_OTP_SERVICE);
                    try {
                        JSONObject payloadObject = jsonArrray.getJSONObject(0);
                        // savePin is set before state and city are read, so a payload missing
                        // those keys still marks this pin as looked up.
                        savePin = pin_number.getText().toString().trim();
                        editTextState.setText(payloadObject.getString("state"));
                        editTextCity.setText(payloadObject.getString("city"));
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }
                }
                else{
                    try {
                        // A failed lookup clears the pin field. That fires the watcher with length
                        // 0, so no new request goes out until six digits are typed again.
                        pin_number.setText("");
                        // The logout response code ends the session and clears the task; any other
                        // failure shows the server's responseDesc in an alert.
                        if(json_string.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch(Exception e){
                                Crashlytics.logException(e);
                            }

                        }else{
                            AlertManagerKt.showAlertDialog(this, "", json_string.optString("responseDesc"));
                        }
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (resultcode != null && resultcode.equalsIgnoreCase(Constants.RESULT_CODE_URL_INITIATE)) {
            try {
                if (response != null) {
                    try {
                        JSONObject responseAPI = new JSONObject(response);
                        // getString throws if responseStatus is missing. That is caught and
                        // logged, and seed and hashCount keep their defaults.
                        if(responseAPI.getString("responseStatus").equalsIgnoreCase("SU")){
                            JSONObject payload=responseAPI.getJSONObject("payload");
                            seed=payload.optString("seed");
                            // A missing hashCount gives 0, so the MPIN later gets only the single
                            // initial hash with no seeded rounds.
                            hashCount=payload.optInt("hashCount");

                        }
                        else if(responseAPI.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        }
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fills lv_state with the two localized gender labels. A tap dismisses the current dialog and
     * writes the chosen label into the gender field. It needs lv_state and dialog set beforehand,
     * which showGenderDialog does.
     */
    public void setgnederAdapter() {
        try {
            genderList = new ArrayList<>();
            genderList.add(getString(R.string.male));
            genderList.add(getString(R.string.female_));

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.listrow_layout, genderList);
            lv_state.setAdapter(adapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(final AdapterView<?> parent, View view,
                                        final int position, long id) {
                    try {
                        String value = (String) parent.getItemAtPosition(position);
                        dialog.dismiss();
                        gender.setText(value);
                    } catch (Exception ex) {

                    }
                }
            });



        } catch (Exception err) {

        }
    }

    /**
     * Builds a cancelable dialog sized to 95% of screen width and 80% of screen height; for
     * example, 1080x1920 gives 1026x1536. Backing out of it leaves gender unchanged.
     */
    public void showGenderDialog() {
        try {
            dialog = new Dialog(this, R.style.AppDialogTheme);
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            int dialogWindowHeight = (int) (screenHeight * 0.8);
            int dialogWindowWidth = (int) (screenWidth * 0.95);

            dialog.setCancelable(true);
            dialog.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
            dialog.getWindow().setGravity(Gravity.CENTER);


            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);

            TextView txt_label = (TextView) dialog.findViewById(R.id.txt_label);
            txt_label.setText(getString(R.string.select_gender));
            // lv_state must be assigned from this dialog before setgnederAdapter runs, because the
            // adapter is attached to whatever lv_state holds.
            lv_state = (ListView) dialog.findViewById(R.id.lv_state);
            setgnederAdapter();
            dialog.show();
        } catch (Exception err) {

        }

    }

    /**
     * Builds the same sized dialog with the dialog_state layout, but sets no label and fills no
     * list before showing it.
     */
    public void showStateDialog() {
        try {
            dialog = new Dialog(this, R.style.AppDialogTheme);
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            int dialogWindowHeight = (int) (screenHeight * 0.8);
            int dialogWindowWidth = (int) (screenWidth * 0.95);

            dialog.setCancelable(true);
            dialog.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
            dialog.getWindow().setGravity(Gravity.CENTER);


            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);
            dialog.show();

        } catch (Exception err) {

        }


    }


    /**
     * Formats the picked date as yyyy-MM-dd. For example, (1990, 0, 5) becomes "1990-1-5", and the
     * parse-then-format round trip pads it to "1990-01-05". If parsing fails, the unpadded text is
     * what gets shown.
     */
    public void updatedate(int selectedyear, int selectedmonth, int selectedday) {
        try {
            String date_selected = selectedyear + "-"
                    + (selectedmonth + 1) + "-" + selectedday;

            DateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dateObj1 = null;
            try {
                dateObj1 = curFormater.parse(date_selected);
                date_selected = curFormater.format(dateObj1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            dateOfBirth.setText(date_selected);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }
}
