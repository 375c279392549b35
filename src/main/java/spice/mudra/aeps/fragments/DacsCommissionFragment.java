/*
 * Shows the commission plans a server offers for one service, lets the user pick one, and posts
 * that pick back to the server. onCreateView reads the arguments, binds the views and starts a
 * fetch tagged DACS_API. onResult routes each reply by its tag, filling the screen and the plan
 * adapter. The adapter reports picks through onDacsPlanListener, and a confirmation leads to
 * setDacsPlan, whose DACS_API2 reply either shows an error or shows a success dialog that finishes
 * the host activity. The fetched dacsModel and the pick fields planId, planSelected and
 * defaultPlanSelected are shared across these callbacks.
 */
package spice.mudra.aeps.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.DacsMetalAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.DacsItemListner;
import spice.mudra.model.Dacs.DacsModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MetalRecyclerViewPager;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements three callback roles: VolleyResponse receives network replies, the click listener
 * serves the activate and back buttons, and DacsItemListner receives plan picks from
 * DacsMetalAdapter.
 */
public class DacsCommissionFragment extends Fragment implements VolleyResponse, View.OnClickListener, DacsItemListner {

    MetalRecyclerViewPager recyclerView;
    DacsMetalAdapter adapter;
    /**
     * Last parsed fetchCommission reply; the DACS_API2 failure path reuses it to rebuild the
     * adapter.
     */
    DacsModel dacsModel;

    TextView txtTitle,txtDesc,txtNote,txtPlanValidation,dacsTitle,dacsDesc,serviceFeasiblity,title_text;

    Button activatePlan;

    /**
     * Name of the most recently picked plan, shown on the activate button and sent as the label of
     * analytics events.
     */
    String planSelected = "";

    /**
     * Id sent as planId to setCommission; stays empty until the adapter reports a pick.
     */
    String planId = "";

    /**
     * Plan id from the arguments; it is handed to the adapter and used to scroll the list to the
     * matching plan.
     */
    String planIdShow = "";

    /**
     * Flag from the latest adapter pick; when true, activating just closes the screen instead of
     * posting a change.
     */
    boolean defaultPlanSelected;

    /**
     * Held in fields so the click listeners created inside the dialogs can dismiss them.
     */
    private AlertDialog alertDialogConfirmation;
    private AlertDialog alertDialogSuccssful;

    ScrollView scrollView;

    ImageView back_arrow;

    CustomDialogNetworkRequest request;

    /**
     * Holds the fragment arguments bundle, not an Intent.
     */
    Bundle intent;

    /**
     * Sent as the service parameter of both requests; onCreateView replaces it with the TYPE
     * argument, so it keeps AEPS only when reading the arguments throws, such as when none were
     * set.
     */
    String type_dacs = "AEPS";
    private Context mContext;
    private Toolbar relUpper;

