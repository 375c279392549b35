/*
 * Pairs an optional Data record with a result code and description, all defaulting to null.
 */
package spice.mudra.full_ppi_account.model.otp

import java.io.Serializable

data class WibmoRes(var data: Data? = null,
                    var resCode: String? = null,
                    var resDesc: String? = null) : Serializable
