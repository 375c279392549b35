/*
 * Drives an OTP entry screen that verifies a mobile number either for an employee sign-in flow or
 * for a cash-collection request flow, chosen by the coming-from extra. onCreate reads that extra,
 * attaches four LiveData observers on the view model, then wires the views and starts the resend
 * countdown. Entering six digits or pressing proceed calls validateOtp, and the resend link calls
 * resendOtp; both pick an API by the flow, and validateOtp also by isAOBEmployee, and read their
 * ids from the companion object, which other screens fill before launching this one. Each observer
 * turns the server status into a toast, an alert, navigation or a success dialog, and mirrors the
 * resource status into the binding.
 */
package spice.mudra.aob_for_distributor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobEmpMobileVerificationBinding
import spice.mudra.aob_for_distributor.cashcollection.FragmentSendRequestInFSE
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_KEY_COMING_FROM
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_AGGR_ID
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_ASSOCITE_ID
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_MOBILE
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_NAME
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_SESSION_ID
import spice.mudra.aob_for_distributor.common.AOB_KEY_EMPLOYEE_TOKEN
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.AOB_VALUE_COMING_FROM_CC_FSE
import spice.mudra.aob_for_distributor.common.aobEmployeeMob
import spice.mudra.aob_for_distributor.common.fscStaticResponse
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.aob_for_distributor.fragments.EMPNewHistoryFragment
import spice.mudra.aob_for_distributor.models.ModelAOBMobileVerification
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.ModelOtpInitCC
import spice.mudra.aob_for_distributor.models.ModelValidateOtpCC
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.IntentParams
import spice.mudra.utils.addGA
import spice.mudra.utils.appContext
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

class AobEmpMobOtpVerificationActivity : AppCompatActivity() {
    lateinit var binding: ActivityAobEmpMobileVerificationBinding
    /**
     * Created through its Factory with this activity; every API call below goes through it, and
     * its LiveData results reach the observers attached in attachObserver.
     */
    private lateinit var mViewModel: AOBEmployeeViewModel
    /**
     * Kept so that onFinish and onDestroy can cancel the running countdown; each startTimer call
     * replaces it with a new timer.
     */
    var mTimer: CountDownTimer? = null
    private var isResend: Boolean = false
    var sid = ""
    var otpId = ""
    var desc = ""
    /**
     * Countdown length in milliseconds, held as text. It is filled on the first startTimer call
     * and reused by every later call, because it is only recomputed while blank.
     */
    var newWaitTime = ""
    var phone = ""
    var id = ""
    /**
     * Empty when the extra is missing, which selects the employee branches everywhere this value
     * is compared with AOB_VALUE_COMING_FROM_CC_FSE.
     */
    private var comingFrom: String = ""

