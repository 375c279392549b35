package spice.mudra.aeps.aepsrevamp.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsRevampFragmentBinding
import spice.mudra.aeps.activity.NewAepsActivity
import spice.mudra.application.MudraApplication
import spice.mudra.matm.activity.SpiceATMActivity

/**
 * The single-screen AEPS form (aeps_revamp_fragment): the device chosen for capture, the iris
 * option, and the offer to continue with micro ATM when an AEPS transaction fails (the MATM
 * dialogs and the web view client of this package call back into it).
 */
class AepsRevampFragment : Fragment() {

    lateinit var mContext: Context
    var aepsRevampFragmentBinding: AepsRevampFragmentBinding? = null

    /**
     * "Y" when micro ATM is enabled for the agent (the matm_enabled setting).
     */
    var matmEnabled: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        aepsRevampFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.aeps_revamp_fragment, container, false)
        matmEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "")
        return aepsRevampFragmentBinding?.root
    }

    /**
     * The capture device for the next transaction, as the device list names it.
     */
    fun onItemSelected(selectedDevice: String) {
        try {
            NewAepsActivity.deviceType = selectedDevice
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("biometric_device", selectedDevice).apply()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * "MATM" continues the customer's withdrawal on the micro ATM when the agent has it; any
     * other answer stays on AEPS.
     */
    fun onMatmAepsDialogListener(actionType: String) {
        try {
            if (actionType.equals("MATM", ignoreCase = true) && matmEnabled.equals("Y", ignoreCase = true)) {
                startActivity(Intent(mContext, SpiceATMActivity::class.java))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Records a transaction event: its tag, amount and detail text.
     */
    fun setTxnEvent(tag: String, amount: Float, detail: String) {
        try {
            MudraApplication.setGoogleEvent("AEPS $tag", detail, "$amount")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
