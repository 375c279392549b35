/*
 * Holds a repair service-center lookup response: an optional list of nullable center entries with
 * address and location fields, plus rc, rd and rs strings.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class ModelDeviceRepairServiceCenters(
    val centerListList: List<CenterList?>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class CenterList(
        val address: String?,
        val aspName: String?,
        val city: String?,
        val locationId: String?,
        val pin: String?,
        val state: String?
    )
}
