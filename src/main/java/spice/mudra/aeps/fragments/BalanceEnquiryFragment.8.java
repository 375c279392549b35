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
 * Builds and sends the balance enquiry request from a captured PID response. The request is only
 * sent if every step outside the inner try succeeds.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText aid_no;
    EditText mobileNo;
    String selectedBankID = "";
    private String pidDataBlock = "";
    private String fCount = "1";
    String aadhaarSelectedValue = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    Context mContext;

    /**
     * Throws nothing to the caller. Any exception in the outer block, such as a null field on
     * pidDta or its nested objects, is logged and no request is sent.
     */
    public void getParamsforBalance(PidData pidDta, String deviceName) {
        try {
            // Kept in its own try so an analytics failure cannot stop the enquiry.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The mobile number is trimmed here, while the Aadhaar number at the encrypt step
            // below is sent as typed.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            // Preference reads default to an empty string, so a missing key is sent as "" rather
            // than being left out.
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            String FFactor = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "");
            params.put("freshnessFactor", FFactor);

            String csrID = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "");
            params.put("csrId", csrID);

            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // Uses the same key source as the PID data block below. Changing one without the other
            // would send values encrypted differently.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);

            // Sent empty because a balance enquiry carries no amount. The key itself is still
            // included.
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());
            // trim() throws on a null value. That aborts the whole request through the outer
            // catch.
            String hmac = pidDta._Hmac.trim();

            params.put("hmac", hmac);
            // Normalises the digits so the value always uses ASCII numerals, whatever the device
            // locale rendered.
            String ci = CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString());
            params.put("ci", ci);
            String rdsId = pidDta._DeviceInfo.rdsId;
            params.put("rdsId", rdsId);
            String sKey = pidDta._Skey.value;
            params.put("skey", sKey);
            String rdsVer = pidDta._DeviceInfo.rdsVer;
            params.put("rdsVer", rdsVer);
            String dpId = pidDta._DeviceInfo.dpId;
            params.put("dpid", dpId);
            String dc = pidDta._DeviceInfo.dc;
            params.put("dc", dc);
            String mi = pidDta._DeviceInfo.mi;
            params.put("mi", mi);
            // As with hmac, a null mc aborts the request rather than sending an empty value.
            String mc = pidDta._DeviceInfo.mc.trim();
            params.put("mc", mc);
            // udc is sent with the same value as dc.
            params.put("udc", dc);

            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            params.put("transType", "BE");

            // This inner try only guards the biometric fields. If one of them throws, the keys
            // after it are never added, yet the request is still sent without them. Keep pidBlock
            // first so it survives such a failure.
            try {
                params.put("pidBlock", pidDataBlock);

                // When the PID response leaves a value empty, fall back to the one saved for the device
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    // Uses the response's value whenever it is non-empty. The device-specific
                    // saved value is only read when this is null or "".
                    params.put("fCount", pidDta._Resp.fCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                }

                // Same fallback rule as fCount, using the per-device saved finger type.
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                }


                // Same fallback rule, using the per-device saved i-count.
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                }

                // Same fallback rule, using the per-device saved i-type.
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_BE", "");
                    params.put("iType", ftype);
                }

                // Copied without a null check, so a missing value is put into the map as null.
                params.put("NmPoints", pidDta._Resp.nmPoints);

                // Same fallback rule, using the per-device saved p-count.
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                }

                // Same fallback rule, using the per-device saved p-type.
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_BE", "");
                    params.put("pType", ftype);
                }

                // These three fields come straight from the response with no fallback. A null here
                // is sent as null.
                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Scans all additional device info entries. The name is matched case-insensitively
            // against either "srno" or "serialNo". If several entries match, the last one wins. If
            // none match, srNo is absent. A null add_info or params list throws and aborts the
            // request.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno") || pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }
            // Reached only when nothing in the outer block threw. The response is routed back
            // through the VolleyResponse callback under Common.RESPONSE_BAL.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
