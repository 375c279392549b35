/*
 * Shows a horizontal list of preferred plans and a plan comparison table inside a fragment, and
 * drives plan selection through PlanListViewModel. onViewCreated reads the plan details and SPP3
 * flag from the arguments, builds the adapters and click handlers in init, registers four LiveData
 * observers, then fills the plan list and requests the comparison. Tapping a plan either opens a
 * confirm bottom sheet whose confirmation leads to addPlan, or, in SPP3 mode, opens
 * PreferredPlanDetailsActivity directly or after a payment mode request. Each observer turns a
 * Resource status into navigation, a dialog or failure handling, and copies that status into
 * binding.resource. The default preference keys service_land_time and isTxnDone carry timing state
 * between init, addPlan and setTxnEvent.
 */
package spice.mudra.prefferedplan.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPreferredPlanBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.ADRP_INTRO_HEAD_TEXTS
import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.PlanComparisonResponse
import spice.mudra.prefferedplan.model.PlanDate
import spice.mudra.prefferedplan.model.PlanDetailPayload
import spice.mudra.prefferedplan.model.PlanDetailsResponse
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.prefferedplan.model.SpecialPlanResponse
import spice.mudra.prefferedplan.view.adapter.HorizontalSpacesItemDecoration
import spice.mudra.prefferedplan.view.adapter.PlanListAdapter
import spice.mudra.prefferedplan.view.adapter.PlansFeaturedAdapter
import spice.mudra.prefferedplan.viewmodel.PlanListViewModel
import spice.mudra.spp3.model.PaymentModeResponse
import spice.mudra.spp3.view.PreferredPlanDetailsActivity
import spice.mudra.utils.Constants
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.appString
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.markTransactionCampaign
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.pubsub.model.PubsubReqestModel

/**
 * Implements OnBottomSheetCallback and passes itself to PlanConfirmBottomSheet, so the confirm
 * step for non-SPP3 plans is handled in onConfirmAction.
 */
