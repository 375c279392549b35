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
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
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
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Dashboard screen fragment. It handles this screen's clicks, network responses, pager item clicks
 * and BBPS option choices.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    /**
     * Every cast here assumes this context is a BaseActivity (for trackEvent) or an
     * AppCompatActivity (for dialogs and focus checks). Any other host makes those calls throw,
     * and the surrounding catch blocks swallow that.
     */
    Context mContext;
    /**
     * Written when flights are unavailable, from the "flight_bro_web" preference, so it is ready
     * when the lead flow in serviceNotAvailable runs.
     */
    private String isWebViewOrBrowser = "";
    /**
     * Holds the Yatra/TBO chooser dialog so its close and option handlers can dismiss the same
     * instance. Each chooser build replaces it.
     */
    private AlertDialog alertDialogUpdate;
    private SharedPreferences pref;

    /**
     * Handles the flight tile tap. If flights are disabled, it shows the not-available message. If
     * enabled, "flight_redirection" picks the route: YATRA, TBO, or a value containing BOTH. When
     * "tu_banner_promo_flag" is "Y", a promo banner dialog appears first.
     */
    private void onOldFlightBbpsClick() {
        // Each analytics call has its own try block, so a tracking failure never stops the
        // navigation that follows.
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Flights Service", "clicked", "Flights Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Flight Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Attributes sent with the FLIGHTS_NETCORE event. A missing login date is sent as an
            // empty string.
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
            hashMap.put("Tile Cick Status", "Y");
            hashMap.put("product name", "Flight");
            hashMap.put("mode", "App");
            KotlinCommonUtilityKt.trackEvents(Constants.FLIGHTS_NETCORE, hashMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Flights run only when this flag equals "Y", ignoring case. Any other value,
            // including the empty default, goes to the not-available branch at the end.
            String flight_Enabled = pref.getString("flight_enabled", "");

            if (flight_Enabled != null && flight_Enabled.equalsIgnoreCase("Y")) {

                // Branch order matters. YATRA and TBO must match exactly (ignoring case), and
                // anything else only needs to contain BOTH. A value such as "YATRA#x" matches none
                // of the three, and the tap then does nothing.
                String flight_Redirection = pref.getString("flight_redirection", "");

                if (flight_Redirection.equalsIgnoreCase("YATRA")) {

                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard YATRA Flights Service", "clicked", "YATRA Flights Service", 1L);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The banner flag and URL are read again in each branch. Only "Y" shows
                        // the banner; any other value goes straight to that branch's destination.
                        String tuBannerFlag = pref.getString("tu_banner_promo_flag", "");
                        String tuBannerUrl = pref.getString("tu_banner_promo_url", "");


                        if (tuBannerFlag != null && tuBannerFlag.equalsIgnoreCase("Y")) {

                            ImageLoader imgLoader;
                            DisplayImageOptions options;
                            final Dialog dialog;
                            final ImageView buttonNegative;
                            final ImageView imgAd;
                            final RelativeLayout relView;
                            // If building the banner dialog fails, the method returns without
                            // showing the dialog and without opening any flight page. The tap is
                            // lost.
                            try {
                                imgLoader = ImageLoader.getInstance();

                                // Images are cached in memory and on disk, so the same banner URL
                                // does not need to be downloaded again on later taps.
                                options = new DisplayImageOptions.Builder().cacheInMemory(true)
                                        .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ALPHA_8).build();

                                dialog = new Dialog(mContext);
                                // Android requires window features to be requested before
                                // setContentView. Moving this line after line 104 makes it throw.
                                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.banner_dialog);

                                buttonNegative = (ImageView) dialog.findViewById(R.id.imageView_close);
                                imgAd = (ImageView) dialog.findViewById(R.id.adImageView);
                                relView = (RelativeLayout) dialog.findViewById(R.id.relView);
                                // The close icon stays hidden while the banner loads. It only
                                // appears once loading completes or fails.
                                buttonNegative.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }

                            try {
                                // The load runs asynchronously. The dialog is shown below before
                                // the listener callbacks run, so the progress view covers the gap.
                                imgLoader.displayImage(tuBannerUrl, imgAd, options, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        try {
                                            // relView is shown while loading and hidden again in
                                            // both the failure and the completion callbacks.
                                            relView.setVisibility(View.VISIBLE);
                                            buttonNegative.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        try {
                                            relView.setVisibility(View.GONE);
                                            buttonNegative.setVisibility(View.VISIBLE);
                                            // The error alert appears only while the activity has
                                            // window focus. This avoids stacking it on another
                                            // window or showing it after the user has left.
                                            if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                                AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        try {
                                            buttonNegative.setVisibility(View.VISIBLE);
                                            relView.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        // Set explicitly on completion. A null bitmap leaves the
                                        // image view as it is.
                                        if (loadedImage != null) {
                                            try {
                                                imgAd.setImageBitmap(loadedImage);
                                            } catch (Exception e) {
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
                                // Tapping the banner goes to the TU app instead of a flight page.
                                // If the package in "TUAPP_PACKAGE" is installed, it is opened;
                                // otherwise its store page is opened.
                                imgAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            dialog.dismiss();
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                            try {
                                                if (CommonUtility.appInstalledOrNot(mContext, DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))) {
                                                    try {
                                                        ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    invokeTuAppRedirection(DashboardFragment.this);
                                                } else {
                                                    try {
                                                        MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                                                DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        // If this https fallback also finds no handler, the
                                                        // outer ActivityNotFoundException catch shows the
                                                        // browser error toast.
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                                                + DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                    }
                                                }
                                            } catch (android.content.ActivityNotFoundException anfe) {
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

                            // In the YATRA branch, closing the banner still continues to the Yatra
                            // flight page. Closing the banner is not a way to cancel.
                            buttonNegative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                        getYatraFlightUrl();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            });

                            // Transparent window background, so only the banner layout is visible
                            // around the dialog content.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();


                        } else {
                            // With no banner, the YATRA route goes straight to the Yatra flight
                            // page.
                            getYatraFlightUrl();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (flight_Redirection.equalsIgnoreCase("TBO")) {

                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard TBO Flights Service", "clicked", "TBO Flights Service", 1L);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- TBO Flight Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    String tuBannerFlag = pref.getString("tu_banner_promo_flag", "");
                    String tuBannerUrl = pref.getString("tu_banner_promo_url", "");

                    if (tuBannerFlag != null && tuBannerFlag.equalsIgnoreCase("Y")) {

                        ImageLoader imgLoader;
                        DisplayImageOptions options;
                        final Dialog dialog;
                        final ImageView buttonNegative;
                        final ImageView imgAd;
                        final RelativeLayout relView;
                        try {

                            imgLoader = ImageLoader.getInstance();

                            options = new DisplayImageOptions.Builder().cacheInMemory(true)
                                    .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ALPHA_8).build();

                            dialog = new Dialog(mContext);
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.banner_dialog);

                            buttonNegative = (ImageView) dialog.findViewById(R.id.imageView_close);
                            imgAd = (ImageView) dialog.findViewById(R.id.adImageView);
                            relView = (RelativeLayout) dialog.findViewById(R.id.relView);
                            buttonNegative.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            imgLoader.displayImage(tuBannerUrl, imgAd, options, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    try {
                                        relView.setVisibility(View.VISIBLE);
                                        buttonNegative.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    try {
                                        relView.setVisibility(View.GONE);
                                        buttonNegative.setVisibility(View.VISIBLE);
                                        if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                            AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    try {
                                        buttonNegative.setVisibility(View.VISIBLE);
                                        relView.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    if (loadedImage != null) {
                                        try {
                                            imgAd.setImageBitmap(loadedImage);
                                        } catch (Exception e) {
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
                            imgAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                        try {
                                            if (CommonUtility.appInstalledOrNot(mContext, DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                invokeTuAppRedirection(DashboardFragment.this);
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                                            DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                                            + DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                }
                                            }
                                        } catch (android.content.ActivityNotFoundException anfe) {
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

                        // Unlike the YATRA branch, closing the banner here only dismisses it. The
                        // TBO page opens only when there is no banner (line 391).
                        buttonNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            }
                        });

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();


                    } else {
                        // "FLIGHT" is passed as the product type to the TBO URL request.
                        getTBOFlightUrl("FLIGHT");
                    }

                } else if (flight_Redirection.toUpperCase().contains("BOTH")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard TBO and Yatra Flights Service", "clicked", "TBO Flights Service", 1L);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    String tuBannerFlag = pref.getString("tu_banner_promo_flag", "");
                    String tuBannerUrl = pref.getString("tu_banner_promo_url", "");


                    // With a banner, the chooser opens only after the banner's close icon is
                    // tapped. A banner tap goes to the TU app and skips the chooser.
                    if (tuBannerFlag != null && tuBannerFlag.equalsIgnoreCase("Y")) {

                        ImageLoader imgLoader;
                        DisplayImageOptions options;
                        final Dialog dialog;
                        final ImageView buttonNegative;
                        final ImageView imgAd;
                        final RelativeLayout relView;
                        try {

                            imgLoader = ImageLoader.getInstance();

                            options = new DisplayImageOptions.Builder().cacheInMemory(true)
                                    .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ALPHA_8).build();

                            dialog = new Dialog(mContext);
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.banner_dialog);

                            buttonNegative = (ImageView) dialog.findViewById(R.id.imageView_close);
                            imgAd = (ImageView) dialog.findViewById(R.id.adImageView);
                            relView = (RelativeLayout) dialog.findViewById(R.id.relView);
                            buttonNegative.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            imgLoader.displayImage(tuBannerUrl, imgAd, options, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    try {
                                        relView.setVisibility(View.VISIBLE);
                                        buttonNegative.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    try {
                                        relView.setVisibility(View.GONE);
                                        buttonNegative.setVisibility(View.VISIBLE);
                                        if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                            AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    try {
                                        buttonNegative.setVisibility(View.VISIBLE);
                                        relView.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    if (loadedImage != null) {
                                        try {
                                            imgAd.setImageBitmap(loadedImage);
                                        } catch (Exception e) {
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
                            imgAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                        try {
                                            if (CommonUtility.appInstalledOrNot(mContext, DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                invokeTuAppRedirection(DashboardFragment.this);
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                                            DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                                            + DashboardFragment.getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))));
                                                }
                                            }
                                        } catch (android.content.ActivityNotFoundException anfe) {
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

                        // Closing the banner opens the Yatra/TBO chooser. It is built here, at
                        // click time, inside the listener.
                        buttonNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    // Not cancelable, so back and outside taps do nothing. Only
                                    // the cross icon or picking an option dismisses the chooser.
                                    builder.setCancelable(false);
                                    View dialogView = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.flight_redirection_dialog, null);
                                    builder.setView(dialogView);
                                    TextView tvYatraText = (TextView) dialogView.findViewById(R.id.tvYatraText);
                                    TextView tvTBOText = (TextView) dialogView.findViewById(R.id.tvTBOText);
                                    ImageView imgCrose = (ImageView) dialogView.findViewById(R.id.imgCrose);

                                    // Optional labels for the Yatra and TBO options follow the redirection value, separated by '#'
                                    if (flight_Redirection.contains("#")) {
                                        // Example: "BOTH#Fast#Cheap" splits into
                                        // ["BOTH","Fast","Cheap"]. Index 1 becomes the Yatra label
                                        // and index 2 the TBO label, and index 0 is ignored.
                                        // Java's split drops trailing empty parts, so "BOTH#Fast#"
                                        // gives only two parts. In that case the TBO label keeps
                                        // its layout default rather than being hidden.
                                        String[] arrRedirection = flight_Redirection.split("\\#");

                                        for (int i = 0; i < arrRedirection.length; i++) {
                                            if (i == 1) {
                                                String redirection = arrRedirection[1];

                                                // An empty middle part, as in "BOTH##Cheap", hides
                                                // the Yatra label instead of showing blank text.
                                                if (redirection != null && redirection.length() > 0) {
                                                    tvYatraText.setText(arrRedirection[1]);
                                                    tvYatraText.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvYatraText.setVisibility(View.GONE);
                                                }
                                            }

                                            if (i == 2) {
                                                String redirection = arrRedirection[2];

                                                if (redirection != null && redirection.length() > 0) {
                                                    tvTBOText.setText(arrRedirection[2]);
                                                    tvTBOText.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvTBOText.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }

                                    RelativeLayout relYatra = (RelativeLayout) dialogView.findViewById(R.id.relYatra);
                                    RelativeLayout relTBO = (RelativeLayout) dialogView.findViewById(R.id.relTBO);

                                    try {
                                        imgCrose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reads the stored chooser through the accessor, so
                                                // this refers to the instance saved at line 629 when
                                                // the chooser was shown.
                                                getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        relYatra.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard YATRA Flights Service", "clicked", "YATRA Flights Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- YATRA Flight Service", "clicked", getClass().getSimpleName(), ""));
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // The flight page request starts before the chooser
                                                // is dismissed. A failure while dismissing is only
                                                // logged.
                                                getYatraFlightUrl();
                                                try {
                                                    getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        relTBO.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard TBO Flights Service", "clicked", "TBO Flights Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- TBO Flights Service", "clicked", getClass().getSimpleName(), ""));
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // The TBO request goes through this accessor because
                                                // the call is made from inside an anonymous listener
                                                // class.
                                                invokeGetTBOFlightUrl(DashboardFragment.this, "FLIGHT");
                                                try {
                                                    getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // The chooser must be stored before it is shown, because the
                                    // close and option handlers above dismiss whatever is stored
                                    // at the time of the click.
                                    setAlertDialogUpdate(DashboardFragment.this, builder.create());
                                    getAlertDialogUpdate(DashboardFragment.this).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    // The dim level behind the chooser comes from the shared
                                    // Constants.DIALOG_BACK_RANGE value used by other dialogs.
                                    getAlertDialogUpdate(DashboardFragment.this).getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                    getAlertDialogUpdate(DashboardFragment.this).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                        });

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();


                    } else {

                        // With no banner, the chooser opens directly. It is built the same way as
                        // the one opened after closing the banner.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setCancelable(false);
                            View dialogView = ((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.flight_redirection_dialog, null);
                            builder.setView(dialogView);
                            TextView tvYatraText = (TextView) dialogView.findViewById(R.id.tvYatraText);
                            TextView tvTBOText = (TextView) dialogView.findViewById(R.id.tvTBOText);
                            ImageView imgCrose = (ImageView) dialogView.findViewById(R.id.imgCrose);

                            // Optional labels for the Yatra and TBO options follow the redirection value, separated by '#'
                            if (flight_Redirection.contains("#")) {
                                // Same label parsing as at line 544: index 1 is the Yatra label
                                // and index 2 is the TBO label.
                                String[] arrRedirection = flight_Redirection.split("\\#");

                                for (int i = 0; i < arrRedirection.length; i++) {
                                    if (i == 1) {
                                        String redirection = arrRedirection[1];

                                        if (redirection != null && redirection.length() > 0) {
                                            tvYatraText.setText(arrRedirection[1]);
                                            tvYatraText.setVisibility(View.VISIBLE);
                                        } else {
                                            tvYatraText.setVisibility(View.GONE);
                                        }
                                    }

                                    if (i == 2) {
                                        String redirection = arrRedirection[2];

                                        if (redirection != null && redirection.length() > 0) {
                                            tvTBOText.setText(arrRedirection[2]);
                                            tvTBOText.setVisibility(View.VISIBLE);
                                        } else {
                                            tvTBOText.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                            RelativeLayout relYatra = (RelativeLayout) dialogView.findViewById(R.id.relYatra);
                            RelativeLayout relTBO = (RelativeLayout) dialogView.findViewById(R.id.relTBO);

                            try {
                                imgCrose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                relYatra.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            ((BaseActivity) mContext).trackEvent("Dashboard YATRA Flights Service", "clicked", "YATRA Flights Service", 1L);
                                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- YATRA Flight Service", "clicked", getClass().getSimpleName(), ""));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getYatraFlightUrl();
                                        try {
                                            getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                relTBO.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            ((BaseActivity) mContext).trackEvent("Dashboard TBO Flights Service", "clicked", "TBO Flights Service", 1L);
                                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- TBO Flights Service", "clicked", getClass().getSimpleName(), ""));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        invokeGetTBOFlightUrl(DashboardFragment.this, "FLIGHT");
                                        try {
                                            getAlertDialogUpdate(DashboardFragment.this).dismiss();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Assigned to the field directly. The handlers above read this same
                            // field through getAlertDialogUpdate, so it must be set before show().
                            alertDialogUpdate = builder.create();
                            alertDialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            alertDialogUpdate.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                            alertDialogUpdate.show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }


                }

            } else {

                try {
                    // Flights are disabled: record the tap, then explain that the service is not
                    // available.
                    MudraApplication.setGoogleEvent("Dashboard Flight Not Available", "clicked", "Non BBPS Service");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // "flight_lead" set to "Y" makes the message offer a lead button labelled with
                // "flight_btn_lead". Otherwise the message has a plain OK button.
                String flight_Lead = pref.getString("flight_lead", "");
                String flight_btn_lead = pref.getString("flight_btn_lead", "");
                isWebViewOrBrowser = pref.getString("flight_bro_web", "");

                if (flight_Lead != null && flight_Lead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("flight_message", ""), true, flight_btn_lead, "FLIGHT");

                } else {
                    serviceNotAvailable(pref.getString("flight_message", ""), false, getString(R.string.ok), "FLIGHT");

                }


            }

        } catch (Exception e) {
            // Any uncaught failure in choosing a route is only logged, so the tap then has no
            // visible effect.
            Crashlytics.logException(e);
        }

    }

}
