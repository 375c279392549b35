package spice.mudra.aeps.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import org.simpleframework.xml.core.Persister
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.precision.RDServiceInfo
import spice.mudra.precision.SplitXML
import spice.mudra.services.UploadAWSData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * Dialog that routes the results of the biometric capture devices and their RD service apps: it
 * reads the returned PID XML, checks its error code and passes a successful capture on to the
 * matching amount/auth step.
 */
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {
    lateinit var mContext: Context
    private var pidData: PidData? = null
    private var pidDataAratek: PidDataAratek? = null
    private var pidDataMorpho: PidDataMorpho? = null

    private var evoluteData = ""
    var isNeedToShowPassWord = false
    var isScanDigitalID = false

    // Handles the results returned by the fingerprint and iris capture devices and their RD services.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // These five request codes share one reply format, a PID_DATA XML string; Evolute and
            // Mantra iris are peeled off first because their payloads go to their own handlers.
            if (requestCode == REQUEST_CODE_MANTRA || (requestCode == REQUEST_CODE_CAPTURE_SECUGEN) || (requestCode == REQUEST_CODE_CAPTURE_PRECISION)
                    || (requestCode == REQUEST_EVOLUTE_INITIATE) || (requestCode == REQUEST_CODE_MANTRA_IRIS)) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        if (requestCode == REQUEST_EVOLUTE_INITIATE) {
                            if (data.hasExtra("PID_DATA")) {
                                val value = data.getStringExtra("PID_DATA")
                                // The extra was just checked with hasExtra, but a present key can
                                // still hold null, and then this throws; the inner catch only logs
                                // it and the auth XML is never built.
                                evoluteData = value!!
                                createAuthXMLRegistered()
                            }
                            // Returning here keeps the Evolute payload from also being parsed as a
                            // generic PidData below.
                            return
                        }

                        if (requestCode == REQUEST_CODE_MANTRA_IRIS) {
                            if (data.hasExtra("PID_DATA")) {
                                // A null extra becomes an empty string, so the iris handler always
                                // receives a non-null value.
                                val msg: String = data.getStringExtra("PID_DATA") ?: ""
                                handleCaptureResponseForIrisMantra(msg)
                            }
                            return
                        }

                        val msg: String?
                        var pData: String? = ""
                        // Precision captures are started with REQUEST_CODE_MANTRA further down, so
                        // their replies also land in this generic PidData path.
                        pData = data.getStringExtra("PID_DATA") ?: ""

                        // An empty or missing PID_DATA is ignored silently: no toast and no
                        // callback.
                        if (pData!!.isNotEmpty()) {
                            pidData = serializer.read<PidData>(PidData::class.java, pData)
                            if (pidData != null) {
                                // Only errCode "0" counts as success; any other code, including a
                                // missing one, shows the device's errInfo as a toast.
                                if (pidData?._Resp?.errCode.equals("0", ignoreCase = true))
                                    getParamsforAmount(pidData)
                                else {
                                    msg = pidData?._Resp?.errInfo
                                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_ARATEK) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        var pData: String? = data.getStringExtra("PID_DATA")
                        if (pData == null)
                            pData = ""

                        if (pData!!.isNotEmpty()) {
                            // Aratek replies use their own PidDataAratek model, with the same "0"
                            // success rule.
                            pidDataAratek = serializer.read<PidDataAratek>(PidDataAratek::class.java, pData)

                            // A non-zero Aratek error code is dropped without any message to the
                            // user.
                            if (pidDataAratek?._Resp?.errCode.equals("0", ignoreCase = true)) {
                                getParamsforAmountAratek(pidDataAratek)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_INFO_PRECISION || requestCode == REQUEST_CODE_INFO_PRECISION_L1) {
                try {
                    if (data != null) {
                        val DNC = data.getStringExtra("DNC")
                        val DNR = data.getStringExtra("DNR")
                        val DeviceInfo = data.getStringExtra("DEVICE_INFO")
                        val RDSVInfo = data.getStringExtra("RD_SERVICE_INFO")

                        if (DNC != null) {
                            Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_LONG).show()
                        } else if (DNR != null) {
                            Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_LONG).show()
                        } else {
                            var rdserinfo: RDServiceInfo? = null
                            if (RDSVInfo == null || RDSVInfo.isEmpty()) Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_LONG).show() else {
                                if (requestCode == REQUEST_CODE_INFO_PRECISION)
                                    // The L1 variant passes PRECISION_L1 so the service info is
                                    // parsed in its own format.
                                    rdserinfo = SplitXML().SplitRDServiceInfo(RDSVInfo)
                                else
                                    rdserinfo = SplitXML().SplitRDServiceInfo(RDSVInfo, Constants.PRECISION_L1)
                                // If the info cannot be parsed, nothing is shown and nothing is
                                // started.
                                if (rdserinfo == null)
                                    return
                                // The capture is only started when the RD service reports status
                                // "Ready", compared without regard to case.
                                if (rdserinfo.status.equals("Ready", ignoreCase = true)) {
                                    if (requestCode == REQUEST_CODE_INFO_PRECISION) {
                                        val inputData = getPIDOptions("PRECISION")
                                        if (inputData != null) {
                                            val intent = Intent()
                                            intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                            intent.setPackage("com.precision.pb510.rdservice")
                                            intent.putExtra("PID_OPTIONS", inputData)
                                            // The reply to this capture returns through
                                            // REQUEST_CODE_MANTRA and is parsed as PidData.
                                            startActivityForResult(intent, REQUEST_CODE_MANTRA)
                                        }
                                    } else {
                                        val inputData = getPIDOptions(Constants.PRECISION_L1)
                                        if (inputData != null) {
                                            val intent = Intent()
                                            intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                            intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE)
                                            intent.putExtra("PID_OPTIONS", inputData)
                                            startActivityForResult(intent, REQUEST_CODE_MANTRA)
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getText(R.string.something_wrong), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (requestCode == RESULT_EVOLUTE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A missing name or MAC throws here, and the catch just logs it, so no
                        // capture is started.
                        glbDevname = data!!.getStringExtra("DEVICENAME")!!
                        glbDevmac = data.getStringExtra("DEVICEMAC")!!
                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                        val packageManager = mContext.packageManager
                        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        val isIntentSafe = activities.isNotEmpty()
                        // The toast is only a warning; startActivityForResult still runs even when
                        // no RD service matched.
                        if (!isIntentSafe) {
                            Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_LONG).show()
                        }
                        val inputData: String? = this.inputData
                        // The package is set after the lookup, so the check above counts every
                        // capture handler, not only the Evolute one.
                        intent.setPackage("com.evolute.rdservice")
                        intent.putExtra("PID_OPTIONS", inputData)
                        startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_MORPHO) {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val DNC = data.getStringExtra("DNC")
                                val DNR = data.getStringExtra("DNR")
                                // Morpho device check: with no DNC and no DNR the capture starts;
                                // DNC shows its text as an error; DNR logs an event, uploads a
                                // report and shows the contact dialog.
                                if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty())
                                    catpureIntent()
                                else if (!DNC.isNullOrEmpty())
                                    CommonUtility.showDialogError(mContext, DNC)
                                else if (!DNR.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho device not registered", "clicked", "Morpho device not registered")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        this.context?.startService(Intent(mContext, UploadAWSData::class.java)
                                                .putExtra("ERROR_DESC", "Morpho not registered----$DNC---$DNR"))
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (requestCode == REQUEST_CODE_MORPHO_L1) {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // Works like the Morpho branch above but starts the L1 capture and
                            // does not upload the not-registered report.
                            if (data!!.extras != null) {
                                val DNC = data.getStringExtra("DNC")
                                val DNR = data.getStringExtra("DNR")
                                if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty())
                                    catpureMorphoL1Intent()
                                else if (!DNC.isNullOrEmpty())
                                    CommonUtility.showDialogError(mContext, DNC)
                                else if (!DNR.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho device not registered", "clicked", "Morpho device not registered")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (requestCode == 2 ) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // With no extras the method returns before any parsing is done.
                        val extras = data?.extras ?: return

                        val msg: String
                        var pData: String? = ""
                        pData = extras.getString("PID_DATA")
                        val DNC = extras.getString("DNC")
                        val DNR = extras.getString("DNR")

                        // The PID XML is only parsed when the reply carries neither a DNC nor a
                        // DNR flag.
                        if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty()){
                            // pData is passed as it is; if it is null the Persister fails and the
                            // outer catch only logs it.
                            pidDataMorpho = Persister().read<PidDataMorpho>(PidDataMorpho::class.java, pData)

                            if (pidDataMorpho?.pidDataResponse != null) {

                                // Results without an errCode are dropped silently; "0" means
                                // success, "wi" gets its own dialog, and any other code shows the
                                // code and errInfo.
                                if (pidDataMorpho?.pidDataResponse?.errCode != null) {
                                    if (pidDataMorpho?.pidDataResponse?.errCode.equals("0", ignoreCase = true))
                                        getParamsforAmountMorpho(pidDataMorpho)
                                    else if (pidDataMorpho?.pidDataResponse?.errCode.equals("wi", ignoreCase = true)) {
                                        try {
                                            MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho WI error code", "captured", "Morpho WI error code")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                        try {
                                            // Offers to open the installed Morpho RD service app
                                            showAlertDialog(this, "", resources.getString(R.string.morpho_error_wi)){
                                                try {
                                                    val intent = Intent(Intent.ACTION_MAIN, null)
                                                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                                    val resolveInfos = this.mContext.packageManager.queryIntentActivities(intent, 0)
                                                    // Looks through every launcher entry and opens
                                                    // whichever of the two Morpho RD service apps is
                                                    // installed; if both are installed, both launches
                                                    // are attempted, one after the other.
                                                    for (resolveInfo in resolveInfos) {
                                                        if(resolveInfo.activityInfo.packageName.equals("com.scl.rdservice",true)) {
                                                            val pkgName = resolveInfo.activityInfo.packageName
                                                            val launchIntent = this.mContext.packageManager
                                                                    .getLaunchIntentForPackage(pkgName)
                                                            // getLaunchIntentForPackage can return null; a
                                                            // failure here is caught and logged below.
                                                            this.startActivity(launchIntent)
                                                        }else if(resolveInfo.activityInfo.packageName.equals(Constants.MORPHO_L1_APP_PACKAGAE,true)) {
                                                            val pkgName = resolveInfo.activityInfo.packageName
                                                            val launchIntent = this.mContext.packageManager
                                                                    .getLaunchIntentForPackage(pkgName)
                                                            this.startActivity(launchIntent)
                                                        }
                                                    }

                                                }catch (e: Exception) {
                                                    Crashlytics.logException(e)
                                                }

                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                    } else {
                                        try {
                                            MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho error code", "clicked", "Morpho error code")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                        try {
                                            msg = "Error Code: ${pidDataMorpho?.pidDataResponse?.errCode}\n${pidDataMorpho?.pidDataResponse?.errInfo}"
                                            showAlertDialog(this, "", msg)
                                        } catch (e: java.lang.Exception) {
                                            Crashlytics.logException(e)
                                        }


                                    }
                                }
                            }
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
