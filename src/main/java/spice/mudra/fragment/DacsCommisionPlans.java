/*
 * Lets the user view AEPS commission plans of the DACS kind and choose one to activate. While the
 * fragment is visible, fetchDacsResponse posts to the fetchCommission endpoint. onResult handles
 * the reply tagged "DACS_API": it fills the title, terms and note, and hands the parsed model to
 * Explore_plans_Adapter. The adapter reports the chosen plan through onDacsPlanListener, and the
 * activate button then posts that plan id to setCommission, whose reply comes back under
 * "DACS_API2" and is shown in a dialog. The flags isLoaded and isExecutePaid tie the visibility
 * hint to the view lifecycle, so visibility changes stop refetching once a fetch has succeeded.
 */
package spice.mudra.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.Explore_plans_Adapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.DacsItemListner;
import spice.mudra.model.Dacs.DacsModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Serves as its own network callback, button listener and plan-selection listener, so all three
 * flows meet in the fields below.
 */
public class DacsCommisionPlans extends Fragment implements VolleyResponse, View.OnClickListener, DacsItemListner {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Holds the most recent reply parsed under DACS_API; each new reply replaces it, and the
     * adapter is rebuilt from it.
     */
    DacsModel dacsModel;
    TextView txtTitle, txtDesc, txtNote, txtPlanValidation, serviceFeasiblity;
    Button activatePlan;
    ScrollView scrollView;
    /**
     * Label of the chosen plan, used only as the analytics event label; it stays empty until the
     * adapter reports a choice.
     */
    String planSelected = "";
    CustomDialogNetworkRequest request;
    /**
     * Stays empty until onDacsPlanListener runs, so pressing activate before any choice sends an
     * empty planId.
     */
    String planId = "";
    RelativeLayout outLay;
    /**
     * isLoaded records that the fragment has been shown. isExecutePaid becomes true only after a
     * fetch returns status S, and from then on visibility changes no longer refetch.
     */
    private boolean isLoaded, isExecutePaid;
    /**
     * Set in onAttach; every request and preference read below uses it, so they can only work
     * after the fragment is attached.
     */
    private Context mContext;

