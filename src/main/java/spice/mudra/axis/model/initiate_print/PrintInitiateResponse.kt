/*
 * Response parsed by Gson with tokenReference, aplRefId and status, each nullable and null when
 * missing.
 */
package spice.mudra.axis.model.initiate_print

import com.google.gson.annotations.SerializedName

data class PrintInitiateResponse(
    @SerializedName("tokenReference")
    val tokenReference: String? = null,
    @SerializedName("aplRefId")
    val aplRefId: String? = null,
    @SerializedName("status")
    val status: String? = null
)
