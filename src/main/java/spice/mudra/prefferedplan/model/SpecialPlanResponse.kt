/*
 * Gson-mapped reply holding rc, rs and rd status strings and a list of SpecialPlanPayload entries.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

/**
 * payload starts as an empty list when its key is missing.
 */
data class SpecialPlanResponse(
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("payload") var payload: ArrayList<SpecialPlanPayload> = arrayListOf()
)
