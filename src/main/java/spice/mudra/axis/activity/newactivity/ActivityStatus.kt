package spice.mudra.axis.activity.newactivity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import spice.mudra.activity.DashboardActivity
import spice.mudra.utils.secureScreenFromScreenshot

/**
 * The application is with the bank for review (type "1": the due-diligence check has not
 * finished). The screen only says so; back returns to the dashboard, where the status can be
 * checked later.
 */
class ActivityStatus : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        setContentView(R.layout.activity_status_axis)
        try {
            TordaZa.logEvent("Axis ActivityStatus OnCreate Type ${intent.getStringExtra("type") ?: ""}")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
