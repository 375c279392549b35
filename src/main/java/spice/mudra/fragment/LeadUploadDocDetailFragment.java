/*
 * Collects a new lead's name, email and pincode, with the mobile number pre-filled from the
 * arguments, and fills state and city from a pincode lookup service. On Next, fields are checked
 * in a fixed order, and the first failure shows a toast. When all pass, the values go into the
 * host activity's mainhashMap and Lead_SelectserviceFragment replaces this one on the back stack.
 * Network replies come back through onResult, keyed by a response code, which updates the state
 * and city fields or stores a seed and hash count. A layout listener hides the Next button and
 * footer while the soft keyboard is up, and focusing a field scrolls it to the top of the scroll
 * view.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.NewLeadgenerationActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.database.DBStateCity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * The fragment is its own click, focus and network-response listener, so onClick, onFocusChange
 * and onResult each tell callers apart by comparing the view or the response code.
 */
public class LeadUploadDocDetailFragment extends Fragment implements View.OnClickListener, VolleyResponse, View.OnFocusChangeListener {

    public static String STORE_CODE = "store_code";
    public static String SENDER_ID = "sender_id";
    public static String USER_ID = "user_id";
    public static String MERCHANT_ID = "merchant_id";
    public static String ACCESS_TOKEN = "aceess_token";
    public static String MOBILE_NUMBER = "mobile_user";
    public static String NAME = "name_user";
    public static String DOB = "dob";
    public static String GENDER = "gender";
    public static String MAIN_ADDRESS_1 = "main_adress_1";
    public static String MAIN_ADDRESS_2 = "main_adress_2";
    public static String PIN_CD0E = "pin";
    public static String CITY = "city";
    public static String STATE = "state";
    public static String SHOP_ADDRESS_1 = "shop_address_1";
    public static String SHOP_ADDRESS_2 = "shop_address_2";
    public static String SHOP_PIN_CD0E = "pin_shop";
    public static String SHOP_CITY = "shop_city";
    public static String SHOP_STATE = "shop_state";
    public static String EMAIL = "email";
    public static String MPIN = "mpin";

    private View view;
    private Button next;
    private EditText edName, edMobileNumber, pin_number, editTextCity, editTextState,
            editTextState_same, editTextCity_same, pin_number_shop, edAddress1, emailET, edAddress1_same, edAddress2_same
            ;
    EditText dateOfBirth, gender;
    private TextView toolbarTitleText, walletBalance;
    private LinearLayout llSame;
    private RelativeLayout relMpin;
    private EditText mpin;
    private Switch switchButton;
    /**
     * Mirrors the address switch: true while it is checked and the llSame block is hidden, false
     * while the block is shown.
     */
    boolean flagSwitch = true;
    private ImageView walletIcon, backArrowImage;
    private Toolbar mToolbar;
    private Activity mContext;
    private ListView lv_state;
    private DBStateCity db;
    private ArrayList<String> state_list, stCity;
    /**
     * savePin holds the last pincode whose lookup succeeded, so a six-digit value equal to it does
     * not send a new request. It is reset to empty whenever the pin field drops below six
     * characters, so retyping the same pin queries again.
     */
    String savePin = "", saveShopPin = "";
    private String otpValue = "";
    private String state_code_same = "";
    private int selected = -1;
    private LinearLayout footerLL, callLL, emailLL;
    private ScrollView scrollView;
    /**
     * Shared by the gender and state dialogs; each show call replaces it, and the gender list's
     * click handler dismisses whichever one it holds at that moment.
     */
    private Dialog dialog;
    private String senderId = "",storeCode ="", userId= "",merchantId= "", accessToken ="", senderMobileNumber = "";
    SharedPreferences pref;
    /**
     * seed and hashCount are set only from a successful RESULT_CODE_URL_INITIATE reply in
     * onResult; hashCount stays 0 until then.
     */
    public String seed;
    public int hashCount;
    ArrayList<String> genderList;
    /**
     * Rebuilt on every pincode lookup, so it only ever holds the parameters of the latest request.
     */
    HashMap<String, Object> map;
    CustomDialogNetworkRequest request;
    private String rbiMandate = "";
    /**
     * Kept so onDestroyView can unregister the keyboard-detection listener and drop the reference.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Static accessors like this one return a field of the given fragment; the anonymous listeners
     * below reach the views through them.
     */
    public static EditText getEditTextState(LeadUploadDocDetailFragment fragment) {
        return fragment.editTextState;
    }

