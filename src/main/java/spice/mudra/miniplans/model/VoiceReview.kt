package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

/**
 * The review of a voice plan before it is bought (VoiceReviewResponse.data): its terms, the new
 * plan's start date (udf1), the next renewal (udf2) and the voice language already set (udf4).
 */
data class VoiceReview(
    @SerializedName("info") var info: ArrayList<Info> = arrayListOf(),
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf4") var udf4: String? = null
)
