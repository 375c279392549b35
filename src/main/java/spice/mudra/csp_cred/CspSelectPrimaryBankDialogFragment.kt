/*
 * Shows the host activity's active bank accounts in a dialog, preselects the current primary one,
 * and asks the host to make the chosen account the default when the button is pressed. The host
 * must be ManageBankAccountsActivity, because initView and the click listener cast both activity
 * and mContext to it. onCreateView inflates the binding, styles the window and then calls
 * initView. initView shares the account list with the activity and keeps the selected index in the
 * activity. onStart sets the size, position and animation of the window each time the dialog
 * starts.
 */
package spice.mudra.csp_cred

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.CspSelectPrimaryAccDialogBinding
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.utils.Constants

class CspSelectPrimaryBankDialogFragment : DialogFragment() {

    /**
     * Backing field for binding; the binding getter throws if it is read before onCreateView
     * assigns this.
     */
    private var _binding: CspSelectPrimaryAccDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * First set in onAttach and then replaced with requireActivity() in onCreateView, so both
     * values are the host activity.
     */
    private lateinit var mContext: Context
    var activeAccountList =
        ArrayList<BankList>()

    companion object {
        // This returns a new instance of this dialog.
        fun newInstance() = CspSelectPrimaryBankDialogFragment()
    }

    private fun initView() {
        // This assigns the activity's own list object, so the isselected flags set below change
        // the entries the activity holds.
        activeAccountList = (activity as ManageBankAccountsActivity).activeAccountList
        binding.primaryremoveDesc.text = (activity as ManageBankAccountsActivity).priRemoveDesc
        // Each entry's isselected copies its primary flag, and the activity is given the index of
        // each primary entry. If no entry is primary, setSelectedItem is not called from here.
        for (i in activeAccountList.indices) {
            if (activeAccountList[i].primary) {
                activeAccountList[i].isselected = true
                (mContext as ManageBankAccountsActivity).setSelectedItem(i)
            } else {
                activeAccountList[i].isselected = false
            }
        }
        binding.accRecycler.adapter = CspSelectBankDialogAdaptor(activeAccountList, mContext)
        binding.primaryBtn.setOnClickListener {
            // The index comes from the activity, so it reflects whatever the list adapter or the
            // loop above last stored there. It must be a valid position in activeAccountList.
            var pos = (mContext as ManageBankAccountsActivity).selectedItem()
            val bundle1 = Bundle()
            bundle1.putString("bankName", activeAccountList[pos].bankName)
            bundle1.putString("accountNumber", activeAccountList[pos].accountNumber)
            bundle1.putString("ifsc", activeAccountList[pos].ifsc)
            bundle1.putString("remarks", activeAccountList[pos].remarks)
            bundle1.putBoolean("primary", activeAccountList[pos].primary)
            bundle1.putString("status", activeAccountList[pos].status)
            bundle1.putBoolean("removable", activeAccountList[pos].action.removable)
            bundle1.putBoolean("setAsDefault", activeAccountList[pos].action.setAsDefault)
            bundle1.putBoolean("verificationAllowed", activeAccountList[pos].action.verificationAllowed)
            (activity as ManageBankAccountsActivity).hitApiInitApi("DEFAULT", activeAccountList[pos].ifsc, activeAccountList[pos].accountNumber, activeAccountList[pos].bankName)
            // Closes the dialog right after the default-account request is handed to the activity.
            dialog?.dismiss()
        }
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
        // Removing the title must happen before any content is attached, which is why it is done
        // while the dialog is being created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Taps outside do not close the dialog. Only the back key handler and the confirm
            // button dismiss it.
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
        _binding = CspSelectPrimaryAccDialogBinding.inflate(inflater, container, false)
        try {
            // A transparent window background lets the layout's own background show, and the dim
            // level comes from Constants.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mContext = requireActivity()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Acting only on ACTION_UP handles each back press once. Returning true consumes the
        // event, and every other key falls through as false.
        requireView().setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        try {
                            dismiss()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) return
            val metrics: DisplayMetrics = mContext.resources.displayMetrics
            val width = metrics.widthPixels
            // The dialog takes 90% of the screen width and wraps its content in height. For
            // example, a screen 1080 px wide gives (1080 × 0.9).toInt() = 972 px.
            dialog?.window?.setLayout(
                (width * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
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
}
