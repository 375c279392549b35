/*
 * Returns the fixed value 2323 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelResultEvolute : () -> Int {
    override fun invoke(): Int {
        return 2323
    }
}
