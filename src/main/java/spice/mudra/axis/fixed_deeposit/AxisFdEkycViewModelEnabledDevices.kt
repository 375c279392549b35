/*
 * Returns a new empty ArrayList of strings each time it is invoked.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelEnabledDevices : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf()
    }
}
