package spice.mudra.aeps.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.application.MudraApplication
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {
    lateinit var mContext: Context
    var authChargesFlag: String? = null
        private set
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    var dbOperator: DBClass? = null
        private set
    var aepsAuthBio: AepsAutBioResponseModel? = null
        private set
    var moduleSelected = 0
        private set
    var currentbankSelected = 0
        private set

    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    private val REQUEST_CODE_MORPHO_L1 = 1
    private val REQUEST_CODE_MORPHO = 2

    lateinit var dialog_RdService: Dialog
    lateinit var dialog_details: Dialog
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var listViewOptions: ListView

    lateinit var glbDevname: String
    lateinit var glbDevmac: String
    lateinit var serializer: Serializer
    lateinit var options: RequestOptions
    var aadhaarSelectedValue = ""
    var aadhaarTypeSpinnerList: ArrayList<String> = ArrayList()
    var docType = ""
    var adh = ""
    var bankSelected = ""
    var bankNickName = ""
    var bankImage = ""
    var evoluteData = ""
    var appName = ""
    var deviceType = ""
    var bankResponseThere: Boolean = false

    var digitalId: String = ""
        private set
    var dldAadhaarFound: String = ""
        private set
    var bankName: String = ""
        private set
    var mobileNumber: String = ""
        private set
    var amountEntered: String = ""
        private set
    var aggregator: String = ""
        private set
    var aggre: String = ""
        private set
    var aepsSelectedDeviceType: String = ""
        private set
    var denom1: String = ""
        private set
    var denom2: String = ""
        private set
    var denom3: String = ""
        private set
    var denom4: String = ""
        private set

    // Capture options are stored per module: 0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP.
    fun catpureMorphoL1Intent() {
        val fingerCount: String = if (moduleSelected == 0) {
            // toString() turns a null preference result into the text "null", which would then
            // reach the PID options as a literal value.
            getPref().getString("morpho_finger_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_finger_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_finger_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_finger_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_finger_count&^%_AP", "").toString()
        } else {
            ""
        }

        val fingerType: String = if (moduleSelected == 0) {
            getPref().getString("morpho_finger_type&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_finger_type&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_finger_type&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_finger_type&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_finger_type&^%_AP", "").toString()
        } else {
            ""
        }

        val format: String = if (moduleSelected == 0) {
            getPref().getString("morpho_format&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_format&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_format&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_format&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_format&^%_AP", "").toString()
        } else {
            ""
        }

        val pidVer: String = if (moduleSelected == 0) {
            getPref().getString("morpho_pid_ver&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_pid_ver&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_pid_ver&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_pid_ver&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_pid_ver&^%_AP", "").toString()
        } else {
            ""
        }

        val timeOut: String = if (moduleSelected == 0) {
            getPref().getString("morpho_time_out&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_time_out&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_time_out&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_time_out&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_time_out&^%_AP", "").toString()
        } else {
            ""
        }

        val pos: String = if (moduleSelected == 0) {
            getPref().getString("morpho_pos&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_pos&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_pos&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_pos&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_pos&^%_AP", "").toString()
        } else {
            ""
        }

        val env: String = if (moduleSelected == 0) {
            getPref().getString("morpho_env&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_env&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_env&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_env&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_env&^%_AP", "").toString()
        } else {
            ""
        }

        val iCount: String = if (moduleSelected == 0) {
            getPref().getString("morpho_i_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_i_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_i_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_i_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_i_count&^%_AP", "").toString()
        } else {
            ""
        }

        val pCount: String = if (moduleSelected == 0) {
            getPref().getString("morpho_p_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_p_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_p_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_p_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_p_count&^%_AP", "").toString()
        } else {
            ""
        }

        var optVer: String = if (moduleSelected == 0) {
            getPref().getString("morpho_opt_ver&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_opt_ver&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_opt_ver&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_opt_ver&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_opt_ver&^%_AP", "").toString()
        } else {
            ""
        }
        // The argument order here differs from the order the values are read in above; it has to
        // match the PidOption constructor, not the reading order.
        val option = PidOption(fingerCount, fingerType, iCount, pCount, format, pidVer, timeOut, env, pos)
        // Demo and custom options are sent with all fields null, so only the capture settings and
        // the opts version come from preferences.
        val options = PidOptions(optVer,
            option, PidDemoOptionInfo(null, null, null, null), PidCustomOption(null))
        try {
            val serializer = Persister()
            val outputStream = ByteArrayOutputStream()
            serializer.write(options, outputStream)
            // The declaration is prepended by hand to the text written by Persister, so the
            // serializer output itself must not include one.
            val pidXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(
                ByteArrayInputStream(outputStream.toByteArray())
            )
            val sensorIntent = Intent()
            sensorIntent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
            sensorIntent.putExtra("PID_OPTIONS", pidXml)
            sensorIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
            // The literal 2 is the same request code as REQUEST_CODE_MORPHO, not
            // REQUEST_CODE_MORPHO_L1, even though the capture goes to the Morpho L1 package, so
            // the result is delivered under the Morpho code.
            startActivityForResult(sensorIntent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Logs the selection, then either offers installation of the Morpho L1 RD service or asks it
     * for device info using REQUEST_CODE_MORPHO_L1.
     */
    fun checkMorphoL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Morpho L1 Device selected",
                "clicked", "Morpho L1 Device selected"
            )
            TordaZa.logEvent("AepsRevampFragment Morpho L1 Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // The analytics block has its own try, so an analytics failure never stops the device
        // check.
        try {

            if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(
                    Constants.MORPHO_L1,
                    Constants.MORPHO_L1_APP_PACKAGAE, ""
                )

            } else {
                val sensorIntent = Intent()
                // The INFO action only queries device status; the capture itself is started
                // separately through catpureMorphoL1Intent.
                sensorIntent.setAction("in.gov.uidai.rdservice.fp.INFO")
                sensorIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
                startActivityForResult(sensorIntent, REQUEST_CODE_MORPHO_L1)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as checkMorphoL1 for the Morpho RD service package, with the result arriving under
     * REQUEST_CODE_MORPHO.
     */
    fun checkParams() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Morpho Device selected",
                "clicked", "Morpho Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {

            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
                showDialogToInstallApp("MORPHO", "com.scl.rdservice", "")
            } else {
                val sensorIntent = Intent()
                sensorIntent.setAction("in.gov.uidai.rdservice.fp.INFO")
                sensorIntent.setPackage("com.scl.rdservice")
                startActivityForResult(sensorIntent, REQUEST_CODE_MORPHO)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Matching is case-insensitive; the Mantra L1 iris device maps to IRIS, "Face scan" maps to
     * FAD, and every other type, including an empty one, falls back to FPD.
     */
    fun getBavType(): String {
        return if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true))
            "IRIS"
        else if (deviceType.equals("Face scan", ignoreCase = true))
            "FAD"
        else
            "FPD"

    }

    /**
     * Builds the PID options XML by hand from the stored evolute settings; a new value is produced
     * on every read.
     */
    val inputData: String
        get() {

            // Only the CW preference keys are read here, whatever module is selected; a missing
            // key yields an empty attribute value.
            val iType = getPref().getString(
                "evolute_i_type&^%_CW", ""
            )
            val pType = getPref().getString(
                "evolute_p_type&^%_CW", ""
            )
            val fingerCount = getPref().getString(
                "evolute_finger_count&^%_CW", ""
            )
            val fingerType = getPref().getString(
                "evolute_finger_type&^%_CW", ""
            )
            val format = getPref().getString(
                "evolute_format&^%_CW", ""
            )
            val pidVer = getPref().getString(
                "evolute_pid_ver&^%_CW", ""
            )
            val timeOut = getPref().getString(
                "evolute_time_out&^%_CW", ""
            )
            val pos = getPref().getString(
                "evolute_pos&^%_CW", ""
            )
            val env = getPref().getString(
                "evolute_env&^%_CW", ""
            )
            val iCount = getPref().getString(
                "evolute_i_count&^%_CW", ""
            )
            val pCount = getPref().getString(
                "evolute_p_count&^%_CW", ""
            )
            val optVer = getPref().getString(
                "evolute_opt_ver&^%_CW", ""
            )

            val xml1 = "\">"
            // Attributes are joined with no space after each closing quote, for example
            // env="P"fCount="1", and the otp attribute is always sent empty.
            val xml2 = "<Opts env=\"" + env + "\"fCount=\"" + fingerCount +
                    "\"fType=\"" + fingerType +
                    "\"iCount=\"" + iCount + "\"iType=\"" + iType +
                    "\"pCount=\"" + pCount + "\"pType=\"" + pType +
                    "\"format=\"" + format + "\"pidVer=\"" + pidVer +
                    "\"timeout=\"" + timeOut + "\"otp=\"\" posh=\"" + pos + "\"/>"
            // The demo language code is fixed and not read from preferences.
            val xml3 = "<Demo lang=\"07\"></Demo>"
            // The device name and MAC are lateinit, so reading this property before both are
            // assigned throws UninitializedPropertyAccessException.
            val xml4 = "<CustOpts><Param name=\"" + glbDevname + "\" value=\"" +
                    glbDevmac + "\"/> </CustOpts></PidOptions>"
            // The opts version is concatenated with an empty string and no closing quote; xml1
            // supplies the closing quote and the ">" of the PidOptions start tag, so the pieces
            // must be joined in the order endstring, xml1, xml2, xml3, xml4.
            val endstring = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"" + optVer + ""
            // The assembled XML is passed to String.format as the format string itself, so any "%"
            // in a stored preference or in the device name or MAC would be read as a format
            // specifier and can throw.
            return String.format(
                endstring + xml1 + xml2 + xml3 + xml4

            )
        }
}
