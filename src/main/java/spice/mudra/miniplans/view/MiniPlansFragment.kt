/*
 * Runs a plan-purchase screen: it fetches a plan list, lets the user pick one, fetches a review
 * for that plan, and walks through two confirmation dialogs before sending a purchase request.
 * Each request is built here and handed to MiniPlansViewModel; each response comes back through
 * one of four observers that either advance the flow or route failures to shared handlers. The
 * selected plan sits in planInfo and the review's udf4 sits in voiceLang, and the purchase
 * observer reads voiceLang. On purchase success it turns on nine stored service flags, then either
 * asks for a language through SetVoiceLang before finishing, or goes straight to
 * MiniPlanSuccessActivity.
 */
package spice.mudra.miniplans.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanDiscountedSheetBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.miniplans.model.PlanInfo
import spice.mudra.miniplans.model.Terms
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceReview
import spice.mudra.miniplans.model.VoiceReviewResponse
import spice.mudra.miniplans.view.adapter.VoiceFeatureAdapter
import spice.mudra.miniplans.view.adapter.VoicePlansAdapter
import spice.mudra.miniplans.viewmodel.MiniPlansViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.getNudgesData
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.handleHttpCodesMP
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.setCommonEvent
import spice.mudra.utils.setEvent
import spice.mudra.vip.view.VipNudgeClass
import spice.mudra.voicefeatures.SetVoiceLang
import spice.mudra.voicefeatures.VoiceReceiptSettingsViewModel

class MiniPlansFragment : Fragment() {

    /**
     * Used only after a successful purchase, to switch voice control on for "ALL"; assigned in
     * onViewCreated.
     */
    lateinit var mViewModel : VoiceReceiptSettingsViewModel
    /**
     * Holds udf4 of the review sent with the last purchase; when it equals "N" (any case), the
     * purchase observer opens the language picker instead of the success screen.
     */
    private var voiceLang: String? = null
    private var _binding: MiniPlanDiscountedSheetBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Set in onAttach when the host implements MiniPlansCallback; stays null otherwise unless
     * assigned from outside, and then the "don't want" button only logs events.
     */
    var callback: MiniPlansCallback? = null
    private lateinit var viewModel: MiniPlansViewModel
    private var voicePlansAdapter: VoicePlansAdapter? = null
    /**
     * The plan most recently tapped in the list; read by the confirm sheet, the final dialog and
     * setLanguage.
     */
    var planInfo: PlanInfo? = null

    /**
     * Lets the host take over when the user declines the plans on offer.
     */
    interface MiniPlansCallback {
        fun navigateToPreferred()
    }


