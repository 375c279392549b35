/*
 * Wraps an AlertDialog, built from an inflated layout, that asks for a whole-number amount and
 * reports the outcome through one callback. The constructor builds and creates the dialog at once,
 * so every setter acts on a dialog that already exists. The button setters work on the buttons
 * AlertDialog puts in place when it is shown, which is why show() tints Cancel only after calling
 * show. Submit and Cancel both pass the current input text to the callback, and the boolean tells
 * which button was pressed.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R

class DmtMonthlyLimitDialog(
        context: Context) {
    /**
     * Callers can read this to reach the AlertDialog directly, but only init assigns it.
     */
    var dialog: AlertDialog? = null
        private set
    private var mainTitle: TextView? = null
    private var tvTitle: TextView? = null
    private var queryInput: EditText? = null
    /**
     * A no-op default, so a button press before setCallback is silently ignored.
     */
    private var isPositive: (Boolean, String) -> Unit = { _, _ ->
    }

    init {
        val alertLayout = LayoutInflater.from(context).inflate(R.layout.dmt_montly_limit, null)
        queryInput = alertLayout.findViewById(R.id.transaction_amt) as EditText
        tvTitle = alertLayout.findViewById(R.id.tvTitle) as TextView
        // The message view starts hidden and the in-layout main title starts visible; setTitle
        // later swaps which title shows.
        tvTitle!!.visibility = View.GONE
        mainTitle = alertLayout.findViewById<TextView>(R.id.tvMainTitle)
        mainTitle?.visibility = View.VISIBLE
        queryInput?.inputType = InputType.TYPE_CLASS_NUMBER
        queryInput?.maxLines = 1
        val builder = AlertDialog.Builder(context)
        builder.setView(alertLayout)
        builder.setCancelable(false)
        // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show

        builder.setPositiveButton(R.string.submit) { dialog, which -> isPositive(true, queryInput?.text.toString()) }
        builder.setNegativeButton(R.string.cancel) { dialog, which -> isPositive(false, queryInput?.text.toString()) }
        dialog = builder.create()
    }

    fun show() {
        dialog?.show()
        dialog?.let {
            // Cancel is tinted grey here because the button only exists once show has run.
            it.context.resources?.getColor(R.color.grey)?.let { color ->
                it.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
            }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    /**
     * A non-empty title goes to the dialog's own title bar and hides the in-layout title, so only
     * one title shows; an empty title brings the in-layout title back.
     */
    fun setTitle(title: String = "") {
        if (title.isNotEmpty()) {
            dialog?.setTitle(title)
            mainTitle?.visibility = View.GONE
        } else {
            mainTitle?.visibility = View.VISIBLE
        }
    }

    /**
     * true shows Cancel and false hides it, so hideNegativeButton(false) removes the button.
     */
    fun hideNegativeButton(isVisible: Boolean = true) {
        dialog?.let {
            it.getButton(AlertDialog.BUTTON_NEGATIVE).visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * An empty string puts back the default submit label instead of leaving the button blank.
     */
    fun setPositiveText(title: String = "") {
        dialog?.let {
            if (title.isNotEmpty()) {
                it.getButton(AlertDialog.BUTTON_POSITIVE).text = title
            } else {
                it.getButton(AlertDialog.BUTTON_POSITIVE).text = it.context.resources.getString(R.string.submit)
            }
        }
    }

    /**
     * This toggles the input's visibility, not its enabled state; when hidden, the callback still
     * receives its text.
     */
    fun setEditViewEnable(isEnable: Boolean = true) {
        queryInput?.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    /**
     * An empty message keeps the previous text rather than clearing it.
     */
    fun setMessage(message: String = "") {
        if (message.isNotEmpty()){
            tvTitle?.text = message
        }
    }

    /**
     * An empty hint falls back to the enter_otp_small string resource.
     */
    fun setHint(hint: String) {
        if (hint.isEmpty()) {
            queryInput?.let {
                it.hint = it.context?.getString(R.string.enter_otp_small)
            }
        } else {
            queryInput?.hint = hint
        }
    }

    fun setCallback(isPositive: (Boolean, String) -> Unit) {
        this.isPositive = isPositive
    }
}
