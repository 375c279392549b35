package spice.mudra.ekycsdk.ui.authentication

import android.content.Context
import spice.mudra.application.MudraApplication

/**
 * Analytics events of the Aadhaar authentication screen, sent through the app's event tracker.
 */
object MixOperations {

    fun trackAadharLoginPage(context: Context, productId: String) {
        MudraApplication.setGoogleEvent("eKYC Aadhaar Login Page", "Consent given", productId)
    }

    fun trackAuaConsentClick(context: Context, productId: String) {
        MudraApplication.setGoogleEvent("eKYC AUA Consent", "Clicked", productId)
    }

    fun trackAadharCancel(context: Context, productName: String, reason: String) {
        MudraApplication.setGoogleEvent("eKYC Aadhaar Cancel", productName, reason)
    }
}
