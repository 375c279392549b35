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
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Dashboard fragment that routes tile taps. It handles flights, hotels and the NSDL services, and
 * logs an analytics event for each tap. Every step sits in its own try/catch so that a failing
 * tracker or view call is logged and does not stop the tap.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener,
        VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    /**
     * Flight tile handler. When VERCHASKA_FLIGHTS_ENABLED is "Y", it either shows the promo banner
     * or goes straight to the redirection. Otherwise it shows the VERCHASKA_FLIGHTS_MESSAGE as
     * "service not available".
     */
    private void onNewFlightBbbpsClick() {

        // Tracking runs first and in its own try, so a failing cast of mContext to BaseActivity
        // does not block navigation.
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard new Flights APP Service", "clicked", "new Flights APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- New Flight Service",
                    "clicked",this.getClass().getSimpleName(),
                    ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
            hashMap.put("Tile Cick Status", "Y");
            hashMap.put("product name", "Flight");
            hashMap.put("mode", "App");
            KotlinCommonUtilityKt.trackEvents(Constants.FLIGHTS_NETCORE, hashMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The comparison ignores case, and a missing key reads as "", which counts as disabled.
        if (pref.getString("VERCHASKA_FLIGHTS_ENABLED", "").equalsIgnoreCase("Y")) {
            String promoFlag = pref.getString("tu_banner_promo_flag", "");
            String banner_promo_url = pref.getString("tu_banner_promo_url", "");
            // With the promo flag on, a banner dialog is shown before redirecting
            if (promoFlag != null && promoFlag.equalsIgnoreCase("Y")) {
                try {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ALPHA_8)
                            .build();

                    // The dialog is created per tap and is held only by the listeners below.
                    final Dialog dialog = new Dialog(mContext);
                    // requestFeature must come before setContentView. Android throws if a window
                    // feature is requested after content is set.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.banner_dialog);
                    final ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
                    final ImageView adImageView = dialog.findViewById(R.id.adImageView);
                    final RelativeLayout relView = dialog.findViewById(R.id.relView);

                    // The close icon stays hidden until the banner has loaded or failed. This
                    // keeps the user on the banner while it downloads.
                    imageView_close.setVisibility(View.GONE);

                    try {
                        // These callbacks switch between the progress view (relView) and the close
                        // icon. On both success and failure the progress view hides and the close
                        // icon shows, so the dialog can always be left.
                        imageLoader.displayImage(banner_promo_url, adImageView, displayImageOptions, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                                try {
                                    relView.setVisibility(View.VISIBLE);
                                    imageView_close.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                try {
                                    relView.setVisibility(View.GONE);
                                    imageView_close.setVisibility(View.VISIBLE);
                                    String title = "";
                                    // The alert is shown only while the host still exists and has
                                    // window focus. This avoids opening a dialog over a screen
                                    // that has been left. A host that is not an AppCompatActivity
                                    // throws here, and the exception is caught below.
                                    if (mContext != null) {
                                        if (((AppCompatActivity) mContext).hasWindowFocus()) {

                                            AlertManagerKt.showDismissAlertDialog(mContext, title, "Not able to download Image. Please try after sometime.");
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                try {
                                    imageView_close.setVisibility(View.VISIBLE);
                                    relView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A null bitmap leaves whatever the image view already shows.
                                if (bitmap != null) {
                                    try {
                                        adImageView.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Tapping the banner dismisses the dialog first. It then opens the app
                        // named by TUAPP_PACKAGE if that app is installed, or its store page if
                        // not.
                        adImageView.setOnClickListener(view -> {
                            boolean isAppInstalled = false;
                            try {
                                dialog.dismiss();
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked","clicked","TUAPP clicked");
                                // A missing TUAPP_PACKAGE is passed as "", so the check is made
                                // against an empty package name.
                                isAppInstalled = CommonUtility.appInstalledOrNot(mContext, pref.getString("TUAPP_PACKAGE", ""));
                                if (!isAppInstalled) {
                                    // Not installed: open the store listing, falling back to the web store
                                    try {
                                        MudraApplication.setGoogleEvent("Travel TU downlaod app","Clicked","Travel TU downlaod app");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pref.getString("TUAPP_PACKAGE", ""))));
                                    } catch (ActivityNotFoundException anfe) {
                                        // If this fallback also finds no handler, the
                                        // ActivityNotFoundException reaches the outer catch and a
                                        // browser-error toast is shown.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pref.getString("TUAPP_PACKAGE", ""))));
                                    }
                                } else {
                                    try {
                                        ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    invokeTuAppRedirection(this);

                                }
                            } catch (ActivityNotFoundException anfe) {
                                try {
                                    Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Closing the banner still continues to the same redirection as the no-promo
                    // path. Dismissing the promo therefore does not cancel the tap.
                    imageView_close.setOnClickListener(view -> {
                        try {
                            dialog.dismiss();

                            try {

                                // These flags are set before the redirection is parsed, so they
                                // change even if parsing fails.
                                hideWebToolbar = true;
                                isIffcoSelected = false;

                                // Redirection is stored as "service|subService|action"
                                String urlLinks = getPref(DashboardFragment.this).getString("FLIGHT_VER_REDIRECTION", "");
                                // The pipe is escaped because split takes a regex, and a bare "|"
                                // would split between every character. For example, "A|B|C" gives
                                // code "A", headerText "B" and packageName "C".
                                String[] linkarray = urlLinks.split("\\|");

                                // The value needs at least three parts. A missing key gives "",
                                // which splits to one element, so index 1 throws. The exception is
                                // caught and logged, and nothing opens.
                                String code = linkarray[0];
                                String headerText = linkarray[1];
                                String packageName = linkarray[2];
                                onDirectDownloadClicked(code, headerText, packageName);


                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    });

                    // The transparent background lets the banner layout set its own shape instead
                    // of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // show() runs after all listeners are attached. The image load may already be
                    // under way by then, but its callbacks only touch views inside this dialog.
                    dialog.show();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // No promo is shown, so the tap goes straight to the stored redirection. Parsing
                // follows the same three-part rule as above.
                try {
                    hideWebToolbar = true;
                    isIffcoSelected = false;

                    String urlLinks = getPref(DashboardFragment.this).getString("FLIGHT_VER_REDIRECTION", "");
                    String[] linkarray = urlLinks.split("\\|");

                    String code = linkarray[0];
                    String headerText = linkarray[1];
                    String packageName = linkarray[2];
                    onDirectDownloadClicked(code, headerText, packageName);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else {
            // The disabled path shows the server-provided message with a single OK button. An
            // empty message is passed on as "".
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard new Flights APP Dashboard not available", "clicked", "new Flights APP Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("VERCHASKA_FLIGHTS_MESSAGE", ""), false, getString(R.string.ok), "VERCHASKA");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Hotel tile handler. It follows the same flow as the flight tile, gated by
     * VERCHASKA_HOTELS_ENABLED and VERCHASKA_HOTELS_MESSAGE.
     */
    private void onNewHotelBbpsClick() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard new Hotels APP Service", "clicked", "new Hotels APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- New hotels app service",
                    "clicked",this.getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
            hashMap.put("Tile Cick Status", "Y");
            hashMap.put("product name", "Hotel");
            hashMap.put("mode", "App");
            KotlinCommonUtilityKt.trackEvents(Constants.HOTEL_NETCORE, hashMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard new Hotels APP Service", "clicked", "new Hotels APP Service", 1L);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // A missing or non-"Y" value takes the "not available" branch below.
        if (pref.getString("VERCHASKA_HOTELS_ENABLED", "").equalsIgnoreCase("Y")) {
            String promoFlag = pref.getString("tu_banner_promo_flag", "");
            String banner_promo_url = pref.getString("tu_banner_promo_url", "");
            // With the promo flag on, a banner dialog is shown before redirecting
            if (promoFlag != null && promoFlag.equalsIgnoreCase("Y")) {
                try {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ALPHA_8)
                            .build();

                    final Dialog dialog = new Dialog(mContext);
                    // requestFeature must precede setContentView, as in the flight dialog.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.banner_dialog);
                    final ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
                    final ImageView adImageView = dialog.findViewById(R.id.adImageView);
                    final RelativeLayout relView = dialog.findViewById(R.id.relView);

                    imageView_close.setVisibility(View.GONE);

                    try {
                        imageLoader.displayImage(banner_promo_url, adImageView, displayImageOptions, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                                try {
                                    relView.setVisibility(View.VISIBLE);
                                    imageView_close.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                try {
                                    relView.setVisibility(View.GONE);
                                    imageView_close.setVisibility(View.VISIBLE);
                                    String title = "";
                                    if (mContext != null) {
                                        if (((AppCompatActivity) mContext).hasWindowFocus()) {

                                            AlertManagerKt.showDismissAlertDialog(mContext, title, "Not able to download Image. Please try after sometime.");
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                try {
                                    imageView_close.setVisibility(View.VISIBLE);
                                    relView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                if (bitmap != null) {
                                    try {
                                        adImageView.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        adImageView.setOnClickListener(view -> {
                            boolean isAppInstalled = false;
                            try {
                                dialog.dismiss();
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- TUAPP clicked", "clicked", "TUAPP clicked");
                                // An absent TUAPP_PACKAGE is checked and linked as an empty id.
                                isAppInstalled = CommonUtility.appInstalledOrNot(mContext, pref.getString("TUAPP_PACKAGE", ""));
                                if (!isAppInstalled) {
                                    // Not installed: open the store listing, falling back to the web store
                                    try {
                                        MudraApplication.setGoogleEvent("Travel TU download app", "Clicked", "Travel TU downlaod app");
                                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Travel TU app download",
                                                "clicked",this.getClass().getSimpleName(),
                                                ""));

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // If the store scheme has no handler, the web listing is
                                        // opened instead. If that also fails, the outer catch
                                        // shows a toast.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pref.getString("TUAPP_PACKAGE", ""))));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pref.getString("TUAPP_PACKAGE", ""))));
                                    }
                                } else {
                                    try {
                                        ((BaseActivity) mContext).trackEvent("Travel TU Dashboard triggerd", "clicked", "Travel TU APP Service Dashboard triggerd", 1L);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    invokeTuAppRedirection(this);

                                }
                            } catch (ActivityNotFoundException anfe) {
                                try {
                                    Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Closing the banner continues to the redirection stored under
                    // FLIGHT_VER_REDIRECTION, the same key used by the flight tile.
                    imageView_close.setOnClickListener(view -> {
                        try {
                            dialog.dismiss();
                            try {
                                hideWebToolbar = true;
                                isIffcoSelected = false;

                                String urlLinks = getPref(DashboardFragment.this).getString("FLIGHT_VER_REDIRECTION", "");
                                // This value also needs three pipe-separated parts, or the read of
                                // the next index throws and is logged.
                                String[] linkarray = urlLinks.split("\\|");

                                String code = linkarray[0];
                                String headerText = linkarray[1];
                                String packageName = linkarray[2];
                                onDirectDownloadClicked(code, headerText, packageName);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    });

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    hideWebToolbar = true;
                    isIffcoSelected = false;

                    // With no promo, the tap goes straight to the same stored redirection.
                    String urlLinks = getPref(DashboardFragment.this).getString("FLIGHT_VER_REDIRECTION", "");
                    String[] linkarray = urlLinks.split("\\|");

                    String code = linkarray[0];
                    String headerText = linkarray[1];
                    String packageName = linkarray[2];
                    onDirectDownloadClicked(code, headerText, packageName);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard new Hotels APP Dashboard not available", "clicked", "new Hotels APP Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("VERCHASKA_HOTELS_MESSAGE", ""), false, getString(R.string.ok), "VERCHASKA");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Records which NSDL action started the certificate check. "0" means none yet. The tile
     * handlers set it to 1 to 5 (open account, view status, transaction history, help ticket,
     * e-sign).
     */
    String nsdlType = "0";
    private void onNsdlSAClick() {
        // The type must be set before checkTrainingCertificate runs, since it is the only record
        // here of which action was chosen.
        nsdlType = "1";

        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Open Account Tile Clicked","clicked","NSDL Services");
            // If the event call throws, the certificate check in the same try is skipped.
            checkTrainingCertificate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onNsdlViewStatusClick(){
        // Two events are logged in separate tries. A failure in the first must not stop the check
        // in the second.
        nsdlType = "2";
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl View Status Clicked","clicked","NSDL View Status");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl View Status Proceed","clicked","NSDL View Status Proceed");
            checkTrainingCertificate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onNsdlTransHstory(){
        nsdlType = "3";
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Transaction History Clicked","clicked","NSDL Transaction History");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Transaction History Proceed","clicked","NSDL Transaction History Proceed");
            checkTrainingCertificate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onNsdlHelpTicket(){
        nsdlType = "4";
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Help Support Clicked","clicked","NSDL Help Support");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Help Support Proceed","clicked","NSDL Help Support Proceed");
            checkTrainingCertificate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onNsdlEsignCLick() {
        nsdlType = "5";
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Esign Support Clicked","clicked","NSDL Esign");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Unlike the other NSDL actions, e-sign does not go through checkTrainingCertificate, and
        // this call is not wrapped in a try.
        signUpEsign();
    }
}
