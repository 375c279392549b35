/*
 * Returns the fixed Int 2222 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object RequestCodeMorphoFrom : () -> Int {
    override fun invoke(): Int = 2222
}
