/*
 * Shows the service packs a user can buy, lets them pick packs, prices the picked set, reviews it
 * and then either activates it or starts a distributor OTP step. The list request fills the
 * adapter through updatePlanList. Each selection change from the adapter triggers a pricing
 * request, and its response sets the totals, discount metadata and pay option. The buy button, an
 * optional discount alert, the review request, a confirmation dialog and a second confirmation
 * then lead to activateServicePack or callInitiateOtpAPI. Every later request reads the shared
 * fields selectedPlanIds, finalTotalAmount, payOptionId, distId and isSPP3, which earlier
 * responses set.
 */
package spice.mudra.servicepacks.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentServicePackBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.gmspice.stagestepper.setVipRoundedGradientBg
import spice.mudra.miniplans.view.MiniPlanFinalConfirmationFragment
import spice.mudra.miniplans.view.MiniPlanSuccessActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.view.DistributorOTPVerification
import spice.mudra.prefferedplan.viewmodel.PlanListViewModel
import spice.mudra.servicepacks.model.ActivateServiceResponse
import spice.mudra.servicepacks.model.ReviewPacksResponse
import spice.mudra.servicepacks.model.SPActivePlan
import spice.mudra.servicepacks.model.SPPlanDetails
import spice.mudra.servicepacks.model.SelectedPackResponse
import spice.mudra.servicepacks.model.ServicePacksResponse
import spice.mudra.servicepacks.viewmodel.ServiceViewModel
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.view.PlanDoubleConfFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getNudgesData
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setCommonEvent
import spice.mudra.vip.view.VipNudgeClass

class ServicePacksFragment : Fragment() {
    /**
     * Backing field for the view binding, assigned in onCreateView.
     */
    private var _binding: FragmentServicePackBinding? = null

    /**
     * Non-null accessor for the binding; it throws if used before onCreateView has run, and every
     * observer and onPause reach the views through it.
     */
    private val binding get() = _binding!!
    /**
     * Count of selected plans. The adapter callback and updatePlanList both set it, and the buy
     * button uses a count of two or more to skip the discount check.
     */
    private var planCount: Int = 0
    private lateinit var viewModel: ServiceViewModel
    private lateinit var planListViewModel: PlanListViewModel
    /**
     * Read from the fragment arguments; it picks the variant passed to the view model calls, the
     * confirmation dialog and the extra udf2/udf3 activation params.
     */
    private var isSPP3: Boolean = false
    /**
     * Parsed from the priced response's totalAmount and sent as totalAmt in review, activation and
     * the OTP screen extras; it stays 0.0 until the first priced response arrives.
     */
    private var finalTotalAmount: Double = 0.0
    /**
     * Raw udf1 of the priced response, split on "|" by the buy button.
     */
    private var discountMetaData: String? = null
    /**
     * udf2 of the priced response, handed to the discount alert together with the message part of
     * discountMetaData.
     */
    private var discountMetaDataValue: String? = null
    /**
     * Discount string from the priced response, passed to the confirmation dialog and shown as
     * "<value>% discount".
     */
    private var finalDiscount: String? = null
    /**
     * udf3 of the priced response, passed unchanged to the confirmation dialog.
     */
    private var packTotalAmount: String? = null
    /**
     * Pay option from the priced response, sent as udf1 in review and activation and put in the
     * OTP screen extras; null is sent as "".
     */
    private var payOptionId: String? = null
    /**
     * udf4 of the priced response, shown in the SPP3 second confirmation when pay mode 1 is
     * chosen.
     */
    private var ownWalletMsg: String? = null
    /**
     * udf5 of the priced response, shown in the SPP3 second confirmation for any pay mode other
     * than 1.
     */
    private var distributorWalletMsg: String? = null
    /**
     * Plans currently selected. getSelectedPackDetails replaces the list, then updatePlanList
     * rebuilds it from the server's selectedPlan, and every planInfo array is built from it.
     */
    private var selectedPlanIds: ArrayList<SPPlanDetails> = arrayListOf()
    /**
     * Active plans from the list response. It is kept while later priced responses arrive, so
     * updatePlanList can still flag isActivePlan.
     */
    private var activePlansList : ArrayList<SPActivePlan>?=null
    /**
     * Distributor id copied from the review response when the confirmation dialog closes; it is
     * sent in the OTP request and the OTP screen extras.
     */
    private var distId: String? = null
    /**
     * Latest review response; the review observer stores it before checking its status.
     */
    private var reviewPacksResponse: ReviewPacksResponse? = null

