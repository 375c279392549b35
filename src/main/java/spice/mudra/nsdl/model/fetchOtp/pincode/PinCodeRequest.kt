/*
 * Pairs an app reference id with a pincode. Both fields are var, so they can change after
 * creation.
 */
package spice.mudra.nsdl.model.fetchOtp.pincode

data class PinCodeRequest (
    var appRefId: String,
    var pincode: String,
)