    /**
     * mContext feeds preferences, requests and dialogs throughout, so those steps need the
     * fragment to be attached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Puts both values in the arguments bundle so onCreateView can read them back under the same
     * keys, planId and TYPE.
     */
    public static DacsCommissionFragment getInstance(String planId, String TYPE) {
        DacsCommissionFragment fragment = new DacsCommissionFragment();
        Bundle args = new Bundle();
        args.putString("planId", planId);
        args.putString("TYPE",TYPE);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * come from the arguments.
     */
    public DacsCommissionFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are read before initViews and the fetch because the fetch sends type_dacs. Each
     * step has its own catch, so a failure still returns the inflated view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_dacs_fragment, container, false);
        try {
            request = new CustomDialogNetworkRequest(this,mContext);
            try {
                intent = getArguments();
                type_dacs = intent.getString("TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // planIdShow is replaced only by a non-null argument, so otherwise it keeps its
                // empty default.
                if(intent.getString("planId")!=null){
                    planIdShow = intent.getString("planId");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            initViews(view);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The fetch starts as soon as the view is built; its reply comes back later through
            // onResult with the tag DACS_API.
            fetchDacsResponse();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    /**
     * The horizontal layout manager makes the plans scroll sideways. Both buttons use this
     * fragment as their listener, so onClick tells them apart by view identity. Any lookup failure
     * is logged and leaves the remaining views unbound.
     */
    private void initViews(View view) {
        try {
            recyclerView = view.findViewById(R.id.recyclerView);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtNote = view.findViewById(R.id.txtNote);
            txtPlanValidation = view.findViewById(R.id.txtPlanValidation);
            dacsTitle = view.findViewById(R.id.dacsTitle);
            dacsDesc = view.findViewById(R.id.dacsDesc);
            activatePlan = view.findViewById(R.id.activatePlan);
            scrollView = view.findViewById(R.id.scrollView);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);
            back_arrow= view.findViewById(R.id.back_arrow);
            title_text= view.findViewById(R.id.title_text);
            title_text.setText(getResources().getString(R.string.commission_plans));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            activatePlan.setOnClickListener(DacsCommissionFragment.this);
            back_arrow.setOnClickListener(this);
            relUpper = view.findViewById(R.id.relUpper);
            // The relUpper toolbar is hidden, and title_text carries the screen title instead.
            relUpper.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the shared base parameters, then adds the token, the service, requestFor DACS and
     * three stored user values, each of which is an empty string when absent. It posts them to
     * fetchCommission.
     */
    private void fetchDacsResponse(){
        try{
            TordaZa.logEvent("DacsCommissionFragment fetchCommission initiated");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            HashMap<String, String> param = CommonUtility.getBasicUrlParamsJson(mContext);
            param = CommonUtility.getBasicUrlParamsJson(mContext);
            param.put("token",CommonUtility.getAuth());
            param.put("service",type_dacs);
            param.put("requestFor","DACS");
            param.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,""));
            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            CustomDialogNetworkRequest aepsBalEnquiryRequest = new CustomDialogNetworkRequest(this, mContext);
            // The tag DACS_API passed here is the value onResult matches to route this reply.
            aepsBalEnquiryRequest.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/fetchCommission", true, param, "DACS_API", "");

            try {
                // Records the request details for API logging once the request has been queued; a
                // failure here does not affect the request.
                KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "app/fetchCommission", "DacsCommissionFragment", "fetchCommission", "POST", param.toString(), "DACS_API");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * responseCode is the tag given when the request was made, not an HTTP status. DACS_API
     * carries the plan list and DACS_API2 carries the outcome of setting a plan. Any other tag is
     * ignored.
     */
    @Override
    public void onResult(String result, String responseCode) {
        JSONObject obj = null;
        try {
            if (responseCode.equalsIgnoreCase("DACS_API")) {
                // A null or empty body is dropped without any change to the screen.
                if (result != null && !result.equalsIgnoreCase("")) {
                    dacsModel = new Gson().fromJson(result, DacsModel.class);
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, dacsModel.getResponseCode(), dacsModel.getResponseDescription(), dacsModel.getResponseStatus(), "DACS_API");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a status of S, ignoring case, counts as success; any other value takes
                    // the failure branch below.
                    if (dacsModel.getResponseStatus().equalsIgnoreCase("S")) {

                        try {
                            TordaZa.logEvent("DacsCommissionFragment fetchCommission Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        scrollView.setVisibility(View.VISIBLE);
                        txtTitle.setText(Html.fromHtml(dacsModel.getActivityDesc()));
                        if (dacsModel.getIntroDesc() != null)
                            txtDesc.setText(Html.fromHtml(dacsModel.getIntroDesc()));
                        if (dacsModel.getDaxTitle() != null)
                            dacsTitle.setText(Html.fromHtml(dacsModel.getDaxTitle()));

                        if (dacsModel.getDaxDesc() != null)
                            dacsDesc.setText(Html.fromHtml(dacsModel.getDaxDesc()));

                        try {
                            // The confirmation title and text are saved to preferences because
                            // onDacsPlanListener reads them back later to fill the proceed dialog.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DACS_CONF_TITLE,dacsModel.getConfirmationTitle()).apply();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DACS_CONF_DESC,dacsModel.getConfirmationResponse()).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (dacsModel.getTnc() != null) {
                                // Splits the terms on the pipe character and appends each part as
                                // a bullet to the note's current text. For example, with "A|B" and
                                // an empty note, the first pass gives "* A<br>". The rendered text
                                // then reads "* A\n", which the replace turns back into "* A<br>",
                                // so the second pass yields "* A<br>* B". Only the last item has
                                // no trailing break.
                                String[] arr = dacsModel.getTnc().split("\\|");
                                if (arr.length > 1) {
                                    for (int i = 0; i < arr.length; i++) {
                                        String notes = txtNote.getText().toString().replace("\n", "<br>");
                                        if (i == arr.length - 1) {
                                            txtNote.setText(Html.fromHtml(notes + "* " + arr[i].trim()));
                                        } else {
                                            txtNote.setText(Html.fromHtml(notes + "* " + arr[i].trim() + "<br>"));
                                        }
                                    }
                                } else {
                                    // A single entry without a pipe is shown as it is, with no
                                    // bullet.
                                    txtNote.setText(Html.fromHtml(dacsModel.getTnc()));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The validation line is shown only when the note is non-empty; otherwise
                        // it is hidden.
                        if (dacsModel.getIntroductoryNote() != null && !dacsModel.getIntroductoryNote().equalsIgnoreCase("")) {
                            txtPlanValidation.setVisibility(View.VISIBLE);
                            txtPlanValidation.setText(Html.fromHtml(dacsModel.getIntroductoryNote()));
                        } else
                            txtPlanValidation.setVisibility(View.GONE);

                        // The metrics are null once the fragment is no longer added; then no
                        // adapter is set and the plan list stays empty.
                        DisplayMetrics displayMetrics = getDisplayMetrics();

                        if (displayMetrics != null) {
                            if (planIdShow != null) {
                                // The adapter gets this fragment as its listener, so plan taps
                                // come back through onDacsPlanListener.
                                adapter = new DacsMetalAdapter(displayMetrics, mContext, dacsModel, DacsCommissionFragment.this, planIdShow);
                            } else {
                                adapter = new DacsMetalAdapter(displayMetrics, mContext, dacsModel, DacsCommissionFragment.this, "");
                            }
                            recyclerView.setAdapter(adapter);

                            try {
                                // Scrolls to the plan whose id matches planIdShow, ignoring case.
                                // The loop does not stop at the first match, so the last match
                                // wins, and with no match there is no scroll.
                                for (int i = 0; i < dacsModel.getPlans().size(); i++) {
                                    if (dacsModel.getPlans().get(i).getPlanId().equalsIgnoreCase(planIdShow)) {
                                        if (recyclerView.getLayoutManager() != null) {
                                            recyclerView.getLayoutManager().scrollToPosition(i);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {
                        try {
                            TordaZa.logEvent("DacsCommissionFragment fetchCommission Failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On failure the plan content is hidden, and the server's description is
                        // shown both in the feasibility text and in an alert.
                        scrollView.setVisibility(View.GONE);
                        serviceFeasiblity.setText(dacsModel.getResponseDescription());
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", dacsModel.getResponseDescription());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }else if (responseCode.equalsIgnoreCase("DACS_API2")) {
                // The setCommission reply is read as a raw JSONObject. optString yields an empty
                // string for a missing key, so a reply without responseStatus is treated as a
                // failure.
                obj = new JSONObject(result);
                String responseStatus = obj.optString("responseStatus");
                String msg = obj.optString("responseDescription");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(obj.toString(), obj.optString("responseCode"), msg, responseStatus, "DACS_API2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!responseStatus.equalsIgnoreCase("S")) {
                    try {
                        TordaZa.logEvent("DacsCommissionFragment setCommission Failed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // On failure the adapter is rebuilt from the last fetched model and
                        // planIdShow, so the list is redrawn from the fetched plans before the
                        // alert appears.
                        DisplayMetrics displayMetrics = getDisplayMetrics();
                        if (displayMetrics != null) {
                            if (planIdShow != null) {
                                adapter = new DacsMetalAdapter(displayMetrics, mContext, dacsModel, DacsCommissionFragment.this, planIdShow);
                            } else {
                                adapter = new DacsMetalAdapter(displayMetrics, mContext, dacsModel, DacsCommissionFragment.this, "");
                            }
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", msg);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        TordaZa.logEvent("DacsCommissionFragment setCommission Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // On success two preference values are overwritten, one with "N" and one
                        // with an empty string, before the success dialog is built.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("&&**HGL_VISIBLITY**&&", "N").apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("&&**AEPS_INTELIGENT_PLAN_ID**&&", "").apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    String title = "";
                    String confirmMsg = "";
                    String desc = "";
                    title = obj.optString("responseTitle");
                    confirmMsg = obj.optString("confirmationMessage");
                    desc = obj.optString("responseDescription");

                    // The dialog cannot be cancelled, so its activate button is the only way out;
                    // that button dismisses it and finishes the host activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setCancelable(false);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogLayout = inflater.inflate(R.layout.dacs_activation_confirmation_new, null);
                    builder.setView(dialogLayout);

                    TextView txtTitle = dialogLayout.findViewById(R.id.txtTitle);
                    TextView txtDesc = dialogLayout.findViewById(R.id.txtDesc);
                    TextView txtRemainingLimit = dialogLayout.findViewById(R.id.txtRemainingLimit);
                    LinearLayout activatePlan = dialogLayout.findViewById(R.id.activatePlan);


                    // FROM_HTML_MODE_COMPACT is used on API 24 and later, and the older
                    // one-argument fromHtml on earlier versions; the same pattern repeats for each
                    // text below.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        txtTitle.setText( Html.fromHtml(title,  Html.FROM_HTML_MODE_COMPACT));
                    }else {
                        txtTitle.setText( Html.fromHtml(title));
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        txtDesc.setText( Html.fromHtml(desc,  Html.FROM_HTML_MODE_COMPACT));
                    }else {
                        txtDesc.setText( Html.fromHtml(desc));
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        txtRemainingLimit.setText( Html.fromHtml(confirmMsg,  Html.FROM_HTML_MODE_COMPACT));
                    }else {
                        txtRemainingLimit.setText( Html.fromHtml(confirmMsg));
                    }


                    try {
                        activatePlan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // alertDialogSuccssful is assigned below, before show(), so it
                                    // is set by the time this button can be tapped.
                                    alertDialogSuccssful.dismiss();
                                    requireActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    alertDialogSuccssful = builder.create();
                    // The transparent window background lets the layout's own background shape
                    // show, and the dim amount comes from a shared constant.
                    alertDialogSuccssful.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialogSuccssful.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                    alertDialogSuccssful.show();

                    try {
                    // Resizes the shown dialog to 80 percent of the screen on each side; for
                    // example, a 1080 by 1920 screen gives 864 by 1536. Copying the current
                    // attributes first keeps every other window setting.
                    DisplayMetrics displayMetrics = new DisplayMetrics();

                    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    int height = displayMetrics.heightPixels;
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(alertDialogSuccssful.getWindow().getAttributes());
                    lp.width = (int)(width*0.8f);
                    lp.height = (int)(height*0.8f);
                    alertDialogSuccssful.getWindow().setAttributes(lp);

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
     * The activate button either closes the screen when the default plan is picked, or asks
     * whether to change plans and calls setDacsPlan on yes. The back arrow finishes the host
     * activity.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == activatePlan) {
                try {
                    if (defaultPlanSelected) {
                        MudraApplication.setGoogleEvent("Same Dacs Plan Selected-Act", "Selected", planSelected);
                        try{TordaZa.logEvent("DacsCommissionFragment Default PlanSelected Called");}catch (Exception e){e.printStackTrace();}
                        requireActivity().finish();
                    } else {
                        MudraApplication.setGoogleEvent("Dacs Plan Selected-Act", "Selected", planSelected);
                        try{TordaZa.logEvent("DacsCommissionFragment PlanSelected Called");}catch (Exception e){e.printStackTrace();}
                        try {
                            // The answer callback returns null because it stands in for a Kotlin
                            // function returning Unit; answering no does nothing.
                            AlertManagerKt.showAlertDialog(mContext, "",getResources().getString(R.string.want_to_change_the_current_plan), getString(R.string.yes), getString(R.string.no), aBoolean -> {
                                if (aBoolean) {
                                    try {
                                         setDacsPlan();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            });

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (view == back_arrow) {
                try {
                    requireActivity().finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Called by the adapter when a plan is picked; it stores the pick and updates the button
     * first. For a non-default plan it opens the proceed dialog, and for the default plan it logs
     * and closes the host activity at once.
     */
    @Override
    public void onDacsPlanListener(String planName, String planId,boolean defaultPlanSelected) {
        try {
            DacsCommissionFragment.this.planId = planId;
            planSelected = planName;
            activatePlan.setText(planName);
            this.defaultPlanSelected = defaultPlanSelected;
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        // Tests the parameter, which holds the same value just stored in the field.
        if(!defaultPlanSelected){
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogLayout = inflater.inflate(R.layout.proceed_dacs_plan, null);
                builder.setView(dialogLayout);

                TextView txtTitle = dialogLayout.findViewById(R.id.txtTitle);
                TextView txtDesc = dialogLayout.findViewById(R.id.txtDesc);
                ImageView imgCross = dialogLayout.findViewById(R.id.imgCross);
                Button activatePlan = dialogLayout.findViewById(R.id.activatePlan);
                // Reads the texts onResult saved from the last successful fetch; they are empty
                // strings if no fetch has succeeded.
                txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.DACS_CONF_TITLE,"")));
                txtDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.DACS_CONF_DESC,"")));

                try {
                    imgCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cross only dismisses the dialog; the pick stays stored, and the
                            // screen stays open.
                            alertDialogConfirmation.dismiss();
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    activatePlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent("Plan Selected-Intro", "Selected", planSelected);
                                try {
                                    TordaZa.logEvent("DacsCommissionFragment PlanSelected Called");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // setDacsPlan only queues the request, so the dialog is dismissed
                                // right away and the outcome arrives later through onResult under
                                // DACS_API2.
                                setDacsPlan();
                                alertDialogConfirmation.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The dialog is created after both listeners are attached, and the field is set
                // before show(), so their dismiss calls can reach it.
                alertDialogConfirmation = builder.create();
                alertDialogConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogConfirmation.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                alertDialogConfirmation.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }else {
            try {
                MudraApplication.setGoogleEvent("Same Dacs Plan Selected-Act", "Selected", planSelected);
                try{TordaZa.logEvent("DacsCommissionFragment PlanSelected Called");}catch (Exception e){e.printStackTrace();}
                requireActivity().finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Posts the plan held in planId to setCommission with the same base and user parameters as the
     * fetch, plus requestMedium APP. The tag DACS_API2 routes the reply to the set-plan branch of
     * onResult.
     */
    private void setDacsPlan() {
        try{
            TordaZa.logEvent("DacsCommissionFragment setCommission initiated");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            HashMap<String, String> param = CommonUtility.getBasicUrlParamsJson(mContext);
            param = CommonUtility.getBasicUrlParamsJson(mContext);
            param.put("token",CommonUtility.getAuth());
            param.put("service",type_dacs);
            param.put("planId",planId);
            param.put("requestMedium","APP");
            param.put("requestFor","DACS");
            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            param.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,""));
            CustomDialogNetworkRequest aepsBalEnquiryRequest = new CustomDialogNetworkRequest(this, mContext);
            // planId is read at call time, so it sends whichever plan onDacsPlanListener stored
            // most recently.
            aepsBalEnquiryRequest.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/setCommission", true, param, "DACS_API2", "");

            try {
                // Logs the request details for API tracing; a failure here is printed and does not
                // affect the request.
                KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "app/setCommission", "DacsCommissionFragment", "setCommission", "POST", param.toString(), "DACS_API2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns null instead of calling requireActivity when the fragment has no activity or is not
     * added, because requireActivity would throw in that state. Callers skip building the adapter
     * on null.
     */
    private DisplayMetrics getDisplayMetrics(){
        DisplayMetrics metrics = null;
        if(getActivity()!=null && isAdded()){
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            metrics = new DisplayMetrics();
            display.getMetrics(metrics);
        }
        return metrics;
    }

}
