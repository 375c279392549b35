/*
 * Shows the agent's favourite senders in a searchable list and, when one is picked, logs that
 * sender in and routes to the next screen based on the reply. When the dmt_enabled preference is
 * Y, the list is requested with agent ids from preferences, and its reply builds a RecyclerView
 * adapter whose Filter then serves typing in the search box and beginSearch. senderDetailsListener
 * posts a sender login, and onResult does one of three things with the reply: opens the new-sender
 * screen, shows an error or logs out, or, on success, chooses between SenderActivity and a KYC
 * prompt using the mandate settings in preferences. Accepting a KYC prompt chains a redirect
 * request and then a DMT login, whose replies pass the token and merchant id through fields before
 * DmtNewKycActivity starts. onResume and setUserVisibleHint share a refresh flag with the host
 * NewMoneyTransferModule, so the list reloads after other screens change it.
 */
package spice.mudra.newdmt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.DmtNewKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

import static spice.mudra.utils.AlertManagerKt.showAlertDialog;
import static spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE;
import static spice.mudra.utils.Constants.MOBILENUMBER_USER;
import static spice.mudra.utils.Constants.RESPONSE_CODE_OTP_SERVICE;
import static spice.mudra.utils.Constants.SESSION_DMT_REDIRECT;
import static spice.mudra.utils.KotlinCommonUtilityKt.logoutWithClearTask;

/**
 * Acts as its own VolleyResponse, so every reply from this screen's requests lands in onResult,
 * told apart by the result code string given with each request. It is also the click listener for
 * the search views and is passed to the list adapter as its callbacks.
 */
public class MonetTransferFavSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, SendSenderDetailsInterface, VolleyResponse {
    /**
     * Set in onAttach and used for every request, preference read and intent. onClick, onResume
     * and setUserVisibleHint cast it to NewMoneyTransferModule, so the host must be that activity.
     */
    public Context mContext;
    /**
     * Null until a successful redirect reply fills accessToken and merchantId. The DMT login reply
     * reads them when it builds the DmtNewKycActivity intent.
     */
    private String accessToken;
    private String merchantId;
    /**
     * seed and hashCount are overwritten from each sender login payload.
     * navigateToNewSenderActivity forwards them to NewAddSenderActivity.
     */
    private String seed = "";
    private RecyclerView benifioryList;
    private NewListRecyclerViewAdapter adapter;
    private List<FavDtl> favDetails = new ArrayList<>();
    /**
     * Parsed from the last successful sender login. The DMT login reply later reads the sender id,
     * mobile and name from it. The KYC chain that leads to that reply starts only from such a
     * login, so it is set by then.
     */
    private SenderLoginResponse senderLogin;
    private LinearLayout otp_sender;
    private EditText senderSearch;
    private String hashCount = "";
    private RelativeLayout no_sender_added;
    /**
     * Null until the first non-empty favourite list reply builds an adapter. Search calls made
     * before then throw, and the exception is only logged.
     */
    private Filter filter;
    /**
     * Holds the number last given to senderDetailsListener. It is passed to NewAddSenderActivity
     * when the login fails with code 020 or 021.
     */
    private String mobileNumber = "";
    private TextView text_title,text_title1;

    String kycLiveStatus = "";
    String kycStatusMsg = "";
    /**
     * Set only by beginSearch and empty until then. It is handed to each new adapter and to
     * SenderActivity. senderDetailsListener uses its own parameter of the same name instead.
     */
    String mode = "";

