/*
 * Returns the fixed key "indiaFirstServiceFlag" whenever invoked as a function.
 */
package spice.mudra.dynamicDash

internal object IndiaFirstServiceFlagName : () -> String {
    override fun invoke() = "indiaFirstServiceFlag"
}
