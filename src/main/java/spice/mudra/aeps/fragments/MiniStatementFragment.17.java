package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    private MaterialDialog builder;
    public MaterialDialog dialog;
    View view;
    Dialog mOverlayDialog;
    SharedPreferences pref;
    Context mContext;

    private RequestOptions options;
    private RequestOptions optionBanks;

    ImageView imgBankLogo;
    LinearLayout txt_print_invoice;

    private final Handler mHandler = new ResultHandler();

    public String terminalIdnew = "";
    public String stannew = "";
    public String rrnnew = "";
    public String uidainew = "";
    public String balancenew = "";
    public String bankSelectedNicknew = "";
    public String aidNumber = "";
    String bankImage = "";
    String adNumberView = "";
    BluetoothService mService = null;
    private final Handler mHandlernew = new PrinterHN320();
    private BluetoothChatService mChatService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    String RRn = "";
    private String TransDate = "";
    private String transTime = "";

    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_print_invoice) {
                // getDefaultAdapter() returns null on devices without Bluetooth. The enabled check
                // here runs before mService is consulted, so the print button relies on an adapter
                // being present.
                boolean enabledBT = BluetoothAdapter.getDefaultAdapter().isEnabled();
                if (!enabledBT) {
                    if (!mService.isBTopen()) {
                        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Request code 22222 identifies the enable-Bluetooth result in
                        // onActivityResult. Keep it the same if that handler matches on it.
                        startActivityForResult(enableBTIntent, 22222);
                    }
                    if (progress != null)
                        progress.dismiss();
                }else {
                    try {
                        // Printing happens only when Bluetooth is already on. Any failure is
                        // logged, so a print error never escapes the click handler.
                        Printer();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }

    /**
     * This builds and shows the balance-enquiry result dialog. It wires the SMS receipt,
     * cross-selling recharge and offer banner, and the printing services, and it copies the
     * transaction fields into the *new fields for later printing. Every step is wrapped so that a
     * failure is logged rather than crashing the screen. mContext must already be set, because the
     * preferences and Toasts use it instead of the context parameter.
     */
    public void showBalDialog(Context context, String balance, final String rrn, String terminalId, String stan, String uidai, String bankSelected, String bankSelectedNickName, String mobNum, String bankLogoFlag, String bankLogoSelected) {
        try {

            // This local pref shadows the field, and the cross-selling blocks below read from this
            // instance.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            // Back can close the dialog, but outside touches cannot. That way the receipt and
            // print actions are not dismissed by accident.
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.bal_reponse);

            TextView tvClosePopUp = (TextView) mOverlayDialog.findViewById(R.id.cancelDialog);
            ImageView imgBankLogo = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogo);

            ImageView bannerIcon = (ImageView) mOverlayDialog.findViewById(R.id.bannerIcon);
            View viewRecharge = mOverlayDialog.findViewById(R.id.viewRecharge);
            LinearLayout layoutOffer = (LinearLayout) mOverlayDialog.findViewById(R.id.layoutOffer);
            LinearLayout rechargeLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.rechargeLayout);
            LinearLayout newuser_login_layout = (LinearLayout) mOverlayDialog.findViewById(R.id.newuser_login_layout);
            TextView txtRechargeTitle = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeTitle);
            TextView txtRechargeDesc = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeDesc);
            EditText edtRechargeNumber = (EditText) mOverlayDialog.findViewById(R.id.edtRechargeNumber);
            TextView loginbutton = (TextView) mOverlayDialog.findViewById(R.id.loginbutton);

            TextView txt_lower_label = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);

            final EditText email_id = (EditText) mOverlayDialog.findViewById(R.id.email_id);

            final TextView txt_upper_label = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView smsCharges = (TextView) mOverlayDialog.findViewById(R.id.smsCharges);
            LinearLayout smsLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.smsLayout);
            txt_print_invoice = (LinearLayout) mOverlayDialog.findViewById(R.id.txt_print_invoice);
            final TextView txt_button = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            ImageView imgBankLogoAgg = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogoAgre);

            try{
                ((TextView)mOverlayDialog.findViewById(R.id.poweredby)).setVisibility(View.GONE);
                String consent_eng = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%","").toString();
                // The "powered by" label stays hidden unless an aggregator name is stored. When
                // one exists, it is appended after the localized prefix.
                if (consent_eng.length()>0)
                    ((TextView)mOverlayDialog.findViewById(R.id.poweredby)).setText(getString(R.string.powered_by_aeps)+" "+PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%","").toString());
            }catch (Exception e){

            }
            try {
                // bankLogoFlag must not be null. Otherwise the catch below swallows the NPE and no
                // aggregator logo is shown.
                if (bankLogoFlag.equalsIgnoreCase("Y")) {
                    setGlideImage(bankLogoSelected, imgBankLogoAgg, options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The SMS receipt section appears only when the consent flag is "Y". The same flag
            // also decides what the OK button does.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                smsLayout.setVisibility(View.VISIBLE);
                getResources().getString(R.string.send_sms);
            } else {
                smsLayout.setVisibility(View.GONE);
                getResources().getString(R.string.balance_ok);
            }

            try{
                if(pref.getString("cross_selling_aeps_visibility", "").equalsIgnoreCase("Y")){
                    rechargeLayout.setVisibility(View.VISIBLE);
                    viewRecharge.setVisibility(View.VISIBLE);
                    edtRechargeNumber.setText(mobNum);
                    txtRechargeTitle.setText(pref.getString("cross_selling_aeps_title", ""));
                    txtRechargeDesc.setText(pref.getString("cross_selling_aeps_desc", ""));
                    // The cursor is placed at the end of the prefilled number. mobNum must not be
                    // null, or this block aborts after the layout has already been made visible.
                    edtRechargeNumber.setSelection(mobNum.length());

                    loginbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (edtRechargeNumber.getText().toString().equalsIgnoreCase("")){
                                Toast.makeText(mContext,R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if (edtRechargeNumber.getText().length() < 10){
                                Toast.makeText(mContext,R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            }
                            else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S- Cross selling recharge MiniS clicked", "clicked", "Clicked on MiniS Cross selling recharge");
                                } catch (Exception e) {
                                }
                                try {

                                    // The dialog is dismissed before RechargeActivity starts, so
                                    // it does not remain behind the new screen.
                                    mOverlayDialog.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                                rechargeIntent.putExtra("option_selected", 0);
                                rechargeIntent.putExtra("MOBILE_NUMBER", edtRechargeNumber.getText().toString().trim());
                                startActivity(rechargeIntent);
                            }
                        }
                    });

                }else{
                    rechargeLayout.setVisibility(View.GONE);
                    viewRecharge.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            //Offer Banner
            try {
                if (pref.getString("cross_selling_aeps_banner_visibility", "").equalsIgnoreCase("Y")) {
                    layoutOffer.setVisibility(View.VISIBLE);
                    String language = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    // Hindi is the default when no language preference is stored. Any other
                    // language value falls through to the English banner.
                    if (language != null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        if (pref.getString("cross_selling_aeps_hindi_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_hindi_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_hindi_banner", ""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Cross selling hindi banner", "clicked", "Clicked on hindi banner in Cross selling");
                                    } catch (Exception e) {
                                    }
                                    try{
                                        BannerDialog banner = new BannerDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",pref.getString("cross_selling_aeps_hindi_inter",""));
                                        banner.setArguments(bundle);
                                        // mContext is cast to NewAepsActivity. Hosting this
                                        // fragment elsewhere makes the banner click fail, though
                                        // the failure is logged.
                                        banner.show(((NewAepsActivity)mContext).getSupportFragmentManager(), "");
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else{
                            layoutOffer.setVisibility(View.GONE);
                        }
                    } else {
                        if (pref.getString("cross_selling_aeps_english_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_english_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_english_banner", ""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Cross selling english banner", "clicked", "Clicked on english banner in Cross selling");
                                    } catch (Exception e) {
                                    }
                                    try{
                                        BannerDialog banner = new BannerDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",pref.getString("cross_selling_aeps_english_inter",""));
                                        banner.setArguments(bundle);
                                        banner.show(((NewAepsActivity)mContext).getSupportFragmentManager(), "");
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else{
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    layoutOffer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            setGlideImage(bankImage, imgBankLogo, optionBanks);

            email_id.setText(mobNum);

            // Removing the key listener makes the prefilled mobile number read-only.
            email_id.setKeyListener(null);

            smsCharges.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#pref_consent_ms", "")));
            try {

                txt_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                                boolean status = CheckInternetConnection
                                        .haveNetworkConnection(mContext);
                                if (status) {
                                    // An SMS receipt needs exactly 10 digits not starting with 0.
                                    // For example "9876543210" is sent, while "0987654321" and
                                    // 9-digit input are both rejected with the same prompt.
                                    if (email_id.getText().toString().length() == 10) {
                                        if(email_id.getEditableText().toString().startsWith("0")){
                                            Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                        }else{
                                            getParamsforReceipt(rrn);
                                        }

                                    } else {
                                        Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S- OK AEPS mini stat", "clicked", "OK AEPS mini stat");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mOverlayDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

                // An empty nickname falls back to the full bank name, which is used in the printed
                // receipt.
                if (bankSelectedNickName.equalsIgnoreCase("")){
                    bankSelectedNickName = bankSelected;
                }

                // mask the first eight digits of the Aadhaar number
                try {
                    // Replacing the first eight characters assumes adNumberView holds at least 8
                    // characters. If it is shorter, substring throws and the fallback below masks
                    // every group. String.replace swaps every occurrence of that 8-character
                    // prefix, not only the leading one. For example "123412345678" becomes
                    // "XXXX-XXXX-5678".
                    aidNumber = adNumberView.replace(adNumberView.substring( 0, 8), "XXXX-XXXX-");
                } catch (Exception e) {
                    aidNumber = "XXXX-XXXX-XXXX";
                    Crashlytics.logException(e);
                }

                txt_print_invoice.setOnClickListener(new ClickEvent());
                // This printer service gets the values current at this moment. TransDate and
                // transTime are still whatever the fields hold, so they may be empty.
                mService = new BluetoothService(mContext, "Balance",mHandler, "","BALANCE ENQUIRY", "", aidNumber, bankSelectedNickName, "Bal. Enquiry", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""), terminalId, stan, rrn, uidai, balance, "","","","","","",TransDate,transTime,"","");
                try {
                    // These copies keep the transaction details on the fragment after the dialog's
                    // parameters go out of scope.
                    terminalIdnew = terminalId;
                    stannew = stan;
                    rrnnew = rrn;
                    uidainew = uidai;
                    balancenew = balance;
                    bankSelectedNicknew = bankSelectedNickName;

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // This warns only; the dialog still opens without printing support.
                if (!mService.isAvailable()) {
                    Toast.makeText(mContext,"Bluetooth is not available",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                // This repeats the masking outside the earlier try block. A short adNumberView
                // throws here too, and that skips both the chat-service setup and the adapter null
                // check. The catch below then logs it and the method goes on to fill the labels.
                String maskedAadhaar = adNumberView.replace(adNumberView.substring( 0, 8), "XXXX-XXXX-");
                try {
                    mChatService = new BluetoothChatService(mContext, mHandlernew,"AEPS Invoice"," ","","Amount",RRn,maskedAadhaar,bankSelected,"Bal. Enquiry",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""), terminalId, stan, rrn, uidai, balance,PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator",""),"","","","","",TransDate,transTime,"","");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                    // Returning here exits showBalDialog before the labels are set, the close
                    // listener is attached and show() is called. So on a device with no Bluetooth
                    // adapter, the balance dialog is never displayed.
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            txt_lower_label.setText(bankSelected);
            txt_upper_label.setText(getResources().getString(R.string.rupayy) + " " + balance);

            tvClosePopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        MudraApplication.setGoogleEvent("Mini_S- Cancel mini stat", "clicked", "Cancel mini stat");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The location prompt after closing requires the address flag to be "A" or
                        // "L", plus the service, popup and balance-enquiry popup flags all set to
                        // "Y". "A" opens the address dialog, and "L" starts the location flow.
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A") || PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_bal_enq_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                                try {
                                    Bundle args = new Bundle();
                                    args.putString("NEVIGATE_FROM", "AEPS_BE");
                                    CSPAddressLocationFragment newFragment = new CSPAddressLocationFragment();
                                    newFragment.setArguments(args);
                                    // mContext must be an AppCompatActivity to show this dialog.
                                    // Otherwise the error is logged and nothing is shown.
                                    newFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                                MiniStatementFragment.runMoveToLocation(MiniStatementFragment.this);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            mOverlayDialog.show();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
