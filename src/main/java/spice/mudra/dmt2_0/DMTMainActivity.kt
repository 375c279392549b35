/*
 * Hosts the money-transfer screen: a four-tab ViewPager, a wallet balance, and toolbar actions for
 * downloads, notifications and an overflow menu. Each onStart asks the view model for init data.
 * The init observer caches the response in private preferences and shows the balance. It requests
 * static content and the bank list only when the server's version strings differ from the stored
 * ones. Those two observers cache their models and store the version taken from
 * DmtConstants.initPaylaod. Every observer copies the resource status into binding.resource, which
 * drives the loading state. onCreate must set up the binding and view model before initViews and
 * observers run.
 */
package spice.mudra.dmt2_0

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics
import com.readystatesoftware.viewbadger.BadgeView

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDmtmainBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import spice.mudra.activity.BaseActivity
import spice.mudra.application.MudraApplication
import spice.mudra.bindingadapters.setAmount
import spice.mudra.dmt2_0.adapters.DMTViewPagerAdapter
import spice.mudra.dmt2_0.dmtconstants.ApiVersions
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.fragments.MainFragEligibleForRefund
import spice.mudra.dmt2_0.fragments.NewTransferFragment
import spice.mudra.dmt2_0.modelclass.ModeInitDMT
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.onebcdmt.CommonUnknownFragment
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.addScreenGA
import spice.mudra.utils.appContext
import spice.mudra.utils.appString
import spice.mudra.utils.downloadPdfDocument
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getUnKnowValue
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.putAll
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.setEvent
import spice.mudra.utils.setValue
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.utils.showToastLong
import spice.mudra.wallethistorynew.activity.DownloadTransactionActivity
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment

class DMTMainActivity : BaseActivity() {

    lateinit var binding: ActivityDmtmainBinding
    lateinit var adapter: DMTViewPagerAdapter
    private var badge: BadgeView? = null
    private lateinit var mViewModel : DMTMainViewModel

    companion object {
        /**
         * Shared across instances through the companion. This class only reads it and resets it to
         * false, on selecting the ledger page, before forcing that page to reload its history.
         */
        var isNeedToRefreshLedger = false
    }

    /**
     * ERROR goes to handleHttpCodes. SUCCESS branches on rs: S or SU caches and refreshes, NT
     * marks a device-binding block, and any other value shows rc and rd in a finishing alert.
     */
    private val initDmtDataObserver = Observer<Resource<ModeInitDMT>> {
        when (it.status){
            Status.ERROR->{
                handleHttpCodes(this,it.message)
            }
            Status.SUCCESS->{
                it.data?.let { it1 ->
                    val respData = it1 as? ModeInitDMT
                    val respStatus = respData?.rs
                    when {
                        respStatus == DmtConstants.RESPONSE_S || respStatus == DmtConstants.RESPONSE_SU -> {

                            // The preference write runs on the IO dispatcher in a new
                            // CoroutineScope, so the balance and version checks below do not wait
                            // for it. The write is not cancelled with the activity.
                            CoroutineScope(Dispatchers.IO).launch {
                                PrivatePrefInstance.prefs?.putCustomModel(DmtConstants.PREF_INIT_DATA_MODEL, respData)
                            }

                            setAmount(binding.llWallet, respData?.initData?.cBal)
                            // reload cached content only when the server version differs from the stored one
                            if (!respData?.initData?.staticInit.equals(PrivatePrefInstance.prefs?.getString(ApiVersions.STATIC_INIT.version, DmtConstants.EMPTY_STRING), DmtConstants.FLAG_TRUE)) {
                                mViewModel.apiStaticContent()
                            }
                            if (!respData?.initData?.bankList.equals(PrivatePrefInstance.prefs?.getString(ApiVersions.BNK_LIST.version, DmtConstants.EMPTY_STRING), DmtConstants.FLAG_TRUE)) {
                                mViewModel.apiBankList()
                            }
                        }
                        // An analytics event is logged before the alert, and the alert receives
                        // null where the other branch passes rc.
                        respStatus == DmtConstants.RESPONSE_NT -> { addGA(this, "Blocked by device binding DMT", "Blocked by device binding DMT")
                            showAlertDialogFinish(this, null, respData?.rd?:"")
                        }
                        else -> { showAlertDialogFinish(this, respData?.rc?:"", respData?.rd?:"") }
                    }
                }
            }
            else -> {}
        }
        // This runs after every branch, including LOADING and any unhandled status, so the layout
        // always reflects the latest state of this request.
        binding.resource = it.status
    }

