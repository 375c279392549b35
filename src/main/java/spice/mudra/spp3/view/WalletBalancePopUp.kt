/*
 * Shows a two-button popup whose icon, title and labels depend on the fromWhich argument, and
 * reports which button was tapped. newInstance stores the values in arguments. onViewCreated calls
 * init, which reads those values, picks one of two variants and wires the buttons. Only the exact
 * string "fromAttention" selects the alert variant; any other value, including null, selects the
 * wallet variant.
 */
package spice.mudra.spp3.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentWalletBalancePopUpBinding
import spice.mudra.gmspice.stagestepper.fromHtml

class WalletBalancePopUp : DialogFragment() {
private var _binding: FragmentWalletBalancePopUpBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled from arguments in init; it is public, so callers can read it once the view exists.
     */
    var fromWhich: String? = null
    private var isSuccess: (isSuccess: Boolean) -> Unit = {}

    fun init() {
        // Throws IllegalStateException when no arguments were set.
        requireArguments()
        // When the message is missing, the text becomes null instead of being parsed as HTML.
        binding.txtMsg.text = requireArguments().getString("successMsg")?.let { fromHtml(it) }
        fromWhich = requireArguments().getString("fromWhich")
        // The match is exact and case-sensitive.
        if(fromWhich == "fromAttention"){
            binding.imgAlert.setImageResource(R.drawable.ic_alert)
            binding.txtTitle.text = getString(R.string.are_you_sure)
            binding.btnOk.text = "Auto-Renew My Plan"
            binding.btnCancel.text = "I don't want this plan"
        }else{
            binding.imgAlert.setImageResource(R.drawable.pp_wallet_icon)
            binding.txtTitle.text = "opps!"
            binding.btnOk.text = "Pay From My Wallet"
            binding.btnCancel.text = "Cancel"
        }

        // OK reports true and Cancel reports false; each is reported after dismissal is requested.
        binding.btnOk.setOnClickListener {
            dismiss()
            isSuccess.invoke(true)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            isSuccess.invoke(false)
        }
    }

    /**
     * Settings travel in the arguments bundle, so they survive recreation of the fragment.
     */
    fun newInstance(
        fromWhich: String,
        successTitle: String,
        successMsg: String
    ): WalletBalancePopUp {
        val planWalletBalancePopupFragment = WalletBalancePopUp()
        val bundle = Bundle()
        bundle.putString("successTitle", successTitle)
        bundle.putString("successMsg", successMsg)
        bundle.putString("fromWhich", fromWhich)
        planWalletBalancePopupFragment.arguments = bundle

        return planWalletBalancePopupFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletBalancePopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs once the window exists; it makes the popup full width with a transparent backdrop.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init uses the binding, so it must run only after onCreateView has set it.
        init()
    }

    /**
     * Replaces the no-op default; the handler is held only on this instance.
     */
    fun setCallback(isSuccess: (isSuccess: Boolean) -> Unit) {
        this.isSuccess = isSuccess
    }
}
