package spice.mudra.ekycsdk.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import `in`.calnoria.R
import spice.mudra.ekycsdk.ui.authentication.ConsentDialogCallback
import spice.mudra.ekycsdk.ui.authentication.ProductAlertCallback
import spice.mudra.ekycsdk.ui.common.ConsentDialogFragment

/**
 * Base of the eKYC SDK's authentication screens: the Aadhaar consent dialog and the SDK's
 * two-button alert.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Shows the consent text; [onResult] gets true when the customer agrees, false otherwise.
     */
    fun openConsentDialog(
        message: String, isConsentChecked: Boolean, isOTPSend: Boolean, productType: String,
        isAPIAudio: Boolean, onResult: (Boolean) -> Unit
    ) {
        val dialog = ConsentDialogFragment().newInstance(message, isConsentChecked, isOTPSend, productType, isAPIAudio)
        dialog.setCallback(onResult)
        dialog.show(supportFragmentManager, "ConsentDialogFragment")
    }

    fun openConsentDialog(
        message: String, isConsentChecked: Boolean, isOTPSend: Boolean, productType: String,
        isAPIAudio: Boolean, callback: ConsentDialogCallback
    ) = openConsentDialog(message, isConsentChecked, isOTPSend, productType, isAPIAudio) { agreed ->
        if (agreed) callback.onFinalClick(true, false) else callback.onCancel()
    }

    fun showAlertDialog(context: Context, title: String, message: String, callback: ProductAlertCallback, cancelable: Boolean = false) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                callback.onAlertPositive(title)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                callback.onAlertNegative()
            }
            .show()
    }
}
