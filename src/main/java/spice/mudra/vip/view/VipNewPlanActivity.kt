/*
 * Shows the VIP membership screen. On creation it builds the list adapters, subscribes to the view
 * model's live data and requests the plan details. That answer decides between two views: a picker
 * with Basic, Advance and VIP tabs, each held in a VipPlansFragment, or the member's current
 * status. Next, the code either uses a stored policy number or fetches one through a second
 * request, then loads the benefit categories for the current language from shared preferences or
 * from a static-init request whose version number controls that cache. The view model turns those
 * categories into benefit and special-privilege lists, which observers push into adapters. Click
 * handlers, observers and the fragment callback share mutable fields such as planCategory,
 * planStatus, planId and selectedPlan, so the chosen plan is cleared whenever the category
 * changes.
 */
package spice.mudra.vip.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityVipNewPlanBinding
import org.codehaus.jackson.map.ObjectMapper
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.vip.model.Benefits
import spice.mudra.vip.model.BenefitsEarned
import spice.mudra.vip.model.BenefitsResponse
import spice.mudra.vip.model.CommissionTableData
import spice.mudra.vip.model.EligibilityCriteria
import spice.mudra.vip.model.KnowMore
import spice.mudra.vip.model.MilestoneDetailsResponse
import spice.mudra.vip.model.Milestones
import spice.mudra.vip.model.VipOtherResponse
import spice.mudra.vip.model.VipPlanDetailsResponse
import spice.mudra.vip.model.VipPlans
import spice.mudra.vip.model.VipPlansCategories
import spice.mudra.vip.view.adapter.BenefitsListAdapter
import spice.mudra.vip.view.adapter.BenefitsReceivedAdapter
import spice.mudra.vip.view.adapter.MileStoneAdapter
import spice.mudra.vip.view.adapter.MileStoneLuckyDrawAdapter
import spice.mudra.vip.view.adapter.SpecialPrivilegesAdapter
import spice.mudra.vip.view.adapter.VipPlanListAdapter
import spice.mudra.vip.view.adapter.VipSppFeaturesAdapter
import spice.mudra.vip.view.dialogs.CommissionSlabDialog
import spice.mudra.vip.view.dialogs.HowToClaimDialog
import spice.mudra.vip.view.dialogs.SppActivatedDialog
import spice.mudra.vip.viewmodel.VipPlansViewModel

/**
 * The activity also implements the fragments' selection callback (onSelect, near the end). A plan
 * tapped inside any VipPlansFragment therefore lands in the same selectedPlan and planId fields as
 * one tapped in the horizontal plan list.
 */
class VipNewPlanActivity : AppCompatActivity(), VipPlansFragment.PlanSelectionListener {

    /**
     * Assigned in onCreate before init runs; every request and observer goes through it, so
     * nothing here may run earlier.
     */
    private lateinit var vipPlansViewModel: VipPlansViewModel
    private var vipPlanListAdapter: VipPlanListAdapter? = null
    private var vipSppFeaturesAdapter: VipSppFeaturesAdapter? = null
    private var benefitsListAdapter: BenefitsListAdapter? = null
    private var benefitsReceivedAdapter: BenefitsReceivedAdapter? = null
    private var mileStoneAdapter: MileStoneAdapter? = null
    private var mileStoneLuckyDrawAdapter: MileStoneLuckyDrawAdapter? = null
    private var specialPrivilegesAdapter: SpecialPrivilegesAdapter? = null

    /**
     * Parts of the plan-details udf3 field split on "|": index 0 is the SPP flag, 1 is the text
     * for the SPP block, and 2 and 3 are the dialog title and message. For example, "Y|a|b|c"
     * gives flag "Y", block text "a", title "b" and message "c".
     */
    private var sppPlanDetailsList: List<String>? = null
    /**
     * Only the exact value "Y" counts as active. It stays "N" when udf3 is null and becomes an
     * empty string when udf3 is empty, since splitting "" yields one empty part.
     */
    private var isSppActive: String = "N"

    /**
     * The tab currently shown: "BASIC", "ADVANCE" or "VIP". The radio group sets it, and for
     * members updateUI overwrites it with the server category. It is passed to the view model to
     * choose which category's benefits are built.
     */
    private var planCategory: String = "BASIC"
    /**
     * Id of the plan picked in the list. resetSelection sets it to "" on every category change,
     * and Become VIP refuses to continue while it is null or empty.
     */
    private var planId: String? = null
    /**
     * Membership status from plan details. Null or empty means the user is treated as having no
     * plan; otherwise "ACTIVE", "EXPIRING" or "ENDED" selects a status layout. It is forced to
     * null when SPP is active so the picker is shown.
     */
    private var planStatus: String? = null

    /**
     * Category reported by the server for a member, kept apart from planCategory because the tabs
     * can change that later. Both are passed to the view model.
     */
    private var apiPlanCategory: String? = null

    /**
     * Milestone progress from the milestone response, defaulted to "0" when missing. It goes to
     * the milestone adapter and to the details screen.
     */
    private var currentGtv: String? = null
    /**
     * Both lists are filled only by the milestone observer and are otherwise only forwarded to
     * MileStoneBasedLDActivity; the details link does nothing while eligibilityCriteria is null.
     */
    private var milestones: ArrayList<Milestones>? = null
    private var eligibilityCriteria: ArrayList<EligibilityCriteria>? = null

