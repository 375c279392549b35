package spice.mudra.voicefeatures

import com.google.gson.annotations.SerializedName

/**
 * The voice the receipts are spoken with: its name, language code, pitch and speaking rate.
 */
data class KeyValues(
    @SerializedName("name") var name: String? = null,
    @SerializedName("languageCode") var languageCode: String? = null,
    @SerializedName("pitch") var pitch: String? = null,
    @SerializedName("speakingRate") var speakingRate: String? = null
)
