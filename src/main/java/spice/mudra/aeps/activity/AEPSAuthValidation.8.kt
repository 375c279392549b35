package spice.mudra.aeps.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {

    lateinit var mContext: Context
    var docType: String = ""
    var adh: String = ""
    var bankSelected: String = ""
    var bankNickName: String = ""
    var bankImage: String = ""
    var evoluteData: String = ""
    lateinit var serializer: Serializer
    var moduleSelected: Int = -1
    var currentbankSelected = -1
    var appName = ""
    var bankResponseThere = false
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    var deviceType: String = ""
    var aadhaarSelectedValue: String = ""
    /**
     * This has the same value as REQUEST_CODE_MORPHO_L1, so code that handles results cannot tell
     * the two devices apart by request code alone.
     */
    private val REQUEST_CODE_MORPHO = 0
    private val REQUEST_CODE_MORPHO_L1 = 0


    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle


    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding

    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView

    var aadhaarTypeSpinnerList: java.util.ArrayList<String> = java.util.ArrayList()


    var aepsSelectedDeviceType: String? = null
            private set

    lateinit var glbDevname: String
    lateinit var glbDevmac: String

    var bankName: String = ""
    var mobileNumber: String = ""
    var amountEntered: String = ""
    var dldAadhaarFound: String = ""
    var digitalId: String = ""
    var aggre: String = ""
    var denom1: String = ""
    var denom2: String = ""
    var denom3: String = ""
    var denom4: String = ""
    var aepsAuthBio: AepsAutBioResponseModel? = null

    var authModel: AEPSAuthResponse? = null

    var dbOperator: DBClass? = null


    lateinit var listViewOptions: ListView
    lateinit var dialog_RdService: Dialog
    lateinit var dialog_details: Dialog

    lateinit var options: RequestOptions


    override fun onClick(view: View?) {
        when (view?.id) {


        }
    }

    /**
     * Builds the PID options for the Morpho L1 capture and launches the RD service's CAPTURE
     * action. Only the even module values 0, 2, 4, 6 and 8 have preference keys. Any other value
     * of moduleSelected, including the initial -1, leaves every option as an empty string, and the
     * capture is still launched with those empty options.
     */
    fun catpureMorphoL1Intent() {
        // Each capture setting is read from the preference key of the selected module
        val mCaptureFingerCount = when (moduleSelected) {
            0 -> getPref().getString("morpho_finger_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_finger_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_finger_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_finger_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_finger_count&^%_AP", "").toString()
            else -> ""
        }
        val mCaptureFingerType = when (moduleSelected) {
            0 -> getPref().getString("morpho_finger_type&^%_CW", "").toString()
            2 -> getPref().getString("morpho_finger_type&^%_BE", "").toString()
            4 -> getPref().getString("morpho_finger_type&^%_MS", "").toString()
            6 -> getPref().getString("morpho_finger_type&^%_CD", "").toString()
            8 -> getPref().getString("morpho_finger_type&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureFormat = when (moduleSelected) {
            0 -> getPref().getString("morpho_format&^%_CW", "").toString()
            2 -> getPref().getString("morpho_format&^%_BE", "").toString()
            4 -> getPref().getString("morpho_format&^%_MS", "").toString()
            6 -> getPref().getString("morpho_format&^%_CD", "").toString()
            8 -> getPref().getString("morpho_format&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePIDVersion = when (moduleSelected) {
            0 -> getPref().getString("morpho_pid_ver&^%_CW", "").toString()
            2 -> getPref().getString("morpho_pid_ver&^%_BE", "").toString()
            4 -> getPref().getString("morpho_pid_ver&^%_MS", "").toString()
            6 -> getPref().getString("morpho_pid_ver&^%_CD", "").toString()
            8 -> getPref().getString("morpho_pid_ver&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureTimeOut = when (moduleSelected) {
            0 -> getPref().getString("morpho_time_out&^%_CW", "").toString()
            2 -> getPref().getString("morpho_time_out&^%_BE", "").toString()
            4 -> getPref().getString("morpho_time_out&^%_MS", "").toString()
            6 -> getPref().getString("morpho_time_out&^%_CD", "").toString()
            8 -> getPref().getString("morpho_time_out&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePos = when (moduleSelected) {
            0 -> getPref().getString("morpho_pos&^%_CW", "").toString()
            2 -> getPref().getString("morpho_pos&^%_BE", "").toString()
            4 -> getPref().getString("morpho_pos&^%_MS", "").toString()
            6 -> getPref().getString("morpho_pos&^%_CD", "").toString()
            8 -> getPref().getString("morpho_pos&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureEnv = when (moduleSelected) {
            0 -> getPref().getString("morpho_env&^%_CW", "").toString()
            2 -> getPref().getString("morpho_env&^%_BE", "").toString()
            4 -> getPref().getString("morpho_env&^%_MS", "").toString()
            6 -> getPref().getString("morpho_env&^%_CD", "").toString()
            8 -> getPref().getString("morpho_env&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureICount = when (moduleSelected) {
            0 -> getPref().getString("morpho_i_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_i_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_i_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_i_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_i_count&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePCount = when (moduleSelected) {
            0 -> getPref().getString("morpho_p_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_p_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_p_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_p_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_p_count&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePIDOpts = when (moduleSelected) {
            0 -> getPref().getString("morpho_opt_ver&^%_CW", "").toString()
            2 -> getPref().getString("morpho_opt_ver&^%_BE", "").toString()
            4 -> getPref().getString("morpho_opt_ver&^%_MS", "").toString()
            6 -> getPref().getString("morpho_opt_ver&^%_CD", "").toString()
            8 -> getPref().getString("morpho_opt_ver&^%_AP", "").toString()
            else -> ""
        }

        // The argument order here follows PidOption's constructor, not the order the values were
        // read in above. Keep it in line with that constructor if either one changes.
        val captureOptions = PidOption(mCaptureFingerCount, mCaptureFingerType, mCaptureICount, mCapturePCount,
                mCaptureFormat, mCapturePIDVersion, mCaptureTimeOut, mCaptureEnv, mCapturePos)
        val customOption = PidCustomOption(null)
        val demoOption = PidDemoOptionInfo(null, null, null, null)
        val pidDataOptions = PidOptions(mCapturePIDOpts, captureOptions, demoOption, customOption)

        // Serialization and the launch share one try block. A failure anywhere is only logged, so
        // no capture starts and the user gets no result.
        try {
            val serializer: Serializer = Persister()
            val stringWriter = ByteArrayOutputStream()
            serializer.write(pidDataOptions, stringWriter)
            var pidOption = Utility.readFile(ByteArrayInputStream(stringWriter.toByteArray()));
            // The XML declaration is added to the front of the serialized text, so the string
            // passed in PID_OPTIONS always starts with it.
            pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + pidOption;

            val pIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            pIntent.putExtra("PID_OPTIONS", pidOption)
            // The package is pinned, so only the Morpho L1 app can receive CAPTURE, even if other
            // RD service apps are installed.
            pIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
            // Request code 2 marks a capture result. The INFO queries use REQUEST_CODE_MORPHO and
            // REQUEST_CODE_MORPHO_L1, which are both 0, so an INFO result cannot be told from its
            // request code which device it came from.
            startActivityForResult(pIntent, 2)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Asks the Morpho L1 app for device info, or offers to install it if it is missing.
     */
    fun checkMorphoL1() {
        // Analytics runs in its own try block, so a failure there does not stop the device check
        // below.
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName + "-Morpho L1 Device selected", "clicked", "Morpho L1 Device selected")
            TordaZa.logEvent("AepsRevampFragment Morpho L1 Device selected")


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Sending INFO to a package that is not installed would find no activity to handle it,
            // so install status is checked first.
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(Constants.MORPHO_L1, Constants.MORPHO_L1_APP_PACKAGAE, "")
            } else {
                val pIntent = Intent()
                pIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                pIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
                startActivityForResult(pIntent, REQUEST_CODE_MORPHO_L1)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Does the same device check as checkMorphoL1, but for the com.scl.rdservice package.
     */
    fun checkParams() {

        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName + "-Morpho Device selected", "clicked", "Morpho Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice"))
                showDialogToInstallApp("MORPHO", "com.scl.rdservice", "")
            else {
                val pIntent = Intent()
                pIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                pIntent.setPackage("com.scl.rdservice")
                startActivityForResult(pIntent, REQUEST_CODE_MORPHO)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Maps deviceType to the biometric type code. Only the MANTRA_L1_IRIS constant gives "IRIS",
     * and only "Face scan" (ignoring case) gives "FAD". Every other value, including an empty
     * deviceType, falls back to "FPD".
     */
    fun getBavType(): String {

        val flag: String
        if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true))
            flag = "IRIS"
        else if (deviceType.equals("Face scan", ignoreCase = true))
            flag = "FAD"
        else
            flag = "FPD"

        return flag

    }


    /**
     * Builds the PID options XML for the evolute device. It always reads the "_CW" keys, whatever
     * moduleSelected is. glbDevname and glbDevmac are lateinit, so they must be assigned before
     * this is called, or it throws UninitializedPropertyAccessException.
     */
    fun getInputData(): String {
        val evolute_i_type = getPref().getString("evolute_i_type&^%_CW", "")
        val evolute_p_type = getPref().getString("evolute_p_type&^%_CW", "")
        val evolute_finger_count = getPref().getString("evolute_finger_count&^%_CW", "")
        val evolute_finger_type = getPref().getString("evolute_finger_type&^%_CW", "")
        val evolute_format = getPref().getString("evolute_format&^%_CW", "")
        val evolute_pid_ver = getPref().getString("evolute_pid_ver&^%_CW", "")
        val evolute_time_out = getPref().getString("evolute_time_out&^%_CW", "")
        val evolute_pos = getPref().getString("evolute_pos&^%_CW", "")
        val evolute_env = getPref().getString("evolute_env&^%_CW", "")
        val evolute_i_count = getPref().getString("evolute_i_count&^%_CW", "")
        val evolute_p_count = getPref().getString("evolute_p_count&^%_CW", "")
        val evolute_opt_ver = getPref().getString("evolute_opt_ver&^%_CW", "")


        // The preference values are put into the string by templates before String.format runs.
        // The result is then used as a format string with no arguments.
        val input = String.format(
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                        "<PidOptions ver =\"$evolute_opt_ver\">" +
                        "<Opts env=\"$evolute_env\"" +
                        "fCount=\"$evolute_finger_count\"" +
                        "fType=\"$evolute_finger_type\"" +
                        "iCount=\"$evolute_i_count\"" +
                        "iType=\"$evolute_i_type\"" +
                        "pCount=\"$evolute_p_count\"" +
                        "pType=\"$evolute_p_type\"" +
                        "format=\"$evolute_format\"" +
                        "pidVer=\"$evolute_pid_ver\"" +
                        "timeout=\"$evolute_time_out\"" +
                        "otp=\"\"" +
                        " posh=\"$evolute_pos\"/>" +
                        "<Demo lang=\"07\"></Demo>" +
                        "<CustOpts><Param name=\"$glbDevname\" value=\"$glbDevmac\"/>" +
                        " </CustOpts></PidOptions>"
        )

        return input
    }

    /**
     * transType lives in the companion, so it is shared by every instance of this activity. It
     * keeps its value across recreations for as long as the process is alive.
     */
    companion object {
        var transType: String = ""
    }
}
