package spice.mudra.ekycsdk.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import java.util.UUID
import `in`.calnoria.R
import org.simpleframework.xml.core.Persister
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.EnumBioDevices
import spice.mudra.ekycsdk.utils.EnumIRISDevices
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.precision.SplitXML
import spice.mudra.utils.Constants
import spice.mudra.utils.checkIfIntentResolves
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.showToast

/**
 * Capture screen for the biometric RD services. Every launch through resultLauncher returns to
 * onResultComes, which picks the device handler from requestCode.
 */
class DeviceBaseAuthActivity : BaseActivity() {

    lateinit var mContext: Context
    var authType = 1
    private val CAPTURE_REQ_CODE = 0
    lateinit var glbDevmac: String
    lateinit var glbDevname: String
    private var deviceType: String = ""
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { rs ->
            onResultComes(rs)
        }
    private var deviceValue: String = ""

    /**
     * The one launcher callback cannot tell which capture it is answering, so each launch must set
     * this to its REQUEST_CODE_* value just before resultLauncher.launch. A stale value sends the
     * result to the wrong parser.
     */
    private var requestCode: Int = 0

    /**
     * Only RESULT_OK is handled. Cancelled or failed results are dropped with no message. Any
     * parse exception is caught at the bottom and only printed.
     */
    fun onResultComes(rs: ActivityResult) {

        if (rs.resultCode == Activity.RESULT_OK) {
            val data: Intent? = rs.data
            try {
                when (requestCode) {
                    REQUEST_CODE_COMMON -> {
                        if (data != null) {
                            val result = data.getStringExtra("PID_DATA")
                            if (result != null) {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidData::class.java, result
                                )
                                if (pidData != null) {
                                    // An errCode of "0", in any case, means a good capture. Any
                                    // other code shows errInfo to the user.
                                    if (pidData._Resp.errCode.equals("0", true)) {
                                        triggerPidData(
                                            pidData = pidData, pidDataMorpho = null,
                                            deviceValue, result
                                        )
                                    } else {
                                        showToast(mContext, pidData._Resp.errInfo)
                                    }
                                }
                            }
                        }
                    }

                    REQUEST_CODE_ARATEK -> {
                        if (data != null) {
                            // data is already known to be non-null here, so the safe call changes
                            // nothing.
                            val result = data?.getStringExtra("PID_DATA")
                            if (result != null) {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataAratek::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData._Resp.errCode.equals("0", true)) {
                                        triggerPidAratekData(pidData, deviceValue, result)
                                    } else {
                                        showToast(mContext, pidData._Resp.errInfo)
                                    }
                                }
                            }
                        }
                    }

                    // The device info is checked in a fixed order: connected (DNC), registered
                    // (DNR), then RD service info. The first empty value shows its toast and
                    // returns from onResultComes, so only one message appears.
                    REQUEST_CODE_INFO_PRECISION -> {
                        var dnc = ""
                        var dnr = ""
                        var pidDatas = ""
                        if (data != null) {
                            dnc = data.getStringExtra("DNC") ?: ""
                            dnr = data.getStringExtra("DNR") ?: ""
                            pidDatas = data.getStringExtra("RD_SERVICE_INFO")?:""
                        }

                        if (dnc.isEmpty()) {
                            showToast(mContext, "Device not connected,Please connect the device properly")
                            return
                        }

                        if (dnr.isEmpty()) {
                            showToast(mContext, "Device not registered,Please register the device")
                            return
                        }

                        if (pidDatas.isEmpty()) {
                            showToast(mContext, "RD Service information empty")
                            return
                        }

                        val devices = SplitXML().SplitRDServiceInfo(pidDatas)
                        // A null parse result skips the capture with no message to the user.
                        if (devices != null) {
                            capturePrecisionFromResultset(devices)
                        }

                    }

                    // A missing extra becomes an empty string rather than null, so the lateinit
                    // fields are always set before captureEvoluteFromResultSet runs.
                    RESULT_EVOLUTE -> {
                        glbDevname = data?.getStringExtra("DEVICENAME") ?: ""
                        glbDevmac = data?.getStringExtra("DEVICEMAC") ?: ""
                        captureEvoluteFromResultSet()
                    }

                    REQUEST_CODE_MORPHO -> {
                        var morphoDNC = ""
                        var morphoDNR = ""
                        // With no extras at all nothing happens. The user sees no message and no
                        // capture starts.
                        if (data != null && data.extras != null) {
                            if (data.getStringExtra("DNC") != null) {
                                morphoDNC = data.getStringExtra("DNC")!!
                            }
                            if (data.getStringExtra("DNR") != null) {
                                morphoDNR = data.getStringExtra("DNR")!!
                            }
                            // Empty DNC and DNR both mean the device is ready. If both are set,
                            // DNC wins, so the device-error alert shows instead of the contact
                            // dialog.
                            if (morphoDNC.isEmpty() && morphoDNR.isEmpty()) {
                                captureMorphoFromResultSet()
                            } else if (morphoDNC.length > 0) {
                                somethingWrongAlert(message = morphoDNC)
                            } else if (morphoDNR.length > 0) {
                                CommonUtility.showMorphoContactDialog(
                                    mContext,
                                    mContext.getString(R.string.morpho_device_alert)
                                )
                            }
                        }
                    }

                    REQUEST_CODE_MORPHO_L1 -> {
                        var morphoDNC = ""
                        var morphoDNR = ""
                        if (data != null && data.extras != null) {
                            if (data.getStringExtra("DNC") != null) {
                                morphoDNC = data.getStringExtra("DNC")!!
                            }
                            if (data.getStringExtra("DNR") != null) {
                                morphoDNR = data.getStringExtra("DNR")!!
                            }
                            // Same rule as the non-L1 Morpho info result: capture only when both
                            // flags are empty, and DNC takes precedence over DNR.
                            if (morphoDNC.isEmpty() && morphoDNR.isEmpty()) {
                                captureMorphoL1FromResultSet()
                            } else if (morphoDNC.length > 0) {
                                somethingWrongAlert(message = morphoDNC)
                            } else if (morphoDNR.length > 0) {
                                CommonUtility.showMorphoContactDialog(
                                    mContext,
                                    mContext.getString(R.string.morpho_device_alert)
                                )
                            }
                        }
                    }

                    REQUEST_CODE_MORPHO_FROM -> {
                        val extras = data?.extras
                        if (extras != null) {
                            // A missing PID_DATA becomes "", which makes the read throw. The inner
                            // catch swallows that and shows nothing.
                            val result = extras.getString("PID_DATA") ?: ""
                            try {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataMorpho::class.java, result
                                )
                                if (pidData != null) {
                                    // With no response block or no errCode, nothing is shown.
                                    if (pidData.pidDataResponse != null && pidData.pidDataResponse.errCode != null) {
                                        // "0" in any case is success. "wi" in any case gets the
                                        // Morpho-specific dialog. Every other code is shown with
                                        // its errInfo in a generic alert.
                                        if (pidData.pidDataResponse.errCode.equals("0", true)) {
                                            triggerPidData(
                                                pidData = null,
                                                pidData,
                                                deviceValue,
                                                result
                                            )
                                        } else if (pidData.pidDataResponse.errCode
                                                .equals("wi", true)
                                        ) {
                                            showMorphoErrorDialog()
                                        } else {
                                            somethingWrongAlert(
                                                message = "Error Code: " + pidData.pidDataResponse.errCode + "\n" + pidData.pidDataResponse.errInfo
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    REQUEST_CODE_MORPHO_FROM_L1 -> {
                        val extras = data?.extras
                        if (extras != null) {
                            val result = extras.getString("PID_DATA") ?: ""
                            try {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataMorpho::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData.pidDataResponse != null && pidData.pidDataResponse.errCode != null) {
                                        // Same errCode handling as REQUEST_CODE_MORPHO_FROM,
                                        // including the "wi" dialog.
                                        if (pidData.pidDataResponse.errCode.equals("0", true)) {
                                            triggerPidData(
                                                pidData = null,
                                                pidData,
                                                deviceValue,
                                                result
                                            )
                                        } else if (pidData.pidDataResponse.errCode
                                                .equals("wi", true)
                                        ) {
                                            showMorphoErrorDialog()
                                        } else {
                                            somethingWrongAlert(
                                                message = "Error Code: " + pidData.pidDataResponse.errCode + "\n" + pidData.pidDataResponse.errInfo
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * pckName is tried first as a URI. If no app handles it, a Play Store web URL is built from
     * the text after "id=".
     */
    fun showPlayStoreForFaceAuth(pckName: String) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.dialog_face_scan_in_aeps_rd_popup, null)
            builder.setView(dialogLayout)
            builder.setCancelable(false)
            // If either id is missing from the layout, findViewById throws. The outer catch then
            // swallows it, so no dialog appears.
            val btnAccept: TextView = dialogLayout.findViewById(R.id.btnAddMore);
            val btnCancel: TextView = dialogLayout.findViewById(R.id.btnCancel);
            val alertDialogAdvisory: AlertDialog = builder.create()
            var display = resources.displayMetrics;
            val width = display.widthPixels;
            // The dialog takes 90% of the screen width, for example 1080 px gives 972 px.
            alertDialogAdvisory.window?.setLayout(
                (width * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            alertDialogAdvisory.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            alertDialogAdvisory.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            alertDialogAdvisory.show()

            btnAccept.setOnClickListener {
                alertDialogAdvisory.dismiss()

                var resultpackage = pckName
                val appPackageName = resultpackage.substring(resultpackage.indexOf("id=") + 3)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pckName))
                    startActivity(intent)
                } catch (anfe: android.content.ActivityNotFoundException) {
                    // No app handles the link, so open the Play Store web page instead
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                        startActivity(intent)
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        anfe.printStackTrace()
                    }
                }
            }

            btnCancel.setOnClickListener {
                alertDialogAdvisory.dismiss()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Without the RD service app installed, this only offers installation and starts no capture.
     */
    fun startCaptureMantraL1() {
        if (!CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.MANTRA_L1.rdSPackage()
            )
        ) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA_L1.nm(),
                EnumBioDevices.MANTRA_L1.rdSPackage(),
                EnumBioDevices.MANTRA_L1.rdSPackage()
            )
        } else {
            try {
                val intent = Intent()
                val facepackages: String = EnumBioDevices.MANTRA_L1.rdSPackage()
                intent.action = EnumBioDevices.MANTRA_L1.intentAction()
                intent.setPackage(facepackages)
                val pidOptions =
                    getPIDOptions(Constants.MANTRA_L1)
                // A null pidOptions starts no capture and leaves requestCode unchanged.
                if (null != pidOptions) {
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // Set before launch so onResultComes parses the reply as PidData.
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startCaptureStartekL1() {
        if (!CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.STARTEK_L1.rdSPackage()
            )
        ) {
            showDialogToInstallApp(
                EnumBioDevices.STARTEK_L1.nm(),
                EnumBioDevices.STARTEK_L1.rdSPackage(),
                EnumBioDevices.STARTEK_L1.rdSPackage()
            )
        } else {
            try {
                val intent = Intent()
                val facepackages: String = EnumBioDevices.STARTEK_L1.rdSPackage()
                intent.action = EnumBioDevices.STARTEK_L1.intentAction()
                intent.setPackage(facepackages)
                val pidOptions =
                    getPIDOptions(Constants.STARTEK_L1)
                if (null != pidOptions) {
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // Startek L1 shares the common PidData parsing with Mantra L1.
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Face capture uses startActivityForResult with CAPTURE_REQ_CODE rather than resultLauncher.
     * Its result therefore reaches onActivityResult, not onResultComes.
     */
    fun startFaceAuthCapture() {
        try {
            val captureIntent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
            // Checking that the intent resolves first avoids ActivityNotFoundException. If no face
            // RD app answers the action, the user is sent to install one.
            val isIntentSafe: Boolean =
                checkIfIntentResolves(captureIntent, packageManager)
            if (isIntentSafe) {
                // A fresh random transaction id goes into each face capture request.
                val txnId = UUID.randomUUID().toString()
                captureIntent.putExtra("request", createPidOptionForAuth(txnId))
                startActivityForResult(captureIntent, CAPTURE_REQ_CODE)
            } else {
                showPlayStoreForFaceAuth(Constants.FACE_RD)
            }
        } catch (e: Exception) {
            // The toast is built with this activity rather than mContext, so it works even before
            // mContext is set.
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun triggerToCaptureIRISPID() {
        try {

            // Only the Mantra IRIS device is handled. Any other deviceType starts nothing.
            if (deviceType.equals(EnumIRISDevices.MANTRA.nm(), true))
            {
                startCaptureIRISMantra()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun triggerToCapturePID() {
        try {

            // Names are matched case-insensitively. A deviceType that matches none of these,
            // including the initial empty string, starts no capture and shows nothing.
            if (deviceType.equals(EnumBioDevices.MANTRA.nm(), true)) {
                startCaptureMantra()
            } else if (deviceType.equals(EnumBioDevices.MANTRA_L1.nm(), true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(EnumBioDevices.MORPHO.nm(), true)) {
                startCaptureMorpho()
            } else if (deviceType.equals(EnumBioDevices.MORPHO_L1.nm(), true)) {
                startCaptureMorphoL1()
            } else if (deviceType.equals(EnumBioDevices.PRECISION.nm(), true)) {
                startCapturePrecision()
            } else if (deviceType.equals(EnumBioDevices.SECUGEN.nm(), true)) {
                startCaptureSecugen()
            } else if (deviceType.equals(EnumBioDevices.EVOLUTE.nm(), true)) {
                startCaptureEvolute()
            } else if (deviceType.equals(EnumBioDevices.STARTEK.nm(), true)) {
                startCaptureStartek()
            } else if (deviceType.equals(EnumBioDevices.TATVIK.nm(), true)) {
                startCaptureTatvik()
            } else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), true)) {
                startCaptureNext()
            } else if (deviceType.equals(EnumBioDevices.ARATEK.nm(), true)) {
                startCaptureAratek()
            } else if (deviceType.equals(EnumBioDevices.STARTEK_L1.nm(), true)) {
                startCaptureStartekL1()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
