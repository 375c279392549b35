/*
 * Shows a confirmation popup that cannot be dismissed by back press or outside touch. Its message
 * comes from a template in default shared preferences, with the "amount" argument put in its
 * placeholder. onAttach captures the host as the SubmitListener and onDetach drops it.
 * onCreateView inflates the binding, fills the text and wires the two buttons. Confirm logs an
 * event, notifies the host and dismisses; cancel logs and dismisses. onStart stretches the window
 * to full width.
 */
package spice.mudra.workingcapital.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.WcConfirmDialogBinding
import spice.mudra.application.MudraApplication

class WorkingCapConfirmDialog: DialogFragment() {

    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView and onStart read
     * it.
     */
    lateinit var mContext: Context
    private lateinit var wcConfirmDialogBinding: WcConfirmDialogBinding
    /**
     * Stays null unless the attaching context implements SubmitListener, in which case confirm
     * only dismisses.
     */
    private var clickListener: SubmitListener? = null
    /**
     * Filled from the "amount" argument in onCreateView and substituted into the message.
     */
    var amount: String = ""

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here keeps the fragment from holding a detached context.
        this.clickListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // The no-title feature is requested here because a window feature must be set before
            // the dialog receives its content view.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Together with the previous line, this leaves the two buttons as the only way to
            // close the dialog.
            isCancelable = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return dialog
    }

    companion object {
        /**
         * Callers should put the amount string under "amount" in args so it survives fragment
         * recreation.
         */
        fun instanceFragment(args: Bundle): WorkingCapConfirmDialog = WorkingCapConfirmDialog().apply {
            arguments = args
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        if (context is SubmitListener) {
            clickListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            // Every later block reads this binding, so it must be inflated first.
            wcConfirmDialogBinding = DataBindingUtil.inflate(inflater, R.layout.wc_confirm_dialog, container, false)
            wcConfirmDialogBinding.lifecycleOwner = this
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A transparent window background lets only the inflated layout's own drawing show.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            try {
                amount = arguments?.getString("amount").toString()
            } catch (e: Exception) {
                Crashlytics.logException(e)
                amount = ""
            }

            // "<>" in the configured text is replaced by the amount
            val conf_text = PreferenceManager.getDefaultSharedPreferences(mContext).getString("working_capital_conf_text@#@#@@#","")
            // Every "<>" is replaced; for example, the template "Pay <> now" with amount "500"
            // becomes "Pay 500 now". A missing preference defaults to "", giving an empty message.
            wcConfirmDialogBinding.tv1.text = conf_text!!.replace("<>",amount)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            wcConfirmDialogBinding.btnConfirm.setOnClickListener(View.OnClickListener {
                try {
                    MudraApplication.setGoogleEvent("${this::class.java.simpleName} Working Capital Confirmation Submit", "Clicked", "Working Capital Confirmation Submit")
                    // The host is notified before dismiss, so it reacts while the dialog is still
                    // showing.
                    clickListener?.clickListener()
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            wcConfirmDialogBinding.btnCancel.setOnClickListener(View.OnClickListener {
                try {
                    MudraApplication.setGoogleEvent("${this::class.java.simpleName} Working Capital Confirmation Cancel", "Clicked", "Working Capital Confirmation Cancel")
                    // Cancel only closes the dialog; the host is not told.
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return wcConfirmDialogBinding.root
    }

    override fun onResume() {
        super.onResume()

        try {
            // Reported on every resume, so returning to the popup logs the screen again.
            MudraApplication.setScreenName(
                activity,
                WorkingCapConfirmDialog::class.java.simpleName,
                WorkingCapConfirmDialog::class.java.simpleName
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // The dialog is null when the fragment is not shown as a dialog, and the window sizing
            // is skipped in that case.
            if (dialog == null) return

            val displayMetrics = mContext.resources.displayMetrics
            val dialogWindowWidth = (displayMetrics.widthPixels).toInt()

            // This runs on every start and overrides the default dialog width so the popup spans
            // the screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            try {
                // This reapplies the same animation style set in onCreateView.
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    interface ItemClickListener {
        fun onItemClick()
    }
}
