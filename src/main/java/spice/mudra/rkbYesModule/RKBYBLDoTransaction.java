/*
 * Shows a bottom-anchored confirmation dialog for a money transfer and routes the user onward from
 * it. onCreateView fills the summary rows (sender, beneficiary, mode, amount, charges, total and
 * an optional commission) from fragment arguments and from a JSON string passed under "data".
 * onClick sends a confirm tap to either a face-matching screen or a pattern confirmation screen,
 * forwarding the same transaction arguments to both. Cancel, close and the back key either reset
 * the task to the dashboard or dismiss the dialog and set the "refreshBene" preference. Most steps
 * sit in their own try/catch that logs to Crashlytics, so one failing step does not stop the ones
 * after it.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.yblmodule.YBLFaceMatchingActivity;

/**
 * Dialog fragment that acts as its own click listener for the submit, cancel and close views wired
 * up in onCreateView.
 */
public class RKBYBLDoTransaction extends DialogFragment implements View.OnClickListener {
    private TextView note,beneName, beneAcccNo, beneIFSC, closeBtn, transMode, amount, message, amount_,
            charges, totalAmount, senderBalanceText, txtTotalAmount;
    private TextView senderMobile, senderNameText, submitBtn;
    /**
     * Context set in onAttach. It is used for intents, preferences, screen metrics and the
     * keyboard-hiding cast, so it must be attached before any of those run.
     */
    private Context mContext;
    /**
     * Chooses the exit path for cancel, close and back: when true, the dashboard opens on a
     * cleared task; otherwise the dialog only dismisses and flags a beneficiary refresh.
     */
    private boolean fromKYC;
    LinearLayout verificationLayout, senderLayout,  layoutText, cancelBtn, cancelConfirmText;

