/*
 * Holds one mutable process-wide flag, exposed to Java as a static field.
 */
package spice.mudra.prefferedplan

object ADRP {
    /**
     * Strip check
     */
    @JvmField
    var ARDP_STRIP_CHECK: Boolean = false
}
