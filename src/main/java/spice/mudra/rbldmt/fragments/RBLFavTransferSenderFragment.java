/*
 * Shows the agent's favourite RBL senders in a searchable list, and turns a chosen sender into a
 * sender search that leads to registration, OTP re-verification or the sender's transfer screen.
 * Each server call builds a JSON body from common device params, the auth token and
 * shared-preference agent ids. It posts the body through AEPSNetworkRequestClass with a result
 * tag, and onResult picks its handling branch by that tag. mobileNumber, set in
 * senderDetailsListener, and remitterId, set before an OTP resend, are kept in fields so later
 * requests in the chain reuse them. The list is fetched from onViewCreated, onResume or
 * setUserVisibleHint; the first two fetch only when the host has a ppiMobileNumber or the
 * rbl_dmt_enabled preference is Y.
 */
package spice.mudra.rbldmt.fragments;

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

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SendSenderDetailsInterface;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.responses.RBLLoginResponse;
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.ybpdmt.YBLNewListRecyclerViewAdapter;

/**
 * Implements both the adapter callback and the sender-details callback because the list adapter is
 * given this fragment for each; onAdapterData does nothing, and row selection arrives through
 * senderDetailsListener.
 */
public class RBLFavTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse, SendSenderDetailsInterface {
    private Context mContext;
    private RecyclerView benifioryList;
    private YBLNewListRecyclerViewAdapter adapter;
    private TextView text_title;

    private TextView text_title1;

    private EditText senderSearch;
    private boolean isLoaded;
    private RelativeLayout no_sender_added;
    /**
     * Set to true as soon as any reply reaches onResult, whatever its tag or status;
     * setUserVisibleHint reads it, so it keeps fetching only while no reply has come back yet.
     */
    private boolean isExecutePaid;

    /**
     * Backing list handed to the adapter in onCreateView; onResult clears and refills this same
     * instance in place rather than replacing it, then notifies that adapter.
     */
    private ArrayList<FavDtl> favDetailsList = new ArrayList<>();

    private LinearLayout otp_sender;

    /**
     * Kept in a field so the OTP-validate branch of onResult can dismiss the dialog opened by
     * showInputDialog.
     */
    private OtpVerifyDialog dialog;
    /**
     * Taken from the adapter in onCreateView and null before that, so a search through getFilter
     * or beginSearch before the view exists throws inside a try and is only logged.
     */
    private Filter filter;
    /**
     * Sender number chosen in senderDetailsListener; the search, resend and validate requests all
     * send it as remitterMobileNo, and the login-success branch uses it as the local database key.
     */
    private String mobileNumber = "";
    private String verifyCode = "";
    /**
     * Saved by initiateToResendOTP so the later OTP validation in remitterOTPRegister sends the
     * same remitter id.
     */
    private String remitterId = "";
    private String QueryInput;


    /**
     * Binds the search box and the otp_sender container to onClick and adds live filtering: every
     * text change runs the adapter filter on the full current text, not just the changed range.
     */
    private void initEditText(View view) {

        senderSearch = view.findViewById(R.id.edSearchSender);
        senderSearch.clearFocus();
        senderSearch.setOnClickListener(this);
        otp_sender = view.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);


        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                String text = (senderSearch.getText().toString());

