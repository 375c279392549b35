/*
 * Reply to a TDS service call: a Payload plus response code, description and status strings.
 */
package spice.mudra.settingtds_more.model.service_request

data class TDSServiceResponse(
    val payload: Payload,
    val responseCode: String,
    val responseDesc: String,
    val responseStatus: String
) {
}
