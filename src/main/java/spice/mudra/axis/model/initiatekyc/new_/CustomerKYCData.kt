/*
 * Pairs a kycType string with the CustomerKYCDataX record it labels.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class CustomerKYCData(
    val customerKYCData: CustomerKYCDataX,
    val kycType: String
)
