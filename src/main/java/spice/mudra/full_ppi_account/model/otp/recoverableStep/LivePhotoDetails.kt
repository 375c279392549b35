/*
 * Holds a live photo's file name and photo text, both nullable and null by default.
 */
package spice.mudra.full_ppi_account.model.otp.recoverableStep

import java.io.Serializable

data class LivePhotoDetails(
    var fileName: String? = null,
    var photo: String? = null
) : Serializable
