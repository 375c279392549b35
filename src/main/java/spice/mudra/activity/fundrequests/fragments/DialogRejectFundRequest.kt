/*
 * Shows a reject form for a fund request as a full-width dialog at the bottom of the screen, where
 * the reason is picked from a popup list. newInstance must run first, because it fills companion
 * fields shared by every instance with the model, action and listener. Tapping the reason field
 * builds a PopupMenu from the model's rejectData. A pick writes the reason both into the field and
 * into the model's rejectedReason. Apply requires non-blank field text, passes the same model
 * object with the action to the listener, then dismisses. Window setup failures are logged to
 * Crashlytics instead of being thrown.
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
import android.widget.PopupMenu

import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText

import `in`.calnoria.R

import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.utils.Constants
import spice.mudra.utils.showToast

class DialogRejectFundRequest : DialogFragment() {

    /**
     * Assigned in onAttach and read in onStart to get the display width.
     */
    lateinit var mContext: Context
    /**
     * Close icon; it dismisses without calling the listener.
     */
    lateinit var cancel: ImageView


    companion object {

        /**
         * Set only by newInstance; if it was never set, the access on Apply throws and the click
         * handler's catch logs it.
         */
        private lateinit var mDialogClickListener: OnDialogClickCallback
        var filterInnerModel: ModelAgentDetails? = null
        /**
         * A null value, possible through newInstance, makes Apply dismiss without a callback.
         */
        var rejectAction: String? = ""


        /**
         * Stores the arguments in the shared companion fields, which each later instance reads,
         * and returns a new fragment.
         */
        fun newInstance(
            action: String?,
            filterData: ModelAgentDetails?,
            onDialogListener: OnDialogClickCallback
        ): DialogRejectFundRequest {
            filterInnerModel = filterData
            rejectAction = action
            mDialogClickListener = onDialogListener
            return DialogRejectFundRequest()
        }
    }

    /**
     * Adds one menu item per reason string, in list order, anchored to the reason field.
     */
    private fun showReasonList(edtReason: TextInputEditText, listReasons: List<String>) {
        val popup = PopupMenu(requireContext(), edtReason)
        listReasons.forEach {
            popup.menu.add(it)
        }
        popup.setOnMenuItemClickListener {
            val title = it.title
            edtReason.setText(title)

            // This pick is the only place rejectedReason is written, so text typed straight into
            // the field reaches the model only as field text, not as rejectedReason.
            filterInnerModel?.rejectedReason = title.toString()
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The feature request has to come before content is set, which is why it sits in
        // onCreateDialog.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Outside taps are ignored, so only Apply, the close icon or back end the dialog.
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
            R.layout.bottom_sheet_action_reject__fund_request_,
            container, false
        )

        try {
            dialog!!
                .window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            // Keeps the keyboard hidden when the dialog opens.
            dialog!!.window!!
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply: Button = view.findViewById(R.id.btnApply)
            val edtReason: TextInputEditText = view.findViewById(R.id.edtReason)

            edtReason.setOnClickListener {
                // A null model, payload or rejectData means the tap opens no popup.
                filterInnerModel?.payload?.rejectData?.let {
                    showReasonList(edtReason, it)
                }
            }

            // Requires a selected reason, then hands the request to the listener
            btnApply.setOnClickListener {
                try {
                    // Only blank field text blocks Apply, for example an empty field or "  ". A
                    // toast is shown and the dialog stays open.
                    if (edtReason.text.toString().isBlank()) {
                        spice.mudra.utils.showToast(this, "Please select reason")
                        return@setOnClickListener
                    }
                    rejectAction?.let {
                        mDialogClickListener.onDialogClick(it, filterInnerModel)
                    }
                    // Dismisses even when rejectAction is null and no callback was made.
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
     * Runs on each resume, making the root view focusable and giving it focus again.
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
            // Without a dialog, for example when showsDialog is false, there is no window to size.
            if (dialog == null) {
                return
            }
            // The width is the full display width in pixels, and the height wraps the content.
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
