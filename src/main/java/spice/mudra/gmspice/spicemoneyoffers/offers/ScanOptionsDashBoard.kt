/*
 * Pair of nullable server time and title strings.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class ScanOptionsDashBoard(val serverTime : String?, val title : String?)
