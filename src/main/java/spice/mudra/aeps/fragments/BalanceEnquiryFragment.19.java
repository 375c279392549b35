package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that shows the AEPS balance-enquiry result dialog and wires its print, SMS receipt,
 * recharge cross-sell, promotion and location follow-ups.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {




   public MaterialDialog dialog;
   /**
    * Handler passed to BluetoothService. It must be created with the fragment, before
    * showBalDialog builds the service.
    */
   private final Handler mHandler = new ResultHandler();
    Dialog mOverlayDialog;
    private TextView tvDigViganForm;
    TextView tvDigViganFormDialog;
    private RequestOptions optionBanks, options;
    String responceCodeNew="", responceMessage="", mAtmReqID="", bcName="", bcLocation="", dateTrans="", timeTrans="", divyangjanUForm = "", docType ="";
    LinearLayout txt_print_invoice;
    View view;
    public String terminalIdnew ="", stannew="", rrnnew="", uidainew="", balancenew="", bankSelectedNicknew="", aidNumber="";
    String bankImage = "", adNumberView = "", RRn = "", aadhaarSelectedValue = "";
    Context mContext;
    ImageView imgBankLogo;
    BluetoothService mService = null;
    /**
     * Handler passed to BluetoothChatService for the second print path built in showBalDialog.
     */
    private final Handler mHandlernew = new PrinterHN320();
    private BluetoothChatService mChatService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    Boolean frontCamera = Boolean.FALSE;
    int currentSelection = 0;


    SharedPreferences pref;
    /**
     * Builds and shows the result dialog. mContext must already be set, because every preference
     * lookup and toast uses it rather than the context argument. Each optional section sits in its
     * own try block, so a bad preference value hides or skips only that section and does not stop
     * the dialog.
     */
    public void showBalDialog(Context context, String balance, final String rrn, String terminalId, String stan, String uidai, String bankSelected, String bankSelectedNickName, String mobNum, String bankLogoFlag, String bankLogoDisplay) {
        try {
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.bal_reponse);
            final TextView cancelDialogView = (TextView) mOverlayDialog.findViewById(R.id.cancelDialog);
            ImageView imgBankLogo = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogo);
            ImageView bannerIcon = (ImageView) mOverlayDialog.findViewById(R.id.bannerIcon);
            tvDigViganFormDialog = (TextView) mOverlayDialog.findViewById(R.id.tvDigViganForm);
            ImageView imgLic = (ImageView) mOverlayDialog.findViewById(R.id.imgLic);
            View viewRecharge = (View) mOverlayDialog.findViewById(R.id.viewRecharge);
            LinearLayout layoutOffer = (LinearLayout) mOverlayDialog.findViewById(R.id.layoutOffer);
            LinearLayout rechargeLayoutView = (LinearLayout) mOverlayDialog.findViewById(R.id.rechargeLayout);
            LinearLayout newUserLoginLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.newuser_login_layout);
            TextView txtRechargeTitle = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeTitle);
            TextView txtRechargeDesc = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeDesc);
            final EditText edtRechargeNumber = (EditText) mOverlayDialog.findViewById(R.id.edtRechargeNumber);
            TextView loginbutton = (TextView) mOverlayDialog.findViewById(R.id.loginbutton);
            final TextView txtlabel = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);
            final EditText email_id = (EditText) mOverlayDialog.findViewById(R.id.email_id);
            final TextView txtnk = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView smsCharges = (TextView) mOverlayDialog.findViewById(R.id.smsCharges);
            LinearLayout smsLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.smsLayout);
            txt_print_invoice = (LinearLayout) mOverlayDialog.findViewById(R.id.txt_print_invoice);
            TextView txt_ok = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            ImageView imgBankLogoAgre = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogoAgre);

            try {
                // The value is pipe-separated: flag|English text|Hindi text. Fewer than three
                // parts throws inside this try, and the link is then left in its layout default
                // state.
                if (divyangjanUForm != null && divyangjanUForm.contains("|")) {
                    String[] t = divyangjanUForm.split("\\|");
                    if (t[0] != null && t[0].equalsIgnoreCase("Y")) {
                        tvDigViganFormDialog.setVisibility(View.VISIBLE);
                        // Any language other than the Hindi preference, including an unset one,
                        // falls back to the English text.
                        String langPref = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, "");
                        if (langPref != null && langPref.equalsIgnoreCase(Constants.HINDI_PREF)) {
                            tvDigViganFormDialog.setText(t[2]);
                        } else {
                            tvDigViganFormDialog.setText(t[1]);
                        }

                        tvDigViganFormDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Request to upload doc", "initaited", "Request to upload doc initaited");
                                }catch (Exception e){}

                                frontCamera = false;
                                invokeSelectImage(BalanceEnquiryFragment.this);
                                // Marks this image request as the document upload, so the image
                                // result can be matched to this flow.
                                currentSelection = 91;
                            }
                        });

                    } else {
                        tvDigViganFormDialog.setVisibility(View.GONE);
                    }
                } else {
                    tvDigViganFormDialog.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The value is flag|target|image URL. The target is either "cms" or "lic". Any
                // other target still closes the dialog but opens nothing.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps", "")!=null &&! PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps", "").equalsIgnoreCase("")){
                    String []s=PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps","").split("\\|");
                    if(s[0]!=null && s[0].equalsIgnoreCase("Y")){
                        imgLic.setVisibility(View.VISIBLE);
                         setGlideImage(s[2],imgLic,options);

                        imgLic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try{
                                    // The dialog is closed before navigating, so it is not left
                                    // behind the promoted screen.
                                    mOverlayDialog.dismiss();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                if(s[1]!=null && s[1].equalsIgnoreCase("cms")){
                                    try{
                                        ((BaseActivity) mContext).trackEvent("AEPS BE promotion CMS","clicked","CMS Clicked",1L);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                    invokeCmsTileClicked(BalanceEnquiryFragment.this);

                                }else if(s[1]!=null && s[1].equalsIgnoreCase("lic")){
                                    try{
                                        ((BaseActivity) mContext).trackEvent("AEPS BE promotion LIC","clicked","LIC Clicked",1L);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                    // The LIC launch is guarded separately so that its failure is
                                    // only logged.
                                    try{
                                        invokeLicTileClicked(BalanceEnquiryFragment.this);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                }
                            }
                        });

                    }else {
                        imgLic.setVisibility(View.GONE);
                    }
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                final LinearLayout gtmLL = (LinearLayout) mOverlayDialog.findViewById(R.id.gtmLL);
                final TextView gmttext = (TextView) mOverlayDialog.findViewById(R.id.gmttext);
                // The value is flag|HTML message. A string with no pipe throws when index 1 is
                // read, and the banner then keeps its layout visibility.
                String gmttransamessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("gmttransamessage","");
                String []gmttransamesssage = (gmttransamessage.split("\\|"));
                if(gmttransamesssage[0].equalsIgnoreCase("Y")){
                    String gmttransmess = gmttransamesssage[1];
                    if(gmttransmess != null) {
                        if(gmttransamessage.length()>1){

                            gtmLL.setVisibility(View.VISIBLE);

                            // The two-argument fromHtml exists only from API 24. Older devices use
                            // the deprecated single-argument form.
                            if(Build.VERSION.SDK_INT >= 24){
                                gmttext.setText(Html.fromHtml(gmttransmess, Html.FROM_HTML_MODE_COMPACT));
                            }
                            else{
                                gmttext.setText(Html.fromHtml(gmttransmess));
                            }


                        }else{
                            gtmLL.setVisibility(View.GONE);
                        }
                    }else{
                        gtmLL.setVisibility(View.GONE);
                    }
                }else{
                    gtmLL.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                try {
                    TextView tvPower = (TextView) mOverlayDialog.findViewById(R.id.poweredby);
                   // Hidden by default. The text is set only when an aggregator name is stored,
                   // and visibility is never switched back on here.
                   tvPower.setVisibility(View.GONE);
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", "").toString().length() > 0) {
                        tvPower.setText((getString(R.string.powered_by_aeps))+" "+ PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", ""));
                    }
                } catch (Exception e) {

                }


                if(bankLogoFlag.equalsIgnoreCase("Y")){
                    setGlideImage(bankLogoDisplay,imgBankLogoAgre,options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The same flag also decides, in the OK handler, whether OK sends an SMS receipt or
            // just closes the dialog.
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")){
                smsLayout.setVisibility(View.VISIBLE);
                getResources().getString(R.string.send_sms);
            }else {
                smsLayout.setVisibility(View.GONE);
                getResources().getString(R.string.balance_ok);
            }

            try{
                if(pref.getString("cross_selling_aeps_visibility","").equalsIgnoreCase("Y")){
                    rechargeLayoutView.setVisibility(View.VISIBLE);
                    viewRecharge.setVisibility(View.VISIBLE);

                    edtRechargeNumber.setText(mobNum);
                    txtRechargeTitle.setText(pref.getString("cross_selling_aeps_title",""));
                    txtRechargeDesc.setText(pref.getString("cross_selling_aeps_desc",""));
                    // Puts the cursor after the prefilled number. A null mobNum throws here and is
                    // caught below, leaving the recharge section half set up.
                    edtRechargeNumber.setSelection(mobNum.length());

                    loginbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number must be non-empty and at least 10 characters before
                            // recharge opens. Longer input is passed on as typed, after trimming.
                            if (edtRechargeNumber.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if(edtRechargeNumber.getText().length() < 10){
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            }
                            else{
                                try{
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling recharge BE clicked", "clicked", "Clicked on BE Cross selling recharge");
                                }catch (Exception e){}

                                try{
                                    mOverlayDialog.dismiss();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                Intent intent = new Intent(mContext, RechargeActivity.class);
                                intent.putExtra("option_selected", 0);
                                intent.putExtra("MOBILE_NUMBER", edtRechargeNumber.getText().toString().trim());
                                startActivity(intent);

                            }
                        }
                    });

                }else {
                    rechargeLayoutView.setVisibility(View.GONE);
                    viewRecharge.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {

                if(pref.getString("cross_selling_aeps_banner_visibility", "").equalsIgnoreCase("Y")){
                    layoutOffer.setVisibility(View.VISIBLE);

                    // Unlike the default used by the digital-form link, an unset language here
                    // defaults to Hindi.
                    String langPref = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);

                    if(langPref != null && langPref.equalsIgnoreCase(Constants.HINDI_PREF)){
                        if(pref.getString("cross_selling_aeps_hindi_banner", "")!=null && !pref.getString("cross_selling_aeps_hindi_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_hindi_banner", ""), bannerIcon, options);

                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling hindi banner", "clicked", "Clicked on hindi banner in Cross selling");
                                    }catch (Exception e){}

                                    try {
                                        final BannerDialog dialog = new BannerDialog();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", pref.getString("cross_selling_aeps_hindi_inter", ""));
                                        dialog.setArguments(bundle);
                                        // The cast assumes the host activity is NewAepsActivity.
                                        // Any other host only logs the exception.
                                        dialog.show(((NewAepsActivity) mContext).getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                }
                            });
                        }else {
                            layoutOffer.setVisibility(View.GONE);
                        }

                    }else {

                        if(pref.getString("cross_selling_aeps_english_banner", "")!=null && !pref.getString("cross_selling_aeps_english_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_english_banner", ""), bannerIcon, options);

                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling english banner", "clicked", "Clicked on english banner in Cross selling");
                                    }catch (Exception e){}

                                    try {
                                        final BannerDialog dialog = new BannerDialog();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", pref.getString("cross_selling_aeps_english_inter", ""));
                                        dialog.setArguments(bundle);
                                        dialog.show(((NewAepsActivity) mContext).getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else {
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }

                }else {
                    layoutOffer.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            setGlideImage(bankImage, imgBankLogo, optionBanks);
            email_id.setText(mobNum);
            // Removing the key listener makes the prefilled customer number read-only.
            email_id.setKeyListener(null);
            smsCharges.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#pref_consent_be", "")));

            try {


                txt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        try {

                            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                                if(CheckInternetConnection.haveNetworkConnection(mContext)){
                                    // In SMS mode a receipt is requested only for exactly 10
                                    // digits that do not start with 0. The dialog stays open, so
                                    // the user can correct the number.
                                    if (email_id.getText().toString().length() == 10) {

                                        if(!email_id.getEditableText().toString().startsWith("0")){
                                            getParamsforReceipt(rrn);
                                        }else {
                                            Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                        }

                                    } else {

                                        Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                    }

                                }else{
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                }



                            }else {

                                try{
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- OK AEPS balance enquiry", "clicked", "OK AEPS balance enquiry");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                mOverlayDialog.dismiss();


                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                });



                // The nickname takes precedence over the bank name whenever it is non-empty.
                String bankNickUse = bankSelected;

                if (!bankSelectedNickName.equalsIgnoreCase("")) {
                    bankNickUse = bankSelectedNickName;
                }
                // Mask the leading digits of the Aadhaar / virtual id for the receipt
                if(aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                    docType = mContext.getResources().getString(R.string.ad_num);

                    try {
                        // Replaces every occurrence of the first 8 characters with the mask. An id
                        // shorter than 8 characters throws, and the whole id is then masked.
                        aidNumber = adNumberView.replace(adNumberView.substring(0, 8), "XXXX-XXXX-");
                    }catch (Exception e){
                        aidNumber = "XXXX-XXXX-XXXX";
                        Crashlytics.logException(e);
                    }
                }else{
                    docType = mContext.getResources().getString(R.string.virtual_id);

                    try {
                        // Virtual ids mask the first 12 characters, with the same fallback when
                        // the id is shorter.
                        aidNumber = adNumberView.replace(adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                    }catch (Exception e){
                        aidNumber = "XXXX-XXXX-XXXX";
                        Crashlytics.logException(e);
                    }
                }


                txt_print_invoice.setOnClickListener(new ClickEvent());
                // The argument order must match the BluetoothService constructor. The receipt
                // carries the masked id in aidNumber, never adNumberView.
                mService = new BluetoothService(mContext, "Balance", mHandler, "", "BALANCE ENQUIRY",
                        "",aidNumber, bankNickUse, "Bal. Enquiry", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                        terminalId, stan, rrn, uidai, balance, "",
                        bcName, bcLocation, mAtmReqID, responceCodeNew,
                        responceMessage, dateTrans, timeTrans, docType,"");


                try{

                    // Kept in public fields so the print path can rebuild the receipt after the
                    // dialog's locals are gone.
                    terminalIdnew=terminalId;
                    stannew=stan;
                    rrnnew=rrn;
                    uidainew=uidai;
                    balancenew=balance;
                    bankSelectedNicknew=bankNickUse;
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                // Only warns. The dialog is still shown and the print button stays wired.
                if (!mService.isAvailable()) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if(aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                    docType = mContext.getResources().getString(R.string.ad_num);

                    try {

                        adNumberView.replace(adNumberView.substring(0, 8), "XXXX-XXXX-");
                    }catch (Exception e){

                        Crashlytics.logException(e);
                    }
                }else{
                    docType = mContext.getResources().getString(R.string.virtual_id);

                    try {

                        adNumberView.replace(adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                    }catch (Exception e){

                        Crashlytics.logException(e);
                    }
                }
                try {
                    // Second printer service for the other printer type. It receives the bank name
                    // rather than the nickname.
                    mChatService = new BluetoothChatService(mContext, mHandlernew, "AEPS Invoice", " ", "","Amount",
                            RRn, aidNumber, bankSelected, "Bal. Enquiry",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                            terminalId, stan, rrn, uidai, balance,
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""),
                            bcName, bcLocation, mAtmReqID, responceCodeNew, responceMessage, dateTrans, timeTrans, docType,"");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_LONG).show();

                    // Returns before show(), so on a device without a Bluetooth adapter the result
                    // dialog is never displayed.
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            txtlabel.setText(bankSelected);
            txtnk.setText(getResources().getString(R.string.rupayy) + " " + balance);

            cancelDialogView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cancel balance enquiry", "clicked", "Cancel balance enquiry");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The location prompt appears only when the address flag is A or L and all
                        // three AEPS location flags are Y. A opens the address sheet in place,
                        // while L navigates to location capture.
                        if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A") || PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")){
                            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_bal_enq_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")){

                                if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")){

                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NEVIGATE_FROM", "AEPS_BE");

                                        CSPAddressLocationFragment cspAddressLocationFragment = new CSPAddressLocationFragment();
                                        cspAddressLocationFragment.setArguments(bundle);
                                        cspAddressLocationFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                }else if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")){

                                    invokeMoveToLocation(BalanceEnquiryFragment.this);

                                }
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
            mOverlayDialog.show();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Handles the print button. If Bluetooth is off, the user is asked to enable it and nothing is
     * printed on this tap. A later tap prints once it is on.
     */
    public class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.txt_print_invoice) {
                // getDefaultAdapter returns null on devices without Bluetooth. The dialog is never
                // shown in that case, so this button is unreachable there.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {

                    if (!mService.isBTopen()) {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // 22222 is the request code, which the activity result for the Bluetooth
                        // enable prompt arrives with.
                        startActivityForResult(enableIntent, 22222);
                    }if(progress != null){
                        progress.dismiss();
                    }

                } else {
                    try
                    {
                        Printer();
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    };

}
