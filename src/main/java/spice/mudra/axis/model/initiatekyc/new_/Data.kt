/*
 * Holds one KYC result: Aadhaar metadata, customer data, string-typed validity and success flags,
 * and reference identifiers, compared by value.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class Data(
    val aadhaarKYCMetadata: AadhaarKYCMetadata,
    val customerKYCData: CustomerKYCData,
    val isDataValid: String,
    val isKYCSuccess: String,
    val kycReferenceId: String,
    val msRefId: String,
    val uniqueReferenceId: String
)
