/*
 * Declares two optional callbacks whose empty default bodies let implementers override either one.
 */
package spice.mudra.fragment.bottomsheets.callbacks

interface GenericCallback {
    fun onRegenerateToken() {}
    fun onCallHelpline(mobNum: String) {}
}
