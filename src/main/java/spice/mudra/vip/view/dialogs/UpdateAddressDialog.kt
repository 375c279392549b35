package spice.mudra.vip.view.dialogs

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
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentUpdateAddressDialogBinding
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.utils.Constants
import spice.mudra.vip.model.DeliveryAddress

class UpdateAddressDialog : DialogFragment() {
    private var _binding: FragmentUpdateAddressDialogBinding? = null
    /**
     * Result callback, a no-op until setCallback replaces it: it receives (false, null) when the
     * close icon is tapped and (true, address) after a successful confirm, in both cases only
     * after dismiss() has been called.
     */
    private var isSubmitted: (Boolean, deliveryAddress: DeliveryAddress?) -> Unit = { _, _ -> }
    /**
     * Assigned in onAttach; onStart and validateAddress read it, so touching it before the
     * fragment is attached throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Non-null view of _binding that throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var pref: SharedPreferences? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, which is why the title bar is
        // removed here in onCreateDialog rather than after the view exists.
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
        _binding = FragmentUpdateAddressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Makes the root view focusable and requests focus on it every time the dialog resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            val dialog: Dialog? = dialog
            if (dialog != null) {
                val window: Window? = dialog.window
                if (window != null) {
                    with(window)
                    {

                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                        // Uses the full screen width and content height, anchored to the bottom
                        // edge, so the dialog spans the display and rises from below with the
                        // custom animation.
                        val width = mContext.resources.displayMetrics.widthPixels
                        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setGravity(Gravity.BOTTOM)
                        setWindowAnimations(R.style.DialogAnimation);
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        dialog?.window?.apply {
            // A transparent window background lets the layout's own background define the visible
            // shape, while the configured dim amount darkens the screen behind it.
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        init()
    }

    fun init() {

        binding.btnConfirm.setVipGradientBg()


        binding.btnConfirm.setOnClickListener {
            try {
                // Hides the keyboard using this fragment's window token before validating, so any
                // toast shown is not covered by the keyboard.
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
            validateAddress()
        }

        binding.imgClose.setOnClickListener {
            try {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
            // Dismisses first and then reports cancellation, so the caller's callback runs with
            // the dialog already closing.
            dismiss()
            isSubmitted(false, null)
        }

    }

    private fun validateAddress() {
        // Checks fields in a fixed order of pincode, city, state and address; the first failing
        // check shows its toast and stops, leaving the dialog open. The length check counts the
        // raw pincode text, without trimming.
        if (binding.edPincode.text.toString().trim().isEmpty())
            Toast.makeText(mContext, getString(R.string.enter_pin), Toast.LENGTH_SHORT).show()
        else if (binding.edPincode.text.toString().length < 6)
            Toast.makeText(mContext, R.string.pin_six, Toast.LENGTH_LONG).show()
        else if (binding.edCity.text.toString().trim().isEmpty())
            Toast.makeText(mContext, getString(R.string.enter_city), Toast.LENGTH_SHORT).show()
        else if (binding.edState.text.toString().trim().isEmpty())
            Toast.makeText(mContext, getString(R.string.enter_state), Toast.LENGTH_SHORT).show()
        else if (binding.edAddress.text.toString().trim().isEmpty())
            Toast.makeText(mContext, R.string.address_full, Toast.LENGTH_SHORT).show()
        else {
            // Only the pincode is trimmed; city, state and address are passed exactly as typed,
            // surrounding spaces included.
            val deliveryaddress = DeliveryAddress(
                binding.edPincode.text.toString().trim(),
                binding.edCity.text.toString(),
                binding.edState.text.toString(),
                binding.edAddress.text.toString()
            )
            dismiss()
            isSubmitted(true, deliveryaddress)
        }
    }

    /**
     * Must be called before the dialog is shown, or both close and confirm results go to the
     * default no-op.
     */
    fun setCallback(isSubmitted: (Boolean, deliveryAddress: DeliveryAddress?) -> Unit) {
        this.isSubmitted = isSubmitted
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        /**
         * Takes no arguments, so the form always opens empty, and the caller wires results through
         * setCallback.
         */
        fun newInstance(): UpdateAddressDialog {
            return UpdateAddressDialog()
        }
    }
}
