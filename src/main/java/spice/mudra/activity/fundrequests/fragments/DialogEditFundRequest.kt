/*
 * Shows an edit form for a fund request as a dialog pinned to the bottom of the screen at full
 * width, prefilled from the first edit entry of the model passed to newInstance. newInstance must
 * run before the fragment is shown, because it stores the model, action and listener in companion
 * fields that every instance reads, and each call replaces them. On Apply, a non-blank amount is
 * written into that first entry's editedAmount. The same model object then goes to the listener
 * with the action, and the dialog closes. Window setup is spread over onCreateDialog, onCreateView
 * and onStart, with each step wrapped so that a failure is logged to Crashlytics rather than
 * thrown.
 */
package spice.mudra.activity.fundrequests.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText

import `in`.calnoria.R

import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.utils.Constants
import spice.mudra.utils.showToast

class DialogEditFundRequest : DialogFragment() {

    /**
     * Set in onAttach and read in onStart for the screen width, so it is always assigned before it
     * is used there.
     */
    lateinit var mContext: Context
    /**
     * Close icon bound in onCreateView; tapping it dismisses without calling the listener, so
     * editedAmount is left untouched.
     */
    lateinit var cancel: ImageView


    companion object {

        /**
         * Assigned only by newInstance; if Apply runs before any newInstance call, reading it
         * throws, and the click handler's catch logs that.
         */
        private lateinit var mDialogClickListener: OnDialogClickCallback
        var filterInnerModel: ModelAgentDetails? = null
        /**
         * Defaults to an empty string, but newInstance can set it to null, in which case Apply
         * skips the listener and only dismisses.
         */
        var editAction: String? = ""


        /**
         * Writes the three arguments into the shared companion fields, then returns a new fragment
         * that reads them later in onCreateView and on Apply.
         */
        fun newInstance(
            action: String?,
            filterData: ModelAgentDetails?,
            onDialogListener: OnDialogClickCallback
        ): DialogEditFundRequest {
            filterInnerModel = filterData
            editAction = action
            mDialogClickListener = onDialogListener
            return DialogEditFundRequest()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is set, so it is done here, before
        // the view from onCreateView is installed.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Outside taps are ignored, so the dialog closes only through Apply, the close icon or
            // the back key.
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
        val view = inflater.inflate(
            R.layout.bottom_sheet_action_edit_fund_request_,
            container, false
        )

        try {
            dialog!!
                .window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            // Keeps the keyboard hidden when the dialog opens, even though the amount field is
            // editable.
            dialog!!.window!!
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply: Button = view.findViewById(R.id.btnApply)
            val newAgent: TextView = view.findViewById(R.id.tvCategoryName)
            val tvAgentId: TextView = view.findViewById(R.id.tvAgentId)
            val tvCreditDebit: TextView = view.findViewById(R.id.tvCreditDebit)
            val edtEditAmount: TextInputEditText = view.findViewById(R.id.edtEditAmount)

            // Only the first edit entry is used. A null model, payload or list leaves the fields
            // at their layout defaults. An empty list does the same.
            val data = filterInnerModel?.payload?.editData?.getOrNull(0)
            data?.let {
                // The rupayy string is followed by the raw requestAmt. That same string seeds the
                // edit field, so Apply returns it unchanged unless the user edits it.
                tvCreditDebit.text = getString(R.string.rupayy) + data.requestAmt
                newAgent.text = "By " + data.adhikariName
                tvAgentId.text = "Agent ID: " + data.adhikariId
                edtEditAmount.setText(data.requestAmt)
            }


            // Stores the edited amount on the request and hands it to the listener
            btnApply.setOnClickListener {
                try {
                    val amount = edtEditAmount.text.toString()
                    // isBlank rejects both empty and whitespace-only input such as "  ", shows a
                    // toast and keeps the dialog open; the text is not checked as a number.
                    if (amount.isBlank()) {
                        spice.mudra.utils.showToast(this, "Please provide amount")
                        return@setOnClickListener
                    }
                    // Mutates the shared model in place. If the edit list is null or empty,
                    // nothing is stored, but the listener is still called.
                    filterInnerModel?.payload?.editData?.getOrNull(0)?.editedAmount = amount
                    editAction?.let {
                        mDialogClickListener.onDialogClick(
                            it, filterInnerModel
                        )
                    }
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            cancel = view.findViewById(R.id.cancel)
            try {
                cancel.setOnClickListener { dismiss() }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return view
    }

    /**
     * Runs on every resume, so the root view regains focus each time the dialog returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        // Get the dialog's view
        val view = requireView()
        // And finally, request the focus
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // DialogFragment has no dialog when showsDialog is false, and then the window setup
            // below is skipped.
            if (dialog == null) {
                return
            }
            // Full display width in pixels: on a screen 1080 pixels wide, the window is 1080 wide
            // and as tall as its content.
            val width = mContext.resources.displayMetrics.widthPixels
            dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

            // Show the dialog sliding in from the bottom of the screen
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
