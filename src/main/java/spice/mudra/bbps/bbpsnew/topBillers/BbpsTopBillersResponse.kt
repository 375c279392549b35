/*
 * Immutable response envelope pairing status, code, description and language strings with one
 * PayloadBiller.
 */
package spice.mudra.bbps.bbpsnew.topBillers

data class BbpsTopBillersResponse(
    val lang: String,
    val payload: PayloadBiller,
    val respCode: String,
    val respDesc: String,
    val respStatus: String
)
