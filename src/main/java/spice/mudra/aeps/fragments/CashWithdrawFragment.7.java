package spice.mudra.aeps.fragments;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import spice.mudra.EKYCModule.Common;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that builds a cash-withdrawal ("CW") request from a captured fingerprint PID block and
 * sends it through serverCall; it also listens for Volley responses, clicks and MATM/AEPS dialog
 * callbacks.
 */
public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {

    EditText amount;

    EditText aid_no;
    Context mContext;
    EditText mobileNo;
    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";
    private String pidDataBlock = "";
    private String fCount = "1";
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";



    /**
     * Builds the CW request from an Aratek capture. Any exception while filling the map is sent to
     * Crashlytics and the request is not sent. The analytics event below still fires either way,
     * and its label says "Mantra EKYC" whatever deviceName holds.
     */
    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {

        try {

            // The base map comes from the EKYC module's CommonUtility, not
            // spice.mudra.utils.CommonUtility; both are in use in this method and share a simple
            // name, so the call is fully qualified.
            HashMap<String, Object> stringObjectHashMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            stringObjectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringObjectHashMap.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            stringObjectHashMap.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            stringObjectHashMap.put("resentCount", "1");
            stringObjectHashMap.put("voidTxn", "false");
            // The Aadhaar number is encrypted with the same key as the biometric data, so both
            // must be encrypted with matching keys before sending.
            stringObjectHashMap.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("bankName", selectedBankID);
            stringObjectHashMap.put("amount", amount.getText().toString());
            stringObjectHashMap.put("hmac", pidDta._Hmac.trim());
            // ci may hold localized digits; they are normalized to ASCII digits first, so a device
            // locale with non-Latin numerals still yields a parsable value.
            stringObjectHashMap.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            stringObjectHashMap.put("rdsId", pidDta._DeviceInfo.rdsId);
            stringObjectHashMap.put("skey", pidDta._Skey.value);
            stringObjectHashMap.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            stringObjectHashMap.put("dpid", pidDta._DeviceInfo.dpId);
            stringObjectHashMap.put("dc", pidDta._DeviceInfo.dc);
            stringObjectHashMap.put("mi", pidDta._DeviceInfo.mi);
            stringObjectHashMap.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            stringObjectHashMap.put("bav", "FPD");
            stringObjectHashMap.put("type", pidDta._Data.type);
            // udc repeats the device code dc, and srNo below carries the same value again for
            // Aratek, while Morpho reads srNo from the device's additional-info params.
            stringObjectHashMap.put("udc", pidDta._DeviceInfo.dc);
            stringObjectHashMap.put("udf1", CommonUtility.getAuth());
            stringObjectHashMap.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            stringObjectHashMap.put("requestApp", "SM");
            stringObjectHashMap.put("aepsTransValue", aadhaarSelectedValue);
            stringObjectHashMap.put("digitalId", digitalId);
            stringObjectHashMap.put("dldAadhaarFound", dldAadhaarFound);
            stringObjectHashMap.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            stringObjectHashMap.put("transType", "CW");
            // The resp fields are filled in their own try, so a missing _Resp logs the error but
            // the request is still sent, without the resp fields that come after the failure
            // point.
            try {

                stringObjectHashMap.put("pidBlock", pidDataBlock);

                // Each count or type field prefers the value from the device response. When that
                // value is null or empty, it falls back to the value stored in preferences under
                // an Aratek CW key, and then to an empty string.
                if (pidDta._Resp.fCount!=null && !pidDta._Resp.fCount.equalsIgnoreCase("")){
                    stringObjectHashMap.put("fCount", pidDta._Resp.fCount);
                }
                else{
                    stringObjectHashMap.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CW", ""));
                }


                if (pidDta._Resp.fType!=null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("fType", pidDta._Resp.fType);
                }
                else{
                    stringObjectHashMap.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CW", ""));
                }


                if (pidDta._Resp.iCount!=null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iCount", pidDta._Resp.iCount);
                }
                else{
                    stringObjectHashMap.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CW", ""));
                }


                if (pidDta._Resp.iType!=null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iType", pidDta._Resp.iType);
                }
                else{
                    stringObjectHashMap.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_CW", ""));
                }


                // NmPoints, qScore, errInfo and errorCode are copied with no fallback and may be
                // null.
                stringObjectHashMap.put("NmPoints", pidDta._Resp.nmPoints);


                if (pidDta._Resp.pCount!=null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pCount", pidDta._Resp.pCount);
                }
                else{
                    stringObjectHashMap.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CW", ""));
                }


                if (pidDta._Resp.pType!=null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pType", pidDta._Resp.pType);
                }
                else{
                    stringObjectHashMap.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_CW", ""));
                }


                stringObjectHashMap.put("qScore", pidDta._Resp.qScore);
                stringObjectHashMap.put("errInfo", pidDta._Resp.errInfo);
                stringObjectHashMap.put("errorCode", pidDta._Resp.errCode);
                stringObjectHashMap.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The request is sent only when every put above, outside the inner try, succeeds.
            serverCall(stringObjectHashMap, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Builds the Morpho version of the CW request. The analytics event fires before the map is
     * built, unlike the Aratek path, so it is recorded even if building the map fails.
     */
    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap<String, Object> stringObjectHashMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            stringObjectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringObjectHashMap.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            stringObjectHashMap.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            stringObjectHashMap.put("resentCount", "1");
            stringObjectHashMap.put("voidTxn", "false");
            stringObjectHashMap.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("bankName", selectedBankID);
            stringObjectHashMap.put("amount", amount.getText().toString());
            stringObjectHashMap.put("bav", "FPD");
            stringObjectHashMap.put("type", piData.getDataEncData().getType());
            stringObjectHashMap.put("udf1", CommonUtility.getAuth());
            stringObjectHashMap.put("hmac", piData.getHmac());
            stringObjectHashMap.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            stringObjectHashMap.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            stringObjectHashMap.put("skey", piData.getDataSkey().getSkeyValue());
            stringObjectHashMap.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            stringObjectHashMap.put("dpid", piData.getDataDeviceInfo().getDpId());
            stringObjectHashMap.put("dc", piData.getDataDeviceInfo().getDc());
            stringObjectHashMap.put("mi", piData.getDataDeviceInfo().getMi());
            // getMc() is trimmed, so a null mc throws here, the outer catch takes over and no
            // request is sent.
            stringObjectHashMap.put("mc", piData.getDataDeviceInfo().getMc().trim());
            stringObjectHashMap.put("udc", piData.getDataDeviceInfo().getDc());
            stringObjectHashMap.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("requestApp", "SM");
            stringObjectHashMap.put("aepsTransValue", aadhaarSelectedValue);
            stringObjectHashMap.put("digitalId", digitalId);
            stringObjectHashMap.put("dldAadhaarFound", dldAadhaarFound);
            stringObjectHashMap.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            stringObjectHashMap.put("transType", "CW");

            // A failure inside this block is only printed with printStackTrace, not sent to
            // Crashlytics, and the request still goes out with whatever fields were already set.
            try {
                stringObjectHashMap.put("pidBlock", pidDataBlock);

                // The fallback keys are Morpho-specific ("morpho_..._CW"), separate from the
                // Aratek ones, so each device type keeps its own stored defaults.
                if (piData.getPidDataResponse().getfCount()!=null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")){
                    stringObjectHashMap.put("fCount", piData.getPidDataResponse().getfCount());
                }
                else{
                    stringObjectHashMap.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getfType()!=null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("fType", piData.getPidDataResponse().getfType());
                }
                else{
                    stringObjectHashMap.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getiCount()!=null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iCount", piData.getPidDataResponse().getiCount());
                }
                else{
                    stringObjectHashMap.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getiType()!=null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iType", piData.getPidDataResponse().getiType());
                }
                else{
                    stringObjectHashMap.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_CW", ""));
                }

                stringObjectHashMap.put("NmPoints", piData.getPidDataResponse().getNmPoints());

                if (piData.getPidDataResponse().getpCount()!=null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pCount", piData.getPidDataResponse().getpCount());
                }
                else{
                    stringObjectHashMap.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getpType()!=null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pType", piData.getPidDataResponse().getpType());
                }
                else{
                    stringObjectHashMap.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_CW", ""));
                }

                stringObjectHashMap.put("qScore", piData.getPidDataResponse().getqScore());
                stringObjectHashMap.put("errInfo", piData.getPidDataResponse().getErrInfo());
                stringObjectHashMap.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scans the additional-info params for a name equal to "srno" in any letter case. If
            // several match, the last one wins; if none match, srNo is left out. A null params
            // list or a null name throws, and the outer catch then stops the send.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    stringObjectHashMap.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            serverCall(stringObjectHashMap, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
