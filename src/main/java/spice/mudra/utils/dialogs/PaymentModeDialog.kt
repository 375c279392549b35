/*
 * Shows the payment_mode_dialog layout in a non-cancelable AlertDialog whose Submit and Cancel
 * buttons call one callback with true or false. The inflated view is exposed so callers can find
 * and read their own controls around the choice. The callback should be set before the user can
 * click, or the default no-op drops the result.
 */
package spice.mudra.utils.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R

class PaymentModeDialog(context: Context) {

    /**
     * Callers can read this, but only init assigns it.
     */
    var view:View?=null
        private set

    private var isPositive: (Boolean) -> Unit = { _ ->
    }
    private var dialog: AlertDialog? = null
    init {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.payment_mode_dialog, null)

        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(false)
            setPositiveButton(R.string.submit) { dialog, _ ->
                isPositive(true)
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                isPositive(false)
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
