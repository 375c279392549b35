/*
 * Collects a new money-transfer sender's name, date of birth, address and pin code, checks them,
 * and registers the sender through one of two request flows chosen by the isRblModule argument.
 * Arguments set by getInstance supply the sender mobile number and a search response whose
 * description and name prefill the form; in the non-RBL flow a prefill request may then overwrite
 * the fields. Every server reply comes back through onResult, which branches on the result tag
 * given when the request was made, so one reply often sends the next request. A successful
 * registration leads to a sender login (with an OTP step in the RBL flow), a local sender record,
 * and a hand-off to a sender activity that finishes the hosting activity. Completeness flags kept
 * by text watchers decide when the submit button and bottom bar are shown.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.fragments.RBLMoneyTransferSenderFragment;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

/**
 * The fragment is its own click, item-selection and VolleyResponse listener, so the buttons, the
 * title spinner and every network request report back into this one instance. mContext must be the
 * hosting RKBYBLAddSenderActivity, because onCreateView and several finish calls cast it to that
 * type.
 */
public class RKBYBLAddSenderNewFragment extends Fragment implements View.OnClickListener, VolleyResponse, AdapterView.OnItemSelectedListener {

    public Context mContext;
    private Spinner spinner_title;
    /**
     * Entries for the title spinner. onItemSelected indexes this array by spinner position, and
     * the adapter in initUI is built from this same array, so positions and entries always line
     * up.
     */
    private String[] title = {"Mr", //0
            "Mrs",//1
            "Miss",//2
    };
    private Button payBtn;
    private TextView text_form, tvAccept_conditions, tvTitle;
    private CheckBox checkBox;
    private LinearLayout llStateCity, llView, llBottom;
    private EditText edFirstName, edLastName, edaddress, edaddress2, edcity, edstate, edpincode, edDOB;
    private String mTitle = "";
    /**
     * Completeness flags updated by the text watchers in initUI. The submit button and bottom bar
     * show only when isFirstName, isLastName, isAddress and isPinCode are all true. isLastName
     * starts true and no shown code changes it, so the gate depends on first name, address and pin
     * code.
     */
    private boolean isDOB = false;
    private boolean isFirstName = false;
    private boolean isLastName = true;
    private boolean isAddress = false;
    private boolean isPinCode = false;
    /**
     * Parsed in onCreateView from the "response" argument. It supplies the description shown in
     * text_form and the prefilled first name; if parsing fails it stays null and the later use
     * only logs the resulting exception.
     */
    private RBKYBLSenderSearchModel mYblSenderSearchModel;
    private boolean isRblModule=false;
    /**
     * Taken from the payload of the RBL registration and sender-login replies and sent by
     * remitterOTPRegister, so OTP validation must follow a successful registration reply or it
     * carries an empty id.
     */
    private String remitterId="";
    /**
     * Kept so the OTP validation reply in onResult can close the dialog that showInputDialog
     * opened.
     */
    private OtpVerifyDialog dialog;
    /**
     * The last OTP text confirmed in the dialog, passed on to remitterOTPRegister.
     */
    private String QueryInput;

