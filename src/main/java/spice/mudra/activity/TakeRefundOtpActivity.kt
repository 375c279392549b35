/*
 * Runs the OTP step of a refund: on creation it sends an init request with the amount and smno
 * taken from the launching intent, and the view model's replies are handled by the observers
 * registered in attachObserver. A successful init reply stores the ot value and wait time, shows
 * the wait text and starts a countdown. When the countdown ends, or a validation fails, the resend
 * link replaces the countdown, and a resend repeats the init with action RESEND. Entering six
 * characters, by typing or with the proceed button, sends a validation request carrying both the
 * typed OTP and the stored ot. A successful validation writes redirect flags to shared preferences
 * and shows a blocking dialog whose button returns RESULT_OK and closes the screen.
 */
package spice.mudra.activity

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
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityTakeRefundOtpBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.onebcdmt.OneBcViewModel
import spice.mudra.onebcdmt.models.TakeRefValidate
import spice.mudra.onebcdmt.models.TakeRefundInit
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

/**
 * Keeps the request state in plain fields shared by the request builders, the observers and the
 * timer, so a value written by one reply is what the next request sends.
 */
class TakeRefundOtpActivity : AppCompatActivity() {

    lateinit var viewModel: OneBcViewModel
    lateinit var binding: ActivityTakeRefundOtpBinding
    /**
     * Taken from the "amount" extra and stays "0" if that extra is absent; it is sent in both
     * requests and substituted for XXXX in the success title.
     */
    var amt: String = "0"
    /**
     * Taken from the "smno" extra; it is sent in every request and saved as redirect_dmt_sender
     * after a successful validation.
     */
    var smno: String = ""
    /**
     * Set from each successful init reply and sent back in the next init and in validation; it is
     * empty before the first reply, so the first SEND carries an empty ot.
     */
    var ot: String = ""
    /**
     * Countdown length in milliseconds, kept as text because it is copied straight from waitTime;
     * startTimer parses it with toInt, so a non-numeric value throws there.
     */
    var mtimer: String = "120000"
    var waitdesc: String = ""
    /**
     * Only one countdown runs at a time, because startTimer cancels the previous instance before
     * replacing it.
     */
    var mTimer: CountDownTimer? = null

    /**
     * Set on the first resend tap and never reset; it picks the RESEND action and stops an init
     * failure from closing the screen.
     */
    private var isResend = false
    private var alertDialogWhatspp: AlertDialog? = null

