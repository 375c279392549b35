/*
 * A Boolean callback that does nothing when it is invoked.
 */
package spice.mudra.aeps.fragments

internal object AEPSAuthValidationDialogClickableSpanOnClick : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {}
}
