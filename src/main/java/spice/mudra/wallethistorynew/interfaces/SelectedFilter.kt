/*
 * Single callback that hands a chosen filter over as a plain string.
 */
package spice.mudra.wallethistorynew.interfaces

interface SelectedFilter {
    fun SelectedFilterData(selectedFilter: String)
}
