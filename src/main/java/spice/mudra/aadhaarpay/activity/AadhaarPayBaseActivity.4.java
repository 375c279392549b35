package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    /**
     * Every check method builds its dialog from this context and also opens the store with it, so
     * it must hold a live Context before any of them runs. If it is null, the first line throws
     * inside the try and no dialog appears.
     */
    public static Context serviceContext;
    /**
     * These view fields are shared by all the check methods. Each call overwrites them with views
     * from its own dialog, so after two calls they refer only to the most recent dialog.
     */
    public static TextView installstatusFIrst, installstatusSecond;
    public static ImageView installImageFIrst, installImageSecond;
    public static Button installFirst, installSecond;
    /**
     * Each RD service has its own dialog handle, so dismissing one from its cancel button never
     * touches another that may still be showing.
     */
    public static Dialog dialog_precision, dialog_tatvik, dialog_secugen, dialog_next, dialog_startek, dialog_RdService;
    View view;

    public static void checkPrecisionRDServices(final String precisionAppPackagae) {
        try {
            dialog_precision = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // The dialog is sized from the current screen: 95% of the width and 80% of the height,
            // truncated to int. For example, 1080x1920 pixels gives 1026x1536.
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            // The dialog is not cancelable, so back and outside taps do not close it. The cancel
            // view below is the only way out.
            dialog_precision.setCancelable(false);
            dialog_precision.getWindow().setLayout(screenWidth, screenHeight);
            dialog_precision.getWindow().setGravity(Gravity.CENTER);
            dialog_precision.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // requestWindowFeature must run before setContentView, or the framework throws. Keep
            // this line above the content call if the steps are reordered.
            dialog_precision.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_precision.setContentView(R.layout.check_precision_rd_service);

            installImageFIrst = (ImageView) dialog_precision.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_precision.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_precision.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_precision.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_precision.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_precision.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_precision.findViewById(R.id.cancel);
            TextView txtAppName = (TextView) dialog_precision.findViewById(R.id.txtAppName);

            // The label depends on the package passed in, compared without regard to case. Any
            // package other than the L1 constant gets the PB510 label. A null package throws here,
            // and the outer catch then hides the dialog silently.
            if(precisionAppPackagae.equalsIgnoreCase(Constants.PRECISION_L1_APP_PACKAGAE)){
                txtAppName.setText("PB1000 L1 RDService");
            }else {
                txtAppName.setText("PB510 RDService");
            }

            // When the service is installed, the row shows the installed icon and status text in
            // the primary color, and the install button is hidden. Otherwise the button stays
            // visible and the default text color is kept.
            if (!CommonUtility.appInstalledOrNot(serviceContext, precisionAppPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market: scheme opens the Play Store app directly. If no activity can
                        // handle it, ActivityNotFoundException is thrown and the https store page
                        // is tried instead. If that also has no handler, the exception escapes
                        // this click handler, because the outer try only covers building the
                        // dialog.
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + precisionAppPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + precisionAppPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dismiss is wrapped so that a failure, for example when the window is
                        // already gone, does not crash the click.
                        dialog_precision.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            // Show is the last step, after every view and listener is set. If anything earlier
            // throws, the catches below swallow it and no dialog is shown.
            dialog_precision.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Checks the single Tatvik RD service package, which is fixed in code rather than passed in.
     * The layout only has a first row, so installImageSecond and the other second-row fields keep
     * views from an earlier dialog.
     */
    public static void checkTatvikRDServices() {
        try {
            dialog_tatvik = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_tatvik.setCancelable(false);
            dialog_tatvik.getWindow().setLayout(screenWidth, screenHeight);
            dialog_tatvik.getWindow().setGravity(Gravity.CENTER);
            dialog_tatvik.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_tatvik.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_tatvik.setContentView(R.layout.check_tatvik_rd_service);

            installImageFIrst = (ImageView) dialog_tatvik.findViewById(R.id.installImageFIrst);

            installFirst = (Button) dialog_tatvik.findViewById(R.id.installFirst);

            installstatusFIrst = (TextView) dialog_tatvik.findViewById(R.id.installstatusFIrst);

            TextView cancel = (TextView) dialog_tatvik.findViewById(R.id.cancel);

            // The same package string is used for the installed check and both store links. Change
            // all three together.
            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.tatvik.bio.tmf20")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }


            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tatvik.bio.tmf20")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_tatvik.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_tatvik.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Checks the Secugen RD service with a fixed package. The second-row views are looked up but
     * not configured here.
     */
    public static void checkSecugenRDServices() {
        try {
            dialog_secugen = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_secugen.setCancelable(false);
            dialog_secugen.getWindow().setLayout(screenWidth, screenHeight);
            dialog_secugen.getWindow().setGravity(Gravity.CENTER);
            dialog_secugen.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_secugen.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_secugen.setContentView(R.layout.check_secugen_rd_service);

            installImageFIrst = (ImageView) dialog_secugen.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_secugen.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_secugen.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_secugen.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_secugen.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_secugen.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_secugen.findViewById(R.id.cancel);

            // The package string here has to match the two store links in the click handler below.
            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.secugen.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.secugen.rdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_secugen.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_secugen.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Checks the Next Biometrics one-touch RD service with a fixed package. Only the first row
     * exists in this layout.
     */
    public static void checkNextRDServices() {
        try {
            dialog_next = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);


            dialog_next.setCancelable(false);
            dialog_next.getWindow().setLayout(screenWidth, screenHeight);
            dialog_next.getWindow().setGravity(Gravity.CENTER);
            dialog_next.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_next.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_next.setContentView(R.layout.check_next_rd_service);

            installImageFIrst = (ImageView) dialog_next.findViewById(R.id.installImageFIrst);

            installFirst = (Button) dialog_next.findViewById(R.id.installFirst);

            installstatusFIrst = (TextView) dialog_next.findViewById(R.id.installstatusFIrst);

            TextView cancel = (TextView) dialog_next.findViewById(R.id.cancel);

            // Keep this package in step with the two store URIs in the install handler.
            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.nextbiometrics.onetouchrdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nextbiometrics.onetouchrdservice")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_next.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_next.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Shows a single-row check for the package passed in. The second row of the shared layout is
     * hidden.
     */
    public static void checkmantraIrisRDServices(final String symbol_appPackagae) {
        try {
            dialog_RdService = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(screenWidth, screenHeight);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);

            RelativeLayout relSecond = (RelativeLayout)dialog_RdService.findViewById(R.id.relSecond);

            installImageFIrst = (ImageView) dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_RdService.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_RdService.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_RdService.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_RdService.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_RdService.findViewById(R.id.cancel);

            // The second row is hidden before the status is filled in. Its install button still
            // gets a listener below, but it cannot be tapped while hidden.
            relSecond.setVisibility(View.GONE);

            if (!CommonUtility.appInstalledOrNot(serviceContext, symbol_appPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + symbol_appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + symbol_appPackagae)));
                    }
                }
            });

            // This handler opens the same package as the first row, so it behaves the same way if
            // the second row is ever made visible.
            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + symbol_appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + symbol_appPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_RdService.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_RdService.show();

        }catch (Exception e){

            Crashlytics.logException(e);
        }catch (OutOfMemoryError e){

            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the Startek check by reusing the Secugen layout, then replacing its client image and
     * service name. Only the first install row is wired up, and the dialog handle goes into
     * dialog_startek so the cancel handler can dismiss it.
     */
    public static void checkStartekRDServices(final String appPackagae) {
        try {
            dialog_startek = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_startek.setCancelable(false);
            dialog_startek.getWindow().setLayout(screenWidth, screenHeight);
            dialog_startek.getWindow().setGravity(Gravity.CENTER);
            dialog_startek.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_startek.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This is the Secugen layout on purpose; imgClient and txtRdServiceName are
            // overwritten below so it reads as Startek.
            dialog_startek.setContentView(R.layout.check_secugen_rd_service);

            installImageFIrst = (ImageView) dialog_startek.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_startek.findViewById(R.id.installImageSecond);

            ImageView imgClient = (ImageView)dialog_startek.findViewById(R.id.imgClient);

            installFirst = (Button) dialog_startek.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_startek.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_startek.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_startek.findViewById(R.id.installstatusSecond);

            TextView txtRdServiceName = (TextView) dialog_startek.findViewById(R.id.txtRdServiceName);

            TextView cancel = (TextView) dialog_startek.findViewById(R.id.cancel);

            imgClient.setImageResource(R.drawable.startek);
            txtRdServiceName.setText("Startek RD Service");

            // Any non-null package name can be checked. The status shown reflects only whether
            // that package is installed, not which hardware is attached.
            if (!CommonUtility.appInstalledOrNot(serviceContext, appPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_startek.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_startek.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }
}
