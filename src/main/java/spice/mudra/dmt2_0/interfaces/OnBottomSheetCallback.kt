package spice.mudra.dmt2_0.interfaces

/**
 * Both parameters have defaults, so callers can confirm with no action name and no data.
 */
interface OnBottomSheetCallback {
    /**
     * confirm the action from the bottom sheet dialog
     */
    fun onConfirmAction(action: String="",data:Any?=null)
}