    /**
     * Starts from the common URL params and adds the auth token and AEPS/DACS markers. It also
     * adds the agent's mobile number, client id and BC agent id, read from default shared
     * preferences with an empty string when absent. The reply reaches onResult tagged DACS_API.
     */
    private void fetchDacsResponse() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("service", "AEPS");
            params.put("requestFor", "DACS");
            params.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/fetchCommission", true, params, "DACS_API", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_dacs_fragment, container, false);
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
            initViews(view);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // When setUserVisibleHint has already marked the fragment as shown, fetch again now that
        // the views exist for onResult to fill.
        if (isLoaded) {
            try {
                fetchDacsResponse();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return view;

    }

    /**
     * Looks up every view that onResult writes to and wires the activate button to onClick.
     */
    private void initViews(View view) {
        try {
            recyclerView = view.findViewById(R.id.recyclerView);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtNote = view.findViewById(R.id.txtNote);
            txtPlanValidation = view.findViewById(R.id.txtPlanValidation);
            activatePlan = view.findViewById(R.id.activatePlan);
            scrollView = view.findViewById(R.id.scrollView);
            outLay = view.findViewById(R.id.outLay);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);
            // Lays the plans out in a single row that scrolls sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            activatePlan.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Mirrors fetchDacsResponse but targets setCommission and adds the chosen planId and
     * requestMedium APP; the reply is tagged DACS_API2.
     */
    private void setDacsPlan() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("service", "AEPS");
            params.put("planId", planId);
            params.put("requestMedium", "APP");
            params.put("requestFor", "DACS");
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/setCommission", true, params, "DACS_API2", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetches on each change to visible until a fetch succeeds. Setting isLoaded lets onCreateView
     * repeat the fetch if the view is created after this call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                fetchDacsResponse();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        try {


            // The activate button is the only view registered with this listener.
            if (v == activatePlan) {
                try {
                    // Logs the plan label to analytics before the set request is sent.
                    MudraApplication.setGoogleEvent("Dacs Plan Selected", "Selected", planSelected);
                    setDacsPlan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes network replies by the tag each request was sent with. Any exception, such as a
     * malformed body, is logged and the rest of the handling is skipped.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {


            if (responseCode.equalsIgnoreCase("DACS_API")) {
                // A null or empty body is ignored, leaving the current views unchanged.
                if (result != null && !result.equalsIgnoreCase("")) {
                    dacsModel = new Gson().fromJson(result, DacsModel.class);
                    // Status S shows the plan content and hides the error layout. Any other status
                    // shows the server description both in serviceFeasiblity and in a dialog.
                    if (dacsModel.getResponseStatus().equalsIgnoreCase("S")) {
                        outLay.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        // Marks the fetch as done so later visibility changes do not refetch.
                        isExecutePaid = true;
                        txtTitle.setText(Html.fromHtml(dacsModel.getActivityDesc()));
                        if (dacsModel.getIntroDesc() != null)
                            txtDesc.setText(Html.fromHtml(dacsModel.getIntroDesc()));
                        try {
                            if (dacsModel.getTnc() != null) {
                                // Terms arrive as one string with a pipe between items; split
                                // takes a regex, so the pipe is escaped. For example, "No fee |
                                // Daily payout" becomes "* No fee<br>* Daily payout".
                                String tnc[] = dacsModel.getTnc().split("\\|");
                                if (tnc.length > 1) {
                                    String html = "";
                                    for (int i = 0; i < tnc.length; i++) {
                                        // Each pass appends to the terms built so far in this
                                        // response; the result then replaces whatever txtNote
                                        // showed before.
                                        if (i == tnc.length - 1) {
                                            html = html + "* " + tnc[i].trim();
                                        } else {
                                            // Html.fromHtml folds "\n" into whitespace, so a
                                            // "<br>" breaks each bullet onto its own line.
                                            html = html + "* " + tnc[i].trim() + "<br>";
                                        }
                                    }
                                    txtNote.setText(Html.fromHtml(html));
                                } else {
                                    // A single term is shown as it came, with no bullet.
                                    txtNote.setText(Html.fromHtml(dacsModel.getTnc()));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The validation note is shown only when present and non-empty and is
                        // hidden otherwise, so a note from an earlier reply does not linger.
                        if (dacsModel.getIntroductoryNote() != null && !dacsModel.getIntroductoryNote().equalsIgnoreCase("")) {
                            txtPlanValidation.setVisibility(View.VISIBLE);
                            txtPlanValidation.setText(Html.fromHtml(dacsModel.getIntroductoryNote()));
                        } else {
                            txtPlanValidation.setVisibility(View.GONE);
                        }
                        // The adapter gets this fragment as its DacsItemListner, so a plan tap
                        // lands in onDacsPlanListener.
                        adapter = new Explore_plans_Adapter(mContext, dacsModel, DacsCommisionPlans.this);
                        recyclerView.setAdapter(adapter);


                    } else {
                        // Swaps the plan content for the error layout, which carries the server's
                        // description.
                        scrollView.setVisibility(View.GONE);
                        outLay.setVisibility(View.VISIBLE);
                        serviceFeasiblity.setText(dacsModel.getResponseDescription());
                        try {
                            AlertManagerKt.showAlertDialog(DacsCommisionPlans.this, "", dacsModel.getResponseDescription());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else if (responseCode.equalsIgnoreCase("DACS_API2")) {
                // The set reply is read as raw JSON; optString yields an empty string for a
                // missing key, so a missing status falls into the else branch.
                JSONObject jsonObj = new JSONObject(result);
                String responseStatus = jsonObj.optString("responseStatus");
                String responseDescription = jsonObj.optString("responseDescription");
                // Both outcomes show the server description in the same dialog; the status only
                // decides which branch runs.
                if (responseStatus.equalsIgnoreCase("S")) {
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", responseDescription);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", responseDescription);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called by the adapter when a plan is chosen. The label becomes the analytics label and the
     * button text, and the id is what setDacsPlan sends. samePlan is not read here.
     */
    @Override
    public void onDacsPlanListener(String message, String getPlanId, boolean samePlan) {
        try {


            this.planId = getPlanId;
            this.planSelected = message;
            activatePlan.setText(message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



}
