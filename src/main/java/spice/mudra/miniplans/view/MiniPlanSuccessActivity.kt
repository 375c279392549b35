/*
 * Success screen that shows the intent's message with zoom and slide animations, then after 4000
 * ms opens DashboardActivity as the root of a fresh task and finishes. When fromWhich is
 * "ServicePack", it first clears MudraApplication.splashInitRes to an empty string. onDestroy
 * removes the pending navigation so it cannot fire once the activity is gone.
 */
package spice.mudra.miniplans.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMiniSuccessBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.utils.gtAnimation

class MiniPlanSuccessActivity : AppCompatActivity() {

   /**
    * Assigned in onCreate before init runs, which reads it; touching it earlier throws.
    */
   lateinit var binding: ActivityMiniSuccessBinding

    private var fromWhich: String? = null

    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    private fun animateVew() {
        binding.ivSuccess.startAnimation(
            gtAnimation(
                binding.ivSuccess,
                R.anim.zoom_in
            )
        )
        binding.tvTitle.startAnimation(
            gtAnimation(
                binding.tvTitle,
                R.anim.slide_in_up
            )
        )
    }

    fun init() {
        if (intent != null) {
            fromWhich = intent.getStringExtra("fromWhich")

            // Called without a null check; a null fromWhich simply fails the comparison.
            fromWhich.let {
                if (it == "ServicePack") {
                    MudraApplication.splashInitRes = ""
                }

            }

            val msg: String? = intent.getStringExtra("message")

            // A missing "message" extra gives null, which the TextView shows as empty text.
            binding.tvTitle.text = msg

        }
        animateVew()
        handler.postDelayed({

            val intent = Intent(this, DashboardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task, so back from the
            // dashboard does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()

        }, 4000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding= ActivityMiniSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onDestroy() {
        // Dropping every queued callback stops the 4000 ms navigation if the screen is destroyed
        // first, e.g. the user leaves after 2 seconds.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
