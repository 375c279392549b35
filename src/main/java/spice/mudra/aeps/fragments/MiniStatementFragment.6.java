package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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
 * Fragment that builds and sends the AEPS mini statement request from a biometric PID capture, and
 * receives the reply through VolleyResponse.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    EditText aid_no,mobileNo;


    String selectedBankID = "";
    private String pidDataBlock = "";
    private String fCount = "1";
    String aadhaarSelectedValue="";
    private String digitalId = "";
    /**
     * Sent as-is in every request, so it stays "N" unless something else in the class changes it.
     */
    private String dldAadhaarFound = "N";

    /**
     * Builds the full request from one PID capture and posts it. If the base parameters cannot be
     * built, nothing is sent. A later failure in the device-field section still sends whatever was
     * added before the failure.
     */
    public void getParamsforBalance(PidData pidDta, String deviceName) {

        try {
            // Analytics runs in its own try so that a tracking failure never blocks the
            // transaction.
            MudraApplication.setGoogleEvent("Mini_S_Mantra EKYC Mini statement", "Fetched", "EKYC Mini statement");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        HashMap<String, Object> params = null;
        try {
            // The base parameter map is keyed to the trimmed mobile number. A failure here, for
            // example an unset field, jumps to the outer catch and returns before any request is
            // made.
            params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", pref.getString(Constants.FFactor, ""));
            params.put("csrId", pref.getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");

            // The Aadhaar number is encrypted before it enters the map, so the plain value is
            // never placed in the request.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(),CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            // Mini statement moves no money, so the amount is sent empty.
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());

            params.put("hmac", pidDta._Hmac.trim());
            // The ci value is converted to English digits because the device may report it in
            // locale digits, which the server would not parse as a number.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            params.put("mc", pidDta._DeviceInfo.mc.trim());

            // udc repeats the device's dc value.
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            // The raw PID data is encrypted with the same key as the Aadhaar number.
            params.put("data", CommonUtility.encryptData(pidDta._Data.value,CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));

            // Values missing from the PID response fall back to the ones saved for the device
            try {
                // pidBlock goes first so it is sent even if a later device field throws inside
                // this block.
                params.put("pidBlock", pidDataBlock);
                // A stored value is used only when the capture returned null or an empty string.
                // The device name is matched ignoring case. An unlisted device name leaves fCount
                // out of the map entirely. A null deviceName throws here, and every later field in
                // this block is then skipped.
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    params.put("fCount", pidDta._Resp.fCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as fCount: the capture value wins, otherwise the stored value
                // for the matched device is used.
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_MS", ""));
                    }
                }

                // Same fallback rule: the capture value is used when present, otherwise the
                // per-device saved value.
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as the other counts and types.
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_MS", ""));
                    }
                }

                // NmPoints, qScore and the error fields are copied without any fallback, so a null
                // from the capture is stored as null in the map.
                params.put("NmPoints", pidDta._Resp.nmPoints);

                // Same fallback rule as fCount.
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as fCount.
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_MS", ""));
                    }
                }

                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            } catch (Exception e) {
                // Errors here are only printed, not logged to Crashlytics, and the request still
                // goes out with the fields gathered so far.
                e.printStackTrace();
            }


        } catch (Exception e) {
            // Returning here means a broken base map is never posted.
            Crashlytics.logException(e);
            return;
        }


        try {
            // Looks for the device serial under either the "srno" or the "serialNo" name, ignoring
            // case. If both appear, the later entry overwrites the earlier one. If neither
            // appears, srNo is simply not sent. A null parameter list or name throws to the outer
            // catch, which skips the server call.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")
                        || pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }


            // These keys are sent blank so the common transaction endpoint receives its full field
            // set. Repeating a key only overwrites it with the same empty value.
            try {
                // MS marks this as a mini statement on the shared transaction URL.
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
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // RESPONSE_MINI is the tag passed with the call so the reply can be told apart from
            // other requests on the common URL.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
