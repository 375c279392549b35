package spice.mudra.matm.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.raltevan.sdk.vo.response.TransactionStatusResponse;

import in.calnoria.R;
import java.io.IOException;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {

    HoinPrinter mHoinPrinter = null;
    boolean voiceData;
    ImageView imgVoiceFeature;
    public static int iOption;
    private MaterialDialog builder;
    Context mContext;
    BluetoothService mService = null;
    private MaterialDialog builder2;
    private int posGlobal;
    private BluetoothChatService mChatService = null;
    MaterialDialog dialogprinter;
    private BluetoothDevice mdevicenew;
    private boolean iswhatsapp = false;
    ProgressDialog progress;
    private final Handler mHandler = new PrinterStatusHandler();
    private final Handler mHandlernew = new PrinterHN320();
    private boolean mBluetoothConnected = false;
    private TransactionStatusResponse response;
    private MediaPlayer mMediaPlayer;
    private Dialog d;
    Intent intent;
    private boolean isInResumeStateActivity = true;
    public static int WRITE_STORAGE = 31;

    /**
     * Kotlin callbacks need a Unit result; returning null is accepted from Java and the value is
     * never read by the shown code.
     */
    private Unit closeScreenAfterAlert() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Opens this app's system settings page only when the user agreed; on refusal nothing happens
     * and the dialog simply closes.
     */
    private Unit openAppSettingsIfAgreed(Boolean agree) {
        if (agree) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Handles the printer error dialog: true retries the last saved printer, false either asks to
     * enable Bluetooth or opens the device list.
     */
    private Unit onPrinterDialogChoice(Boolean retry) {
        if (retry) {
            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (progress != null) {
                    progress.show();
                }
                // Give up waiting for the printer after two minutes
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                if (progress != null && progress.isShowing()) {
                                    progress.cancel();
                                    triggerPrinterTimeout(FinoATMTransactionSummary.this);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 120000L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // An empty saved address makes substring(0, 9) throw; the outer catch logs it and the
            // progress dialog stays up until the two minute timeout.
            String lastPrinter = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            try {
                BluetoothDevice device = mService.getDevByMac(lastPrinter);
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                // The first nine characters are the first three octets with their trailing colon,
                // e.g. "00:04:3E:" out of a full "00:04:3E:12:34:56".
                String macPrefix = lastPrinter.substring(0, 9);
                // The MAC prefix and device name decide which printer driver is used
                if (macPrefix.equalsIgnoreCase("00:04:3E:")) {
                    // iOption is static, so the chosen printer path stays set for any later screen
                    // that reads it in the same process.
                    iOption = 1;
                    mChatService.connect(device);
                } else if (macPrefix.equalsIgnoreCase("DC:0D:30:") || macPrefix.equalsIgnoreCase("00:1B:10:")
                        || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                        || mService.getDevByMac(lastPrinter).toString().contains("BTprinter")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT58OP")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT580P-LE")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT580P")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT58OP-LE")) {
                    // Hoin-type printers go through HoinPrinter instead of the chat service;
                    // results come back through the PrinterCallback methods of this class.
                    try {
                        mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                        mHoinPrinter.switchType(false);
                        try {
                            if (mService != null) {
                                mdevicenew = mService.getDevByMac(lastPrinter);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        mHoinPrinter.connect(lastPrinter);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Unknown printers have their saved address cleared so the next retry does not
                    // pick the same device again.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                // Clearing the reference lets printerConnectionError install a fresh dialog next
                // time, since it only assigns one when this is null.
                dialogprinter = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Request code 2 asks the user to turn Bluetooth on; request code 1 opens the device
            // picker. The codes must match the result handling.
            if (!mService.isBTopen()) {
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 2);
                try {
                    if (builder != null) {
                        builder.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    if (builder != null) {
                        builder.cancel();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                startActivityForResult(new Intent(this, DeviceListActivity.class), 1);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return null;
    }

    // Pads between the two texts so that the line fills 31 characters
    private String leftRightAlignbill(String str1, String str2) {
        try {
            String line = str1 + str2;
            if (line.length() < 31) {
                int spaces = 31 - (str1.length() + str2.length());
                // A new char array is filled with NUL characters, so replacing "\0" turns it into
                // the wanted run of spaces.
                line = str1 + new String(new char[spaces]).replace("\0", " ") + str2;
            }
            return line;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Any audio still playing is stopped first, so only one MediaPlayer plays at a time. The clip
     * is played from a base64 data URI.
     */
    private void playAudio(String encoded) {
        try {
            stop();

            String url = "data:audio/mp3;base64," + encoded;

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(url);

            // prepare() blocks the calling thread until the clip is decoded; only IOException is
            // caught here, so other runtime errors reach the caller.
            mMediaPlayer.prepare();

            mMediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both Bluetooth services are stopped before the dialog appears, so a retry always starts from
     * a new connection.
     */
    private void printerConnectionError() {
        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), retry -> onPrinterDialogChoice(retry));
            try {
                if (mChatService != null) {
                    mChatService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (mService != null) {
                    mService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // An existing dialogprinter is kept, so repeated errors do not stack up dialogs. It is
            // only shown while the activity is resumed and not finishing.
            if (dialogprinter == null) {
                dialogprinter = builder;
            }
            if (dialogprinter != null && isInResumeStateActivity && !isFinishing()) {
                dialogprinter.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * All three of the voice, MATM voice and activation flags must be "Y" before the icon shows
     * its real state and the confirmation is fetched. If activation is not "Y", the icon is shown
     * off so the user can tap it to activate.
     */
    private void voiceConfirmation(String amt,String txn_status) {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MATM_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MATM_FLAG, "").equalsIgnoreCase("Y")) {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                            voiceData = true;
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                            getVoiceConfirmationData(amt,txn_status);
                        } else {
                            voiceData = false;
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                        }
                    } else {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                    }

                } else {
                    if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                    } else {
                        imgVoiceFeature.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                    imgVoiceFeature.setVisibility(View.VISIBLE);
                    imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                } else {
                    imgVoiceFeature.setVisibility(View.GONE);
                }
            }

            imgVoiceFeature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap without activation opens the plan details; with activation it toggles
                    // the voice setting through the API. The analytics label states the new state,
                    // so it is the inverse of voiceData.
                    if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        triggerFetchMiniPlanDetails(FinoATMTransactionSummary.this);
                    } else {
                        triggerHitVoiceAPI(FinoATMTransactionSummary.this);
                        try {
                            MudraApplication.setGoogleEvent("MATM Voice Confirmation Changed to " + (voiceData ? "OFF" : "ON"), "Clicked", "MATM Voice Confirmation Changes");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * respBeanCommCharge must be JSON with a "banners" string that holds a JSON array. Bad JSON
     * throws and no dialog is shown; an empty array shows the dialog with only the commission
     * value.
     */
    private void showSuccessDialog(String respBeanCommCharge, String totAgnRevenue) {
        try {
            MudraApplication.setGoogleEvent("5 pe 5 success dialog MATM", "popup", "5 pe 5 success dialog MATM");

        }catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            AlertDialog.Builder builderSucces = new AlertDialog.Builder(this);
            builderSucces.setCancelable(false);
            LayoutInflater inflater1 = getLayoutInflater();
            View dialogViewRet = inflater1.inflate(R.layout.dialog_congratulations, null);
            builderSucces.setView(dialogViewRet);
            TextView txt_earned = dialogViewRet.findViewById(R.id.txt_earned);
            TextView tvCommission = dialogViewRet.findViewById(R.id.tvTotalComm);
            TextView tvCommissionValue = dialogViewRet.findViewById(R.id.tv_commission_value);
            TextView txtRewardHead = dialogViewRet.findViewById(R.id.txt_reward_head);
            TextView txtRewardSubText = dialogViewRet.findViewById(R.id.txt_reward_sub_text);
            TextView tvCashBack = dialogViewRet.findViewById(R.id.tv_cashback);
            LinearLayout llProgressSteps = dialogViewRet.findViewById(R.id.ll_progress_steps);
            Button btn_okay = dialogViewRet.findViewById(R.id.btn_okay);
            ImageView cancel = dialogViewRet.findViewById(R.id.cancel);
            tvCommissionValue.setText(getResources().getString(R.string.rupee_symbol) + " " + totAgnRevenue);
            AlertDialog alertDialogSuccess = builderSucces.create();


            JSONObject jsonObject1 = new JSONObject(respBeanCommCharge);
            jsonObject1.optString("v");
            String banners = jsonObject1.optString("banners");
            JSONArray jsonArray = new JSONArray(banners);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                txt_earned.setText("" + Html.fromHtml(jsonObject.optString("popUpsubTitle")));
                tvCommission.setText("" + Html.fromHtml(jsonObject.optString("popUpAchiveText")));
                txtRewardHead.setText("" + Html.fromHtml(jsonObject.optString("title")));
                txtRewardSubText.setText("" + Html.fromHtml(jsonObject.optString("subtitle")));
                tvCashBack.setText("" + Html.fromHtml(jsonObject.optString("achivementText")));
                // totMilstone must be an integer string; a blank or non-numeric value throws,
                // which is caught below, so the dialog is never shown.
                final int totalStep = Integer.parseInt((jsonObject.optString("totMilstone")));

                // One step view is added per milestone, numbered from 1. Only the last step gets
                // the green circle and has no connecting line after it.
                for (int i = 1; i <= totalStep; i++) {
                    final View totalMiles = LayoutInflater.from(this).inflate(R.layout.five_five_progress, null, false);
                    final LinearLayout linearLayout = (LinearLayout) totalMiles.findViewWithTag("totalMiles");
                    final TextView circle = (TextView) totalMiles.findViewWithTag("circle");
                    final View viewLine = (View) totalMiles.findViewWithTag("view_line");
                    if (i == totalStep) {
                        viewLine.setVisibility(View.GONE);
                        circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_stroke));
                    } else {
                        circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_grey));
                    }
                    viewLine.setBackgroundColor(getResources().getColor(R.color.grey_bg));
                    circle.setText("" + i);
                    // The tagged inner layout is added instead of the inflated root. If that
                    // layout already has a parent in five_five_progress, addView throws.
                    llProgressSteps.addView(linearLayout);
                }
            }
            ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
            // A transparent window background lets the rounded dialog layout show without the
            // default frame.
            alertDialogSuccess.getWindow().setBackgroundDrawable(dialogColor);
            WindowManager.LayoutParams wmlp = alertDialogSuccess.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            try {
                if (!alertDialogSuccess.isShowing())
                    alertDialogSuccess.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            btn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialogSuccess.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialogSuccess.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * On Android N and later, storage permission is checked before the PDF is made. If it is
     * missing, it is requested with WRITE_STORAGE and the PDF is not made here. Below N the PDF is
     * made at once. isImage is not read.
     */
    private void promptDialogPermission(String title1, String label, final boolean isImage) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title1, label, "Proceed", getString(R.string.exit), R.layout.permission_dialog, agree -> {
                if (agree) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                new GeneratePDFDocument().execute();
                            } else {
                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GeneratePDFDocument().execute();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * The incoming cell argument is replaced, so the caller's reference is not updated. Bold cells
     * get even 10 padding; plain cells get 20 top and bottom and 10 on the left.
     */
    private void setUpBillerTable(String ref, PdfPCell cell, PdfPTable billerTable, int colspan, boolean isBold) {
        Font fontText;
        if (isBold)
            fontText = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
        else
            fontText = FontFactory.getFont(FontFactory.HELVETICA, 15);
        cell = new PdfPCell(new Phrase(ref, fontText));
        // Colspan is only set above 1, so 0, 1 or negative values leave the default single column.
        if (colspan > 1) {
            cell.setColspan(colspan);
        }
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!isBold) {
            cell.setPaddingTop(20);
            cell.setPaddingBottom(20);
            cell.setPaddingLeft(10);
        } else {
            cell.setPadding(10);
        }
        billerTable.addCell(cell);
    }
}