    var serviceFeatureAdapter: ServiceFeatureAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentServicePackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The congratulation animation is stopped when the fragment pauses; any exception,
        // including a binding that is not yet set, is printed and not rethrown.
        try {
            binding.imgCongratulation.pauseAnimation()
            binding.imgCongratulation.cancelAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment, so their status streams outlive a view
        // recreation inside the same fragment instance.
        viewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)
        planListViewModel = ViewModelProvider(this).get(PlanListViewModel::class.java)
        arguments?.let {
            // getBoolean returns false when the key is missing; with no arguments at all, isSPP3
            // keeps its false default.
            isSPP3 = it.getBoolean("isSPP3")
        }
        // The list request is sent before init() attaches the observers.
        getServicePackList()
        init()

    }

    companion object {
        /**
         * The flag is stored in the arguments bundle, which Android restores when it recreates the
         * fragment, so onViewCreated can read it back.
         */
        fun newInstance(isSPP3: Boolean): ServicePacksFragment {
            val fragment = ServicePacksFragment()
            val bundle = Bundle().apply {
                putBoolean("isSPP3", isSPP3)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    fun init() {
        // Two or more selected packs go straight to review. With fewer, the discount metadata may
        // show an alert first.
        binding.btnBuyPack.setOnClickListener {
            if (planCount >= 2)
                reviewSelectedPacks()
            else {
                // discountMetaData is "flag|message"; a "Y" flag shows the discount alert first
                val metaInfo = (discountMetaData ?: "").split("|")
                if (metaInfo.isNotEmpty()) {
                    // Example: discountMetaData "Y|some text" splits into ["Y", "some text"] and
                    // opens the alert. Null gives [""] and "N|x" gives ["N", "x"], and both go
                    // straight to review.
                    if (metaInfo.size > 1 && metaInfo[0] == "Y")
                        openDiscountAlertDialog(metaInfo[1], discountMetaDataValue ?: "")
                    else
                        reviewSelectedPacks()
                } else
                    reviewSelectedPacks()
            }
        }
        // The observers are attached here, inside init and after the list request has been issued
        // in onViewCreated.
        initiateObservers()
        val planDetailsAdapter = ServiceFeatureAdapter()
        serviceFeatureAdapter = planDetailsAdapter
        binding.recyclerviewServices.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = planDetailsAdapter
        }
        // The adapter reports the full current selection after each change. An empty selection
        // hides the buy card and reloads the plain list. Anything else is priced on the server.
        planDetailsAdapter.setCallback { planList ->
            planCount = planList.size
            when {
                planList.isEmpty() -> {
                    binding.cardBuyPack.visibility = GONE
                    getServicePackList()
                }

                else -> getSelectedPackDetails(planList)
            }
        }
        // The VIP nudge is built only when the stored flag equals "Y" ignoring case. A missing
        // preference or a null prefs object makes the comparison false.
        val isVipEnabled = defPref()?.getString("vipStripeEnable", "")
        if (isVipEnabled.equals("Y",true)) {
            VipNudgeClass(
                requireContext(),
                binding.vipNudgeIncluded,
                SurveyTouchPoints.SERVICE_PACK
            )
        }
    }

    /**
     * Requests the full pack list. udf1 to udf4 are sent empty, and any exception is logged to
     * Crashlytics rather than thrown.
     */
    private fun getServicePackList() {
        try {
            val mapdata = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref(this).getString("client_id", ""))
            params.addProperty("clientType", "APP")
            params.addProperty("udf1", "")
            params.addProperty("udf2", "")
            params.addProperty("udf3", "")
            params.addProperty("udf4", "")
            viewModel.getServicePackList(mapdata, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the list result. ERROR goes to handleHttpCodes. SUCCESS with status S or SU fills
     * the notes and the list. Any other response status goes to failureCaseHandler with its code
     * and desc. setResource runs for every status.
     */
    private val planListDataObserver: Observer<Resource<ServicePacksResponse>> = Observer {
        with(binding) {
            it.let {
                when (it.status) {
                    Status.ERROR -> handleHttpCodes(this@ServicePacksFragment, it.message)
                    Status.SUCCESS -> {
                        it.data?.let { response ->
                            if (response is ServicePacksResponse) {
                                if (response.status == DmtConstants.RESPONSE_S || response.status == DmtConstants.RESPONSE_SU) {
                                    binding.txtServicePackNotes.text = response.udf1
                                    val planDetails = response.planDetails
                                    val selectedPlansList = response.activePlan
                                    // Stored before updatePlanList because that method reads
                                    // activePlansList to flag active plans.
                                    activePlansList = selectedPlansList
                                    // isSelected is false here, so the list is drawn with no
                                    // selection and selectedPlanIds ends up empty.
                                    updatePlanList(planDetails,selectedPlansList?:ArrayList(),false)


                                } else
                                    failureCaseHandler(
                                        this@ServicePacksFragment,
                                        response.code ?: "",
                                        response.desc ?: ""
                                    )
                            }
                        }
                    }
                    else -> {}
                }
                setResource(it.status)
            }
        }
    }

    /**
     * Prices the plans the user has just selected. The isSPP3 flag is passed so the view model can
     * choose the variant.
     */
    private fun getSelectedPackDetails(planList: List<SPPlanDetails>) {
        try {
            // The adapter's list is kept as the selection, so a review started before this
            // response returns still sends these plans.
            selectedPlanIds = planList as ArrayList<SPPlanDetails>
            val mapdata = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref(this).getString("client_id", ""))
            // planInfo has one object per selected plan with planId and oneTimeCost; two selected
            // plans give a two-element array. Review and activation build the same shape.
            val planIds = JsonArray()
            for (i in selectedPlanIds) {
                val plans = JsonObject()
                plans.addProperty("planId", i.planId)
                plans.addProperty("oneTimeCost", i.oneTimeCost)
                planIds.add(plans)
            }
            params.add("planInfo", planIds)
            params.addProperty("clientType", "APP")
            params.addProperty("udf1", "")
            params.addProperty("udf2", "")
            params.addProperty("udf3", "")
            params.addProperty("udf4", "")
            viewModel.getSelectedPackDetails(mapdata, params, isSPP3)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the priced selection. On S or SU it stores the udf1 to udf5 values and payOptionId,
     * switches the buy card and discount views by the selected count, rebuilds the list and shows
     * the totals.
     */
    private val selectedPackDataObserver: Observer<Resource<SelectedPackResponse>> = Observer {
        with(binding) {
            it.let {
                when (it.status) {
                    Status.ERROR -> handleHttpCodes(this@ServicePacksFragment, it.message)
                    Status.SUCCESS -> {
                        it.data?.let { response ->
                            if (response is SelectedPackResponse) {
                                if (response.status == DmtConstants.RESPONSE_S || response.status == DmtConstants.RESPONSE_SU) {
                                    discountMetaData = response.udf1
                                    discountMetaDataValue = response.udf2
                                    packTotalAmount = response.udf3
                                    ownWalletMsg = response.udf4
                                    distributorWalletMsg = response.udf5
                                    val planDetails = response.planDetails
                                    val selectedPlansList = response.selectedPlan
                                    payOptionId = response.payOptionId
                                    // 0 hides the buy card; 1 shows the card without discount; 2
                                    // also shows the discount and plays the animation; more than 2
                                    // shows both views here. updatePlanList below plays the
                                    // animation and styles the text again for any count of two or
                                    // more.
                                    when (selectedPlansList.size) {
                                        0 -> {
                                            binding.cardBuyPack.visibility = GONE
                                            binding.txtDiscount.visibility = GONE
                                        }

                                        1 -> {
                                            binding.cardBuyPack.visibility = VISIBLE
                                            binding.txtDiscount.visibility = GONE
                                        }

                                        2 -> {
                                            binding.cardBuyPack.visibility = VISIBLE
                                            binding.txtDiscount.visibility = VISIBLE
                                            binding.imgCongratulation.playAnimation()
                                            updateDiscountText()
                                        }
                                        else -> {
                                            binding.cardBuyPack.visibility = VISIBLE
                                            binding.txtDiscount.visibility = VISIBLE
                                        }
                                    }
                                    // isSelected is true, so the server's selectedPlan decides
                                    // which rows are ticked and what selectedPlanIds holds from
                                    // now on.
                                    updatePlanList(planDetails,selectedPlansList,true)


                                    // The amount is kept as a Double for later requests, while the
                                    // text shows the raw string after the rupee symbol string; for
                                    // example "499" is shown as the symbol plus 499 and stored as
                                    // 499.0.
                                    response.totalAmount?.let {
                                        finalTotalAmount = it.toDouble()
                                        binding.txtAmount.text =
                                            getString(R.string.rupee_symbol) + response.totalAmount
                                    }

                                    // Example: discount "10" sets finalDiscount to "10" and shows
                                    // "10% discount".
                                    response.discount?.let {
                                        finalDiscount = it
                                        binding.txtDiscount.text = "$it% discount"
                                    }
                                } else
                                    failureCaseHandler(
                                        this@ServicePacksFragment,
                                        response.code ?: "",
                                        response.desc ?: ""
                                    )
                            }
                        }
                    }
                    else -> {}
                }
                setResource(it.status)
            }
        }
    }

    /**
     * Sends the selection for review with totalAmt taken from the last priced response and
     * payOptionId as udf1. The buy button and the discount alert call it.
     */
    private fun reviewSelectedPacks(){
        try {
            val mapdata = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref(this).getString("client_id", ""))
            val planIds = JsonArray()
            for (i in selectedPlanIds) {
                val plans = JsonObject()
                plans.addProperty("planId", i.planId)
                plans.addProperty("oneTimeCost", i.oneTimeCost)
                planIds.add(plans)
            }
            params.add("planInfo", planIds)
            params.addProperty("clientType", "APP")
            // finalTotalAmount is added as a number property, not as a string.
            params.addProperty("totalAmt", finalTotalAmount)
            params.addProperty("udf1", payOptionId ?: "")
            params.addProperty("udf2", "")
            params.addProperty("udf3", "")
            params.addProperty("udf4", "")
            viewModel.reviewSelectedPacks(mapdata, params, isSPP3)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the review result. The response is stored first; S or SU opens the confirmation
     * dialog with it, and any other status goes to failureCaseHandler.
     */
    private val reviewSelectedPacksDataObserver: Observer<Resource<ReviewPacksResponse>> =
        Observer {
            with(binding) {
                it.let {
                    when (it.status) {
                        Status.ERROR -> handleHttpCodes(this@ServicePacksFragment, it.message)

                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                if (response is ReviewPacksResponse) {
                                    reviewPacksResponse = response
                                    if (reviewPacksResponse?.status == DmtConstants.RESPONSE_S || reviewPacksResponse?.status == DmtConstants.RESPONSE_SU) {


                                        reviewPacksResponse?.let {
                                            openPlanConfirmFragment(it)
                                        }
                                    } else {
                                        failureCaseHandler(
                                            this@ServicePacksFragment,
                                            reviewPacksResponse?.code ?: "",
                                            reviewPacksResponse?.desc ?: ""
                                        )
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                    setResource(it.status)
                }
            }
        }

    /**
     * Asks for a distributor OTP for this pack purchase. Unlike the other requests, it builds a
     * plain JsonObject with only clientId, distId and otpFor, and sends it through the plan list
     * view model.
     */
    internal fun callInitiateOtpAPI() {
        try {
            val context = requireContext()
            val mapdata = CommonUtility.getCustomHeaderParams(context)
            val params = JsonObject()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            // distId is only set once the confirmation dialog has closed, so this call depends on
            // that step having run.
            params.addProperty("distId", distId)
            params.addProperty("otpFor", "SP")
            planListViewModel.initiateOtp(mapdata, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * On an S or SU OTP response it opens DistributorOTPVerification with everything needed to
     * finish the purchase there. Other statuses go to failureCaseHandler with rc and rd.
     */
    private val initiateOtpDataObserver: Observer<Resource<InitiateDMOtpResponse>> = Observer {
        with(binding) {
            it.let {
                when (it.status) {
                    Status.ERROR -> handleHttpCodes(this@ServicePacksFragment, it.message)
                    Status.SUCCESS -> {
                        it.data?.let { response ->
                            if (response is InitiateDMOtpResponse) {
                                if (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU) {
                                    val intent = Intent(
                                        requireActivity(),
                                        DistributorOTPVerification::class.java
                                    )
                                    intent.putExtra("fromWhich", "SP")
                                    intent.putExtra("selectedPlanIds", selectedPlanIds)
                                    intent.putExtra("totalAmt", finalTotalAmount)
                                    intent.putExtra("payOptionId", payOptionId)
                                    intent.putExtra("otpAuthId", response.authId)
                                    intent.putExtra("distId", distId)
                                    // waitTime falls back to 120 when the response has none; rd
                                    // doubles as the OTP message and is "" when missing.
                                    intent.putExtra("waitTime", response.waitTime ?: 120)
                                    intent.putExtra("otpMsg", response.rd ?: "")
                                    startActivity(intent)
                                } else
                                    failureCaseHandler(
                                        this@ServicePacksFragment,
                                        response.rc ?: "",
                                        response.rd ?: ""
                                    )
                            }
                        }
                    }

                    else -> {}
                }
                setResource(it.status)
            }
        }
    }

    /**
     * Activates the selected packs. The analytics calls sit in their own try block, so a tracking
     * failure is logged and does not stop the request that follows.
     */
    internal fun activateServicePack() {
        try {
            setCommonEvent(requireContext().resources.getString(R.string.service_pack)+"- Txn","Processed","ServicePackFragment",requireContext().resources.getString(R.string.initiate_tag))
            MudraApplication.setGoogleEvent(requireContext().resources.getString(R.string.service_pack)+" Txn","Processed",requireContext().resources.getString(R.string.service_pack)+" Txn")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try{
            val mapdata = CommonUtility.getCustomHeaderParams(requireContext())
            val params = CommonUtility.commonParam()
            params.addProperty("token", CommonUtility.getAuth())
            params.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            params.addProperty("clientId", defPref(this).getString("client_id", ""))
            val planIds = JsonArray()
            for (i in selectedPlanIds) {
                val plans = JsonObject()
                plans.addProperty("planId", i.planId)
                plans.addProperty("oneTimeCost", i.oneTimeCost)
                planIds.add(plans)
            }
            params.add("planInfo", planIds)
            params.addProperty("totalAmt", finalTotalAmount)
            params.addProperty("clientType", "APP")
            params.addProperty("udf1", payOptionId ?: "")
            // udf2 "Y" and udf3 "N" are added only in the SPP3 flow; otherwise those keys are left
            // out of the params, while udf4 is always sent empty.
            if (isSPP3) {
                params.addProperty("udf2", "Y")
                params.addProperty("udf3", "N")
            }
            params.addProperty("udf4", "")
            viewModel.activateServicePack(mapdata, params, isSPP3)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles activation. On S or SU it clears MudraApplication.splashInitRes, stores "init" under
     * key_intent and opens the success screen. Other statuses go to failureCaseHandler.
     */
    private val activateServicePackDataObserver: Observer<Resource<ActivateServiceResponse>> =
        Observer {
            with(binding) {
                it.let {
                    when (it.status) {
                        Status.ERROR -> handleHttpCodes(this@ServicePacksFragment, it.message)
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                if (response is ActivateServiceResponse) {
                                    if (response.status == DmtConstants.RESPONSE_S || response.status == DmtConstants.RESPONSE_SU) {
                                        try {
                                            MudraApplication.splashInitRes = ""
                                            defPref()?.edit()?.putString("key_intent", "init")?.apply()
                                            navigateToSuccess()
                                        }catch (e:Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else
                                        failureCaseHandler(
                                            this@ServicePacksFragment,
                                            response.code ?: "",
                                            response.desc ?: ""
                                        )
                                }
                            }
                        }

                        else -> {}
                    }
                    setResource(it.status)
                }
            }
        }

    /**
     * Starts the success screen with a fixed message and then finishes the host activity, so back
     * navigation does not return to this purchase flow.
     */
    private fun navigateToSuccess() {
        try {
            val intent = Intent(requireActivity(), MiniPlanSuccessActivity::class.java)
            intent.putExtra("fromWhich", "ServicePack")
            intent.putExtra("message", "Plan activated successfully")
            startActivity(intent)
            requireActivity().finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the discount alert. A callback with isClosed false continues to review; a closed alert
     * leaves the user on the list. The parameter finalDiscount shadows the field of the same name.
     */
    private fun openDiscountAlertDialog(msg: String, finalDiscount: String) {
        try {
            val dialog = DiscountAlertDialog().newInstance(msg, finalDiscount)
            dialog.setCallback { isClosed ->
                if (!isClosed) {
                    reviewSelectedPacks()
                }
            }
            dialog.show(childFragmentManager, "DiscountAlertDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun openPlanConfirmFragment(model: ReviewPacksResponse) {
        try {
            // Each selected plan gets an icon from the first case-insensitive substring found in
            // packs. For example "UMANG services" gets the umang icon, while null or unmatched
            // text gets spice_logo.
            for (i in model.selectedPlan) {
                when {
                    (i.packs ?: "").contains("bank account", true) -> {
                        i.icon = R.drawable.bank_active
                    }

                    (i.packs ?: "").contains("Umang", true) -> {
                        i.icon = R.drawable.umang
                    }

                    (i.packs ?: "").contains("Commerce", true) -> {
                        i.icon = R.drawable.ic_dash_ecmrce
                    }

                    (i.packs ?: "").contains("IIBF", true) -> {
                        i.icon = R.drawable.spice_logo
                    }

                    (i.packs ?: "").contains("ePAN", true) -> {
                        i.icon = R.drawable.e_pan
                    }

                    (i.packs ?: "").contains("Insurance Training", true) -> {
                        i.icon = R.drawable.life_insurance
                    }

                    else -> {
                        i.icon = R.drawable.spice_logo
                    }
                }
            }
            // The confirmation dialog receives the review response, the priced total, discount,
            // pack total and the SPP3 flag.
            val dialog =
                ServicePlanConfirmationFragment.newInstance(model, finalTotalAmount, finalDiscount, packTotalAmount,isSPP3)
            dialog.show(childFragmentManager, "ServicePlanConfirmationFragment")
            // The callback is set right after show() in the same call, before the user can act on
            // the dialog. Only isClosed true moves on: distId is stored, then the SPP3 or plain
            // second confirmation opens.
            dialog.setCallback { selectedPayMode, isClosed ->
                if (isClosed) {
                    distId = model.distributorId
                    if(isSPP3) showMsgConfirmationDialogSPP3(selectedPayMode)
                    else showMsgConfirmationDialog()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Second confirmation for the non-SPP3 flow. The amount is passed as Double.toString, so 499.0
     * is shown as "499.0".
     */
    private fun showMsgConfirmationDialog() {
        try {
            val dialog =
                MiniPlanFinalConfirmationFragment().newInstance(finalTotalAmount.toString(),"","ServicePack")
            dialog.setCallback { isClosed ->
                if (isClosed) {
                    // The analytics event is posted to the main looper and runs after this
                    // callback returns, while activateServicePack below runs at once.
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            setCommonEvent(requireContext().resources.getString(R.string.service_pack)+"- Double Confirm","clicked","MiniPlansFragment","")
                            MudraApplication.setGoogleEvent(requireContext().resources.getString(R.string.service_pack)+" Double Confirm","clicked",requireContext().resources.getString(R.string.service_pack)+" Double Confirm")

                        }
                    } catch (e: Exception) {
                        com.crashlytics.android.Crashlytics.logException(e)
                    }

                    activateServicePack()
                }
                else{
                    // Cancelling only records a cancel event; no request is sent and the user
                    // stays on this screen.
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { setCommonEvent(requireContext().resources.getString(R.string.service_pack)+ "- Double Confirm cancel", "clicked","MiniPlansFragment","")
                            MudraApplication.setGoogleEvent(requireContext().resources.getString(R.string.service_pack)+" Double Confirm cancel","clicked",requireContext().resources.getString(R.string.service_pack)+" Double Confirm cancel") }
                    } catch (e: Exception) {
                        com.crashlytics.android.Crashlytics.logException(e)
                    }
                }


            }
            dialog.show(childFragmentManager, "MiniPlanFinalConfirmationFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Second confirmation for the SPP3 flow. Pay mode 1 shows the own-wallet message and activates
     * directly. Any other mode shows the distributor message and starts the OTP request, and the
     * purchase continues in DistributorOTPVerification.
     */
    private fun showMsgConfirmationDialogSPP3(selectedPayMode: Int) {
        try {
            val dialog =
                PlanDoubleConfFragment().newInstance(
                    if (selectedPayMode == 1)
                        ownWalletMsg ?: ""
                    else
                        distributorWalletMsg ?: ""
                    ,false
                )
            dialog.setCallback { isClosed ->
                if (isClosed) {
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            setCommonEvent(requireContext().resources.getString(R.string.service_pack)+"- Double Confirm","clicked","ServicePackFragment","")
                            MudraApplication.setGoogleEvent(requireContext().resources.getString(R.string.service_pack)+" Double Confirm","clicked", requireContext().resources.getString(R.string.service_pack)+ " Double Confirm")

                        }
                    } catch (e: Exception) {
                        com.crashlytics.android.Crashlytics.logException(e)
                    }
                    if (selectedPayMode == 1)
                        activateServicePack()
                    else
                        callInitiateOtpAPI()
                }
                else{
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { setCommonEvent(requireContext().resources.getString(R.string.service_pack)+ "- Double Confirm cancel", "clicked","ServicePackFragment","")
                            MudraApplication.setGoogleEvent(requireContext().resources.getString(R.string.service_pack)+" Double Confirm cancel","clicked",requireContext().resources.getString(R.string.service_pack)+" Double Confirm cancel") }
                    } catch (e: Exception) {
                        com.crashlytics.android.Crashlytics.logException(e)
                    }
                }
            }
            dialog.show(childFragmentManager, "PlanDoubleConfFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Ties all five status streams to viewLifecycleOwner, so the observers stop with the view. It
     * must run after onCreateView, because viewLifecycleOwner throws before a view exists.
     */
    private fun initiateObservers() {
        try {
            viewModel.getServicePackListStatus().observe(viewLifecycleOwner, planListDataObserver)
            viewModel.getSelectedPackDetailsStatus().observe(viewLifecycleOwner, selectedPackDataObserver)
            viewModel.reviewSelectedPacksStatus()
                .observe(viewLifecycleOwner, reviewSelectedPacksDataObserver)
            viewModel.activateServicePackStatus()
                .observe(viewLifecycleOwner, activateServicePackDataObserver)
            planListViewModel.initiateOtpStatus().observe(
                viewLifecycleOwner,
                initiateOtpDataObserver
            )


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Styles the discount badge. VIP styling applies only when isVipUser is "Y", the first
     * servicePackNudge entry is "Y" and the second "|" field of vipEnded is not "Y". Otherwise the
     * badge is green with white text.
     */
    private fun updateDiscountText() {
        val isVipUser = defPref()?.getString("isVipUser", "")
        val nudgeList = getNudgesData(defPref(this)?.getString("servicePackNudge", ""))
        // Example: vipEnded "x|Y" counts as expired, while "x" or an empty value gives
        // getOrNull(1) null, then "", so it does not count as expired.
        val isVipExpired =
            ((defPref(this)?.getString("vipEnded", "") ?: "").split("|").getOrNull(1) ?: "") == "Y"
        if (isVipUser.equals("Y") && nudgeList.isNotEmpty() && nudgeList.getOrNull(0) == "Y"&& !isVipExpired) {
            binding.txtDiscount.apply {
                setPadding(15, 5, 15, 5)
                setVipRoundedGradientBg()
                setTextColor(Color.BLACK)
            }
        } else {
            binding.txtDiscount.apply {
                background = ContextCompat.getDrawable(context, R.drawable.green_background)
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Rebuilds the adapter list with a constant "Heading" entry first, then every plan. When
     * isSelected is true it marks the server-selected plans and collects them into
     * selectedPlanIds; in both modes it flags plans found in activePlansList.
     */
    private fun updatePlanList(planDetails: ArrayList<SPPlanDetails>, selectedPlansList: ArrayList<SPActivePlan>, isSelected: Boolean){
        // The adapter's old selection is cleared and selectedPlanIds reset, so only plans matched
        // below count as selected.
        serviceFeatureAdapter?.clearSelection()
        selectedPlanIds = arrayListOf()
        val list = ArrayList<SPPlanDetails>()
        list.add(SPPlanDetails("Heading", "variant", 0, "-1","N","0", false, false))
        planDetails.forEach { detail ->
            if (isSelected) {
                for (plan in selectedPlansList) {
                    if (detail.planId == plan.planId) {
                        detail.isSelected = true
                        selectedPlanIds.add(detail)
                    }
                }
                for (plan in activePlansList?: arrayListOf()) {
                    if (detail.planId == plan.planId) {
                        detail.isActivePlan = true
                    }
                }
            }
            else {
                for (plan in activePlansList?: arrayListOf()) {
                    detail.isSelected=false
                    if (detail.planId == plan.planId) {
                        detail.isActivePlan = true
                    }
                }
            }
            list.add(detail)
        }
        // planCount follows the server-matched selection; two matches give 2, which shows the
        // discount and plays the animation below.
        planCount = selectedPlanIds.size
        serviceFeatureAdapter?.updateSelection(selectedPlanIds)
        // Rows are submitted and then rebound across the whole range, because the same
        // SPPlanDetails objects may have had their isSelected or isActivePlan flags changed in
        // place.
        serviceFeatureAdapter?.submitList(list)
        serviceFeatureAdapter?.notifyItemRangeChanged(0, list.size)
        if(planCount>=2){
            binding.txtDiscount.visibility= VISIBLE
            binding.imgCongratulation.playAnimation()
            updateDiscountText()
        }
    }

}
