/*
 * Models an OTP generation response: a Payload plus response code, description and status strings,
 * all nullable.
 */
package spice.mudra.full_ppi_account.model.otp

import java.io.Serializable

data class WibmoOtpGenerateResponse(var payload: Payload? = null,
                                    var responseCode: String? = null,
                                    var responseDesc: String? = null,
                                    var responseStatus: String? = null) : Serializable
