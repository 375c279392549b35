/*
 * Shows a centered, full-width dialog with an HTML-formatted message taken from the arguments
 * bundle and a single confirm button. Window setup is split across the lifecycle: onCreateDialog
 * drops the title bar and blocks outside-touch cancel, onCreateView makes the background
 * transparent, dims it and makes the dialog non-cancelable, and onStart sizes, centers and
 * animates it. Tapping confirm dismisses the dialog and then reports true through the isOk
 * callback. The callback lives only in a field, so a fragment recreated by the system starts with
 * the no-op default until setCallback is called again.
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
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MiniPlanDeactivateSuccessDialogBinding
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.utils.Constants

class MiniPlanDeactivateSuccessDialog : DialogFragment() {

    private var _binding: MiniPlanDeactivateSuccessDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null _binding.
     */
    private val binding get() = _binding!!

    /**
     * Defaults to a no-op so the click handler can call it even when no callback was set; the
     * shown code only ever passes true.
     */
    var isOk : (send:Boolean) -> Unit = {}

    /**
     * A member function, so it has to be called on an existing instance; it builds and returns a
     * separate fragment and leaves the receiver untouched.
     */
    fun newInstance(message: String): MiniPlanDeactivateSuccessDialog {
        val p = MiniPlanDeactivateSuccessDialog()
        val bundle = Bundle()
        bundle.putString("message", message)
        p.arguments = bundle
        return p
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Asked for here, before the fragment's view is attached as the dialog content, because
        // window features must be requested before content is set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MiniPlanDeactivateSuccessDialogBinding.inflate(inflater, container, false)
        try {
            val dialog = dialog
            if (dialog != null) {
                val window: Window? = dialog.window
                // A transparent window background lets the inflated layout's own shape and edges
                // show instead of the default dialog frame.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
                dialog.setCancelable(false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // fails fast instead of touching stale views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The root view is made focusable and given focus on every resume, including after
        // returning from another screen.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {

        super.onStart()
        try {
            if (dialog == null) {
                return
            }
            // The raw display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the
            // window spans edge to edge while its height wraps the content.
            val width = requireContext().resources.displayMetrics.widthPixels
            dialog?.window?.let { window ->
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
                window.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing "message" key falls back to an empty string; with no arguments at all, the
            // layout's default text is kept.
            binding.mpMsg.text = fromHtml(it.getString("message", ""))
        }
        setListener()
    }

    fun setCallback(isOk : (send:Boolean) -> Unit) {
        this.isOk = isOk
    }
    fun setListener(){
        try {
            // Dismisses first and then fires the callback, so the receiver acts after the dialog
            // has been asked to close.
            binding.btnConfirm.setOnClickListener {
                dismiss()
                isOk(true)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
