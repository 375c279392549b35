/*
 * Gson model for a mini-plan payload. Every parameter has a default, so lists absent from the JSON
 * stay empty instead of null.
 */
package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

data class MiniPlanData(
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("planInfo") var planInfo: ArrayList<PlanInfo> = arrayListOf(),
    @SerializedName("terms") var terms: ArrayList<Terms> = arrayListOf()
)
