/*
 * Returns the fixed key "revload_DistVisibility" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object RevloadDistVisibilityName : () -> String {
    override fun invoke() = "revload_DistVisibility"
}
