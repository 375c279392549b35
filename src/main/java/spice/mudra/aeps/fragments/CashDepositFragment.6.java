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
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * This fragment sends cash-deposit requests and receives their results through VolleyResponse.
 */
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    EditText mobileNo;
    EditText aid_no;
    EditText amount;

    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";

    private String pidDataBlock = "";
    private String fCount = "1";

    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound ="N";

    /**
     * This builds the cash-deposit request from one biometric capture and the form fields, then
     * sends it. Errors are logged and never passed to the caller.
     */
    public void getParamsforAmount(PidData _objPidData, String selectedDeviceName) {
        try {
            // The mobile number is trimmed before use.
            HashMap<String, Object> parameters = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            parameters.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            parameters.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            parameters.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            parameters.put("resentCount", "1");
            parameters.put("voidTxn", "false");
            // The Aadhaar number and the capture data are the two values encrypted with the same
            // key before sending. The other device fields go in plain form.
            parameters.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            parameters.put("bankName", selectedBankID);
            parameters.put("amount", amount.getText().toString());
            // A null _Hmac throws on trim. The outer catch then skips the whole request.
            parameters.put("hmac", _objPidData._Hmac.trim());
            parameters.put("ci", CommonUtility.convertToEnglishDigits(_objPidData._Skey.ci.toString()));
            parameters.put("rdsId", _objPidData._DeviceInfo.rdsId);
            parameters.put("skey", _objPidData._Skey.value);
            parameters.put("rdsVer", _objPidData._DeviceInfo.rdsVer);
            parameters.put("dpid", _objPidData._DeviceInfo.dpId);
            parameters.put("dc", _objPidData._DeviceInfo.dc);
            parameters.put("mi", _objPidData._DeviceInfo.mi);
            parameters.put("mc", _objPidData._DeviceInfo.mc.trim().trim());
            parameters.put("bav", "FPD");
            parameters.put("type", _objPidData._Data.type);
            // udc repeats the dc value from the device info.
            parameters.put("udc", _objPidData._DeviceInfo.dc);
            parameters.put("udf1",CommonUtility.getAuth());
            parameters.put("data", CommonUtility.encryptData(_objPidData._Data.value, CommonUtility.getEncKey()));
            parameters.put("requestApp", "SM");
            parameters.put("aepsTransValue", aadhaarSelectedValue);
            parameters.put("digitalId", digitalId);
            parameters.put("dldAadhaarFound",dldAadhaarFound);
            parameters.put("agre",PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up",""));
            // "CD" ties this request to the cash-deposit stored values read below.
            parameters.put("transType", "CD");

            // Failures in this block are only logged. The request still goes out with whichever
            // biometric fields were already put, so a failure part way through drops every field
            // after it.
            try {
                parameters.put("pidBlock",pidDataBlock);
                String fCountSPdata = _objPidData._Resp.fCount;

                // Values missing from the capture fall back to the ones stored for the selected device
                if (fCountSPdata != null && !fCountSPdata.equalsIgnoreCase("")) {
                    parameters.put("fCount", _objPidData._Resp.fCount);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CD",""));
                }
                else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CD",""));
                }

                // This applies the same rule as fCount: a non-empty capture value wins, otherwise
                // the stored value for the device is used. The "_CD" key suffix matches transType
                // "CD", so only cash-deposit entries are read here.
                String fTypeSpData = _objPidData._Resp.fType;
                if (fTypeSpData != null && !fTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("fType", _objPidData._Resp.fType);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA")) {
                        parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CD",""));
                 }else if (selectedDeviceName.equalsIgnoreCase("PRECESION")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CD",""));
                }  else if (selectedDeviceName.equalsIgnoreCase("SECUGEN")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("TATVIK")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("STARTEK")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CD",""));
                }
                else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CD",""));
                }

                // This uses the same capture-first, then per-device fallback as fCount and fType.
                String ICountSPdata = _objPidData._Resp.iCount;
                if (ICountSPdata != null && !ICountSPdata.equalsIgnoreCase("")) {
                    parameters.put("iCount", _objPidData._Resp.iCount);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CD",""));
                }

                // This uses the same capture-first, then per-device fallback.
                String iTypeSpData = _objPidData._Resp.iType;
                if (iTypeSpData != null && !iTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("iType", _objPidData._Resp.iType);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_CD",""));
                }

                // NmPoints, qScore, errInfo and errorCode are copied with no fallback, so a null
                // from the capture is stored as null in the map.
                parameters.put("NmPoints", _objPidData._Resp.nmPoints);

                // This uses the same capture-first, then per-device fallback.
                String pCountSPdata =  _objPidData._Resp.pCount;
                if (pCountSPdata != null && !pCountSPdata.equalsIgnoreCase("")) {
                    parameters.put("pCount", _objPidData._Resp.pCount);
                } else  if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CD",""));
                }

                // This uses the same capture-first, then per-device fallback.
                String pTypeSpData = _objPidData._Resp.pType;
                if (pTypeSpData != null && !pTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("pType", _objPidData._Resp.pType);
                } else  if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_CD",""));
                }

                // qScore, errInfo and errorCode also have no fallback and are passed as they came
                // from the capture.
                parameters.put("qScore", _objPidData._Resp.qScore);
                parameters.put("errInfo", _objPidData._Resp.errInfo);
                parameters.put("errorCode", _objPidData._Resp.errCode);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // When several entries are named srno or serialNo, each one overwrites srNo, so the
            // last match is sent. If none match, srNo is left out of the request. If add_info or
            // its params list is null, the exception goes to the outer catch and the request is
            // never sent.
            for (int i = 0; i < _objPidData._DeviceInfo.add_info.params.size(); i++) {
                if (_objPidData._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno") || _objPidData._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    parameters.put("srNo", _objPidData._DeviceInfo.add_info.params.get(i).value);
                }
            }

            // This line is reached only if nothing above threw outside the inner try. Any earlier
            // exception skips the call and is only logged.
            serverCall(parameters, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // The analytics event sits in its own try, so it is sent even when building or sending the
        // request failed. A failure here cannot affect the request.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " +selectedActionType);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }

    }
 }
