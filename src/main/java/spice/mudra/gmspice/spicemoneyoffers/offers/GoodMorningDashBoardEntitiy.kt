/*
 * Holds dashboard status, earnings figures and a list of offer rows whose entries may be null.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class GoodMorningDashBoardEntitiy(
    val statusCode: Int,
    val statusDesc: String?,
    val earnings: String?,
    val opportunityLoss: String?,
    val dashboardOffers: List<GoodMorningDashBoardOfferEntity?>?
){

}
