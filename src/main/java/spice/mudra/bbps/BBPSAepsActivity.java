package spice.mudra.bbps;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.WalletHistoryActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.morphomodule.PidCustomOption;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.morphomodule.PidDemoOptionInfo;
import spice.mudra.morphomodule.PidOption;
import spice.mudra.morphomodule.PidOptions;
import spice.mudra.morphomodule.Utility;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.precision.SplitXML;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * Acts as its own listener for three roles: VolleyResponse delivers the init reply to onResult,
 * View.OnClickListener handles every tappable bank tile, button and scan icon through one onClick
 * that switches on view id, and OnItemSelectedListener receives the device spinner's choice.
 */
public class BBPSAepsActivity extends RuntimePermissionsActivity implements VolleyResponse, View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Shared by every install-status dialog: checkmantraRDServices, checkPrecisionRDServices,
     * checkSecugenRDServices and checkMorphoRDServices each rebind these to their own layout, so
     * the four receivers write into whichever dialog was built last, regardless of which device
     * that dialog is for.
     */
    Button installFirst, installSecond;
    ImageView installImageFIrst, installImageSecond;
    TextView installstatusFIrst, installstatusSecond;
    /**
     * Filled from the RD_SERVICE_INFO extra of the REQUEST_CODE_INFO_PRECISION result; only its
     * status is read, and capture proceeds only when that status equals "Ready" ignoring case.
     */
    public RDServiceInfo rdServiceInfo = null;
    private ImageLoader imageLoader;
    private static final int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    /**
     * mantraActionType comes from the TYPE extra and picks which top-bank array parseJson reads;
     * deviceType starts as the DEVICE_TYPE extra, is then overwritten by onItemSelected, and
     * decides which capture starter the confirm button calls.
     */
    public String mantraActionType = "", deviceType = "";
    /**
     * Name of the chosen bank, shown in txtSelectedBank and on the confirmation sheet; it is set
     * by the popular tiles and by the BankListActivity result.
     */
    String bankSelected = "";
    String response_code = "";
    /**
     * Logo URL from the BankListActivity result only; the popular tiles and change_rel reset it to
     * empty, and confirmCashWid uses it ahead of bankPosition when it is not empty.
     */
    String bankImage = "";
    String isLogout = "";
    String freshFactor = "";
    PidDataMorpho pidDataMorpho = null;
    /**
     * Bank IIN sent as "iin" in every capture result; an empty value means no bank is chosen, and
     * btnStartCapture then stops with the select_bank_name toast.
     */
    String selectedBankID = "";
    /**
     * Devices and flags are parallel arrays for CustomAdapter, so index i gives both the label and
     * the icon of spinner row i; their order must match the position-to-deviceType mapping in
     * onItemSelected and the preselection in initViews.
     */
    String[] Devices = {"Mantra", "Morpho", "Precision", "Secugen"};
    int[] flags = {R.drawable.mantra, R.drawable.morpho, R.drawable.precision_dropdown, R.drawable.secugen_dropdown};
    EditText amount, mobileNo, aid_no;
    DBClass db_operator;
    private DisplayImageOptions options;
    private DisplayImageOptions optionBanks;
    private boolean displayButton;
    Button btnStartCapture;
    Toolbar mToolbar;
    TextView toolbarTitleText;
    View view;
    SharedPreferences pref;
    RelativeLayout txtSelectBank;
    private TextView wallet_balance;
    LinearLayout wallet_click_view;
    ImageView walletIcon;
    TextView walletBalance;
    Dialog mOverlayDialog;
    List<BankList> categoriesBankListPopular;
    ImageView mobleNumberTick, aadhaarNumberTick, imgBankOne, imgBankTwo, imgBankThree, imgBankFour,
            imgBankFive, imgBank;
    private ImageView ivScanAddhaar;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive, txtSelectedBank;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive, selectedLayout, popularBankLayout;
    /**
     * Set only by the two TextWatchers; both must be true before either watcher or the keyboard-up
     * branch of the layout listener shows btnStartCapture.
     */
    boolean mobNumberFilled, aadhaarNumFilled;
    int bankPosition;
    LinearLayout ll_cardamount;
    ProgressBar progressBar;
    ImageView backArrowImage;
    RelativeLayout change_rel;
    LinearLayout txt_print;
    ProgressDialog progress;
    CustomDialogNetworkRequest request;
    /**
     * amountTransaction holds the AMOUNT extra and is shown, prefixed with the rupee string, on
     * the confirmation sheet; it is not part of the capture JSON.
     */
    String Device_mac = "", userMobileNumber = "", amountTransaction = "";
    String address;
    boolean isLogin;

    /**
     * Request code passed to requestAppPermissions by localBankList; onPermissionsGranted compares
     * against it to rerun localBankList once file access is allowed.
     */
    int WRITE_STORAGE = 31;
    /**
     * Reacts to local "AppInstall" broadcasts carrying "packageName" and "action" extras: an
     * INSTALL or UNINSTALL of the package it watches flips the first row of the open status dialog
     * between installed and not installed.
     */
    BroadcastReceiver receiveMantraServiceAEPS = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                // A broadcast without the action or packageName extra raises a
                // NullPointerException here, which the catch below logs, so nothing in the dialog
                // changes.
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else {
                    if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                        if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs after either branch and checks the package manager directly, so any
                // "AppInstall" broadcast closes dialog_RdService once the watched app is present,
                // even if the broadcast was about another package.
                if (CommonUtility.appInstalledOrNot(context, "com.mantra.rdservice")) {
                    if (dialog_RdService != null)
                        dialog_RdService.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * Each dialog field is assigned when its builder runs; the receivers test for null before
     * dismissing, so a broadcast arriving before any dialog was built does nothing to them.
     */
    Dialog dialog_RdService, dialog_details, dialog_rd;

    /**
     * Builds and shows a non-cancelable dialog listing the install state of the RD service app
     * that startCapture needs, with a button to its store page; receiveMantraServiceAEPS closes it
     * once that app appears.
     */
    private void checkmantraRDServices() {
        try {
            dialog_RdService = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Sizes the window from the screen: on a 1080 x 1920 display the cast gives height
            // 1536 and width 1026 pixels.
            int height = (int) (displayMetrics.heightPixels * 0.8);// 80 percent
            int width = (int) (displayMetrics.widthPixels * 0.95);// 95 percent
            // Back and outside taps cannot close the dialog; only the cancel text or the install
            // receiver dismisses it.
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(width, height);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);
            RelativeLayout relSecond = dialog_RdService.findViewById(R.id.relSecond);
            //Mantra
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installSecond = dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);
            // Hides the second row, so only the first row's views are visible; installSecond still
            // gets a listener below even though its row is gone.
            relSecond.setVisibility(View.GONE);
            // Shows the state at the moment the dialog opens; later changes arrive through
            // receiveMantraServiceAEPS, which writes into the same installImageFIrst and
            // installstatusFIrst views bound just above.
            if (!CommonUtility.appInstalledOrNot(this, "com.mantra.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = "com.mantra.rdservice";
                    try {
                        // Tries the market: scheme first; if no app handles it,
                        // ActivityNotFoundException falls through to the same package's page on
                        // the Play web site.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = "com.mantra.rdservice";
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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

            // Any exception or OutOfMemoryError while building is swallowed, in which case no
            // dialog appears and startCapture simply returns.
            dialog_RdService.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    Dialog dialog_precision;

    /**
     * Same install-status dialog as checkmantraRDServices, for the app checkParamsPrecision needs;
     * it keeps both rows, and receivePrecisionServiceAEPS dismisses and clears dialog_precision
     * once that app is present.
     */
    private void checkPrecisionRDServices() {
        try {
            dialog_precision = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * 0.8);// 80 percent
            int width = (int) (displayMetrics.widthPixels * 0.95);// 95 percent
            dialog_precision.setCancelable(false);
            dialog_precision.getWindow().setLayout(width, height);
            dialog_precision.getWindow().setGravity(Gravity.CENTER);
            dialog_precision.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_precision.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_precision.setContentView(R.layout.check_precision_rd_service);
            installImageFIrst = dialog_precision.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_precision.findViewById(R.id.installImageSecond);
            installFirst = dialog_precision.findViewById(R.id.installFirst);
            installSecond = dialog_precision.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_precision.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_precision.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_precision.findViewById(R.id.cancel);
            // Only installFirst gets a click listener in this dialog, so the second row's button,
            // if visible, does nothing.
            if (!CommonUtility.appInstalledOrNot(this, "com.precision.pb510.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = "com.precision.pb510.rdservice";
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_precision.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_precision.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Same INSTALL/UNINSTALL handling as receiveMantraServiceAEPS for the package checkParams
     * uses; on finding it installed it also closes dialog_rd and shows a one-time reconnect toast.
     */
    BroadcastReceiver receiveMorphoServiceAEPS = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }

                } else {
                    if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                        if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);
                        }
                    }

                }
                if (CommonUtility.appInstalledOrNot(BBPSAepsActivity.this, "com.scl.rdservice")) {
                    if (dialog_rd != null) {
                        dialog_rd.dismiss();
                        // showAppToast limits the reconnect toast to once per dialog: checkParams
                        // resets it to 0 before building dialog_rd, and the increment here blocks
                        // repeats for later broadcasts.
                        if (showAppToast == 0) {
                            showAppToast = showAppToast + 1;
                            Toast.makeText(context, context.getResources().getString(R.string.morpho_reconnect_device), Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Clearing dialog_rd makes later broadcasts skip this whole block, so
                            // a second "AppInstall" event neither dismisses a stale dialog nor
                            // shows the toast again.
                            dialog_rd = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * Counter read and bumped only by receiveMorphoServiceAEPS; checkParams, checkParamsPrecision
     * and checkParamsSecugen each reset it to 0 when they open an install dialog.
     */
    int showAppToast = 0;

    /**
     * Handles install changes of the package checkParamsPrecision uses, then dismisses and clears
     * dialog_precision once the package manager reports that app installed.
     */
    BroadcastReceiver receivePrecisionServiceAEPS = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }

                } else {
                    if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                        if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Checks installation directly rather than trusting the broadcast, so the dialog
                // closes on any "AppInstall" event once the app is present.
                if (CommonUtility.appInstalledOrNot(BBPSAepsActivity.this, "com.precision.pb510.rdservice")) {
                    if (dialog_precision != null) {
                        dialog_precision.dismiss();
                        try {
                            dialog_precision = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    Dialog dialog_secugen;

    /**
     * Install-status dialog for the app checkParamsSecugen needs, built the same way as the other
     * three; receiveSecuganServiceAEPS closes it and clears dialog_secugen once that app appears.
     */
    private void checkSecugenRDServices() {
        try {
            dialog_secugen = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * 0.8);// 80 percent
            int width = (int) (displayMetrics.widthPixels * 0.95);// 95 percent
            dialog_secugen.setCancelable(false);
            dialog_secugen.getWindow().setLayout(width, height);
            dialog_secugen.getWindow().setGravity(Gravity.CENTER);
            dialog_secugen.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_secugen.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_secugen.setContentView(R.layout.check_secugen_rd_service);
            installImageFIrst = dialog_secugen.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_secugen.findViewById(R.id.installImageSecond);
            installFirst = dialog_secugen.findViewById(R.id.installFirst);
            installSecond = dialog_secugen.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_secugen.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_secugen.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_secugen.findViewById(R.id.cancel);

            // Initial state only; after this, receiveSecuganServiceAEPS keeps the first row
            // current through the shared install fields.
            if (!CommonUtility.appInstalledOrNot(this, "com.secugen.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = "com.secugen.rdservice";
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Handles install changes for the package checkParamsSecugen launches; apart from the package
     * name and the dialog it clears, it behaves like receivePrecisionServiceAEPS.
     */
    BroadcastReceiver receiveSecuganServiceAEPS = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }

                } else {
                    if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                        if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Dismisses and nulls dialog_secugen so repeated broadcasts after installation do
                // nothing further.
                if (CommonUtility.appInstalledOrNot(BBPSAepsActivity.this, "com.secugen.rdservice")) {
                    if (dialog_secugen != null) {
                        dialog_secugen.dismiss();
                        try {
                            dialog_secugen = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    //Precision Intent Request Code
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    /**
     * checkParamsPrecision starts the INFO request with REQUEST_CODE_INFO_PRECISION;
     * onActivityResult then starts the capture with REQUEST_CODE_CAPTURE_PRECISION, so both cases
     * must stay in the switch.
     */
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    //Secugen Intent Request Code
    private static final int REQUEST_CODE_INFO_SECUGEN = 4444;
    /**
     * checkParamsSecugen skips the INFO step and goes straight to capture with this code;
     * REQUEST_CODE_INFO_SECUGEN has no case in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;
    // Mantra Intent Request Code
    private static final int REQUEST_CODE_MANTRA = 1001;
    //Morpho Intent Request Code
    private static final int REQUEST_CODE_MORPHO = 1002;
    /**
     * myCountDownTimer, handler, positiveAction and the flags after pidData are declared here but
     * not assigned anywhere in this class.
     */
    CountDownTimer myCountDownTimer;
    /**
     * Result of the last PID parse; onClick clears it before every capture attempt, so the null
     * check in the capture result cases only passes for data parsed in the current attempt.
     */
    private PidData pidData = null;
    /**
     * Extra keys used to read PID data and RD service info from the external apps' results and,
     * for PID_OPTIONS, to send the option XML.
     */
    private String PID_DATA = "PID_DATA", PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";
    private boolean mBluetoothConnected = false;
    private Handler handler;
    private View positiveAction;
    /**
     * Created in onCreate and used only by the REQUEST_CODE_MANTRA branch; the other result
     * branches and getPIDOptions build their own Persister.
     */
    private Serializer serializer = null;
    private Boolean statusOTPPassword = Boolean.TRUE;
    boolean showDeviceToast;
    Spinner spin;
    ImageView spinner_image;

    /**
     * Steps run in a fixed order, each in its own try so one failure does not stop the rest:
     * extras first because initViews uses deviceType to preselect the spinner, then views, network
     * helper, image options, the init request and the button label.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbps_aeps_activity);
        try {
            intent = getIntent();
            mantraActionType = intent.getStringExtra("TYPE");
            deviceType = intent.getStringExtra("DEVICE_TYPE");
            amountTransaction = intent.getStringExtra("AMOUNT");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // initViews also calls localBankList, which draws bank logos through imageLoader;
            // imageLoader is only assigned in the next block, so those displayImage calls run
            // while it is still null and their exceptions are logged.
            initViews();
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(this, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            imageLoader = ImageLoader.getInstance();
            // Logo options for the popular tiles: a placeholder for loading, failure and empty
            // URIs, cached in memory and on disk; confirmCashWid later replaces this object with
            // one without placeholders.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .showImageOnLoading(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).build();
            // Options for the single selected-bank image and the confirmation sheet, falling back
            // to bank_default for empty or failing URLs.
            optionBanks = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .showImageOnLoading(R.drawable.bank_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The reply comes back asynchronously in onResult tagged Common.RESPONSE_AEPS.
            getAEPSData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            btnStartCapture.setText(getString(R.string.scan_pay));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Unregisters the four receivers that onResume registers; each call is wrapped separately so a
     * failure on one does not keep the others registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveMantraServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveMorphoServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receivePrecisionServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveSecuganServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Opens the DBClass singleton and asks it to create its database; an IOException is swallowed,
     * leaving db_operator set but the database possibly absent.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(this);
            db_operator.createDataBase();
        } catch (IOException e) {
        }
    }

    /**
     * Posts the basic URL parameters plus an auth token and the stored BC agent id to the
     * "rbl/initApp" path; onResult handles the reply, storing limits, consent text and flags in
     * preferences or showing an error that finishes the activity.
     */
    public void getAEPSData() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            String bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "");
            params.put("bcAgentId", bcAgentId);
            // A fresh CustomDialogNetworkRequest is built here rather than using the request field
            // created in onCreate; the trailing true and empty string are passed through to
            // makePostRequestObjetMap unchanged.
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/initApp", true, params, Common.RESPONSE_AEPS, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the toolbar and form views, wires all click and text listeners to the shared onClick,
     * preselects the device spinner and then loads the popular bank list; an exception before the
     * end returns early and skips localBankList.
     */
    public void initViews() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Toolbar children are looked up from the root view so the title, wallet and progress
            // views in the same window are found even if they sit outside the toolbar itself.
            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.AEPS_BBPS));
            wallet_click_view = (LinearLayout) view.findViewById(R.id.wallet_click_view);
            walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
            walletBalance = (TextView) view.findViewById(R.id.walet_balance);
            wallet_balance = (TextView) view.findViewById(R.id.wallet_balance);
            progressBar = view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);

            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Both balance views show the rupee string followed by INIT_BALANCE from preferences,
            // an empty suffix when that key is missing; only wallet_balance stays visible and it
            // opens WalletHistoryActivity.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            wallet_click_view.setVisibility(View.GONE);
            wallet_balance.setVisibility(View.VISIBLE);
            amount = (EditText) findViewById(R.id.transaction_amt);
            mobileNo = (EditText) findViewById(R.id.mobileNo);
            aid_no = (EditText) findViewById(R.id.aid_no);
            btnStartCapture = (Button) findViewById(R.id.btnStartCapture);
            txtSelectBank = (RelativeLayout) findViewById(R.id.txtSelectBank);
            mobleNumberTick = (ImageView) findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = (ImageView) findViewById(R.id.aadhaarNumberTick);
            ll_cardamount = (LinearLayout) findViewById(R.id.ll_cardamount);
            // Hiding the amount card means amount.isShown() is false later, so the ID watcher
            // always hides the keyboard after a valid entry.
            ll_cardamount.setVisibility(View.GONE);
            bankLayoutOne = (LinearLayout) findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) findViewById(R.id.bankLayoutFive);
            imgBankOne = (ImageView) findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) findViewById(R.id.imgBankFive);
            ivScanAddhaar = findViewById(R.id.ivScanAddhaar);
            gotoHistory = (ImageView) findViewById(R.id.gotoHistory);
            gotoHistory.setVisibility(View.GONE);
            txtBanknameOne = (TextView) findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) findViewById(R.id.txtBanknameFive);
            selectedLayout = (LinearLayout) findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) findViewById(R.id.popularBankLayout);
            txtSelectedBank = (TextView) findViewById(R.id.txtSelectedBank);
            change_rel = findViewById(R.id.change_rel);
            imgBank = (ImageView) findViewById(R.id.imgBank);
            change_rel.setOnClickListener(this);
            bankLayoutOne.setOnClickListener(this);
            bankLayoutTwo.setOnClickListener(this);
            bankLayoutThree.setOnClickListener(this);
            bankLayoutFour.setOnClickListener(this);
            bankLayoutFive.setOnClickListener(this);
            btnStartCapture.setOnClickListener(this);
            txtSelectBank.setOnClickListener(this);
            ivScanAddhaar.setOnClickListener(this);
            //Selection of biometric device type
            spin = (Spinner) findViewById(R.id.spinner1);
            spinner_image = (ImageView) findViewById(R.id.spinner_image);
            //  initializing Listener
            spin.setOnItemSelectedListener(this);
            spin.setPrompt(getString(R.string.discuss_about_header));
            CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), flags, Devices);
            // Setting the adapter and the selection below lead to onItemSelected, which rewrites
            // deviceType and the "biometric_device" preference from the spinner position.
            spin.setAdapter(customAdapter);
            // Maps the DEVICE_TYPE extra to spinner positions 0 to 3 in the order of Devices; a
            // null deviceType throws here and is logged, leaving the spinner at its default row.
            try {
                if (deviceType.equalsIgnoreCase("MANTRA"))
                    spin.setSelection(0);
                else if (deviceType.equalsIgnoreCase("MORPHO"))
                    spin.setSelection(1);
                else if (deviceType.equalsIgnoreCase("PRECISION"))
                    spin.setSelection(2);
                else if (deviceType.equalsIgnoreCase("SECUGEN"))
                    spin.setSelection(3);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Tracks whether the mobile field holds a usable number and moves focus on to aid_no
            // once it does.
            mobileNo.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    try {
                        // The trimmed value is computed and discarded; the checks below use s
                        // exactly as typed.
                        mobileNo.getText().toString().trim();
                        // Exactly ten characters not starting with "0" count as filled, for
                        // example "9876543210"; "0876543210" clears the flag but leaves the tick
                        // and button as they were.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                aid_no.requestFocus();
                                if (aadhaarNumFilled) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Any other length clears the flag and hides both the tick and
                            // btnStartCapture, so deleting one digit hides the button again.
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            // Tracks whether aid_no holds a 12-character value accepted by
            // VerhoeffAlgorithm.validateVerhoeff and moves focus to amount when it does.
            aid_no.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    try {
                        // Shorter or longer input hides btnStartCapture; exactly 12 characters
                        // that fail the check only clear the flag, leaving the button's visibility
                        // unchanged.
                        if (s.length() == 12) {
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // amount sits inside the hidden ll_cardamount, so this condition
                                // is true and the keyboard is hidden after a valid entry.
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard(BBPSAepsActivity.this);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                aadhaarNumFilled = true;
                                // aadhaarNumberTick is hidden in every branch, so no tick is shown
                                // for this field even when it is valid.
                                aadhaarNumberTick.setVisibility(View.GONE);
                                amount.requestFocus();
                                if (mobNumberFilled) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            } else {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        } else {
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                btnStartCapture.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // Opens WalletHistoryActivity only when CheckInternetConnection reports a network;
            // otherwise shows the no-internet alert and stays here.
            wallet_balance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (CheckInternetConnection.haveNetworkConnection(BBPSAepsActivity.this)) {
                            Intent walletHistory = new Intent(BBPSAepsActivity.this,
                                    WalletHistoryActivity.class);
                            startActivity(walletHistory);
                        } else {
                            AlertManagerKt.showAlertDialog(BBPSAepsActivity.this,
                                    getResources().getString(R.string.no_internet_title),
                                    getResources().getString(R.string.no_internet_message));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            try {
                // Watches every layout pass of the scroll view to guess whether the soft keyboard
                // is open and to show btnStartCapture only when the form is complete while it is.
                final View activityRootView = findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            public void onGlobalLayout() {
                                // r will be populated with the coordinates of your view that area still visible.
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);

                                // heightDiff is the root height minus the visible frame's bottom:
                                // with a 2000-pixel root and a visible bottom at 1100 it is 900,
                                // above the 300-pixel threshold, so the keyboard counts as up.
                                int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                                // With the keyboard up, the button shows only when both flags are
                                // true; with it down the button is always made visible, so a user
                                // can reach the validation in onClick with incomplete fields.
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                                    if (aadhaarNumFilled && mobNumberFilled) {
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                    } else {
                                        btnStartCapture.setVisibility(View.GONE);
                                    }
                                    //ok now we know the keyboard is up...
                                } else {
                                    //ok now we know the keyboard is down...
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Only opens the DBClass database; the bank tiles do not read from it.
                createOperatorDB();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }
        try {
            // Runs outside the main try so a failure while binding views returns before it, while
            // its own failures are swallowed without logging.
            localBankList();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the cached bank file when file permission is held, otherwise requests permission and
     * uses the built-in list; onPermissionsGranted calls this again once permission arrives, which
     * then reads the file.
     */
    private void localBankList() {
        String jsondata = "";
        if (CommonUtility.hasPermissions(BBPSAepsActivity.this, CommonUtility.permissionsReadWriteValues())) {
            jsondata = readDataAEPS(BBPSAepsActivity.this);
        } else
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);

        try {
            // An empty or missing file, or JSON without a "payload" object, falls back to
            // getLocalDBBankList; malformed JSON throws JSONException and leaves the tiles
            // unfilled.
            if (jsondata == null || jsondata.equalsIgnoreCase("")) {
                getLocalDBBankList();
            } else {
                JSONObject jsonObject = new JSONObject(jsondata);
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (payload != null) {
                    parseJson(payload);
                } else {
                    getLocalDBBankList();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds categoriesBankListPopular from the array for the current action type, or from five
     * built-in entries when that array is empty, then writes names and logos into the five tiles.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONArray payload = null;
            // Only the three action types listed choose an array; any other TYPE leaves payload
            // null and takes the built-in list. A listed type whose key is absent makes
            // getJSONArray throw, and the catch returns before any tile is filled.
            if (mantraActionType.equalsIgnoreCase("CASH_DEPOSIT"))
                payload = jsonObject.getJSONArray("cashDepositTopList");
            else if (mantraActionType.equalsIgnoreCase("CASH_WITHDRAWAL"))
                payload = jsonObject.getJSONArray("cashWithTopList");
            else if (mantraActionType.equalsIgnoreCase("BALANCE_ENQUIRY"))
                payload = jsonObject.getJSONArray("balEnqTopList");
            if (payload != null && payload.length() > 0) {
                BankList category;
                categoriesBankListPopular = new ArrayList<BankList>();
                for (int i = 0; i < payload.length(); i++) {
                    // optString returns an empty string for a missing "logo", so such entries pass
                    // "" to displayImage, and options shows no_operator_bg for empty URIs.
                    JSONObject finalJsonObject = payload.getJSONObject(i);
                    category = new BankList();
                    category.setBankName(finalJsonObject.optString("bankname"));
                    category.setBankID(finalJsonObject.optString("iin"));
                    category.setLogo(finalJsonObject.optString("logo"));
                    categoriesBankListPopular.add(category);
                }
            } else {
                // fall back to the built-in popular banks
                try {
                    // Same five fixed name and ID pairs as getLocalDBBankList, with no logo set.
                    db_operator = DBClass.getDBAdapterInstance(this);
                    categoriesBankListPopular = new ArrayList<BankList>();
                    BankList category = new BankList();
                    category.setBankName("State Bank of India");
                    category.setBankID("607094");
                    categoriesBankListPopular.add(category);
                    category = new BankList();
                    category.setBankName("Allahabad Bank");
                    category.setBankID("608112");
                    categoriesBankListPopular.add(category);
                    category = new BankList();
                    category.setBankName("Punjab National Bank");
                    category.setBankID("607027");
                    categoriesBankListPopular.add(category);
                    category = new BankList();
                    category.setBankName("Bank of Baroda");
                    category.setBankID("606985");
                    categoriesBankListPopular.add(category);
                    category = new BankList();
                    category.setBankName("Corporation Bank");
                    category.setBankID("607184");
                    categoriesBankListPopular.add(category);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Each tile needs a list entry at the same index; with fewer than five entries get throws,
        // the catch stops here, and the remaining tiles keep their layout text.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Logos that getLogo returns as null use bank_default directly; any other value,
            // including an empty string, goes through imageLoader with options.
            if (categoriesBankListPopular.get(0).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills categoriesBankListPopular with five fixed name and ID pairs and no logos, then writes
     * them into the five tiles the same way parseJson does; used when no cached file or payload is
     * available.
     */
    private void getLocalDBBankList() {
        try {
            db_operator = DBClass.getDBAdapterInstance(this);
            categoriesBankListPopular = new ArrayList<BankList>();
            BankList category = new BankList();
            category.setBankName("State Bank of India");
            category.setBankID("607094");
            categoriesBankListPopular.add(category);
            category = new BankList();
            category.setBankName("Allahabad Bank");
            category.setBankID("608112");
            categoriesBankListPopular.add(category);
            category = new BankList();
            category.setBankName("Punjab National Bank");
            category.setBankID("607027");
            categoriesBankListPopular.add(category);
            category = new BankList();
            category.setBankName("Bank of Baroda");
            category.setBankID("606985");
            categoriesBankListPopular.add(category);
            category = new BankList();
            category.setBankName("Corporation Bank");
            category.setBankID("607184");
            categoriesBankListPopular.add(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (categoriesBankListPopular.get(0).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null) {
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * One dispatch point for every external result: the bank list, the INFO and CAPTURE steps of
     * the four RD service apps, and the barcode scanner. Each successful capture ends the activity
     * with result code 200 and extras "productData" and "device_selected".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Result of BankListActivity, started from txtSelectBank; it swaps the popular tiles
            // for the selected-bank row.
            case 101:
                /*   BankListActivity */
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);
                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // Keeps the previous bankImage when BANK_LOGO is missing or empty, so a
                        // logo from an earlier list choice can remain.
                        if (data.getStringExtra("BANK_LOGO") != null && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        }
                        txtSelectedBank.setText(bankSelected);
                        imageLoader.displayImage(bankImage, imgBank, optionBanks);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Answer to the INFO request from checkParamsPrecision. DNC and DNR extras are tested
            // first, then the RD service info XML; only a "Ready" status goes on to capture.
            case REQUEST_CODE_INFO_PRECISION:

                try {
                    // A non-null DNC extra means the device is not connected and a non-null DNR
                    // extra means it is not registered; DNC wins when both are present.
                    String errCode = data.getStringExtra("DNC");
                    String errInfo = data.getStringExtra("DNR");
                    data.getStringExtra(DeviceINFO_KEY);
                    String rdServiceInfoXml = data.getStringExtra(RD_SERVICE_INFO);
                    if (errCode != null)
                        Toast.makeText(BBPSAepsActivity.this, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    else if (errInfo != null)
                        Toast.makeText(BBPSAepsActivity.this, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    else if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        // A null parse result returns silently, without a toast.
                        rdServiceInfo = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml);
                        if (rdServiceInfo == null)
                            return;
                        else if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            // Sends the same option XML that getPIDOptions builds for the other
                            // devices, targeting the package checked in checkParamsPrecision.
                            String fPTxt = getPIDOptions();
                            Intent intent = new Intent();
                            intent.setPackage("com.precision.pb510.rdservice");
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.putExtra(PID_OPTIONS, fPTxt);
                            startActivityForResult(intent, REQUEST_CODE_CAPTURE_PRECISION);
                        } else
                            Toast.makeText(BBPSAepsActivity.this, "Device not Ready", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BBPSAepsActivity.this, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            // Capture result started from the INFO branch above; only RESULT_OK is handled, so a
            // cancelled capture leaves the form as it was.
            case REQUEST_CODE_CAPTURE_PRECISION:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String result = data.getStringExtra(PID_DATA);
                        Serializer serializer = new Persister();
                        try {
                            pidData = serializer.read(PidData.class, result);
                            // errCode "0" builds the result; any other code shows errInfo and
                            // keeps the activity open for another attempt.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // Payload keys are shared by all four capture branches: the form's
                                // uid, mobileNumber and iin, then hmac, skey, ci, data and type
                                // from the PID data, and rdsId, rdsVer, dpId, dc, mi and mc from
                                // its device info.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("uid", aid_no.getText().toString());
                                jsonObject.put("mobileNumber", mobileNo.getText().toString());
                                jsonObject.put("iin", selectedBankID);
                                jsonObject.put("hmac", pidData._Hmac);
                                jsonObject.put("skey", pidData._Skey.value);
                                jsonObject.put("data", pidData._Data.value);
                                jsonObject.put("ci", pidData._Skey.ci);
                                jsonObject.put("rdsId", pidData._DeviceInfo.rdsId);
                                jsonObject.put("rdsVer", pidData._DeviceInfo.rdsVer);
                                jsonObject.put("dpId", pidData._DeviceInfo.dpId);
                                jsonObject.put("dc", pidData._DeviceInfo.dc);
                                jsonObject.put("mi", pidData._DeviceInfo.mi);
                                jsonObject.put("mc", pidData._DeviceInfo.mc);
                                // transMode and bav are fixed for every device, and udc repeats
                                // dc.
                                jsonObject.put("transMode", "CW");
                                jsonObject.put("bav", "FPD");
                                jsonObject.put("type", pidData._Data.type);
                                jsonObject.put("udc", pidData._DeviceInfo.dc);
                                jsonObject.put("packName", getPackageName());
                                Intent intent = new Intent();
                                intent.putExtra("productData", jsonObject.toString());
                                intent.putExtra("device_selected", "precision");
                                // Result code 200 rather than RESULT_OK; the calling activity
                                // reads "productData" and "device_selected" from this intent.
                                setResult(200, intent);
                                finish();
                            } else {
                                Toast.makeText(BBPSAepsActivity.this, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Capture result started directly by checkParamsSecugen. Parsing failures are caught
            // separately, so processing continues with pidData, which onClick cleared before this
            // attempt.
            case REQUEST_CODE_CAPTURE_SECUGEN:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String result = data.getStringExtra(PID_DATA);
                        Serializer serializer = new Persister();
                        try {
                            pidData = serializer.read(PidData.class, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A failed parse leaves pidData null, so nothing is returned and no toast
                        // is shown.
                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("uid", aid_no.getText().toString());
                                jsonObject.put("mobileNumber", mobileNo.getText().toString());
                                jsonObject.put("iin", selectedBankID);
                                jsonObject.put("hmac", pidData._Hmac);
                                jsonObject.put("skey", pidData._Skey.value);
                                jsonObject.put("data", pidData._Data.value);
                                jsonObject.put("ci", pidData._Skey.ci);
                                jsonObject.put("rdsId", pidData._DeviceInfo.rdsId);
                                jsonObject.put("rdsVer", pidData._DeviceInfo.rdsVer);
                                jsonObject.put("dpId", pidData._DeviceInfo.dpId);
                                jsonObject.put("dc", pidData._DeviceInfo.dc);
                                jsonObject.put("mi", pidData._DeviceInfo.mi);
                                jsonObject.put("mc", pidData._DeviceInfo.mc);
                                jsonObject.put("transMode", "CW");
                                jsonObject.put("bav", "FPD");
                                jsonObject.put("type", pidData._Data.type);
                                jsonObject.put("udc", pidData._DeviceInfo.dc);
                                jsonObject.put("packName", getPackageName());
                                Intent intent = new Intent();
                                intent.putExtra("productData", jsonObject.toString());
                                intent.putExtra("device_selected", "secugen");
                                setResult(200, intent);
                                finish();
                            } else {
                                Toast.makeText(BBPSAepsActivity.this, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Capture result started by startCapture; unlike the other branches it also requires
            // non-null data and a non-null PID_DATA string.
            case REQUEST_CODE_MANTRA:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        String result = data.getStringExtra(PID_DATA);
                        if (result != null) {
                            // Uses the serializer field created in onCreate; exceptions in this
                            // branch are swallowed without logging.
                            PidData pidData = serializer.read(PidData.class, result);
                            this.pidData = pidData;
                            if (pidData != null) {
                                if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("uid", aid_no.getText().toString());
                                    jsonObject.put("mobileNumber", mobileNo.getText().toString());
                                    jsonObject.put("iin", selectedBankID);
                                    jsonObject.put("hmac", pidData._Hmac);
                                    jsonObject.put("skey", pidData._Skey.value);
                                    jsonObject.put("data", pidData._Data.value);
                                    jsonObject.put("ci", pidData._Skey.ci);
                                    jsonObject.put("rdsId", pidData._DeviceInfo.rdsId);
                                    jsonObject.put("rdsVer", pidData._DeviceInfo.rdsVer);
                                    jsonObject.put("dpId", pidData._DeviceInfo.dpId);
                                    jsonObject.put("dc", pidData._DeviceInfo.dc);
                                    jsonObject.put("mi", pidData._DeviceInfo.mi);
                                    jsonObject.put("mc", pidData._DeviceInfo.mc);
                                    jsonObject.put("transMode", "CW");
                                    jsonObject.put("bav", "FPD");
                                    jsonObject.put("type", pidData._Data.type);
                                    jsonObject.put("udc", pidData._DeviceInfo.dc);
                                    jsonObject.put("packName", getPackageName());
                                    Intent intent = new Intent();
                                    intent.putExtra("productData", jsonObject.toString());
                                    intent.putExtra("device_selected", "mantra");
                                    setResult(200, intent);
                                    finish();
                                } else {
                                    Toast.makeText(BBPSAepsActivity.this, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case REQUEST_CODE_MORPHO:
                // Morpho RD service info; capture starts once the device is connected and registered
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        try {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                extras.getString("PID_DATA");
                                String strError = extras.getString("DNC", "");
                                String strNotReg = extras.getString("DNR", "");
                                // Both empty means the device is connected and registered, so
                                // captureIntent starts the capture whose answer arrives as request
                                // code 2.
                                if (strError.isEmpty() && strNotReg.isEmpty()) {
                                    captureIntent();
                                } else if (!strError.isEmpty()) {
                                    CommonUtility.showDialogError(this, strError);
                                } else if (!strNotReg.isEmpty()) {
                                    // A not-registered answer starts UploadAWSData with a
                                    // description holding both DNC and DNR text, records an
                                    // analytics event, and offers the customer-care dialog.
                                    try {
                                        Intent uploadIntent = new Intent(this, UploadAWSData.class);
                                        uploadIntent.putExtra("ERROR_DESC", "Morpho not registered----" + strError + "---" + strNotReg);
                                        uploadIntent.putExtra("UPLOAD_TYPE", "MORPHO");
                                        startService(uploadIntent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    showMorphoContactDialog(this, getString(R.string.morpho_device_alert));
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                break;
            case 2:
                // Morpho capture result
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        try {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                String pidDataXml = extras.getString("PID_DATA");
                                String strError = extras.getString("DNC", "");
                                String strNotReg = extras.getString("DNR", "");
                                // Any DNC or DNR text on the capture answer returns silently.
                                if (!strError.isEmpty() || !strNotReg.isEmpty()) {
                                    return;
                                }
                                try {
                                    Serializer serializer = new Persister();
                                    pidDataMorpho = serializer.read(PidDataMorpho.class, pidDataXml);
                                    // Missing response or error code returns without feedback; the
                                    // chain of checks guards each getter used below.
                                    if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null || pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                                        return;
                                    }
                                    // Same JSON layout as the other devices, read through
                                    // PidDataMorpho getters; the return after it stops the error
                                    // handling below from running on success.
                                    if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("uid", aid_no.getText().toString());
                                            jsonObject.put("mobileNumber", mobileNo.getText().toString());
                                            jsonObject.put("iin", selectedBankID);
                                            jsonObject.put("hmac", pidDataMorpho.getHmac());
                                            jsonObject.put("skey", pidDataMorpho.getDataSkey().getSkeyValue());
                                            jsonObject.put("data", pidDataMorpho.getDataEncData().getEncDataValue());
                                            jsonObject.put("ci", pidDataMorpho.getDataSkey().getCi());
                                            jsonObject.put("rdsId", pidDataMorpho.getDataDeviceInfo().getRdsid());
                                            jsonObject.put("rdsVer", pidDataMorpho.getDataDeviceInfo().getRdsver());
                                            jsonObject.put("dpId", pidDataMorpho.getDataDeviceInfo().getDpId());
                                            jsonObject.put("dc", pidDataMorpho.getDataDeviceInfo().getDc());
                                            jsonObject.put("mi", pidDataMorpho.getDataDeviceInfo().getMi());
                                            jsonObject.put("mc", pidDataMorpho.getDataDeviceInfo().getMc());
                                            jsonObject.put("transMode", "CW");
                                            jsonObject.put("bav", "FPD");
                                            jsonObject.put("type", pidDataMorpho.getDataEncData().getType());
                                            jsonObject.put("udc", pidDataMorpho.getDataDeviceInfo().getDc());
                                            jsonObject.put("packName", getPackageName());
                                            Intent intent = new Intent();
                                            intent.putExtra("productData", jsonObject.toString());
                                            intent.putExtra("device_selected", "morpho");
                                            setResult(200, intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return;
                                    }
                                    try {
                                        // Only errInfo "wi", ignoring case, gets a specific
                                        // reaction; other error infos end here with no message.
                                        if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho WI error code", "captured", "Morpho WI error code");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.morpho_error_wi), () -> {
                                                try {
                                                    Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                                                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                    final PackageManager pm = getPackageManager();
                                                    //get a list of launchable apps.
                                                    List<ResolveInfo> packages = pm.queryIntentActivities(launchIntent, 0);
                                                    // Scans every launcher activity and opens the one
                                                    // whose package matches the RD service package used
                                                    // by captureIntent, so the user can fix the device
                                                    // there.
                                                    for (ResolveInfo packageInfo : packages) {

                                                        if (packageInfo.activityInfo.packageName.equalsIgnoreCase("com.scl.rdservice")) {
                                                            startActivity(pm.getLaunchIntentForPackage(packageInfo.activityInfo.packageName));
                                                        }

                                                    }
                                                } catch (Exception e) {
                                                    try {
                                                        Crashlytics.logException(e);
                                                    } catch (Exception rd) {
                                                        Crashlytics.logException(rd);
                                                    }
                                                }
                                                return null;
                                            });
                                        }
                                    } catch (Exception e) {
                                        try {
                                            Crashlytics.logException(e);
                                        } catch (Exception rd) {
                                            Crashlytics.logException(rd);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }
                break;
            // Request code that IntentIntegrator.initiateScan uses by default, so the scan started
            // from ivScanAddhaar lands here.
            case 49374:

                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    String qrCode = result.getContents();
                    String type = result.getFormatName();
                    if (qrCode == null || qrCode.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();

                    } else {
                        // CODE_128 contents go straight into aid_no; QR_CODE contents are parsed
                        // as XML by processScannedData; other formats show the cancelled toast.
                        // Setting aid_no text runs its TextWatcher, which validates the number.
                        if (type != null) {
                            if (type.equalsIgnoreCase("CODE_128")) {
                                aid_no.setText(qrCode);
                            } else if (type.equalsIgnoreCase("QR_CODE")) {
                                processScannedData(qrCode);
                            } else {
                                Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows MorphoCustomerCareDialog with the given message; its callback records an analytics
     * event and dismisses on dismiss, and opens the dialer on call. Both flags are checked
     * independently, so one callback can do both.
     */
    private void showMorphoContactDialog(Context mContext, String message) {
        try {
            MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext, message);
            dialog.setCallback((dismiss, call) -> {
                if (dismiss) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                    } catch (Exception e) {
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                if (call) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890")));
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (ActivityNotFoundException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                return null;
            });
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Pulls the uid attribute out of every PrintLetterBarcodeData start tag in the scanned XML and
     * writes it to aid_no, so the last such tag wins; other tags and text are ignored.
     */
    public void processScannedData(String scannedData) {
        XmlPullParserFactory pullParserFactory;
        try {
            // init the parserfactory
            pullParserFactory = XmlPullParserFactory.newInstance();
            String uid = "";
            // get the parser
            XmlPullParser parser = pullParserFactory.newPullParser();
            // Namespace processing is off, so the tag is matched by its plain name.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scannedData));

            // parse the XML
            int eventType = parser.getEventType();
            // Walks events until END_DOCUMENT; a malformed document throws XmlPullParserException,
            // which is logged, leaving whatever uid was already set.
            while (eventType != XmlPullParser.END_DOCUMENT) {


                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {
                        uid = parser.getAttributeValue(null, "uid");
                        aid_no.setText(uid);
                    }
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e1) {
            Crashlytics.logException(e1);
        } catch (IOException e1) {
            Crashlytics.logException(e1);
        }
    }

    /**
     * Routes every registered view by id: start capture, open the full bank list, pick one of five
     * popular banks, undo the pick, or start a barcode scan.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnStartCapture) {
            try {
                // Clears the previous parse results so the capture result branches cannot reuse
                // PID data from an earlier attempt.
                pidData = null;
                pidDataMorpho = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!CheckInternetConnection.haveNetworkConnection(this)) {
                    Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                } else if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                    // Checks run in order and stop at the first failure: empty mobile, mobile
                    // under 10 characters, empty ID, ID under 12 characters, then no bank
                    // selected.
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(this, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(this, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(this, getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < 12) {
                        Toast.makeText(this, getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                    } else if (selectedBankID.equalsIgnoreCase("")) {
                        Toast.makeText(this, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            String consent = "\u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0902\u092a\u0928\u0940, \u091c\u094b \u0915\u0947 \u0906\u0930 \u092c\u0940 \u0906\u0908 \u0926\u094d\u0935\u093e\u0930\u093e \u0935\u093f\u0928\u093f\u092f\u093f\u092e\u0924 \u090f\u0915 \u0907\u0915\u093e\u0908 \u0939\u0948, \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u092e\u0947\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0915\u093f\u092f\u0947 \u091c\u093e\u0928\u0947 \u090f \u0908 \u092a\u0940 \u090f\u0938 (\u0906\u0927\u093e\u0930 \u0938\u0915\u094d\u0937\u092e \u092d\u0941\u0917\u0924\u093e\u0928 \u092a\u094d\u0930\u0923\u093e\u0932\u0940) \u091f\u094d\u0930\u093e\u0902\u095b\u0948\u0915\u094d\u0936\u0928 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0938\u0947, \u092f\u0942 \u0906\u0908 \u0921\u0940 \u090f \u0906\u0908  \u0915\u0947 \u0938\u093e\u0925 \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u0915\u0947 \u0932\u093f\u090f, \u092e\u0948\u0902 \u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0902\u092a\u0928\u0940 \u0915\u094b \u0905\u092a\u0928\u093e \u0906\u0927\u093e\u0930 \u0928\u0902\u092c\u0930, \u0928\u093e\u092e \u0914\u0930 \u092b\u093f\u0902\u0917\u0930\u092a\u094d\u0930\u093f\u0902\u091f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u0928\u0940 \u0938\u0939\u092e\u0924\u093f \u0926\u0947\u0924\u093e \u0939\u0942\u0901 | \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u0915\u0947 \u092a\u0936\u094d\u091a\u093e\u0924 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0906\u0927\u093e\u0930 \u0928\u0902\u092c\u0930, \u0928\u093e\u092e \u0914\u0930  \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0915\u094b 5 \u0938\u093e\u0932 \u0915\u0940 \u0905\u0935\u0927\u093f \u0915\u0947 \u0932\u093f\u090f \u0938\u0902\u0917\u094d\u0930\u0939 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092d\u0940 \u092e\u0948\u0902 \u0905\u092a\u0928\u0940 \u0938\u0939\u092e\u0924\u093f \u0926\u0947\u0924\u093e \u0939\u0942\u0901 | \u092e\u0948\u0902\u0928\u0947 \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u0938\u0939\u092e\u0924\u093f \u0906\u0927\u093e\u0930 \u0905\u0927\u093f\u0928\u093f\u092f\u092e 2016, \u0909\u0938\u0915\u0947 \u0905\u0902\u0924\u0930\u094d\u0917\u0924 \u0928\u093f\u092f\u092e\u094b\u0902 \u0914\u0930 \u092a\u0940 \u090f\u092e \u090f\u0932 \u090f \u0915\u0940 \u0906\u0935\u0936\u094d\u092f\u0915\u0924\u093e\u092f\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0926\u093f\u092f\u093e \u0939\u0948|"
                                    + System.getProperty("line.separator")
                                    + "\u092e\u0948\u0902 \u092a\u0941\u0937\u094d\u091f\u093f \u0915\u0930\u0924\u093e \u0939\u0942\u0901 \u0915\u093f \u092e\u0948\u0902\u0928\u0947 \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u0938\u0939\u092e\u0924\u093f \u0924\u092c \u0926\u0940 \u0939\u0948 \u091c\u092c \u092e\u0941\u091d\u0947 \u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0902\u092a\u0928\u0940 \u0928\u0947 \u0938\u094d\u092a\u0937\u094d\u091f \u0930\u0942\u092a \u0938\u0947 \u0938\u0942\u091a\u093f\u0924 \u0915\u093f\u092f\u093e \u0939\u0948 \u0915\u093f - (i) \u092a\u094d\u0930\u092e\u093e\u0923\u0940\u0915\u0930\u0923 \u092a\u0930 \u092f\u0942 \u0906\u0908 \u0921\u0940 \u090f \u0906\u0908 \u0926\u094d\u0935\u093e\u0930\u093e \u0938\u093e\u091d\u093e \u0915\u0940 \u091c\u093e\u0928\u0947  \u0935\u093e\u0932\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0915\u0940 \u092a\u094d\u0930\u0915\u0943\u0924\u093f \u092e\u0947\u0930\u093e \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0939\u094b\u0917\u093e \u091c\u093f\u0938\u092e\u0947\u0902 \u091c\u0928\u0938\u0902\u0916\u094d\u092f\u0915\u0940\u090f \u091c\u093e\u0928\u0915\u093e\u0930\u0940 (\u0928\u093e\u092e, \u091c\u0928\u094d\u092e\u0924\u093f\u0925\u093f \u0914\u0930 \u092a\u0924\u093e) \u0914\u0930 \u0924\u0938\u094d\u0935\u0940\u0930 \u0936\u093e\u092e\u093f\u0932 \u0939\u0948 | (ii ) \u0908-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0921\u093e\u091f\u093e \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u092e\u0947\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u090f \u0908 \u092a\u0940 \u090f\u0938 (\u0906\u0927\u093e\u0930 \u0938\u0915\u094d\u0937\u092e \u092d\u0941\u0917\u0924\u093e\u0928 \u092a\u094d\u0930\u0923\u093e\u0932\u0940) \u091f\u094d\u0930\u093e\u0902\u095b\u0948\u0915\u094d\u0936\u0928 \u0915\u0930\u0928\u0947  \u0915\u0947 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u0914\u0930 (iii) \u092a\u0939\u091a\u093e\u0928 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u091c\u092e\u093e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0935\u093f\u0915\u0932\u094d\u092a \u0930\u0942\u092a \u092e\u0947\u0902, \u0906\u0927\u093f\u0915\u093e\u0930\u093f\u0915 \u0924\u094c\u0930 \u092a\u0930 \u0935\u0948\u0927 \u0926\u0938\u094d\u0924\u093e\u0935\u0947\u091c \u091c\u0948\u0938\u0947 \u092a\u093e\u0938\u092a\u094b\u0930\u094d\u091f, \u0921\u094d\u0930\u093e\u0907\u0935\u093f\u0902\u0917 \u0932\u093e\u0907\u0938\u0947\u0902\u0938, \u092e\u0924\u0926\u093e\u0924\u093e \u092a\u0939\u091a\u093e\u0928 \u092a\u0924\u094d\u0930, (\u0928\u0930\u0947\u0917\u093e) \u091c\u0949\u092c \u0915\u093e\u0930\u094d\u0921 \u092f\u093e \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u091c\u0928\u0938\u0901\u0916\u094d\u092f\u093e \u0930\u091c\u093f\u0938\u094d\u091f\u0930 \u0926\u094d\u0935\u093e\u0930\u093e \u091c\u093e\u0930\u0940 \u092a\u0924\u094d\u0930 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u092d\u0940 \u0926\u0938\u094d\u0924\u093e\u0935\u0947\u091c \u092e\u0948\u0902 \u091c\u092e\u093e \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0942\u0901 |";
                            // When LANG_PREF equals HINDI_PREF the text in consent comes first and
                            // R.string.aeps_consent second, separated by a blank line; any other
                            // language reverses the order.
                            String message = PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString(Constants.LANG_PREF, Constants.ENG_PREF)
                                    .equalsIgnoreCase(Constants.HINDI_PREF)
                                    ? consent + System.getProperty("line.separator") + System.getProperty("line.separator")
                                    + getString(R.string.aeps_consent)
                                    : getString(R.string.aeps_consent) + System.getProperty("line.separator")
                                    + System.getProperty("line.separator") + consent;
                            // Only the agree answer continues to confirmCashWid; cancelling leaves
                            // the form unchanged and the user can tap again.
                            AlertManagerKt.showAlertDialog(BBPSAepsActivity.this, getString(R.string.customer_concent), message, getString(R.string.agree_continue), getString(R.string.cancel), agree -> {
                                if (agree) {
                                    try {
                                        confirmCashWid();
                                    } catch (Exception ignore) {

                                    }
                                }
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } else {
                    Toast.makeText(this, getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.txtSelectBank) {
            try {
                // Clears the current choice before opening BankListActivity, so backing out of the
                // list leaves no bank selected and the capture button refuses with
                // select_bank_name.
                bankPosition = -1;
                selectedBankID = "";
                Intent sendingIntent = new Intent(BBPSAepsActivity.this, BankListActivity.class);
                startActivityForResult(sendingIntent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.bankLayoutOne) {
            try {
                // Slides the popular tiles out and the selected row in, then copies tile 0's logo,
                // name and ID into the selection fields; an empty list makes get throw, which is
                // logged.
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(animSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(animSlideRight);
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(0).getBankName());
                selectedBankID = categoriesBankListPopular.get(0).getBankID();
                bankSelected = categoriesBankListPopular.get(0).getBankName();
                // Cleared so confirmCashWid uses bankPosition instead of a logo left from an
                // earlier list choice.
                bankImage = "";
                // bankPosition holds a drawable resource id for the confirmation sheet, not a list
                // index. A value of -1 means no bank-specific drawable is used.
                bankPosition = R.drawable.sbi;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.bankLayoutTwo) {
            try {
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(animSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(animSlideRight);
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(1).getBankName());
                selectedBankID = categoriesBankListPopular.get(1).getBankID();
                bankSelected = categoriesBankListPopular.get(1).getBankName();
                bankImage = "";
                // Same flow as the first tile, taking entry 1 and its fixed drawable for the
                // confirmation sheet.
                bankPosition = R.drawable.allahabad_bank_logo;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.bankLayoutThree) {
            try {
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(animSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(animSlideRight);
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(2).getBankName());
                selectedBankID = categoriesBankListPopular.get(2).getBankID();
                bankSelected = categoriesBankListPopular.get(2).getBankName();
                bankImage = "";
                bankPosition = R.drawable.pnb;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.bankLayoutFour) {
            try {
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(animSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(animSlideRight);
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(3).getBankName());
                selectedBankID = categoriesBankListPopular.get(3).getBankID();
                bankSelected = categoriesBankListPopular.get(3).getBankName();
                bankImage = "";
                bankPosition = R.drawable.bank_of_baroda_logo;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.bankLayoutFive) {
            try {
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(animSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(animSlideRight);
                imageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(4).getBankName());
                selectedBankID = categoriesBankListPopular.get(4).getBankID();
                bankSelected = categoriesBankListPopular.get(4).getBankName();
                bankImage = "";
                // The fifth tile has no drawable, so confirmCashWid falls back to displayImage
                // with an empty URL and shows bank_default.
                bankPosition = -1;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.change_rel) {
            try {
                // Resets the logo, drawable and IIN so a new choice starts clean, then slides the
                // popular tiles back in.
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";
                Animation animSlideLeft = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(animSlideLeft);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);
                Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(animSlideRight);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (viewId == R.id.ivScanAddhaar) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Scans any barcode type with camera 0 and a locked orientation; the result
                // arrives in onActivityResult under the scanner's request code.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt(getString(R.string.scan_adhar));
                integrator.setOrientationLocked(true);
                integrator.setCameraId(0);
                integrator.initiateScan();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private ImageView gotoHistory;

    /**
     * Shows a bottom confirmation sheet with the masked ID, mobile, bank and amount; confirm
     * dismisses it and calls the capture starter matching deviceType, cancel just dismisses it.
     */
    public void confirmCashWid() {

        // Replaces the tile options with one that has no placeholders, so later displayImage calls
        // using options show no fallback image.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        try {
            // A local variable that hides the dialog_details field, so the field stays unassigned.
            Dialog dialog_details = new Dialog(this, R.style.ConfirmDialog);
            dialog_details.setCancelable(true);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_confirmation_dialog);
            try {
                dialog_details.getWindow().setGravity(Gravity.BOTTOM);
                dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog_details.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView mobile_number = (TextView) dialog_details.findViewById(R.id.mobile_number);
            TextView recharge_money = (TextView) dialog_details.findViewById(R.id.recharge_money);
            LinearLayout cancel = (LinearLayout) dialog_details.findViewById(R.id.btn_cancel);
            TextView confirm = (TextView) dialog_details.findViewById(R.id.btn_confirm);
            TextView aepsAction = (TextView) dialog_details.findViewById(R.id.aepsAction);
            TextView cutomerAadhaar = (TextView) dialog_details.findViewById(R.id.cutomerAadhaar);
            TextView customer_mob = (TextView) dialog_details.findViewById(R.id.customer_mob);
            ImageView bankImageView = (ImageView) dialog_details.findViewById(R.id.bankImageView);
            aepsAction.setText(" " + getString(R.string.paying));
            // Masks the first eight characters: "123456789012" gives uid "12345678", and replace
            // turns the text into "XXXX-XXXX-9012". replace acts on every occurrence of that
            // substring, which for 12 characters can only be the leading one.
            String uid = aid_no.getText().toString().substring(0, 8);
            String aadhar = aid_no.getText().toString().replace(uid, "XXXX-XXXX-");
            cutomerAadhaar.setText(aadhar);
            customer_mob.setText("+91-" + mobileNo.getText().toString());
            // Picks the sheet's bank image in order: a logo URL from the bank list, else the
            // drawable id in bankPosition, else displayImage with an empty URL so optionBanks
            // shows bank_default.
            if (!bankImage.equalsIgnoreCase("")) {
                imageLoader.displayImage(bankImage, bankImageView, optionBanks);
            } else if (bankPosition != -1) {
                bankImageView.setImageResource(bankPosition);
            } else {
                imageLoader.displayImage(bankImage, bankImageView, optionBanks);
            }

            recharge_money.setText(getResources().getString(R.string.rupayy) + amountTransaction);
            mobile_number.setText(bankSelected);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_details.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_details.dismiss();
                    try {
                        // deviceType holds one of the four values onItemSelected writes, each
                        // mapped to one starter: startCapture, checkParams, checkParamsPrecision
                        // or checkParamsSecugen; any other value does nothing.
                        if (deviceType.equalsIgnoreCase("MANTRA"))
                            startCapture();
                        else if (deviceType.equalsIgnoreCase("MORPHO"))
                            checkParams();
                        else if (deviceType.equalsIgnoreCase("PRECISION"))
                            checkParamsPrecision();
                        else if (deviceType.equalsIgnoreCase("SECUGEN"))
                            checkParamsSecugen();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    }


    /**
     * Handles the init reply from getAEPSData: ignores other request types, errors on an empty
     * body, logs out when "isLogout" is "1", stores settings when "responseStatus" is "S", and
     * otherwise shows the description and finishes on dismissal.
     */
    @Override
    public void onResult(String result, String reqResType) {
        String errorMessage = "", responseStatus = "";
        try {
            if (!reqResType.equalsIgnoreCase(Common.RESPONSE_AEPS)) {
                return;
            }
            if (result.equalsIgnoreCase("")) {
                CommonUtility.showDialogError(this, getString(R.string.something_wrong));
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            // Logout takes precedence over the response status, so nothing else is stored.
            if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                KotlinCommonUtilityKt.logoutWithClearTask(BBPSAepsActivity.this, "", "", "", false);
                return;
            }

            JSONObject jsonObjectResult = new JSONObject(result);
            errorMessage = jsonObjectResult.optString("responseDescription");
            responseStatus = jsonObjectResult.optString("responseStatus");
            JSONObject payload = jsonObjectResult.optJSONObject("payload");
            // Any exception while storing these values, including a missing payload, returns
            // before the key, consent flags and device preference are handled.
            if (responseStatus.equalsIgnoreCase("S")) {
                try {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPS_MIN_VAL, payload.optString("aepsMinAmt")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.CSR_ID, payload.optString("csrId")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.AEPS_MAX_VAL, payload.optString("aepsMaxAmt")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.DEVICE_ERR_MSG, payload.optString("deviceErrMsg")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aepsAggregator", payload.optString("aepsAggregator")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("@#pref_consent_be", payload.optString("consentMsgBE")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("@#pref_consent_cd", payload.optString("consentMsgCD")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("@#pref_consent_cw", payload.optString("consentMsgCW")).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("@#pref_aepsDisplayValues", payload.optString("aepsDisplayValues")).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
                try {
                    // Hands the "aviData" string to CommonUtility.setEncKey; failures are logged
                    // and the remaining settings are still stored.
                    CommonUtility.setEncKey(payload.optString("aviData"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {

                    String consent_flag = payload.optString("consentFlag");
                    // Splits on a literal pipe: "Y|N|Y" stores Y for be, N for cw and Y for cd.
                    // With fewer than three parts the index throws before commit, so none of the
                    // three flags is saved.
                    String[] consent = consent_flag.split("\\|");
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putString("@#consent_flag_sms_be", consent[0]);
                    editor.putString("@#consent_flag_sms_cw", consent[1]);
                    editor.putString("@#consent_flag_sms_cd", consent[2]);
                    editor.commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                boolean infoUpdateService = false;
                try {
                    infoUpdateService = pref.getBoolean(Constants.AEPS_UPDATE, false);
                    try {
                        // Refreshes AEPS info when the stored version differs from "aepsInfoVer",
                        // or when it is "1" and AEPS_UPDATE is false. Stored "0" and payload "3"
                        // stores "3" and starts the info work request.
                        if ((!infoUpdateService && pref.getString("aeps_info_ver", "0").equalsIgnoreCase("1")) || (!pref.getString("aeps_info_ver", "0").equalsIgnoreCase(payload.optString("aepsInfoVer")))) {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_info_ver", payload.optString("aepsInfoVer")).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                ServiceWorkManagerKt.startServiceWorkManager("", SpiceAllServices.getGET_AEPS_INFO_SERVICE());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    try {
                        // Stores the aggregator again under a second key, which other screens read
                        // separately from "aepsAggregator".
                        String aggregator = payload.optString("aepsAggregator");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                        editor.putString("@#$$$rbl_pop_up", aggregator);
                        editor.commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String bioDevice = payload.optString("aepsBioDevice");
                        // "ALL" leaves the stored device choice untouched; any other value,
                        // including an empty one, overwrites "biometric_device".
                        if (!bioDevice.equalsIgnoreCase("ALL"))
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("biometric_device", bioDevice).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // On a non-success status the activity finishes once the user dismisses the
                    // alert showing responseDescription.
                    AlertManagerKt.showAlertDialog(BBPSAepsActivity.this, "", errorMessage, () -> {
                        try {
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the app-private file "AEPS_BANK.txt" line by line, appending a newline after each, and
     * returns the text; a missing or unreadable file returns an empty string, which localBankList
     * treats as no cache.
     */
    public String readDataAEPS(Context context) {
        String ret = "";
        StringBuffer datax = new StringBuffer();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput("AEPS_BANK.txt")))) {
            String strLine = "";
            while ((strLine = reader.readLine()) != null) {
                datax.append(strLine + "\n");
            }
            ret = datax.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Shows the install dialog when the RD service package is missing; otherwise sends the CAPTURE
     * action with option XML to that package under REQUEST_CODE_MANTRA. A null option string sends
     * nothing.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(this, "com.mantra.rdservice")) {
            checkmantraRDServices();
        } else {
            try {
                String fPTxt = getPIDOptions();
                if (fPTxt != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", fPTxt);
                    startActivityForResult(intent, REQUEST_CODE_MANTRA);
                }

            } catch (Exception e) {
                e.toString();
            }

        }

    }

    /**
     * Serializes fixed capture options into the PID options XML sent with each CAPTURE intent,
     * except the one captureIntent builds; returns null if serialization fails.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fCount = String.valueOf(1);
            opts.fType = String.valueOf(0);

            opts.iCount = "0";
            opts.pCount = "0";


            // All values are fixed strings, so every capture asks the device for the same settings
            // regardless of transaction type.
            opts.format = String.valueOf(1);
            opts.pidVer = "2.0";
            opts.timeout = "10000";

            opts.posh = "UNKNOWN";
            opts.env = "P";
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();

        } catch (Exception ex) {
            ex.toString();
        }
        return null;
    }

    /**
     * Makes the selected row's label visible, then maps position 0 to 3 to a deviceType value,
     * stores it under "biometric_device" and shows a matching toast. The order must match Devices
     * and flags.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView textView = ((TextView) spin.getSelectedView().findViewById(R.id.selectDevice));
            textView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (position == 0) {
            spinner_image.setImageResource(R.drawable.mantra);
            deviceType = "MANTRA";
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("biometric_device", "MANTRA").commit();
            Toast.makeText(this, getResources().getString(R.string.mantra_selected), Toast.LENGTH_SHORT).show();
        }
        if (position == 1) {
            deviceType = "MORPHO";
            spinner_image.setImageResource(R.drawable.morpho);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("biometric_device", "MORPHO").commit();
            Toast.makeText(this, getResources().getString(R.string.morpho_selected), Toast.LENGTH_SHORT).show();
        }
        if (position == 2) {
            deviceType = "PRECISION";
            spinner_image.setImageResource(R.drawable.precision_dropdown);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("biometric_device", "PRECISION").commit();
            Toast.makeText(this, getResources().getString(R.string.precision_selected), Toast.LENGTH_SHORT).show();
        }
        if (position == 3) {
            deviceType = "SECUGEN";
            spinner_image.setImageResource(R.drawable.secugen_dropdown);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("biometric_device", "SECUGEN").commit();
            Toast.makeText(this, getResources().getString(R.string.secugen_selected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only WRITE_STORAGE matters here: once the file permission requested by localBankList is
     * granted, the bank tiles are rebuilt from the cached file.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Holds the launching intent read in onCreate; the capture methods use their own local Intent
     * variables.
     */
    Intent intent;

    /**
     * Builds the PID options with PidOption and empty demo and custom parts, serializes them,
     * prepends an XML declaration and starts the CAPTURE action in the package checkParams uses,
     * with request code 2.
     */
    private void captureIntent() {
        PidOption pidOption = new PidOption("1", "0", "0", "0", "1", "2.0", "10000", "P", "UNKNOWN");
        PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
        PidCustomOption pidCustomOption = new PidCustomOption(null);
        PidOptions pidOpt = new PidOptions("1.0", pidOption, pidDemoOptionInfo, pidCustomOption);
        try {
            Serializer serializer = new Persister();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            serializer.write(pidOpt, os);
            String pidOptionString = Utility.readFile(new ByteArrayInputStream(os.toByteArray()));

            // The declaration is added by hand in front of the serialized options.
            pidOptionString = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + pidOptionString;
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionString);
            try {
                intent.setPackage("com.scl.rdservice");
                // If no activity handles the intent, the exception is logged and a not-installed
                // toast shown.
                startActivityForResult(intent, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(this, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the install dialog when the RD service package is missing, resetting the reconnect
     * toast; otherwise sends the INFO action, whose answer under REQUEST_CODE_MORPHO decides
     * whether captureIntent runs.
     */
    public void checkParams() {
        if (!CommonUtility.appInstalledOrNot(this, "com.scl.rdservice")) {
            showAppToast = 0;
            checkMorphoRDServices();
        } else {

            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.scl.rdservice");
                startActivityForResult(intent, REQUEST_CODE_MORPHO);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Install-status dialog for the package checkParams uses; it binds only the first-row views,
     * so installImageSecond and the other second-row fields keep whatever an earlier dialog set.
     */
    private void checkMorphoRDServices() {
        try {
            dialog_rd = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * 0.8);//80 percent
            int width = (int) (displayMetrics.widthPixels * 0.95);//95 percent
            dialog_rd.setCancelable(false);
            dialog_rd.getWindow().setLayout(width, height);
            dialog_rd.getWindow().setGravity(Gravity.CENTER);
            dialog_rd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_rd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_rd.setContentView(R.layout.check_morpho_rd_service);
            installImageFIrst = dialog_rd.findViewById(R.id.installImageFIrst);
            installFirst = dialog_rd.findViewById(R.id.installFirst);
            installstatusFIrst = dialog_rd.findViewById(R.id.installstatusFIrst);
            TextView cancel = dialog_rd.findViewById(R.id.cancel);
            if (!CommonUtility.appInstalledOrNot(this, "com.scl.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = "com.scl.rdservice";
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_rd.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_rd.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Opens the install dialog when the RD service package is missing; otherwise starts the INFO
     * step, whose answer under REQUEST_CODE_INFO_PRECISION leads to the capture.
     */
    public void checkParamsPrecision() {
        if (!CommonUtility.appInstalledOrNot(this, "com.precision.pb510.rdservice")) {
            showAppToast = 0;
            checkPrecisionRDServices();
        } else {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Opens the install dialog when the RD service package is missing; otherwise starts the
     * capture at once with getPIDOptions, skipping any INFO request.
     */
    public void checkParamsSecugen() {
        if (!CommonUtility.appInstalledOrNot(this, "com.secugen.rdservice")) {
            showAppToast = 0;
            checkSecugenRDServices();
        } else {
            try {
                String fPTxt = getPIDOptions();
                Intent intent = new Intent();
                intent.setPackage("com.secugen.rdservice");
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", fPTxt);
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Registers all four receivers on the same "AppInstall" action, so every broadcast reaches
     * each one and each filters by its own package name; onDestroy unregisters them.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveMantraServiceAEPS,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveMorphoServiceAEPS,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(receivePrecisionServiceAEPS,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveSecuganServiceAEPS,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Spinner adapter that draws one row per entry of the parallel flags and countryNames arrays,
     * each with an icon and a label.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        int flags[];
        String[] countryNames;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, int[] flags, String[] countryNames) {
            this.context = applicationContext;
            this.flags = flags;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // The row count comes from flags, so flags and countryNames must be the same length.
            return flags.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return null and 0, so selection handling relies on the
            // position alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            try {
                // Inflates a new row every time without reusing the recycled view; a failure
                // returns null after logging.
                view = inflter.inflate(R.layout.spin_item, null);
                ImageView icon = (ImageView) view.findViewById(R.id.imageView);
                TextView names = (TextView) view.findViewById(R.id.textView);
                TextView textView = (TextView) view.findViewById(R.id.selectDevice);
                icon.setImageResource(flags[i]);
                names.setText(countryNames[i]);
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }
    }
}
