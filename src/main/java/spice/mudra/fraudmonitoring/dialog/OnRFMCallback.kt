/*
 * Optional callbacks with empty default bodies, so implementers override only what they need.
 */
package spice.mudra.fraudmonitoring.dialog

interface OnRFMCallback {

    fun afterVideoSubmit() {}

    fun onLogoutFromTimeline() {}

    fun onLogScoreSuccess(requestId: String?, hitNumber: Int) {}
}
