/*
 * Shows a confirmation dialog whose look depends on a VIP flag, and reports the user's choice
 * through a callback. newInstance puts the message and flag into arguments. onCreateView inflates
 * the binding, and onViewCreated reads the arguments to set the title, button style and note, then
 * wires both buttons. A handler passed to setCallback receives the result; without one, the
 * default no-op lambda ignores it.
 */
package spice.mudra.spp3.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.PlanConfirmDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml

class PlanDoubleConfFragment : DialogFragment() {

    private var _binding: PlanConfirmDialogBinding? = null
    /**
     * Throws if read outside the view lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Receives true for confirm and false for cancel; the default is a no-op.
     */
    private var isConfirm: (isConfirm: Boolean) -> Unit = {}

    /**
     * Settings go in the arguments bundle rather than constructor parameters, because the
     * framework recreates fragments with the no-arg constructor and keeps their arguments.
     */
    fun newInstance(confirmMsg: String, isVip: Boolean): PlanDoubleConfFragment {
        val planDoubleConfFragment = PlanDoubleConfFragment()
        val bundle = Bundle()
        bundle.putString("confirmMsg", confirmMsg)
        bundle.putBoolean("isVip", isVip)
        planDoubleConfFragment.arguments = bundle
        return planDoubleConfFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlanConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to make it full width; the transparent
        // background lets the layout's own shape show.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was built without arguments; a missing isVip
        // flag reads as false.
        val confirmMsg = requireArguments().getString("confirmMsg")
        val isVip = requireArguments().getBoolean("isVip")

        // For example, isVip true gives confirm text, a gold gradient, black text and the VIP
        // title; false gives pay-now text, a blue drawable, white text and the generic title.
        binding.btnConfirm.apply {
            if (isVip) {
                text = getString(R.string.confirm)
                background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_gradient_gold)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.txtTitle.text = getText(R.string.vip_plan_confirmation_title)
            } else {
                text = getString(R.string.pay_now)
                background = ContextCompat.getDrawable(context, R.drawable.blue_botton_drawable)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtTitle.text = getText(R.string.are_you_sure)
            }
        }

        if (isVip)
            binding.txtMsgNote.visibility = View.VISIBLE
        else
            binding.txtMsgNote.visibility = View.GONE

        // The note is parsed as HTML but is visible only for VIP plans.
        binding.txtMsgNote.text =  fromHtml(getString(R.string.once_activated_cannot_be_deactivated))


        if (!isVip) binding.txtTitle.text = getText(R.string.are_you_sure)
        // A null message becomes empty text instead of failing the HTML parse.
        binding.txtMsg.text = fromHtml(confirmMsg ?: "")

        // Both buttons request dismissal first, then report the choice.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            isConfirm.invoke(true)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            isConfirm.invoke(false)
        }
    }

    /**
     * Must be set on this instance before a button is tapped; the handler is not stored in
     * arguments.
     */
    fun setCallback(isConfirm: (isConfirm: Boolean) -> Unit) {
        this.isConfirm = isConfirm
    }
}
