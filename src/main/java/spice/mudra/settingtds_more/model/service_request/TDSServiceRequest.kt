/*
 * Carries the seven mutable string fields of a TDS service request, on top of whatever it inherits
 * from CommonHeader.
 */
package spice.mudra.settingtds_more.model.service_request

import spice.mudra.addakotlin.model.common_header.CommonHeader

data class TDSServiceRequest(
    var clientId: String,
    var requestType: String,
    var bcAgentId: String,
    var token: String,
    var service: String,
    var subService: String,
    var serviceAction: String
):CommonHeader()  {
}
