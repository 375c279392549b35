/*
 * Asks BiometricManager whether weak-class biometrics can authenticate on this device. It then
 * logs one analytics event naming the result through MudraApplication.setGoogleEvent.
 */
package spice.mudra.utils

import android.app.Activity
import androidx.biometric.BiometricManager
import spice.mudra.application.MudraApplication

fun reportBiometricStatus(activity: Activity) {
    val biometricManager = BiometricManager.from(activity)
    // Only BIOMETRIC_WEAK is queried, so a weak-class sensor alone counts as success. Any status
    // value not matched below logs nothing.
    when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
        // Success means usable hardware is present and at least one biometric is enrolled.
        BiometricManager.BIOMETRIC_SUCCESS -> {
            MudraApplication.setGoogleEvent("Adhikari has fingerprint enabled", "FingerprintEnrollCheck", "Adhikari has fingerprint enabled Yes")
        }
        // Hardware exists but is currently unavailable, which is reported separately from
        // NO_HARDWARE.
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
            MudraApplication.setGoogleEvent("Biometric is unavailable", "Biometric unavailable", "Biometric is unavailable")
        }
        // Hardware is usable but the user has enrolled no biometric.
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
            MudraApplication.setGoogleEvent("No FingerPrint Enrolled", "Fingerprint Not Enrolled", "No FingerPrint Enrolled")
        }
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
            MudraApplication.setGoogleEvent("No FingerPrint Scanner Found", "Fingerprint Not Found", "No FingerPrint Scanner Found")
        }
        BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
            MudraApplication.setGoogleEvent("FingerPrint Security Update", "FingerPrint Security Update", "FingerPrint Security Update")
        }
        BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
            MudraApplication.setGoogleEvent("FingerPrint Unsupported", "FingerPrint Unsupported", "FingerPrint Unsupported")
        }
        BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
            MudraApplication.setGoogleEvent("FingerPrint Status Unknown", "FingerPrint Status Unknown", "FingerPrint Status Unknown")
        }
    }
}
