package spice.mudra.ekycsdk.ui.authentication

/**
 * The buttons of the eKYC SDK's alert dialogs.
 */
interface ProductAlertCallback {
    fun onAlertPositive(from: String)
    fun onAlertNegative()
}
