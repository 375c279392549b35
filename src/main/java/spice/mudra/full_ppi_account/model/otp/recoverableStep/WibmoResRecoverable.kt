/*
 * Holds an optional Data value with result code and description strings, all nullable and null by
 * default.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class WibmoResRecoverable(
    var data: Data? = null,
    var resCode: String? = null,
    var resDesc: String? = null
) : Serializable
