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
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for the cash-deposit transaction. It builds request maps from its input fields and
 * saved preferences and passes them to serverCall, tagged with a response code, so the reply can
 * be matched to the request.
 */
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText aid_no;
    EditText amount;
    Context mContext;
    EditText mobileNo;
    String selectedBankID = "";
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";



    /**
     * Builds and sends the cash-deposit request from an Evolute fingerprint capture. Any exception
     * while building the map is logged and no request goes out.
     */
    public void getParamsforBalanceEvolute(String hmac, String ci, String rdsId, String skey,
                                           String pid, String dpId, String rdsVer, String dc, String mi,
                                           String mc, String type,String srno,String errinfo,String errcode,
                                           String fType, String fCount,String nmPoints,String qscore,
                                           String pidBlock) {

        // Analytics runs in its own try so that a failed event never blocks the transaction.
        try {
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Deposit", "Clicked", "Evolute EKYC Cash Deposit");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> maps = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            maps.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            maps.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            maps.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            maps.put("resentCount", "1");
            maps.put("voidTxn", "false");
            // The Aadhaar number and the PID data are encrypted with the same key from
            // CommonUtility before they go into the map. Every other value is sent as given.
            maps.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            maps.put("bankName", selectedBankID);
            maps.put("amount", amount.getText().toString());
            maps.put("bav", "FPD");
            maps.put("type", type);
            maps.put("udf1", CommonUtility.getAuth());
            maps.put("hmac", hmac);
            maps.put("ci", ci);
            maps.put("rdsId", rdsId);
            maps.put("skey", skey);
            maps.put("rdsVer", rdsVer);
            maps.put("dpid", dpId);
            maps.put("dc", dc);
            maps.put("mi", mi);
            maps.put("mc", mc);
            // "udc" takes the same dc value as "dc".
            maps.put("udc", dc);
            maps.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            maps.put("requestApp", "SM");
            maps.put("aepsTransValue", aadhaarSelectedValue);
            maps.put("digitalId", digitalId);
            maps.put("dldAadhaarFound", dldAadhaarFound);
            // A missing preference gives an empty string, so the key is always present, even if
            // empty.
            maps.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up",""));
            maps.put("srNo", srno);
            // "CD" marks this as a cash deposit. The iCount, iType, pCount and pType preferences
            // below use keys ending in the same suffix.
            maps.put("transType", "CD");

            //Set these parameters when provider is Evolute
            try {
                maps.put("pidBlock",pidBlock);
                maps.put("fCount", fCount);
                maps.put("fType", fType);
                maps.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CD", ""));
                maps.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CD",""));
                maps.put("NmPoints", nmPoints);
                maps.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CD",""));
                maps.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CD",""));
                maps.put("qScore", qscore);
                maps.put("errInfo", errinfo);
                maps.put("errorCode", errcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reply is identified by Common.RESPONSE_PAY.
            serverCall(maps, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Logs in with the given CSR credentials. The device info is keyed on the user's saved mobile
     * number, not on the mobileNo field.
     */
    public void getParamsforLogin(String csrID, String csrpasssword) {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> maps = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            maps.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            maps.put("csrId", csrID);
            maps.put("csrPassword", csrpasssword);
            // Unlike the deposit request, which reuses the saved FFactor preference, login sends
            // the current time in milliseconds as its freshness factor.
            maps.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            maps.put("udf1", CommonUtility.getAuth());
            maps.put("requestApp", "SM");
            serverCall(maps, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Checks whether all of the given permissions are granted
     *
     * @param context     App context
     * @param permissions Permissions to check
     * @return Returns boolean true if all of the permissions are granted , false otherwise
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or when context or permissions is null, no check is made and the method
        // returns true. An empty permissions array also returns true.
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
