/*
 * Holds a status string with a mutable flag recording whether it is selected.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class StatusFilter(
    val status: String,
    var isSelected: Boolean
)
