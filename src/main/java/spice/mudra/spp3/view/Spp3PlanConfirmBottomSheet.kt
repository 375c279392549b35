/*
 * Shows a bottom-anchored confirmation sheet for buying a plan, with price, wallet balance,
 * upcoming charge dates, auto-renewal options, terms, and a payment-mode choice with its
 * instalment timeline. newInstance stores its arguments in companion fields, and onViewCreated
 * reads them to fill the binding. Taps on the wallet and auto-renewal rows go through
 * onCheckedChanged, which updates paymentMode and autoRenewId and enables Confirm once both are
 * set. Confirm opens PlanDoubleConfFragment; when it reports true, the sheet dismisses and passes
 * mode, renewal key, plan id and amount to the lambda given to setCallback. Until setCallback is
 * called, the default lambda ignores its arguments.
 */
package spice.mudra.spp3.view

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.Spp3PlanConfirmSheetBinding

import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.PlanDate
import spice.mudra.prefferedplan.model.ReviewAPIResponse
import spice.mudra.prefferedplan.model.Tnc
import spice.mudra.prefferedplan.view.adapter.UpcomingChargesAdapter
import spice.mudra.spp3.model.PayOption
import spice.mudra.utils.Constants

class Spp3PlanConfirmBottomSheet : DialogFragment() {
    lateinit var mContext: Context
    /**
     * Holds the key of the chosen auto-renewal option. It stays null until a renewal row is tapped
     * or the skip path in onViewCreated sets it, and Confirm is enabled only when it is non-empty.
     */
    private var autoRenewId: String? = null
    private var pref: SharedPreferences? = null
    /**
     * Receives (paymentMode, autoRenewId, planId, amountPaid) after the second confirmation;
     * setCallback replaces it.
     */
    private var callBack = { _: Int, _: String, _: String, _: String -> Unit }
    private var _binding: Spp3PlanConfirmSheetBinding? = null
    /**
     * Non-null only after onCreateView inflates the layout, so touching binding earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These fields live on the class, not the instance, so every sheet shares them. A sheet reads
     * whatever the most recent newInstance call stored, including one that Android recreates
     * without calling newInstance.
     */
    companion object {
        var payTypeDetails: List<PayOption> = emptyList()
        /**
         * Set to 1 for my wallet and 2 for the distributor wallet by onCheckedChanged; Confirm
         * needs it above 0.
         */
        var paymentMode = 0
        private var paymentType: String? = null
        var planBannerDetails: PlanBannerDetails = PlanBannerDetails()
        var reviewAPIResponse: ReviewAPIResponse = ReviewAPIResponse()

        fun newInstance(
            reqPlanBannerDetails: PlanBannerDetails,
            reqPlanDate: List<PayOption>?,
            reqReviewAPIResponse: ReviewAPIResponse,
            reqPaymentType: String,
            reqPaymentMode: Int
        ): Spp3PlanConfirmBottomSheet {
            planBannerDetails = reqPlanBannerDetails
            // A null list leaves the previous payTypeDetails in place rather than clearing it.
            reqPlanDate?.let { payTypeDetails = it }
            reviewAPIResponse = reqReviewAPIResponse
            paymentType = reqPaymentType
            paymentMode = reqPaymentMode
            return Spp3PlanConfirmBottomSheet()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // The no-title feature is requested here, while the dialog is being built and before
            // its content view is set.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        try {
            // Only the Cancel button or a confirmed choice closes the sheet; a touch outside it
            // does not.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = Spp3PlanConfirmSheetBinding.inflate(inflater, container, false)
        // Kept for the wallet balance text that onViewCreated reads later.
        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume makes the root focusable in touch mode and gives it focus, so the sheet's
        // view holds focus again.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val width = mContext.resources.displayMetrics.widthPixels
                    // -2 is WRAP_CONTENT, so the window fills the screen width and is only as tall
                    // as its content, pinned to the bottom.
                    window.setLayout(width, -2)
                    window.setGravity(Gravity.BOTTOM)
                    window.setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData in the layout's bindings update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        val dialog = dialog
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            binding.planBannerDetails = planBannerDetails
            reviewAPIResponse.apply {
                // The charge dates come from the first pay mode. Example: with "Flexi EMI" chosen,
                // an active second PayOption and two instalments, the list has three rows: start,
                // next EMI date, renewal. Without those conditions it has two.
                payModes.let { includeHeader ->
                    if (includeHeader.isNotEmpty()) {
                        val upcomingChargesList = arrayListOf<PlanDate>()
                        val startDate =
                            PlanDate("New plan start", includeHeader[0].planStartDate ?: "")
                        val nextRenewal =
                            PlanDate("Next renewal", includeHeader[0].planEndDate ?: "")
                        upcomingChargesList.add(startDate)
                        // The EMI row needs both the caller's paymentType and the second PayOption
                        // to be "Flexi EMI" and ACTIVE. Its date is the first instalment's
                        // validTill.
                        if (payTypeDetails.size >= 2 && paymentType == "Flexi EMI" && payTypeDetails[1].payOptionName.equals(
                                "Flexi EMI"
                            ) && payTypeDetails[1].status.equals("ACTIVE")
                        ) {
                            payTypeDetails[1].data?.let {
                                if (it.size == 2) {
                                    upcomingChargesList.add(
                                        PlanDate(
                                            "Next EMI date",
                                            it[0].validTill.toString()
                                        )
                                    )
                                }
                            }
                        }
                        upcomingChargesList.add(nextRenewal)
                        // The start row is always added, so the group is shown whenever payModes
                        // has entries. When payModes is empty, the group keeps its layout
                        // visibility.
                        if (upcomingChargesList.isNotEmpty()) {
                            binding.comingChargesGroup.visibility = View.VISIBLE
                            val upcomingChangesAdapter =
                                UpcomingChargesAdapter(upcomingChargesList)
                            binding.recyclerUpcomingCharges.apply {
                                layoutManager = LinearLayoutManager(requireContext())
                                adapter = upcomingChangesAdapter
                            }
                        } else {
                            binding.comingChargesGroup.visibility = View.GONE
                        }
                    }
                }

                // The labels are filled only when there are exactly two options: index 0 for Yes
                // and index 1 for No.
                autoRenewal.let { autoRenewal ->
                    if (autoRenewal.isNotEmpty() && autoRenewal.size == 2) {
                        binding.txtAutoRenewalYes.text = autoRenewal[0].value ?: ""
                        binding.txtAutoRenewalNo.text = autoRenewal[1].value ?: ""
                    }
                }

                tnc.let { transList ->
                    if (transList.isNotEmpty()) {
                        // setPreValues appends to txtTerms1, so each call adds bullets after any
                        // text already there.
                        setPreValues(transList)
                    }
                }
            }

            binding.txtPaymentTypeValue.text = paymentType

            // Tapping the title toggles the terms block and swaps the arrow icon.
            binding.txtTerms.setOnClickListener {
                try {
                    if (binding.llTerms1.visibility == View.VISIBLE) {
                        binding.llTerms1.visibility = View.GONE
                        binding.txtTerms.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_expand_down,
                            0
                        )
                    } else {
                        binding.llTerms1.visibility = View.VISIBLE
                        binding.txtTerms.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_expand_up,
                            0
                        )
                        // Posting runs the scroll after the layout pass, so fullScroll sees the
                        // height of the expanded terms and brings them into view.
                        binding.bsPreferredPlan.post {
                            binding.bsPreferredPlan.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            binding.llMyWallet.setOnClickListener { onCheckedChanged(it) }

            binding.llDistributorWallet.setOnClickListener { onCheckedChanged(it) }

            binding.llAutoRenewalYes.setOnClickListener { onCheckedChanged(it) }

            binding.llAutoRenewalNo.setOnClickListener { onCheckedChanged(it) }

            binding.btnConfirm.setOnClickListener { showMsgConfirmationDialog() }

            binding.btnCancel.setOnClickListener { dismiss() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.txtWalletBalanceValue.text =
            getString(R.string.rupayy) + pref?.getString(Constants.INIT_BALANCE, "") + "/-"
        binding.txtPriceValue.text = getString(R.string.rupayy) + planBannerDetails.amountPaid

        // A first token of "Y" means the payment mode is fixed. The chooser is hidden, the mode is
        // shown as a label, Confirm is enabled, and renewal defaults to option 0. Example: "Y|x"
        // takes this path, while null or "N|x" shows the chooser.
        val skipString = planBannerDetails.skipFlexi?.split("|") ?: emptyList()
        if (skipString.isNotEmpty() && skipString[0] == "Y") {
            binding.groupSkip.visibility = View.GONE
            binding.groupSkipModel.visibility = View.VISIBLE
            // In the fixed path, any mode other than 1, including 0, is labelled as the
            // distributor wallet.
            if (paymentMode == 1) {
                binding.txtPaymentModeValue.text = getString(R.string.my_wallet)
            } else {
                binding.txtPaymentModeValue.text = getString(R.string.distributor_wallet)
            }
            binding.btnConfirm.isEnabled = true
            reviewAPIResponse.apply {
                autoRenewal.let { autoRenewal ->
                    if (autoRenewal.isNotEmpty()) {
                        autoRenewId = autoRenewal[0].key ?: ""
                    }
                }
            }
        } else {
            binding.groupSkip.visibility = View.VISIBLE
            binding.groupSkipModel.visibility = View.GONE
            // On the chooser path, Confirm keeps its layout state until onCheckedChanged enables
            // it.
            handlePaymentModeVisibility()
            setDataToController(payTypeDetails)
        }
    }

    /**
     * Each wallet row shows only when the first pay mode's flag is exactly "Y"; the divider
     * follows the my-wallet row. If payModes is empty, visibility is left as it is.
     */
    private fun handlePaymentModeVisibility() {
        reviewAPIResponse.payModes.let { payModes ->
            if (payModes.isNotEmpty()) {
                if (payModes[0].ownWallet == "Y") {
                    binding.llMainMyWallet.visibility = View.VISIBLE
                    binding.divider1.visibility = View.VISIBLE
                } else {
                    binding.llMainMyWallet.visibility = View.GONE
                    binding.divider1.visibility = View.GONE
                }

                if (payModes[0].distributorWallet == "Y") {
                    binding.llMainDistributorWallet.visibility = View.VISIBLE
                } else {
                    binding.llMainDistributorWallet.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills the timeline texts for the paymentType passed to newInstance. One Time reads
     * payOption[0]; Flexi EMI reads payOption[1] and needs exactly two instalments. Both timelines
     * get the same Flexi values. If a check fails, the texts are left as they are.
     */
    private fun setDataToController(payOption: List<PayOption>) {
        if (paymentType == "One Time Payment") {
            if (payOption.isNotEmpty()
                && payOption[0].payOptionName == "One Time Payment"
                && payOption[0].status == "ACTIVE"
            ) {
                val payOptionObj: PayOption = payOption[0]
                binding.inclDistributorTimeline.txtPaidFromDistOneTimeValue.text =
                    getString(R.string.rupee_symbol) + payOptionObj.amount
                binding.inclDistributorTimeline.txtPaidFromDistDate.text = payOptionObj.validTill
            }
        } else {
            if (paymentType == "Flexi EMI") {
                if (payOption.size >= 2
                    && payOption[1].payOptionName == "Flexi EMI"
                    && payOption[1].status == "ACTIVE"
                ) {
                    val dataArray = payOption[1].data
                    dataArray?.let {
                        if (it.size == 2) {
                            binding.inclMyWalletTimeline.txtFirstInstallmentValue.text =
                                getString(R.string.rupee_symbol) + it[0].instalmentAmount
                            binding.inclMyWalletTimeline.txtPaidUpDate.text = it[0].validTill.toString()
                            binding.inclMyWalletTimeline.txtPaidUpForDay.text = String.format(
                                getString(R.string.for_first_n_days),
                                it[0].validityDays
                            )
                            binding.inclMyWalletTimeline.txtSecondInstallmentValue.text =
                                getString(R.string.rupee_symbol) + it[1].instalmentAmount
                            // The remaining-instalment date is the first instalment's nextExpiry,
                            // not a field of the second entry.
                            binding.inclMyWalletTimeline.txtRemainDate.text =
                                it[0].nextExpiry.toString()

                            binding.inclDistributorTimeline.txtFirstInstallmentValue.text =
                                getString(R.string.rupee_symbol) + it[0].instalmentAmount
                            binding.inclDistributorTimeline.txtPaidUpDate.text =
                                it[0].validTill.toString()
                            binding.inclDistributorTimeline.txtPaidUpForDay.text = String.format(
                                getString(R.string.for_first_n_days),
                                it[0].validityDays
                            )
                            binding.inclDistributorTimeline.txtSecondInstallmentValue.text =
                                getString(R.string.rupee_symbol) + it[1].instalmentAmount
                            binding.inclDistributorTimeline.txtRemainDate.text =
                                it[0].nextExpiry.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each term becomes a "•" line followed by a blank line.
     */
    private fun setPreValues(transList: ArrayList<Tnc>) {
        for (s in transList) {
            binding.txtTerms1.append("\u2022 " + s.value + "\n\n")
        }
    }

    /**
     * Compares the tapped view against the row views, so only the four listed rows have an effect.
     * A wallet row sets paymentMode, flips the radio pair and switches the timeline. A renewal row
     * stores that option's key.
     */
    fun onCheckedChanged(viewId: View) {
        when (viewId) {
            binding.llMyWallet -> {
                paymentMode = 1
                binding.rbMyWallet.isChecked = true
                binding.rbDistributorWallet.isChecked = false
                showPaymentModeTimelineFlexi(true)
            }

            binding.llDistributorWallet -> {
                paymentMode = 2
                binding.rbDistributorWallet.isChecked = true
                binding.rbMyWallet.isChecked = false
                showPaymentModeTimelineFlexi(false)
            }

            binding.llAutoRenewalYes -> {
                reviewAPIResponse.apply {
                    autoRenewal.let { autoRenewal ->
                        if (autoRenewal.isNotEmpty()) {
                            autoRenewId = autoRenewal[0].key ?: ""
                        }
                    }
                }
                binding.rbAutoRenewalYes.isChecked = true
                binding.rbAutoRenewalNo.isChecked = false
            }

            binding.llAutoRenewalNo -> {
                reviewAPIResponse.apply {
                    autoRenewal.let { autoRenewal ->
                        if (autoRenewal.isNotEmpty() && autoRenewal.size == 2) {
                            autoRenewId = autoRenewal[1].key ?: ""
                        }
                    }
                }
                binding.rbAutoRenewalNo.isChecked = true
                binding.rbAutoRenewalYes.isChecked = false
            }
        }
        // This step only ever enables Confirm. Example: tapping the distributor row with
        // autoRenewId still null leaves it disabled. Tapping Yes next stores key 0 and enables it.
        if (paymentMode > 0
            && !autoRenewId.isNullOrEmpty()
            && !binding.btnConfirm.isEnabled
        ) {
            binding.btnConfirm.isEnabled = true
        }
    }

    /**
     * Asks for a second confirmation, whose message is udf2 for my wallet and udf3 for any other
     * mode. A false result is ignored and the sheet stays open.
     */
    private fun showMsgConfirmationDialog() {
        try {
            val fragManager = childFragmentManager
            val fragment = PlanDoubleConfFragment()
            fragment.newInstance(
                if (paymentMode == 1)
                    reviewAPIResponse.udf2 ?: ""
                else
                    reviewAPIResponse.udf3 ?: "",
                false
            )
                .also {
                    it.setCallback {
                        if (it) {
                            try {
                                // The sheet closes before the callback runs, so the callback sees
                                // an already dismissed sheet.
                                dismiss()
                                callBack.invoke(
                                    paymentMode,
                                    autoRenewId ?: "",
                                    planBannerDetails.planId ?: "",
                                    planBannerDetails.amountPaid ?: ""
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
                .show(fragManager, "PlanConfirmationFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * For One Time Payment, the work is handed to showPaymentModeTimelineOneTime. For Flexi, only
     * the selected wallet's timeline is shown. The "paid from" labels appear only on the
     * distributor timeline.
     */
    private fun showPaymentModeTimelineFlexi(isMyWallet: Boolean) {
        if (paymentType == "One Time Payment") {
            showPaymentModeTimelineOneTime(isMyWallet)
        } else {
            if (isMyWallet) {
                binding.relMyWalletTimeline.visibility = View.VISIBLE
                binding.relDistributorTimeline.visibility = View.GONE
                with(binding.inclMyWalletTimeline) {
                    constraintTimelineFlexi.visibility = View.VISIBLE
                    txtPaidFromDist.visibility = View.GONE
                    txtPaidFromMyWallet.visibility = View.GONE
                }
            } else {
                binding.relMyWalletTimeline.visibility = View.GONE
                binding.relDistributorTimeline.visibility = View.VISIBLE
                with(binding.inclDistributorTimeline) {
                    constraintTimelineFlexi.visibility = View.VISIBLE
                    txtPaidFromDist.visibility = View.VISIBLE
                    txtPaidFromMyWallet.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With one-time payment, my wallet shows no timeline. The distributor wallet shows its
     * one-time section and hides the Flexi section.
     */
    private fun showPaymentModeTimelineOneTime(isMyWallet: Boolean) {
        if (!isMyWallet) {
            binding.relMyWalletTimeline.visibility = View.GONE
            binding.relDistributorTimeline.visibility = View.VISIBLE
            with(binding.inclDistributorTimeline) {
                constraintTimelineOneTime.visibility = View.VISIBLE
                constraintTimelineFlexi.visibility = View.GONE
            }
        } else {
            binding.relMyWalletTimeline.visibility = View.GONE
            binding.relDistributorTimeline.visibility = View.GONE
        }
    }

    /**
     * Call this before the user confirms; the lambda stored at that moment is the one invoked.
     */
    fun setCallback(callBack: (Int, String, String, String) -> Unit) {
        this.callBack = callBack
    }
}
