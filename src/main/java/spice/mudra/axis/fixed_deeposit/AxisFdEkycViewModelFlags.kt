/*
 * Returns a new empty ArrayList of integers each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelFlags : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return arrayListOf()
    }
}
