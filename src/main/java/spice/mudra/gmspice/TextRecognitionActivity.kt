package spice.mudra.gmspice

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.calnoria.R

import spice.mudra.gmspice.spicemoneyoffers.offers.SpiceOffersActivity

/**
 * Compliance-certificate step of the offers journey, opened when the init data asks for
 * scanComplianceCertificate "Y". It takes the raw "response" JSON of the offers dashboard and hands
 * it on to SpiceOffersActivity with its scanner open. Opened from the dashboard
 * ("FROM_GM_DASHBOARD") it reports RESULT_OK to its caller instead of starting the screen again.
 */
class TextRecognitionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_recognition)
        try {
            val response = intent?.getStringExtra("response")
            if (intent?.getStringExtra("FROM_GM_DASHBOARD") != null) {
                val data = Intent()
                data.putExtra("response", response)
                data.putExtra("OPEN_SCANNER", "OPEN_SCANNER")
                setResult(RESULT_OK, data)
            } else {
                val next = Intent(this, SpiceOffersActivity::class.java)
                next.putExtra("response", response)
                next.putExtra("OPEN_SCANNER", "OPEN_SCANNER")
                startActivity(next)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        finish()
    }
}
