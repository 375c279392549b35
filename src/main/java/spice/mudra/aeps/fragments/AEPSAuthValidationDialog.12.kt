package spice.mudra.aeps.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import org.simpleframework.xml.Serializer
import spice.mudra.application.MudraApplication
import spice.mudra.model.ScanQRModel
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

// Device capture launchers (Aratek, Evolute, Mantra, Next, Precision, Secugen, Startek,
// Tatvik) check whether the device's RD service app is installed, fetch PID options
// and start the capture intent.
class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener {

    lateinit var serializer: Serializer
    lateinit var mContext: Context
    lateinit var pref: SharedPreferences
    var uidAllowed: String = ""
    lateinit var popUpContents: Array<String>
    lateinit var listViewOptions: ListView
    lateinit var popupWindowOptions: PopupWindow
    lateinit var options: RequestOptions
    lateinit var packageName0: String
    lateinit var packageName1: String
    lateinit var scanQrModel: ScanQRModel

    /**
     * Request codes tell onActivityResult which device flow a result belongs to. They must stay
     * distinct from each other and from every other code this fragment uses with
     * startActivityForResult.
     */
    private val REQUEST_CODE_MANTRA_IRIS = 123439
    /**
     * Mantra, Mantra L1, Next, Startek, Startek L1 and Tatvik all launch with this code, so their
     * results arrive on the same path and cannot be told apart by request code alone.
     */
    private val REQUEST_CODE_MANTRA = 298564
    private val REQUEST_CODE_ARATEK = 298565
    private val REQUEST_CODE_CAPTURE_SECUGEN = 298566
    private val REQUEST_CODE_INFO_PRECISION = 298567
    private val REQUEST_CODE_INFO_PRECISION_L1 = 298568
    /**
     * Evolute's result comes back from the Bluetooth discovery screen, not from an RD service
     * capture intent.
     */
    private val RESULT_EVOLUTE = 104

    var isScanDigitalID = false
    var selectedActionType = ""
    var selectedBankID = ""
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    var moduleSelected: Int = 0
    var powerBy: String = ""
    var powerByVisibility: String = ""
    var sameDeviceFlag: String = ""

    var statusOTPPassword = false
    var isNeedToShowPassWord = false
    var popupWindowDismiss: PopupWindow? = null
    var showMinistatementView = false
    var type = ""
    var mobileNumber = ""
    var selectedBankIIN = ""
    var serviceId = ""

    var serviceType = ""

