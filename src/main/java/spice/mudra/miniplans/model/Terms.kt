package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

/**
 * One feature line of a voice plan ("Supports all services").
 */
data class Terms(
    @SerializedName("feature") var feature: String? = null
)
