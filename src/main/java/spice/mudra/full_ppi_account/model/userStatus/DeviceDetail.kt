/*
 * Describes one device entry in Data.deviceDetails; it must be Serializable because Data is
 * serialized with this list inside it.
 */
package spice.mudra.full_ppi_account.model.userStatus

import java.io.Serializable

data class DeviceDetail(
    var accountNumber: Int? = null,
    var appUpdateRequired: Boolean? = null,
    var deviceId: String? = null,
    var mobile: String? = null,
    var registered: Boolean? = null,
    var signInMode: Int? = null
): Serializable
