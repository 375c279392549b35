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
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText aid_no;
    EditText amount, mobileNo;
    Context mContext;

    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";


    private String pidDataBlock = "";
    private String fCount="1";

    String aadhaarSelectedValue = "";

    private String digitalId = "";
    private String dldAadhaarFound = "N";

    /**
     * Builds the cash-deposit ("CD") request from an Aratek capture and sends it. The analytics
     * event is logged after the send attempt, and it is logged even when building the request
     * failed.
     */
    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {
        HashMap<String, Object> map;
        try {
            map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // These values are always the same on the first send: resent count 1, and the
            // transaction is not a void.
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            // The Aadhaar number goes out encrypted with the shared key, exactly as typed and with
            // no trimming. The mobile number above is trimmed.
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("hmac", pidDta._Hmac.trim());
            map.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            map.put("rdsId", pidDta._DeviceInfo.rdsId);
            map.put("skey", pidDta._Skey.value);
            map.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            map.put("dpid", pidDta._DeviceInfo.dpId);
            map.put("dc", pidDta._DeviceInfo.dc);
            map.put("mi", pidDta._DeviceInfo.mi);
            // Calling trim twice gives the same result as calling it once.
            map.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            map.put("bav", "FPD");
            map.put("type", pidDta._Data.type);
            // "udc" and "srNo" both reuse the device code "dc" on this path, since no separate
            // serial number is read from the Aratek data.
            map.put("udc", pidDta._DeviceInfo.dc);
            map.put("udf1", CommonUtility.getAuth());
            // The PID data value is encrypted again before it is sent. The raw block also goes out
            // unencrypted as "pidBlock" below.
            map.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            // The consent flag is read from its stored preference and is empty if it was never
            // set.
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map.put("transType","CD");
            // Failures in this inner block are only logged, so the request still goes out with
            // whatever biometric fields were added before the failing line.
            try {
                map.put("pidBlock", pidDataBlock);
                // Missing capture values fall back to the stored Aratek defaults
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    map.put("fCount", pidDta._Resp.fCount);
                else
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CD", ""));
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    map.put("fType", pidDta._Resp.fType);
                else
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CD", ""));
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase(""))
                    map.put("iCount", pidDta._Resp.iCount);
                else
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CD", ""));
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    map.put("iType", pidDta._Resp.iType);
                else
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_CD", ""));
                // "NmPoints", "qScore", "errInfo" and "errorCode" are copied even when they are
                // null. There is no stored default for these fields.
                map.put("NmPoints", pidDta._Resp.nmPoints);
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    map.put("pCount", pidDta._Resp.pCount);
                else
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CD", ""));
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    map.put("pType", pidDta._Resp.pType);
                else
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_CD", ""));
                map.put("qScore", pidDta._Resp.qScore);
                map.put("errInfo", pidDta._Resp.errInfo);
                map.put("errorCode", pidDta._Resp.errCode);
                map.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Both capture paths post to the same transaction URL and response code, so the shared
            // response handler has to cope with Aratek and Morpho requests alike.
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the same cash-deposit request from a Morpho capture. Unlike the Aratek path, the
     * analytics event is logged before the request is built.
     */
    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> map;
        try {
            map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("bav", "FPD");
            map.put("type", piData.getDataEncData().getType());
            map.put("udf1", CommonUtility.getAuth());
            map.put("hmac", piData.getHmac());
            // If the key's ci is null, toString throws here, and the outer catch abandons the
            // request.
            map.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            map.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            map.put("skey", piData.getDataSkey().getSkeyValue());
            map.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            map.put("dpid", piData.getDataDeviceInfo().getDpId());
            map.put("dc", piData.getDataDeviceInfo().getDc());
            map.put("mi", piData.getDataDeviceInfo().getMi());
            // If the device reports no mc, trim throws here, and the outer catch abandons the
            // request.
            map.put("mc", piData.getDataDeviceInfo().getMc().trim());
            map.put("udc", piData.getDataDeviceInfo().getDc());
            map.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map.put("transType","CD");
            try {
                map.put("pidBlock", pidDataBlock);
                // Missing capture values fall back to the stored Morpho defaults
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase(""))
                    map.put("fCount", piData.getPidDataResponse().getfCount());
                else
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CD", ""));
                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase(""))
                    map.put("fType", piData.getPidDataResponse().getfType());
                else
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CD", ""));
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase(""))
                    map.put("iCount", piData.getPidDataResponse().getiCount());
                else
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CD", ""));
                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase(""))
                    map.put("iType", piData.getPidDataResponse().getiType());
                else
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_CD", ""));
                map.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase(""))
                    map.put("pCount", piData.getPidDataResponse().getpCount());
                else
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CD", ""));
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase(""))
                    map.put("pType", piData.getPidDataResponse().getpType());
                else
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_CD", ""));
                map.put("qScore", piData.getPidDataResponse().getqScore());

                map.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                // Unlike the Aratek path, a failure here is only printed, not sent to Crashlytics,
                // and the request is still sent.
                e.printStackTrace();
            }

            // The serial number is taken from the device's additional info params, matched on the
            // name "srno" in any case. If several params match, the last one wins; if none match,
            // "srNo" is never put in the map.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    map.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
