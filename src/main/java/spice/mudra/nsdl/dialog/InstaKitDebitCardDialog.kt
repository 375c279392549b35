package spice.mudra.nsdl.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import `in`.calnoria.databinding.DialogNsdlDebitCardBinding

import spice.mudra.story.CallbackNew
import spice.mudra.utils.showToast

/**
 * Asked before an NSDL savings account is opened: does the customer want a debit card with it?
 * Get Started reports the answer as "dismissed" = true when the card is declined, which the
 * dashboard stores as nsdl_debit_card before it opens the NSDL intro. The cross closes the dialog
 * without an answer.
 */
class InstaKitDebitCardDialog : DialogFragment() {
    private var _binding: DialogNsdlDebitCardBinding? = null
    private val binding get() = _binding!!
    private var listener: CallbackNew? = null
    private var wantsCard: Boolean? = null

    fun newInstance(): InstaKitDebitCardDialog {
        return InstaKitDebitCardDialog()
    }

    fun bindListener(listener: CallbackNew) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNsdlDebitCardBinding.inflate(inflater, container, false)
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
        binding.imageCross.setOnClickListener { dismiss() }
        binding.textYes.setOnClickListener { choose(true) }
        binding.textNo.setOnClickListener { choose(false) }
        binding.textGetStarted.setOnClickListener {
            val choice = wantsCard
            if (choice == null) {
                showToast("Please select Yes or No")
            } else {
                dismiss()
                listener?.onStoryIdListener(!choice)
            }
        }
    }

    private fun choose(card: Boolean) {
        wantsCard = card
        binding.textYes.isSelected = card
        binding.textNo.isSelected = !card
    }
}
