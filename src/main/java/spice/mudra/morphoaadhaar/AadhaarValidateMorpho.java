package spice.mudra.morphoaadhaar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.ekycmodels.UserInfoActivity;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fingerprint eKYC of the Aadhaar number its host hands over ("uid", with "ot" and "stid"). The
 * capture goes to the device's registered RD service app: Morpho, unless the host names another
 * package under "rdPackage" and the device under "device". A PID block with errCode "0" is sent to
 * mer/ekyc/v3 as the Mantra screen (MFS100Test) sends it, and a verified result opens
 * UserInfoActivity.
 */
public class AadhaarValidateMorpho extends Fragment implements VolleyResponse {

    public static final String MORPHO_RD_PACKAGE = "com.scl.rdservice";
    private static final int CAPTURE_REQUEST = 2;
    private static final String PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" "
            + "format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /><CustOpts></CustOpts></PidOptions>";

    private Context mContext;
    private String ot = "", stid = "", aadhaarNumber = "", rdPackage = MORPHO_RD_PACKAGE, deviceUsed = "MORPHO";
    private PidData pidData;
    private CustomDialogNetworkRequest request;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            ot = args.getString("ot", "");
            stid = args.getString("stid", "");
            aadhaarNumber = args.getString("uid", "");
            rdPackage = args.getString("rdPackage", MORPHO_RD_PACKAGE);
            deviceUsed = args.getString("device", "MORPHO");
        }
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView prompt = new TextView(mContext);
        prompt.setText(R.string.ready_to_scan);
        prompt.setGravity(Gravity.CENTER);
        Button capture = new Button(mContext);
        capture.setText(R.string.scan_finger);
        capture.setOnClickListener(v -> startCapture());
        layout.addView(prompt);
        layout.addView(capture);
        return layout;
    }

    private void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, rdPackage)) {
            AlertManagerKt.showAlertDialog(mContext, "", getString(MORPHO_RD_PACKAGE.equals(rdPackage) ? R.string.rd_morpho_not_installed : R.string.morpho_desc3));
            return;
        }
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(rdPackage);
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);
            startActivityForResult(intent, CAPTURE_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            String piddata = data.getStringExtra("PID_DATA");
            if (piddata == null) {
                return;
            }
            pidData = new Persister().read(PidData.class, piddata);
            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                checkAuthImpression();
            } else {
                AlertManagerKt.showAlertDialog(mContext, "", pidData._Resp.errInfo);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void checkAuthImpression() {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sssZZZZZ", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));

            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
            jsonParams.put("aadhaarNumber", aadhaarNumber);
            jsonParams.put("ekycReqSrc", "SMAPP");
            jsonParams.put("ekycReqType", "BIO_MER_KYC");
            jsonParams.put("ot", ot);
            jsonParams.put("uniqDeviceCode", "");
            jsonParams.put("authType", "F");
            jsonParams.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            jsonParams.put("stid", stid);
            jsonParams.put("hmac", pidData._Hmac);
            jsonParams.put("skey", pidData._Skey.value);
            jsonParams.put("data", pidData._Data.value);
            jsonParams.put("ci", pidData._Skey.ci);
            jsonParams.put("pfr", "N");
            jsonParams.put("ki", "");
            jsonParams.put("ts", df.format(new Date()));
            jsonParams.put("tid", "registered");
            jsonParams.put("rdsId", pidData._DeviceInfo.rdsId);
            jsonParams.put("rdsVer", pidData._DeviceInfo.rdsVer);
            jsonParams.put("dpId", pidData._DeviceInfo.dpId);
            jsonParams.put("dc", pidData._DeviceInfo.dc);
            jsonParams.put("mi", pidData._DeviceInfo.mi);
            jsonParams.put("mc", pidData._DeviceInfo.mc);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
            }
            request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/ekyc/v3", true, jsonParams, Constants.AADHAAR_VERIFY, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (result == null) {
                Toast.makeText(mContext, R.string.auth_fail, Toast.LENGTH_LONG).show();
                return;
            }
            if (Constants.AADHAAR_VERIFY.equalsIgnoreCase(responseCode)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("SU")) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("JSON", result);
                    intent.putExtra("uid", aadhaarNumber);
                    intent.putExtra("DEVICE_USED", deviceUsed);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
