/*
 * Shows a tabbed pager of plan pages, where the pages present depend on flags in a plan-details
 * response. onCreate inflates the binding, gets PlanListViewModel and calls init, which sends the
 * request and observes the result. On an accepted response, configureViewPager adds pages and tabs
 * under matching conditions so that tab positions equal page positions. Other responses and errors
 * go to the shared failure and HTTP-code handlers. Selecting a tab moves the pager and logs
 * analytics, and swiping the pager moves the tab selection back.
 */
package spice.mudra.prefferedplan

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPlansBinding

import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.miniplans.view.MiniPlansFragment
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.model.PlanDetailsResponse
import spice.mudra.prefferedplan.view.PreferredPlanActivity
import spice.mudra.prefferedplan.view.adapter.PlansViewPager
import spice.mudra.prefferedplan.viewmodel.PlanListViewModel
import spice.mudra.servicepacks.view.ServicePacksFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setEvent

class PlansActivity : AppCompatActivity(), MiniPlansFragment.MiniPlansCallback {
    /**
     * Assigned in onCreate before init runs; any earlier use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var planListViewModel: PlanListViewModel
    /**
     * Nullable so onDestroy can release it; the binding getter throws if read before inflation or
     * after onDestroy.
     */
    private var _binding: ActivityPlansBinding? = null
    private val binding get() = _binding!!
    /**
     * Replaced by a new adapter each time configureViewPager runs.
     */
    var plansViewPager: PlansViewPager? = null
    /**
     * Set to true only when udf5 is "Y" and never reset; passed to the preferred-plan and
     * service-pack pages.
     */
    private var isSPP3 = false
    /**
     * Read from the "fromWhich" intent extra and null when absent; "servicepack" makes the last
     * page open first.
     */
    private var fromWhich: String? = null

