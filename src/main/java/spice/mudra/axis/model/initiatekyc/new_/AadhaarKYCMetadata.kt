/*
 * Holds four non-null strings from an Aadhaar KYC step, compared by value.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class AadhaarKYCMetadata(
    val aadharTranId: String,
    val authCode: String,
    val maskedAadhaarNumber: String,
    val uidToken: String
)
