/*
 * Shows one Axis SMS service as a bottom-anchored dialog from which its message can be shared on
 * WhatsApp or copied. newInstance stores the service in the companion's nodeData, and onCreateView
 * binds it to the layout, fills the reason-code list and wires up the buttons. onCreateDialog
 * removes the title and blocks dismissal on outside touch. onStart later stretches the window to
 * screen width and pins it to the bottom. Sharing first checks the typed mobile number, then opens
 * WhatsApp with the service message and closes the dialog.
 */
package spice.mudra.axis

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BtomAxisSmsServicesBinding
import spice.mudra.application.MudraApplication
import spice.mudra.axis.adapter.AxisSmsReasonCodeServicesAdapter
import spice.mudra.axis.model.NetworkAxisSmsService
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.appString
import spice.mudra.utils.copyToClipboard
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.setDrawableInCenterOfTextView

class AxisSmsServicesBtm : DialogFragment() {

    lateinit var binding: BtomAxisSmsServicesBinding
    /**
     * Set in onAttach and later used in onStart to read the screen width, so onStart depends on
     * the fragment being attached first.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Touching outside the dialog does not close it; it closes only through the back icon, a
     * successful share or system back.
     */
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

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.btom_axis_sms_services,
            container,
            false
        )
        binding.lifecycleOwner = this

        // A transparent window background lets the layout's own shape show, and the soft keyboard
        // starts hidden even though the dialog has a mobile number field.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        try {
            // The layout binds to the companion nodeData, so the service shown is whichever one
            // newInstance stored last.
            binding.node = nodeData

            val reasonCodeList = nodeData?.reason_codes
            // The reason-code header and list are made visible only when at least one code exists;
            // otherwise they keep the visibility set in the layout.
            if (!reasonCodeList.isNullOrEmpty()) {
                binding.tvhReasonHead.visibility = View.VISIBLE
                binding.rvReasonCodes.visibility = View.VISIBLE
                setAdapter(reasonCodeList)
            }

            ResourcesCompat.getDrawable(resources, R.drawable.whatsapp_share, context?.theme)
                ?.let {
                    setDrawableInCenterOfTextView(
                        binding.btnApply, it," ${getString(R.string.share_adda)}"
                    )
                }

            binding.btnApply.setOnClickListener {
                // The number must be exactly 10 characters and not blank: "98765" is rejected, and
                // so are ten spaces, because they are blank.
                if (binding.mobileNo.text.toString().isBlank() || binding.mobileNo.text.toString().length != 10) {
                    binding.tilMobileNumber.error = appString(R.string.enter_mobile_number_new)
                    return@setOnClickListener
                }
                hideKeyboard(this)
                MudraApplication.setGoogleEvent(
                    "Axis SMS Service shared service",
                    "Clicked",
                    "Axis SMS Service shared service-${binding.node?.displayServiceName().orEmpty()}"
                )
                // The same whatsAppMsg() text used by the copy button is sent to the typed number.
                CommonUtility.openWhatsApp(
                    requireContext(), nodeData?.whatsAppMsg(), binding.mobileNo.text.toString()
                )
                dismiss()
            }

            binding.ivcopy.setOnClickListener {
                MudraApplication.setGoogleEvent(
                    "Axis SMS Service copied service",
                    "Clicked",
                    "Axis SMS Service copied service-${binding.node?.displayServiceName().orEmpty()}"
                )
                // A null service or message copies an empty string instead of failing.
                copyToClipboard(requireContext(), nodeData?.whatsAppMsg() ?: "")
            }

            binding.mobileNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                // Any edit clears the mobile number error, so the message from a failed share
                // attempt disappears as soon as the user corrects the number.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tilMobileNumber.error = null
                    binding.tilMobileNumber.isErrorEnabled  = false
                }

                override fun afterTextChanged(s: Editable?) {}
            })


            binding.imgBack.setOnClickListener {
                hideKeyboard(this)
                dismiss()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    /**
     * Taking focus on the root view when the dialog becomes visible lets it receive key events.
     */
    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    /**
     * The width and gravity are applied here rather than in onCreateDialog because they are set
     * once the dialog window is shown; the result is a full-width sheet anchored at the bottom
     * that animates with DialogAnimation.
     */
    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.let { window ->
                window.setLayout(
                    mContext.resources.displayMetrics.widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setAdapter(dataList: List<NetworkAxisSmsService.Data.ReasonCode>?) {
        try {
            // The list passed in is checked as non-empty by the caller in onCreateView before this
            // runs.
            val mAdapter = AxisSmsReasonCodeServicesAdapter(dataList)
            binding.rvReasonCodes.adapter = mAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * Shared by every instance of this class; each newInstance call replaces it, so opening a
         * second dialog changes the data the first one reads on later clicks.
         */
        var nodeData: NetworkAxisSmsService.Data? = null

        /**
         * Stores the data in the companion instead of fragment arguments, so a fragment created
         * any other way shows whatever nodeData already holds.
         */
        fun newInstance(itemData: NetworkAxisSmsService.Data?): AxisSmsServicesBtm {
            nodeData = itemData
            return AxisSmsServicesBtm()
        }
    }

}
