package spice.mudra.aadhaarpay.fragment;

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

/**
 * Fragment that builds an Aadhaar Pay request from a biometric capture (Aratek or Morpho device),
 * posts it to the common AEPS transaction URL and takes the reply through VolleyResponse.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {
    Context mContext;
    EditText aid_no, mobileNo;
    EditText amount;
    private String pidDataBlock;
    private final String fCount;
    private String scanFingerbutton;
    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";
    private String digitalId;
    String aadhaarSelectedValue;

    private String dldAadhaarFound;
    private PidDataAratek pidDataAratek;

    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {
        // The device code is screened first; when the check flags it, the method returns and no
        // request is sent.
        if (isSMAFraud(pidDta._DeviceInfo.dc, 2)) {
            return;
        }
        getParamsforAmountAratekApiHit(pidDataAratek, "");
    }

    /**
     * Any exception while building the map skips serverCall, so no request goes out. It is only
     * logged, and the code after the outer try still runs.
     */
    public void getParamsforAmountAratekApiHit(PidDataAratek pidDta, String reqId) {
        try {
            // The base map comes from the device-info helper keyed by the trimmed mobile number.
            // Every put below adds to it or overwrites a key it already holds.
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            // The entry method passes an empty requestId. Callers with a real request id call this
            // method directly.
            map.put("requestId", reqId);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            // The Aadhaar number and, further down, the PID data value are encrypted with the same
            // key, so neither is sent in plain text.
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("hmac", pidDta._Hmac.trim());
            // The ci value is normalised to English digits, so a capture reported in another digit
            // script still sends ASCII digits.
            map.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci));
            map.put("rdsId", pidDta._DeviceInfo.rdsId);
            map.put("skey", pidDta._Skey.value);
            map.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            map.put("dpid", pidDta._DeviceInfo.dpId);
            map.put("dc", pidDta._DeviceInfo.dc);
            map.put("mi", pidDta._DeviceInfo.mi);
            map.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            map.put("bav", "FPD");
            map.put("type", pidDta._Data.type);
            // udc and, further down, srNo both repeat the device code dc, so all three keys carry
            // the same value for this device.
            map.put("udc", pidDta._DeviceInfo.dc);
            map.put("udf1", CommonUtility.getAuth());
            map.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            map.put("transType", "AP");
            map.put("serviceType", "200");
            // A failure among the capture fields is caught here, so the request is still sent with
            // the fields put before the failure.
            try {
                map.put("pidBlock", pidDataBlock);
                // Empty capture values fall back to the ones stored for the Aratek device
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    map.put("fCount", pidDta._Resp.fCount);
                } else {
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_AP", ""));
                }

                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    map.put("fType", pidDta._Resp.fType);
                } else {
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_AP", ""));
                }
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    map.put("iCount", pidDta._Resp.iCount);
                } else {
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_AP", ""));
                }

                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    map.put("iType", pidDta._Resp.iType);
                } else {
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_AP", ""));
                }

                // NmPoints, qScore, errInfo and errorCode are copied as they come, with no
                // fallback, so a null here is put into the map as null.
                map.put("NmPoints", pidDta._Resp.nmPoints);

                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    map.put("pCount", pidDta._Resp.pCount);
                } else {

                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_AP", ""));
                }

                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    map.put("pType", pidDta._Resp.pType);
                } else {
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_AP", ""));
                }

                map.put("qScore", pidDta._Resp.qScore);
                map.put("errInfo", pidDta._Resp.errInfo);
                map.put("errorCode", pidDta._Resp.errCode);
                map.put("srNo", pidDta._DeviceInfo.dc);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // This is reached only when every step above succeeded. The reply is routed by the
            // RESPONSE_PAY tag.
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // The analytics event is logged whether or not the request was sent.
            MudraApplication.setGoogleEvent(AadhaarPayTransaction.this.getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // The scan flag is set to "Y" even when building or sending the request failed.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        // Same device-code screen as the Aratek path, with its own second argument. A flagged
        // capture returns before anything is sent.
        if (isSMAFraud(piData.getDataDeviceInfo().getDc(), 3)) {
            return;
        }
        getParamsforAmountMorphoApiHit(piData, "");
    }

    /**
     * Mirrors the Aratek builder field for field. Here the analytics event is logged before the
     * request is built, and srNo comes from the device's additional info rather than dc.
     */
    public void getParamsforAmountMorphoApiHit(PidDataMorpho piData, String reqId) {
        try {
            MudraApplication.setGoogleEvent(AadhaarPayTransaction.this.getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("requestId", reqId);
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
            map.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi()));
            map.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            map.put("skey", piData.getDataSkey().getSkeyValue());
            map.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            map.put("dpid", piData.getDataDeviceInfo().getDpId());
            map.put("dc", piData.getDataDeviceInfo().getDc());
            map.put("mi", piData.getDataDeviceInfo().getMi());
            map.put("mc", piData.getDataDeviceInfo().getMc().trim());
            map.put("udc", piData.getDataDeviceInfo().getDc());
            map.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            map.put("transType", "AP");
            map.put("serviceType", "200");
            try {
                // Failures in this block are only printed to the stack trace, not reported to
                // Crashlytics, and the request still goes out.
                map.put("pidBlock", pidDataBlock);
                String fCount = piData.getPidDataResponse().getfCount();
                // Empty capture values fall back to the ones stored for the Morpho device
                if (fCount != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")) {
                    map.put("fCount", piData.getPidDataResponse().getfCount());
                } else {
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    map.put("fType", piData.getPidDataResponse().getfType());
                } else {
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_AP", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    map.put("iCount", piData.getPidDataResponse().getiCount());
                } else {
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    map.put("iType", piData.getPidDataResponse().getiType());
                } else {
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_AP", ""));
                }

                map.put("NmPoints", piData.getPidDataResponse().getNmPoints());

                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    map.put("pCount", piData.getPidDataResponse().getpCount());
                } else {
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    map.put("pType", piData.getPidDataResponse().getpType());
                } else {
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_AP", ""));
                }

                map.put("qScore", piData.getPidDataResponse().getqScore());
                map.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // srNo is taken from the additional-info parameter named "srno", matched
            // case-insensitively. If several match, the last one wins. If none match, no srNo key
            // is sent. A null additional-info block throws here, and that skips the request.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    map.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            // The request is sent only after the serial-number scan completes without an
            // exception.
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The flag is set regardless of whether the request was sent.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