    private TextView text_page, responseDescText;
    private RelativeLayout middleLayout;
	       private String otpValue = "";
    /**
     * Commission amount and visibility flag, read from the "cb" and "vFlag" arguments in
     * onCreateView.
     */
    String comission="", commission_visibility="";
    LinearLayout llCommision;
    TextView commisionCharges;
    /**
     * Raw JSON text from the "data" argument, parsed again into a JSONObject when the view is
     * built.
     */
    String transConfrm;
    FrameLayout chargesLayout, amountLayout, amountPayableLayout;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onClick(View view) {
        try{
            if (view == submitBtn) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Do Transaction confirm clicked", "clicked", "YBL Do Transaction confirm clicked");
                } catch (Exception e) {
                    try{
                        Crashlytics.logException(e);
                    }catch (Exception ex){}
                }
                try{
                    // Both preferences must equal "T", ignoring case. The defaults are "F" and
                    // "N", so a missing key sends the user down the pattern-confirmation branch.
                    if(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.KEY_FEATURE_FACE,"F").equalsIgnoreCase("T")&&PreferenceManager.getDefaultSharedPreferences(mContext).getString("face_set","N").equalsIgnoreCase("T")){
                        Intent mIntent = new Intent(mContext, YBLFaceMatchingActivity.class);
                        // The six extras (tranId, seqId, senderMobile, beneId, senderId, amount)
                        // are copied unchanged from the fragment arguments. The else branch
                        // forwards the same set.
                        mIntent.putExtra("tranId", getArguments().getString("tranId"));
                        mIntent.putExtra("seqId", getArguments().getString("seqId"));
                        mIntent.putExtra("senderMobile", getArguments().getString("senderMobile"));
                        mIntent.putExtra("beneId", getArguments().getString("beneId"));
                        mIntent.putExtra("senderId", getArguments().getString("senderId"));
                        mIntent.putExtra("amount", getArguments().getString("amount"));
                        startActivity(mIntent);
                        // After dismissing, the host activity is finished too. A failure there is
                        // only logged and does not undo the navigation already started.
                        dismiss();
                        try {
                            getActivity().finish();
                        }catch (Exception e){
                            try{
                                Crashlytics.logException(e);
                            }catch (Exception exp){}
                        }
                        return;
                    }else{
                        // Fallback when face matching is off or not set up: the pattern
                        // confirmation screen gets the identical extras.
                        Intent mIntent = new Intent(mContext, RKBYBLConfirmationPatteran.class);
                        mIntent.putExtra("tranId", getArguments().getString("tranId"));
                        mIntent.putExtra("seqId", getArguments().getString("seqId"));
                        mIntent.putExtra("senderMobile", getArguments().getString("senderMobile"));
                        mIntent.putExtra("beneId", getArguments().getString("beneId"));
                        mIntent.putExtra("senderId", getArguments().getString("senderId"));
                        mIntent.putExtra("amount", getArguments().getString("amount"));
                        startActivity(mIntent);
                        dismiss();
                        try {
                            getActivity().finish();
                        }catch (Exception e){

                            try{
                                Crashlytics.logException(e);
                            }catch (Exception ex){}
                        }
                    }
                }catch (Exception e){
                    try{
                        Crashlytics.logException(e);
                    }catch (Exception ex){}
                }

            } else if (view == cancelBtn) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Do Transaction cancel clicked", "clicked", "YBL Do Transaction cancel clicked");
                } catch (Exception e) {
                    try{
                        Crashlytics.logException(e);
                    }catch (Exception ex){}
                }
                try{
                    if (fromKYC) {
                        Intent mIntent = new Intent(mContext, DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task, so the dashboard becomes the only screen.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        getActivity().finish();
                    } else {
                        dismiss();
                        // commit() writes the "refreshBene" flag synchronously before returning,
                        // rather than in the background as apply() would.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                    }
                }catch (Exception e){

                    try{
                        Crashlytics.logException(e);
                    }catch (Exception exception){}
                }

            } else if (view == closeBtn) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Do Transaction close clicked", "clicked", "YBL Do Transaction close clicked");
                } catch (Exception e) {

                    try{
                        Crashlytics.logException(e);
                    }catch (Exception ex){

                    }
                }
                // The close view dismisses first, then follows the same fromKYC branching as
                // cancel.
                dismiss();
                try{
                    if (fromKYC) {
                        Intent mIntent = new Intent(mContext, DashboardActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        getActivity().finish();
                    } else {
                        dismiss();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                    }
                } catch (Exception e){
                    try{
                        Crashlytics.logException(e);
                    }catch (Exception ex){}
                }

            }
        }catch (Exception e){
            try{
                Crashlytics.logException(e);
            }catch (Exception ex){}
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A title-less window must be requested here, before any content view is set, because
        // requestFeature fails once content exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try{
            // Touches outside the dialog do not cancel it, so only the buttons and the back key
            // close it.
            dialog.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            try{
                Crashlytics.logException(e);
            }catch (Exception ex){}
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_trans_dialog, container, false);
        try{
            // A transparent window background lets the layout's own shape show, and the dim level
            // behind the dialog comes from Constants.
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        }catch (Exception e){
            try{
                Crashlytics.logException(e);
            }catch (Exception ex){}
        }

        try{
            // The cast assumes the host is an AppCompatActivity. If it is not, the
            // ClassCastException is caught and logged and view setup goes on.
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        }catch(Exception e){
            try{
                Crashlytics.logException(e);
            }catch (Exception ex){}
        }

        try {
            senderLayout = (LinearLayout) view.findViewById(R.id.sender_layout);
            layoutText = (LinearLayout) view.findViewById(R.id.layout_text);
            senderMobile = (TextView) view.findViewById(R.id.sender_mobile);
            beneName = (TextView) view.findViewById(R.id.bene_name);
            beneIFSC = (TextView) view.findViewById(R.id.bene_ifsc);
            beneAcccNo = (TextView) view.findViewById(R.id.bene_acc_no);
            transMode = (TextView) view.findViewById(R.id.trans_mode);
            amount = (TextView) view.findViewById(R.id.amount);
            amount_ = (TextView) view.findViewById(R.id.amount_);
            charges = (TextView) view.findViewById(R.id.charges);
            totalAmount = (TextView) view.findViewById(R.id.amount_total);
            senderBalanceText = (TextView) view.findViewById(R.id.senderBalanceText);
            txtTotalAmount = view.findViewById(R.id.txtTotalAmount);
            senderNameText = (TextView) view.findViewById(R.id.sender_name);
            middleLayout = (RelativeLayout) view.findViewById(R.id.middleLayout);
            commisionCharges = (TextView) view.findViewById(R.id.commisionCharges);
            llCommision = (LinearLayout) view.findViewById(R.id.llCommision);

            note = (TextView) view.findViewById(R.id.note);
            try{
                // Runs only when "isBeneVerified" equals "No", ignoring case. It reads a different
                // set of argument keys (bankIfsc, beneAccNo, remittMode, remittAmount) from the
                // "data" block below, which overwrites these same views when "data" parses.
                if(getArguments().getString("isBeneVerified")!=null&&getArguments().getString("isBeneVerified").equalsIgnoreCase("No")){
                    if (verificationLayout != null)
                        verificationLayout.setVisibility(View.VISIBLE);
                    senderMobile.setText("  " + getArguments().getString("senderMobile"));
                    String strBeneName = getArguments().getString("beneName");
                    try{
                        // Upper-cases the first letter, so "ravi" becomes "Ravi". An empty or null
                        // name throws inside the try, and the value is left as it was.
                        strBeneName = strBeneName.substring(0, 1).toString().toUpperCase() + strBeneName.substring(1, strBeneName.length());
                    }catch(Exception ex){
                    }
                    beneName.setText(strBeneName);
                    beneIFSC.setText(getArguments().getString("bankIfsc"));
                    beneAcccNo.setText(getArguments().getString("beneAccNo"));
                    transMode.setText(getArguments().getString("remittMode"));
                    amount.setText(getArguments().getString("remittAmount"));
                    amount_.setText(getArguments().getString("remittAmount"));
                    charges.setText(getResources().getString(R.string.Rs)+ getArguments().getString(""));
                    totalAmount.setText(getResources().getString(R.string.Rs)+getArguments().getString(""));

                    if (message != null)
                        message.setText(getArguments().getString("verifymessage1"));
                    note.setText(TextUtils.concat(Html.fromHtml(getActivity().getResources().getString(R.string.please_note_string)), getArguments().getString("verifymessage2")));
                    try{
                        String senderName1 = getArguments().getString("senderName");
                        // For a name with a space, only the first whitespace-separated token is
                        // shown: "asha rao" becomes "asha", with " (mobile)" appended when the
                        // mobile argument is non-empty. This branch does not capitalize.
                        if (senderName1!=null&&senderName1.contains(" ")) {
                            String lastName1 = senderName1.split("\\s")[0];
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(lastName1 + " (" + getArguments().getString("senderMobile") + ")");
                            } else {
                                senderNameText.setText(lastName1);
                            }
                        }else{
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(senderName1 + " (" + getArguments().getString("senderMobile") + ")");
                            } else {
                                senderNameText.setText(senderName1);
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            text_page = (TextView) view.findViewById(R.id.text_page);
            cancelBtn = (LinearLayout) view.findViewById(R.id.close);
            cancelBtn.setOnClickListener(this);
            submitBtn = (TextView) view.findViewById(R.id.submit);
            submitBtn.setOnClickListener(this);
            closeBtn = (TextView) view.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            closeBtn.setVisibility(View.GONE);
            cancelConfirmText = (LinearLayout) view.findViewById(R.id.cancel_confirm_layout);
            responseDescText = (TextView) view.findViewById(R.id.descText);
            try{
                transConfrm = getArguments().getString("data");
                // The JSONObject constructor throws on null or malformed text. The whole block
                // below is then skipped and only logged, leaving the views as earlier steps set
                // them.
                JSONObject transJSON = new JSONObject(transConfrm);
                if(transConfrm!=null) {
                    // The mobile row shows the "id" argument here, not "senderMobile".
                    senderMobile.setText("  " + getArguments().getString("id"));
                    String strBeneName = getArguments().getString("beneName");
                    try {
                        strBeneName = strBeneName.substring(0, 1).toString().toUpperCase() + strBeneName.substring(1, strBeneName.length());
                    } catch (Exception ex) {
                    }
                    beneName.setText(strBeneName);
                    beneIFSC.setText(getArguments().getString("beneIfsc"));
                    beneAcccNo.setText(getArguments().getString("beneAccountNo"));
                    transMode.setText(getArguments().getString("remitType"));
                    String remitAmount = getArguments().getString("remitAmount");
                    try {
                        // Formats with US grouping, so "12500" becomes "12,500" and "12500.5"
                        // becomes "12,500.5". Text that is not numeric is logged and shown as
                        // received.
                        Double double1 = Double.parseDouble(remitAmount);
                        NumberFormat format1 = NumberFormat.getInstance(Locale.US);
                        remitAmount = format1.format(double1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // optString returns "" for a missing key. Parsing "" then fails, so the total
                    // row shows only the rupee sign and "/-".
                    String totalAmountNo = transJSON.optString("totalAmount");

                    try {
                        Double double1 = Double.parseDouble(totalAmountNo);
                        NumberFormat format1 = NumberFormat.getInstance(Locale.US);
                        totalAmountNo = format1.format(double1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    amount.setText(getResources().getString(R.string.Rs) + remitAmount + "/-");
                    charges.setText(getResources().getString(R.string.Rs) + transJSON.optString("charges"));
                    totalAmount.setText(getResources().getString(R.string.Rs) + totalAmountNo + "/-");
                    responseDescText.setText(Html.fromHtml(""));
                    // This second amount row uses the JSON "amount" value as received, without the
                    // grouping applied to remitAmount.
                    amount_.setText(getResources().getString(R.string.Rs)  + transJSON.optString("amount") + "/-");
                    try{
                        String senderName1 = getArguments().getString("senderName");
                        if (senderName1 != null && senderName1.contains(" ")) {
                            String lastName1 = senderName1.split("\\s")[0];
                            try {
                                // Capitalizes the first token: "asha rao" becomes "Asha".
                                lastName1 = lastName1.substring(0, 1).toString().toUpperCase() +lastName1.substring(1, lastName1.length());
                            } catch (Exception ex) {
                            }
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(lastName1 + " ("+ getArguments().getString("senderMobile") + ")");
                            } else {
                                senderNameText.setText(lastName1);
                            }
                        } else {
                            try {
                                // A single-word name is capitalized whole. A null or empty name
                                // throws here, and the value is kept unchanged.
                                senderName1 = senderName1.substring(0, 1).toString().toUpperCase() + senderName1.substring(1, senderName1.length());
                            } catch (Exception ex) {
                            }
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(senderName1+" ("+getArguments().getString("senderMobile") + ")");
                            } else {
                                senderNameText.setText(senderName1);
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try{
                        comission = getArguments().getString("cb");
                        commission_visibility = getArguments().getString("vFlag");
                        // With vFlag "Y", the commission row is shown and the total switches to
                        // the JSON "netCharges" value, unformatted. Any other value hides the row
                        // and keeps the formatted total. A null flag throws, and the total set
                        // earlier stays.
                        if(commission_visibility.equalsIgnoreCase("Y")){
                            llCommision.setVisibility(View.VISIBLE);
                            commisionCharges.setText(getResources().getString(R.string.Rs) +comission);
                            totalAmount.setText(getResources().getString(R.string.Rs) + transJSON.optString("netCharges") + "/-");
                        }else {
                            llCommision.setVisibility(View.GONE);
                            txtTotalAmount.setText(getString(R.string.total_amount));
                            totalAmount.setText(getResources().getString(R.string.Rs) + totalAmountNo + "/-");
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus for the key listener below to receive the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP handles one press once. Returning true consumes it, so
                // the dialog's own back handling does not also run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    try{
                        if (fromKYC) {
                            // Unlike the click handlers, this path finishes the host through a
                            // cast to RKBYBLSenderActivity. A cast failure is caught and logged.
                            Intent mIntent = new Intent(mContext, DashboardActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                            ((RKBYBLSenderActivity) mContext).finish();
                        } else {
                            dismiss();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene",true).commit();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                    return true;
                }

                // All other keys and the DOWN half of back are left to default handling.
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        try{
            Dialog dialog = getDialog();
            // getDialog() is null when the fragment is shown embedded rather than as a dialog, so
            // window sizing is skipped.
            if (dialog == null) {
                return;
            }

            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Width is the full screen width in pixels and height wraps the content. Gravity
            // BOTTOM and the animation style then make it slide in as a bottom sheet.
            dialog.getWindow().setLayout((int) (width * 1.0F), WindowManager.LayoutParams.WRAP_CONTENT);
            try{
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }catch(Exception e){
                Crashlytics.logException(e);
            }
            try{
                dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }
}
