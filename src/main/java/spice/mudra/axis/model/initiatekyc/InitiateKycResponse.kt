/*
 * Wraps one nullable Data value that Gson reads from the "data" key.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InitiateKycResponse(
    @SerializedName("data")
    val data: Data? = null
) : Serializable
