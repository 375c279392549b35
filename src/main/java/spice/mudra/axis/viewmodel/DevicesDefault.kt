/*
 * Supplies a new, empty, insertion-ordered LinkedHashMap of strings on each call.
 */
package spice.mudra.axis.viewmodel

import java.util.LinkedHashMap

internal object DevicesDefault : () -> LinkedHashMap<String, String> {
    override fun invoke(): LinkedHashMap<String, String> = LinkedHashMap<String, String>()
}
