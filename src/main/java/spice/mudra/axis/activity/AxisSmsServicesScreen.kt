package spice.mudra.axis.activity

import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisSmsServicesScreenBinding
import spice.mudra.axis.AxisSmsServicesBtm
import spice.mudra.axis.adapter.AxisSmsServicesAdapter
import spice.mudra.axis.adapter.OnSmsServicesCallback
import spice.mudra.axis.model.NetworkAxisSmsService
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert

/**
 * Axis SMS banking: the services a customer can use by SMS, as tiles; a tile opens the sheet with
 * the sample SMS, which the agent copies or shares on WhatsApp.
 */
class AxisSmsServicesScreen : AppCompatActivity(), OnSmsServicesCallback<NetworkAxisSmsService.Data> {

    private var mBinding: AxisSmsServicesScreenBinding? = null
    private var mModel: PersonalDetailsViewModel? = null

    private val smsServices = Observer<Resource<NetworkAxisSmsService>> {
        try {
            mBinding?.mStatus = it.status
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> {
                    val list = (it.data as? NetworkAxisSmsService)?.data
                    if (list.isNullOrEmpty()) {
                        somethingWrongAlert(this, "", (it.data as? NetworkAxisSmsService)?.message ?: getString(R.string.something_wrong))
                    } else {
                        mBinding?.rcServices?.adapter = AxisSmsServicesAdapter(list, this)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.axis_sms_services_screen)
            mBinding?.lifecycleOwner = this
            mModel = ViewModelProvider(this).get(PersonalDetailsViewModel::class.java)
            mBinding?.toolbar?.imgBack?.setOnClickListener { finish() }
            mBinding?.rcServices?.layoutManager = LinearLayoutManager(this)
            mModel?.resSmsData?.observe(this, smsServices)
            val header = CommonUtility.getCustomHeaderParams(this)
            header["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
            mModel?.fetchAxisSmsData(header)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onSmsService(node: NetworkAxisSmsService.Data?) {
        try {
            AxisSmsServicesBtm.newInstance(node).show(supportFragmentManager, "AxisSmsServicesBtm")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
