/*
 * Runs one OTP screen for several flows, chosen by the incomingFrom extra: adding a sender, adding
 * or deactivating a beneficiary, two sender eKYC variants, confirming a device-repair payment and
 * a QR cash withdrawal. onCreate reads the extras, registers observers on the view model's
 * LiveData streams, renders the prompt and starts a countdown; when it runs out, the resend link
 * appears. Resend goes through initOtp and submission through validateOtp, each choosing a request
 * builder by incomingFrom. The observers registered in attachObserver receive the results and then
 * restart the timer, store ids that the next request needs, or move on to a success or eKYC
 * screen. Mutable fields such as sid, authId, mRefId, otpId and newWaitTime are written by
 * observers and read by later requests.
 */
package spice.mudra.dmt2_0

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDmtCommonOtpVerificationBinding

import spice.mudra.devicerepair.CreateRepairFragment
import spice.mudra.devicerepair.RepairAddressActivity
import spice.mudra.devicerepair.commondevicerepair.GOING_FROM_MANTRA
import spice.mudra.devicerepair.commondevicerepair.MANTRA_REFID
import spice.mudra.devicerepair.commondevicerepair.getDRKeyResponse
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.FragmentBeneficiaries
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelYBLDMT
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.dmt2_0.modelclass.SenderResend
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rkbYesModule.RKBSenderEkycActivity
import spice.mudra.spicepayqrscan.SpicePayQRSuccessTransactActivity
import spice.mudra.spicepayqrscan._SPICEPAYQRSCAN_
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.dmtGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setEvent
import spice.mudra.utils.setSpentTimeEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.somethingWrongAlert

class DmtCommonOtpVerificationActivity : AppCompatActivity() {
    /**
     * Selects the flow. onCreate compares some values ignoring case, but initOtp and validateOtp
     * compare with ==, so only an exact value matches there. A value that no branch matches makes
     * resend and submit send nothing.
     */
    var incomingFrom: String = ""
    var phone: String = ""
    /**
     * Sent as the id field of every sender and beneficiary resend and validation request.
     */
    var id: String = ""
    /**
     * Sender id. Beneficiary and eKYC requests send it. validateObserv replaces it with the id
     * from the registration response before onProceed forwards it.
     */
    var sid: String = ""
    var bcModule = ""
    var newsender: String = ""
    var isNewBC: String = ""
    /**
     * Prompt template. It comes from the DESC extra, and setOtptext overwrites it when static
     * content holds an otpWaitDescription entry. Its <<mobNo>> marker is replaced by the phone
     * number in bold.
     */
    var desc: String =""
    /**
     * Countdown length in milliseconds, kept as text. When it is empty, startTimer falls back to
     * 120000, which is two minutes. onFinish empties it again, so a restart after expiry uses that
     * default unless something sets a new value first.
     */
    var newWaitTime: String  = ""
    /**
     * Module and session id for the non-YBL eKYC flow. Both come from extras, each successful eKYC
     * OTP init replaces them, and hitFetchWedhAnValidate sends them with the OTP.
     */
    var bcModuleEkycFlow: String = ""
    var sessionIdEkycFlow: String = ""
    /**
     * Reference id for the device-repair payment flow. It is read from the MANTRA_REFID extra,
     * replaced on each successful resend, and handed on with the OTP by validateConfirmPayment.
     */
    var mRefId: String = ""
    /**
     * Auth id for the YBL eKYC flow. It starts from the authId extra and is replaced by OTP init
     * and by the wadh response. hitFetchWedhAnValidateYBLDMT sends it with the OTP.
     */
    var authId: String = ""
    /**
     * Name, date of birth and gender for the eKYC flows. onCreate reads them, and only the
     * requests that restart eKYC OTP init send them.
     */
    var advName: String = ""
    var advDob: String = ""
    var advGender: String = ""
    /**
     * QR cash-withdrawal state: transaction id, the payload that resend sends as enData, and the
     * request id. A successful resend replaces both ids, and the transaction request sends
     * whichever values are current.
     */
    var spqrTransId: String = ""
    var spqrData: String = ""
    var spqrReqId: String = ""
    private var isResend: Boolean= false
    /**
     * Current countdown. Each startTimer call replaces it, and onFinish and onDestroy cancel it.
     */
    var mTimer: CountDownTimer? = null
    lateinit var binding: ActivityDmtCommonOtpVerificationBinding
    private lateinit var mViewModel: DMTMainViewModel
    /**
     * OTP id for the QR flow. It comes from the spqrOtpId extra or a resend response, and both the
     * resend and the transaction request send it.
     */
    var otpId = ""
    /**
     * Read from the map extra in onCreate. It stays null when that extra is missing or is not a
     * HashMap.
     */
    private var hashMap :HashMap<String,String>? = null

