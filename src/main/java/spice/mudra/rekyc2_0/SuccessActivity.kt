/*
 * Shows a success screen with two entry animations, then replaces the whole task with
 * RekycStatusDetailsActivity after 1.5 seconds. A main-thread Handler holds that delayed
 * navigation. onDestroy clears the Handler, so the jump cannot happen after this screen is gone.
 */
package spice.mudra.rekyc2_0

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobsucessBinding

import spice.mudra.utils.gtAnimation

class SuccessActivity: AppCompatActivity() {
    lateinit var binding: ActivityAobsucessBinding
    /**
     * This Handler is bound to the main looper, so the delayed block runs on the UI thread where
     * starting an activity is allowed.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aobsucess)
        binding.lifecycleOwner = this
        animateVew()
        handler.postDelayed({
            val intent = Intent(this, RekycStatusDetailsActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. It wipes the existing back
            // stack, so pressing back on the status screen does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }, 1500)
    }

    override fun onDestroy() {
        // Passing null removes every pending post. If the screen is destroyed within the 1500 ms,
        // the status screen is never launched.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
