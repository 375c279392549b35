/*
 * Describes one customer address as non-null fields; addressSubType is typed Any, so any non-null
 * value fits, and pinCode is an Int, not text.
 */
package spice.mudra.axis.model.initiatekyc.new_

data class CustomerAddres(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val addressSubType: Any,
    val addressType: String,
    val city: String,
    val cityCode: String,
    val country: String,
    val countryCode: String,
    val pinCode: Int,
    val state: String,
    val stateCode: String
)
