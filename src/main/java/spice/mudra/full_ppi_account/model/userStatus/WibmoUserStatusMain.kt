/*
 * Holds a nullable data object with a result code and description, passable as Serializable.
 */
package spice.mudra.full_ppi_account.model.userStatus

import java.io.Serializable

data class WibmoUserStatusMain(
    var data: Data? = null,
    var resCode: String? = null,
    var resDesc: String? = null
):Serializable
