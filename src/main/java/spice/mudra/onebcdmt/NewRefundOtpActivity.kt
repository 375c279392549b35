/*
 * Collects a six-digit OTP that confirms a refund for the bank type passed in the intent. onCreate
 * reads the extras and builds sendingMap, which is the custom header params with the passed map
 * merged over them. It then either asks the view model for an OTP or, when otpskip is "Y", shows
 * the resend option at once. The init observer keeps the requestId and starts a two-minute
 * countdown. Typing six digits or pressing Proceed runs finalOtpverification, whose result reaches
 * the validate observer. That observer either shows a success dialog that finishes with RESULT_OK,
 * shows an error and the resend option, or logs the user out.
 */
package spice.mudra.onebcdmt

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityNewrefundOtpBinding

import java.util.HashMap

import spice.mudra.activity.LoginActivity
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.onebcdmt.models.RefundInitModel
import spice.mudra.onebcdmt.models.RefundValidateModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

class NewRefundOtpActivity : AppCompatActivity() {

    /**
     * Filled from the "remiterId" extra; finalOtpverification sends it as txnId, and only for the
     * BCRBL type.
     */
    private var remiterId: String? = null

    /**
     * Filled from the "amount" extra; sent as "amt" in the validate body and put in place of XXXX
     * in the success dialog title.
     */
    private var amount: String? = null

    /**
     * Filled from the "bctype" extra. A null or empty value stops any OTP request, and the value
     * chooses how finalOtpverification adds the OTP.
     */
    private var type: String? = null

    /**
     * Shown in bold in place of XXXX in the OTP prompt.
     */
    private var senderMobile: String? = null

    /**
     * Stays unassigned if ViewModelProvider throws; any later use then throws, and the callers'
     * try blocks catch it.
     */
    lateinit var viewModel: OneBcViewModel

    /**
     * The value "Y" skips the OTP request when the screen opens; requestId then stays null until a
     * resend succeeds.
     */
    private var otpskip: String? = null

    /**
     * Copied from the init response payload's hc when the response succeeds.
     */
    private var hash: String? = null

    /**
     * Copied from the init response payload's rs when the response succeeds.
     */
    private var randomSeed: String? = null

    private var seqID: String? = null

    /**
     * The running countdown. startTimer replaces it; it is cancelled before verification, on
     * success and in onDestroy.
     */
    var mTimer: CountDownTimer? = null

    private var verifyCode: String? = null

    /**
     * Taken from a successful init response. The validate body always sends it, and a resend
     * request adds it too.
     */
    private var requestId: String? = null

    /**
     * The success dialog. Only its login layout closes it, because it is built as not cancelable.
     */
    private var alertDialogWhatspp: AlertDialog? = null

    /**
     * The "map" extra. Its entries are merged into sendingMap, and the verify helpers read single
     * keys from it.
     */
    private var hashMap: HashMap<String, String>? = null

    /**
     * The base request body, shared by reference. Keys written to it ("reqType" on resend, "amt"
     * on verify) stay in place for every later init and validate call.
     */
    lateinit var sendingMap: HashMap<String, String>

    /**
     * Read from the intent only when the extra is present; otherwise it stays false.
     */
    private var isnewRefund: Boolean = false

    lateinit var binding: ActivityNewrefundOtpBinding

