package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * The VIP programme's other details: milestones, eligibility and key values, as the Retrofit API (ApiInterface) returns it.
 */
data class VipOtherResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("currentGtv") var currentGtv: String? = null,
    @SerializedName("datastr") var datastr: String? = null,
    @SerializedName("staticInitVersion") var staticInitVersion: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("eligibilityCriteria") var eligibilityCriteria: ArrayList<EligibilityCriteria>? = null,
    @SerializedName("keyValueList") val keyValueList: ArrayList<KeyValueList>? = null,
    @SerializedName("milestones") var milestones: ArrayList<Milestones>? = null
)
