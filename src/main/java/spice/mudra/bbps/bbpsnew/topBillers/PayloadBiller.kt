/*
 * Holds the TopBiller list together with a verDate string inside the response payload.
 */
package spice.mudra.bbps.bbpsnew.topBillers

data class PayloadBiller(
    val topBillers: List<TopBiller>,
    val verDate: String
)
