/*
 * Collects a sender's personal and address details for a KYC upgrade, checks them, and passes them
 * in a Bundle to DMTUploadIdentityFragment. On creation it reads sender and agent identifiers from
 * its arguments and requests a seed and a hash count, which onResult stores. Typing a six-digit
 * pin starts a pincode lookup, and its reply fills state and city. Both network replies arrive
 * through onResult and are told apart by result code. When Next passes validation, the MPIN is
 * turned into an iterated SHA-256 hash using that seed and count. Focusing a field scrolls the
 * form to it, and the Next button hides while the keyboard covers more than 15% of the screen
 * height.
 */
package spice.mudra.dmtnewflow;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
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

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.database.DBStateCity;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class DMTUploadDocDetailFragment extends Fragment implements View.OnClickListener,  VolleyResponse, View.OnFocusChangeListener{

    /**
     * Keys under which onClick stores the form values and forwarded identifiers in the Bundle for
     * the next fragment; that fragment must read them under the same keys.
     */
    public static String NAME = "name_user";
    public static String MOBILE_NUMBER = "mobile_user";
    public static String MAIN_ADDRESS_1 = "main_adress_1";
    public static String MAIN_ADDRESS_2 = "main_adress_2";
    public static String SHOP_ADDRESS_1 = "shop_address_1";
    public static String SHOP_ADDRESS_2 = "shop_address_2";
    public static String PIN_CD0E="pin";
    public static String STATE="state";
    public static String SHOP_PIN_CD0E="pin_shop";
    public static String CITY="city";
    public static String STORE_CODE="store_code";
    public static String SENDER_ID="sender_id";
    public static String MERCHANT_ID="merchant_id";
    public static String ACCESS_TOKEN="aceess_token";
    public static String USER_ID="user_id";
    public static String GENDER="gender";
    public static String DOB = "dob";
    public static String MPIN = "mpin";
    public static String SHOP_STATE="shop_state";
    public static String SHOP_CITY="shop_city";
    private Toolbar mToolbar;
    /**
     * Number of seed-insertion rounds for getMasterHash. It stays 0 until a successful initiate
     * reply sets it, and with 0 the MPIN is hashed only once.
     */
    public int hashCount;
    /**
     * Text inserted into the hash on each round. It is null until the initiate reply succeeds, and
     * onClick checks that before hashing.
     */
    public String seed;
    CustomDialogNetworkRequest request;
    private TextView toolbarTitleText;
    private TextView walletBalance;
    private ImageView backArrowImage,walletIcon;
    private EditText edName,edMobileNumber,edAddress1,edAddress2,pin_number,pin_number_shop,edAddress1_same,edAddress2_same,editTextState,editTextCity,editTextState_same,editTextCity_same,mpin;
    private Switch switchButton;
    /**
     * Follows the address switch: true while the switch is on and the llSame block is hidden.
     */
    boolean flagSwitch= true;
    SharedPreferences pref;
    private Button next;
    private ListView lv_state;
    private ArrayList<String> state_list,stCity;
    private View view;
    private DBStateCity db;
    private ScrollView scrollView;
    /**
     * Request parameters for the latest pincode lookup, rebuilt on every call to
     * hitPincodeService.
     */
    HashMap<String,Object> map;
    /**
     * The dialog most recently built by showGenderDialog or showStateDialog. The gender list's tap
     * handler dismisses whatever this holds, so it must be the dialog that owns lv_state.
     */
    private Dialog dialog;
    private LinearLayout llSame;
    private RelativeLayout relMpin;
    /**
     * Pin whose state and city were last filled from a lookup. The watcher uses it to skip a
     * repeat lookup for the same six digits, and it is reset when the pin gets shorter or a lookup
     * fails.
     */
    String savePin="";
    String saveShopPin="";
    private String otp="";
    private String state_code_same = "";
    private int selected =-1;
    /**
     * These identifiers are filled from the fragment arguments in onCreateView and forwarded
     * unchanged on Next; senderId is also sent with the initiate request.
     */
    private String senderId="";
    private String storeCode="";
    private String userId="";
    private String merchantId="";
    private String accessToken="";
    private String senderMobileNumber="";
    private String rbiMandate="";
    EditText gender,dateOfBirth;
    ArrayList<String> genderList;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.upload_docdetails_dmt_activity, container, false);

        // If the arguments Bundle is missing, the first getString throws and all the identifiers
        // keep their empty defaults. A missing key instead sets that one field to null.
        try {

            Bundle bundle = getArguments();
            senderId = bundle.getString("senderID");
            storeCode = bundle.getString("storeCode");
            userId = bundle.getString("userId");
            merchantId = bundle.getString("merchantId");
            accessToken = bundle.getString("accessToken");
            senderMobileNumber = bundle.getString("senderMobile");
            rbiMandate = bundle.getString("rbiMandate");
        }catch (Exception e){Crashlytics.logException(e);}

        // The cast only works when the host is NewAddSenderActivity; with any other host the
        // failure is logged and the title is left as it was.
        try {
            ((NewAddSenderActivity) getActivity()).addToolbarTitle(getString(R.string.upgrade_kyc));
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // pref must be set before initUI, which prefills the mobile field from it, and before
            // hitSeedHashcountApi, which reads bcAgentId from it.
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            initUI(view);
            // The pincode request helper is created here so it already exists when the pin watcher
            // first fires.
            request=new CustomDialogNetworkRequest(this,getActivity());

            // Seed and hash count are requested as soon as the form opens, so they can be stored
            // before the user presses Next.
            hitSeedHashcountApi();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This listener and the ones after it use views that initUI assigns, which is why they are
        // attached only after initUI has run.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides the llSame block and unchecked shows it; flagSwitch records the
                // same state.
                if(isChecked)
                {
                    flagSwitch = true;
                    llSame.setVisibility(View.GONE);
                }
                else
                {
                    flagSwitch = false;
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
                // A lookup fires only once exactly 6 characters are entered and the pin differs
                // from the one last looked up; fewer characters clear that pin with state and city.
                if(pin_number.getText().length() == 6){
                    try {
                        if (!savePin.equalsIgnoreCase(pin_number.getText().toString())) {
                            hitPincodeService(pin_number.getText().toString().trim());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (pin_number.getText().length() < 6) {
                    try {
                        savePin = "";
                        // State and city are cleared together with the pin, so onClick's state and
                        // city checks keep failing until a new lookup succeeds.
                        editTextState.setText("");
                        editTextCity.setText("");
                    } catch (Exception e){Crashlytics.logException(e);}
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
        try{
            final View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            // heightDiff is the part of the root view below the visible frame. For
                            // example, a root height of 2000 px and a frame bottom of 1200 px give
                            // 800, which is above 300 (15%), so Next is hidden.
                            int heightDiff = activityRootView.getRootView()
                                    .getHeight() - r.bottom;
                            // Hide the button while the soft keyboard takes up the screen
                            if (heightDiff > (activityRootView.getRootView().getHeight() * 0.15)) {
                                next.setVisibility(View.GONE);
                            } else {
                                next.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception e){Crashlytics.logException(e);}
        return view;
    }

    /**
     * Posts the auth token, bcAgentId and senderId to the initiate endpoint. The reply comes back
     * to onResult with RESULT_CODE_URL_INITIATE, and a successful one sets seed and hashCount.
     */
    private void hitSeedHashcountApi() {
        try{
            NetworkRequestClass nrc=new NetworkRequestClass(this,getActivity());
            HashMap<String, String> param = CommonUtility.getBasicUrlParams(getActivity());

            param.put("token", CommonUtility.getAuth());
            param.put("bcAgentId", pref.getString("bcAgentId", ""));

            param.put("senderId",senderId);
            nrc.makePostRequest(Constants.URL_INITIATE_DOC_DETAIL, true, param, Constants.RESULT_CODE_URL_INITIATE);
        }catch (Exception e){Crashlytics.logException(e);}
    }
    /**
     * Looks up the form views and attaches the click and focus listeners. Everything runs in one
     * try, so if a lookup throws, the views after it stay unassigned.
     */
    private void initUI(View v){
        try {
            scrollView = (ScrollView) v.findViewById(R.id.scrollView);
            mpin=(EditText)v.findViewById(R.id.mpin);
            edName = (EditText) v.findViewById(R.id.upload_name);
            edMobileNumber = (EditText) v.findViewById(R.id.mobile_number);
            try {
                // The mobile field is prefilled from preferences, but onClick forwards
                // senderMobileNumber from the arguments, not this field's text.
                edMobileNumber.setText(pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            edAddress1 = (EditText) v.findViewById(R.id.address_1);
            edAddress2 = (EditText) v.findViewById(R.id.address_2);
            gender=(EditText)v.findViewById(R.id.gender);
            // The gender and date fields open a picker when clicked; onClick fills them from the
            // choice made there.
            gender.setOnClickListener(this);
            dateOfBirth=(EditText)v.findViewById(R.id.dob);
            dateOfBirth.setOnClickListener(this);
            pin_number = (EditText) v.findViewById(R.id.pin_number);
            pin_number_shop = (EditText) v.findViewById(R.id.pin_number_shop);
            editTextState = (EditText) v.findViewById(R.id.editTextState);
            editTextCity = (EditText) v.findViewById(R.id.editTextCity);
            editTextState_same = (EditText) v.findViewById(R.id.editTextState_same);
            editTextCity_same = (EditText) v.findViewById(R.id.editTextCity_same);
            llSame = (LinearLayout) v.findViewById(R.id.ll_same);
            relMpin=(RelativeLayout)v.findViewById(R.id.mpin_rel);
            edAddress1_same = (EditText) v.findViewById(R.id.address_1_same);
            edAddress2_same = (EditText) v.findViewById(R.id.address_2_same);
            switchButton=(Switch)v.findViewById(R.id.switch_address);
            next = (Button) v.findViewById(R.id.next);
            next.setOnClickListener(this);
            relMpin.setVisibility(View.VISIBLE);
            // Focus on these six fields makes onFocusChange scroll the form to them.
            edName.setOnFocusChangeListener(this);
            dateOfBirth.setOnFocusChangeListener(this);
            gender.setOnFocusChangeListener(this);
            pin_number.setOnFocusChangeListener(this);
            edAddress1.setOnFocusChangeListener(this);
            edAddress2.setOnFocusChangeListener(this);
        }catch (Exception e){Crashlytics.logException(e);}
    }
    @Override
    public void onClick(View view) {

        if(view== next) {
           // Checks run in this order and stop at the first failure with one toast. For example,
           // with a name filled in and the date of birth empty, only the date message appears.
           if(edName.getText().toString().trim().length()==0){
                Toast.makeText(getActivity(),getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();
           }else if(dateOfBirth.getText().toString().trim().length()==0){
               Toast.makeText(getActivity(),getString(R.string.enter_age), Toast.LENGTH_SHORT).show();
           }
            else if(gender.getText().toString().trim().length()==0){
               Toast.makeText(getActivity(),getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
           }
           else if(edAddress1.getText().toString().trim().length() == 0 ){
               Toast.makeText(getActivity(),getString(R.string.enter_your_add), Toast.LENGTH_SHORT).show();
           }else if(pin_number.getText().toString().trim().length() == 0){
               Toast.makeText(getActivity(),getString(R.string.enter_pin), Toast.LENGTH_SHORT).show();
           }else if(pin_number.getText().toString().trim().length() < 6){
               Toast.makeText(getActivity(),getString(R.string.enter_valid_pincode), Toast.LENGTH_SHORT).show();
           }
            else if(editTextState.getText().toString().trim().length()==0){
                Toast.makeText(getActivity(),getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
            }
            else if(editTextCity.getText().toString().trim().length()==0){
                Toast.makeText(getActivity(),getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
            }
             else if(mpin.getText().toString().trim().length()==0){
                   Toast.makeText(getActivity(),getString(R.string.enter_mpin), Toast.LENGTH_SHORT).show();
               } else if(seed == null){
                   hitSeedHashcountApi();
               } else {

                try{
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- DMT-EKYC", "Proceed", "DMT-EKYC Upload registration detail entered");
                } catch (Exception e){Crashlytics.logException(e);}

                try {

                    Bundle bundle = new Bundle();
                    bundle.putString(NAME, edName.getText().toString());
                    // The mobile number comes from the arguments, not from the editable mobile
                    // field.
                    bundle.putString(MOBILE_NUMBER, senderMobileNumber);
                    bundle.putString(MAIN_ADDRESS_1, edAddress1.getText().toString());
                    bundle.putString(MAIN_ADDRESS_2,edAddress2.getText().toString());
                    bundle.putString(PIN_CD0E, pin_number.getText().toString());
                    bundle.putString(STATE, editTextState.getText().toString());
                    bundle.putString(CITY, editTextCity.getText().toString());
                    bundle.putString(GENDER,gender.getText().toString());
                    bundle.putString(DOB,dateOfBirth.getText().toString());
                    // The MPIN leaves this screen only as the chained hash. seed and hashCount
                    // come from the initiate response handled in onResult. Until a successful
                    // response sets seed, Next requests it again instead of proceeding.
                    bundle.putString(MPIN,getMasterHash(hashCount,seed,mpin.getText().toString()));

                    bundle.putString(STORE_CODE, storeCode);
                    bundle.putString(SENDER_ID, senderId);
                    bundle.putString(MERCHANT_ID, merchantId);
                    bundle.putString(ACCESS_TOKEN, accessToken);
                    bundle.putString(USER_ID, userId);
                    bundle.putString("rbiMandate", rbiMandate);
                    FragmentManager fm=getActivity().getSupportFragmentManager();
                    FragmentTransaction ft=fm.beginTransaction();
                    // The identity fragment is added on top of this one and put on the back stack,
                    // so Back pops it and shows this form again.
                    Fragment f=new DMTUploadIdentityFragment();
                    ft.add(R.id.frame_container,f);
                    ft.addToBackStack(null);
                    // The arguments are attached before commit, so they are in place when the
                    // transaction runs.
                    f.setArguments(bundle);
                    ft.commit();
                }catch(Exception e){Crashlytics.logException(e);}
            }
        }
        else if(view==dateOfBirth){
            try {
                // A chosen date is written only when getAge accepts it. Otherwise a toast shows
                // the minimum-age message and the field keeps its previous text.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (getAge(year, monthOfYear, dayOfMonth)) {
                            final Calendar myCalendar = Calendar.getInstance();
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            myCalendar.set(Calendar.YEAR, year);
                            updatedate(year, monthOfYear, dayOfMonth);
                        } else {
                            Toast.makeText(getActivity(),getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date.
                new DatePickerDialog(getActivity(), date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            } catch (Exception e) {
            }
        }
        else if(view==gender){
            showGenderDialog();
        }
    }

    /**
     * Fills the dialog's list with the male and female strings. It must run after showGenderDialog
     * has assigned lv_state from the current dialog. A tap dismisses that dialog and writes the
     * chosen label into the gender field.
     */
    public void setgnederAdapter(){
        try{
            genderList=new ArrayList<>();
            genderList.add(getString(R.string.male));
            genderList.add(getString(R.string.female_));
            ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), R.layout.listrow_layout, genderList);
            lv_state.setAdapter(adapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    try {
                        final String tempStateList = (String) parent.getItemAtPosition(position);
                        dialog.dismiss();
                        gender.setText(tempStateList);
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e){}

    }
    /**
     * Returns true when the age is at least 18. The birthday check compares month, then day of
     * month.
     */
    private boolean getAge (int year, int month, int day){
        return CommonUtility.getAge(year, month, day);
    }

    public void updatedate(int year,int month,int day) {
        try {
            // DatePicker months start at 0, hence month+1. For 1990, month 3 and day 5 this gives
            // "1990-4-5".
            String date_selected =year+"-"+(month+1)+"-"+day;
            String formattedDate =date_selected;
            final String OLD_FORMAT = "yyyy-mm-dd";
            final String NEW_FORMAT = "yyyy-mm-dd";

            DateFormat dateFormat = new SimpleDateFormat(OLD_FORMAT, Locale.ENGLISH);

            try {
                // Parsing and formatting with the same pattern pads each part to two digits, so
                // "1990-4-5" becomes "1990-04-05". If parsing throws, the unpadded text is kept.
                Date date = dateFormat.parse(date_selected);
                dateFormat.format(date);
                dateFormat = new SimpleDateFormat(NEW_FORMAT, Locale.ENGLISH);
                formattedDate = dateFormat.format(date);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            dateOfBirth.setText(formattedDate);

        } catch(Exception e){ Crashlytics.logException(e); }
    }
    /**
     * Adds child's left and top to accumulatedOffset, then repeats one level up with the parent as
     * the child, stopping once the parent is mainParent. The sum is the child's position inside
     * mainParent's content; for example, a field at top 40 inside a layout at top 300 gives y =
     * 340.
     */
    private void getDeepChildOffset(
            final ViewGroup mainParent,
            final ViewParent parent,
            final View child, final Point accumulatedOffset) {
        try {
            ViewGroup parentGroup = (ViewGroup) parent;
            accumulatedOffset.x += child.getLeft();
            accumulatedOffset.y += child.getTop();
            if (parentGroup.equals(mainParent)) {
                return;
            }
            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup,
                    accumulatedOffset);
        }catch (Exception e){Crashlytics.logException(e);}
    }


    /**
     * Only gaining focus on one of the six registered fields does anything; losing focus is
     * ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        try {

            if (v == edName && hasFocus) {
                try {
                    scrollToView(scrollView, edName);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (v == dateOfBirth && hasFocus) {
                try {
                    scrollToView(scrollView, dateOfBirth);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (v == gender && hasFocus) {
                try {
                    scrollToView(scrollView, gender);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (v == pin_number && hasFocus) {
                try {
                    scrollToView(scrollView, pin_number);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (v == edAddress1 && hasFocus) {
                try {
                    scrollToView(scrollView, edAddress1);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if(v == edAddress2 && hasFocus) {
                try{
                    scrollToView(scrollView, edAddress2);
                }catch (Exception e){Crashlytics.logException(e);}
            }
        } catch (Exception e){Crashlytics.logException(e);}

    }

    /**
     * Scrolls vertically so that the view's top edge lines up with the top of the ScrollView's
     * visible area; the x target is always 0.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        try {
            // Get deep child offset.
            final Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollViewParent.smoothScrollTo(0, childOffset.y);
        }catch (Exception e){Crashlytics.logException(e);}
    }
    /**
     * Returns the SHA-256 digest of the UTF-8 bytes of message as 64 lowercase hex characters, or
     * an empty string if hashing throws.
     */
    public String getHashedString(String message) {
        String algorithm = "SHA-256";
        StringBuffer sb =null ;
        String encode="";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest(message.getBytes(Charset.forName("UTF-8")));
            sb = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. For
                // example, byte 0x0a gives 266, which is "10a" and then "0a", so small bytes keep
                // their leading zero.
                sb.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            encode = sb.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return encode;
    }
    /**
     * Hashes mpin once, then for i from hashCount down to 1 inserts seed after the first i
     * characters of the current hash and hashes the result again. For example, with hashCount 2
     * the seed goes in at position 2 and then at position 1, and the third hash is returned. With
     * hashCount 0 or less, the plain hash of mpin is returned.
     */
    public String getMasterHash(int hashCount,String seed,String mpin){

        String finalhash="";
        String temphash="";
        temphash=getHashedString(mpin);
        for(int i=hashCount;i>0;i--){
            try {
                // If i is larger than the 64-character hash, substring throws; the round is logged
                // and skipped, and temphash is left unchanged.
                finalhash = temphash.substring(0, i) + seed + temphash.substring(i);
                temphash = getHashedString(finalhash);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return temphash;
    }
    /**
     * Sends the pin with the auth token and bcAgentId through the dialog-showing request helper.
     * The reply reaches onResult with RESULT_CODE_PIN.
     */
    public void hitPincodeService(String pincode){
        try{
            map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("pincode", pincode);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString("bcAgentId", ""));

            request.makePostRequestObjetMap(Constants.CORE_URL + "kyc/doc/pincode/search/v1", true, map, Constants.RESULT_CODE_PIN, "");
        }catch (Exception e){Crashlytics.logException(e);}
    }
    /**
     * Handles both network replies. A successful pin reply fills state and city, and a successful
     * initiate reply stores seed and hashCount. Any other pin reply goes to the failure handling
     * at the end. If the JSON cannot be parsed, the exception is only logged.
     */
    @Override
    public void onResult(String result, String responseCode) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // A pin reply with status SU returns after filling the fields. A pin reply with any
            // other status skips this block and the else branch, and reaches the failure handling
            // below.
            if (responseCode == Constants.RESULT_CODE_PIN) {
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONArray jsonArray = jsonObject.getJSONArray(Constants.PAYLOAD_OTP_SERVICE);
                    try {
                        // Only the first payload entry is used. savePin is set to the current pin
                        // so the watcher does not look up the same digits again.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        try {

                            savePin = pin_number.getText().toString().trim();

                            editTextState.setText(jsonObject1.getString("state"));
                            editTextCity.setText(jsonObject1.getString("city"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    return;
                }
            }else {
                // Any result code other than RESULT_CODE_PIN ends up in this branch, and only the
                // initiate code is acted on.
                if(responseCode.equalsIgnoreCase(Constants.RESULT_CODE_URL_INITIATE) && null != result) {
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                            JSONObject payload= jsonObject.getJSONObject("payload");
                            // optString and optInt give an empty seed and a hashCount of 0 when
                            // the keys are missing. An empty seed is not null, so onClick will
                            // proceed with it.
                            seed=payload.optString("seed");
                            hashCount=payload.optInt("hashCount");
                            return;
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return;
                    }
                    try {
                        // A failed initiate reply logs the user out when its response code equals
                        // the logout code. Otherwise seed stays unset, and Next will request it
                        // again.
                        if(jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                // Every non-pin reply returns here, so the code below runs only for failed pin
                // lookups.
                return;
            }
        } catch(Exception e){
            Crashlytics.logException(e);
            return;
        }
        // Pincode lookup failed
        try {
            // Clearing the pin triggers the watcher's short-pin branch, which also clears savePin,
            // state and city.
            pin_number.setText("");
            if ((jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            } else {
                // Any failure other than logout shows the server's responseDesc in an alert.
                final String responseDesc = jsonObject.optString("responseDesc");
                AlertManagerKt.showAlertDialog(this, "", responseDesc);
            }

        }catch (Exception e1){
        }
    }

    /**
     * Sets the toolbar title again each time the fragment resumes; as in onCreateView, this needs
     * NewAddSenderActivity as the host.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((NewAddSenderActivity) getActivity()).addToolbarTitle(getResources().getString(R.string.upgrade_kyc));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Builds a cancelable, centered dialog at 95% of screen width and 80% of screen height; for
     * example, a 1080×2400 screen gives 1026×1920. It reuses the state-list layout with a gender
     * label, and fills the list via setgnederAdapter before showing it.
     */
    public void showGenderDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * 0.8);
            int width = (int) (metrics.widthPixels * 0.95);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_state);
            final TextView txtLabel = (TextView) dialog.findViewById(R.id.txt_label);
            txtLabel.setText(getString(R.string.select_gender));
            lv_state = (ListView) dialog.findViewById(R.id.lv_state);
            setgnederAdapter();
            dialog.show();
        } catch (Exception e) {
        }
    }
    /**
     * Builds the same sized dialog from the state-list layout, stores it in the dialog field and
     * shows it, without setting a label or filling its list.
     */
    public void showStateDialog() {
        try {
            dialog = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * 0.8);
            int width = (int) (metrics.widthPixels * 0.95);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_state);
            dialog.show();
        } catch (Exception e) {
        }
    }
}
