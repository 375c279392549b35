/*
 * Returns a new, empty ArrayList of strings on each call, unshared between callers.
 */
package spice.mudra.axis.viewmodel

import java.util.ArrayList

internal object EnabledDevicesDefault : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>()
    }
}
