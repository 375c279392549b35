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

/**
 * Screen for an AEPS balance enquiry. It builds the request from the entered mobile number,
 * Aadhaar number, selected bank and captured fingerprint data, and sends it as transType "BE".
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    EditText mobileNo, aid_no;
    String selectedBankID="";
    private  String pidDataBlock="";
    private String fCount = "1";
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";


    /**
     * Builds and sends the balance request for an Aratek capture. Any exception in building the
     * map is only logged to Crashlytics, and then no request is sent.
     */
    public  void getParamsforBalanceAratek(PidDataAratek pidDta, String iin) {

        // Analytics sits in its own try so that a failure there never stops the request below.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Common device and app fields come from here, keyed to the trimmed mobile number.
            // Every put below adds to or overrides that map.
            HashMap<String, Object> params1 = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            params1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params1.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params1.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // Fixed values for a first, non-void attempt.
            params1.put("resentCount", "1");
            params1.put("voidTxn", "false");
            // The Aadhaar number leaves the device only in encrypted form, using the same key as
            // the PID data below.
            params1.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params1.put("bankName", selectedBankID);
            // A balance enquiry moves no money, so the amount is sent empty.
            params1.put("amount", "");
            params1.put("bav", "FPD");
            params1.put("type", pidDta._Data.type);

            params1.put("udf1", CommonUtility.getAuth());
            params1.put("hmac", pidDta._Hmac.trim());
            // Converts the ci value to English digits first, so a locale with other numerals still
            // sends ASCII digits.
            params1.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));

            params1.put("rdsId", pidDta._DeviceInfo.rdsId);
            params1.put("skey", pidDta._Skey.value);
            params1.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params1.put("dpid", pidDta._DeviceInfo.dpId);
            params1.put("dc", pidDta._DeviceInfo.dc);
            params1.put("mi", pidDta._DeviceInfo.mi);
            // trim() on a null mc throws NullPointerException. The outer catch then swallows it
            // and the request is not sent.
            params1.put("mc", pidDta._DeviceInfo.mc.trim());
            params1.put("udc", pidDta._DeviceInfo.dc);//udc tag fill from dc

            params1.put("requestApp", "SM");
            params1.put("aepsTransValue", aadhaarSelectedValue);
            params1.put("digitalId", digitalId);
            params1.put("dldAadhaarFound", dldAadhaarFound);

            params1.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));

            params1.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            params1.put("transType", "BE");

            // This inner try keeps a bad optional PID field from cancelling the whole call. Fields
            // put before the failure stay in the map, later ones are left out, and the request
            // still goes.
            try {
                params1.put("pidBlock", pidDataBlock);
                //Extra PID parameters, falling back to saved values when the device sends none
                if (pidDta._Resp.fCount!=null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    params1.put("fCount", pidDta._Resp.fCount);
                else
                    params1.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", ""));
                // When fType is empty, iCount is filled from preferences instead, and fType is not
                // put at all.
                if (pidDta._Resp.fType!=null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    params1.put("fType", pidDta._Resp.fType);
                else
                    params1.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_BE", ""));
                if (pidDta._Resp.iType!=null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    params1.put("iType", pidDta._Resp.iType);
                else
                    params1.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_BE", ""));

                // nmPoints, qScore, errInfo and errCode have no saved fallback. They go exactly as
                // the device returned them, null included.
                params1.put("NmPoints", pidDta._Resp.nmPoints);
                if (pidDta._Resp.pCount!=null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    params1.put("pCount", pidDta._Resp.pCount);
                else
                    params1.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_BE", ""));
                if (pidDta._Resp.pType!=null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    params1.put("pType", pidDta._Resp.pType);
                else
                    params1.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_BE", ""));
                params1.put("qScore", pidDta._Resp.qScore);

                params1.put("errInfo", pidDta._Resp.errInfo);
                params1.put("errorCode", pidDta._Resp.errCode);

                // The serial number reuses the device code dc, the same value sent as dc and udc.
                params1.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // RESPONSE_BAL tags the reply so the VolleyResponse callback can tell it is a balance
            // result.
            serverCall(params1,Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Evolute version of the Aratek request, with the device values passed as separate strings.
     * The shared fields match the Aratek request, but srNo comes from the srno argument rather
     * than from dc. The pidDataBlock parameter shadows the field of the same name.
     */
    public void getParamsforBalanceEvolute(final String authHmac, final String authSkeyci
            , final String authRdsId, final String authSkey,
                                           final String authData, final String authDpId,
                                           final String authRdsVer, final String authDc,
                                           final String authMi, final String authMc, final String authType,final String srno
            ,final String errInfo,final String errCode,
                                           final String fType, final String fCount,
                                           final String nmPoints, final String qScore, String pidDataBlock) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Evolute EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap<String, Object> params1 = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            params1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params1.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params1.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params1.put("resentCount", "1");
            params1.put("voidTxn", "false");
            params1.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params1.put("bankName", selectedBankID);
            params1.put("amount", "");
            params1.put("bav", "FPD");
            params1.put("type", authType);

            params1.put("udf1", CommonUtility.getAuth());
            params1.put("hmac", authHmac);
            params1.put("ci", CommonUtility.convertToEnglishDigits(authSkeyci));

            params1.put("rdsId", authRdsId);
            params1.put("skey", authSkey);
            params1.put("rdsVer", authRdsVer);
            params1.put("dpid", authDpId);
            params1.put("dc", authDc);
            params1.put("mi", authMi);
            // A null authMc throws here, and the request is then dropped by the outer catch.
            params1.put("mc", authMc.trim());
            params1.put("udc", authDc);//udc tag fill from dc

            params1.put("requestApp", "SM");
            params1.put("aepsTransValue", aadhaarSelectedValue);
            params1.put("digitalId", digitalId);
            params1.put("dldAadhaarFound", dldAadhaarFound);

            params1.put("data", CommonUtility.encryptData(authData, CommonUtility.getEncKey()));

            params1.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // srNo is put outside the inner try, so its value is always part of the request that
            // is sent.
            params1.put("srNo",srno);

            params1.put("transType", "BE");

            try {
                //pidDataBlock parameters sending
                params1.put("pidBlock", pidDataBlock);

                params1.put("fCount", fCount);
                params1.put("fType", fType);
                // For Evolute, the iCount, iType, pCount and pType values always come from
                // preferences. An unset key sends an empty string.
                params1.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_BE", ""));
                params1.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_BE", ""));
                params1.put("NmPoints", nmPoints);
                params1.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_BE", ""));
                params1.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_BE", ""));
                params1.put("qScore", qScore);

                params1.put("errInfo", errInfo);
                params1.put("errorCode", errCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            serverCall(params1,Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    
}
