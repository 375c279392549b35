package spice.mudra.miniplans.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One plan the agent can buy (MiniPlanData.planInfo): its id, name, price, rates per day and
 * month, validity and discount, all as the server sends them (strings). "isActive" ("Y"/"N")
 * marks the agent's current plan and "isRecommended" the suggested one; the binding layouts read
 * them as isActive()/isRecommended(). Passed between screens as a Parcelable.
 */
@Parcelize
data class PlanInfo(
    @SerializedName("planId") var planId: String? = null,
    @SerializedName("planName") var planName: String? = null,
    @SerializedName("planRate") var planRate: String? = null,
    @SerializedName("perDayPlanRate") var perDayPlanRate: String? = null,
    @SerializedName("perMonthPlanRate") var perMonthPlanRate: String? = null,
    @SerializedName("validityMonths") var validityMonths: String? = null,
    @SerializedName("discount") var discount: String? = null,
    @get:JvmName("isActive") @SerializedName("isActive") var active: String? = null,
    @get:JvmName("isRecommended") @SerializedName("isRecommended") var recommended: String? = null
) : Parcelable
