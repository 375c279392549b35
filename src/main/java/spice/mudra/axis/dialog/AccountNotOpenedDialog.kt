package spice.mudra.axis.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.databinding.DiaalogAccountNotOpenedBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.story.CallbackNew

/**
 * An account-opening step that failed (a live photo not matching, for instance): title, reason and
 * the button that lets the agent try the step again, which tells the listener true. Home goes back
 * to the dashboard; type 1 is the retry form of the dialog.
 */
class AccountNotOpenedDialog : DialogFragment() {

    private var _binding: DiaalogAccountNotOpenedBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackNew? = null

    companion object {
        fun newInstance(title: String, desc: String, buttonText: String, type: Int): AccountNotOpenedDialog {
            val dialog = AccountNotOpenedDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("desc", desc)
                putString("buttonText", buttonText)
                putInt("type", type)
            }
            return dialog
        }
    }

    fun bindListener(listener: CallbackNew) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DiaalogAccountNotOpenedBinding.inflate(inflater, container, false)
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
        binding.textConfirm.text = arguments?.getString("title") ?: ""
        binding.textErrorDesc.text = arguments?.getString("desc") ?: ""
        binding.textGetStarted.text = arguments?.getString("buttonText") ?: ""
        binding.textHome.visibility = if (arguments?.getInt("type") == 1) View.VISIBLE else View.GONE
        binding.imageCross.setOnClickListener { dismiss() }
        binding.textGetStarted.setOnClickListener {
            dismiss()
            listener?.onStoryIdListener(true)
        }
        binding.textHome.setOnClickListener {
            dismiss()
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }
}
