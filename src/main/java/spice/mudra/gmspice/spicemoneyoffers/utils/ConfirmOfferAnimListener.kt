/*
 * Wraps a no-argument callback so callers run it through animCompleted.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

class ConfirmOfferAnimListener(val animListener: () -> Unit) {
    fun animCompleted() = animListener()
}
