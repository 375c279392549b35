/*
 * Holds a nullable image id and name that describe a device.
 */
package spice.mudra.ekycsdk.model

data class Devices(
    val imageId: Int?,
    val name: String?
)
