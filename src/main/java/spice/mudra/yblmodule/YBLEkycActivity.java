/*
 * Runs a sender eKYC flow inside one fragment container, starting with YBLEkycOptionMenu seeded
 * with the sender mobile from the launching intent. Hosted fragments call back into the activity
 * to change the toolbar title, show or hide the skip label, and animate the progress bar and step
 * indicators. The skip label replays a pending transaction result stored in the default
 * SharedPreferences through the handle methods, which parse JSON into TransacConfirmResponse and
 * open DoTransacDialog or NomineeDetailsDialog. Scan and PIN results, back presses and permission
 * grants are routed by which fragment is in the container, and most steps catch exceptions and log
 * them to Crashlytics instead of propagating.
 */
package spice.mudra.yblmodule;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import in.calnoria.R;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.AddSenderNewFragment;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Extends RuntimePermissionsActivity, so permission outcomes arrive in onPermissionsGranted with
 * the request code that was given. Implements OnClickListener for the toolbar back arrow and skip
 * label, which initToolbar registers with this as their listener.
 */
public class YBLEkycActivity extends RuntimePermissionsActivity implements View.OnClickListener {
    public ImageView backArrowImage;
    private SharedPreferences pref;
    private ImageView notificationIconToolbar;
    private TextView waletBalanceAgent, wallet_balance;
    private FrameLayout notificationLayout, frame_container;
    private Toolbar mToolbar;
    private ProgressBar progressBar;
    private View view;
    private LinearLayout walletView;
    /**
     * mobileNumber receives the "mobileNumber" intent extra in onCreate and is handed to the first
     * fragment under the key "senderMobile".
     */
    private String wadh = "", hashCount = "", mobileNumber = "";
    private TextView toolbarTitleText, skipTv;
    private boolean openSender = false;
    /**
     * Public so fragments can set it; onBackPressed reads it when leaving YBLAadhaarSlectDevice to
     * pick the title to restore, then resets it to false.
     */
    public boolean isFromSenderActivity = false;
    private String senderId = "", storeCode = "", userId = "", merchantId = "", accessToken = "";
    private String senderMobileNumber = "", concentMessage = "";
    private String uniqueId = "", rbiMandate = "", responseDesc = "";
    private boolean directSender = false;

    /**
     * The three labels, three tick images and the progress bar form the step indicator; fragments
     * reach them through the static getters, and animateProgress restyles them.
     */
    private TextView text1,text2,text3;
    private ImageView tick1,tick2,tick3;
    private ProgressBar percentage_progress;

    private int flagUrl;

