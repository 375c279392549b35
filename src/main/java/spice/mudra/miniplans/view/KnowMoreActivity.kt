/*
 * Shows an info screen whose back button closes it and whose title tap opens SetVoiceLang for a
 * result. An OK result replaces the whole task with MiniPlanSuccessActivity, and onCreate inflates
 * the binding before init wires the clicks.
 */
package spice.mudra.miniplans.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.ActivityKnowmoreBinding
import spice.mudra.voicefeatures.SetVoiceLang

class KnowMoreActivity : AppCompatActivity() {
    lateinit var binding: ActivityKnowmoreBinding

    /**
     * Registered while the activity is being constructed, since the result API needs registration
     * before the activity starts; any result other than RESULT_OK is ignored and the user stays on
     * this screen.
     */
    val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            navigateToSuccess()
        }
    }

    fun init() {
        // imgBack is nullable in the binding, so the listener is attached only when that view
        // exists.
        binding.toolbarWhite.imgBack?.setOnClickListener { finish() }

        binding.txtKMTitle.setOnClickListener {
            try {
                val i = Intent(this, SetVoiceLang::class.java)
                getResult.launch(i)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKnowmoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun navigateToSuccess() {
        val intent = Intent(this, MiniPlanSuccessActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
        // pressing back on the success screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
