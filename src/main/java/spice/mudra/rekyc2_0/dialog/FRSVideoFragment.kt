/*
 * Shows a dialog with a single proceed button, sized to the full screen width and anchored at the
 * bottom. Tapping the button passes true to the callback given through setCallback, then dismisses
 * the dialog. The binding is created in onCreateView, and the window styling and click handler are
 * applied in onViewCreated. Outside taps are blocked, but isCancelable is left unchanged, so a
 * back press can still close the dialog without calling the callback.
 */
package spice.mudra.rekyc2_0.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentFRSVideoBinding
import spice.mudra.utils.Constants

class FRSVideoFragment:DialogFragment() {
    private var mContext: Context? = null
    /**
     * Defaults to a no-op; this class only ever calls it with true.
     */
    private var setSelectDevice: (Boolean?) -> Unit = {}
    private var _binding: FragmentFRSVideoBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used once onCreateView has set it.
     */
    private val binding get() = _binding!!

    companion object{
        /**
         * Takes no arguments, so the callback has to be registered separately with setCallback.
         */
        fun newInstance(): FRSVideoFragment{
            return FRSVideoFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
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
        _binding = FragmentFRSVideoBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the fragment as lifecycle owner lets LiveData-bound expressions in the layout
        // update while the fragment is active.
        binding.lifecycleOwner = this
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        binding.btnProcced.setOnClickListener {
            setSelectDevice(true)
            dismiss()
        }

    }

    fun setCallback(setSelectDevice: (Boolean?) -> Unit) {
        this.setSelectDevice = setSelectDevice
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            // The 1.0f factor gives the full screen width, and a null context falls back to a
            // width of 0.
            val width: Int = (1.0f * (mContext?.resources?.displayMetrics?.widthPixels ?: 0)).toInt()
            dialog?.window?.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setGravity(Gravity.BOTTOM)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
