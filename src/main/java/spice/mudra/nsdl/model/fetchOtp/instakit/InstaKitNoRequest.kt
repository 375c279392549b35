/*
 * Holds two mutable, non-null strings: an app reference ID and a kit ID.
 */
package spice.mudra.nsdl.model.fetchOtp.instakit

data class InstaKitNoRequest(
    var appRefId: String,
    var iKitID: String,
)
