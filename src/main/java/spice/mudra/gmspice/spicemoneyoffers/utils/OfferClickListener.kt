/*
 * Wraps a callback taking a non-null GoodMorningOfferDetails; onClick passes its argument straight
 * through.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

import spice.mudra.gmspice.spicemoneyoffers.offerscan.GoodMorningOfferDetails

class OfferClickListener(val clickListener: (GoodMorningOfferDetails) -> Unit) {
    fun onClick(offerData: GoodMorningOfferDetails) = clickListener(offerData)
}
