package spice.mudra.utils.dialogs

import android.content.Context
import android.text.Html
import androidx.appcompat.app.AlertDialog
import `in`.calnoria.R

/**
 * Shows the sender eKYC consent declaration with a single OK button, so the callback only ever
 * receives true.
 */
class YblConsentDialog(context: Context) {

    private var isPositive: (Boolean) -> Unit = { _ ->
    }
    private var dialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(Html.fromHtml(context.getString(R.string.ybl_consent_msg)))
            setPositiveButton(R.string.ok) { _, _ ->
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
