/*
 * Dialog callback that ignores the given dialog and does nothing.
 */
package spice.mudra.aob4

import com.afollestad.materialdialogs.MaterialDialog

object AOB4DashboardDialogNoOp: (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {

    }
}
