/*
 * Pairs a device name with a mutable selection flag.
 */
package spice.mudra.aeps.models

data class DeviceItem(
    var name: String,
    var isSelected: Boolean
)
