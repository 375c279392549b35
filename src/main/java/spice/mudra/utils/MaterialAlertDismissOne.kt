/*
 * A MaterialDialog callback that dismisses the dialog it is handed.
 */
package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

object MaterialAlertDismissOne : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
