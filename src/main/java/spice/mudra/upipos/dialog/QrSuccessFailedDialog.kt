package spice.mudra.upipos.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogUpiQrStatusBinding
import spice.mudra.story.CallbackNew
import spice.mudra.upipos.responses.ScanQrResponseUpi

/**
 * The result of linking a scanned UPI QR sticker to the agent: success ("SU"/"S") or failure with
 * the server's title and message. Get started reports whether the link succeeded, and the caller
 * opens the payment screen only then.
 */
class QrSuccessFailedDialog : DialogFragment() {

    private var _binding: DialogUpiQrStatusBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackNew? = null

    companion object {
        fun newInstance(data: ScanQrResponseUpi): QrSuccessFailedDialog {
            val dialog = QrSuccessFailedDialog()
            dialog.arguments = Bundle().apply { putSerializable("data", data) }
            return dialog
        }
    }

    fun bindListener(listener: CallbackNew) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUpiQrStatusBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable("data") as? ScanQrResponseUpi
        val success = data?.status.equals("SU", true) || data?.status.equals("S", true)
        binding.imgError.setImageResource(if (success) R.drawable.success_gtick else R.drawable.bc_fail)
        binding.textConfirm.text = data?.title ?: ""
        binding.textErrorDesc.text = data?.message ?: ""
        binding.textGetStarted.text = getString(if (success) R.string.proceed else R.string.ok)
        binding.textGetStarted.setOnClickListener {
            dismiss()
            listener?.onStoryIdListener(success)
        }
    }
}
