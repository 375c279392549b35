package spice.mudra.upipos.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.FragmentDialogIncreaseLimitBinding
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.upipos.fragment.OtpFragment
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast

/**
 * Offers the two ways to raise the agent's UPI collection limit: give a GST number (up to the GST
 * limit, DialogEnterGstn) or complete KYC by OTP (up to the KYC limit, OtpFragment), the limits the
 * configuration gave (gstAmount, kycAmount). The KYC choice is offered while the configuration's
 * kycFlag is "N" (not done).
 */
class DialogIncreaseLimit : DialogFragment(), OnSenderLedgerCallback {

    private var _binding: FragmentDialogIncreaseLimitBinding? = null
    private val binding get() = _binding!!
    private var choice = ""

    companion object {
        fun newInstance(maxLimitAmount: String, kycFlag: String, gstLimit: String): DialogIncreaseLimit {
            val dialog = DialogIncreaseLimit()
            dialog.arguments = Bundle().apply {
                putString("maxLimitAmount", maxLimitAmount)
                putString("kycFlag", kycFlag)
                putString("gstLimit", gstLimit)
            }
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogIncreaseLimitBinding.inflate(inflater, container, false)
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
        val kycAllowed = arguments?.getString("kycFlag").equals("N", true)
        binding.layKycSelector.visibility = if (kycAllowed) View.VISIBLE else View.GONE
        binding.tvGstTitle.text = "GST number (limit ${defPref().getString("UPI_GST_AMOUNT", "")})"
        binding.tvKycTitle.text = "KYC (limit ${defPref().getString("UPI_KYC_AMOUNT", "")})"
        select("")
        binding.rlGst.setOnClickListener { select("GST") }
        binding.rlKyc.setOnClickListener { select("KYC") }
        binding.imgBack.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnProceed.setOnClickListener { proceed() }
    }

    private fun select(option: String) {
        choice = option
        binding.ivSelect.visibility = if (option == "GST") View.VISIBLE else View.GONE
        binding.ivUnselect.visibility = if (option == "GST") View.GONE else View.VISIBLE
        binding.ivSelect1.visibility = if (option == "KYC") View.VISIBLE else View.GONE
        binding.ivUnselect1.visibility = if (option == "KYC") View.GONE else View.VISIBLE
    }

    private fun proceed() {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " Increase limit $choice", "Clicked", "Increase limit $choice")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val manager = activity?.supportFragmentManager ?: return
        when (choice) {
            "GST" -> {
                DialogEnterGstn.newInstance(defPref().getString("UPI_GST_AMOUNT", "") ?: "").show(manager, "DialogEnterGstn")
                dismiss()
            }
            "KYC" -> {
                OtpFragment.newInstance(defPref().getString("UPI_KYC_AMOUNT", "") ?: "", false, this).show(manager, "OtpFragment")
                dismiss()
            }
            else -> showToast("Please choose how to increase the limit")
        }
    }

    override fun onSenderLedgerItemClick(pos: Int) {}
}