                if (text != null) {
                    try {
                        // Goes through the static getFilter helper; if the filter is not set yet,
                        // the exception is logged instead of thrown, so typing never stops the
                        // screen.
                        getFilter(RBLFavTransferSenderFragment.this).filter(text);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * Asks the server to resend the registration OTP for an unverified sender; onResult handles
     * the reply under the resend tag and opens the OTP dialog on success. The id is stored first
     * so remitterOTPRegister can send it along with the OTP.
     */
    private void initiateToResendOTP(String remitterId) {

        this.remitterId = remitterId;

        try {
            JSONObject object = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", object);
            jsonObject.put("token", CommonUtility.getAuth());
            // Agent ids come from default shared preferences with empty-string defaults, so a
            // missing key is sent as an empty value instead of failing the request.
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", mobileNumber);
            jsonObject.put("reqMedium", "RBLAPP");
            // requestFor names the server operation; this class sends four values:
            // SENDER_REGISTER_RESEND, SENDER_OTP_VALIDATE, FAV_SENDER_FETCH and SENDER_SEARCH.
            jsonObject.put("requestFor", "SENDER_REGISTER_RESEND");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            jsonObject.put("remitterId", remitterId);

            // The fourth argument is the tag that onResult later compares to choose its branch;
            // every request in this class passes true and an empty trailing string in the same
            // way.
            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_REMITTER_RESEND_OTP, true, jsonObject, Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Opens the add-sender screen with the chosen number, the RBL-module flag and the raw search
     * response; only the SNE case of the login branch in onResult calls it.
     */
    private void navigateToYBLSenderActivity(String response) {
        try {
            Intent rblAddSenderActivity = new Intent(mContext, RKBYBLAddSenderActivity.class);
            rblAddSenderActivity.putExtra("mobileNumber", mobileNumber);
            rblAddSenderActivity.putExtra("isRBLModule", true);
            rblAddSenderActivity.putExtra("response", response);
            startActivity(rblAddSenderActivity);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }


    }

    /**
     * Required by CheckMoneyTransferAdapter; this fragment takes no action on it.
     */
    @Override
    public void onAdapterData(int value) {

    }


    /**
     * Sends the typed OTP for validation along with mobileNumber and the remitterId saved by
     * initiateToResendOTP; onResult handles the reply under the validate tag and, on success,
     * repeats the sender search.
     */
    private void remitterOTPRegister(String requestFor, String otp) {

        try {
            JSONObject object = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", object);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", mobileNumber);
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "SENDER_OTP_VALIDATE");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            jsonObject.put("verficationcode", otp);
            jsonObject.put("remitterId", remitterId);

            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, true, jsonObject, Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Opens the OTP dialog with the server's resend message. The callback returns null in every
     * path; confirming with text sends it for validation and then dismisses the dialog, and
     * cancelling just dismisses it.
     */
    private void showInputDialog(String message) {

        try {

            // A new dialog replaces the field on each call, so only the most recent one can be
            // dismissed from onResult.
            dialog = new OtpVerifyDialog(mContext);
            dialog.setMessage(message);
            dialog.setCallback((status, input) -> {
                if (status) {
                    try {
                        QueryInput = input;
                        if (QueryInput.isEmpty()) {
                            // keep the dialog open so the OTP can be entered
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }
                        // Validation is only started here; the dialog is dismissed right after
                        // this call returns, before onResult handles the reply.
                        remitterOTPRegister("SEND", QueryInput);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            dialog.show();

        } catch (Exception ignored) {
        }


    }

    /**
     * Requests the favourite sender list with agent ids and action GET but no sender number; the
     * fav-senders branch of onResult parses the reply and rebuilds favDetailsList.
     */
    private void triggerFavListApi() {
        /*
         * api call for fav list
         * */
        try {

            JSONObject object = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", object);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "FAV_SENDER_FETCH");
            jsonObject.put("action", "GET");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_FETCH_FAV_SENDERS, true, jsonObject, Constants.RBL_DMT_RESULT_FETCH_FAV_SENDERS, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stores the host context; every request and preference read here uses it, and several methods
     * cast it to NewMoneyTransferModule.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Only the search box is handled; otp_sender is registered as well but matches no case.
     * Tapping search hides otp_sender and passes toolbar control to the host; this cast is outside
     * any try, so a host that is not NewMoneyTransferModule throws here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edSearchSender:
                otp_sender.setVisibility(View.GONE);
                // Static field on the host class, so the value is shared by all code that reads
                // NewMoneyTransferModule.selectedVariable, not only this fragment.
                NewMoneyTransferModule.selectedVariable = 1;
                ((NewMoneyTransferModule) mContext).showHideToolbar(2);
                break;
        }
    }


    /**
     * Static accessors expose the fragment's private filter and search box to callers that hold an
     * instance; getFilter returns null until onCreateView has run.
     */
    public static Filter getFilter(RBLFavTransferSenderFragment fragment) {
        return fragment.filter;
    }

    public static EditText getSenderSearch(RBLFavTransferSenderFragment fragment) {
        return fragment.senderSearch;
    }


    /**
     * Inflates the sender layout, builds the adapter around favDetailsList with this fragment as
     * both callbacks, then decides what to show. If the host has a ppiMobileNumber, or
     * rbl_dmt_enabled is Y in any case, the list size picks the list or the empty panel. Otherwise
     * taps are disabled and the empty panel shows the rbl_dmt_message text.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        benifioryList = view.findViewById(R.id.benelist);
        text_title = (TextView) view.findViewById(R.id.text_title);
        text_title1 = (TextView) view.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_favourite_sender_added_yet));
        no_sender_added = view.findViewById(R.id.no_sender_added);
        initEditText(view);
        benifioryList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(linearLayoutManager);
        adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetailsList, this, this);
        benifioryList.setAdapter(adapter);
        // favDetailsList is a field, so when the view is recreated for the same fragment, rows
        // fetched earlier are shown again without a new request.
        adapter.notifyDataSetChanged();

        if (adapter != null) {
            filter = adapter.getFilter();
        }
        try {
            // A non-empty ppiMobileNumber enables the list whatever rbl_dmt_enabled says; onResume
            // and onViewCreated repeat the same two-way check.
            if ((((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0)) {
                if (favDetailsList != null && favDetailsList.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                String sss = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("rbl_dmt_enabled", "");
                if (sss != null && sss.equalsIgnoreCase("Y")) {
                    if (favDetailsList != null && favDetailsList.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                } else {
                    // Removing both listeners keeps a tap on the search box from reaching onClick
                    // and changing the host toolbar while the service is off.
                    otp_sender.setOnClickListener(null);
                    otp_sender.setVisibility(View.GONE);
                    senderSearch.setOnClickListener(null);
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                    text_title.setVisibility(View.GONE);
                    // The message is read with an empty default, so if the preference is unset the
                    // panel text is blank.
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_dmt_message", ""));
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Single callback for every request made here: tag_json_obj names the request and
     * responseStatus decides success. A reply that is not JSON is caught by the outer catch and
     * logged, and the screen stays as it was.
     */
    @Override
    public void onResult(String result, String tag_json_obj) {

        try {
            // Set before parsing, so even a failed or unparsable reply stops setUserVisibleHint
            // from fetching again.
            isExecutePaid = true;
            JSONObject jsonObject = new JSONObject(result);
            String responseStatus = jsonObject.optString("responseStatus");
            String responsecode = jsonObject.optString("responseCode");

            if (tag_json_obj.equalsIgnoreCase(Constants.RBL_DMT_RESULT_FETCH_FAV_SENDERS)) {
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // payload is read with optString and parsed again, which works whether the
                    // server sends an object or a JSON string. If payload is missing, the empty
                    // string fails to parse and the list is left uncleared. A missing favoriteList
                    // gives null and leaves the list empty.
                    String payload = jsonObject.optString("payload");
                    JSONObject payloadobj = new JSONObject(payload);
                    JSONArray favoriteList = payloadobj.optJSONArray("favoriteList");
                    try {
                        // Cleared before the refill so that a repeat fetch replaces rows instead
                        // of appending duplicates.
                        favDetailsList.clear();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (favoriteList != null && favoriteList.length() > 0) {
                        for (int i = 0; i < favoriteList.length(); i++) {
                            // Each entry is cast to a JSON object, and only remitterMobileNo and
                            // remitterName are copied; a missing key becomes an empty string
                            // through optString.
                            JSONObject obj = (JSONObject) favoriteList.get(i);
                            FavDtl dtl = new FavDtl();
                            dtl.setSenderMobile(obj.optString("remitterMobileNo"));
                            dtl.setSenderName(obj.optString("remitterName"));
                            favDetailsList.add(dtl);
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

                        // The logout response code ends the session through logoutWithClearTask,
                        // and any other failure shows responseDesc. If the response-code key is
                        // missing, getString throws, the catch logs it and no alert appears.
                        if ((jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RBLFavTransferSenderFragment.this, "", jsonObject.optString("responseDesc"));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (tag_json_obj.equals(Constants.RBL_DMT_RESULT_SENDER_LOGIN)) {
                // Status checks in this branch are case-sensitive, unlike the fav-list branch; a
                // status other than FL or SU falls through with no action.
                if (responseStatus.equals("FL")) {
                    try {
                        if ((jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RBLFavTransferSenderFragment.this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseStatus.equals("SU")) {

                    // The whole reply is mapped to RBLLoginResponse with Gson; responseCode then
                    // selects SNE, SNV, or any other value, which is treated as a logged-in
                    // sender.
                    RBLLoginResponse loginResponse = new Gson().fromJson(result, RBLLoginResponse.class);

                    if (loginResponse.getResponseCode().equalsIgnoreCase("SNE")) {
                        // sender does not exist: open the add sender screen
                        navigateToYBLSenderActivity(result);
                    } else if (loginResponse.getResponseCode().equalsIgnoreCase("SNV")) {
                        // sender not verified: resend the OTP
                        initiateToResendOTP(loginResponse.getPayload().getRemitterDetails().getRemitterId());
                    } else {
                        // login success
                        FavDtl senderAddedById = null;
                        try {
                            // Looks up the sender in the local database by mobileNumber and
                            // inserts the number and remitter name only when no row is found, so a
                            // sender who is already stored is not inserted again.
                            senderAddedById = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                            if (senderAddedById == null) {

                                MudraApplication.getDataBaseInstance().insertRblSenderDetails(mobileNumber, loginResponse.getPayload().getRemitterDetails().getRemittername());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (senderAddedById == null) {

                                // Read again after the insert so the host gets the stored row; if
                                // the insert failed, this can still be null and is passed on as
                                // null.
                                senderAddedById = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                            }
                            // Only a NewMoneyTransferModule host is told about the sender; the
                            // transfer screen below opens for any host.
                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(senderAddedById);

                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Passes the raw login response JSON to the transfer screen and sets isFav
                        // to true for it.
                        Intent yblSenderActivity = new Intent(mContext, RBLSenderActivity.class);
                        yblSenderActivity.putExtra("data", result);
                        yblSenderActivity.putExtra("isFav", true);
                        startActivity(yblSenderActivity);
                    }
                }
            } else if (tag_json_obj.equals(Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP)) {
                try {
                    String status = jsonObject.optString("responseStatus");
                    String message = jsonObject.optString("responseDesc");

                    // A successful resend opens the OTP dialog using the server description as its
                    // message; failures go through showErrorResponse.
                    if (status.equalsIgnoreCase("SU")) {
                        showInputDialog(message);
                    } else {
                        showErrorResponse(jsonObject);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (tag_json_obj.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP)) {
                try {
                    String s1 = jsonObject.optString("responseStatus");
                    String s2 = jsonObject.optString("responseDesc");

                    // Both SU and S count as success for OTP validation.
                    if (s1.equalsIgnoreCase("SU") || s1.equalsIgnoreCase("S")) {
                        // OTP verified: search the sender again

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Sends the same SENDER_SEARCH body as senderDetailsListener with the
                            // saved mobileNumber, so the reply comes back to the login branch. A
                            // verified sender reaches the transfer screen, while another SNV
                            // answer starts a new OTP resend.
                            JSONObject object = CommonUtility.commonParamJSON();
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("deviceDtlsReqDto", object);
                            jsonObject1.put("token", CommonUtility.getAuth());
                            jsonObject1.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                            jsonObject1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            jsonObject1.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                            jsonObject1.put("remitterMobileNo", mobileNumber);
                            jsonObject1.put("reqMedium", "RBLAPP");
                            jsonObject1.put("requestFor", "SENDER_SEARCH");
                            jsonObject1.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, true, jsonObject1, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        //  handle error case

                        showErrorResponse(jsonObject);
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
     * Fetches again only when the ybl_fav_list preference flag is true and clears the flag first,
     * so each time the flag is set it causes a single fetch; the same enable check as onCreateView
     * applies.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {


            boolean isFavlist = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("ybl_fav_list", false);

            if ((((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0)) {
                if (isFavlist) {
                    // commit writes synchronously, so the flag is already false before the request
                    // is built.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("ybl_fav_list", false).commit();
                    triggerFavListApi();
                }
            } else {
                String sss = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("rbl_dmt_enabled", "");
                if (sss != null && sss.equalsIgnoreCase("Y")) {
                    if (isFavlist) {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("ybl_fav_list", false).commit();
                        triggerFavListApi();
                    }
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Fetches on view creation only if the fragment is visible, added and marked visible to the
     * user; otherwise the first fetch waits for setUserVisibleHint to be called with true.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {


            if ((((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0)) {
                if (isVisible() && isAdded() && getUserVisibleHint()) {
                    triggerFavListApi();
                }
            } else {
                String sss = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("rbl_dmt_enabled", "");
                if (sss != null && sss.equalsIgnoreCase("Y")) {
                    if (isVisible() && isAdded() && getUserVisibleHint()) {
                        triggerFavListApi();
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Runs when the adapter reports a chosen sender. Stores the number for the whole search,
     * resend and validate chain and sends SENDER_SEARCH, whose reply is handled in the login
     * branch of onResult.
     */
    @Override
    public void senderDetailsListener(String senderNumber, String isfav) {

        mobileNumber = senderNumber;
        try {
            JSONObject object = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", object);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", mobileNumber);
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "SENDER_SEARCH");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            new AEPSNetworkRequestClass(this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, true, jsonObject, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Fetches each time the fragment becomes visible until the first reply of any kind reaches
     * onResult; unlike the other two load paths, it does not check ppiMobileNumber or
     * rbl_dmt_enabled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                triggerFavListApi();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Shared failure handler for resend and validate replies: the logout code ends the session and
     * anything else shows responseDesc; a missing response-code key makes getString throw, which
     * is only logged.
     */
    public void showErrorResponse(JSONObject jsonObject) {
        try {

            if ((jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Filters the list with the given text from outside the fragment, using the same adapter
     * filter as the search box; a null filter is logged through the catch.
     */
    public void beginSearch(String text) {
        try {
            filter.filter(text);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows otp_sender again after onClick hid it; it does not restore the click listeners removed
     * in the disabled case of onCreateView.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);

    }

}
