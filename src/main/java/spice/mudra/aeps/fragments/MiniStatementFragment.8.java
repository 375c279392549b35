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
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    String selectedBankID = "";
    EditText aid_no;
    EditText mobileNo;
    Context mContext;
    private String pidDataBlock = "";

    String mobNo = "";

    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";

    /**
     * Builds the mini statement request from a Morpho capture and posts it to
     * AEPS_COMMON_TRANS_URL with RESPONSE_MINI as the tag. Any exception before serverCall is
     * logged and the request is dropped, so the caller gets no response callback.
     */
    public void getParamsforBalanceMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent("Mini_S_Morpho EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> paramsData;

            // The base parameter map is built from the customer mobile number as typed, trimmed;
            // the fields below are added to or override it.
            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // freshnessFactor is read from preferences here, while login sends the current time in
            // milliseconds.
            paramsData.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            paramsData.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // A mini statement has no amount, so amount is sent empty.
            paramsData.put("resentCount", "1");
            paramsData.put("voidTxn", "false");
            // The Aadhaar number goes out encrypted with the same key as the biometric data below,
            // untrimmed as typed.
            paramsData.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            paramsData.put("bankName", selectedBankID);
            paramsData.put("amount", "");
            paramsData.put("bav", "FPD");
            paramsData.put("type", piData.getDataEncData().getType());
            paramsData.put("udf1", CommonUtility.getAuth());
            paramsData.put("hmac", piData.getHmac());
            paramsData.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            paramsData.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            paramsData.put("skey", piData.getDataSkey().getSkeyValue());
            paramsData.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            paramsData.put("dpid", piData.getDataDeviceInfo().getDpId());
            paramsData.put("dc", piData.getDataDeviceInfo().getDc());
            paramsData.put("mi", piData.getDataDeviceInfo().getMi());
            // getMc() is trimmed but not null-checked, so a null here ends the outer try and no
            // request is sent.
            paramsData.put("mc", piData.getDataDeviceInfo().getMc().trim());
            paramsData.put("udc", piData.getDataDeviceInfo().getDc());
            paramsData.put("requestApp", "SM");
            paramsData.put("aepsTransValue", aadhaarSelectedValue);
            paramsData.put("digitalId", digitalId);
            paramsData.put("dldAadhaarFound", dldAadhaarFound);
            paramsData.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            paramsData.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));

            // PID block details; saved values are used where the capture left them empty
            try {
                paramsData.put("pidBlock", pidDataBlock);
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")) {
                    paramsData.put("fCount", piData.getPidDataResponse().getfCount());
                } else {
                    paramsData.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    paramsData.put("fType", piData.getPidDataResponse().getfType());
                } else {
                    // Each of fCount, fType, iCount, iType, pCount and pType follows the same
                    // rule: the captured value wins when it is non-null and non-empty, otherwise
                    // the saved "_MS" preference is sent, and that falls back to "" when nothing
                    // was saved.
                    paramsData.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    paramsData.put("iCount", piData.getPidDataResponse().getiCount());
                } else {
                    paramsData.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    paramsData.put("iType", piData.getPidDataResponse().getiType());
                } else {
                    paramsData.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_MS", ""));
                }
                paramsData.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    paramsData.put("pCount", piData.getPidDataResponse().getpCount());
                } else {
                    paramsData.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    paramsData.put("pType", piData.getPidDataResponse().getpType());
                } else {
                    paramsData.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_MS", ""));
                }

                paramsData.put("qScore", piData.getPidDataResponse().getqScore());
                paramsData.put("errInfo", piData.getPidDataResponse().getErrInfo());
                paramsData.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only an entry named "srno" (case ignored) becomes srNo; if several match, the last
            // one wins, and if none match srNo is absent from the request.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    paramsData.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            // errorCode is written again here, outside the guarded block, so it reaches the
            // request even when the PID block above stopped early.
            paramsData.put("errorCode", piData.getPidDataResponse().getErrCode());

            // Keys put here replace any earlier value with the same name, so none of these may
            // collide with a field already set above.
            try {
                paramsData.put("transType", "MS");
                paramsData.put("spiceTid ", "");
                paramsData.put("ipAddress", "");
                paramsData.put("ctCode", "");
                paramsData.put("fingerData", "");
                paramsData.put("stan", "");
                paramsData.put("uses", "");
                paramsData.put("ts", "");
                paramsData.put("isVoidTxn", "");
                paramsData.put("time", "");
                paramsData.put("date", "");
                paramsData.put("dateTime", "");
                paramsData.put("stan", "");
                paramsData.put("terminalId", "");
                paramsData.put("fingerData", "");
                paramsData.put("deviceSerial", "");
                paramsData.put("deviceModel", "");
                paramsData.put("deviceMake", "");
                paramsData.put("rrn", "");
                paramsData.put("postalCode", "");
                paramsData.put("action", "");
                paramsData.put("sessionId", "");
                paramsData.put("uniqueRequestId", "");
                paramsData.put("rblDeviceId", "");
                paramsData.put("pinCode", "");
                paramsData.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            serverCall(paramsData, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs in the CSR against the loginV1 endpoint; the response arrives tagged
     * RESPONSE_AEPS_LOGIN. The base map uses the logged-in user's saved mobile number, not the
     * customer's.
     */
    public void getParamsforLogin(String csrID, String csrPassword) {
        try {
            MudraApplication.setGoogleEvent("Mini_S- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> paramsData;

            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            paramsData.put("csrId", csrID);
            paramsData.put("csrPassword", csrPassword);
            // The current time in milliseconds is sent on every call, so two logins never share a
            // freshnessFactor unless they fall in the same millisecond.
            paramsData.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            paramsData.put("udf1", CommonUtility.getAuth());
            paramsData.put("requestApp", "SM");
            paramsData.put("aepsTransValue", aadhaarSelectedValue);
            paramsData.put("digitalId", digitalId);
            paramsData.put("dldAadhaarFound", dldAadhaarFound);
            serverCall(paramsData, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the server to send the receipt SMS for the transaction identified by rrn to the
     * customer mobile held in mobNo; smsConsent is always "Y".
     */
    public void getParamsforReceipt(String rrn) {

        try {
            MudraApplication.setGoogleEvent("Mini_S- Mini stat send sms", "Fetched", "Mini stat send sms");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> paramsData;

            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            paramsData.put("custRmks", "");
            paramsData.put("custEmail", "");
            // mobNo defaults to "", so the request then carries no customer number.
            paramsData.put("custMno", mobNo);
            paramsData.put("transId", rrn);
            paramsData.put("token", CommonUtility.getAuth());
            paramsData.put("udf3", "RBL");
            paramsData.put("smsConsent", "Y");
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            serverCall(paramsData, Constants.CORE_URL_OTP_TEMP + "aeps/trans/ack", Common.RESPONSE_RECEIPT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns true below API 23 and when context or permissions is null, without checking
     * anything; otherwise false as soon as one permission is not granted. An empty permission list
     * gives true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
