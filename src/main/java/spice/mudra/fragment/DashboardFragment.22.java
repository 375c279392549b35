package spice.mudra.fragment;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import java.util.ArrayList;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Popup;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
   private AlertDialog.Builder dialogBuilderKYC;
   private AlertDialog alertDialogKYC;
   private SharedPreferences pref;
   public boolean isIffcoSelected=false;
   public boolean hideWebToolbar=false;
   boolean isDownloadClicked=false;
   private String isWebViewOrBrowser = "";
   Context mContext;

    private void onVerchaskaBbpsClick() {
        try{
            ((BaseActivity)mContext).trackEvent("Dashboard Flights/Hotels APP Service","clicked","Flights/Hotels APP Service",1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Flight/Hotels App Service", "clicked",getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            HashMap<String, Object> tuAppMap = new HashMap<>();
            tuAppMap.put("Login Date", pref.getString(Constants.LOGIN_DATE, ""));
            tuAppMap.put("Tile Cick Status", "Y");
            tuAppMap.put("product name", "Flight and Hotel");
            tuAppMap.put("mode", "App");
            KotlinCommonUtilityKt.trackEvents(Constants.FLIGHTSHOTEL_NETCORE,tuAppMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Every flight/hotel path below requires VERCHASKA_ENABLED to be "Y", case-insensitive.
        // Otherwise VERCHASKA_MESSAGE is shown through serviceNotAvailable.
        String tuAppEnabled = pref.getString("VERCHASKA_ENABLED","");
        if(tuAppEnabled.equalsIgnoreCase("Y")){
            String isTuPromoShown = pref.getString("tu_banner_promo_flag","");
            String tuPromoImageUrl = pref.getString("tu_banner_promo_url","");
            if(isTuPromoShown!=null && isTuPromoShown.equalsIgnoreCase("Y")){
                try {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ALPHA_8)
                            .build();
                    final Dialog dialog = new Dialog(mContext);
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.banner_dialog);
                    final ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
                    final ImageView adImageView = (ImageView) dialog.findViewById(R.id.adImageView);
                    final RelativeLayout relView =  dialog.findViewById(R.id.relView);
                    // The close icon stays hidden until the image either loads or fails. Until
                    // then the only way out is tapping the image, or the dialog's default dismiss.
                    imageView_close.setVisibility(View.GONE);
                    try {
                        imageLoader.displayImage(tuPromoImageUrl, adImageView, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                try {
                                    relView.setVisibility(View.VISIBLE);
                                    imageView_close.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                                        FailReason failReason) {
                                try {
                                    relView.setVisibility(View.GONE);
                                    imageView_close.setVisibility(View.VISIBLE);
                                    // The error alert appears only while the activity holds window
                                    // focus, so it is not shown over another screen or after the
                                    // user left. mContext must be an AppCompatActivity or the cast
                                    // throws, which is logged.
                                    if (mContext != null && ((AppCompatActivity) mContext).hasWindowFocus()) {
                                        AlertManagerKt.showDismissAlertDialog(mContext, "", "Not able to download Image. Please try after sometime.");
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
                                // A null bitmap leaves the view as the loader left it. The close
                                // icon is still shown above, so the dialog can be dismissed.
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
                        adImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- TUAPP clicked", "clicked", "TUAPP clicked");
                                    try{
                                        // Reads the package through getPref(this) rather than the
                                        // field, as the later calls do. An empty package name
                                        // makes the store link carry an empty id.
                                        boolean isTuAppInstalled = CommonUtility.appInstalledOrNot(mContext,getPref(DashboardFragment.this).getString("TUAPP_PACKAGE",""));
                                        if(!isTuAppInstalled){
                                            try {
                                                MudraApplication.setGoogleEvent("Travel TU downlaod app", "Clicked", "Travel TU downlaod app");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try{
                                                // The market: scheme needs a store app. Without one
                                                // ActivityNotFoundException is thrown and the same
                                                // id is opened as a web store page instead.
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" +getPref(DashboardFragment.this).getString("TUAPP_PACKAGE",""))));
                                            }
                                            catch (ActivityNotFoundException e){
                                                // If this web fallback also has no handler, the
                                                // outer ActivityNotFoundException catch shows the
                                                // browser_error toast.
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("https://play.google.com/store/apps/details?id=" +getPref(DashboardFragment.this).getString("TUAPP_PACKAGE",""))));
                                            }
                                        }
                                        else {
                                            try {
                                                ((BaseActivity)mContext).trackEvent("Travel TU Dashboard triggerd","clicked","Travel TU APP Service Dashboard triggerd",1);
                                                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Travel TU service", "clicked",getClass().getSimpleName(), ""));
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // Reached only when the package is installed; tracking
                                            // failures are logged and do not block the redirect.
                                            invokeTuAppRedirection(DashboardFragment.this);
                                    }
                                    }catch (ActivityNotFoundException e){
                                        Toast.makeText(mContext, getResources().getString(R.string.browser_error),
                                                Toast.LENGTH_LONG).show();
                                    }
                                }catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    imageView_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                dialog.dismiss();
                                try{
                                    // Closing the promo still continues to the flight/hotel
                                    // redirect with the toolbar hidden. The close icon is a "skip
                                    // ad" path, not a cancel.
                                    hideWebToolbar = true;
                                    isIffcoSelected = false;
                                    String count =getPref(DashboardFragment.this).getString("FLIGHT_VER_REDIRECTION","");
                                    // FLIGHT_VER_REDIRECTION must hold at least three
                                    // '|'-separated parts: navigation mode, open-current-task flag
                                    // and URL, e.g. "A|B|C" gives mode "A", flag "B", url "C".
                                    // With fewer parts the index read below throws, the catch only
                                    // logs it, and the close tap just dismisses the dialog.
                                    String[] elements = count.split("\\|");
                                    String navigationmode = elements[0];
                                    String opencurrenttask = elements[1];
                                    String url = elements[2];
                                    onDirectDownloadClicked(navigationmode,opencurrenttask,url);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    // Both calls give a transparent window background so only the banner layout
                    // shows, with no frame around it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Shown only when tu_banner_promo_flag is Y. Any failure while building the
                    // dialog is logged and no dialog or redirect happens.
                    dialog.show();
                }catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else {
                // With no promo the redirect runs at once, with the same flags as the close-icon
                // path.
                try{
                    hideWebToolbar = true;
                    isIffcoSelected = false;
                    String count =pref.getString("FLIGHT_VER_REDIRECTION","");
                    // Same three-part format as the close-button path: a value without two '|'
                    // separators throws ArrayIndexOutOfBoundsException, which is logged and
                    // nothing opens.
                    String[] elements = count.split("\\|");
                    String navigationmode = elements[0];
                    String opencurrenttask = elements[1];
                    String url = elements[2];
                    onDirectDownloadClicked(navigationmode,opencurrenttask,url);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        }else {
            try {
                ((BaseActivity)mContext).trackEvent("Dashboard Flights/Hotels APP Dashboard not available","clicked","Flights/Hotels APP Service Dashboard",1);
                String messgaeTu = pref.getString("VERCHASKA_MESSAGE","");
                serviceNotAvailable(messgaeTu,false,getString(R.string.ok),"VERCHASKA");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    private void onYuvaClick() {
        try{
            ((BaseActivity)mContext).trackEvent("Dashboard YUVA Service","clicked","YUVA Service",1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- YUVA Service", "clicked",getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String yuvatrue = pref.getString("yuva_enabled","");
        if(yuvatrue.equalsIgnoreCase("Y")){
            try{
                // Unlike the flight/hotel path, YUVA keeps the web toolbar visible.
                hideWebToolbar = false;
                isIffcoSelected = false;
                String count =pref.getString("yuva_redirection","");
                // yuva_redirection uses the same "mode|flag|url" layout; an empty or short value
                // makes the index read throw, which is only logged, so the tap does nothing.
                String[] elements = count.split("\\|");
                String navigationmode = elements[0];
                String opencurrenttask = elements[1];
                String url = elements[2];
                onDirectDownloadClicked(navigationmode,opencurrenttask,url);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }else {
            try {
                ((BaseActivity)mContext).trackEvent("Dashboard Yuva Service Dashboard not available","clicked","Yuva Service Dashboard",1);
                String messgaeyuva = pref.getString("yuva_message","");
                serviceNotAvailable(messgaeyuva,false,getString(R.string.ok),"YUVA");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void openCompaignPopup(final Popup popup, final ArrayList<Popup> listofPopup) {
        try {
            // The popup is shown 200 ms later on a Handler bound to the calling thread's Looper.
            // Creating it off a Looper thread throws, and that is logged.
            new Handler().postDelayed(() -> showCampaignPopup(popup, listofPopup), 200);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void openCovregDialog() {
       View mView;
       try {
           dialogBuilderKYC = new AlertDialog.Builder(mContext);
           dialogBuilderKYC.setCancelable(true);
           // Get the layout inflater
           LayoutInflater inflater = getLayoutInflater();
           // Inflate and set the layout for the dialog
           // Pass null as the parent view because its going in the dialog layout
           mView = inflater.inflate(R.layout.covreg_app_dialog, null);
           try {
               TextView tvTextView = mView.findViewById(R.id.tvTextView);
               Button btnDownload = mView.findViewById(R.id.btnDownload);
               Button btnWebview = mView.findViewById(R.id.btnWebview);
               ImageView relCross = mView.findViewById(R.id.relCross);

               tvTextView.setText(Html.fromHtml(pref.getString("COVREGAPP_HEADING","")));
               String btndownload_frompref = pref.getString("COVREGAPP_BTN_DOWNLOAD","");
               String btndwebview_frompref = pref.getString("COVREGAPP_BTN_WEBVIEW","");
               try{
                   // The value is "flag|label". The button shows only when the flag is Y,
                   // case-insensitive, and the label becomes its text. Anything else hides the
                   // button. "Y" with nothing after the separator makes index 1 throw, and the
                   // catch skips wiring the listeners below.
                   if(btndownload_frompref!=null && btndownload_frompref.contains("|") && btndownload_frompref.split("\\|")[0].equalsIgnoreCase("Y")){
                       btnDownload.setText(""+btndownload_frompref.split("\\|")[1]);
                   }else {

                       btnDownload.setVisibility(View.GONE);

                   }
                   // Same "flag|label" rule as the download button, applied to
                   // COVREGAPP_BTN_WEBVIEW.
                   if(btndwebview_frompref!=null && btndwebview_frompref.contains("|") && btndwebview_frompref.split("\\|")[0].equalsIgnoreCase("Y")){
                       btnWebview.setText(""+btndwebview_frompref.split("\\|")[1]);
                   }else {
                       btnWebview.setVisibility(View.GONE);

                   }
                   relCross.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           try {
                               MudraApplication.setGoogleEvent("Covreg Cross clicked app", "Clicked", "Covreg Cross clicked app");
                               getAlertDialogKYC(DashboardFragment.this).dismiss();
                           } catch (Exception e) {
                               Crashlytics.logException(e);
                           }
                       }
                   });
                   btnWebview.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           try {
                               MudraApplication.setGoogleEvent("Covreg mobilesite redirect app", "Clicked", "Covreg mobilesite redirect app");
                           } catch (Exception e) {
                               Crashlytics.logException(e);
                           }
                           String covregpref = getPref(DashboardFragment.this).getString("COVREGAPP_REDIRECTION_SERVICE","");
                           if(covregpref!=null && covregpref.contains("|")){
                               // contains("|") only proves one separator, but index 2 is read, so
                               // "A|B" throws here. The exception escapes this listener, because
                               // only the analytics call above is wrapped, and the dismiss below
                               // is then skipped.
                               onDirectDownloadClicked(covregpref.split("\\|")[0],covregpref.split("\\|")[1],covregpref.split("\\|")[2]);
                           }
                           getAlertDialogKYC(DashboardFragment.this).dismiss();

                       }
                   });
                   btnDownload.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           try {
                               MudraApplication.setGoogleEvent("Covreg downlaod app", "Clicked", "Covreg downlaod app");
                           } catch (Exception e) {
                               Crashlytics.logException(e);
                           }
                           // Set before launching the store so code elsewhere can tell a download
                           // was attempted. isCovreg is saved only after the launch, so if both
                           // store intents fail it stays unsaved.
                           isDownloadClicked = true;
                           try {
                               mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                       Uri.parse("market://details?id=" +getPref(DashboardFragment.this).getString("COVREGAPP_PACKAGE",""))));
                           } catch (ActivityNotFoundException e) {
                               // A failure of this fallback is not caught inside the listener.
                               mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                       Uri.parse("https://play.google.com/store/apps/details?id=" +getPref(DashboardFragment.this).getString("COVREGAPP_PACKAGE",""))));
                           }
                           try {
                               getPref(DashboardFragment.this).edit().putBoolean("isCovreg",true).apply();
                           } catch (Exception e) {
                               Crashlytics.logException(e);
                           }
                       }
                   });
               }catch (Exception e){
                   Crashlytics.logException(e);
               }

           } catch (Exception e) {
               Crashlytics.logException(e);
           }
           // Reached even if wiring the views failed, so the dialog can still show with default
           // texts and no listeners.
           dialogBuilderKYC.setView(mView);
           alertDialogKYC = dialogBuilderKYC.create();
           alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
           DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
           int deviceWidth = displayMetrics.widthPixels;
           // The first size is set before show(). The code after show() resizes to 90% of the
           // window's display width, so the final width is 0.9 rather than 0.95 of the screen.
           alertDialogKYC.getWindow().setLayout((int) (deviceWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
           try {
               // The null check after create() is always true here; the isShowing check keeps
               // repeated calls to this method from calling show() twice on the same instance.
               if (alertDialogKYC != null && !alertDialogKYC.isShowing()) {
                   alertDialogKYC.show();
               }
               // Width is applied again after show() because it reads the metrics of the display
               // the shown window is on and copies the live attributes, so only the width changes.
               DisplayMetrics metrics = new DisplayMetrics();
               alertDialogKYC.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
               int screenWidth = metrics.widthPixels;
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.copyFrom(alertDialogKYC.getWindow().getAttributes());
               params.width = (int) (screenWidth * 0.9);
               alertDialogKYC.getWindow().setAttributes(params);
           } catch (Exception e) {
               Crashlytics.logException(e);
           }
       } catch (Exception e) {
           Crashlytics.logException(e);
       }
    }


   private void openLoanModule() {
       try{
           ((BaseActivity)mContext).trackEvent("Dashboard Happy Loans","clicked","Happy Loans Clicked",1);
           MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Happy Loan Service", "clicked",getClass().getSimpleName(), ""));
       } catch (Exception e) {
           Crashlytics.logException(e);
       }
        try {
            String loan_msg_enabled = pref.getString("loan_enabled", "");

            if (loan_msg_enabled!=null && loan_msg_enabled.equalsIgnoreCase("Y")) {
                // loanInit runs only when loan_enabled is Y, case-insensitive. An empty or missing
                // value counts as disabled.
                loanInit();
            } else {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard Loan not available","clicked","Loan",1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String leadiferror = pref.getString("loan_lead", "");
                String buttonloan = pref.getString("loan_button_lead", "");
                // Stored in the field for use after the dialog closes, together with the lead flag
                // set on the unavailable dialog.
                isWebViewOrBrowser = pref.getString("loan_browser_web", "");
                // With loan_lead Y the dialog offers the configured lead button text. Otherwise it
                // offers a plain OK.
                if (leadiferror!=null && leadiferror.equalsIgnoreCase("Y")){
                    String errormsg=pref.getString("loan_message", "");
                    serviceNotAvailable(errormsg,true,buttonloan,"LOAN");
                }else {
                    String errormsg=pref.getString("loan_message", "");
                    serviceNotAvailable(errormsg,false,getString(R.string.ok),"LOAN");
                }
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    }

}
