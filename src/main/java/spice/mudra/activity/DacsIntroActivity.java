/*
 * Shows an intro screen for choosing a commission plan for one service type, which is "AEPS"
 * unless the launching intent says otherwise. onCreate binds the views and posts a fetch request
 * tagged "DACS_API". Both network requests report back to the single onResult callback, which
 * picks its branch by that tag. A fetch fills the texts, stores the confirmation title and
 * description in shared preferences, and builds the plan adapter. A plan picked in the adapter
 * arrives in onDacsPlanListener, which confirms it and then calls setDacsPlan (tag "DACS_API2"),
 * whose success dialog closes the screen.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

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
import spice.mudra.utils.MetalRecyclerViewPager;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class DacsIntroActivity extends AppCompatActivity implements VolleyResponse, View.OnClickListener, DacsItemListner {
    MetalRecyclerViewPager recyclerView;
    DacsMetalAdapter adapter;
    TextView txtTitle, txtDesc, txtNote, dacsTitle, dacsDesc;
    SharedPreferences pref;
    Intent intent;
    /**
     * Kept as fields so the click listeners inside each dialog's own layout can dismiss the dialog
     * that holds them.
     */
    private AlertDialog alertDialogConfirmation, alertDialogSuccssful;
    /**
     * The last successful fetch response; the failure branch of the set-plan response rebuilds the
     * adapter from it.
     */
    DacsModel dacsModel;
    ImageView ivCloseB;
    Button activatePlan;
    /**
     * Both stay empty until onDacsPlanListener records a pick; setDacsPlan sends planId exactly as
     * stored.
     */
    String planSelected = "", planId = "";
    /**
     * True when the picked plan is the default one, in which case activation just closes the
     * screen with no server call.
     */
    boolean defaultPlanSelected;
    /**
     * Defaults to "AEPS"; onCreate overwrites it with the "TYPE" extra when that extra is
     * present.
     */
    String type_dacs = "AEPS";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dacs_intro);

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                intent = getIntent();
                // getStringExtra returns null when the extra is missing, so the default is kept
                // in that case.
                if (intent.getStringExtra("TYPE") != null) type_dacs = intent.getStringExtra("TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Views are bound before the request is made so that the response handler finds the
            // text views and the pager already set.
            initViews();

            fetchDacsResponse();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void fetchDacsResponse() {
        try {
            // Common parameters plus the auth token, service type and user identity, each identity
            // value read from shared preferences with "" when absent.
            HashMap<String, String> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            String auth = CommonUtility.getAuth();
            jsonParams.put("token", auth);
            jsonParams.put("service", type_dacs);
            jsonParams.put("requestFor", "DACS");
            jsonParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            // The "DACS_API" tag comes back as responseCode in onResult, which is how this
            // response is told apart from the set-plan one.
            request.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/fetchCommission", Boolean.TRUE, jsonParams, "DACS_API", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills a DisplayMetrics from the default display; the adapter receives it, presumably to size
     * its pages.
     */
    private DisplayMetrics getDisplayMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    private void initViews() {
        try {
            recyclerView = findViewById(R.id.recyclerView);
            txtTitle = findViewById(R.id.txtTitle);
            txtDesc = findViewById(R.id.txtDesc);
            txtNote = findViewById(R.id.txtNote);
            dacsTitle = findViewById(R.id.dacsTitle);
            dacsDesc = findViewById(R.id.dacsDesc);
            activatePlan = findViewById(R.id.activatePlan);
            ivCloseB = findViewById(R.id.ivCloseB);
            ivCloseB.setOnClickListener(this);

            // Horizontal layout so the plan cards scroll side by side.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            activatePlan.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Views are matched by identity against the stored fields, so only the close icon and
            // the main activate button are handled here.
            if (v == ivCloseB) {
                finish();
            } else if (v == activatePlan) {
                // Picking the plan that is already the default needs no change: log the event and
                // close.
                if (defaultPlanSelected) {
                    MudraApplication.setGoogleEvent("Same Dacs Plan Selected-Intro", "Selected", planSelected);
                    finish();
                } else {
                    MudraApplication.setGoogleEvent("Dacs Plan Selected-Intro", "Selected", planSelected);
                    try {
                        // A yes/no prompt; only a true answer sends the set-plan request. The
                        // Kotlin callback must return a value, hence the null.
                        AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.want_to_change_the_current_plan), getString(R.string.yes), getString(R.string.no), b -> {
                            if (b) {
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
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the fetch parameters plus planId and requestMedium, tagged "DACS_API2"; it is reached
     * from the yes answer in onClick and from the confirmation dialog in onDacsPlanListener.
     */
    private void setDacsPlan() {
        try {
            HashMap<String, String> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            String auth = CommonUtility.getAuth();
            jsonParams.put("token", auth);
            jsonParams.put("service", type_dacs);
            jsonParams.put("planId", planId);
            jsonParams.put("requestMedium", "APP");
            jsonParams.put("requestFor", "DACS");
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));

            jsonParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            request.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "app/setCommission", Boolean.TRUE, jsonParams, "DACS_API2", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            // The intro flag for the service is written before any check, so it is set on every
            // response of either tag, success or not; types other than AEPS and MATM set no flag.
            if (type_dacs.equalsIgnoreCase("AEPS")) {
                pref.edit().putBoolean(Constants.DACS_INTRO, true).apply();
            } else if (type_dacs.equalsIgnoreCase("MATM")) {
                pref.edit().putBoolean(Constants.DACS_INTRO_MATM, true).apply();
            }
            // Branch on the request tag that was passed when the request was made.
            if (responseCode.equalsIgnoreCase("DACS_API")) {
                // A null or empty body is ignored, which leaves the screen without texts or plans.
                if (result != null && !result.equalsIgnoreCase("")) {
                    Gson gson = new Gson();
                    dacsModel = gson.fromJson(result, DacsModel.class);
                    // "S" marks success; any other status shows the server description, and
                    // dismissing that alert leaves the screen.
                    if (dacsModel.getResponseStatus().equalsIgnoreCase("S")) {
                        txtTitle.setText(Html.fromHtml(dacsModel.getActivityDesc()));
                        if (dacsModel.getIntroDesc() != null) {
                            txtDesc.setText(Html.fromHtml(dacsModel.getIntroDesc()));
                        }
                        if (dacsModel.getDaxTitle() != null) {
                            dacsTitle.setText(Html.fromHtml(dacsModel.getDaxTitle()));
                        }
                        if (dacsModel.getDaxDesc() != null) {
                            dacsDesc.setText(Html.fromHtml(dacsModel.getDaxDesc()));
                        }
                        try {
                            // Saved so the confirmation dialog in onDacsPlanListener can show
                            // them; read with a "" default, so that dialog is blank if they were
                            // never saved.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DACS_CONF_TITLE,
                                    dacsModel.getConfirmationTitle()).apply();
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DACS_CONF_DESC,
                                    dacsModel.getConfirmationResponse()).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            String notes = "";
                            if (dacsModel.getTnc() != null) {
                                // Terms come pipe-separated; each one is appended as a bullet
                                if (dacsModel.getTnc().split("\\|").length > 1) {
                                    String[] descArray = dacsModel.getTnc().split("\\|");
                                    for (int i = 0; i < descArray.length; i++) {
                                        // Each pass re-reads the text already shown and appends
                                        // one term, so the displayed view serves as the
                                        // accumulator and any text already in it stays as a
                                        // prefix.
                                        notes = txtNote.getText().toString();
                                        if (i == descArray.length - 1) {
                                            notes = notes + "* " + descArray[i].trim();
                                        } else {
                                            notes = notes + "* " + descArray[i].trim() + "\n";
                                        }
                                        // Html.fromHtml would turn a "\n" into a space, so each one
                                        // is sent as a line break to keep the terms on separate lines.
                                        txtNote.setText(Html.fromHtml(notes.replace("\n", "<br>")));
                                    }
                                } else {
                                    // A single term with no separator is shown as is, with no
                                    // bullet.
                                    txtNote.setText(Html.fromHtml(dacsModel.getTnc()));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The activity is handed to the adapter, which is the only link in this
                        // class by which a plan pick can reach onDacsPlanListener.
                        adapter = new DacsMetalAdapter(getDisplayMetrics(), this, dacsModel, this, "");
                        recyclerView.setAdapter(adapter);

                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", dacsModel.getResponseDescription(), () -> {
                                onBackPressed();
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else if (responseCode.equalsIgnoreCase("DACS_API2")) {
                // optString gives "" for a missing key, so a reply without a status falls into the
                // failure branch.
                JSONObject object = new JSONObject(result);
                String responseStatus = object.optString("responseStatus");
                String responseDescription = object.optString("responseDescription");
                if (responseStatus.equalsIgnoreCase("S")) {
                    try {
                        String responseTitle = object.optString("responseTitle");
                        String confirmationMessage = object.optString("confirmationMessage");

                        // Not cancelable, so its own button is the only way out, and that button
                        // also closes the activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        LayoutInflater inflater = getLayoutInflater();
                        View convertView = inflater.inflate(R.layout.dacs_activation_confirmation, null);
                        builder.setView(convertView);
                        // These locals shadow the activity fields of the same names and refer to
                        // views in the dialog layout.
                        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
                        TextView txtDesc = convertView.findViewById(R.id.txtDesc);
                        Button activatePlan = (Button) convertView.findViewById(R.id.activatePlan);

                        txtTitle.setText(Html.fromHtml(responseTitle));
                        txtDesc.setText(Html.fromHtml(confirmationMessage));

                        try {
                            activatePlan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent("Dacs plan set-Intro", "Activated", planSelected);
                                        MudraApplication.setEventView(new PubsubReqestModel("AEPS- Commission Plan", "Activated", "DacsIntroActivity", ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        // The dialog is dismissed before finish so its window is
                                        // not left attached to a finishing activity.
                                        DacsIntroActivity.this.alertDialogSuccssful.dismiss();
                                        finish();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        alertDialogSuccssful = builder.create();
                        // Transparent window background lets the custom layout's own shape show;
                        // the dim level comes from a shared constant.
                        alertDialogSuccssful.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogSuccssful.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                        alertDialogSuccssful.show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // On failure the adapter is rebuilt from the earlier fetch response,
                        // resetting the cards to their fetched state before the error text is
                        // shown.
                        adapter = new DacsMetalAdapter(getDisplayMetrics(), this, dacsModel, this, "");
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        AlertManagerKt.showAlertDialog(this, "", responseDescription);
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
     * Records the pick and puts the plan name on the activate button, so the main button's later
     * path in onClick depends on these values.
     */
    @Override
    public void onDacsPlanListener(String plan, String id, boolean defaultPlan) {
        try {
            planId = id;
            planSelected = plan;
            activatePlan.setText(plan);
            defaultPlanSelected = defaultPlan;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A non-default pick asks for confirmation; a default pick logs the event and closes
            // the screen straight away.
            if(!defaultPlan) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View convertView = inflater.inflate(R.layout.proceed_dacs_plan, null);
                builder.setView(convertView);
                TextView txtTitle = convertView.findViewById(R.id.txtTitle);
                TextView txtDesc = convertView.findViewById(R.id.txtDesc);
                ImageView imgCross = convertView.findViewById(R.id.imgCross);
                Button activatePlan = (Button) convertView.findViewById(R.id.activatePlan);

                // Texts saved from the fetch response in onResult.
                txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DACS_CONF_TITLE, "")));
                txtDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.DACS_CONF_DESC, "")));
                try {
                    imgCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing with the cross sends nothing and keeps the pick recorded
                            // above.
                            alertDialogConfirmation.dismiss();
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    activatePlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent("Plan Selected-Act", "Selected", planSelected);
                                MudraApplication.setEventView(new PubsubReqestModel("AEPS- Plan selected", "Clicked", "DacsIntroActivity", ""));
                                // Sends the recorded planId; the result arrives in onResult under
                                // the "DACS_API2" tag.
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

                // The field is assigned before show, and the listeners above can only fire after
                // show, so they always find it set.
                alertDialogConfirmation = builder.create();
                alertDialogConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogConfirmation.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                alertDialogConfirmation.show();
            }else{
                MudraApplication.setGoogleEvent("Same Dacs Plan Selected-Intro", "Selected", planSelected);
                finish();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen-view event named after this class each time the screen resumes.
            MudraApplication.setGoogleEvent(getClass().getSimpleName(), "Activity", getClass().getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
