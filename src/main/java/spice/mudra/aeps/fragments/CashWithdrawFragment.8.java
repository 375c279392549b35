package spice.mudra.aeps.fragments;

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
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {

    Context mContext;

    EditText mobileNo;
    EditText aid_no;
    EditText amount;
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    String selectedBankID = "";
    String aadhaarSelectedValue = "";

    /*Call Evolute EKYC common api for Cash Withdrawal */
    public void getParamsforBalanceEvolute(final String hmac, String ci, String rdsId, String skey, String pid, String dpId, String rdsVer, String dc, String mi, String mc, String type, String srno, String errInfo, String errCode, String fType, String fCount, String nmPoints, String qScore, String pidBlock) {
        try {
            // Analytics failure is caught separately so it can never block building the
            // transaction request.
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Withdrawal", "Clicked", "Evolute EKYC Cash Withdrawal");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap<String, Object> aepsDeviceParams;
            aepsDeviceParams = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            aepsDeviceParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            aepsDeviceParams.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            aepsDeviceParams.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // Fixed values: this path always sends a first attempt, non-void, cash withdrawal
            // ("CW") request.
            aepsDeviceParams.put("resentCount", "1");
            aepsDeviceParams.put("voidTxn", "false");
            // The Aadhaar number is sent encrypted with the shared key, read raw from the field
            // without trim, unlike the mobile number above.
            aepsDeviceParams.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            aepsDeviceParams.put("bankName", selectedBankID);
            aepsDeviceParams.put("amount", amount.getText().toString());
            aepsDeviceParams.put("bav", "FPD");
            aepsDeviceParams.put("type", type);
            aepsDeviceParams.put("udf1", CommonUtility.getAuth());
            aepsDeviceParams.put("hmac", hmac);
            aepsDeviceParams.put("ci", ci);
            aepsDeviceParams.put("rdsId", rdsId);
            aepsDeviceParams.put("skey", skey);
            aepsDeviceParams.put("rdsVer", rdsVer);
            aepsDeviceParams.put("dpid", dpId);
            aepsDeviceParams.put("dc", dc);
            aepsDeviceParams.put("mi", mi);
            aepsDeviceParams.put("mc", mc);
            // "udc" deliberately carries the same dc value passed in, so both keys always match.
            aepsDeviceParams.put("udc", dc);
            // The raw PID data is encrypted before sending, while pidBlock further down is sent as
            // received.
            aepsDeviceParams.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            aepsDeviceParams.put("requestApp", "SM");
            aepsDeviceParams.put("aepsTransValue", aadhaarSelectedValue);
            aepsDeviceParams.put("digitalId", digitalId);
            aepsDeviceParams.put("dldAadhaarFound", dldAadhaarFound);
            aepsDeviceParams.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            aepsDeviceParams.put("srNo", srno);
            aepsDeviceParams.put("transType", "CW");
            // Biometric capture fields sit in their own try so a failure here is only printed and
            // the request is still sent without them.
            try {
                aepsDeviceParams.put("pidBlock", pidBlock);
                aepsDeviceParams.put("fCount", fCount);
                aepsDeviceParams.put("fType", fType);
                // These count and type values come from preferences stored under
                // cash-withdrawal-specific keys, defaulting to empty strings when never saved.
                aepsDeviceParams.put("iCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CW", ""));
                aepsDeviceParams.put("iType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CW", ""));
                aepsDeviceParams.put("NmPoints", nmPoints);
                aepsDeviceParams.put("pCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CW", ""));
                aepsDeviceParams.put("pType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CW", ""));
                aepsDeviceParams.put("qScore", qScore);
                aepsDeviceParams.put("errInfo", errInfo);
                aepsDeviceParams.put("errorCode", errCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only reached if every put above succeeded; any exception before this line is logged
            // to Crashlytics and no request is made.
            serverCall(aepsDeviceParams, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /*Builds and sends the AEPS login request*/
    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            // The event label takes the runtime class name, so a subclass would report its own
            // name.
            MudraApplication.setGoogleEvent(CashWithdrawFragment.this.getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap<String, Object> aepsDeviceParams;
            // Login uses the stored user mobile number, not the mobileNo field, so it works before
            // any customer input.
            aepsDeviceParams = spice.mudra.EKYCModule.CommonUtility
                    .getBasicUrlParamsAEPSDeviceInfo(mContext,
                            PreferenceManager
                                    .getDefaultSharedPreferences(mContext)
                                    .getString(Constants.MOBILENUMBER_USER, ""));

            aepsDeviceParams.put("bcAgentId", PreferenceManager
                    .getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));

            aepsDeviceParams.put("csrId", csrId);
            // The password is placed in the map as given, with no encryption in this method.
            aepsDeviceParams.put("csrPassword", csrPwd);
            // Freshness here is the current time in milliseconds, e.g. "1700000000000", whereas
            // the withdrawal request reuses the stored FFactor value.
            aepsDeviceParams.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            aepsDeviceParams.put("udf1", CommonUtility
                    .getAuth());

            aepsDeviceParams.put("requestApp", "SM");

            // The response is routed by RESPONSE_AEPS_LOGIN, separate from RESPONSE_PAY used for
            // withdrawals.
            serverCall(aepsDeviceParams, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true without checking anything below API 23 (runtime permissions did not exist),
        // when context is null, or when permissions is null; an empty varargs list also yields
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                // Stops at the first permission not granted, so the result is true only if every
                // listed permission is granted.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
