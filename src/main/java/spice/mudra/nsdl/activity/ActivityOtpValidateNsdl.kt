/*
 * Runs the mobile OTP step of the NSDL account flow. It shows the prompt with the stored mobile
 * number, runs a resend countdown and sends the six-digit code for validation. Requests go through
 * NsdlMainViewModel, and results come back on three LiveData streams that attachObserver hands to
 * three Observer fields. The resend wait is read from cached static data in minutes, turned into
 * seconds in onCreate and into milliseconds in setStaticData, so startTimer must run after both. A
 * successful validation stores the app reference id, then either opens the form screen or, at the
 * ADHAR_SEEDING stage, calls hitApiGetStatus.
 */
package spice.mudra.nsdl.activity

import android.content.Intent
import android.content.SharedPreferences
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
import `in`.calnoria.databinding.ActivityOtpAxisBinding
import spice.mudra.application.MudraApplication
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequestMain
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.getCustData.GetCustDataRequest
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants.APP_REF_NSDL
import spice.mudra.utils.Constants.CORE_URL_NSDL_CASA
import spice.mudra.utils.Constants.MOBILE_NSDL
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityOtpValidateNsdl : AppCompatActivity() {
    /**
     * The single running countdown. startTimer cancels it before replacing it, and onDestroy
     * cancels it so no tick updates the views after the screen is gone.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Holds the resend wait as a string whose unit changes over time: seconds after onCreate
     * (default 120), then milliseconds after setStaticData (120 becomes 120000), which is the
     * value startTimer reads.
     */
    var newWaitTime: String = "120"
    private var mBinding: ActivityOtpAxisBinding? = null
    private var mModel: NsdlMainViewModel? = null
    var mToolbar: Toolbar? = null
    var mobileNo: String = ""
    var view: View? = null
    /**
     * The OTP response that led to this screen, replaced by each successful resend. validateOtp
     * reads its otpDetails and sends nothing while it is null.
     */
    var fetchResponse: FetchOtpNsdlResponse? = null
    private var dataProduct: ProductEligibiityResponse? = null
    var isOtpValidate = false
    var tokenRef: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_axis)
            mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
            try {
                TordaZa.logEvent("Nsdl Mobile Otp Validate OnCreate")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                MudraApplication.setGoogleEvent(ActivityOtpValidateNsdl::class.java.simpleName + "Nsdl Mobile Otp Validate OnCreate", "Clicked", "Nsdl Mobile Otp Validate OnCreate")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try{
                val sharedPreferences: SharedPreferences? = PrivatePrefInstance.prefs


                // When the cached JSON is absent or unusable, either the parse or the field access
                // below throws, and the catch puts back the 120-second default.
                val dataString = sharedPreferences?.getString("nsdl_static_data_main", "") ?: ""

                val responseMain = Gson().fromJson(dataString,StaticDataNsdlResponse::class.java)

                // otpResendTime is read as minutes: "3" gives 180 seconds. A blank value keeps the
                // default, and a non-numeric one throws into the catch.
                responseMain.otpResendTime?.let {
                    if(it!="") {
                        newWaitTime = (it.toInt()*60).toString()
                    }
                }

            }catch (e:Exception){
                newWaitTime = "120"
                Crashlytics.logException(e)
            }
            // The code treats this as the number without a country prefix: resendOtp adds 91 and
            // the prompt text adds (+91).
            mobileNo = PrivatePrefInstance.prefs?.getString(MOBILE_NSDL, "") ?:""

            if (intent != null) {
                try {
                    // A missing or wrong-typed extra is logged and leaves fetchResponse null, so
                    // the proceed button later sends nothing.
                    fetchResponse = (intent.getSerializableExtra("fetchData") as FetchOtpNsdlResponse)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Order matters here. initViews attaches observers and listeners, setStaticData turns
            // the seconds value into milliseconds, and only then can startTimer use it.
            initViews()
            setStaticData()
            startTimer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setStaticData() {
        try {
            mBinding?.statusTxt?.text = "Verify mobile number"
            val mobile = "(+91) " + PrivatePrefInstance.prefs?.getString(MOBILE_NSDL, "")
            try {
                // Only the placeholder word is replaced, wrapping the number in bold tags;
                // Html.fromHtml then renders the line break and the bold text.
                val finalString = "Enter the OTP that we sent to <br>mobile".replace("mobile", "<b>$mobile</b> ")
                mBinding?.otpText?.text = Html.fromHtml(finalString)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Converts seconds to milliseconds in place, e.g. 180 becomes 180000. Running it a
            // second time would multiply again, so it is called once per onCreate.
            if (newWaitTime != "") newWaitTime = (newWaitTime.toInt() * 1000).toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    private fun attachObserver() {
        try {
            // Each lambda drops null emissions before calling its handler field, so the handlers
            // only receive non-null Resource values.
            mModel?.getValidateOtpResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { validateOtpData.onChanged(it) } })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mModel?.getFetchOtpResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { fetchOtpData.onChanged(it) } })
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        // Unlike the two observers above, this one has no local try, so a failure here reaches the
        // outer catch in onCreate.
        mModel?.getAccountAllocationResponse()?.observe(this,androidx.lifecycle.Observer { r -> r?.let { accountAllocateResponse.onChanged(it) } })
    }

    /**
     * Handles validateNsdlOtp results. ERROR logs the reason and defers to handleNsdlError.
     * SUCCESS moves on only when responseCode is "00" and appRefId is non-empty, and otherwise
     * shows the server message. Any other status only updates the bound status.
     */
    private val validateOtpData = Observer<Resource<ValidateNsdlOtpResponse>> { data ->
        mBinding?.let { binding ->
            try {
                when (data?.status) {
                    Status.ERROR -> {
                        setEventWithReason("NSDL- OTP Validate Fail", data.message?:"", ActivityOtpValidateNsdl::class.java.simpleName)
                        CommonUtility.handleNsdlError(
                            this,
                            data.message,
                            "VALIDATE_OTP_API"
                        )
                    }
                    Status.SUCCESS -> {
                        (data?.data as? ValidateNsdlOtpResponse)?.let { response ->
                            try {
                                userExApiResponse(
                                    response.toString(),
                                    "S",
                                    "ActivityOtpValidateNsdl Success",
                                    "Success",
                                    "VALIDATE_OTP_API"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            // Both conditions are required: a "00" response without an appRefId
                            // counts as a failure and only shows a toast.
                            if (response.responseCode == "00" && response.appRefId != null && response.appRefId != "") {
                                // Saved before the stage check, so the id is stored on both
                                // branches below.
                                PrivatePrefInstance.prefs?.setValue(
                                    APP_REF_NSDL,
                                    response.appRefId
                                )
                                setEvent("NSDL- OTP Validate Success", response.javaClass.simpleName)
                                // ADHAR_SEEDING skips the form and goes straight to the status
                                // request. Any other stage, including null, opens the form screen
                                // and passes that stage along with the form60 values (empty when
                                // absent).
                                if (response.stage!=null && response.stage=="ADHAR_SEEDING"){
                                    hitApiGetStatus()
                                }else {
                                    val intent = Intent(this, ActivityFillFormNsdl::class.java)
                                    intent.putExtra("Stage", response.stage)
                                    intent.putExtra("form60",response.form60Flag?:"")
                                    intent.putExtra("form60Enabled",response.form60Enabled?:"")
                                    // CLEAR_TOP with SINGLE_TOP reuses a form screen that is
                                    // already in the task instead of stacking a new one, and
                                    // finish removes this screen from the back stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    startActivity(intent)
                                    finish()
                                }

                            } else {
                                setEventWithReason("NSDL- OTP Validate Fail", response.responseMessage, response.javaClass.simpleName)
                                CommonUtility.showToast(
                                    this,
                                    response.responseMessage
                                )
                            }
                        }
                    }

                    else -> {}
                }
                // Publishes the status to the layout binding. A null status instead shows the
                // generic alert and sets the binding to null.
                binding.mStatus = data.status ?: kotlin.run {
                    somethingWrongAlert(this)
                    null
                }
            } catch (e: Exception) {
                e.message
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Handles getFetchOtp results from resendOtp, with the same split between ERROR and SUCCESS.
     * On "00" the new response replaces fetchResponse, so the next validation uses its fresh
     * mobregunqid and otplength.
     */
    private val fetchOtpData = Observer<Resource<FetchOtpNsdlResponse>> { data ->
        mBinding?.let { binding ->
            try {
                when (data?.status) {
                    Status.ERROR -> {
                        setEventWithReason("NSDL- Resend OTP initiated Fail", data.message?:"", ActivityOtpValidateNsdl::class.java.simpleName)
                        CommonUtility.handleNsdlError(
                            this,
                            data.message,
                            "FETCH_OTP_API"
                        )
                    }
                    Status.SUCCESS -> {
                        (data.data as? FetchOtpNsdlResponse)?.let { response ->
                            try {
                                userExApiResponse(
                                    response.toString(),
                                    "S",
                                    "ActivityOtpValidateNsdl Success",
                                    "Success",
                                    "FETCH_OTP_API"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            if (response.respCode == "00") {
                                setEvent("NSDL- Resend OTP initiated Success", response.javaClass.simpleName)
                                // Clears the old entry so a code typed for the previous OTP is not
                                // submitted against the new one.
                                mBinding?.otpView?.text?.clear()
                                fetchResponse = response
                                // A resend restarts the countdown with the same millisecond wait,
                                // so the user has to wait the full time again before another
                                // resend. startTimer cancels the earlier timer first.
                                startTimer()
                            } else {
                                setEventWithReason("NSDL- Resend OTP initiated Fail", response.responseMessage,response.javaClass.simpleName)
                                CommonUtility.showToast(this, response.responseMessage)
                            }
                        }
                    }

                    else -> {}
                }
                binding.mStatus = data?.status ?: kotlin.run {
                    somethingWrongAlert(this)
                    null
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    private fun initViews() {
        // Observers are attached before any click listener exists, so no request result can arrive
        // unobserved.
        attachObserver()
        mBinding?.ivCloseB?.visibility = View.INVISIBLE
        try {
            mBinding?.otpView?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Six non-blank characters brighten the proceed button and hide the
                        // keyboard; anything else dims it to 0.3. The alpha is only visual, since
                        // the click handler repeats the length check.
                        if (!it.isBlank() && s.length == 6) {
                            try {
                                mBinding?.proceed?.alpha = 1.0f
                                CommonUtility.hideKeyboard(this@ActivityOtpValidateNsdl)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else mBinding?.proceed?.alpha = 0.3f
                    }
                }
            })

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // This layout becomes visible only when the countdown finishes, as set in startTimer's
            // onFinish.
            mBinding?.resendLayout?.setOnClickListener {
                try {
                    resendOtp()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            mBinding?.proceed?.setOnClickListener {
                try {
                    // Exactly six characters are required. Shorter input is ignored without any
                    // message.
                    if (mBinding?.otpView?.text.toString().length == 6) {
                        try {
                            validateOtp(mBinding?.otpView?.text.toString())
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun resendOtp() {
        try {
            // Falls back to "SA" when the preference is missing.
            val nsdlType = PrivatePrefInstance.prefs?.getString("nsdl_account_type", "SA")?:"SA"
            // The flag is inverted: a stored debit-card value of true sends "N", while false or
            // missing sends "Y". Only the "SA" type sends it; other types send an empty string.
            val ccc = if(PrivatePrefInstance.prefs?.getBoolean("nsdl_debit_card", false) == true) "N" else "Y"
            val cardCasaChecker = if (nsdlType == "SA") ccc else ""
            // The mobile number is sent with 91 in front of the stored digits.
            val fetchOtpReq = FetchOtpNsdlRequestMain(
                "91$mobileNo",
                nsdlType,
                cardCasaChecker
            )
            try {
                userExApiRequest(
                    CORE_URL_NSDL_CASA + "account/fetchOtp",
                    "ActivityOtpValidateNsdl",
                    "Fetch Otp Api",
                    "POST",
                    fetchOtpReq.toString(),
                    "FETCH_OTP_API"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                setEvent("NSDL- Resend OTP initiated", ActivityOtpValidateNsdl::class.java.simpleName)
                MudraApplication.setGoogleEvent(ActivityOtpValidateNsdl::class.java.simpleName + "Nsdl Mobile Otp Resend Api Hit", "Clicked", "Nsdl Mobile Otp Resend Api Hit")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The reply arrives asynchronously in fetchOtpData, which restarts the countdown on
            // success.
            mModel?.getFetchOtp(fetchOtpReq)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun startTimer() {
        try {
            // An empty value falls back to 120000 ms, the same two minutes that the default gives
            // after setStaticData.
            if (newWaitTime.isEmpty()) newWaitTime = "120000"
            // Passes through Int, so a non-numeric value throws here, before the old timer is
            // cancelled, and the screen keeps its current state.
            val mWaitTime = newWaitTime.toInt().toLong()
            mTimer?.cancel()
            // Ticks once per second until the wait runs out.
            mTimer = object : CountDownTimer(mWaitTime, 1000) {
                override fun onFinish() {
                    try {
                        mTimer?.cancel()
                        mBinding?.countDownTimer?.visibility = View.GONE
                        // When time runs out, the countdown text is swapped for the resend option.
                        mBinding?.resendLayout?.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Integer division truncates the remaining time. For example, 125400 ms
                        // left gives 125 seconds, shown as "02:05".
                        val seconds = (millisUntilFinished / 1000).toInt()
                        mBinding?.countDownTimer?.text = String.format(
                            "%02d:%02d",
                            seconds / 60,
                            seconds % 60
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

            }
            // Each start shows the countdown and hides resend, so no resend is possible while a
            // timer runs.
            mBinding?.countDownTimer?.visibility = View.VISIBLE
            mBinding?.resendLayout?.visibility = View.GONE
            mTimer?.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun validateOtp(otpStr: String) {
        try {
            // Without a fetch response nothing is sent and no message is shown.
            fetchResponse?.let { res ->
                val nsdlType = PrivatePrefInstance.prefs?.getString("nsdl_account_type", "SA")?:"SA"

                try {
                    MudraApplication.setGoogleEvent(ActivityOtpValidateNsdl::class.java.simpleName + " $nsdlType Nsdl Mobile Otp Validate Api Hit" , "Clicked", "Type $nsdlType")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                val ccc = if(PrivatePrefInstance.prefs?.getBoolean("nsdl_debit_card", false) == true) "N" else "Y"
                val cardCasaChecker = if (nsdlType == "SA") ccc else ""
                // otplength and mobregunqid come from the latest fetch response, with empty
                // strings when absent. The account type and card checker follow the same rule as
                // in resendOtp.
                val validateReq = ValidateNsdlOtpRequest(
                    res.otpDetails?.otplength?:"",
                    otpStr,
                    res.otpDetails?.mobregunqid?:"",
                    nsdlType,
                    cardCasaChecker
                )
                try {
                    userExApiRequest(
                        CORE_URL_NSDL_CASA + "account/validateOtp",
                        "ActivityOtpValidateNsdl",
                        "Validate Otp Api",
                        "POST",
                        validateReq.toString(),
                        "VALIDATE_OTP_API"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    MudraApplication.setGoogleEvent(ActivityOtpValidateNsdl::class.java.simpleName + "Nsdl Mobile Otp Validate Api Hit", "Clicked", "Nsdl Mobile Otp Validate Api Hit")
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // The reply arrives asynchronously in validateOtpData.
                mModel?.validateNsdlOtp(validateReq)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles account allocation results and logs them under the CHECK_STATUS_API tag that
     * hitApiGetStatus also uses. On "00" the whole response is passed as the "data" extra to the
     * account-created screen and this screen finishes. Other codes only show the server message.
     */
    private val accountAllocateResponse =
        Observer<Resource<AccountAllocationNsdlResponse>> { data ->
            mBinding?.let { binding ->
                try {
                    when (data?.status) {
                        Status.ERROR -> {
                            CommonUtility.handleNsdlError(
                                this,
                                data.message,
                                "CHECK_STATUS_API"
                            )
                        }
                        Status.SUCCESS -> {
                            (data.data as? AccountAllocationNsdlResponse)?.let { response ->
                                try {
                                    userExApiResponse(
                                        response.toString(),
                                        "S",
                                        "Check Status Api Success",
                                        "Success",
                                        "CHECK_STATUS_API"
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                if (response.respCode == "00") {
                                    try {
                                        val i = Intent(this, ActivityAccountCreatedNsdl::class.java)
                                        i.putExtra("data", response)
                                        startActivity(i)
                                        finish()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } else CommonUtility.showToast(this, response.responseMessage)
                            }
                        }

                        else -> {}
                    }
                    binding.mStatus = data.status ?: kotlin.run {
                        somethingWrongAlert(this)
                        null
                    }
                } catch (e: Exception) {
                    e.message
                    Crashlytics.logException(e)
                }
            }
        }

    /**
     * Called from validateOtpData at the ADHAR_SEEDING stage. It sends the stored mobile number to
     * getCustData, and a failure of the analytics call is only logged and does not stop the
     * request.
     */
    private fun hitApiGetStatus() {
        try {
            addGA(this, "Nsdl Get Status Submit", "Nsdl Status Check Submit")
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }

        try {
            // Reads MOBILE_NSDL from preferences again instead of mobileNo; both come from the
            // same key and get the same 91 prefix.
            val custReq = GetCustDataRequest(
                "91"+(PrivatePrefInstance.prefs?.getString(MOBILE_NSDL, "")?:"")
            )
            try {
                userExApiRequest(
                    CORE_URL_NSDL_CASA + "account/getCustData",
                    "ActivityOtpValidateNsdl",
                    "Nsdl Get Status Api",
                    "POST",
                    custReq.toString(),
                    "CHECK_STATUS_API"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // No observer here is tied to getCustData by name; results are handled only through
            // the streams attached in attachObserver.
            mModel?.getCustData(custReq)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
