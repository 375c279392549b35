package spice.mudra.aeps.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.text.parseAsHtml
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import org.simpleframework.xml.Serializer
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.model.ScanQRModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog

/**
 * This dialog captures the Aadhaar number and biometric data for AEPS and Aadhaar Pay two-factor
 * validation. The type field selects the transaction type.
 */
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {

    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    var isBankSelected = false
    var showMinistatementView = false
    var isFirstTime = false
    var isBankEnabled: String = ""
    lateinit var scanQrModel: ScanQRModel
    lateinit var serializer: Serializer
    private var transType: String = "CW"
    lateinit var popupWindowOptions: PopupWindow
    var popupWindowDismiss: PopupWindow? = null
    var selectedBankID: String = ""
    private var aadhaarSelectedValue: String = ""
    var selectedActionType: String = ""
    var statusOTPPassword = false
    private var moduleSelected = 0
    lateinit var packageName0: String
    lateinit var packageName1: String
    private var digitalId: String = ""
    private var dldAadhaarFound: String = ""

    val REQUEST_CODE_MANTRA_IRIS = 5
    val REQUEST_CODE_MANTRA = 5
    val REQUEST_CODE_ARATEK = 6
    val REQUEST_CODE_CAPTURE_SECUGEN = 20
    val REQUEST_CODE_CAPTURE_PRECISION = 333
    val REQUEST_CODE_INFO_PRECISION = 1
    val REQUEST_CODE_INFO_PRECISION_L1 = 11
    val RESULT_EVOLUTE = 2
    val REQUEST_EVOLUTE_INITIATE = 601
    val REQUEST_CODE_MORPHO = 787
    val REQUEST_CODE_MORPHO_L1 = 78
    var type: String = ""
    var serviceType: String = ""
    var selectedBankIIN: String = ""
    var serviceId: String = ""
    private var aggre: String = ""
    lateinit var popUpContents: Array<String?>
    lateinit var pref: SharedPreferences
    var uidAllowed: String = ""
    var powerBy: String = ""
    var powerByVisibility: String = ""
    var sameDeviceFlag: String = ""

    val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    /**
     * This sets up the screen: events, transaction type, logo, the prompt text, listeners, and the
     * clickable consent link. Each section is guarded separately, so one failure does not stop the
     * others.
     */
    fun init() {
        try {
            initliazeOptions()
            try {
                if (type.equals("AADHAAR_PAY", true)) {
                    setLandEvent(
                        "Aadhaar Pay- 2FA Landed",
                        "AEPSAuthValidation",
                        ""
                    )
                    MudraApplication.setGoogleEvent(
                        "Aadhaar Pay- 2FA Landed",
                        "Clicked",
                        "Aadhaar Pay- 2FA Landed"
                    )
                } else {
                    setLandEvent("AEPS- 2FA Landed", "AEPSAuthValidation", "")
                    MudraApplication.setGoogleEvent("AEPS- 2FA Landed", "Clicked", "AEPS- 2FA Landed")
                }


                // moduleSelected takes even values only (0, 2, 4, 6, 8). An unknown type falls
                // back to 0 and leaves transType at its current value, which starts as "CW".
                moduleSelected = when (type) {
                    "AEPS_CW" -> {
                        transType = "CW"
                        0
                    }
                    "AEPS_BE" -> {
                        transType = "BE"
                        2
                    }
                    "AEPS_MS" -> {
                        transType = "MS"
                        4
                    }
                    "AEPS_CD" -> {
                        transType = "CD"
                        6
                    }
                    "AADHAAR_PAY" -> {
                        transType = "AP"
                        8
                    }
                    else -> {
                        0
                    }
                }
                // The logo view is always shown, but an image is loaded only when
                // powerByVisibility is "Y" and powerBy is set.
                getAepsRevampFragmentBinding().imgBankLogo.visibility = View.VISIBLE
                if (powerByVisibility == "Y") {
                    if (powerBy.isNotEmpty()) {

                        CommonUtility.setGlideImage(
                            mContext,
                            powerBy,
                            getAepsRevampFragmentBinding().imgBankLogo,
                            options
                        )
                    }
                }
                // The agent name is placed inside HTML bold tags unescaped, so any markup in the
                // stored name is rendered.
                val sourceString = if (pref.getString(Constants.AGENT_NAME, "").isNullOrEmpty())
                    "Enter your <b>Aadhaar number</b>"
                else
                    "Enter Aadhaar number of <b>" + pref.getString(Constants.AGENT_NAME, "") + "</b>"

                getAepsRevampFragmentBinding().txtAadhikariName.text =
                    sourceString.parseAsHtml()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            // The observer is attached only if initliazeOptions did not throw. The inner catch
            // covers event, logo and name errors.
            attachObserver()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        // These two run outside the try blocks, so they still run after a failure in option setup
        // or the observer.
        setBiometricForPID()
        setTextWatcher()

        getAepsRevampFragmentBinding().imgBack.setOnClickListener {
            dismiss()
        }
        try {
            var text = SpannableString(
                Html.fromHtml(
                    getString(
                        R.string.aeps_consent_msg
                    )
                )
            )
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        // Is clickable
                        try {
                            MudraApplication.setGoogleEvent(
                                "AEPS Terms and conditions",
                                "Clicked",
                                "AEPS Terms and Conditions"
                            )
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                        // The consent shows the preferred language first, then a blank line, then
                        // the other language. A missing language preference counts as Hindi here,
                        // unlike the span check below.
                        var msg =
                            if (pref!!.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF))
                                "${pref!!.getString("aeps_hindi_consent", "")}${System.getProperty("line.separator")}${System.getProperty("line.separator")}${pref!!.getString("aeps_eng_consent", "")}"
                            else
                                "${pref!!.getString("aeps_eng_consent", "")}${System.getProperty("line.separator")}${System.getProperty("line.separator")}${pref!!.getString("aeps_hindi_consent", "")}"
                        showAlertDialog(
                            this@AEPSAuthValidationDialog,
                            resources.getString(R.string.customer_concent),
                            Html.fromHtml(msg),
                            resources.getString(R.string.agree_continue),
                            { }
                        )
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }
            // Only the Hindi preference switches to the Hindi offsets. A missing preference reads
            // as English here.
            if (pref.getString(
                    Constants.LANG_PREF,
                    Constants.ENG_PREF
                ).equals(Constants.HINDI_PREF, true)
            ) {
                // The clickable span covers fixed character offsets (4 to 15) of the Hindi consent
                // text. It must be kept in step with R.string.aeps_consent_msg, or the link lands
                // on the wrong words, or setSpan throws and the outer catch leaves the terms text
                // unset.
                text.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // These are the English offsets (12 to 27) into the same consent string. They must
                // be updated whenever that translation changes.
                text.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            getAepsRevampFragmentBinding().tvTermsCond.text = text
            getAepsRevampFragmentBinding().tvTermsCond.movementMethod =
                LinkMovementMethod.getInstance()
            // A transparent highlight stops LinkMovementMethod from painting a coloured box over
            // the link when it is tapped.
            getAepsRevampFragmentBinding().tvTermsCond.highlightColor = Color.TRANSPARENT
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * This builds the iris ("bav" = "IRIS") bio-auth request from captured PID data and hands it
     * to the view model. Any failure, including a null PID, is only logged and no request is made.
     */
    fun hitApiForIrisMantra(pidIrisAuth: PidData?) {
        try {

            val commonFields = CommonUtility.commonParam()
            commonFields.addProperty("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY, ""))
            commonFields.addProperty("consent", "Y")
            commonFields.addProperty("aggregator", aggre)
            commonFields.addProperty("serviceId", serviceId)
            commonFields.addProperty("token", CommonUtility.getAuth())
            commonFields.addProperty("transType", transType)
            // The Aadhaar number is read from the input field and encrypted here, so it is never
            // added to the request as plain text.
            commonFields.addProperty(
                "uid",
                CommonUtility.encryptData(getAepsRevampFragmentBinding().edAadhaarNumber.text.toString(), CommonUtility.getEncKey())
            )

            // This is the same JsonObject as commonFields, not a copy, so everything below is
            // added to the common parameters object.
            val requestJson = commonFields
            requestJson.addProperty("hmac", pidIrisAuth?._Hmac)
            requestJson.addProperty(
                "ci",
                CommonUtility.convertToEnglishDigits(pidIrisAuth?._Skey?.ci)
            )
            requestJson.addProperty("rdsId", pidIrisAuth?._DeviceInfo?.rdsId)
            requestJson.addProperty("skey", pidIrisAuth?._Skey?.value)
            requestJson.addProperty("rdsVer", pidIrisAuth?._DeviceInfo?.rdsVer)
            requestJson.addProperty("dpid", pidIrisAuth?._DeviceInfo?.dpId)
            requestJson.addProperty("dc", pidIrisAuth?._DeviceInfo?.dc)
            requestJson.addProperty("mi", pidIrisAuth?._DeviceInfo?.mi)
            // mc is trimmed because the certificate string can carry surrounding whitespace from
            // the PID XML.
            requestJson.addProperty("mc", pidIrisAuth?._DeviceInfo?.mc?.trim())
            requestJson.addProperty("bav", "IRIS")
            requestJson.addProperty("type", pidIrisAuth?._Data?.type)
            requestJson.addProperty("udc", pidIrisAuth?._DeviceInfo?.dc)
            requestJson.addProperty("udf1", CommonUtility.getAuth())
            requestJson.addProperty(
                "data",
                CommonUtility.encryptData(pidIrisAuth?._Data?.value, CommonUtility.getEncKey())
            )
            requestJson.addProperty("requestApp", "SM")
            requestJson.addProperty("aepsTransValue", aadhaarSelectedValue)
            requestJson.addProperty("digitalId", digitalId)
            requestJson.addProperty("dldAadhaarFound", dldAadhaarFound)
            // The whole PidData is also sent serialised as JSON, alongside the individual fields
            // extracted above.
            requestJson.addProperty("pidBlock", Gson().toJson(pidIrisAuth))

            // The count and type fields default to "" so the keys are always present. qScore,
            // errInfo and errorCode get no default, and Gson stores a null value as JSON null.
            requestJson.addProperty("fCount", pidIrisAuth?._Resp?.fCount ?: "")
            requestJson.addProperty("fType", pidIrisAuth?._Resp?.fType ?: "")
            requestJson.addProperty("iCount", pidIrisAuth?._Resp?.iCount ?: "")
            requestJson.addProperty("iType", pidIrisAuth?._Resp?.iType ?: "")
            requestJson.addProperty("NmPoints", pidIrisAuth?._Resp?.nmPoints ?: "")
            requestJson.addProperty("pCount", pidIrisAuth?._Resp?.pCount ?: "")
            requestJson.addProperty("qScore", pidIrisAuth?._Resp?.qScore)
            requestJson.addProperty("errInfo", pidIrisAuth?._Resp?.errInfo)
            requestJson.addProperty("errorCode", pidIrisAuth?._Resp?.errCode)
            requestJson.addProperty("transAuthCheck", "N")

            // params!! throws when the device info has no additional info. The catch below then
            // only logs it, and fetchAepsBioAuthData is never called.
            pidIrisAuth?._DeviceInfo?.add_info?.params!!.forEach {
                // Devices report the serial under either "srno" or "serialNo", matched without
                // regard to case. If both appear, the later one overwrites srNo.
                if (it.name.equals("srno", true) || it.name.equals("serialNo", true)) {
                    requestJson.addProperty("srNo", it.value)
                }
            }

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
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent(
                    "AEPS- 2FA Initiate",
                    "Clicked",
                    "AEPS- 2FA Initiate"
                )
            }
            // The analytics event above is fired before this call, so an "Initiate" event is
            // logged even if the request later fails.
            fetchDeviceListViewModle.fetchAepsBioAuthData(requestJson)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

}
