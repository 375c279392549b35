/*
 * Shows a bottom-anchored dialog that lists voice alert plans and drives the purchase of one
 * through several server round trips. Tapping a plan in the adapter stores it in planInfo and
 * requests a review. The review observer opens a confirm sheet, its "yes" opens a final
 * confirmation, and that confirmation sends the purchase. A successful purchase turns every voice
 * flag on and either goes straight to the success screen or, when the review's udf4 is "N", first
 * launches SetVoiceLang and posts the chosen language. The fromWhich argument picks between the
 * plan-list and expired-plan layouts and decides what the dismiss button reports through the
 * isNotWantVoice callback.
 */
package spice.mudra.miniplans.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanDiscountedSheetBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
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
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.handleHttpCodesMP
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.setCommonEvent
import spice.mudra.utils.trackEvent
import spice.mudra.voicefeatures.SetVoiceLang
import spice.mudra.voicefeatures.VoiceReceiptSettingsViewModel

class MiniPlanListFragment : DialogFragment() {

    /**
     * Holds the inflated layout; it is set in onCreateView and read only through binding.
     */
    private var _binding: MiniPlanDiscountedSheetBinding? = null

    /**
     * Throws IllegalStateException when used before onCreateView has set _binding, so observers
     * and click handlers must only run while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Read from arguments in onViewCreated. "MiniPlan", "FreePlanExpired" and "MiniPlanExpired"
     * select layouts in setTitleDetails and actions on the dismiss button. Any other value gets
     * the plan-list layout and a dismiss button that reports nothing.
     */
    private var fromWhich : String? = null
    /**
     * The plan last tapped in the list. openPlanConfirmFragment and setLanguage read it, so both
     * depend on a selection having been made first.
     */
    private var planInfo: PlanInfo? = null
    private lateinit var viewModel: MiniPlansViewModel
    /**
     * Used after a successful purchase to switch voice on for "ALL"; it is created in
     * onViewCreated.
     */
    lateinit var mViewModel: VoiceReceiptSettingsViewModel
    /**
     * Set in onAttach and used in onStart to size the window to the screen width.
     */
    lateinit var mContext :Context
    /**
     * Copied from the review's udf4 in purchasePlan and checked by the purchase observer. "N" in
     * any case routes through language selection; anything else, null included, goes straight to
     * success.
     */
    private var voiceLang: String? = null
    /**
     * Taken from the "udf1" argument; it fills the auto-renew text for an expired paid plan unless
     * it equals "N".
     */
    private var udf1: String? = null
    /**
     * Default shared preferences, set in onCreateView before onViewCreated reads the stored
     * strings through setVoiceExpireLabels.
     */
    private var pref: SharedPreferences? = null
    /**
     * Analytics label for the skip events. Only the two expired cases set it, so in the plan-list
     * case the close button logs with an empty tag.
     */
    private var appEventTag = ""

    private var voicePlansAdapter : VoicePlansAdapter? = null

