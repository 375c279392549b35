/*
 * Shows a bottom-anchored confirmation sheet for buying a plan: it reads plan details and payment
 * methods from its arguments, binds the first payment detail to the layout, and lets the user pick
 * one of up to two wallet rows plus an auto-renewal choice. Callers build it through newInstance
 * and register setCallback. Pressing confirm passes the chosen mode, its id and a Y/N renewal flag
 * to that callback, while cancel only dismisses. Selection state lives in paymentMode and
 * paymentModeId, written by onCheckedChanged. The binding is only set in onCreateView, so every
 * method that touches views must run after it.
 */
package spice.mudra.vip.view.dialogs

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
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
import `in`.calnoria.databinding.FragmentVipConfirmationDialogBinding
import spice.mudra.utils.Constants
import spice.mudra.utils.showToast
import spice.mudra.vip.model.PaymentDetails
import spice.mudra.vip.model.VipPaymentMethods

class VipConfirmationDialog : DialogFragment() {
    lateinit var mContext: Context
    /**
     * 0 means no wallet chosen yet, 1 means the first payment method and 2 the second. The confirm
     * button is enabled only once this is above 0.
     */
    var paymentMode :Int = 0
    var paymentModeId : String? = null
    var autoRenewalFlag : String? = null
    private var pref : SharedPreferences ? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding : FragmentVipConfirmationDialogBinding?=null
    private var planName : String? = null
    private var paymentDetails : ArrayList<PaymentDetails>? = null
    private var paymentMethods : ArrayList<VipPaymentMethods>? = null


