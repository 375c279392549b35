package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

/**
 * The review of a voice plan before it is bought (and the reply to a language change), as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class VoiceReviewResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("data") var data: VoiceReview? = null
)
