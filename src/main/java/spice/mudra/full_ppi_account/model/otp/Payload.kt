/*
 * Wraps a single nullable field; wibmoRes is plain text, not a WibmoRes object.
 */
package spice.mudra.full_ppi_account.model.otp

import java.io.Serializable

data class Payload(var wibmoRes: String? = null) : Serializable