    /**
     * Request codes passed to requestAppPermissions in promptDialogPermission and matched again in
     * onPermissionsGranted to open the camera or the file picker.
     */
    public static int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_add_sender_activity);
        // getStringExtra returns null when the extra is absent, so the first fragment can receive
        // a null "senderMobile".
        try {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // initToolbar also assigns pref, which onClick and the back and alert callbacks read, so
        // it has to run before any of those can be triggered.
        try {
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        frame_container = findViewById(R.id.frame_container);

        percentage_progress =  findViewById(R.id.percentage_progress);
        tick1 =  findViewById(R.id.tick1);
        tick2 =  findViewById(R.id.tick2);
        tick3 =  findViewById(R.id.tick3);
        text1 =  findViewById(R.id.text1);
        text2 =  findViewById(R.id.text2);
        text3 =  findViewById(R.id.text3);


        // The first fragment replaces the container without being added to the back stack, so a
        // back press with an empty stack finishes the activity instead of showing a blank
        // container.
        Bundle bundle = new Bundle();
        bundle.putString("senderMobile", mobileNumber);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment frag = new YBLEkycOptionMenu();
        frag.setArguments(bundle);
        fragmentTransaction.replace(R.id.frame_container, frag);
        fragmentTransaction.commit();



    }

    /**
     * Shows the shared permission dialog; choosing Proceed opens this app's system settings page
     * so the user can grant a permission there, while the exit choice does nothing further.
     */
    private void dialogPermissionWithoutProceed(String dynamicTitle, String dynamicDescription) {

        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(
                    this,
                    dynamicTitle,
                    dynamicDescription,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    isProceed -> {
                        if (isProceed) {
                            try {
                                final Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Uri.fromParts("package", name, null) produces a "package:" URI,
                                // which the application-details settings screen needs to know
                                // which app to show.
                                i.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        // The callback is a Kotlin function returning Unit, so the Java lambda
                        // must return null.
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static getters take the activity instance so fragments can reach the private step views;
     * they return whatever findViewById bound in onCreate.
     */
    public static TextView getText2(YBLEkycActivity activity) {
        return activity.text2;
    }


    public static TextView getText3(YBLEkycActivity activity) {
        return activity.text3;
    }


    public static ImageView getTick1(YBLEkycActivity activity) {
        return activity.tick1;
    }

    /**
     * Lets fragments show or hide the skip label; skipTv is only bound once initToolbar has run.
     */
    public void skipVisibility(int visibility) {
        skipTv.setVisibility(visibility);

    }

    /**
     * Binds the toolbar views through the root view, hides the wallet and notification controls,
     * and shows the back arrow. pref is assigned first because the balance text at the end reads
     * from it.
     */
    private void initToolbar() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getRootView returns the window's root view, so the lookups below search the whole layout
        // rather than only the toolbar's children.
        view = mToolbar.getRootView();
        waletBalanceAgent = view.findViewById(R.id.walet_balance);
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.add_new_sender_));
        skipTv =  view.findViewById(R.id.skip);
        skipTv.setOnClickListener(this);
        walletView =  view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);
        walletView.setVisibility(View.GONE);
        wallet_balance =  view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.GONE);
        wallet_balance.setOnClickListener(this);
        backArrowImage =  view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar =  view.findViewById(R.id.progressBar);
        notificationIconToolbar = view.findViewById(R.id.notification);
        notificationLayout = view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        // The balance text is the Rs string resource followed by the stored INIT_BALANCE value;
        // for example, a stored "250.00" is shown after the currency symbol, and a missing key
        // leaves only the symbol.
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
    }

    /**
     * Views are matched by identity against the fields bound in initToolbar.
     */
    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (view == skipTv) {
            // Skip replays the last stored result: "transactionAction" chooses one of four
            // handlers, each given the JSON in "transactionData" plus "senderBal", "sendrID" and
            // "senderMobile". The comparison ignores case, and any other value, including a
            // missing key (read as ""), falls through to the dashboard.
            try {
                if (pref.getString("transactionAction","").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF"))
                {
                    handleTransconfirmRespo(pref.getString("transactionData",""),pref.getString("senderBal",""),
                            pref.getString("sendrID",""),
                            pref.getString("senderMobile",""));

                }else if (pref.getString("transactionAction","").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION"))
                {
                    handleBeneAdditionRespo(pref.getString("transactionData",""),pref.getString("senderBal",""),pref.getString("sendrID",""),
                            pref.getString("senderMobile",""));

                }else if (pref.getString("transactionAction","").equalsIgnoreCase("RESULT_CODE_TRANSC_CONF_BV"))
                {
                    handleTransconfirmRespoBv(pref.getString("transactionData",""),pref.getString("senderBal",""),
                            pref.getString("sendrID",""),
                            pref.getString("senderMobile",""));

                }else if (pref.getString("transactionAction","").equalsIgnoreCase("RESULT_CODE_BENEFICIARY_ADDITION_BV"))
                {
                    handleBeneAdditionRespoBv(pref.getString("transactionData",""),pref.getString("senderBal",""),
                            pref.getString("sendrID",""),
                            pref.getString("senderMobile",""));
                }
                else {
                    try {

                        // NEW_TASK with CLEAR_TASK removes the existing activities, so the
                        // dashboard becomes the only one in the task; "key_intent" is then written
                        // synchronously with commit.
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        pref.edit().putString("key_intent", "init").commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

    }

    /**
     * Called by fragments to retitle the shared toolbar as the flow moves between steps.
     */
    public void addToolbarTitle(String text) {
        toolbarTitleText.setText(text);
    }

    /**
     * Parses the JSON into TransacConfirmResponse and branches on the response code, compared
     * without regard to case. "000" sets the bene-list refresh flag, then opens
     * NomineeDetailsDialog when InsFlag is "Y" and DoTransacDialog otherwise. "030" opens
     * DoTransacDialog without setting the flag. Any other code shows responseDesc as HTML. A null
     * or empty response makes Gson return null, so the getResponseCode call throws and the outer
     * catch logs it.
     */
    public void handleBeneAdditionRespo(String response, String balance, String senderId, String senderNumber) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(response, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("000")) {
                // Set before either dialog opens, so the refresh request stands even if building
                // or showing the dialog fails.
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                try {
                    if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                        try {
                            NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                            Bundle bundle1 = new Bundle();
                            // The whole parsed response goes in as a Parcelable; the nominee
                            // bundle also carries the payload's transId, which the DoTransacDialog
                            // bundle does not.
                            bundle1.putParcelable("data", transacConfirmResponse);
                            bundle1.putString("id", senderId);
                            bundle1.putString("transId", transacConfirmResponse.getPayload().getTransId());
                            bundle1.putString("senderMobile", senderNumber);
                            bundle1.putString("senderBalance", balance);

                            nomineeDetailsDialog.setArguments(bundle1);
                            // Both dialog types are shown under the same "fragmentDialog" tag.
                            nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    } else {
                        try {
                            DoTransacDialog doTransacDialog = new DoTransacDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", transacConfirmResponse);
                            bundle.putString("id", senderId);
                            bundle.putString("senderBalance", balance);
                            bundle.putString("senderMobile", senderNumber);
                            doTransacDialog.setArguments(bundle);
                            doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", senderId);
                    bundle.putString("senderBalance", balance);
                    bundle.putString("senderMobile", senderNumber);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // The failure path shows the server's description rendered from HTML, with empty
                // title and button text passed in.
                AlertManagerKt.showSpannedAlertDialog(this,
                        "",
                        Html.fromHtml(transacConfirmResponse.getResponseDesc()),
                        "",
                        () -> {
                            try {
                                // Dismissing the failure alert stores "kycrefresh" as true and
                                // requests a bene-list refresh before closing this activity.
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            finish();
                            return null;
                        });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Same branching and bundle contents as handleBeneAdditionRespo, used when the stored action
     * is the _BV variant: "000" sets the refresh flag and picks the dialog by InsFlag, "030" opens
     * DoTransacDialog, and any other code shows the description and finishes after dismissal.
     */
    public void handleBeneAdditionRespoBv(String response, String balance, String senderId, String senderNumber) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(response, TransacConfirmResponse.class);
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("000")) {
                AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                try {
                    if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                        try {
                            NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                            Bundle bundle1 = new Bundle();
                            bundle1.putParcelable("data", transacConfirmResponse);
                            bundle1.putString("id", senderId);
                            bundle1.putString("transId", transacConfirmResponse.getPayload().getTransId());
                            bundle1.putString("senderMobile", senderNumber);
                            bundle1.putString("senderBalance", balance);

                            nomineeDetailsDialog.setArguments(bundle1);
                            nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    } else {
                        try {
                            DoTransacDialog doTransacDialog = new DoTransacDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", transacConfirmResponse);
                            bundle.putString("id", senderId);
                            bundle.putString("senderBalance", balance);
                            bundle.putString("senderMobile", senderNumber);
                            doTransacDialog.setArguments(bundle);
                            doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", senderId);
                    bundle.putString("senderBalance", balance);
                    bundle.putString("senderMobile", senderNumber);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else  {
                // As in the non-BV method, the alert callback sets "kycrefresh", raises the
                // refresh flag and finishes the activity.
                AlertManagerKt.showSpannedAlertDialog(this,
                        "",
                        Html.fromHtml(transacConfirmResponse.getResponseDesc()),
                        "",
                        () -> {
                            try {
                                pref.edit().putBoolean("kycrefresh", true).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AddBeneMoneyTransferDialog.refreshBeneListFlag = 1;
                            finish();
                            return null;
                        });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Unlike the bene-addition handlers, only "030" is tested; every other code, "000" included,
     * goes straight to the InsFlag check, and no error alert is shown. Each DoTransacDialog bundle
     * here adds "fromKYC" as true, while the nominee bundle does not.
     */
    public void handleTransconfirmRespo(String result1, String balance, String snedrID, String senderNumber) {
        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(result1, TransacConfirmResponse.class);
            if(transacConfirmResponse.getResponseCode().equalsIgnoreCase("030"))
            {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", snedrID);
                    bundle.putString("senderBalance", balance);
                    bundle.putString("senderMobile", senderNumber);
                    bundle.putBoolean("fromKYC", true);

                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }else {
                // A response without a payload makes this call throw; the outer catch logs it and
                // no dialog opens.
                if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("data", transacConfirmResponse);
                        bundle1.putString("id", snedrID);
                        bundle1.putString("transId", transacConfirmResponse.getPayload().getTransId());
                        bundle1.putString("senderBalance", balance);
                        bundle1.putString("senderMobile", senderNumber);
                        nomineeDetailsDialog.setArguments(bundle1);
                        nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", snedrID);
                        bundle.putString("senderBalance", balance);
                        bundle.putString("senderMobile", senderNumber);
                        bundle.putBoolean("fromKYC", true);
                        doTransacDialog.setArguments(bundle);
                        doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
                } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Mirrors handleTransconfirmRespo for the _BV stored action: "030" opens DoTransacDialog with
     * fromKYC, and any other code opens NomineeDetailsDialog or DoTransacDialog depending on
     * InsFlag.
     */
    public void handleTransconfirmRespoBv(String result1, String balance, String snedrID, String senderNumber) {

        try {
            TransacConfirmResponse transacConfirmResponse = new Gson().fromJson(result1, TransacConfirmResponse.class);

            if(transacConfirmResponse.getResponseCode().equalsIgnoreCase("030"))
            {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", snedrID);
                    bundle.putString("senderBalance", balance);
                    bundle.putString("senderMobile", senderNumber);
                    bundle.putBoolean("fromKYC", true);
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }else {
            if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                try {
                    NomineeDetailsDialog nomineeDetailsDialog = new NomineeDetailsDialog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("data", transacConfirmResponse);
                    bundle1.putString("id", snedrID);

                    bundle1.putString("transId", transacConfirmResponse.getPayload().getTransId());
                    bundle1.putString("senderMobile", senderNumber);

                    bundle1.putString("senderBalance", balance);

                    nomineeDetailsDialog.setArguments(bundle1);
                    nomineeDetailsDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } else {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", snedrID);

                    bundle.putString("senderBalance", balance);
                    bundle.putString("senderMobile", senderNumber);
                    bundle.putBoolean("fromKYC", true);


                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Handles two kinds of result: ZXing barcode scans, passed to YBLEkycOptionMenu, and request
     * code 131097, whose "pin" extra is passed to AddSenderNewFragment. Each is delivered only if
     * the matching fragment is in the container at that moment, so a result that arrives after the
     * container changes is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (scanResult != null) {
                String result = scanResult.getContents();
                String format = scanResult.getFormatName();

                // ZXing returns null contents when the user backs out of the scanner, so that case
                // and an empty scan both show "Scan Cancelled". A non-empty result with a null
                // format falls through without any message.
                if (result == null || result.isEmpty()) {
                    Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                } else if (format != null) {
                    if (format.equalsIgnoreCase("CODE_128")) {
                        // Only a CODE_128 value of exactly 12 characters is accepted; for example,
                        // "123456789012" is passed to setAdharNumber, while an 11-character value
                        // shows "Scan Cancelled".
                        if (result.length() == 12) {

                            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                            if (frag instanceof YBLEkycOptionMenu) {
                                ((YBLEkycOptionMenu) frag).setAdharNumber(result);

                            }
                        } else {
                            Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    } else if (format.equalsIgnoreCase("QR_CODE")) {
                        // A QR scan is not checked for length; the raw contents go to the option
                        // menu fragment's processScannedData for parsing.
                        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                        if (frag instanceof YBLEkycOptionMenu) {

                            ((YBLEkycOptionMenu) frag).processScannedData(result);

                        }

                    } else {
                        Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        }else {
            // A null data intent makes getStringExtra throw; the catch logs it and the fragment is
            // not called. The return skips any further handling of this code.
            if (requestCode == 131097) {
                try {
                    String mPin = data.getStringExtra("pin");
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                    if (fragment instanceof AddSenderNewFragment) {
                        ((AddSenderNewFragment) fragment).setMpinAndConfirm(mPin);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
        }

    }

    /**
     * Back behaviour depends on the fragment currently in the container: some steps ask for
     * confirmation first, and the rest pop the back stack, finishing the activity when the stack
     * is empty.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment instanceof YBLAadhaarSlectDevice) {
            try {
                // The flag is consumed on use, so only the first back press after it was set
                // restores the aadhar_verification title; later ones restore sender_kyc.
                if(isFromSenderActivity)
                {
                    addToolbarTitle(getResources().getString(R.string.aadhar_verification));
                    isFromSenderActivity = false;
                }else {
                    addToolbarTitle(getResources().getString(R.string.sender_kyc));
                }
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    finish();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (fragment instanceof YBLSuccessEkyc) {
            try {
                // Leaving the success screen asks for confirmation, then resets "key_intent" to
                // "init" and restarts the dashboard as the only activity in the task, the same way
                // the skip fallback does.
                AlertManagerKt.showNeutralAlertDialog(YBLEkycActivity.this, "", getResources().getString(R.string.cancel_process),
                        getResources().getString(R.string.cancel), () -> {
                            try {
                                pref.edit().putString("key_intent", "init").apply();
                                Intent intent = new Intent(YBLEkycActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (fragment instanceof YBLUserInfo) {
            try {
                // Leaving the user-info step also asks for confirmation; accepting pops one
                // back-stack entry, or finishes when there is none.
                AlertManagerKt.showNeutralAlertDialog(
                        YBLEkycActivity.this,
                        "",
                        getResources().getString(R.string.cancel_kyc),
                        getResources().getString(R.string.cancel),
                        () -> {
                            try {
                                FragmentManager fm = getSupportFragmentManager();
                                if (fm.getBackStackEntryCount() > 0) {
                                    fm.popBackStack();
                                } else {
                                    finish();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            try {
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    finish();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Animates the bar's "progress" property from fromVal to toVal over 500 ms, using
     * ObjectAnimator's reflective setter. When the animation ends, flag selects how the step
     * indicators are restyled; for example, animateProgress(2, 33, 66) moves the bar from 33 to 66
     * and then applies the second-stage styling. The listener is attached after start(), which
     * still catches onAnimationEnd because the end comes only after the 500 ms run.
     */
    public void animateProgress(final int flag, int fromVal, int toVal) {
        try {
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(percentage_progress, "progress", fromVal, toVal);
        progressAnimator.setDuration(500);
        progressAnimator.start();
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Stage one: tick1 shows progress and tick3 is visible but shows no_progress,
                // tick2 and text2 are hidden, text1 is dimmed to 57% alpha, and text3 shows
                // details_text.
                if (flag == 1) {
                    getTick1(YBLEkycActivity.this).setVisibility(View.VISIBLE);
                    getTick2(YBLEkycActivity.this).setVisibility(View.GONE);
                    getTick3(YBLEkycActivity.this).setVisibility(View.VISIBLE);
                    getTick1(YBLEkycActivity.this).setImageResource(R.drawable.progress);
                    getTick2(YBLEkycActivity.this).setImageResource(R.drawable.no_progress);
                    getTick3(YBLEkycActivity.this).setImageResource(R.drawable.no_progress);
                    getText1(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText1(YBLEkycActivity.this).setAlpha(0.57f);
                    getText2(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText3(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText2(YBLEkycActivity.this).setVisibility(View.GONE);
                    getText3(YBLEkycActivity.this).setText(getString(R.string.details_text));

                } else if (flag == 2) {
                    // Stage two sets tick2's image to progress but keeps it GONE, dims text1 and
                    // text2, and shows kyc_text followed by four spaces in text3.
                    getTick1(YBLEkycActivity.this).setVisibility(View.VISIBLE);
                    getTick2(YBLEkycActivity.this).setVisibility(View.GONE);
                    getTick3(YBLEkycActivity.this).setVisibility(View.VISIBLE);
                    getTick1(YBLEkycActivity.this).setImageResource(R.drawable.progress);
                    getTick2(YBLEkycActivity.this).setImageResource(R.drawable.progress);
                    getTick3(YBLEkycActivity.this).setImageResource(R.drawable.no_progress);
                    getText1(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText1(YBLEkycActivity.this).setAlpha(0.57f);
                    getText2(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText3(YBLEkycActivity.this).setTextColor(getResources().getColor(R.color.white));
                    getText2(YBLEkycActivity.this).setAlpha(0.57f);
                    getText2(YBLEkycActivity.this).setVisibility(View.GONE);
                    getText3(YBLEkycActivity.this).setText(getString(R.string.kyc_text) + "    ");

                } else if (flag == 3) {
                    // Stage three only marks tick3 as done; any flag other than 1, 2 or 3 leaves
                    // the indicators unchanged.
                    getTick3(YBLEkycActivity.this).setImageResource(R.drawable.progress);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static getters for the remaining indicator views, used by animateProgress and by fragments
     * that hold an activity reference.
     */
    public  static TextView getText1(YBLEkycActivity activity) {
        return activity.text1;
    }

    public static ImageView getTick2(YBLEkycActivity activity) {
        return activity.tick2;
    }


    public static ImageView getTick3(YBLEkycActivity activity) {
        return activity.tick3;
    }
    /**
     * Shows the permission explanation dialog; Proceed leads to the camera when openCamera is true
     * and to the file picker otherwise. On API 24 and above, the needed permissions are checked
     * first, and a missing grant requests them with CAMERA_PERMISSION or WRITE_STORAGE so the
     * action resumes in onPermissionsGranted. Below API 24, the fragment is called directly, and
     * the camera uses openCameraIntentLower with 95 instead of 96.
     */
    private void promptDialogPermission(String dynamicTitle, String dynamicDescription, final boolean openCamera) {

        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(
                    this,
                    dynamicTitle,
                    dynamicDescription,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    isProceed -> {
                        if (isProceed) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (openCamera) {
                                        if (super.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {

                                            // Casts the container fragment to YBLUploadDocs; if
                                            // another fragment is showing, the cast throws
                                            // ClassCastException, which the catch logs without
                                            // opening anything.
                                            YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                            uploadDocs.openCameraIntent(96);

                                        } else {
                                            // The camera path checks and requests the
                                            // camera-and-write permission set, while the file path
                                            // below uses the read-and-write set.
                                            super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                        }

                                    } else {
                                        if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                            YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                            uploadDocs.sendFileIntent(91);
                                        } else {
                                            super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                        }

                                    }
                                } else {
                                    if (openCamera) {
                                        YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                        uploadDocs.openCameraIntentLower(95);
                                    } else {
                                        YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                        uploadDocs.sendFileIntent(91);
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Dispatches on request code. 3000 prompts for the camera. 3003 prompts with storage wording
     * but also passes true, so it leads to the camera. 3111 prompts for the file picker. 3001,
     * 3002 and 3101 send the user to app settings with camera or storage wording.
     * CAMERA_PERMISSION and WRITE_STORAGE open the camera (96) or the file picker (91) on
     * YBLUploadDocs. Any other code is ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(
                        getString(R.string.camera_permission_title),
                        getString(R.string.camera_permission_desc),
                        true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));

            } else if (requestCode == 3003) {
                promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description),
                        true);

            } else if (requestCode == CAMERA_PERMISSION) {
                // Reached after the runtime request made in promptDialogPermission is granted, so
                // the camera opens without showing the explanation dialog again.
                YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                uploadDocs.openCameraIntent(96);
            } else if (requestCode == 3111) {
                promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description),
                        false);

            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));

            } else if (requestCode == WRITE_STORAGE) {
                YBLUploadDocs uploadDocs = (YBLUploadDocs) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                uploadDocs.sendFileIntent(91);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
