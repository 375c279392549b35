/*
 * Shows a confirmation dialog for removing one bank account and, on Yes, hands the removal to the
 * hosting ManageBankAccountsActivity. The account's bank name, IFSC and account number come from
 * the fragment arguments, which are read in onCreateView, and the click handlers use them only
 * when tapped. onCreateDialog drops the title bar and blocks cancelling by an outside touch,
 * onCreateView styles the window, onStart sizes it and onResume makes the back key dismiss it.
 * Most steps sit in try blocks that log to Crashlytics and carry on.
 */
package spice.mudra.csp_cred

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
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.CspRemoveAccDialogBinding

import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.utils.Constants

class CspRemoveAccountDialogFragment : DialogFragment() {
    private var _binding: CspRemoveAccDialogBinding? = null
    private val binding get() = _binding!!

    var activeAccountList = ArrayList<BankList>()
    private lateinit var mContext: Context
    private lateinit var bankNameVar: String
    private lateinit var ifscVar: String
    private lateinit var accountNumberVar: String
    /**
     * Wires both buttons before the arguments are read, which works because the listeners read the
     * account fields only at click time. The host activity must be ManageBankAccountsActivity,
     * since the cast on the next line is outside any try.
     */
    private fun initView() {
        binding.removeDescText.text = (activity as ManageBankAccountsActivity).removeDesc
        binding.yesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + "-Remove Account Yes Clicked",
                        "Clicked", "Remove Account Yes Clicked"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    (activity as ManageBankAccountsActivity).run {
                        // Asks the activity to run its request with the action "REMOVE" and this
                        // account's values; the dismiss below is in the same try, so if this call
                        // throws the dialog stays open.
                        hitApiInitApi("REMOVE", ifscVar, accountNumberVar, bankNameVar)
                    }
                    dialog?.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })

        binding.noBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + "-Remove Account No Clicked",
                        "Clicked", "Remove Account No Clicked"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    dialog?.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it is done here and not in onCreateView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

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
    ): View? {
        _binding = CspRemoveAccDialogBinding.inflate(inflater, container, false)

        try {
            // A transparent window background lets the layout's own background show, soft input
            // starts hidden, and the dim behind the dialog uses a shared constant.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mContext = requireActivity()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        initView()
        try {
            // Each key must be present: a missing one makes !! throw, the exception is logged and
            // the remaining fields stay uninitialised, so a later Yes tap throws inside its try
            // and only logs.
            bankNameVar = arguments?.getString("bankNameVar")!!
            ifscVar = arguments?.getString("ifscVar")!!
            accountNumberVar = arguments?.getString("accountNumberVar")!!
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The root view has to be focusable and focused to receive key events; the listener
        // returns true to consume the back release and false to pass any other key on.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Dismiss when the back key is released
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                true
            } else false
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // With no dialog there is no window to size or animate.
            if (dialog == null)
                return
            val dm = mContext.resources.displayMetrics
            val percent = .9f
            // For example, a 1080 px wide screen gives a 972 px wide window, and the height wraps
            // the content.
            val percentWidth = (dm.widthPixels * percent).toInt()
            dialog?.window?.setLayout(percentWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            try {
                dialog?.window?.setGravity(Gravity.CENTER)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    companion object {
        /**
         * Sets no arguments, so the caller must add bankNameVar, ifscVar and accountNumberVar
         * before the dialog is shown.
         */
        fun newInstance(
        ): CspRemoveAccountDialogFragment = CspRemoveAccountDialogFragment()
    }
}
