/*
 * Calls the dialog's isBioSuccess with false and an empty request id, then dismisses the dialog.
 */
package spice.mudra.aeps.fragments

internal class AEPSAuthValidationDialogCancel(private val dialog: AEPSAuthValidationDialog) : Function0<Unit> {
    override operator fun invoke() {
        dialog.isBioSuccess(false,"")
        dialog.dismiss()
    }
}
