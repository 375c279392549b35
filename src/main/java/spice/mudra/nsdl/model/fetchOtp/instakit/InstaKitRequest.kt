/*
 * Holds three mutable, non-null strings: an app reference, a debit card number and a kit ID.
 */
package spice.mudra.nsdl.model.fetchOtp.instakit

data class InstaKitRequest(
    var appRefId: String,
    var debitCardNumber: String,
    var iKitID: String
)
