/*
 * Top-level KYC result for Gson; JSON "customerKYCData" fills customerKYCDataMain, which nests the
 * customer details one level further.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Boolean? flags can be true, false, or null when the key is absent.
 */
data class Data(
    @SerializedName("aadhaarKYCMetadata")val aadhaarKYCMetadata : AadhaarKYCMetadata? = null,
    @SerializedName("isDataValid")val isDataValid : Boolean? = null,
    @SerializedName("kycReferenceId")val kycReferenceId : String? = null,
    @SerializedName("customerKYCData")val customerKYCDataMain : CustomerKYCDataMain? = null,
    @SerializedName("uniqueReferenceId")val uniqueReferenceId : String? = null,
    @SerializedName("isKYCSuccess")val isKYCSuccess : Boolean? = null,
    @SerializedName("msRefId")val msRefId : String? = null
):Serializable
