package spice.mudra.aadhaarpay.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tordaza.TordaZa;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import in.calnoria.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener
{


    DBClass db_operator;

    CustomDialogNetworkRequest request;

    Context mContext;


    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive;
    LinearLayout bankLayoutOne,bankLayoutTwo,bankLayoutThree,bankLayoutFour,bankLayoutFive;
    AlertDialog alertDialogRdService;


    List<BankList> categoriesBankListPopular;

    private DisplayImageOptions options;

    SharedPreferences pref;


    String bankSelected = "";

    /**
     * Reads the top-bank list from the response and fills the five fixed bank slots with names and
     * logos. Lists longer than five are stored, but only the first five entries are shown.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONArray json_array = jsonObject.getJSONArray("aadhaarPayTopList");
            // An empty "aadhaarPayTopList" array falls through to the fixed list below. A missing
            // key makes getJSONArray throw JSONException, which skips both the fallback and the UI
            // binding, leaving the slots as the layout had them.
            if (null != json_array && json_array.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int j = 0; j < json_array.length(); j++) {
                    JSONObject jsonObjDetails = json_array.getJSONObject(j);
                    BankList bankList = new BankList();
                    bankList.setBankName(jsonObjDetails.optString("bankname"));
                    bankList.setBankID(jsonObjDetails.optString("iin"));
                    bankList.setLogo(jsonObjDetails.optString("logo"));
                    bankList.setIsEnabled(jsonObjDetails.optString("isEnabled"));
                    bankList.setNickName(jsonObjDetails.optString("nickName"));
                    categoriesBankListPopular.add(bankList);
                }
            }else{
                // Fall back to a fixed list of popular banks
                try {
                    // db_operator is only assigned here and not read in this method.
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    // The fixed entries set no logo, so the image step below passes whatever
                    // getLogo returns for an unset field; only a null logo gets the bank_default
                    // drawable.
                    categoriesBankListPopular = new ArrayList<>();
                    BankList bankList = new BankList();
                    bankList.setBankName("State Bank of India");
                    bankList.setBankID("607094");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    BankList bankList1 = new BankList();
                    bankList1.setBankName("Allahabad Bank");
                    bankList1.setBankID("608112");
                    bankList1.setIsEnabled("1");
                    bankList1.setNickName("");
                    categoriesBankListPopular.add(bankList1);

                    BankList bankList2 = new BankList();
                    bankList2.setBankName("Punjab National Bank");
                    bankList2.setBankID("607027");
                    bankList2.setIsEnabled("1");
                    bankList2.setNickName("");
                    categoriesBankListPopular.add(bankList2);

                    BankList bankList3 = new BankList();
                    bankList3.setBankName("Bank of Baroda");
                    bankList3.setBankID("606985");
                    bankList3.setIsEnabled("1");
                    bankList3.setNickName("");
                    categoriesBankListPopular.add(bankList3);

                    BankList bankList4 = new BankList();
                    bankList4.setBankName("Corporation Bank");
                    bankList4.setBankID("607184");
                    bankList4.setIsEnabled("1");
                    bankList4.setNickName("");
                    categoriesBankListPopular.add(bankList4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try{

                // Each of the five fixed slots shows a bank only when the list reaches that index
                // and its isEnabled flag is "1", compared ignoring case; a missing, null or other
                // flag hides the whole slot. With three banks, slots four and five are hidden.
                if(categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled()!=null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                }else{
                    bankLayoutOne.setVisibility(View.GONE);
                }
                if(categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled()!=null  && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                }else{
                    bankLayoutTwo.setVisibility(View.GONE);
                }
                if(categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled()!=null  && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                }else{
                    bankLayoutThree.setVisibility(View.GONE);

                }
                if(categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled()!=null  && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                }else{
                    bankLayoutFour.setVisibility(View.GONE);

                }
                if(categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled()!=null  && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                }else{
                    bankLayoutFive.setVisibility(View.GONE);
                }

            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

            try{
                // Logos are bound separately from names, so a disabled bank whose layout is
                // already hidden still has its image set. Only a null logo, or an index past the
                // list size, falls back to bank_default.
                if(categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                }else{
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                }else{
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
                }else{
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }

                if(categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                }else{
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo()!=null){
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(),imgBankFive,options);
                }else{
                    imgBankFive.setImageResource(R.drawable.bank_default);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }


    /**
     * The callssss flag is not used; the dialog result always goes to onPermissionDialogResult.
     */
    private void promptDialogPermission(String title, String description, boolean callssss) {
        try{

            AlertManagerKt.showPermissionDialogWithoutProceed(
                    mContext,
                    title,
                    description,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    b -> onPermissionDialogResult(b)
            );
        }catch(Exception ex) { Crashlytics.logException(ex); }
    }


    private void serverCall(HashMap<String, Object> params, String path, final String responseCode) {

        // "isTxnDone" is set only by setTxnEvent after a success, fail or unknown status, so the
        // "Landed" event is sent only for calls made after a finished transaction.
        boolean isTxnDone = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("isTxnDone", false);
        if (isTxnDone) {
            MudraApplication.setEventView(new PubsubReqestModel(getResources().getString(R.string.aadhaar_pay_tag) + " Landed", "Clicked", this.getClass().getSimpleName()));
        }
        // The spent time is measured from "service_land_time", which setTxnEvent resets on every
        // finished transaction. With no stored value, 0 is used as the start time.
        long landTime = pref.getLong("service_land_time", 0);
        Float serviceSpentTime = CommonUtility.timeDiffInSecond(landTime);
        setTxnEvent(serviceSpentTime, getResources().getString(R.string.initiate_tag), "");
        try {
            KotlinCommonUtilityKt.userExApiRequest(path, "AadhaarPayTransaction", "servercall", "POST", params.toString(), responseCode);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // For pay requests, the selected bank is added to params after the user-experience log
            // call, so that log does not include "custBank". An empty bankSelected is sent as is.
            if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                params.put("custBank", bankSelected);
            }
            // One CustomDialogNetworkRequest is created lazily and reused for every later call
            // from this fragment, with this fragment as the response callback.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(path, true, params, responseCode, "");
            } else {
                request.makePostRequestObjetMap(path, true, params, responseCode, "");
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void serviceNotAvailable(String upcomingMessage) {
        try{
            AlertManagerKt.showAlertDialog(
                    mContext,
                    "",
                    upcomingMessage

            );
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the transaction event to both analytics sinks. The finally block runs even when
     * logging throws, so the timer and "isTxnDone" flag are always updated for terminal statuses.
     */
    private void setTxnEvent(Float serviceSpentTime, String txnStatus, String positionName) {
        try {
            MudraApplication.setEventView(new PubsubReqestModel(getResources().getString(R.string.aadhaar_pay_tag) + " Txn", "Processed", this.getClass().getSimpleName(), positionName, AadhaarPayBaseActivity.deviceType, serviceSpentTime, txnStatus));
            TordaZa.logEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Txn " + txnStatus);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        } finally {
            // Only success, fail and unknown statuses count as terminal; they restart the land
            // timer and mark a transaction as done. Other statuses, such as initiate, leave both
            // values unchanged.
            if (txnStatus.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || txnStatus.equalsIgnoreCase(getResources().getString(R.string.fail_tag)) || txnStatus.equalsIgnoreCase(getResources().getString(R.string.unknown_tag))) {
                // Two separate edits, each with an asynchronous apply, so the timer and the flag
                // are not written as one atomic unit.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isTxnDone", true).apply();
            }

        }
    }

    private void showMorphoContactDialog(Context mContext, String title) {
        try {

            MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext, title);
            // The positive button logs the contact event and closes the dialog. The dial flag
            // opens the dialer independently, so both actions can happen from one callback.
            dialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isPositiveBtn, Boolean isDialClick) {
                    if (isPositiveBtn) {
                        try {
                            MudraApplication.setGoogleEvent("" + getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {

                        }
                    }
                    if (isDialClick) {
                        try {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:01234567890"));
                            startActivity(dialIntent);


                        } catch (Exception ex) {
                            // Only Crashlytics is inside this inner try, so the
                            // ActivityNotFoundException catch here does not cover startActivity. A
                            // missing dialer is caught by the outer catch instead.
                            try {
                                Crashlytics.logException(ex);
                            } catch (ActivityNotFoundException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    // Returning null satisfies the Kotlin Unit return type; the caller does not
                    // use the value.
                    return null;
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * autoRD equal to "Y", ignoring case, shows the "do later" option. Any other value hides it,
     * so the user can leave only through the update button, because the dialog is not cancelable.
     */
    private void showRdServicePopup(String packageName, String service, String autoRD) {
        try {
            TordaZa.logEvent("showRdServicePopup");
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.rd_service_popup, null);
            builder.setView(dialogView);
            TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
            TextView txtDesc = dialogView.findViewById(R.id.txtDesc);
            TextView txtDoLater = dialogView.findViewById(R.id.txtDoLater);
            Button btnUpdateNow = dialogView.findViewById(R.id.btnUpdateNow);
            try {
                if (autoRD.equalsIgnoreCase("Y")) {
                    txtDoLater.setVisibility(View.VISIBLE);
                } else {
                    txtDoLater.setVisibility(View.GONE);
                }
                txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_TITLE, "")));
                txtDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_DESC, "")));
                String btnText = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_BTN_TEXT, "");
                // RD_SERVICE_BTN_TEXT is expected as "update|later", for example "Update|Later".
                // split never returns null; a value with no '|' makes arr[1] throw after the
                // update button is already labelled, and the exception is logged.
                String[] arr = btnText.split("\\|");

                if (arr != null) {
                    btnUpdateNow.setText(arr[0]);
                    txtDoLater.setText(arr[1]);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // Any earlier RD popup still on screen is dismissed before it is replaced, so no
                // orphaned dialog stays attached.
                if (alertDialogRdService != null) {
                    if (alertDialogRdService.isShowing()) {
                        alertDialogRdService.dismiss();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            alertDialogRdService = builder.create();
            // A transparent window background lets the inflated layout define the visible dialog
            // shape.
            alertDialogRdService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogRdService.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


            btnUpdateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent("AEPS RD Service Update " + service, "Clicked", "AEPS RD Service Update " + service);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // The dialog is dismissed before leaving for the store. If no app handles
                        // the market scheme, the browser URL for the same package is tried, and
                        // that fallback is not guarded by the inner try.
                        alertDialogRdService.dismiss();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (Exception ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            });

            txtDoLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent("AEPS RD Service Update Later " + service, "Clicked", "AEPS RD Service Update Later " + service);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    alertDialogRdService.dismiss();
                }
            });

            // The dialog is shown only if not already visible. It was just recreated above, so
            // this mainly guards against a show failure, which is logged.
            try {
                if (alertDialogRdService != null) {
                    if (!alertDialogRdService.isShowing()) {
                        alertDialogRdService.show();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

}
