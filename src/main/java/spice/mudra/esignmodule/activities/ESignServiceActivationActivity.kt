/*
 * Sets the e-sign activation layout as content through data binding and makes the activity the
 * binding's lifecycle owner, with no further setup.
 */
package spice.mudra.esignmodule.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.EsignActivationBinding

class ESignServiceActivationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before that throws.
     */
    lateinit var binding : EsignActivationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.esign_activation)
        binding.lifecycleOwner = this


    }
}
