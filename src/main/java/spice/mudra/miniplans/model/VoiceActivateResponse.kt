package spice.mudra.miniplans.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The reply to a voice/mini plan purchase, as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class VoiceActivateResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("data") var data: JsonElement? = null
)
