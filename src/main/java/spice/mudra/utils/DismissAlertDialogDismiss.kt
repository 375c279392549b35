package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A handler that dismisses the provided [MaterialDialog] when called.
 */

internal object DismissAlertDialogDismiss : Function1<MaterialDialog, Unit> {

    /**
     * Does the same as AlertDialogDismiss: it only closes the dialog it was given.
     */
    override fun invoke(p1: MaterialDialog) {
       p1.dismiss() }
}
