package spice.mudra.aadhaarpay.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.HashMap;
import java.util.List;
import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse,
        View.OnClickListener {

    Context mContext;

    SharedPreferences pref;

    private RelativeLayout relMCC;
    private TextView tvSubCat, tvChangeMCC, tvNote;
    String[] Devices = null;
    int flags[];

    Dialog mOverlayDialog;
    ProgressDialog progress;

    private void showThresholdDialog(AobThresholdResponse.Payload payload) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.aob_threshold_dialog, null);
            dialogBuilder.setView(dialogView);
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            TextView tvDescr = dialogView.findViewById(R.id.tvDescr);
            TextView tvStep1 = dialogView.findViewById(R.id.firstStepText);
            TextView tvStep2 = dialogView.findViewById(R.id.secondStepText);
            TextView tvNote = dialogView.findViewById(R.id.tvNote);
            TextView tvCurrAmt = dialogView.findViewById(R.id.tvCrntAmt);
            TextView tvMaxAmt = dialogView.findViewById(R.id.tvMaxAmt);
            TextView tvMaxMonth = dialogView.findViewById(R.id.tvMaxMonth);
            Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
            CustomProgressBar progressBarAmount = dialogView.findViewById(R.id.amtProgbar);
            CustomProgressBar progressBarMonth = dialogView.findViewById(R.id.mnthProgbar);
            String[] titleArr = payload.getTitleTxt().split("\\|");
            if (Double.parseDouble(payload.getCurrAmt()) >= Double.parseDouble(payload.getMaxAmt()) ||
                    Integer.parseInt(payload.getCurrMonth()) >= Integer.parseInt(payload.getMaxMonth())) {
                tvTitle.setText(titleArr[1]);
            } else {
                tvTitle.setText(titleArr[0]);
            }
            tvDescr.setText(payload.getDescTxt());
            tvStep1.setText(payload.getFirstStepText());
            tvStep2.setText(payload.getSecondStepText());
            tvNote.setText(payload.getNoteText());
            tvCurrAmt.setText(getResources().getString(R.string.rupayy) + "0");
            tvMaxAmt.setText(getResources().getString(R.string.rupayy) + payload.getMaxAmt());
            tvMaxMonth.setText(payload.getMaxMonth());
            try {
                String currAmt = !payload.getCurrAmt().isEmpty() ? payload.getCurrAmt() : "0.0";
                String maxAmt = !payload.getMaxAmt().isEmpty() ? payload.getMaxAmt() : "0.0";
                if(!maxAmt.equals("0.0")) {
                    if (Double.parseDouble(currAmt) >= Double.parseDouble(maxAmt)) {
                        progressBarAmount.setWarningColor(true);
                    }
                    progressBarAmount.setValue((int) ((Double.parseDouble(currAmt) * 100) / Double.parseDouble(maxAmt)));
                } else {
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String currAmt = !payload.getCurrMonth().isEmpty() ? payload.getCurrMonth() : "0";
                String maxAmt = !payload.getMaxMonth().isEmpty() ? payload.getMaxMonth() : "0";
                if(!maxAmt.equals("0")) {
                    if (Double.parseDouble(currAmt) >= Double.parseDouble(maxAmt)) {
                        progressBarMonth.setWarningColor(true);
                    }
                    progressBarMonth.setValue((int) ((Double.parseDouble(currAmt) * 100) / Double.parseDouble(maxAmt)));
                } else {
                    return;
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            btnConfirm.setOnClickListener(v -> onThresholdDialogConfirm(payload, v));

            alertDialogRdService = dialogBuilder.create();
            alertDialogRdService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogRdService.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
            try {
                if (alertDialogRdService != null && !alertDialogRdService.isShowing()) {
                    alertDialogRdService.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void updateDevices(){
        if (Constants.IS_MANTRA_L1_ENABLE && Constants.IS_STARTEK_L1_ENABLE) {
            Devices = new String[]{"Mantra", Constants.MANTRA_L1, "Morpho", "Precision", "Secugen", "Evolute", "Startek", Constants.STARTEK_L1,  "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.mantra, R.drawable.morpho,
                    R.drawable.precision_dropdown, R.drawable.secugen_dropdown, R.drawable.evolute, R.drawable.startek_round,
                    R.drawable.startek_round, R.drawable.tatvik_dropdown, R.drawable.next_dropdown, R.drawable.aratek_dropdown};
        } else if (Constants.IS_MANTRA_L1_ENABLE) {
            Devices = new String[]{"Mantra", Constants.MANTRA_L1, "Morpho", "Precision", "Secugen", "Evolute", "Startek", "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.mantra, R.drawable.morpho,
                    R.drawable.precision_dropdown, R.drawable.secugen_dropdown, R.drawable.evolute, R.drawable.startek_round,
                    R.drawable.tatvik_dropdown, R.drawable.next_dropdown, R.drawable.aratek_dropdown};
        } else if (Constants.IS_STARTEK_L1_ENABLE) {
            Devices = new String[]{"Mantra", "Morpho", "Precision", "Secugen", "Evolute", "Startek", Constants.STARTEK_L1, "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.morpho,R.drawable.precision_dropdown, R.drawable.secugen_dropdown,
                    R.drawable.evolute, R.drawable.startek_round, R.drawable.startek_round, R.drawable.tatvik_dropdown, R.drawable.next_dropdown,
                    R.drawable.aratek_dropdown};
        }
    }

    private void updateMccSubCategory(){
        try {
            String flag = pref.getString("MCTF_", "");

            if(!flag.isEmpty() && flag.equalsIgnoreCase("Y") && !getMccCategory().isEmpty()){
                relMCC.setVisibility(View.VISIBLE);
                tvSubCat.setText(getMccCategory());
            } else {
                relMCC.setVisibility(View.GONE);
                tvChangeMCC.setOnClickListener(null);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String selectedBankID = "";

    List<BankList> categoriesBankListPopular;

    private DisplayImageOptions options;

    LinearLayout popularBankLayout;
    LinearLayout selectedLayout;
    TextView txtSelectedBank;
    ImageView imgBank;
    CountDownTimer myCountDownTimer;
    AlertDialog alertDialogRdService;

    public void BankOutageService(String IIN) {

        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("token", CommonUtility.getAuth());
            map.put("iin", IIN);
            map.put("all", false);
            map.put("service", "AEPS");
            map.put("transType", "AP");
            map.put("serviceType", "200");
            map.put("agg", "ALL");

            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mContext);
            requestClass.makePostRequestObjetMap(PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", ""), true, map, Common.RESPONSE_BANK_OUTAGE, "");

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    public void BankSelectionForService(int position) {

        try{
            Animation slideLeftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeftAnimation);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);

            Animation slideRightAnimation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRightAnimation);

            ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);

            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());


            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
            bankImage = "";
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    BluetoothService mService = null;

    public void Print() {
        try {
            if(!progress.isShowing())
                progress.show();
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try {

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            } else if(PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")){
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            }

            progress.dismiss();
        } catch(Exception e){
            Crashlytics.logException(e);
        }

        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }

            try {
                if (mOverlayDialog != null) {
                    mOverlayDialog.dismiss();
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }

            mService.disconnecet();
        } catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    public void addDefaultDevice(String defaultDevice){
        if (mContext != null) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.IS_CHECK_AGGR, "")
                    .equalsIgnoreCase("Y")) {

                updateSelectedDevice(KotlinCommonUtilityKt.getDefaultDevice(defaultDevice, "ap"));
            } else {
                updateSelectedDevice(defaultDevice);
            }
        }
    }
}
