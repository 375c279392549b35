/*
 * A callback taking a status and a request id that ignores both.
 */
package spice.mudra.aeps.fragments

internal object AEPSAuthValidationDialogIsBioSuccess : Function2<Boolean, String, Unit> {
    override operator fun invoke(status: Boolean, requestId: String) {}
}
