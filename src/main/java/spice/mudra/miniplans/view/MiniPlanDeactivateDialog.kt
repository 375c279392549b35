/*
 * Shows a non-cancelable bottom dialog that lists the deactivation reasons passed in its
 * arguments, lets the user pick one, and reports the outcome through a callback taking a flag and
 * a reason code. newInstance packs the reasons into the arguments bundle. onViewCreated reads them
 * back, wires the buttons through setListener, and fills a RecyclerView whose adapter writes the
 * picked code into reasonCode. The deactivate button proceeds only once reasonCode differs from
 * its initial value, while the keep button logs a skip event before calling back with false. The
 * binding exists only between onCreateView and onDestroyView.
 */
package spice.mudra.miniplans.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanDeactivateDialogBinding
import spice.mudra.application.MudraApplication
import spice.mudra.miniplans.model.Reasons
import spice.mudra.miniplans.view.adapter.VoiceReasonListAdapter
import spice.mudra.utils.Constants
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.utils.trackEvent

class MiniPlanDeactivateDialog : DialogFragment() {
    private var _binding: MiniPlanDeactivateDialogBinding? = null

    private val binding: MiniPlanDeactivateDialogBinding
        get() = _binding!!

    /**
     * This is declared on an instance yet returns a new dialog. Because the reason list travels in
     * arguments, it survives the system recreating the fragment.
     */
    fun newInstance(voiceDeactivateReasons: ArrayList<Reasons>): MiniPlanDeactivateDialog {
        val dialog = MiniPlanDeactivateDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("voiceDeactivateReasons", voiceDeactivateReasons)
        dialog.arguments = bundle

        return dialog
    }

    /**
     * Defaults to a no-op, so without setCallback the buttons only dismiss the dialog.
     */
    private var isDeactivate: (Boolean,String) -> Unit = {_,_ -> }
    var reason = ""
    /**
     * Starts empty and is overwritten by the reason adapter's callback each time a reason is
     * picked; the deactivate button compares it against that initial empty value.
     */
    var reasonCode = ""

    fun setCallback(isDeactivate: (Boolean,String) -> Unit) {
        this.isDeactivate = isDeactivate
    }

    fun setListener() {
        try {
            binding!!.btnDeactivateVoice.setOnClickListener {
                // With no pick yet, a tap shows the toast and the dialog stays open. After the
                // adapter reports a code, the callback receives true and that code before the
                // dialog dismisses.
                if(reasonCode != ""){
                    isDeactivate(true,reasonCode)
                    this.dismiss()
                }else{
                    Toast.makeText(requireContext(),"Please select any reason to deactivate",Toast.LENGTH_SHORT).show()
                }

            }

            binding!!.btnKeepVoice.setOnClickListener {

                try {
                    // Analytics failures are caught and logged so they cannot block the callback
                    // and dismissal that follow.
                    trackEvent("Voice Alert", "Skip", "Popup - Voice Alert Deactivate")

                    // added to pubsub also with same event
                    PubsubReqestModel("Popup - Voice Alert Deactivate", "Skip", this.javaClass.simpleName,"").also { it1 ->
                        MudraApplication.setEventView(it1)
                    }


                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    // The callback receives false along with whatever reasonCode holds, which can
                    // be a code picked earlier rather than the empty initial value.
                    isDeactivate(false,reasonCode)
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = MiniPlanDeactivateDialogBinding.inflate(inflater, container, false)
        try {
            // setCancelable is called on the Dialog itself, so back presses do not cancel it
            // either, on top of outside taps being ignored.
            dialog?.run {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
                setCancelable(false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; any binding access after this
        // point throws through the non-null getter.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        this.requireView().isFocusableInTouchMode = true
        this.requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            // Returns early when no dialog exists, for example when the fragment is shown embedded
            // instead of as a dialog.
            if (dialog == null) return
            val width = requireContext().resources.displayMetrics.widthPixels
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            this.dialog!!.window!!.setLayout(width, height)
            try {
                // Gravity and animation are wrapped separately, so a failure in one still lets the
                // other apply.
                this.dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                this.dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setListener runs even when this argument is missing. In that case no list is shown, no
        // code can be picked, and only the keep button can close the dialog.
        val reasons = arguments?.getParcelableArrayList<Reasons>("voiceDeactivateReasons")
        setListener()

        if (reasons != null) {
            // Each pick replaces reasonCode, so only the last selection is passed to the callback.
            val adapter = VoiceReasonListAdapter(reasons){
                reasonCode = it
            }
            binding.recyclerReason.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }


}
