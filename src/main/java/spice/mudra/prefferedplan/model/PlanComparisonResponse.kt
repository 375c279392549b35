/*
 * Gson target for a plan comparison reply, carrying udf1 to udf5, rs, rc, rd, header entries and
 * PlanComparisonData rows.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-arg constructor exists and keys missing from JSON leave
 * nulls or empty lists.
 */
data class PlanComparisonResponse(
    @SerializedName(value = "udf1")
    var udf1: String ? = null,
    @SerializedName(value = "udf2")
    var udf2: String ? = null,
    @SerializedName(value = "udf3")
    var udf3: String ? = null,
    @SerializedName(value = "udf4")
    var udf4: String ? = null,
    @SerializedName(value = "udf5")
    var udf5: String ? = null,
    @SerializedName(value = "rs")
    var rs: String ? = null,
    @SerializedName(value = "rc")
    var rc: String ? = null,
    @SerializedName(value = "rd")
    var rd: String ? = null,
    @SerializedName(value = "header")
    var header : ArrayList<Header> = ArrayList(),
    @SerializedName(value = "data")
    var data : ArrayList<PlanComparisonData> = ArrayList()
)
