/*
 * Success screen that animates its icon and title. After 1.5 seconds it replaces the whole task
 * with AOBStatusActivity and finishes itself.
 */
package spice.mudra.aob4

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobsucessBinding
import spice.mudra.utils.gtAnimation

class AOBSucessActivity : AppCompatActivity() {

    lateinit var binding: ActivityAobsucessBinding

    private fun animateVew(){
        binding.ivSuccess.startAnimation(gtAnimation(binding.ivSuccess,R.anim.zoom_in))
        binding.tvTitle.startAnimation(gtAnimation(binding.tvTitle,R.anim.slide_in_up))
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_aobsucess)
        // Lets the bound layout observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner=this
        animateVew()
        Handler(Looper.getMainLooper()).postDelayed({
            val intent= Intent(this,AOBStatusActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK empties the back stack, so Back from the status
            // screen cannot return here or to earlier screens.
            intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        },1500)
    }
}
