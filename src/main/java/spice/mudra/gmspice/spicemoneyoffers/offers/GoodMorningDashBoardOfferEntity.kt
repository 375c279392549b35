/*
 * Holds one dashboard offer as a Kotlin data class of nullable fields, with its milestone list,
 * progress counters and a required view type.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

/**
 * Every property except viewType defaults to null, so an offer can be built from viewType alone.
 * filterData is the only var and can be reassigned after construction, which also changes equals
 * and hashCode results.
 */
data class GoodMorningDashBoardOfferEntity (
    val offerId: Long? = null,
    val offerHeading: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val tnc: String? = null,
    val offerDetails: String? = null,
    val offerType: String? = null,
    val redemptionType: String? = null,
    val startDate: String? = null,
    val firstTimeScan: Boolean? = null,
    val scanStatusMessage: String? = null,
    val expireDate: String? = null,
    val status: String? = null,
    val progressCount: Double? = null,
    val progressAmount: Double? = null,
    val earnings: Int? = null,
    val milestones: List<GoodMorningMileStone>? = null,
    val headerTitle: String? = null,
    var filterData: String? = null,
    val viewType: Int
)