    /**
     * Categories from plan details, handed whole to each of the three plan fragments; each
     * fragment also receives its own category name.
     */
    private var categoryWisePlanList: ArrayList<VipPlansCategories>? = null

    /**
     * Static-init version reported with plan details. It is null when absent or not an integer,
     * and callStaticAPI and saveStaticInitVersion then treat it as 1.
     */
    private var staticInitVersion: Int? = null

    private var _binding: ActivityVipNewPlanBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate inflates the layout, so observers and
     * helpers must only run after that point.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Both selection paths set this together with planId, so when Become VIP proceeds it describes
     * the plan whose id is sent. Its name, amounts and duration go to the payment screen.
     */
    var selectedPlan: VipPlans? = null

    /**
     * Handles the static-init response. It extracts the categories array, caches it under the
     * current language's key, records the version and asks the view model to build benefit lists
     * for the current category.
     */
    private val vipStaticInitDataObserver =
        Observer<Resource<BenefitsResponse>> { resource: Resource<BenefitsResponse>? ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        try {
                            var strCategories = ""
                            val response = it as? BenefitsResponse

                            val mapper = ObjectMapper()
                            // datastr is read with Jackson and then re-parsed as an org.json
                            // object to reach its "categories" array. A missing array or malformed
                            // text throws and is caught below, so the cache is left untouched and
                            // no benefits are built.
                            val root = mapper.readTree(response?.datastr)
                            val jsonObject = JSONObject(root.toString())

                            strCategories = jsonObject.getJSONArray("categories").toString()
                            // The language preference defaults to Hindi, so without a stored
                            // choice the Hindi key is used. The other branch covers English and
                            // any other stored value, including the case where preferences are
                            // unavailable.
                            if ((defPref()?.getString(
                                    Constants.LANG_PREF,
                                    Constants.HINDI_PREF
                                ) ?: "")
                                    .equals(Constants.HINDI_PREF, ignoreCase = true)
                            ) {
                                defPref()
                                    ?.edit()
                                    ?.putString(Constants.VIP_STATICINIT_HI, strCategories)
                                    ?.apply()
                                // The fetched copy is Hindi, so the English copy is the one
                                // dropped when the version rises. Example: stored version 3,
                                // server 4. Hindi is cached, English is removed and 4 is stored,
                                // so a later English visit finds its key empty and fetches again.
                                saveStaticInitVersion(staticInitVersion, Constants.VIP_STATICINIT_EN)
                            } else {
                                defPref()
                                    ?.edit()
                                    ?.putString(Constants.VIP_STATICINIT_EN, strCategories)
                                    ?.apply()
                                // Mirror of the Hindi branch: English is cached, and the Hindi
                                // copy is the stale key to drop on a version rise.
                                saveStaticInitVersion(staticInitVersion, Constants.VIP_STATICINIT_HI)
                            }
                            vipPlansViewModel.updatePlanBenefitsDetails(
                                planCategory,
                                strCategories,
                                planStatus,
                                apiPlanCategory
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                Status.ERROR -> {
                    // On an error status only the message is handed to the shared HTTP handler;
                    // cached categories are not used as a fallback here.
                    handleHttpCodes(this@VipNewPlanActivity, resource.message)
                }
                else -> {
                }
            }
            // Each observer ends by passing the status to the layout binding. This happens for
            // loading states and null resources too, not only for success or error.
            binding.resource = resource?.status
        }

    /**
     * Entry point of the data flow, fed by callPlanDetailsAPI. On a success code it reads the SPP
     * flag, draws the screen and then starts either the policy-number step or the static-init
     * step.
     */
    private val vipPlanDetailsDataObserver =
        Observer<Resource<VipPlanDetailsResponse>> { resource: Resource<VipPlanDetailsResponse>? ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        val response = it as? VipPlanDetailsResponse
                        // Only the two success codes count. Any other code, or data of another
                        // type, goes to failureCaseHandler with the response code and description,
                        // which default to empty strings when missing.
                        if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                            try {
                                TordaZa.logEvent("VipNewPlanActivity PlanDetails transaction Success")
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                            // Parsed before updateUI because updateUI reads isSppActive and
                            // sppPlanDetailsList to decide between the SPP block and the plan
                            // picker.
                            response.udf3?.let { str ->
                                sppPlanDetailsList = str.split("|")
                                sppPlanDetailsList?.let { sppDetails ->
                                    if (sppDetails.isNotEmpty()) {
                                        isSppActive = sppDetails.getOrNull(0) ?: ""
                                    }
                                }
                            }
                            updateUI(response)
                            // Read after updateUI. Benefit refreshes triggered inside updateUI
                            // therefore use whatever categories are already cached, and the
                            // version only affects the callStaticAPI decision that follows.
                            staticInitVersion = response.staticInitVersion?.toIntOrNull()
                            // A non-empty stored policy number skips the other-details request and
                            // loads static data directly. Otherwise callVipOtherAPI runs first,
                            // and its observer calls callStaticAPI when it gets data.
                            if ((defPref()?.getString(
                                    Constants.SPICE_VIP_POLICY_NUMBER,
                                    ""
                                ) ?: "").isNotEmpty()
                            )
                                callStaticAPI()
                            else
                                callVipOtherAPI()
                        } else {
                            failureCaseHandler(
                                this,
                                response?.rc ?: "",
                                response?.rd ?: ""
                            )
                            try {
                                TordaZa.logEvent("VipNewPlanActivity PlanDetails transaction Failed")
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this@VipNewPlanActivity, resource.message)
                }
                else -> {
                }
            }
            binding.resource = resource?.status
        }

