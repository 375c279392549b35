package spice.mudra.bbps.fetchplan

import spice.mudra.bbps.fetchplan.validate.PlanResponse
import java.io.Serializable

/**
 * Reply of the biller plan request. Serializable so the whole reply can go to the plan screen
 * as an intent extra; its plans have the same shape as the plans of the validation reply.
 */
data class FetchPlanBbpsResponse(
    val payload: Payload?,
    val respCode: String?,
    val respDesc: String?,
    val respStatus: String?
) : Serializable {

    data class Payload(
        val plans: List<PlanResponse>?
    ) : Serializable
}