    /**
     * Stores the three argument keys read later: "mobileNumber" is sent as the sender mobile in
     * every request and used as the local database key, "response" is the JSON parsed into
     * mYblSenderSearchModel, and "isRblModule" picks the request flow.
     */
    public static Fragment getInstance(String inputString,String response,boolean isRblModule) {
        Fragment fragment = new RKBYBLAddSenderNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobileNumber", inputString);
        bundle.putString("response",response);
        bundle.putBoolean("isRblModule",isRblModule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Listeners, dialogs and the network request classes all use mContext, and the later casts
        // rely on it being the host activity.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // One handler serves three views: the submit button, the date-of-birth field and the terms
        // link.
        switch (view.getId()) {
            case R.id.pay_btn:
                // Checks run in a fixed order and only the first failing one shows a message:
                // first name present, first name letters and spaces only, pin code present, pin
                // code at least six characters, state, city, address line one, then the terms box.
                // Date of birth and address line two are never checked.
                if (edFirstName.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_name_validation), Toast.LENGTH_SHORT).show();

                }else if (!validateName(edFirstName.getText().toString())) {
                    Toast.makeText(mContext, R.string.valid_first_name, Toast.LENGTH_SHORT).show();

                }else if (edpincode.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_pin), Toast.LENGTH_SHORT).show();

                } else if (edpincode.getText().toString().length() < 6) {
                    Toast.makeText(mContext, R.string.pin_six, Toast.LENGTH_LONG).show();

                } else if (edstate.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_state), Toast.LENGTH_SHORT).show();

                } else if (edcity.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, getString(R.string.enter_city), Toast.LENGTH_SHORT).show();

                } else if (edaddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, R.string.address_full, Toast.LENGTH_SHORT).show();

                } else if (checkBox.getVisibility() == View.VISIBLE && !isRblModule && !checkBox.isChecked()) {
                    Toast.makeText(mContext, mContext.getString(R.string.accept_terms), Toast.LENGTH_LONG).show();

                }  else {
                    // Hiding the keyboard is wrapped on its own so a failed cast or missing focus
                    // cannot prevent the registration request below.
                    try {
                        CommonUtility.hideKeyboard((Activity) mContext);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // Sends the registration for the chosen flow; its reply arrives later in
                    // onResult under RBL_DMT_RESULT_SENDER_REGISTRATION or
                    // YBL_RKB_RESULT_SENDER_REGISTRATION. Each branch sets its sender fragment's
                    // static flag as soon as the request is sent, before any reply, so the flag is
                    // true whether or not registration succeeds.
                    if(isRblModule) {
                        registerRBLDmtSender();
                        RBLMoneyTransferSenderFragment.isSenderNewAdded=true;

                    }else {
                        registerRKBYblSender();
                        RKBYBLMoneyTransferSenderFragment.isSenderNewAdded=true;
                    }
                }
                break;

            case R.id.edDOB:
                try {
                    // A picked date is accepted only when getAge approves it; otherwise a toast is
                    // shown and edDOB keeps its old text. The picker's month is zero-based and is
                    // passed on unchanged to updatedate, which adds one.
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            if (getAge(year, monthOfYear, dayOfMonth)) {
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                myCalendar.set(Calendar.YEAR, year);
                                updatedate(year, monthOfYear, dayOfMonth);
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.min_age), Toast.LENGTH_SHORT).show();
                            }
                        }

                    };
                    // The dialog opens on today's date, so the user scrolls back to a birth year;
                    // the age rule is applied only once a date is picked.
                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR); // current year
                    int mMonth = c.get(Calendar.MONTH); // current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                    // mContext serves as the dialog context, so it must be an activity context,
                    // which the host activity is.
                    DatePickerDialog datePicker = new DatePickerDialog(mContext, date, mYear, mMonth, mDay);
                    datePicker.show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.tvAccept_conditions:

                // In the RBL flow the terms address comes from the "rbl_tnc" preference, an empty
                // string when never stored; the other flow opens a fixed address. Both open
                // WebViewActivity with "url" and "title" extras.
                if (isRblModule) {
                    String tncUrl = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_tnc", "");
                    Intent tncIntent = new Intent(mContext, WebViewActivity.class);
                    tncIntent.putExtra("url", tncUrl);
                    tncIntent.putExtra("title", getString(R.string.rbl_t_c));
                    startActivity(tncIntent);
                }else {
                    Intent webIntent = new Intent(mContext, WebViewActivity.class);
                    webIntent.putExtra("url", "https://www.remit-terms.example/ybl_tnc_sr.html");
                    webIntent.putExtra("title", getString(R.string.ybl_t_c));
                    startActivity(webIntent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rkb_ybl_add_sender_fragment, container, false);

        // Arguments are read before initUI so isRblModule is already set when initUI decides
        // whether to hide the terms section and checkbox. If parsing throws first, the model stays
        // null and the flag keeps its default false, which means the non-RBL flow.
        try {
            String jsonObject = getArguments().getString("response");
            mYblSenderSearchModel = new Gson().fromJson(jsonObject, RBKYBLSenderSearchModel.class);
            isRblModule = getArguments().getBoolean("isRblModule");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initUI(view);
        ((RKBYBLAddSenderActivity) mContext).animateProgress(1, 0, 100);
        ((RKBYBLAddSenderActivity) mContext).skipVisibility(View.GONE);

        try{
            // Shows the search reply's description above the form and prefills the first name from
            // the payload's sn value; a missing model or payload is only logged and the form stays
            // empty.
            text_form.setText(mYblSenderSearchModel.getResponseDesc());
            String userName = mYblSenderSearchModel.getPayload().getSn().trim();
            if(userName != null)
                edFirstName.setText(userName);
        }catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // Only the non-RBL flow asks the server for stored sender details; that reply, handled
            // under YBL_RKB_RESULT_PRE_FILLED_DARA, may overwrite the name set just above.
            if (!isRblModule)
                getPrefilledData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // This watcher is separate from the pin code watcher in initUI and starts the lookup
            // each time the text length becomes exactly six; any other length sends nothing.
            // Filling the field from the prefill reply also triggers it.
            edpincode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (edpincode.getText().length() == 6) {
                        try {
                            hitPincodeService(edpincode.getText().toString().trim());
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // On every layout pass this decides whether the submit button and bottom bar are
            // visible, treating a large shrink of the visible window as an open keyboard.
            final View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    Rect r = new Rect();
                                    // r will be populated with the coordinates of
                                    // your view that area still visible.
                                    activityRootView.getWindowVisibleDisplayFrame(r);
                                    // heightDiff is the root view height minus the bottom of the
                                    // visible frame. With a 2000-pixel root and a visible bottom
                                    // at 1300, the difference is 700, above the 300-pixel
                                    // threshold (15 percent of 2000), so the keyboard branch runs.
                                    int heightDiff = activityRootView.getRootView()
                                            .getHeight() - r.bottom;
                                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                                        // if more than 15% of the screen, its
                                        if(isFirstName && isLastName && isAddress && isPinCode) {
                                            // probably a keyboard...
                                            payBtn.setVisibility(View.VISIBLE);
                                            llBottom.setVisibility(View.VISIBLE);
                                        }else {
                                            payBtn.setVisibility(View.GONE);
                                            llBottom.setVisibility(View.GONE);
                                        }
                                    } else {
                                        payBtn.setVisibility(View.VISIBLE);
                                        llBottom.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return view;
    }

    /**
     * Requests stored details for the sender mobile, using the agent ids and client id from
     * default preferences, each an empty string when absent. The reply is handled under
     * YBL_RKB_RESULT_PRE_FILLED_DARA.
     */
    private void getPrefilledData() {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        params.put("senderMobile", getArguments().getString("mobileNumber"));
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, getActivity());
        networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_PRE_FILLED_DARA, true, params, Constants.YBL_RKB_RESULT_PRE_FILLED_DARA, "");
    }

    @Override
    public void onResult(String inputResponse, String responseMethod) {

        if (responseMethod.equalsIgnoreCase(Constants.RESULT_CODE_PIN)) {

            JSONObject object = null;

            try {

                object = new JSONObject(inputResponse);

                if (object != null) {

                    if (responseMethod == Constants.RESULT_CODE_PIN) {

                        // A successful lookup shows the state and city row and fills both from the
                        // first entry of the payload's dtls array. An empty array throws and is
                        // logged by the outer catch, leaving the row visible but the fields
                        // unchanged.
                        if (object.optString("responseStatus").equalsIgnoreCase("SU")) {

                            llStateCity.setVisibility(View.VISIBLE);

                            JSONArray dtls = object.getJSONObject(Constants.PAYLOAD_OTP_SERVICE).getJSONArray("dtls");
                            JSONObject pinObj = dtls.getJSONObject(0);
                            try {
                                edstate.setText(pinObj.getString("state"));
                                edcity.setText(pinObj.getString("city"));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                        } else {
                            try{
                                // A failed lookup clears the pin code, which through the initUI
                                // watcher sets isPinCode false and hides the submit bar. It then
                                // logs out on the logout response code or shows the server's
                                // description.
                                edpincode.setText("");
                                String responseCode = object.optString("responseCode");

                                if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    try {
                                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","", false);
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    AlertManagerKt.showAlertDialog(this,"", object.optString("responseDesc"));
                                }
                            }catch (Exception ex) {
                            }
                        }
                    }
                }

            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        } else if (responseMethod.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP)){
            try {
                JSONObject object = new JSONObject(inputResponse);
                String status = object.optString("responseStatus");
                String code = object.optString("responseCode");

                if (status.equals("SU") || status.equals("S")) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The body repeats the device details, token, agent ids, client id and
                        // sender mobile used at registration, with requestFor set to
                        // SENDER_SEARCH.
                        JSONObject commonParams = CommonUtility.commonParamJSON();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("deviceDtlsReqDto", commonParams);
                        jsonObject.put("token", CommonUtility.getAuth());
                        jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                        jsonObject.put("remitterMobileNo", getArguments().getString("mobileNumber"));
                        jsonObject.put("reqMedium", "RBLAPP");
                        jsonObject.put("requestFor", "SENDER_SEARCH");
                        jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

                        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
                        networkRequestClass.makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, true, jsonObject, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    errorResponse(object);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if (responseMethod.equalsIgnoreCase(Constants.RBL_DMT_RESULT_SENDER_REGISTRATION)) {
            try {
                JSONObject JsonObject = new JSONObject(inputResponse);
                String responseStatus = JsonObject.optString("responseStatus");
                String responseCode = JsonObject.optString("responseCode");

                if (responseStatus.equals("SU")||responseStatus.equals("S")) {

                    FavDtl mFavDtl = null;

                    // The payload is re-parsed from its string form. A reply without payload
                    // yields an empty string, which fails to parse, so the rest of this branch,
                    // including the OTP dialog, is skipped and the error is logged.
                    JSONObject paylod = new JSONObject(JsonObject.optString("payload"));
                    remitterId = paylod.optString("remitterId");
                    String rblBcAgentId = paylod.optString("rblBcAgentId");

                    try {
                        // A record holding the mobile number and the entered first name is
                        // inserted only when none exists for that mobile, so repeated
                        // registrations for one mobile do not add further records.
                        mFavDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        if (mFavDtl == null) {
                            MudraApplication.getDataBaseInstance().insertRblSenderDetails(getArguments().getString("mobileNumber"), edFirstName.getText().toString());
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        FavDtl mFavDtl1;
                        // After an insert, the record is read back so the host receives the stored
                        // row; if the read still finds nothing, null is passed on.
                        if (mFavDtl == null) {
                            mFavDtl1 = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        } else {
                            mFavDtl1 = mFavDtl;
                        }

                        if (mContext instanceof NewMoneyTransferModule) {
                            ((NewMoneyTransferModule) mContext).addSenderFragment(mFavDtl1);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    showInputDialog(JsonObject.optString("responseDesc"));

                } else {
                    errorResponse(JsonObject);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if (responseMethod.equalsIgnoreCase(Constants.RBL_DMT_RESULT_SENDER_LOGIN)) {
            try {
                JSONObject JsonObject = new JSONObject(inputResponse);
                String responseStatus = JsonObject.optString("responseStatus");
                String responseCode = JsonObject.optString("responseCode");

                if (responseStatus.equals("SU") || responseStatus.equals("S")) {

                    if (responseCode != null && (responseCode.equalsIgnoreCase("SNE")||responseCode.equalsIgnoreCase("SNV"))) {

                    } else {

                        FavDtl mFavDtl = null;

                        JSONObject paylod = new JSONObject(JsonObject.optString("payload"));
                        remitterId = paylod.optString("remitterId");
                        String rblBcAgentId = paylod.optString("rblBcAgentId");

                        try {
                            mFavDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            if (mFavDtl == null) {
                                MudraApplication.getDataBaseInstance().insertRblSenderDetails(getArguments().getString("mobileNumber"), edFirstName.getText().toString());
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            FavDtl mFavDtl1;
                            if (mFavDtl == null) {
                                mFavDtl1 = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            } else {
                                mFavDtl1 = mFavDtl;
                            }

                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(mFavDtl1);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        Intent intent = new Intent(mContext, RBLSenderActivity.class);
                        intent.putExtra("data", inputResponse);
                        startActivity(intent);
                        // The cast throws if the host is another type; the surrounding catch logs
                        // it after the new activity has already been started.
                        RKBYBLAddSenderActivity.class.cast(mContext).finish();
                    }
                } else {
                    errorResponse(JsonObject);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if (responseMethod.equals(Constants.YBL_RKB_RESULT_SENDER_LOGIN)) {
            try {
                JSONObject JsonObject = new JSONObject(inputResponse);
                String responseStatus = JsonObject.optString("responseStatus");
                String responseCode = JsonObject.optString("responseCode");

                if (responseStatus.equals("FL")) {

                    errorResponse(JsonObject);

                } else if (responseStatus.equals("SU")) {

                    RBKYBLSenderSearchModel ybl_sender_model = new Gson().fromJson(inputResponse, RBKYBLSenderSearchModel.class);
                    String response_code_succe = ybl_sender_model.getResponseCode();

                    if (response_code_succe.equalsIgnoreCase("SNE")) {

                    } else {

                        FavDtl mFavDtl = null;

                        try {
                            mFavDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            if (mFavDtl == null) {
                                MudraApplication.getDataBaseInstance().insertSenderDetails(inputResponse, 1, true);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            FavDtl mFavDtl1;
                            if (mFavDtl == null) {
                                mFavDtl1 = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            } else {
                                mFavDtl1 = mFavDtl;
                            }

                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(mFavDtl1);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        Intent intent = new Intent(mContext, RKBYBLSenderActivity.class);
                        intent.putExtra("data", inputResponse);
                        startActivity(intent);
                        RKBYBLAddSenderActivity.class.cast(mContext).finish();
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseMethod.equalsIgnoreCase(Constants.YBL_RKB_RESULT_SENDER_REGISTRATION)) {
            try {
                JSONObject JsonObject = new JSONObject(inputResponse);
                String responseStatus = JsonObject.optString("responseStatus");
                String responseCode = JsonObject.optString("responseCode");
                String responseDesc = JsonObject.optString("responseDesc");

                if (responseStatus.equalsIgnoreCase("SU")||responseStatus.equalsIgnoreCase("S")) {

                    FavDtl mFavDtl = null;

                    try {
                        mFavDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        String key= getArguments().getString("mobileNumber")+"|"+edFirstName.getText().toString();
                        if (mFavDtl == null) {
                            MudraApplication.getDataBaseInstance().insertSenderDetails(key, 2, true);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        FavDtl mFavDtl1;
                        if (mFavDtl == null) {
                            mFavDtl1 = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        } else {
                            mFavDtl1 = mFavDtl;
                        }

                        if (mContext instanceof NewMoneyTransferModule) {
                            ((NewMoneyTransferModule) mContext).addSenderFragment(mFavDtl1);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    // The login request carries the same agent, client and mobile values as
                    // getPrefilledData, read again from default preferences.
                    HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                    params.put("token", CommonUtility.getAuth());
                    params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    params.put("senderMobile", getArguments().getString("mobileNumber"));
                    params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                    params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                    AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
                    networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_LOGIN, true, params, Constants.YBL_RKB_RESULT_SENDER_LOGIN, "");
                }else {
                    // Failure handling matches errorResponse, except that the code is read with
                    // optString, so a reply without a code shows the alert instead of only being
                    // logged.
                    String responseCode1 = JsonObject.optString("responseCode");
                        if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","", false);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(this,"", JsonObject.optString("responseDesc"));
                        }
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseMethod.equalsIgnoreCase(Constants.YBL_RKB_RESULT_PRE_FILLED_DARA)) {
            try {
                JSONObject JsonObject = new JSONObject(inputResponse);
                String responseStatus = JsonObject.optString("responseStatus");
                String responseCode = JsonObject.optString("responseCode");
                String responseDesc = JsonObject.optString("responseDesc");

                if (responseStatus.equalsIgnoreCase("SU")||responseStatus.equalsIgnoreCase("S")) {

                    try {
                        JSONArray sendersDtlsArray = JsonObject.optJSONArray("senderDetails");
                        if(sendersDtlsArray != null && sendersDtlsArray.length() > 0){
                            JSONObject detailsJson  = (JSONObject) sendersDtlsArray.get(0);
                            edFirstName.setText(detailsJson.optString("sn"));
                            edDOB.setText(detailsJson.optString("dob"));
                            edaddress.setText(detailsJson.optString("senderAddress1"));
                            edaddress2.setText(detailsJson.optString("senderAddress2"));
                            edstate.setText(detailsJson.optString("state"));
                            edcity.setText(detailsJson.optString("city"));
                            edpincode.setText(detailsJson.optString("pinCode"));
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                } else {

                    // On failure only the logout response code triggers an action; other failures
                    // are silent and the form stays editable.
                    String responseCode1 = JsonObject.optString("responseCode");
                    if(responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","", false);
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

    public void hitVerifyOTPService() {
    }

    /**
     * Records the title for the tapped position; the adapter shows the same three-entry array, so
     * i always falls inside title.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mTitle = title[i];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Binds views and listeners. It must run after isRblModule is read in onCreateView, because
     * the terms section and checkbox visibility below depend on that flag.
     */
    private void initUI(View view) {

        text_form = view.findViewById(R.id.text_form);
        edFirstName = view.findViewById(R.id.edSenderFirstName);
        edLastName = view.findViewById(R.id.edLastName);
        edDOB = view.findViewById(R.id.edDOB);
        edpincode = view.findViewById(R.id.edpincode);
        edstate = view.findViewById(R.id.edstate);
        edcity = view.findViewById(R.id.edcity);
        edaddress = view.findViewById(R.id.edaddress);
        edaddress2 = view.findViewById(R.id.edaddress2);
        llStateCity = view.findViewById(R.id.state_city);
        spinner_title = view.findViewById(R.id.spinner_title);
        payBtn = view.findViewById(R.id.pay_btn);
        llView = view.findViewById(R.id.llView);
        llBottom = view.findViewById(R.id.llBottom);
        tvAccept_conditions = view.findViewById(R.id.tvAccept_conditions);
        payBtn.setText(getResources().getString(R.string.done));
        payBtn.setOnClickListener(this);
        edDOB.setOnClickListener(this);
        tvAccept_conditions.setOnClickListener(this);
        spinner_title.setOnItemSelectedListener(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, title);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_title.setAdapter(adapter);
        // Sets the default before any selection event, so mTitle holds the first entry even if the
        // spinner never reports a selection.
        mTitle = title[0];
        checkBox = view.findViewById(R.id.cb_aggree);
        // Hiding the checkbox here also turns off the terms check in onClick, which only applies
        // while the checkbox is visible.
        if(isRblModule)
        {
            llView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
        else
            llView.setVisibility(View.VISIBLE);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Each of the three watchers below updates one flag and applies the same all-flags rule at
        // once, so the submit bar reacts while typing without waiting for a layout pass. A field
        // counts as filled with any character, spaces included.
        edFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    isFirstName = true;
                } else {
                    isFirstName = false;
                }
                if(isFirstName && isLastName && isAddress && isPinCode) {
                    payBtn.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }else {
                    payBtn.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edpincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    isPinCode = true;
                } else {
                    isPinCode = false;
                }

                if(isFirstName && isLastName && isAddress && isPinCode) {
                    payBtn.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }else {
                    payBtn.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    isAddress = true;
                } else {
                    isAddress = false;
                }
                if(isFirstName && isLastName && isAddress && isPinCode) {
                    payBtn.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                }else {
                    payBtn.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true when the age is 18 or more. The age is the difference in years, minus one when
     * today's month and day have not yet reached the birth month and day. For example, born on
     * 10 July 2006 and checked on 2 May 2024 gives 18 - 1 = 17, so the date is rejected.
     */
    private boolean getAge(int year, int month, int day) {
        return CommonUtility.getAge(year, month, day);
    }

    /**
     * Turns a picked date into dd-MM-yyyy text. The text is first built unpadded, so day 5, month
     * 0, year 2000 gives "5-1-2000", then parsed and reformatted to "05-01-2000"; if parsing fails
     * the unpadded text is kept.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            String date_input = day + "-" + (mon + 1) + "-" + yr;
            SimpleDateFormat df_input = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                Date d = df_input.parse(date_input);
                date_input = df_input.format(d);
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
            edDOB.setText(date_input);
            isDOB = true;
            // Date of birth is not one of the completeness flags, so picking a date alone never
            // makes the submit bar appear.
            if(isFirstName && isLastName && isAddress && isPinCode) {
                payBtn.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }else {
                payBtn.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks up state and city for a six-character pin code, sending mobileNo and "ot" as empty
     * strings. The reply returns under RESULT_CODE_PIN through onResult; unlike the other requests
     * this one uses CustomDialogNetworkRequest.
     */
    private void hitPincodeService(String enterePIN) {

        HashMap<String, Object> request = CommonUtility.getBasicUrlParamsJson(mContext);
        request.put("pincode", enterePIN);
        request.put("mobileNo", "");
        request.put("ot", "");
        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
        networkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/pincode/search", true, request, Constants.RESULT_CODE_PIN, "");
    }

    /**
     * The pattern must match the whole string and needs at least one character, so "abc def"
     * passes while "abc1", "abc-def", accented letters and an empty string fail.
     */
    public boolean validateName(String name) {

        if (name.matches("[A-Za-z ]+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the non-RBL registration from the form fields as typed, without trimming, with email
     * empty and tnc fixed to "yes"; the selected title and the last name field are not included.
     * The reply is handled under YBL_RKB_RESULT_SENDER_REGISTRATION.
     */
    private void registerRKBYblSender() {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        params.put("senderMobile", getArguments().getString("mobileNumber"));

        params.put("sn", edFirstName.getText().toString());
        params.put("state", edstate.getText().toString());
        params.put("city", edcity.getText().toString());
        params.put("senderAddress1", edaddress.getText().toString());
        params.put("senderAddress2", edaddress2.getText().toString());
        params.put("pinCode", edpincode.getText().toString());
        params.put("email", "");
        params.put("dob", edDOB.getText().toString());
        params.put("tnc", "yes");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, getActivity());
        networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_REGISTRATION, true, params, Constants.YBL_RKB_RESULT_SENDER_REGISTRATION, "");

    }

    /**
     * RBL registration body with requestFor SENDER_REGISTER; its field names differ from the other
     * flow, such as remitterName, cityname, remitterAddress and pincode. A JSON error while
     * building is logged and no request is sent.
     */
    private void registerRBLDmtSender(){
        try {
            JSONObject commonParams = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", commonParams);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", getArguments().getString("mobileNumber"));
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "SENDER_REGISTER");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            jsonObject.put("remitterName", edFirstName.getText().toString());
            jsonObject.put("state", edstate.getText().toString());
            jsonObject.put("cityname", edcity.getText().toString());
            jsonObject.put("remitterAddress", edaddress.getText().toString());
            jsonObject.put("remitterAddress2", edaddress2.getText().toString());
            jsonObject.put("pincode", edpincode.getText().toString());
            jsonObject.put("email", "");
            jsonObject.put("dob", edDOB.getText().toString());
            jsonObject.put("tnc", "yes");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_REGISTRATION, true, jsonObject, Constants.RBL_DMT_RESULT_SENDER_REGISTRATION, "");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * Sends the confirmed code as verficationcode together with the remitterId kept from the
     * registration reply; the reply comes back under RBL_DMT_RESULT_REGISTER_VALIDATE_OTP.
     */
    private void remitterOTPRegister(String s, String otpNumber) {

        try {

            JSONObject commonParams = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", commonParams);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", getArguments().getString("mobileNumber"));
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "SENDER_OTP_VALIDATE");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

            jsonObject.put("verficationcode", otpNumber);
            jsonObject.put("remitterId", remitterId);

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequestJsonRBL(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, true, jsonObject, Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the OTP dialog with the server's message. Confirming with empty input shows a toast
     * and keeps the dialog open; a non-empty input sends the validation request and closes the
     * dialog. Cancelling closes the dialog and finishes the host activity, even though
     * registration has already succeeded.
     */
    private void showInputDialog(String responseDesc){

        try {

            dialog = new OtpVerifyDialog(mContext);
            dialog.setMessage(responseDesc);

            dialog.setCallback((isPositiveButton, input) -> {

                if (isPositiveButton) {
                    try {
                        QueryInput = input;
                        if(input.isEmpty()){
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }
                        remitterOTPRegister("SEND", QueryInput);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        RKBYBLAddSenderActivity.class.cast(mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;

            });

            dialog.show();
        }catch (Exception e){
        }

    }

    /**
     * Shared failure handling: the logout response code logs the user out, and any other code
     * shows responseDesc in an alert. The code is read with getString, so a reply without it is
     * only logged and nothing is shown.
     */
    private void errorResponse(JSONObject object){
        try {
            String responseCode = object.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","", false);
            } else {
                AlertManagerKt.showAlertDialog(this,"", object.optString("responseDesc"));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
