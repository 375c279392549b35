/*
 * Gson maps one plan point's planId, text and isStrike keys here, all kept as strings.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class PlanPoints (@SerializedName("planId") var planId: String? = null,
                       @SerializedName("text") var text: String? = null,
                       @SerializedName("isStrike") var isStrike: String? = null)
