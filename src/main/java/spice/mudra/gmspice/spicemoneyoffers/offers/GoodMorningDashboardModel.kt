/*
 * Raw dashboard response that the view model maps to an entity, where every field except
 * statusCode is nullable.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class GoodMorningDashboardModel(
    val statusCode: Int,
    val statusDesc: String?,
    val earnings: String?,
    val opportunityLoss: String?,
    val scanOptions: ScanOptionsDashBoard?,
    val activeOffers: List<GoodMorningOfferDetails>?,
    val expiredOffers:List<GoodMorningOfferDetails>?
)
