/*
 * Collects a customer's name, birth date, gender, address, PIN code and MPIN for a KYC step hosted
 * in YBLEkycActivity. When the next button is tapped, it checks the fields in order and then
 * pushes YBLUploadDocs onto the back stack, passing along the sender mobile number. onCreateView
 * wires the views and listeners and starts a request for a seed and hash count, which feed
 * getMasterHash. Typing a 6-digit PIN starts a pincode lookup. Both network replies come back
 * through onResult, told apart by result code, and the lookup reply fills state and city. Most
 * failures are caught and logged to Crashlytics instead of being shown.
 */
package spice.mudra.yblmodule;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

public class YBLUploadDocDetail extends Fragment implements View.OnClickListener, VolleyResponse, View.OnFocusChangeListener {

    private View view;
    private EditText edName, edAddress1, edAddress2, edAddress1_same, edAddress2_same, pin_number,
            editTextState, editTextCity, pin_number_shop, editTextState_same, editTextCity_same, edMobileNumber;
    EditText dateOfBirth;
    SharedPreferences pref;
    private Switch switchButton;
    /**
     * Set to true when switchButton is checked (llSame hidden) and to false when it is unchecked
     * (llSame shown); it starts as true.
     */
    boolean flagSwitch = true;
    private LinearLayout llSame;
    private EditText mpin;
    private Button next;
    /**
     * PIN of the last lookup that succeeded. The pin TextWatcher skips a new request when the
     * 6-digit text equals it, and clears it when the text drops below 6 digits so the same PIN can
     * be looked up again.
     */
    String savePin = "";
    String saveShopPin = "";
    private ImageView backArrowImage;
    private Toolbar mToolbar;
    private TextView toolbarTitleText;
    private ImageView walletIcon;
    private TextView walletBalance;
    private RelativeLayout relMpin;
    /**
     * Network helper created in onCreateView after initUI; hitPincodeService posts through it, so
     * a lookup before onCreateView would fail with a null reference that gets caught.
     */
    CustomDialogNetworkRequest request;
    EditText gender;
    private String OT = "";
    private String state_code_same = "";
    private ArrayList<String> state_list;
    private ArrayList<String> stCity;
    private int selected = -1;
    private String senderId = "";
    private String storeCode = "";
    private String userId = "";
    private String merchantId = "";
    private String accessToken = "";
    private String senderMobileNumber = "";
    private String rbiMandate = "";

    private DBStateCity db;

    /**
     * Filled by the initiate reply in onResult; seed and hashCount are the extra inputs that
     * getMasterHash mixes into its rounds.
     */
    public String seed;
    public int hashCount;
    private ScrollView scrollView;

    /**
     * Key names shared with other screens; of these, this class itself reads only MOBILE_NUMBER,
     * as the Bundle key passed to YBLUploadDocs.
     */
    public static String USER_ID = "user_id";
    public static String STORE_CODE = "store_code";
    public static String SENDER_ID = "sender_id";
    public static String MERCHANT_ID = "merchant_id";
    public static String ACCESS_TOKEN = "aceess_token";
    public static String MOBILE_NUMBER = "mobile_user";
    public static String NAME = "name_user";
    public static String DOB = "dob";
    public static String GENDER = "gender";
    public static String MAIN_ADDRESS_1 = "main_adress_1";
    public static String MAIN_ADDRESS_2 = "main_adress_2";
    public static String PIN_CD0E = "pin";
    public static String STATE = "state";
    public static String CITY = "city";
    public static String MPIN = "mpin";
    public static String SHOP_ADDRESS_1 = "shop_address_1";
    public static String SHOP_ADDRESS_2 = "shop_address_2";
    public static String SHOP_PIN_CD0E = "pin_shop";
    public static String SHOP_STATE = "shop_state";
    public static String SHOP_CITY = "shop_city";
    /**
     * Request body for the pincode lookup, rebuilt from fresh base params on every
     * hitPincodeService call.
     */
    HashMap<String, Object> map;
    ArrayList<String> genderList;


