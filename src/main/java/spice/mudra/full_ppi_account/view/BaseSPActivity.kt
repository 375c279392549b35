/*
 * Base activity with two helpers, each wrapped so that any exception is logged to Crashlytics
 * instead of crashing the app. One opens TransparentYoutubeActivity with help contact numbers read
 * from default shared preferences. The other shows an SPStatusDialog whose success result reopens
 * FullPPIAccountOpeningActivity at a step chosen by a type code.
 */
package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity

open class BaseSPActivity : AppCompatActivity() {

    fun goToVideoActivity() {
        try {
            // Missing preference keys give empty strings, and these are still passed on as the
            // mobileNo and whatsapp extras.
            var whatsApp = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXISCASA_CHECK_STATUS_HELP_WTSUP, "")
            var mobile = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXISCASA_CHECK_STATUS_HELP_MOBILE, "")
            val intent = Intent(this, TransparentYoutubeActivity::class.java)
            intent.putExtra("mobileNo", mobile)
            intent.putExtra("whatsapp", whatsApp)
            // The video id is fixed here, so every caller shows the same video.
            intent.putExtra("youtubeVideoId", "DjbDuGqGvJQ")
            startActivity(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows an [SPStatusDialog]. When the dialog reports success, the account opening
     * screen is reopened at the step that matches [type].
     */
    fun openStatusDialog(type: String, titleMsg: String, detailMsg: String, isLastStep: Boolean) {
        try {
            // This runs only when the dialog reports back, and a false result starts nothing.
            val callback: (success: Boolean) -> Unit = { success ->
                if (success) {
                    val intent = Intent(this, FullPPIAccountOpeningActivity::class.java)
                    // If the opening screen is already in the task, these flags clear the
                    // activities above it and hand the intent to the existing instance instead of
                    // creating a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Codes other than 2, 3 and 6, such as "4", add no step extra and so behave
                    // like "1".
                    when (type) {
                        "1" -> {
                            // reopens without a specific step
                        }
                        "2" -> {
                            intent.putExtra("step", "accountFunding")
                        }
                        "3" -> {
                            intent.putExtra("step", "rupayCard")
                        }
                        "6" -> {
                            intent.putExtra("step", "setPin")
                        }
                    }
                    startActivity(intent)
                }
            }

            val statusDialog = SPStatusDialog().newInstance(titleMsg,detailMsg,isLastStep,type)
            statusDialog.setCallback(callback)
            statusDialog.show(supportFragmentManager, "SPStatusDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
