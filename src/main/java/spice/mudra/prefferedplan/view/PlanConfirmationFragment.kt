package spice.mudra.prefferedplan.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.PlanConfirmDialogBinding

/**
 * Asks the agent to confirm paying the plan's amount; confirm reports true, cancel false.
 */
class PlanConfirmationFragment : DialogFragment() {

    private var _binding: PlanConfirmDialogBinding? = null
    private val binding get() = _binding!!

    /** Defaults to a no-op, so the buttons are safe when setCallback was not called. */
    private var isConfirm: (Boolean) -> Unit = {}

    fun newInstance(amount: String): PlanConfirmationFragment {
        val fragment = PlanConfirmationFragment()
        val args = Bundle()
        args.putString("amount", amount)
        fragment.arguments = args
        return fragment
    }

    fun setCallback(isConfirm: (Boolean) -> Unit) {
        this.isConfirm = isConfirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlanConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.txtTitle.text = getText(R.string.are_you_sure)
            binding.txtMsg.text = getString(R.string.rupayy) + (arguments?.getString("amount") ?: "")
            binding.txtMsgNote.visibility = View.GONE
            binding.btnConfirm.text = getString(R.string.pay_now)
            binding.btnConfirm.setOnClickListener {
                dismiss()
                isConfirm(true)
            }
            binding.btnCancel.setOnClickListener {
                dismiss()
                isConfirm(false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
