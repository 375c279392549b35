/*
 * Holds identity fields as nullable strings, each defaulting to null, so an instance can be built
 * empty and filled later.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class AadharDetails(
    var address: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var photoFileName: String? = null,
    var uid: String? = null,
    var uidtoken: String? = null
) : Serializable
