/*
 * Immutable pair of display text and an integer type code.
 */
package spice.mudra.gmspice.spicemoneyoffers.model

data class Item(val text:String, val type:Int) {
}
