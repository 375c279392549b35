package spice.mudra.servicepacks.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the "tnc" JSON field, which stays null when the key is absent.
 */
data class TermCondition(
    @SerializedName("tnc")
    var tnc: String? = null
)
