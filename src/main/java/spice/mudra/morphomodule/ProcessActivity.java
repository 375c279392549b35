/*
 * Runs fingerprint-authenticated banking requests (cash withdrawal, a deposit flow labelled
 * "Payment", and balance enquiry) from a form holding the customer mobile, Aadhaar number, bank
 * and amount. onClick validates the form, may show a confirm dialog, and then calls checkParams,
 * which asks the RD service for device info (request 3). That result starts captureIntent (request
 * 2), whose PID XML is parsed into pidData and passed to one of the getParamsfor* builders, which
 * send it through serverCall. onResult branches on the request tag, saves the returned freshness
 * factor to preferences, and may open the login popup, which can resume the pending request.
 * selectedActionType, selectedBankID, bankSelected, pidData and isLogin carry state between these
 * steps.
 */
package spice.mudra.morphomodule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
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
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.MorphoAEPSActivity;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.application.MudraApplication;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

public class ProcessActivity extends Fragment implements VolleyResponse, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * The capture request is sent with this value plus one, so the capture code is 2; the value 1
     * itself is never passed to startActivityForResult in the code shown.
     */
    private static final int ACTIVTY_REQUEST_CODE_1 = 1;
    /**
     * Matches the literal 3 that checkParams passes, so the device-info result is routed to the
     * DEVICE_INFO branch of onActivityResult.
     */
    private static final int DEVICE_INFO = 3;
    private static final HttpTransport TRANSPORT = new NetHttpTransport();
    private static final JsonFactory JSON_FACTORY = new JacksonFactory();
    /**
     * Rebuilt each time a bank list loads; it reads categories live, so categories must be
     * assigned before the spinner first asks for a count.
     */
    SimpleImageArrayAdapterMorpho adapter;
    EditText aid_no, amount;
    /**
     * Filled only by the btnMatchISOTemplate click, with one JSON object.
     */
    JSONArray array;
    byte[] bitmapUserAuth;
    Button btnClearLog, btnExtractISOTemplate, btnExtractWSQ, btnInit, btnMatchISOTemplate, btnStartCapture, btnStopCapture, btnSyncCapture, btnUninit;
    /**
     * Spinner labels, with the "select bank" placeholder at index 0, so label i matches
     * categoriesBankList entry i - 1; onItemSelected depends on this one-place offset.
     */
    ArrayList<String> categories;
    List<BankList> categoriesBankList;
    DBClass db_operator;
    /**
     * dialog_rd is the install-check dialog, which the broadcast receiver dismisses and sets to
     * null; dialog_details is the login popup.
     */
    Dialog dialog_details, dialog_rd;
    SharedPreferences.Editor edit;
    ImageView imageView1;
    private int index;
    View inflate;
    Button installFirst;
    ImageView installImageFIrst;
    TextView installstatusFIrst;
    /**
     * True when the login popup was opened from initViews because no session existed; false when a
     * capture or an L123 response forced it. After a successful login, onResult resumes the
     * pending request only when this is false.
     */
    boolean isLogin;
    TextView lblMessage;
    private TextView linkText;
    LinearLayout ll_cardamount;
    Context mContext;
    EditText mobileNo;
    /**
     * Holds the last capture whose error code parsed as "0", so a forced login can resend the same
     * capture without scanning again.
     */
    PidDataMorpho pidData;
    private View positiveAction;
    SharedPreferences pref;
    private RadioButton radioBalEnquiry, radioCashwithrawl, radioPayment;
    /**
     * Created in onCreateView and shared by every request, so all responses come back to this
     * fragment's onResult tagged with their response code.
     */
    CustomDialogNetworkRequest request;
    TextView sensortext;
    Spinner spinner;
    EditText txtEventLog;
    TextView txtSelectBank;
    BalanceUpdate updateBal;
    String strMessage = new String();
    /**
     * selectedActionType must hold one of the exact strings "Cash Withdrawal", "Payment" or
     * "Balance Enquiry", because every dispatch compares against those literals; it starts as
     * balance enquiry.
     */
    String selectedItem = "", selectedBankID = "", selectedActionType = "Balance Enquiry", authImage = "", fingerImage = "", fingerImagedta = "";
    int i = 0;
    String bankSelected = "", response_code = "";
    String isLogout = "", freshFactor = "";
    /**
     * Limits the reconnect toast to one per install-check dialog: checkParams resets it to 0
     * before showing the dialog, and the receiver raises it after the first toast.
     */
    int showAppToast = 0;

    // Updates the RD service dialog when the Morpho RD service gets installed or removed
    BroadcastReceiver receiveMorphoServiceAEPS = new BroadcastReceiver() {
        // The "packageName" and "action" extras are read from the broadcast; a missing "action"
        // throws inside the outer try and is only logged. Views change only when the package is
        // the RD service, and those views are the ones checkMorphoRDServices bound last.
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
                    // Any action other than INSTALL or UNINSTALL skips the view update but still
                    // reaches the installed check below.
                    if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                        if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                            installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                            installFirst.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // This check runs after every broadcast, so an unrelated package event also closes
                // the dialog once the RD service is present.
                if (isAppInstalled(ProcessActivity.this, "com.scl.rdservice")) {
                    try {
                        if (ProcessActivity.this.dialog_rd != null) {
                            ProcessActivity.this.dialog_rd.dismiss();
                            // The counter is raised before the toast, so further broadcasts that
                            // arrive before checkParams resets it stay silent.
                            if (showAppToast == 0) {
                                showAppToast++;
                                Toast.makeText(context, context.getResources().getString(R.string.morpho_reconnect_device), Toast.LENGTH_LONG).show();
                            }
                            try {
                                // Clearing the field makes later broadcasts skip the dismiss
                                // branch until checkMorphoRDServices builds a new dialog.
                                dialog_rd = null;
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    };
    /**
     * Set to R.id.imageView1 in onCreateView and used to look up imageView1.
     */
    private int currentCaptureBitmapId = 0;
    private boolean isCaptureVerif = false;
    private Handler mHandler = new Handler();
    /**
     * TRUE means the password field is masked; the eye button in the login popup flips it through
     * the static accessors.
     */
    private Boolean statusOTPPassword = Boolean.TRUE;

    /**
     * Returns true when PackageManager has package info for the given name and false on
     * NameNotFoundException; any other exception reaches the caller.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = this.mContext.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Serializes a PidOptions object with Simple XML's Persister, prepends an XML declaration, and
     * sends it to the RD service capture action with request code 2. The timeout int is turned
     * into text by concatenation, so 10000 becomes "10000".
     */
    private void captureIntent() {
        int pidOptiontimeout = 10000;
        PidOption pidOption = new PidOption("1", "0", "0", "0", "1", "2.0", pidOptiontimeout + "", "P", "UNKNOWN");
        PidOptions obj = new PidOptions("1.0", pidOption, new PidDemoOptionInfo(null, null, null, null), new PidCustomOption(null));
        try {
            Serializer serializer = new Persister();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            serializer.write(obj, outStream);
            // Utility.readFile turns the serialized bytes back into the string that becomes the
            // PID_OPTIONS extra.
            String pidOptionsXML = Utility.readFile(new ByteArrayInputStream(outStream.toByteArray()));
            pidOptionsXML = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + pidOptionsXML;
            Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent1.putExtra("PID_OPTIONS", pidOptionsXML);
            try {
                // Limiting the intent to the RD package means that, if the package is absent,
                // startActivityForResult throws ActivityNotFoundException and the not-installed
                // toast is shown.
                intent1.setPackage("com.scl.rdservice");
                startActivityForResult(intent1, ACTIVTY_REQUEST_CODE_1 + 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(this.mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    /**
     * Builds the non-cancelable install-check dialog at 80% of screen height and 95% of width; on
     * a 1920 by 1080 pixel screen that is 1536 by 1026. It also reassigns the install fields that
     * the broadcast receiver updates, so the receiver always acts on this newest dialog.
     */
    private void checkMorphoRDServices() {
        try {
            // The cast requires the host to be MorphoAEPSActivity; otherwise the exception is
            // swallowed by the catch below and no dialog appears.
            dialog_rd = new Dialog((MorphoAEPSActivity) mContext, R.style.AppDialogTheme);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.80);
            int width = (int) (dm.widthPixels * 0.95);
            dialog_rd.setCancelable(false);
            dialog_rd.getWindow().setLayout(width, height);
            dialog_rd.getWindow().setGravity(Gravity.CENTER);
            dialog_rd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Android requires requestWindowFeature before setContentView, so this order must be
            // kept.
            dialog_rd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_rd.setContentView(R.layout.check_morpho_rd_service);
            installImageFIrst = (ImageView) dialog_rd.findViewById(R.id.installImageFIrst);
            installFirst = (Button) dialog_rd.findViewById(R.id.installFirst);
            installstatusFIrst = (TextView) dialog_rd.findViewById(R.id.installstatusFIrst);
            TextView cancel = (TextView) dialog_rd.findViewById(R.id.cancel);
            // Sets the initial install state; after that the receiver keeps it current while the
            // dialog is open.
            if (appInstalledOrNot("com.scl.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            } else {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            }
            // Opens the store listing through a market: URI and falls back to the web listing when
            // no app handles that URI; the fallback call has no guard of its own.
            installFirst.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.scl.rdservice")));
                    } catch (ActivityNotFoundException e1) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    }
                }
            });
            // The only way to close this dialog, because setCancelable(false) blocks back-press
            // dismissal.
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        dialog_rd.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            dialog_rd.show();
        } catch (Exception | OutOfMemoryError e2) {
        }
    }

    /**
     * Fallback bank source: six fixed entries with their IINs come first, then every row from the
     * local database. The labels are built with the placeholder in front, and then the adapter and
     * touch listener are attached. An error while building is only printed, and the adapter step
     * still runs.
     */
    private void getLocalDBBankList() {
        try {
            this.db_operator = DBClass.getDBAdapterInstance(this.mContext);
            this.categoriesBankList = new ArrayList();
            BankList hdfc = new BankList();
            hdfc.setBankName("State Bank of India");
            hdfc.setBankID("607094");
            this.categoriesBankList.add(hdfc);
            BankList bankList = new BankList();
            bankList.setBankName("Allahabad Bank");
            bankList.setBankID("608112");
            this.categoriesBankList.add(bankList);
            BankList pnb = new BankList();
            pnb.setBankName("Punjab National Bank");
            pnb.setBankID("607027");
            this.categoriesBankList.add(pnb);
            BankList bob = new BankList();
            bob.setBankName("Bank of Baroda");
            bob.setBankID("606985");
            this.categoriesBankList.add(bob);
            BankList cnb = new BankList();
            cnb.setBankName("Corporation Bank");
            cnb.setBankID("607184");
            this.categoriesBankList.add(cnb);
            BankList icm = new BankList();
            icm.setBankName("ICICI Bank");
            icm.setBankID("508534");
            this.categoriesBankList.add(icm);
            // Database banks follow the six fixed ones, so the first database bank is list index 6
            // and spinner position 7.
            this.categoriesBankList.addAll(this.db_operator.GetBankList());
            this.categories = new ArrayList();
            String selectBank = getResources().getString(R.string.select_bank_spinner);
            this.categories.add(selectBank);
            for (BankList bank : this.categoriesBankList) {
                String bankNAme = bank.getBankName();
                this.categories.add(bankNAme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If creating or setting the adapter fails, the method returns early and no touch
            // listener is installed.
            this.adapter = new SimpleImageArrayAdapterMorpho();
            this.spinner.setAdapter(this.adapter);
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
        try {
            // Hides the soft keyboard on any spinner touch and returns false, so the spinner still
            // handles the touch and opens its list.
            this.spinner.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) ProcessActivity.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ProcessActivity.this.spinner.getWindowToken(), 0);
                    return false;
                }
            });
        } catch (Exception e3) {
        }
    }

    /**
     * Hashes the UTF-8 bytes of fileData with SHA-256 and encodes the 32-byte digest in Base64
     * with flag 0 (DEFAULT), which gives 44 characters plus a trailing newline. Any failure,
     * including null input, is rethrown wrapped in a RuntimeException.
     */
    public static String getWadh(String fileData) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(fileData.getBytes("UTF-8")), 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void hideKeyboard() {
        try {
            ((InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((MorphoAEPSActivity) this.mContext).getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Picks the bank source. When the saved AEPS_BANK.txt file is missing or empty, or its JSON
     * has no "payload" object, the fixed and database list is used; otherwise the payload is
     * parsed. Malformed JSON is only printed, and the spinner is left without an adapter.
     */
    private void localBankList() {
        String bankList = readDataAEPS(this.mContext);
        try {
            if (bankList == null || bankList.equalsIgnoreCase("")) {
                getLocalDBBankList();
                return;
            }
            JSONObject jsonObject = new JSONObject(bankList);
            JSONObject payload = jsonObject.optJSONObject("payload");
            if (payload != null) {
                parseJson(payload);
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bank list from payload.bnkDtls, or falls back to the fixed and database list when
     * that array is empty, then attaches the adapter. A missing "bnkDtls" key throws
     * JSONException, which ends the method before the adapter is set.
     */
    private void parseJson(JSONObject payload) {
        try {
            JSONArray bankArray = payload.getJSONArray("bnkDtls");
            if (bankArray == null || bankArray.length() <= 0) {
                // No banks in the saved list: use the built-in banks plus the local database
                try {
                    this.db_operator = DBClass.getDBAdapterInstance(this.mContext);
                    this.categoriesBankList = new ArrayList();
                    BankList hdfc = new BankList();
                    hdfc.setBankName("State Bank of India");
                    hdfc.setBankID("607094");
                    this.categoriesBankList.add(hdfc);
                    BankList bankList = new BankList();
                    bankList.setBankName("Allahabad Bank");
                    bankList.setBankID("608112");
                    this.categoriesBankList.add(bankList);
                    BankList pnb = new BankList();
                    pnb.setBankName("Punjab National Bank");
                    pnb.setBankID("607027");
                    this.categoriesBankList.add(pnb);
                    BankList bob = new BankList();
                    bob.setBankName("Bank of Baroda");
                    bob.setBankID("606985");
                    this.categoriesBankList.add(bob);
                    BankList cnb = new BankList();
                    cnb.setBankName("Corporation Bank");
                    cnb.setBankID("607184");
                    this.categoriesBankList.add(cnb);
                    BankList icm = new BankList();
                    icm.setBankName("ICICI Bank");
                    icm.setBankID("508534");
                    this.categoriesBankList.add(icm);
                    this.categoriesBankList.addAll(this.db_operator.GetBankList());
                    this.categories = new ArrayList();
                    String selectBank = getResources().getString(R.string.select_bank_spinner);
                    this.categories.add(selectBank);
                    for (BankList bank : this.categoriesBankList) {
                        String bankNAme = bank.getBankName();
                        this.categories.add(bankNAme);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Each entry needs string fields "bankname" and "iin"; one bad entry throws and
                // drops the whole list, because the catch returns before the adapter step.
                this.categoriesBankList = new ArrayList();
                for (int i = 0; i < bankArray.length(); i++) {
                    JSONObject object = bankArray.getJSONObject(i);
                    BankList bankList2 = new BankList();
                    bankList2.setBankName(object.getString("bankname"));
                    bankList2.setBankID(object.getString("iin"));
                    this.categoriesBankList.add(bankList2);
                }
                this.categories = new ArrayList();
                String selectBank2 = getResources().getString(R.string.select_bank_spinner);
                this.categories.add(selectBank2);
                for (BankList bank2 : this.categoriesBankList) {
                    String bankNAme2 = bank2.getBankName();
                    this.categories.add(bankNAme2);
                }
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            return;
        }
        try {
            this.adapter = new SimpleImageArrayAdapterMorpho();
            this.spinner.setAdapter(this.adapter);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            this.spinner.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) ProcessActivity.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ProcessActivity.this.spinner.getWindowToken(), 0);
                    return false;
                }
            });
        } catch (Exception e2) {
        }
    }

    /**
     * Shows the login dialog: the CSR id comes from preferences and is read-only, an eye button
     * toggles password visibility, a contact link dials a number from preferences, and Login
     * validates input before calling getParamsforLogin. The back key finishes the host activity.
     * The dialog cannot be cancelled by touching outside or by the usual cancel path.
     */
    private void rblLoginPopup() {
        try {
            this.dialog_details = new Dialog(this.mContext, R.style.AppDialogTheme);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.8);
            int width = (int) (((double) dm.widthPixels) * 0.95d);
            this.dialog_details.getWindow().setLayout(width, height);
            this.dialog_details.getWindow().setGravity(Gravity.CENTER);
            // A ColorDrawable with color 0 is fully transparent, so only the layout's own
            // background shows.
            this.dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.dialog_details.setCancelable(false);
            this.dialog_details.setCanceledOnTouchOutside(false);
            this.dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog_details.setContentView(R.layout.aeps_login_detail);
            EditText edtCsrId = this.dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = this.dialog_details.findViewById(R.id.edtPassword);
            final TextView txtContactUs = this.dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = this.dialog_details.findViewById(R.id.passwordEye);
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.CSR_ID, ""));
            // Removing the key listener stops edits while still showing the stored CSR id.
            edtCsrId.setKeyListener(null);
            Button bt_login = this.dialog_details.findViewById(R.id.btnLogin);
            passwordEye.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The stored TRUE means the password is currently masked, so this branch
                        // reveals it and records FALSE; the other branch does the opposite.
                        if (getStatusOTPPassword(ProcessActivity.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            setStatusOTPPassword(ProcessActivity.this, Boolean.FALSE);
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            EditText editText = edtPassword;
                            // Places the cursor at the end of the text after the input type and
                            // typeface change.
                            editText.setSelection(editText.getText().length());
                            Toast.makeText(ProcessActivity.this.mContext, ProcessActivity.this.getString(R.string.pwd_visible), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        passwordEye.setImageResource(R.drawable.eye_otp);
                        setStatusOTPPassword(ProcessActivity.this, Boolean.TRUE);
                        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtPassword.setTypeface(Typeface.SANS_SERIF);
                        EditText editText2 = edtPassword;
                        editText2.setSelection(editText2.getText().length());
                        Toast.makeText(ProcessActivity.this.mContext, ProcessActivity.this.getString(R.string.pwd_hidden), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            txtContactUs.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(ProcessActivity.this.mContext).getString(Constants.CUSTOM_SMNO, "")));
                        ProcessActivity.this.mContext.startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            final EditText editText = edtCsrId;
            final EditText editText2 = edtPassword;
            bt_login.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Checks run in order (empty CSR id, empty password, network) and the
                        // first failure shows its toast; the dialog stays open on any failure.
                        if (editText.getText().length() == 0) {
                            Toast.makeText(ProcessActivity.this.mContext, ProcessActivity.this.getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (editText2.getText().length() == 0) {
                            Toast.makeText(ProcessActivity.this.mContext, ProcessActivity.this.getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (CheckInternetConnection.haveNetworkConnection(ProcessActivity.this.mContext)) {
                            ProcessActivity.this.getParamsforLogin(editText.getText().toString().trim(), editText2.getText().toString().trim());
                            // The dialog closes only after the login request has been queued, and
                            // the result is handled in the RESPONSE_AEPS_LOGIN branch of onResult.
                            ProcessActivity.this.dialog_details.dismiss();
                        } else {
                            Toast.makeText(ProcessActivity.this.mContext, ProcessActivity.this.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            this.dialog_details.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Key code 4 is KEYCODE_BACK; onKey fires for both key-down and key-up, so
                    // both events reach this branch. Returning false lets the event pass on.
                    if (keyCode == 4) {
                        try {
                            ((MorphoAEPSActivity) ProcessActivity.this.mContext).finish();
                            ProcessActivity.this.dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            ProcessActivity.this.dialog_details.dismiss();
                        }
                    }
                    return false;
                }
            });
            this.dialog_details.show();
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    /**
     * Clears authImage and posts params to url through the shared request object, which reports
     * back to onResult with responsecode as the tag. A new request object is created only when the
     * field is still null.
     */
    private void serverCall(final HashMap<String, Object> params, final String url, final String responsecode) {
        try {
            this.authImage = "";
            if (this.request == null) {
                this.request = new CustomDialogNetworkRequest((VolleyResponse) this, this.mContext);
                this.request.makePostRequestObjetMap(url, Boolean.valueOf(true), params, responsecode, "");
            } else {
                this.request.makePostRequestObjetMap(url, Boolean.valueOf(true), params, responsecode, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the customer-care dialog. When the callback reports action, it logs an analytics event
     * and dismisses the dialog; when it reports isCall, it opens the dialer with a fixed number.
     * Both can happen in one callback. The lambda returns null because the callback expects a
     * Unit-returning function.
     */
    private void showMorphoContactDialog(Context mContext2, String message) {
        try {
            MorphoCustomerCareDialog morphoDialog = new MorphoCustomerCareDialog(mContext2, message);
            morphoDialog.setCallback((action, isCall) -> {
                if (action) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                    } catch (Exception e) {
                    }
                    try {
                        morphoDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                if (isCall) {
                    try {
                        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:01100000000")));
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (ActivityNotFoundException ane) {
                            ane.printStackTrace();
                        }
                    }
                }
                return null;
            });
            morphoDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Static accessors that take the fragment instance; the anonymous listeners in rblLoginPopup
     * and the receiver use them to reach private state.
     */
    public static Boolean getStatusOTPPassword(ProcessActivity stat) {
        return stat.statusOTPPassword;
    }

    public static void setStatusOTPPassword(ProcessActivity stat, Boolean statusOTPPassword) {
        stat.statusOTPPassword = statusOTPPassword;
    }

    public static boolean isAppInstalled(ProcessActivity stat, String uri) {
        return stat.appInstalledOrNot(uri);
    }

    /**
     * Binds the form views and routes their clicks to onClick. txtSelectBank must already be
     * bound, which initViews does first; otherwise the exception stops the remaining listener
     * setup and is logged. The mobile watcher moves focus to the Aadhaar field when the text
     * reaches exactly 10 characters.
     */
    public void FindFormControls(View view) {
        try {
            this.btnInit = (Button) view.findViewById(R.id.btnInit);
            this.btnUninit = (Button) view.findViewById(R.id.btnUninit);
            this.btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            this.btnStopCapture = (Button) view.findViewById(R.id.btnStopCapture);
            this.btnMatchISOTemplate = (Button) view.findViewById(R.id.btnMatchISOTemplate);
            this.btnClearLog = (Button) view.findViewById(R.id.btnClearLog);
            this.txtEventLog = (EditText) view.findViewById(R.id.txtEventLog);
            this.mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            this.btnSyncCapture = (Button) view.findViewById(R.id.btnSyncCapture);
            this.aid_no = (EditText) view.findViewById(R.id.aid_no);
            this.btnInit.setOnClickListener(this);
            this.btnUninit.setOnClickListener(this);
            this.btnStartCapture.setOnClickListener(this);
            this.txtSelectBank.setOnClickListener(this);
            this.btnStopCapture.setOnClickListener(this);
            this.btnMatchISOTemplate.setOnClickListener(this);
            this.btnClearLog.setOnClickListener(this);
            this.btnSyncCapture.setOnClickListener(this);
            this.mobileNo.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable arg0) {
                }

                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() == 10) {
                            ProcessActivity.this.aid_no.requestFocus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a plain alert titled with the app name; its Ok button does nothing beyond the
     * dismissal AlertDialog performs itself.
     */
    public void alert(final String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this.mContext).create();
        alertDialog.setTitle(this.mContext.getResources().getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Starts the capture chain. If the RD service is missing, the toast counter is reset and the
     * install dialog is shown; otherwise a device-info request goes out with code 3, and its
     * result in onActivityResult starts the capture.
     */
    public void checkParams() {
        boolean pinstall = appInstalledOrNot("com.scl.rdservice");
        if (!pinstall) {
            this.showAppToast = 0;
            checkMorphoRDServices();
        } else {
            try {
                Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent1.setPackage("com.scl.rdservice");
                startActivityForResult(intent1, 3);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Confirmation for the "Payment" flow: it shows the amount with the amount_trans label and the
     * bank name (in the view named mobile_number). Confirming dismisses the dialog and calls
     * checkParams. A new dialog is built on each call.
     */
    public void confirmCashDeposit() {
        try {
            final Dialog d = new Dialog(this.mContext, R.style.ConfirmDialog);
            d.setCancelable(true);
            d.getWindow().setGravity(Gravity.CENTER);
            d.requestWindowFeature(1);
            d.setContentView(R.layout.confirm_recharge_dialog);
            TextView tv_mobile = (TextView) d.findViewById(R.id.mobile_number);
            TextView tv_amount = (TextView) d.findViewById(R.id.recharge_money);
            TextView btn_cancel = (TextView) d.findViewById(R.id.btn_cancel);
            TextView btn_ok = (TextView) d.findViewById(R.id.btn_confirm);
            tv_amount.setText(getString(R.string.amount_trans) + getResources().getString(R.string.rupayy) + this.amount.getText().toString());
            tv_mobile.setText(this.bankSelected);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A new dialog is built on each confirm call.
                    d.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    d.dismiss();
                    try {
                        ProcessActivity.this.checkParams();
                    } catch (Exception e) {
                    }
                }
            });
            d.show();
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Same flow as confirmCashDeposit except the amount label is the literal "Amount: ";
     * confirming also leads to checkParams.
     */
    public void confirmCashWid() {
        try {
            final Dialog d = new Dialog(this.mContext, R.style.ConfirmDialog);
            d.setCancelable(true);
            d.getWindow().setGravity(Gravity.CENTER);
            d.requestWindowFeature(1);
            d.setContentView(R.layout.confirm_recharge_dialog);
            TextView tv_mobile = (TextView) d.findViewById(R.id.mobile_number);
            TextView tv_amount = (TextView) d.findViewById(R.id.recharge_money);
            TextView btn_cancel = (TextView) d.findViewById(R.id.btn_cancel);
            TextView btn_ok = (TextView) d.findViewById(R.id.btn_confirm);
            tv_amount.setText("Amount: " + getResources().getString(R.string.rupayy) + this.amount.getText().toString());
            tv_mobile.setText(this.bankSelected);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    d.dismiss();
                    try {
                        ProcessActivity.this.checkParams();
                    } catch (Exception e) {
                    }
                }
            });
            d.show();
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Only IOException is caught here; any other exception reaches onCreateView's catch, which
     * then skips initViews and the remaining view setup.
     */
    public void createOperatorDB() {
        try {
            DBClass.getDBAdapterInstance(this.mContext).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cash withdrawal request from the form, saved preferences and the parsed capture,
     * then posts it with the RESPONSE_PAY tag. The freshness factor is whatever the last response
     * stored. Any null in the PID chain throws, is logged, and no request is sent.
     */
    public void getParamsforAmount(PidDataMorpho pidData2) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC  " + this.selectedActionType, "Fetched", "EKYC  " + this.selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(this.mContext, this.mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", this.aid_no.getText().toString());
            params.put("bankName", this.selectedBankID);
            params.put("amount", this.amount.getText().toString());
            params.put("bav", "FPD");
            params.put("type", "P");
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("hmac", pidData2.getHmac());
            params.put("ci", pidData2.getDataSkey().getCi().toString());
            params.put("rdsId", pidData2.getDataDeviceInfo().getRdsid());
            params.put("skey", pidData2.getDataSkey().getSkeyValue());
            params.put("rdsVer", pidData2.getDataDeviceInfo().getRdsver());
            params.put("dpid", pidData2.getDataDeviceInfo().getDpId());
            params.put("dc", pidData2.getDataDeviceInfo().getDc());
            params.put("mi", pidData2.getDataDeviceInfo().getMi());
            params.put("mc", pidData2.getDataDeviceInfo().getMc());
            // udc is given the same device code value as dc.
            params.put("udc", pidData2.getDataDeviceInfo().getDc());
            params.put("data", pidData2.getDataEncData().getEncDataValue());
            // Copies the additional-info parameter whose name equals "srno" (any case) into srNo;
            // when several match, the last one wins, and when none match, srNo is left out.
            for (int i = 0; i < pidData2.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (pidData2.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    params.put("srNo", pidData2.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            params.put("requestApp", "SM");
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/cashWithdrawalAppV1", Common.RESPONSE_PAY);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    /**
     * Same fields as the withdrawal request but without the srNo lookup, posted to the deposit
     * endpoint. It shares the RESPONSE_PAY tag, so onResult handles withdrawal and deposit replies
     * the same way.
     */
    public void getParamsforAmountDeposit(PidDataMorpho pidData2) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC CashDeposit", "Fetched", "EKYC CashDeposit");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(this.mContext, this.mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", this.aid_no.getText().toString());
            params.put("bankName", this.selectedBankID);
            params.put("amount", this.amount.getText().toString());
            params.put("bav", "FPD");
            params.put("type", "P");
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("hmac", pidData2.getHmac());
            params.put("ci", pidData2.getDataSkey().getCi().toString());
            params.put("rdsId", pidData2.getDataDeviceInfo().getRdsid());
            params.put("skey", pidData2.getDataSkey().getSkeyValue());
            params.put("rdsVer", pidData2.getDataDeviceInfo().getRdsver());
            params.put("dpid", pidData2.getDataDeviceInfo().getDpId());
            params.put("dc", pidData2.getDataDeviceInfo().getDc());
            params.put("mi", pidData2.getDataDeviceInfo().getMi());
            params.put("mc", pidData2.getDataDeviceInfo().getMc());
            params.put("udc", pidData2.getDataDeviceInfo().getDc());
            params.put("requestApp", "SM");
            params.put("data", pidData2.getDataEncData().getEncDataValue());
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/cashDepositAppV1", Common.RESPONSE_PAY);
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    /**
     * Sends the balance enquiry with an empty amount and the RESPONSE_BAL tag; like the withdrawal
     * request, it copies the device's srno parameter into srNo when present.
     */
    public void getParamsforBalance(PidDataMorpho pidData2) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(this.mContext, this.mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", this.aid_no.getText().toString());
            params.put("bankName", this.selectedBankID);
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", "P");
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("hmac", pidData2.getHmac());
            params.put("ci", pidData2.getDataSkey().getCi().toString());
            params.put("rdsId", pidData2.getDataDeviceInfo().getRdsid());
            params.put("skey", pidData2.getDataSkey().getSkeyValue());
            params.put("rdsVer", pidData2.getDataDeviceInfo().getRdsver());
            params.put("dpid", pidData2.getDataDeviceInfo().getDpId());
            params.put("dc", pidData2.getDataDeviceInfo().getDc());
            params.put("mi", pidData2.getDataDeviceInfo().getMi());
            params.put("mc", pidData2.getDataDeviceInfo().getMc());
            params.put("udc", pidData2.getDataDeviceInfo().getDc());
            params.put("requestApp", "SM");
            params.put("data", pidData2.getDataEncData().getEncDataValue());
            for (int i = 0; i < pidData2.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (pidData2.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    params.put("srNo", pidData2.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/balEnquiryAppV1", Common.RESPONSE_BAL);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs in with the agent's own mobile number from preferences rather than the customer's. The
     * freshness factor is the current time in milliseconds as text, and the reply comes back under
     * the RESPONSE_AEPS_LOGIN tag.
     */
    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(this.mContext, PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId", csrId);
            params.put("csrPassword", csrPwd);
            params.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("requestApp", "SM");

            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the action radios, amount and spinner. The host context must implement BalanceUpdate,
     * and the bank list is filled before FindFormControls. When no freshness factor is saved, the
     * login popup opens with isLogin true, so a successful login does not start any transaction.
     */
    public void initViews(View inflate) {
        try {
            this.radioBalEnquiry = (RadioButton) inflate.findViewById(R.id.balanceEnquirymorpho);
            this.radioPayment = (RadioButton) inflate.findViewById(R.id.paymentmorpho);
            this.radioCashwithrawl = (RadioButton) inflate.findViewById(R.id.cashWithrawlmorpho);
            this.txtSelectBank = (TextView) inflate.findViewById(R.id.txtSelectBank);
            this.radioBalEnquiry.setOnCheckedChangeListener(this);
            this.radioPayment.setOnCheckedChangeListener(this);
            this.radioCashwithrawl.setOnCheckedChangeListener(this);
            // A ClassCastException here, when the host does not implement BalanceUpdate, drops
            // into the silent outer catch and skips the rest of view setup.
            this.updateBal = (BalanceUpdate) this.mContext;
            this.ll_cardamount = (LinearLayout) inflate.findViewById(R.id.ll_cardamount);
            this.ll_cardamount.setVisibility(View.GONE);
            this.spinner = (Spinner) inflate.findViewById(R.id.spinner);
            this.amount = (EditText) inflate.findViewById(R.id.transaction_amt);
            this.spinner.setOnItemSelectedListener(this);
            List<String> categories2 = new ArrayList<>();
            categories2.add("Cash Withdrawal");
            categories2.add("Balance Enquiry");
            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.mContext, android.R.layout.simple_spinner_item, categories2);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                localBankList();
            } catch (Exception e3) {
                Crashlytics.logException(e3);
            }
            FindFormControls(inflate);
            // An empty saved freshness factor is treated as no active session.
            if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")) {
                try {
                    hideKeyboard();
                } catch (Exception e4) {
                    Crashlytics.logException(e4);
                }
                this.isLogin = true;
                rblLoginPopup();
                Toast.makeText(this.mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e5) {
        }
    }

    /**
     * Request codes: 1 is unused here, 2 is capture, 3 is device info, and 101 is the bank picker.
     * Any result other than RESULT_OK is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ACTIVTY_REQUEST_CODE_1) {
            if (requestCode != ACTIVTY_REQUEST_CODE_1 + 1) {
                if (requestCode != DEVICE_INFO) {
                    if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                        try {
                            // Bank picker result: the returned IIN becomes the id sent as
                            // bankName, and the name is shown on txtSelectBank.
                            this.selectedBankID = data.getStringExtra("BANK_IIN");
                            this.bankSelected = data.getStringExtra("BANK_NAME");
                            this.txtSelectBank.setText(this.bankSelected);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bundle.getString("PID_DATA");
                            String DNC = bundle.getString("DNC", "");
                            String DNR = bundle.getString("DNR", "");
                            // Empty DNC and DNR mean the device is ready, so capture starts. A
                            // non-empty DNC is shown as an error. Otherwise DNR is set: a report
                            // is uploaded, an event is logged and the customer-care dialog is
                            // shown. The report text includes DNC, which is empty on that path.
                            if (DNC.isEmpty() && DNR.isEmpty()) {
                                captureIntent();
                            } else if (!DNC.isEmpty()) {
                                showDialogError(this.mContext, DNC);
                            } else if (!DNR.isEmpty()) {
                                try {
                                    Intent intent = new Intent(this.mContext, UploadAWSData.class);
                                    intent.putExtra("ERROR_DESC", "Morpho not registered----" + DNC + "---" + DNR);
                                    intent.putExtra("UPLOAD_TYPE", "MORPHO");
                                    this.mContext.startService(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(this.mContext, getString(R.string.morpho_device_alert));
                            }
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                try {
                    Bundle bundle2 = data.getExtras();
                    if (bundle2 != null) {
                        String pidData2 = bundle2.getString("PID_DATA");
                        String DNC = bundle2.getString("DNC", "");
                        String DNR = bundle2.getString("DNR", "");
                        // A capture result carrying DNC or DNR ends here without any message to
                        // the user.
                        if (!DNC.isEmpty() || !DNR.isEmpty()) {
                            return;
                        }
                        try {
                            // The PID XML is parsed into PidDataMorpho; only error code "0" goes
                            // on, and any other code or a parse failure ends the flow without a
                            // request.
                            this.pidData = new Persister().read(PidDataMorpho.class, pidData2);
                            if (this.pidData != null && this.pidData.getPidDataResponse() != null && this.pidData.getPidDataResponse().getErrCode() != null && this.pidData.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                // With no saved session, the login popup opens with isLogin false,
                                // so after a successful login onResult resends this same pidData.
                                if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")) {
                                    this.isLogin = false;
                                    rblLoginPopup();
                                    Toast.makeText(this.mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    getParamsforAmount(this.pidData);
                                } else if (this.selectedActionType == null || !this.selectedActionType.equalsIgnoreCase("Payment")) {
                                    if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                        getParamsforBalance(this.pidData);
                                    }
                                } else {
                                    getParamsforAmountDeposit(this.pidData);
                                }
                            }
                        } catch (Exception e3) {
                            Crashlytics.logException(e3);
                        }
                    }
                } catch (Exception e4) {
                    Crashlytics.logException(e4);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                Bundle bundle3 = data.getExtras();
                if (bundle3 != null) {
                    bundle3.getString("DEVICE_INFO", "");
                    bundle3.getString("RD_SERVICE_INFO", "");
                    String DNC2 = bundle3.getString("DNC", "");
                    String DNR2 = bundle3.getString("DNR", "");
                    if (DNC2.isEmpty()) {
                        DNR2.isEmpty();
                    }
                }
            } catch (Exception e5) {
                Crashlytics.logException(e5);
            }
        }
    }

    /**
     * Calls only the superclass; mContext is set in onAttach(Context) at the end of the class.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == this.radioPayment && isChecked) {
            this.radioPayment.setChecked(true);
            this.radioCashwithrawl.setChecked(false);
            this.radioBalEnquiry.setChecked(false);
            this.ll_cardamount.setVisibility(View.VISIBLE);
            this.selectedActionType = "Payment";
        } else if (buttonView == this.radioCashwithrawl && isChecked) {
            this.radioPayment.setChecked(false);
            this.radioCashwithrawl.setChecked(true);
            this.radioBalEnquiry.setChecked(false);
            this.ll_cardamount.setVisibility(View.VISIBLE);
            this.selectedActionType = "Cash Withdrawal";
        } else if (buttonView == this.radioBalEnquiry && isChecked) {
            this.radioPayment.setChecked(false);
            this.radioCashwithrawl.setChecked(false);
            this.radioBalEnquiry.setChecked(true);
            this.selectedActionType = "Balance Enquiry";
            this.ll_cardamount.setVisibility(View.GONE);
            this.amount.setText("");
        }
    }

    /**
     * Only the start-capture button and the bank picker do real work here; the other buttons
     * either match empty branches or, for btnMatchISOTemplate, only build the array field. Start
     * capture checks, in order: network, the VerhoeffAlgorithm check on the Aadhaar text, empty
     * mobile, mobile shorter than 10, empty Aadhaar, Aadhaar shorter than 12, no bank selected,
     * and for cash or payment, the amount.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btnInit && id != R.id.btnUninit) {
            if (id == R.id.btnStartCapture) {
                try {
                    if (!CheckInternetConnection.haveNetworkConnection(this.mContext)) {
                        Toast.makeText(this.mContext, this.mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    } else if (!VerhoeffAlgorithm.validateVerhoeff(this.aid_no.getText().toString())) {
                        Toast.makeText(this.mContext, this.mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                    } else {
                        ((InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.aid_no.getWindowToken(), 0);
                        if (this.mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(this.mContext, this.mContext.getString(R.string.customer_mobile_num), Toast.LENGTH_SHORT).show();
                        } else if (this.mobileNo.getText().length() < 10) {
                            Toast.makeText(this.mContext, this.mContext.getString(R.string.invalid_customer_num), Toast.LENGTH_SHORT).show();
                        } else if (this.aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(this.mContext, this.mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (this.aid_no.getText().length() < 12) {
                            Toast.makeText(this.mContext, this.mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (this.selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(this.mContext, this.mContext.getString(R.string.select_bank_name), Toast.LENGTH_SHORT).show();
                        } else if (this.selectedActionType.equalsIgnoreCase("Cash Withdrawal") || this.selectedActionType.equalsIgnoreCase("Payment")) {
                            if (this.amount.getText().length() < 1) {
                                Toast.makeText(this.mContext, this.mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            } else if (!this.amount.getText().toString().equalsIgnoreCase("0")) {
                                // The amount and the saved minimum and maximum are parsed as ints.
                                // A non-numeric value or an empty preference throws
                                // NumberFormatException, which the silent outer catch swallows, so
                                // nothing is shown. With a minimum of 100 and a maximum of 10000,
                                // an amount of 50 or 20000 shows the range toast, and 500 opens
                                // the confirm dialog.
                                if (Integer.parseInt(this.amount.getText().toString()) < Integer.parseInt(this.pref.getString(Constants.AEPS_MIN_VAL, ""))) {
                                    // The two message forms differ only in where the "between"
                                    // string sits relative to the range; the language preference
                                    // defaults to HINDI_PREF when unset.
                                    if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                        Toast.makeText(this.mContext, this.mContext.getString(R.string.upi_amount_limit) + "" + this.mContext.getString(R.string.between) + this.pref.getString(Constants.AEPS_MIN_VAL, "") + this.mContext.getString(R.string.and) + this.pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(this.mContext, this.mContext.getString(R.string.upi_amount_limit) + " " + this.pref.getString(Constants.AEPS_MIN_VAL, "") + " " + this.mContext.getString(R.string.and) + " " + this.pref.getString(Constants.AEPS_MAX_VAL, "") + " " + this.mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (Integer.parseInt(this.amount.getText().toString()) > Integer.parseInt(this.pref.getString(Constants.AEPS_MAX_VAL, ""))) {
                                    if (PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                        Toast.makeText(this.mContext, this.mContext.getString(R.string.upi_amount_limit) + "" + this.mContext.getString(R.string.between) + this.pref.getString(Constants.AEPS_MIN_VAL, "") + this.mContext.getString(R.string.and) + this.pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(this.mContext, this.mContext.getString(R.string.upi_amount_limit) + " " + this.pref.getString(Constants.AEPS_MIN_VAL, "") + " " + this.mContext.getString(R.string.and) + " " + this.pref.getString(Constants.AEPS_MAX_VAL, "") + " " + this.mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    try {
                                        if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                            confirmCashWid();
                                        } else if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Payment")) {
                                            confirmCashDeposit();
                                        } else if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                            checkParams();
                                        }
                                    } catch (Exception e2) {
                                        Crashlytics.logException(e2);
                                    }
                                }
                            } else {
                                Toast.makeText(this.mContext, this.mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    checkParams();
                                }
                            } catch (Exception e2) {
                                Crashlytics.logException(e2);
                            }
                        }
                    }
                } catch (Exception e3) {
                }
            } else if (id == R.id.btnStopCapture) {
            } else {
                if (id == R.id.btnSyncCapture) {
                } else if (id == R.id.btnMatchISOTemplate) {
                    try {
                        // Builds a one-element array whose qty is the "IMAGE" preference, or an
                        // empty string when that is unset.
                        this.array = new JSONArray();
                        JSONObject biometric = new JSONObject();
                        biometric.put("nfp", "UNKNOWN");
                        biometric.put("qty", this.pref.getString("IMAGE", ""));
                        this.array.put(biometric);
                    } catch (Exception e4) {
                    }
                } else if (id == R.id.btnClearLog) {
                } else {
                    if (id == R.id.txtSelectBank) {
                        try {
                            Intent mIntent = new Intent(this.mContext, BankListActivity.class);
                            startActivityForResult(mIntent, 101);
                        } catch (Exception e5) {
                            Crashlytics.logException(e5);
                        }
                    }
                }
            }
        }
    }

    /**
     * mContext and pref must be set before createOperatorDB and initViews, which both use them;
     * the shared request object is also created here. After that, the host's morphoActionType
     * presets the action and amount visibility, and an unknown value keeps the balance-enquiry
     * default.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflate = inflater.inflate(R.layout.morpho_ekyc_fragment, container, false);
        try {
            this.mContext = getActivity();
            this.pref = PreferenceManager.getDefaultSharedPreferences(this.mContext);
            this.request = new CustomDialogNetworkRequest((VolleyResponse) this, this.mContext);
            createOperatorDB();
            initViews(this.inflate);
            this.currentCaptureBitmapId = R.id.imageView1;
            this.imageView1 = (ImageView) this.inflate.findViewById(this.currentCaptureBitmapId);
            this.sensortext = (TextView) this.inflate.findViewById(R.id.textViewMessage);
            this.sensortext.setText(this.mContext.getResources().getString(R.string.ready_to_scan));
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
        try {
            if (((MorphoAEPSActivity) this.mContext).morphoActionType.equalsIgnoreCase("CASH_DEPOSIT")) {
                this.selectedActionType = "Payment";
                this.ll_cardamount.setVisibility(View.VISIBLE);
            } else if (((MorphoAEPSActivity) this.mContext).morphoActionType.equalsIgnoreCase("CASH_WITHDRAWAL")) {
                this.selectedActionType = "Cash Withdrawal";
                this.ll_cardamount.setVisibility(View.VISIBLE);
            } else if (((MorphoAEPSActivity) this.mContext).morphoActionType.equalsIgnoreCase("BALANCE_ENQUIRY")) {
                this.selectedActionType = "Balance Enquiry";
                this.ll_cardamount.setVisibility(View.GONE);
            }
        } catch (Exception e3) {
            Crashlytics.logException(e3);
        }
        return this.inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registration in onResume; the receiver stays registered between
            // onPause and onDestroy.
            LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(this.receiveMorphoServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 6 hides the second child of linear_spinner; the adapter also shows its divider
        // at position 6.
        if (position == 6) {
            try {
                ((LinearLayout) view.getRootView().findViewById(R.id.linear_spinner)).getChildAt(1).setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // Position 0 is the placeholder and clears only selectedItem, so a bank chosen earlier
        // stays selected. Any other position maps to list index position - 1; for example,
        // position 3 gives categoriesBankList index 2.
        if (position != 0) {
            this.selectedItem = parent.getItemAtPosition(position).toString();
            BankList category = this.categoriesBankList.get(position - 1);
            this.selectedBankID = category.getBankID();
            this.bankSelected = category.getBankName();
        } else {
            this.selectedItem = "";
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Dispatches server replies by the tag given to serverCall. Each handled reply stores its
     * freshnessFactor before branching; optString yields "" when the field is absent, which makes
     * the next capture open the login popup. All exceptions, including a null message outside the
     * pay branch, are swallowed here.
     */
    public void onResult(String message, String errorCode) {
        try {
            if (errorCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                if (message != null) {
                    JSONObject jsonObject = new JSONObject(message);
                    this.response_code = jsonObject.optString("respCode");
                    this.isLogout = jsonObject.optString("isLogout");
                    this.freshFactor = jsonObject.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FFactor, this.freshFactor).commit();
                    // Branch order for pay replies: L123 forces login, then isLogout "1" logs out,
                    // then success needs both respCode and errorCode equal to "00"; anything else
                    // refreshes the balance only when balU is "Y" and shows the server message.
                    if (jsonObject.optString("errorCode").equalsIgnoreCase("L123")) {
                        try {
                            this.isLogin = false;
                            rblLoginPopup();
                            Toast.makeText(this.mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && jsonObject.optString("errorCode").equalsIgnoreCase("00")) {
                        try {
                            Intent mIntent = new Intent(this.mContext, TransactionConfirmationEkyc.class);
                            mIntent.putExtra("RRN", jsonObject.optString("rrn"));
                            mIntent.putExtra("AADHAAR_NO", this.aid_no.getText().toString().trim());
                            mIntent.putExtra("AMOUNT_PAID", this.amount.getText().toString().trim());
                            mIntent.putExtra("MOBILE_NO", this.mobileNo.getText().toString().trim());
                            // Marks the balance for refresh and updates it through the host before
                            // opening the receipt screen.
                            this.pref.edit().putBoolean("refresh_balance", true).apply();
                            this.updateBal.updateBalance(true);
                            startActivity(mIntent);
                        } catch (Exception e2) {
                            Crashlytics.logException(e2);
                        }
                    } else {
                        if (jsonObject.optString("balU").equalsIgnoreCase("Y")) {
                            this.updateBal.updateBalance(true);
                        }
                        showDialogError(this.mContext, jsonObject.optString("message"));
                    }
                    // Runs after every branch above, including logout and login, uploading the
                    // transaction details through the UploadAWSData service.
                    try {
                        Intent intent = new Intent(this.mContext, UploadAWSData.class);
                        intent.putExtra("MOBILE_NUMBER", this.mobileNo.getText().toString().trim());
                        intent.putExtra("BANK_TYPE", this.bankSelected);
                        intent.putExtra("AADHAAR_NUMBER", this.aid_no.getText().toString().trim());
                        intent.putExtra("TRANSACTION_TYPE", this.selectedActionType);
                        intent.putExtra("AMOUNT", this.amount.getText().toString());
                        intent.putExtra("RESPONSE_CODE", this.response_code);
                        intent.putExtra("ISLOGOUT", this.isLogout);
                        intent.putExtra("DEVICE_TYPE", "MORPHO");
                        intent.putExtra("UPLOAD_TYPE", "AEPS");
                        this.mContext.startService(intent);
                    } catch (Exception e3) {
                        Crashlytics.logException(e3);
                    }
                } else {
                    showDialogError(this.mContext, this.mContext.getString(R.string.transaction_failed));
                }
            } else if (errorCode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                // Balance replies check logout before L123, the reverse of pay replies, and treat
                // respCode "00" alone as success; BE02 and other errors both show the server
                // message.
                if (!message.equalsIgnoreCase("")) {
                    JSONObject jsonObject2 = new JSONObject(message);
                    this.response_code = jsonObject2.optString("respCode");
                    String responseErrorCode = jsonObject2.optString("errorCode");
                    this.isLogout = jsonObject2.optString("isLogout");
                    this.freshFactor = jsonObject2.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FFactor, this.freshFactor).commit();
                    if (jsonObject2.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (responseErrorCode.equalsIgnoreCase("L123")) {
                        try {
                            this.isLogin = false;
                            rblLoginPopup();
                            Toast.makeText(this.mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e4) {
                            Crashlytics.logException(e4);
                        }
                    } else if (jsonObject2.optString("respCode").equalsIgnoreCase("00")) {
                        showBalDialog(this.mContext, jsonObject2.optString("balance"));
                    } else if (jsonObject2.optString("errorCode").equalsIgnoreCase("BE02")) {
                        showDialogError(this.mContext, jsonObject2.optString("message"));
                    } else {
                        try {
                            showDialogError(this.mContext, jsonObject2.optString("message"));
                        } catch (Exception e5) {
                            Crashlytics.logException(e5);
                        }
                    }
                    try {
                        Intent intent2 = new Intent(this.mContext, UploadAWSData.class);
                        intent2.putExtra("MOBILE_NUMBER", this.mobileNo.getText().toString().trim());
                        intent2.putExtra("BANK_TYPE", this.bankSelected);
                        intent2.putExtra("AADHAAR_NUMBER", this.aid_no.getText().toString().trim());
                        intent2.putExtra("TRANSACTION_TYPE", this.selectedActionType);
                        intent2.putExtra("AMOUNT", this.amount.getText().toString());
                        intent2.putExtra("RESPONSE_CODE", this.response_code);
                        intent2.putExtra("ISLOGOUT", this.isLogout);
                        intent2.putExtra("DEVICE_TYPE", "MORPHO");
                        intent2.putExtra("UPLOAD_TYPE", "AEPS");
                        this.mContext.startService(intent2);
                    } catch (Exception e6) {
                        Crashlytics.logException(e6);
                    }
                } else {
                    showDialogError(this.mContext, this.mContext.getString(R.string.unable_fetch_bal_detail));
                }
            } else if (errorCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // Login replies always show the server message as a toast. Success needs respCode
                // "00" and status "success"; any other reply shows an alert whose callback
                // finishes the host activity.
                if (!message.equalsIgnoreCase("")) {
                    JSONObject bal = new JSONObject(message);
                    String response = bal.optString("status");
                    this.response_code = bal.optString("respCode");
                    this.freshFactor = bal.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putString(Constants.FFactor, this.freshFactor).commit();
                    Toast.makeText(this.mContext, bal.optString("message"), Toast.LENGTH_SHORT).show();
                    this.isLogout = bal.optString("isLogout");
                    if (bal.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (bal.optString("respCode").equalsIgnoreCase("00") && response.equalsIgnoreCase("success")) {
                        try {
                            // A pending transaction resumes only when login was forced by L123 or
                            // by a capture made with no session.
                            // The login from initViews (isLogin true) stops after success.
                            if (!this.isLogin) {
                                if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    getParamsforAmount(this.pidData);
                                } else if (this.selectedActionType == null || !this.selectedActionType.equalsIgnoreCase("Payment")) {
                                    if (this.selectedActionType != null && this.selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                        getParamsforBalance(this.pidData);
                                    }
                                } else {
                                    getParamsforAmountDeposit(this.pidData);
                                }
                            }
                        } catch (Exception e6) {
                            Crashlytics.logException(e6);
                        }
                    } else {
                        AlertManagerKt.showAlertDialog(this.mContext, "", bal.optString("message"), () -> {
                            try {
                                ((MorphoAEPSActivity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    }
                } else {
                    AlertManagerKt.showAlertDialog(this.mContext, "", getString(R.string.something_wrong), () -> {
                        try {
                            ((MorphoAEPSActivity) mContext).finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                }
            } else if (errorCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                // Receipt replies show responseDesc, or a generic message when the body is empty.
                if (!message.equalsIgnoreCase("")) {
                    showDialogError(this.mContext, new JSONObject(message).optString("responseDesc"));
                } else {
                    showDialogError(this.mContext, this.mContext.getString(R.string.something_wrong));
                }
            } else {
                // Any tag not handled above shows the authentication-failure message.
                showDialogError(this.mContext, this.mContext.getString(R.string.auth_fail));
            }
        } catch (Exception e7) {
        }
    }

    public void onResume() {
        super.onResume();
        try {
            // Listens for local broadcasts with the action "AppInstall", which drive the
            // install-state receiver.
            LocalBroadcastManager.getInstance(this.mContext).registerReceiver(this.receiveMorphoServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
        }
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Reads the app-private AEPS_BANK.txt line by line, adding a newline after each line, and
     * closes the reader through try-with-resources. A missing file throws FileNotFoundException,
     * an IOException, so the method returns "", which sends localBankList to the fallback list.
     */
    public String readDataAEPS(Context context) {
        StringBuffer datax = new StringBuffer();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput("AEPS_BANK.txt")))) {
            while (true) {
                String readString = reader.readLine();
                if (readString == null) {
                    return datax.toString();
                }
                datax.append(readString + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows the balance as label, currency sign and the raw balance string, each separated by a
     * space; the dialog is cancelable and its OK text closes it.
     */
    public void showBalDialog(final Context mContext2, String res) {
        try {
            final Dialog mOverlayDialog = new Dialog(mContext2);
            mOverlayDialog.requestWindowFeature(1);
            mOverlayDialog.setCancelable(true);
            mOverlayDialog.setContentView(R.layout.bal_reponse);
            TextView head = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);
            TextView msg = (TextView) mOverlayDialog.findViewById(R.id.txt_bel);
            TextView infomsg = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView ok = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            infomsg.setText(getResources().getString(R.string.balance_current) + " " + getResources().getString(R.string.rupayy) + " " + res);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mOverlayDialog.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void showDialogError(Context context, final String msg) {
        try {
            // The callback returns null and does nothing, so the alert only informs the user.
            AlertManagerKt.showAlertDialog(context, "", msg, () -> null);
        } catch (Exception e22) {
            e22.printStackTrace();
        }
    }

    /**
     * Spinner adapter over categories: getView and getDropDownView both reuse recycled views
     * through the holder stored in the view tag, and they show the divider only at position 6.
     * Item ids are always 0.
     */
    public class SimpleImageArrayAdapterMorpho extends BaseAdapter {

        public int getCount() {
            return ProcessActivity.this.categories.size();
        }

        public String getItem(int position) {
            return ProcessActivity.this.categories.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderItemMorpho viewHolder;
            if (convertView == null) {
                convertView = ((Activity) ProcessActivity.this.mContext).getLayoutInflater().inflate(R.layout.spinneritems, parent, false);
                viewHolder = new ViewHolderItemMorpho();
                viewHolder.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
                viewHolder.dividerItem = convertView.findViewById(R.id.divider);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItemMorpho) convertView.getTag();
            }
            viewHolder.textViewItem.setText(ProcessActivity.this.categories.get(position));
            if (position == 6) {
                viewHolder.dividerItem.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerItem.setVisibility(View.GONE);
            }
            return convertView;
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            ViewHolderItemMorpho viewHolder;
            if (convertView == null) {
                convertView = ((Activity) ProcessActivity.this.mContext).getLayoutInflater().inflate(R.layout.spinneritems, parent, false);
                viewHolder = new ViewHolderItemMorpho();
                viewHolder.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
                viewHolder.dividerItem = convertView.findViewById(R.id.divider);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItemMorpho) convertView.getTag();
            }
            viewHolder.textViewItem.setText(ProcessActivity.this.categories.get(position));
            if (position == 6) {
                viewHolder.dividerItem.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerItem.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ViewHolderItemMorpho {
            View dividerItem;
            TextView textViewItem;
        }
    }

    public void onAttach(Context context) {
        // Runs before onCreateView, which later sets mContext again from getActivity().
        super.onAttach(context);
        this.mContext = context;
    }
}
