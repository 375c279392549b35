/*
 * Shows the receipt for a completed pay transaction, reading the transaction from the companion
 * object and the heading text from an intro model cached as JSON in private preferences. onCreate
 * binds the layout and calls initViews once, which fills the labels, wires Done to finish and
 * raises a balance-refresh flag. onDestroy drops the transaction model only when the activity is
 * really finishing.
 */
package spice.mudra.spicepayqrscan

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySpqrSuccessTransactBinding
import spice.mudra.activity.BaseActivity
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.PREF_SPQR_CONTENT_MODEL
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.SpicePayqrScanViewModel
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.defPref

class SpicePayQRSuccessTransactActivity : BaseActivity() {

    lateinit var binding: ActivitySpqrSuccessTransactBinding
    private lateinit var mViewModel: SpicePayqrScanViewModel

    /**
     * Static hand-off slots read once by initViews during onCreate, so they must be set before
     * this activity starts; a null value leaves the matching labels on their fallbacks.
     */
    companion object{
        var mTransactModel: ModelSpqrTransact? = null
        var name : String?=null
    }

    private fun initViews()
    {
       // Yields null when the preferences instance is missing or the key was never stored, and the
       // two heading labels then keep their layout text.
       val cardModel = PrivatePrefInstance.prefs?.let {
            val gson = Gson()
            if(it.contains(PREF_SPQR_CONTENT_MODEL))
            {
                gson.fromJson(it.getString(PREF_SPQR_CONTENT_MODEL, null),ModelSPQRIntro::class.java)
            }
            else null
        }
        cardModel?.payload?.info?.let {
            binding.apply {
                tvSpqrName.text= it.spdHeading ?: "Spice Pay"
                tvAcn.text= it.spdDesc ?: "Customer's Account"
            }
        }
        mTransactModel?.let {
            binding.apply{
                activiationTitle.text = it.rd?: ""
                val amt = it.payload?.amount?:""
                // An amount of 250 shows Rs.250/-; a missing amount gives Rs./-.
                tvAmountSuccess.text = "Rs.%s/-".format(amt)
                tvMonNo.text = it.payload?.smno?:"-"
                accountNumberValue.text = it.payload?.srNo?:"-"
                tvTransid.text = it.payload?.transId?:"-"
                tvrrnNum.text = it.payload?.rrn?:"-"
            }
        }
        binding.tvName.text = name?:"-"
        binding.btnDone.setOnClickListener {
            finish()
        }
        defPref(this)?.edit()?.putBoolean("refresh_balance", true)?.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spqr_success_transact)
        mViewModel = ViewModelProvider(this).get(SpicePayqrScanViewModel::class.java)
        binding.lifecycleOwner = this
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes so a recreated activity still finds the transaction.
        if (isFinishing) mTransactModel = null
    }
}
