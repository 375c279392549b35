/*
 * Returns the fixed request code 1002 each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelRequestCodeMorpho : () -> Int {
    override fun invoke(): Int {
        return 1002
    }
}
