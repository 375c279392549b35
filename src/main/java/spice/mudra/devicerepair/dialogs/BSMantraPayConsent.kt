package spice.mudra.devicerepair.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.BsMantraPayConsentBinding
import spice.mudra.devicerepair.commondevicerepair.OnBottomCallbackMantra
import spice.mudra.dmt2_0.dmtconstants.DmtConstants

/**
 * Asks the agent to agree to pay the repair amount (data[0]) shown with its note (data[1]) before the
 * request goes on with the RMA. Confirm reports (Y, Y), cancel reports (N), through the callback
 * given to newInstance.
 */
class BSMantraPayConsent : DialogFragment() {

    lateinit var binding: BsMantraPayConsentBinding

    companion object {
        private lateinit var mCallback: OnBottomCallbackMantra
        private var amount = ""
        private var note = ""

        fun newInstance(onDialogListener: OnBottomCallbackMantra, data: Array<String>): BSMantraPayConsent {
            mCallback = onDialogListener
            amount = data.getOrElse(0) { "" }
            note = data.getOrElse(1) { "" }
            return BSMantraPayConsent()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BsMantraPayConsentBinding.inflate(inflater, container, false)
        binding.tvHeading.append(" $amount")
        binding.tvNote.text = note
        binding.btnConfirm.setOnClickListener {
            dismiss()
            mCallback.onDialogClickReceiveData(DmtConstants.LETTER_Y, DmtConstants.LETTER_Y)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            mCallback.onDialogClickReceiveData(DmtConstants.LETTER_N)
        }
        return binding.root
    }
}
