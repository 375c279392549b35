package spice.mudra.voicefeatures

import com.google.gson.annotations.SerializedName

/**
 * A service's voice receipt setting in the voice feature reply: the service, its flag and the
 * script spoken for it.
 */
data class Details(
    @SerializedName("service") var service: String? = null,
    @SerializedName("flag") var flag: String? = null,
    @SerializedName("script") var script: String? = null
)