class PreferredPlanActivity() : Fragment(),
    OnBottomSheetCallback {
    /**
     * Assigned in onViewCreated before any network call; addPlan dereferences it with !!, so it
     * must not be used before the view is created.
     */
    private var pref: SharedPreferences? = null

    /**
     * Holds the payload from the last setPlanDetails call; openPlanConfirmFragment reads its
     * planDate list, falling back to an empty list while it is null.
     */
    private var planPayLoad: PlanDetailPayload? = null

    companion object {
        /**
         * Builds the fragment with its arguments; the bundle keys here must match the ones read
         * back in onViewCreated.
         */
        fun newInstance(
            planDetailsResponse: PlanDetailsResponse,
            isSPP3: Boolean
        ): PreferredPlanActivity {
            val fragment = PreferredPlanActivity()
            val args = Bundle().apply {
                putParcelable("planDetailsResponse", planDetailsResponse)
                putBoolean("isSPP3", isSPP3)
            }
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var planListAdapter: PlanListAdapter
    val planDate = ArrayList<PlanDate>()
    lateinit var plansFeaturedAdapter: PlansFeaturedAdapter
    private var isSPP3: Boolean = false
    /**
     * Set when a plan card is tapped, and later read by navigateToSppPaymentMode and the payment
     * mode observer to pass the chosen plan on.
     */
    var planBannerDetails: PlanBannerDetails? = null
    private lateinit var planListViewModel: PlanListViewModel
    lateinit var binding: ActivityPreferredPlanBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater rather than the passed inflater, and
        // attaches nothing to the container; the root is returned for the fragment to host.
        binding = ActivityPreferredPlanBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order here matters: init must run first because it creates the lateinit adapters that
     * setPlanDetails and the comparison observer use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isSPP3 = it.getBoolean("isSPP3")
        }
        val planDetailsResponse =
            arguments?.getParcelable<PlanDetailsResponse>("planDetailsResponse")
        pref = defPref()
        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // not the fragment itself.
        planListViewModel = ViewModelProvider(this).get(PlanListViewModel::class.java)
        init()
        initiateObservers()
        // Without a parcelable plan response in the arguments the list stays empty and no
        // comparison request is made.
        planDetailsResponse?.let {
            setPlanDetails(it)
            planComparison()
        }

    }

    /**
     * Sends the plan purchase for the id and amount from onConfirmAction; analytics and the
     * request sit in separate try blocks so a failing event never stops the request.
     */
    private fun addPlan(planId: String, amountPaid: String) {
        try {
            // isTxnDone is set false by init and true by setTxnEvent after a success or failure,
            // so the Landed event fires only on a second confirm after a finished transaction.
            if (defPref(this).getBoolean("isTxnDone", false))
                setEvent(resources.getString(R.string.advance_rental_tag) + " Landed")
            // service_land_time is written by init and reset after each finished transaction, so
            // the initiate event reports seconds since landing or since the last result.
            val starttime = pref!!.getLong("service_land_time", 0)
            setTxnEvent(
                "",
                resources.getString(R.string.initiate_tag),
                CommonUtility.timeDiffInSecond(starttime)
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val headerPayLoadObject = CommonUtility.getCustomHeaderParams(requireContext())

            // The udf fields are sent blank here, unlike getPaymentMode, which fills them with
            // literal placeholder text.
            val reqPayloadObject = JsonObject().apply {
                addProperty("udf1", "")
                addProperty("udf2", "")
                addProperty("udf3", "")
                addProperty("planId", planId)
                addProperty("amt", amountPaid)
            }
            planListViewModel.addPlan(headerPayLoadObject, reqPayloadObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Requests a special plan by the id delivered through the featured adapter's callback; the
     * service name is fixed to AEPS. The result goes to specialPlanDataObserver.
     */
    private fun fetchSpecialPlan(specialPlanId: String) {
        try {
            val headerPayLoadObject = CommonUtility.getCustomHeaderParams(requireContext())

            val reqPayloadObject = JsonObject().apply {
                addProperty("udf1", "")
                addProperty("udf2", "")
                addProperty("udf3", "")
                addProperty("planId", specialPlanId)
                addProperty("serviceName", "AEPS")
            }
            planListViewModel.fetchSpecialPlan(headerPayLoadObject, reqPayloadObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Used only in SPP3 mode when skipFlexi does not start with Y; amount and validity are taken
     * from the chosen plan and the result is handled by getPaymentModeDataObserver.
     */
    private fun getPaymentMode(planDetails: PlanBannerDetails) {
        try {
            val headerPayLoadObject = CommonUtility.getCustomHeaderParams(requireContext())

            val reqPayloadObject = JsonObject().apply {
                addProperty("planId", planDetails.planId)
                // If no client_id is stored, an empty value is sent.
                addProperty("clientId", defPref()?.getString("client_id", ""))
                addProperty("payOptionFor", "SPP")
                addProperty("planAmount", planDetails.amountPaid)
                addProperty("planValidity", planDetails.planPaymentDetail.planDuration)
                addProperty("udf1", "udf1")
                addProperty("udf2", "udf2")
                addProperty("udf3", "udf3")
            }
            planListViewModel.getPaymentMode(headerPayLoadObject, reqPayloadObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are
     * re-added on the next onViewCreated.
     */
    private fun initiateObservers() {
        try {
            planListViewModel.getSpecialPlan().observe(viewLifecycleOwner, specialPlanDataObserver)
            planListViewModel.getAddPlanStatus()
                .observe(viewLifecycleOwner, addPlanStatusDataObserver)
            planListViewModel.getPaymentModeStatus()
                .observe(viewLifecycleOwner, getPaymentModeDataObserver)
            planListViewModel.planComparisonStatus()
                .observe(viewLifecycleOwner, getPlanComparisonDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the details activity with only the selected plan, without a PaymentModeResponse extra,
     * unlike the payment mode observer.
     */
    private fun navigateToSppPaymentMode() {
        val intent = Intent(requireActivity(), PreferredPlanDetailsActivity::class.java)
        intent.putExtra("PlanBannerDetails", planBannerDetails)
        startActivity(intent)
    }

    /**
     * Shows SpecialPlanFragment when rs matches RESPONSE_S or RESPONSE_SU; any other rs passes rc
     * and rd, defaulting to empty text, to failureCaseHandler.
     */
    private val specialPlanDataObserver = Observer<Resource<SpecialPlanResponse>> {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { specialPlanResponse ->
                    if (specialPlanResponse.rs == DmtConstants.RESPONSE_S || specialPlanResponse.rs == DmtConstants.RESPONSE_SU) {
                        val specialPlanFragment = SpecialPlanFragment()
                        specialPlanFragment.newInstance(specialPlanResponse.payload)
                            .show(childFragmentManager, "SpecialPlanFragment")
                    } else {
                        failureCaseHandler(
                            this@PreferredPlanActivity,
                            specialPlanResponse.rc ?: "",
                            specialPlanResponse.rd ?: ""
                        )
                    }
                }

            }

            Status.ERROR -> {
                // Transport errors go to handleHttpCodes with the Resource message, whatever the
                // response body would have been.
                handleHttpCodes(this, it.message)
            }

            Status.LOADING -> {}
        }
        // Runs for every status, including LOADING, so the layout bound to resource follows each
        // request's progress.
        binding.resource = it.status
    }

    /**
     * Handles the addPlan result: on RESPONSE_S or RESPONSE_SU it logs success, marks the SPP
     * campaign, flags a balance refresh and opens the success dialog; otherwise it logs failure
     * with getErrorMessage and calls failureCaseHandler.
     */
    val addPlanStatusDataObserver = Observer<Resource<PlanSuccessResponse>> {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { planSuccessResponse ->
                    if (planSuccessResponse.rs == DmtConstants.RESPONSE_S || planSuccessResponse.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            MudraApplication.setGoogleEvent(
                                planSuccessResponse.javaClass.simpleName + "- Plan select success in Preferred Plan",
                                "Processed",
                                "Plan select success in Preferred Plan"
                            )
                            setTxnEvent(
                                "",
                                resources.getString(R.string.success_tag),
                                (0.0).toFloat()
                            )
                            requireContext().markTransactionCampaign("SPP")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        // Sets refresh_balance only after a successful plan purchase; it is
                        // written outside the analytics try block so an event failure cannot skip
                        // it.
                        pref?.edit()?.putBoolean(
                            "refresh_balance",
                            true
                        )?.apply()
                        // Called only after rs passed the success check above; openSuccessDialog
                        // repeats its own check before choosing the dialog.
                        openSuccessDialog(planSuccessResponse)
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(
                                planSuccessResponse.javaClass.simpleName + "- Plan select failed in Preferred Plan",
                                "Processed",
                                "Plan select failed in Preferred Plan"
                            )
                            // The time difference is sent as zero here; setTxnEvent then resets
                            // the landing time and marks the transaction done for both success and
                            // failure tags.
                            setTxnEvent(
                                getErrorMessage(planSuccessResponse),
                                resources.getString(R.string.fail_tag),
                                (0.0).toFloat()
                            )
                            requireContext().markTransactionCampaign("SPP")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                        failureCaseHandler(
                            this@PreferredPlanActivity,
                            planSuccessResponse.rc ?: "",
                            planSuccessResponse.rd ?: ""
                        )
                    }
                }

            }

            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            Status.LOADING -> {}
        }

        binding.resource = it.status
    }

    /**
     * On a successful status it opens PreferredPlanDetailsActivity with both the payment mode
     * response and the plan tapped earlier; other statuses go to failureCaseHandler.
     */
    private val getPaymentModeDataObserver = Observer<Resource<PaymentModeResponse>> {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { paymentModeResponse ->
                    if (paymentModeResponse.rs == DmtConstants.RESPONSE_S || paymentModeResponse.rs == DmtConstants.RESPONSE_SU) {
                        val intent = Intent(
                            requireActivity(),
                            PreferredPlanDetailsActivity::class.java
                        )
                        intent.putExtra("PaymentModeResponse", paymentModeResponse)
                        intent.putExtra("PlanBannerDetails", planBannerDetails)
                        startActivity(intent)
                    } else {
                        failureCaseHandler(
                            this@PreferredPlanActivity,
                            paymentModeResponse.rc ?: "",
                            paymentModeResponse.rd ?: ""
                        )
                    }
                }

            }

            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            Status.LOADING -> {}
        }
        binding.resource = it.status
    }

    /**
     * Public so it can be called from outside the adapter callback; passes the plan, the payload's
     * plan dates and this fragment as the callback to the bottom sheet.
     */
    fun openPlanConfirmFragment(planBannerDetails: PlanBannerDetails) {
        try {
            val planDates = planPayLoad?.planDate ?: ArrayList()
            val planConfirmBottomSheet = PlanConfirmBottomSheet.newInstance(
                planBannerDetails,
                planDates,
                this@PreferredPlanActivity
            )
            planConfirmBottomSheet.show(childFragmentManager, "PlanConfirmBottomSheet")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the comparison table only on a successful status; an empty header or data list leaves
     * the adapter's current content unchanged, with no error shown.
     */
    private val getPlanComparisonDataObserver = Observer<Resource<PlanComparisonResponse>> {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { planComparisonResponse ->
                    if (planComparisonResponse.rs == DmtConstants.RESPONSE_S || planComparisonResponse.rs == DmtConstants.RESPONSE_SU) {
                        // Both lists must be non-empty; for example, a response with headers but
                        // no rows is ignored.
                        if (planComparisonResponse.header.isNotEmpty() && planComparisonResponse.data.isNotEmpty())
                            plansFeaturedAdapter.updateData(
                                planComparisonResponse.header,
                                planComparisonResponse.data
                            )
                    } else {
                        failureCaseHandler(
                            this@PreferredPlanActivity,
                            planComparisonResponse.rc ?: "",
                            planComparisonResponse.rd ?: ""
                        )
                    }
                }

            }

            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }

            Status.LOADING -> {}
        }
        binding.resource = it.status
    }


    /**
     * Shows the confirm button and discover link, then hands the payload's banner list to the plan
     * adapter; a null banner list leaves the adapter untouched.
     */
    fun setPlanDetails(planDetailsResponse: PlanDetailsResponse) {
        binding.btnConfirm.visibility = View.VISIBLE
        binding.llDiscoverPlan.visibility = View.VISIBLE
        planPayLoad = planDetailsResponse.payload
        planPayLoad?.planBannerDetails?.let { planListAdapter.updateData(it) }


    }

    /**
     * Sends only the stored client id; the response reaches getPlanComparisonDataObserver.
     */
    private fun planComparison() {
        try {
            val headerPayLoadObject = CommonUtility.getCustomHeaderParams(requireContext())

            val reqPayloadObject = JsonObject().apply {
                addProperty("clientId", defPref()?.getString("client_id", ""))
            }
            planListViewModel.planComparison(headerPayLoadObject, reqPayloadObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Resets the timing state, fills header texts, then builds both adapters and all click
     * handlers; it must run before setPlanDetails and before any comparison result arrives.
     */
    fun init(){
        try {
            // Stamping the landing time and clearing isTxnDone here starts a fresh timing window
            // each time the view is created.
            defPref(this)?.edit()?.putLong("service_land_time", System.currentTimeMillis())?.apply()
            defPref(this).edit().putBoolean("isTxnDone", false).apply()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        setPreValues()
        // The planDetail lambda runs on each plan tap, storing the plan before branching so later
        // navigation and observers can read planBannerDetails.
        planListAdapter = PlanListAdapter(
            planDetail = { planBannerDetails ->
                try {
                    this@PreferredPlanActivity.planBannerDetails = planBannerDetails
                    // The isSPP3 flag from the arguments picks the flow: SPP3 skips the confirm
                    // sheet and goes to payment, the other path asks for confirmation first.
                    if (isSPP3) {
                        try {
                            setEvent(resources.getString(R.string.advance_rental_tag) + " Plan Select SPP3")
                            MudraApplication.setGoogleEvent(
                                this.javaClass.simpleName + "- Plan select in Preferred Plan SPP3",
                                "clicked",
                                "Plan select in Preferred Plan"
                            )
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            // A leading "Y" in skipFlexi skips the payment mode lookup
                            val list = planBannerDetails.skipFlexi?.split("|") ?: listOf()
                            // For example, skipFlexi "Y|30" splits to [Y, 30] and opens the
                            // details activity at once; "N|30" or a null value, which gives an
                            // empty list, triggers the payment mode request.
                            if (list.isNotEmpty() && list[0] == "Y")
                                navigateToSppPaymentMode()
                            else {
                                getPaymentMode(planBannerDetails)
                            }
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }

                    } else {
                        try {
                            setEvent(resources.getString(R.string.advance_rental_tag) + " Plan Select")
                            MudraApplication.setGoogleEvent(
                                this.javaClass.simpleName + "- Plan select in Preferred Plan",
                                "clicked",
                                "Plan select in Preferred Plan"
                            )
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }
                        try {
                            openPlanConfirmFragment(planBannerDetails)
                        } catch (exception: java.lang.Exception) {
                            Crashlytics.logException(exception)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        )


        binding.recyclerviewPlanList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // getDimension returns pixels as a float; toInt truncates it for the decoration
            // spacing between plan cards.
            addItemDecoration(HorizontalSpacesItemDecoration(resources.getDimension(R.dimen.ten_dp).toInt()))
            adapter = planListAdapter

        }

        // Created here so it exists before the comparison observer can call updateData on it.
        plansFeaturedAdapter = PlansFeaturedAdapter()
        binding.recyclerviewPlanFeaturesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = plansFeaturedAdapter
        }

        // The callback receives the special plan id from the featured list; the event is logged
        // before the fetch, each in its own try block.
        plansFeaturedAdapter.setCallback {
            try {
                setEvent(resources.getString(R.string.advance_rental_tag) + " Special Plan")
                MudraApplication.setGoogleEvent(
                    this.javaClass.simpleName + "- Special Plan select in Preferred Plan",
                    "clicked",
                    "Special Plan select in Preferred Plan"
                )
            } catch (exception: java.lang.Exception) {
                Crashlytics.logException(exception)
            }
            try {
                fetchSpecialPlan(it)
            } catch (exception: java.lang.Exception) {
                Crashlytics.logException(exception)
            }
        }

        // post defers the scroll until after pending layout, so fullScroll sees the final content
        // height and reaches the bottom section.
        binding.llDiscoverPlan.setOnClickListener {
            try {
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // The confirm button only scrolls back to the top, where the plan list is; the actual
        // selection happens by tapping a plan card.
        binding.btnConfirm.setOnClickListener {
            try {
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_UP)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Both arrows step relative to the last fully visible card, computed inside post so the
        // layout is current.
        binding.imgLeftSlide.setOnClickListener {
            try {
                binding.recyclerviewPlanList.post {
                    val lastVisiblePos = getLastVisiblePosition(binding.recyclerviewPlanList)
                    // findLastCompletelyVisibleItemPosition gives -1 when no card is fully
                    // visible; this check skips the scroll for -1 and for the first card.
                    if (lastVisiblePos > 0)
                        binding.recyclerviewPlanList.smoothScrollToPosition(lastVisiblePos - 1)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        binding.imgRightSlide.setOnClickListener {
            try {
                binding.recyclerviewPlanList.post {
                    val lastVisiblePos = getLastVisiblePosition(binding.recyclerviewPlanList)
                    // For example, with 4 plans and card 2 last fully visible, the list scrolls to
                    // card 3; a result of -1 scrolls to card 0.
                    if (lastVisiblePos < planListAdapter.itemCount)
                        binding.recyclerviewPlanList.smoothScrollToPosition(lastVisiblePos + 1)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


    }

    /**
     * action is used as the plan id and data must be a String amount; a non-String data throws
     * ClassCastException, which is caught and logged so no request is sent.
     */
    override fun onConfirmAction(action: String, data: Any?) {
        try {
            setEvent(resources.getString(R.string.advance_rental_tag) + " Plan Confirm")
            MudraApplication.setGoogleEvent(
                this@PreferredPlanActivity.javaClass.simpleName + "- Plan Confirm in Preferred Plan",
                "clicked",
                "Plan Confirm in Preferred Plan"
            )
            addPlan(action, data as String)
        } catch (exception: java.lang.Exception) {
            Crashlytics.logException(exception)
        }
    }

    /**
     * Reads a pipe-separated text from preferences; for example, "A|B|C" sets the heading to A,
     * the choose-plan text to B and the discover text to C, each parsed as legacy HTML.
     */
    private fun setPreValues() {
        try {
            val spinnerSppPreValues = defPref()?.getString(
                ADRP_INTRO_HEAD_TEXTS,
                "||"
            )?.split("|")
            // getOrNull keeps a stored value with fewer than three parts from throwing; a missing
            // part clears that text view.
            binding.textViewHeading.text = spinnerSppPreValues?.getOrNull(0)?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } ?: ""
            binding.textViewChoosePlan.text = spinnerSppPreValues?.getOrNull(1)?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } ?: ""
            binding.txtDiscoverPlan.text = spinnerSppPreValues?.getOrNull(2)?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows PlanSuccessFragment with rd, whose callback finishes the host activity when it reports
     * true; a null rd falls back to a generic alert.
     */
    private fun openSuccessDialog(planSuccessResponse: PlanSuccessResponse) {
        try {
            // The success dialog appears for an "S" status, compared ignoring case, or the SU
            // variant; any other status shows rd in a plain alert.
            if (planSuccessResponse.rs.equals("S", ignoreCase = true) || planSuccessResponse.rs == DmtConstants.RESPONSE_SU) {
                planSuccessResponse.rd?.let { rd ->
                    PlanSuccessFragment().newInstance(rd)
                        .apply {
                            // Only a true callback value finishes the activity; false leaves the
                            // user on the plan screen.
                            setCallback {
                                if (it)
                                    this@PreferredPlanActivity.requireActivity().finish()
                            }
                            show(
                                this@PreferredPlanActivity.childFragmentManager,
                                "PlanSuccessFragment"
                            )
                        }

                } ?: showAlertDialog(
                    requireContext(), "",
                    getString(R.string.something_wrong)
                )
            } else {
                // Any other status shows rd in a plain alert, or the generic message when rd is
                // null.
                val msg = planSuccessResponse.rd ?: getString(R.string.something_wrong)
                showAlertDialog(requireContext(), "", msg)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends a clicked event tagged with this class's simple name; failures are logged and never
     * reach the caller.
     */
    private fun setEvent(value: String) {
        try {
            MudraApplication.setEventView(
                PubsubReqestModel(
                    value,
                    "clicked",
                    PreferredPlanActivity::class.java.simpleName
                )
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Besides sending the transaction event, a success or fail tag resets service_land_time to now
     * and sets isTxnDone, which the next addPlan reads; the initiate tag changes neither.
     */
    private fun setTxnEvent(
        failMsg: String,
        txnStatus: String,
        timediff: Float
    ) {
        try {
            MudraApplication.setEventView(
                PubsubReqestModel(
                    resources.getString(R.string.advance_rental_tag) + " Txn",
                    "Processed",
                    PreferredPlanActivity::class.java.simpleName,
                    failMsg,
                    "",
                    timediff,
                    txnStatus
                )
            )
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        // Compares against the same string resources the callers pass, so any other tag value
        // skips the preference updates.
        if (txnStatus == resources.getString(R.string.success_tag) || txnStatus == resources.getString(
                R.string.fail_tag
            )
        ) {
            defPref(this).edit().putLong("service_land_time", System.currentTimeMillis())
                .apply()
            defPref(this).edit().putBoolean("isTxnDone", true).apply()
        }
    }
    /**
     * Picks the failure text for analytics: a null rc gives empty text, the logout code gives the
     * logout message, a blank rd gives the generic message, otherwise rd itself.
     */
    fun getErrorMessage(model: PlanSuccessResponse?): String {
        // Returning early on a null model or rc means the logout and rd checks below run only when
        // an rc exists.
        val rc = model?.rc ?: return ""
        return when {
            rc.equals(Constants.LOGOUT_RESPONSE_CODE, true) -> getString(R.string.logout_message)
            model?.rd.isNullOrBlank() -> appString(R.string.something_wrong)
            else -> model?.rd ?: ""
        }
    }

    private fun showMsgDialog(msg: String){
        try {
            showAlertDialog(this, "", msg)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Only a LinearLayoutManager can report a position; any other manager, or an exception, yields
     * 0.
     */
    fun getLastVisiblePosition(recyclerviewPlanList: RecyclerView):Int{
        return try {
            val layoutManager = recyclerviewPlanList.layoutManager
            if (layoutManager is LinearLayoutManager)
                layoutManager.findLastCompletelyVisibleItemPosition()
            else
                0
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
            0
        }

    }
}
