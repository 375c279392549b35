package spice.mudra.ekycsdk.ui.authentication

/**
 * The consent answer of the capture screen when the consent text came with the product: agreeing
 * records the consent box state on the screen, cancelling closes it.
 */
class AddAadharConsentClickListener(private val activity: DeviceBaseAuthActivity) : ConsentDialogCallback {

    override fun onFinalClick(consentChecked: Boolean, isLangHindi: Boolean) {
        activity.isConsentChecked = consentChecked
    }

    override fun onCancel() {
        activity.finish()
    }
}
