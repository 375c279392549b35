package spice.mudra.activity.accessdmtonweb

import com.google.gson.annotations.SerializedName

/**
 * Answer of ApplicationAuth/generatec/v1.
 */
data class GenerateCodeResponse(
    @SerializedName("responseCode")
    val responseCode: String? = null,
    @SerializedName("responseMessage")
    val responseMessage: String? = null,
    @SerializedName("code")
    val code: String? = null
)
