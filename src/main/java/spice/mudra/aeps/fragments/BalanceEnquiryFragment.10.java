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

/**
 * Screen fragment that builds request maps for the balance enquiry, the AEPS login and the receipt
 * acknowledgement, then passes each to serverCall with its own response code.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText mobileNo,aid_no;
    String selectedBankID = "",aadhaarSelectedValue = "",mobNo = "";
    private String pidDataBlock = "",digitalId = "",dldAadhaarFound = "N";
    Context mContext;


    /**
     * Builds the balance enquiry request from a Morpho capture. Any exception, including a null
     * piData or a null device info, is logged to Crashlytics and no request is sent.
     */
    public void getParamsforBalanceMorpho(PidDataMorpho piData)
    {
        // Analytics is in its own try block so that a failure there never stops the request below.
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho EKYC Balance Enquiry", "Fetched","EKYC Balance Enquiry");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            HashMap<String, Object> map_be = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            map_be.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map_be.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map_be.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID,""));
            map_be.put("resentCount","1");
            map_be.put("voidTxn","false");
            // The Aadhaar number goes out encrypted with the same key as the PID data block below.
            map_be.put("aadhaarNumber",CommonUtility.encryptData(aid_no.getText().toString(),CommonUtility.getEncKey()));
            map_be.put("bankName",selectedBankID);
            // The amount is sent empty because a balance enquiry moves no money.
            map_be.put("amount","");
            map_be.put("bav","FPD");
            map_be.put("type",piData.getDataEncData().getType());
            map_be.put("udf1",CommonUtility.getAuth());
            map_be.put("hmac",piData.getHmac());
            map_be.put("ci",CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            map_be.put("rdsId",piData.getDataDeviceInfo().getRdsid());
            map_be.put("skey",piData.getDataSkey().getSkeyValue());
            map_be.put("rdsVer",piData.getDataDeviceInfo().getRdsver());
            map_be.put("dpid",piData.getDataDeviceInfo().getDpId());
            map_be.put("dc",piData.getDataDeviceInfo().getDc());
            map_be.put("mi",piData.getDataDeviceInfo().getMi());
            // Trimmed because mc is the only device field with surrounding whitespace removed; a
            // null value throws and aborts the whole request.
            map_be.put("mc",piData.getDataDeviceInfo().getMc().trim());
            // udc takes the same getDc value as dc.
            map_be.put("udc",piData.getDataDeviceInfo().getDc());
            map_be.put("requestApp", "SM");
            map_be.put("aepsTransValue", aadhaarSelectedValue);
            map_be.put("digitalId", digitalId);
            map_be.put("dldAadhaarFound", dldAadhaarFound);
            map_be.put("data",CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(),CommonUtility.getEncKey()));
            map_be.put("agre",PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map_be.put("transType", "BE");
            // This inner block catches its own errors. If getPidDataResponse fails, the request is
            // still sent without the biometric counts, types and scores, instead of being dropped.
            try
            {
                map_be.put("pidBlock", pidDataBlock);
                // Each count and type prefers the value from the capture response. When that value
                // is null or empty it falls back to the stored preference with the matching
                // suffix, and then to an empty string.
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase(""))
                {
                    map_be.put("fCount", piData.getPidDataResponse().getfCount());
                } else
                {
                    map_be.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_BE", ""));
                }

                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase(""))
                    map_be.put("fType", piData.getPidDataResponse().getfType());
                else
                {
                    map_be.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_BE", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase(""))
                {
                    map_be.put("iCount", piData.getPidDataResponse().getiCount());
                } else
                {
                    map_be.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_BE", ""));
                }

                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase(""))
                    map_be.put("iType", piData.getPidDataResponse().getiType());
                else
                {
                    map_be.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_BE", ""));
                }
                // NmPoints, qScore, errInfo and errorCode have no fallback and are copied as
                // returned, null included.
                map_be.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase(""))
                {
                    map_be.put("pCount", piData.getPidDataResponse().getpCount());
                } else
                {
                    map_be.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_BE", ""));
                }
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase(""))
                {
                    map_be.put("pType", piData.getPidDataResponse().getpType());
                } else
                {
                    map_be.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_BE", ""));
                }
                map_be.put("qScore", piData.getPidDataResponse().getqScore());
                map_be.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map_be.put("errorCode", piData.getPidDataResponse().getErrCode());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The loop does not stop at the first match, so if several params are named srno,
            // ignoring case, the last one wins. When none match, srNo is never put in the map.
            for (int x = 0; x < piData.getDataDeviceInfo().getAdd_info().params.size(); x++)
            {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(x).name.equalsIgnoreCase("srno"))
                    map_be.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(x).value);
            }
            serverCall(map_be, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the CSR credentials for AEPS login. The phone number comes from the stored user
     * mobile, not from the mobileNo field.
     */
    public void getParamsforLogin(String csrId, String csrPwd)
    {
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra AEPS Login", "Fetched","AEPS Login");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId",csrId);
            params.put("csrPassword",csrPwd);
            // freshnessFactor here is the current time in milliseconds, while the balance request
            // reuses the stored FFactor value.
            params.put("freshnessFactor",String.valueOf(System.currentTimeMillis()));
            params.put("udf1",CommonUtility.getAuth());
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }

    /**
     * Asks the server to acknowledge the transaction and send the receipt by SMS to mobNo. Consent
     * is always sent as Y.
     */
    public void getParamsforReceipt(String transID)
    {
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Balance enquiry send sms", "Fetched","Balance enquiry send sms");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            // Uses getBasicUrlParamsAEPS, not the DeviceInfo variant, because this request carries
            // no capture data.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext,PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("custRmks","");
            params.put("custEmail","");
            params.put("custMno",mobNo);
            params.put("transId", transID);
            params.put("token",CommonUtility.getAuth());
            params.put("udf3", "RBL");
            params.put("smsConsent","Y");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            serverCall(params, Constants.CORE_URL_OTP_TEMP + "aeps/trans/ack", Common.RESPONSE_RECEIPT);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns false as soon as one permission is not granted. Below Android M, or when the context
     * or the permissions array is null, it returns true without checking anything, and an empty
     * array also gives true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