    /**
     * Order matters: nudge setup, plan fetch, observer registration, the decline listener, then
     * the adapter, because the argument list at the end needs voicePlansAdapter to exist already.
     */
    fun init(){
        try {
            // The nudge check runs only when vipStripeEnable is "Y" (case-insensitive); any
            // exception in it is logged and the rest of init still runs.
            if(defPref()?.getString("vipStripeEnable","")?.equals("Y",true)==true) {
                VipNudgeClass(requireContext(), binding.vipNudgeIncluded, SurveyTouchPoints.VOICE_ALERT)
                val nudges = getNudgesData(this.defPref()?.getString("voiceAlertNudge", ""))
                // Example: nudge data ["Y", "a", "b"] hides the decline button; ["Y", "a"] or
                // ["N", "a", "b"] keeps it visible.
                if (nudges.isNotEmpty() && nudges.size >=3 && nudges[0]=="Y") {
                    binding.btnDontWant.visibility = View.GONE
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        fetchMiniPlanDetails()
        initiateObservers()
        // The host is told first, then the analytics events are sent; an event failure is logged
        // and does not undo the navigation.
        binding.btnDontWant.setOnClickListener {
            callback?.navigateToPreferred()
            try{
                setEvent(resources.getString(R.string.voice_alert_tag)+ "- Free with Preferred plans","MiniPlansFragment","","")
                MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+ "- Free with Preferred plans","clicked",resources.getString(R.string.voice_alert_tag)+ "- Free with Preferred plans")
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }
        binding.imgCross.visibility = View.GONE
        setAdapter()

        // A parcelable list passed in arguments under "planInfo" is shown at once; a later
        // successful fetch replaces it through submitList in miniPlanDataObserver.
        val list = arguments?.getParcelableArrayList<PlanInfo>("planInfo")
        if(list!=null) {
            voicePlansAdapter?.submitList(list)
        }

    }

    /**
     * Only a host that implements MiniPlansCallback becomes the callback; a callback assigned
     * earlier is otherwise left unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MiniPlansCallback) {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding= MiniPlanDiscountedSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Both view models are scoped to this fragment and must exist before init, because init's
     * fetch and observer registration read the lateinit viewModel; if they did not, the exception
     * would be caught and logged and no plans would load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MiniPlansViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(VoiceReceiptSettingsViewModel::class.java)
        setTitleDetails()
        init()
        initiateObservers()
    }




    /**
     * Request body is the common params plus token, agent id and client id from default
     * preferences, with blank udf1 to udf4; the answer arrives in miniPlanDataObserver. Any
     * exception is logged and no request is made.
     */
    private fun fetchMiniPlanDetails() {
        try {
            val customHeaderMap = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", this.defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", this.defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")
            viewModel.getMiniPlans(customHeaderMap,jsonObject)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Same body as the plan fetch plus the chosen planId; the answer arrives in
     * miniVoiceDataObserver, which opens the confirm sheet.
     */
    private fun fetchMiniVoiceReview(planInfo: PlanInfo) {
        try {
            val customHeaderMap = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", this.defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", this.defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("planId", planInfo.planId)
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")
            viewModel.getMiniVoiceReview(customHeaderMap,jsonObject)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * All four streams are bound to viewLifecycleOwner, so their observers stop receiving once the
     * view is destroyed.
     */
    private fun initiateObservers(){
        try{
            viewModel.getMiniPlansStatus().observe(viewLifecycleOwner, miniPlanDataObserver)
            viewModel.getMiniVoiceReviewStatus().observe(viewLifecycleOwner, miniVoiceDataObserver)
            viewModel.getPurchaseMiniPlanStatus().observe(viewLifecycleOwner, purchaseMiniPlanDataObserver)
            viewModel.getLanguageStatus().observe(viewLifecycleOwner, setLanguageDataObserver)
        }catch (ex: java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Status S or SU shows the plan container that setTitleDetails hid and fills the list; any
     * other status with data goes to failureCaseHandler, with a null code or desc passed as "".
     */
    private val miniPlanDataObserver =
        Observer<Resource<MiniPlanSuccessResponse>> {
            when (it.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, it.message)

                }
                Status.SUCCESS -> {
                    if (it.data != null && (it.data.status == DmtConstants.RESPONSE_S || it.data.status == DmtConstants.RESPONSE_SU)) {
                        binding.constMiniPlan.visibility = View.VISIBLE
                        val miniPlansData = it.data.data
                        if(miniPlansData!=null){
                            // When udf2 names a plan, every item is re-marked. Example: udf2 "P2"
                            // with plans P1, P2, P3 gives active N, Y, N. With a null or empty
                            // udf2 or no plans, the list is shown as received.
                            if(miniPlansData.udf2 != null && miniPlansData.udf2 != ""  && miniPlansData.planInfo!=null && miniPlansData.planInfo!!.size>0){
                                val list =ArrayList<PlanInfo>()
                                miniPlansData.planInfo.forEach {
                                    if(it?.planId==miniPlansData.udf2){
                                        it?.active = "Y"
                                    }else{
                                        it?.active = "N"
                                    }
                                    list.add(it)
                                }
                                voicePlansAdapter?.submitList(list)
                            }else{
                                voicePlansAdapter?.submitList(miniPlansData.planInfo)
                            }
                        }
                    } else if (it.data != null) {
                        failureCaseHandler(this, it.data.code ?: "", it.data.desc ?: "")
                    }
                }
                else -> {

                }
            }

            // Every status reaches binding.resource, including those that fall to else, so the
            // layout bound to it sees each change.
            binding.resource = it.status
        }

    /**
     * A successful review with non-null data opens the confirm sheet; null data on success does
     * nothing.
     */
    private val miniVoiceDataObserver =
        Observer<Resource<VoiceReviewResponse>> {
            when (it.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, it.message)

                }
                Status.SUCCESS -> {
                    if (it.data != null && (it.data.status == DmtConstants.RESPONSE_S || it.data.status == DmtConstants.RESPONSE_SU)) {
                        val miniPlansData = it.data.data
                        if(miniPlansData!=null){
                            openPlanConfirmFragment(miniPlansData)
                        }
                    } else if (it.data != null) {
                        failureCaseHandler(this, it.data.code ?: "", it.data.desc ?: "")
                    }
                }
                else -> {

                }
            }

            binding.resource = it.status
        }

    /**
     * The purchase result drives the end of the flow. On error, the fail events are sent before
     * handleHttpCodesMP. On success, state is updated and the next screen is chosen from
     * voiceLang.
     */
    private val purchaseMiniPlanDataObserver =
        Observer<Resource<VoiceActivateResponse>> {
            when (it.status) {
                Status.ERROR -> {
                    try {
                        if(it?.message!=null) {
                            // The fail event carrying the message is sent only when a message
                            // exists; the generic fail event below is sent either way.
                            setCommEvent(resources.getString(R.string.voice_alert_tag)+"- Txn", "MiniPlansFragment", resources.getString(R.string.fail_tag), it?.message!!)
                        }
                        MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Txn Fail", "Processed",resources.getString(R.string.voice_alert_tag)+" Txn Fail")
                    } catch (exception: java.lang.Exception) {
                        Crashlytics.logException(exception)
                    }
                    handleHttpCodesMP(this, it.message)

                }
                Status.SUCCESS -> {
                    if (it.data != null && (it.data.status == DmtConstants.RESPONSE_S || it.data.status == DmtConstants.RESPONSE_SU)) {
                        try {
                            setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Txn", "Processed",   "MiniPlansFragment",resources.getString(R.string.success_tag) )
                            MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Txn Success", "Processed",resources.getString(R.string.voice_alert_tag)+" Txn Success")
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }
                        MudraApplication.splashInitRes = ""
                        // Skipped when the fragment is no longer attached to an activity; the
                        // preference flags below are still written.
                        activity?.let { it1 ->
                            mViewModel.voiceControlChange(it1, "Y", "ALL")
                        }
                       updateAllStatus("y")
                        try {
                            // If voiceLang is null, equals returns false here, so a review without
                            // udf4 leads straight to the success screen.
                            if (voiceLang.equals("N", ignoreCase = true)) {
                                try {
                                    setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Language Select","clicked", "MiniPlansFragment","")
                                    MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+"Language Select","clicked",resources.getString(R.string.voice_alert_tag)+"Language Select")
                                } catch (exception: java.lang.Exception) {
                                    Crashlytics.logException(exception)
                                }
                                try {
                                    val intent = Intent(requireActivity(), SetVoiceLang::class.java)
                                    intent.putExtra("isFromMiniPlan", true)
                                    // The result comes back in getResult, which sends the chosen
                                    // language; the language response then leads to
                                    // navigateToSuccess.
                                    getResult.launch(intent)
                                } catch (exception: java.lang.Exception) {
                                    Crashlytics.logException(exception)
                                }
                            } else {
                                try{
                                    navigateToSuccess()
                                }catch (ex:Exception){
                                    Crashlytics.logException(ex)
                                }
                            }
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }

                    } else if (it.data != null) {
                        // The desc event is sent only when desc is non-null; failureCaseHandler
                        // always runs, with "" for missing values.
                        it.data.desc?.let { it1 -> setCommEvent(resources.getString(R.string.voice_alert_tag)+"- Txn", "MiniPlansFragment", resources.getString(R.string.fail_tag), it1) }
                        MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Txn Fail", "Processed",resources.getString(R.string.voice_alert_tag)+" Txn Fail")
                        failureCaseHandler(this, it.data.code ?: "", it.data.desc ?: "")
                    }
                }
                else -> {

                }
            }

            binding.resource = it.status
        }

    /**
     * A successful language update ends the flow on the success screen; other outcomes leave the
     * user here.
     */
    private val setLanguageDataObserver =
        Observer<Resource<VoiceReviewResponse>> {
            when (it.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, it.message)

                }
                Status.SUCCESS -> {
                    if (it.data != null && (it.data.status == DmtConstants.RESPONSE_S || it.data.status == DmtConstants.RESPONSE_SU)) {
                        try{
                            navigateToSuccess()
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                    } else if (it.data != null) {
                        failureCaseHandler(this, it.data.code ?: "", it.data.desc ?: "")
                    }
                }
                else -> {

                }
            }

            binding.resource = it.status
        }

    /**
     * NEW_TASK with CLEAR_TASK starts the success screen in a fresh task, and finishing the host
     * stops it from coming back on Back. requireActivity throws when detached, which is why every
     * caller wraps this in try.
     */
    private fun navigateToSuccess() {
        val intent3 = Intent(
            requireActivity(),
            MiniPlanSuccessActivity::class.java
        )
        intent3.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent3)
        requireActivity().finish()
    }

    /**
     * No sheet is shown when planInfo is null, because let returns null and both calls below are
     * skipped.
     */
    private fun openPlanConfirmFragment(miniPlansData: VoiceReview) {
        try{
            val fragment = planInfo?.let { MiniPlanConfirmBottomSheet.newInstance(  miniPlansData, it) }
            fragment?.setCallback { isSuccess ->
                if (isSuccess){
                    try{
                        setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Plan Confirm", "clicked",   "MiniPlansFragment","")
                        MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Plan Confirm", "clicked",resources.getString(R.string.voice_alert_tag)+" Plan Confirm")
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                    // Reads planInfo as it stands when the sheet reports success.
                    if (planInfo != null) showMsgConfirmationDialog(planInfo!!, miniPlansData)
                }
            }
            fragment?.show(childFragmentManager, "MiniPlanConfirmBottomSheet")
        }catch (ex:Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Sends the purchase after the final confirmation. The result is handled by
     * purchaseMiniPlanDataObserver.
     */
    private fun purchasePlan(
        planDetails: PlanInfo,
        miniPlansData: VoiceReview
    ) {
        try {
            setCommonEvent(
                resources.getString(R.string.voice_alert_tag) + "- Txn",
                "Processed",
                "MiniPlansFragment",
                resources.getString(R.string.initiate_tag)
            )
            MudraApplication.setGoogleEvent(
                resources.getString(R.string.voice_alert_tag) + " Txn",
                "Processed",
                resources.getString(R.string.voice_alert_tag) + " Txn"
            )
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
        try {
            // Stored before the request is built, so the purchase observer can decide between the
            // language screen and the success screen. It stays set even if building the request
            // then fails.
            voiceLang=miniPlansData.udf4
            val customHeaderMap = CommonUtility.getCustomHeaderParams(
                requireContext()
            )
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty(
                "bcAgentId", this.defPref().getString(
                    Constants.BC_AGENT_ID_KEY, ""
                )
            )
            jsonObject.addProperty("clientId", this.defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            // The review's udf1 and udf2 are sent as the start and end dates. The plan supplies
            // id, rate and validity, and perDayPlanRate goes in udf5; udf1 of the request is fixed
            // to "A".
            jsonObject.addProperty("startDate", miniPlansData.udf1)
            jsonObject.addProperty("endDate", miniPlansData.udf2)
            jsonObject.addProperty("planId", planDetails.planId)
            jsonObject.addProperty("price", planDetails.planRate)
            jsonObject.addProperty("validity", planDetails.validityMonths)
            jsonObject.addProperty("udf1", "A")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")
            jsonObject.addProperty("udf5", planDetails.perDayPlanRate)


            viewModel.purchaseMiniPlan(customHeaderMap, jsonObject)
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Sends the language code returned by SetVoiceLang together with the currently selected
     * planId. The response is handled by setLanguageDataObserver.
     */
    private fun setLanguage(langType:String) {
        try {
            val customHeaderMap = CommonUtility.getCustomHeaderParams(
                requireContext()
            )
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty(
                "bcAgentId", this.defPref().getString(Constants.BC_AGENT_ID_KEY, "")
            )
            jsonObject.addProperty("clientId", this.defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("language", langType)
            jsonObject.addProperty("planId", planInfo?.planId)
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")

            viewModel.setLanguage(customHeaderMap, jsonObject)
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
    }
    /**
     * Sets the starting layout: the plan container stays hidden until a successful plan fetch
     * makes it visible.
     */
    private fun setTitleDetails(){
        binding.constMiniPlan.visibility = View.GONE
        binding.txtVoiceAlertHeading.visibility = View.GONE
        binding.groupMiniPlan.visibility = View.VISIBLE
        binding.groupExpire.visibility = View.GONE
        binding.btnDontWant.text = "Get it free with preferred plans"
        binding.txtPlanExpireHeading.text = "Listen Instant Audio Transaction Confirmations"
     }
    /**
     * Registered as a property initializer, so registration happens during construction.
     * Registering after the fragment is past CREATED would throw IllegalStateException. Only
     * RESULT_OK with a non-null LANG_TYPE extra leads to a language request; otherwise nothing
     * further happens here.
     */
    val getResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val value = it.data?.getStringExtra("LANG_TYPE")
                if (value != null) {
                    setLanguage(value)
                }
            }
        }

    /**
     * Wires the plan list so that a tap logs an event, records the plan in planInfo and requests
     * its review. The feature list below is a fixed set of two lines.
     */
    fun setAdapter(){

        val adapter = VoicePlansAdapter()
        adapter.setCallback {
            try{
                setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Plan Select", "clicked",   "MiniPlansFragment","")
                MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Plan Select", "clicked",resources.getString(R.string.voice_alert_tag)+" Plan Select")
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            planInfo = it
            fetchMiniVoiceReview(it)
        }

        // Kept in a field so init and miniPlanDataObserver can submit lists to the same adapter.
        voicePlansAdapter=adapter
        with(binding.recyclerViewChoosePlan){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter

        }


        val featureAdapter = VoiceFeatureAdapter()
        with(binding.recyclerViewFeatures){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = featureAdapter
        }
        val list = ArrayList<Terms>()
        list.add(Terms("Available in 11 languages"))
        list.add(Terms("Supports all services"))
        featureAdapter.submitList(list)

    }

    /**
     * Second confirmation, showing per-day rate and plan name (empty when null). Only a true
     * answer sends the purchase; false just logs the cancel event.
     */
    private fun showMsgConfirmationDialog(planInfo: PlanInfo, miniPlansData: VoiceReview) {
        try{
            val miniPlanFinalConfirmationFragment = MiniPlanFinalConfirmationFragment().newInstance(planInfo.perDayPlanRate?:"",planInfo.planName?:"","MiniPlan")
            miniPlanFinalConfirmationFragment.setCallback {
                if (it){
                    try{
                        setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Double Confirm","clicked","MiniPlansFragment","")
                        MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Double Confirm", "clicked",resources.getString(R.string.voice_alert_tag)+" Double Confirm")
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                    try{
                        purchasePlan(planInfo,miniPlansData)
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                }else{
                    try{
                        setCommonEvent(resources.getString(R.string.voice_alert_tag)+"- Double Confirm cancel","clicked","MiniPlansFragment","")
                        MudraApplication.setGoogleEvent(resources.getString(R.string.voice_alert_tag)+" Double Confirm cancel", "clicked",resources.getString(R.string.voice_alert_tag)+" Double Confirm cancel")
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }

                }
            }
            miniPlanFinalConfirmationFragment.show(childFragmentManager,"MiniPlanFinalConfirmationFragment")
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Writes the same value to all nine service flags, each through its own editor. apply updates
     * memory at once and saves to disk in the background.
     */
    private fun updateAllStatus(st:String){
        try {
            this.defPref().edit().putString(Constants.MATM_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.AEPS_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.MPOS_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.DMT_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.RECHARGE_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.BBPS_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.UPI_P2M_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.CMS_VOICE_FLAG, st).apply()
            this.defPref().edit().putString(Constants.UPI_CW_VOICE_FLAG, st).apply()
        }catch (ex:java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }


    /**
     * Builds the fragment with udf3 stored in its arguments under the same key.
     */
    companion object {
        fun newInstance(udf3: String): MiniPlansFragment =
            MiniPlansFragment().apply {
                arguments = Bundle().apply {
                    putString("udf3", udf3)
                }
            }

    }
}
