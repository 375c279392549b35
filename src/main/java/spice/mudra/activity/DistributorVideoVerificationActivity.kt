package spice.mudra.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics

/**
 * The video verification step after the agent's mobile number is verified: takes the OTP
 * reference ("OT") and "MOBILENUMBER" and hands them on to the app's video KYC screen.
 */
class DistributorVideoVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val next = Intent(this, VideoKYCInstructionsActivity::class.java)
            next.putExtra("OT", intent.getStringExtra("OT"))
            next.putExtra("MOBILENUMBER", intent.getStringExtra("MOBILENUMBER"))
            startActivity(next)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        finish()
    }
}
