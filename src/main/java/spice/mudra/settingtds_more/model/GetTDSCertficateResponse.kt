/*
 * Models the certificate reply as a payload plus code, description and status strings.
 */
package spice.mudra.settingtds_more.model

data class GetTDSCertficateResponse(
    val payload: Payload,
    val responseCode: String,
    val responseDesc: String,
    val responseStatus: String
)
