package spice.mudra.nsdl.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.DialogConsentRecommendBinding
import spice.mudra.story.CallbackType

/**
 * Recommends the sweep facility with its terms: "1" (go on with the sweep) or "2" (go on without
 * it) is told to the listener; the cross closes without an answer.
 */
class TermConditionConsentRecommendDialog : DialogFragment() {

    private var _binding: DialogConsentRecommendBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackType? = null

    companion object {
        fun newInstance(terms: String): TermConditionConsentRecommendDialog {
            val dialog = TermConditionConsentRecommendDialog()
            dialog.arguments = Bundle().apply { putString("terms", terms) }
            return dialog
        }
    }

    fun bindListener(listener: CallbackType) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogConsentRecommendBinding.inflate(inflater, container, false)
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
        loadTerms(binding.webView, binding.progressBarWebView, arguments?.getString("terms") ?: "")
        binding.imageCross.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.onStoryCallBack("1")
        }
        binding.btnConfirmWithout.setOnClickListener {
            dismiss()
            listener?.onStoryCallBack("2")
        }
    }
}