    /**
     * Set to true on the first resend click and never reset, so every later init request is sent
     * as a resend.
     */
    private var isResend: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_newrefund_otp)
            try {
                viewModel = ViewModelProvider(this).get(OneBcViewModel::class.java)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val intent = intent
            try {
                // Each "as String" cast throws if its extra is missing. That skips the reads after
                // it in this block, and those fields stay null because the exception is only
                // logged.
                hashMap = intent.getSerializableExtra("map") as HashMap<String, String>?
                type = intent.getStringExtra("bctype") as String
                remiterId = intent.getStringExtra("remiterId") as String
                amount = intent.getStringExtra("amount") as String
                senderMobile = intent.getStringExtra("senderMobile") as String
                otpskip = intent.getStringExtra("otpskip") as String
                if (intent.hasExtra("isnewRefund")) {
                    isnewRefund = intent.getBooleanExtra("isnewRefund", false)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // A resend tags sendingMap with reqType RESEND and reuses the requestId from the last
            // successful init.
            binding.resendOTP.setOnClickListener {
                try {
                    isResend = true
                    if (!type.isNullOrEmpty()){
                        initiateOtp(type, isResend)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // The close icon goes through the same confirmation dialog as the back button.
            binding.ivCloseB.setOnClickListener { onBackPressed() }

            binding.otpView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Verification starts as soon as the text length reaches exactly six; any other
                // length does nothing here.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().length == 6) {
                        try {
                            finalOtpverification(binding.otpView.text.toString())
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e1: Exception) {
                                Crashlytics.logException(e1)
                            }
                        }
                    }
                }
            })

            binding.proceed.setOnClickListener {
                try {
                    // Proceed checks the same six-character length and shows a toast for any other
                    // length.
                    if (binding.otpView.text.toString().length == 6) {
                        finalOtpverification(binding.otpView.text.toString())
                    } else {
                        Toast.makeText(
                            this,
                            R.string.pls_enter_valid_opt,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // A missing preference gives an empty string, so the note shows as empty text instead
            // of failing.
            binding.notedesc.text = Html.fromHtml("" + PreferenceManager.getDefaultSharedPreferences(this).getString("refundnote", ""))

            try {
                var msgString = ""
                // Index 0 of the split is used when the language pref is English, and index 1 when
                // it is Hindi. An unset pref counts as Hindi. Any other language leaves otpText as
                // the layout set it.
                val refotpintmess = PreferenceManager.getDefaultSharedPreferences(this).getString("refotpinitmess", "")
                if (refotpintmess.isNullOrEmpty()){

                }else{
                    msgString = refotpintmess
                    // entries are "english|hindi"
                    val mesages = msgString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val isEnglish = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.ENG_PREF, ignoreCase = true)
                    if (isEnglish) {
                        try {
                            var firstLabelText = mesages[0]
                            // The XXXX placeholder becomes the sender mobile wrapped in <b> tags
                            // plus a trailing space, and the text is then rendered as HTML.
                            firstLabelText = firstLabelText.replace("XXXX", "<b>$senderMobile</b> ")
                            binding.otpText.text = Html.fromHtml(firstLabelText)
                        } catch (e: Exception) {
                            try {
                                Crashlytics.logException(e)
                            } catch (e1: Exception) {
                                Crashlytics.logException(e1)
                            }
                        }

                    } else {
                        try {
                            val ishindi = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)
                            if (ishindi) {
                                try {
                                    var firstLabelText = mesages[1]

                                    firstLabelText = firstLabelText.replace("XXXX", "<b>$senderMobile</b> ")
                                    binding.otpText.text = Html.fromHtml(firstLabelText)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)

                                }

                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }


                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Downloads the URL stored under "refundform" to Downloads/RedirectFile/Form.pdf over
            // Wi-Fi or mobile data, with a notification on completion.
            binding.download.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(this@NewRefundOtpActivity::class.java.simpleName + " refund otp form " + type, "Clicked", "refund otp form  " + type)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                val uriString: String? = PreferenceManager.getDefaultSharedPreferences(this).getString("refundform", "")
                try {
                    // An empty or non-http(s) URI makes DownloadManager.Request throw. The catch
                    // logs it, and the "Downloading..." toast is skipped.
                    val uri = Uri.parse(uriString)
                    val manager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val request = DownloadManager.Request(uri)
                    val tittle = "Form.pdf"
                    request.setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    request.setTitle(tittle)
                    request.setDescription("")
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, "RedirectFile/$tittle")
                    request.setMimeType("*/*")
                    manager.enqueue(request)
                    Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // The observers are attached before the first init request below is sent.
            attachObserver()
            sendingMap = CommonUtility.getCustomHeaderParams(this)
            // Map entries are put after the header params, so a key present in both keeps the
            // map's value.
            hashMap?.let { sendingMap.putAll(it) }
            if (!type.isNullOrEmpty()){
                // Only the exact value "Y" skips the automatic request; a null otpskip is treated
                // as "" and the request is sent.
                if ((otpskip ?: "") == "Y"){
                    binding.resendLayout.visibility = View.VISIBLE
                }else{
                    initiateOtp(type, isResend)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun attachObserver() {
        try {
            // Handles init responses. A null resource shows a generic error, and Status.ERROR goes
            // to handleError. Any other status acts only when data is present, and rc "099" is
            // checked before rs.
            viewModel.getnewInit().observe(this, { listResource ->

                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                when {
                    listResource == null -> {
                        binding.mStatus = null
                        showAlertDialog(MudraApplication.getAppContext().resources.getString(
                            R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    }
                    listResource.status == Status.ERROR -> {
                        binding.mStatus = listResource.status
                        CommonUtility.handleError(this, listResource.message)
                    }
                    else -> {
                        try {
                            if (listResource.data != null) {
                                val success = listResource.data as RefundInitModel
                                if (success.rc.equals("099")) {
                                    logoutUser()
                                } else if (success.rs.equals("SU") || success.rs.equals("S")) {
                                    try {
                                        hash = success.payload?.hc
                                        randomSeed= success.payload?.rs
                                        requestId= success.payload?.requestId
                                        // Restarts the two-minute countdown for the new OTP and
                                        // hides the resend option.
                                        startTimer()
                                    }catch (e : Exception){
                                        Crashlytics.logException(e)
                                    }
                                } else {
                                    // Any rs other than SU or S shows the response's rd in an
                                    // error dialog, with no countdown.
                                    showDialogError(this, success.rd)
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            })

            // Handles validate responses. Success opens the result dialog, and rc "099" logs the
            // user out. Other failures call onFinish so the countdown hides and resend appears,
            // then show the error.
            viewModel.getnewValidate().observe(this, { listResource ->

                if (listResource != null) {
                    binding.mStatus = listResource.status
                }
                when {
                    listResource == null -> {
                        binding.mStatus = null
                        showAlertDialog(MudraApplication.getAppContext().resources.getString(
                            R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    }
                    listResource.status == Status.ERROR -> {
                        binding.mStatus = listResource.status
                        // Calling onFinish directly, before the two minutes are up, hides the
                        // countdown and shows resend so the user can request a new OTP.
                        mTimer?.onFinish()
                        CommonUtility.handleError(this, listResource.message)
                    }
                    else -> {
                        try {
                            if (listResource.data != null) {
                                val success = listResource.data as RefundValidateModel
                                if (success.rs!= null &&success.rs.equals(
                                        "SU"
                                    ) || success.rs.equals("S")
                                ) {
                                    // A null rd is passed as an empty string, so the dialog body
                                    // is empty.
                                    fireSucessDialog("", success.rd ?: "")
                                }
                                else {
                                    if (success.rc.equals("099")) {
                                        logoutUser()
                                    } else {
                                        mTimer?.onFinish()
                                        showDialogError(this, success.rd)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            })




        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun finalOtpverification(otp: String) {
        // This local points at the same map object as the field, so the "amt" written below
        // persists into later init and validate bodies.
        val sendingMap: MutableMap<String, String> = sendingMap
        try {
            MudraApplication.setGoogleEvent(this::class.java.simpleName + " Verify refund OTP " + type, "Clicked", "Verify refund OTP " + type)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        CommonUtility.hideKeyboard(this)
        // The countdown is stopped before verifying; a failed verification hides the timer and
        // shows the resend option.
        mTimer?.cancel()
        // The headers are rebuilt on each call, so mode and bcAgentId always reflect the current
        // preferences.
        val headerParams : HashMap<String, String> = CommonUtility.getCustomHeaderParams(this)
        headerParams["mode"] = "APP"
        headerParams["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        sendingMap["amt"] = amount?:""
        // The body starts from a copy of sendingMap as a JSON tree; the properties added below do
        // not change sendingMap itself.
        val mainObject = Gson().toJsonTree(sendingMap).asJsonObject as JsonObject
        // BCIBL and BCYBL send the OTP as typed, and BCRBL also adds txnId. BCNSDL, FINO and
        // FEDERAL send getHashedString(otp). Any other type sends no otp field.
        when (type) {
            "BCIBL" -> {
                mainObject.addProperty("otp", otp)
            }
            "BCRBL" -> {
                mainObject.addProperty("otp", otp)
                mainObject.addProperty("txnId", remiterId)
            }
            "BCYBL" -> {
                mainObject.addProperty("otp", otp)
            }
            "BCNSDL" -> {
                mainObject.addProperty("otp", CommonUtility.getHashedString(otp))
            }
            "FINO"-> {
                mainObject.addProperty("otp",  CommonUtility.getHashedString(otp))
            }
            "FEDERAL" -> {
                mainObject.addProperty("otp", CommonUtility.getHashedString(otp))
            }
        }
        // requestId is added for every type; with otpskip "Y" and no resend yet, it is null.
        mainObject.addProperty("requestId", requestId)
        viewModel.newValrefund( headerParams, mainObject)
    }

    private fun fireSucessDialog(tittlemsg: String?, message: String?) {
        // Stops the countdown so its onFinish cannot show the resend option under the success
        // dialog.
        mTimer?.cancel()
        try {
            // commit writes the preference synchronously before the dialog shows.
            PreferenceManager.getDefaultSharedPreferences(this).edit()?.putBoolean("refresh_balance", true)?.commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setCancelable(false)
            val dialogView = layoutInflater.inflate(R.layout.refund_sucessfull_dialog, null)
            dialogBuilder.setView(dialogView)
            val maintext: TextView = dialogView.findViewById(R.id.maintext)
            val tittle: TextView = dialogView.findViewById(R.id.tittle)
            val newuserloginlayout: LinearLayout = dialogView.findViewById(R.id.newuser_login_layout)
            // The transparent background lets the inflated layout's own shape show through.
            alertDialogWhatspp = dialogBuilder.create()
            alertDialogWhatspp?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = alertDialogWhatspp?.window?.attributes

            wlp?.windowAnimations = R.style.DialogAnimation

            // Uses the same "english|hindi" split and language choice as the OTP prompt; XXXX is
            // replaced with the amount, or with "" when amount is null.
            var msgString = PreferenceManager.getDefaultSharedPreferences(this).getString("refsucessmiddle", "")
            if (!msgString.isNullOrEmpty()){
                // entries are "english|hindi"
                val mesages = msgString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val isEnglish = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.ENG_PREF, ignoreCase = true)
                if (isEnglish) {
                    try {
                        var firstLabelText = mesages[0]
                        firstLabelText = firstLabelText.replace("XXXX", amount?:"")
                        tittle.text = Html.fromHtml(firstLabelText)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else {
                    val ishindi = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)
                    if (ishindi) {

                        try {
                            var firstLabelText = mesages[1]

                            firstLabelText = firstLabelText.replace("XXXX", amount?:"")
                            tittle.text = Html.fromHtml(firstLabelText)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)

                        }

                    }

                }
            }


            // The only way out of the dialog: it sets RESULT_OK with an empty intent and finishes
            // the screen.
            newuserloginlayout.setOnClickListener {
                alertDialogWhatspp?.dismiss()
                val intent = Intent()
                setResult(Activity.RESULT_OK,intent)
                finish()

            }

            try {
                // The message is rendered as HTML.
                maintext.text = Html.fromHtml(message)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                alertDialogWhatspp?.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends an OTP init request. The response arrives in the getnewInit observer, which sets
     * requestId and starts the timer.
     */
    private fun initiateOtp(fromBCType: String?, isResend: Boolean) {
        try {
            MudraApplication.setGoogleEvent(this::class.java.simpleName + " Initiate refund OTP " + fromBCType, "Clicked", "Initiate refund OTP " + fromBCType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val gson = Gson()
        var headerParams : HashMap<String, String> = CommonUtility.getCustomHeaderParams(this)
        headerParams["mode"] = "APP"
        headerParams["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        try {
            // The RESEND tag is written into the shared sendingMap, so it also appears in every
            // later validate body.
            if (isResend) {
                sendingMap["reqType"] = "RESEND"
            }
            val mainObject = gson.toJsonTree(sendingMap).asJsonObject

            // requestId is added to this request body only, not to sendingMap.
            if (isResend) {
                mainObject.addProperty("requestId", requestId)
            }

            viewModel.newInitrefund( headerParams, mainObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Asks for confirmation first; nothing is cleared until the dialog callback runs.
     */
    private fun logoutUser() {
        try {
            showAlertDialog("", resources.getString(R.string.logout_message)) { ->
                val preferences = PreferenceManager.getDefaultSharedPreferences(this)
                // Clears two stored values, then starts LoginActivity in a new, cleared task so
                // this screen cannot be returned to.
                preferences.edit().putString("test_test", "").apply()
                preferences.edit().putString(Constants.CSR_ID, "").apply()
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                try {
                    MudraApplication.setGoogleEvent(this::class.java.simpleName + "- User logged out for security reasons-ONEBCDMT", "Logged Out", "User logged out for security reasons")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Cancels any earlier timer first, so at most one countdown updates the view at a time.
     */
    private fun startTimer() {
        mTimer?.cancel()
        // Two minutes with one-second ticks. With 95000 ms left, seconds is 95 and the text reads
        // "01:35".
        mTimer = object : CountDownTimer(120000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val seconds = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.text =
                        String.format("%02d:%02d", seconds / 60, seconds % 60)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Runs when the time runs out and also when the validate observer calls it directly on
            // failure; either way the countdown hides and resend shows.
            override fun onFinish() {
                try {
                    mTimer?.cancel()

                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        // The countdown shows and resend hides while the timer runs.
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }

    /**
     * Builds the FINO validate body from common params, with a hashed OTP and refId/transId from
     * hashMap, and sends it through ValidateFino.
     */
    private fun verifyFinofrdral(otp : String) {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("senderMobile", senderMobile)
        jsonObject.addProperty("otp",  CommonUtility.getHashedString(otp))
        // hashMap?.get gives null when the map or the key is absent, and the property is then
        // added with a null value.
        jsonObject.addProperty("refId",  hashMap?.get("refId"))
        jsonObject.addProperty("transId",  hashMap?.get("transId"))
        jsonObject.addProperty("reqForModule",  type)

        viewModel.ValidateFino(jsonObject)
    }

    /**
     * Builds the IBL validate body with the sender, amount and transaction ids from hashMap, and
     * sends it through ValidateIBL.
     */
    private fun verifyIBl(otp : String) {
        val hashedotp = CommonUtility.getHashedString(otp)
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("senderMobile",  hashMap?.get("senderMobile"))
        jsonObject.addProperty("ramittanceAmount",  hashMap?.get("ramittanceAmount"))
        jsonObject.addProperty("mhotp", otp)
        jsonObject.addProperty("stid",  hashMap?.get("stid"))
        jsonObject.addProperty("tid",  hashMap?.get("tid"))
        jsonObject.addProperty("reqFrm",  type)

        viewModel.ValidateIBL(jsonObject)
    }

    /**
     * Builds the NSDL validate body with a hashed OTP. It sends separate headers carrying token,
     * clientId and bcAgentId to validateNSDL.
     */
    private fun verifyNSDLfrdral(otp : String) {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("smno", senderMobile)
        jsonObject.addProperty("otp",  CommonUtility.getHashedString(otp))
        jsonObject.addProperty("refId",  hashMap?.get("refId"))
        jsonObject.addProperty("transId",  hashMap?.get("transId"))
        jsonObject.addProperty("reqForModule",  type)
        val headerParams = HashMap<String, String>()
        headerParams["mode"] = "APP"
        headerParams["token"] = CommonUtility.getAuth()
        // getString with a "" default gives "" when the key is missing, and the "!!" relies on
        // that.
        headerParams["clientId"] = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")!!
        headerParams["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")!!
        viewModel.validateNSDL(jsonObject, headerParams)
    }

    /**
     * Builds the RBL validate body with fixed reqMedium and requestFor values, nests a fresh set
     * of common params under deviceDtlsReqDto, and sends it with RBL headers.
     */
    private fun verifyRBL(otp: String) {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""))
        jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""))
        jsonObject.addProperty("remitterMobileNo", hashMap?.get("remitterMobileNo"))
        jsonObject.addProperty("remittanceId", hashMap?.get("remittanceId"))
        jsonObject.addProperty("reqMedium", "RBLAPP")
        jsonObject.addProperty("requestFor", "FetchEligibleCONFIRM")
        jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
        // The OTP is sent as typed under the key "verficationcode".
        jsonObject.addProperty("verficationcode", otp)

        val headerParams = HashMap<String, String>()
        headerParams["mode"] = "RBLAPP"
        headerParams["identifier"] = "RBL"
        headerParams["shieldkey"] = CommonUtility.getAuth()
        headerParams["Authorization"] = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")!!
        headerParams["agentid"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")!!
        jsonObject.add("deviceDtlsReqDto", CommonUtility.commonParam())
        viewModel.ValidateRBL(jsonObject, headerParams)
    }

    /**
     * Builds the YBL validate body with the raw OTP and the current requestId, plus ids copied
     * from hashMap under two keys each.
     */
    private fun verifyYBL(otp : String) {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(
            Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""))
        jsonObject.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
        jsonObject.addProperty("senderMobile", senderMobile)
        jsonObject.addProperty("verificationCode", otp)
        jsonObject.addProperty("requestId", requestId)
        jsonObject.addProperty("remittanceId", hashMap?.get("remittanceId"))
        jsonObject.addProperty("remitterId", hashMap?.get("remittanceId"))
        jsonObject.addProperty("yesBankTransId", hashMap?.get("transId"))
        jsonObject.addProperty("transId", hashMap?.get("transId"))
        jsonObject.addProperty("transAmt", hashMap?.get("transAmt"))
        viewModel.ValidateYBL(jsonObject)
    }

    /**
     * Back never closes the screen directly; the screen finishes only after the user confirms in
     * the dialog.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog("", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                try {
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }


        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Cancelling here stops ticks and onFinish from reaching the binding after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The context argument is not used; a null msg shows an empty dialog body.
     */
    fun showDialogError(context: Context?, msg: String?) {
        try {
            showAlertDialog("",msg?:"")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
