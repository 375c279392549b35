/*
 * Holds an optional list of address entries, each with address, city, pin, district and state,
 * alongside rc, rd and rs.
 */
package spice.mudra.devicerepair.model

import androidx.annotation.Keep

@Keep
data class ModelDeviceRepairInit(
    val initDetails: List<InitDetail>?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class InitDetail(
        val address: String?,
        val city: String?,
        val pin: String?,
        val district: String?,
        val state: String?
    ){

    }
}