    /**
     * Checks that the Aratek RD service app is installed, then starts a fingerprint capture with
     * PID options. If the app is missing, only the install prompt is shown.
     */
    fun startCaptureAratek() {
        try {
            // Analytics sits in its own try block so a logging failure never stops the capture
            // from starting.
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "- AEPS eKYC Aratek Device selected",
                "clicked",
                "AEPS eKYC Aratek Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "co.aratek.asix_gms.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("ARATEK", appPackageName, appPackageName)
            } else {
                // This inner try logs failures from building the PID options or launching the
                // intent, for example when no activity matches. The outer try only guards the
                // install check.
                try {
                    val pidOptParam = getPIDOptions("ARATEK")
                    // A null PID options value launches nothing, and this method shows the user no
                    // message.
                    if (null != pidOptParam) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        // Setting the package makes the intent explicit, so only this RD service
                        // can answer the shared UIDAI capture action.
                        intent.setPackage("co.aratek.asix_gms.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptParam)
                        startActivityForResult(intent, REQUEST_CODE_ARATEK)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Evolute does not send a capture intent from here. Once the app is confirmed installed, it
     * opens the Bluetooth device discovery screen and waits for RESULT_EVOLUTE.
     */
    fun startCaptureEvolute() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Evolute Device selected",
                "clicked",
                "Evolute Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.evolute.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                // Evolute, Precision, Precision L1, Secugen, Startek, Startek L1 and Tatvik pass
                // an empty third argument, while Aratek, Mantra, Mantra L1 and Next pass the
                // package name again.
                showDialogToInstallApp("EVOLUTE", appPackageName, "")
            } else {
                startActivityForResult(Intent(mContext, Act_BTDiscovery::class.java), RESULT_EVOLUTE)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Iris capture uses the iris variant of the capture action, not the fp one, and has its own
     * request code.
     */
    fun startCaptureIRISMantra() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC IRIS Mantra Device selected",
                "clicked",
                "RBL eKYC IRIS Mantra Device selected"
            )
            // The iris flow also logs this event to TordaZa. It shares the try block with the
            // analytics call, so a failure there is only logged.
            TordaZa.logEvent("AepsRevampFragment RBL eKYC IRIS Mantra Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "com.mantra.mis100v2.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(
                    Constants.MANTRA_L1_IRIS,
                    appPackageName,
                    ""
                )

            } else {
                try {
                    val pidOptParam = getPIDOptions(Constants.MANTRA_L1_IRIS)
                    if (null != pidOptParam) {
                        val intent = Intent()
                        // The iris action must match what the iris RD service registers. The fp
                        // action would not reach it.
                        intent.action = "in.gov.uidai.rdservice.iris.CAPTURE"
                        intent.setPackage("com.mantra.mis100v2.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptParam)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA_IRIS)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Fingerprint capture through the Mantra RD service, using PID options built for "MANTRA".
     */
    fun startCaptureMantra() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Mantra Device selected",
                "clicked",
                "RBL eKYC Mantra Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.mantra.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("MANTRA", appPackageName, appPackageName)
            } else {
                try {
                    val pidOptions = getPIDOptions("MANTRA")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.mantra.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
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

    /**
     * Mantra L1 has its own RD service package and install prompt, but it requests PID options
     * with the "MANTRA" key and shares REQUEST_CODE_MANTRA.
     */
    fun startCaptureMantraL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Mantra L1 Device selected",
                "clicked",
                "RBL eKYC Mantra L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "com.mantra.mfs110.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.MANTRA_L1, appPackageName, appPackageName)
            } else {
                try {

                    // This key is "MANTRA", not Constants.MANTRA_L1, even though the install
                    // prompt above uses Constants.MANTRA_L1.
                    val pidOptions = getPIDOptions("MANTRA")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.mantra.mfs110.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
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

    /**
     * Fingerprint capture through the Next Biometrics RD service. Its result uses
     * REQUEST_CODE_MANTRA.
     */
    fun startCaptureNext() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Next Device selected",
                "clicked",
                "RBL eKYC Next Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.nextbiometrics.onetouchrdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("NEXTBIOMETRICS", appPackageName, appPackageName)
            } else {
                try {
                    val pidOptions = getPIDOptions("NEXTBIOMETRICS")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.nextbiometrics.onetouchrdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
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

    /**
     * Precision first sends the RD service INFO action with no PID options. Any capture has to
     * follow from the INFO result handled under REQUEST_CODE_INFO_PRECISION.
     */
    fun startCapturePrecision() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Percision Device selected",
                "clicked",
                "Percision Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.precision.pb510.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("PRECISION", appPackageName, "")
            } else {
                try {
                    val intent = Intent()
                    // INFO, not CAPTURE: this call only queries the device and RD service status.
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(appPackageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Same INFO-first flow as Precision, but with the L1 package from Constants. The separate
     * request code lets the result handler choose the L1 path.
     */
    fun startCapturePrecisionL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Percision L1 Device selected",
                "clicked",
                "Percision L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = Constants.PRECISION_L1_APP_PACKAGAE
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.PRECISION_L1, appPackageName, "")
            } else {
                try {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(appPackageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION_L1)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Secugen is the only fingerprint capture here, apart from Aratek, with its own request code.
     */
    fun startCaptureSecugen() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Secugen Device selected",
                "clicked",
                "Secugen Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.secugen.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("SECUGEN", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("SECUGEN")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Startek capture uses the "com.acpl.registersdk" package and PID options built for "STARTEK".
     */
    fun startCaptureStartek() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Startek Device selected",
                "clicked",
                "Startek Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.acpl.registersdk"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("STARTEK", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("STARTEK")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
                        intent.putExtra("PID_OPTIONS", pidOptions)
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

    /**
     * Startek L1 takes its package, prompt key and PID options key all from Constants.STARTEK_L1
     * and STARTEK_L1_APP_PACKAGAE.
     */
    fun startCaptureStartekL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Startek L1 Device selected",
                "clicked",
                "Startek L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = Constants.STARTEK_L1_APP_PACKAGAE
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.STARTEK_L1, appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions(Constants.STARTEK_L1)
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
                        intent.putExtra("PID_OPTIONS", pidOptions)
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

    /**
     * Tatvik capture through "com.tatvik.bio.tmf20". Like the other shared-code devices, its
     * result arrives under REQUEST_CODE_MANTRA.
     */
    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Tatvik Device selected",
                "clicked",
                "Tatvik Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.tatvik.bio.tmf20"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("TATVIK", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("TATVIK")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
                        intent.putExtra("PID_OPTIONS", pidOptions)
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


}
