/*
 * Plain holder for a status reply's heading, description and status.
 */
package spice.mudra.upipos.responses

data class UpiPosStatusResponse(
    val description: String,
    val heading: String,
    val status: String
)
