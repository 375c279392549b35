/*
 * Asks the user to confirm a delivery address and reports the choice through a callback.
 * newInstance stores the amounts, the current DeviceAddress and the VipProductDetails in the
 * arguments. onViewCreated reads them back into data-bound layout variables, then init wires the
 * buttons. Change-address opens UpdateAddressDialog as a child, and its result replaces
 * deliveryAddress and the shown text. Confirm and close both dismiss and then call the function
 * given to setCallback, which must be set before either tap, or the result goes to the default
 * no-op.
 */
package spice.mudra.vip.view.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentConfirmAddressBinding
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.vip.model.DeliveryAddress
import spice.mudra.vip.model.DeviceAddress
import spice.mudra.vip.model.VipProductDetails

class ConfirmAddressFragment : DialogFragment() {

    private var _binding: FragmentConfirmAddressBinding? = null

    private val binding get() = _binding!!

    /**
     * Called with (true, deliveryAddress) on confirm and (false, null) on close; deliveryAddress
     * is still null on confirm unless the user submitted a new one from UpdateAddressDialog.
     */
    private var isSubmitted:(Boolean,DeliveryAddress?)->Unit = { _, _ ->}

    private var deliveryAddress: DeliveryAddress? = null
    private var userAddress: DeviceAddress? = null
    private var productDetails: VipProductDetails? = null
    /**
     * Assigned in onAttach and read in onStart for the screen width, so it is ready before the
     * window is sized.
     */
    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {

        fun newInstance(
            discountedAmount: String?,actualAmount: String?, userAddress: DeviceAddress?,productDetails:VipProductDetails?
        ): ConfirmAddressFragment {
            val fragment = ConfirmAddressFragment()
            val args = Bundle()
            args.putString("discountedAmount", discountedAmount)
            args.putString("actualAmount", actualAmount)
            args.putParcelable("userAddress", userAddress)
            args.putParcelable("productDetails", productDetails)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog content is set, so it is done
        // here rather than in onStart.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // A touch outside no longer dismisses the dialog, but a back press can still cancel
            // it, and that path runs neither button handler, so the callback is not called.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmAddressBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onResume() {
        super.onResume()
        // On each resume the root view becomes focusable in touch mode and takes focus.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }


    private fun showUpdateAddressDialog(){
        try {
            val dialog =UpdateAddressDialog.newInstance()
            // The keyboard is hidden for every result, but deliveryAddress changes only when
            // isSubmit is true.
            dialog.setCallback { isSubmit, address ->
                CommonUtility.hideKeyboard(requireActivity())
                if(isSubmit){
                    deliveryAddress = address
                    deliveryAddress?.let {
                        // Fields are joined with bare commas, so address A, city B, state C and
                        // pincode D display as "A,B,C,D".
                        binding.txtAddress.text = "${it.address},${it.city},${it.state},${it.pincode}"
                    }
                }
            }
            // Shown through childFragmentManager, so the address dialog is owned by this fragment.
            dialog.show(childFragmentManager, "UpdateAddressDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
    override fun onStart() {
        super.onStart()


        try {
            dialog?.window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // The width is the screen's full pixel width taken from mContext, and the height
                // follows the content.
                setLayout(
                    mContext.resources.displayMetrics.widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.DialogAnimation)
            }
        }  catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the data-bound layout observe lifecycle-aware values against this fragment.
        binding.lifecycleOwner=this
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        arguments?.let {
            val discountedAmount = it.getString("discountedAmount")
            val actualAmount = it.getString("actualAmount")
            // The typed getParcelable is available from API 33; older versions use the deprecated
            // call with a safe cast, so a value of the wrong type yields null instead of throwing.
            userAddress = if(Build.VERSION.SDK_INT >=33){
                it.getParcelable("userAddress",DeviceAddress::class.java)
            }else{
                @Suppress("DEPRECATION")
                it.getParcelable("userAddress") as? DeviceAddress
            }
            productDetails = if(Build.VERSION.SDK_INT>=33){
                it.getParcelable("productDetails", VipProductDetails::class.java)
            }else{
                @Suppress("DEPRECATION")
                it.getParcelable("productDetails") as? VipProductDetails
            }
            binding.apply {
                this.actualAmount=actualAmount
                this.discountedAmount=discountedAmount
            }
        }
        init()
    }

    fun init() {
        binding.userAddress = userAddress
        binding.vipProductDetails=productDetails
        binding.btnConfirm.setVipGradientBg()
        binding.txtChangeAddress.setOnClickListener {
            showUpdateAddressDialog()
        }
        binding.btnConfirm.setOnClickListener {
            // Both buttons dismiss before reporting, so the caller hears the result after the
            // dismissal is requested.
            dismiss()
            isSubmitted(true,deliveryAddress)
        }
        binding.imgClose.setOnClickListener {
            dismiss()
            isSubmitted(false,null)
        }
    }

    fun setCallback(isSubmitted:(Boolean,DeliveryAddress?)->Unit ){
        this.isSubmitted = isSubmitted
    }

}
