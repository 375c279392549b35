/*
 * Shows a non-cancelable alert whose body text carries one underlined blue link and whose OK
 * button closes it. The constructor builds the whole dialog and picks the link's character range
 * from the stored language preference. Later calls only show, dismiss or retitle the dialog. The
 * link and the OK button both report through one callback: (true, false) for OK and (false, true)
 * for the link. That callback is read at click time, so setCallback works at any point before the
 * user taps.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class MorphoCustomerCareDialog(context: Context, titleTxt: String) {
    private var dialog: AlertDialog? = null
    /**
     * The default does nothing, so taps made before setCallback are ignored.
     */
    private var isPositive: ((Boolean, Boolean) -> Unit) = { _, _ -> }

    init {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(R.layout.morpho_dialog, null)
        val otpCardView: TextView = dialogView.findViewById(R.id.link_text) as TextView

        val ss = SpannableString(titleTxt)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                isPositive(false, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = context.resources.getColor(R.color.blue_background)
            }
        }
        // The link sits at a different position in the text depending on the selected language
        if (defPref()?.getString(
                Constants.LANG_PREF,
                Constants.HINDI_PREF
            ).equals(Constants.ENG_PREF, true)
        ) {
            // Links characters 113 to 123, with the end exclusive. titleTxt must be at least 124
            // characters long, or setSpan throws.
            ss.setSpan(clickableSpan, 113, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                .equals(Constants.HINDI_PREF, true)
        ) {
            // Hindi range, characters 124 to 135, which needs at least 136 characters in titleTxt.
            ss.setSpan(clickableSpan, 124, 136, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Any other stored language gets the English range.
            ss.setSpan(clickableSpan, 113, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // Without this movement method, touches never reach the ClickableSpan.
        otpCardView.movementMethod = LinkMovementMethod.getInstance()
        otpCardView.text = ss
        otpCardView.highlightColor = context.resources.getColor(R.color.blue_background)

        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { _, _ -> isPositive(true, false) }
        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCallback(isPositive: (Boolean, Boolean) -> Unit) {
        this.isPositive = isPositive
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.setCancelable(isCancelable)
    }

    fun setTitle(titleTxt: String) {
        dialog?.setTitle(titleTxt)
    }

    fun show() {
        dialog?.show()
    }
}
