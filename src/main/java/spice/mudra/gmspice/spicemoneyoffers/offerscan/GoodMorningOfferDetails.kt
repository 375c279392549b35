/*
 * Holds one offer's details, nested milestones included, with every field nullable so an instance
 * can be built from partial data.
 */
package spice.mudra.gmspice.spicemoneyoffers.offerscan

/**
 * Every value defaults to null except type, which is mutable and starts at 4.
 */
data class GoodMorningOfferDetails(
    val offerId: Long? = null,
    val offerHeading: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val tnc: String? = null,
    val offerDetails: String? = null,
    val startDate: String? = null,
    val firstTimeScan: Boolean? = null,
    val scanStatusMessage: String? = null,
    val expireDate: String? = null,
    val status: String? = null,
    val milestones: List<GoodMorningMileStone>? = null,
    var type: Int? = 4
)
