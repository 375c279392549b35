/*
 * Carries a mobile number, an OTP reference and an OTP value, each nullable and defaulting to
 * null.
 */
package spice.mudra.full_ppi_account.model.otp

import java.io.Serializable

data class Data(var mobile: String? = null,
                var otpRef: String? = null,
                var otpVal: String? = null) : Serializable
