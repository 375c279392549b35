/*
 * Returns the fixed request code 3333 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelRequestCodeInfoPrecision : () -> Int {
    override fun invoke(): Int {
        return 3333
    }
}
