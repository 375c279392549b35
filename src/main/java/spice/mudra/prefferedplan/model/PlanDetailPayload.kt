package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

/**
 * Payload grouping banner, date and detail lists; each starts empty, so an absent key yields an
 * empty list rather than null.
 */
data class PlanDetailPayload (
    @SerializedName(value = "planBannerDetails")
    var planBannerDetails : ArrayList<PlanBannerDetails> = arrayListOf<PlanBannerDetails>(),
    @SerializedName(value = "planDate")
    var planDate : ArrayList<PlanDate> = arrayListOf<PlanDate>(),
    @SerializedName(value = "planDetails")
    var planDetails : ArrayList<PlanDetails> = arrayListOf<PlanDetails>(),
)
