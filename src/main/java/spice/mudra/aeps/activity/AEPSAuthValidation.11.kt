package spice.mudra.aeps.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.simpleframework.xml.core.Persister
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.precision.SplitXML
import spice.mudra.services.UploadAWSData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

// This file holds one part of the AEPSAuthValidation activity: the handling of activity results.
// The other parts of the class declare the members listed here that this part uses:
//   fun createAuthXMLRegistered()
//   fun getParamsforAmount(pidData: PidData?)
//   fun getParamsforAmountAratek(pidDataAratek: PidDataAratek?)
//   fun getParamsforAmountMorpho(pidMorpho: PidDataMorpho?)
//   fun handleCaptureResponseForIrisMantra(capResp: String)
//   fun catpureIntent()
//   fun catpureMorphoL1Intent()
//   val inputData: String
//   val serializer: Serializer
//   fun getPIDOptions(deviceSelected: String): String?
//   var glbDevmac: String
//   var glbDevname: String
class AEPSAuthValidation : AppCompatActivity() , View.OnClickListener {

    companion object {
        var transType: String = ""
    }

    lateinit var mContext: Context
    private var pidData: PidData? = null
    private var pidDataAratek: PidDataAratek? = null
    private var pidDataMorpho: PidDataMorpho? = null
    private var evoluteData = ""

    private val REQUEST_CODE_MANTRA_IRIS: Int

    private val REQUEST_CODE_MANTRA: Int
    private val REQUEST_CODE_ARATEK: Int
    private val REQUEST_CODE_CAPTURE_SECUGEN: Int
    private val REQUEST_CODE_CAPTURE_PRECISION: Int
    private val REQUEST_CODE_INFO_PRECISION: Int
    private val REQUEST_CODE_INFO_PRECISION_L1: Int
    private val RESULT_EVOLUTE: Int
    private val REQUEST_EVOLUTE_INITIATE: Int
    private val REQUEST_CODE_MORPHO: Int

    private val REQUEST_CODE_MORPHO_L1: Int

