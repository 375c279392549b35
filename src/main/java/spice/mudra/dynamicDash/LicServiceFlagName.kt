/*
 * Returns the fixed key "licServiceFlag" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object LicServiceFlagName : () -> String {
    override fun invoke() = "licServiceFlag"
}
