/*
 * Collects a numeric OTP in a dialog, non-cancelable by default, while a countdown shows the time
 * left before a new code may be requested. The constructor inflates the layout and starts the
 * countdown at once, before show. It wires three actions into one callback: Submit gives (true,
 * false), Cancel gives (false, false) and the resend link gives (false, true). The caller reads
 * getOtp() inside that callback. When the countdown ends, the timer text is hidden and the resend
 * link appears. Setters that touch the dialog's buttons take effect only after show(), because
 * AlertDialog creates its buttons then.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class OtpTimerDialog(context: Context, waitTime: String) {
    private var dialog: AlertDialog? = null
    private var tvTitle: TextView? = null
    private var mainTitle: TextView? = null
    private var queryInput: EditText? = null
    private var resendOTP: TextView? = null
    private var progressOTP: TextView? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Default no-op. setCallback replaces it, and it is read at click time.
     */
    private var isPositive: ((Boolean, Boolean) -> Unit) = { _, _ -> }

    init {
        val layoutInflater = LayoutInflater.from(context)
        val otpView = layoutInflater.inflate(R.layout.ybl_otp_verify, null)
        queryInput = otpView.findViewById(R.id.edit_query) as EditText

        tvTitle = otpView.findViewById(R.id.tvTitle) as TextView
        tvTitle?.setVisibility(View.VISIBLE)
        mainTitle = otpView.findViewById(R.id.tvMainTitle) as TextView
        mainTitle?.setVisibility(View.VISIBLE)
        queryInput?.apply {
            hint = context.getString(R.string.enter_otp_small)
            inputType = InputType.TYPE_CLASS_NUMBER
            maxLines = 1
        }

        resendOTP = otpView.findViewById(R.id.resendOTP) as TextView
        progressOTP = otpView.findViewById(R.id.progressOTP) as TextView
        // Hidden until the countdown finishes, so a resend cannot be asked for early.
        resendOTP?.setVisibility(View.GONE)
        resendOTP?.setOnClickListener {
            isPositive(false, true)
        }
        setUpTimer(waitTime)

        val builder = AlertDialog.Builder(context)
        builder.setView(otpView)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.submit) { _, _ ->
            isPositive(true, false)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            isPositive(false, false)
        }
        dialog = builder.create()
        // The buttons close the dialog themselves, not through dismiss() below, so the countdown
        // is stopped whenever the dialog goes away.
        dialog?.setOnDismissListener { mTimer?.cancel() }
    }

    private fun setUpTimer(waitTime: String) {
        progressOTP?.setVisibility(View.VISIBLE)
        // waitTime is a whole number of milliseconds, so "120000" gives a 02:00 countdown. A
        // non-numeric string throws here, outside any try, and construction fails.
        val milliseconds: Long = waitTime.toInt().toLong()
        val millisInFuture: Long = milliseconds
        val countDownInterval: Long = 1000
        mTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Whole seconds left, rounded down: 95400 ms gives 95, shown as 01:35.
                    val timerVal = (millisUntilFinished / countDownInterval).toInt()
                    if (progressOTP != null) {
                        progressOTP?.setText(String.format("%02d:%02d", timerVal / 60, timerVal % 60))
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)

                }

            }

            override fun onFinish() {
                try {
                    mTimer?.cancel()
                    // Swaps the countdown for the resend link.
                    progressOTP?.setVisibility(View.GONE)
                    resendOTP?.setVisibility(View.VISIBLE)
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)

                }

            }
        }
        // Counting starts at construction, so time spent before show() is already used up.
        try {
            (mTimer as CountDownTimer).start()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /** The OTP typed in. */
    fun getOtp(): String = queryInput?.text?.toString() ?: ""

    /**
     * true makes Cancel visible and false removes it. Before show(), getButton returns null and
     * nothing changes.
     */
    fun hideNegativeButton(isVisible: Boolean = true) {
        if (isVisible) {
            dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.visibility = View.VISIBLE
        } else {
            dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.visibility = View.GONE
        }
    }

    fun setCallback(isPositive: (Boolean, Boolean) -> Unit) {
        this.isPositive = isPositive
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    fun setEditViewEnable(isEnable: Boolean = true) {
        if (isEnable) {
            queryInput?.visibility = View.VISIBLE
        } else {
            queryInput?.visibility = View.GONE
        }
    }

    fun setHint(hint: String) {
        // An empty hint restores the default OTP hint.
        if (hint.isNullOrEmpty()) {
            queryInput?.hint = queryInput?.context?.getString(R.string.enter_otp_small)
        } else {
            queryInput?.hint = hint
        }
    }

    fun setMessage(message: String = "") {
        // An empty message leaves the current text in place.
        if (message.isNotEmpty()) {
            tvTitle?.text = message
        }
    }

    fun setPositiveText(title: String = "") {
        // A non-empty title relabels Submit, and an empty one resets it to the Submit string.
        if (title.isNotEmpty()) {
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.text = title
        } else {
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.text =
                dialog?.context?.getResources()?.getString(R.string.submit)
        }
    }

    fun setTitle(title: String = "") {
        // A non-empty title goes to the dialog's own title bar and hides the in-layout title. An
        // empty one shows the in-layout title again but leaves any earlier dialog title.
        if (title.isNotEmpty()) {
            dialog?.setTitle(title)
            mainTitle?.visibility = View.GONE
        } else {
            mainTitle?.visibility = View.VISIBLE
        }
    }


    fun show() {
        dialog?.show()
        val resources = dialog?.context?.resources
        // The Cancel button is recoloured grey after every show, since it exists only once the
        // dialog is shown.
        val colorNeutral = resources?.getColor(R.color.grey)
        val buttonNeutral: TextView? = dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
        buttonNeutral?.setTextColor(colorNeutral as Int);
    }
}