    /**
     * Order matters: preFetchIntent must set comingFrom before initViews, because setOtptext,
     * startTimer and the API calls branch on it. The observer properties already exist at this
     * point, since property initialisers run at construction, before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this@AobEmpMobOtpVerificationActivity,
                R.layout.activity_aob_emp_mobile_verification
        )
        mViewModel = ViewModelProviders.of(
                this@AobEmpMobOtpVerificationActivity,
                AOBEmployeeViewModel.Factory(this@AobEmpMobOtpVerificationActivity)
        ).get(AOBEmployeeViewModel::class.java)
        // Lets the layout's data bindings, such as mStatus set by the observers, follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        preFetchIntent()
        attachObserver()
        initViews()
    }

    /**
     * Each observe call sits in its own try, so a failure attaching one observer is logged and
     * does not stop the others from being attached. Observers bound to this lifecycle stop
     * receiving results once the activity is destroyed.
     */
    private fun attachObserver() {
        try {
            mViewModel.liveEmpOtpResend.observe(this@AobEmpMobOtpVerificationActivity, resendObserv)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            mViewModel.liveEmpOtpValidation.observe(
                    this@AobEmpMobOtpVerificationActivity,
                    empValidationMobile
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            mViewModel.liveAdhiOtpInit.observe(this@AobEmpMobOtpVerificationActivity, resendOtpCC)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            mViewModel.liveAdhiOtpValidate.observe(
                    this@AobEmpMobOtpVerificationActivity,
                    validateOtpCC
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Reads only the coming-from flag. The ids and mobile number used later come from the
     * companion object, not from the intent.
     */
    private fun preFetchIntent() {
        intent?.let {
            comingFrom = it.getStringExtra(AOB_KEY_COMING_FROM).orEmpty()
        }
    }

    private fun initViews() {
        // Sets isResend before calling resendOtp; the countdown restarts only when the resend
        // result reports success.
        binding.resendOTP.setOnClickListener {
            try {
                CommonUtility.hideKeyboard(this@AobEmpMobOtpVerificationActivity)
                isResend = true
                resendOtp()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires as soon as the field holds exactly six characters, so typing the last
                // digit submits without pressing proceed; a pasted value longer than six does not
                // trigger it.
                if (!s.isNullOrBlank() && s.length == 6) {
                    try {
                        CommonUtility.hideKeyboard(this@AobEmpMobOtpVerificationActivity)
                        validateOtp(binding.otpView.text.toString())
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }
        })
        // Starts the first countdown; the resend layout stays hidden until it finishes.
        startTimer()
        binding.proceed.setOnClickListener {
            try {
                // Uses the same six-character check as the text watcher; shorter input shows a
                // toast instead of calling the API.
                if (binding.otpView.text.toString().length == 6) {
                    try {
                        validateOtp(
                            binding.otpView.text.toString()
                        )
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                } else {
                    Toast.makeText(
                            this@AobEmpMobOtpVerificationActivity,
                            R.string.pls_enter_valid_opt,
                            Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        // Routes the close icon through onBackPressed, so closing also asks for confirmation.
        binding.ivCloseB.setOnClickListener {
           onBackPressed()
        }
        setOtptext()
    }

    /**
     * Handles the employee resend result. On SUCCESS, an rs equal to AOB_S or AOB_SU (ignoring
     * case) stores the new verification data in the companion, so later resend and validate calls
     * use its ids, and then restarts the countdown. AOB_F or AOB_FL hands rc and rd to
     * failureCaseHandler, and any other rs shows a generic alert. ERROR passes the message to
     * handleHttpCodes, and a null status also shows the generic alert.
     */
    private val resendObserv =
            Observer<Resource<ModelAOBMobileVerification>> {
                when (it.status) {
                    Status.SUCCESS -> {
                        it?.data?.let { data ->
                            if (data.rs.equals(AOB_S, true) || data.rs.equals(AOB_SU, true)) {
                                try {
                                    showToast(this@AobEmpMobOtpVerificationActivity, data.rd)
                                    mMobileVerificationData = data
                                    // Reuses newWaitTime from the first countdown, since
                                    // startTimer only recomputes it while blank.
                                    startTimer()
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            } else if (data.rs.equals(AOB_F, true) || data.rs.equals(
                                            AOB_FL,
                                            true
                                    )
                            ) {
                                failureCaseHandler(
                                        this@AobEmpMobOtpVerificationActivity,
                                        data.rc,
                                        data.rd
                                )
                            } else {
                                somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                            }
                        }
                    }

                    Status.ERROR -> {
                        handleHttpCodes(this@AobEmpMobOtpVerificationActivity, it.message)
                    }

                    Status.LOADING -> {
                        // nothing to do while loading
                    }

                    null -> {
                        somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                    }
                }
                // Runs for every status, LOADING included, so the layout always reflects the
                // latest request state.
                binding.mStatus = it.status
            }

    /**
     * Same status handling as resendObserv, for the cash-collection resend. The differences:
     * success replaces mModelForCCollection, whose otpId the next validate or resend sends, and a
     * failure also clears the OTP field.
     */
    private val resendOtpCC =
        Observer<Resource<ModelOtpInitCC>> {
            when (it.status) {
                Status.SUCCESS -> {
                    it?.data?.let { data ->
                        if (data.rs.equals(AOB_S, true) || data.rs.equals(AOB_SU, true)) {
                            try {
                                showToast(this@AobEmpMobOtpVerificationActivity, data.rd)
                                mModelForCCollection = data
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        } else if (data.rs.equals(AOB_F, true) || data.rs.equals(
                                AOB_FL,
                                true
                            )
                        ) {
                            // Clearing the field before the alert means a fresh six-digit entry is
                            // needed. Empty text never reaches six characters, so the watcher does
                            // not submit.
                            binding.otpView.setText("")
                            failureCaseHandler(
                                this@AobEmpMobOtpVerificationActivity,
                                data.rc,
                                data.rd
                            )
                        } else {
                            somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                        }
                    }
                }

                Status.ERROR -> {
                    handleHttpCodes(this@AobEmpMobOtpVerificationActivity, it.message)
                }

                Status.LOADING -> {
                    // nothing to do while loading
                }

                null -> {
                    somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                }
            }
            binding.mStatus = it.status
        }

    /**
     * Handles employee OTP validation. On success, an AOB employee has the session values from
     * payLoad saved to default preferences and is sent to the dashboard as a new task. Anyone else
     * has the auth id from the stored verification data handed to AddEmployeeDetailAfdScreen,
     * which then opens. Failure, error and null statuses follow the same handling as the other
     * observers.
     */
    private val empValidationMobile =
            Observer<Resource<ModelEmpActivation>> {
                when (it.status) {
                    Status.SUCCESS -> {
                        it?.data?.let { data ->
                            if (data.rs.equals(AOB_S, true) || data.rs.equals(AOB_SU, true)) {
                                try {
                                    // isAOBEmployee alone decides where a successful validation
                                    // goes; comingFrom plays no part in this observer.
                                    if (isAOBEmployee()) {
                                        // All putString calls go to one editor, and each is
                                        // followed by Editor.apply(), which persists in the
                                        // background. Missing payload values fall back to an empty
                                        // string, or to NA for the name and 0 for the mobile.
                                        defaultPrefInstance()?.edit()?.apply {
                                            val authId = data.payLoad?.token ?: ""
                                            putString(AOB_KEY_EMPLOYEE_TOKEN, authId).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_TOKEN,
                                                    data.payLoad?.token ?: ""
                                            ).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_ASSOCITE_ID,
                                                    data.payLoad?.asscId ?: ""
                                            ).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_SESSION_ID,
                                                    data.payLoad?.sessionId ?: ""
                                            ).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_AGGR_ID,
                                                    data.payLoad?.aggrId ?: ""
                                            ).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_NAME,
                                                    data.payLoad?.employee?.name ?: "NA"
                                            ).apply()
                                            putString(
                                                    AOB_KEY_EMPLOYEE_MOBILE,
                                                    data.payLoad?.employee?.mob ?: "0"
                                            ).apply()
                                            // Unlike the other keys, a missing frsVideoKey is
                                            // passed as null, which SharedPreferences treats as
                                            // removing the key.
                                            putString(
                                                "frs_video_kyc",
                                                data.payLoad?.frsVideoKey
                                            ).apply()
                                        }
                                        val intentParams = emptyList<IntentParams>()
                                        val dashboardIntent = Intent(appContext(), AobDistributorDashboard::class.java)
                                        for (params in intentParams) {
                                            dashboardIntent.putExtra(params.key, params.value)
                                        }
                                        // CLEAR_TASK together with NEW_TASK clears the stack. Here
                                        // it is paired with NEW_TASK and CLEAR_TOP.
                                        dashboardIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(dashboardIntent)
                                    } else {
                                        // Stored in a static field on the next screen rather than
                                        // passed as an extra; a missing auth id becomes an empty
                                        // string.
                                        AddEmployeeDetailAfdScreen.mAuthId = mMobileVerificationData?.payLoad?.authId ?: ""
                                                val intentParams = emptyList<IntentParams>()
                                                val detailIntent = Intent(appContext(), AddEmployeeDetailAfdScreen::class.java)
                                                for (params in intentParams) {
                                                    detailIntent.putExtra(params.key, params.value)
                                                }
                                                detailIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                startActivity(detailIntent)
                                    }
                                    // Closes this screen after either launch; an exception before
                                    // this point is only logged and the screen stays open.
                                    finish()
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            } else if (data.rs.equals(AOB_F, true) || data.rs.equals(
                                            AOB_FL,
                                            true
                                    )
                            ) {
                                // otp validation failed show error message from the api
                                failureCaseHandler(
                                        this@AobEmpMobOtpVerificationActivity,
                                        data.rc,
                                        data.rd
                                )
                            } else {
                                somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                            }
                        }
                    }

                    Status.ERROR -> {
                        handleHttpCodes(this@AobEmpMobOtpVerificationActivity, it.message)
                    }

                    Status.LOADING -> {
                        // nothing to do while loading
                    }

                    null -> {
                        somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                    }
                }
                binding.mStatus = it.status
            }

    /**
     * Handles the cash-collection validation. Success marks EMPNewHistoryFragment for refresh and
     * shows the non-cancelable success dialog, while the failure, error and null branches match
     * the other observers.
     */
    private val validateOtpCC =
            Observer<Resource<ModelValidateOtpCC>> {
                when (it.status) {
                    Status.SUCCESS -> {
                        it?.data?.let { data ->
                            if (data.rs.equals(AOB_S, true) || data.rs.equals(AOB_SU, true)) {
                                try {
                                    // Set before the dialog, so the flag is raised even if
                                    // building or showing the dialog throws.
                                    EMPNewHistoryFragment.needRefresh = true
                                    showSuccessDialog(data)
                                } catch (ex: Exception) {
                                    Crashlytics.logException(ex)
                                }
                            } else if (data.rs.equals(AOB_F, true) || data.rs.equals(
                                            AOB_FL,
                                            true
                                    )
                            ) {
                                // otp validation failed show error message from the api
                                failureCaseHandler(
                                        this@AobEmpMobOtpVerificationActivity,
                                        data.rc,
                                        data.rd
                                )
                            } else {
                                somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                            }
                        }
                    }

                    Status.ERROR -> {
                        handleHttpCodes(this@AobEmpMobOtpVerificationActivity, it.message)
                    }

                    Status.LOADING -> {
                        // nothing to do while loading
                    }

                    null -> {
                        somethingWrongAlert(this@AobEmpMobOtpVerificationActivity)
                    }
                }
                binding.mStatus = it.status
            }
    /**
     * Chooses the resend API only by comingFrom, unlike validateOtp, which also checks
     * isAOBEmployee. The cash-collection path sends the current otpId with reqType TEXT. The other
     * path sends authId and otpid from the stored verification data, each empty when absent.
     */
    private fun resendOtp() {
        if (comingFrom.equals(AOB_VALUE_COMING_FROM_CC_FSE, true)) {
            try {
                addGA(this@AobEmpMobOtpVerificationActivity, "Resend OTP for FSE login", "Resend OTP for FSE login")
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            try {
                val input = JsonObject().apply {
                    // The otpId comes from the latest cash-collection init data; when that is
                    // absent, an empty id is sent.
                    addProperty("otpId", mModelForCCollection?.payload?.otpId.orEmpty())
                    addProperty("reqType", "TEXT")
                }
                CommonUtility.hideKeyboard(this@AobEmpMobOtpVerificationActivity)
                mViewModel.apiOtpResendCC(input)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } else {
            mViewModel.apiEmployeeResendOtp(
                    mMobileVerificationData?.payLoad?.authId.orEmpty(),
                    mMobileVerificationData?.payLoad?.otpid.orEmpty()
            )
        }
    }

    /**
     * On the employee path, mMobNumber appears in bold after a fixed sentence. On the
     * cash-collection path, otpDesc comes from the static response and its <<mobNum>> placeholder
     * is swapped for the employee's mobile in bold plus a trailing space. For example, 'Sent to
     * <<mobNum>>' becomes 'Sent to <b>M</b> ' for a mobile M, before HTML parsing.
     */
    private fun setOtptext() {
        try {
            if (!comingFrom.equals(AOB_VALUE_COMING_FROM_CC_FSE, true)) {
                binding.otpText.text =
                    HtmlCompat.fromHtml(
                        "We have sent an OTP to customer on <font><b>" + mMobNumber + "</b></font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else {
                try {
                    // An absent static response or description yields empty text rather than an
                    // error.
                    val modelForCc = fscStaticResponse()?.payLoad?.otpDesc.orEmpty()
                    val desc: String =
                        modelForCc.replace(
                            "<<mobNum>>", "<b>"
                                    + aobEmployeeMob()
                                    + "</b> ", false
                        )
                    binding.otpText.text =
                        HtmlCompat.fromHtml(
                            desc,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    // The title replaces the status text only when another screen has set it;
                    // otherwise the layout's own text stays.
                    mTitleText?.let {
                        binding.statusTxt.text = it
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Builds a non-cancelable dialog from a custom layout, with a transparent window so only the
     * layout's own shape shows. It fills the message from rd, the request id from payload refNo
     * and the footnote from the static response; with a null argument those views keep their
     * layout text. Okay dismisses the dialog, logs an event, sets
     * FragmentSendRequestInFSE.needResetFields and finishes this screen.
     */
    @SuppressLint("InflateParams")
    private fun showSuccessDialog(mSData: ModelValidateOtpCC?) {
        try {
            val dialogBuilder =
                AlertDialog.Builder(this@AobEmpMobOtpVerificationActivity).setCancelable(false)
            val inflater = layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.dialog_request_approval_success, null)
            dialogBuilder.setView(dialogView)
            val dialog: AlertDialog = dialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            val txtApprovalMsg = dialogView.findViewById<TextView>(R.id.txt_approvalMsg)
            val txtReqId = dialogView.findViewById<TextView>(R.id.txt_req_id)
            val btnOkay = dialogView.findViewById<Button>(R.id.btn_okay)
            val txtBottomInfoNote = dialogView.findViewById<TextView>(R.id.txt_botom_info_note)
            mSData?.apply {
                txtApprovalMsg.text = mSData.rd
                // Example: refNo R1 shows 'Request ID: R1', while a missing refNo shows 'Request
                // ID: ' with nothing after it.
                txtReqId.text = "Request ID: ${payload?.refNo.orEmpty()}"
                txtBottomInfoNote.text = fscStaticResponse()?.payLoad?.footNote ?: ""
            }
            btnOkay.setOnClickListener {
                dialog.dismiss()
                try {
                    MudraApplication.setGoogleEvent("After Request to distributor Success", "clicked", "Okay button clicked after request sent to Distributor")
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
                try {
                    FragmentSendRequestInFSE.needResetFields = true
                    finish()
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
            try {
                dialog.show()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Counts down newWaitTime milliseconds in one-second ticks, showing the countdown and hiding
     * the resend link until it finishes. When waitTimeInMilli is null, toString gives the text
     * null, toInt throws, and the catch logs the error without starting a timer.
     */
    private fun startTimer() {
        try {
            if (newWaitTime.isBlank()) {
                newWaitTime =
                    if (comingFrom.equals(AOB_VALUE_COMING_FROM_CC_FSE, true)) {
                        fscStaticResponse()?.payLoad?.waitTimeInMilli.toString()
                    } else {
                        mMobileVerificationData?.payLoad?.waitTimeInMilli.toString()
                    }
            }
            // Parsed as Int first, so a wait above Int.MAX_VALUE milliseconds throws in the same
            // way.
            mTimer = object : CountDownTimer(newWaitTime.toInt().toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Example: 95000 ms left gives 95 seconds, shown as 01:35; integer
                        // division drops the partial second.
                        val secondsRemaining = (millisUntilFinished / 1000).toInt()
                        binding.countDownTimer.text = String.format(
                                "%02d:%02d",
                                secondsRemaining / 60,
                                secondsRemaining % 60
                        )
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }

                override fun onFinish() {
                    try {
                        mTimer?.cancel()
                        binding.countDownTimer.visibility = View.GONE
                        // Only now can the user ask for a new OTP; startTimer hides this layout
                        // again when the next countdown begins.
                        binding.resendLayout.visibility = View.VISIBLE
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }
            // Set after the timer is built, so a failed parse above leaves the visibility as it
            // was.
            binding.countDownTimer.visibility = View.VISIBLE
            binding.resendLayout.visibility = View.GONE
            mTimer?.start()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Picks one of three APIs. An AOB employee on the cash-collection flow sends the otpId from
     * mModelForCCollection with the OTP. An AOB employee on any other flow sends otpid, the OTP
     * and mMobNumber. A non-employee sends the stored authId and the OTP. Any exception is logged
     * and leaves the screen unchanged.
     */
    fun validateOtp(otp: String) {
        try {
            CommonUtility.hideKeyboard(this@AobEmpMobOtpVerificationActivity)
            if (isAOBEmployee()) {
            if (comingFrom.equals(AOB_VALUE_COMING_FROM_CC_FSE, true)) {
                try {
                    addGA(this@AobEmpMobOtpVerificationActivity, "Validate OTP for FSE login", "Validate OTP for FSE login")
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
                try {
                    val input = JsonObject().apply {
                        addProperty("otpId", mModelForCCollection?.payload?.otpId.orEmpty())
                        addProperty("otp", otp)
                    }
                    CommonUtility.hideKeyboard(this@AobEmpMobOtpVerificationActivity)
                    mViewModel.apiOtpValidateCC(input)
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            } else {
                mViewModel.apiEmployeeMobValidationWL(
                    mMobileVerificationData?.payLoad?.otpid ?: "",
                    otp, mMobNumber ?: ""
                )
            }
        }
        else {
            mViewModel.apiEmployeeMobValidation(
                mMobileVerificationData?.payLoad?.authId.orEmpty(),
                otp
            )
        }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Static state shared with the screens that launch this one, which set the title, verification
     * data, mobile number and cash-collection init data before starting it. The values outlive
     * this activity, and the resend observers overwrite the two data models so that later calls
     * use the newest ids.
     */
    companion object {
        var mTitleText: String? = null
        var mMobileVerificationData: ModelAOBMobileVerification? = null
        var mMobNumber: String? = null
        var mModelForCCollection: ModelOtpInitCC? = null
    }

    /**
     * Does not call super, so back only closes the screen when the user confirms the cancel
     * dialog, whose action finishes the activity.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(
                this@AobEmpMobOtpVerificationActivity, "", resources.getString(R.string.cancel_process),
                resources.getString(R.string.cancel)) {
                try {
                finish()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Stops the countdown so that onTick and onFinish do not touch the binding after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
