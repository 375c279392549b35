package spice.mudra.utils

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A no-operation callback for [MaterialDialog].
 *
 * Used for [MaterialDialog] actions where no additional action is required.
 */
internal object AlertDialogBuilderNoOp : Function1<MaterialDialog, Unit> {
    /**
     * Left empty on purpose, so the dialog keeps its default behaviour for this action.
     */
    override fun invoke(p1: MaterialDialog) {
    }
}
