/*
 * Shows a success screen after a VIP plan purchase, with a title and message taken from the
 * launching intent, then opens VipBenefitsActivity after ten seconds or when back is pressed.
 * onCreate inflates the binding before init runs, and init depends on that order because it writes
 * to the views through the binding getter. init also blanks the stored "vipEnded" preference and
 * MudraApplication.splashInitRes. The only pending navigation sits on a main-thread handler, and
 * onDestroy cancels it. The success animation is paused and resumed along with the activity.
 */
package spice.mudra.vip.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.ActivityVipPlanSuccessBinding
import spice.mudra.application.MudraApplication
import spice.mudra.utils.defPref
import java.util.concurrent.TimeUnit

class VipPlanSuccessActivity : AppCompatActivity() {
    private var _binding: ActivityVipPlanSuccessBinding? = null
    private val binding: ActivityVipPlanSuccessBinding
        get() {
            // Throws if it is read before onCreate sets _binding; nothing clears it afterwards.
            return _binding!!
        }
    /**
     * Read from the "planCategory" extra in init and passed unchanged, possibly null, to
     * VipBenefitsActivity.
     */
    private var planCategory: String? = null
    /**
     * Tied to the main looper so the delayed navigation runs on the UI thread; onDestroy drops
     * everything posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun navigateToVipBenefits() {
        try {
            val intent = Intent(this, VipBenefitsActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes the benefits screen the root of a fresh task, so back
            // from there cannot reach this screen.
            intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("planCategory",planCategory)
            startActivity(intent)
            finish()
        }
        catch (exception: Exception){
            Crashlytics.logException(exception)
        }
    }

    fun init(){
        try {
            val intent = intent
            planCategory = intent.getStringExtra("planCategory")
            // Missing extras become empty strings, so the text views show blank text rather than
            // receiving null.
            val title = intent.getStringExtra("successTitle") ?: ""
            val message = intent.getStringExtra("successMsg") ?: ""

            binding.txtWelcome.setText(title)
            binding.txtSuccess.setText(message)
            // If defPref returns null, the ?. chain skips the write and only splashInitRes is
            // reset.
            defPref()?.edit()?.putString("vipEnded", "")?.apply()
            MudraApplication.splashInitRes = ""

            // The posted callback is removed on destroy, so it does not fire again if the user left
            // earlier via back.
            handler.postDelayed(
                { navigateToVipBenefits() },
                TimeUnit.SECONDS.toMillis(10)
            )
        }
        catch (exception:Exception){
            Crashlytics.logException(exception)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes this activity first, and the benefits screen is still
        // started with the same planCategory.
        navigateToVipBenefits()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding= ActivityVipPlanSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    override fun onPause() {
        super.onPause()
        try {
            binding.imgVipSuccess.pauseAnimation()
        } catch (ce: java.lang.Exception) {
            Crashlytics.logException(ce)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.imgVipSuccess.playAnimation()
        }
        catch (ce: java.lang.Exception) {
            Crashlytics.logException(ce)
        }
    }

    override fun onDestroy() {
        // Passing null removes every posted runnable, including the ten-second navigation.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
