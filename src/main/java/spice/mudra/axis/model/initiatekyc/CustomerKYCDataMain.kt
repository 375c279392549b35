/*
 * Pairs the nested CustomerKYCData with a kycType string, both nullable for Gson parsing.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerKYCDataMain (
    @SerializedName("customerKYCData") val customerKYCData : CustomerKYCData? = null,
    @SerializedName("kycType") val kycType : String? = null
): Serializable
