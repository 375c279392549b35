/*
 * Holds the data for one offer, including its progress values and an optional list of milestones.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

/**
 * Every property is nullable and defaults to null, except earnings, which defaults to 0, so an
 * instance can be built with any subset of fields.
 */
data class GoodMorningOfferDetails(
    val offerType: String? = null,
    val redemptionType: String? = null,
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
    val progressCount: Double? = null,
    val progressAmount: Double? = null,
    val earnings: Int? = 0,
    val milestones: List<GoodMorningMileStone>? = null
)
