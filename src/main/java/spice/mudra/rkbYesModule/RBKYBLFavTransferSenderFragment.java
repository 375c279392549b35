/*
 * Shows a searchable list of favourite senders inside a NewMoneyTransferModule screen and starts
 * the lookup of a chosen sender by mobile number. triggerFavListApi posts a request tagged
 * YBL_RKB_RESULT_FAV_SENDER, and onResult refills favDetailsList, the list given to the adapter,
 * then switches between the list and the empty panel. senderDetailsListener stores the mobile
 * number and posts a request tagged YBL_RKB_RESULT_SENDER_LOGIN; onResult answers that with either
 * the add-sender screen or, after saving the sender locally, the sender screen. Fetches run only
 * while the "ybl_dmt_enabled" preference is "Y"; otherwise the view shows a message read from
 * preferences and turns off search clicks. The mContext set in onAttach is used by every request
 * and view setup.
 */
package spice.mudra.rkbYesModule;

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
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.ybpdmt.YBLNewListRecyclerViewAdapter;

public class RBKYBLFavTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, VolleyResponse, SendSenderDetailsInterface {

    private RecyclerView benifioryList;
    private YBLNewListRecyclerViewAdapter adapter;
    /**
     * This is the one list object passed to the adapter and it is never reassigned; onResult only
     * clears and refills it, then notifies the adapter.
     */
    private ArrayList<FavDtl> favDetailsList = new ArrayList();
    /**
     * Taken from the adapter in onCreateView and null before that, so beginSearch or the static
     * getFilter used before the view exists finds no filter.
     */
    private Filter filter;
    private EditText senderSearch;
    private EditText QueryInput;
    private TextView text_title;
    private TextView text_title1;
    private LinearLayout otp_sender;
    /**
     * Set at the start of every onResult call, whatever the request or outcome, and after that
     * setUserVisibleHint no longer starts a fetch.
     */
    private boolean isExecutePaid;
    private RelativeLayout no_sender_added;
    private Context mContext;
    /**
     * The last number passed to senderDetailsListener; the login reply handler uses it for the
     * local database lookup and for the add-sender screen. It stays "" until a sender is chosen.
     */
    private String mobileNumber = "";

