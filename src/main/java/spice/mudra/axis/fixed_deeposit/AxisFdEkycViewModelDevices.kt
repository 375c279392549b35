/*
 * Returns a new empty LinkedHashMap of strings on each invocation.
 */
package spice.mudra.axis.fixed_deeposit

internal object AxisFdEkycViewModelDevices : () -> LinkedHashMap<String, String> {
    override fun invoke(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }
}
