package spice.mudra.aeps.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import org.simpleframework.xml.Serializer
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.application.MudraApplication
import spice.mudra.model.ScanQRModel
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {
    lateinit var mContext: Context
    /**
     * Each request code is used to tell capture and info results apart when they return; codes
     * that are reused (such as REQUEST_CODE_MANTRA) give no way to tell which device answered.
     */
    private val REQUEST_CODE_ARATEK = 1001
    private val REQUEST_CODE_INFO_PRECISION = 1002
    private val REQUEST_CODE_CAPTURE_SECUGEN = 1003
    private val REQUEST_CODE_INFO_PRECISION_L1 = 1004
    private val REQUEST_CODE_MANTRA_IRIS = 1005
    private val REQUEST_CODE_MANTRA = 1006
    /**
     * This is the request code for the Bluetooth discovery screen, not for an RD capture intent.
     */
    private val RESULT_EVOLUTE = 2000
    var moduleSelected: Int = 0
    var isNeedToShowPassWord: Boolean = false
    var isFirstTime: Boolean = false
    lateinit var pref: SharedPreferences
    var denom1: String = ""
    var denom2: String = ""
    var denom3: String = ""
    var denom4: String = ""
    var deviceType: String = ""
    lateinit var dialog_RdService: Dialog
    lateinit var dialog_details: Dialog
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    lateinit var glbDevmac: String
    lateinit var glbDevname: String
    lateinit var installFirst: Button
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    var isNoteVisible: Boolean = false
    var isScanDigitalID: Boolean = false
    lateinit var listViewOptions: ListView
    lateinit var options: RequestOptions
    lateinit var packageName0: String
    lateinit var packageName1: String
    lateinit var popUpContents: Array<String>
    var popupWindowDismiss: PopupWindow? = null
    lateinit var popupWindowOptions: PopupWindow
    var sameDeviceFlag: String? = null
    lateinit var scanQrModel: ScanQRModel
    lateinit var serializer: Serializer
    var showMinistatementView: Boolean = false
    var docType: String = ""
    var selectedBankID: String = ""
    var selectedActionType: String = ""
    var evoluteData: String = ""
    var digitalId: String = ""
    var dldAadhaarFound: String = ""
    var statusOTPPassword: Boolean = false
    var serviceType: String = ""
    var selectedBankIIN: String = ""
    var mobileNumber: String = ""
    var serviceId: String = ""
    var type: String = ""
    var powerBy: String = ""

    /**
     * transType is held in the companion, so one value is shared by every instance of this
     * activity rather than kept per screen.
     */
    companion object {
        var transType: String = ""
    }


    fun startCaptureAratek(){
        // Analytics logging is wrapped in its own try block so that a failure there is only logged
        // and never stops the device flow below.
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+
                    "- AEPS eKYC Aratek Device selected", "clicked", "AEPS eKYC Aratek Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // The RD service app must be installed before any intent is sent; otherwise the user
            // is offered an install dialog and no capture is started.
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "co.aratek.asix_gms.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "ARATEK",
                    "co.aratek.asix_gms.rdservice",
                    "co.aratek.asix_gms.rdservice"
                )
            } else {

                val pidOptions = this.getPIDOptions("ARATEK")
                // A null from getPIDOptions means no capture is started and nothing is shown to
                // the user from this method.
                if (pidOptions != null) {
                    val intent = Intent()
                    // The RD service is matched by both this action and an explicit package, so
                    // only the chosen vendor's app can receive the capture request.
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("co.aratek.asix_gms.rdservice")
                    // The capture request is sent under the extra key "PID_OPTIONS", the same key
                    // used for every device in this class.
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_ARATEK)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun  startCaptureEvolute(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-Evolute Device selected",
                "clicked","Evolute Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val boolean = CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")
            if (!boolean)
                // The third argument is empty here, while Aratek, Mantra and Next pass the package
                // name again; whatever showDialogToInstallApp does with it differs between these
                // devices.
                showDialogToInstallApp("EVOLUTE", "com.evolute.rdservice", "")
            else
                startActivityForResult(Intent(mContext, Act_BTDiscovery::class.java), RESULT_EVOLUTE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun startCaptureIRISMantra(){

        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC IRIS Mantra Device selected",
                "clicked","RBL eKYC IRIS Mantra Device selected"
            )
            // Only the iris flow also logs a TordaZa event; it shares the try block with the
            // analytics call, so a failure in either one skips the rest of that block.
            TordaZa.logEvent("AepsRevampFragment RBL eKYC IRIS Mantra Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            val boolean =
                CommonUtility.appInstalledOrNot(mContext, "com.mantra.mis100v2.rdservice")
            if (!boolean)
                showDialogToInstallApp(
                    Constants.MANTRA_L1_IRIS,
                    "com.mantra.mis100v2.rdservice",
                    ""
                )
            else {
                // The inner try logs capture failures on their own, so an exception here does not
                // reach the outer catch.
                try {
                    // The iris device asks for PID options with Constants.MANTRA_L1_IRIS, not with
                    // the "MANTRA" key.
                    var pidOptions = getPIDOptions(Constants.MANTRA_L1_IRIS)

                    if (pidOptions != null) {
                        var intent = Intent()
                        // Iris capture uses the iris CAPTURE action instead of the fingerprint one
                        // used by the other devices.
                        intent.action = "in.gov.uidai.rdservice.iris.CAPTURE"
                        intent.setPackage("com.mantra.mis100v2.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA_IRIS)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun  startCaptureMantra(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Mantra Device selected",
                "clicked", "RBL eKYC Mantra Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.mantra.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "MANTRA",
                    "com.mantra.rdservice",
                    "com.mantra.rdservice"
                )
            } else {
                val pidOptions = this.getPIDOptions("MANTRA")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.mantra.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun startCaptureMantraL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Mantra L1 Device selected",
                "clicked", "RBL eKYC Mantra L1 Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.mantra.mfs110.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    Constants.MANTRA_L1,
                    "com.mantra.mfs110.rdservice",
                    "com.mantra.mfs110.rdservice"
                )
            } else {
                try {

                    // The L1 device uses the same PID options as the classic Mantra device
                    val pidOptions = this.getPIDOptions("MANTRA")

                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.mantra.mfs110.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        // This shares REQUEST_CODE_MANTRA with the classic Mantra flow, so the
                        // result comes back under the same request code even though a different
                        // package did the capture.
                        startActivityForResult(intent, REQUEST_CODE_MANTRA)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun startCaptureNext() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Next Device selected",
                "clicked", "RBL eKYC Next Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.nextbiometrics.onetouchrdservice"
                )
            ) {
                showDialogToInstallApp(
                    "NEXTBIOMETRICS",
                    "com.nextbiometrics.onetouchrdservice",
                    "com.nextbiometrics.onetouchrdservice"
                )
            } else {
                val pidOptions = this.getPIDOptions("NEXTBIOMETRICS")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.nextbiometrics.onetouchrdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // Next Biometrics capture reuses REQUEST_CODE_MANTRA, so its result arrives
                    // under the same request code as both Mantra fingerprint flows and cannot be
                    // told apart from them by code alone.
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun startCapturePrecision(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+
                        "-Percision Device selected", "clicked",
                "Percision Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try{
            val packageName = "com.precision.pb510.rdservice"
            val boolean = CommonUtility.appInstalledOrNot(mContext, packageName)
            if(!boolean)
                showDialogToInstallApp("PRECISION", packageName,"")
            else{
                try {
                    // Precision devices are asked for their device info first
                    val intent = Intent()
                    // This only asks the RD service for device info, with no PID_OPTIONS; the
                    // capture for Precision has to be started after the
                    // REQUEST_CODE_INFO_PRECISION result returns.
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(packageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION)
                }catch (e:java.lang.Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        }catch (e:java.lang.Exception)
        {
            Crashlytics.logException(e)
        }
    }

    fun startCapturePrecisionL1(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+
                        "-Percision L1 Device selected", "clicked",
                "Percision L1 Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try{
            // The package name and the dialog label both come from Constants, unlike the classic
            // Precision flow, which writes its package name out in full.
            val packageName = Constants.PRECISION_L1_APP_PACKAGAE
            val boolean = CommonUtility.appInstalledOrNot(mContext, packageName)
            if(!boolean)
                showDialogToInstallApp(Constants.PRECISION_L1, packageName,"")
            else{
                try {
                    val intent = Intent()
                    // Like the classic Precision flow, this sends the INFO action rather than
                    // CAPTURE, and the result is told apart by REQUEST_CODE_INFO_PRECISION_L1.
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(packageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION_L1)
                }catch (e:java.lang.Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        }catch (e:java.lang.Exception)
        {
            Crashlytics.logException(e)
        }
    }


    fun  startCaptureSecugen(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-Secugen Device selected",
                "clicked","Secugen Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.secugen.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "SECUGEN",
                    "com.secugen.rdservice",
                    ""
                )
            } else {
                // The capture step runs only when getPIDOptions returns a non-null value;
                // otherwise this method ends silently.
                val pidOptions = this.getPIDOptions("SECUGEN")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.secugen.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // Secugen results come back under their own request code,
                    // REQUEST_CODE_CAPTURE_SECUGEN.
                    startActivityForResult(intent,REQUEST_CODE_CAPTURE_SECUGEN)

                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }




}
