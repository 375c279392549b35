/*
 * Shows a non-cancelable confirmation dialog whose title, body and two button labels come from the
 * constructor. It reports the choice through one callback: true for the yes button, false for the
 * no button. Neither button closes the dialog, so the caller has to dismiss it. A warning icon can
 * be hidden or shown, and exceptions thrown inside the callback are logged to Crashlytics.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class MatmCustomDialog(
        context: Context, title: String, content: String, positiveText: String, negativeText: String) {
    private var dialog: AlertDialog? = null
    /**
     * A no-op default, so a button press before setCallback is ignored.
     */
    private var isYesButtonClick: (Boolean) -> Unit = {
    }
    /**
     * Non-null and assigned in init, so hideWarning can run any time after construction.
     */
    private val ivWarning: ImageView

    init {
        val alertLayout = LayoutInflater.from(context).inflate(R.layout.matm_custom_view, null)
        val btnYes: Button = alertLayout.findViewById(R.id.btnYes)
        val btnNo: Button = alertLayout.findViewById(R.id.btnNo)
        val tvTitle: TextView = alertLayout.findViewById(R.id.tvTitle)
        val tvDesc: TextView = alertLayout.findViewById(R.id.tvDesc)
        ivWarning = alertLayout.findViewById(R.id.ivWarning) as ImageView

        tvTitle.text = title
        tvDesc.text = content
        btnYes.text = positiveText
        btnNo.text = negativeText

        // The yes button reports true; its label is positiveText, whatever wording the caller
        // chose.
        btnYes.setOnClickListener {
            try {
                isYesButtonClick(true)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        // The no button reports false through the same callback, so a single handler covers both
        // choices.
        btnNo.setOnClickListener {
            try {
                isYesButtonClick(false)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(alertLayout)
        builder.setCancelable(false)
        dialog = builder.create()
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * This sets the AlertDialog's own title bar, which is separate from the tvTitle text set in
     * init, so both can appear.
     */
    fun setTitle(titleTxt: String) {
        dialog?.setTitle(titleTxt)
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    /**
     * true hides the icon and false shows it again.
     */
    fun hideWarning(isHide: Boolean) {
        ivWarning.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    fun setCallback(isYesButtonClick: (Boolean) -> Unit) {
        this.isYesButtonClick = isYesButtonClick
    }
}
