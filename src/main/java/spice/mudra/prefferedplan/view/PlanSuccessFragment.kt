package spice.mudra.prefferedplan.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.PlanConfirmSuccessBinding
import spice.mudra.gmspice.stagestepper.fromHtml

/**
 * Tells the agent that the plan is now active, with the message the server sent; "okay" closes it
 * and reports true to the screen that showed it.
 */
class PlanSuccessFragment : DialogFragment() {

    private var _binding: PlanConfirmSuccessBinding? = null
    private val binding get() = _binding!!

    /** Defaults to a no-op, so the button is safe when setCallback was not called. */
    private var isDone: (Boolean) -> Unit = {}

    fun newInstance(message: String): PlanSuccessFragment {
        val fragment = PlanSuccessFragment()
        val args = Bundle()
        args.putString("message", message)
        fragment.arguments = args
        return fragment
    }

    fun setCallback(isDone: (Boolean) -> Unit) {
        this.isDone = isDone
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlanConfirmSuccessBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.txtMsg.text = arguments?.getString("message").fromHtml()
            binding.btnOkay.setOnClickListener {
                dismiss()
                isDone(true)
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
