/*
 * Wraps a no-argument callback so callers run it through onClick.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

class ConfirmOfferClickListener(val clickListener: () -> Unit) {
    fun onClick() = clickListener()
}
