/*
 * Sets the e-sign success layout as content through data binding and makes the activity the
 * binding's lifecycle owner, with no further setup.
 */
package spice.mudra.esignmodule.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.EsignSuccessfulBinding

class ESignSuccessufulActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before that throws.
     */
    lateinit var binding : EsignSuccessfulBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.esign_successful)
        binding.lifecycleOwner = this

    }
}
