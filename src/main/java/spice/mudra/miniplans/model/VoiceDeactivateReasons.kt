package spice.mudra.miniplans.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The reasons an agent may give when switching the voice receipt off, as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class VoiceDeactivateReasons(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("data") var data: JsonElement? = null
)
