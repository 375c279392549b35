package spice.mudra.vip.view.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.databinding.FragmentSppActivatedDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.gmspice.stagestepper.setVipGradientBg

/**
 * Tells the agent that a service pack came with the VIP plan: the title and message the server
 * sent, and a button that closes it.
 */
class SppActivatedDialog : DialogFragment() {
    private var _binding: FragmentSppActivatedDialogBinding? = null
    private val binding get() = _binding!!

    fun newInstance(title: String?, msg: String?): SppActivatedDialog {
        val fragment = SppActivatedDialog()
        val args = Bundle()
        args.putString("title", title)
        args.putString("msg", msg)
        fragment.arguments = args
        return fragment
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
        _binding = FragmentSppActivatedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.txtTitle.text = arguments?.getString("title").fromHtml()
            binding.txtMsg.text = arguments?.getString("msg").fromHtml()
            binding.btnConfirm.setVipGradientBg()
            binding.btnConfirm.setOnClickListener { dismiss() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
