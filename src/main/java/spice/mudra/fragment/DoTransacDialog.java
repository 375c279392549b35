/*
 * A bottom-anchored confirmation dialog for a money transfer, filled from its arguments Bundle: a
 * parcelable "data" response, plus "otp", "id", "fromKYC", "senderBalance" and optional
 * beneficiary strings. onAttach stores the host as mContext. onCreateView reads the arguments into
 * the fields that onClick later uses: payloadTranssConfirm, otpValue, fromKYC and the button
 * references. On confirm, the user is sent to FaceMatchActivity or ConfirmPattern with the
 * payload, OTP and id. Cancel, close and the back key either restart a cleared dashboard task or
 * dismiss and refresh the host, depending on fromKYC. Most steps sit in their own try/catch that
 * logs to Crashlytics, so one failing step does not stop the rest.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.NumberFormat;
import java.util.Locale;

import spice.mudra.activity.ConfirmPattern;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.FaceMatchActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

public class DoTransacDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Taken from transConfrm in onCreateView and passed by onClick as the "data" extra, so confirm
     * forwards whatever payload onCreateView reached.
     */
    PayloadTranssConfirm payloadTranssConfirm;
    /**
     * Confirmation response read from the "data" argument. Its response code picks between the
     * message-only layout ("030") and the confirm/cancel layout.
     */
    TransacConfirmResponse transConfrm;
    FrameLayout amountLayout;
    FrameLayout amountPayableLayout;
    FrameLayout chargesLayout;
    LinearLayout llCommision;
    ImageView appLogo;
    LinearLayout senderLayout,verificationLayout;
    LinearLayout layoutText;
    /**
     * Filled from the payload's getCb and getvFlag in onCreateView. A flag of "Y" ignoring case
     * shows the commission row and switches the total to net charges.
     */
    String comission ="";
    String commission_visibility= "";
    /**
     * Host captured in onAttach. It is cast to AppCompatActivity to hide the keyboard and to
     * SenderActivity to refresh beneficiaries, so those steps depend on the host's actual type.
     */
    private Context mContext;
    private TextView senderMobile, beneName, beneIFSC, beneAcccNo, transMode,
            amount, charges, amount_,message,note;
    private TextView totalAmount,text_page;
    private TextView senderNameText, senderBalanceText,responseDescText,txtTotalAmount;
    private TextView submitBtn,closeBtn;
     LinearLayout cancelBtn,cancelConfirmText;
    private RelativeLayout middleLayout;
    /**
     * From the "fromKYC" argument, defaulting to false. When true, cancel, close and back open
     * DashboardActivity in a cleared task instead of returning to SenderActivity.
     */
    private boolean fromKYC;
    /**
     * From the "otp" argument and forwarded unchanged as the "otp" extra to whichever confirmation
     * activity is started.
     */
    private String otpValue = "";
    TextView commisionCharges;
    public DoTransacDialog() {

    }


    /**
     * Keeps the host for later lifecycle steps. The fragment framework still calls this Activity
     * overload when the host is an Activity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }


    /**
     * Tells the three buttons apart by reference against the views assigned in onCreateView. The
     * outer try ensures no exception escapes the click handler.
     */
    @Override
    public void onClick(View view) {
        try {

            if (view == submitBtn) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Transaction confirm clicked", "clicked", "Do Transaction confirm clicked");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                // Face matching is used only when both KEY_FEATURE_FACE (default "F") and
                // "face_set" (default "N") equal "T" ignoring case; otherwise pattern confirmation
                // follows. For example, feature "t" with face_set "N" opens ConfirmPattern. Both
                // branches send the same extras, with "type" empty.
                try {
                    String feature = PreferenceManager.getDefaultSharedPreferences(mContext).
                            getString(Constants.KEY_FEATURE_FACE, "F");
                    if (feature.equalsIgnoreCase("T") && PreferenceManager.getDefaultSharedPreferences(mContext).
                            getString("face_set", "N").equalsIgnoreCase("T")) {
                        Intent intent = new Intent(mContext, FaceMatchActivity.class);
                        intent.putExtra("data", payloadTranssConfirm);
                        intent.putExtra("otp", otpValue);
                        intent.putExtra("type", "");
                        intent.putExtra("id", getArguments().getString("id"));
                        startActivity(intent);
                        // Dismissed after starting the next activity so the dialog does not remain
                        // over the host when the user returns.
                        dismiss();
                    } else {
                        Intent intent = new Intent(mContext, ConfirmPattern.class);
                        intent.putExtra("data", payloadTranssConfirm);
                        intent.putExtra("otp", otpValue);
                        intent.putExtra("type", "");
                        intent.putExtra("id", getArguments().getString("id"));
                        startActivity(intent);
                        dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (view == cancelBtn) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Transaction cancel clicked", "clicked", "Do Transaction cancel clicked");

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    if (fromKYC) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every existing activity in the
                        // task, so back from the dashboard cannot return into this transfer flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        dismiss();
                        ((SenderActivity) mContext).refreshBene();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else  if (view == closeBtn) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Transaction close clicked", "clicked", "Do Transaction close clicked");

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                dismiss();
                try {
                    if (fromKYC) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        dismiss();
                        ((SenderActivity) mContext).refreshBene();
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
     * requestFeature must run before any content is set, which DialogFragment does later, so the
     * title is removed here. Touches outside are ignored, leaving only the buttons and the back
     * key to close the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        View view = inflater.inflate(R.layout.money_ttransfer_dmt_dialog, container, false);
        try {
            // A transparent window background lets the layout's own background show. The keyboard
            // starts hidden, and the dim level comes from Constants.DIALOG_BACK_RANGE.
            this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            this.getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Hides any keyboard left open by the host's form before the dialog shows. This needs
            // the host to be an AppCompatActivity.
            CommonUtility.hideKeyboard((AppCompatActivity)mContext);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try {
            otpValue = getArguments().getString("otp");
        } catch (Exception e) {
            Crashlytics.logException(e);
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
            commisionCharges = (TextView) view.findViewById(R.id.commisionCharges);

            senderBalanceText = (TextView) view.findViewById(R.id.senderBalanceText);
            senderNameText = (TextView) view.findViewById(R.id.sender_name);
            txtTotalAmount = (TextView) view.findViewById(R.id.txtTotalAmount);
            middleLayout = (RelativeLayout) view.findViewById(R.id.middleLayout);
            llCommision = (LinearLayout) view.findViewById(R.id.llCommision);
            appLogo = (ImageView) view.findViewById(R.id.appLogo);
            // The logo is visible unless NewMoneyTransferModule.isFino or isIBL is true.
            appLogo.setVisibility(View.GONE);

            if(NewMoneyTransferModule.isFino || NewMoneyTransferModule.isIBL)
            {
                appLogo.setVisibility(View.GONE);
            }
            else {
                appLogo.setVisibility(View.VISIBLE);
            }

            try {
                fromKYC = getArguments().getBoolean("fromKYC", false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // This argument-driven fill runs only when "isBeneVerified" equals "No" ignoring case.
            // Most of the texts it sets are overwritten below from the "data" payload.
            try {
                if (getArguments().getString("isBeneVerified") != null
                        && getArguments().getString("isBeneVerified").equalsIgnoreCase("No")) {
                    if (verificationLayout != null)
                        verificationLayout.setVisibility(View.VISIBLE);
                    senderMobile.setText("  " + getArguments().getString("senderMobile"));

                    String beneNameS = getArguments().getString("beneName");
                    try{

                        // Upper-cases only the first character: "abc def" becomes "Abc def". A
                        // null or empty name throws, and the empty catch leaves the raw value in
                        // place.
                        beneNameS = beneNameS.substring(0, 1).toString().toUpperCase()
                                + beneNameS.substring(1, beneNameS.length());

                    }catch (Exception e){

                    }
                    beneName.setText(beneNameS);
                    beneIFSC.setText(getArguments().getString("bankIfsc"));
                    beneAcccNo.setText(getArguments().getString("beneAccNo"));
                    transMode.setText(getArguments().getString("remittMode"));
                    amount.setText(getArguments().getString("remittAmount"));
                    amount_.setText(getArguments().getString("remittAmount"));
                    charges.setText(getResources().getString(R.string.Rs)
                            + getArguments().getString("") + "");
                    totalAmount.setText(getResources().getString(R.string.Rs)
                            + getArguments().getString("") + "");

                    if (message != null)
                        message.setText(getArguments().getString("verifymessage1"));
                    if (note != null)
                        note.setText(Html
                            .fromHtml(getActivity().getResources().getString(
                                    R.string.please_note_string))
                            + getArguments().getString("verifymessage2"));
                    // Strips a rupee sign so the R.string.Rs prefix is not doubled: "₹1,200"
                    // becomes "1,200" and is then shown with the prefix.
                    String senderBalance = getArguments().getString("senderBalance");
                    try {
                        if(senderBalance.contains("₹")){
                            senderBalance = senderBalance.replace("₹","");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    senderBalanceText.setText(getResources().getString(R.string.Rs)+senderBalance);

                    // Shows the first word of the sender name, plus the mobile in brackets when it
                    // is non-empty. For example, "Sam Lee" with "9000000000" becomes "Sam
                    // (9000000000)"; with an empty mobile it is just "Sam".
                    try {
                        String senderNameS = getArguments().getString("senderName");
                        if (senderNameS != null && senderNameS.contains(" ")) {
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(senderNameS.split("\\s")[0] +" (" + getArguments().getString("senderMobile") + ")")   ;
                            } else {
                                senderNameText.setText(senderNameS.split("\\s")[0]);
                            }
                        } else {
                            if (getArguments().getString("senderMobile") != null && !getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                                senderNameText.setText(senderNameS +" (" + getArguments().getString("senderMobile") + ")")    ;
                            } else {
                                senderNameText.setText(senderNameS);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // onClick compares clicked views against these references, so they must be assigned
            // before any click arrives.
            text_page = (TextView) view.findViewById(R.id.text_page);
            cancelBtn = (LinearLayout) view.findViewById(R.id.close);
            cancelBtn.setOnClickListener(this);
            submitBtn = (TextView) view.findViewById(R.id.submit);
            submitBtn.setOnClickListener(this);
            submitBtn.setText(getResources().getString(R.string.confirm_sendmoney));
            closeBtn = (TextView)view.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            cancelConfirmText = (LinearLayout) view.findViewById(R.id.cancel_confirm_layout);
            responseDescText = (TextView) view.findViewById(R.id.descText);


            // The "data" parcelable carries the payload that fills the rest of the dialog and is
            // forwarded on confirm.
            transConfrm = getArguments().getParcelable("data");

            payloadTranssConfirm = transConfrm.getPayload();
            if (transConfrm == null) {
                return view;
            }

            senderMobile.setText("  " + payloadTranssConfirm.getSenderMobile());

            String beneNameS = payloadTranssConfirm.getBeneName();
            try{

                beneNameS = beneNameS.substring(0, 1).toString().toUpperCase()
                        + beneNameS.substring(1, beneNameS.length());

            }catch (Exception e){

            }

            beneName.setText(beneNameS);
            beneIFSC.setText(payloadTranssConfirm.getBankIfsc());
            beneAcccNo.setText(payloadTranssConfirm.getBeneAccNo());
            transMode.setText(payloadTranssConfirm.getRemittMode());




            // Formats with US grouping: "125000" becomes "125,000" and "1500.5" becomes "1,500.5".
            // A value that does not parse is logged and shown as received.
            String remittAmounts = payloadTranssConfirm.getRemittAmount();
            try{
                Double dble = Double.parseDouble(remittAmounts);
                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                remittAmounts = nf.format(dble);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            String remittTotals = payloadTranssConfirm.getTotalAmount();
            try{
                Double dble = Double.parseDouble(remittTotals);
                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                remittTotals = nf.format(dble);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // The amount and total get a "/-" suffix, while charges show the payload value as is.
            amount.setText(getResources().getString(R.string.Rs) + remittAmounts + "/-");
            charges.setText(getResources().getString(R.string.Rs) + payloadTranssConfirm.getRemittCharges());
            totalAmount.setText(getResources().getString(R.string.Rs) + remittTotals + "/-");
            // The response description may contain HTML markup, which Html.fromHtml renders as
            // styled text.
            responseDescText.setText(Html.fromHtml(transConfrm.getResponseDesc()));
            String senderBalanceSet = getArguments().getString("senderBalance");

            try {
                if(senderBalanceSet.contains("₹")){
                    senderBalanceSet = senderBalanceSet.replace("₹","");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            senderBalanceText.setText(getResources().getString(R.string.Rs)+senderBalanceSet);

            // The beneficiary verification message and its container are shown only when
            // getBeneVeriResp is "Y" ignoring case. If that call throws, the visibility stays as
            // inflated.
            try {
                if (payloadTranssConfirm.getBeneVeriResp().equalsIgnoreCase("Y")) {
                    text_page.setVisibility(View.VISIBLE);
                    text_page.setText(Html.fromHtml(payloadTranssConfirm.getBeneVeriMsg()));
                    layoutText.setVisibility(View.VISIBLE);
                } else {
                    layoutText.setVisibility(View.GONE);
                    text_page.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // This second amount view shows the raw payload amount without grouping or the "/-"
            // suffix.
            amount_.setText(getResources().getString(R.string.Rs) + payloadTranssConfirm.getRemittAmount());

            // Takes the first whitespace-separated word of the payload sender name, capitalises
            // its first letter, and always appends the payload mobile in brackets.
            try {
                String senderNameS = payloadTranssConfirm.getSenderName();
                if (senderNameS != null && senderNameS.contains(" ")) {
                        senderNameS = senderNameS.split("\\s")[0];
                }

                try {
                    senderNameS = senderNameS.substring(0, 1).toString().toUpperCase()
                            + senderNameS.substring(1, senderNameS.length());
                } catch (Exception e) {

                }

                senderNameText.setText(senderNameS +" (" + transConfrm.getPayload().getSenderMobile() + ")");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Response code "030" turns the dialog into a message view: the amount, sender, middle
            // section and confirm/cancel row are hidden, and the description and close button are
            // shown. Any other code hides the description and close button and shows the
            // confirm/cancel row.
            if (transConfrm.getResponseCode().equals("030")) {
                try {
                    amount.setVisibility(View.GONE);

                    senderLayout.setVisibility(View.GONE);
                    responseDescText.setVisibility(View.VISIBLE);
                    closeBtn.setVisibility(View.VISIBLE);
                    cancelConfirmText.setVisibility(View.GONE);
                    middleLayout.setVisibility(View.GONE);

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
            else {
                try {
                    responseDescText.setVisibility(View.GONE);
                    closeBtn.setVisibility(View.GONE);
                    cancelConfirmText.setVisibility(View.VISIBLE);
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }

            }

            // With vFlag "Y", the commission row shows getCb and the total becomes getNetCharges.
            // Otherwise the row is hidden, the total label is reset to R.string.total_amount, and
            // the formatted total from above is kept.
            try {
                comission =payloadTranssConfirm.getCb();
                commission_visibility= payloadTranssConfirm.getvFlag();
                if(commission_visibility.equalsIgnoreCase("Y"))
                {
                    llCommision.setVisibility(View.VISIBLE);
                    commisionCharges.setText(getResources().getString(R.string.Rs) + comission );
                    totalAmount.setText(getResources().getString(R.string.Rs) + payloadTranssConfirm.getNetCharges() + "/-");
                }
                else {
                        llCommision.setVisibility(View.GONE);
                        txtTotalAmount.setText(getString(R.string.total_amount));
                        totalAmount.setText(getResources().getString(R.string.Rs) + remittTotals + "/-");
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * The root view is made focusable and given focus so it receives key events. The listener is
     * set on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // Back key: return to the dashboard when opened from KYC, otherwise close and refresh beneficiaries
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acts only on ACTION_UP, so one press triggers once. Returning true consumes the
                // back key, so the dialog does not cancel on its own and the routing below decides
                // what happens.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    try {
                        if (fromKYC) {
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The dashboard is started first and the host, cast to SenderActivity,
                            // is then finished; a host of another type throws, and the exception
                            // is logged after the start.
                            startActivity(intent);
                            ((SenderActivity) mContext).finish();
                        } else {
                            dismiss();
                            ((SenderActivity) mContext).refreshBene();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    return true;
                }
                return false;
            }
        } );

    }

    /**
     * Runs after super.onStart(), which shows the dialog, so the width, gravity and animation
     * apply to the visible window. If there is no dialog, nothing is changed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;
            int displayWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // A factor of 1f gives full screen width: a 1080 px display yields a 1080 px wide
            // dialog, with height wrapping the content.
            int dialogWindowWidth = (int) (displayWidth * 1f);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(dialogWindowWidth, height);
            try {
                // Bottom gravity anchors the dialog to the lower screen edge, and the
                // DialogAnimation style supplies its enter and exit animations.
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
