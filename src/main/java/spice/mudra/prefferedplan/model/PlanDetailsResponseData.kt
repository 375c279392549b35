package spice.mudra.prefferedplan.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The details of a rental plan, as the Retrofit API (ApiInterface) returns it: the status fields
 * and udf values its screens read, with the plan itself kept as JSON. (PlanDetailsResponse.kt
 * holds the plan screens' binding adapters, so the class lives in this file.) Written for
 * ApiInterface from the screens that read it; the plans part types the payload.
 */
data class PlanDetailsResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("payload") var payload: JsonElement? = null,
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("udf5") var udf5: String? = null
)
