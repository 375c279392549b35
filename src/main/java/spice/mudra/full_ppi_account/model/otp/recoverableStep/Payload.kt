/*
 * Wraps one nullable wibmoRes string in an object that Java serialization can write.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class Payload(
    var wibmoRes: String? = null
) : Serializable
