/*
 * Shows a success screen whose title is the HTML from the "DESC" extra and plays entry animations
 * on the icon and title. After 4500 ms it closes itself, opening SetVoiceLang first when
 * "IS_VOICE" was true. The delayed step is posted on a main-thread Handler, and onDestroy clears
 * it so it cannot run after the screen is gone.
 */
package spice.mudra.aeps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCommonDmtSuccessScreenBinding

import spice.mudra.utils.getAnimation
import spice.mudra.voicefeatures.SetVoiceLang

class AepsAuthSuccess : AppCompatActivity() {
  lateinit var binding:ActivityCommonDmtSuccessScreenBinding
    /**
     * Set from the "IS_VOICE" extra, and false when that extra is absent.
     */
    private var iS_VOICE = false
    private var DESC = ""
    private val handler = Handler(Looper.getMainLooper())

    private fun animateVew() {
            binding.ivSuccess.startAnimation(
                getAnimation(binding.ivSuccess, R.anim.zoom_in)
            )
            binding.tvTitle.startAnimation(
                getAnimation(binding.tvTitle, R.anim.slide_in_up)
            )
    }

    private fun initViews() {
        try {
            // The screen stays up for 4500 ms before the voice check decides where to go next.
            handler.postDelayed({
                if (iS_VOICE != null && iS_VOICE) {
                    val intent = Intent(this@AepsAuthSuccess, SetVoiceLang::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }, 4500)
        } catch (e: Exception) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_dmt_success_screen)
        binding.lifecycleOwner =this
        if (intent.hasExtra("DESC")) {
            // Prefixing with "" turns a null extra into the text "null" before HTML parsing.
            DESC = "" + intent.getStringExtra("DESC")
            binding.tvTitle.text = HtmlCompat.fromHtml(DESC, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if(intent.hasExtra("IS_VOICE"))
        {
            iS_VOICE = intent.getBooleanExtra("IS_VOICE", false)
        }

        try {
            animateVew()
            initViews()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onDestroy() {
        // Drops the pending delayed step, so leaving early cannot later start SetVoiceLang or call
        // finish on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
