/*
 * Shows a confirmation dialog that the user cannot dismiss by touching outside it or pressing
 * back, and passes the user's choice to the hosting activity as a boolean. onAttach keeps the host
 * as the listener only if it implements ItemClickListener, and onDetach clears it again.
 * onCreateDialog removes the title and turns off cancelling. onCreateView inflates the binding,
 * styles the window, fills the message from default shared preferences and wires both buttons.
 * onStart then widens the window, and each step logs any caught exception to Crashlytics instead
 * of rethrowing it.
 */
package spice.mudra.workingcapital.dialogs

import android.app.Dialog
import android.content.Context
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
import `in`.calnoria.databinding.WcWalletDialogBinding
import spice.mudra.application.MudraApplication

class WorkingCapitalWalletConfirmation : DialogFragment() {

    private lateinit var wcWalletDialogBinding: WcWalletDialogBinding
    private var mListener: ItemClickListener? = null
    var amount: String = ""

    lateinit var mContext: Context

    companion object {

        /**
         * Builds the dialog with args set as its fragment arguments, which the framework restores
         * when it re-creates the fragment.
         */
        fun instanceFragment(args: Bundle): WorkingCapitalWalletConfirmation {
            val detailPopupDialog = WorkingCapitalWalletConfirmation()
            detailPopupDialog.arguments = args
            return detailPopupDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // A host that does not implement ItemClickListener leaves mListener null, so the button
        // handlers below only log and dismiss.
        if (context is ItemClickListener) {
            mListener = context as ItemClickListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            val window = dialog.window
            // requestFeature must run before the dialog's content is set, which is why it happens
            // here and not in onCreateView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Setting isCancelable on the fragment also blocks the back key, so the two buttons
            // are the only way to close the dialog.
            isCancelable = false
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            wcWalletDialogBinding = DataBindingUtil.inflate(inflater, R.layout.wc_wallet_dialog, container, false)
            wcWalletDialogBinding.lifecycleOwner = this

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The transparent background removes the default dialog frame, so only the inflated
            // layout is drawn.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // mContext is read here, which relies on onAttach having run first; the fragment
            // lifecycle ensures this before onCreateView.
            val pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            // Shows an empty message when nothing has been stored under this key.
            wcWalletDialogBinding.tv1.text = pref.getString("working_capital_wallet_text@#@#@@#", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            wcWalletDialogBinding.btnConfirm.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + " Working Capital Wallet Redirection Submit", "Clicked", "Working Capital Wallet Redirection Submit")
                    // Confirm dismisses the dialog before reporting true, while cancel below
                    // reports false before dismissing.
                    dismiss()
                    mListener?.onItemClick(true)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            wcWalletDialogBinding.btnCancel.setOnClickListener {
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName + " Working Capital Wallet Redirection Cancel", "Clicked", "Working Capital Wallet Redirection Cancel")
                    mListener?.onItemClick(false)
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return wcWalletDialogBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener here stops a detached fragment from calling back into its former
        // host.
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // Sends this dialog's class name to analytics as both the screen name and the class
            // each time the dialog resumes.
            MudraApplication.setScreenName(activity, WorkingCapitalWalletConfirmation::class.java.getSimpleName(), WorkingCapitalWalletConfirmation::class.java.getSimpleName())
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null)
                return

            val displayMetrics = mContext.getResources().displayMetrics
            val dialogWidth = (displayMetrics.widthPixels).toInt()
            // MATCH_PARENT replaces the narrower default dialog width with the full window width,
            // and the height wraps the content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The host implements this to receive the result: true for confirm, false for cancel.
     */
    interface ItemClickListener {
        fun onItemClick(flag: Boolean)
    }

}
