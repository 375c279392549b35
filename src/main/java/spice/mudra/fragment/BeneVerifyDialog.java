/*
 * Bottom-anchored dialog that asks the user to confirm a beneficiary step: it shows two HTML
 * messages from its arguments and, on Yes, posts a transaction-confirmation request built from
 * that same argument bundle. onResult receives the responses of the requests started here and
 * branches on request code, status and response code, handing off to NomineeDetailsDialog,
 * DoTransacDialog, BeneVeriStatus, PANCardDialog, a KYC screen, an alert or logout. A KYC Proceed
 * runs makeWayInRequest, whose response triggers a login request; accessToken and merchantId carry
 * values from the first step into the second and into the final intent. onAttach must set
 * mContext, and initViews must set pref, before onResult runs.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.DmtNewKycActivity;
import spice.mudra.activity.UpgradeKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as both click handler for its two buttons and VolleyResponse callback, so every network
 * result started here comes back through onResult with the request code that was passed when the
 * request was made.
 */
public class BeneVerifyDialog extends DialogFragment
        implements View.OnClickListener, VolleyResponse {

    /**
     * Set in onAttach and used for preferences, resources and the host casts to AppCompatActivity
     * and SenderActivity; those casts only succeed when the dialog is hosted by an activity of
     * those types, and a failed cast is logged and that step skipped.
     */
    private Context mContext;
    /**
     * accessToken, merchantId and uniqueId start empty and are filled only by a successful
     * session-redirect response; rbiMandate comes from preferences and serviceType from the
     * arguments in initViews, and both are compared case-insensitively in onResult.
     */
    private String accessToken = "", merchantId = "", uniqueId = "", rbiMandate = "", serviceType = "";
    /**
     * Compared by reference in onClick to tell which button was pressed, so they must be the exact
     * views bound in initViews.
     */
    Button yes, no;
    TextView message, note;
    /**
     * Assigned in initViews and reused by onResult to store the transaction snapshot and read the
     * KYC message texts; onResult relies on onCreateView having run first.
     */
    SharedPreferences pref;

    /**
     * Shown for failed session-redirect and session-login responses; the alert gets an empty title
     * and the server's description as its body.
     */
    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(this, "", message);
    }

    /**
     * Reads the mandate flag and service type inside a guarded block, then binds the two message
     * views and both buttons. If the arguments are absent, the guarded reads only log, but the
     * next argument read throws outside this try and onCreateView's catch logs it, so the buttons
     * get no listeners.
     */
    private void initViews(View v) {
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            // Defaults to an empty string when the key is missing, which makes every later
            // comparison with "m" false and so selects the non-mandate KYC branches.
            rbiMandate = pref.getString("rbi_mandate_flag", "");
            // May be null when the caller omits it; onResult null-checks it before comparing it
            // with VERIFICATION, which diverts a successful confirmation to BeneVeriStatus.
            serviceType = this.getArguments().getString("SERVICE_TYPE");
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
        note = (TextView) v.findViewById(R.id.note);
        message = (TextView) v.findViewById(R.id.message);
        // Html.fromHtml renders any markup in verifymessage1, so the caller can send bold or
        // line-break tags as part of the message.
        message.setText(Html.fromHtml(this.getArguments().getString("verifymessage1")));
        // The prefix is joined with no space, so "Fee applies" renders as "Disclaimer:Fee
        // applies"; a missing verifymessage2 is turned into the text null by string concatenation.
        note.setText(Html.fromHtml("Disclaimer:" + this.getArguments().getString("verifymessage2")));
        yes = (Button) v.findViewById(R.id.yes);
        yes.setOnClickListener(this);
        no = (Button) v.findViewById(R.id.no);
        no.setOnClickListener(this);
    }

    /**
     * Shared logout path for responses whose code equals Constants.LOGOUT_RESPONSE_CODE; it passes
     * empty strings and false to the utility and logs any exception instead of letting it escape.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * First step of the two-request KYC chain started from the Proceed button of a KYC prompt. The
     * response returns to onResult under SESSION_DMT_REDIRECT_CONSTANT, where a success issues the
     * session-login request and stores the tokens it needs; this method therefore needs only the
     * sender details from the arguments and the stored agent id.
     */
    public void makeWayInRequest() {

        CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, mContext);
        // Uses the JSON-object flavour of the base parameters, because CustomDialogNetworkRequest
        // takes a HashMap of Objects rather than the String map used by the Yes request.
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        // Agent id is read from default shared preferences with an empty-string fallback, the same
        // source the Yes request and the session-login request use.
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        params.put("appId", "YOUR_APP_ID");
        // The login request sends the same reqFor value, so both steps of the chain are issued for
        // the same purpose.
        params.put("reqFor", "SENDER_KYC");
        params.put("ot", "");
        // Combines two arguments with a pipe: mobile M and id 42 give "M|42". This reads the key
        // senderID, which is a different key from senderId read elsewhere in this class.
        params.put("userDetails1", getArguments().getString("senderMobile") + "|" + getArguments().getString("senderID"));
        // Passing this as the callback and SESSION_DMT_REDIRECT_CONSTANT as the request code
        // routes the reply into the session-redirect branch of onResult.
        request.makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true, params, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Captures the host activity as mContext before any view or dialog callback runs, so
     * initViews, onStart and onResult can use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Yes posts the transaction-confirmation request and leaves the dialog open until onResult
     * decides what follows; No only dismisses. Analytics calls have their own try blocks so a
     * failed event never blocks the request or the dismiss.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == this.yes) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Bene Verify yes clicked","clicked","Bene Verify yes clicked");
                }catch (Exception e){Crashlytics.logException(e);}
                // This fragment is the callback and the host activity the context; the reply
                // reaches onResult with RESULT_CODE_TRANSC_CONF and is handled in its final
                // branch.
                NetworkRequestClass requestClass = new NetworkRequestClass(this, getActivity());
                // Every beneficiary and remittance field is copied from the argument bundle under
                // the same key name, so the caller must supply all of them; missing keys are sent
                // as null values.
                HashMap<String, String> params1 = CommonUtility.getBasicUrlParams(getActivity());
                params1.put("beneName", this.getArguments().getString("beneName"));
                params1.put("beneAccNo", this.getArguments().getString("beneAccNo"));
                params1.put("bankIfsc", this.getArguments().getString("bankIfsc"));
                params1.put("remittAmount", this.getArguments().getString("remittAmount"));
                params1.put("senderId", this.getArguments().getString("senderId"));
                params1.put("remittType", this.getArguments().getString("remittType"));
                params1.put("beneId", this.getArguments().getString("beneId"));
                // Email, MMID and requestFrom are always sent as empty strings rather than left
                // out.
                params1.put("beneEmailId", "");
                params1.put("beneMobileNo", this.getArguments().getString("beneMobileNo"));
                params1.put("beneMMId", "");
                params1.put("remittRemarks", this.getArguments().getString("remittRemarks"));
                params1.put("remittMode", this.getArguments().getString("remittMode"));
                // Source is fixed to APP for every confirmation sent from this dialog.
                params1.put("remittSource", "APP");
                params1.put("senderMobile", this.getArguments().getString("senderMobile"));
                params1.put("requestFrom", "");
                // Auth token and agent id are added last, next to the base parameters, matching
                // the other two requests built in this class.
                params1.put("token", CommonUtility.getAuth());
                params1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
                requestClass.makePostRequest(Constants.TRANSC_CONF_ORL, true, params1, Constants.RESULT_CODE_TRANSC_CONF);
            }
            // A separate if rather than else-if; a view can equal only one button, so at most one
            // branch runs per click.
            if (v == no) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Bene Verify no clicked","clicked","Bene Verify no clicked");
                }catch (Exception e){Crashlytics.logException(e);}
                try {
                    // Dismiss is wrapped so that a click arriving after the fragment's state is
                    // saved is logged instead of crashing.
                    dismiss();
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        }catch (Exception e){Crashlytics.logException(e);}

    }

    /**
     * Removes the title bar and blocks dismissal by outside taps; the back key is the other exit,
     * handled by the key listener set up in onResume.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, which is why it
        // happens here, before onCreateView's layout is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    /**
     * Inflates the layout, styles the dialog window, then binds views. Window styling and binding
     * sit in separate try blocks so a failure in one still lets the other run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bene_verify_layout, container, false);
        try {
            // Transparent window background lets the layout's own background and corners show
            // instead of the default dialog frame.
            this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Dim level of the screen behind the dialog comes from a shared constant so it matches
            // other dialogs using the same value.
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews(v);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return v;
    }

    /**
     * Single entry point for every response; a null result is ignored. Codes are tested in order:
     * RESULT_CODE_BENEFICIARY_ADDITION first, then any code other than RESULT_CODE_TRANSC_CONF
     * goes to the session-redirect or session-login handling, and RESULT_CODE_TRANSC_CONF falls to
     * the final branch. The outer catch logs JSON and parsing errors.
     */
    @Override
    public void onResult(String result, String REQUESTCODE) {
        if (result != null) {
            try {
                // The beneficiary-addition reply is parsed into the same TransacConfirmResponse
                // model as a confirmation reply, so both branches read the same status, code and
                // payload fields.
                if (REQUESTCODE.equals(Constants.RESULT_CODE_BENEFICIARY_ADDITION)) {
                    try {
                        TransacConfirmResponse model = new Gson().fromJson(result, TransacConfirmResponse.class);
                        // On SU every route below ends in an explicit return, so only non-SU
                        // replies reach the add-beneficiary alert further down.
                        if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                            try {
                                // Snapshot of this transaction: an action tag, the raw JSON reply
                                // and the sender's id, balance and name. commit writes
                                // synchronously, so the values are on disk before any next dialog
                                // or activity starts.
                                pref.edit()
                                        .putString("transactionAction", "RESULT_CODE_BENEFICIARY_ADDITION_BV")
                                        .putString("transactionData", result)
                                        .putString("sendrID", getArguments().getString("senderId"))
                                        .putString("senderBal", getArguments().getString("senderBalance"))
                                        .putString("senderName", getArguments().getString("senderName"))
                                        .commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Min-kyc wallets go through KYC handling and then return; any other
                            // wallet type, or a missing payload, is routed by response code: 000,
                            // 030, or an error alert.
                            if (model.getPayload() != null && model.getPayload().getWalletType().equalsIgnoreCase("min kyc")) {
                                // With mandate flag m and a docStatus other than nu, the
                                // rbi_doc_user_msg alert is shown. Reaching the else with flag m
                                // means docStatus was nu, because that was the only remaining way
                                // for this test to fail.
                                if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m") && !model.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

                                    // The Function1 callback receives true for the positive
                                    // button; only true leaves for the dashboard, and false keeps
                                    // this dialog open. The lambda returns null because Kotlin's
                                    // Unit return is satisfied that way from Java.
                                    AlertManagerKt.showAlertDialog(mContext, "", Html.fromHtml(pref.getString("rbi_doc_user_msg", "")), "", "", (Function1<Boolean, Unit>) it -> {
                                        if (it) {
                                            try {
                                                Intent intent = new Intent(mContext, DashboardActivity.class);
                                                // NEW_TASK with CLEAR_TASK makes the dashboard the
                                                // only activity in a fresh task; finishing
                                                // SenderActivity afterwards needs the host to be
                                                // that class, and a failed cast is logged.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                ((SenderActivity) mContext).finish();
                                            } catch (Exception r) {
                                                Crashlytics.logException(r);
                                            }
                                        }
                                        return null;
                                    });

                                } else {

                                    try {
                                        // Logged once whenever the prompt path is taken, before
                                        // the mandate split below, so it counts both the direct
                                        // KYC screen and the rbi_message prompt.
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BENE verify eKYC popup shown","Triggered","BENE verify eKYC popup shown");
                                    }catch (Exception e){Crashlytics.logException(e);}

                                    // Here docStatus is nu with flag m, so the KYC upgrade screen
                                    // opens directly with no prompt; this dialog is not dismissed
                                    // on this path.
                                    if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m")) {
                                        try {
                                            Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                                            intent.putExtra("kycStatusMsg", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
                                            intent.putExtra("senderMobile", getArguments().getString("senderMobile"));
                                            // The sender id extra is taken from the senderID
                                            // argument, the same key makeWayInRequest uses.
                                            intent.putExtra("senderId", getArguments().getString("senderID"));
                                            intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                                            intent.putExtra("senderName", getArguments().getString("senderName"));
                                            startActivity(intent);
                                            // kycrefresh is set only after startActivity returns;
                                            // if the start throws, the flag stays unset because
                                            // both are in the same try.
                                            pref.edit().putBoolean("kycrefresh", true).commit();
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }

                                    } else {

                                        // Without mandate flag m, docStatus nu leads to a Proceed
                                        // or Skip prompt; any other docStatus skips the prompt and
                                        // routes on response code at once.
                                        if (model.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

                                            AlertManagerKt.showAlertDialog(mContext, "", Html.fromHtml(pref.getString("rbi_message", "")), mContext.getResources().getString(R.string.pro_ceed), mContext.getResources().getString(R.string.skip), (Function1<Boolean, Unit>) it -> {
                                                if (it) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BENE verify eKYC popup Proceed","Cliked","BENE verify eKYC popup Proceed");
                                                    }catch (Exception e){Crashlytics.logException(e);}
                                                    try {
                                                        // Failures here are only printed to the log, not
                                                        // reported to Crashlytics as in the surrounding
                                                        // blocks.
                                                        makeWayInRequest();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BENE verify eKYC popup SKIP","Cliked","BENE verify eKYC popup SKIP");
                                                    }catch (Exception e){Crashlytics.logException(e);}
                                                    // Skip routes the same way as the non-prompt case:
                                                    // 000 sets the refresh flag and opens the nominee or
                                                    // transfer dialog, 030 opens the transfer dialog
                                                    // without setting the flag, and any other code shows
                                                    // the error alert.
                                                    if (model.getResponseCode().equalsIgnoreCase("000")) {
                                                        // Static flag shared with
                                                        // AddBeneMoneyTransferDialog; the back-key handler
                                                        // in onResume calls refreshBene when it is 1 and
                                                        // does not reset it.
                                                        AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                                        // insFlag Y selects NomineeDetailsDialog, which also
                                                        // receives the payload's transId; any other value
                                                        // selects DoTransacDialog.
                                                        if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                                            try {
                                                                NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                                                Bundle bundle = new Bundle();
                                                                // The whole parsed response travels under "data" as
                                                                // a Parcelable, so the next dialog reads the same
                                                                // payload without a second request.
                                                                bundle.putParcelable("data", model);
                                                                bundle.putString("id", getArguments().getString("senderId"));
                                                                bundle.putString("transId", model.getPayload().getTransId());
                                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                                bundle.putString("senderName", getArguments().getString("senderName"));
                                                                dialog.setArguments(bundle);
                                                                // The next dialog is shown through the host
                                                                // activity's support fragment manager before this
                                                                // one is dismissed, so it does not depend on this
                                                                // fragment staying alive.
                                                                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                                dismiss();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        } else {
                                                            try {
                                                                DoTransacDialog dialog = new DoTransacDialog();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putParcelable("data", model);
                                                                bundle.putString("id", getArguments().getString("senderId"));
                                                                bundle.putString("senderName", getArguments().getString("senderName"));
                                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                                dialog.setArguments(bundle);
                                                                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                                dismiss();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        }
                                                    } else if (model.getResponseCode().equalsIgnoreCase("030")) {
                                                        try {
                                                            DoTransacDialog dialog = new DoTransacDialog();
                                                            Bundle bundle = new Bundle();
                                                            bundle.putParcelable("data", model);
                                                            bundle.putString("id", getArguments().getString("senderId"));
                                                            bundle.putString("senderName", getArguments().getString("senderName"));
                                                            bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                            dialog.setArguments(bundle);
                                                            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                            dismiss();
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                    } else {
                                                        // A single-button spanned alert; its Function0
                                                        // callback refreshes the sender's beneficiary list,
                                                        // sets the refresh flag and dismisses this dialog.
                                                        AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(model.getResponseDesc()), "", (Function0<Unit>) () -> {
                                                            try {
                                                                ((SenderActivity) mContext).refreshBene();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            // The flag is set after refreshBene, so it is set
                                                            // even when the cast to SenderActivity fails and
                                                            // that call is skipped.
                                                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                                            dismiss();
                                                            return null;
                                                        });
                                                    }
                                                }
                                                return null;
                                            });
                                        } else if (model.getResponseCode().equalsIgnoreCase("000")) {
                                            // Same routing as the Skip button, used when no KYC
                                            // prompt applies; 000 marks the beneficiary list for
                                            // refresh before choosing the next dialog.
                                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                            if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                                try {
                                                    NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("data", model);
                                                    bundle.putString("id", getArguments().getString("senderId"));
                                                    bundle.putString("transId", model.getPayload().getTransId());
                                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                    dialog.setArguments(bundle);
                                                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                    dismiss();
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            } else {
                                                try {
                                                    DoTransacDialog dialog = new DoTransacDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("data", model);
                                                    bundle.putString("id", getArguments().getString("senderId"));
                                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                    dialog.setArguments(bundle);
                                                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                    dismiss();
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            }
                                        } else if (model.getResponseCode().equalsIgnoreCase("030")) {
                                            try {
                                                DoTransacDialog dialog = new DoTransacDialog();
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("data", model);
                                                bundle.putString("id", getArguments().getString("senderId"));
                                                bundle.putString("senderName", getArguments().getString("senderName"));
                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                dialog.setArguments(bundle);
                                                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                dismiss();
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                        } else {
                                            // Any response code other than 000 or 030 on a
                                            // successful status is treated as an error: the
                                            // server's description is shown and the list
                                            // refreshed.
                                            AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(model.getResponseDesc()), "", (Function0<Unit>) () -> {
                                                try {
                                                    ((SenderActivity) mContext).refreshBene();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                                dismiss();
                                                return null;
                                            });
                                        }
                                    }
                                }
                                // Ends the min-kyc handling so control never reaches the
                                // add-beneficiary alert below.
                                return;
                            } else if (model.getResponseCode().equalsIgnoreCase("000")) {
                                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                    try {
                                        NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("data", model);
                                        bundle.putString("id", getArguments().getString("senderId"));
                                        bundle.putString("transId", model.getPayload().getTransId());
                                        bundle.putString("senderName", getArguments().getString("senderName"));
                                        bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                        dialog.setArguments(bundle);
                                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                        dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        DoTransacDialog dialog = new DoTransacDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("data", model);
                                        bundle.putString("id", getArguments().getString("senderId"));
                                        bundle.putString("senderName", getArguments().getString("senderName"));
                                        bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                        dialog.setArguments(bundle);
                                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                        dismiss();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } else if (model.getResponseCode().equalsIgnoreCase("030")) {
                                try {
                                    DoTransacDialog dialog = new DoTransacDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("data", model);
                                    bundle.putString("id", getArguments().getString("senderId"));
                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                    dialog.setArguments(bundle);
                                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Other response codes on an SU status show the description and
                                // refresh the list when the user confirms.
                                AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(model.getResponseDesc()), "", (Function0<Unit>) () -> {
                                    try {
                                        ((SenderActivity) mContext).refreshBene();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                                    dismiss();
                                    return null;
                                });
                            }
                            // Ends the SU path so that only non-SU replies reach the
                            // add-beneficiary alert below.
                            return;
                        } else {
                            try {
                                // A logout code triggers logoutUser, but the flow still continues
                                // to the alert below because there is no return here.
                                if (model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    logoutUser();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        // Reopen the add-beneficiary form with the entered details
                        AlertManagerKt.showAlertDialog(this, "", model.getResponseDesc(), (Function0<Unit>) () -> {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("beneVerifyFlag", true).commit();
                                AddBeneMoneyTransferDialog addBeneDialog = new AddBeneMoneyTransferDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("beneName", getArguments().getString("beneName"));
                                bundle.putString("bankIfsc", getArguments().getString("bankIfsc"));
                                bundle.putString("beneBankName", getArguments().getString("beneBankName"));
                                bundle.putString("beneAccNo", getArguments().getString("beneAccNo"));
                                bundle.putString("remittAmount", getArguments().getString("remittAmount"));
                                bundle.putString("mpin", getArguments().getString("mpin"));
                                bundle.putString("mpinText", getArguments().getString("mpinText"));
                                bundle.putString("senderId", getArguments().getString("senderId"));
                                bundle.putString("beneMobileNo", getArguments().getString("beneMobileNo"));
                                bundle.putString("remittRemarks", getArguments().getString("remittRemarks"));
                                try {
                                    // Spaces are stripped, so "98 76" becomes "9876"; a missing
                                    // senderMobile throws inside this inner try and only that
                                    // entry is left out.
                                    bundle.putString("mobile", getArguments().getString("senderMobile").replaceAll(" ", ""));
                                } catch (Exception e3) {
                                    Crashlytics.logException(e3);
                                }
                                bundle.putString("senderName", getArguments().getString("senderName"));
                                // Balance spaces are stripped the same way, but with no inner try,
                                // so a missing senderBalance aborts the whole callback and the
                                // form is not reopened.
                                bundle.putString("senderBalance", getArguments().getString("senderBalance").replaceAll(" ", ""));
                                addBeneDialog.setArguments(bundle);
                                addBeneDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                                dismiss();
                            } catch (Exception e2) {
                                Crashlytics.logException(e2);
                            }
                            return null;
                        });
                    } catch (Exception e) {
                        // A parse failure or any exception in the beneficiary-addition handling
                        // logs and closes this dialog rather than leaving it waiting.
                        Crashlytics.logException(e);
                        dismiss();
                    }
                } else if (!REQUESTCODE.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
                    // Reply to makeWayInRequest. On SU it stores the tokens and sends the
                    // session-login request; a logout code logs out, and anything else shows the
                    // description. The upload service below runs for every outcome.
                    if (REQUESTCODE.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                        // A malformed body throws JSONException from this constructor, which the
                        // outer catch logs. optString returns an empty string for missing keys, so
                        // the code comparisons that follow cannot hit a null.
                        JSONObject responseObject = new JSONObject(result);
                        String responseDesc = responseObject.optString("responseDesc");
                        String responseCode = responseObject.optString("responseCode");
                        if (responseObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                            JSONObject payload = responseObject.optJSONObject("payload");
                            // Stored in fields, not locals, because the session-login branch,
                            // which runs on a later callback, puts merchantId and accessToken into
                            // the KYC intent.
                            accessToken = payload.optString("accessToken");
                            merchantId = payload.optString("merchantId");
                            uniqueId = payload.optString("uniqueId");
                            // pwd is kept local: it is sent only in the login request below and
                            // not carried further.
                            String pwd = payload.optString("pwd");
                            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                            params.put("appId", "YOUR_APP_ID");
                            params.put("pwd", pwd);
                            params.put("merchantId", merchantId);
                            params.put("accessToken", accessToken);
                            params.put("reqFor", "SENDER_KYC");
                            params.put("ot", "");
                            // Second step of the chain: the reply returns under
                            // SESSION_DMT_LOGIN_CONSTANT and, on success, opens DmtNewKycActivity.
                            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true, params, Constants.SESSION_DMT_LOGIN_CONSTANT, "");
                        } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(responseDesc);
                        }
                        // Reports the step name, status, description and the agent's mobile number
                        // to the UploadAWSData service; getActivity() is null once detached, and
                        // the resulting exception is only logged.
                        try {
                            Intent intent = new Intent(getActivity(), UploadAWSData.class);
                            intent.putExtra("STEP", "Agent creation- step 1-DMT");
                            intent.putExtra("STATUS", responseObject.optString("responseStatus"));
                            intent.putExtra("DESCRIPTION", responseObject.optString("responseDesc"));
                            intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MOBILENUMBER_USER, ""));
                            intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                            getActivity().startService(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (REQUESTCODE.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                        // Session-login reply; on SU it opens the new KYC screen, on the logout
                        // code it logs out, and otherwise it shows the description.
                        JSONObject responseObject = new JSONObject(result);
                        String responseDesc = responseObject.optString("responseDesc");
                        String responseCode = responseObject.optString("responseCode");
                        if (responseObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                            // The payload is read as text and parsed again; optString gives ""
                            // when it is missing, and new JSONObject("") throws, which the outer
                            // catch logs.
                            String payload = responseObject.optString("payload");
                            JSONObject payloadObject = new JSONObject(payload);
                            String userId = payloadObject.optString("userId");
                            String storeCode = payloadObject.optString("storeCode");
                            String consent = payloadObject.optString("consent");
                            // Sender id, mobile, mandate and name come from SenderActivity's
                            // static fields rather than this dialog's arguments; merchantId and
                            // accessToken come from the earlier redirect reply, so they are still
                            // "" unless that step succeeded in this same instance.
                            Intent intent = new Intent(mContext, DmtNewKycActivity.class);
                            intent.putExtra("directSender", true);
                            intent.putExtra("openSender", true);
                            intent.putExtra("senderID", SenderActivity.mSenderID);
                            intent.putExtra("senderMobile", SenderActivity.mSenderMobile);
                            intent.putExtra("rbiMandate", SenderActivity.mrbiMandate);
                            intent.putExtra("userId", userId);
                            intent.putExtra("merchantId", merchantId);
                            intent.putExtra("accessToken", accessToken);
                            intent.putExtra("consent", consent);
                            intent.putExtra("storeCode", storeCode);
                            intent.putExtra("senderName", SenderActivity.senderName);
                            startActivity(intent);
                            pref.edit().putBoolean("kycrefresh", true).commit();
                            dismiss();
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(responseDesc);
                        }
                        try {
                            Intent intent = new Intent(getActivity(), UploadAWSData.class);
                            // Unlike the redirect branch, getString is used for the description
                            // here; a missing key throws JSONException, and this try only logs it,
                            // so the service is not started.
                            intent.putExtra("STEP", "Account authentication- step 1-DMT");
                            intent.putExtra("STATUS", responseObject.optString("responseStatus"));
                            intent.putExtra("DESCRIPTION", responseObject.getString("responseDesc"));
                            intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MOBILENUMBER_USER, ""));
                            intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                            getActivity().startService(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    // Reply to the Yes button. Parsing uses Gson; a body whose status is null
                    // throws when compared, which the outer catch logs without dismissing.
                    TransacConfirmResponse model = new Gson().fromJson(result, TransacConfirmResponse.class);
                    if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                        try {
                            // Verification-only requests stop here: the status dialog gets the
                            // model and "su", and the return skips the transaction snapshot and
                            // every transfer dialog.
                            if (serviceType != null && serviceType.equalsIgnoreCase("VERIFICATION")) {
                                try {
                                    BeneVeriStatus status1 = new BeneVeriStatus();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("data", model);
                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                    bundle.putString("status", "su");
                                    status1.setArguments(bundle);
                                    status1.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return;
                            }

                            try {
                                // Same snapshot as the beneficiary-addition branch but tagged
                                // RESULT_CODE_TRANSC_CONF_BV, so the stored action tag shows which
                                // reply produced the data.
                                pref.edit()
                                        .putString("transactionAction", "RESULT_CODE_TRANSC_CONF_BV")
                                        .putString("transactionData", result)
                                        .putString("sendrID", getArguments().getString("senderId"))
                                        .putString("senderBal", getArguments().getString("senderBalance"))
                                        .putString("senderName", getArguments().getString("senderName"))
                                        .commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Min-kyc handling that differs from the addition branch: with flag m
                            // and docStatus nu it shows the rbi_message prompt with Proceed and
                            // Cancel instead of opening UpgradeKycActivity directly.
                            if (model.getPayload() != null && model.getPayload().getWalletType().equalsIgnoreCase("min kyc")) {
                                if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m") && !model.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

                                    AlertManagerKt.showAlertDialog(mContext, "", Html.fromHtml(pref.getString("rbi_doc_user_msg", "")), "", "", (Function1<Boolean, Unit>) it -> {
                                        if (it) {
                                            try {
                                                Intent intent = new Intent(mContext, DashboardActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                ((SenderActivity) mContext).finish();
                                            } catch (Exception r) {
                                                Crashlytics.logException(r);
                                            }
                                        }
                                        return null;
                                    });

                                } else {

                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BENE verify eKYC popup shown", "Triggered", "BENE verify eKYC popup shown");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    if (rbiMandate != null && rbiMandate.equalsIgnoreCase("m")) {

                                        // Proceed starts the KYC chain; Cancel dismisses this
                                        // dialog and then asks SenderActivity to refresh its
                                        // beneficiaries, logging a failed cast.
                                        AlertManagerKt.showAlertDialog(mContext, "", Html.fromHtml(pref.getString("rbi_message", "")), getString(R.string.pro_ceed), getString(R.string.cancel), (Function1<Boolean, Unit>) it -> {
                                            if (it) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BENE verify eKYC popup Proceed","Cliked","BENE verify eKYC popup Proceed");
                                                }catch (Exception e){Crashlytics.logException(e);}
                                                try {
                                                    makeWayInRequest();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                dismiss();

                                                try {
                                                    ((SenderActivity) mContext).refreshBene();
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            }
                                            return null;
                                        });

                                    } else {

                                        if (model.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

                                            // Without flag m and with docStatus nu the prompt
                                            // offers Proceed or Skip; Skip routes 030 to the
                                            // transfer dialog and any other code by insFlag, and
                                            // this branch never sets the refresh flag.
                                            AlertManagerKt.showAlertDialog(mContext, "", Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", "")), getResources().getString(R.string.pro_ceed), getResources().getString(R.string.skip), (Function1<Boolean, Unit>) it -> {
                                                if (it) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BENE verify eKYC popup Proceed", "Cliked", "BENE verify eKYC popup Proceed");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    try {
                                                        makeWayInRequest();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BENE verify eKYC popup SKIP", "Cliked", "BENE verify eKYC popup SKIP");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    // Here 030 is tested first and every other code
                                                    // proceeds by insFlag; there is no separate 000 test
                                                    // or error alert as in the beneficiary-addition
                                                    // branch.
                                                    if (model.getResponseCode().equalsIgnoreCase("030")) {
                                                        try {
                                                            DoTransacDialog dialog = new DoTransacDialog();
                                                            Bundle bundle = new Bundle();
                                                            bundle.putParcelable("data", model);
                                                            bundle.putString("id", getArguments().getString("senderId"));
                                                            bundle.putString("senderName", getArguments().getString("senderName"));
                                                            bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                            dialog.setArguments(bundle);
                                                            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                            dismiss();
                                                        } catch (Exception e1) {
                                                            try {
                                                                Crashlytics.logException(e1);
                                                            } catch (Exception r) {
                                                                Crashlytics.logException(r);
                                                            }
                                                        }
                                                    } else {
                                                        if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                                            try {
                                                                NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putParcelable("data", model);
                                                                bundle.putString("id", getArguments().getString("senderId"));
                                                                bundle.putString("transId", model.getPayload().getTransId());
                                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                                dialog.setArguments(bundle);
                                                                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                                dismiss();
                                                            } catch (Exception e1) {
                                                                Crashlytics.logException(e1);
                                                            }
                                                        } else {
                                                            try {
                                                                DoTransacDialog dialog = new DoTransacDialog();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putParcelable("data", model);
                                                                bundle.putString("id", getArguments().getString("senderId"));
                                                                bundle.putString("senderName", getArguments().getString("senderName"));
                                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                                dialog.setArguments(bundle);
                                                                // This dialog is shown through getFragmentManager()
                                                                // instead of the host's support fragment manager
                                                                // used by the other routes.
                                                                dialog.show(getFragmentManager(), "fragmentDialog");
                                                                dismiss();
                                                            } catch (Exception e1) {
                                                                Crashlytics.logException(e1);
                                                            }
                                                        }
                                                    }
                                                }
                                                return null;
                                            });
                                        } else if (model.getResponseCode().equalsIgnoreCase("030")) {
                                            try {
                                                DoTransacDialog dialog = new DoTransacDialog();
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("data", model);
                                                bundle.putString("id", getArguments().getString("senderId"));
                                                bundle.putString("senderName", getArguments().getString("senderName"));
                                                bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                dialog.setArguments(bundle);
                                                dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                dismiss();
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                        } else {
                                            if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                                try {
                                                    NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("data", model);
                                                    bundle.putString("id", getArguments().getString("senderId"));
                                                    bundle.putString("transId", model.getPayload().getTransId());
                                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                    dialog.setArguments(bundle);
                                                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                                    dismiss();
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            } else {
                                                try {
                                                    DoTransacDialog dialog = new DoTransacDialog();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putParcelable("data", model);
                                                    bundle.putString("id", getArguments().getString("senderId"));
                                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                                    dialog.setArguments(bundle);
                                                    dialog.show(getFragmentManager(), "fragmentDialog");
                                                    dismiss();
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Returns after min-kyc handling so the routing below applies only
                                // to other wallet types or a missing payload.
                                return;
                            } else if (!model.getResponseCode().equalsIgnoreCase("030")) {
                                if (model.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                                    try {
                                        NomineeDetailsDialog dialog = new NomineeDetailsDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("data", model);
                                        bundle.putString("id", getArguments().getString("senderId"));
                                        bundle.putString("transId", model.getPayload().getTransId());
                                        bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                        dialog.setArguments(bundle);
                                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                        dismiss();
                                    } catch (Exception e1) {
                                        Crashlytics.logException(e1);
                                    }
                                } else {
                                    try {
                                        DoTransacDialog dialog = new DoTransacDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("data", model);
                                        bundle.putString("id", getArguments().getString("senderId"));
                                        bundle.putString("senderName", getArguments().getString("senderName"));
                                        bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                        dialog.setArguments(bundle);
                                        dialog.show(getFragmentManager(), "fragmentDialog");
                                        dismiss();
                                    } catch (Exception e1) {
                                        Crashlytics.logException(e1);
                                    }
                                }
                            } else {
                                // 030 opens the transfer dialog directly, whatever insFlag holds.
                                try {
                                    DoTransacDialog dialog = new DoTransacDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("data", model);
                                    bundle.putString("id", getArguments().getString("senderId"));
                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                    bundle.putString("senderBalance", getArguments().getString("senderBalance"));
                                    dialog.setArguments(bundle);
                                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                    dismiss();
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                            }
                            // Each SU route returns here; the outer return after the catch also
                            // returns when an exception was logged, so an SU reply never reaches
                            // the alerts below.
                            return;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;
                    } else {
                        // FL replies: 031 shows BeneVeriStatus with "fl"; otherwise the logout
                        // code logs out, 036 opens PANCardDialog, and any other code shows the
                        // description titled trans_confirm.
                        if (model.getResponseStatus().equalsIgnoreCase("FL")) {
                            if (model.getResponseCode().equalsIgnoreCase("031")) {
                                try {
                                    BeneVeriStatus status1 = new BeneVeriStatus();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("data", model);
                                    bundle.putString("senderName", getArguments().getString("senderName"));
                                    bundle.putString("status", "fl");
                                    status1.setArguments(bundle);
                                    status1.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    if (model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                    } else if (model.getResponseCode().equalsIgnoreCase("036")) {
                                        try {
                                            // The PAN dialog receives the sender's mobile and id,
                                            // a TRANS source tag, an empty TYPE and the server's
                                            // description to display.
                                            PANCardDialog dialog = new PANCardDialog();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sender_mobile", getArguments().getString("senderMobile"));
                                            bundle.putString("sender_id", getArguments().getString("senderId"));
                                            bundle.putString("idProofReqSrc", "TRANS");
                                            bundle.putString("panDesc", model.getResponseDesc());
                                            bundle.putString("TYPE", "");
                                            dialog.setArguments(bundle);
                                            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                            dismiss();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        AlertManagerKt.showAlertDialog(this, mContext.getString(R.string.trans_confirm), model.getResponseDesc(), (Function0<Unit>) () -> {
                                            try {
                                                dismiss();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return null;
                                        });
                                    }
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                            }
                            // Stops FL handling so that the generic alert below is reserved for
                            // statuses other than SU and FL.
                            return;
                        }
                        try {
                            // For any other status a logout code starts logout, and the alert
                            // below is still shown, since nothing returns in between.
                            if (model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        // The alert's OK callback only dismisses this dialog; unlike the
                        // beneficiary-addition failure, it does not reopen the add form.
                        AlertManagerKt.showAlertDialog(this, mContext.getString(R.string.trans_confirm), model.getResponseDesc(), (Function0<Unit>) () -> {
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    }
                }
            } catch (Exception e3) {
                Crashlytics.logException(e3);
            }
        }
    }

    /**
     * Installs the back-key handler on every resume. The root view must be focusable in touch mode
     * and hold focus for key events to reach the listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acting only on ACTION_UP means one back press, which sends both a down and
                    // an up event, dismisses once; returning true consumes the up event.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismiss();
                            // The beneficiary list is refreshed only when a previous route set the
                            // shared flag to 1; the flag is read here and not reset.
                            if (AddBeneMoneyTransferDialog.refreshBeneListFlag == 1) {
                                ((SenderActivity) mContext).refreshBene();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs after super.onStart on each start and sizes the window: full screen width, height
     * wrapping the content, anchored at the bottom and animated with DialogAnimation.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog is null when the fragment is used without a dialog, and then the window
            // setup is skipped.
            if (getDialog() == null) {
                return;
            }
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            // Multiplying by 1.0f leaves the width unchanged, so a 1080-pixel-wide screen gives a
            // 1080-pixel window; the cast back to int is exact.
            getDialog().getWindow().setLayout((int) (width * 1.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
