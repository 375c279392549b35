package spice.mudra.devicerepair.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.BsMantraPayNoConsentBinding
import spice.mudra.devicerepair.commondevicerepair.OnBottomCallbackMantra
import spice.mudra.dmt2_0.dmtconstants.DmtConstants

/**
 * Shown when the agent declines to pay: confirming goes on without consent and reports (Y, N),
 * cancel reports (N), through the callback given to newInstance, or through the host's own after recreation.
 */
class BSMantraPayNotConsent : DialogFragment() {

    lateinit var binding: BsMantraPayNoConsentBinding

    companion object {
        private lateinit var mCallback: OnBottomCallbackMantra
        private var note = ""

        fun newInstance(onDialogListener: OnBottomCallbackMantra, note: String): BSMantraPayNotConsent {
            mCallback = onDialogListener
            Companion.note = note
            return BSMantraPayNotConsent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            (parentFragment as? OnBottomCallbackMantra ?: activity as? OnBottomCallbackMantra)?.let { mCallback = it }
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
        binding = BsMantraPayNoConsentBinding.inflate(inflater, container, false)
        if (note.isNotEmpty()) binding.tvHeading.text = note
        binding.btnConfirm.setOnClickListener {
            dismiss()
            mCallback.onDialogClickReceiveData(DmtConstants.LETTER_Y, DmtConstants.LETTER_N)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            mCallback.onDialogClickReceiveData(DmtConstants.LETTER_N)
        }
        return binding.root
    }
}
