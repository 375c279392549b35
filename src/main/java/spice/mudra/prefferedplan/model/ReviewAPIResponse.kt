/*
 * Holds a review API reply as Gson maps it from JSON: rc, rs and rd status strings, five udf
 * strings, a distId, and lists of AutoRenewal, PayModes and Tnc entries.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call,
 * and the three lists stay empty rather than null when their keys are missing.
 */
data class ReviewAPIResponse(
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("udf5") var udf5: String? = null,
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("autoRenewal") var autoRenewal: ArrayList<AutoRenewal> = arrayListOf(),
    @SerializedName("payModes") var payModes: ArrayList<PayModes> = arrayListOf(),
    @SerializedName("tnc") var tnc: ArrayList<Tnc> = arrayListOf(),
    @SerializedName("distId") var distId: Int? = null
)
