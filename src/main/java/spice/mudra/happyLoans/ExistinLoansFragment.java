/*
 * Shows the agent's existing loans in a list, filled from a server request that is sent once the
 * fragment becomes visible or is created while already visible. existingLoans builds the request,
 * the network helper answers through onResult, and onResult rebuilds the shared arrayList that the
 * adapter made in initViews reads, then refreshes the list or shows the empty view. The hitOnce
 * flag is set only after a successful response with a ledger array, so later visibility changes do
 * not repeat the request. initViews needs the host activity to be an
 * existingCompletedLoanActivity, since it reads that activity's saved response and button flag.
 */
package spice.mudra.happyLoans;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Receives network replies through VolleyResponse.onResult, so this fragment is the callback
 * target passed to the request helper.
 */
public class ExistinLoansFragment extends Fragment implements VolleyResponse {
    private LinearLayout proceed_intro;
    RecyclerView recyclerView;
    ScrollView no_item;
    private RecylerViewAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced, or the adapter would keep showing stale rows.
     */
    ArrayList<ExistingLoanPojo> arrayList = new ArrayList<>();
    /**
     * Mirrors the last value given to setUserVisibleHint, so onCreate can tell whether the tab was
     * shown before the fragment was created.
     */
    boolean isVisible = false;
    /**
     * Becomes true only after a success response with a ledger array is parsed; a failed or
     * rejected request leaves it false, so the next time the tab is shown the request is sent
     * again.
     */
    boolean hitOnce = false;
    /**
     * Copied from the host activity in initViews and forwarded to the loan-type screen when the
     * bottom bar is tapped.
     */
    String responce;
    RelativeLayout relBottom;
    ImageView refresh;
    /**
     * Set in onAttach from getActivity and used for the adapter, the request helper, preferences
     * and starting activities.
     */
    private Context mcontext;
    private SharedPreferences sharedPreferences;

    /**
     * Static accessor so the anonymous click listener in initViews can reach the stored activity
     * context.
     */
    public static Context getFragmentContext(ExistinLoansFragment fragment) {
        return fragment.mcontext;
    }