    /**
     * Holds whichever of the gender or state dialogs was created last; the gender list click
     * dismisses it through getDialog.
     */
    private Dialog dialog;
    /**
     * List inside the current dialog; showGenderDialog assigns it before calling setgnederAdapter,
     * which dereferences it.
     */
    private ListView lv_state;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_docdetails_dmt_activity, container, false);
        try {
            // With no arguments getArguments returns null, and the exception is logged, leaving
            // senderMobileNumber as "", which is what YBLUploadDocs then receives.
            senderMobileNumber = getArguments().getString("senderMobile");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            ((YBLEkycActivity) getActivity()).addToolbarTitle(getString(R.string.kyc_document));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Order matters here: pref must exist before initUI, which reads the stored mobile number,
        // and request must exist before any PIN lookup can fire.
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            initUI(view);
            request = new CustomDialogNetworkRequest(this, getActivity());
            hitSeedHashcountApi();

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Checked hides llSame and unchecked shows it; the listener is attached outside the try,
        // so it needs initUI to have found switchButton.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    flagSwitch = true;
                    getLlSame(YBLUploadDocDetail.this).setVisibility(View.GONE);
                } else {
                    flagSwitch = false;
                    getLlSame(YBLUploadDocDetail.this).setVisibility(View.VISIBLE);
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

                // Example: typing the sixth digit of 110001 with savePin "" sends one lookup; if
                // the field is later set to 110001 again while savePin holds it, no request goes
                // out. Text longer than 6 matches neither branch and changes nothing.
                if (getPinNumber(YBLUploadDocDetail.this).getText().length() == 6) {
                    try {
                        if (!savePin.equalsIgnoreCase(getPinNumber(YBLUploadDocDetail.this).getText().toString())) {
                            hitPincodeService(getPinNumber(YBLUploadDocDetail.this).getText().toString().trim());
                        }

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else if (getPinNumber(YBLUploadDocDetail.this).getText().length() < 6) {
                    try {
                        savePin = "";
                        getEditTextState(YBLUploadDocDetail.this).setText("");
                        getEditTextCity(YBLUploadDocDetail.this).setText("");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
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

                getPinNumberShop(YBLUploadDocDetail.this).getText().length();


            }
        });

        try {
            final View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // The gap between the root view's height and the bottom of the visible frame
                    // approximates the keyboard height. For example, a root of 2000 px with the
                    // frame bottom at 1200 gives 800, which is above the 300 px threshold (15%),
                    // so next is hidden.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    // Hide the button while the soft keyboard covers part of the screen
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                        getNext(YBLUploadDocDetail.this).setVisibility(View.GONE);

                    } else {

                        getNext(YBLUploadDocDetail.this).setVisibility(View.VISIBLE);

                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Posts the base params plus token, bcAgentId from prefs and senderId. The reply reaches
     * onResult under RESULT_CODE_URL_INITIATE, which stores seed and hashCount.
     */
    private void hitSeedHashcountApi() {
        try {
            NetworkRequestClass request = new NetworkRequestClass(this, getActivity());
            HashMap<String, String> map = CommonUtility.getBasicUrlParams(getActivity());
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString("bcAgentId", ""));
            map.put("senderId", senderId);
            request.makePostRequest(Constants.URL_INITIATE_DOC_DETAIL, true, map, Constants.RESULT_CODE_URL_INITIATE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * All lookups share one try, so a missing view id stops at that point and leaves every later
     * field null. Anything that then dereferences those fields fails with an exception that may or
     * may not be caught.
     */
    private void initUI(View view) {
        try {
            scrollView = view.findViewById(R.id.scrollView);
            mpin = view.findViewById(R.id.mpin);
            edName = view.findViewById(R.id.upload_name);
            edMobileNumber = view.findViewById(R.id.mobile_number);
            try {
                // Prefills the mobile field from the value saved under MOBILENUMBER_OTP_SERVICE,
                // or leaves it empty when nothing is stored.
                edMobileNumber.setText(pref.getString(Constants.MOBILENUMBER_OTP_SERVICE,""));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            edAddress1 = view.findViewById(R.id.address_1);
            edAddress2 = view.findViewById(R.id.address_2);
            gender = view.findViewById(R.id.gender);
            gender.setOnClickListener(this);
            dateOfBirth = view.findViewById(R.id.dob);
            dateOfBirth.setOnClickListener(this);
            pin_number = view.findViewById(R.id.pin_number);
            pin_number_shop = view.findViewById(R.id.pin_number_shop);
            editTextState = view.findViewById(R.id.editTextState);
            editTextCity = view.findViewById(R.id.editTextCity);
            editTextState_same = view.findViewById(R.id.editTextState_same);
            editTextCity_same = view.findViewById(R.id.editTextCity_same);
            llSame = view.findViewById(R.id.ll_same);
            relMpin = view.findViewById(R.id.mpin_rel);
            edAddress1_same = view.findViewById(R.id.address_1_same);
            edAddress2_same = view.findViewById(R.id.address_2_same);
            switchButton = view.findViewById(R.id.switch_address);
            next = view.findViewById(R.id.next);
            next.setOnClickListener(this);
            relMpin.setVisibility(View.VISIBLE);
            // Six fields get this fragment as focus listener so that gaining focus scrolls them
            // into view; pin_number_shop and the _same fields are not registered.
            edName.setOnFocusChangeListener(this);
            dateOfBirth.setOnFocusChangeListener(this);
            gender.setOnFocusChangeListener(this);
            pin_number.setOnFocusChangeListener(this);
            edAddress1.setOnFocusChangeListener(this);
            edAddress2.setOnFocusChangeListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Static accessor that the anonymous listeners in this class use to reach the private field.
     */
    public static LinearLayout getLlSame(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.llSame;
    }


    /**
     * Finds the view's y offset inside scrollViewParent with getDeepChildOffset, then
     * smooth-scrolls so that offset becomes the top of the visible area; the x offset is computed
     * but not used.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        try {
            // Get deepChild Offset
            Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollViewParent.smoothScrollTo(0, childOffset.y);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Delegates to CommonUtility.getAge; the date picker treats true as old enough and accepts the
     * date, false as too young. The month is zero-based, as DatePicker supplies it.
     */
    private boolean getAge(int year, int month, int day) {
        return CommonUtility.getAge(year, month, day);
    }

    public static boolean isOldEnough(YBLUploadDocDetail yblUploadDocDetail, int year, int month, int day) {
        return yblUploadDocDetail.getAge(year, month, day);
    }

    /**
     * Walks up from child, adding each view's left and top to the offset until the parent is
     * mainParent. Example: a field at top 40 inside a layout at top 300 inside the scroll child at
     * top 0 gives y = 40 + 300 + 0 = 340. If mainParent is never reached, the cast of a
     * non-ViewGroup parent throws and the partial sum stays.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        try {
            ViewGroup parentGroup = (ViewGroup) parent;
            accumulatedOffset.x += child.getLeft();
            accumulatedOffset.y += child.getTop();
            if (parentGroup.equals(mainParent)) {
                return;
            }
            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * SHA-256 of the UTF-8 bytes as 64 lower-case hex digits. Adding 0x100 and dropping the first
     * character pads each byte to two digits, e.g. 0x0a becomes "10a" and then "0a". Any
     * exception, including null input, yields "".
     */
    public String getHashedString(String strToHash) {
        String s = "";
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(strToHash.getBytes(Charset.forName("UTF-8")));
            byte[] byteData = md.digest();
            for (int i = 0; i < byteData.length; i++) {
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            s = sb.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return s;
    }

    /**
     * Hashes the input once, then runs hashCount rounds; each round inserts seed at the index
     * equal to the current count and rehashes. Example with hashCount 2: h1 = H(h0[0..2] + seed +
     * h0[2..]), h2 = H(h1[0..1] + seed + h1[1..]). Zero or negative gives a single hash. A count
     * above 64 makes substring throw, so those rounds are skipped without rehashing.
     */
    public String getMasterHash(int hashCount, String seed, String strToHash) {
        strToHash = getHashedString(strToHash);

        while (hashCount > 0) {
            try {
                strToHash = strToHash.substring(0, hashCount) + seed + strToHash.substring(hashCount);
                strToHash = getHashedString(strToHash);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;


        }
        return strToHash;
    }

    /**
     * Builds fresh JSON base params, adds the pincode, token and bcAgentId, and posts through
     * request. The reply comes back to onResult tagged RESULT_CODE_PIN.
     */
    public void hitPincodeService(String pincode) {

        try {
            map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("pincode", pincode);
            map.put("token",CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString("bcAgentId", ""));
            request.makePostRequestObjetMap(Constants.CORE_URL + "kyc/doc/pincode/search/v1", true, map, Constants.RESULT_CODE_PIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onClick(View view) {
        // Fields are checked top to bottom, and only the first failing one shows a toast. The PIN
        // gets two checks, empty first and then shorter than 6 digits, before state, city and
        // MPIN.
        if (view == next) {

            if (edName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
            } else if (dateOfBirth.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_age), Toast.LENGTH_SHORT).show();
            } else if (gender.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
            } else if (edAddress1.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_your_add), Toast.LENGTH_SHORT).show();
            } else if (pin_number.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_pin), Toast.LENGTH_SHORT).show();
            } else if (pin_number.getText().toString().trim().length() < 6) {
                Toast.makeText(getActivity(), getString(R.string.enter_valid_pincode), Toast.LENGTH_SHORT).show();
            }
            else if (editTextState.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
            } else if (editTextCity.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
            }

            else if (mpin.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_mpin), Toast.LENGTH_SHORT).show();
            }else {
                try {
                    // Analytics failure is logged and does not block moving to the next screen.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT-EKYC", "Proceed", "DMT-EKYC Upload registration detail entered");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(MOBILE_NUMBER, senderMobileNumber);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // add rather than replace keeps this fragment and its entered values under
                    // YBLUploadDocs, and addToBackStack lets back pop to it. Setting arguments
                    // before commit is allowed because the transaction has not executed yet.
                    Fragment uploadDocsActivity = new YBLUploadDocs();
                    fragmentTransaction.add(R.id.frame_container, uploadDocsActivity);
                    fragmentTransaction.addToBackStack(null);
                    uploadDocsActivity.setArguments(bundle);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } else if (view == dateOfBirth) {
            try {
                // DatePicker months are zero-based; the same raw values go to isOldEnough and to
                // updatedate, which adds 1 to the month for display.
                DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        if (isOldEnough(YBLUploadDocDetail.this, year, monthOfYear, dayOfMonth)) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.YEAR, year);
                            updatedate(year, monthOfYear, dayOfMonth);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                        }


                    }
                };
                // The picker opens on today's date, not on any date already in the field.
                Calendar calendar = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            } catch (Exception ex) {

            }
        } else if (view == gender) {
            showGenderDialog();
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        // Pincode reply: on SU the first element of the payload array supplies state and city, and
        // savePin records the PIN so that re-entering it won't query again.
        if (responseCode == Constants.RESULT_CODE_PIN) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.optString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject jsonObject = object.getJSONArray(Constants.PAYLOAD_OTP_SERVICE).getJSONObject(0);
                    try {
                        savePin = pin_number.getText().toString().trim();
                        editTextState.setText(jsonObject.getString("state"));
                        editTextCity.setText(jsonObject.getString("city"));

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                } else {
                    try {
                        // Clearing the PIN fires its TextWatcher, which also clears state, city
                        // and savePin before the logout or alert path runs.
                        pin_number.setText("");
                        if (object.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(getActivity(), "", object.optString("responseDesc"));

                        }
                    } catch (Exception ex) {

                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (Constants.RESULT_CODE_URL_INITIATE.equalsIgnoreCase(responseCode)) {
            try {
                JSONObject object = new JSONObject(result);
                if (result == null) return;
                if (object.getString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject payload = object.getJSONObject("payload");
                    seed = payload.optString("seed");
                    hashCount = payload.optInt("hashCount");
                } else {
                    if (object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }


    /**
     * Returns the dialog most recently created by showGenderDialog or showStateDialog.
     */
    public static Dialog getDialog(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.dialog;
    }

    public static EditText getPinNumber(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.pin_number;
    }

    public static EditText getEditTextState(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.editTextState;
    }

    public static EditText getEditTextCity(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.editTextCity;
    }

    public static EditText getPinNumberShop(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.pin_number_shop;
    }

    public static Button getNext(YBLUploadDocDetail yblUploadDocDetail) {
        return yblUploadDocDetail.next;
    }

    /**
     * Restores the KYC toolbar title whenever the fragment resumes, since the host activity shares
     * one toolbar across its screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((YBLEkycActivity) getActivity()).addToolbarTitle(getResources().getString(R.string.kyc_document));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Only gaining focus (b true) scrolls; losing focus and any view not listed fall through with
     * no effect.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        try {
            if (view == edName && b) {
                try {
                    scrollToView(scrollView, edName);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (view == dateOfBirth && b) {
                try {
                    scrollToView(scrollView, dateOfBirth);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (view == gender && b) {
                try {
                    scrollToView(scrollView, gender);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (view == pin_number && b) {
                try {
                    scrollToView(scrollView, pin_number);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (view == edAddress1 && b) {
                try {
                    scrollToView(scrollView, edAddress1);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (view == edAddress2 && b) {
                try {
                    scrollToView(scrollView, edAddress2);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Fills lv_state with two localized options, male and female. A tap dismisses the current
     * dialog first and then writes the chosen text into gender. Failures here are swallowed
     * without logging.
     */
    public void setgnederAdapter() {
        try {
            genderList = new ArrayList<String>();
            genderList.add(getString(R.string.male));
            genderList.add(getString(R.string.female_));

            ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getActivity(), R.layout.
                    listrow_layout, genderList);
            lv_state.setAdapter(myAdapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                    try {
                        String gender_item = (String) arg0.getItemAtPosition(position);
                        getDialog(YBLUploadDocDetail.this).dismiss();
                        gender.setText(gender_item);

                    } catch (Exception ex) {
                    }

                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Builds the same 80% height, 95% width centered dialog from dialog_state, e.g. 1600 x 1026 px
     * on a 2000 x 1080 screen, but binds no list or label, so it shows the layout as inflated.
     */
    public void showStateDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.80);
            int width = (int) (dm.widthPixels * 0.95);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);
            dialog.show();


        } catch (Exception ex) {
        }
    }

    /**
     * Replaces dialog with a new instance each time. The title feature is requested before
     * setContentView, as Dialog requires, then the label is set and lv_state is bound and filled
     * before show.
     */
    public void showGenderDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.80);
            int width = (int) (dm.widthPixels * 0.95);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);
            TextView text = dialog.findViewById(R.id.txt_label);
            text.setText(getString(R.string.select_gender));
            lv_state = dialog.findViewById(R.id.lv_state);
            setgnederAdapter();
            dialog.show();


        } catch (Exception ex) {
        }
    }

    /**
     * Builds "year-(month+1)-day" without zero padding, e.g. 1990, 4, 7 gives "1990-5-7". It then
     * passes that string through formatter and writes the result to dateOfBirth. If parsing
     * throws, the unformatted string is written instead.
     */
    public void updatedate(int yr, int monfor, int DayOfm) {
        try {
            String StrOfDate = yr + "-" + (monfor + 1) + "-" + DayOfm;
            DateFormat formatter = new SimpleDateFormat("yyyy-mm-dd", Locale.ENGLISH);
            Date date = null;
            try {
                date = formatter.parse(StrOfDate);
                StrOfDate = formatter.format(date);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            dateOfBirth.setText(StrOfDate);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
