/*
 * Shows the confirmation screen after a bank account is added, with its message taken from the
 * "confirmationTitle" extra. Every way out leads back to ManageBankAccountsActivity. onCreate
 * binds the layout and wires both the back arrow and the okay button to goBack. When the extra is
 * present, it shows the message and logs an analytics event naming it. onBackPressed calls the
 * same goBack, so the system back key and both buttons leave the same way.
 */
package spice.mudra.csp_cred

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCspAccAddSuccessBinding
import spice.mudra.application.MudraApplication

class CspAccAddSuccessActivity : AppCompatActivity() {
    lateinit var binding: ActivityCspAccAddSuccessBinding

    private fun goBack(){
        try {
            val intent = Intent(this, ManageBankAccountsActivity::class.java)
            // With CLEAR_TOP, if ManageBankAccountsActivity is already in the task, the activities
            // above it, this one included, are removed instead of a new copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            startActivity(intent)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    override fun onBackPressed() {
        goBack()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_csp_acc_add_success)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_csp_acc_add_success)

        binding.back.setOnClickListener { goBack() }

        binding.okayBtnLayout.setOnClickListener { goBack() }

        try {
            // A missing key leaves the layout's own message; a key present with a null value makes
            // !! throw, which the outer catch logs.
            if(intent.extras!= null && intent.extras!!.containsKey("confirmationTitle")){
                val confirmationTitle = intent.getStringExtra("confirmationTitle") !!
                binding.sucmessage.setText(confirmationTitle)

                // The text is set before this event, so an analytics failure cannot keep the
                // message from showing.
                try {
                    MudraApplication.setGoogleEvent(
                        CspAccAddSuccessActivity::class.java.simpleName + "- BANK SUCESS verified $confirmationTitle",
                        "Click",
                        "ADD new Bank"
                    )
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }

            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }



    }
}
