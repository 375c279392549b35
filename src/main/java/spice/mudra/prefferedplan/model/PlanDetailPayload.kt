/*
 * Parcelable plan payload of banner details, dates and details lists, mapped by Gson from their
 * JSON keys.
 */
package spice.mudra.prefferedplan.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Absent JSON keys leave these lists empty rather than null.
 */
@Parcelize
data class PlanDetailPayload (
    @SerializedName(value = "planBannerDetails")
    var planBannerDetails : ArrayList<PlanBannerDetails> = arrayListOf<PlanBannerDetails>(),
    @SerializedName(value = "planDate")
    var planDate : ArrayList<PlanDate> = arrayListOf<PlanDate>(),
    @SerializedName(value = "planDetails")
    var planDetails : ArrayList<PlanDetails> = arrayListOf<PlanDetails>(),
) : Parcelable
