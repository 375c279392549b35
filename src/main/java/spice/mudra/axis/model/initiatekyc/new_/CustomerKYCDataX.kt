/*
 * Gathers a customer's KYC details, including several CustomerAddres entries; the address-validity
 * flag is a String, not a Boolean.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class CustomerKYCDataX(
    val customerAddress: List<CustomerAddres>,
    val dateOfBirth: String,
    val fatherOrSpouseName: FatherOrSpouseName,
    val gender: String,
    val isAddressValidForCommunication: String,
    val name: Name,
    val photoImage: String
)
