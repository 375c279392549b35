package spice.mudra.vip.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The VIP programme's other details: milestones, eligibility and key values, as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class VipOtherResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("currentGtv") var currentGtv: String? = null,
    @SerializedName("datastr") var datastr: String? = null,
    @SerializedName("staticInitVersion") var staticInitVersion: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("eligibilityCriteria") var eligibilityCriteria: JsonElement? = null,
    @SerializedName("keyValueList") var keyValueList: JsonElement? = null,
    @SerializedName("milestones") var milestones: JsonElement? = null
)
