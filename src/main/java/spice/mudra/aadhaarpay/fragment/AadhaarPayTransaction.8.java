package spice.mudra.aadhaarpay.fragment;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import java.util.List;
import spice.mudra.EKYCModule.Common;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.startek.Info;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {
  Context mContext;
  private final String fCount;
  String selectedActionType = "Balance Enquiry";
  String selectedBankID = "";
  EditText aid_no;
  EditText mobileNo;
  EditText amount;
  String aadhaarSelectedValue;
  private String pidDataBlock;
  private String digitalId;
  private String dldAadhaarFound;
  private String scanFingerbutton;

  /**
   * Builds the Aadhaar Pay request from the capture result and the form fields, then sends it with
   * serverCall. If any step before the send throws, the exception is logged and no request goes
   * out. The analytics event and the scanFingerbutton flag are set whether or not the send
   * happened.
   */
  public void getParamsforAmountApiHit(PidData pidDta, String deviceName, String reqId) {
    try {
      // The base device-info parameters are keyed on the trimmed mobile number, and every field
      // below is added on top of that map.
      HashMap<String, Object> paramObject = spice.mudra.EKYCModule.CommonUtility
          .getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
      paramObject.put("requestId", reqId);
      paramObject.put("bcAgentId",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
              Constants.BC_AGENT_ID_KEY, ""));
      paramObject.put("freshnessFactor",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
      paramObject.put("csrId",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
      paramObject.put("resentCount", "1");
      paramObject.put("voidTxn", "false");
      // The Aadhaar number and the PID data value are both encrypted with the same key from
      // CommonUtility.getEncKey().
      paramObject.put("aadhaarNumber",
          CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
      paramObject.put("bankName", selectedBankID);
      // The amount is sent as typed, with no trimming or parsing here.
      paramObject.put("amount", amount.getText().toString());
      paramObject.put("hmac", pidDta._Hmac.trim());
      paramObject.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci));
      paramObject.put("rdsId", pidDta._DeviceInfo.rdsId);
      paramObject.put("skey", pidDta._Skey.value);
      paramObject.put("rdsVer", pidDta._DeviceInfo.rdsVer);
      paramObject.put("dpid", pidDta._DeviceInfo.dpId);
      paramObject.put("dc", pidDta._DeviceInfo.dc);
      paramObject.put("mi", pidDta._DeviceInfo.mi);
      paramObject.put("mc", pidDta._DeviceInfo.mc.trim().trim());
      // Only the Mantra L1 iris device is reported as "IRIS". Every other device name, including
      // unknown ones, is reported as "FPD".
      if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
        paramObject.put("bav", "IRIS");
      } else {
        paramObject.put("bav", "FPD");
      }
      paramObject.put("type", pidDta._Data.type);
      paramObject.put("udc", pidDta._DeviceInfo.dc);
      paramObject.put("udf1", CommonUtility.getAuth());
      paramObject.put("data",
          CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
      paramObject.put("requestApp", "SM");
      paramObject.put("aepsTransValue", aadhaarSelectedValue);
      paramObject.put("digitalId", digitalId);
      paramObject.put("dldAadhaarFound", dldAadhaarFound);
      paramObject.put("agre",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
      paramObject.put("transType", "AP");
      paramObject.put("serviceType", "200");

      // Capture values missing from the response fall back to the ones saved for the device
      try {
        // A failure anywhere in this block drops the capture fields that come after it, but the
        // request is still sent with whatever was added before the failure.
        paramObject.put("pidBlock", pidDataBlock);

        // The same rule applies to fCount, fType, iCount, iType, pCount and pType. A non-null,
        // non-empty value from the device response wins. Otherwise the value saved in preferences
        // for the matching device is used, or "" if none was saved. Device names are compared
        // case-insensitively. A device name outside this list leaves the key out of the request
        // altogether, so the server sees it missing rather than empty.
        if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
          paramObject.put("fCount", pidDta._Resp.fCount);
        } else {
          // Plain "MANTRA" and Mantra L1 share one saved key. The L1 iris device is checked
          // separately below and uses its own keys.
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("fCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_finger_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("fCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_finger_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("fCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_finger_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("fCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_finger_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("fCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_finger_count&^%_AP", ""));
                  } else {
                    // Plain "STARTEK" and Startek L1 share one saved key.
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("fCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_finger_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("fCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_finger_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
          paramObject.put("fType", pidDta._Resp.fType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("fType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_finger_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("fType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_finger_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("fType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_finger_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("fType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_finger_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("fType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_finger_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("fType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_finger_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("fType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_finger_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
          paramObject.put("iCount", pidDta._Resp.iCount);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("iCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_i_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("iCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_i_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("iCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_i_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("iCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_i_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("iCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_i_count&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("iCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_i_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("iCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_i_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
          paramObject.put("iType", pidDta._Resp.iType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("iType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_i_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("iType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_i_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("iType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_i_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("iType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_i_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("iType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_i_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("iType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_i_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("iType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_i_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        // NmPoints, qScore, errInfo and errorCode are copied from the response without a fallback,
        // so they may be null.
        paramObject.put("NmPoints", pidDta._Resp.nmPoints);

        if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
          paramObject.put("pCount", pidDta._Resp.pCount);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("pCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_p_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("pCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_p_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("pCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_p_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("pCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_p_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("pCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_p_count&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("pCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_p_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("pCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_p_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
          paramObject.put("pType", pidDta._Resp.pType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("pType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_p_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("pType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_p_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("pType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_p_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("pType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_p_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("pType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_p_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("pType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_p_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("pType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_p_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        paramObject.put("qScore", pidDta._Resp.qScore);
        paramObject.put("errInfo", pidDta._Resp.errInfo);
        paramObject.put("errorCode", pidDta._Resp.errCode);
      } catch (Exception e) {
        Crashlytics.logException(e);
      }

      // Device serial number comes from the device's additional info parameters
      try {
        // The branch is chosen by AadhaarPayBaseActivity.deviceType, not by the deviceName
        // argument. Startek L1 lists its serial number under additional_info.paramsStartekL1, and
        // other devices list it under add_info.params.
        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1)) {
          List<Info> infoList = pidDta._DeviceInfo.additional_info.paramsStartekL1;
          if (infoList != null) {
            for (int j = 0; j < infoList.size(); j++) {
              // Either "srno" or "serialNo" (any case) is accepted. If several entries match, the
              // last one wins because each match overwrites srNo.
              if (infoList.get(j).name.equalsIgnoreCase("srno") || infoList.get(j).name.equalsIgnoreCase("serialNo")) {
                paramObject.put("srNo", infoList.get(j).value);
              }
            }
          }
        } else {
          // A null parameter list leaves srNo out of the request. A failure here is logged and
          // does not stop the send.
          if (pidDta._DeviceInfo.add_info.params != null) {
            for (int j = 0; j < pidDta._DeviceInfo.add_info.params.size(); j++) {
              if (pidDta._DeviceInfo.add_info.params.get(j).name.equalsIgnoreCase(
                  "srno") || pidDta._DeviceInfo.add_info.params.get(j).name.equalsIgnoreCase(
                  "serialNo")) {
                paramObject.put("srNo", pidDta._DeviceInfo.add_info.params.get(j).value);
              }
            }
          }
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      // Responses arrive through the VolleyResponse callback tagged with Common.RESPONSE_PAY.
      serverCall(paramObject,Constants.AEPS_COMMON_TRANS_URL,Common.RESPONSE_PAY);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    try {
      MudraApplication.setGoogleEvent(
          getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched",
          "EKYC " + selectedActionType);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    try {
      // This runs after the send attempt, even when building the request failed.
      scanFingerbutton = "Y";
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }



}
