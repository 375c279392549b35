/*
 * Holds the returned plan list together with its valRefId.
 */
package spice.mudra.bbps.fetchplan.validate

import java.io.Serializable

data class Payload(
    val planResponse: List<PlanResponse>,
    val valRefId: String
) : Serializable