    /**
     * Posts the agent's BC, YBL and client ids to the favourite-list endpoint; each id defaults to
     * an empty string when its preference is absent. The reply comes back to onResult under
     * result_fav_sender. An exception while building the request is only logged, and the list then
     * stays as it was.
     */
    private void hitFavSenderAPI() {
        try {
            HashMap<String, Object> postParams = CommonUtility.getBasicUrlParamsJson(mContext);
            postParams.put("token", CommonUtility.getAuth());

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            String bc_auth = sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, "");
            postParams.put("bcAgentId", bc_auth);
            String yblAgentId = sharedPreferences.getString("ybl_agent_id", "");
            postParams.put("yblAgentId", yblAgentId);
            String clientId = sharedPreferences.getString("client_id", "");
            postParams.put("clientId", clientId);

            // This fragment is passed as the listener, which is how the reply reaches onResult.
            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(MonetTransferFavSenderFragment.this, mContext);
            requestClass.makePostRequestObjetMap(Constants.DMT_CORE_URL_APIGEE + "bc/common/app/nu/agentFdtls/list/v1", true, postParams, "result_fav_sender", "" );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Connects the search box and the otp_sender container to onClick, and passes every text
     * change through the adapter's current Filter.
     */
    private void initEditText(View rootView) {
        senderSearch = rootView.findViewById(R.id.edSearchSender);
        senderSearch.clearFocus();
        senderSearch.setOnClickListener(this);
        otp_sender = rootView.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);
        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filtername = senderSearch.getText().toString();
                if (filtername != null) {
                    try {
                        // If no non-empty list has arrived yet, filter is null and this throws.
                        // The catch logs it and the typed text is not applied.
                        filter.filter(filtername);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the list and search views. It then either requests the favourites or, when DMT is not
     * enabled, hides search and the list and shows the stored dmt_message in the empty-state
     * panel.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        benifioryList = (RecyclerView) rootView.findViewById(R.id.benelist);

        text_title = rootView.findViewById(R.id.text_title);
        text_title1 = rootView.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_favourite_sender_added_yet));

        no_sender_added = rootView.findViewById(R.id.no_sender_added);
        initEditText(rootView);

        benifioryList.setNestedScrollingEnabled(false);

        // mContext is usable here because onAttach runs before onCreateView.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(mLayoutManager);

        String dmt_enabled = "";
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            dmt_enabled = preferences.getString("dmt_enabled", "");
            // Only Y, in any case, fetches the list. An empty or absent value takes the disabled
            // branch.
            if(dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
                hitFavSenderAPI();
            } else {
                // Clearing the click listeners means a tap on the search views no longer reaches
                // onClick, so the host toolbar is not switched while DMT is off.
                otp_sender.setOnClickListener(null);
                otp_sender.setVisibility(View.GONE);
                senderSearch.setOnClickListener(null);
                no_sender_added.setVisibility(View.VISIBLE);
                benifioryList.setVisibility(View.GONE);
                // text_title is hidden, so only text_title1 with the stored dmt_message shows in
                // the empty panel.
                text_title.setVisibility(View.GONE);

                String sDmtMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", "");
                text_title1.setText(sDmtMessage);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return rootView;

    }

    /**
     * Dispatches every reply by resultCode: sender login, DMT redirect, DMT login and favourite
     * list. A null result is ignored. A JSON parse error is caught and logged, so a malformed
     * reply leaves the screen unchanged.
     */
    @Override
    public void onResult(String result, String resultCode) {
        if (result != null) {
            try {
                JSONObject response = new JSONObject(result);
                // optString gives an empty string for absent keys. In the sender-login branch, a
                // reply with no responseStatus therefore matches no case and does nothing.
                String response_Code = response.optString("responseCode");
                String response_Status = response.optString("responseStatus");
                String response_desc = response.optString("responseDesc");

                // Branch order matters, because the generic FL case would otherwise catch codes
                // 020 and 021. Example: FL with 021 opens NewAddSenderActivity with flag 2, FL
                // with 020 opens it with flag 1, and FL with any other code logs out or shows
                // responseDesc.
                if (resultCode.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                    try {
                        if (response_Status.equals("FL") && response_Code.equals("021")) {
                            navigateToNewSenderActivity(response, 2, response_desc);
                        } else if (response_Status.equals("FL") && response_Code.equals("020")) {
                            navigateToNewSenderActivity(response, 1, response_desc);
                        } else if (response_Status.equals("FL")) {
                            try {
                                // getString throws when the OTP service code key is absent. The
                                // catch then logs it and no alert is shown.
                                if(response.getString(RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(LOGOUT_RESPONSE_CODE)) {
                                    logoutWithClearTask(MonetTransferFavSenderFragment.this,"","","",false);
                                } else {
                                    showAlertDialog(MonetTransferFavSenderFragment.this, "",response.optString("responseDesc"));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (response_Status.equals("SU")) {
                            // Gson maps the whole reply onto SenderLoginResponse. The routing
                            // below reads its payload, and the object stays in the field for the
                            // later DMT login reply.
                            senderLogin = new Gson().fromJson(result, SenderLoginResponse.class);
                            try {
                                // udf2 is read as "status#message", for example "KYC_EXPIRE#text"
                                // gives kycLiveStatus "KYC_EXPIRE". Empty or "NA#NA" leaves both
                                // fields empty. A value without '#' makes status[1] throw;
                                // the catch only logs it, and then kycStatusMsg stays
                                // empty.
                                kycLiveStatus = "";
                                kycStatusMsg = "";
                                if (senderLogin.getPayload().getUdf2() != null && !senderLogin.getPayload().getUdf2().equalsIgnoreCase("") && !senderLogin.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {
                                    String[] status = senderLogin.getPayload().getUdf2().split("\\#");
                                    // kycLiveStatus and kycStatusMsg are instance fields and are
                                    // reset above on every login, so a later login never
                                    // reuses the previous sender's status.
                                    if(status != null) {
                                        kycLiveStatus = status[0];
                                        kycStatusMsg = status[1];
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Two mandate pairs are read. rbi_mandate_* drives the min-KYC
                                // wallet check and ekyc_mandate_*## drives the expired-KYC check.
                                // Each target is one name or a pipe-separated list, and only a
                                // SENDER_LOGIN entry makes this screen prompt instead of
                                // proceeding.
                                String dmtMandateTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", "");
                                String dmtMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", "");

                                String kycMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_flag##", "");
                                String kycMandateTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_target##", "");

                                String walletType = senderLogin.getPayload().getWalletType();

                                // The wallet test comes first, so a min kyc sender with rbi flag m
                                // never reaches the KYC_EXPIRE check. Example: target
                                // A|SENDER_LOGIN splits into two entries, the second matches, and
                                // promptKYCUser runs; target A alone goes to
                                // triggerSenderActivity.
                                if(walletType != null && walletType.equalsIgnoreCase("min kyc") && dmtMandateFlag.equalsIgnoreCase("m")) {
                                    if(dmtMandateTarget != null && dmtMandateTarget.length() > 0) {
                                        if(dmtMandateTarget.contains("|")) {
                                            String[] targets = dmtMandateTarget.split("\\|");
                                            boolean hasMandate = false;
                                            for (String target : targets) {
                                                if (target != null && target.equalsIgnoreCase("SENDER_LOGIN")) {
                                                    hasMandate = true;
                                                    promptKYCUser(senderLogin);
                                                    // break stops at the first match, so the prompt
                                                    // shows once even if SENDER_LOGIN appears twice in
                                                    // the list.
                                                    break;
                                                }
                                            }

                                            // If no entry matches, the sender proceeds as if no
                                            // mandate were set.
                                            if(!hasMandate)
                                                triggerSenderActivity(senderLogin);
                                        } else {
                                            if(dmtMandateTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                                promptKYCUser(senderLogin);
                                            } else {
                                                triggerSenderActivity(senderLogin);
                                            }
                                        }
                                    } else {
                                        triggerSenderActivity(senderLogin);
                                    }
                                } else {
                                    // Reached for any wallet other than min kyc, or for min kyc
                                    // when the rbi flag is not m. kycLiveStatus is empty when udf2
                                    // was empty or NA#NA, and then the sender goes straight on.
                                    if(kycLiveStatus != null && kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && kycMandateFlag.equalsIgnoreCase("m")) {
                                        if(kycMandateTarget != null && kycMandateTarget.length() > 0) {
                                            if(kycMandateTarget.contains("|")) {
                                                // Mirrors the min-KYC branch, but prompts through
                                                // promptKYCExpireSender, which shows kycStatusMsg
                                                // from udf2 instead of rbi_message.
                                                String[] targets = kycMandateTarget.split("\\|");
                                                boolean hasMandate = false;
                                                for (String target : targets) {
                                                    if (target != null && target.equalsIgnoreCase("SENDER_LOGIN")) {
                                                        hasMandate = true;
                                                        promptKYCExpireSender(senderLogin);
                                                        break;
                                                    }
                                                }

                                                if(!hasMandate)
                                                    triggerSenderActivity(senderLogin);
                                            } else {
                                                if(kycMandateTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                                    promptKYCExpireSender(senderLogin);
                                                } else {
                                                    triggerSenderActivity(senderLogin);
                                                }
                                            }
                                        } else {
                                            triggerSenderActivity(senderLogin);
                                        }
                                    } else {
                                        triggerSenderActivity(senderLogin);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else if(resultCode.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                    // This is the reply to makeWayInService. On success, the access token and
                    // merchant id are kept in fields because the follow-up DMT login reply
                    // forwards them to DmtNewKycActivity.
                    JSONObject jsonObject = new JSONObject(result);
                    String responseStatus = jsonObject.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        // optJSONObject returns null when payload is absent, and the next line
                        // then throws. The outer catch logs it, so neither the DMT login nor the
                        // step record below is sent.
                        JSONObject payload = jsonObject.optJSONObject("payload");
                        accessToken = payload.optString("accessToken");
                        merchantId = payload.optString("merchantId");
                        // pwd lives only in this local and is sent straight on in the DMT login
                        // request.
                        String pwd = payload.optString("pwd");

                        // The DMT login repeats the redirect's appId, reqFor and ot values and
                        // adds pwd, merchantId and accessToken from this reply.
                        HashMap<String, Object> postParams = CommonUtility.getBasicUrlParamsJson(mContext);
                        postParams.put("token", CommonUtility.getAuth());
                        String bc_auth = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", "");
                        postParams.put("bcAgentId", bc_auth);
                        postParams.put("appId", "YOUR_APP_ID");
                        postParams.put("pwd", pwd);
                        postParams.put("merchantId", merchantId);
                        postParams.put("accessToken", accessToken);
                        postParams.put("reqFor", "SENDER_KYC");
                        postParams.put("ot", "");

                        // This request also reports to this fragment, so its reply returns here
                        // under SESSION_DMT_LOGIN_CONSTANT.
                        CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(MonetTransferFavSenderFragment.this, mContext);
                        customDialogNetworkRequest.makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true, postParams, Constants.SESSION_DMT_LOGIN_CONSTANT, "");
                    } else {
                        optUserLogout(jsonObject);
                    }

                    // The step record is sent on both success and failure. It carries the reply's
                    // status and description, and the agent mobile from preferences, to the
                    // UploadAWSData service.
                    try {
                        Intent dmtIntent = new Intent(mContext, UploadAWSData.class);
                        dmtIntent.putExtra("STEP", "Agent eKYC - step 1-DMT");
                        dmtIntent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                        dmtIntent.putExtra("DESCRIPTION", jsonObject.optString("responseDesc"));
                        dmtIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(MOBILENUMBER_USER, ""));
                        dmtIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(dmtIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else if(resultCode.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseStatus = jsonObject.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        // optString turns a nested object into its JSON text, which is then parsed
                        // again, so the payload may be either an object or a string holding JSON.
                        // An absent payload gives an empty string, which fails to parse and goes
                        // to the outer catch.
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonPayload = new JSONObject(payload);
                        String userId = jsonPayload.optString("userId");
                        String storeCode = jsonPayload.optString("storeCode");
                        String consent = jsonPayload.optString("consent");

                        // Combines sender details from senderLogin, the ids saved from the
                        // redirect reply, and userId, storeCode and consent from this reply.
                        Intent intent = new Intent(mContext, DmtNewKycActivity.class);
                        intent.putExtra("directSender", true);
                        intent.putExtra("openSender", true);
                        intent.putExtra("senderID", senderLogin.getPayload().getSenderId());
                        intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
                        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                        intent.putExtra("userId", userId);
                        intent.putExtra("merchantId", merchantId);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("consent", consent);
                        intent.putExtra("storeCode", storeCode);
                        intent.putExtra("senderName", senderLogin.getPayload().getSenderName());
                        startActivity(intent);
                    } else {
                        optUserLogout(jsonObject);
                    }

                    try {
                        Intent dmtIntent = new Intent(mContext, UploadAWSData.class);
                        dmtIntent.putExtra("STEP", "Account authentication- step 1-DMT");
                        dmtIntent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                        // getString is used here, so a reply without responseDesc throws. The
                        // catch logs it and no step record is sent.
                        dmtIntent.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                        dmtIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(MOBILENUMBER_USER, ""));
                        dmtIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(dmtIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else if (resultCode.equalsIgnoreCase("result_fav_sender")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // response_Status was read from the same text at the top of onResult.
                        // jsonObject is needed only for optUserLogout.
                        if (response_Status.equalsIgnoreCase("SU")) {
                            try {
                                FavSenderResponse favSenderResponse = new Gson().fromJson(result, FavSenderResponse.class);
                                if (favSenderResponse != null) {
                                    FavSenderPayload favSenderPayload = favSenderResponse.getFavSenderPayload();
                                    // An empty or missing list keeps the previous adapter and
                                    // filter and shows the empty-state panel. Searches then still
                                    // act on the earlier adapter.
                                    if (favSenderPayload != null && favSenderPayload.getFavDtlList() != null && favSenderPayload.getFavDtlList().size() > 0) {

                                        // A new adapter is built for every non-empty reply, with
                                        // mode as it is at this moment. The same fragment object
                                        // fills both callback arguments, because this inside
                                        // onResult is the fragment.
                                        adapter = new NewListRecyclerViewAdapter(
                                                mContext, favSenderPayload.getFavDtlList(),
                                                MonetTransferFavSenderFragment.this, this, mode);
                                        benifioryList.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        if (adapter != null) {
                                            // The search filter is replaced with the new adapter's
                                            // Filter, so typing and beginSearch act on the newest
                                            // list.
                                            filter = adapter.getFilter();
                                        }
                                        no_sender_added.setVisibility(View.GONE);
                                        benifioryList.setVisibility(View.VISIBLE);
                                    } else {
                                        no_sender_added.setVisibility(View.VISIBLE);
                                        benifioryList.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            // A list reply other than SU goes to optUserLogout.
                            optUserLogout(jsonObject);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * If docStatus is nu, shows the rbi_message HTML with proceed and cancel, and only proceed
     * starts the KYC session through makeWayInService. Any other docStatus gets an informational
     * rbi_doc_user_msg dialog. Neither path opens SenderActivity. A null docStatus throws here,
     * and the caller's catch in onResult logs it.
     */
    private void promptKYCUser(SenderLoginResponse senderLogin) {
        if(senderLogin.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
            String sRBIMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", "");
            Spanned spanned =  Html.fromHtml(sRBIMessage);
            AlertManagerKt.showAlertDialog(mContext, "", spanned,getResources().getString(R.string.pro_ceed),getResources().getString(R.string.cancel),
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean confrim) {
                            // Only a true answer records the analytics event and starts
                            // makeWayInService. The two steps sit in separate try blocks, so an
                            // analytics failure does not stop the request.
                            if(confrim) {
                                try {
                                    MudraApplication.setGoogleEvent(MonetTransferFavSenderFragment.this.getClass().getSimpleName()+"- Manaual upgrade KYC proceed", "Clicked", "Manaual upgrade KYC proceed");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    makeWayInService(senderLogin.getPayload().getSenderMobile(), senderLogin.getPayload().getSenderId());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                    });


        } else {
            // The callback only returns, so this dialog just informs.
            Spanned spanned =  Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_doc_user_msg", ""));
            AlertManagerKt.showSpannedAlertDialog(mContext, "", spanned,"",
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
        }

    }

    /**
     * Same shape as promptKYCUser, but the proceed prompt shows kycStatusMsg parsed from udf2. For
     * other docStatus values it shows ekyc_doc_user_msg## in a plain alert. Proceed leads to the
     * same makeWayInService request.
     */
    private void promptKYCExpireSender(SenderLoginResponse senderLogin) {
        if(senderLogin.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
            try {
                AlertManagerKt.showAlertDialog(mContext, "", kycStatusMsg, getResources().getString(R.string.pro_ceed), getResources().getString(R.string.cancel),
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean confirmd) {
                                if (confirmd) {
                                    try {
                                        MudraApplication.setGoogleEvent(MonetTransferFavSenderFragment.this.getClass().getSimpleName() + "- Manaual upgrade KYC proceed", "Clicked", "Manaual upgrade KYC proceed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        makeWayInService(senderLogin.getPayload().getSenderMobile(), senderLogin.getPayload().getSenderId());
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } else {
            try {
                AlertManagerKt.showAlertDialog(mContext,"",PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_doc_user_msg##", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

    }

    /**
     * Opens SenderActivity for a logged-in sender, passing the whole SenderLoginResponse plus
     * selected payload fields, the rbi preference values and the current mode. It first sets the
     * static AddSenderNewDialog.flagAddBne to 1, a value shared with that class.
     */
    private void triggerSenderActivity(SenderLoginResponse senderLogin) {
        seed = senderLogin.getPayload().getSeed();
        hashCount = senderLogin.getPayload().getHashCount();
        AddSenderNewDialog.flagAddBne = 1;

        Intent mIntent = new Intent(mContext, SenderActivity.class);
        mIntent.putExtra("data", senderLogin);
        mIntent.putExtra("wallet_type", senderLogin.getPayload().getWalletType());
        mIntent.putExtra("docStatus", senderLogin.getPayload().getDocStatus());
        mIntent.putExtra("senderID", senderLogin.getPayload().getSenderId());
        mIntent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
        mIntent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
        mIntent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
        mIntent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
        mIntent.putExtra("mode", mode);
        startActivity(mIntent);
    }

    /**
     * First request of the KYC session chain. userDetails1 joins the two values with a pipe, for
     * example mobile 9000000000 and sender S1 give 9000000000|S1. The reply reaches onResult under
     * SESSION_DMT_REDIRECT_CONSTANT, which then posts the DMT login.
     */
    private void makeWayInService(String mobile, String senderId) {
        HashMap<String, Object> postParams = CommonUtility.getBasicUrlParamsJson(mContext);
        postParams.put("token", CommonUtility.getAuth());
        String bc_auth = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", "");
        postParams.put("bcAgentId", bc_auth);
        postParams.put("appId", "YOUR_APP_ID");
        postParams.put("reqFor", "SENDER_KYC");
        postParams.put("ot", "");
        postParams.put("userDetails1", mobile +"|"+senderId);

        CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(MonetTransferFavSenderFragment.this, mContext);
        customDialogNetworkRequest.makePostRequestObjetMap(SESSION_DMT_REDIRECT, true, postParams, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Handles failed logins with code 020 (flag 1) or 021 (flag 2). Copies seed and hashCount from
     * the raw payload, then opens NewAddSenderActivity with them, the last sender number and the
     * reply's description. An absent payload makes the next line throw; the catch logs it and
     * nothing opens.
     */
    private void navigateToNewSenderActivity(JSONObject response, int flag, String response_desc) {
        try {
            JSONObject payload = response.optJSONObject("payload");
            seed = payload.optString("seed");
            hashCount = payload.optString("hashCount");
            Intent senderIntent = new Intent(mContext, NewAddSenderActivity.class);
            senderIntent.putExtra("seed", seed);
            senderIntent.putExtra("hashCount", hashCount);
            senderIntent.putExtra("flag", flag);
            senderIntent.putExtra("mobileNumber", mobileNumber);
            senderIntent.putExtra("responseDesc", response_desc);
            startActivity(senderIntent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows otp_sender again, reversing what onClick does when the search field is tapped.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter's size report is ignored. The empty state is set only from the list reply in
     * onResult.
     */
    @Override
    public void onAdapterData(int adapterSize) {
    }

    /**
     * Filters first and stores mode afterwards, so the new mode applies to adapters built later
     * and to SenderActivity launches, not to this filter call. Each step has its own try block, so
     * a null filter is logged but mode is still stored.
     */
    public void beginSearch(String filter, String mode) {
        try {
            this.filter.filter(filter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            this.mode = mode;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host stored here receives every later request, preference read and cast to
        // NewMoneyTransferModule.
        mContext = context;

    }


    @Override
    public void onClick(View view) {
        // Tapping the search field hides otp_sender, sets the host's selectedVariable to 1 and
        // calls its showHideToolbar(2). Taps on otp_sender fall to default and do nothing.
        switch (view.getId()) {
            case R.id.edSearchSender:
                otp_sender.setVisibility(View.GONE);
                ((NewMoneyTransferModule) mContext).selectedVariable = 1;
                ((NewMoneyTransferModule) mContext).showHideToolbar(2);
                break;
            default:
                break;
        }
    }

    /***
     * Start: Getters: SearchFilter
     */
    public static Filter getSearchFilter(MonetTransferFavSenderFragment activity) {
        // Static accessors give outside code the fragment's current Filter and search field. The
        // Filter is null before the first non-empty list reply.
        return activity.filter;
    }

    public static EditText getSenderSearch(MonetTransferFavSenderFragment activity) {
        // Null until onCreateView has run initEditText.
        return activity.senderSearch;
    }

    /*** End: Getters: SearchFilter*/

    public void getFavListTransfer() {
        try {
            favDetails.clear();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The reply rebuilds the adapter and the filter in onResult.
        hitFavSenderAPI();
    }

    @Override
    public void senderDetailsListener(String senderNumber, String mode) {
        // Keeps the number so NewAddSenderActivity gets it if the login fails with code 020 or
        // 021.
        mobileNumber = senderNumber;
        NetworkRequestClass networkRequestClass = new NetworkRequestClass(MonetTransferFavSenderFragment.this, mContext);
        HashMap<String, String> postParams = CommonUtility.getBasicUrlParams(mContext);
        postParams.put("senderMobile", senderNumber);
        postParams.put("token", CommonUtility.getAuth());
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        String bc_auth = prefs.getString(Constants.BC_AGENT_ID_KEY, "");
        postParams.put("bcAgentId", bc_auth);
        // ConfiguredBc is PPI when the given mode is PPI in any case, and otherwise the allowed_bc
        // preference. The parameter hides the field of the same name, so the stored mode plays no
        // part here.
        if(mode != null && mode.equalsIgnoreCase("PPI")) {
            postParams.put("ConfiguredBc", mode);
        } else {
            postParams.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(mContext).getString("allowed_bc",""));
        }
        postParams.put("requestSource", "LoginSender");
        // The reply returns to onResult under RESULT_CODE_SENDER_LOGIN.
        networkRequestClass.makePostRequest(Constants.SENDER_LOGIN, true, postParams, Constants.RESULT_CODE_SENDER_LOGIN);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Once "refresh_list" is true, the write below clears it. So only the next resume
            // while DMT is enabled reloads the list and marks the host to refresh again.
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("refresh_list", false)) {
                ((NewMoneyTransferModule) mContext).refreshFavSender = true;
                // commit writes synchronously, so the flag is already false if onResume runs again
                // before the list reply arrives.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refresh_list", false).commit();

                String dmt_enabled = "";
                // Read through getActivity() here, but this gives the same default preferences
                // that mContext gives elsewhere.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                dmt_enabled = preferences.getString("dmt_enabled", "");
                if(dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
                    getFavListTransfer();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this page becomes visible and the host's refreshFavSender is set, the flag is
        // cleared before the reload. Each refresh request therefore causes one fetch, the next
        // time the page is shown.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (((NewMoneyTransferModule) mContext).refreshFavSender) {
                ((NewMoneyTransferModule) mContext).refreshFavSender = false;
                getFavListTransfer();
            }
        }
    }

    /**
     * Shared failure handler. It logs out with a cleared task when the OTP service code equals
     * LOGOUT_RESPONSE_CODE, and otherwise shows responseDesc. getString throws if that key is
     * absent; the exception is then only logged and no alert is shown.
     */
    private void optUserLogout(JSONObject data) {
        try {
            if (data.getString(RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(LOGOUT_RESPONSE_CODE)) {
                logoutWithClearTask(MonetTransferFavSenderFragment.this,"","","",false);
            } else {
                showAlertDialog(mContext, "",data.optString("responseDesc"));
            }
        } catch (Exception exp) {
            Crashlytics.logException(exp);
        }
    }


}
