package spice.mudra.axis.activity.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import `in`.calnoria.databinding.CasaInterestConfirmDialogBinding

/**
 * Shown after the agent's interest in account opening has been recorded: the server's message as
 * the title, closed with Okay.
 */
class CasaInterestConfirmDialog : DialogFragment() {
    private var _binding: CasaInterestConfirmDialogBinding? = null
    private val binding get() = _binding!!

    fun newInstance(popupTitle: String?): CasaInterestConfirmDialog {
        val dialog = CasaInterestConfirmDialog()
        dialog.arguments = Bundle().apply { putString("popupTitle", popupTitle ?: "") }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CasaInterestConfirmDialogBinding.inflate(inflater, container, false)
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
        binding.txtTitle.text = arguments?.getString("popupTitle") ?: ""
        binding.btnOkay.setOnClickListener { dismiss() }
    }
}
