/*
 * Shows a short-lived success screen: the title shows the "msg" extra or the default text, the
 * icon zooms in and the title slides up, and finish is scheduled 1500 ms later so the screen
 * closes itself without user input.
 */
package spice.mudra.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.CommonSucessBinding
import spice.mudra.utils.getAnimation

class CommonSucessActivity : AppCompatActivity() {

    lateinit var binding: CommonSucessBinding

    var msg = "Sucess"

    private fun animateVew() {
        binding.ivSuccess.startAnimation(getAnimation(binding.ivSuccess, R.anim.zoom_in))
        binding.tvTitle.startAnimation(getAnimation(binding.tvTitle, R.anim.slide_in_up))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.common_sucess)
        binding.lifecycleOwner = this

        if(intent.hasExtra("msg")) {
            // A present but non-string extra gives null here, and toString turns that into the
            // text "null".
            msg = intent.getStringExtra("msg").toString()
        }

        binding.tvTitle.text = msg

        animateVew()

        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1500)
    }
}
