/*
 * Declares an empty DeviceHistory class with no members.
 */
package spice.mudra.matm_newdevice.models

class DeviceHistory {
}
