/*
 * Filter choice callback; its default body does nothing, so overriding is optional.
 */
package spice.mudra.aob_for_distributor.adapters

interface OnAobFilterCallback {
    fun onItemClick(action: Boolean, actionText:String = "") {}
}
