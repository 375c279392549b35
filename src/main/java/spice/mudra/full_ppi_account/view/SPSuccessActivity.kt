/*
 * Interim success screen. It sets its title and logs a TordaZa event and a Google event. After two
 * seconds it opens SPAccountCreatedActivity and finishes itself, and onDestroy cancels that
 * pending step if the screen goes away first.
 */
package spice.mudra.full_ppi_account.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import spice.mudra.application.MudraApplication

class SPSuccessActivity : AppCompatActivity() {

    private var handler: Handler? = null

    fun init() {
        findViewById<TextView>(R.id.textTitle)?.text = "Account Created successfully"
        try {
            TordaZa.logEvent("SpicePay SuccessActivity OnCreate Type Rupay card")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            MudraApplication.setGoogleEvent("${SPSuccessActivity::class.java.simpleName}SPSuccessActivity Called", "Clicked", "SPSuccessActivity Called")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // If the current thread has no looper, no handler is made and the screen never moves on.
        Looper.myLooper()?.let {
            handler = Handler(it)
            handler?.postDelayed({
                try {
                    // The intent carries no extras, so SPAccountCreatedActivity skips filling its
                    // account details.
                    startActivity(Intent(this, SPAccountCreatedActivity::class.java))
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }, 2000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_live)
        init()
    }

    override fun onDestroy() {
        // Clearing every callback stops the delayed start from firing after this activity is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
