/*
 * Shows the e-sign agreement screen. onCreate inflates the layout through data binding, then hides
 * the toolbar's wallet view and sets the toolbar title from a string resource.
 */
package spice.mudra.esignmodule.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.EsignAgreementBinding

class ESignAgreementActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before that throws.
     */
    lateinit var binding : EsignAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.esign_agreement)
        binding.lifecycleOwner = this

        binding.toolbar.walletView.visibility = View.GONE
        binding.toolbar.titleText.text = getString(R.string.e_sign_agreement)

    }
}
