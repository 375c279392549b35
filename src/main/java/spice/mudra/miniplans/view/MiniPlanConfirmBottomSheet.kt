/*
 * Presents a bottom-anchored confirmation dialog for a plan and reports the user's choice through
 * a callback, filling it from a VoiceReview and a PlanInfo held in the companion object. Callers
 * are expected to call newInstance and then setCallback before showing it. onViewCreated binds the
 * plan, wires the confirm and cancel buttons, and then fills the terms, price and date fields.
 * Each button dismisses the sheet and then invokes the callback, with true for confirm and false
 * for cancel.
 */
package spice.mudra.miniplans.view

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanConfirmSheetBinding
import spice.mudra.miniplans.model.PlanInfo
import spice.mudra.miniplans.model.VoiceReview
import spice.mudra.utils.Constants

class MiniPlanConfirmBottomSheet : DialogFragment() {
    private var _binding: MiniPlanConfirmSheetBinding? = null
    lateinit var mContext: Context
    private var pref: SharedPreferences? = null

    private val binding: MiniPlanConfirmSheetBinding
        get() = _binding!!
    /**
     * Defaults to a no-op, so a tap before setCallback only dismisses the sheet.
     */
    private var isConfirm: (Boolean) -> Unit = {}

    fun setCallback(isConfirm: (Boolean) -> Unit) {
        this.isConfirm = isConfirm
    }

    private fun setPreValues(){
        binding.run {
            // append adds to the text the view already holds, so each entry of info becomes its
            // own bullet line followed by a blank line.
            for(item in voiceReviewData.info)
                txtTerms1.append("• ${item.termAndCond} \n\n")

            // The price text is the rupee string resource followed directly by planRate, so a
            // planRate of 99 shows that prefix and then 99.
            txtPriceValue.text=getString(R.string.rupayy)+planInfo?.planRate
            // udf1 is shown as the new plan start and udf2 as the next renewal value.
            txtNewPlanStartValue.text=voiceReviewData.udf1
            txtNextRenewalValue.text=voiceReviewData.udf2
        }
    }

    /**
     * The data sits in companion fields rather than in fragment arguments, so it is shared by
     * every instance. A sheet always shows the pair from the most recent newInstance call.
     */
    companion object {
        var voiceReviewData : VoiceReview = VoiceReview()
        var planInfo:PlanInfo =PlanInfo()

        fun newInstance(_voiceReviewData: VoiceReview,_planInfo: PlanInfo): MiniPlanConfirmBottomSheet {
            voiceReviewData = _voiceReviewData
            planInfo = _planInfo
            val fragment = MiniPlanConfirmBottomSheet()
            return fragment
        }
    }


    /**
     * Kept for onStart, which reads the screen width through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // With this set, taps outside the sheet do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = MiniPlanConfirmSheetBinding.inflate(inflater, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        this.requireView().isFocusableInTouchMode = true
        this.requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    // The width is the full display width in pixels and the height wraps the
                    // content, so with BOTTOM gravity the sheet spans the bottom edge of the
                    // screen.
                    val width = mContext.resources.displayMetrics.widthPixels
                    val height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.setLayout(width, height)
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

        binding.setLifecycleOwner(this)
        val window = dialog?.window
        if (window != null) {
            // A transparent window background lets the layout's own shape show, and the dim behind
            // the sheet comes from Constants.DIALOG_BACK_RANGE.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            binding!!.setPlanInfo(planInfo)
            // comingChargesGroup is always made visible for this sheet.
            binding.comingChargesGroup.setVisibility(View.VISIBLE)
            // dismiss is requested before the callback runs, so the callback must not rely on the
            // sheet still being shown.
            binding!!.llConfirm.setOnClickListener {
                dismiss()
                isConfirm(true)
            }

            binding!!.btnCancel.setOnClickListener {
                dismiss()
                isConfirm(false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // This call sits outside the try, so an exception while filling the terms or price is not
        // caught here.
        setPreValues()

    }

}
