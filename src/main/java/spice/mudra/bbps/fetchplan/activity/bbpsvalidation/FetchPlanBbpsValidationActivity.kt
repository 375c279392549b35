package spice.mudra.bbps.fetchplan.activity.bbpsvalidation

import spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity
import spice.mudra.bbps.fetchplan.validate.FetchPlanValidationResponse
import spice.mudra.bbps.fetchplan.validate.PlanResponse

/**
 * Plan picker for the plans that came back with a plan validation: the same screen as
 * FetchPlanBbpsActivity, fed from the validation reply passed as "data".
 */
class FetchPlanBbpsValidationActivity : FetchPlanBbpsActivity() {

    override fun plansFromIntent(): List<PlanResponse> {
        val data = intent.getSerializableExtra("data") as FetchPlanValidationResponse?
        return data?.payload?.planResponse ?: emptyList()
    }
}
