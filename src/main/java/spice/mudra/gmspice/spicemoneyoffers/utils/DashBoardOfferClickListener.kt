/*
 * Wraps a callback taking a nullable GoodMorningDashBoardOfferEntity; onClick passes its argument,
 * null included, straight through.
 */
package spice.mudra.gmspice.spicemoneyoffers.utils

import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashBoardOfferEntity

class DashBoardOfferClickListener(val clickListener: (GoodMorningDashBoardOfferEntity?) -> Unit) {
    fun onClick(offerData: GoodMorningDashBoardOfferEntity?) =
        clickListener(offerData)
}
