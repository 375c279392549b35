package spice.mudra.aeps.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent

/**
 * Builds and sends the biometric second-factor request from a PID capture taken on a fingerprint
 * device.
 */
class AEPSAuthValidation : AppCompatActivity() , View.OnClickListener {

  companion object {
    /**
     * Shared by every instance through the companion object, and sent as the transType field of
     * the request.
     */
    private var transType = "CW"
  }


  lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    /**
     * Selects which saved-key suffix is used when the capture response lacks finger or iris
     * details; see the mapping in getParamsforAmountAratek.
     */
    private var moduleSelected: Int = 0
    /**
     * Compared ignoring case against the scanner names in getParamsforAmountAratek to pick the
     * prefix of the saved keys.
     */
    private var appName = ""


    private lateinit var serviceId: String
    private lateinit var type: String
    private lateinit var aggre : String

  /**
   * Collects common parameters, device and session fields and capture details into one JsonObject
   * and hands it to fetchAepsBioAuthData. A null pidDataAratek is accepted, and every field read
   * from it is then null. Any exception, including an uninitialised lateinit property, is logged
   * to Crashlytics and nothing is sent.
   */
  private fun getParamsforAmountAratek(pidDataAratek : PidDataAratek?) {
    try {
      val params: JsonObject = CommonUtility.commonParam()
      params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
      params.addProperty("consent", "Y")
      params.addProperty("aggregator",aggre)
      params.addProperty("serviceId", serviceId)
      params.addProperty("token", CommonUtility.getAuth())
      params.addProperty("transType", transType)
      // The Aadhaar number is read from the input field at the moment of the call and encrypted
      // with the same key as the data block below.
      params.addProperty(
        "uid",
        CommonUtility.encryptData(
          aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),
          CommonUtility.getEncKey()
        )
      )
      // hmac, skey and ci are taken from the capture as they are. Only ci is converted to English
      // digits, so a localised digit string there does not change the value sent.
      params.addProperty("hmac", pidDataAratek?._Hmac)

      params.addProperty("ci", CommonUtility.convertToEnglishDigits(pidDataAratek?._Skey?.ci))
      params.addProperty("rdsId", pidDataAratek?._DeviceInfo?.rdsId)
      params.addProperty("skey", pidDataAratek?._Skey?.value)
      params.addProperty("rdsVer", pidDataAratek?._DeviceInfo?.rdsVer)
      params.addProperty("dpid", pidDataAratek?._DeviceInfo?.dpId)
      params.addProperty("dc", pidDataAratek?._DeviceInfo?.dc)
      params.addProperty("mi", pidDataAratek?._DeviceInfo?.mi)
      // mc is trimmed, unlike the other device fields, so surrounding whitespace from the device
      // is dropped.
      params.addProperty("mc", pidDataAratek?._DeviceInfo?.mc?.trim())
      params.addProperty("bav", "FPD")
      params.addProperty("type", pidDataAratek?._Data?.type)
      // udc and srNo below are both filled from the same dc value as dc itself.
      params.addProperty("udc", pidDataAratek?._DeviceInfo?.dc)
      // udf1 carries the same auth token as the token field.
      params.addProperty("udf1", CommonUtility.getAuth())
      params.addProperty(
        "data",
        CommonUtility.encryptData(
          pidDataAratek?._Data?.value,
          CommonUtility.getEncKey()
        )
      )
      // The whole capture object is also serialised with Gson and sent as pidBlock, next to the
      // separate fields taken from it.
      params.addProperty("pidBlock", Gson().toJson(pidDataAratek))
      // A non-empty fCount from the capture response always wins; the saved per-device value is
      // read only when the response has none or an empty one.
      if(pidDataAratek?._Resp?.fCount != null && (pidDataAratek?._Resp?.fCount!!.isNotEmpty()))
        params.addProperty("fCount",pidDataAratek?._Resp?.fCount)
      else if(appName.equals("MANTRA",true)) {
        // The codes map to key suffixes as 0 to CW, 2 to BE, 4 to MS, 6 to CD and 8 to AP. The
        // same mapping is repeated in every block below, so adding a code means editing all of
        // them.
        when (moduleSelected) {
          // getString falls back to an empty string, so a missing saved value is sent as an empty
          // fCount rather than left out.
          2 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
        }
      }

      // fType follows the same rule as fCount: a non-empty response value first, then the saved
      // value for the same scanner and module, otherwise no field.
      if(pidDataAratek?._Resp?.fType != null && (pidDataAratek?._Resp?.fType!!.isNotEmpty()))
        params.addProperty("fType",pidDataAratek?._Resp?.fType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
        }
      }

      // iCount uses the same response-first, then saved-value fallback.
      if(pidDataAratek?._Resp?.iCount != null && (pidDataAratek?._Resp?.iCount!!.isNotEmpty()))
        params.addProperty("iCount",pidDataAratek?._Resp?.iCount)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
        }
      }

      // iType uses the same response-first, then saved-value fallback.
      if(pidDataAratek?._Resp?.iType != null && (pidDataAratek?._Resp?.iType!!.isNotEmpty()))
        params.addProperty("iType",pidDataAratek?._Resp?.iType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
        }
      }



      // NmPoints has no saved fallback. Whatever the response holds, including null, is passed
      // straight to addProperty.
      params.addProperty("NmPoints", pidDataAratek?._Resp?.nmPoints)

      // pCount uses the same response-first, then saved-value fallback.
      if(pidDataAratek?._Resp?.pCount != null && (pidDataAratek?._Resp?.pCount!!.isNotEmpty()))
        params.addProperty("pCount",pidDataAratek?._Resp?.pCount)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
        }
      }

      // pType uses the same response-first, then saved-value fallback.
      if(pidDataAratek?._Resp?.pType != null && (pidDataAratek?._Resp?.pType!!.isNotEmpty()))
        params.addProperty("pType",pidDataAratek?._Resp?.pType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
        }
      }



      // qScore, errInfo and errorCode are copied from the response, even when they report a failed
      // capture. Nothing here checks errorCode before sending.
      params.addProperty("qScore", pidDataAratek?._Resp?.qScore)
      params.addProperty("errInfo", pidDataAratek?._Resp?.errInfo)
      params.addProperty("errorCode", pidDataAratek?._Resp?.errCode)
      params.addProperty("srNo", pidDataAratek?._DeviceInfo?.dc)

      // Always sent as N from this screen.
      params.addProperty("transAuthCheck", "N");

      // Only the analytics events depend on type, matched ignoring case. The request parameters
      // are the same for Aadhaar Pay and other AEPS flows.
      if (type.equals("AADHAAR_PAY", true)) {
        setLandEvent(
          "Aadhaar Pay- 2FA Initiate",
          "AEPSAuthValidation",
          ""
        )
        MudraApplication.setGoogleEvent(
          "Aadhaar Pay- 2FA Initiate",
          "Clicked",
          "Aadhaar Pay- 2FA Initiate"
        )
      } else {
        setLandEvent("AEPS- 2FA Initiate",
          "AEPSAuthValidation", "")
        MudraApplication.setGoogleEvent("AEPS- 2FA Initiate",
          "Clicked",
          "AEPS- 2FA Initiate"
        )
      }
      // The request goes out only after every field is added and the events are logged. An
      // exception thrown earlier skips both the events and this call.
      fetchDeviceListViewModle.fetchAepsBioAuthData(params)

    } catch (e: Exception) {
      Crashlytics.logException(e);
    }
  }
}