    /**
     * Registers one observer per view-model stream, and both follow the same order: null gives a
     * generic error alert, ERROR status goes to the shared error handler, and otherwise the data
     * is parsed, logging out on response code 099 before the status is checked.
     */
    private fun attachObserver() {
        viewModel.takeinitresp.observe(this) {
            // The status is copied to the binding's mStatus variable before branching, so every
            // non-null reply updates it.
            if (it != null) binding.mStatus = it.status
            when {
                it == null -> {
                    binding.mStatus = null
                    showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }

                it.status == Status.ERROR -> {
                    binding.mStatus = it.status
                    CommonUtility.handleError(this, it.message)
                }

                else -> {
                    try {
                        if (it?.data == null) return@observe
                        // The cast expects this stream to carry only TakeRefundInit; any other
                        // type throws ClassCastException, which the outer catch logs.
                        val obj = it.data as TakeRefundInit
                        if (obj.responseCode == "099") {
                            logoutUser()
                            return@observe
                        }

                        // Both SU and S count as success; any other status goes to the closing
                        // error dialog.
                        if (obj.responseStatus == "SU" || obj.responseStatus == "S") {
                            try {
                                obj.payload
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                return@observe
                            }
                            try {
                                // Missing fields fall back to an empty ot and the 120000 ms
                                // default, so a reply without waitTime still yields a two-minute
                                // countdown.
                                ot = obj.payload?.ot ?: ""
                                mtimer = obj.payload?.waitTime ?: "120000"
                                waitdesc = obj.payload?.waitDesc ?: ""
                                binding.otpText.text = waitdesc
                                // Starting the timer also hides the resend link, so each
                                // successful SEND or RESEND restarts the full wait.
                                startTimer()
                            } catch (e: Exception) {
                                try {
                                    Crashlytics.logException(e)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }

                        } else {
                            // Its dismiss callback finishes the activity only when isResend is
                            // false, so only a failed first SEND ends the flow.
                            showDialogErrorFinish(this, obj.responseDesc)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }

        viewModel.takevalidateresp.observe(this) {
            if (it != null) binding.mStatus = it.status
            when {
                it == null -> {
                    binding.mStatus = null
                    showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }

                it.status == Status.ERROR -> {
                    binding.mStatus = it.status
                    CommonUtility.handleError(this, it.message)
                }

                else -> {
                    try {
                        if (it?.data == null) return@observe
                        // Same cast rule as the init observer, here for TakeRefValidate.
                        val obj = it.data as TakeRefValidate
                        if (obj.responseCode == "099") {
                            logoutUser()
                            return@observe
                        }

                        if (obj.responseStatus == "SU" || obj.responseStatus == "S") {
                            try {
                                // The success dialog is shown first; the preference writes below
                                // use commit, which saves synchronously, so they finish within
                                // this callback.
                                fireSucessDialog("", obj.responseDesc ?: "")
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putBoolean("redirect_dmt_transaction", true).commit()
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putBoolean("refresh_balance", true).commit()
                                PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putString("redirect_dmt_sender", smno).commit()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                MudraApplication.setGoogleEvent(
                                    this.javaClass.simpleName + " " + "Take Refund sucessfull",
                                    "Logged Out", "Take Refund sucessfull"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            // The countdown was cancelled when validation started, so onFinish
                            // will not run; the resend link is revealed here instead.
                            binding.countDownTimer.visibility = View.GONE
                            binding.resendLayout.visibility = View.VISIBLE
                            showDialogError(this, obj.responseDesc)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Parameter ot is the typed OTP and shadows the field. The field is read as this.ot and sent
     * under "ot", while the parameter goes under "otp"; renaming either without keeping this split
     * would send the wrong value.
     */
    private fun finalOtpverification(ot: String) {

        try {
            MudraApplication.setGoogleEvent(
                TakeRefundOtpActivity::class.java.simpleName + " " + "Verify take refund OTP ",
                "Clicked", "Verify take refund OTP "
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        CommonUtility.hideKeyboard(this)
        // The countdown is stopped while validation runs. Because the timer is cancelled, onFinish
        // never runs, so a failed validation reveals the resend option instead.
        mTimer?.cancel()
        try {
            // Starts from the shared base parameters and adds the same fields as hitOtpInit, with
            // otp in place of action.
            val mHash = CommonUtility.commonParam()
            mHash.addProperty("mode", "APP")
            mHash.addProperty("smno", smno)
            mHash.addProperty("amt", amt)
            mHash.addProperty("requestBy", "PPI_REFUND")
            mHash.addProperty("token", CommonUtility.getAuth())
            mHash.addProperty(
                "clientId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")!!
            )
            mHash.addProperty(
                "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")!!
            )
            mHash.addProperty("requestType", "text")
            mHash.addProperty("ot", this.ot)
            mHash.addProperty("otp", ot)
            viewModel.hitTakeVal(mHash)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Cancels the countdown so onFinish cannot reveal the resend link behind the dialog, then
     * builds a non-cancelable custom dialog. Its title comes from the refsucessmiddle preference
     * and its body from the server message, both rendered as HTML.
     */
    private fun fireSucessDialog(tittlemsg: String, message: String) {
        mTimer?.cancel()
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("refresh_balance", true).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            var builder: AlertDialog.Builder? = null
            builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            var layoutParams: WindowManager.LayoutParams? = null
            val dialogLayout = layoutInflater.inflate(R.layout.refund_sucessfull_dialog, null)
            builder.setView(dialogLayout)
            val mainText = dialogLayout.findViewById<TextView>(R.id.maintext)
            val tittle = dialogLayout.findViewById<TextView>(R.id.tittle)
            val createAccount = dialogLayout.findViewById<LinearLayout>(R.id.newuser_login_layout)


            alertDialogWhatspp = builder.create()
            // Removes the default dialog window background so only the inflated layout is drawn.
            alertDialogWhatspp?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams = alertDialogWhatspp?.window?.attributes
            layoutParams?.windowAnimations = R.style.DialogAnimation
            val refsucessmiddle = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("refsucessmiddle", "")
            if (refsucessmiddle.isNullOrEmpty().not()) {
                // Splits on a literal pipe and drops trailing empty pieces: "A|B|" gives ["A",
                // "B"], where the first entry serves English and the second Hindi.
                val MiddleMessages =
                    refsucessmiddle?.split("\\|".toRegex())!!.dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // The language preference defaults to HINDI_PREF when unset; any value other than
                // ENG_PREF or HINDI_PREF leaves the layout's own title.
                if (PreferenceManager.getDefaultSharedPreferences(
                        MudraApplication.getAppContext()
                    ).getString(
                        Constants.LANG_PREF,
                        Constants.HINDI_PREF
                    ).equals(Constants.ENG_PREF, ignoreCase = true)
                ) {
                    try {
                        if (MiddleMessages.isNotEmpty()) {
                            tittle.text =
                                Html.fromHtml(MiddleMessages[0].replace("XXXX", amt))
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (PreferenceManager.getDefaultSharedPreferences(
                        MudraApplication.getAppContext()
                    ).getString(
                        Constants.LANG_PREF,
                        Constants.HINDI_PREF
                    ).equals(Constants.HINDI_PREF, ignoreCase = true)
                ) {
                    try {
                        // Index 1 needs at least two entries; with a single entry the Hindi branch
                        // keeps the layout's title.
                        if (MiddleMessages.isNotEmpty() && MiddleMessages.size >= 2) {
                            tittle.text =
                                Html.fromHtml(MiddleMessages[1].replace("XXXX", amt))
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // This is the only way out of the dialog: it dismisses, reports RESULT_OK with an
            // empty intent and finishes.
            createAccount.setOnClickListener {
                alertDialogWhatspp?.dismiss()
                setResult(Activity.RESULT_OK, Intent())
                finish()

            }

            try {
                mainText.text = Html.fromHtml(message)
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
     * Sends the init request, whose payload matches the validation payload except that action
     * replaces otp. On a resend, the ot from the previous reply is echoed back.
     */
    private fun hitOtpInit() {
        try {
            val mHash = CommonUtility.commonParam()
            mHash.addProperty("mode", "APP")
            mHash.addProperty("smno", smno)
            mHash.addProperty("amt", amt)
            mHash.addProperty("requestBy", "PPI_REFUND")
            mHash.addProperty("token", CommonUtility.getAuth())
            mHash.addProperty(
                "clientId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")!!
            )
            mHash.addProperty(
                "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")!!
            )
            mHash.addProperty("requestType", "text")
            mHash.addProperty("ot", ot)

            if (isResend) {
                mHash.addProperty("action", "RESEND")
            } else {
                mHash.addProperty("action", "SEND")
            }
            viewModel.hitTakeInit(mHash)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called when either reply carries response code 099. An analytics failure is logged and the
     * logout still proceeds, unless logging that failure also throws.
     */
    private fun logoutUser() {

        try {
            MudraApplication.setGoogleEvent(
                this.javaClass.simpleName + "- User logged out for security reasons-takerefund",
                "Logged Out", "User logged out for security reasons"
            )
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }

        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Parses mtimer, replaces any running countdown, and shows the countdown view while hiding
     * resend before starting. A parse failure throws to the caller; in the init observer it is
     * caught and logged, leaving the previous view state.
     */
    private fun startTimer() {
        val total = mtimer.toInt().toLong()
        mTimer?.cancel()
        mTimer = object : CountDownTimer(total, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Formats the whole seconds left as mm:ss: 95000 ms gives 95 s, then 95 / 60 =
                    // 1 and 95 % 60 = 35, shown as "01:35".
                    val timetillFinished = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.text = java.lang.String.format(
                        "%02d:%02d",
                        timetillFinished / 60, timetillFinished % 60
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Swaps the countdown for the resend link; validation failures do the same themselves
            // because they cancel the timer first.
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
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }

    /**
     * Back asks for confirmation and only the confirm action finishes, so a stray back press keeps
     * the flow and the running timer.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(
                this,
                "",
                resources.getString(R.string.cancel_process),
                resources.getString(R.string.cancel)
            ) {
                try {
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener or observer touches it, so it is created
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_refund_otp)
        try {
            viewModel = ViewModelProvider(this)[OneBcViewModel::class.java]
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // Missing extras keep the defaults "0" and ""; an extra that is present with a null value
        // would throw on !!.
        if (intent.hasExtra("amount")) {
            amt = intent.getStringExtra("amount")!!
        }

        if (intent.hasExtra("smno")) {
            smno = intent.getStringExtra("smno")!!
        }

        // Marks the flow as a resend before sending, so the request carries RESEND and any later
        // init failure no longer closes the screen.
        binding.resendOTP.setOnClickListener {
            try {
                isResend = true
                hitOtpInit()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        binding.download.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(
                    this.javaClass.simpleName + "take refund otp form ",
                    "Clicked", "take refund otp form  "
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The form address comes from the refundform preference. DownloadManager.Request
            // rejects anything that is not an http or https URI, and that exception is logged
            // without showing the toast.
            val formurl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("refundform", "")

            try {
                val uri = Uri.parse(formurl)
                val mManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val mRequest = DownloadManager.Request(uri)
                mRequest.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                mRequest.setTitle("Form.pdf")
                mRequest.setDescription("")
                mRequest.allowScanningByMediaScanner()
                mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file is saved as RedirectFile/Form.pdf under the public Downloads directory,
                // with a notification shown during and after the download.
                mRequest.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "RedirectFile/" + "Form.pdf"
                )
                mRequest.setMimeType("*/*")
                mManager.enqueue(mRequest)
                Toast.makeText(
                    this,
                    "Downloading...",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // The close icon goes through the same confirmation as back.
        binding.ivCloseB.setOnClickListener {
            onBackPressed()
        }

        binding.proceed.setOnClickListener {
            try {
                // Exactly six characters are required here; the text watcher below applies the
                // same length to submit automatically.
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

        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reaching six characters sends validation without tapping proceed, and any later edit
            // that again leaves six characters sends it once more.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    try {
                        finalOtpverification(binding.otpView.text.toString())
                    } catch (e: Exception) {
                        try {
                            Crashlytics.logException(e)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
        })

        // Sends the first OTP request; isResend is still false here, so it goes out with action
        // SEND.
        hitOtpInit()
        attachObserver()

        // Renders the ppirefundnote preference as HTML in the note view.
        binding.notedesc.text = Html.fromHtml(
            "" +
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("ppirefundnote", "")
        )


    }

    /**
     * Cancels the countdown so no tick or onFinish updates the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Plain alert for validation failures; it does not close the activity, so the user can resend
     * and retry.
     */
    fun showDialogError(context: Context?, msg: String?) {
        try {
            showAlertDialog("", msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used for init failures: after a failed first SEND, the dismiss callback finishes the
     * activity, while after any resend the screen stays open.
     */
    fun showDialogErrorFinish(context: Context?, msg: String?) {
        try {
            showAlertDialog("", msg ?: "") { ->
                if (!isResend) finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
