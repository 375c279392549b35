/*
 * Runs the OTP step of Aadhaar seeding: it shows the registered mobile number, counts down to when
 * a resend is allowed, and lets the user enter a six-digit OTP. An OTP-generation response arrives
 * through the launching intent, and a resend can replace it later; its otpDetails feed the
 * validation request. Both requests go through NsdlMainViewModel, and the two Observer fields
 * receive their results. On a successful validation the encoded eSign payload is decoded and
 * returned to the caller with RESULT_OK, and the activity finishes. The wait time is kept as a
 * string that changes units during onCreate, so the order of onCreate's calls matters.
 */
package spice.mudra.nsdl.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpSeedingBinding

import spice.mudra.application.MudraApplication
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.decoder.BASE64Decoder
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedGenOtpRespon
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingGenerateOtpReq
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityOtpValidateAdharSeeding : AppCompatActivity() {

    private var mBinding: ActivityOtpSeedingBinding? = null
    /**
     * Holds the latest OTP-generation response, from the intent at first and then from each
     * successful resend; validateOtp reads otplength and mobregunqid from it.
     */
    var fetchResponse: AdharSeedGenOtpRespon? = null
    private var mModel: NsdlMainViewModel? = null
    private var dataProduct: ProductEligibiityResponse? = null
    var mToolbar: Toolbar? = null
    /**
     * Its unit changes as onCreate runs: seconds after the static-data read, then milliseconds
     * after setStaticData, and startTimer expects milliseconds. Example: a resend time of "2"
     * minutes becomes "120", then "120000".
     */
    var newWaitTime: String = "120"
    var view: View? = null

    var mobileNo: String = ""
    var tokenRef: String = ""

    /**
     * Only one countdown exists at a time, because startTimer cancels the previous one before
     * creating another.
     */
    var mTimer: CountDownTimer? = null
    var otpValidateResponse: AdharSeedValidateOtpRes? = null
    var isOtpValidate: Boolean = false

    /**
     * Handles the resend result: a "00" code clears the typed OTP, stores the new response for
     * validation and restarts the countdown; any other code shows the server message in a toast.
     */
    private val fetchOtpSeedingRes = Observer<Resource<AdharSeedGenOtpRespon>> { resource ->
        try {
            // Returns early when the layout is not yet bound or binding failed, so later binding
            // writes are skipped.
            if (mBinding == null) return@Observer
            when (resource.status) {

                Status.SUCCESS -> {


                    if ((resource.data as AdharSeedGenOtpRespon?) != null) {

                        var signerResp = (resource.data as AdharSeedGenOtpRespon)
                        try {
                            userExApiResponse(signerResp.toString(), "S", "Fetch Otp Seeding Success", "Success", "ADHAR_SEEDING_FETCH_OTP_API")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            when {
                                signerResp?.respCode == "00" -> {
                                    mBinding?.otpView?.text?.clear()
                                    fetchResponse = signerResp
                                    startTimer()
                                }
                                else -> {
                                    CommonUtility.showToast(this, signerResp?.responseMessage ?: "No Data Found")
                                }
                            }
                        } catch (exp: Exception) {
                            Crashlytics.logException(exp)
                        }
                    }

                }

                Status.ERROR -> {
                    CommonUtility.handleNsdlError(this, resource.message, "ADHAR_SEEDING_FETCH_OTP_API")
                }

                else -> {
                }
            }

            // A resource with no status gets a generic error alert; any status other than SUCCESS
            // or ERROR only reaches the binding below.
            if (resource.status == null) {
                somethingWrongAlert(this)
            }
            // Gives the current request status to the layout binding after every emission.
            mBinding?.mStatus = resource.status
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Handles the validation result; only a "00" response code leads to a result being returned to
     * the caller.
     */
    private val validateOtpData = Observer<Resource<AdharSeedValidateOtpRes>> { resource ->
        try {
            if (mBinding == null) return@Observer

            when (resource?.status) {

                Status.SUCCESS -> {
                    if ((resource?.data as AdharSeedValidateOtpRes?) != null) {
                        var validateOtpResponse = (resource.data as AdharSeedValidateOtpRes)
                        try {
                            userExApiResponse(validateOtpResponse.toString(), "S", "ActivityOtpValidateAdharSeeding Success", "Success", "VALIDATE_OTP_SEEDING_API")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (validateOtpResponse?.responseCode == "00") {
                            otpValidateResponse = validateOtpResponse
                            var result = validateOtpResponse.encodedEsignData ?: ""
                            // The eSign data arrives Base64-encoded; it is decoded to bytes and
                            // read as a string in the platform default charset.
                            var byteRes = BASE64Decoder().decodeBuffer(result)
                            var strRes = String(byteRes)
                            // Strip the XML declaration from the decoded eSign request
                            strRes = strRes.replace("\\<\\?xml(.+?)\\?\\>".toRegex(), "").trim()

                            try {
                                // The caller receives the stripped XML under "reqXml" and the full
                                // validation response under "data"; finish() closes this screen
                                // once the result is set.
                                val intent = Intent()
                                intent.putExtra("reqXml", strRes)
                                intent.putExtra("data", otpValidateResponse)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        } else {
                            // For a non-"00" code the activity stays open, so the user can correct
                            // the OTP or resend.
                            CommonUtility.showToast(this@ActivityOtpValidateAdharSeeding, validateOtpResponse?.responseMessage)
                        }

                    }

                }

                Status.ERROR -> {
                    CommonUtility.handleNsdlError(this, resource.message, "VALIDATE_OTP_SEEDING_API")
                }

                else -> {
                }
            }

            if (resource.status == null) {
                somethingWrongAlert(this)
            }
            mBinding?.mStatus = resource.status
        } catch (exp: Exception) {
            exp.message
            Crashlytics.logException(exp)
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving results after
     * it is destroyed.
     */
    private fun attachObserver() {
        try {
            // The wrapper passes on only non-null resources, so the handlers never receive null.
            mModel?.getAdharSeedOtpValidate()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { validateOtpData.onChanged(it) } })
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }

        try {
            mModel?.getAdharSeedOtpGenResp()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { fetchOtpSeedingRes.onChanged(it) } })
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Binds the observers first, so results from any later request are caught, then wires the OTP
     * field, resend and proceed actions.
     */
    private fun initViews() {

        attachObserver()

        mBinding?.ivCloseB?.visibility = View.INVISIBLE

        try {

            mBinding?.otpView?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // The proceed button's alpha only signals readiness: full at exactly six
                        // characters, dimmed otherwise. Clicks are gated separately below.
                        if (!s.isBlank() && s.length == 6) {
                            try {
                                mBinding?.proceed?.setAlpha(1F)
                                CommonUtility.hideKeyboard(this@ActivityOtpValidateAdharSeeding)
                            } catch (exp: Exception) {
                                Crashlytics.logException(exp)
                            }

                        } else {
                            mBinding?.proceed?.setAlpha(0.3F)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }

        try {
            mBinding?.resendLayout?.setOnClickListener {

                try {
                    resendOtp()
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }
            }

            mBinding?.proceed?.setOnClickListener {

                try {
                    // Validation is requested only when the field holds exactly six characters,
                    // whatever the button's look.
                    if (mBinding?.otpView?.text.toString().length == 6) {
                        try {
                            validateOtp(mBinding?.otpView?.text.toString())
                        } catch (exp: Exception) {
                            Crashlytics.logException(exp)
                        }
                    }
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }
            }
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Requests a fresh OTP for the stored mobile number; the answer comes back through
     * fetchOtpSeedingRes, which restarts the timer.
     */
    private fun resendOtp() {
        try {

            val mobileNo = PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "") ?: ""
            // The stored number has no country code, so "91" is prefixed; for example "9876543210"
            // is sent as "919876543210".
            val req = AdharSeedingGenerateOtpReq(mobileNo = "91${mobileNo}")
            try {
                userExApiRequest(Constants.CORE_URL_NSDL_CASA + "seeding/fetchOtp", "ActivityOtpValidateAdharSeeding", "Adhar Seeding Otp Api", "POST", req.toString(), "ADHAR_SEEDING_FETCH_OTP_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModel?.getFetchOtpSeeding(req)
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Needs newWaitTime in milliseconds, so it runs only after setStaticData has converted it.
     */
    private fun startTimer() {
        try {

            // The empty fallback is already in milliseconds, 120000, which is two minutes.
            if (newWaitTime.isEmpty()) {
                newWaitTime = "120000"
            }

            // Going through toInt means a non-numeric value throws here and is caught, leaving no
            // timer started.
            var waitTime: Long = newWaitTime.toInt().toLong()

            mTimer?.cancel()
            mTimer = object : CountDownTimer(waitTime, 1000) {
                override fun onTick(l: Long) {
                    try {
                        // Each tick shows the remaining whole seconds as minutes and seconds; for
                        // example l = 95000 gives 95 seconds and the text "01:35".
                        var timeInseconds = (l / 1000).toInt()

                        mBinding?.countDownTimer?.text = String.format("%02d:%02d", timeInseconds / 60, timeInseconds % 60)
                    } catch (exp: Exception) {
                        Crashlytics.logException(exp)
                    }

                }

                // When the countdown ends, the timer text is hidden and the resend option appears,
                // the reverse of what startTimer sets on entry.
                override fun onFinish() {
                    try {
                        mTimer?.cancel()

                        mBinding?.countDownTimer?.visibility = View.GONE
                        mBinding?.resendLayout?.visibility = View.VISIBLE
                    } catch (exp: Exception) {
                        Crashlytics.logException(exp)
                    }
                }
            }

            // While counting down, resend is hidden, so a new OTP cannot be requested before the
            // wait ends.
            mBinding?.countDownTimer?.visibility = View.VISIBLE
            mBinding?.resendLayout?.visibility = View.GONE

            mTimer?.start()
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Builds the validation request from the stored generation response and the typed OTP; the
     * answer arrives in validateOtpData.
     */
    private fun validateOtp(otp: String) {
        try {

            // If no generation response is held, for example because the intent extra could not be
            // read, nothing is sent.
            if (fetchResponse != null) {

                // Missing OTP details are sent as empty strings rather than blocking the request.
                var req = AdharSeedValidateOtpReq(otplength = fetchResponse?.otpDetails?.otplength
                        ?: "",
                        otpval = otp, verunqid = fetchResponse?.otpDetails?.mobregunqid
                        ?: "")
                try {
                    userExApiRequest(Constants.CORE_URL_NSDL_CASA + "seeding/validateOtp", "ActivityOtpValidateAdharSeeding", "Validate Otp Seeding Api", "POST", req.toString(), "VALIDATE_OTP_SEEDING_API")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    MudraApplication.setGoogleEvent(ActivityOtpValidateAdharSeeding::class.java.simpleName + "Nsdl Mobile Otp Seeding Validate Api Hit", "Clicked", "Nsdl Mobile Otp Seeding Validate Api Hit")
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }

                mModel?.getValidateOtpSeeding(req)
            }
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Sets the header and the OTP prompt, then converts the wait time. onCreate calls it once,
     * before the first startTimer; each call multiplies the value by 1000 again.
     */
    fun setStaticData() {
        try {

            mBinding?.statusTxt?.setText("Verify mobile number")

            var mob = PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "")

            mob = "(+91) ${mob}"

            try {
                var finalMob = "Enter the OTP that we sent to <br>mobile"
                // The placeholder word "mobile" is replaced with the number in bold, and the
                // string is rendered as HTML so the line break and bold apply.
                finalMob = finalMob.replace("mobile", "<b>" + mob + "</b> ")
                mBinding?.otpText?.setText(Html.fromHtml(finalMob))
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }

            // Convert the wait time from seconds to milliseconds
            if (newWaitTime != "") {
                newWaitTime = (newWaitTime.toInt() * 1000).toString()
            }
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * The order matters: the wait time is read in seconds, the intent response is stored, the
     * views are wired, setStaticData converts to milliseconds, and only then does the countdown
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_seeding)
            mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)

            try {
                TordaZa.logEvent("Nsdl Mobile Otp Validate OnCreate")
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }

            try {
                MudraApplication.setGoogleEvent(ActivityOtpValidateAdharSeeding::class.java.simpleName + "Nsdl Mobile Otp Validate OnCreate", "Clicked", "Nsdl Mobile Otp Validate OnCreate")
            } catch (exp: Exception) {
                Crashlytics.logException(exp)
            }

            try {
                // The resend time comes from static data stored in preferences as JSON under
                // "nsdl_static_data_main".
                var resendStaticData = PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", "") ?: ""

                val staticData: StaticDataNsdlResponse = Gson().fromJson(resendStaticData, StaticDataNsdlResponse::class.java)

                // Resend time is configured in minutes
                if (staticData.otpResendTime != null && staticData.otpResendTime != "") {
                    newWaitTime = (staticData.otpResendTime?.toInt()!!*60).toString()
                }
            } catch (exp: Exception) {
                // If the JSON is missing or unparsable, or the resend time is not an integer, the
                // wait falls back to 120 seconds.
                newWaitTime = "120"
                Crashlytics.logException(exp)
            }

            mobileNo = PrivatePrefInstance.prefs?.getString(Constants.MOBILE_NSDL, "") ?: ""

            if (intent != null) {
                try {
                    // A missing or wrongly typed "data" extra makes this cast throw; the throw is
                    // logged and fetchResponse stays null.
                    fetchResponse = intent.getSerializableExtra("data") as AdharSeedGenOtpRespon
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }
            }

            initViews()

            setStaticData()

            // Starts the first countdown using the millisecond value set by setStaticData.
            startTimer()

        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }

    /**
     * Cancelling the timer stops further ticks from writing to views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            mTimer?.cancel()
        } catch (exp: Exception) {
            Crashlytics.logException(exp)
        }
    }
}
