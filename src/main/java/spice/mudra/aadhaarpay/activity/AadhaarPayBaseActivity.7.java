package spice.mudra.aadhaarpay.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse,
        BalanceUpdate, KycBannerDialog.KycBannerInterface,
        View.OnClickListener,PrinterCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Intent intent;
    SharedPreferences pref;
    RelativeLayout rlCrossService;
    TextView txtCrossService;
    Context mContext;
    private RelativeLayout relImageBanner;
    private TextView  ivBannerCross;
    private Button btnNext;

    /**
     * Reads the "aeps_splash" preference as a pipe-separated record and shows or hides the AEPS
     * service banner from it. The record needs at least 14 fields (indexes 0 to 13), and indexes
     * 14 to 16 are optional. If the value is empty, has no "|", or has "showSplash" other than
     * "true", the banner is hidden. Any failure is logged to Crashlytics and the rest of the
     * method is skipped. That includes the ivBannerCross listener at the end, which is then never
     * attached.
     */
    private void setServiceBanner() {
        try {

            String splash = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_splash", "");


            if(splash != null && splash.length()>0){
                if(splash.contains("|")){
                    // split() drops trailing empty strings. A record that ends in empty fields
                    // therefore yields fewer entries than it has separators. If that leaves fewer
                    // than 14 entries, val[13] throws, and the outer catch skips the whole banner
                    // setup.
                    String[] val = splash.split("\\|");
                    String showSplash = val[0];//0
                    // splashLimit must be a decimal integer. Any other text throws
                    // NumberFormatException here, before any preference is written.
                    int splashLimit = Integer.parseInt(val[1]);//1
                    String splashVersion = val[2];//2
                    String skipStatus = val[3];//3
                    String skipType = val[4];//4
                    String skipTimer = val[5];//5
                    String imageUrl = val[6];//6
                    String splashDisplayTime = val[7];//7
                    String splashBackColor = val[8];//8
                    String crossChkService = val[9];//9
                    String servCrossAction = val[10];//10
                    String servCrossText = val[11];//11
                    String servCrossSubAction = val[12];//12
                    String bannerId = val[13];//13

                    String skipButtonText = "";
                    String kycFlag = "";
                    String kycButtonText = "";

                    // Trailing fields are optional
                    try {
                        skipButtonText = val[14];//14
                        kycFlag = val[15];//15
                        kycButtonText = val[16];//16
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                    // The banner id and the refresh flag are written as soon as the record parses.
                    // This happens before the banner is even considered, so they are updated even
                    // when showSplash is not "true". The refresh flag is reset to "false" on every
                    // call. It only becomes "true" again when the counter reaches the limit
                    // further down.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_banner_id", bannerId).commit();

                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_refresh_flag", "false").commit();

                    if(showSplash.equalsIgnoreCase("true")){

                        // A skipType of "T" shows the KYC dialog in place of the inline banner.
                        // This branch skips the version and counter bookkeeping and the
                        // cross-service setup. The cast of mContext requires it to be this
                        // activity, so mContext must be assigned before this method runs.
                        if(skipType!= null && skipType.equalsIgnoreCase("T")){

                            KycBannerDialog kycBannerDialog = new KycBannerDialog(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("whichSelection", "aeps");
                            bundle.putString("skipStatus", skipStatus);
                            bundle.putString("kycFlag", kycFlag);
                            kycBannerDialog.setArguments(bundle);
                            kycBannerDialog.show(((AadhaarPayBaseActivity) mContext).getSupportFragmentManager(), "");

                        }else {


                            // The stored version decides whether this is a new campaign. On the
                            // very first run the stored value is "". It is replaced with the
                            // incoming version, but the local splashVer stays "". The comparison
                            // below therefore still sees a mismatch, so the banner is shown and
                            // the counter starts at 1.
                            String splashVer = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_splash_ver","");

                            if(splashVer!=null && splashVer.length()==0){
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_ver", splashVersion).commit();
                            }

                            // A new version always shows the banner and resets the per-version
                            // display counter to 1. If the version is unchanged, the saved counter
                            // is used instead.
                            if(!splashVer.equalsIgnoreCase(splashVersion)){
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_ver", splashVersion).commit();
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("aeps_splash_counter", 1).commit();
                                //Set Banner Image with Cancel button enabled after skip timer
                                relImageBanner.setVisibility(View.VISIBLE);
                                // The Video KYC button appears only when kycFlag is "Y". An absent
                                // optional field leaves kycFlag as "", which hides the button.
                                if(kycFlag!=null && kycFlag.equalsIgnoreCase("Y")){
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(kycButtonText);
                                }else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(imageUrl, skipTimer, splashDisplayTime, splashBackColor, skipStatus, skipButtonText);
                            }else {
                                // The counter counts how many times the current version has been
                                // shown, and splashLimit caps it. Example: with a limit of 3, the
                                // first show stores 1, the next two calls raise it to 2 and 3, and
                                // every later call hides the banner. The test is equality, not >=.
                                // A limit of 0 or less never matches, so the counter keeps rising
                                // and the banner keeps showing.
                                int counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("aeps_splash_counter",1);
                                if(counter == splashLimit){
                                    //Hide banner
                                    relImageBanner.setVisibility(View.GONE);
                                }else {
                                    counter++;
                                    //Set Banner Image with Cancel button enabled after skip timer
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("aeps_splash_counter",counter).commit();
                                    relImageBanner.setVisibility(View.VISIBLE);
                                    if(kycFlag!=null && kycFlag.equalsIgnoreCase("Y")){
                                        btnNext.setVisibility(View.VISIBLE);
                                        btnNext.setText(kycButtonText);
                                    }else {
                                        btnNext.setVisibility(View.GONE);
                                    }
                                    setImageView(imageUrl,skipTimer,splashDisplayTime,splashBackColor,skipStatus,skipButtonText);
                                }
                                // This runs after any increment. The flag therefore turns "true"
                                // on the call that reaches the limit, and it stays "true" on each
                                // later hidden call.
                                if(counter==splashLimit){
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_refresh_flag", "true").commit();
                                }
                            }

                            try{
                                // The listener is set on every non-dialog path, even when the
                                // button is hidden. A tap opens the Video KYC screen, and a failed
                                // launch is only logged.
                                btnNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option","clicked","Banner Video KYC option");
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }
                                        Intent intent = null;
                                        try {
                                            intent = new Intent(AadhaarPayBaseActivity.this, DoVideoKycActivity.class);
                                            startActivity(intent);
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }




                                    }
                                });
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }



                            // The cross-service strip and the click routing on the banner exist
                            // only when field 9 is "Y". Otherwise the strip is hidden and the
                            // banner image has no click handler from this method.
                            if(crossChkService.equalsIgnoreCase("Y")){
                                rlCrossService.setVisibility(View.VISIBLE);
                                txtCrossService.setText(servCrossText);

                                // This routes a banner tap on servCrossAction, compared
                                // case-insensitively. servCrossSubAction holds the URL, message,
                                // BBPS value or AEPS sub-type, depending on the action. An unknown
                                // action does nothing, and every error inside is logged rather
                                // than thrown. Most actions open another screen and then call
                                // finish(), so this activity is left.
                                relImageBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", servCrossAction+"-"+servCrossSubAction + " clicked", "Aadhaar Pay cross service banner clicked");
                                            if (servCrossAction.equalsIgnoreCase("FINO")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                                String FINO_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_enabled", "");
                                                if (FINO_ENABLED != null && FINO_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        // FINO and IBL open the same money-transfer screen
                                                        // with DMT_SELECTED 1. They differ only in the FINO
                                                        // and IBL booleans. The "key_intent" value is
                                                        // written after startActivity and before finish.
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                    // When a service flag is not "Y", the stored message
                                                    // for that service is shown, or "" if none was
                                                    // stored.
                                                    triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("WEBBROWSER")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                                try {
                                                    // Tapping opens servCrossSubAction in an external
                                                    // app in a new task. Only ActivityNotFoundException
                                                    // is handled here. A bad URI that raises anything
                                                    // else falls through to the outer catch.
                                                    startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(servCrossSubAction)));
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                                try {
                                                    Intent intentAttachment = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"));
                                                    startActivity(intentAttachment);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("WEBVIEW")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                                try {
                                                    Intent webViewIntent = new Intent(mContext, NotificationWebView.class);
                                                    webViewIntent.putExtra("url", servCrossSubAction);
                                                    webViewIntent.putExtra("title", "Orbit Cash");
                                                    mContext.startActivity(webViewIntent);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("POP_UP")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                                try {
                                                    AlertManagerKt.showAlertDialog(mContext, "", servCrossSubAction);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("IBL")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                                String BCIBL_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                                if (BCIBL_ENABLED != null && BCIBL_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                    triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MATM")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                                String MATM_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "");
                                                if (MATM_ENABLED != null && MATM_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        // When MATM is enabled, the flow carries on through
                                                        // getFinoCredentials(), and this activity is not
                                                        // finished here.
                                                        getFinoCredentials();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                    triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("ADD_MONEY")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                                String ADD_MONEY_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_enabled", "");
                                                if (ADD_MONEY_ENABLED != null && ADD_MONEY_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        Intent addMoneyIntent = new Intent(mContext, AddMoneyActivity.class);
                                                        addMoneyIntent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(addMoneyIntent);
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                    triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("PPI")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using OrbitCash Service", "clicked", "Money Transfer using OrbitCash Service");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                triggerSpiceDmtSelected(AadhaarPayBaseActivity.this);
                                            } else if (servCrossAction.equalsIgnoreCase("AEPS")) {
                                                // For AEPS, "BE" (balance enquiry) passes 2 and "CW"
                                                // (withdrawal) passes 0. Any other sub-action is
                                                // ignored.
                                                if (servCrossSubAction.equalsIgnoreCase("BE")) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    triggerAepsClick(AadhaarPayBaseActivity.this, 2);
                                                } else if (servCrossSubAction.equalsIgnoreCase("CW")) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    triggerAepsClick(AadhaarPayBaseActivity.this, 0);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("FLASH")) {
                                                try {
                                                    Intent flashIntent = new Intent(AadhaarPayBaseActivity.this, FlashSaleProductListActivity.class);
                                                    startActivity(flashIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MONTH_OFFER")) {
                                                try {
                                                    Intent offerIntent = new Intent(AadhaarPayBaseActivity.this, OfferOfMonth.class);
                                                    startActivity(offerIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("BBPS")) {
                                                triggerCrossBbpsOffer(AadhaarPayBaseActivity.this, servCrossSubAction);
                                            } else if (servCrossAction.equalsIgnoreCase("GOLD")) {

                                                try {
                                                    // The "gold_dot" flag is set before the gold request
                                                    // is triggered. Each step has its own catch, so a
                                                    // failure in one does not stop the other.
                                                    pref.edit().putBoolean("gold_dot", true).commit();
                                                }catch (Exception e){
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    triggerHitForGold(AadhaarPayBaseActivity.this);
                                                }catch (Exception e){
                                                    Crashlytics.logException(e);
                                                }

                                            } else if (servCrossAction.equalsIgnoreCase("MPOS")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                                try {
                                                    String MPOS_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                                    if (MPOS_ENABLED != null && MPOS_ENABLED.equalsIgnoreCase("Y")) {
                                                        String cash_device_selected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                                        // A saved "cash_device_selected" sends the user
                                                        // straight to the payment screen. If it is empty,
                                                        // the device selection screen opens first.
                                                        if (cash_device_selected != null && cash_device_selected.length() > 0) {
                                                            Intent mosambiIntent = new Intent(mContext, MosambiActivity.class);
                                                            mosambiIntent.putExtra("from", "dashboard");
                                                            startActivity(mosambiIntent);
                                                            finish();
                                                        } else {
                                                            Intent selectMPOS = new Intent(mContext, MPOSDeviceSelection.class);
                                                            selectMPOS.putExtra("from", "dashboard");
                                                            startActivity(selectMPOS);
                                                            finish();
                                                        }
                                                    } else {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                        triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message", ""));
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                                try {
                                                    Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                                                    rechargeIntent.putExtra("option_selected", 0);
                                                    startActivity(rechargeIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("UPI")) {
                                                try {
                                                    startActivity(new Intent(mContext, UPIActivity.class));
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // Unlike the other actions, UPI logs its analytics
                                                // event after the launch and finish().
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");

                                            } else if (servCrossAction.equalsIgnoreCase("YBL")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                                try {
                                                    String YBL_DMT_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                                                    if (YBL_DMT_ENABLED != null && YBL_DMT_ENABLED.equalsIgnoreCase("Y")) {
                                                        // YBL uses selectedItem 1 and DMT_SELECTED 2, while
                                                        // FINO and IBL use 0 and 1.
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } else {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                        triggerServiceNotAvailable(AadhaarPayBaseActivity.this, PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
                                                    }

                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });
                            }else {
                                rlCrossService.setVisibility(View.GONE);
                            }
                        }

                    }else {
                        //Hide banner
                        relImageBanner.setVisibility(View.GONE);
                    }
                }else {
                    //Hide banner
                    relImageBanner.setVisibility(View.GONE);
                }

            }else {
                //Hide banner
                relImageBanner.setVisibility(View.GONE);
            }

            // The close button is wired on every successful run, including runs where the banner
            // was hidden. Tapping it cancels the running countdown, if there is one, and then
            // hides the banner.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Service specific splash Aadhaar Pay", "Skipped", "Aadhaar Pay splash");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try{
                        if(getCountDownTimer(AadhaarPayBaseActivity.this)!=null){
                            getCountDownTimer(AadhaarPayBaseActivity.this).cancel();
                        }
                        getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

}
