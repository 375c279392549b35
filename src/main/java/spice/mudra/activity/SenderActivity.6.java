package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.NewBeneListAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.BeneAdditionOTPDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.BeneDetail;
import spice.mudra.model.BeneficiaryListResponse;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.DmtMonthlyLimitDialog;
import spice.mudra.utils.dialogs.OtpTimerDialog;
import spice.mudra.vbd.model.VBDStaticResponse;

public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {
    public static int flagSender = 0;
    public static String senderId;
    public static String docStatus = "";
    SenderLoginResponse senderDetailDataList;
    public static String mSenderID = "";
    public static String mSenderMobile = "";
    public static String senderName = "";
    public static String verifyMessageOne;
    public static String verifyMessageTwo;
    View whiteView;
    RelativeLayout emptyView;
    private LinearLayout linearView, favLinear;
    private int[] randIntArray = new int[]{R.drawable.circle_image_view_blue, R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};
    private ImageView fabView;
    private RequestOptions options;
    public static String mrbiMandate;
    SenderRegistration senderRegDetailDataList;
    private RelativeLayout upgrade_kyc_rel;
    private TextView upgrage_kyc;
    private TextView kyc_type;
    private String panCardStatus = "";
    private String form60Status = "";
    private String senderStatus = "";
    public static String mWalletType = "";
    RecyclerView benifioryList;
    NewBeneListAdapter adapter;
    Filter filter;
    List<BeneDetail> mListBeneDetails;
    TextView agentBalance;
    TextView agentNumber;
    TextView toolbarTitleText;
    TextView walletType;
    SharedPreferences pref;
    private boolean isBC;
    private String accessToken;
    private String merchantId;
    private boolean hitBeneList = false;
    public static String mobile = "";
    private DmtMonthlyLimitDialog dialog;
    private OtpTimerDialog otpDialog;

    private String mOTPID = "";
    RelativeLayout relVbd;
    ImageView ivImageView;
    VBDStaticResponse vbdStaticResponse;

    String kycLiveStatus = "";
    String kycStatusMsg = "";


    @Override
    public void onResult(String result, String responseCode) {
        try {
            // The tutorial preference defaults to true, so the FAB intro runs on every network
            // result until something clears "sender_tutorial_key".
            if (pref.getBoolean("sender_tutorial_key", true)) {
                showIntro(fabView, "senderFab");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE)) {

                BeneficiaryListResponse beneficiaryListResponse = new Gson().fromJson(result, BeneficiaryListResponse.class);
                // Only "SU" rebuilds the list and KYC views. "FL" shows the server message or logs
                // out. Any other status only toggles the empty view and checks for the logout
                // code.
                if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("SU")) {

                    // Cleared once a list arrives. The value is handed to the forgot-MPIN dialog
                    // so it can tell whether the list still has to be fetched.
                    hitBeneList = false;
                    try {
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            benifioryList.setVisibility(View.GONE);
                            whiteView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            benifioryList.setVisibility(View.VISIBLE);
                            whiteView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // the first two entries are placeholders without a beneficiary
                        List<BeneDetail> listBeneDetails = new ArrayList<>();
                        listBeneDetails.add(null);
                        listBeneDetails.add(null);
                        for (int i = 0; i < beneficiaryListResponse.getPayload().getBeneDetails().size(); i++) {
                            listBeneDetails.add(beneficiaryListResponse.getPayload().getBeneDetails().get(i));
                        }

                        // The empty branch for m 0 and 1 skips the two null placeholders. Calling
                        // setImageBackground on them would throw and abandon the adapter setup.
                        for (int m = 0; m < listBeneDetails.size(); m++) {
                            if (m == 0 || m == 1) {

                            } else {
                                // randInt(0, 4) picks one of the five circle drawables. If
                                // randIntArray is shortened, this range must shrink with it or the
                                // lookup goes out of bounds.
                                listBeneDetails.get(m).setImageBackground(randIntArray[randInt(0, 4)]);
                            }
                        }
                        String senderMobile = agentNumber.getText().toString();

                        // The adapter receives kycLiveStatus, kycStatusMsg and the status fields
                        // as they are at this moment. The udf2 of this same response is only
                        // parsed further down, so the adapter sees values from an earlier sender
                        // login or list response.
                        adapter = new NewBeneListAdapter(this, listBeneDetails, senderMobile, this, beneficiaryListResponse, () -> lambdaCallback2(), kycLiveStatus, kycStatusMsg, docStatus, panCardStatus, form60Status, senderStatus, mWalletType);
                        benifioryList.setAdapter(adapter);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    filter = adapter.getFilter();

                    mListBeneDetails = new ArrayList<BeneDetail>();
                    verifyMessageOne = beneficiaryListResponse.getPayload().getVeriMsg1();
                    verifyMessageTwo = beneficiaryListResponse.getPayload().getVeriMsg2();
                    mListBeneDetails = beneficiaryListResponse.getPayload().getBeneDetails();
                    mWalletType = beneficiaryListResponse.getPayload().getWalletType();
                    // udf3 is preferred as the KYC label unless it is null, empty or "NA".
                    // Otherwise the wallet type is shown. Either way a trailing space is appended.
                    if (beneficiaryListResponse.getPayload().getUdf3() != null && !beneficiaryListResponse.getPayload().getUdf3().equalsIgnoreCase("") && !beneficiaryListResponse.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(beneficiaryListResponse.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(beneficiaryListResponse.getPayload().getWalletType() + " ");
                    }
                    try {
                        // "NA#NA" means no KYC status was sent, so it is treated like a missing
                        // udf2 and goes to the wallet-type logic.
                        if (beneficiaryListResponse.getPayload().getUdf2() != null && !beneficiaryListResponse.getPayload().getUdf2().equalsIgnoreCase("") && !beneficiaryListResponse.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            // udf2 has the form "status#message", for example "KYC_EXPIRE#Please
                            // renew" becomes ["KYC_EXPIRE", "Please renew"]. A value without '#'
                            // yields one element, and reading kycStatus[1] then throws. The catch
                            // further down handles that case with the wallet-type fallback.
                            String kycStatus[] = beneficiaryListResponse.getPayload().getUdf2().split("\\#");
                            if (kycStatus != null) {
                                // The upgrade banner is offered only outside PPI mode and only
                                // when the agent is not BC. In every other case it is hidden.
                                if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                    kycLiveStatus = kycStatus[0];
                                    kycStatusMsg = kycStatus[1];
                                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                                    upgrade_kyc_rel.setOnClickListener(this);

                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                }
                            } else {
                                try {
                                    // mWalletType was just overwritten from this response's
                                    // payload, so the check reflects the current sender and not an
                                    // earlier one.
                                    if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                                        promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                                    } else {

                                        if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                            if (senderStatus != null) {
                                                // The banner reads "activate sender" only for an
                                                // INACTIVE sender on a full KYC wallet. Any other
                                                // status hides it and switches to the favourites
                                                // layout.
                                                if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                                    upgrage_kyc.setText(getString(R.string.activate_sender));
                                                    upgrade_kyc_rel.setOnClickListener(this);
                                                } else {
                                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                                    linearView.setVisibility(View.GONE);
                                                    favLinear.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                upgrade_kyc_rel.setVisibility(View.GONE);
                                                linearView.setVisibility(View.GONE);
                                                favLinear.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            upgrade_kyc_rel.setVisibility(View.GONE);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        } else {
                            try {
                                if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                                    promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                                } else {

                                    if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                        if (senderStatus != null) {
                                            if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                                upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                                upgrage_kyc.setText(getString(R.string.activate_sender));
                                                upgrade_kyc_rel.setOnClickListener(this);
                                            } else {
                                                upgrade_kyc_rel.setVisibility(View.GONE);
                                                linearView.setVisibility(View.GONE);
                                                favLinear.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            upgrade_kyc_rel.setVisibility(View.GONE);
                                            linearView.setVisibility(View.GONE);
                                            favLinear.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                    }

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                        } else {


                            if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                if (senderStatus != null) {
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }
                            } else {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            }

                        }
                    }
                } else if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("FL")) {
                    try {
                        // A failure response may carry no payload. The try keeps a missing bene
                        // list from blocking the logout check below.
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The logout response code ends the session and clears the task stack. Any
                        // other failure code only shows the description in an alert.
                        if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            String title = "";

                            AlertManagerKt.showAlertDialog(SenderActivity.this, title, beneficiaryListResponse.getResponseDesc(), () -> lambdaCallback3(beneficiaryListResponse));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {

                    try {
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            } else if (responseCode.equalsIgnoreCase("GET_VBD_RESPONSE")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                    // The raw VBD response is stored before eFlag is checked, so the preference
                    // always holds the latest reply even when the banner stays hidden.
                    preferences.edit().putString("VBD_RESULT_PREF", result).commit();
                    String eFlag = jsonObject.optString("eFlag");
                    if (eFlag != null && eFlag.equalsIgnoreCase("Y")) {
                        relVbd.setVisibility(View.VISIBLE);

                        // vbdStaticResponse must already be loaded. Only the first
                        // "knowMoreBannerApp" entry is used for the banner image.
                        for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                            if (vbdStaticResponse.getKeyValues().get(i).getName().equalsIgnoreCase("knowMoreBannerApp")) {
                                CommonUtility.setGlideImage(SenderActivity.this, vbdStaticResponse.getKeyValues().get(i).getValue(), ivImageView, options);
                                break;
                            }
                        }
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                        // The KYC label currently on screen is saved for the VBD flow. It is
                        // whatever the last bene list response set on kyc_type.
                        pref.edit().putString("VBD_KYC_STATUS", kyc_type.getText().toString()).commit();
                    } else {
                        relVbd.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.ACTIVATE_SENDER_INITIATE)) {
                // getString throws when "responseStatus" is absent. The outer catch then swallows
                // it, so no toast is shown.
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject jsonObj = new JSONObject(result);
                    String responseCode1 = jsonObj.optString("responseCode");
                    String responseStatus = jsonObj.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObject1 = new JSONObject(payload);
                        String otpId = jsonObject1.optString("otpId");
                        String autoRead = jsonObject1.optString("autoRead");
                        String waitTime = jsonObject1.optString("waitTime");
                        String waitDescription = jsonObject1.optString("waitDescription");

                        BeneAdditionOTPDialog dialog = new BeneAdditionOTPDialog(this);

                        Bundle bundle = new Bundle();
                        bundle.putString("otpId", otpId);
                        bundle.putString("autoRead", autoRead);
                        bundle.putString("waitTime", waitTime);
                        bundle.putString("waitDesc", waitDescription);
                        // "ACTIVE_INITIATE" tells the shared OTP dialog that this OTP belongs to
                        // sender activation and not to adding a beneficiary.
                        bundle.putString("TYPE", "ACTIVE_INITIATE");
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        optUserLogout(jsonObject);
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // The server description is toasted for both success and failure of the initiate
                // call.
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();
            } else if (responseCode.equalsIgnoreCase(Constants.ACTIVATE_SENDER_VALIDATE)) {

                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                // Validation accepts "S" as well as "SU" as success. On success the activity
                // finishes and returns to the previous screen.
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || (jsonObject.getString("responseStatus").equalsIgnoreCase("S"))) {
                    JSONObject jsonObj = new JSONObject(result);
                    String responseCode1 = jsonObj.optString("responseCode");
                    String responseStatus = jsonObj.optString("responseStatus");
                    if ((responseStatus.equalsIgnoreCase("SU") || (jsonObject.getString("responseStatus").equalsIgnoreCase("S")))) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender activated", "Activated Successfully", "Sender activated successfully");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        optUserLogout(jsonObject);
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();

            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_ADD_TO_FAVORITE)) {

                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                    // These flags are only written here. Other screens can read them to reload the
                    // balance and the list after a favourite changes.
                    pref.edit().putBoolean("refresh_balance", true).commit();
                    pref.edit().putBoolean("refresh_list", true).commit();
                } else {

                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();

            } else if (responseCode.equalsIgnoreCase(Constants.RESET_MPIN_DMT_REQUEST_CONSTANT)) {

                JSONObject jsonObject = new JSONObject(result);
                String respCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");

                if (responseStatus.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    String seed = jsonObject1.optString("seed");
                    String hashCount = jsonObject1.optString("hashCount");
                    String waitTime = jsonObject1.optString("waitTime");
                    String waitDesc = jsonObject1.optString("waitDesc");


                    // The seed and hashCount from the reset response are passed on so the dialog
                    // can complete the MPIN reset for mSenderMobile.
                    ForgotMpinDialog dialog = new ForgotMpinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("seed", seed);
                    bundle.putString("hashCount", hashCount);
                    bundle.putString("waitTime", waitTime);
                    bundle.putString("waitDesc", waitDesc);
                    bundle.putString("mobileNumber", mSenderMobile);
                    bundle.putBoolean("hitBeneList", hitBeneList);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } else {
                    optUserLogout(jsonObject);
                }
            } else if (responseCode.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("payload");
                    // accessToken and merchantId are kept in fields because the SESSION_DMT_LOGIN
                    // reply forwards them to SenderKYCBusinessActivity.
                    accessToken = jsonObject1.optString("accessToken");
                    merchantId = jsonObject1.optString("merchantId");
                    String pwd = jsonObject1.optString("pwd");

                    HashMap<String, Object> parms = CommonUtility.getBasicUrlParamsJson(this);
                    parms.put("token", CommonUtility.getAuth());
                    parms.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
                    parms.put("appId", "YOUR_APP_ID");
                    parms.put("pwd", pwd);
                    parms.put("merchantId", merchantId);
                    parms.put("accessToken", accessToken);
                    parms.put("reqFor", "SENDER_KYC");
                    parms.put("ot", "");


                    CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
                    request.makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true, parms, Constants.SESSION_DMT_LOGIN_CONSTANT, "");

                } else {
                    optUserLogout(jsonObject);
                }

                // The step outcome is uploaded whether the status was success or failure.
                try {
                    Intent intent = new Intent(this, UploadAWSData.class);
                    intent.putExtra("STEP", "Agent eKYC - step 1-DMT");
                    intent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    intent.putExtra("DESCRIPTION", jsonObject.optString("responseDesc"));
                    intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (responseCode.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    String userId = jsonObject1.optString("userId");
                    String storeCode = jsonObject1.optString("storeCode");
                    String consent = jsonObject1.optString("consent");


                    Intent intent = new Intent(this, SenderKYCBusinessActivity.class);
                    intent.putExtra("directSender", true);
                    intent.putExtra("openSender", true);
                    intent.putExtra("senderID", senderId);
                    intent.putExtra("senderMobile", mSenderMobile);
                    intent.putExtra("rbiMandate", mrbiMandate);
                    intent.putExtra("userId", userId);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("consent", consent);
                    intent.putExtra("storeCode", storeCode);
                    intent.putExtra("senderName", senderName);
                    startActivity(intent);


                } else {
                    optUserLogout(jsonObject);
                }
                try {
                    Intent intent = new Intent(this, UploadAWSData.class);
                    intent.putExtra("STEP", "Account authentication- step 1-DMT");
                    intent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    // getString throws when "responseDesc" is missing. The local catch then skips
                    // the upload, while the activity launch above has already happened.
                    intent.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                    intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intent);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.DMT_RESULT_MONTHLY_LIMIT)) {
                try {
                    // The monthly-limit input dialog is closed first, whatever the response, so it
                    // does not stay over the OTP dialog or an error.
                    if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String payload;
                    JSONObject jsonObject1;
                    try {
                        payload = jsonObject.optString("payload");
                        jsonObject1 = new JSONObject(payload);
                        // The OTP id is kept in mOTPID so a resend through runMonthlyApi can refer
                        // to the same request.
                        mOTPID = jsonObject1.optString("otpId");
                        String waitTime = jsonObject1.optString("waitTime");
                        otpDialog = new OtpTimerDialog(this, waitTime);
                        otpDialog.setTitle(getString(R.string.enter_otp_));
                        otpDialog.setMessage(getString(R.string.limit_monthly));
                        // success=true with empty input only shows a toast and leaves the dialog
                        // open. Non-empty input validates with the otpId, hashCount and randomSeed
                        // from this same payload.
                        otpDialog.setCallback((success, click) -> {
                            if (success) {
                                try {
                                    if (getQueryInput(SenderActivity.this).isEmpty()) {
                                        Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                                    } else {
                                        try {
                                            runOtpValidation(SenderActivity.this, getQueryInput(SenderActivity.this), jsonObject1.optString("otpId"), jsonObject1.optString("hashCount"), jsonObject1.optString("randomSeed"));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            getDialog(SenderActivity.this).dismiss();
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                if (!success) {
                                    try {
                                        getOtpDialog(SenderActivity.this).dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // click means a resend was requested. The OTP dialog is closed and the
                            // monthly-limit call repeats with "RESEND" and the current limit and
                            // OTP id.
                            if (click) {
                                try {
                                    getOtpDialog(SenderActivity.this).dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                runMonthlyApi(SenderActivity.this, getMLimit(SenderActivity.this), getMOTPID(SenderActivity.this), "RESEND");
                            }
                            return null;
                        });
                    } catch (Exception e) {
                    }
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.DMT_RESULT_VALIDATE_MONTHLY_LIMIT)) {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // The return skips nothing else in this branch. The alert callback handles
                    // what follows a successful validation.
                    AlertManagerKt.showAlertDialog(SenderActivity.this, "", jsonObject.optString("responseDesc"), () -> lambdaCallback4());
                    return;
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (responseCode == Constants.FETCH_AGENT_BALANCE_CODE) {
                try {
                    handleBalanceFetchResponse(result);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.BENE_SEARCH_API_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);

                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");

                if (responseStatus.equalsIgnoreCase("SU")) {

                    String payload = jsonObject.optString("payload");
                    JSONObject object = new JSONObject(payload);
                    String alBeneListDetails = object.optString("alBeneListDetails");
                    JSONArray jsonArray = new JSONArray(alBeneListDetails);
                    // Only the first search match is used to prefill the add-beneficiary dialog.
                    // An empty result shows a toast instead.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonJsonObjectabfv = (JSONObject) jsonArray.get(0);
                        String benificiaryAccount = jsonJsonObjectabfv.optString("beneAccountNo");
                        String ifscCode = jsonJsonObjectabfv.optString("beneIfscCode");
                        String beneName = jsonJsonObjectabfv.optString("beneName");
                        String bankName = jsonJsonObjectabfv.optString("bankBeneName");
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Beneficiary FAB", "clicked", "Add Beneficiary FAB");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // flagSender 2 marks that the add dialog was opened from a search result.
                        SenderActivity.flagSender = 2;
                        AddBeneMoneyTransferDialog dialog = new AddBeneMoneyTransferDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("senderid", senderId);
                        bundle.putString("beneAcc", benificiaryAccount);
                        bundle.putString("ifscCode", ifscCode);
                        bundle.putString("beneName", beneName);
                        bundle.putString("bankBeneName", bankName);
                        bundle.putString("mobile", mobile);
                        // IBL_FLAG comes from the login response when flagAddBne is 1 and from the
                        // registration response when it is 2. Any other value leaves it out of the
                        // bundle.
                        if (AddSenderNewDialog.flagAddBne == 1) {
                            bundle.putString("IBL_FLAG", senderDetailDataList.getPayload().getUdf6());
                        } else if (AddSenderNewDialog.flagAddBne == 2) {
                            bundle.putString("IBL_FLAG", senderRegDetailDataList.getPayload().getUdf6());

                        }
                        bundle.putString("senderName", toolbarTitleText.getText().toString());
                        String agentBalaceText = agentBalance.getText().toString();
                        try {
                            // The balance text is shown with a rupee sign, which is stripped so
                            // the dialog gets only the amount, for example "₹1,250" becomes
                            // "1,250".
                            if (agentBalaceText.contains("₹"))
                                agentBalaceText = agentBalaceText.replace("₹", "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        bundle.putString("senderBalance", agentBalaceText);
                        bundle.putString("wallet_type", mWalletType);
                        bundle.putString("senderID", mSenderID);
                        bundle.putString("senderMobile", mSenderMobile);
                        bundle.putString("rbiMessage", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_message", ""));
                        bundle.putString("rbiMandate", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_flag", ""));
                        bundle.putString("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_target", ""));
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                    } else {
                        Toast.makeText(this, "No beneficiary found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    optUserLogout(jsonObject);
                }
            } else if (responseCode.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseCode1 = jsonObject.optString("responseCode");
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");

                    // "FL" either logs out on the logout code or shows the description, then
                    // stops. A status that is neither "FL" nor "SU" stops silently.
                    if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                            } else {
                                AlertManagerKt.showAlertDialog(SenderActivity.this, "", jsonObject.optString("responseDesc"));

                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;
                    } else {
                        if (responseStatus.equals("SU")) {
                            // The sender view is updated before the KYC checks, so a mandate
                            // prompt below appears over an already filled screen.
                            senderDetailDataList = new Gson().fromJson(result, SenderLoginResponse.class);
                            updateSenderView();
                        } else {
                            return;
                        }
                    }

                    try {
                        // The same "status#message" split as the bene list. A missing '#' throws
                        // and leaves kycLiveStatus and kycStatusMsg unchanged.
                        if ((senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("")) && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {
                            String kycStatus[] = senderDetailDataList.getPayload().getUdf2().split("\\#");
                            if (kycStatus != null) {
                                kycLiveStatus = kycStatus[0];
                                kycStatusMsg = kycStatus[1];
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                        String mandatePoint = pref.getString("rbi_mandate_target", "");
                        String mandate = pref.getString("rbi_mandate_flag", "");
                        String mandateEkyc = pref.getString("ekyc_mandate_flag##", "");
                        String ekyPoint = pref.getString("ekyc_mandate_target##", "");
                        String walletType = senderDetailDataList.getPayload().getWalletType();
                        // A min-KYC wallet takes precedence over an expired KYC. The expiry prompt
                        // is checked only when the first condition is false.
                        if (walletType != null && walletType.equalsIgnoreCase("min kyc") && mandate.equalsIgnoreCase("m")) {
                            if (mandatePoint != null && mandatePoint.length() > 0) {
                                // Targets are '|'-separated, for example "SENDER_LOGIN|BENE_ADD".
                                // The prompt fires once if any entry equals SENDER_LOGIN.
                                if (mandatePoint.contains("|")) {
                                    String strArray[] = mandatePoint.split("\\|");
                                    for (int i = 0; i < strArray.length; i++) {
                                        String str = strArray[i];
                                        if (str != null && str.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCSender();
                                            // After the mandatory KYC prompt the screen is left,
                                            // so a min-KYC sender cannot continue from here.
                                            onBackPressed();
                                            break;
                                        }
                                    }
                                } else {
                                    if (mandatePoint.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCSender();
                                        onBackPressed();
                                    }
                                }
                            }

                        } else if (kycLiveStatus != null && kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && mandateEkyc.equalsIgnoreCase("m")) {
                            if (ekyPoint != null && ekyPoint.length() > 0) {
                                if (ekyPoint.contains("|")) {
                                    String strArray[] = ekyPoint.split("\\|");
                                    for (int i = 0; i < strArray.length; i++) {
                                        String str = strArray[i];
                                        if (str != null && str.equalsIgnoreCase("SENDER_LOGIN")) {
                                            // An expired KYC only prompts. Unlike the min-KYC
                                            // case, the activity stays open.
                                            promptKYCExpireSender();
                                            break;
                                        }
                                    }
                                } else {
                                    if (ekyPoint.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCExpireSender();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            // Any exception from an unexpected or malformed response is logged here, and the
            // activity keeps its current state.
            Crashlytics.logException(e);
        }
    }
}