    public static EditText getEditTextCity(LeadUploadDocDetailFragment fragment) {
        return fragment.editTextCity;
    }

    public static EditText getPinNumber(LeadUploadDocDetailFragment fragment) {
        return fragment.pin_number;
    }

    public static EditText getPinNumberShop(LeadUploadDocDetailFragment fragment) {
        return fragment.pin_number_shop;
    }

    public static Dialog getDialog(LeadUploadDocDetailFragment fragment) {
        return fragment.dialog;
    }

    public static LinearLayout getLlSame(LeadUploadDocDetailFragment fragment) {
        return fragment.llSame;
    }

    public static Activity getParentActivity(LeadUploadDocDetailFragment fragment) {
        return fragment.mContext;
    }

    public static Button getNextButton(LeadUploadDocDetailFragment fragment) {
        return fragment.next;
    }

    public static LinearLayout getFooterLL(LeadUploadDocDetailFragment fragment) {
        return fragment.footerLL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout goes only into this local, and the view field stays unset.
        View view = inflater.inflate(R.layout.lead_upload_doc_detail, container, false);
        try {
            // Read before initUI because initUI formats senderMobileNumber into the mobile field.
            // A missing arguments bundle is logged and leaves the number empty.
            senderMobileNumber = getArguments().getString("mobileNumber");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            initUI(view);
            // Created after initUI; pincode lookups in hitPincodeService go through this request
            // object and report back to this fragment's onResult.
            request = new CustomDialogNetworkRequest(LeadUploadDocDetailFragment.this, getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Checked means the second address matches the first, so its block (llSame) is hidden;
        // unchecked shows it for separate entry.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    flagSwitch = true;
                    getLlSame(LeadUploadDocDetailFragment.this).setVisibility(View.GONE);
                } else {
                    flagSwitch = false;
                    getLlSame(LeadUploadDocDetailFragment.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Acts only at exactly six characters, and only if the value differs from savePin.
        // Example: typing "110001" sends a lookup for "110001". Deleting one digit leaves "11000",
        // which clears and hides state and city and empties savePin. More than six characters
        // matches neither branch and changes nothing.
        pin_number.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (getPinNumber(LeadUploadDocDetailFragment.this).getText().length() == 6) {
                    try {
                        if (!savePin.equalsIgnoreCase(getPinNumber(LeadUploadDocDetailFragment.this).getText().toString()))
                            hitPincodeService(getPinNumber(LeadUploadDocDetailFragment.this).getText().toString().trim());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (getPinNumber(LeadUploadDocDetailFragment.this).getText().length() < 6) {
                    try {
                        savePin = "";
                        getEditTextState(LeadUploadDocDetailFragment.this).setText("");
                        getEditTextCity(LeadUploadDocDetailFragment.this).setText("");
                        getEditTextState(LeadUploadDocDetailFragment.this).setVisibility(View.GONE);
                        getEditTextCity(LeadUploadDocDetailFragment.this).setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Reads the shop pin length without using it, so edits to the shop pin trigger no lookup
        // or field change.
        pin_number_shop.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                getPinNumberShop(LeadUploadDocDetailFragment.this).getText().length();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        try {
            final View activityRootView = view.findViewById(R.id.scrollView);
            // Runs on every layout pass of the scroll view and decides whether the soft keyboard
            // is showing by comparing the visible window frame to the root view's height.
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = activityRootView.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    // More than 15% of the screen hidden counts as keyboard open. Example: with a
                    // 2000 px root height and r.bottom at 1200, keypadHeight is 800, which is
                    // above 300, so Next and the footer are hidden. With r.bottom at 1900 the gap
                    // is 100, and both are shown again.
                    if (keypadHeight > screenHeight * 0.15) {
                        // keyboard is opened
                        try {
                            getNextButton(LeadUploadDocDetailFragment.this).setVisibility(View.GONE);
                            getFooterLL(LeadUploadDocDetailFragment.this).setVisibility(View.GONE);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // keyboard is closed
                        try {
                            getNextButton(LeadUploadDocDetailFragment.this).setVisibility(View.VISIBLE);
                            getFooterLL(LeadUploadDocDetailFragment.this).setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Binds the views, wires click and focus listeners, and formats the mobile number. Any
     * exception is logged, which can leave later fields unbound.
     */
    private void initUI(View v) {
        try {
            scrollView = (ScrollView) v.findViewById(R.id.scrollView);
            mpin = (EditText) v.findViewById(R.id.mpin);
            footerLL = (LinearLayout) v.findViewById(R.id.footerLL);
            callLL = (LinearLayout) v.findViewById(R.id.callLL);
            emailLL = (LinearLayout) v.findViewById(R.id.emailLL);

            edName = (EditText) v.findViewById(R.id.upload_name);
            edMobileNumber = (EditText) v.findViewById(R.id.mobile_number);
            edAddress1 = (EditText) v.findViewById(R.id.address_1);
            // The email input is the view with id address_2; onClick validates it as an email.
            emailET = (EditText) v.findViewById(R.id.address_2);
            gender = (EditText) v.findViewById(R.id.gender);
            gender.setOnClickListener(this);

            dateOfBirth = (EditText) v.findViewById(R.id.dob);
            dateOfBirth.setOnClickListener(this);

            pin_number = (EditText) v.findViewById(R.id.pin_number);
            pin_number_shop = (EditText) v.findViewById(R.id.pin_number_shop);


            editTextState = (EditText) v.findViewById(R.id.editTextState);
            editTextCity = (EditText) v.findViewById(R.id.editTextCity);

            editTextState_same = (EditText) v.findViewById(R.id.editTextState_same);
            editTextCity_same = (EditText) v.findViewById(R.id.editTextCity_same);
            llSame = (LinearLayout) v.findViewById(R.id.ll_same);
            relMpin = (RelativeLayout) v.findViewById(R.id.mpin_rel);


            edAddress1_same = (EditText) v.findViewById(R.id.address_1_same);
            edAddress2_same = (EditText) v.findViewById(R.id.address_2_same);

            switchButton = (Switch) v.findViewById(R.id.switch_address);
            next = (Button) v.findViewById(R.id.next);
            next.setOnClickListener(this);
            // The MPIN row is always hidden on this screen.
            relMpin.setVisibility(View.GONE);


            // Only these six fields get the focus listener, so only they scroll into view when
            // focused.
            edName.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);
            dateOfBirth.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);
            gender.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);
            pin_number.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);
            edAddress1.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);
            emailET.setOnFocusChangeListener(LeadUploadDocDetailFragment.this);


            try {
                // Builds "+91-" in the nine1 colour followed by the number in black, then places
                // the cursor at the end of the combined text.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableString contentString = new SpannableString("+91-");
                contentString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.nine1)), 0, contentString.length(), 0);
                ssb.append(contentString);

                SpannableString value = new SpannableString(senderMobileNumber);
                value.setSpan(new ForegroundColorSpan(Color.BLACK), 0, value.length(), 0);
                ssb.append(value);

                edMobileNumber.setText(ssb, TextView.BufferType.SPANNABLE);
                edMobileNumber.setSelection(edMobileNumber.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Both footer actions delegate to the host. If the host is not a
            // NewLeadgenerationActivity, the cast fails and the exception is only logged.
            emailLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ((NewLeadgenerationActivity) getParentActivity(LeadUploadDocDetailFragment.this)).emailCustomercare();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            callLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ((NewLeadgenerationActivity) getParentActivity(LeadUploadDocDetailFragment.this)).callCustomercare();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Next runs the checks in order: name, email present, email format, pin present, pin length.
     * The first failure shows a toast and stops. State and city are not checked; they hold
     * whatever the pincode lookup filled in, or empty text if none succeeded.
     */
    @Override
    public void onClick(View v) {
        if (v == next) {
            if (edName.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
            } else if (emailET.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_email_add), Toast.LENGTH_SHORT).show();
            } else if (!CommonUtility.emailValidator(emailET.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.valid_email_add), Toast.LENGTH_SHORT).show();
            } else if (pin_number.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.enter_pin), Toast.LENGTH_SHORT).show();
            } else if (pin_number.getText().toString().trim().length() < 6) {
                Toast.makeText(getActivity(), getString(R.string.enter_valid_pincode), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT-EKYC", "Proceed", "DMT-EKYC Upload registration detail entered");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    Bundle bundle = new Bundle();

                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("name", edName.getText().toString());
                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("mob", senderMobileNumber);
                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("email", emailET.getText().toString());
                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("pin", pin_number.getText().toString());
                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("state", editTextState.getText().toString());
                    ((NewLeadgenerationActivity) mContext).mainhashMap.put("city", editTextCity.getText().toString());

                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new Lead_SelectserviceFragment();
                    fragmentTransaction.replace(R.id.frame_container, fragment);
                    // Added to the back stack so Back returns to this form with its fields intact.
                    fragmentTransaction.addToBackStack(null);

                    fragment.setArguments(bundle);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (v == dateOfBirth) {
            try {
                final DatePickerDialog.OnDateSetListener listner = new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date is saved only if isOldEnough passes; otherwise the field
                        // keeps its old text and a minimum-age toast is shown.
                        if(isOldEnough(LeadUploadDocDetailFragment.this,year, monthOfYear, dayOfMonth)) {
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.MONTH, monthOfYear);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.YEAR, year);
                            updatedate(year, monthOfYear, dayOfMonth);
                        }
                        else{
                            Toast.makeText(getActivity(),getResources().getString(R.string.min_age),Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                Calendar now = Calendar.getInstance();
                // The picker opens on today's date, and the month passed is zero-based as Calendar
                // returns it.
                DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), listner, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));

                dateDialog.show();
            } catch (Exception e) {

            }
        } else if (v == gender) {
            showGenderDialog();
        }
    }

    /**
     * Returns true when the computed age is 18 or more. A year is subtracted when today's
     * month and day are still before the birth month and day.
     */
    private boolean getAge(int year, int month, int day){
        return CommonUtility.getAge(year, month, day);
    }

    /**
     * Static bridge so the anonymous date listener can reach the private age check through a
     * fragment reference.
     */
    public static boolean isOldEnough(LeadUploadDocDetailFragment fragment, int year, int month, int day){
        return (fragment).getAge(year, month, day);
    }

    /**
     * Walks up from child to mainParent, adding each view's left and top offset relative to its
     * parent. Example: a field at top 40 inside a LinearLayout at top 300 inside the ScrollView
     * gives y = 40 + 300 = 340. If mainParent is never reached, the cast of a non-ViewGroup parent
     * throws, and the exception is logged.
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

    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            // Scrolls so the field's top edge sits at the top of the scroll view; x is fixed at 0
            // because only vertical scrolling is used.
            scrollViewParent.smoothScrollTo(0, childOffset.y);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Each registered field is scrolled into view only when it gains focus; losing focus does
     * nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        try {
            if (v == edName)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, edName);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            if (v == dateOfBirth)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, dateOfBirth);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            if (v == gender)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, gender);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            if (v == pin_number)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, pin_number);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            if (v == edAddress1)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, edAddress1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            if (v == emailET)
                if (hasFocus) {
                    try {
                        scrollToView(scrollView, emailET);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the keyboard listener through the activity decor view's observer, but only when the
     * activity is still attached. The field is nulled either way.
     */
    @Override
    public void onDestroyView() {
        try {
            if (globalLayoutListener != null && mContext != null) {
                mContext.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // mContext is the activity cast to NewLeadgenerationActivity when the form is submitted
        // and for the footer actions.
        mContext = activity;
    }

    /**
     * Branches on responseCode. A pincode reply fills state and city or resets the pin, and an
     * initiate reply stores seed and hashCount. A logout response code in either branch signs the
     * user out. Unparseable JSON is logged, and nothing else changes.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (responseCode == Constants.RESULT_CODE_PIN) {
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // Only the first entry of the payload array is used for state and city.
                    JSONObject jsonObject2 = jsonObject.getJSONArray(Constants.PAYLOAD_OTP_SERVICE).getJSONObject(0);
                    try {
                        // savePin is taken from the field's current text, not from the request, so
                        // it records whatever pin is showing when the reply arrives.
                        savePin = pin_number.getText().toString().trim();
                        editTextState.setText(jsonObject2.getString("state"));
                        editTextCity.setText(jsonObject2.getString("city"));
                        editTextState.setVisibility(View.VISIBLE);
                        editTextCity.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // Clearing the pin fires the text watcher's under-six branch, which also
                        // empties and hides state and city before the alert or logout.
                        pin_number.setText("");
                        if (jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(LeadUploadDocDetailFragment.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_URL_INITIATE)) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(result);
                            if (jsonObject2.getString("responseStatus").equalsIgnoreCase("SU")) {
                                JSONObject payloadObject = jsonObject2.getJSONObject("payload");
                                seed = payloadObject.optString("seed");
                                // optInt yields 0 when hashCount is absent, which makes
                                // getMasterHash return a single hash of the plain text.
                                hashCount = payloadObject.optInt("hashCount");
                            } else {
                                if (jsonObject2.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    try {
                                        KotlinCommonUtilityKt.logoutWithClearTask(LeadUploadDocDetailFragment.this, "", "", "", false);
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
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Must run after showGenderDialog has set lv_state; otherwise the exception is swallowed and
     * no list appears. It offers two entries, and tapping one dismisses the dialog and writes the
     * choice into the gender field.
     */
    public void setgnederAdapter() {
        try {
            genderList = new ArrayList<>();
            genderList.add(getString(R.string.male));
            genderList.add(getString(R.string.female_));

            ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.listrow_layout, genderList);
            lv_state.setAdapter(adapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        String selectedItem = (String) parent.getItemAtPosition(position);
                        getDialog(LeadUploadDocDetailFragment.this).dismiss();
                        gender.setText(selectedItem);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is sized to 95% of screen width and 80% of height; for example, 1080 × 1920 px
     * gives 1026 × 1536. The title feature is requested before setContentView, which Android
     * requires.
     */
    public void showGenderDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            int width;
            int height;

            final DisplayMetrics dm = getResources().getDisplayMetrics();
            height = (int) (dm.heightPixels * 0.8);
            width = (int) (dm.widthPixels * 0.95);

            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);
            TextView txt_label = (TextView) dialog.findViewById(R.id.txt_label);
            txt_label.setText(getString(R.string.select_gender));
            lv_state = (ListView) dialog.findViewById(R.id.lv_state);
            setgnederAdapter();

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same sizing and layout as the gender dialog but attaches no adapter, so it shows
     * the dialog_state layout as inflated.
     */
    public void showStateDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            int width;
            int height;

            final DisplayMetrics dm = getResources().getDisplayMetrics();
            height = (int) (dm.heightPixels * 0.8);
            width = (int) (dm.widthPixels * 0.95);

            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_state);
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void updatedate(int year, int month, int day) {
        try {
            // DatePicker months are zero-based, so one is added. Example: year 1990, month 4, day
            // 7 gives "1990-5-7". The string is then parsed and re-formatted with the formatter's
            // pattern; if parsing fails, the unformatted string is kept.
            String date = year + "-" + (month + 1) + "-" + day;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd", Locale.ENGLISH);
            try {
                date = formatter.format(formatter.parse(date));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            dateOfBirth.setText(date);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // SHA-256 hex digest of the given string
    public String getHashedString(String s) {
        MessageDigest digest;
        StringBuffer sb = new StringBuffer();
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(s.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();

            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 to the unsigned byte gives three hex digits, and substring(1) keeps
                // the last two, so small values keep their leading zero. Example: byte 0x0a
                // becomes 266, which is "10a" in hex and yields "0a", so 32 bytes give 64
                // characters. Any exception returns what was built so far, which is empty if it
                // fails before the loop.
                sb.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return sb.toString();
    }

    // Re-hashes hashCount times, inserting the seed at the current count offset each round
    public String getMasterHash(int hashCount, String seed, String plainText) {
        // Rounds run with offsets from hashCount down to 1. Example: with hashCount 2, h = H(p),
        // then h = H(h[0..2] + seed + h[2..]), then h = H(h[0..1] + seed + h[1..]). An offset
        // above 64 makes substring throw, so that round is logged and skipped while the count
        // still drops. Zero or negative counts return H(plainText).
        String hashedString = getHashedString(plainText);
        while (hashCount > 0) {
            try {
                hashedString = getHashedString(hashedString.substring(0, hashCount) + seed + hashedString.substring(hashCount));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }
        return hashedString;
    }

    private void hitSeedHashcountApi() {
        try {
            // Sends the basic URL params plus auth token, the stored bcAgentId and senderId; the
            // reply reaches onResult under RESULT_CODE_URL_INITIATE.
            NetworkRequestClass nrc = new NetworkRequestClass(LeadUploadDocDetailFragment.this, getActivity());
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString("bcAgentId", ""));
            params.put("senderId", senderId);


            nrc.makePostRequest(Constants.URL_INITIATE_DOC_DETAIL, true, params, Constants.RESULT_CODE_URL_INITIATE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitPincodeService(String pinCode) {
        try {
            // Starts from a fresh basic-params map, adds the pincode, token and stored bcAgentId,
            // and posts it; the reply reaches onResult under RESULT_CODE_PIN.
            map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("pincode", pinCode);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString("bcAgentId", ""));
            request.makePostRequestObjetMap(Constants.CORE_URL + "kyc/doc/pincode/search/v1", true, map, Constants.RESULT_CODE_PIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
