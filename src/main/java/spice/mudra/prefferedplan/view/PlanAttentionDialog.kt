/*
 * Shows a full-width dialog anchored to the bottom of the screen, fills it from three Bundle
 * arguments and reports which of three controls was tapped through one Int callback. The caller
 * gets a configured fragment from newInstance and then passes a lambda to setCallback. Until
 * setCallback is called the lambda is a no-op, so a tap only dismisses the dialog. The binding
 * exists from onCreateView to onDestroyView, and onViewCreated fills it. Window size, gravity and
 * animation are set in onStart, and exceptions there are logged to Crashlytics instead of being
 * thrown.
 */
package spice.mudra.prefferedplan.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPlanAttentionDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml

class PlanAttentionDialog: DialogFragment() {

    private var _binding: FragmentPlanAttentionDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Receives 0 for the close icon, 1 for btnOkay and 2 for btnCancelAutoRenew.
     */
    private var isAutoRenewCancel:((Int) -> Unit) = {}
    var fromWhich:String? = null

    /**
     * This is an instance method, so it needs an existing instance to call it; it returns a
     * separate new fragment that carries only these arguments.
     */
    fun newInstance(fromWhich:String,title:String,message:String):PlanAttentionDialog{
        val fragment = PlanAttentionDialog()
        val args = Bundle()
        args.putString("fromWhich",fromWhich)
        args.putString("title",title)
        args.putString("message",message)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only works before the window's content is set, so it is called here,
        // before the fragment's view is attached.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanAttentionDialogBinding.inflate(inflater, container, false)
        dialog?.window?.let { window ->
            window.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                setDimAmount(0.8f)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the reference is dropped to
        // keep the old view hierarchy from being held.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Gives the root view focus so that it can receive key events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // On a screen 1080 px wide, the dialog is 1080 px wide and its height wraps the
            // content.
            val screenWidth = requireContext().resources.displayMetrics.widthPixels
            dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    fun setCallback(isAutoRenewCancel:((Int) -> Unit)){
        this.isAutoRenewCancel = isAutoRenewCancel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            fromWhich = it.getString("fromWhich")
            // In this case the title argument goes into txtMsg1 under a fixed heading. Otherwise
            // the title becomes the heading, txtMsg1 is hidden and btnOkay reads "Add Money". A
            // missing title or message becomes an empty string.
            if(fromWhich == "AutoRenewExpire"){
                binding.txtMsg1.text = fromHtml(it.getString("title")?:"")
                binding.txtMsg2.text = fromHtml(it.getString("message")?:"")
                binding.imgAttention.setImageResource(R.drawable.ic_service_attention)
                binding.txtTitle.text = "Attention!!"
                binding.btnOkay.text = getString(R.string.okay)
                binding.btnCancelAutoRenew.text = "Cancel Auto renewal"
            }else{
                binding.txtTitle.text = fromHtml(it.getString("title")?:"")
                binding.txtMsg2.text = fromHtml(it.getString("message")?:"")
                binding.txtMsg1.visibility = View.GONE
                binding.imgAttention.setImageResource(R.drawable.pp_wallet_icon)
                binding.btnOkay.text = "Add Money"
                binding.btnCancelAutoRenew.text = "Cancel Auto renewal"
            }
        }
        // Each handler dismisses the dialog before calling the callback, so the callback runs
        // after the dialog has been dismissed.
        binding.imgClose.setOnClickListener {
            dismiss()
            isAutoRenewCancel(0)
        }
        binding.btnOkay.setOnClickListener {
            dismiss()
            isAutoRenewCancel(1)
        }
        binding.btnCancelAutoRenew.setOnClickListener {
            dismiss()
            isAutoRenewCancel(2)
        }
    }
}
