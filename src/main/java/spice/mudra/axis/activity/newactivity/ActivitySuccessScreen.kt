/*
 * Shows a success layout for two seconds and then moves the user on. onCreate blocks screenshots,
 * reads fromProduct from the launching intent, logs it as an analytics event, and posts a delayed
 * navigation on the activity's own Handler. The posted block opens ActivityAccountCreated when
 * fromProduct is true, and otherwise returns to ActivityFillForm at the livephoto step.
 */
package spice.mudra.axis.activity.newactivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import spice.mudra.axis.activity.ActivityAccountCreated
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.utils.secureScreenFromScreenshot

class ActivitySuccessScreen : AppCompatActivity(){

    var fromProduct : Boolean = false

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        setContentView(R.layout.activity_success_live)

        // Without this extra, fromProduct keeps its false default, so the delayed block takes the
        // form branch.
        if(intent.hasExtra("fromProduct")){
            fromProduct = intent.getBooleanExtra("fromProduct", false)
        }
        val analyticsText = "Axis ActivitySuccessScreen OnCreate Type ${fromProduct}"
        try {
            TordaZa.logEvent(analyticsText)
        }
        catch (exception: Exception){
            Crashlytics.logException(exception)
        }
        handler.postDelayed({
            try {
                if(fromProduct) {
                    startActivity(Intent(this, ActivityAccountCreated::class.java))
                } else {
                    val intent = Intent(this, ActivityFillForm::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an ActivityFillForm already in the task,
                    // dropping the screens above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("step", "livephoto")
                    startActivity(intent)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }, 2000)
    }

    override fun onDestroy() {
        // Clears the pending 2000 ms post so the navigation cannot fire after this activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
