package spice.mudra.aeps.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import org.simpleframework.xml.core.Persister
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.otp.OtpRequest
import spice.mudra.mantra_module.model.PidData
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {

    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding
    lateinit var installstatusFIrst : TextView
    lateinit var installstatusSecond : TextView
    lateinit var installImageSecond : ImageView
    lateinit var installImageFIrst : ImageView
    lateinit var installFirst : Button
    private var sameDeviceFlag: String? = null
    lateinit var installSecond : Button
    private lateinit var aggre: String
    private lateinit var serviceId: String
    lateinit var dialog_RdService: Dialog
    private var pidData: PidData? = null
    private var appName = ""
    private var aepsAuthBio: AepsAutBioResponseModel? = null
    lateinit var options: RequestOptions

    private var isClickableCaptureBtn = false

    // Listens for the "AppInstall" local broadcast registered in setBiometricForPID
    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    companion object {
        /**
         * This value is shared across all instances because it lives in the companion object.
         * sendOtp sends it as the transaction type.
         */
        var transType: String = "CW"
    }

    private fun handleCaptureResponseForIrisMantra(capResp: String) {
        try {
            // Parses the capture XML into PidData. Malformed XML throws and lands in the catch, so
            // pidData keeps its earlier value in that case.
            val data = serializer.read(PidData::class.java, capResp)
            // pidData is stored before errCode is checked, so a failed capture still replaces the
            // previous PID data.
            pidData = data
            if (data != null) {
                // errCode "0" means the capture succeeded, and only then is the PID data sent on.
                // The safe call on _Resp lets a missing response fall to the else branch instead
                // of throwing here.
                if (data._Resp?.errCode.equals("0", ignoreCase = true)) {
                    hitApiForIrisMantra(data)
                } else {
                    // This branch reads _Resp without a null check. If _Resp is null, the
                    // exception is caught below and logged, and no toast is shown.
                    showToast(data._Resp.errInfo)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Placeholder, error and fallback all use the same drawable, and images are resized to
     * 200x150.
     */
    private fun initliazeOptions() {
        try {
            options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.no_operator_bg)
                .fallback(R.drawable.no_operator_bg)
                .override(200, 150)
                .placeholder(R.drawable.no_operator_bg)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Clears the Aadhaar field and the checkbox. If the binding is not yet initialised, the access
     * throws and the catch logs it.
     */
    private fun resetUserDetails() {
        try {
            with(aepsRevampFragmentBinding) {
                edAadhaarNumber.setText("")
                checkBox.isChecked = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun sendOtp() {
        try {
            val auth = CommonUtility.getAuth()
            val bcAgentId = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
            // requestId comes from aepsAuthBio, and the !! throws if no bio response has arrived
            // yet. The outer catch logs that case and no OTP request is sent. bcAgentId falls back
            // to "" when the preference is absent.
            val request = OtpRequest(aepsAuthBio!!.requestId, aggre, serviceId, "SEND", auth, bcAgentId, transType)
            fetchDeviceListViewModle.aepsAuthOtpInitiate(request)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setBiometricForPID() {
        try {
            // The serializer is created here, so a call to handleCaptureResponseForIrisMantra that
            // comes before this method has run has no serializer to use.
            serializer = Persister()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // This registration is kept in its own try block so a failure here cannot stop the click
        // listeners below from being set.
        try {
            LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(receiveMantraServiceAEPS, IntentFilter("AppInstall"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val sharedPref = defPref(this)

        // Tapping the device row is disabled only when both the aggregator check preference and
        // sameDeviceFlag are exactly "Y". Any other value, including null or an empty preference,
        // keeps the row clickable.
        if (sharedPref.getString(Constants.IS_CHECK_AGGR, "") == "Y" && sameDeviceFlag == "Y")
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(null)
        else
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(this)

        aepsRevampFragmentBinding.relStartCapture.setOnClickListener(this)

    }

    private fun setTextWatcher() {
        try {
        aepsRevampFragmentBinding.edAadhaarNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Aadhaar numbers have 12 digits, other IDs 16
                    val length = if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) 12 else 16
                    // Validation runs only when the text is exactly the expected length. Shorter
                    // or longer input is never checked.
                    if (s!=null && s.length == length ) {
                        // The result of this call is not used, so this listener changes no view
                        // state.
                        VerhoeffAlgorithm.validateVerhoeff(s.toString())
                    }
                } catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun showDialogToInstallApp(appName: String, packageName: String, packageName1: String) {

        try {
            this.appName = appName
            // The package names are also stored on the instance so that code running after the
            // dialog can reach them.
            this.packageName0 = packageName
            this.packageName1 = packageName1
            dialog_RdService = Dialog(mContext, R.style.AppDialogTheme)
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // The dialog takes 80% of the screen height and 95% of the width. For example, a
            // 2000x1080 screen gives 1600x1026.
            val height = (displayMetrics.heightPixels * 0.80).toInt()
            val width = (displayMetrics.widthPixels * 0.95).toInt()
            // The dialog cannot be closed with back or an outside tap. It closes only through the
            // cancel view.
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(width, height)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Window features must be requested before setContentView, so this call stays ahead of
            // it.
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst)
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond)
            installFirst = dialog_RdService.findViewById(R.id.installFirst)
            installSecond = dialog_RdService.findViewById(R.id.installSecond)
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst)
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond)
            val cancel = dialog_RdService.findViewById<TextView>(R.id.cancel)
            val tvAppFirstName = dialog_RdService.findViewById<TextView>(R.id.tvAppFirstName)
            val tvAppSecondName = dialog_RdService.findViewById<TextView>(R.id.tvAppSecondName)
            val imgClient = dialog_RdService.findViewById<ImageView>(R.id.imgClient)
            val imgRdservice = dialog_RdService.findViewById<ImageView>(R.id.imgRdservice)
            val relFirst = dialog_RdService.findViewById<RelativeLayout>(R.id.relFirst)
            val relSecond = dialog_RdService.findViewById<RelativeLayout>(R.id.relSecond)


            // If appName matches none of the branches below, this stays false and the first app is
            // shown as not installed, with default image and text.
            var appInstalledFirst = false
            // Every known device uses only the first row and hides the second. Names are compared
            // ignoring case.
            if (this.appName.equals("MANTRA", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            } else if (this.appName.equals("SECUGEN", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"
            } else if (this.appName.equals("STARTEK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            } else if (this.appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"
            } else if (this.appName.equals("ARATEK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"
            } else if (this.appName.equals("PRECISION", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
            } else if (this.appName.equals("TATVIK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
            } else if (this.appName.equals("EVOLUTE", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
            } else if (this.appName.equals("MORPHO", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
            } else if(this.appName.equals(Constants.MORPHO_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho L1 RD Service"
            }else if(this.appName.equals(Constants.MANTRA_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            }else if(this.appName.equals(Constants.STARTEK_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            }else if(this.appName.equals(Constants.MANTRA_L1_IRIS,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.ic_iris_mantra)
                tvAppFirstName.text = "Mantra MIS RD Service"
            }else if(this.appName.equals(Constants.PRECISION_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB1000 L1 RD Service"
            }


            if (!appInstalledFirst) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }

            // The second row is always shown as not installed, because nothing here checks
            // packageName1.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)

            installFirst.setOnClickListener {
                // Tries the Play Store app first. If no activity handles the market scheme, it
                // falls back to the web URL. A failure in that fallback is caught by the outer
                // try.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            installSecond.setOnClickListener {
                // Same fallback as the first button, but it uses packageName1.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName1")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            // show() has its own try block, so a failure while showing is logged apart from errors
            // in building the dialog.
            try {
                dialog_RdService.show()
            } catch (e:Exception){
                Crashlytics.logException(e)
            }

        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

}
