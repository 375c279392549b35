package spice.mudra.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.QuadaLinAppIntroScreen;
import spice.mudra.activity.fundrequests.ScreenFundRequests;
import spice.mudra.application.MudraApplication;
import spice.mudra.assitance.PPIAssitanceMobileNumber;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.settingtds_more.TrainingCertificateActivity;
import spice.mudra.spicepayqrscan.SpicePayQRMainActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Dashboard tile handlers. Each handler follows one pattern: log analytics, read a per-service
 * flag from preferences, then either open the service or show the "not available" dialog.
 * Analytics and navigation each sit in their own try/catch. A failure in one is logged to
 * Crashlytics and does not stop the other.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    /**
     * Text badge on the academy tile. onSpiceAcademy hides it once the tap count reaches the
     * server limit.
     */
    private ImageView ivAcademyText;
    Context mContext;
    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    /**
     * Holds the browser/webview choice of the service whose "not available" dialog was shown last.
     * Each unavailable branch overwrites it before calling serviceNotAvailable.
     */
    private String isWebViewOrBrowser = "";
    /**
     * Public so code outside these handlers can read it. onSAmazoneClick resets it to false before
     * its redirection.
     */
    public boolean isIffcoSelected = false;

    /**
     * Opens the distributor fund request screen only when REQ_DISTRIBUTOR_ENABLED is "Y", in any
     * case. A missing flag reads as "" and falls into the "not available" branch.
     */
    private void onRequestFundDistributor() {
        // Tracking is isolated so an analytics failure, or a context that is not a BaseActivity,
        // never prevents the screen from opening.
        try
        {
            ((BaseActivity) mContext).trackEvent("Dashboard Reqfunds Dist Service","clicked","Reqfunds Dist Service",1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Refund Dist Service","clicked",getClass().getSimpleName(),""));
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        String amazonEasyEnabled = pref.getString("REQ_DISTRIBUTOR_ENABLED","");
        if(amazonEasyEnabled.equalsIgnoreCase("Y"))
        {
            try {
                Intent intentReq = new Intent(mContext, ScreenFundRequests.class);
                startActivity(intentReq);
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }else
        {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Reqfunds Dist not available", "clicked", "Reqfunds Dist Dashboard", 1);
                // The "not available" dialog here never offers a lead button. The flag is false
                // and the button text is the OK string.
                serviceNotAvailable(pref.getString("REQ_DISTRIBUTOR_MESSAGE",""),false,getString(in.calnoria.R.string.ok),"REQ FUNDS");
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Hotel tile. The promo flag is checked first when hotels are enabled. If the promo flag is
     * "Y", the promo banner replaces the TBO hotel flow for this tap.
     */
    private void onOldHotelBbpsClick(){
        try {
            try
            {
                ((BaseActivity) mContext).trackEvent("Dashboard Hotel Service","clicked","Hotel Service",1);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Hotel Service","clicked",getClass().getSimpleName(),""));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            try
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
                map.put("Tile Cick Status","Y");
                map.put("product name","Hotel");
                map.put("mode", "App");
                KotlinCommonUtilityKt.trackEvents(Constants.HOTEL_NETCORE, map);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String hotelEnabled = pref.getString("TBO_HOTELS_ENABLED", "");
                if (hotelEnabled != null && hotelEnabled.equalsIgnoreCase("Y")) {
                    String result = pref.getString("tu_banner_promo_flag", "");
                    String Url = pref.getString("tu_banner_promo_url", "");
                    // Only an exact "Y" (any case) shows the banner. Any other value, including an
                    // empty one, falls through to getTBOFlightUrl("HOTEL").
                    if (result != null && result.equalsIgnoreCase("Y")) {
                        // Show the promo banner; tapping it opens the travel app or its store page
                        try {
                            final ImageLoader imageLoader = ImageLoader.getInstance();
                            final DisplayImageOptions options;
                                options = new DisplayImageOptions.Builder()
                                        .cacheInMemory(true)
                                        .cacheOnDisk(true)
                                        .considerExifParams(true)
                                        .bitmapConfig(Bitmap.Config.ALPHA_8)
                                        .build();
                            final Dialog dialog = new Dialog(mContext);
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(in.calnoria.R.layout.banner_dialog);
                            final ImageView imageView_close = (ImageView) dialog.findViewById(in.calnoria.R.id.imageView_close);
                            final ImageView adImageView = (ImageView) dialog.findViewById(in.calnoria.R.id.adImageView);
                            final RelativeLayout relView = (RelativeLayout) dialog.findViewById(in.calnoria.R.id.relView);
                            // The close icon stays hidden until loading ends, whether it completes
                            // or fails. The progress view in relView is visible in the meantime.
                            imageView_close.setVisibility(View.GONE);
                            try {
                                imageLoader.displayImage(Url, adImageView, options, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        try
                                        {
                                            relView.setVisibility(View.VISIBLE);
                                            imageView_close.setVisibility(View.GONE);
                                        }
                                        catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        try
                                        {
                                            relView.setVisibility(View.GONE);
                                            imageView_close.setVisibility(View.VISIBLE);
                                            // The failure alert is shown only while the host
                                            // activity has window focus. This avoids stacking it
                                            // on another window or showing it after the user has
                                            // left. The cast assumes mContext is an
                                            // AppCompatActivity; any exception is caught below.
                                            if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus())
                                            {
                                                AlertManagerKt.showDismissAlertDialog(mContext,"","Not able to download Image. Please try after sometime.");
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        try
                                        {
                                            imageView_close.setVisibility(View.VISIBLE);
                                            relView.setVisibility(View.GONE);
                                        }
                                        catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                        // A null bitmap leaves adImageView untouched. The close
                                        // icon is still shown, so the dialog can be dismissed.
                                        if (loadedImage != null) {
                                            try
                                            {
                                               adImageView.setImageBitmap(loadedImage);
                                            }
                                            catch (Exception e)
                                            {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {

                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                adImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try
                                        {
                                            // The dialog is dismissed before any redirection. It
                                            // is therefore gone whether the app opens, the store
                                            // opens, or an error toast is shown.
                                            dialog.dismiss();
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                            try {
                                                // An empty TUAPP_PACKAGE is treated like any other
                                                // package name. If it is not reported as installed,
                                                // the store path is taken with an empty id.
                                                if (!CommonUtility.appInstalledOrNot(mContext, getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", "")))
                                                {
                                                    try {
                                                        MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    try {
                                                        // The market: scheme goes to an installed store app.
                                                        // If no activity handles it, the https store page is
                                                        // tried in a browser instead.
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                                                getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        // This fallback is not inside its own try. If no
                                                        // browser exists either, its
                                                        // ActivityNotFoundException reaches the outer catch
                                                        // and shows the browser_error toast.
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                                getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                    }

                                                } else {
                                                    try {
                                                        ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    // The package is installed, so control passes to
                                                    // invokeTuAppRedirection instead of the store.
                                                    invokeTuAppRedirection(DashboardFragment.this);
                                                }

                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(mContext, getResources().getString(in.calnoria.R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            imageView_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try
                                    {
                                        dialog.dismiss();
                                    }
                                    catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                            // Both calls make the window background transparent, so only the
                            // banner layout is visible around the image.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            // show() is the last step, after the image request and click listeners
                            // are attached. The listeners are therefore in place by the time the
                            // dialog can be tapped.
                            dialog.show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Returning here skips getTBOFlightUrl. The banner tap is then the only
                        // route onward from this click.
                        return;
                    }
                    getTBOFlightUrl("HOTEL");
                } else {
                    try {
                       MudraApplication.setGoogleEvent("Dashboard Hotel Not Available","clicked","Non BBPS Service");
                    } catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    String tboHotelLead = pref.getString("TBO_HOTELS_LEAD", "");
                    String tboHotelButtonLead = pref.getString("TBO_HOTELS_BUTTON_LEAD", "");
                    // Set before serviceNotAvailable so the lead button of the dialog uses the
                    // hotel service's browser/webview setting.
                    isWebViewOrBrowser = pref.getString("TBO_HOTELS_BROWSER_WEB", "");
                    // A lead value of "Y" shows the server-provided button text with the lead
                    // option. Anything else, including empty, shows a plain OK dialog.
                    if (tboHotelLead != null && tboHotelLead.equalsIgnoreCase("Y"))
                        serviceNotAvailable(pref.getString("TBO_HOTELS_MESSAGE", ""), true, tboHotelButtonLead, "HOTELS");
                    else
                        serviceNotAvailable(pref.getString("TBO_HOTELS_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "HOTELS");

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Academy tile. It counts taps up to SM_ACADEMY_API_COUNT, then marks the tile as seen and
     * hides its badge. The screen opens regardless of the count.
     */
    private void onSpiceAcademy(){
        // Count academy taps up to the server limit, then mark the tile as seen
        try {
            int spiceAcademyCount = pref.getInt("SM_ACADEMY_COUNT%&^", 0);
            int apiMaxHitCount  = pref.getInt("SM_ACADEMY_API_COUNT", 0);
            // With the limit at its default of 0, the first tap goes straight to the else branch.
            // For a limit of 3, taps one to three store counts 1, 2 and 3. The fourth tap sets
            // SM_ACADEMY_NEW and hides the badge.
            if (spiceAcademyCount < apiMaxHitCount) {
                spiceAcademyCount = spiceAcademyCount+1;
                // apply() writes asynchronously, so the new count is visible in memory at once but
                // may reach disk later.
                pref.edit().putInt("SM_ACADEMY_COUNT%&^", spiceAcademyCount).apply();
            } else {
                pref.edit().putBoolean("SM_ACADEMY_NEW", true).apply();
                // This runs on every tap after the limit is reached, so re-hiding the view and
                // re-writing the flag repeat harmlessly.
                ivAcademyText.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Crashlytics.logException(e);
        }

        try
        {
            ((BaseActivity) mContext).trackEvent("Dashboard Spice Academy", "clicked", "Dashboard Spice Academy", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice Academy Service", "clicked", getClass().getSimpleName(), ""));
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        String lmsEnabled = pref.getString("SM_ACADEMY_ENABLED#^@%#$&", "");
        // Unlike the other tiles, academy is on unless the flag is "N" (any case). A missing or
        // empty flag opens the screen.
        if (lmsEnabled != null && !lmsEnabled.equalsIgnoreCase("N")) {

            try {
                Intent intent = new Intent(mContext, TrainingCertificateActivity.class);
                // requestFor selects the TDS certificate mode of TrainingCertificateActivity.
                intent.putExtra("requestFor", "TDSCertficate");
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Spice Academy not available", "clicked", "Dashboard Spice Academy", 1);
                serviceNotAvailable(pref.getString("SM_ACADEMY_MESSAGE#$^%&", ""), false, getString(in.calnoria.R.string.ok), "SPICE ACADEMY");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Self care tile. It opens settingSelfCare only when sc_enabled is "Y".
     */
    private void onSelfcareClick(){
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard self care", "clicked", "Dashboard self care",1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Self care Service","clicked",getClass().getSimpleName(),""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String scEnabled = pref.getString("sc_enabled", "");
        if (scEnabled != null && scEnabled.equalsIgnoreCase("Y"))
        {
          try {
              settingSelfCare();
          }
          catch (Exception e)
          {
              Crashlytics.logException(e);
          }

        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard care premium not available", "clicked", "care premium", 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This call is outside any try, so an exception from serviceNotAvailable or getString
            // propagates to the caller.
            serviceNotAvailable(pref.getString("sc_message", ""), false, getString(in.calnoria.R.string.ok), "CARE PREMIUM");
        }
    }

    /**
     * Amazon tile. When enabled, it redirects through triggerBannerRedirectionApi using service,
     * sub-service and action values taken from preferences.
     */
    private void onSAmazoneClick(){
        try {
            try
            {
                ((BaseActivity) mContext).trackEvent("Dashboard Amazon Service","clicked","Dashboard Amazon Service",1);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Amazon Service","clicked",getClass().getSimpleName(),""));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            String amazonEasyEnabled = pref.getString("amazon_easy_enabled","");
            if(amazonEasyEnabled != null && amazonEasyEnabled.equalsIgnoreCase("Y"))
            {
                // Both public flags are cleared before the redirection so this path always runs
                // with the toolbar shown and IFFCO unselected.
                hideWebToolbar = false;
                isIffcoSelected = false;
                // Missing preference values are passed as empty strings, not null.
                triggerBannerRedirectionApi(pref.getString("amazon_easy_service", ""), pref.getString("amazon_easy_sub_service", ""), pref.getString("amazon_easy_action", ""), "AMAZON");
            }
            else {
                try
                {
                    ((BaseActivity) mContext).trackEvent("Dashboard Amazon service not available","clicked","Amazon Service",1);
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                String amazonEasyLead = pref.getString("amazon_easy_lead","");
                String amazonEasyButtonLead = pref.getString("amazon_easy_button_lead","");
                // Stored before the dialog so its lead button follows the Amazon service's
                // browser/webview setting.
                isWebViewOrBrowser = pref.getString("amazon_easy_browser_web","");
                if(amazonEasyLead != null && amazonEasyLead.equalsIgnoreCase("Y"))
                    serviceNotAvailable(pref.getString("amazon_easy_message",""),true,amazonEasyButtonLead,"AMAZON EASY");
                else
                    serviceNotAvailable(pref.getString("amazon_easy_message",""),false,getString(in.calnoria.R.string.ok),"AMAZON EASY");
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * PAN card tile. getPanUrl runs only when pancard_enabled is "Y". Otherwise the lead or plain
     * "not available" dialog is shown.
     */
    private void onPanCardBbpsClick(){
        try {
            try
            {
                ((BaseActivity) mContext).trackEvent("Dashboard Apply PAN Card Service","clicked","Apply PAN Card Service",1);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Apply PAN Card Service","clicked",getClass().getSimpleName(),""));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            String BBPSEnabled = pref.getString("pancard_enabled","");
            if(BBPSEnabled != null && BBPSEnabled.equalsIgnoreCase("Y"))
            {
                try
                {
                    getPanUrl();
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
            else {
                try {
                    MudraApplication.setGoogleEvent("Dashboard Apply PAN Card Not Available","clicked","Non BBPS Service");
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
                String BBPSLead = pref.getString("pancard_lead","");
                String BBPSButtonLead = pref.getString("pancard_btn_lead","");
                // Recorded before serviceNotAvailable, as in the other lead-capable branches.
                isWebViewOrBrowser = pref.getString("pancard_bro_web","");
                if(BBPSLead != null && BBPSLead.equalsIgnoreCase("Y"))
                    serviceNotAvailable(pref.getString("pancard_message",""),true,BBPSButtonLead,"PANCARD");
                else
                    serviceNotAvailable(pref.getString("pancard_message",""),false,getString(in.calnoria.R.string.ok),"PANCARD");
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * PPI assistance tile. It opens the mobile number screen only when dmt_assitance_enabled is
     * "Y".
     */
    private void onPPIAClick(){
        try {
            try
            {
                ((BaseActivity) mContext).trackEvent("Dashboard PPI Assitance","clicked","Dashboard PPI Assitance",1);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- PPI Assistance Service","clicked",getClass().getSimpleName(),""));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            String DMTEnabled = pref.getString("dmt_assitance_enabled","");
            if(DMTEnabled != null && DMTEnabled.equalsIgnoreCase("Y"))
            {
                try {
                    startActivity(new Intent(mContext, PPIAssitanceMobileNumber.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else
            {
                try
                {
                    ((BaseActivity) mContext).trackEvent("Dashboard PPI_ASSITANCE not available","clicked","PPI_ASSITANCE",1);
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                String DMTLead = pref.getString("dmt_assitance_lead","");
                // Read from the same key as DMTLead. The lead button text passed below therefore
                // equals the lead flag value.
                String DMTButtonLead = pref.getString("dmt_assitance_lead","");
                isWebViewOrBrowser = pref.getString("dmt_assistance_browser_web","");
                if(DMTLead != null && DMTLead.equalsIgnoreCase("Y"))
                    serviceNotAvailable(pref.getString("dmt_assitance_message",""),true,DMTButtonLead,"LOAN");
                else
                    serviceNotAvailable(pref.getString("dmt_assitance_message",""),false,getString(in.calnoria.R.string.ok),"LOAN");
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Spice Pay add-cash tile. The enable and message keys come from SpiceAllServices instead of
     * string literals.
     */
    private void onSpicePayAddCash(){
        try {
            try
            {
                ((BaseActivity) mContext).trackEvent("Dashboard spice pay add cash service","clicked","Spice Pay",1);
                // This event uses the three-argument PubsubReqestModel constructor, unlike the
                // four-argument calls elsewhere.
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice pay Add cash Service","clicked",getClass().getSimpleName()));
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            try {
                String eventName = "Dashboard Spice pay Add Tile Clicked";
                // Reads the default shared preferences of the activity, not the pref field. If
                // getActivity() is null here, the catch below logs the error and the tile logic
                // continues.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String spAddCahs = preferences.getString(Constants.spAddcash, "");
                KotlinCommonUtilityKt.userExperierInitialize(eventName, spAddCahs);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String spicePayAddCash = pref.getString(SpiceAllServices.getSPICEPAYADDCASH_ENABLED(), "");
            if(spicePayAddCash != null && spicePayAddCash.equalsIgnoreCase("Y"))
            {
                try
                {
                    Intent intent = new Intent(mContext, SpicePayQRMainActivity.class);
                    // The SPTile extra with value "sp_cd" tells SpicePayQRMainActivity which tile
                    // launched it.
                    intent.putExtra("SPTile","sp_cd");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }else
            {
                try
                {
                    ((BaseActivity) mContext).trackEvent("Dashboard Spice Pay Add cash not available","clicked","Spice Pay",1);
                    // The message again comes from default preferences. An empty result shows a
                    // dialog with an empty message.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    serviceNotAvailable(preferences.getString(SpiceAllServices.getSPICEPAYADDCASH_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), "Spice Pay");

                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the Religare intro screen with a fixed button label and an intro URL from preferences.
     * A missing URL is sent as "". There is no try/catch here, so any exception reaches the
     * caller.
     */
    private void onReligareSdk(){
        Intent intent = new Intent(getContext(), QuadaLinAppIntroScreen.class);
        intent.putExtra("moveTo","Religare");
        intent.putExtra("url",pref.getString(Constants.INSTANCE.getRELIG_EPAN_INTRO_URL(),""));
        intent.putExtra("btnText","Apply PAN Card");
        startActivity(intent);
    }
}
