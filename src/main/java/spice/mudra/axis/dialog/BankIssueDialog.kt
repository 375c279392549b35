package spice.mudra.axis.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R

/**
 * Tells the agent that a bank is down for now, so a transfer to it can't be made. [newInstance]
 * takes the bank's name and the issue type; the listener hears whether the dialog was cancelled.
 */
class BankIssueDialog : DialogFragment() {

    fun interface BankIssueListener {
        fun onBankIssueAction(isCancel: Boolean)
    }

    private var listener: BankIssueListener? = null

    companion object {
        private const val ARG_BANK = "bankName"
        private const val ARG_TYPE = "issueType"

        fun newInstance(bankName: String, type: String): BankIssueDialog {
            return BankIssueDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_BANK, bankName)
                    putString(ARG_TYPE, type)
                }
            }
        }
    }

    fun bindListener(listener: BankIssueListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_bank_down, null)
        val bankName = arguments?.getString(ARG_BANK).orEmpty()
        view.findViewById<TextView>(R.id.tvDesc)?.text =
            if (bankName.isBlank()) "The bank is temporarily down. Please try again later."
            else "$bankName is temporarily down. Please try again later."
        view.findViewById<Button>(R.id.btnOkay)?.setOnClickListener {
            try {
                listener?.onBankIssueAction(false)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            dismiss()
        }
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }
}
