/*
 * Returns the fixed request code 2222 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelRequestCodeMorphoFrom : () -> Int {
    override fun invoke(): Int {
        return 2222
    }
}
