package spice.mudra.full_ppi_account.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.FragmentSPStatusDialogBinding

/**
 * The result of one PPI step: a title, the detail and, unless it was the last step, a line that
 * the next step follows. Okay reports true to the callback, which reopens the account opening
 * screen at the step matching the type (see BaseSPActivity.openStatusDialog).
 */
class SPStatusDialog : DialogFragment() {

    private var _binding: FragmentSPStatusDialogBinding? = null
    private val binding get() = _binding!!
    private var callback: (Boolean) -> Unit = {}

    fun newInstance(titleMsg: String, detailMsg: String, isLastStep: Boolean, type: String): SPStatusDialog {
        val dialog = SPStatusDialog()
        dialog.arguments = Bundle().apply {
            putString("titleMsg", titleMsg)
            putString("detailMsg", detailMsg)
            putBoolean("isLastStep", isLastStep)
            putString("type", type)
        }
        return dialog
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSPStatusDialogBinding.inflate(inflater, container, false)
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
        binding.txtTitleMsg.text = arguments?.getString("titleMsg") ?: ""
        binding.txtDetailMsg.text = arguments?.getString("detailMsg") ?: ""
        binding.txtNextMsg.visibility = if (arguments?.getBoolean("isLastStep") == true) View.GONE else View.VISIBLE
        binding.btnOkay.setOnClickListener {
            dismiss()
            callback(true)
        }
    }
}
