/*
 * Shows the agent's favourite senders for the YBL money-transfer flow and walks a chosen sender
 * through login and, when needed, OTP verification. The list is fetched from the server and each
 * result comes back through onResult, which branches on the request tag passed with the call.
 * Picking a sender stores the mobile number in mobileNumber, which every later login, OTP and
 * verify request in the chain reuses. An OTP round trip ends by repeating the sender login. All of
 * it is gated on the "ybl_dmt_enabled" preference being "Y", and the host is expected to be
 * NewMoneyTransferModule.
 */
package spice.mudra.ybpdmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SendSenderDetailsInterface;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.yblmodule.YBLSenderActivity;

/**
 * The adapter calls back through CheckMoneyTransferAdapter and SendSenderDetailsInterface, and
 * every network response arrives through the VolleyResponse callback onResult.
 */
public class YBLFavTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse, SendSenderDetailsInterface {
    private RecyclerView benifioryList;
    private RelativeLayout no_sender_added;
    private TextView text_title,tvTitle,text_title1;
    /**
     * Set to true as soon as any response reaches onResult, so setUserVisibleHint stops triggering
     * new list fetches after the first answer.
     */
    private boolean isExecutePaid;
    private EditText senderSearch;
    private YBLNewListRecyclerViewAdapter adapter;

    /**
     * The same list object is handed to the adapter in onCreateView; onResult clears and refills
     * it in place, then calls notifyDataSetChanged, so it must not be reassigned.
     */
    private ArrayList<FavDtl> favDetailsList = new ArrayList<>();
    private LinearLayout otp_sender;
    /**
     * mobileNumber is set by senderDetailsListener and reused by the login, OTP and verify
     * requests. verifyCode comes from the generate-OTP response and is sent back with the OTP.
     */
    private String mobileNumber = "", verifyCode = "";
    private Context mContext;
    /**
     * The OTP last typed into the dialog, read by hitVerifyOTPService.
     */
    private String QueryInput;
    private boolean isLoaded;
    /**
     * The adapter's filter, set in onCreateView; it stays null until the view exists, and callers
     * that use it wrap the call in try/catch.
     */
    private Filter filter;


