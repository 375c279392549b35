/*
 * Returns the fixed Int 1032 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object RequestCodeAratek : () -> Int {
    override fun invoke(): Int = 1032
}