    /**
     * Results are routed by request code alone. Each branch checks resultCode and data for itself,
     * and the info branch for the Precision devices does not check resultCode at all. The outer
     * try keeps any exception that escapes a branch from crashing the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when {
                // These five capture codes share one branch. Evolute and Mantra iris results are
                // passed on as raw strings. Mantra, SecuGen and Precision results are parsed into
                // PidData here.
                requestCode == REQUEST_CODE_MANTRA
                        || requestCode == REQUEST_CODE_CAPTURE_SECUGEN
                        || requestCode == REQUEST_CODE_CAPTURE_PRECISION
                        || requestCode == REQUEST_EVOLUTE_INITIATE
                        || requestCode == REQUEST_CODE_MANTRA_IRIS -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        try {
                            if (requestCode == REQUEST_EVOLUTE_INITIATE) {
                                if (data.hasExtra("PID_DATA")) {
                                    // The !! is reached only after hasExtra, but a PID_DATA extra
                                    // stored as a non-string would still throw. That exception is
                                    // logged by the catch below.
                                    val result = data.getStringExtra("PID_DATA")!!
                                    evoluteData = result
                                    // evoluteData must be set before createAuthXMLRegistered is
                                    // called, since that call reads the stored result.
                                    createAuthXMLRegistered()
                                }
                            } else if (requestCode == REQUEST_CODE_MANTRA_IRIS) {
                                if (data.hasExtra("PID_DATA")) {
                                    val pidData = data.getStringExtra("PID_DATA")
                                    // A missing or non-string PID_DATA is passed on as an empty
                                    // string, not skipped.
                                    handleCaptureResponseForIrisMantra(pidData ?: "")
                                }
                            } else {
                                val strPidData: String? = data.getStringExtra("PID_DATA")

                                if (strPidData != null) {
                                    if (strPidData.isNotEmpty()) {

                                        // pidData is assigned whether the read succeeds or not. If
                                        // parsing throws, the catch below logs it and the previous
                                        // value of the field stays.
                                        pidData =
                                            serializer.read(PidData::class.java, strPidData)

                                        if (pidData != null) {
                                            // Only errCode "0", compared ignoring case, goes on to
                                            // the amount step. Any other code, including a null
                                            // one, shows errInfo as a toast.
                                            if (pidData?._Resp?.errCode.equals("0", ignoreCase = true)) {
                                                getParamsforAmount(pidData)
                                            } else {
                                                Toast.makeText(
                                                    mContext,
                                                    pidData?._Resp?.errInfo,
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                requestCode == REQUEST_CODE_ARATEK -> {
                     if (resultCode == Activity.RESULT_OK && data != null) {
                        try {
                            // A null extra becomes "" so that the isNotEmpty check covers both
                            // null and empty. Unlike the Mantra branch, a non-zero errCode here is
                            // dropped without a message.
                            val strPidData = data.getStringExtra("PID_DATA").let {it ?: ""}
                            if (strPidData.isNotEmpty()) {

                                pidDataAratek = serializer.read(
                                    PidDataAratek::class.java,
                                    strPidData
                                )
                                if (pidDataAratek?._Resp?.errCode.equals(
                                        "0",
                                        ignoreCase = true
                                    )
                                ) {
                                    getParamsforAmountAratek(pidDataAratek)
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                // Precision device-info results are handled without checking resultCode, so a
                // cancelled result that still carries data goes through the same checks. The
                // checks run in order: DNC, then DNR, then empty RD info. Only the first match is
                // reported.
                requestCode == REQUEST_CODE_INFO_PRECISION ||
                        requestCode==REQUEST_CODE_INFO_PRECISION_L1 -> {
                     try {
                         if (data != null) {
                             val deviceNotConnectedResponse = data.getStringExtra("DNC")
                             val deviceNotRegisteredResponse = data.getStringExtra("DNR")
                             // This result is not used. The call only reads the DEVICE_INFO extra.
                             data.getStringExtra("DEVICE_INFO")
                             val rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO")
                             when {
                                 deviceNotConnectedResponse != null -> {
                                     Toast.makeText(
                                         mContext,
                                         "Device not connected,Please connect the device properly",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 deviceNotRegisteredResponse != null -> {
                                     Toast.makeText(
                                         mContext,
                                         "Device not registered,Please register the device",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 rdServiceInfo.isNullOrEmpty() -> {
                                     Toast.makeText(
                                         mContext,
                                         "RD Service information empty",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 else -> {
                                     // The L1 device needs the PRECISION_L1 variant of the parser.
                                     // The older device uses the default form.
                                     val rdServiceInfoObj =
                                         if(requestCode==REQUEST_CODE_INFO_PRECISION)
                                             SplitXML().SplitRDServiceInfo(rdServiceInfo)
                                         else {
                                             SplitXML().SplitRDServiceInfo(
                                                 rdServiceInfo, Constants.PRECISION_L1
                                             )
                                         }

                                     if (rdServiceInfoObj != null) {

                                         // Capture is started only when the RD service reports
                                         // status "Ready", compared ignoring case.
                                         if (rdServiceInfoObj.status.equals("Ready",true)) {

                                             if(requestCode==REQUEST_CODE_INFO_PRECISION) {
                                                 val options: String? =
                                                     getPIDOptions("PRECISION")
                                                 if (options != null) {
                                                     val intent = Intent()
                                                     intent.action =
                                                         "in.gov.uidai.rdservice.fp.CAPTURE"
                                                     intent.setPackage("com.precision.pb510.rdservice")
                                                     intent.putExtra("PID_OPTIONS", options)
                                                     // Both Precision capture paths reuse
                                                     // REQUEST_CODE_MANTRA. Their results therefore come
                                                     // back through the first branch and are parsed as
                                                     // PidData. If getPIDOptions returns null, nothing is
                                                     // started and no message is shown.
                                                     startActivityForResult(
                                                         intent,
                                                         REQUEST_CODE_MANTRA
                                                     )
                                                 }
                                             }
                                             else {
                                                 val options: String? =
                                                     getPIDOptions(Constants.PRECISION_L1)
                                                 if (options != null) {
                                                     val intent = Intent()
                                                     intent.action =
                                                         "in.gov.uidai.rdservice.fp.CAPTURE"
                                                     intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE)
                                                     intent.putExtra("PID_OPTIONS", options)
                                                     startActivityForResult(
                                                         intent,
                                                         REQUEST_CODE_MANTRA
                                                     )
                                                 }
                                             }

                                         } else {
                                             Toast.makeText(
                                                 mContext,
                                                 "Device not Ready",
                                                 Toast.LENGTH_LONG
                                             ).show()
                                         }
                                     }
                                 }
                             }
                         }
                         else {
                             Toast.makeText(mContext, mContext.getText(R.string.something_wrong), Toast.LENGTH_LONG)
                                 .show()
                         }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                requestCode == RESULT_EVOLUTE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // The !! operators mean a missing intent, DEVICENAME or DEVICEMAC
                            // throws. The catch below logs it and no capture is started.
                            glbDevname = data!!.getStringExtra("DEVICENAME")!!
                            glbDevmac = data.getStringExtra("DEVICEMAC")!!
                            val deviceIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            val packageManager = mContext.packageManager
                            val list = packageManager.queryIntentActivities(deviceIntent, PackageManager.MATCH_DEFAULT_ONLY)
                            // The toast only warns. Execution continues and still starts the
                            // Evolute capture intent, which can then throw if nothing resolves it.
                            // That exception is logged below.
                            if(list.isEmpty()){
                                Toast.makeText(
                                    mContext,
                                    "No RD Service Available",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            deviceIntent.setPackage("com.evolute.rdservice");
                            deviceIntent.putExtra("PID_OPTIONS", inputData)
                            // This capture returns through REQUEST_EVOLUTE_INITIATE in the first
                            // branch, where PID_DATA is stored in evoluteData.
                            startActivityForResult(
                                deviceIntent,
                                REQUEST_EVOLUTE_INITIATE
                            )

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                // For Morpho, a clean device-info result with no DNC or DNR starts the capture.
                // DNC takes precedence over DNR. Results with null extras are ignored with no
                // message.
                requestCode == REQUEST_CODE_MORPHO -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val deviceNotConnectedResponse = data.getStringExtra("DNC")
                                val deviceNotRegisteredResponse = data.getStringExtra("DNR")

                                if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    catpureIntent()
                                } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                    CommonUtility.showDialogError(
                                        mContext,
                                        deviceNotConnectedResponse
                                    )
                                } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "${AEPSAuthValidation::class.java.simpleName}-Morpho device not registered",
                                            "clicked",
                                            "Morpho device not registered"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        // The error text includes both DNC and DNR. At this point
                                        // DNC is always null or empty, because a non-empty DNC is
                                        // handled in the branch above.
                                        val intent = Intent(mContext, UploadAWSData::class.java)
                                            .putExtra(
                                                "ERROR_DESC",
                                                "Morpho not registered----$deviceNotConnectedResponse---$deviceNotRegisteredResponse"
                                            );
                                        startService(intent)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    // The contact dialog is shown even when the analytics event or
                                    // the upload service above failed. Each of those has its own
                                    // try for that reason.
                                    CommonUtility.showMorphoContactDialog(
                                        mContext,
                                        getString(R.string.morpho_device_alert)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }
                // This mirrors the Morpho branch for L1, but it starts the L1 capture and does not
                // start the upload service when the device is not registered.
                requestCode == REQUEST_CODE_MORPHO_L1 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val deviceNotConnectedResponse = data.getStringExtra("DNC")
                                val deviceNotRegisteredResponse = data.getStringExtra("DNR")

                                if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    catpureMorphoL1Intent()
                                } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                    CommonUtility.showDialogError(
                                        mContext,
                                        deviceNotConnectedResponse
                                    )
                                } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "${AEPSAuthValidation::class.java.simpleName}-Morpho L1 device not registered",
                                            "clicked",
                                            "Morpho L1 device not registered"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        CommonUtility.showMorphoContactDialog(
                                            mContext,
                                            getString(R.string.morpho_device_alert)
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }
                // Code 2 is a bare literal, not one of the named request codes. Its handler reads
                // PID_DATA first and returns early when the extras are missing, when DNC or DNR is
                // non-empty, or when reading the extras throws, so parsing below runs only for a
                // clean capture.
                requestCode == 2-> {
                    if (resultCode == Activity.RESULT_OK) {
                        var pidData :String?=null
                        try {
                             data?.extras?.let {
                                 pidData = it.getString("PID_DATA")
                                 val deviceNotConnectedResponse = it.getString("DNC")
                                 val deviceNotRegisteredResponse = it.getString("DNR")

                                 // An empty branch is deliberate: with neither DNC nor DNR set,
                                 // control falls through to the parse step after this block.
                                 if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {

                                 } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                     return

                                 } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                     return
                                 }
                             } ?: run {
                                 return
                             }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            return
                        }
                        try {
                            // This uses a fresh Persister rather than the shared serializer used
                            // for the Mantra and Aratek results. pidData may still be null if the
                            // extras lacked PID_DATA; any exception from read is logged by the
                            // catch below.
                            pidDataMorpho = Persister().read(PidDataMorpho::class.java, pidData)
                            if (pidDataMorpho?.pidDataResponse != null) {
                                if (pidDataMorpho?.pidDataResponse?.errCode != null) {
                                    // "0" means success. "wi" gets its own dialog that can open
                                    // the RD service app. Any other non-null code is shown to the
                                    // user with its code and info, and a null code or a null
                                    // response shows nothing.
                                    if (pidDataMorpho?.pidDataResponse?.errCode.equals(
                                            "0",
                                            ignoreCase = true
                                        )
                                    ) {
                                        getParamsforAmountMorpho(pidDataMorpho)
                                    } else if (pidDataMorpho?.pidDataResponse?.errCode.equals(
                                            "wi",
                                            ignoreCase = true
                                        )
                                    ) {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "${AEPSAuthValidation::class.java.simpleName}-Morpho WI error code",
                                                "captured",
                                                "Morpho WI error code"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            showAlertDialog(
                                                this@AEPSAuthValidation,
                                                "",
                                                resources.getString(R.string.morpho_error_wi)
                                            ) {
                                                try {
                                                    val intent = Intent(Intent.ACTION_MAIN, null)
                                                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                                    val packageManager =
                                                        mContext.packageManager
                                                    val list = packageManager.queryIntentActivities(
                                                        intent,
                                                        0
                                                    ) // list of all activity
                                                    // Every launcher activity whose package matches
                                                    // either RD service is started. A package with
                                                    // several launcher activities appears more than once
                                                    // and would be launched more than once.
                                                    for (resolveInfo in list) {
                                                        if (resolveInfo.activityInfo.packageName.equals(
                                                                "com.scl.rdservice",
                                                                ignoreCase = true
                                                            )
                                                        ) {
                                                            val launchIntent =
                                                                mContext.packageManager
                                                                    .getLaunchIntentForPackage(
                                                                        resolveInfo.activityInfo.packageName
                                                                    )
                                                            startActivity(launchIntent)
                                                        } else if (resolveInfo.activityInfo.packageName.equals(
                                                                Constants.MORPHO_L1_APP_PACKAGAE,
                                                                ignoreCase = true
                                                            )
                                                        ) {
                                                            val launchIntent =
                                                                mContext.packageManager
                                                                    .getLaunchIntentForPackage(
                                                                        resolveInfo.activityInfo.packageName
                                                                    )
                                                            startActivity(launchIntent)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    Crashlytics.logException(e)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "${AEPSAuthValidation::class.java.simpleName}-Morpho L1 error code",
                                                "clicked",
                                                "Morpho L1 error code"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            val rdServiceErrorCode =
                                                pidDataMorpho?.pidDataResponse?.errCode
                                            val rdServiceErrorInfo =
                                                pidDataMorpho?.pidDataResponse?.errInfo

                                            showAlertDialog(
                                                this,
                                                "",
                                                "Error Code: $rdServiceErrorCode\n$rdServiceErrorInfo"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
