/*
 * Returns a new, empty ArrayList of Int on each call, unshared between callers.
 */
package spice.mudra.axis.viewmodel

import java.util.ArrayList

internal object FlagsDefault : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList<Int>()
    }
}
