/*
 * Carries Aadhaar KYC result fields that Gson fills from matching JSON keys.
 */
package spice.mudra.axis.model.initiatekyc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Absent keys leave fields null; Serializable allows Java serialization of instances.
 */
data class AadhaarKYCMetadata(

    @field:SerializedName("authCode")
    val authCode: String? = null,

    @field:SerializedName("aadharTranId")
    val aadharTranId: String? = null,

    @field:SerializedName("uidToken")
    val uidToken: String? = null,

	@field:SerializedName("maskedAadhaarNumber")
	val maskedAadhaarNumber: String? = null
) : Serializable
