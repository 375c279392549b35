/*
 * Shows a non-cancelable AlertDialog with HTML text from default preferences and one Continue
 * button that reports true through the callback. The text is rendered once, in the constructor, so
 * a later change to the preference shows up only in a dialog created afterwards.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R
import spice.mudra.utils.defPref

class PhisingDialog(context: Context) {

    private var isPositive: (Boolean) -> Unit = { _ ->
    }
    private var dialog: AlertDialog? = null
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.phising_dialog, null)
        (view.findViewById<View>(R.id.phishingData) as TextView).let {
            val pref = defPref()
            // A missing key falls back to an empty string, and the stored value is parsed as HTML.
            it.text = Html.fromHtml(pref?.getString("phising_data$#%", ""))
            // Lets links in the rendered HTML respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(false)
            // There is no negative button, so while the dialog is not cancelable this is its only
            // built-in exit; AlertDialog dismisses itself after the listener runs.
            setPositiveButton(R.string.cont) { dialog, _ ->
                isPositive(true)
            }

        }
        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.apply {
            dismiss()
        }
    }

    fun setCallback(isPositive: (Boolean) -> Unit) {
        this.isPositive = isPositive
    }

    fun setCancelable(isCancelable: Boolean = false) {
        dialog?.apply {
            setCancelable(isCancelable)
        }
    }

    fun setTitle(titleTxt: String) {
        dialog?.apply {
            setTitle(titleTxt)
        }
    }

    fun show() {
        dialog?.apply {
            show()
        }
    }


}