     /**
      * Maps the category to a display label. Null or any unlisted value falls back to the basic
      * label, so "PRO" shows "Basic Plan".
      */
     fun addPlanCategory(planCategory : String?){
        when(planCategory){
            "BASIC"->{
                binding.txtPlanName?.text = "Basic Plan"
            }
            "ADVANCE"->{
                binding.txtPlanName?.text = "Advanced Plan"
            }
            "VIP"->{
                binding.txtPlanName?.text = "VIP Plan"
            }
            else -> {
                binding.txtPlanName?.text = "Basic Plan"
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

     /**
      * Matches the clicked row by view identity. llMyWallet takes the id at list index 0 and
      * llDistributorWallet the id at index 1. A missing entry yields an empty id while the mode
      * number is still set. Both radio buttons are set by hand so they act as a single exclusive
      * pair.
      */
     fun onCheckedChanged( viewId: View) {
        when (viewId) {
            binding.llMyWallet -> {
                paymentModeId = paymentMethods?.getOrNull(0)?.id ?: ""
                paymentMode = 1
                binding.rbMyWallet.isChecked = true
                binding.rbDistributorWallet.isChecked = false
            }
            binding.llDistributorWallet -> {
                paymentModeId = paymentMethods?.getOrNull(1)?.id ?: ""
                paymentMode = 2
                binding.rbDistributorWallet.isChecked = true
                binding.rbMyWallet.isChecked = false
            }
        }

        // Enables confirm after the first valid pick. Nothing here disables it again.
        if(paymentMode>0  && binding.btnConfirm.isEnabled.not()){
            binding.btnConfirm.isEnabled = true
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentVipConfirmationDialogBinding.inflate(inflater, container, false)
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
            dialog?.let {
                dialog?.window?.let { window ->
                    val displayMetrics = mContext.resources.displayMetrics
                    val width = displayMetrics.widthPixels
                    // Height is 70% of the screen and width the full screen, so a 2000px-tall
                    // display gives a 1400px sheet.
                    val height = (displayMetrics.heightPixels * 0.7).toInt()
                    window.setLayout(width, height)
                }
                dialog?.window?.setGravity(Gravity.BOTTOM)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        this.let { dialog ->
            dialog.dialog?.let {
                it.window?.setBackgroundDrawableResource(android.R.color.transparent)
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                it.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        }

        arguments?.let {
            // API 33 and above use the typed getter; older versions use the untyped one.
            paymentDetails = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("paymentDetails", PaymentDetails::class.java)
            } else {
                it.getParcelableArrayList("paymentDetails")
            }
            paymentMethods = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("paymentMethods", VipPaymentMethods::class.java)
            } else {
                it.getParcelableArrayList("paymentMethods")
            }
            // Keys here must match the ones written in newInstance.
            planName = it.getString("planName")
            addPlanCategory(it.getString("planCategory"))
        }
        try {
            // Only the first payment detail is bound; the rest of the list is not shown.
            paymentDetails?.getOrNull(0)?.let {
                binding.paymentDetails = it
            }
            paymentMethods?.let {
                binding.space1.visibility = View.VISIBLE
                binding.txtPaymentMode.visibility = View.VISIBLE
                binding.constraintPaymentMode.visibility = View.VISIBLE

                // Two or more methods show both wallet rows. One method, or an empty list, shows
                // only the first row. With an empty list, tapping that row gives mode 1 with an
                // empty id.
                if (it.count() > 1) {
                    binding.llMainMyWallet.visibility = View.VISIBLE
                    binding.divider1.visibility = View.VISIBLE
                    binding.llMainDistributorWallet.visibility = View.VISIBLE
                } else {
                    binding.llMainMyWallet.visibility = View.VISIBLE
                    binding.divider1.visibility = View.GONE
                    binding.llMainDistributorWallet.visibility = View.GONE
                }
            } ?: run {
                // A null method list hides the whole payment-mode section, so paymentMode stays 0
                // and confirm is not enabled by this dialog.
                binding.space1.visibility = View.GONE
                binding.txtPaymentMode.visibility = View.GONE
                binding.constraintPaymentMode.visibility = View.GONE
            }

            // Drops any checked listener. The click handler below re-checks the box when the
            // plan's flag is "Y", so the user cannot turn renewal off for such plans.
            binding.txtIwantAutoRenewal.setOnCheckedChangeListener(null)
            binding.txtIwantAutoRenewal.setOnClickListener {
                paymentDetails?.getOrNull(0)?.let {
                    if (it.autoRenewalFlag=="Y"){
                        binding.txtIwantAutoRenewal.isChecked = true
                        showToast(this,"Auto Renew is mandatory in this plan")
                    }
                }
            }

            binding.llMyWallet.setOnClickListener {
                onCheckedChanged(binding.llMyWallet)
            }
            binding.llDistributorWallet.setOnClickListener {
                onCheckedChanged(binding.llDistributorWallet)
            }

            binding.btnConfirm.setOnClickListener{
                // The flag is read from the checkbox at the moment of the press, not tracked as it
                // changes.
                autoRenewalFlag = if (binding.txtIwantAutoRenewal.isChecked) "Y" else "N"
                // An empty string stands in for a null id, so the callback always receives
                // non-null values.
                callBack(paymentMode, paymentModeId ?: "", autoRenewalFlag ?: "")
            }
            binding.btnCancel.setOnClickListener {
               dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * Every argument may be null. A null list makes the matching field null in onViewCreated,
         * which changes which sections are shown.
         */
        fun newInstance(planName : String?, paymentDetails: ArrayList<PaymentDetails>?,paymentMethods : ArrayList<VipPaymentMethods>?,planCategory : String?) =
            VipConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("paymentDetails", paymentDetails)
                    putParcelableArrayList("paymentMethods", paymentMethods)
                    putString("planName", planName)
                    putString("planCategory", planCategory)
                }
            }
    }

    /**
     * A no-op default, so confirm does nothing until setCallback replaces it.
     */
    private var callBack: (paymentMode : Int, paymentModeId : String, autoRenewalFlag : String) -> Unit = { _, _, _ -> }

    fun setCallback(callBack: (paymentMode : Int, paymentModeId : String, autoRenewalFlag : String) -> Unit) {
        this.callBack = callBack
    }
}
