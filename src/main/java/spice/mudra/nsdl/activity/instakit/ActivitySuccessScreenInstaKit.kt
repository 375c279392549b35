package spice.mudra.nsdl.activity.instakit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import spice.mudra.activity.DashboardActivity
import spice.mudra.nsdl.activity.check_status.ActivityStatusCheckNsdl

/**
 * The insta-kit debit card was linked. After a moment the agent goes back: to the status screen
 * when the link was started from there ("fromStatus"), else to the dashboard.
 */
class ActivitySuccessScreenInstaKit : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_live)
        try {
            findViewById<TextView>(R.id.textTitle)?.text = "Debit card linked successfully"
            TordaZa.logEvent("Nsdl InstaKit Success OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val fromStatus = intent.getBooleanExtra("fromStatus", false)
        handler.postDelayed({
            try {
                val target = if (fromStatus) ActivityStatusCheckNsdl::class.java else DashboardActivity::class.java
                val intent = Intent(this, target)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("status", "true")
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }, 2000L)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
