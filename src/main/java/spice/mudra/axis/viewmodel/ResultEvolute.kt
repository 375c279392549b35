/*
 * Returns the fixed Int 2323 on every call, with no state.
 */
package spice.mudra.axis.viewmodel

internal object ResultEvolute : () -> Int {
    override fun invoke(): Int = 2323
}
