package spice.mudra.axis.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySavingBankAccountBinding
import spice.mudra.axis.activity.fragment.NewAccountFragment
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.model.response.AllStateList
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot

/**
 * Axis savings or current account ("axis_account_type"), opened from its intro screen: the
 * customer's mobile number and declarations (NewAccountFragment). The Axis master lists and the
 * state list, which the form steps read from preferences ("axis_master_data", "axis_state_data"),
 * are fetched here when missing.
 */
class ActivitySavingBankAccount : AppCompatActivity() {

    private lateinit var mBinding: ActivitySavingBankAccountBinding
    private var mModel: AxisMainViewModel? = null

    private val masterObserver = Observer<Resource<AllMasterDataResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? AllMasterDataResponse)?.let { data ->
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("axis_master_data", Gson().toJson(data)).apply()
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("axis_state_data", "").isNullOrEmpty()) {
                    hitStateList()
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "MASTER_DATA_API")
            else -> {}
        }
        mBinding.mStatus = it.status
    }

    private val stateObserver = Observer<Resource<AllStateList>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? AllStateList)?.let { data ->
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("axis_state_data", Gson().toJson(data)).apply()
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "STATE_LIST_API")
            else -> {}
        }
        mBinding.mStatus = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saving_bank_account)
        mBinding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        try {
            TordaZa.logEvent("Axis Saving Bank Account OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.masterResponse?.observe(this, masterObserver)
        mModel?.stateResponse?.observe(this, stateObserver)

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val accountType = prefs.getString("axis_account_type", "") ?: ""
        mBinding.toolbar.titleText.text = if (accountType.equals("CA", true)) "Current Account" else "Savings Account"
        mBinding.toolbar.backArrow.setOnClickListener { finish() }
        mBinding.toolbar.walletIcon.visibility = View.GONE
        mBinding.toolbar.waletBalance.text = "\u20B9" + (prefs.getString(Constants.INIT_BALANCE, "0") ?: "0")
        mBinding.relImageBanner.visibility = View.GONE
        mBinding.rlCrossService.visibility = View.GONE
        mBinding.tabLayout.visibility = View.GONE

        val adapter = PagerAdapter(supportFragmentManager)
        mBinding.viewPager.adapter = adapter

        if (prefs.getString("axis_master_data", "").isNullOrEmpty()) {
            hitMasterData()
        } else if (prefs.getString("axis_state_data", "").isNullOrEmpty()) {
            hitStateList()
        }
    }

    fun hitMasterData() {
        mModel?.getAllMasterData()
    }

    fun hitStateList() {
        mModel?.getStateList()
    }

    class PagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = NewAccountFragment()

        override fun getCount(): Int = 1
    }
}
