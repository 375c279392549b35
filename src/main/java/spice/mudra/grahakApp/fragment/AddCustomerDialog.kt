/*
 * Shows a bottom-anchored dialog where the user types a customer name or description and hands the
 * trimmed text to a caller-supplied callback. A caller builds it through newInstance, which stores
 * an optional preset name under the "name" argument, and registers the receiver with setCallback
 * before showing it. onViewCreated reads the argument back, prefills the field, and wires Save and
 * Go Back. Save rejects blank input with a toast; otherwise it invokes the callback, hides the
 * keyboard and dismisses. Analytics events go out on landing and on Go Back, and any failure there
 * is logged rather than thrown.
 */
package spice.mudra.grahakApp.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutAddCustomerBinding

import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class AddCustomerDialog : DialogFragment() {

    lateinit var mContext: Context
    private var _binding: LayoutAddCustomerBinding? = null
    /**
     * Defaults to a no-op, so if setCallback is never called, Save still dismisses the dialog but
     * the entered name goes nowhere.
     */
    private var setCallback: (String) -> Unit = {}

    /**
     * Valid only between onCreateView and view destruction; reading it while _binding is null
     * throws.
     */
    private val binding: LayoutAddCustomerBinding
        get() = _binding!!

    private var customerName: String? = null
    /**
     * Sends the same event name to three analytics sinks; an exception from any of them is logged
     * to Crashlytics and skips the remaining calls, but it never reaches the caller.
     */
    private fun setEvent(serviceName: String) {
        try {
            val eventName = serviceName
            MudraApplication.setEventView(PubsubReqestModel(eventName, "Clicked", AddCustomerDialog::class.java.simpleName))
            MudraApplication.setGoogleEvent(eventName, "Clicked", eventName)
            TordaZa.logEvent(eventName)
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }

    fun setCallback(setCallback: (String) -> Unit) {
        this.setCallback = setCallback
    }

    fun newInstance(name: String?): AddCustomerDialog {
        val dialog = AddCustomerDialog()
        val args = Bundle()
        args.putString("name", name)
        dialog.arguments = args
        return dialog
    }


    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        this.mContext = ctx
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs here because a window feature must be requested before the dialog's content view is
        // set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = LayoutAddCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.window?.apply {
                // Spans the full screen width in pixels, while the height wraps the layout.
                val width = mContext.resources.displayMetrics.widthPixels - 0
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.DialogAnimation)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this

        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        arguments?.let {
            customerName = it.getString("name")
        }

        setEvent("G-APP- Add customer Dialog Landed")
        if (!customerName.isNullOrEmpty()) {
            binding.edName.setText(customerName)
        }

        binding.btnSave.setOnClickListener {
            // Trimming first means input of only spaces counts as empty: "   " is rejected, while
            // " Shop 4 " is passed on as "Shop 4".
            if (binding.edName.text?.trim().isNullOrBlank()) {
                CommonUtility.showToast(requireContext(), "Please enter valid customer name/description.")
            } else {
                setCallback.invoke(binding.edName.text?.trim().toString())
                hideKeyboard()
                dismiss()
            }
        }

        binding.btnGoBack.setOnClickListener {
            setEvent("G-APP- Add customer Dialog Dismiss")
            dismiss()
        }
    }

}