    /**
     * Handles resend results for the device-repair payment. On success the new refId is stored
     * before the timer restarts, so the OTP entered next goes out with the matching id. rs values
     * other than the four listed are ignored.
     */
    private val mantraResendObserver = Observer<Resource<MatmReplacementDiscount>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                mRefId = response.refId ?: ""
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            // Transport errors go to CommonUtility.handleError. Statuses other than SUCCESS and
            // ERROR reach only the binding update below.
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message); }

            else -> {}
        }
        // Runs after the branch on every emission. A null resource shows the generic error alert.
        it?.status?:somethingWrongAlert(this)
        // The layout's mStatus variable receives every status, whatever the outcome, so bound
        // views follow the request state.
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Handles the result of restarting YBL eKYC OTP init. A success replaces authId, which the
     * later wadh request sends with the OTP, and then restarts the countdown.
     */
    private val ekycOtpInitObserverYBLDMT = Observer<Resource<ModelYBLDMT>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.responseStatus) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                authId = response.authId ?: ""
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(
                                this,
                                response.responseCode,
                                response.responseDesc
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
            }
            else -> {}
        }
        it?.status ?: somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Handles the result of submitting the OTP in the YBL eKYC flow. On success,
     * RKBSenderEkycActivity receives extras built from the response (wadh, the new auth id,
     * timeout, session id) together with sid and phone. This screen then finishes, so back does
     * not return to it.
     */
    private val fetchWadhObserverYBLDMT = Observer<Resource<ModelYBLDMT>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.responseStatus) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                val wadh: String = response.wadh ?: ""
                                // authId is stored before the extras list is built, so the authId
                                // extra carries this response's value.
                                authId = response.auth ?: ""
                                val states = mutableListOf<IntentParams>().apply {
                                    add(IntentParams("wadh", wadh))
                                    add(IntentParams("authId", authId))
                                    add(IntentParams("timeout", response.timeout ?: ""))
                                    add(IntentParams("senderId", sid))
                                    add(IntentParams("sessionId", response.sessionid ?: ""))
                                    add(IntentParams("senderMobile", phone))
                                }
                                startActivity(
                                    Intent(
                                        appContext(),
                                        RKBSenderEkycActivity::class.java
                                    ).apply {
                                        states.forEach { intent ->
                                            putExtra(intent.key, intent.value)
                                        }
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    }
                                )
                                // Reached only when startActivity did not throw. If it throws, the
                                // exception is logged and this screen stays open.
                                finish()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            // Calling onFinish directly cancels the countdown, shows resend and
                            // clears both the wait time and the OTP field, so the user has to
                            // request a new code.
                            mTimer?.onFinish()
                            failureCaseHandler(
                                this,
                                response.responseCode,
                                response.responseDesc
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
            }
            else -> {}
        }
        it?.status ?: somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }


    /**
     * Handles the result of restarting non-YBL eKYC OTP init. A success stores the new session id
     * and module, which hitFetchWedhAnValidate sends with the next OTP, and restarts the
     * countdown. Errors in this flow go to handleHttpCodes rather than handleError.
     */
    private val ekycOtpInitObserver = Observer<Resource<ModelFetchWadh>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                sessionIdEkycFlow = response.payload?.sessId ?: ""
                                bcModuleEkycFlow = response.payload?.bcModule ?: ""
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        it?.status ?: somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Handles the result of submitting the OTP in the non-YBL eKYC flow. On success, wadh and the
     * session id go to CustomerEkyc through its static fields rather than extras, and this screen
     * finishes. On failure the timer is ended as in the YBL variant.
     */
    private val fetchWadhObserver = Observer<Resource<ModelFetchWadh>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            val wadh = response.payload?.wadh ?: ""
                            // Both static fields are written before startActivity, so they hold
                            // this response's values when CustomerEkyc is launched.
                            CustomerEkyc.ARG_WADH = wadh
                            CustomerEkyc.ARG_SESSION_iD = response.payload?.sessId ?: ""
                            val states = mutableListOf<IntentParams>()
                            startActivity(Intent(appContext(),CustomerEkyc::class.java).apply {
                                states.forEach { intent ->
                                    putExtra(intent.key, intent.value)
                                }
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                            finish()
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            mTimer?.onFinish()
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        it?.status ?: somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Builds the prompt in two steps, each in its own try, so a failure while reading static
     * content still lets the text render. Step one reads the cached static-content JSON, copying
     * otpWaitDescription into desc and senderOtpWaitTime into newWaitTime. Step two picks the text
     * for the flow and renders it as HTML.
     */
    private fun setOtptext() {
        try
        {
            val gson = Gson()
            val prefs: SharedPreferences? = PrivatePrefInstance.prefs
            var model: ModelDMTStaticContent? = null
            if (prefs != null) {
                // When the key is absent, json is null. Gson returns null for null input, so model
                // stays null and desc and newWaitTime keep their earlier values.
                val json = if (prefs.contains(DmtConstants.PREF_STATIC_CONTENT_MODEL)) prefs.getString(
                    DmtConstants.PREF_STATIC_CONTENT_MODEL,
                    null
                ) else null
                model = gson.fromJson(json, ModelDMTStaticContent::class.java)
            }

            model?.payload?.keyValues?.let {
                // Every entry is scanned without stopping early, so if a key repeats, the last
                // matching value wins.
                for (item in it) {
                    // A null item or key is not equal to the name, so that entry is skipped.
                    if (item?.k.equals("otpWaitDescription")) {
                        desc = item?.v.toString()
                    }
                    if (item?.k.equals("senderOtpWaitTime")) {
                        newWaitTime = item?.v.toString()
                    }
                }
            }
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            // The YBL eKYC flow gets a fixed sentence, the QR flow gets the spqrDesc extra as
            // given, and every other flow gets desc. Example: desc "OTP sent to <<mobNo>>" with
            // phone 1234567890 becomes "OTP sent to <b>1234567890</b>", shown with the number in
            // bold.
            val text: String = if(incomingFrom.equals(DmtConstants.INTENT_VAL_DOEKYCFLOW_YBLDMT, true)) {

                "We have sent an OTP to customer on <b>$phone</b>"

            }else if(incomingFrom.equals(_SPICEPAYQRSCAN_, true)) {

                intent?.getStringExtra("spqrDesc")?:""

            } else {
                desc.replace(
                    "<<mobNo>>",
                    "<b>$phone</b>"
                )
            }
            // HtmlCompat turns the <b> tags into bold spans. Any other markup in desc or spqrDesc
            // is interpreted as HTML too.
            binding.otpText.text = HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Starts a countdown of newWaitTime milliseconds with one-second ticks, shows the countdown
     * and hides resend. Each successful resend response calls it again.
     */
    private fun startTimer() {
        if (newWaitTime.isEmpty())
            newWaitTime = "120000"
        // Example: "120000" gives 120000 ms. toInt throws NumberFormatException for text that is
        // not a whole number in Int range, and callers inside a try block log that exception.
        val count: Long = newWaitTime.toInt().toLong()

        mTimer = object : CountDownTimer(count, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {

                    // Integer division drops partial seconds. With 95400 ms left this gives 95
                    // seconds, shown as 01:35; with 999 ms left it shows 00:00.
                    val seconds = (millisUntilFinished / 1000).toInt()
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    binding.countDownTimer.text =
                        java.lang.String.format("%02d:%02d", minutes, remainingSeconds)

                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }

            override fun onFinish() {
                try {
                    // This matters when the failure paths call onFinish directly. Without the
                    // cancel, the running countdown would keep ticking.
                    mTimer?.cancel()
                    binding.countDownTimer.visibility = View.GONE
                    // Resend appears only once the countdown ends, so the user can resend only
                    // after expiry or after a failed eKYC submit.
                    binding.resendLayout.visibility = View.VISIBLE
                    // Clearing the wait time makes the next startTimer call use the two-minute
                    // default.
                    newWaitTime = ""
                    // Emptying the field fires onTextChanged with length 0, which does not submit.
                    binding.otpView.setText("")
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }
        // Resend is hidden before the timer starts, so it cannot be tapped again while the new
        // countdown is pending.
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }


    /**
     * Handles resend results for a new sender. Success and failure each log an analytics event; a
     * failure event is logged only when rd is non-null. Success restarts the countdown.
     */
    private val resendObserv = Observer<Resource<SenderResend>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            setEvent(
                                resources.getString(R.string.dmt_tag) + " Add CUST- RE- OTP INIT SUCC",
                                response::class.java.simpleName,
                                "", ""
                            )
                            try {
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            response.rd?.let { rd ->
                                setEvent(
                                    resources.getString(R.string.dmt_tag) + " Add CUST- RE- OTP INIT Fail",
                                    response::class.java.simpleName, rd, ""
                                )
                            }
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            // The error event is logged after handleError, and only when the message is non-null.
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
                it.message?.let { message ->
                    setEvent(
                        resources.getString(R.string.dmt_tag) + " Add CUST- RE- OTP INIT Fail",
                        this::class.java.simpleName, message, ""
                    )
                }
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }
    /**
     * Handles resend results for beneficiary deactivation. Success restarts the countdown and
     * failure goes to failureCaseHandler. No analytics events are logged.
     */
    private val beneDeleteresendObserv = Observer<Resource<SenderResend>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Handles resend results for adding a beneficiary. Its events mirror the sender resend, under
     * the beneficiary tag.
     */
    private val beneresendObserv = Observer<Resource<SenderResend>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            setEvent(
                                resources.getString(R.string.dmt_tag) + " Add Benef- RE- W/O VER- OTP INIT SUCC",
                                response::class.java.simpleName,
                                "", ""
                            )
                            try {
                                startTimer()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            response.rd?.let { rd ->
                                setEvent(
                                    resources.getString(R.string.dmt_tag) + " Add Benef- RE- W/O VER- OTP INIT Fail",
                                    response::class.java.simpleName, rd, ""
                                )
                            }
                            failureCaseHandler(
                                this,
                                response.rc,
                                response.rd
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
                it.message?.let { message ->
                    setEvent(
                        resources.getString(R.string.dmt_tag) + " Add Benef- RE- W/O VER- OTP INIT Fail",
                        this::class.java.simpleName, message, ""
                    )
                }
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }


    /**
     * Handles validation of the new sender's OTP. On success, sid takes the id from the response
     * before onProceed builds the success-screen extras. The time-spent event passes
     * CommonUtility.timeDiffInSecond of the service_land_time preference, read with a default of
     * 0.
     */
    private val validateObserv = Observer<Resource<SenderRegistrationValidate>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                sid = response.payload?.sId.toString()
                                onProceed()
                                setSpentTimeEvent(
                                    resources.getString(R.string.dmt_tag) + " Add CUST- Success",
                                    response::class.java.simpleName,
                                    "",
                                    "",
                                    CommonUtility.timeDiffInSecond(
                                        defPref(this).getLong(
                                            "service_land_time",
                                            0
                                        )
                                    )
                                )
                                // finish runs after onProceed has started the success screen, so
                                // back does not return here.
                                finish()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            try {
                                showAlertDialog(
                                    this,
                                    "",
                                    response.rd ?: "",
                                    object : AlertCallBackInterface {
                                        override fun okButtonTapped() {
                                            try {
                                                // Only when both flags are true is result code 1001
                                                // set, with an empty intent. Otherwise only the
                                                // failure event is logged.
                                                if(response.isNewBC && response.isExistingBC) {
                                                    val intent = Intent()
                                                    setResult(1001,intent)
                                                    // This calls the overridden onBackPressed, so the
                                                    // user sees the cancel dialog and the screen closes
                                                    // only after confirming it.
                                                    this@DmtCommonOtpVerificationActivity.onBackPressed()
                                                }else {
                                                    setEvent(
                                                        resources.getString(R.string.dmt_tag) + " Add CUST- Fail",
                                                        response::class.java.simpleName, response.rd?:"", ""
                                                    )
                                                    this@DmtCommonOtpVerificationActivity.onBackPressed()
                                                }
                                            }catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }
                                        }
                                        // Dismissing the failure dialog logs the failure event and
                                        // leads to the same back-press confirmation.
                                        override fun cancelButtonTapped() {
                                            setEvent(
                                                resources.getString(R.string.dmt_tag) + " Add CUST- Fail",
                                                response::class.java.simpleName, response.rd?:"", ""
                                            )
                                            this@DmtCommonOtpVerificationActivity.onBackPressed()
                                        }

                                    })
                            }catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }

                        }
                    }
                }
            }
            // Here the event is logged before handleError, unlike the resend observers.
            Status.ERROR -> {
                it.message?.let { message -> setEvent(resources.getString(R.string.dmt_tag) + " Add CUST- OTP Validate Fail", this::class.java.simpleName, message, "")
                }
                CommonUtility.handleError(this, it.message)
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }


    /**
     * Handles validation of the add-beneficiary OTP. On success it logs the time-spent event,
     * opens the success screen through onBenProceed and finishes.
     */
    private val beneValidateObserv = Observer<Resource<SenderRegistrationValidate>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                setSpentTimeEvent(
                                    resources.getString(R.string.dmt_tag) + " Add Benef- W/O VER- SUCC",
                                    response::class.java.simpleName, "", "", CommonUtility.timeDiffInSecond(
                                        defPref(this).getLong(
                                            "service_land_time",
                                            0
                                        )
                                    )
                                )
                                onBenProceed()
                                finish()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            try {
                                showAlertDialog(
                                    this,
                                    "",
                                    response.rd ?: "",
                                    object : AlertCallBackInterface {
                                        // OK logs the failure, sets result code 1001 and goes
                                        // through the back-press confirmation. Cancel does the
                                        // same except for the result code.
                                        override fun okButtonTapped() {
                                            try {
                                                setEvent(
                                                    resources.getString(R.string.dmt_tag) + " Add Benef- W/O VER- Fail",
                                                    response::class.java.simpleName, response.rd?:"", ""
                                                )
                                                val intent = Intent()
                                                setResult(1001,intent)
                                                this@DmtCommonOtpVerificationActivity.onBackPressed()
                                            }catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }
                                        }

                                        override fun cancelButtonTapped() {
                                            setEvent(
                                                resources.getString(R.string.dmt_tag) + " Add Benef- W/O VER- Fail",
                                                response::class.java.simpleName, response.rd?:"", ""
                                            )
                                            this@DmtCommonOtpVerificationActivity.onBackPressed()
                                        }

                                    })
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
                it.message?.let { message ->
                    setEvent(
                        resources.getString(R.string.dmt_tag) + " Add Benef- W/O VER- OTP Validate Fail",
                        this::class.java.simpleName, message, ""
                    )
                }
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }


    /**
     * Handles validation of the beneficiary deactivation OTP. On success, onDeactivateBenProceed
     * opens the success screen and this one finishes.
     */
    private val beneDeactivateValidateObserv = Observer<Resource<SenderRegistrationValidate>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                onDeactivateBenProceed()
                                finish()
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            try {
                                showAlertDialog(
                                    this,
                                    "",
                                    response.rd ?: "",
                                    object : AlertCallBackInterface {
                                        // OK sets result code 1001 and goes through the back-press
                                        // confirmation.
                                        override fun okButtonTapped() {
                                            val intent = Intent()
                                            setResult(1001,intent)
                                            this@DmtCommonOtpVerificationActivity.onBackPressed()
                                        }

                                        // Cancel finishes at once, with no confirmation dialog and
                                        // no result set here.
                                        override fun cancelButtonTapped() {
                                            finish()
                                        }

                                    })
                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(this, it.message)
            }
            else -> {}
        }
        it?.status?:somethingWrongAlert(this)
        binding.apply {
            mStatus = it.status
        }
    }

    /**
     * Observes liveSpqrResend. On success it replaces transId, otpId and requestId, which
     * hitTransactCashWithdraw sends next, and restarts the countdown. Any rs other than the two
     * success codes goes to failureCaseHandler, with empty strings for missing codes.
     */
    private val spqrValidateObserver = Observer<Resource<ModelSpqrValidateQR>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                spqrTransId = response.payload?.transId ?: ""
                                otpId = response.payload?.otpId ?: ""
                                spqrReqId = response.payload?.requestId ?: ""

                                startTimer()

                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        else -> {
                            failureCaseHandler(
                                this,
                                response.rc ?: "",
                                response.rd ?: ""
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                // Errors in the QR flow go to handleHttpCodes. This observer shows no alert for a
                // null resource.
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        binding.mStatus = it.status

    }

    /**
     * Result of the QR cash-withdraw transaction. The response goes to the success screen through
     * a static field; CLEAR_TASK has no effect without NEW_TASK, so the screens below stay, and
     * this one finishes so that back does not return to it.
     */
    private val spqrTransactObserver = Observer<Resource<ModelSpqrTransact>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it?.data?.let { response ->
                    when (response.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {
                            try {
                                // Assigned before startActivity, so the static field already holds
                                // this response when the success screen is launched.
                                SpicePayQRSuccessTransactActivity.mTransactModel = response
                                val states = mutableListOf<IntentParams>()
                                startActivity(Intent(appContext(), SpicePayQRSuccessTransactActivity::class.java).apply {
                                    states.forEach { intent ->
                                        putExtra(intent.key, intent.value)
                                    }
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                })

                                finish()

                            } catch (ex: Exception) {
                                Crashlytics.logException(ex)
                            }
                        }
                        else -> {
                            // Any rs other than the two success codes counts as a failure here,
                            // with null codes passed on as empty strings.
                            failureCaseHandler(
                                this,
                                response.rc ?: "",
                                response.rd ?: ""
                            )
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        binding.mStatus = it.status
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so LiveData delivers only
     * while the screen is started and removes them on destroy. Every stream is observed, whatever
     * the flow. A stream that already holds a value passes it to the new observer, so a result
     * kept by the retained view model can be delivered again.
     */
    private fun attachObserver() {
        try {
            mViewModel.resend.observe(this, resendObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            mViewModel.validatregis.observe(this, validateObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            mViewModel.beneResend.observe(this, beneresendObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            mViewModel.beneDeleteResend.observe(this, beneDeleteresendObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            mViewModel.beneValidatregis.observe(this, beneValidateObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            mViewModel.beneDeactivateValidat.observe(this, beneDeactivateValidateObserv)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Both eKYC streams share one try, so a failure while registering the first one skips
            // the second.
            mViewModel.liveFetchWadh.observe(this, fetchWadhObserver)
            mViewModel.liveEkycOtpInit.observe(this,ekycOtpInitObserver)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        mViewModel.liveMantraResend.observe(this,mantraResendObserver)

        try {
            mViewModel.liveFetchWadhYBLDMT.observe(this, fetchWadhObserverYBLDMT)
            mViewModel.liveEkycOtpInitYBLDMT.observe(this,ekycOtpInitObserverYBLDMT)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        mViewModel.liveSpqrResend.observe(this,spqrValidateObserver)
        mViewModel.liveSpqrTransact.observe(this,spqrTransactObserver)
    }

    /**
     * Request for a new deactivation OTP: common parameters plus token, id, sid and reqType TEXT.
     */
    private fun hitBenDeleteResend() {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("reqType", "TEXT")
        json.addProperty("sid", sid)
        mViewModel.beneDeleteResend(json)

    }
    /**
     * Request for a new add-beneficiary OTP, with the same fields as the deactivation resend but
     * sent through beneResend.
     */
    private fun hitBenResend() {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("reqType", "TEXT")
        json.addProperty("sid", sid)
        mViewModel.beneResend(json)

    }

    /**
     * Restarts non-YBL eKYC OTP init. It starts from a bare JsonObject rather than commonParam and
     * sends sid, phone as mobNo, bcModule, and the name, dob and gender read in onCreate.
     */
    private fun hitEkycOtpInit() {
        try {
            val mainObject = JsonObject()
            mainObject.addProperty(
                "sid",

                sid,
            )
            mainObject.addProperty("mobNo",phone)
            mainObject.addProperty("bcModule", bcModule)
            mainObject.addProperty("name", advName)
            mainObject.addProperty("dob", advDob)
            mainObject.addProperty("gender", advGender)
            mViewModel.ekycOtpInit(mainObject)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Restarts YBL eKYC OTP init on top of commonParam. It adds the agent and client ids from
     * default preferences (empty when absent), sid as remitterId, phone as senderMobile, and the
     * name as sn along with dob and gender.
     */
    private fun hitEkycOtpInitYBLDMT() {
        try {
            val mainObject = CommonUtility.commonParam()
            mainObject.addProperty("reqMedium", "APP")
            mainObject.addProperty("token", CommonUtility.getAuth())
            mainObject.addProperty("bcAgentId",defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            mainObject.addProperty("clientId", defPref(this).getString("client_id", ""))
            mainObject.addProperty("remitterId", sid)
            mainObject.addProperty("senderMobile", phone)
            mainObject.addProperty("yblAgentId", defPref(this).getString("ybl_agent_id", "")?:"")
            mainObject.addProperty("sn", advName)
            mainObject.addProperty("dob", advDob)
            mainObject.addProperty("gender", advGender)
            mViewModel.ekycOtpInitYBLDMT(mainObject)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sends the OTP with the session id and module from the extras or from the latest eKYC OTP
     * init. sid is passed to the view model as a separate argument.
     */
    private fun hitFetchWedhAnValidate(otp: String) {
        try {
            val json = JsonObject()
            json.addProperty("otp", otp)
            json.addProperty("sessId", sessionIdEkycFlow)
            json.addProperty("bcModule", bcModuleEkycFlow)
            mViewModel.fetchWadhForEkyc(sid, json)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sends the OTP with authId, so after a resend the init response must have replaced authId
     * before this runs.
     */
    private fun hitFetchWedhAnValidateYBLDMT(otp: String) {
        try {
            val mainObject = CommonUtility.commonParam()
            mainObject.addProperty("reqMedium", "APP")
            mainObject.addProperty("token", CommonUtility.getAuth())
            mainObject.addProperty("bcAgentId",defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            mainObject.addProperty("clientId", defPref(this).getString("client_id", ""))
            mainObject.addProperty("otp", otp)
            mainObject.addProperty("authId", authId)
            mainObject.addProperty("senderMobile", phone)
            mainObject.addProperty("yblAgentId", defPref(this).getString("ybl_agent_id", "")?:"")

            mViewModel.fetchWadhForEkycYBLDMT(mainObject)
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Resend for a new sender. Unlike the beneficiary resends, it sends no sid.
     */
    private fun hitRegistrationApi() {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("reqType", "TEXT")
        mViewModel.senderResend(json)

    }

    /**
     * QR cash-withdrawal resend through validateSPQR. It sends reqType RESEND, the current otpId
     * and spqrData as enData, with the client and agent ids from preferences.
     */
    private fun hitResendCashWithdraw() {
        val json = CommonUtility.commonParam()
        json.addProperty("clientId", defPref(this)?.getString("client_id", ""))
        json.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("reqMode", "APP")
        json.addProperty("reqType", "RESEND")
        json.addProperty("otpId", otpId)
        json.addProperty("enData", spqrData)
        mViewModel.validateSPQR(json)
    }

    /**
     * Requests a new device-repair payment OTP for mRefId, with resend set to true.
     */
    private fun hitResendCnfPayment() {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("refId", mRefId)
        json.addProperty("resend", true)
        mViewModel.mantraRsend(json)
    }

    /**
     * Submits the OTP with otpId, transId and requestId. Each successful resend replaces these, so
     * the values from the latest resend are sent.
     */
    private fun hitTransactCashWithdraw(spQrOtp: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("clientId", defPref(this)?.getString("client_id", ""))
        json.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("reqMode", "APP")
        json.addProperty("otp", spQrOtp)
        json.addProperty("otpId", otpId)
        json.addProperty("transId", spqrTransId)
        json.addProperty("requestId", spqrReqId)
        mViewModel.transactSPQR(json)
    }

    /**
     * Resend dispatcher. An exact match on incomingFrom picks the request, and an analytics event
     * is logged after it. Values with no branch send nothing. Exceptions from any builder are
     * logged and swallowed.
     */
    private fun initOtp(incomingFrom: String) {
        try {
            if (incomingFrom == "addsender") {
                hitRegistrationApi()

                setEvent(
                    resources.getString(R.string.dmt_tag) + " Add CUST- Resend OTP",
                    DmtCommonOtpVerificationActivity::class.java.simpleName, "", ""
                )
                dmtGA(this,"Add customer resend Api hit", "Add customer resend Api hit","Clicked")
            } else if (incomingFrom == "addbene") {
                hitBenResend()
                setEvent(
                    resources.getString(R.string.dmt_tag) + " Add Benef- Resend OTP",
                    DmtCommonOtpVerificationActivity::class.java.simpleName, "", ""
                )
                dmtGA(this, "Add bene resend Api hit", "Add bene resend Api hit","Clicked")


            } else if (incomingFrom == DmtConstants.INTENT_VAL_DEACTIVATE_BENE) {
                hitBenDeleteResend()
                dmtGA(this, "Deactivate bene resend Api hit", "Deactivate bene resend Api hit","Clicked")


            } else if (incomingFrom == DmtConstants.INTENT_VAL_DOEKYCFLOW) {
                hitEkycOtpInit()
                dmtGA(this, "Do ekyc for sender resend Api hit", "Do ekyc for sender resend Api hit","Clicked")

            } else if (incomingFrom == DmtConstants.INTENT_VAL_DOEKYCFLOW_YBLDMT) {
                hitEkycOtpInitYBLDMT()
                dmtGA(this, "Do ekyc for sender resend Api hit", "Do ekyc for sender resend Api hit","Clicked")

            }else if (incomingFrom == GOING_FROM_MANTRA) {
                hitResendCnfPayment()
                addGA(this, "Confirm Payment for mAtm device resend Api hit", "Confirm Payment for mAtm device resend Api hit")

            }else if (incomingFrom == _SPICEPAYQRSCAN_) {
                hitResendCashWithdraw()
                addGA( this, "Cash withdraw resend Api hit", "Cash withdraw resend Api hit")
            }
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Order matters. The extras, incomingFrom most of all, must be read before attachObserver, the
     * listeners and the branch by flow. setOtptext runs just before that branch, so startTimer uses
     * the configured wait time and a branch can still set its own phone, desc and text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dmt_common_otp_verification)
        mViewModel =
            ViewModelProviders.of(this, DMTMainViewModel.Factory(this))[DMTMainViewModel::class.java]
        binding.lifecycleOwner = this

        // The resend link starts visible, and startTimer in the flow branches below hides it. A
        // flow that matches no branch keeps the link visible and has no countdown.
        binding.resendLayout.visibility = View.VISIBLE
        try {
            // Unchecked cast. A missing extra gives null, and a value of another type throws,
            // which is logged.
            hashMap = intent.getSerializableExtra("map") as HashMap<String, String>?
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            // Each extra is read only when present, so missing ones keep the field's empty
            // default.
            if (intent.hasExtra(DmtConstants.INTENT_KEY_DESC)) {
                desc = intent.getStringExtra(DmtConstants.INTENT_KEY_DESC).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_ID)) {
                id = intent.getStringExtra(DmtConstants.INTENT_KEY_ID).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_PHONE)) {
                phone = intent.getStringExtra(DmtConstants.INTENT_KEY_PHONE).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_SID)) {
                sid = intent.getStringExtra(DmtConstants.INTENT_KEY_SID).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_BCMODULE)) {
                bcModule = intent.getStringExtra(DmtConstants.INTENT_KEY_BCMODULE).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_BCMODULE_FROM_INITOTP)) {
                bcModuleEkycFlow = intent.getStringExtra(DmtConstants.INTENT_KEY_BCMODULE_FROM_INITOTP).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_SESSIONID_FROM_INITOTP)) {
                sessionIdEkycFlow = intent.getStringExtra(DmtConstants.INTENT_KEY_SESSIONID_FROM_INITOTP).toString()
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_NEWSENDER)) {
                newsender = intent.getStringExtra(DmtConstants.INTENT_KEY_NEWSENDER).toString()
            }
            if (intent.hasExtra("IS_NEWBC")) {
                // LETTER_N is used only when the extra exists with a null value. When the extra is
                // absent, isNewBC stays empty.
                isNewBC = intent.getStringExtra("IS_NEWBC")?:DmtConstants.LETTER_N
            }
            if (intent.hasExtra("authId")) {
                authId = intent.getStringExtra("authId")?:""
            }
            if (intent.hasExtra(DmtConstants.INTENT_KEY_INCOMINGFROM)) {
                try {
                    incomingFrom = intent.getStringExtra(DmtConstants.INTENT_KEY_INCOMINGFROM).toString()
                }catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        attachObserver()

        // Each tap sends one resend request for the current flow. startTimer hides the link again
        // when a success response arrives.
        binding.resendOTP.setOnClickListener {

            try {
                isResend = true
                initOtp(incomingFrom)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }

        binding.ivCloseB.setOnClickListener {
            onBackPressed()
        }

        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submits as soon as the field holds exactly six characters, the same length the
                // proceed button checks. Six blank characters do not submit, and neither does the
                // clearing done in onFinish.
                if (!s.isNullOrBlank() && s.length == 6) {
                    try {

                        // The keyboard is hidden before the request goes out.
                        CommonUtility.hideKeyboard(this@DmtCommonOtpVerificationActivity)

                        validateOtp(binding.otpView.text.toString())
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        setOtptext()

        // Device-repair payment flow. Heading, refId and phone come from extras specific to this
        // flow, and a fixed sentence replaces the prompt that setOtptext rendered.
        if (incomingFrom.equals(GOING_FROM_MANTRA, true)) {
            binding.statusTxt.text = intent?.getStringExtra("mantraHeading") ?: ""
            mRefId = intent?.getStringExtra(MANTRA_REFID) ?: ""
            phone = intent?.getStringExtra("mantraPhone") ?: ""

            // These values override the static-content ones for this flow. setOtptext has already
            // run, so startTimer uses the value read here.
            newWaitTime = getDRKeyResponse("otpWaitTime")
            desc = getDRKeyResponse("otpWaitDesc")

            try {
                binding.otpText.text =
                    HtmlCompat.fromHtml("We have sent an OTP to Customer registered mobile number",HtmlCompat.FROM_HTML_MODE_LEGACY)

                startTimer()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }else if(incomingFrom.equals(DmtConstants.INTENT_VAL_DOEKYCFLOW_YBLDMT, true)) {
            // setOtptext has already run, so startTimer uses the configured wait time, or the
            // default when none is set.
            startTimer()
            binding.statusTxt.text = getString(R.string.verify_cust)

            // These are read after startTimer. Only a later resend uses them, so the order does
            // not affect the first request.
            advName = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_NAME)?:""
            advDob = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_DOB)?:""
            advGender = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_GENDER)?:""
        } else if(incomingFrom.equals(DmtConstants.INTENT_VAL_DOEKYCFLOW, true)) {
            startTimer()
            binding.statusTxt.text = getString(R.string.verify_cust)
            // Only this eKYC variant shows the eKYC step view.
            binding.ekycOtpStep.visibility = View.VISIBLE

            advName = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_NAME)?:""
            advDob = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_DOB)?:""
            advGender = intent.getStringExtra(DmtConstants.INTENT_KEY_DOEKYCFLOW_GENDER)?:""
        }
        else if (incomingFrom == "addsender") {
            startTimer()
            binding.statusTxt.text = getString(R.string.verify_cust)

        } else if (incomingFrom == "addbene") {
            startTimer()

            binding.statusTxt.text = getString(R.string.cnfBene)

        }
        else if (incomingFrom.equals(DmtConstants.INTENT_VAL_DEACTIVATE_BENE, true)) {
            startTimer()

            // The title is two string resources joined by a space.
            binding.statusTxt.text = getString(R.string.confirm) +" " + getString(R.string.beneficiary_de_activation)

        }
        else if (incomingFrom == "addsender") {
            startTimer()
            binding.statusTxt.text = getString(R.string.verify_cust)

        }
        else if (incomingFrom == "deletebene") {
            startTimer()

            binding.statusTxt.text = getString(R.string.cnf_bene_dele)

        } else if (incomingFrom.equals(_SPICEPAYQRSCAN_, true)) {
            // The QR ids are read after the timer starts. They are needed only when the user
            // submits or resends.
            startTimer()
            binding.statusTxt.text = intent?.getStringExtra("spqrHeading") ?: ""

            spqrTransId = intent?.getStringExtra("spqrTransId")?:""
            spqrData = intent?.getStringExtra("spqrData")?:""
            otpId = intent?.getStringExtra("spqrOtpId")?:""
            spqrReqId = intent?.getStringExtra("spqrReqId") ?: ""
        }

        // Manual submit. If the entry is not exactly six characters, a toast appears instead.
        // Typing the sixth digit already submits through the watcher, so a tap here sends the
        // current entry again.
        binding.proceed.setOnClickListener {
            try {
                if (binding.otpView.text.toString().length == 6) {
                    try {
                        validateOtp(binding.otpView.text.toString())


                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                } else {
                    Toast.makeText(this, R.string.pls_enter_valid_opt, Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }


    }


    /**
     * Submit dispatcher, mirroring initOtp: an exact match on incomingFrom picks the request, and
     * an analytics event is logged after it. Values with no branch send nothing. The text watcher
     * and the proceed button call it.
     */
    fun validateOtp(otp: String) {
        try {
            if (incomingFrom == "addsender") {
                validateRegistration(otp)
                dmtGA(this,"Add customer validate Api hit", "Add customer validate Api hit","Clicked")

            } else if (incomingFrom == "addbene") {
                validateBene(otp)
                dmtGA(this,"Add bene validate Api hit", "Add bene validate Api hit","Clicked")

            } else if (incomingFrom == DmtConstants.INTENT_VAL_DEACTIVATE_BENE) {
                validateBeneDelete(otp)
                dmtGA(this,"Deactivate bene validate Api hit", "Deactivate bene validate Api hit","Clicked")
            }else if (incomingFrom == DmtConstants.INTENT_VAL_DOEKYCFLOW) {
                hitFetchWedhAnValidate(otp)
                dmtGA(this,"Do ekyc for sender validate Api hit", "Do ekyc for sender validate Api hit","Clicked")

            }else if (incomingFrom == DmtConstants.INTENT_VAL_DOEKYCFLOW_YBLDMT) {
                hitFetchWedhAnValidateYBLDMT(otp)
                dmtGA(this,"Do ekyc for sender validate Api hit", "Do ekyc for sender validate Api hit","Clicked")

            }else if (incomingFrom == GOING_FROM_MANTRA) {
                validateConfirmPayment(otp)
                addGA(this, "Confirm Payment for mAtm device validate Api hit", "Confirm Payment for mAtm device validate Api hit")

            }else if (incomingFrom == _SPICEPAYQRSCAN_) {
                hitTransactCashWithdraw(otp)
                addGA( this, "Cash Withdraw validate Api hit", "Cash Withdraw validate Api hit")
            }
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Sender validation sends id and otp without sid. The sender id comes back in the response
     * instead.
     */
    private fun validateRegistration(otp: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("otp", otp)
        mViewModel.validatesenderRegi(json)

    }

    /**
     * Beneficiary validation sends the same fields as sender validation plus sid.
     */
    private fun validateBene(otp: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("otp", otp)
        json.addProperty("sid", sid)
        mViewModel.validateBenRegi(json)

    }

    /**
     * Deactivation validation sends the same fields as beneficiary validation but goes through
     * validateDeleteBenRegi.
     */
    private fun validateBeneDelete(otp: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("id", id)
        json.addProperty("otp", otp)
        json.addProperty("sid", sid)
        mViewModel.validateDeleteBenRegi(json)

    }

    /**
     * No request is made here. The OTP and refId go into static fields of CreateRepairFragment,
     * then needToHitCreateTicket is set, so whatever watches it finds both values in place. finish
     * closes the screen without the back-press dialog.
     */
    private fun validateConfirmPayment(otp: String) {
        CreateRepairFragment.receivedOtp = otp
        CreateRepairFragment.receivedRrefId = mRefId
        RepairAddressActivity.needToHitCreateTicket.value = true
        finish()
    }

    /**
     * Replaces default back handling with a confirmation dialog. super is never called, so the
     * screen closes only through the dialog's action, which also clears
     * CustomerEkyc.ARG_EKYC_FLOW. The close button and the failure dialogs above call this too.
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
                    if(CustomerEkyc.ARG_EKYC_FLOW != null) {
                        CustomerEkyc.ARG_EKYC_FLOW = null
                    }
                    finish()

                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Opens the common success screen for a registered sender with SCREEN_KEY ACB, sending
     * bcModule, sid, phone and IS_NEWBC as extras. sid must already hold the id from the
     * validation response.
     */
    fun onProceed() {
        val states = mutableListOf<IntentParams>().apply {
            add(IntentParams("MSG_KEY", "Customer Registered"))
            add(IntentParams("SCREEN_KEY", "ACB"))
            add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, bcModule))
            add(IntentParams(DmtConstants.INTENT_KEY_SID, sid))
            add(IntentParams(DmtConstants.INTENT_KEY_PHONE, phone))
            add(IntentParams("IS_NEWBC", isNewBC))
        }
        startActivity(Intent(appContext(), DmtCommonSuccessScreen::class.java).apply {
            states.forEach { intent ->
                putExtra(intent.key, intent.value)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /**
     * Opens the success screen for an added beneficiary with SCREEN_KEY AB. It sends newsender but
     * not sid.
     */
    fun onBenProceed() {
        val states = mutableListOf<IntentParams>().apply {
            add(IntentParams("MSG_KEY", "Benificiary Registered"))
            add(IntentParams("SCREEN_KEY", "AB"))
            add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, bcModule))
            add(IntentParams(DmtConstants.INTENT_KEY_PHONE, phone))
            add(IntentParams("IS_NEWBC", isNewBC))
            add(IntentParams(DmtConstants.INTENT_KEY_NEWSENDER, newsender))
        }
        startActivity(Intent(appContext(), DmtCommonSuccessScreen::class.java).apply {
            states.forEach { intent ->
                putExtra(intent.key, intent.value)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /**
     * Opens the success screen for a deactivated beneficiary with SCREEN_KEY DELB. After
     * startActivity it sets the needToUpdateBeneStatus flag on FragmentBeneficiaries.
     */
    fun onDeactivateBenProceed() {
        val states = mutableListOf<IntentParams>().apply {
            add(IntentParams("MSG_KEY", getString(R.string.beneficiary) + " " + getString(R.string.deactivated)))
            add(IntentParams("SCREEN_KEY", "DELB"))
            add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, bcModule))
            add(IntentParams(DmtConstants.INTENT_KEY_PHONE, phone))
            add(IntentParams("IS_NEWBC", isNewBC))
            add(IntentParams(DmtConstants.INTENT_KEY_NEWSENDER, newsender))
        }
        startActivity(Intent(appContext(), DmtCommonSuccessScreen::class.java).apply {
            states.forEach { intent ->
                putExtra(intent.key, intent.value)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        FragmentBeneficiaries.needToUpdateBeneStatus = true
    }

    /**
     * Cancels the countdown so that no tick or finish callback touches the binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mTimer?.cancel()
        }catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