    private boolean isLoaded;
    private TextView tvTitle;
    private String verifyCode = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);

        final String f = "" + isVisible();
        benifioryList = (RecyclerView) view.findViewById(R.id.benelist);
        text_title = (TextView) view.findViewById(R.id.text_title);
        text_title1 = (TextView) view.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_favourite_sender_added_yet));
        no_sender_added = (RelativeLayout) view.findViewById(R.id.no_sender_added);


        // Must run before the preference check below, because the disabled branch uses otp_sender
        // and senderSearch, which are assigned here.
        initEditText(view);
        benifioryList.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(mLayoutManager);
        // The adapter is built around favDetailsList itself, which is what lets onResult update
        // the display by changing that list in place.
        adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetailsList, this, this);
        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (adapter != null)
            filter = adapter.getFilter();
        try {
            String isEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
            // Only "Y", in any case, enables the feature; a missing key returns "" and falls
            // through to the disabled branch.
            if (isEnabled != null && isEnabled.equalsIgnoreCase("Y")) {
                // The list field outlives the view, so it is empty here unless an earlier fetch
                // filled it, and a first view shows the empty panel until onResult arrives.
                if (favDetailsList != null && favDetailsList.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                // Disabled mode removes both click listeners, hides the list and the title, and
                // shows the "ybl_dmt_message" preference text in the empty panel instead.
                otp_sender.setOnClickListener(null);
                otp_sender.setVisibility(View.GONE);
                senderSearch.setOnClickListener(null);
                no_sender_added.setVisibility(View.VISIBLE);
                benifioryList.setVisibility(View.GONE);
                text_title.setVisibility(View.GONE);
                text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String isEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        // Fetches when the tab is already visible by the time its view exists, and only while the
        // fragment is attached and the feature is enabled.
        if (isEnabled != null && isEnabled.equalsIgnoreCase("Y") && isAdded() && getUserVisibleHint()) {
            triggerFavListApi();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches each time the tab becomes visible until some response has been handled; any
        // exception from building or sending the request is logged, not thrown.
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                triggerFavListApi();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Static accessor used by the text watcher; it returns null before onCreateView has run.
     */
    public static Filter getFilter(RBKYBLFavTransferSenderFragment test) {
        return test.filter;
    }

    private void initEditText(View view) {

        senderSearch = (EditText) view.findViewById(R.id.edSearchSender);
        senderSearch.clearFocus();
        senderSearch.setOnClickListener(this);
        otp_sender = (LinearLayout) view.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);
        senderSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Every keystroke filters again with the whole current text of the field, so
                // deleting characters widens the list again.
                String editText = senderSearch.getText().toString();
                if (editText != null) {
                    try {
                        RBKYBLFavTransferSenderFragment.getFilter(RBKYBLFavTransferSenderFragment.this).filter(editText);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }


    public static EditText getSenderSearch(RBKYBLFavTransferSenderFragment test) {
        return test.senderSearch;
    }

    @Override
    public void onClick(View v) {
        /* this case handles where user want to search sender for further operations!*/
        if (v.getId() == R.id.edSearchSender) {
            // The context is cast to NewMoneyTransferModule without a check, so this click path
            // needs that activity as host. It sets the shared static selectedVariable to 1 and
            // asks the host for toolbar state 2.
            otp_sender.setVisibility(View.GONE);
            NewMoneyTransferModule module = (NewMoneyTransferModule) mContext;
            NewMoneyTransferModule.selectedVariable = 1;
            module.showHideToolbar(2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResult(String result, String responseCode) {
        String responseStatus;
        String responseDesc;
        try {
            // Set before parsing, so even a malformed or failed reply stops later
            // visibility-triggered fetches.
            isExecutePaid = true;
            JSONObject jsonObject = new JSONObject(result);
            responseStatus = jsonObject.optString("responseStatus");
            responseDesc = jsonObject.optString("responseCode");
            if (responseCode.equalsIgnoreCase(Constants.YBL_RKB_RESULT_FAV_SENDER)) {
                // Success is "SU" compared case-insensitively; each element of the "fav" array
                // supplies "sMobNo" and "senderName" for one FavDtl.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("fav");
                    try {
                        favDetailsList.clear();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // A missing or empty "fav" array leaves the list empty, which then shows the
                    // empty panel.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // An array element that is not a JSON object throws here, and the
                            // outer catch logs it, leaving the rows added so far without an
                            // adapter refresh.
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            FavDtl fav = new FavDtl();
                            fav.setSenderMobile(object.optString("sMobNo"));
                            fav.setSenderName(object.optString("senderName"));
                            favDetailsList.add(fav);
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
                    String errorText = "";
                    try {
                        // getString throws if this key is absent, which is caught below, so such a
                        // failure shows no alert. A match with the logout code ends the session;
                        // any other value shows "responseDesc".
                        String responseCode1 = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            errorText = jsonObject.optString("responseDesc");
                            AlertManagerKt.showAlertDialog(mContext, "", errorText);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } else if (responseCode.equals(Constants.YBL_RKB_RESULT_SENDER_LOGIN)) {
                // This branch compares statuses case-sensitively, unlike the favourites branch,
                // and a status other than "FL" or "SU" is ignored.
                if (responseStatus.equals("FL")) {
                    String errorText = "";
                    try {
                        String responseCode1 = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            errorText = jsonObject.optString("responseDesc");
                            AlertManagerKt.showAlertDialog(mContext, "", errorText);

                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else if (responseStatus.equals("SU")) {
                    YBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(result, YBLSenderSearchModel.class);
                    // The whole reply is parsed again with Gson; the code "SNE" sends the user to
                    // the add-sender screen with the raw reply, and a null code throws into the
                    // outer catch.
                    if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")) {
                        navigateToYBLSenderActivity(result);
                    } else {
                        FavDtl favDtl = null;
                        try {
                            // Inserts the sender only when no local record for mobileNumber
                            // exists, then reads it back below so the host gets the stored record;
                            // a database failure is logged and favDtl may stay null.
                            favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                            if (favDtl == null) {
                                MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            if (favDtl == null) {
                                favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                            }
                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // The sender screen opens with the raw reply whether or not the local save
                        // or the host update worked.
                        Intent intent = new Intent(mContext, RKBYBLSenderActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    }
                }
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onAdapterData(int size) {

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // "ybl_fav_list" is a one-shot refresh flag: it is cleared with a synchronous commit
            // before the fetch, so each time it is set it causes one reload on resume.
            boolean isFavList = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("ybl_fav_list", false);
            String isEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
            if (isEnabled != null && isEnabled.equalsIgnoreCase("Y") && isFavList) {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("ybl_fav_list", false).commit();
                triggerFavListApi();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void triggerFavListApi() {
        // Preference values that are missing are sent as "". The empty senderMobile and action
        // "GET" ask for the whole favourites list, and the reply comes back to onResult under the
        // YBL_RKB_RESULT_FAV_SENDER tag.
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        params.put("senderMobile", "");
        params.put("action", "GET");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
        networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_FAV_SENDER, true, params, Constants.YBL_RKB_RESULT_FAV_SENDER, "");
    }

    public void showSearchBar() {
        // Shows the search bar again after onClick hid it when search began.
        otp_sender.setVisibility(View.VISIBLE);

    }


    public void beginSearch(String name) {

        try {
            // Any failure, including a null filter before the view exists, is logged and not
            // thrown.
            filter.filter(name);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void senderDetailsListener(String mobileNumber, String mode) {
        // Stored before the request is sent, because the login reply handler reads this field to
        // find or save the sender and to open the next screen.
        this.mobileNumber = mobileNumber;
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("senderMobile", mobileNumber);
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
        // The reply returns to onResult under the YBL_RKB_RESULT_SENDER_LOGIN tag.
        networkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_LOGIN, true, params, Constants.YBL_RKB_RESULT_SENDER_LOGIN, "");

    }

    private void navigateToYBLSenderActivity(String response) {
        try {
            Intent intent = new Intent(mContext, RKBYBLAddSenderActivity.class);
            // Both the number the user chose and the raw reply are passed on, so the add-sender
            // screen gets them without another request.
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("response", response);
            startActivity(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


}
