/*
 * Shows a bottom-anchored confirmation dialog for a money transfer, filled from fragment arguments
 * and from a JSON "data" argument whose "payload" field is itself a JSON string. On confirm it
 * reads two preference flags to choose between a face-matching screen and a pattern-confirmation
 * screen, passes the transfer identifiers on as extras, then dismisses itself and finishes the
 * host activity. Cancel, close and the back key share one rule: when fromKYC is true they restart
 * the dashboard in a fresh task, otherwise they dismiss the dialog and store refreshBene as true.
 * Every lifecycle method after onAttach dereferences mContext, so they rely on onAttach having run
 * first.
 */
package spice.mudra.rbldmt.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import spice.mudra.rbldmt.activity.RBLConfirmPattern;
import spice.mudra.rbldmt.activity.RBLFaceMatchingActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * Also acts as the click listener for its own buttons, so onClick can tell them apart by comparing
 * the clicked view with the stored fields.
 */
public class RBLDoTransaction extends DialogFragment implements View.OnClickListener
{
    /**
     * View references are looked up once in onCreateView and are null until then.
     */
    private TextView senderMobile,beneAcccNo,transMode,submitBtn, beneName,beneIFSC , amount,amount_, charges,totalAmount,closeBtn,note,senderBalanceText,txtTotalAmount,senderNameText,responseDescText,text_page,message;
    LinearLayout cancelBtn,senderLayout,cancelConfirmText,layoutText,verificationLayout;
    FrameLayout amountPayableLayout,amountLayout,chargesLayout;
    /**
     * Host activity stored by onAttach and used for preferences, intents, resources and the
     * keyboard helper.
     */
    private Context mContext;
    private String otpValue = "";
    private RelativeLayout middleLayout;
    TextView commisionCharges;
    LinearLayout llCommision;
    /**
     * Filled from the "cb" and "vFlag" arguments and used only while the commission row is set up.
     */
    String comission = "", commission_visibility = "";
    private boolean fromKYC ;
    /**
     * Raw "data" argument, kept after parsing.
     */
    String transConfrm;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext=context;
    }

    /**
     * Nearly every step sits in its own try block, so a failure in analytics or navigation is
     * logged to Crashlytics and does not stop the steps after it.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            if(v==submitBtn)
            {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Do Transaction confirm clicked", "clicked", "RBL Do Transaction confirm clicked");
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                    // Both flags must equal "T", ignoring case, to reach face matching. The
                    // defaults "F" and "N" send a device with missing keys to the pattern screen,
                    // and so does a value like "t" paired with face_set "N".
                    String aBoolean = pref.getString(Constants.KEY_FEATURE_FACE, "F");
                    String face_set = pref.getString("face_set", "N");
                    if (aBoolean.equalsIgnoreCase("T") && face_set.equalsIgnoreCase("T")){
                        Intent intent = new Intent(mContext, RBLFaceMatchingActivity.class);
                        // The same six argument values are copied in both branches. If
                        // getArguments() returns null, the exception is caught at the outer
                        // handler and nothing is started.
                        intent.putExtra("tranId", this.getArguments().getString("tranId"));
                        intent.putExtra("seqId", this.getArguments().getString("seqId"));
                        intent.putExtra("senderMobile", this.getArguments().getString("senderMobile"));
                        intent.putExtra("beneId", this.getArguments().getString("beneId"));
                        intent.putExtra("senderId", this.getArguments().getString("senderId"));
                        intent.putExtra("amount", this.getArguments().getString("amount"));
                        // The next screen starts before this dialog and its host close. A failing
                        // finish is logged on its own, so the dismissal still stands.
                        startActivity(intent);
                        dismiss();
                        try {
                            getActivity().finish();
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }else {
                        Intent intent = new Intent(mContext, RBLConfirmPattern.class);
                        intent.putExtra("tranId", this.getArguments().getString("tranId"));
                        intent.putExtra("seqId", this.getArguments().getString("seqId"));
                        intent.putExtra("senderMobile", this.getArguments().getString("senderMobile"));
                        intent.putExtra("beneId", this.getArguments().getString("beneId"));
                        intent.putExtra("senderId", this.getArguments().getString("senderId"));
                        intent.putExtra("amount", this.getArguments().getString("amount"));
                        startActivity(intent);
                        dismiss();
                        try {
                            getActivity().finish();
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
            else if(v == cancelBtn)
            {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Do Transaction cancel clicked", "clicked", "RBL Do Transaction cancel clicked");
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try
                {
                    // With fromKYC, the dashboard replaces the whole task. The return skips the
                    // refreshBene write below, because no beneficiary list stays on screen.
                    if (fromKYC) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                        return;
                    }
                    else
                    {
                        dismiss();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                    // Returning here also skips the refreshBene write whenever dismissal or
                    // navigation failed.
                    return;
                }

                try {
                    // commit() writes the flag to disk synchronously. The write is reached only on
                    // the non-KYC path after a successful dismiss.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene", true).commit();
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
            else if(v==closeBtn)
            {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Do Transaction close clicked", "clicked", "RBL Do Transaction close clicked");
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                // The dialog is dismissed before the KYC check, so it is closed on the dashboard
                // path as well.
                dismiss();
                try
                {
                    if (fromKYC) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                        return;
                    }
                    else
                    {
                        dismiss();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                    return;
                }

                try {
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene", true).commit();
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set. Here the dialog has just been
        // created and DialogFragment has not attached the view yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try{
            // Taps outside no longer close the dialog, so it ends only through the buttons or the
            // back-key handler in onResume.
            dialog.setCanceledOnTouchOutside(false);

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.confirm_trans_dialog, container, false);
        try
        {
            // Transparent window background lets the inflated layout's own shape show; the dim
            // level comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try
        {
            // Casts the host to AppCompatActivity. Any other host raises ClassCastException, which
            // is logged, and the keyboard stays as it was.
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try {
            senderLayout=(LinearLayout)view.findViewById(R.id.sender_layout);
            layoutText=(LinearLayout)view.findViewById(R.id.layout_text);
            senderMobile=(TextView) view.findViewById(R.id.sender_mobile);
            beneName=(TextView) view.findViewById(R.id.bene_name);
            beneIFSC=(TextView) view.findViewById(R.id.bene_ifsc);
            beneAcccNo=(TextView) view.findViewById(R.id.bene_acc_no);
            transMode=(TextView) view.findViewById(R.id.trans_mode);
            amount=(TextView) view.findViewById(R.id.amount);
            amount_=(TextView) view.findViewById(R.id.amount_);
            charges=(TextView) view.findViewById(R.id.charges);
            totalAmount=(TextView) view.findViewById(R.id.amount_total);
            senderBalanceText=(TextView) view.findViewById(R.id.senderBalanceText);
            txtTotalAmount=(TextView) view.findViewById(R.id.txtTotalAmount);
            senderNameText=(TextView) view.findViewById(R.id.sender_name);
            middleLayout=(RelativeLayout)view.findViewById(R.id.middleLayout);
            commisionCharges = (TextView) view.findViewById(R.id.commisionCharges);
            llCommision = (LinearLayout) view.findViewById(R.id.llCommision);
            note=(TextView) view.findViewById(R.id.note);
            text_page=(TextView) view.findViewById(R.id.text_page);
            cancelBtn=(LinearLayout) view.findViewById(R.id.close);
            submitBtn=(TextView) view.findViewById(R.id.submit);
            closeBtn=(TextView)view.findViewById(R.id.closeButton);

            cancelBtn.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            // The close button is hidden as soon as the view is built, leaving cancel and submit
            // as the visible actions.
            closeBtn.setVisibility(View.GONE);
            cancelConfirmText=(LinearLayout) view.findViewById(R.id.cancel_confirm_layout);
            responseDescText=(TextView)view.findViewById(R.id.descText);
            try
            {
                // The "data" argument is parsed twice: once as the outer object and once for its
                // "payload" string. optString gives "" for a missing payload, and new
                // JSONObject("") throws, so the catch below runs and every label keeps its layout
                // default.
                transConfrm = this.getArguments().getString("data");
                JSONObject valuein = new JSONObject(transConfrm);
                String payload = valuein.optString("payload");
                JSONObject valueinobj = new JSONObject(payload);
                if (transConfrm != null) {
                    // Shows the "id" argument after two spaces of padding.
                    senderMobile.setText("  " + this.getArguments().getString("id"));

                    String beneNameStr = this.getArguments().getString("beneName");
                    try{
                        // Upper-cases only the first letter, so "ravi kumar" becomes "Ravi kumar".
                        // A null or empty name throws, and the value is kept unchanged.
                        beneNameStr = beneNameStr.substring(0,1).toString().toUpperCase() + beneNameStr.substring(1, beneNameStr.length());
                    }catch (Exception e){}

                    beneName.setText(beneNameStr);
                    beneIFSC.setText(this.getArguments().getString("beneIfsc"));
                    beneAcccNo.setText(this.getArguments().getString("beneAccountNo"));
                    transMode.setText(getArguments().getString("remitType"));
                    String getAmount= getArguments().getString("remitAmount");
                    try {
                        // Reformats with US grouping and the default fraction limit, so "12345.5"
                        // becomes "12,345.5". A value that is not a number is shown raw, and the
                        // parse error is logged.
                        Double aDouble = Double.parseDouble(getAmount);
                        NumberFormat format = NumberFormat.getInstance(Locale.US);
                        getAmount = format.format(aDouble);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The total comes from the payload rather than the arguments and is formatted
                    // the same way as the amount.
                    String getTotal= valueinobj.optString("totalAmount");
                    try {
                        Double aDouble = Double.parseDouble(getTotal);
                        NumberFormat format = NumberFormat.getInstance(Locale.US);
                        getTotal = format.format(aDouble);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // amount shows the formatted argument value, while charges and amount_ show
                    // the payload's "charges" and "amount" strings unformatted.
                    amount.setText(getResources().getString(R.string.Rs) + getAmount +"/-");
                    charges.setText(getResources().getString(R.string.Rs) + valueinobj.optString("charges"));
                    totalAmount.setText(getResources().getString(R.string.Rs) + getTotal+ "/-");
                    // Clears any description text the layout defines.
                    responseDescText.setText(Html.fromHtml(""));
                    amount_.setText(getResources().getString(R.string.Rs) + valueinobj.optString("amount")+ "/-");

                    String senderName = "";
                    try{
                        senderName = this.getArguments().getString("senderName");
                        if (senderName != null && senderName.contains(" ")) {
                            // Keeps only the first word by splitting on single whitespace
                            // characters, so "ravi kumar" becomes "ravi" and then "Ravi" after the
                            // next line.
                            senderName = senderName.split("\\s")[0];
                        }
                        senderName = senderName.substring(0,1).toString().toUpperCase() + senderName.substring(1, senderName.length());
                    }catch (Exception e){}
                    try {
                        // The mobile number is appended in parentheses only when the argument is
                        // present and not empty, for example "Ravi (9876543210)".
                        if (this.getArguments().getString("senderMobile") != null && !this.getArguments().getString("senderMobile").equalsIgnoreCase("")) {
                            senderNameText.setText(senderName + " (" + this.getArguments().getString("senderMobile") + ")");
                        } else {
                            senderNameText.setText(senderName);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        comission = this.getArguments().getString("cb");
                        commission_visibility = this.getArguments().getString("vFlag");
                        if (commission_visibility.equalsIgnoreCase("Y")) {
                            llCommision.setVisibility(View.VISIBLE);
                            commisionCharges.setText(getResources().getString(R.string.Rs) + comission);
                            totalAmount.setText(getResources().getString(R.string.Rs) + valueinobj.optString("netCharges")+ "/-");
                        } else {
                            llCommision.setVisibility(View.GONE);
                            txtTotalAmount.setText(getString(R.string.total_amount));
                            totalAmount.setText(getResources().getString(R.string.Rs) + getTotal+ "/-");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }



        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acts only on release of the back key and consumes it by returning true. Every
                // other key, and the back-key press, returns false so the default handling goes
                // on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    try
                    {
                        if (fromKYC) {
                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Casts the host to RKBYBLSenderActivity. Under any other host the
                            // cast throws after the dashboard has already started, and the error
                            // is only logged.
                            startActivity(intent);
                            ((RKBYBLSenderActivity)mContext).finish();
                        }
                        else
                        {
                            // Same dismissal path as the cancel button, without going through
                            // onClick.
                            dismiss();

                            try {
                                // Records refreshBene as true with a synchronous commit. On this
                                // path the dialog is only dismissed.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene", true).commit();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        try
        {
            // getDialog() is null when the fragment is not shown as a dialog, and then there is no
            // window to size.
            if (getDialog() == null) {
                return;
            }
            // Width is the full screen width, scaled by 1.0, so 1080 pixels stays 1080. Height
            // wraps the content.
            int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            getDialog().getWindow().setLayout((int) (dialogWidth * 1.0f), ViewGroup.LayoutParams.WRAP_CONTENT);

            try {
                // Anchors the window to the bottom edge, where the animation style set next plays.
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

}
