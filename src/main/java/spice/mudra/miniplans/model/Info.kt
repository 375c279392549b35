/*
 * Gson model for terms-and-conditions text, left null when the key is absent.
 */
package spice.mudra.miniplans.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("termAndCond") var termAndCond: String? = null
)
