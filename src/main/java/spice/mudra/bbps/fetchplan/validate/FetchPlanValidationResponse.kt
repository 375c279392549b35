/*
 * Top-level validation reply: status fields plus a payload that carries the plans.
 */
package spice.mudra.bbps.fetchplan.validate

import java.io.Serializable

data class FetchPlanValidationResponse(
    val payload: Payload,
    val responseCode: String,
    val responseDesc: String,
    val responseStatus: String
) : Serializable
