/*
 * Wraps an AlertDialog built from a custom layout that shows a description and one confirm button.
 * The constructor inflates the view, sets the text, wires the button and builds a non-cancelable
 * dialog. Callers then register a callback with setCallback and call show. The button passes true
 * to the callback, and the click does not dismiss the dialog, so dismiss is left to the caller.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class BankDownDialog(context: Context, txtDesc : Spanned?) {

    private var isOkayClick: (isOkayClick: Boolean) -> Unit = {}
    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_bank_down, null)

        // These hard casts throw if either id is missing from the layout or points to a view of
        // another type.
        val tvDesc = v.findViewById<android.view.View>(R.id.tvDesc) as TextView
        val btnOkay = v.findViewById<android.view.View>(R.id.btnOkay) as Button

        tvDesc.text = txtDesc
        btnOkay.setOnClickListener {
            try {
                isOkayClick.invoke(true)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        val builder = AlertDialog.Builder(context)
        builder.setView(v)
        builder.setCancelable(false)

        dialog = builder.create()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCallback(isOkayClick: (isOkayClick: Boolean) -> Unit) {
        this.isOkayClick = isOkayClick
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
