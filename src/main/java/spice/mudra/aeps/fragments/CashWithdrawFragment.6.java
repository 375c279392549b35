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
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that builds and sends an AEPS cash-withdrawal request from captured biometric PID data.
 * It also receives the server reply and handles dialog callbacks through the interfaces it
 * implements.
 */
public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {
    EditText mobileNo;
    EditText aid_no;
    EditText amount;
    Context mContext;
    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";
    private String pidDataBlock = "";
    private String fCount = "1";
    private String dldAadhaarFound = "N";
    String aadhaarSelectedValue = "";
    private String digitalId = "";

    /**
     * Builds the cash-withdrawal parameter map from the form fields, stored preferences and the
     * PID capture, then posts it. Any exception is logged to Crashlytics rather than thrown, so
     * callers get no failure signal. The analytics event at the end fires whether or not the
     * request was sent.
     */
    public void getParamsforAmount(PidData pidDta, String deviceName) {

        try {
            // The mobile number is trimmed, but the Aadhaar number on the next lines is encrypted
            // as typed, without trimming.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number goes out only in encrypted form, using the key from
            // CommonUtility.getEncKey().
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", amount.getText().toString());
            params.put("hmac", pidDta._Hmac.trim());
            // The certificate identifier is normalized to English digits, so device output in
            // other numeral scripts still yields ASCII digits.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            // Device-reported strings such as hmac and mc are trimmed before sending, since stray
            // whitespace would change the values the server receives.
            params.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            params.put("bav","FPD");
            params.put("type", pidDta._Data.type);
            // udc carries the same device code as dc.
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("udf1", CommonUtility.getAuth());
            // The biometric data block is encrypted with the same key as the Aadhaar number.
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));

            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // "CW" marks this request as cash withdrawal on the shared AEPS transaction URL used
            // at the end of this method.
            params.put("transType", "CW");
            // This inner try only logs. If reading any _Resp field throws, the keys already added
            // are kept, the later ones are missing, and the request is still sent.
            try {
                params.put("pidBlock", pidDataBlock);
                String fcount = pidDta._Resp.fCount;
                // When the PID data lacks a value, fall back to the one stored for the device
                if (fcount != null && !fcount.equalsIgnoreCase("")) {
                    params.put("fCount", pidDta._Resp.fCount);
                }
                else {
                    // Device names are compared ignoring case. A name outside this list adds no
                    // fCount key at all, rather than an empty one. The same holds for fType,
                    // iCount, iType, pCount and pType below.
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CW", ""));
                    }
                }

                // Same rule as fCount. A non-empty value from the PID response wins, otherwise the
                // stored per-device value is used. The stored value defaults to "" if it was never
                // saved.
                String ftype = pidDta._Resp.fType;
                if (ftype != null && !ftype.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String iCount = pidDta._Resp.iCount;
                if (iCount != null && !iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String iType = pidDta._Resp.iType;
                if (iType != null && !iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_CW", ""));
                    }
                }

                // NmPoints has no stored fallback and is passed as received, null included, since
                // HashMap accepts null values.
                params.put("NmPoints", pidDta._Resp.nmPoints);
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String pcout = pidDta._Resp.pCount;
                if (pcout != null && !pcout.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String ptype = pidDta._Resp.pType;
                if (ptype != null && !ptype.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_CW", ""));
                    }
                }

                // qScore, errInfo and errorCode are forwarded as received, with no fallback.
                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // Devices report their serial under either "srno" or "serialNo", matched ignoring
            // case, and both map to srNo. If both names appear, the later entry in the list
            // overwrites the earlier one. If neither appears, srNo is absent.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
                else if(pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }
            // This call is reached only if nothing above threw outside the inner try. Any earlier
            // failure means no request is sent.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        // Kept in a separate try so an analytics failure cannot affect the transaction path, and
        // so the transaction path cannot stop the event.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }
}
