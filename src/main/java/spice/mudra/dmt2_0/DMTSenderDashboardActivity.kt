package spice.mudra.dmt2_0

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySenderDashboardBinding
import spice.mudra.activity.BaseActivity
import spice.mudra.dmt2_0.adapters.DMTViewPagerAdapter
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.FragmentBeneficiaries
import spice.mudra.dmt2_0.modelclass.MarkFav
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.addScreenGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment

/**
 * Dashboard of one DMT 2.0 sender (customer): the sender's name, limits and favourite star on
 * top, and two tabs, the beneficiaries (where money is sent) and the ledger. The sender comes as
 * the JSON of a sender-search payload under DmtConstants.SENDER_PAYLOAD_; a screen that returns
 * here without it (the common success screen) leaves the refreshed payload in [updatedPayload].
 */
class DMTSenderDashboardActivity : BaseActivity() {

    lateinit var binding: ActivitySenderDashboardBinding
    lateinit var mViewModel: DMTSenderDashboardViewModel
    lateinit var adapter: DMTViewPagerAdapter

    /**
     * Sender id (sid) of the sender shown.
     */
    var sendeId: String = ""

    companion object {
        /**
         * Latest sender payload, set by screens that refresh the sender and return here.
         */
        var updatedPayload: ModelSearchSenderByNumber.Payload? = null

        /**
         * Set after a transfer; read when the ledger tab is selected so it reloads once.
         */
        var needToRefreshLEdgerInSenderDash = false
    }

    private val favObserver = Observer<Resource<MarkFav>> {
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                it.data?.let { resp ->
                    if (resp.rs == DmtConstants.RESPONSE_S || resp.rs == DmtConstants.RESPONSE_SU) {
                        mViewModel.mdSenderPayload.value?.let { payload ->
                            val marked = if (payload.senderdtls?.isFav.equals(DmtConstants.LETTER_Y, true)) DmtConstants.LETTER_N else DmtConstants.LETTER_Y
                            val updated = payload.copy(senderdtls = payload.senderdtls?.copy(isFav = marked))
                            mViewModel.mdSenderPayload.value = updated
                            updatedPayload = updated
                            FragmentBeneficiaries.mPayloadReceived = updated
                        }
                    } else {
                        failureCaseHandler(this, resp.rc, resp.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sender_dashboard)
        mViewModel = ViewModelProviders.of(this, DMTSenderDashboardViewModel.Factory(this)).get(DMTSenderDashboardViewModel::class.java)
        binding.lifecycleOwner = this
        binding.curRef = this
        addScreenGA(this)

        val payload = readSenderPayload()
        updatedPayload = payload
        sendeId = payload?.senderdtls?.sid.orEmpty()
        mViewModel.mdSenderPayload.value = payload

        binding.imgStar.setOnClickListener { onFavClick() }
        mViewModel.hiFavresp().observe(this, favObserver)
        setupViewPager(binding.viewPager, payload)
    }

    private fun readSenderPayload(): ModelSearchSenderByNumber.Payload? {
        try {
            val json = intent?.getStringExtra(DmtConstants.SENDER_PAYLOAD_)
            if (!json.isNullOrBlank()) {
                return Gson().fromJson(json, ModelSearchSenderByNumber.Payload::class.java)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return updatedPayload ?: FragmentBeneficiaries.mPayloadReceived
    }

    private fun setupViewPager(viewPager: ViewPager, payload: ModelSearchSenderByNumber.Payload?) {
        try {
            adapter = DMTViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(FragmentBeneficiaries.newInstance(payload), getString(R.string.beneficiary))
            adapter.addFragment(NewHistoryFragment.getInstance("DMT-BC", 0), getString(R.string.ledger))
            viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(viewPager)
            binding.tabLayout.setTabTextColors(ContextCompat.getColor(baseContext, R.color.light_white_tab), ContextCompat.getColor(baseContext, R.color.white))
            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    try {
                        val item = adapter.getItem(position)
                        if (item is NewHistoryFragment && needToRefreshLEdgerInSenderDash) {
                            needToRefreshLEdgerInSenderDash = false
                            item.triggerHistory("", "", 0)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun onFavClick() {
        try {
            val senderdtls = mViewModel.mdSenderPayload.value?.senderdtls ?: return
            val obj = CommonUtility.commonParam()
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("sid", senderdtls.sid)
            obj.addProperty("isFav", if (senderdtls.isFav.equals(DmtConstants.LETTER_Y, true)) DmtConstants.LETTER_N else DmtConstants.LETTER_Y)
            mViewModel.markFav(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // A screen that refreshed the sender (the success screen after a registration) returns
        // here with the new payload.
        updatedPayload?.let {
            if (it !== mViewModel.mdSenderPayload.value) {
                mViewModel.mdSenderPayload.value = it
            }
        }
    }

    fun onBack() {
        finish()
    }
}
