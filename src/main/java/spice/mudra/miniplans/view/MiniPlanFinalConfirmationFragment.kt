/*
 * Asks the user for a final confirmation of an activation, building the message from three
 * arguments: amount, name and fromWhich. fromWhich picks the template: "MiniPlan" uses the name
 * and amount, "ServicePack" uses only the amount, and any other value or null leaves txtMsg as
 * laid out. The confirm and cancel buttons each dismiss the dialog and report true or false
 * through isConfirm, which is set with setCallback before showing.
 */
package spice.mudra.miniplans.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanFinalConfirmSheetBinding
import spice.mudra.gmspice.stagestepper.fromHtml

class MiniPlanFinalConfirmationFragment : DialogFragment() {

    private var _binding: MiniPlanFinalConfirmSheetBinding? = null
    private val binding get() = _binding!!

    /**
     * Private, so it can only be set through setCallback; it is not kept in the arguments, so it
     * resets to the no-op on recreation.
     */
    private var isConfirm : (send:Boolean) -> Unit = {}

    /**
     * Called on an existing instance, but it returns a new fragment whose bundle keys match those
     * read in onViewCreated.
     */
    fun newInstance(_amount: String, _name: String, fromWhich: String): MiniPlanFinalConfirmationFragment {
        val p = MiniPlanFinalConfirmationFragment()
        val bundle = Bundle()
        bundle.putString("amount", _amount)
        bundle.putString("name", _name)
        bundle.putString("fromWhich", fromWhich)
        p.arguments = bundle
        return p
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MiniPlanFinalConfirmSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        val dialog = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.window

            // Done in onStart, once the dialog window exists, to stretch it to full width with
            // wrapped height; the transparent background below removes the default frame.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
       // requireArguments throws if no bundle was set, while a missing key only yields null, which
       // String.format prints as "null".
       val _amount=requireArguments().getString("amount")
        val _name=requireArguments().getString("name")
        val fromWhich=requireArguments().getString("fromWhich")
        fromWhich?.let {

            if (it == "MiniPlan") {
                // The arguments must follow the template's placeholder order: name, currency
                // symbol, amount, e.g. name "Gold" and amount "99" fill them in that sequence.
                binding.txtMsg.text=
                    fromHtml(String.format(view.context.getString(R.string.final_confirmation_msg),_name,view.context.getString(R.string.rupayy),_amount))
            } else if (it == "ServicePack") {
                binding.txtMsg.text=
                    fromHtml(String.format(view.context.getString(R.string.sp_final_confirmation_msg),view.context.getString(R.string.rupayy),_amount))
            }
        }

              // The note is set for every fromWhich value, including unknown ones.
              binding.txtMsgNote.text =
                  fromHtml(getString(R.string.once_activated_cannot_be_deactivated))

        binding.btnConfirm.setOnClickListener {
            dismiss()
            isConfirm(true)
        }

        // Cancel reports false; dismissing by back press goes through neither listener, so
        // isConfirm is not called at all then.
        binding.btnCancel.setOnClickListener {
            dismiss()
            isConfirm(false)
        }
    }

    fun setCallback(isConfirm : (send:Boolean) -> Unit) {
        this.isConfirm = isConfirm
    }
}
