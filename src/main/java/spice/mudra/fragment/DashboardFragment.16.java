package spice.mudra.fragment;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import in.calnoria.R;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse,
        OnItemClickPager, OnBBPSOptionSelectedInterface {

    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    Context mContext;
    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;

    /**
     * Handles a tap on the IRCTC tile. Three exclusive outcomes: with the payment status flag set,
     * request the OTP status (optionally after a promo banner); else with the app enabled, open
     * the IRCTC redirection (optionally after the banner); else show the "not available" message.
     */
    private void onIrctcAppClick() {
        // Analytics calls are wrapped on their own so a tracking failure, including a failed cast
        // of mContext to BaseActivity, never stops the navigation that follows.
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard IRCTC APP Service", "clicked", "IRCTC APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- IRCTC App Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
            hashMap.put("Tile Cick Status", "Y");
            hashMap.put("product name", "IRCTC");
            hashMap.put("mode", "App");

            KotlinCommonUtilityKt.trackEvents(Constants.IRCTC_NETCORE, hashMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Both flags default to an empty string, so a missing preference compares unequal to "Y"
        // and falls through to the "not available" branch.
        String IRCTC_APP_ENABLED = pref.getString("IRCTC_APP_ENABLED", "");
        String IRCTC_PAYMENT_STATIS_FLAG = pref.getString("IRCTC_PAYMENT_STATIS_FLAG", "");
        // The payment status flag is checked before the app-enabled flag, so when both are "Y" the
        // OTP status request path wins and the redirection path is never reached.
        if (IRCTC_PAYMENT_STATIS_FLAG.equalsIgnoreCase("Y")) {
            String tu_banner_flag = pref.getString("tu_banner_promo_flag", "");
            String tu_banner_url = pref.getString("tu_banner_promo_url", "");

            // Show the TU app promo banner; closing it requests the IRCTC OTP status
            if (tu_banner_flag != null && tu_banner_flag.equalsIgnoreCase("Y")) {
                try {
                    final ImageLoader mImageLoader = ImageLoader.getInstance();
                    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ALPHA_8).build();
                    final Dialog dialog = new Dialog(mContext);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.banner_dialog);
                    final ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
                    final ImageView adImageView = (ImageView) dialog.findViewById(R.id.adImageView);

                    final RelativeLayout relView = (RelativeLayout) dialog.findViewById(R.id.relView);

                    // The close button stays hidden until the image finishes or fails, so the user
                    // cannot skip the banner while it is still loading.
                    imageView_close.setVisibility(View.GONE);
                    try {
                        mImageLoader.displayImage(tu_banner_url, adImageView, defaultOptions, new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String arg0, View arg1) {

                                try {
                                    relView.setVisibility(View.VISIBLE);
                                    imageView_close.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                                try {
                                    relView.setVisibility(View.GONE);
                                    imageView_close.setVisibility(View.VISIBLE);
                                    // The alert is shown only while the host activity has window
                                    // focus; the cast assumes mContext is an AppCompatActivity,
                                    // and a failed cast is logged by the catch below.
                                    if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                        AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                                try {
                                    // On success the close button appears and the progress layout
                                    // is hidden; the bitmap is set again only when non-null.
                                    imageView_close.setVisibility(View.VISIBLE);
                                    relView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                if (arg2 != null) {
                                    try {
                                        adImageView.setImageBitmap(arg2);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }

                            }

                            @Override
                            public void onLoadingCancelled(String arg0, View arg1) {

                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        adImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                    try{
                                        // A missing "TUAPP_PACKAGE" preference gives an empty
                                        // package name, which then feeds both the installed check
                                        // and the store link.
                                        if(!CommonUtility.appInstalledOrNot(mContext,getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", "")))
                                        {
                                            try {
                                                MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try{
                                                // The market scheme needs a store app; when none
                                                // handles it, the https store page is tried, and if
                                                // that also has no handler the outer catch shows the
                                                // browser error toast.
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                            }
                                            catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                            }

                                        }
                                        else
                                        {

                                            try {
                                                ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Travel TU App service", "clicked", getClass().getSimpleName(), ""));
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // Only reached when the package reports as installed;
                                            // the dialog is already dismissed before this redirect
                                            // starts.
                                            invokeTuAppRedirection(DashboardFragment.this);
                                        }
                                    }
                                    catch (ActivityNotFoundException e) {
                                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                    }


                                } catch (Exception e) {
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
                            try {
                                // Dismissing the banner here is what triggers the OTP status
                                // request, so closing is not a no-op in this branch.
                                dialog.dismiss();

                                //call api
                                HashMap map = CommonUtility.getBasicUrlParamsJson(mContext);
                                map.put("token", CommonUtility.getAuth());
                                map.put("bcAgentId", getPref(DashboardFragment.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                                map.put("clientId", getPref(DashboardFragment.this).getString("client_id", ""));
                                // The product id and action go to the same endpoint as the
                                // no-banner branch below; keep both request maps identical or the
                                // two paths will report different OTP status calls.
                                map.put("productId", "564");
                                map.put("requestMedium", "APP");
                                map.put("action", "IRCTCOTPSTATUS");
                                // Goes through getAepsNetworkRequestClass and getPref rather than
                                // the fields, since this listener runs later from the dialog.
                                getAepsNetworkRequestClass(DashboardFragment.this).makePostRequestObjetMap(Constants.TDS_CERTFICATE + "irctc/subscription", true, map, "IMEI_RESPONSE", "");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });


                    // The transparent background lets only the banner layout show, without the
                    // default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                //call api
                HashMap map = CommonUtility.getBasicUrlParamsJson(mContext);
                map.put("token", CommonUtility.getAuth());
                map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                map.put("clientId", pref.getString("client_id", ""));
                map.put("productId", "564");
                map.put("requestMedium", "APP");
                map.put("action", "IRCTCOTPSTATUS");
                // Unlike the banner path, this call is outside any try, so an exception here
                // propagates out of the click handler.
                aepsNetworkRequestClass.makePostRequestObjetMap(Constants.TDS_CERTFICATE + "irctc/subscription", true, map, "IMEI_RESPONSE", "");

            }

        } else if (IRCTC_APP_ENABLED.equalsIgnoreCase("Y")) {
            try {

                // Show the TU app promo banner if enabled, otherwise open the IRCTC redirection directly
                try {
                    String TUAPP_Download_Flag = pref.getString("tu_banner_promo_flag", "");
                    String TUAPP_Download_URL = pref.getString("tu_banner_promo_url", "");


                    if (TUAPP_Download_Flag != null && TUAPP_Download_Flag.equalsIgnoreCase("Y")) {
                        try {
                            try {
                                final ImageLoader mImageLoader = ImageLoader.getInstance();
                                DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                                        .cacheInMemory(true)
                                        .cacheOnDisk(true)
                                        .considerExifParams(true)
                                        .bitmapConfig(Bitmap.Config.ALPHA_8).build();
                                final Dialog dialog = new Dialog(mContext);
                                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.banner_dialog);
                                final ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
                                final ImageView adImageView = (ImageView) dialog.findViewById(R.id.adImageView);

                                final RelativeLayout relView = (RelativeLayout) dialog.findViewById(R.id.relView);

                                // Same loading rule as the first banner: close stays hidden until
                                // the image load ends.
                                imageView_close.setVisibility(View.GONE);
                                try {
                                    mImageLoader.displayImage(TUAPP_Download_URL, adImageView, defaultOptions, new ImageLoadingListener() {

                                        @Override
                                        public void onLoadingStarted(String arg0, View arg1) {

                                            try {
                                                relView.setVisibility(View.VISIBLE);
                                                imageView_close.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }

                                        @Override
                                        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                                            try {
                                                relView.setVisibility(View.GONE);
                                                imageView_close.setVisibility(View.VISIBLE);
                                                if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                                    AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }

                                        @Override
                                        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                                            try {
                                                imageView_close.setVisibility(View.VISIBLE);
                                                relView.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            if (arg2 != null) {
                                                try {
                                                    adImageView.setImageBitmap(arg2);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }

                                        }

                                        @Override
                                        public void onLoadingCancelled(String arg0, View arg1) {

                                        }
                                    });
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    adImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                dialog.dismiss();
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                                try{
                                                    if(!CommonUtility.appInstalledOrNot(mContext,getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", "")))
                                                    {
                                                        try {
                                                            MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                        try{
                                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                                    Uri.parse("market://details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                        }
                                                        catch (ActivityNotFoundException e) {
                                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                        }

                                                    }
                                                    else
                                                    {

                                                        try {
                                                            ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                                            // The event label differs from the first banner path
                                                            // ("Travel TU service" against "Travel TU App
                                                            // service"); keep that in mind when matching
                                                            // reports.
                                                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Travel TU service", "clicked", getClass().getSimpleName(), ""));
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                        invokeTuAppRedirection(DashboardFragment.this);
                                                    }
                                                }
                                                catch (ActivityNotFoundException e) {
                                                    Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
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
                                        try {
                                            dialog.dismiss();
                                            // These two fields are set before the redirection so
                                            // that whatever opens from onDirectDownloadClicked
                                            // sees the toolbar hidden and the IFFCO choice
                                            // cleared.
                                            hideWebToolbar = true;
                                            isIffcoSelected = false;
                                            String iffcoURl = getPref(DashboardFragment.this).getString("IRCTC_REDIRECTION", "");
                                            // The "IRCTC_REDIRECTION" preference is split on a
                                            // literal pipe, so the regex needs the escaped form;
                                            // an unescaped "|" would split between every
                                            // character.
                                            String[] splitedIrctcDownload = iffcoURl.split("\\|");
                                            // Needs at least three pipe-separated parts; with
                                            // fewer, the index throws and the catch below only
                                            // logs it, so the dismissed banner leads nowhere and
                                            // the user gets no message.
                                            onDirectDownloadClicked(splitedIrctcDownload[0], splitedIrctcDownload[1], splitedIrctcDownload[2]);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });

                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.show();

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String iffcoURl = pref.getString("IRCTC_REDIRECTION", "");
                        String[] splitedIrctcDownload = iffcoURl.split("\\|");
                        // Same three-part rule as the banner close path: an empty or short
                        // "IRCTC_REDIRECTION" value makes this throw, and the outer catch logs it
                        // without any feedback to the user.
                        onDirectDownloadClicked(splitedIrctcDownload[0], splitedIrctcDownload[1], splitedIrctcDownload[2]);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {

                ((BaseActivity) mContext).trackEvent("Dashboard IRCTC APP Dashboard not available", "clicked", "IRCTC APP Service Dashboard", 1L);
                // The message comes from the "IRCTC_APP_MESSAGE" preference and defaults to an
                // empty string when unset.
                serviceNotAvailable(pref.getString("IRCTC_APP_MESSAGE", ""), false, getString(R.string.ok), "IRCTC_APP");


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }



}
