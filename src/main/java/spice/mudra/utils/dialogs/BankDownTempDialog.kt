/*
 * Builds a non-cancelable AlertDialog from a custom layout with an error text, a confirm text and
 * a cross icon. Views are looked up with safe casts, so a missing or differently typed view is
 * skipped rather than throwing. Confirm passes true and the cross passes false to the callback set
 * through setCallback. Neither click dismisses the dialog itself.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

class BankDownTempDialog(context: Context, txtDesc : String) {

    /**
     * Starts as a no-op, so clicks before setCallback are ignored.
     */
    private var isOkayClick: (isOkayClick: Boolean) -> Unit = {}
    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_bank_down_temp_in_dmt2, null)

        val textErrorDesc = v.findViewById<View>(R.id.textErrorDesc) as? TextView
        val relCross = v.findViewById<View>(R.id.relCross) as? ImageView
        val textConfirm = v.findViewById<View>(R.id.textConfirm) as? TextView

        textErrorDesc?.text = txtDesc
        textConfirm?.setOnClickListener {
            try {
                isOkayClick.invoke(true)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        relCross?.setOnClickListener {
            isOkayClick.invoke(false)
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


    /**
     * Called with no argument, this makes the dialog non-cancelable again.
     */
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
