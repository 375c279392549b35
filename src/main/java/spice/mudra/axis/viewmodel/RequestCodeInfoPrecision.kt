/*
 * Returns the fixed Int 3333 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object RequestCodeInfoPrecision : () -> Int {
    override fun invoke(): Int = 3333
}
