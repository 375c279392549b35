/*
 * Declares one callback, removeFilter, which takes no arguments and returns nothing.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

interface RemoveFilterListner {
    fun removeFilter()
}
