/*
 * Shows the onboarding result message and sends the user to the dashboard however they leave. The
 * "result" extra holds the text, which fills the heading and description when it contains "|". The
 * cross icon, the button and the back key all go through onBackPressed, which restarts the
 * dashboard in a fresh task.
 */
package spice.mudra.rblekyc.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication

class RblEkycSuccessActivity: AppCompatActivity() {

    lateinit var response: String
    lateinit var tvMessageHeading: TextView
    lateinit var tvMsgDesc: TextView
    lateinit var btnStartCaptureSuccess: Button
    lateinit var imgCross: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rbl_ekyc_success_activity)

        // The extra is required, so a missing one throws here before any view is looked up.
        response = intent.getStringExtra("result")!!
        tvMsgDesc = findViewById(R.id.tvMsgDesc)
        tvMessageHeading = findViewById(R.id.tvMessageHeading)
        btnStartCaptureSuccess = findViewById(R.id.btnStartCaptureSuccess)
        imgCross = findViewById(R.id.imgCross)

        imgCross.setOnClickListener {
            onBackPressed()
        }

        btnStartCaptureSuccess.setOnClickListener{
            onBackPressed()
        }

        // Without "|", both texts keep the layout's defaults. For "Done|All set", the heading gets
        // "Done" and the description "All set"; any pieces after a second "|" are ignored.
        if(response.contains("|")){
            val message = response.split("|")
            tvMessageHeading.text = message[0]
            tvMsgDesc.text = message[1]
        }
    }

    override fun onBackPressed() {
        try {
            MudraApplication.splashInitRes = ""
            val intent = Intent(this, DashboardActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so going back from the
            // dashboard cannot reach the eKYC screens.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
