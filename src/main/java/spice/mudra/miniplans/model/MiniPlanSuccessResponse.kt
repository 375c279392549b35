/*
 * Gson response envelope. When the data key is missing, data defaults to an empty MiniPlanData
 * instead of null.
 */
package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

data class MiniPlanSuccessResponse (
    @SerializedName("data") var data : MiniPlanData? = MiniPlanData(),
    @SerializedName("status") var status : String? = null,
    @SerializedName("code") var code : String? = null,
    @SerializedName("desc") var desc : String? = null
)