    /**
     * Stores milestone data for the details screen and fills both timelines from the same list.
     * The milestone section becomes visible whenever the list is non-null, even if it is empty.
     */
    private val milestoneDetailsDataObserver =
        Observer<Resource<MilestoneDetailsResponse>> { resource: Resource<MilestoneDetailsResponse>? ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        val response = it as? MilestoneDetailsResponse
                        if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                            eligibilityCriteria = response.eligibilityCriteria
                            milestones = response.milestones
                            // A missing value becomes "0", so the adapter and the details screen
                            // always receive a string.
                            currentGtv = response.currentGtv ?: "0"
                            mileStoneAdapter?.setCurrentGtv(currentGtv ?: "0")
                            milestones?.let {
                                binding.constraintVipMember.visibility = VISIBLE
                                binding.gpExclusiveMember.visibility = VISIBLE
                                mileStoneAdapter?.submitList(it)
                                mileStoneLuckyDrawAdapter?.submitList(it)
                            }
                        } else {
                            failureCaseHandler(
                                this,
                                response?.rc ?: "",
                                response?.rd ?: ""
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this@VipNewPlanActivity, resource.message)
                }
                else -> {
                }
            }
            binding.resource = resource?.status
        }

    /**
     * Handles the other-details response in both success and error states. When data is present
     * and its first key-value pair is "policyNo", that value is stored as the policy number.
     * Static-init loading follows only when data is present, so an error without data ends the
     * chain here.
     */
    private val vipOtherDetailsDataObserver =
        Observer<Resource<VipOtherResponse>> { resource: Resource<VipOtherResponse>? ->
            when (resource?.status) {
                Status.SUCCESS, Status.ERROR -> {
                    try {
                        resource.data?.let { resource ->
                            val response = resource as? VipOtherResponse
                            response?.keyValueList?.let {
                                // Only the first entry is checked; a policy number at any other
                                // position is ignored and nothing is stored.
                                if (it.isNotEmpty() && it[0].key.equals("policyNo")) {
                                    defPref(this@VipNewPlanActivity).edit()
                                        .putString(Constants.SPICE_VIP_POLICY_NUMBER, it[0].value ?: "")
                                        .apply()
                                }
                            }
                            // Runs whether or not a policy number was found, so benefits still
                            // load when the list is empty or null.
                            callStaticAPI()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
            binding.resource = resource?.status
        }


    /**
     * Maps the view model's loading flag onto the loading view: true shows LOADING and false shows
     * SUCCESS.
     */
    private val loadingLiveDataDataObserver = Observer<Boolean> {
        if (it) {
            binding.loadingView.resource = Status.LOADING
        } else {
            binding.loadingView.resource = Status.SUCCESS
        }
    }

    /**
     * Receives plan categories from the view model. updatePlanDetails fills the plan list and SPP
     * feature adapters, then refreshes the benefits.
     */
    private val updatePlanDataObserver = Observer<List<VipPlansCategories>> {
        updatePlanDetails(it)
    }

    /**
     * Benefit list built by the view model from the cached categories. A null list leaves the
     * benefits section as it was.
     */
    private val updatePlanBenefitsDataObserver = Observer<ArrayList<Benefits>?> {
        it?.let { updatePlanBenefitsDetails(it) }
    }

    /**
     * An empty privilege list hides the whole section rather than leaving an empty row visible.
     */
    private val updateSpecialPrivilegesDataObserver = Observer<List<Benefits>> {
        if (it.isNotEmpty()) {
            binding.gpSpecialPrivileges.visibility = VISIBLE
            updateSpecialPrivilegesDetails(it)
        } else {
            binding.gpSpecialPrivileges.visibility = View.GONE
        }
    }

    /**
     * Vertical list of benefits. Tapping a row logs a pub-sub event and an analytics event, then
     * opens a detail dialog.
     */
    private fun addBenefitsAdapter() {
        try {
            benefitsListAdapter = BenefitsListAdapter()
            binding.recyclerBenefits.apply {
                layoutManager =
                    LinearLayoutManager(
                        binding.recyclerBenefits.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                adapter = benefitsListAdapter
            }
            benefitsListAdapter?.setCallback {
                try {
                    setEvent(resources.getString(R.string.spice_vip) + "-" + "Benefits Know More")
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + "- Benefits Know More in VIP",
                        "clicked",
                        "Benefits Know More"
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Dialog choice: if the English know-more part has table rows, the commission slab
                // dialog shows them with the header. If it has no rows, or there is no English
                // part, the how-to-claim dialog gets the whole know-more object. A row with no
                // know-more, or a null row, opens nothing.
                it?.let { benefit ->
                    benefit.knowMore?.let { data ->
                        data.en?.let { knowMoreData ->
                            if (knowMoreData.tableData.isNotEmpty()) {
                                showCommissionSlabDialog(
                                    knowMoreData.tableData,
                                    benefit.header ?: ""
                                )
                            } else {
                                showHowToClaimDialog(
                                    data, benefit.header ?: "",
                                    benefit.pdf, benefit.specialPrivileges
                                )
                            }

                        } ?: run {
                            showHowToClaimDialog(
                                data, benefit.header ?: "",
                                benefit.pdf, benefit.specialPrivileges
                            )
                        }
                    }
                }
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Vertical list of earned benefits. It is filled only by handleBenefitReceivedVisibility, and
     * txtBRViewDetails shows or hides it.
     */
    private fun addBenefitsReceivedAdapter() {
        try {
            benefitsReceivedAdapter = BenefitsReceivedAdapter()
            binding.rvBenefitReceived.apply {
                layoutManager =
                    LinearLayoutManager(
                        binding.rvBenefitReceived.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                adapter = benefitsReceivedAdapter
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Horizontal milestone timeline. The milestone observer fills it together with the lucky-draw
     * timeline from the same list.
     */
    private fun addMileStoreAdapter() {
        try {
            mileStoneAdapter = MileStoneAdapter()
            binding.rvTimeline.apply {
                layoutManager = LinearLayoutManager(
                    binding.rvTimeline.context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                adapter = mileStoneAdapter
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    private fun addMileStoreLuckyDrawAdapter() {
        try {
            mileStoneLuckyDrawAdapter = MileStoneLuckyDrawAdapter()
            binding.rvTimelineLuckyDraw.apply {
                layoutManager = LinearLayoutManager(
                    binding.rvTimelineLuckyDraw.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = mileStoneLuckyDrawAdapter
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Horizontal plan list. A tap stores the plan and its id, just as onSelect does for the
     * fragments; a null plan leaves the earlier choice in place.
     */
    private fun addPlanListAdapter() {
        try {
            vipPlanListAdapter = VipPlanListAdapter()
            binding.llVipFeaturesValue.apply {
                layoutManager = LinearLayoutManager(
                    binding.llVipFeaturesValue.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = vipPlanListAdapter
            }
            vipPlanListAdapter?.setCallback { vipPlan: VipPlans?, int ->
                vipPlan?.let {
                    selectedPlan = vipPlan
                    planId = it.id
                }
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Horizontal privileges list with the same dialog choice as the benefits list. Here the tapped
     * row is used without a null check.
     */
    private fun addSpecialPrivilegesAdapter() {
        try {
            specialPrivilegesAdapter = SpecialPrivilegesAdapter()
            binding.rvSpecialPrivileges.apply {
                layoutManager = LinearLayoutManager(
                    binding.rvSpecialPrivileges.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = specialPrivilegesAdapter
            }
            specialPrivilegesAdapter?.setCallback {
                try {
                    setEvent(resources.getString(R.string.spice_vip) + "-" + "Special Privilege Know More")
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + "- Special Privilege in VIP",
                        "clicked",
                        "Special Privilege in VIP"
                    )
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                it.knowMore?.let { data ->
                    data.en?.let { knowMoreData ->
                        if (knowMoreData.tableData.isNotEmpty()) {
                            showCommissionSlabDialog(
                                knowMoreData.tableData,
                                it.header ?: ""
                            )
                        } else {
                            showHowToClaimDialog(
                                data, it.header ?: "", it.pdf,
                                it.specialPrivileges
                            )
                        }

                    } ?: run {
                        showHowToClaimDialog(
                            data, it.header ?: "", it.pdf,
                            it.specialPrivileges
                        )
                    }
                }
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Vertical SPP feature list, filled from the first category's features in updatePlanDetails.
     */
    private fun addSppFeaturesAdapter() {
        try {
            vipSppFeaturesAdapter = VipSppFeaturesAdapter()
            binding.rvSppPlanFeatureList.apply {
                layoutManager =
                    LinearLayoutManager(
                        binding.rvSppPlanFeatureList.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                adapter = vipSppFeaturesAdapter
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Each observer is bound to the activity's lifecycle, so updates arrive only while it is
     * started and stop when it is destroyed.
     */
    private fun attachObserver() {
        try {
            vipPlansViewModel.fetchVipPlanDetailsStatus().observe(this, vipPlanDetailsDataObserver)
            vipPlansViewModel.vipStaticInitDetailsStatus()
                .observe(this, vipStaticInitDataObserver)
            vipPlansViewModel.vipOtherDetailsStatus().observe(this, vipOtherDetailsDataObserver)
            vipPlansViewModel.fetchUpdatePlanDetails().observe(this, updatePlanDataObserver)
            vipPlansViewModel.fetchPlanBenefitsDetails()
                .observe(this, updatePlanBenefitsDataObserver)
            vipPlansViewModel.fetchSpecialPrivilegesBenefitsDetails()
                .observe(this, updateSpecialPrivilegesDataObserver)
            vipPlansViewModel.milestoneDetailsStatus().observe(this, milestoneDetailsDataObserver)
            vipPlansViewModel.loadingLiveData.observe(this, loadingLiveDataDataObserver)
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    private fun callMilestoneDetailsAPI() {
        try {
            val params = CommonUtility.getCustomHeaderParams(this)
            val requestObject = com.google.gson.JsonObject()
            requestObject.addProperty("clientId", defPref()?.getString("client_id", ""))
            vipPlansViewModel.milestoneDetails(params, requestObject)
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Starts the whole chain. The client id comes from shared preferences and is an empty string
     * when none is stored.
     */
    private fun callPlanDetailsAPI() {
        try {
            val params = CommonUtility.getCustomHeaderParams(this)
            val requestObject = com.google.gson.JsonObject()
            requestObject.addProperty("clientId", defPref()?.getString("client_id", ""))
            vipPlansViewModel.fetchVipPlanDetails(params, requestObject)
            TordaZa.logEvent("VipNewPlanActivity PlanDetails transaction initiated")
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Chooses between the network and the cache for the benefit categories. Both paths end in the
     * view model's updatePlanBenefitsDetails, either directly or through the static-init observer.
     */
    private fun callStaticAPI() {
        try {
            val currentVersion = defPref(this).getInt(Constants.VIP_STATICINIT_VERSION, 0)
            // A missing server version counts as 1, so with no stored version (default 0) the
            // first run always fetches; the version is written back only once fetched data has
            // been cached, so a cached copy is reused until the server reports a higher number.
            if ((staticInitVersion ?: 1) > currentVersion) {
                callVipStaticInitDetailsAPI()
            } else {
                // The cache is used only when the server version is not newer. Example: stored 4,
                // server 4, English selected, English key filled: the saved text is used with no
                // request. An empty key still forces a fetch.
                val savedData =
                    if ((defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                            ?: "").equals(Constants.HINDI_PREF, ignoreCase = true)
                    ) {
                        defPref()?.getString(Constants.VIP_STATICINIT_HI, "")
                    } else {
                        defPref()?.getString(Constants.VIP_STATICINIT_EN, "")
                    }
                if (savedData.isNullOrEmpty()) {
                    callVipStaticInitDetailsAPI()
                } else {
                    vipPlansViewModel.updatePlanBenefitsDetails(
                        planCategory,
                        savedData,
                        planStatus,
                        apiPlanCategory
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun callVipOtherAPI() {
        try {
            val params = CommonUtility.getCustomHeaderParams(this)
            val requestObject = com.google.gson.JsonObject()
            requestObject.addProperty("clientId", defPref()?.getString("client_id", ""))
            vipPlansViewModel.vipOtherDetails(params)
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Requests the categories in the current language through a "lang" header of "HI" or "EN". It
     * uses the same language test the observer later uses to pick the cache key.
     */
    private fun callVipStaticInitDetailsAPI() {
        try {
            val params = CommonUtility.getCustomHeaderParams(this)
            if ((defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF) ?: "")
                    .equals(Constants.HINDI_PREF, ignoreCase = true)
            ) {
                params["lang"] = "HI"
            } else {
                params["lang"] = "EN"
            }

            val requestObject = com.google.gson.JsonObject()
            requestObject.addProperty("clientId", defPref()?.getString("client_id", ""))
            vipPlansViewModel.vipStaticInitDetails(params)
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Wires the close button, Become VIP, the category tabs, the milestone details link and the
     * earned-benefits toggle.
     */
    private fun clickListeners() {
        try {
            binding.imgClose.setOnClickListener {
                finish()
            }
            binding.btnBecomeVip.setOnClickListener {
                // With SPP active, the button shows a dialog built from udf3 parts 2 and 3 instead
                // of going to payment. Missing parts become empty strings; an empty split list
                // shows nothing.
                if (isSppActive == "Y") {
                    sppPlanDetailsList?.let {
                        if (it.isNotEmpty()) {
                            try {
                                setEvent(
                                    resources.getString(R.string.spice_vip) + "-" + planCategory + "Become VIP Spp Active"
                                )
                                MudraApplication.setGoogleEvent(
                                    VipNewPlanActivity::class.java.simpleName + "- Plan select in VIP",
                                    "clicked",
                                    "Spp Active - " + planCategory
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                val title = it.getOrNull(2) ?: ""
                                val msg = it.getOrNull(3) ?: ""
                                showSppActivatedDialog(title, msg)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                } else {
                    try {
                        setEvent(
                            resources.getString(R.string.spice_vip) + "-" + planCategory + "VIP Plan Selected"
                        )
                        MudraApplication.setGoogleEvent(
                            VipNewPlanActivity::class.java.simpleName + "- Plan select in VIP",
                            "clicked",
                            "Plan select in VIP - " + planCategory
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // planId is empty right after any category change, so the user must pick a
                        // plan again in the current tab before reaching payment.
                        if (!planId.isNullOrEmpty())
                            navigateToPaymentMode(planId ?: "")
                        else
                            showToast(this, "Please select valid Plan")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // Each tab change stores the category, then rebuilds the visible container and the
            // benefits. Ids other than the three radio buttons are ignored.
            binding.rdgPlans.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radioBasic -> {
                        planCategory = "BASIC"
                        managePlanCategoryVisibility()
                    }

                    R.id.radioAdvancedPlan -> {
                        planCategory = "ADVANCE"
                        managePlanCategoryVisibility()
                    }

                    R.id.radioVipPlan -> {
                        planCategory = "VIP"
                        managePlanCategoryVisibility()
                    }
                }
            }
            binding.txtViewDetails.setOnClickListener {
                // Does nothing until milestone data has loaded; currentGtv falls back to "0".
                eligibilityCriteria?.let {
                    val intent = Intent(this@VipNewPlanActivity, MileStoneBasedLDActivity::class.java)
                    intent.putExtra("eligibilityCriteria", it)
                    intent.putExtra("milestones", milestones)
                    intent.putExtra("currentGtv", currentGtv ?: "0")
                    startActivity(intent)
                }
            }
            // Toggles the earned-benefits list and flips the arrow drawable to match its new
            // state.
            binding.txtBRViewDetails.setOnClickListener {
                if (binding.rvBenefitReceived.visibility == VISIBLE) {
                    binding.txtBRViewDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.blue_arrow_down,
                        0
                    )
                    binding.rvBenefitReceived.visibility = View.GONE
                } else {
                    binding.txtBRViewDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.blue_arrow_up,
                        0
                    )
                    binding.rvBenefitReceived.visibility = VISIBLE
                }
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Shows the earned badge only when the list is non-empty and a commission is present. The list
     * is submitted even without a commission, but the badge then stays hidden. Example: commission
     * "150" displays the rupee symbol followed by 150.
     */
    private fun handleBenefitReceivedVisibility(
        benefitsEarned: ArrayList<BenefitsEarned>?,
        earnedCommission: String?,
        planStatus: String?,
        planCategory: String?
    ) {
        try {
            benefitsEarned?.let {
                if (it.isNotEmpty()) {
                    binding.gpBadgeEarned.visibility = VISIBLE
                    benefitsReceivedAdapter?.submitList(it)
                    earnedCommission?.let {
                        binding.txtBREarned.text =
                            getString(R.string.rupee_symbol) + earnedCommission
                    } ?: run {
                        binding.gpBadgeEarned.visibility = View.GONE
                    }
                } else {
                    binding.gpBadgeEarned.visibility = View.GONE
                }
            } ?: run {
                binding.gpBadgeEarned.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adapters are created before observers are attached, because observers reach them through
     * nullable fields and would drop data while those are null. The plan-details request comes
     * last.
     */
    private fun initAdapter() {
        try {
            addPlanListAdapter()
            addSppFeaturesAdapter()
            addBenefitsAdapter()
            addBenefitsReceivedAdapter()
            addSpecialPrivilegesAdapter()
            addMileStoreLuckyDrawAdapter()
            addMileStoreAdapter()
            attachObserver()
            callPlanDetailsAPI()
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Refreshes benefits for the new category, shows only that category's container and clears the
     * plan selection.
     */
    private fun managePlanCategoryVisibility() {
        try {
            updatePlanBenefitsDetails()
            when (planCategory) {
                "ADVANCE" -> {
                    binding.llBasicPlan.visibility = View.GONE
                    binding.llAdvancePlan.visibility = VISIBLE
                    binding.llVipPlan.visibility = View.GONE
                }

                "VIP" -> {
                    binding.llBasicPlan.visibility = View.GONE
                    binding.llAdvancePlan.visibility = View.GONE
                    binding.llVipPlan.visibility = VISIBLE
                }

                else -> {
                    binding.llBasicPlan.visibility = VISIBLE
                    binding.llAdvancePlan.visibility = View.GONE
                    binding.llVipPlan.visibility = View.GONE
                }
            }
            // Clearing here keeps planId from pointing at a plan in a category that is no longer
            // shown.
            resetSelection()
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Extras read by the payment screen. The plan name, amounts and validity are added only when a
     * plan object is held; showAddressFlag is always an empty string.
     */
    private fun navigateToPaymentMode(planId: String) {
        try {
            val intent = Intent(this@VipNewPlanActivity, VipPaymentModeActivity::class.java)
            intent.putExtra("planCategory", planCategory)
            intent.putExtra("planId", planId)
            intent.putExtra("showAddressFlag", "")
            selectedPlan?.let { plan ->
                intent.putExtra("planName", plan.name)
                intent.putExtra("discountedAmount", plan.discountedAmount)
                intent.putExtra("actualAmount", plan.actualAmount)
                intent.putExtra("planValidity", plan.duration)
            }
            startActivity(intent)
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Clears the highlight in each plan fragment only if a plan was picked, then always empties
     * planId.
     */
    private fun resetSelection() {
        try {
            if (!planId.isNullOrEmpty()) {
                val frag1 = supportFragmentManager.findFragmentById(R.id.llAdvancePlan)
                if (frag1 is VipPlansFragment) {
                    frag1.resetSelection()
                }
                val frag2 = supportFragmentManager.findFragmentById(R.id.llVipPlan)
                if (frag2 is VipPlansFragment) {
                    frag2.resetSelection()
                }
                val frag3 = supportFragmentManager.findFragmentById(R.id.llBasicPlan)
                if (frag3 is VipPlansFragment) {
                    frag3.resetSelection()
                }
            }
            planId = ""
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Checking a radio button fires the tab listener when the checked button changes, which swaps
     * the visible container. An unknown category checks nothing.
     */
    private fun selectPlanCategory() {
        try {
            when (planCategory) {
                "ADVANCE" -> binding.rdgPlans.check(R.id.radioAdvancedPlan)
                "VIP" -> binding.rdgPlans.check(R.id.radioVipPlan)
                "BASIC" -> binding.rdgPlans.check(R.id.radioBasic)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setEvent(serviceName: String) {
        try {
            val pubsubReqestModel = PubsubReqestModel(
                serviceName,
                "clicked",
                VipNewPlanActivity::class.java.simpleName
            )
            MudraApplication.setEventView(pubsubReqestModel)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds one fragment per category from the same plan list and places each in its container
     * with a separate transaction, replacing any earlier fragment there.
     * managePlanCategoryVisibility then shows the current tab.
     */
    private fun setupViewPager() {
        try {
            val basicPlanFragment =
                VipPlansFragment.newInstance("BASIC", categoryWisePlanList)
            val advancePlanFragment =
                VipPlansFragment.newInstance("ADVANCE", categoryWisePlanList)
            val vipPlanFragment =
                VipPlansFragment.newInstance("VIP", categoryWisePlanList)

            supportFragmentManager.beginTransaction()
                .replace(R.id.llBasicPlan, basicPlanFragment)
                .commit()
            supportFragmentManager.beginTransaction()
                .replace(R.id.llAdvancePlan, advancePlanFragment)
                .commit()
            supportFragmentManager.beginTransaction()
                .replace(R.id.llVipPlan, vipPlanFragment)
                .commit()
            managePlanCategoryVisibility()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both call sites pass the row header as the second argument.
     */
    private fun showCommissionSlabDialog(commissions: ArrayList<CommissionTableData>, pdf: String) {
        try {
            val dialog = CommissionSlabDialog.newInstance(commissions, pdf)
            dialog.show(supportFragmentManager, "CommissionSlabDialog")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * When the dialog reports true and a pdf link exists, the link opens with an ACTION_VIEW
     * intent. A false result or a null link does nothing.
     */
    private fun showHowToClaimDialog(
        knowMore: KnowMore,
        header: String,
        pdf: String?,
        specialPrivileges: String?
    ) {
        try {
            val dialog = HowToClaimDialog.newInstance(knowMore, header, pdf, specialPrivileges)
            dialog.setCallback {
                if (it)
                    pdf?.let {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(pdf)
                            )
                        )
                    }
            }
            dialog.show(supportFragmentManager, "HowToClaimDialog")
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * newInstance is called on a fresh instance, and the dialog it returns is the one shown.
     */
    private fun showSppActivatedDialog(title: String, msg: String) {
        try {
            val dialog = SppActivatedDialog().newInstance(title, msg)
            dialog.show(supportFragmentManager, "SppActivatedDialog")
        } catch (exec: java.lang.Exception) {
            try {
                Crashlytics.logException(exec)
            } catch (exec: java.lang.Exception) {
                Crashlytics.logException(exec)
            }
        }
    }

    /**
     * Re-reads the cached categories for the current language and asks the view model for the
     * current category's benefits. A missing cache entry is passed as an empty string.
     */
    private fun updatePlanBenefitsDetails() {
        try {
            val strCategories =
                if ((defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF) ?: "")
                        .equals(Constants.HINDI_PREF, ignoreCase = true)
                ) {
                    defPref()?.getString(Constants.VIP_STATICINIT_HI, "")
                } else {
                    defPref()?.getString(Constants.VIP_STATICINIT_EN, "")
                }
            vipPlansViewModel.updatePlanBenefitsDetails(
                planCategory,
                strCategories ?: "",
                planStatus,
                apiPlanCategory
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Only the first category's features and plans feed the horizontal list and the SPP features.
     * The benefits refresh after the try block runs even if that step failed.
     */
    private fun updatePlanDetails(vipPlansCategories: List<VipPlansCategories>) {
        try {
            if (vipPlansCategories.isNotEmpty()) {
                vipPlansCategories[0].features.let {
                    vipPlanListAdapter?.updateData(it, vipPlansCategories[0].plans)
                    vipSppFeaturesAdapter?.updateData(it)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        updatePlanBenefitsDetails()
    }

    private fun updateSpecialPrivilegesDetails(specialPrivilegesList: List<Benefits>) {
        specialPrivilegesAdapter?.submitList(specialPrivilegesList)
    }

    /**
     * Central layout switch. Members with a status see it; users without a status, SPP users, and
     * expiring or ended members see the plan picker.
     */
    private fun updateUI(model: VipPlanDetailsResponse) {
        try {
            planStatus = model.status
            try {
                // SPP is active and udf3 parts exist, so part 1 is shown and planStatus is
                // cleared. The branch below then treats the user as having no plan and shows the
                // picker.
                if (isSppActive == "Y") {
                    if (!sppPlanDetailsList.isNullOrEmpty()) {
                        binding.llSppPlanDetails.visibility = View.VISIBLE
                        binding.txtSppPlanDetails.text = sppPlanDetailsList?.getOrNull(1) ?: ""
                        planStatus = null
                    }
                } else {
                    binding.llSppPlanDetails.visibility = View.GONE
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // With no status and no categories, no part of the picker is shown.
            if (planStatus.isNullOrEmpty()) {
                if (model.categories.isNotEmpty()) {
                    binding.txtIntroducing.visibility = VISIBLE
                    binding.gpVipDiscoverBenefits.visibility = VISIBLE
                    binding.gpBecomeVip.visibility = VISIBLE
                    binding.groupPlanList.visibility = VISIBLE

                    categoryWisePlanList = model.categories
                    setupViewPager()
                }
            } else {
                binding.txtIntroducing.visibility = View.GONE
                // The server category becomes the selected tab, so benefits, title text and, for
                // renewals, the checked radio button all match the member's plan.
                this.apiPlanCategory = model.category ?: ""
                this.planCategory = model.category ?: ""
                this.planStatus = model.status ?: ""
                binding.gpBecomeVip.visibility = View.GONE
                binding.groupPlanList.visibility = View.GONE
                // Runs after planCategory and planStatus are set, so the view model builds the
                // benefits of the member's category.
                updatePlanBenefitsDetails()
                binding.txtVipStatus.text = model.status
                handleBenefitReceivedVisibility(
                    model.benefitsEarned,
                    model.earnedCommission,
                    this.planStatus,
                    this.planCategory
                )
                // Title for the member's category; any other value leaves the text as it was.
                when (planCategory) {
                    "ADVANCE" -> binding.txtAllVipBenefits.text =
                        binding.txtAllVipBenefits.context.getString(R.string.all_advance_benefits)

                    "VIP" -> binding.txtAllVipBenefits.text =
                        binding.txtAllVipBenefits.context.getString(R.string.all_vip_benefits)

                    "BASIC" -> binding.txtAllVipBenefits.text =
                        binding.txtAllVipBenefits.context.getString(R.string.all_basic_benefits)

                    else -> {}
                }

                // Only these three statuses change the layout further. Any other status keeps the
                // member view with just the status text and earned benefits.
                when (planStatus) {
                    "ACTIVE" -> {
                        binding.txtVipStatus.background =
                            ContextCompat.getDrawable(this, R.drawable.green_round_corner_vip)
                        binding.groupVipStatusValidity.visibility = VISIBLE
                        binding.txtAllVipBenefits.visibility = VISIBLE
                        binding.txtValidity.text = model.udf2 ?: ""
                    }

                    "EXPIRING" -> {
                        // Checks the tab first so the picker opens on the member's category.
                        // setupViewPager then rebuilds the fragments and shows that container.
                        selectPlanCategory()
                        binding.txtVipStatus.background =
                            ContextCompat.getDrawable(this, R.drawable.green_round_corner_vip)
                        binding.groupVipStatusValidity.visibility = VISIBLE
                        binding.txtRenewMembership.visibility = VISIBLE
                        binding.txtAllVipBenefits.visibility = View.GONE
                        binding.txtValidity.text = model.udf2 ?: ""
                        binding.gpVipDiscoverBenefits.visibility = VISIBLE
                        binding.gpBecomeVip.visibility = VISIBLE
                        binding.groupPlanList.visibility = VISIBLE

                        // The fragments are set up here again; each call to setupViewPager
                        // replaces the fragments in the three containers.
                        categoryWisePlanList = model.categories
                        setupViewPager()
                    }

                    "ENDED" -> {
                        selectPlanCategory()
                        binding.txtVipStatus.background =
                            ContextCompat.getDrawable(this, R.drawable.red_round_corner_vip)
                        binding.groupVipStatusValidity.visibility = VISIBLE
                        binding.txtRenewMembership.visibility = VISIBLE
                        binding.txtAllVipBenefits.visibility = View.GONE
                        binding.txtValidity.text = model.udf2 ?: ""
                        binding.gpVipDiscoverBenefits.visibility = VISIBLE
                        binding.gpBecomeVip.visibility = VISIBLE
                        binding.groupPlanList.visibility = VISIBLE

                        categoryWisePlanList = model.categories
                        setupViewPager()
                    }
                }
            }
        } catch (exec: Exception) {
            Crashlytics.logException(exec)
        }
    }

    /**
     * Fills the benefits list with the view model's output and makes the section visible.
     * setVipBenefitType(false) is applied before each update.
     */
    private fun updatePlanBenefitsDetails(benefits: ArrayList<Benefits>) {
        try {
            binding.llBenefits.visibility = VISIBLE
            benefitsListAdapter?.setVipBenefitType(false)
            benefitsListAdapter?.updateData(benefits)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called from onCreate after the binding and view model exist; initAdapter at the end issues
     * the first request.
     */
    fun init() {
        binding.btnBecomeVip.setVipGradientBg()
        clickListeners()
        initAdapter()
    }

    /**
     * The view model comes from ViewModelProvider, so it outlives configuration changes. The
     * activity still rebuilds its adapters and requests plan details again through init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVipNewPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vipPlansViewModel = ViewModelProvider(this).get(VipPlansViewModel::class.java)
        init()
    }

    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragmentList1 = ArrayList<Fragment>()
        private val fragmentTitleList1 = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList1.add(fragment)
            fragmentTitleList1.add(title)
        }

        override fun getCount() = fragmentList1.size
        override fun getItem(position: Int) = fragmentList1[position]
        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList1[position]
        }
    }

    /**
     * Fragment callback that mirrors the plan-list callback; a null plan is ignored.
     */
    override fun onSelect(vipPlan: VipPlans?) {
        vipPlan?.let {
            selectedPlan = vipPlan
            planId = it.id
        }
    }

}

/**
 * Records the static-init version once fetched categories are cached (by this screen and by
 * VipBenefitsActivity); a newer version also drops the other language's copy (staleKey).
 */
fun saveStaticInitVersion(version: Int?, staleKey: String) {
    val prefs = defPref()
    // A null version counts as 1, matching callStaticAPI. Example: stored 0 and version null give
    // 1, which is greater, so staleKey is removed and 1 is stored.
    val newVersion = version ?: 1
    val editor = prefs.edit()
    if (newVersion > prefs.getInt(Constants.VIP_STATICINIT_VERSION, 0)) {
        editor.remove(staleKey)
    }
    // The version is written even when it is not higher. Example: stored 5 and version 3 remove
    // nothing but store 3.
    editor.putInt(Constants.VIP_STATICINIT_VERSION, newVersion).apply()
}