    /**
     * Handles the plan review response. A success status whose top-level status is RESPONSE_S or
     * RESPONSE_SU opens the confirm sheet when data is present and does nothing when data is null.
     * Any other top-level status goes to failureCaseHandler with code and desc, or empty strings
     * when they are missing. An error status goes to handleHttpCodes, and other statuses only
     * update the binding.
     */
    private val miniVoiceDataObserver = Observer<Resource<VoiceReviewResponse>> { result ->
        with(binding) {

            when (result.status) {

                Status.SUCCESS -> {
                    result.data?.let { res ->
                        val response = res as? VoiceReviewResponse

                        when {
                            response?.status == DmtConstants.RESPONSE_S || response?.status == DmtConstants.RESPONSE_SU -> {
                                response?.data?.let {
                                    openPlanConfirmFragment(it)
                                }
                            }

                            else -> {
                                this@MiniPlanListFragment.failureCaseHandler(response?.code ?: "", response?.desc ?: "")
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    this@MiniPlanListFragment.handleHttpCodes(result.message)
                }
                else -> {

                }
            }

            // Written for every emission, loading included, so the layout's resource variable
            // always mirrors the latest request state.
            resource = result.status
        }
    }

    /**
     * Handles the purchase response; only this path turns voice on and ends the purchase flow.
     */
    private val purchaseMiniPlanDataObserver = Observer<Resource<VoiceActivateResponse>> { result ->
        with(binding) {

            when (result.status) {

                Status.SUCCESS -> {
                    result.data?.let { res ->
                        val response = res as? VoiceActivateResponse

                        when {
                            response?.status == DmtConstants.RESPONSE_S || response?.status == DmtConstants.RESPONSE_SU -> {

                                // Analytics is wrapped separately so that a logging failure cannot
                                // stop the activation steps below.
                                try {
                                    setCommonEvent(
                                        getString(R.string.voice_alert_tag)+"- Txn",
                                        "Processed",
                                        "MiniPlanListFragment",
                                        getString(R.string.success_tag)
                                    )
                                    MudraApplication.setGoogleEvent(
                                        getString(R.string.voice_alert_tag)+" Txn Success", "Processed",
                                        getString(R.string.voice_alert_tag)+" Txn Success"
                                    )
                                }
                                catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                MudraApplication.splashInitRes =""
                                //Update on Voice flag on all component
                                try {
                                    // activity is nullable; when it is null the server-side switch
                                    // is skipped, but the local flags below are still written.
                                    activity?.let {
                                        mViewModel.voiceControlChange(it, "Y", "ALL")
                                    }

                                    // Writes "Y" to each per-service voice flag so the rest of the
                                    // app sees voice enabled locally.
                                    updateAllStatus("Y")

                                    // Kotlin's equals on a null receiver returns false here, so a
                                    // missing udf4 takes the else branch and goes straight to
                                    // success.
                                    if(voiceLang.equals("N", ignoreCase = true)){

                                        try {
                                            setCommonEvent(
                                                getString(R.string.voice_alert_tag)+"- Voice Language Select",
                                                "clicked",
                                                "MiniPlanListFragment",
                                                ""
                                            )
                                            MudraApplication.setGoogleEvent(
                                                getString(R.string.voice_alert_tag)+" Voice Language Select", "clicked",
                                                getString(R.string.voice_alert_tag)+" Voice Language Select"
                                            )
                                        }
                                        catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            val intent = Intent(
                                                requireActivity(),
                                                SetVoiceLang::class.java
                                            )
                                            // Tells SetVoiceLang it was opened from this flow; the
                                            // chosen code comes back through getResult.
                                            intent.putExtra("isFromMiniPlan", true)
                                            getResult.launch(intent)
                                        }
                                        catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                    else{

                                        try {
                                            // Finishes the host activity, so nothing in this
                                            // fragment runs after this call succeeds.
                                            navigateToSuccess()
                                        }
                                        catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }
                                catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }

                            else -> {
                                // The failure event carries the server desc only when it is
                                // present; the Google event and failure handler run either way.
                                response?.desc?.let {
                                    setCommEvent(
                                        getString(R.string.voice_alert_tag)+"- Txn",
                                        "MiniPlanListFragment",
                                        getString(R.string.fail_tag),
                                        it
                                    )
                                }
                                MudraApplication.setGoogleEvent(
                                    getString(R.string.voice_alert_tag)+" Txn Fail", "Processed",
                                    getString(R.string.voice_alert_tag)+" Txn Fail"
                                )
                                this@MiniPlanListFragment.failureCaseHandler(response?.code ?: "", response?.desc ?: "")
                            }
                        }
                    }
                }

                // Network-level failure: it is logged as a failed transaction and then handled by
                // handleHttpCodesMP, not by the handleHttpCodes used in the other two observers.
                Status.ERROR -> {
                    try {
                        result.message?.let {
                            setCommEvent(
                                getString(R.string.voice_alert_tag)+"- Txn",
                                "MiniPlanListFragment",
                                getString(R.string.fail_tag),
                                it
                            )
                        }
                        MudraApplication.setGoogleEvent(
                            getString(R.string.voice_alert_tag)+" Txn Fail", "Processed",
                            getString(R.string.voice_alert_tag)+" Txn Fail"
                        )
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    this@MiniPlanListFragment.handleHttpCodesMP(result.message)
                }
                else -> {

                }
            }

            resource = result.status
        }
    }

    /**
     * Handles the response to setLanguage. Success goes to the success screen, other server
     * statuses go to failureCaseHandler, and errors go to handleHttpCodes.
     */
    private val setLanguageDataObserver = Observer<Resource<VoiceReviewResponse>> { result ->
        with(binding) {

            when (result.status) {

                Status.SUCCESS -> {
                    result.data?.let { res ->
                        val response = res as? VoiceReviewResponse

                        when {
                            response?.status == DmtConstants.RESPONSE_S || response?.status == DmtConstants.RESPONSE_SU -> {

                                try {
                                    navigateToSuccess()
                                }
                                catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }

                            else -> {
                                this@MiniPlanListFragment.failureCaseHandler(response?.code ?: "", response?.desc ?: "")
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    this@MiniPlanListFragment.handleHttpCodes(result.message)
                }
                else -> {

                }
            }

            resource = result.status
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK with a non-null "LANG_TYPE" extra triggers
     * setLanguage. A cancelled picker leaves the user here with voice already activated.
     */
    val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if(it.resultCode == Activity.RESULT_OK){
            val value = it.data?.getStringExtra("LANG_TYPE")
            value?.let { it1 -> setLanguage(it1) }
        }
    }

    /**
     * Builds the review request from commonParam plus the auth token, the agent id and client id
     * from default preferences (empty when absent), and the selected planId; the udf fields go out
     * empty. Any exception is logged and no request is sent, so no review observer call follows.
     */
    private fun fetchMiniVoiceReview(planInfo: PlanInfo) {
        try {
            val header = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("planId", planInfo.planId)
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")
            viewModel.getMiniVoiceReview(header, jsonObject)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the confirm sheet for the reviewed plan. If planInfo is null the sheet is never
     * created and the tap ends silently. Only a "yes" answer continues; "no" does nothing here.
     */
    private fun openPlanConfirmFragment(voiceReviewData: VoiceReview) {

        try {
            val confirmSheet =  planInfo?.let { MiniPlanConfirmBottomSheet.newInstance(voiceReviewData, it) }
            confirmSheet?.setCallback {isYes ->

                if(isYes){

                    try {
                        setCommonEvent(
                            getString(R.string.voice_alert_tag)+"- Plan Confirm",
                            "clicked",
                            "MiniPlanListFragment",
                            ""
                        )
                        MudraApplication.setGoogleEvent(
                            getString(R.string.voice_alert_tag)+" Plan Confirm", "clicked",
                            getString(R.string.voice_alert_tag)+" Plan Confirm"
                        )
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    planInfo?.let {
                        showMsgConfirmationDialog(it, voiceReviewData)
                    }
                }
            }
            // childFragmentManager ties the sheet to this dialog, so the sheet is destroyed along
            // with this fragment.
            confirmSheet?.show(childFragmentManager, "MiniPlanConfirmBottomSheet")
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the purchase. voiceLang is captured first because the purchase observer, not this
     * method, decides whether language selection follows.
     */
    private fun purchasePlan(planInfo: PlanInfo, voiceReviewData: VoiceReview) {

        try {
            setCommonEvent(
                getString(R.string.voice_alert_tag)+"- Txn",
                "Processed",
                "MiniPlanListFragment",
                getString(R.string.initiate_tag)
            )
            MudraApplication.setGoogleEvent(
                getString(R.string.voice_alert_tag)+" Txn", "Processed",
                getString(R.string.voice_alert_tag)+" Txn"
            )
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            voiceLang = voiceReviewData.udf4
            val header = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            // The review's udf1 and udf2 are forwarded as startDate and endDate; price, validity
            // and the per-day rate come from the selected plan.
            jsonObject.addProperty("startDate", voiceReviewData.udf1)
            jsonObject.addProperty("endDate", voiceReviewData.udf2)
            jsonObject.addProperty("planId", planInfo.planId)
            jsonObject.addProperty("price", planInfo.planRate)
            jsonObject.addProperty("validity", planInfo.validityMonths)
            // udf1 is sent as the literal "A", while udf4 echoes the review's udf4 back to the
            // server.
            jsonObject.addProperty("udf1", "A")
            jsonObject.addProperty("udf2", "")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", voiceLang)
            jsonObject.addProperty("udf5", planInfo.perDayPlanRate)
            viewModel.purchaseMiniPlan(header, jsonObject)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Posts the language code returned by SetVoiceLang for the plan stored in planInfo; planId is
     * added as null if no plan is stored. The reply is handled by setLanguageDataObserver.
     */
    private fun setLanguage(langCode: String) {

        try {
            val header = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("clientId", defPref().getString("client_id", ""))
            jsonObject.addProperty("clientType", "APP")
            jsonObject.addProperty("language", langCode)
            jsonObject.addProperty("planId", planInfo?.planId)
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2","")
            jsonObject.addProperty("udf3", "")
            jsonObject.addProperty("udf4", "")
            viewModel.setLanguage(header, jsonObject)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the success screen the root of a fresh task, and finishing
     * the host activity means back cannot return to the plan list. requireActivity throws if the
     * fragment is detached, and both callers catch that.
     */
    private fun navigateToSuccess() {
        val intent = Intent(requireActivity(), MiniPlanSuccessActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("fromWhich", "MiniPlan")
        intent.putExtra("message", "Voice alert activated")
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Must run after fromWhich is read and pref is set, because the expired branches read stored
     * strings. The two expired cases hide the plan list, show the expiry group and set
     * appEventTag. "MiniPlan" and unknown values show the plan list with fixed heading and button
     * text.
     */
    private fun setTitleDetails(){
        when(fromWhich){
            "MiniPlan"->{
                binding.txtVoiceAlertHeading.visibility=View.VISIBLE
                binding.groupMiniPlan.visibility=View.VISIBLE
                binding.groupExpire.visibility=View.GONE
                binding.btnDontWant.text= "Get it free with preferred plans"

                binding.txtPlanExpireHeading.text = "Listen Instant Audio Transaction Confirmations"
            }
            "FreePlanExpired" ->{
                appEventTag = "Popup - Voice Alert - Free Plan redirection"
                binding.txtVoiceAlertHeading.visibility=View.GONE
                binding.groupMiniPlan.visibility=View.GONE
                binding.groupExpire.visibility=View.VISIBLE
                binding.btnDontWant.text= resources.getString(R.string.don_t_want_voice)
                setVoiceExpireLabels(true)
            }
            "MiniPlanExpired" -> {
                appEventTag = "Popup - Voice Alert - Plan expire redirection"
                binding.txtVoiceAlertHeading.visibility = View.GONE
                binding.groupMiniPlan.visibility=View.GONE
                binding.groupExpire.visibility=View.VISIBLE
                binding.btnDontWant.text= resources.getString(R.string.don_t_want_voice)
                setVoiceExpireLabels(false)
            }
            else -> {
                binding.txtVoiceAlertHeading.visibility=View.VISIBLE
                binding.groupMiniPlan.visibility=View.VISIBLE
                binding.groupExpire.visibility=View.GONE
                binding.btnDontWant.text= "Get it free with preferred plans"

                binding.txtPlanExpireHeading.text = "Listen Instant Audio Transaction Confirmations"
            }
        }
    }

    /**
     * Splits a stored '|'-delimited preference and puts field 1 in the heading. For the free plan,
     * fields 2 and 3 fill you_will_be_charge: "a|b|c|d" gives heading "b" and details built from
     * "c" and "d". For the paid plan only the heading comes from the string, and udf1 fills
     * you_will_be_auto_renew.
     */
    private fun setVoiceExpireLabels(isFreePlan: Boolean) {
        try {
            if (isFreePlan) {
                // An empty or missing preference splits to a single element, so splVal[1] throws
                // and the catch leaves the layout's default labels.
                pref?.getString(Constants.VOICE_FLAG_OLD, "")?.let { str->
                    str.split("|").let { splVal->
                        binding.txtPlanExpireHeading.text = splVal[1]
                        binding.txtPlanExpireDetails.text = String.format(getString(R.string.you_will_be_charge, splVal[2], splVal[3]))
                    }
                }
            }
            else {
                pref?.getString(Constants.VOICE_FLAG_NEW, "")?.let { str->
                    str.split("|").let { splVal->
                        binding.txtPlanExpireHeading.text = splVal[1]
                        // When udf1 is "N" in any case, the details view keeps its layout text.
                        if (!udf1.equals("N", ignoreCase = true)) {
                            binding.txtPlanExpireDetails.text = String.format(getString(R.string.you_will_be_auto_renew, udf1))
                        }
                    }
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Second confirmation before the purchase is sent. "done" logs an event and calls
     * purchasePlan; anything else only logs a cancel event. A null per-day rate or plan name is
     * shown as an empty string.
     */
    private fun showMsgConfirmationDialog(planInfo: PlanInfo, voiceReviewData: VoiceReview) {

        try {
            // newInstance is a member function here, so a throwaway instance is created only to
            // build the real one.
            MiniPlanFinalConfirmationFragment().newInstance(
                planInfo.perDayPlanRate ?: "",
                planInfo.planName ?: "", "MiniPlan"
            )
                .also {
                    it.setCallback { isDone ->
                        if (isDone) {

                            try {
                                setCommonEvent(
                                    getString(R.string.voice_alert_tag)+"- Double Confirm",
                                    "clicked",
                                    "MiniPlanListFragment",
                                    ""
                                )
                                MudraApplication.setGoogleEvent(
                                    getString(R.string.voice_alert_tag)+" Double Confirm", "clicked",
                                    getString(R.string.voice_alert_tag)+" Double Confirm"
                                )
                            }
                            catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                purchasePlan(planInfo, voiceReviewData)
                            }
                            catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        else {
                            try {
                                setCommonEvent(
                                    getString(R.string.voice_alert_tag)+"- Double Confirm cancel",
                                    "clicked",
                                    "MiniPlanListFragment",
                                    ""
                                )
                                MudraApplication.setGoogleEvent(
                                    getString(R.string.voice_alert_tag)+" Double Confirm cancel", "clicked",
                                    getString(R.string.voice_alert_tag)+" Double Confirm cancel"
                                )
                            }
                            catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }.show(childFragmentManager, "MiniPlanFinalConfirmationFragment")
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The default is a no-op, so the dismiss button reports nothing until setCallback is called.
     */
    private var isNotWantVoice : (Boolean)->Unit = {}

    /**
     * Wires the buttons, observers and plan list. It is called from onViewCreated after both view
     * models exist, because initiateObservers reads viewModel.
     */
    fun init() {

        initiateObservers()
        with(binding){

            btnDontWant.setOnClickListener {

                // The dialog is dismissed before the callback runs, so the caller receives the
                // choice while this dialog is already closing.
                dismiss()

                when(fromWhich){
                    "MiniPlan" ->{
                        // The plan-list case sends false and the two expired cases send true;
                        // other fromWhich values send nothing.
                        isNotWantVoice.invoke(false)
                    }
                    "MiniPlanExpired" -> {
                        try {
                            setCommonEvent(
                                appEventTag,
                                "MiniPlanListFragment",
                                "Skip",
                                ""
                            )
                            trackEvent(
                                appEventTag, "Skip",
                                appEventTag
                            )
                        }
                        catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        isNotWantVoice.invoke(true)
                    }
                    "FreePlanExpired" -> {
                        try {
                            setCommonEvent(
                                appEventTag,
                                "MiniPlanListFragment",
                                "Skip",
                                ""
                            )
                            trackEvent(
                                appEventTag, "Skip",
                                appEventTag
                            )
                        }
                        catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        isNotWantVoice.invoke(true)
                    }
                }
            }

            // Closing logs a skip with appEventTag but, unlike the dismiss button, never invokes
            // isNotWantVoice.
            imgCross.setOnClickListener {
                try {
                    setCommonEvent(
                        appEventTag,
                        "MiniPlanListFragment",
                        "Skip",
                        ""
                    )
                    trackEvent(
                        appEventTag, "Skip",
                        appEventTag
                    )
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                dismiss()
            }
        }

        // Must run before the arguments block below, which submits into voicePlansAdapter.
        setAdapter()
        arguments?.let {
            val planList= it.getParcelableArrayList<PlanInfo>("planInfo")
            val udf2 = it.getString("udf2")
            //Set Current plan as Active
            if(udf2.toString()!= "" && udf2!=null && !planList.isNullOrEmpty()){
               val finalList = ArrayList<PlanInfo?>()
                planList.forEach{ it1 ->
                    if (it1?.planId== udf2) {
                      it1.active = "Y"
                    } else {
                      it1?.active = "N"
                    }
                    finalList.add(it1)
                }
                voicePlansAdapter?.submitList(finalList)
            } else {
                // Without a udf2 the list is shown with the active values it arrived with.
                voicePlansAdapter?.submitList(planList)
            }
            try {
                // Delayed so the scroll runs after the lists have laid out, bringing the view back
                // to the top.
                binding.scrollViewMiniPlan.postDelayed({
                    binding.scrollViewMiniPlan.apply {
                        fullScroll(ScrollView.FOCUS_UP)
                        smoothScrollTo(0,0)
                    }
                }, 300)
            }
            catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        // Gives initial focus to the heading rather than to a list item.
        binding.txtVoiceAlertHeading.requestFocus()
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
     * observers only touch binding while it exists.
     */
    private fun initiateObservers() {
        try {
            viewModel.getMiniVoiceReviewStatus().observe(viewLifecycleOwner, miniVoiceDataObserver)
            viewModel.getPurchaseMiniPlanStatus().observe(viewLifecycleOwner, purchaseMiniPlanDataObserver)
            viewModel.getLanguageStatus().observe(viewLifecycleOwner, setLanguageDataObserver)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Creates a new fragment carrying the arguments the lifecycle methods read back; the instance
     * it is called on is not used. planInfo and udf2 are read in init, and fromWhich and udf1 in
     * onViewCreated.
     */
    fun newInstance(fromWhich: String, planInfo: ArrayList<PlanInfo>, udf1 : String,udf2 : String): MiniPlanListFragment {

        val fragment = MiniPlanListFragment()
        val args = Bundle()
        args.putString("fromWhich", fromWhich)
        args.putString("udf1",udf1)
        args.putString("udf2",udf2)
        args.putParcelableArrayList("planInfo", planInfo)
        fragment.arguments = args
        return fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * The no-title feature has to be requested before content is set, which is why it is done
     * here. Back still cancels the dialog, but taps outside it do not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            isCancelable = true
            dialog.setCanceledOnTouchOutside(false)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = MiniPlanDiscountedSheetBinding.inflate(inflater, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stretches the window to full screen width with wrapped height, pins it to the bottom and
     * applies the DialogAnimation style. This is re-applied on each start.
     */
    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.let { window ->
                window.setLayout(mContext.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.DialogAnimation)
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment, so their LiveData and pending results go
        // away when it is destroyed.
        viewModel = ViewModelProvider(this)[MiniPlansViewModel::class.java]
        mViewModel = ViewModelProvider(this)[VoiceReceiptSettingsViewModel::class.java]

        // Read before setTitleDetails, which branches on fromWhich and uses udf1.
        arguments?.let {
            fromWhich = it.getString("fromWhich")
            udf1 = it.getString("udf1")
        }

        // Lets the layout observe LiveData bound to it using this fragment's lifecycle.
        binding.lifecycleOwner = this

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Constants.DIALOG_BACK_RANGE sets how far the screen behind the dialog is dimmed.
        dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)

        setTitleDetails()
        init()
        binding.vipNudgeIncluded.visibility=View.GONE
    }

    /**
     * Creates the plan adapter, whose tap callback stores the plan and starts the review request,
     * and fills the features list with two fixed entries. It replaces any previous adapter, so
     * calling it again drops the submitted plans.
     */
    fun setAdapter() {

        voicePlansAdapter = VoicePlansAdapter()
        voicePlansAdapter?.setCallback {

            try {
                setCommonEvent(
                    getString(R.string.voice_alert_tag)+"- Plan Select",
                    "clicked",
                    "MiniPlansFragment",
                    ""
                )
                MudraApplication.setGoogleEvent(
                    getString(R.string.voice_alert_tag)+" Plan Select", "clicked",
                    getString(R.string.voice_alert_tag)+" Plan Select"
                )
            }
            catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Stored before the request because the confirm step and setLanguage read planInfo
            // rather than anything in the review response.
            planInfo = it
            fetchMiniVoiceReview(it)
        }

        with(binding.recyclerViewChoosePlan) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = voicePlansAdapter
        }

        val featureAdapter = VoiceFeatureAdapter()
        with(binding.recyclerViewFeatures) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = featureAdapter
        }

        val featureList = ArrayList<Terms?>()
        featureList.add(Terms("Available in 11 languages"))
        featureList.add(Terms("Supports all services"))

        featureAdapter.submitList(featureList)
    }

    /**
     * Callers set this after creating the fragment; true means an expired-plan dialog was skipped,
     * and false comes from the plan-list dialog.
     */
    fun setCallback(isNotWantVoice: (Boolean) -> Unit) {
        this.isNotWantVoice = isNotWantVoice
    }

    /**
     * Writes the same flag to nine per-service preference keys through separate apply calls. If
     * one call throws partway, the keys already written stay written and the exception is logged.
     */
    private fun updateAllStatus(flag: String) {
        try {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.MATM_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.AEPS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.MPOS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.DMT_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.RECHARGE_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.BBPS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.UPI_P2M_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.CMS_VOICE_FLAG, flag).apply()
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(Constants.UPI_CW_VOICE_FLAG, flag).apply()
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
