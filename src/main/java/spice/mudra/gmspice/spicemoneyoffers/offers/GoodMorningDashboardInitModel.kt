/*
 * Init dashboard response with a numeric code, status text, message and an InitDashboardData
 * payload.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

data class GoodMorningDashboardInitModel(
   val responseCode: Int,
   val responseStatus: String,
   val responseMessage: String,
   val data: InitDashboardData
)
