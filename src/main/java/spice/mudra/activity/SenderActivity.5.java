package spice.mudra.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.DmtMonthlyLimitDialog;

public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {

    TextView agentBalance;
    private TextView sview, tvSearchBene, addToFavoriteTextView;
    private ImageView favStarImage;
    private TextView uploadPanCardTextView;
    private TextView forgotMPINTextView, kyc_type, limtText;

    SharedPreferences pref;
    private String panCardStatus = "";
    private String senderStatus = "";
    boolean form60ShowStatus;
    private boolean hitSearchApi;
    /**
     * These sender fields are static, so they are shared by all instances and keep their values
     * after this activity is destroyed.
     */
    public static String senderName = "";
    public static String mWalletType = "";
    public static String senderId;
    public static String mobile = "", mrbiMandate;
    public static String mSenderID = "";
    public static String mSenderMobile = "";
    public static String mRbiMessage;
    private DmtMonthlyLimitDialog dialog;
    private FloatingActionButton addBeneFabButton;
    private FloatingActionButton importBeneFabButton;
    SenderLoginResponse senderDetailDataList;
    SenderRegistration senderRegDetailDataList;
    EditText senderSearch;
    RelativeLayout senderLedgerTextView;
    private RelativeLayout upgrade_kyc_rel;
    private RelativeLayout upload_pan_view, changeLimitLayout, forgot_mpin_view;
    ImageView backArrowImage;
    private ImageView dmtSettings;
    RelativeLayout relVbd;
    String panUploadDesc = "", form60UploadDesc = "", headerDesc = "", kycLiveStatus = "", kycStatusMsg = "", mode = "";

    private LinearLayout favLinear;
    private boolean isBC;
    View view;
    private RequestOptions options;
    String knowMoreUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sender_activity_new_layout);
        try {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.placeholder_bannner)
                    .fallback(R.drawable.placeholder_bannner)
                    .placeholder(R.drawable.placeholder_bannner);
        } catch (Exception e){
            com.crashlytics.android.Crashlytics.logException(e);
        }
        try{
            // The result code 22 is set before anything else, so the caller receives it however
            // this screen is closed, even if a later setup step throws.
            setResult(22, new Intent());
        } catch (Exception e){
            com.crashlytics.android.Crashlytics.logException(e);
        }

        try {
            initViews();
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        // The eligibility call is outside the try blocks, so an exception from it is not caught
        // here.
        hitVbdEligibilityApi();

        // isBC is true when any one of the Fino, NSDL, IBL or RBL flags is set. It is recomputed
        // on every onCreate from the static module flags.
        if (NewMoneyTransferModule.isFino || NewMoneyTransferModule.isNSDL || NewMoneyTransferModule.isIBL || NewMoneyTransferModule.isRblSelected)
            isBC = true;
        else
            isBC = false;
        try {
            // In PPI or BC mode the limit-change option, KYC type and its divider are hidden, and
            // the limit label shows the wallet cap. The refund/PAN checks run only for whichever
            // sender response object is already non-null.
            if (NewMoneyTransferModule.isPPISelected || isBC) {
                changeLimitLayout.setVisibility(View.GONE);
                limtText.setText(getResources().getString(R.string.wallet_amount_cap));
                kyc_type.setVisibility(View.GONE);
                sview.setVisibility(View.GONE);

                if (senderDetailDataList != null)
                    checkandsetRefundorpan();
                if (senderRegDetailDataList != null)
                    checkandsetRefundorpanReg();
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }

    }

    @Override
    public void onClick(View v) {
        // Any exception in a click branch is logged here, so a failed tap leaves the screen open
        // rather than crashing it.
        try{
            if (v == addBeneFabButton) {
                upgradeKYC(true);

            } else if (v == importBeneFabButton) {
                upgradeKYC(false);

            } else if (v == relVbd) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VBD know more", "Clicked", "VBD know more");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                Intent i = new Intent(SenderActivity.this, WebViewActivity.class);
                i.putExtra("url", knowMoreUrl);
                i.putExtra("title", "dwdFileName");
                i.putExtra("hideWebToolbar", true);
                i.putExtra("isIffcoSelected", false);
                i.putExtra("serviceSelected", "");
                startActivity(i);
            } else if (v == addToFavoriteTextView || v == favStarImage || v == favLinear) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "add to favourite click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                favStarImage.setImageResource(R.drawable.fav_active);
                addSenderToFavoriteList();

            } else if (v == forgotMPINTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "forgot MPIN click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                forgotMPIN();

            } else if (v == senderLedgerTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Sender Ledger");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                Intent i = new Intent(SenderActivity.this, SenderSelectLedger.class);
                i.putExtra("senderMobile", mobile);
                i.putExtra("fromSenderLedger", true);
                startActivity(i);

            } else if (v == uploadPanCardTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Upload PAN Card Click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    // The PAN dialog opens only on devices that report at least one camera.
                    // Otherwise an alert is shown.
                    if (Camera.getNumberOfCameras() != 0) {
                        PANCardDialog dailog = new PANCardDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("sender_mobile", mobile);
                        bundle.putString("sender_id", senderId);
                        bundle.putString("idProofReqSrc", "LOGIN");
                        // panDesc comes from the default shared preferences, while panDescText and
                        // form60DescText come from fields of this activity. The two sources are
                        // separate.
                        bundle.putString("panDesc", PreferenceManager.getDefaultSharedPreferences(this).getString("pan_desc_upload", ""));
                        bundle.putString("TYPE", "");
                        bundle.putString("panDescText", panUploadDesc);
                        bundle.putString("form60DescText", form60UploadDesc);
                        bundle.putString("TRANSFER", "true");
                        bundle.putBoolean("FORM_STATUS", form60ShowStatus);
                        bundle.putString("mode", mode);
                        bundle.putString("TITLE", headerDesc);
                        dailog.setArguments(bundle);
                        dailog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        AlertManagerKt.showAlertDialog(SenderActivity.this, "", getString(R.string.camera_does_not_support));
                    }

                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            } else if (v == forgot_mpin_view) {
                forgotMPIN();
            } else if (v == dmtSettings) {
                PopupMenu popupMenu = null;
                try {

                    popupMenu = new PopupMenu(view.getContext(), dmtSettings);

                    Menu menu = popupMenu.getMenu();
                    MenuInflater inflater = getMenuInflater();
                    inflater.inflate(R.menu.menu_settings, menu);
                    try {
                        MenuItem panItem = menu.findItem(R.id.upload_pan);
                        // Only the codes P (in progress), NU (not uploaded) and A (approved)
                        // change the PAN item. Any other status leaves the item as the menu XML
                        // defines it. Matching ignores case.
                        if (panCardStatus.equalsIgnoreCase("P")) {
                            panItem.setTitle(R.string.pan_in_progress);
                            panItem.setEnabled(false);
                        } else if (panCardStatus.equalsIgnoreCase("NU")) {
                            panItem.setEnabled(true);
                            panItem.setTitle(getResources().getString(R.string.upload_pan_form));
                        } else if (panCardStatus.equalsIgnoreCase("A")) {
                            panItem.setTitle(R.string.pan_approved);
                            panItem.setEnabled(false);
                        }
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int i = item.getItemId();
                            // The listener returns true for every item, including ids it does not
                            // handle, so the click counts as consumed.
                            if (i == R.id.upload_pan) {
                                runUploadPan(SenderActivity.this);
                            } else if (i == R.id.forgot_mpin) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "forgot MPIN click");
                                } catch (Exception e) {
                                    com.crashlytics.android.Crashlytics.logException(e);

                                }
                                triggerForgotMPIN(SenderActivity.this);
                            }
                            return true;
                        }
                    });

                    popupMenu.show();
                    // Shift the popup horizontally through its internal helper; failures are ignored
                    try {
                        // This reads the private "mPopup" field of PopupMenu. If it is renamed or
                        // missing, the exception is swallowed and the popup stays shown without
                        // the offset.
                        Field field = PopupMenu.class.getDeclaredField("mPopup");
                        field.setAccessible(true);
                        // The same Field object is applied twice: first to the PopupMenu, then to
                        // the object it holds. The second result is used as the helper.
                        Object menuPopupHelper = field.get(field.get(popupMenu));
                        Class<?> classPopupHelper = menuPopupHelper.getClass();
                        Method setHorizontalOffset = classPopupHelper.getDeclaredMethod(
                                "setHorizontalOffset", int.class);
                        // The helper is shifted 30 pixels to the left and shown again, because the
                        // popup was already shown above without the offset.
                        setHorizontalOffset.invoke(menuPopupHelper, -30);
                        Method show = classPopupHelper.getDeclaredMethod("show");
                        show.invoke(menuPopupHelper);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }

            } else if (v == upload_pan_view) {
                // The same view does different jobs by mode. In PPI or BC mode it starts a refund;
                // otherwise it starts a PAN upload.
                if (NewMoneyTransferModule.isPPISelected || isBC)
                    takeRefund();
                else {
                    uploadPan();
                }
            } else if (v == tvSearchBene) {
                // A search tap does nothing until hitSearchApi is set.
                if (hitSearchApi) {
                    // After lowercasing, only letters are rejected. Digits, spaces and symbols
                    // pass, so "12-34" still reaches addBeneViaAPI.
                    String searchBenNo = senderSearch.getText().toString();
                    if (TextUtils.isEmpty(searchBenNo))
                        Toast.makeText(SenderActivity.this, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
                    else if (searchBenNo.toLowerCase().matches(".*[a-z].*")) {
                        // at least one character is an lower case letter
                        Toast.makeText(SenderActivity.this, "Beneficiary account number should contains only numbers", Toast.LENGTH_LONG).show();
                    } else addBeneViaAPI();
                }
            } else if (v == upgrade_kyc_rel) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Manaual upgrade KYC", "Clicked", "Sender home Manaual upgrade KYC");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    try {
                        // commit() writes synchronously, so these keys are stored before any
                        // screen below is started. If the write fails, it is logged and the KYC
                        // routing still continues.
                        pref.edit()
                                .putString("transactionAction", "RESULT_CODE_MANUAL")
                                .putString("transactionData", "")
                                .putString("sendrID", mSenderID)
                                .putString("senderBal", agentBalance.getText().toString())
                                .putString("senderName", senderName).commit();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }

                    // The branches are checked in this order. An expired or pending KYC wins over
                    // the wallet type, and "min kyc" wins over the inactive-sender check. If no
                    // branch matches, only the preferences above are written.
                    if (kycLiveStatus != null && (kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") || kycLiveStatus.equalsIgnoreCase("KYC_PENDING"))) {
                        try {
                            Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                            i.putExtra("kycStatusMsg", kycStatusMsg);
                            i.putExtra("senderMobile", mSenderMobile);
                            i.putExtra("senderId", mSenderID);
                            i.putExtra("senderRbiMandate", mrbiMandate);
                            i.putExtra("senderName", senderName);
                            startActivity(i);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (mWalletType.equalsIgnoreCase("min kyc")) {
                        // Both paths start the upgrade screen with the RBI message. Only a
                        // null-safe check on the mandate decides which path runs.
                        if (mrbiMandate != null && mrbiMandate.equalsIgnoreCase("m")) {
                            try {
                                Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                                i.putExtra("kycStatusMsg", mRbiMessage);
                                i.putExtra("senderMobile", mSenderMobile);
                                i.putExtra("senderId", mSenderID);
                                i.putExtra("senderRbiMandate", mrbiMandate);
                                i.putExtra("senderName", senderName);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                                i.putExtra("kycStatusMsg", mRbiMessage);
                                i.putExtra("senderMobile", mSenderMobile);
                                i.putExtra("senderId", mSenderID);
                                i.putExtra("senderRbiMandate", mrbiMandate);
                                i.putExtra("senderName", senderName);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else if (senderStatus != null && senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender not activated", "Not activated", "Clicked from sender screen");
                        } catch (Exception e) {
                            com.crashlytics.android.Crashlytics.logException(e);
                        }
                        try {
                            senderActivateRequest("SEND", "");
                        } catch (Exception e) {
                            com.crashlytics.android.Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            } else if (v == changeLimitLayout) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Monthly change limit clicked", "clicked", "Monthly change limit clicked");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    dialog = new DmtMonthlyLimitDialog(this);
                    // The lambda has to return a value, so it returns null. The sender limit is
                    // refreshed only when the dialog reports success.
                    dialog.setCallback((isSuccess, succesRespoonse) -> {
                        if (((Boolean) isSuccess).booleanValue()) {
                            checkSenderLimitNew(succesRespoonse);
                        }
                        return null;
                    });
                    dialog.show();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The add-beneficiary flag in AddSenderNewDialog is static, so it is reset to 0 when this
        // screen is destroyed.
        AddSenderNewDialog.flagAddBne = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar home button behaves like Back. The item is still passed to super afterwards.
        if (id == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
