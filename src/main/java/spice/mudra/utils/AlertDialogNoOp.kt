package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A no-operation (no-op) callback for handling [MaterialDialog] actions.
 *
 * Serves as a placeholder where no action is required when interacting
 * with a [MaterialDialog].
 */
internal object AlertDialogNoOp : Function1<MaterialDialog, Unit> {
    /**
     * Does nothing; pass it wherever a dialog callback is required but no action is wanted.
     */
    override fun invoke(p1: MaterialDialog) {
    }
}
