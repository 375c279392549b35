/*
 * Returns the fixed request code 1001 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelRequestCodeCommon : () -> Int {
    override fun invoke(): Int {
        return 1001
    }
}
