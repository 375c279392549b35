package spice.mudra.ekycsdk.ui.authentication

/**
 * The answer to the Aadhaar consent dialog: agreed (with the consent box state and whether the
 * Hindi text was shown) or cancelled.
 */
interface ConsentDialogCallback {
    fun onFinalClick(consentChecked: Boolean, isLangHindi: Boolean)
    fun onCancel()
    fun onAadharCardSuccess(cardData: String?) {}
    fun onLangSelection(isAudioPlay: Boolean, isLangHindi: Boolean) {}
}