    private val bankListObserver = Observer<Resource<ModelDMTBankList>> {
        when (it.status){
            Status.ERROR->{
                handleHttpCodes(this,it.message)
            }
            Status.SUCCESS->{
                it.data?.let { it1 ->
                    val respData = it1 as? ModelDMTBankList
                    val respStatus = respData?.rs
                    when {
                        respStatus == DmtConstants.RESPONSE_S || respStatus == DmtConstants.RESPONSE_SU -> {
                            // Unlike the init model, this is written synchronously on the calling
                            // thread. The version stored comes from the cached init payload, not
                            // from this response, and an empty string is stored when that payload
                            // or field is null.
                            PrivatePrefInstance.prefs?.putCustomModel(DmtConstants.PREF_BANK_DATA_MODEL, respData)
                            PrivatePrefInstance.prefs?.setValue(ApiVersions.BNK_LIST.version, DmtConstants.initPaylaod?.bankList?:"")

                        }
                        else -> { failureCaseHandler(this,respData?.rc?:"",respData?.rd?:"") }
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    private val staticContentObserver = Observer<Resource<ModelDMTStaticContent>> {
        when (it.status){
            Status.ERROR->{
                handleHttpCodes(this,it.message)
            }
            Status.SUCCESS->{
                it.data?.let { it1 ->
                    val respData = it1 as? ModelDMTStaticContent
                    when {
                        respData?.rs == DmtConstants.RESPONSE_S || respData?.rs == DmtConstants.RESPONSE_SU -> {
                            // Follows the same pattern as the bank list: cache the model, then
                            // record the static-content version from DmtConstants.initPaylaod so
                            // later init responses can skip this fetch.
                            PrivatePrefInstance.prefs?.putCustomModel(DmtConstants.PREF_STATIC_CONTENT_MODEL, respData)
                            PrivatePrefInstance.prefs?.setValue(ApiVersions.STATIC_INIT.version, DmtConstants.initPaylaod?.staticInit?:"")
                        }
                        else -> { failureCaseHandler(this,respData?.rc?:"",respData?.rd?:"") }
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    /**
     * Called from onStart, so init data is fetched again every time the activity returns to the
     * foreground, not just once per creation.
     */
    private fun callingInitialApi() {
        mViewModel.apiInitData()
    }

    private fun initViews() {
        // Runs before observers are attached and before onStart, so PrivatePrefInstance.prefs is
        // ready when the callbacks and the version checks read or write it.
        PrivatePrefInstance.initPreferences(applicationContext, DmtConstants.PRIVATE_DMT_PREFERENCE)
        binding.titleText.text = getString(R.string.bc_money_transfer)

        try {
            // The badge is attached to the notification layout with the text "1" and hidden at
            // once. Nothing in this class shows it. Any failure while styling it is logged and the
            // rest of setup continues.
            badge = BadgeView(this,binding.notificationLayout)
            badge?.setBadgePosition(BadgeView.POSITION_TOP_RIGHT)
            badge?.setBackgroundResource(R.drawable.red_round)
            badge?.setTextColor(badge?.resources!!.getColor(R.color.white))
            badge?.setTypeface(Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf"))
            badge?.textSize = 10F
            badge?.height = convertDpToPx(15)
            badge?.width = convertDpToPx(15)
            badge?.text = "1"
            badge?.hide()
        } catch (e: Exception){
            Crashlytics.logException(e)
        }

        // The 10 ms delay suspends the coroutine, so LOADING is bound before the pager and its
        // fragments are built on resume. SUCCESS follows once setup returns, whether or not
        // setupViewPager caught an error.
        lifecycleScope.launchWhenCreated {
            binding.resource = Status.LOADING
            delay(10)
            binding.viewPager.apply {
                this@DMTMainActivity.setupViewPager(this)
            }
            binding.resource = Status.SUCCESS
        }
    }

    private fun observers() {
        // The activity is the lifecycle owner, so each observer stops receiving updates once the
        // activity is destroyed.
        mViewModel.liveInItData.observe(this, initDmtDataObserver)
        mViewModel.liveSC.observe(this,staticContentObserver)
        mViewModel.liveBankList.observe(this,bankListObserver)
    }
    private fun setupViewPager(viewPager: ViewPager) {
        try {
            // Tab order matters: 0 is Transfer, 1 is the ledger history, 2 is the tab titled by
            // getUnKnowValue("UTAB"), and 3 is refund eligibility. onPageSelected checks positions
            // 0 and 1 against this order.
            adapter = DMTViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(NewTransferFragment.newInstance(), "Transfer")
            adapter.addFragment(NewHistoryFragment.getInstance("DMT-BC", 0), getString(R.string.ledger))
            adapter.addFragment(CommonUnknownFragment.newInstance(), getUnKnowValue("UTAB"))
            adapter.addFragment(MainFragEligibleForRefund.newInstance(), getString(R.string.eligib_forrefund))

            viewPager.adapter = adapter
            try {
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                // Keeps up to two pages on each side of the current one alive, so with four tabs,
                // switching between neighbours does not recreate their fragments.
                viewPager.offscreenPageLimit = 2

                // set the color for the indicator
                binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))

                // set custom text color for the Tab
                binding.tabLayout.setTabTextColors(ContextCompat.getColor(baseContext, R.color.light_white_tab), ContextCompat.getColor(baseContext, R.color.white))

                // now set Red color for the selected Tab
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Right after setup the current item is 0, the transfer tab. This logs the first
                // landing event, and later returns to that tab are logged in onPageSelected.
                val index = binding.viewPager.currentItem
                val mCurrentFragment = adapter.getItem(index)
                if (mCurrentFragment is NewTransferFragment) {
                    setEvent(resources.getString(R.string.dmt_tag) + " Transfer Screen Landed", DMTMainActivity::class.java.simpleName, "", "")
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The pager's own view state is not saved or restored with the parent hierarchy, so
            // after recreation it starts from its default page.
            viewPager.isSaveFromParentEnabled = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // By the time this fires, currentItem equals position, so the adapter lookups
                // resolve to the newly selected fragment. The ledger reload happens at most once
                // per raise of isNeedToRefreshLedger.
                override fun onPageSelected(position: Int) {
                    try {
                        if (position == 1) {
                            if (isNeedToRefreshLedger) {
                                isNeedToRefreshLedger = false
                                val item = adapter.getItem(binding.viewPager.currentItem)
                                if (item is NewHistoryFragment) {
                                    // Passes empty filters and 0, the same number given to
                                    // NewHistoryFragment.getInstance when the tab was built.
                                    item.triggerHistory("", "", 0)
                                }
                            }
                        }

                        if (position == 0) {
                            if (adapter.getItem(binding.viewPager.currentItem) is NewTransferFragment) {
                                setEvent(resources.getString(R.string.dmt_tag) + " Transfer Screen Landed", DMTMainActivity::class.java.simpleName, "", "")
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    fun onBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityDmtmainBinding>(this, R.layout.activity_dmtmain)
        // The factory receives this activity, and ViewModelProviders returns the same
        // DMTMainViewModel across configuration changes, keeping its LiveData.
        mViewModel = ViewModelProviders.of(this, DMTMainViewModel.Factory(this)).get(DMTMainViewModel::class.java)
        binding.lifecycleOwner = this
        // Exposes this activity to the layout as curRef.
        binding.curRef = this

        addScreenGA(this)
        initViews()
        observers()
    }

    /**
     * Analytics and navigation are guarded separately, so a failure while logging the event does
     * not stop DownloadTransactionActivity from opening. Both extras carry "DMT".
     */
    fun onDownload() {
        try {
            MudraApplication.setGoogleEvent(DMTMainActivity::class.java.simpleName + " DMT Download Filter clicked ", "Clicked", "DMT Download Filter clicked")
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
        try {
            val downloadTransactionActivityIntent = Intent(this, DownloadTransactionActivity::class.java)
            downloadTransactionActivityIntent.putExtra("serviceName", "DMT")
            downloadTransactionActivityIntent.putExtra("reportId", "DMT")
            startActivity(downloadTransactionActivityIntent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun onNotification() {
        // No extras are added, because putAll receives an empty list.
        val dmtNotificationIntent = Intent(appContext(), DmtNotifications::class.java).putAll(listOf())
        dmtNotificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(dmtNotificationIntent)
    }

    fun onOverflowIcn() {
        // The popup is anchored to flOverflow. The listener returns true for every item, so ids
        // other than the two below are consumed with no action.
        val popup = PopupMenu(this, binding.flOverflow)
        popup.menuInflater.inflate(R.menu.menu_dmt_, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_help_videos -> {
                    val appoloHelpVidIntent = Intent(appContext(), HelpVideoForDmt2::class.java).putAll(listOf<IntentParams>())
                    appoloHelpVidIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(appoloHelpVidIntent)
                }
                R.id.item_do_donts -> {
                    binding.resource = Status.LOADING
                    // A blank or missing URL skips the download and the "downloaded" toast; the
                    // loading state is cleared either way.
                    val url = DmtConstants.getStaticValueFromKey(DmtConstants.KEY_DO_DONT_URL,"")
                    if (!url.isNullOrBlank()){
                        // The toast appears as soon as downloadPdfDocument returns, so it does not
                        // confirm that the download has finished.
                        this@DMTMainActivity.downloadPdfDocument(url)
                        this@DMTMainActivity.showToastLong(appString(R.string.file_downloaded_su))
                    }
                    binding.resource = Status.SUCCESS
                }
            }
            true
        }

        popup.show()
    }

    override fun onStart() {
        super.onStart()
        callingInitialApi()
        // Shows the balance from the last cached init payload straight away. The init observer
        // overwrites it with cBal when the fresh response arrives.
        setAmount(binding.llWallet, DmtConstants.initPaylaod?.cBal)
    }
}
