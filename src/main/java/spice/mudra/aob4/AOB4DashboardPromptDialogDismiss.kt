/*
 * Dialog callback that dismisses the given dialog and silently swallows any exception thrown while
 * doing so.
 */
package spice.mudra.aob4

import com.afollestad.materialdialogs.MaterialDialog

object AOB4DashboardPromptDialogDismiss: (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        try {
            p1.dismiss()
        }catch (e: Exception){

        }
    }
}
