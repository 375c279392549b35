package spice.mudra.dmt2_0.interfaces

/**
 * Told when a survey bottom sheet is done; data is the message to show the agent, or null for
 * none.
 */
interface OnBtmSurveyCallback {
    fun onConfirmAction(data: String?)
}
