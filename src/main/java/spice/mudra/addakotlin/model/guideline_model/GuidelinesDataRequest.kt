/*
 * Carries token, agent and client identifiers and a requestFor value; the generated equals and
 * hashCode use only these five, not anything inherited from CommonHeader.
 */
package spice.mudra.addakotlin.model.guideline_model

import spice.mudra.addakotlin.model.common_header.CommonHeader

data class GuidelinesDataRequest(
    var token: String,
    var bcAgentId: String,
    var yblAgentId: String,
    var clientId: String,
    var requestFor:String
) : CommonHeader()
