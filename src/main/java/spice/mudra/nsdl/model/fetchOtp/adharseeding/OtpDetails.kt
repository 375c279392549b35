/*
 * Holds OTP details as nullable strings, and implements Serializable so Java serialization can
 * write out instances.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

import java.io.Serializable

data class OtpDetails(
        var mobregunqid: String? = null,
        var otpexpdt: String? = null,
        var otplength: String? = null):Serializable
