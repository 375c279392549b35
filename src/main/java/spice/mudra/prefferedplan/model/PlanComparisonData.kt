/*
 * One plan row of a comparison response; Gson fills each nullable string from its same-named JSON
 * key.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class PlanComparisonData(
    @SerializedName(value = "name")
    var name: String ? = null,
    @SerializedName(value = "specialPlan")
    var specialPlan: String ? = null,
    @SerializedName(value = "id")
    var id: String ? = null,
)
