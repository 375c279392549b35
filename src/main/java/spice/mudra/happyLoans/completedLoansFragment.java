/*
 * Fetches the agent's completed loans from the server and shows them as a list, or as an
 * empty-state view when there are none. The request goes out from onCreate or setUserVisibleHint
 * while hitOnce is false, and the host activity can resend it by calling completedLoans. The reply
 * arrives in onResult, which rebuilds arrayList in place. The adapter built in initViews holds
 * that same list, so notifyDataSetChanged is enough to redraw it. A success reply sets hitOnce, so
 * later visibility changes do not resend. A logout response code ends the session, and any other
 * non-success reply shows the server's description in a dialog.
 */
package spice.mudra.happyLoans;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class completedLoansFragment extends Fragment implements VolleyResponse {
    RecyclerView recyclerView;
    private RecylerViewAdapter mAdapter;
    private LinearLayout no_item;
    private Context mcontext;
    private SharedPreferences sharedPreferences;
    /**
     * The adapter built in initViews holds this same list, so it is cleared and refilled rather
     * than replaced; a new list object would leave the adapter drawing stale rows.
     */
    ArrayList<ExistingLoanPojo> arrayList = new ArrayList<ExistingLoanPojo>();
    /**
     * Set to true only on a success reply. While it is false, every time the page becomes visible
     * the request is sent again.
     */
    private boolean hitOnce=false;
    /**
     * Holds the last visibility passed to setUserVisibleHint. onCreate reads it, so a page that
     * was made visible before it was created still loads.
     */
    boolean isVisible;
    ImageView refresh;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // The hosting activity is stored rather than the passed context. It is used for the
            // network request, the adapter, the layout manager and the preference reads in
            // onResult.
            mcontext = getActivity();

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Method to make Completed Loans Request
     */
    public void completedLoans(){
        try{
            // Starts from the common base parameters and adds the loan-list fields. Both token and
            // tokenId carry the same auth value, the five filters and recordNo go blank, and
            // requestType "all" is sent.
            HashMap<String, Object> headers = CommonUtility.getBasicUrlParamsJson(getActivity());
            headers.put("batchSize","20");
            headers.put("reqMode","App");
            headers.put("tokenId", CommonUtility.getAuth());
            // A missing agent id or client id is sent as an empty string, not left out.
            headers.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY,""));
            headers.put("token", CommonUtility.getAuth());
            headers.put("requestFrom", "sdl002");
            headers.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            headers.put("filter1", "");
            headers.put("filter2", "");
            headers.put("filter3", "");
            headers.put("filter4", "");
            headers.put("filter5", "");
            headers.put("recordNo", "");
            headers.put("requestType", "all");
            AEPSNetworkRequestClass request=new AEPSNetworkRequestClass(this,mcontext);
            // The reply comes back to onResult tagged with COMPLETED_Loan_Request_API, which is
            // how onResult picks out this request's answer.
            request.makePostRequestObjetMap(Constants.LOAN_EXISTING,true,headers,Constants.COMPLETED_Loan_Request_API,"");

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Method to Init Views
     * @param view
     */

    public void initViews(View view) {
        try {
            recyclerView = view.findViewById(R.id.recycler);
            no_item=view.findViewById(R.id.no_item);
            // The "completed" argument tells the adapter which kind of loan list it draws.
            mAdapter = new RecylerViewAdapter(mcontext,arrayList,"completed");
            LinearLayoutManager layoutmanager=new LinearLayoutManager(mcontext);
            recyclerView.setLayoutManager(layoutmanager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Method to call on Create
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Covers the case where setUserVisibleHint ran before creation, so the page is already
            // shown but nothing has been fetched yet.
            if (isVisible && hitOnce==false) {
                completedLoans();
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }
    /**
     *Method to call on Create View
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the container adds the returned
        // view itself.
        View v = inflater.inflate(R.layout.fragment_completed, container, false);
        initViews(v);
        return v;
    }
    /**
     * Method to get Resonse From SErver
     * @param result
     * @param URL
     */
    @Override
    public void onResult(String result, String URL) {
        try {
            // A reply tagged with anything other than the completed-loans request is ignored here.
            if (URL!=Constants.COMPLETED_Loan_Request_API){
                return;
            }
            JSONObject object = null;
            try {
                // On bad JSON the object stays null and the next use throws, which the catch below
                // logs; the list is left as it was, or the empty-state view shows if it has no rows.
                object = new JSONObject(result);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Both "S" and "SU", compared without regard to case, count as success.
                if (object.optString("responseStatus").equalsIgnoreCase("S") || object.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        // This is set before the ledger is parsed, so even an unreadable ledger
                        // stops the automatic refetch when the page becomes visible again.
                        hitOnce = true;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    JSONArray array = null;
                    try {
                        // Without a "ledger" array, array stays null and the loop throws; the list
                        // has already been cleared by then, so the catch below shows the empty-state view.
                        array = object.getJSONArray("ledger");
                    } catch (JSONException e) {
                        Crashlytics.logException(e);
                    }
                    // The agent name and mobile number come from local preferences, not from the
                    // reply, so every row gets the same two values.
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
                    try {
                        // The list is cleared in place so the adapter's reference to it stays
                        // valid.
                        if (arrayList != null && arrayList.size() > 0) {
                            arrayList.clear();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    for (int i = 0; i < array.length(); i++) {
                        ExistingLoanPojo pojo = new ExistingLoanPojo();
                        try {
                            pojo.setName(sharedPreferences.getString(Constants.AGENT_NAME, ""));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The R.string.rupayy text is put in front of the raw amntRequsted
                            // text unchanged. A missing field leaves only the prefix.
                            pojo.setAmount(getResources().getString(R.string.rupayy) + array.getJSONObject(i).optString("amntRequsted"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            pojo.setPhoneNumber(sharedPreferences.getString(Constants.mobile_number, ""));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            pojo.setStatus(array.getJSONObject(i).optString("loanStatus"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            pojo.setStatusDec(array.getJSONObject(i).optString("loanstatusDesc"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            pojo.setRespLoanUid(array.getJSONObject(i).optString("respLoanUid"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            pojo.setUniqLoanId(array.getJSONObject(i).optString("uniqLoanId"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try{
                        // The value is split on single spaces. "A B" gives date A and time B, and
                        // any further parts are ignored. A value with no space, or an empty one,
                        // makes index 1 throw, so that row is logged and never added.
                        String dateTime =array.getJSONObject(i).optString("longDateTime");
                       String [] splited_date = dateTime.split("\\ ");
                        pojo.setDate(splited_date[0]);
                        pojo.setTime(splited_date[1]);
                        arrayList.add(pojo);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                    try{
                        // The empty-state view shows when no row survived parsing, even though the
                        // reply was a success.
                        if (arrayList == null || arrayList.size() <= 0) {
                            try {
                                recyclerView.setVisibility(View.GONE);
                                no_item.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else{
                            try {
                                recyclerView.setVisibility(View.VISIBLE);
                                no_item.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }

                    try{
                        // Redraws from the refilled list. This runs after the visibility switch,
                        // whichever view is showing.
                        mAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }  else {
                    // A logout response code clears the task and logs out. Other failures show
                    // responseDesc in an alert and leave the current list as it is.
                    if (object.optString("responseCode").equalsIgnoreCase( Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "","","",false);
                    }
                    else{
                        AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
                // Reached when the reply or its ledger could not be read. Rows from an earlier
                // success stay on screen, and only an empty list switches to the empty-state view.
                if (arrayList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    no_item.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     *Method to SetUserVisibleHint
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try{
            // Each time the page becomes visible before any success, the request is sent again.
            // After a success, only a direct call to completedLoans refreshes it.
            if (isVisibleToUser) {
                isVisible = true;
                try{
                    if (hitOnce==false){
                        completedLoans();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            } else {
                isVisible = false;
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
}
