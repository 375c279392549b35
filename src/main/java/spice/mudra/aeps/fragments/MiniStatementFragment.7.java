package spice.mudra.aeps.fragments;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import spice.mudra.EKYCModule.Common;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse,View.OnClickListener {

    Context mContext;

    EditText mobileNo;
    EditText aid_no;

    String selectedBankID = "";
    private String  pidDataBlock = "", fCount = "1";


    String aadhaarSelectedValue = "";

    private String digitalId = "";
    private String dldAadhaarFound = "N";



    /**
     * Builds the mini statement request from an Aratek PID capture and posts it to the common AEPS
     * transaction URL. Any exception in the outer block, such as a null PID section or a null mc,
     * goes to Crashlytics and no request is sent.
     */
    public void getParamsforBalanceAratek(PidDataAratek pidDta, String sDevName) {
        try {
            // Analytics is wrapped in its own try block so a tracking failure cannot stop the
            // transaction.
            MudraApplication.setGoogleEvent("Mini_S_Mantra EKYC Mini statement", "Fetched", "EKYC Mini statement");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The base map comes from the shared AEPS device-info helper, keyed by the trimmed
            // mobile number. The keys put below override any that the helper already set.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number and the PID data block (see "data" below) are encrypted with the
            // same key from CommonUtility.getEncKey().
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());
            params.put("hmac", pidDta._Hmac.trim());
            // ci is passed through convertToEnglishDigits before it is sent. The Evolute path does
            // the same.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            params.put("mc", pidDta._DeviceInfo.mc.trim());
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));



            // Values missing from the PID response fall back to the ones stored for the device
            try {
                // This uses the fragment's pidDataBlock field, not a value taken from pidDta.
                params.put("pidBlock", pidDataBlock);
                // A null or empty value from the device counts as missing. If no stored value
                // exists either, the key is sent as an empty string.
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    params.put("fCount", pidDta._Resp.fCount);
                else
                    params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_MS", ""));

                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    params.put("fType", pidDta._Resp.fType);
                else
                    params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_MS", ""));

                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase(""))
                    params.put("iCount", pidDta._Resp.iCount);
                else
                    params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_MS", ""));

                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    params.put("iType", pidDta._Resp.iType);
                else
                    params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_MS", ""));
                // NmPoints, qScore, errInfo and errorCode are copied without a fallback, so they
                // may be null. HashMap accepts null values.
                params.put("NmPoints", pidDta._Resp.nmPoints);


                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    params.put("pCount", pidDta._Resp.pCount);
                else
                    params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_MS", ""));

                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    params.put("pType", pidDta._Resp.pType);
                else
                    params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_MS", ""));


                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
                // srNo and udc both carry the device's dc value.
                params.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception ex) {
                // A failure here stops the remaining biometric fields from being added. The
                // request is still sent below with whatever was already put.
                ex.printStackTrace();
            }




            try {
                // Mini statement requests use transType "MS" and requestApp "SM". The remaining
                // keys are always sent as empty strings.
                params.put("transType", "MS");
                params.put("spiceTid ", "");
                params.put("ipAddress", "");
                params.put("ctCode", "");
                params.put("fingerData", "");
                params.put("stan", "");
                params.put("uses", "");
                params.put("ts", "");
                params.put("isVoidTxn", "");

                params.put("time", "");
                params.put("date", "");
                params.put("dateTime", "");
                // A repeated put on the same key replaces the earlier entry. The map keeps a
                // single value for each key.
                params.put("stan", "");

                params.put("terminalId", "");
                params.put("fingerData", "");
                params.put("deviceSerial", "");
                params.put("deviceModel", "");
                params.put("deviceMake", "");
                params.put("rrn", "");
                params.put("postalCode", "");
                params.put("action", "");
                params.put("sessionId", "");
                params.put("uniqueRequestId", "");
                params.put("rblDeviceId", "");
                params.put("pinCode", "");
                params.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



            // This runs even if either inner try block failed part way.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Builds the same mini statement request from Evolute capture values passed in as strings.
     * iCount, iType, pCount and pType always come from stored preferences, never from the
     * arguments. The other biometric fields come only from the arguments.
     */
    public void getParamsforBalanceEvolute(String hmac,String ci,String rdsId,String skey,String pid,String dpId,
                                           String rdsVer, String dc, String mi, String mc, String type,String srNo,String errInfo,
                                            String errCode,
                                            String fType, String fCount, String nmPoints, String qScore, String pidBlock) {

        try {
            MudraApplication.setGoogleEvent("Mini_S- Evolute EKYC Mini stat", "Fetched", "EKYC Mini stat");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", type);
            params.put("udf1", CommonUtility.getAuth());
            params.put("hmac", hmac);
            params.put("ci", CommonUtility.convertToEnglishDigits(ci));
            params.put("rdsId", rdsId);
            params.put("skey", skey);
            params.put("rdsVer", rdsVer);
            params.put("dpid", dpId);
            params.put("dc", dc);
            params.put("mi", mi);
            // A null mc throws here, so the outer catch runs and no request is sent.
            params.put("mc", mc.trim());
            params.put("udc", dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // srNo is taken from its own argument here, unlike the Aratek path, which reuses dc.
            params.put("srNo", srNo);

            try {
                params.put("pidBlock", pidBlock);
                params.put("fCount", fCount);
                params.put("fType", fType);
                params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_MS", ""));
                params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_MS", ""));
                params.put("NmPoints", nmPoints);

                params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_MS", ""));
                params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_MS", ""));
                params.put("qScore", qScore);
                params.put("errInfo", errInfo);
                params.put("errorCode", errCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }



            try {
                params.put("transType", "MS");
                params.put("spiceTid", "");
                params.put("ipAddress", "");
                params.put("ctCode", "");
                params.put("fingerData", "");
                params.put("stan", "");
                params.put("uses", "");
                params.put("ts", "");
                params.put("isVoidTxn", "");

                params.put("time", "");
                params.put("date", "");
                params.put("dateTime", "");
                params.put("stan", "");

                params.put("terminalId", "");
                params.put("fingerData", "");
                params.put("deviceSerial", "");
                params.put("deviceModel", "");
                params.put("deviceMake", "");
                params.put("rrn", "");
                params.put("postalCode", "");
                params.put("action", "");
                params.put("sessionId", "");
                params.put("uniqueRequestId", "");
                params.put("rblDeviceId", "");
                params.put("pinCode", "");
                params.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // This runs even if the biometric or filler blocks failed part way.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }





}
