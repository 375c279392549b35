/*
 * Filter tap callback; the empty default body makes overriding it optional.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

interface OnFilterCallback {
    fun onItemClick(action: Boolean, actionText: String = "") {}
}