    /**
     * @param planDetailsResponse response of plan details
     *
     * private fun for configuring viewPager
     *
     */
    private fun configureViewPager(planDetailsResponse: PlanDetailsResponse) {
        // Pages are added here and tabs below under the same conditions and in the same order. For
        // example, with both prefs "N", udf2 "Y", non-null udf3 and udf4 "Y", the pages are 0
        // preferred, 1 mini plans and 2 service packs.
        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            plansViewPager = PlansViewPager(fragmentManager)
            if (planDetailsResponse.udf5 == "Y") {
                isSPP3 = true
            }
            // Missing prefs default to "", so the preferred page is skipped. vipEnable is compared
            // case-sensitively and vipStripeEnable ignoring case.
            if (defPref(this).getString("vipEnable", "") == "N" && defPref(this)
                    .getString("vipStripeEnable", "")
                    .equals("N", ignoreCase = true)
            ) {
                plansViewPager?.addFragment(PreferredPlanActivity.newInstance(planDetailsResponse, isSPP3))
            }
            if (planDetailsResponse.udf2 == "Y") {
                // A null udf3 skips the page, and the matching tab is skipped too.
                planDetailsResponse.udf3?.let {
                    plansViewPager?.addFragment(
                        MiniPlansFragment.newInstance(it)
                    )
                }
            }
            if (planDetailsResponse.udf4 == "Y") {
                plansViewPager?.addFragment(ServicePacksFragment.newInstance(isSPP3))
            }

            binding.apply {
                // Must stay identical to the page condition above, or tab indexes stop matching
                // page indexes.
                if (defPref(this@PlansActivity).getString("vipEnable", "") == "N" && defPref(
                        this@PlansActivity
                    ).getString("vipStripeEnable", "")
                        .equals("N", ignoreCase = true)
                ) {
                    planTabs.addTab(planTabs.newTab().setText("Preferred Plans"))
                }
                if (planDetailsResponse.udf2 == "Y" && planDetailsResponse.udf3 != null) {
                    planTabs.addTab(planTabs.newTab().setText(getString(R.string.voice_alert_pack)))
                }
                if (planDetailsResponse.udf4 == "Y") {
                    planTabs.addTab(planTabs.newTab().setText(getString(R.string.service_pack)))
                }
                // Set only after all fragments are added, so the adapter's count is final.
                planViewPager.adapter = plansViewPager
                // Keeps the tab selection in step with swipes; the tab listener below does the
                // reverse.
                planViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(planTabs))
                planTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Works only because each tab's position equals its page's index.
                        binding.planViewPager.currentItem = tab.position
                        // Only the preferred-plan tab is logged as the advance-rental tab.
                        if (tab.text == "Preferred Plans") {
                            setEvent(
                                resources.getString(R.string.advance_rental_tag) + " Landed",
                                this@PlansActivity::class.java.simpleName,
                                "",
                                ""
                            )
                            MudraApplication.setGoogleEvent(
                                resources.getString(R.string.advance_rental_tag) + "- Landed",
                                "clicked",
                                resources.getString(R.string.advance_rental_tag) + "- Landed"
                            )
                        } else {
                            // Every tab other than Preferred Plans, including the service-pack
                            // tab, logs the voice-alert event.
                            try {
                                setEvent(
                                    resources.getString(R.string.voice_alert_tag) + "- Landed",
                                    this@PlansActivity::class.java.simpleName,
                                    "",
                                    ""
                                )
                                MudraApplication.setGoogleEvent(
                                    resources.getString(R.string.voice_alert_tag) + "- Landed",
                                    "clicked",
                                    resources.getString(R.string.voice_alert_tag) + "- Landed"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                })
                if (fromWhich == "servicepack") {
                    // With three pages, the pager opens on page 2. With only one page, it stays on
                    // page 0. The last page is the service-pack page only when udf4 was "Y".
                    if (planViewPager.adapter != null && planViewPager.adapter!!.count > 1) {
                        planViewPager.currentItem = planViewPager.adapter!!.count - 1
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * private fun to hit api to get plan details
     *
     */
    private fun fetchPlanDetails() {
        // All five udf fields are sent as empty strings. The result is not returned here but
        // arrives through the LiveData observed in init.
        try {
            val headerParams = CommonUtility.getCustomHeaderParams(this)
            val jsonInputParams = JsonObject()
            jsonInputParams.addProperty("udf1", "")
            jsonInputParams.addProperty("udf2", "")
            jsonInputParams.addProperty("udf3", "")
            jsonInputParams.addProperty("udf4", "")
            jsonInputParams.addProperty("udf5", "")
            planListViewModel.fetchAdvanceRentalPlanDetails(headerParams, jsonInputParams)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * initialise UI
     */
    fun init() {
        fromWhich = intent.getStringExtra("fromWhich")
        fetchPlanDetails()
        binding.toolbarWhite.imgBack?.setOnClickListener { finish() }
        try {
            // LiveData hands its latest value to a newly active observer, so registering after the
            // request has been sent still receives the result.
            planListViewModel.getAdvanceRentalPlanDetails().observe(this, advanceRentalDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * @param resource this is API response sent from view model
     *
     * observer to get plan details
     *
     */
    private val advanceRentalDataObserver = Observer<Resource<PlanDetailsResponse>> { resource ->
        when (resource.status) {
            // The safe cast yields null if data is missing or of another type, and then nothing is
            // done.
            Status.SUCCESS -> {
                val response = resource.data as? PlanDetailsResponse
                if (response != null) {
                    // Only the RESPONSE_S and RESPONSE_SU codes build the pager; any other rs is
                    // passed to failureCaseHandler.
                    if (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU) {
                        configureViewPager(response)
                    } else {
                        // Null codes are sent to the handler as empty strings.
                        val rc = response.rc ?: ""
                        val rd = response.rd ?: ""
                        failureCaseHandler(this, rc, rd)
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, resource.message)
            }
            else -> {}
        }
        // Runs for every status, including loading, so the layout can react to the current state.
        binding.resource = resource.status
    }

    /**
     * @param savedInstanceState Last Saved State
     *
     * Class lifecycle method for onCreate Event
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPlansBinding.inflate(layoutInflater)
        // The binding must exist before init, which reads the toolbar and sets up the observer.
        setContentView(binding.root)
        planListViewModel =
            ViewModelProvider(this)[PlanListViewModel::class.java]
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so the destroyed layout is not kept alive.
        _binding = null
    }

    /**
     * Mini plans callback
     *
     */
    override fun navigateToPreferred() {
        // Page 0 is the preferred-plan page only when the VIP prefs added it; otherwise this shows
        // whichever page was added first.
        if (binding.planViewPager.adapter != null && binding.planViewPager.adapter!!.count > 0) {
            binding.planViewPager.currentItem = 0
        }
    }
}