    /**
     * Sends the existing-loan request with a batch size of 20 and empty filters and record number.
     * The reply comes back asynchronously in onResult, tagged with EXISTING_Loan_Request_API.
     */
    public void existingLoans() {

        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("batchSize", "20");
            params.put("reqMode", "App");
            params.put("tokenId", CommonUtility.getAuth());
            // The agent id and client id lookups need an activity, so when the fragment has none
            // these two parameters are left out of the request.
            if (getActivity() != null)
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("requestFrom", "sdl002");
            if (getActivity() != null)
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            params.put("filter1", "");
            params.put("filter2", "");
            params.put("filter3", "");
            params.put("filter4", "");
            params.put("filter5", "");
            params.put("recordNo", "");
            params.put("requestType", "existing");

            // The fragment itself is passed as the response listener, which is how onResult gets
            // called.
            AEPSNetworkRequestClass volleyPostRequestMap = new AEPSNetworkRequestClass(this, mcontext);
            volleyPostRequestMap.makePostRequestObjetMap(Constants.LOAN_EXISTING, true, params, Constants.EXISTING_Loan_Request_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Wires the list and the bottom bar to the inflated layout. The adapter is built around
     * arrayList before any data exists, and later calls only notify it of changes.
     */
    public void initViews(View v) {
        try {
            no_item = (ScrollView) v.findViewById(R.id.no_item);
            recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
            relBottom = (RelativeLayout) v.findViewById(R.id.relBottom);
            mAdapter = new RecylerViewAdapter(mcontext, arrayList, "existing");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            proceed_intro = (LinearLayout) v.findViewById(R.id.proceed_intro);

            // The cast fails if the host is a different activity; that failure is logged and
            // responce stays as it was.
            try {
                responce = ((existingCompletedLoanActivity) mcontext).respone;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The host activity's buttonVisible flag decides whether the new-loan bar is shown at
            // all.
            if (relBottom != null) {
                if (((existingCompletedLoanActivity) mcontext).buttonVisible) {
                    relBottom.setVisibility(View.VISIBLE);
                } else {
                    relBottom.setVisibility(View.GONE);
                }
            }

            if (relBottom != null) {
                relBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "New loan initiated", "Clicked", "New loan initiated from existing loan");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // When the host had a saved response it is passed on as the "responce"
                            // extra; otherwise the loan-type screen is told it was opened from
                            // "ExistingLoans", so the two extras never appear together.
                            if (responce != null) {
                                try {
                                    Intent in = new Intent(getFragmentContext(ExistinLoansFragment.this), Type_of_loans.class);
                                    in.putExtra("responce", responce);
                                    getFragmentContext(ExistinLoansFragment.this).startActivity(in);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                Intent in = new Intent(getFragmentContext(ExistinLoansFragment.this), Type_of_loans.class);
                                in.putExtra("from", "ExistingLoans");
                                getFragmentContext(ExistinLoansFragment.this).startActivity(in);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            }

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Existing Loan", "Existing Loan", "Existing Loan");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stores getActivity rather than the passed context, which for a fragment hosted in an
     * activity is the same object.
     */
    @Override
    public void onAttach(Context mcontext) {
        super.onAttach(mcontext);
        try {
            this.mcontext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Covers the case where the visible hint arrived before creation and no load has
            // succeeded yet.
            if (isVisible && !hitOnce) {
                existingLoans();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are set up here, before any response can be applied, because onResult writes to
        // recyclerView and no_item.
        View view = inflater.inflate(R.layout.fragment_existing, container, false);
        initViews(view);
        return view;
    }

    /**
     * Handles only the existing-loan response type; other tags are ignored. On a success status of
     * "S" or "SU" it rebuilds the list from the "ledger" array; otherwise it logs out or shows the
     * server's description.
     */
    @Override
    public void onResult(String result, String responseType) {
        try {
            if (responseType == Constants.EXISTING_Loan_Request_API) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optString("responseStatus").equalsIgnoreCase("S") || object.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            // A success reply without a "ledger" array throws here, skipping the
                            // rest of this block, so hitOnce stays false and the list is left
                            // unchanged.
                            JSONArray array = object.getJSONArray("ledger");
                            try {
                                hitOnce = true;
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Cleared before adding so a repeated success does not append
                                // duplicate rows.
                                if (arrayList != null && arrayList.size() > 0)
                                    arrayList.clear();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                for (int i = 0; i < array.length(); i++) {
                                    ExistingLoanPojo pojo = new ExistingLoanPojo();
                                    try {
                                        // Name and phone come from the stored agent preferences,
                                        // so every row shows the same values; only the amount,
                                        // status, ids and timestamp differ per loan.
                                        pojo.setName(sharedPreferences.getString(Constants.AGENT_NAME, ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        // The amount is the rupee string resource followed by the
                                        // raw "amntRequsted" text, so a missing field leaves just
                                        // the symbol.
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
                                    try {
                                        // The timestamp is split on a single space into date and
                                        // time parts. With no space, the array has one element,
                                        // the date is set, and reading the time throws and is
                                        // logged, leaving the time unset while the row is still
                                        // added.
                                        String[] dateTime = array.getJSONObject(i).optString("longDateTime").split("\\ ");
                                        pojo.setDate(dateTime[0]);
                                        pojo.setTime(dateTime[1]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Each loan is added even when some of its fields failed to
                                    // parse, because each field has its own catch.
                                    arrayList.add(pojo);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Chooses between the list and the empty view from the row count,
                                // so a success with an empty ledger shows the empty view.
                                if (arrayList != null && arrayList.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    no_item.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    no_item.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // A response code equal to the logout code ends the session and clears the
                        // task; any other failure shows an alert with responseDesc.
                        if (object.optString("responseCode")
                                .equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    // If the reply could not be parsed and nothing was loaded before, the empty
                    // view is shown; rows from an earlier load stay visible.
                    if (arrayList.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        no_item.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                isVisible = true;
                try {
                    if (!hitOnce)
                        existingLoans();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                isVisible = false;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
