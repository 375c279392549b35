/*
 * Response shape of an offer scan: status, first-scan flag, message and offer details.
 */
package spice.mudra.gmspice.spicemoneyoffers.offerscan

data class OfferScanModel(
    val statusCode: Int,
    val statusDesc: String,
    val firstTimeScan: Boolean,
    val scanStatusMessage: String,
    val offerDetails: List<GoodMorningOfferDetails>)
