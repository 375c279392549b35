/*
 * A dialog fragment that shows a title and a description from its arguments, with one OK button
 * that dismisses it. onCreateDialog removes the title bar and stops outside touches from
 * cancelling. onCreateView inflates the binding, styles the window, reads the arguments and wires
 * the views. onStart then sizes the window to 90% of the screen width, centres it and applies a
 * rounded background and an animation. onResume makes the back key dismiss it. Because newInstance
 * adds no arguments, callers must supply a bundle with "title" and "desc" strings before showing
 * it.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.MobileAlreadyExistDialogBinding
import spice.mudra.utils.Constants

class MobileNoAlreadyExistDialogFragment : DialogFragment() {

    companion object {
        /**
         * Returns an instance with no arguments, so the caller has to set the "title"/"desc"
         * bundle itself.
         */
        fun newInstance() = MobileNoAlreadyExistDialogFragment()
    }

    /**
     * Set from the arguments in onCreateView just before initView copies them into the views.
     */
    private lateinit var title: String
    private lateinit var desc: String

    private lateinit var mContext: Context
    /**
     * Holds the inflated layout once onCreateView has run. The binding getter below throws if it
     * is read while this is still null.
     */
    private var _binding: MobileAlreadyExistDialogBinding? = null
    private val binding get() = _binding!!

    private fun initView() {
        binding.titleText.text = title
        binding.descText.text = desc
        binding.okBtn.setOnClickListener {
            try {
                // The OK button is one of only two ways to close the dialog. The other is the back
                // key handled in onResume.
                if (dialog != null) dialog!!.dismiss()
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Also reassigned in onCreateView. onStart reads it to get the screen width.
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, which is why this happens
        // right after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // With outside-touch cancel off, tapping the dimmed area leaves the dialog open.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MobileAlreadyExistDialogBinding.inflate(inflater, container, false)

        try {
            // This transparent background is temporary. onStart replaces it with the
            // white_round_corner drawable.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        try {
            mContext = requireActivity()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        try {
            // A missing key makes !! throw, and that exception is caught and logged here.
            title = requireArguments().getString("title")!!
            desc = requireArguments().getString("desc")!!
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and focused to receive key events while the dialog is
        // showing.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only ACTION_UP of the back key is consumed, so the dismissal runs once per press. Every
        // other key event returns false and passes on.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    this@MobileNoAlreadyExistDialogFragment.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Without a dialog there is no window to size or style, so everything below is
            // skipped.
            if (dialog == null) {
                return
            }
            val displayMetrics = mContext
                .resources
                .displayMetrics

            // For example, a 1080 px wide screen gives a 972 px wide dialog, while its height
            // wraps the content.
            val width = displayMetrics.widthPixels
            dialog?.window?.setLayout(
                (width * 0.9f).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            dialog?.window
                ?.setBackgroundDrawable(resources.getDrawable(R.drawable.white_round_corner))

            //play dialog animation
            try {
                dialog?.window?.setGravity(Gravity.CENTER)
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }

            try {
                // Sets the window's enter and exit animations from the DialogAnimation style.
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        } catch (e: Exception) {
            // Catches failures outside the inner blocks, such as reading mContext's resources or
            // setting the layout and background.
            Crashlytics.logException(e)

        }
    }
}
