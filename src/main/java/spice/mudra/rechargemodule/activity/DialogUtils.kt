package spice.mudra.rechargemodule.activity

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Plain alert dialogs of the recharge screens.
 */
object DialogUtils {

    /**
     * Shows the message under the title with one button; the listener decides what the button
     * does (typically closing the dialog).
     */
    fun showAlertDialog(
        context: Context,
        message: String,
        title: String,
        positiveText: String,
        cancelable: Boolean,
        listener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText, listener)
            .show()
    }
}
