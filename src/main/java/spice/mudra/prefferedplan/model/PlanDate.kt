package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

/**
 * Key and value pair read from the "k" and "v" JSON keys; either may be null.
 */
data class PlanDate(
    @SerializedName(value = "k")
    var k: String ? = null,
    @SerializedName(value = "v")
    var v: String ? = null,
)
