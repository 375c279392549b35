package spice.mudra.aadhaarpay.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import spice.mudra.EKYCModule.Common;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse , View.OnClickListener {

    Context mContext;

    EditText aid_no, amount, mobileNo;

    String aadhaarSelectedValue;

    String selectedBankID="";
    private String digitalId;
    private String dldAadhaarFound;
    private String scanFingerbutton;

    public void getParamsforBalanceEvolute(String requestId, String hmac, String ci, String rdsId, String skey, String pid, String dpID, String rdsVer, String dc, String mi, String mc, String type, String srno, String errInfo, String errCode, String fType, String fCount, String nmPoints, String qScore, String pidBlock) {
        try {
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Withdrawal", "Clicked", "Evolute EKYC Cash Withdrawal");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Base parameters are keyed on the typed mobile number, so mobileNo must be bound
            // before this runs.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            params.put("requestId", requestId);
            // Missing preference values are sent as empty strings, not left out.
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number and the PID capture block are encrypted with the same key before
            // they are added; the other biometric fields go as given.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", amount.getText().toString());
            params.put("bav", "FPD");
            params.put("type", type);

            params.put("udf1", CommonUtility.getAuth());

            // Fingerprint API data
            params.put("hmac", hmac);
            params.put("ci", ci);
            params.put("rdsId", rdsId);
            params.put("skey", skey);
            params.put("rdsVer", rdsVer);
            params.put("dpid", dpID);
            params.put("dc", dc);
            params.put("mi", mi);
            params.put("mc", mc);
            // udc carries the same value as dc.
            params.put("udc", dc);
            params.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            params.put("srNo", srno);
            params.put("transType", "AP");
            params.put("serviceType", "200");

            // Multibiometric data
            try {
                // Multibiometric fields sit in their own try so a failure here is only printed and
                // the core payment request is still sent.
                params.put("pidBlock", pidBlock);
                params.put("fCount", fCount);
                params.put("fType", fType);
                // The iris and palm counts and types come from stored preferences rather than the
                // capture arguments; missing keys send empty strings.
                params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_AP", ""));
                params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_AP", ""));
                params.put("NmPoints", nmPoints);
                params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_AP", ""));
                params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_AP", ""));
                params.put("qScore", qScore);
                params.put("errInfo", errInfo);
                params.put("errorCode", errCode);
            } catch (Exception e){
                e.printStackTrace();
            }
            // Sent only if every earlier put succeeded; a failure in the outer block skips the
            // call and is logged instead of thrown.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Set after the request attempt whether or not it was sent, since the outer catch
            // above does not return.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Login builds its base parameters from the stored user mobile number rather than the
            // on-screen field.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId", csrId);
            params.put("csrPassword", csrPwd);
            // Unlike the payment request, which reuses the stored freshness factor, login sends
            // the current time in milliseconds.
            params.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            params.put("udf1", CommonUtility.getAuth());
            params.put("requestApp", "SM");
            params.put("serviceType", "200");
            // The login endpoint path is appended to the core URL here.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns true when all listed permissions are granted. It also returns true below API 23, or
     * when the context or permission list is null, because no check runs then. An empty list also
     * passes.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
