/*
 * Returns the fixed Int 1002 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object RequestCodeMorpho : () -> Int {
    override fun invoke(): Int = 1002
}
