/*
 * Shows a chosen plan in a dialog that spans the full screen width and sits at the bottom of the
 * screen. It shows the plan's banner data, the wallet balance and price, HTML terms, and a list of
 * upcoming charges when there are any. Callers build it through newInstance, which puts the plan,
 * its dates and an optional callback into companion fields before the view reads them. Confirm
 * opens a nested PlanConfirmationFragment. Only a true result from that fragment passes the plan
 * id and amount to the callback and closes this sheet, while Cancel just closes it.
 */
package spice.mudra.prefferedplan.view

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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.PlanConfirmSheetBinding
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.prefferedplan.ADRP_BS_TERMS_TEXT
import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.PlanDate
import spice.mudra.prefferedplan.view.adapter.UpcomingChargesAdapter
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class PlanConfirmBottomSheet : DialogFragment(){

    private  var _binding: PlanConfirmSheetBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after the view is gone.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * These live in the companion, so every instance reads the values from the latest
         * newInstance call, and each call replaces them.
         */
        var planBannerDetails : PlanBannerDetails = PlanBannerDetails()

        var planDate : ArrayList<PlanDate> = ArrayList()

        private var mCallback : OnBottomSheetCallback? = null

        /**
         * The arguments go into static fields, not a Bundle. If the callback is null, a confirmed
         * action still dismisses the sheet.
         */
        fun newInstance(_planBannerDetails : PlanBannerDetails, _planDate: ArrayList<PlanDate>, clb : OnBottomSheetCallback ?= null): PlanConfirmBottomSheet {
            planBannerDetails = _planBannerDetails
            planDate = _planDate
            mCallback = clb

            return PlanConfirmBottomSheet()
        }
    }

    lateinit var mContext: Context
    private var pref : SharedPreferences?=null

    private fun showMsgConfirmationDialog(){
        try{
            // A null amountPaid is passed on as an empty string.
            val dialog = PlanConfirmationFragment().newInstance(planBannerDetails.amountPaid.orEmpty())
            // A false status leaves this sheet open, so the user can pick again.
            dialog.setCallback { status ->
                if (status) {
                    try {
                        mCallback?.onConfirmAction(planBannerDetails.planId.orEmpty(), planBannerDetails.amountPaid.orEmpty())
                        // Dismiss runs only after the callback returns. If the callback throws,
                        // the exception is logged and the sheet stays visible.
                        dismiss()
                    } catch (e : Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
            dialog.show(childFragmentManager,"PlanConfirmationFragment")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onStart, which reads the display metrics from it.
        mContext = context
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference so the callback's owner is not held after this dialog is
        // gone.
        mCallback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, which is why this happens right
        // after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Taps outside the sheet do not close it. Back still follows the default dialog
            // behaviour.
            dialog.setCanceledOnTouchOutside(false)
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = PlanConfirmSheetBinding.inflate(inflater,container,false)
        // Read in onViewCreated for the stored balance.
        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.let { window ->
                val metrics = mContext.resources.displayMetrics
                val width = metrics.widthPixels
                // Width is the screen's pixel width, so a 1080 px screen gives a sheet 1080 px
                // wide. Height wraps the content, and bottom gravity anchors the sheet.
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        try {
            binding.planBannerDetails = planBannerDetails

            // With no dates, the charges group is hidden and no adapter is attached.
            if (planDate.isNotEmpty()) {
                binding.comingChargesGroup.visibility = View.VISIBLE
                val upcomingChargesAdapter = UpcomingChargesAdapter(planDate)
                binding.recyclerUpcomingCharges.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = upcomingChargesAdapter
                }
            } else {
                binding.comingChargesGroup.visibility = View.GONE
            }

            binding.btnConfirm.setOnClickListener {

                showMsgConfirmationDialog()
            }
            binding.btnCancel.setOnClickListener {
                dismiss()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The balance comes from INIT_BALANCE. A stored "250" renders as the rupayy string, then
        // 250/-, and a missing key leaves only the rupayy string and "/-". This line and the next
        // run outside the try block, so their exceptions are not logged.
        binding.txtWalletBalanceValue.text = "${getString(R.string.rupayy)}${pref?.getString(Constants.INIT_BALANCE,"")}/-"
        binding.txtPriceValue.text = "${getString(R.string.rupayy)}${planBannerDetails.amountPaid}"

        setPreValues()
    }

    /**
     * Reads the terms HTML through defPref. A missing key or null preferences gives an empty
     * string, which is parsed in legacy HTML mode.
     */
    fun setPreValues() {
        binding.txtTerms1.text = HtmlCompat.fromHtml(defPref()?.getString(ADRP_BS_TERMS_TEXT,"")?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