    @Override
    public void onAdapterData(int i) {

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edSearchSender) {
            otp_sender.setVisibility(View.GONE);
            ((NewMoneyTransferModule) mContext).selectedVariable = 1;
            ((NewMoneyTransferModule) mContext).showHideToolbar(2);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        new StringBuilder().append(isVisible()).append("");
        benifioryList = view.findViewById(R.id.benelist);
        text_title = view.findViewById(R.id.text_title);
        text_title1 = view.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_favourite_sender_added_yet));

        no_sender_added = view.findViewById(R.id.no_sender_added);


        initEditText(view);

        benifioryList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(mLayoutManager);
        // The fragment is passed twice so the adapter can reach both callback interfaces it
        // implements.
        adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetailsList, this, this);
        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (adapter != null) {
            filter = adapter.getFilter();
        }


        try {
            String dmtenabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
            if (dmtenabled != null && dmtenabled.equalsIgnoreCase("Y")) {
                // On first creation the list is empty, so the empty state shows until the fetch in
                // onViewCreated or setUserVisibleHint fills it. On a recreated view the kept list
                // decides instead.
                if (favDetailsList != null && favDetailsList.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                otp_sender.setOnClickListener(null);
                otp_sender.setVisibility(View.GONE);
                senderSearch.setOnClickListener(null);
                no_sender_added.setVisibility(View.VISIBLE);
                benifioryList.setVisibility(View.GONE);
                text_title.setVisibility(View.GONE);
                text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    /**
     * Wires the search box. Every text change pushes the full current text into the adapter
     * filter. Android's Filter runs the filtering off the main thread and publishes later.
     */
    private void initEditText(View view) {
        senderSearch = view.findViewById(R.id.edSearchSender);
        senderSearch.clearFocus();
        senderSearch.setOnClickListener(this);


        otp_sender = (LinearLayout) view.findViewById(R.id.otp_sender);


        otp_sender.setOnClickListener(this);
        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String text = senderSearch.getText().toString();
                if (text != null) {
                    try {
                        // If filter is still null, the exception is caught and logged, and no
                        // filtering happens.
                        filter.filter(text);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            // Marked before parsing, so even an unparseable reply stops setUserVisibleHint from
            // triggering further list fetches.
            isExecutePaid = true;
            JSONObject jsonResponse = new JSONObject(result);

            String status = jsonResponse.optString("responseStatus");
            String responsecode = jsonResponse.optString("responseCode");
            String responseDesc = jsonResponse.optString("responseDesc");

            if (responseCode.equalsIgnoreCase(Constants.YBL_RESULT_FAV_SENDER)) {
                if (status.equalsIgnoreCase("SU")) {
                    // The payload arrives as a JSON string field and is parsed a second time to
                    // reach "favoriteDtls".
                    String payload = jsonResponse.optString("payload");
                    JSONObject jsonObject = new JSONObject(payload);
                    JSONArray jsonArray = jsonObject.optJSONArray("favoriteDtls");
                    try{
                        // The old entries are dropped even when the new array is empty or missing,
                        // so a success with no favourites shows the empty state.
                        favDetailsList.clear();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            FavDtl j = new FavDtl();
                            // Only the mobile number and name are copied into each FavDtl; other
                            // fields of an entry are ignored.
                            j.setSenderMobile(object.optString("senderMobile"));
                            j.setSenderName(object.optString("senderName"));
                            favDetailsList.add(j);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    if (favDetailsList != null && favDetailsList.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }

                } else {

                    try {

                        // On any failure status, this key decides between forcing a logout and
                        // showing the server's description. If the key is absent, the server's
                        // description is shown.
                        String isLogout = jsonResponse.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (isLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }


            } else if (responseCode.equals(Constants.YBL_RESULT_SENDER_LOGIN)) {
                // Sender login replies. "FL" goes through the same logout-or-alert check as the
                // other failures. Any other status apart from "SU" is ignored.
                if (status.equals("FL")) {

                    try {

                        String isLogout = jsonResponse.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (isLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else if (status.equals("SU")) {
                    Gson gson = new Gson();
                    // The whole reply is parsed again into the model, and its own response code
                    // picks the next step. For example, "SNE" opens the add-sender screen, "SNV"
                    // requests an OTP, and any other code opens the sender.
                    YBLSenderSearchModel resultResponse = gson.fromJson(result, YBLSenderSearchModel.class);
                    if (resultResponse.getResponseCode().equalsIgnoreCase("SNE")) {
                        navigateToYBLSenderActivity(result);
                    } else if (resultResponse.getResponseCode().equalsIgnoreCase("SNV")) {

                        // Requests a sender-verification OTP ("SV") for mobileNumber. The reply
                        // returns tagged YBL_RESULT_GENERATE_OTP.
                        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(getActivity());
                        jsonParams.put("token", CommonUtility.getAuth());
                        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
                        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
                        jsonParams.put("senderMobile", mobileNumber);
                        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                        jsonParams.put("reqFor", "SV");

                        AEPSNetworkRequestClass generateOTP = new AEPSNetworkRequestClass(this, getActivity());
                        generateOTP.makePostRequestObjetMap(Constants.YBL_GENERATE_OTP, true, jsonParams, Constants.YBL_RESULT_GENERATE_OTP, "");

                    } else {
                        // The sender is saved from the raw login reply only when no local record
                        // exists for mobileNumber. It is then read back, so the host receives the
                        // stored record even right after an insert.
                        FavDtl data = null;
                        try {
                            data = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                            if (data == null) {
                                MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (data == null)
                                data = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);

                            // The host is told about the sender only when it is
                            // NewMoneyTransferModule; the sender screen below opens in either
                            // case.
                            if (mContext instanceof NewMoneyTransferModule)
                                ((NewMoneyTransferModule) mContext).addSenderFragment(data);


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        // YBLSenderActivity gets the raw login JSON under "data".
                        Intent intent = new Intent(mContext, YBLSenderActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);

                    }

                }
            } else if (responseCode.equalsIgnoreCase(Constants.YBL_RESULT_GENERATE_OTP)) {
                if (status.equalsIgnoreCase("SU")) {
                    String payload = jsonResponse.optString("payload");
                    JSONObject jsonObject = new JSONObject(payload);
                    // verifyCode must be stored before the dialog opens, because
                    // hitVerifyOTPService sends it with the typed OTP.
                    verifyCode = jsonObject.optString("verifyCode");
                    showInputDialog(responseDesc);
                } else {

                    try {

                        String isLogout = jsonResponse.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (isLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {

                try {
                    if (status.equalsIgnoreCase("SU")) {
                        // After a successful verification, the sender login is repeated for the
                        // same mobileNumber. Its reply re-enters the sender-login branch above and
                        // can now go on to open the sender.
                        HashMap<String, Object> jsonParams1 = CommonUtility.getBasicUrlParamsJson(mContext);
                        jsonParams1.put("token", CommonUtility.getAuth());
                        jsonParams1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                        jsonParams1.put("senderMobile", mobileNumber);
                        jsonParams1.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                        jsonParams1.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

                        AEPSNetworkRequestClass loginsender = new AEPSNetworkRequestClass(this, mContext);
                        loginsender.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, jsonParams1, Constants.YBL_RESULT_SENDER_LOGIN, "");
                    } else {

                        try {

                            String isLogout = jsonResponse.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (isLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }


        } catch (Exception e) {

            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the typed OTP with verifyCode for mobileNumber, with reqFor "SV" and an empty beneId
     * to match the generate request. The reply returns tagged YBL_RESULT_VERIFY_OTP.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(getActivity());
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        jsonParams.put("senderMobile", mobileNumber);
        jsonParams.put("reqFor", "SV");
        jsonParams.put("beneId", "");
        jsonParams.put("otp", QueryInput);
        jsonParams.put("verifyCode", verifyCode);


        AEPSNetworkRequestClass registerUser = new AEPSNetworkRequestClass(this, getActivity());
        registerUser.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, jsonParams, Constants.YBL_RESULT_VERIFY_OTP, "");
    }

    /**
     * Starts YBLAddSenderActivity with the mobile number and the raw login reply under "response".
     */
    private void navigateToYBLSenderActivity(String data) {
        try {
            Intent intent = new Intent(mContext, YBLAddSenderActivity.class);
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("response", data);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the OTP dialog with the server's message. The callback's flag says whether the user
     * submitted or closed it. The lambda returns null because the callback expects a value.
     */
    private void showInputDialog(String responseDesc) {

        try {
            OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(mContext);
            otpVerifyDialog.setMessage(responseDesc);
            otpVerifyDialog.setCallback((show, otp) -> {
                if (show) {
                    try {
                        QueryInput = otp;
                        // An empty OTP shows a toast and returns before the dismiss below, so the
                        // dialog stays open for another try.
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        } else {

                            hitVerifyOTPService();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        // If sending fails, the dialog is also left open.
                        return null;
                    }
                    try {
                        otpVerifyDialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        otpVerifyDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            otpVerifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors for outside callers. Both return null before onCreateView has run.
     */
    public static Filter getFilter(YBLFavTransferSenderFragment yblFavTransferSenderFragment) {
        return yblFavTransferSenderFragment.filter;
    }

    public static EditText getSenderSearch(YBLFavTransferSenderFragment yblFavTransferSenderFragment) {
        return yblFavTransferSenderFragment.senderSearch;
    }

    /**
     * Requests the favourites list with an empty senderMobile and action "GET_LIST". The reply
     * returns tagged YBL_RESULT_FAV_SENDER.
     */
    private void triggerFavListApi() {
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        jsonParams.put("senderMobile", "");
        jsonParams.put("action", "GET_LIST");

        AEPSNetworkRequestClass loginsender = new AEPSNetworkRequestClass(this, mContext);
        loginsender.makePostRequestObjetMap(Constants.YBL_FAV_SENDER, true, jsonParams, Constants.YBL_RESULT_FAV_SENDER, "");
    }

    /**
     * Filters the list from outside the fragment. If the view was never created, the call fails
     * inside the try and is only logged.
     */
    public void beginSearch(String query) {
        try {
            filter.filter(query);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            boolean fetchbank;
            fetchbank = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getBoolean("ybl_fav_list", false);

            String dmtenabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
            if (dmtenabled != null && dmtenabled.equalsIgnoreCase("Y")) {
                if (fetchbank) {

                    PreferenceManager.getDefaultSharedPreferences(mContext)
                            .edit()
                            .putBoolean("ybl_fav_list", false).commit();


                    triggerFavListApi();

                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String dmtenabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmtenabled != null && dmtenabled.equalsIgnoreCase("Y") && isVisible() && isAdded()) {

            if (getUserVisibleHint()) {
                triggerFavListApi();
            }
        }
    }

    @Override
    public void senderDetailsListener(String mobile, String bank) {
        this.mobileNumber = mobile;

        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("senderMobile", mobile);
        jsonParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

        AEPSNetworkRequestClass loginsender = new AEPSNetworkRequestClass(this, mContext);
        loginsender.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, jsonParams, Constants.YBL_RESULT_SENDER_LOGIN, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !isExecutePaid) {
            //Fragment is visible
            isLoaded = true;
            try {
                triggerFavListApi();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }


    /**
     * Shows the otp_sender row again, undoing onClick hiding it.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);
    }

}
