/*
 * Shows the success text passed in the "rDesc" extra and sends the user to AccountSettingsActivity
 * from the okay button, the back control or the system back key.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityChangeSuccessBinding
import spice.mudra.csp_cred.AccountSettingsActivity

class ChangeSuccessActivity : AppCompatActivity() {
    lateinit var binding: ActivityChangeSuccessBinding
    lateinit var rDesc:String
    /**
     * Does not call super, so back opens AccountSettingsActivity and closes this screen instead of
     * returning to the screen below.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, AccountSettingsActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_success)
        // The "rDesc" extra is required: without it the !! throws before the layout is filled.
        rDesc = intent.getStringExtra("rDesc")!!
        binding.apply {
            sucmessage.text = rDesc

            okayBtnLayout.setOnClickListener {
                val intent = Intent(this@ChangeSuccessActivity, AccountSettingsActivity::class.java)
                startActivity(intent)
                finish()
            }

            back.setOnClickListener {
                onBackPressed()
            }

        }
    }
}
