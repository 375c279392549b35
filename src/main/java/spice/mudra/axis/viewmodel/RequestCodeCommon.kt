/*
 * Returns the fixed Int 1001 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object RequestCodeCommon : () -> Int {
    override fun invoke(): Int = 1001
}
