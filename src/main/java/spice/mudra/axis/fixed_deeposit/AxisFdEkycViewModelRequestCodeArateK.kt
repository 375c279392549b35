/*
 * Returns the fixed request code 1032 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelRequestCodeArateK : () -> Int {
    override fun invoke(): Int {
        return 1032
    }
}
