package spice.mudra.matm.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.gson.Gson;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.application.MudraApplication;
import spice.mudra.miniplans.model.MiniPlanData;
import spice.mudra.miniplans.model.MiniPlanSuccessResponse;
import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Summary screen for a Fino micro-ATM transaction. It prints the receipt on a Hoin Bluetooth
 * printer once the printer reports it is connected, and it handles the reward banner and
 * voice-confirmation responses delivered through onResult.
 */
public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {
    //HoinPrinter----------
    HoinPrinter mHoinPrinter = null;
    String transactionType = "";
    String txnNumber = "";
    String Ref_ID = "";
    String cardNumber = "";
    String withdrawlAmount = "";
    String accountNumber = "";
    String balance = "";
    String TransDate = "";
    String transTime = "";
    private String TransactingBank = "";
    Context mContext;
    private BluetoothDevice mdevicenew;
    MaterialDialog dialogprinter;
    /**
     * These receipt lines are fields, not locals, so a value formatted for an earlier print stays
     * set. strBal and strAmt are each filled only for their own transaction type, and strAcc only
     * when an account number exists. A line skipped on this print can therefore still carry text
     * from an earlier print.
     */
    private String strStatus = "", strType = "", strAcc = "", strTime = "", strDate = "", strRef = "", strTxn = "", strCard = "", strBal = "", strAmt = "";

    ProgressDialog progress;
    ImageView imgVoiceFeature;
    boolean voiceData;
    private MediaPlayer mMediaPlayer;
    private String final5pe5Result = "";
    /**
     * Set true in onResume and false in onStop. Other code can use it to tell whether the screen
     * is in front.
     */
    private boolean isInResumeStateActivity = true; // To identify whether activity is in resume state


    /**
     * Every response is routed on callerConsent, compared without regard to case. Each branch
     * catches its own exceptions and logs them, so one malformed response never breaks another
     * branch. callerConsent must not be null, or the outer catch swallows the
     * NullPointerException.
     */
    @Override
    public void onResult(String result, String callerConsent) {
        try {
            // Reward status check. The banner is drawn from the stored stats only when their "v"
            // matches the version in this response. Otherwise fresh stats are fetched, and the
            // banner is drawn when FIVE_PE_FIVE_STAT_RESPONSE arrives.
            if (callerConsent.equalsIgnoreCase("FIVE_PE_FIVE_STAT_FINAL_RESPONSE")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String storedResult = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("FIVE_PE_FIVE_STAT", "");
                    // If no stats are stored yet, the default "" fails to parse here. That lands
                    // in the catch, so a first run never triggers the fetch.
                    JSONObject storedVersionObject = new JSONObject(storedResult);
                    String storedVersion = storedVersionObject.optString("v");
                    String version = jsonObject.optString("v");
                    // Kept before the version test so that the FIVE_PE_FIVE_STAT_RESPONSE branch
                    // can rebuild the banner from this same response once the new stats are saved.
                    final5pe5Result = result;
                    if (storedVersion.equalsIgnoreCase(version)) {
                        String level = jsonObject.optString("level");
                        String rewardVal = jsonObject.optString("rewardVal");
                        // An empty or missing level hides the reward view rather than showing a
                        // tracker with no progress.
                        if (level != null && level.length() > 0) {
                            fivePeFiveView.setVisibility(View.VISIBLE);
                            set5Pe5(level, rewardVal);
                        } else {
                            fivePeFiveView.setVisibility(View.GONE);
                        }
                    } else {
                        HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
                        String url = Constants.FIVE_PE_CORE_URL + "AEPS";
                        JSONObject inputPayloadJson = new JSONObject();
                        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
                        // The reply comes back to onResult tagged FIVE_PE_FIVE_STAT_RESPONSE.
                        networkRequestClass.makeGetRequestJsonHeader(headers, url, false, inputPayloadJson, "FIVE_PE_FIVE_STAT_RESPONSE", "");
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (callerConsent.equalsIgnoreCase(Constants.FETCH_VOICE_PLAN)) {
                if (result == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    String status = jsonObject.optString("status");
                    String desc = jsonObject.optString("desc");
                    if (status.equalsIgnoreCase("S")) {
                        Gson gson = new Gson();
                        MiniPlanSuccessResponse miniPlanSuccessResponse = gson.fromJson(result, MiniPlanSuccessResponse.class);
                        MiniPlanData data = miniPlanSuccessResponse.getData();
                        // A success status with no data or an empty plan list shows nothing. udf2
                        // falls back to "" and udf1 is passed through as-is.
                        ArrayList<PlanInfo> planInfoArrayList = data == null ? null : data.getPlanInfo();
                        if (planInfoArrayList == null || planInfoArrayList.isEmpty()) {
                            return;
                        }
                        String udf1 = data.getUdf1();
                        String udf2 = data.getUdf2() != null ? data.getUdf2() : "";
                        showMiniPlanDialog(planInfoArrayList, udf1, udf2);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (callerConsent.equalsIgnoreCase("FIVE_PE_FIVE_STAT_RESPONSE")) {
                try {
                    // Saved with commit(), not apply(), so set5Pe5 below reads the new stats from
                    // preferences right away.
                    PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).
                            edit().putString("FIVE_PE_FIVE_STAT", result).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Uses the level and reward from the earlier status response, not from this
                    // stats payload.
                    JSONObject jsonObject = new JSONObject(final5pe5Result);
                    String level = jsonObject.optString("level");
                    String rewardVal = jsonObject.optString("rewardVal");
                    if (level != null && level.length() > 0) {
                        fivePeFiveView.setVisibility(View.VISIBLE);
                        set5Pe5(level, rewardVal);
                    } else {
                        fivePeFiveView.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (callerConsent.equalsIgnoreCase("VOICE_DATA")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A success reply toggles the local flag rather than setting it from the
                    // response. This assumes each request asks to flip the current state. The
                    // saved flag and the icon then follow the new value. If "responseStatus" is
                    // missing, getString throws and nothing is toggled.
                    if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        voiceData = !voiceData;
                        if (voiceData) {
                            PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                    .edit().putString(Constants.MATM_VOICE_FLAG, "Y").commit();
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                    .edit().putString(Constants.MATM_VOICE_FLAG, "N").commit();
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (callerConsent.equalsIgnoreCase("VOICE_CONFIRMATION")) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws when "audioContent" is missing, so the null test never
                        // fires. An absent or empty value skips playback either way.
                        if (jsonObject.getString("audioContent") != null && !jsonObject.getString("audioContent").equalsIgnoreCase("")) {
                            String audioContent = jsonObject.getString("audioContent");
                            playAudio(audioContent);
                            try {
                                MudraApplication.setGoogleEvent("MATM Voice Confirmation Done", "Played", "MATM Voice Confirmation");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isInResumeStateActivity = true;
    }

    @Override
    public void onState(int state) {

        if (state == 3) {
            try {
                if (progress != null && progress.isShowing())
                    progress.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                if (dialogprinter != null && dialogprinter.isShowing())
                    dialogprinter.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            if (mHoinPrinter == null) {
                return;
            }
            // Devices named "BTprinter" get the whole receipt as one text block, with spaces added
            // by hand to centre lines. Any other printer gets separate calls whose flags handle
            // layout. String.valueOf stops a null device name from throwing.
            if (mdevicenew != null && String.valueOf(mdevicenew.getName()).contains("BTprinter")) {
                try {
                    String bankName;
                    // Fino gets a shorter indent than other bank names, presumably to roughly
                    // centre a longer name on the line.
                    if (TransactingBank.contains("Fino")) {
                        bankName = "       " + TransactingBank;
                    } else {
                        bankName = "           " + TransactingBank;
                    }
                    // Defaults to "Acme Pay" when no company name is saved.
                    String CompanyName1 = "      " + PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay");
                    String CompanyName2 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");

                    String HotLineLink = "      Example Business Park\n      12A &12B, Block-7\n       Sample City -100 001\n Hot Line:" + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                    String transactionTypeLine = "         " + transactionType;
                    try {
                        // Each row is formatted in its own try, so one bad value leaves only that
                        // row out, not the whole receipt.
                        strCard = leftRightAlignbill("Card Number", cardNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strTxn = leftRightAlignbill("Txn No", txnNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strRef = leftRightAlignbill("Ref ID", Ref_ID);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strDate = leftRightAlignbill("Trans Date", TransDate);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strTime = leftRightAlignbill("Trans time", transTime);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    if (accountNumber != null && accountNumber.length() > 0) {
                        try {
                            strAcc = leftRightAlignbill("Account No.", accountNumber);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    try {
                        strType = leftRightAlignbill("Trans Type", transactionType);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strStatus = leftRightAlignbill("Txn Status", "Successful");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    // Balance enquiry prints only the balance row, and every other type prints
                    // only the amount row. Both depend on transactionType being non-null.
                    if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strBal = leftRightAlignbill("A/C Bal.", "Rs. " + balance);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    if (!transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strAmt = leftRightAlignbill("Amount", "Rs. " + withdrawlAmount);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }

                    // R1 is a blank spacer line, printed only when the transaction message is
                    // turned on. In the else branch and in the catch, both are cleared so the
                    // receipt has no message block.
                    String R1 = "                              ";
                    String R2 = "";
                    try {
                        // Read through mContext, not this. If mContext is null, the catch clears
                        // the message and the receipt still prints.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                            R2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                        } else {
                            R1 = "";
                            R2 = "";
                        }
                    } catch (Exception ex) {
                        R1 = "";
                        R2 = "";
                        Crashlytics.logException(ex);
                    }

                    // Two blank lines feed paper ahead of the receipt.
                    mHoinPrinter.printText(" ", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                    try {
                        mHoinPrinter.printText(bankName + "\n" + CompanyName1 + "\n" + CompanyName2 + "\n" + HotLineLink + "\n" + transactionTypeLine + "\n"
                                + "................................" + "\n" + strCard + "\n" + strTxn + "\n" + strRef + "\n" + strDate + "\n" + strTime + "\n" + strAcc + "\n" + strType + "\n" + strStatus + "\n"
                                + "................................" + "\n" + strBal + "\n" + strAmt + "\n" +
                                "................................" + "\n" + R2 + "\n" + R1 + "\n" +
                                "If you have any concern regarding the above mentioned detail please contact to your bank" + "\n\n" +
                                "    xxxx Customer Copy xxxx" + "\n          " + "Thank you!!", false, false, false, false);

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                try {
                    // Flag-based printing: header pieces go out one call at a time, so a failure
                    // in one call skips the rest of the header through the outer catch.
                    mHoinPrinter.printText(TransactingBank + "\n" + "................................", true, false, true, true);
                    mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay"), false, false, true, true);
                    mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", ""), false, false, true, true);
                    mHoinPrinter.printText("Example Business Park\n12A &12B, Block-7\nSample City -100 001\nHot Line: " + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER), false, false, false, true);
                    mHoinPrinter.printText(transactionType + "\n" + "................................", false, false, true, true);
                    try {
                        strCard = leftRightAlignbill("Card Number", cardNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strTxn = leftRightAlignbill("Txn No", txnNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strRef = leftRightAlignbill("Ref ID", Ref_ID);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strDate = leftRightAlignbill("Trans Date", TransDate);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strTime = leftRightAlignbill("Trans time", transTime);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    if (accountNumber != null && accountNumber.length() > 0) {
                        try {
                            strAcc = leftRightAlignbill("Account No.", accountNumber);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                    try {
                        strType = leftRightAlignbill("Trans Type", transactionType);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strStatus = leftRightAlignbill("Txn Status", "Successful");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strBal = leftRightAlignbill("A/C Bal.", "Rs. " + balance);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    if (!transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strAmt = leftRightAlignbill("Amount", "Rs. " + withdrawlAmount);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }

                    // Unlike the other branch, R1 starts empty and is filled only when the message
                    // is on. The result is the same.
                    String R1 = "", R2 = "";
                    try {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                            R1 = "                              ";
                            R2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                        } else {
                            R1 = "";
                            R2 = "";
                        }
                    } catch (Exception ex) {
                        R1 = "";
                        R2 = "";
                        Crashlytics.logException(ex);
                    }
                    try {
                        mHoinPrinter.printText(strCard + "\n" + strTxn + "\n" + strRef + "\n" + strDate + "\n" + strTime + "\n" + strAcc + "\n" + strType + "\n" + strStatus + "\n"
                                + "................................" + "\n" + strBal + "\n" + strAmt + "\n"
                                + "................................" + "\n" + R2 + "\n" + R1, false, false, false, false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // Blank lines after the footer feed the paper past the tear bar.
                    mHoinPrinter.printText(getResources().getString(R.string.cust_copy) + "\nThank you!!\nHappy to serve you again!!", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isInResumeStateActivity = false;
    }

    /**
     * Pauses voice playback if it is running. An IllegalStateException from a released or
     * unprepared player is printed and ignored.
     */
    public void pause() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Root view of the reward tracker. onResult shows or hides it, and set5Pe5 fills it in.
     */
    private View fivePeFiveView;

    /**
     * Fills the reward view from the stats saved under FIVE_PE_FIVE_STAT, using only the first
     * banner. level must be a whole number and must not exceed the banner's "totMilstone". For
     * example, totMilstone 5 and level 3 draw five circles: 1–3 ticked, 4 and 5 numbered. A parse
     * failure anywhere leaves the view partly filled and logs the error.
     */
    public void set5Pe5(String level, String rewardVal) {
        try {
            TextView tvTitle = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_head);
            TextView tvSubTitle = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_sub_text);
            TextView etCashBack = (TextView) fivePeFiveView.findViewById(R.id.tv_cashback);
            TextView tvProgressText = (TextView) fivePeFiveView.findViewById(R.id.btn_okay);
            TextView etRewardAmt = (TextView) fivePeFiveView.findViewById(R.id.tv_reward_amount);
            TextView tvBottomText = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_bottom_text);
            LinearLayout llProgressSteps = (LinearLayout) fivePeFiveView.findViewById(R.id.ll_progress_steps);

            String fivePe5Data = PreferenceManager.getDefaultSharedPreferences(this).getString("FIVE_PE_FIVE_STAT", "");
            JSONObject FivePe5Object = new JSONObject(fivePe5Data);
            String version = FivePe5Object.optString("v");
            String banners = FivePe5Object.optString("banners");
            JSONArray bannerArr = new JSONArray(banners);
            if (bannerArr.length() > 0) {
                JSONObject itemObj = bannerArr.getJSONObject(0);
                tvTitle.setText(String.valueOf(Html.fromHtml(itemObj.optString("title"))));
                tvSubTitle.setText(String.valueOf(Html.fromHtml(itemObj.optString("subtitle"))));
                etCashBack.setText(String.valueOf(Html.fromHtml(itemObj.optString("achivementText"))));
                tvProgressText.setText(String.valueOf(Html.fromHtml(itemObj.optString("resultText"))));
                // The reward amount comes from the status response, not from the banner.
                etRewardAmt.setText(getResources().getString(R.string.rupee_symbol) + " " + rewardVal);
                try {
                    String tncText = "";
                    String tnc = itemObj.optString("tnc");
                    // The terms come as a JSON array of strings joined with single spaces. For
                    // example, ["a","b"] gives "a b". If the terms fail to parse, only the bottom
                    // text is skipped.
                    JSONArray tncArr = new JSONArray(tnc);
                    if (tncArr.length() > 0) {
                        for (int i = 0; i < tncArr.length(); i++) {
                            tncText += " " + tncArr.get(i).toString();
                        }
                    }
                    tvBottomText.setText(String.valueOf(Html.fromHtml(tncText.trim())));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                int totalMil = Integer.parseInt(itemObj.optString("totMilstone"));
                int currentStep = Integer.parseInt(level);
                // Reaching the last milestone also opens the success dialog. The tracker is still
                // drawn.
                if (totalMil == currentStep) {
                    showSuccessDialog(fivePe5Data, rewardVal);
                }
                // Steps are added and old ones are never removed. A second call on the same view,
                // such as a status response followed by a stats response, appends a second row of
                // circles.
                for (int i = 1; i <= totalMil; i++) {
                    LayoutInflater layoutInflater = LayoutInflater.from(FinoATMTransactionSummary.this);
                    View child = layoutInflater.inflate(R.layout.five_five_progress, null, false);
                    LinearLayout totalMiles = (LinearLayout) child.findViewWithTag("totalMiles");
                    TextView tvCircle = (TextView) child.findViewWithTag("circle");
                    View line = (View) child.findViewWithTag("view_line");
                    // The last step has no connector line after it.
                    if (i == totalMil) {
                        line.setVisibility(View.GONE);
                    }
                    line.setBackgroundColor(getResources().getColor(R.color.grey_bg));
                    if (i <= Integer.parseInt(level)) {
                        tvCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_circle_check_svg));
                    } else {
                        tvCircle.setText(String.valueOf(i));
                        tvCircle.setTextColor(getResources().getColor(R.color.white));
                        tvCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_stroke));
                    }
                    // The inner tagged layout is added, not the inflated root. This works because
                    // the root was inflated with no parent.
                    llProgressSteps.addView(totalMiles);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
