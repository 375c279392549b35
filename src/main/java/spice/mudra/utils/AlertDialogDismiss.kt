package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

/**
 * AlertDialogDismiss
 * -------------------
 * A simple callback that dismisses a [MaterialDialog].
 */
internal object AlertDialogDismiss : Function1<MaterialDialog, Unit> {
    /**
     * Closes the dialog passed to the callback and takes no other action.
     */
    override fun invoke(p1: MaterialDialog) {
        p1.dismiss()
    }
}
