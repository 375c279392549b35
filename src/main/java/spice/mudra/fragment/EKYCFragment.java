/*
 * Runs an Aadhaar-based banking screen inside AEPSActivity. The user enters a customer mobile
 * number, an Aadhaar number, a bank and, for a withdrawal or deposit, an amount; a fingerprint is
 * then captured through an external RD service app started with startActivityForResult. The PID
 * XML that comes back in onActivityResult is parsed into PidData, and one of the getParamsfor*
 * methods turns it into a request map that serverCall posts. The reply returns to onResult, tagged
 * with a response type that selects how it is handled. A freshness factor kept in default
 * SharedPreferences under Constants.FFactor gates each transaction: when it is empty, or the
 * server answers L123, a CSR login dialog is shown, and after a successful login the held pidData
 * is sent again. The bank spinner is filled from a cached JSON file or, failing that, from fixed
 * entries plus a local database, with a header row at position 0.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CommonMethod;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidOptions;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * The fragment is its own listener for the radio buttons, the bank spinner and the button clicks,
 * and its own VolleyResponse. Because of that, every server reply started by serverCall comes back
 * to onResult here, and the responseType string given to serverCall is the only thing that tells
 * those replies apart.
 */
public class EKYCFragment extends Fragment implements VolleyResponse, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Has the same value as the case 1 branch of onActivityResult. That branch and
     * startActivityForResult match request codes by literal number, so changing this constant
     * alone changes nothing.
     */
    private static final int ACTIVTY_REQUEST_CODE_1 = 1;
    byte[] Enroll_Template, Verify_Template;
    SimpleImageArrayAdapter adapter;
    private RadioButton radioBalEnquiry, radioPayment, radioCashwithrawl;
    /**
     * Holds the display text of the spinner selection. It is reset to "" whenever the header row
     * at position 0 is selected.
     */
    String selectedItem = "";
    /**
     * Holds the bank IIN that is sent to the server under the "bankName" key. It is set either by
     * the spinner or by the BANK_IIN extra from BankListActivity, and while it is empty onClick
     * refuses to start a capture.
     */
    String selectedBankID = "";
    /**
     * Holds one of "Balance Enquiry", "Payment" or "Cash Withdrawal". Every comparison is
     * case-insensitive, and the value picks the confirmation dialog, the request builder and the
     * endpoint. The radio buttons and onCreateView overwrite the default.
     */
    String selectedActionType = "Balance Enquiry";
    EditText mobileNo, aid_no, txtEventLog, amount;
    Spinner spinner;
    /**
     * Only a fallback. initViews replaces it with the integer stored under the "MFSVer" preference
     * and writes this value back as the default string when that key is absent.
     */
    int mfsVer = 41;
    BalanceUpdate updateBal;
    TextView lblMessage, txtSelectBank;
    Button btnInit, btnUninit, btnStartCapture, btnStopCapture,
            btnMatchISOTemplate, btnSyncCapture, btnExtractWSQ, btnExtractISOTemplate;
    CommonMethod.ScannerAction scannerAction = CommonMethod.ScannerAction.Capture;
    int minQuality = 60;
    int timeout = 10000;
    Context mContext;
    LinearLayout ll_cardamount;
    /**
     * Is true when the login popup was raised at start-up because no freshness factor was stored.
     * It is false when the popup was raised after a capture or an L123 reply. The login branch of
     * onResult uses it to decide whether to replay pidData.
     */
    boolean isLogin;
    /**
     * Created in onCreateView and created again by serverCall if it is still null, so a failure in
     * onCreateView does not stop later requests.
     */
    CustomDialogNetworkRequest request;
    /**
     * The two lists stay aligned with an offset of one: categories.get(0) is the header text and
     * categories.get(i) is the name of categoriesBankList.get(i - 1). onItemSelected relies on
     * this offset when it maps a position back to a bank.
     */
    List<BankList> categoriesBankList;
    ArrayList<String> categories;
    SharedPreferences pref;
    String Key = "";
    Handler handler = new Handler();
    String authImage = "";
    String fingerImage = "";
    JSONArray array;
    DBClass db_operator;
    byte[] bitmapUserAuth;
    int i = 0;
    /**
     * Holds the bank name shown in the confirmation dialogs and sent to UploadAWSData as
     * BANK_TYPE.
     */
    String bankSelected = "";
    ProgressBarHandler mProgressBarHandler;
    /**
     * Hold the respCode and isLogout values of the most recent reply. onResult forwards them to
     * the upload service after each transaction reply.
     */
    String response_code = "", isLogout = "";
    // RD Service
    Dialog dialog_RdService, dialog_details;
    ImageView installImageFIrst, installImageSecond, imgFinger;
    TextView installstatusFIrst, installstatusSecond;
    Button installFirst, installSecond;
    Handler handler2;
    SharedPreferences.Editor edit;
    /**
     * Holds the last freshness factor returned by the server. onResult also writes it to
     * preferences, where the request builders read it.
     */
    String freshFactor = "";
    SharedPreferences settings;
    Runnable runnable;
    /**
     * True means the password field is masked. The eye icon in rblLoginPopup flips it through the
     * static accessors.
     */
    private Boolean statusOTPPassword = true;
    /**
     * Registered in onResume for "AppInstall" local broadcasts. It updates the first row of the
     * install dialog when the RD service package is installed or removed, and it closes the dialog
     * once that package is present.
     */
    BroadcastReceiver receiveMantraServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Both extras come from the sender of the "AppInstall" broadcast. A missing
                // "action" extra makes the equalsIgnoreCase call below throw, and the catch only
                // logs it.
                String package_name = intent.getStringExtra("packageName");
                String ACTION = intent.getStringExtra("action");

                if (ACTION.equalsIgnoreCase("INSTALL")) {

                    if (package_name.equalsIgnoreCase("com.mantra.rdservice")) {
                        // These views exist only after checkmantraRDServices has built the dialog.
                        // A broadcast that arrives before then throws on the null views and is
                        // logged by the catch.
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }

                } else {

                    if (ACTION.equalsIgnoreCase("UNINSTALL")) {

                        if (package_name.equalsIgnoreCase("com.mantra.rdservice")) {

                            // Returns the row to the not-installed state so the user can install
                            // the app again from the open dialog.
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);

                        }
                    }
                }

                // Close the install dialog once the RD service is installed
                if (isAppInstalled(EKYCFragment.this, "com.mantra.rdservice")) {
                    // The dialog field is null until checkmantraRDServices has run once, so this
                    // check keeps an install broadcast from failing before any dialog has been
                    // shown.
                    if (dialog_RdService != null) {
                        dialog_RdService.dismiss();
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    private PidData pidData = null;
    private Serializer serializer = null;

    /**
     * Posting to the view makes the append run on the UI thread, so the method can be called from
     * a background thread.
     */
    private void SetLogOnUIThread(final String str) {

        txtEventLog.post(new Runnable() {
            public void run() {
                txtEventLog.append("\n" + str);
            }
        });

    }


    /**
     * Uses the same posting pattern as SetLogOnUIThread, but it replaces the label text instead of
     * appending to it.
     */
    private void SetTextonuiThread(final String str) {

        lblMessage.post(new Runnable() {
            public void run() {
                lblMessage.setText(str);
            }
        });

    }

    /**
     * Takes the instance explicitly so the anonymous listeners in rblLoginPopup can read the
     * password-visibility flag through EKYCFragment.this.
     */
    public static Boolean getStatusOTPPassword(EKYCFragment currentObject) {
        return currentObject.statusOTPPassword;
    }

    public static void setStatusOTPPassword(EKYCFragment currentObject, Boolean editValue) {
        currentObject.statusOTPPassword = editValue;
    }

    /**
     * Delegates to the private appInstalledOrNot so the anonymous broadcast receiver can ask
     * whether a package is installed.
     */
    public static boolean isAppInstalled(EKYCFragment currentObject, String uri) {
        return currentObject.appInstalledOrNot(uri);
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and Base64-encodes the 32-byte digest. With
     * Base64.DEFAULT this gives 44 characters followed by a line break. Any checked exception is
     * rethrown unchecked.
     */
    public static String getWadh(String base) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(base.getBytes("UTF-8")), Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup that can fail (preferences, the network helper, the bank database copy) sits in
        // its own try block. A failure there is logged, and initViews still runs so the views are
        // bound.
        View view = inflater.inflate(R.layout.activity_mfs100_sample, container, false);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(this, mContext);
            createOperatorDB();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Must run before the action-type block below. initViews finds ll_cardamount and hides it,
        // and the block below may then show it again for a withdrawal or deposit.
        initViews(view);

        // Mantra action type from the activity
        try {

            // If the host is not an AEPSActivity, or mantraActionType is null, the exception is
            // logged and the default "Balance Enquiry" stays in force. An unmatched value also
            // leaves the default and the hidden amount row unchanged.
            if (((AEPSActivity) mContext).mantraActionType.equalsIgnoreCase("CASH_DEPOSIT")) {
                selectedActionType = "Payment";
                ll_cardamount.setVisibility(View.VISIBLE);
            } else

                // Mantra Action Type
                if (((AEPSActivity) mContext).mantraActionType.equalsIgnoreCase("CASH_WITHDRAWAL")) {
                    selectedActionType = "Cash Withdrawal";
                    ll_cardamount.setVisibility(View.VISIBLE);
                } else if (((AEPSActivity) mContext).mantraActionType.equalsIgnoreCase("BALANCE_ENQUIRY")) {
                    selectedActionType = "Balance Enquiry";
                    ll_cardamount.setVisibility(View.GONE);
                }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Pairs with the registration in onResume, so the receiver stops reacting to install
            // broadcasts once the fragment is destroyed.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMantraServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds and shows a non-cancelable dialog that reports whether the RD service app is
     * installed and offers an install button. Only the second row is hidden, so the first row is
     * the one the broadcast receiver updates while the dialog is open.
     */
    private void checkmantraRDServices() {
        try {

            dialog_RdService = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Sizes the dialog from the display. For example, a 1080 x 1920 screen gives a width
            // of 1026 and a height of 1536 pixels.
            int height = (int) (metrics.heightPixels * 0.80);
            int width = (int) (metrics.widthPixels * 0.95);
            // Back and outside taps do not close this dialog. Only the cancel text, or the
            // receiver after an install, dismisses it.
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(width, height);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);

            RelativeLayout relSecond = (RelativeLayout) dialog_RdService.findViewById(R.id.relSecond);
            installImageFIrst = (ImageView) dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = (Button) dialog_RdService.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = (TextView) dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = (TextView) dialog_RdService.findViewById(R.id.cancel);

            relSecond.setVisibility(View.GONE);

            // Sets the first row from the package's current state, so a dialog opened after an
            // install shows "installed" and hides the install button.
            if (!appInstalledOrNot("com.mantra.rdservice")) {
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
                public void onClick(View view) {

                    try {
                        // Tries the store app's market URI first. If no activity handles it, the
                        // catch falls back to the web page of the same listing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mantra.rdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    }

                }
            });

            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Does the same as the first install button. The second row is hidden
                        // above, so this listener is reached only if that row is made visible.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mantra.rdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    }

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog_RdService.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            // Any exception or OutOfMemoryError while the dialog is built is swallowed, so the
            // user sees no dialog and no message.
            dialog_RdService.show();
        } catch (Exception d) {
        } catch (OutOfMemoryError ee) {
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false. Any other exception reaches the caller.
     */
    private boolean appInstalledOrNot(String uri) {


        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }


    /*******************************************************************************
     * Find and initialize form controls
     *****************************************************************************/

    public void initViews(View view) {
        try {
            // This is the Persister that onActivityResult later uses to parse the PID_DATA XML, so
            // the parse fails until this line has run.
            serializer = new Persister();
            radioBalEnquiry = (RadioButton) view.findViewById(R.id.balanceEnquiry);
            radioPayment = (RadioButton) view.findViewById(R.id.payment);
            radioCashwithrawl = (RadioButton) view.findViewById(R.id.cashWithrawl);
            txtSelectBank = (TextView) view.findViewById(R.id.txtSelectBank);

            radioBalEnquiry.setOnCheckedChangeListener(this);
            radioPayment.setOnCheckedChangeListener(this);
            radioCashwithrawl.setOnCheckedChangeListener(this);
            // The host must implement BalanceUpdate. Otherwise the cast throws here, the outer
            // catch swallows it, and the spinner setup, FindFormControls and the login check are
            // all skipped.
            updateBal = (BalanceUpdate) mContext;

            ll_cardamount = (LinearLayout) view.findViewById(R.id.ll_cardamount);
            ll_cardamount.setVisibility(View.GONE);
            spinner = (Spinner) view.findViewById(R.id.spinner);
            amount = (EditText) view.findViewById(R.id.transaction_amt);

            // bank selection listener
            spinner.setOnItemSelectedListener(this);

            // Spinner Drop down elements
            List<String> options = new ArrayList<String>();
            options.add(getString(R.string.cash_withdrawal));
            options.add(getString(R.string.balance_enquiry));

            // Creating adapter for spinner
            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, options);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // BankList
            try {
                // Fills categoriesBankList and categories and sets the spinner adapter before
                // onItemSelected can run with a real position.
                localBankList();
            } catch (Exception e) {
            }

            mProgressBarHandler = new ProgressBarHandler(mContext);

            settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            // A stored "MFSVer" that is not an integer throws here, and the outer catch then skips
            // FindFormControls, which leaves the buttons without listeners.
            mfsVer = Integer.parseInt(settings.getString("MFSVer", String.valueOf(mfsVer)));

            // Must come after txtSelectBank is found above, because FindFormControls sets its
            // click listener.
            FindFormControls(view);

            // An empty freshness factor means no valid CSR session exists yet, so the login popup
            // is shown before any capture is attempted.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")) {
                try {
                    hideKeyboard();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Marks this login as a start-up login, so a successful reply only stores the new
                // factor and does not replay a capture.
                isLogin = true;
                rblLoginPopup();
                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Finds the capture buttons, labels and input fields and routes their clicks to onClick. It
     * also moves focus from the mobile field to the Aadhaar field once 10 digits have been typed.
     */
    public void FindFormControls(View view) {

        try {
            btnInit = (Button) view.findViewById(R.id.btnInit);
            btnUninit = (Button) view.findViewById(R.id.btnUninit);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            btnStopCapture = (Button) view.findViewById(R.id.btnStopCapture);
            btnMatchISOTemplate = (Button) view.findViewById(R.id.btnMatchISOTemplate);
            lblMessage = (TextView) view.findViewById(R.id.lblMessage);
            txtEventLog = (EditText) view.findViewById(R.id.txtEventLog);
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            imgFinger = (ImageView) view.findViewById(R.id.imgFinger);
            btnSyncCapture = (Button) view.findViewById(R.id.btnSyncCapture);
            aid_no = (EditText) view.findViewById(R.id.aid_no);


            btnInit.setOnClickListener(this);
            btnUninit.setOnClickListener(this);
            btnStartCapture.setOnClickListener(this);
            btnStopCapture.setOnClickListener(this);
            btnMatchISOTemplate.setOnClickListener(this);
            txtSelectBank.setOnClickListener(this);
            btnSyncCapture.setOnClickListener(this);

            // Auto Focus to edittext...
            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
                        // The length is checked on every text change. A paste that makes the text
                        // exactly 10 characters long moves focus as well, while typing an 11th
                        // character does not.
                        if (s.length() == 10) {
                            aid_no.requestFocus();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView == radioPayment && isChecked) {
            // The setChecked(false) calls re-enter this method with isChecked false. No branch
            // matches that case, so there is no recursion beyond one level.
            radioPayment.setChecked(true);
            radioCashwithrawl.setChecked(false);
            radioBalEnquiry.setChecked(false);
            ll_cardamount.setVisibility(View.VISIBLE);
            selectedActionType = "Payment";
        } else if (buttonView == radioCashwithrawl && isChecked) {
            radioPayment.setChecked(false);
            radioCashwithrawl.setChecked(true);
            radioBalEnquiry.setChecked(false);
            ll_cardamount.setVisibility(View.VISIBLE);
            selectedActionType = "Cash Withdrawal";
        } else if (buttonView == radioBalEnquiry && isChecked) {
            radioPayment.setChecked(false);
            radioCashwithrawl.setChecked(false);
            radioBalEnquiry.setChecked(true);
            selectedActionType = "Balance Enquiry";
            ll_cardamount.setVisibility(View.GONE);
            // Clears the amount when switching to balance enquiry, so an old withdrawal amount is
            // not carried into the balance request or the upload extras.
            amount.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        String info = data.getStringExtra("DEVICE_INFO");
                        String rdService = data.getStringExtra("RD_SERVICE_INFO");

                        if (rdService != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("RD Service Info :\n").append(rdService).append("\n\n");
                        }
                    }
                    return;

                // The RD service returns the capture as PID XML in the "PID_DATA" extra. A
                // cancelled capture, or one with no data, ends here without a message.
                case 2:
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        String result = data.getStringExtra("PID_DATA");


                        if (result != null) {
                            // Parses the XML into PidData. The result is kept in the field so that
                            // a login forced by a missing freshness factor can resend this same
                            // capture afterwards.
                            pidData = serializer.read(PidData.class, result);
                            if (pidData != null) {

                                // errCode "0" marks a successful capture. Any other code shows the
                                // device's errInfo text and sends nothing.
                                if (pidData._Resp.errCode.equalsIgnoreCase("0")) {

                                    // Check freshnessFactor value then
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")) {
                                        // isLogin is false here, so after the login succeeds
                                        // onResult replays the pidData stored just above.
                                        isLogin = false;
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {

                                        // The action type chosen at click time picks the builder.
                                        // A value that matches none of the three strings sends
                                        // nothing.
                                        if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                            // Amount API
                                            getParamsforAmount(pidData);
                                        } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Payment")) {
                                            // Amount API
                                            getParamsforAmountDeposit(pidData);
                                        } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                            // Balance API
                                            getParamsforBalance(pidData);
                                        }
                                    }
                                } else {
                                    // Shows the RD service's own error text, for example after a
                                    // timeout or a poor scan, and leaves the form as it was.
                                    Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                    }
                    return;

                // Result of BankListActivity. It overrides any spinner selection with the chosen
                // IIN and name, and shows the name on txtSelectBank.
                case 101:
                    if (resultCode == Activity.RESULT_OK) {

                        try {
                            selectedBankID = data.getStringExtra("BANK_IIN");
                            bankSelected = data.getStringExtra("BANK_NAME");
                            txtSelectBank.setText(bankSelected);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 6) {
            try {
                LinearLayout selectedlayout = view.getRootView().findViewById(R.id.linear_spinner);
                selectedlayout.getChildAt(1).setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if (position != 0) {
            selectedItem = parent.getItemAtPosition(position).toString();
            // Check bankID from name...
            BankList bankList = categoriesBankList.get(position - 1);
            selectedBankID = bankList.getBankID();
            bankSelected = bankList.getBankName();

        } else {
            selectedItem = "";
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

/////////////////////Bank List starts here

    public void createOperatorDB() {
        // Asks DBClass to create the bank database used by getLocalDBBankList. An IOException is
        // only printed, and the fallback list then depends on whatever GetBankList can read.
        try {
            DBClass.getDBAdapterInstance(mContext).createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Registers the install receiver each time the fragment resumes. It is unregistered in
     * onDestroy, not in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Register Broadcast
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMantraServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches the fragment's own clicks. The capture button runs the form checks and then
     * either confirms an amount or starts a balance capture, and the bank label opens
     * BankListActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnStartCapture: {

                try {
                    // The network is checked before any field, so with no connection the user sees
                    // only the no-internet message.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // The Verhoeff check runs before the empty and length checks on the
                        // Aadhaar field, so those later checks are reached only for numbers that
                        // pass it.
                        boolean isValidate = VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString());
                        if (isValidate) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                            // The checks run in a fixed order and show the first failure only:
                            // empty mobile, mobile shorter than 10, empty Aadhaar, Aadhaar shorter
                            // than 12, no bank, and then, for withdrawal or deposit, empty amount,
                            // an amount of exactly "0" and the configured range.
                            if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if (mobileNo.getText().length() < 10) {
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (selectedBankID.equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            } else if (((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (amount.getText().length() < 1))) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                                // This is a text comparison, so "00" or "0.0" gets past it and is
                                // handled by the numeric range check that follows.
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, ""))
                                    || Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, "")))) {

                                // Word order of the limit message differs between English and Hindi
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    // Reached when the amount is below AEPS_MIN_VAL or above
                                    // AEPS_MAX_VAL; both limits are themselves accepted. For
                                    // example, with limits 100 and 10000, an amount of 50 or 10001
                                    // is rejected and 100 passes. A limit that is missing from
                                    // preferences, or an amount that is not an integer, makes
                                    // parseInt throw, and the outer catch logs it without any
                                    // toast.
                                    Toast.makeText(mContext,
                                            mContext.getString(R.string.upi_amount_limit)
                                                    + mContext.getString(R.string.between)
                                                    + pref.getString(Constants.AEPS_MIN_VAL, "")
                                                    + mContext.getString(R.string.and)
                                                    + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The Hindi text places the two limits before "between". For
                                    // limits 100 and 10000 the message reads: limit text, 100,
                                    // "and", 10000, "between".
                                    Toast.makeText(mContext,
                                            mContext.getString(R.string.upi_amount_limit)
                                                    + " " + pref.getString(Constants.AEPS_MIN_VAL, "")
                                                    + " " + mContext.getString(R.string.and)
                                                    + " " + pref.getString(Constants.AEPS_MAX_VAL, "")
                                                    + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                // A withdrawal or deposit first shows a confirmation dialog with
                                // the amount and bank, and its confirm button calls startCapture.
                                // A balance enquiry goes straight to capture.
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    // Amount API
                                    confirmCashWid();
                                } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Payment")) {
                                    // Amount API
                                    confirmCashDeposit();
                                } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    // Balance API
                                    startCapture();
                                }

                            }

                        } else {
                            // Shown for any Aadhaar entry that fails the Verhoeff checksum, before
                            // any of the other fields are looked at.
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
            break;

            case R.id.btnMatchISOTemplate: {

                try {
                    array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("nfp", "UNKNOWN");
                    object.put("qty", pref.getString("IMAGE", ""));
                    array.put(object);
                } catch (Exception e) {

                }
            }
            break;
            case R.id.txtSelectBank:
                try {
                    // Request code 101 brings the chosen bank back through onActivityResult.
                    Intent intent = new Intent(mContext, BankListActivity.class);
                    startActivityForResult(intent, 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;


        }

    }

    /**
     * Shows a cancelable dialog that echoes the deposit amount and the selected bank. Confirming
     * it dismisses the dialog and starts the fingerprint capture; cancelling it sends nothing.
     */
    public void confirmCashDeposit() {
        try {
            final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_recharge_dialog);
            TextView mobileNum = (TextView) dialog.findViewById(R.id.mobile_number);
            TextView rechargeMoney = (TextView) dialog.findViewById(R.id.recharge_money);
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView transfer = (TextView) dialog.findViewById(R.id.btn_confirm);
            // Joins the label, the currency symbol and the raw amount text. For example, an entry
            // of 500 shows the label, then the symbol, then 500, with no spaces added.
            String amt = getString(R.string.amount_trans) + getResources().getString(R.string.rupayy) + amount.getText().toString();
            rechargeMoney.setText(amt);
            // The dialog layout names this view mobile_number, but it is given the bank name.
            mobileNum.setText(bankSelected);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before capture starts, so it is gone when the RD
                    // service activity or the install dialog appears.
                    dialog.dismiss();
                    try {
                        startCapture();
                    } catch (Exception e) {
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception d) {
                d.printStackTrace();
            }
        }
    }

    /**
     * Builds the same dialog as confirmCashDeposit, for withdrawals. Confirming it also leads to
     * startCapture, so the two flows split only later, in onActivityResult.
     */
    public void confirmCashWid() {
        try {
            final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_recharge_dialog);
            TextView mobileNum = (TextView) dialog.findViewById(R.id.mobile_number);
            TextView rechargeMoney = (TextView) dialog.findViewById(R.id.recharge_money);
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView transfer = (TextView) dialog.findViewById(R.id.btn_confirm);
            String amt = getString(R.string.amount_trans) + getResources().getString(R.string.rupayy) + amount.getText().toString();
            rechargeMoney.setText(amt);
            mobileNum.setText(bankSelected);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        startCapture();
                    } catch (Exception e) {
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception d) {
                d.printStackTrace();
            }
        }
    }

    /**
     * Shows the install dialog if the RD service package is missing. Otherwise it launches the
     * capture with PID options, and the result arrives in onActivityResult under request code 2.
     * If the options cannot be built, nothing is launched and no message is shown.
     */
    public void startCapture() {


        if (!appInstalledOrNot("com.mantra.rdservice")) {
            checkmantraRDServices();
        } else {
            try {
                String options = getPIDOptions();
                if (options != null) {
                    Intent intent = new Intent();
                    // The capture action is resolved by whichever installed app handles it. An
                    // ActivityNotFoundException is caught and discarded.
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.putExtra("PID_OPTIONS", options);
                    startActivityForResult(intent, 2);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Serializes a PidOptions/Opts pair to XML with Simple XML. Every numeric option is stored as
     * its decimal string, so fCount 1 becomes "1". It returns null if serialization fails.
     */
    private String getPIDOptions() {
        try {
            int fCount = 1;
            int fType = 0;
            int iCount = 0;
            int pCount = 0;
            int format = 1;
            String pidVer = "2.0";
            String timeOut = "10000";
            String posh = "UNKNOWN";
            String env = "P";

            Opts opts = new Opts();
            opts.fCount = String.valueOf(fCount);
            opts.fType = String.valueOf(fType);
            opts.iCount = String.valueOf(iCount);
            opts.pCount = String.valueOf(pCount);
            opts.format = String.valueOf(format);
            opts.pidVer = pidVer;
            opts.timeout = timeOut;
            opts.posh = posh;
            opts.env = env;


            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;

            // Uses a local Persister, so this method works even before initViews has set the
            // serializer field.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String data = writer.toString();

            return data;
        } catch (Exception ex) {
            String err = ex.toString();
        }
        return null;
    }

    /**
     * Builds the balance-enquiry request from the form fields, the stored session values and the
     * captured PidData, then posts it with the RESPONSE_BAL tag. Any null part of the PidData
     * throws, and the catch logs it without sending anything.
     */
    public void getParamsforBalance(PidData pidDta) {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The basic device-info map is keyed by the customer mobile number typed into the
            // form.
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // Sends the factor stored by the previous reply. onActivityResult only reaches this
            // method when that factor is non-empty.
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", aid_no.getText().toString());
            params.put("bankName", selectedBankID);
            // A balance enquiry carries an empty amount. The withdrawal and deposit builders send
            // the typed amount under the same key.
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", "P");
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("hmac", pidDta._Hmac.trim());
            params.put("ci", pidDta._Skey.ci.toString());
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            params.put("mc", pidDta._DeviceInfo.mc);
            // "udc" is filled from the same dc value as "dc".
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("requestApp", "SM");
            params.put("data", pidDta._Data.value);

            // For SR No
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {

                // The names are matched case-insensitively. If several params are named srno, the
                // last one wins; if none is, the map has no "srNo" entry.
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")) {
                    String srNo = pidDta._DeviceInfo.add_info.params.get(i).value;
                    params.put("srNo", srNo);
                }
            }
            // The reply comes back to onResult under Common.RESPONSE_BAL.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/balEnquiryAppV1", Common.RESPONSE_BAL);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Login Params
    public void getParamsforLogin(String csrid, String password) {

        // Posts the CSR ID and password typed in the login popup. A successful reply stores a new
        // freshness factor and may replay the held capture.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The device-info map here is keyed by the logged-in user's stored mobile number, not
            // by the customer number in the form.
            HashMap<String, Object> setParam = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            setParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            setParam.put("csrId", csrid);
            setParam.put("csrPassword", password);
            // Sends the current epoch milliseconds as the freshness factor of the login request.
            setParam.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            setParam.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            setParam.put("requestApp", "SM");

            // The reply comes back to onResult under Common.RESPONSE_AEPS_LOGIN.
            serverCall(setParam, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the withdrawal request. It matches getParamsforBalance except that it sends the typed
     * amount and a different endpoint, and it posts the request before recording the analytics
     * event.
     */
    public void getParamsforAmount(PidData pidDta) {

        try {
            HashMap<String, Object> setParam = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            setParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            setParam.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            setParam.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            setParam.put("resentCount", "1");
            setParam.put("voidTxn", "false");
            setParam.put("aadhaarNumber", aid_no.getText().toString());
            setParam.put("bankName", selectedBankID);
            // Payment AMT
            setParam.put("amount", amount.getText().toString());
            setParam.put("bav", "FPD");
            setParam.put("type", "P");
            setParam.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            setParam.put("hmac", pidDta._Hmac.trim());
            setParam.put("ci", pidDta._Skey.ci.toString());
            setParam.put("rdsId", pidDta._DeviceInfo.rdsId);
            setParam.put("skey", pidDta._Skey.value);
            setParam.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            setParam.put("dpid", pidDta._DeviceInfo.dpId);
            setParam.put("dc", pidDta._DeviceInfo.dc);
            setParam.put("mi", pidDta._DeviceInfo.mi);
            setParam.put("mc", pidDta._DeviceInfo.mc);
            setParam.put("udc", pidDta._DeviceInfo.dc);
            setParam.put("requestApp", "SM");
            setParam.put("data", pidDta._Data.value);

            // For SR No
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {

                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")) {
                    String srNo = pidDta._DeviceInfo.add_info.params.get(i).value;
                    setParam.put("srNo", srNo);
                }
            }
            // The reply is tagged RESPONSE_PAY, which is the same tag the deposit builder uses, so
            // both are handled by one branch of onResult.
            serverCall(setParam, Constants.AEPS_CORE_URL + "rbl/cashWithdrawalAppV1", Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Runs after serverCall, so a failing analytics call cannot keep the request from
            // being sent.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the deposit request with the same keys as the withdrawal request and posts it to the
     * deposit endpoint under RESPONSE_PAY.
     */
    public void getParamsforAmountDeposit(PidData pidDta) {

        try {
            HashMap<String, Object> setParam = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            setParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            setParam.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            setParam.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            setParam.put("resentCount", "1");
            setParam.put("voidTxn", "false");
            setParam.put("aadhaarNumber", aid_no.getText().toString());
            setParam.put("bankName", selectedBankID);
            // Payment AMT
            setParam.put("amount", amount.getText().toString());
            setParam.put("bav", "FPD");
            setParam.put("type", "P");
            setParam.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            setParam.put("hmac", pidDta._Hmac.trim());
            setParam.put("ci", pidDta._Skey.ci.toString());
            setParam.put("rdsId", pidDta._DeviceInfo.rdsId);
            setParam.put("skey", pidDta._Skey.value);
            setParam.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            setParam.put("dpid", pidDta._DeviceInfo.dpId);
            setParam.put("dc", pidDta._DeviceInfo.dc);
            setParam.put("mi", pidDta._DeviceInfo.mi);
            setParam.put("mc", pidDta._DeviceInfo.mc);
            setParam.put("udc", pidDta._DeviceInfo.dc);
            setParam.put("requestApp", "SM");
            setParam.put("data", pidDta._Data.value);
            // Unlike the withdrawal and balance builders, this one does not search add_info for an
            // "srno" entry, so the map carries no "srNo" key.
            serverCall(setParam, Constants.AEPS_CORE_URL + "rbl/cashDepositAppV1", Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows a cancelable dialog with the balance, where the label, the currency symbol and the
     * balance string are joined by single spaces. The OK text closes it.
     */
    public void showBalDialog(Context context, final String balance) {
        try {
            final Dialog mOverlayDialog = new Dialog(context);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.setCancelable(true);
            mOverlayDialog.setContentView(R.layout.bal_reponse);
            TextView txtlabel = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);
            TextView txtMsg = (TextView) mOverlayDialog.findViewById(R.id.txt_bel);
            TextView upperlabeled = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView txtOk = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            // balance is the raw "balance" string from the reply. If the key is missing, optString
            // gives "" and the label ends with the currency symbol.
            upperlabeled.setText(getResources().getString(R.string.balance_current) + " " + getResources().getString(R.string.rupayy) + " "
                    + balance);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mOverlayDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows msgg in the shared alert with an empty title. The callback does nothing and returns
     * null.
     */
    public void showDialogError(final Context context, String msgg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msgg, () -> {
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Local Bank List
    private void localBankList() {
        // Loads banks from the cached file when it holds a JSON object with a "payload" object
        // inside it. An empty file, a missing payload or text that is not JSON falls back to
        // getLocalDBBankList.
        String bankList = readDataAEPS(mContext);
        try {
            if (bankList != null && !bankList.equalsIgnoreCase("")) {
                // The file is expected to hold an object whose "payload" object carries the
                // "bnkDtls" array read by parseJson.
                JSONObject payload = new JSONObject(bankList);
                JSONObject object = payload.optJSONObject("payload");
                if (object != null) {
                    parseJson(object);
                } else {
                    // Local DB bankList
                    getLocalDBBankList();
                }
            } else {
                // Local DB bankList
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getLocalDBBankList();
        }
    }

    /**
     * Turns the "bnkDtls" rows into BankList entries, puts the header text in front of their
     * names, and sets the spinner adapter.
     */
    private void parseJson(JSONObject object) {

        try {

            try {
                JSONArray rows = object.getJSONArray("bnkDtls");

                // An empty bnkDtls array falls back to getLocalDBBankList, which sets its own adapter
                // before this method sets one again; a missing array or field falls back in the catch below.
                if (rows != null && rows.length() > 0) {
                    categoriesBankList = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject jsonObject = rows.getJSONObject(i);
                        BankList bankList = new BankList();
                        // getString throws if a row lacks "bankname" or "iin". That abandons the
                        // partly built list and takes the fallback in the catch below.
                        bankList.setBankName(jsonObject.getString("bankname"));
                        bankList.setBankID(jsonObject.getString("iin"));
                        categoriesBankList.add(bankList);
                    }
                    categories = new ArrayList<>();
                    // The header occupies position 0. This is why onItemSelected subtracts one and
                    // treats position 0 as no selection.
                    categories.add(getResources().getString(R.string.select_bank_spinner));
                    for (BankList bankList : categoriesBankList) {

                        String strCity = bankList.getBankName();
                        categories.add(strCity);
                    }
                } else {
                    // Local DB bankList
                    getLocalDBBankList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                getLocalDBBankList();
                return;
            }

            // Both lists are complete before the adapter is set, and getCount reads categories
            // directly.
            adapter = new SimpleImageArrayAdapter();
            spinner.setAdapter(adapter);

            // Hides the soft keyboard on any touch of the spinner. Returning false lets the
            // spinner still open its drop-down.
            spinner.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0);
                    return false;
                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Dispatches a server reply by the tag given to serverCall: transaction, balance, login or
     * receipt. Any other tag shows the auth-failure message. An exception anywhere is swallowed,
     * so a reply that fails to parse shows nothing.
     */
    @Override
    public void onResult(String result, String postname) {

        try {
            // Handles both withdrawal and deposit replies, since both are posted under
            // RESPONSE_PAY.
            if (postname.equalsIgnoreCase(Common.RESPONSE_PAY)) {

                if (result != null) {
                    JSONObject json_resp = new JSONObject(result);
                    response_code = json_resp.optString("respCode");
                    isLogout = json_resp.optString("isLogout");
                    freshFactor = json_resp.optString("freshnessFactor");
                    // The factor is replaced on every reply. If the reply has no
                    // "freshnessFactor", optString stores "", and the next successful capture then
                    // opens the login popup instead of sending.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    String errorCode = json_resp.optString("errorCode");

                    // L123 asks for a new CSR login, and isLogin false makes the login reply
                    // resend the held pidData. This check comes before isLogout in this branch,
                    // which is the reverse of the balance branch.
                    if (errorCode.equalsIgnoreCase("L123")) {
                        try {
                            isLogin = false;
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {

                        // "1" logs the user out through the shared helper with an empty message.
                        if (json_resp.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else if (json_resp.optString("respCode").equalsIgnoreCase("00") && errorCode.equalsIgnoreCase("00")) {
                            // Success needs both respCode and errorCode to be "00". The refresh
                            // flag and the updateBalance call are made before the receipt screen
                            // opens with the RRN and the form values.
                            try {
                                //Transaction Activity
                                Intent intent = new Intent(mContext, TransactionConfirmationEkyc.class);
                                intent.putExtra("RRN", json_resp.optString("rrn"));
                                intent.putExtra("AADHAAR_NO", aid_no.getText().toString().trim());
                                intent.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                                intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                                pref.edit().putBoolean("refresh_balance", true).commit();
                                updateBal.updateBalance(true);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // On failure, "Y" in balU still refreshes the balance before the
                            // server's message is shown.
                            if (json_resp.optString("balU").equalsIgnoreCase("Y")) {
                                updateBal.updateBalance(true);
                            }
                            showDialogError(mContext, json_resp.optString("message"));
                        }
                    }

                    try {
                        // Starts the upload service after every non-null transaction reply,
                        // whichever branch above ran, carrying the form values and the codes just
                        // read.
                        Intent uploadIntent = new Intent(mContext, UploadAWSData.class);
                        uploadIntent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                        uploadIntent.putExtra("BANK_TYPE", bankSelected);
                        uploadIntent.putExtra("AADHAAR_NUMBER", aid_no.getText().toString().trim());
                        uploadIntent.putExtra("TRANSACTION_TYPE", selectedActionType);
                        uploadIntent.putExtra("AMOUNT", amount.getText().toString());
                        uploadIntent.putExtra("RESPONSE_CODE", response_code);
                        uploadIntent.putExtra("ISLOGOUT", isLogout);
                        uploadIntent.putExtra("DEVICE_TYPE", "MANTRA");
                        uploadIntent.putExtra("UPLOAD_TYPE", "AEPS");
                        mContext.startService(uploadIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // Reached only for a null reply. An empty string instead fails in the
                    // JSONObject constructor and is swallowed by the outer catch.
                    showDialogError(mContext, getString(R.string.transaction_failed));
                }

            } else if (postname.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                // A null result throws here and is swallowed by the outer catch, so unlike the
                // transaction branch it shows no message.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject json_resp = new JSONObject(result);
                    response_code = json_resp.optString("respCode");
                    String errorCode = json_resp.optString("errorCode");
                    isLogout = json_resp.optString("isLogout");
                    freshFactor = json_resp.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();

                    // Logout is checked before L123 here, so a reply carrying both only logs out.
                    if(json_resp.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else  if (errorCode.equalsIgnoreCase("L123")) {
                        try {
                            isLogin = false;
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (json_resp.optString("respCode").equalsIgnoreCase("00")) {
                        // respCode "00" is enough here; errorCode is not checked for success.
                        showBalDialog(mContext, json_resp.optString("balance"));
                    } else if (json_resp.optString("errorCode").equalsIgnoreCase("BE02")) {
                        // BE02 shows the same server message as the final else, so both paths
                        // behave alike.
                        showDialogError(mContext, json_resp.optString("message"));
                    } else {

                        try {
                            showDialogError(mContext, json_resp.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    try {
                        // As in the transaction branch, the balance result is uploaded after each
                        // non-empty reply, with whatever amount text is in the form.
                        Intent uploadIntent = new Intent(mContext, UploadAWSData.class);
                        uploadIntent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                        uploadIntent.putExtra("BANK_TYPE", bankSelected);
                        uploadIntent.putExtra("AADHAAR_NUMBER", aid_no.getText().toString().trim());
                        uploadIntent.putExtra("TRANSACTION_TYPE", selectedActionType);
                        uploadIntent.putExtra("AMOUNT", amount.getText().toString());
                        uploadIntent.putExtra("RESPONSE_CODE", response_code);
                        uploadIntent.putExtra("ISLOGOUT", isLogout);
                        uploadIntent.putExtra("DEVICE_TYPE", "MANTRA");
                        uploadIntent.putExtra("UPLOAD_TYPE", "AEPS");
                        mContext.startService(uploadIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    showDialogError(mContext, getString(R.string.unable_fetch_bal_detail));
                }

            } else if (postname.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {

                // A login reply stores its freshness factor and toasts its message before logout
                // and success are checked, so the message is shown even on failure.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject json_resp = new JSONObject(result);
                    String status = json_resp.optString("status");
                    response_code = json_resp.optString("respCode");
                    freshFactor = json_resp.optString("freshnessFactor");
                    // The factor is stored even when the login fails. A failed login that returns
                    // no factor therefore leaves it empty, and the popup appears again on the next
                    // capture.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    Toast.makeText(mContext, json_resp.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = json_resp.optString("isLogout");

                    // The logout flag wins over a success code in the same reply.
                    if (json_resp.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (json_resp.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        // Payment API Call
                        try {
                            // isLogin is true only when the popup was raised at start-up because
                            // no freshness factor was stored. In that case no capture is pending,
                            // so nothing is replayed. When it is false (set on an L123 reply or a capture with no freshness factor), the
                            // stored pidData is resent with the current action type.
                            if (!isLogin) { // onClicked Activity
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    getParamsforAmount(pidData);
                                } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Payment")) {
                                    getParamsforAmountDeposit(pidData);
                                } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    // Balance API
                                    getParamsforBalance(pidData);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        // A failed login ends the host activity after the alert is acknowledged,
                        // so the user cannot continue without a session.
                        AlertManagerKt.showAlertDialog(mContext, "", json_resp.optString("message"), () -> {
                            ((AEPSActivity) mContext).finish();
                            return null;
                        });
                    }
                } else {
                    // An empty login reply also closes the host activity after the alert.
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> {
                        ((AEPSActivity) mContext).finish();
                        return null;
                    });
                }

            } else if (postname.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {

                // Shows the receipt reply's "responseDesc". An empty reply shows the generic error
                // instead.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject json_resp = new JSONObject(result);
                    showDialogError(mContext, json_resp.optString("responseDesc"));
                } else {
                    showDialogError(mContext, getString(R.string.something_wrong));
                }

            } else {
                // Any tag not matched above is treated as an authentication failure.
                showDialogError(mContext, getString(R.string.auth_fail));
            }


        } catch (Exception e) {

        }

    }

    /**
     * Builds the fallback list from six fixed entries followed by the rows from the local bank
     * database, puts the header text in front, and sets the spinner adapter. A database failure
     * leaves only the fixed entries, and the adapter is still set.
     */
    private void getLocalDBBankList() {

        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            categoriesBankList = new ArrayList<>();
            BankList headerCategoryHome = new BankList();
            // The six fixed entries fill spinner positions 1 to 6, so the divider the adapter
            // draws at position 6 falls under the last of them.
            headerCategoryHome.setBankName("State Bank of India");
            headerCategoryHome.setBankID("607094");
            categoriesBankList.add(headerCategoryHome);

            BankList headerCategoryHome1 = new BankList();
            headerCategoryHome1.setBankName("Allahabad Bank");
            headerCategoryHome1.setBankID("608112");
            categoriesBankList.add(headerCategoryHome1);

            BankList headerCategoryHome2 = new BankList();
            headerCategoryHome2.setBankName("Punjab National Bank");
            headerCategoryHome2.setBankID("607027");
            categoriesBankList.add(headerCategoryHome2);

            BankList headerCategoryHome3 = new BankList();
            headerCategoryHome3.setBankName("Bank of Baroda");
            headerCategoryHome3.setBankID("606985");
            categoriesBankList.add(headerCategoryHome3);

            BankList headerCategoryHome4 = new BankList();
            headerCategoryHome4.setBankName("Corporation Bank");
            headerCategoryHome4.setBankID("607184");
            categoriesBankList.add(headerCategoryHome4);

            BankList headerCategoryHome5 = new BankList();
            headerCategoryHome5.setBankName("ICICI Bank");
            headerCategoryHome5.setBankID("508534");
            categoriesBankList.add(headerCategoryHome5);

            // Database rows are appended after the fixed entries. A bank that is both fixed and in
            // the database therefore shows twice.
            categoriesBankList.addAll(db_operator.GetBankList());

            categories = new ArrayList<>();
            categories.add(getResources().getString(R.string.select_bank_spinner));
            for (BankList bankList : categoriesBankList) {

                String strCity = bankList.getBankName();
                categories.add(strCity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs even if building the lists failed part-way, so the spinner shows whatever was
            // added before the failure. If categories is still null, the adapter fails later when
            // getCount is called.
            adapter = new SimpleImageArrayAdapter();
            spinner.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            spinner.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0);
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Spinner adapter that reads the categories field on every call rather than a copy, so
     * replacing that list changes what a newly set adapter shows. Both the closed view and the
     * drop-down rows come from the spinneritems layout.
     */
    public class SimpleImageArrayAdapter extends BaseAdapter {

        public class ViewHolderItem {
            TextView textViewItem;
            View dividerItem;
        }

        @Override
        public int getCount() {
            // categories includes the header row, so the count is the number of banks plus one.
            return categories.size();
        }

        @Override
        public String getItem(final int position) {
            String item = categories.get(position);
            return item;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. onItemSelected works from the position, so the id is never
            // used.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderItem viewHolderItem;
            // A recycled row keeps its ViewHolderItem in the tag, which avoids findViewById on
            // each bind. A new row is inflated through the host activity's inflater, which
            // requires mContext to be an Activity.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.spinneritems, parent, false);
                viewHolderItem = new ViewHolderItem();
                viewHolderItem.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
                viewHolderItem.dividerItem = convertView.findViewById(R.id.divider);
                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }
            viewHolderItem.textViewItem.setText(categories.get(position));
            // The divider is shown only at position 6 and explicitly hidden everywhere else.
            // Without the explicit hide, a recycled row would keep a visible divider at another
            // position.
            if (position == 6) {
                viewHolderItem.dividerItem.setVisibility(View.VISIBLE);
            } else {
                viewHolderItem.dividerItem.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Binds drop-down rows exactly as getView binds the closed view, including the divider at
         * position 6.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            ViewHolderItem viewHolderItem;
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.spinneritems, parent, false);
                viewHolderItem = new ViewHolderItem();
                viewHolderItem.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
                viewHolderItem.dividerItem = convertView.findViewById(R.id.divider);
                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }
            viewHolderItem.textViewItem.setText(categories.get(position));
            if (position == 6) {
                viewHolderItem.dividerItem.setVisibility(View.VISIBLE);
            } else {
                viewHolderItem.dividerItem.setVisibility(View.GONE);
            }
            return convertView;

        }
    }


    /**
     * Reads the app-private file line by line and appends "\n" after each line, so a file of two
     * lines gives a string with two trailing line breaks in total. A missing file raises
     * FileNotFoundException, an IOException, and the method returns "", which sends localBankList
     * to its fallback.
     */
    public String readDataAEPS(Context context) {
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput("AEPS_BANK.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                String receiveString = "";

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuffer.append(receiveString + "\n");
                }
                // The stream is closed only on the success path. An exception while reading skips
                // this close.
                inputStream.close();
                ret = stringBuffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //Show Login Popup screen
    private void rblLoginPopup() {
        // Builds and shows the CSR login dialog. The CSR ID is pre-filled and read-only, and the
        // password can be shown or masked. Login posts the credentials and closes the dialog,
        // while the back key closes the host activity. The dialog cannot be cancelled, so a
        // session is needed to go on.
        try {

            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Uses the same sizing as the install dialog: 95% of the screen width and 80% of its
            // height.
            int height = (int) (metrics.heightPixels * 0.80);
            int width = (int) (metrics.widthPixels * 0.95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);

            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView txtKnowCsrId = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);
            // Fills the field with the stored CSR ID and removes its key listener, so the field
            // cannot be typed into while its value is still sent on login.
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            edtCsrId.setKeyListener(null);
            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The shared flag decides the direction. When it is true the password is
                        // masked, so a tap reveals it and stores false; the next tap masks it
                        // again and stores true.
                        if (getStatusOTPPassword(EKYCFragment.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            setStatusOTPPassword(EKYCFragment.this, false);
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            // Changing the input type moves the cursor, so it is placed back at
                            // the end of the text.
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {

                            passwordEye.setImageResource(R.drawable.eye_otp);
                            setStatusOTPPassword(EKYCFragment.this, true);
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            txtKnowCsrId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Opens the dialer with the support number stored under CUSTOM_SMNO; the
                        // number is not dialled automatically.
                        intent.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Empty fields are checked before the network. Neither value is trimmed
                        // for this check, although both are trimmed when sent.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else {
                                // The dialog is dismissed only after the request has been handed
                                // off. On a failed login, onResult closes the activity instead of
                                // showing this dialog again.
                                getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                                dialog_details.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });

            dialog_details.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Back finishes the host activity and then closes the dialog. If finishing
                    // throws, the dialog is still dismissed in the catch.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((AEPSActivity) mContext).finish();
                            dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    // Returns false so the key event still goes on to default handling.
                    return false;
                }
            });


            dialog_details.show();
        } catch (Exception ec) {
            Crashlytics.logException(ec);
        }
    }

    /**
     * Hides the keyboard for whichever view of the host activity has focus. If nothing has focus,
     * getCurrentFocus returns null, and the exception is logged and ignored.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((AEPSActivity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Posts the map to URL through the shared request helper. The fragment is its callback, so the
     * reply arrives in onResult tagged with responseType.
     */
    private void serverCall(HashMap<String, Object> setParam, String URL, String responseType) {

        try {
            // Both branches send the same request. This branch only creates the helper first when
            // onCreateView failed to.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(URL, true, setParam, responseType, "");
            } else {
                request.makePostRequestObjetMap(URL, true, setParam, responseType, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Encodes the captured auth image to Base64 in the background
    public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {
        Bitmap mBitmap;

        @Override
        public void onPreExecute() {
            try {
                // Shows the shared progress bar while the encoding runs. If the handler was never
                // created, the failure is ignored and the task goes on.
                mProgressBarHandler.show();
            } catch (Exception e) {

            }
        }

        @Override
        public Void doInBackground(String... sUrl) {
            try {

                // Auth Convert base64
                authImage = Base64.encodeToString(bitmapUserAuth, Base64.DEFAULT);

            } catch (Exception e) {
                // A null bitmapUserAuth or a failed encoding cancels the task. A cancelled
                // AsyncTask calls onCancelled instead of onPostExecute, so the progress bar stays
                // up and no scan-failed message appears.
                this.cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                mProgressBarHandler.hide();
            } catch (Exception e) {
            }
            try {
                // An empty or null authImage after a completed run is reported as a failed scan.
                if (authImage == null || authImage.equalsIgnoreCase("")) {
                    showDialogError(mContext, getString(R.string.scan_failed));
                }
            } catch (Exception e) {

            }

        }
    }


}
