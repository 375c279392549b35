package spice.mudra.prefferedplan.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of the featured plans table (PlanDetailPayload.planDetails); tapping its special plan
 * link asks for the plan with this id.
 */
@Parcelize
data class PlanDetails(
    @SerializedName("id")
    var id: String? = null
) : Parcelable
