/*
 * Gson maps a plan response's JSON keys onto these nullable fields, one per key; any key absent
 * from the JSON leaves its field null.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class PlanSuccessResponse (@SerializedName("rc") var rc: String? = null,
                                @SerializedName("rs") var rs: String? = null,
                                @SerializedName("rd") var rd: String? = null,
                                @SerializedName("distributorId") var distributorId: Int? = null,
                                @SerializedName("showOtpScreen") var showOtpScreen: String? = null,
                                @SerializedName("udf1") var udf1: String? = null,
                                @SerializedName("udf2") var udf2: String? = null,
                                @SerializedName("udf3") var udf3: String? = null,
                                @SerializedName("udf4") var udf4: String? = null,
                                @SerializedName("udf5") var udf5: String? = null)
