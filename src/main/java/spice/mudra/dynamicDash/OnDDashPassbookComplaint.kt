/*
 * Callback contract whose second method has an empty default body, so implementers may leave it
 * out.
 */
package spice.mudra.dynamicDash

interface OnDDashPassbookComplaint {
    fun onPassComplaint(callType : String?)

    fun onJioMartSection(clickType : String?) {

    }
}
