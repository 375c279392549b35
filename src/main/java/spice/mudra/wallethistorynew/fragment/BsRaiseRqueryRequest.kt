/*
 * Shows a bottom-anchored dialog where the user picks a query reason from a popup list, may enter
 * remarks, and confirms with Apply. newInstance stores the action, the reason list and the
 * listener in companion fields, and the view code reads them from there. Picking a reason in
 * showReasonList records its value and key and shows or hides the remarks field. Apply checks the
 * input and passes the action, key and value to the listener, then dismisses. onStart sizes the
 * window to the full screen width at the bottom.
 */
package spice.mudra.wallethistorynew.fragment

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
import com.google.android.material.textfield.TextInputLayout

import `in`.calnoria.R

import spice.mudra.activity.fundrequests.callback.OnRaiseQueryDialogClickCallback
import spice.mudra.utils.Constants
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.responses.NetworkIssueListing

class BsRaiseRqueryRequest:DialogFragment() {
    lateinit var cancel: ImageView

    /**
     * Text of the picked reason. It stays empty until a popup item is chosen.
     */
    private var mReasonSelected:String = ""
    /**
     * Key of the picked reason, kept as text. Apply compares it case-insensitively with
     * ISSUE_NOT_LISTED_VALUE.
     */
    private var mReasonKeySelected:String = ""
    lateinit var mContext: Context

    companion object{
        /**
         * These fields are static, so every instance shares them and sees whatever the most recent
         * newInstance call stored.
         */
        private lateinit var mDialogClickListener:OnRaiseQueryDialogClickCallback
        var issueListing:List<NetworkIssueListing.Payload.QueryData>? = null
        var queryAction:String? = ""
        /**
         * Call this before showing the dialog, because the view and Apply read the companion state
         * it sets.
         */
        fun newInstance(action:String?,issuData:List<NetworkIssueListing.Payload.QueryData>?,onDialogListener:OnRaiseQueryDialogClickCallback):BsRaiseRqueryRequest{
            issueListing = issuData
            queryAction = action
            mDialogClickListener = onDialogListener
            return BsRaiseRqueryRequest();
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onStart, which reads the display width from it.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested on the new dialog before any content is set on it.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.bs_raise_query_request, container, false)
        try {
            dialog?.window?.apply {
                // A transparent window background lets the layout's own shape show, dimmed behind
                // by Constants.DIALOG_BACK_RANGE.
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply = view.findViewById<Button>(R.id.btnApply)
            val edtReason = view.findViewById<TextInputEditText>(R.id.edtReason)
            val edtRemarks = view.findViewById<TextInputEditText>(R.id.remarks)
            val tilRemarks = view.findViewById<TextInputLayout>(R.id.tilRemarks)

            edtReason.setOnClickListener {
                // With a null issueListing, tapping the reason field opens nothing.
                issueListing?.let { data->
                    showReasonList(tilRemarks!!,edtReason!!,data)
                }
            }

            btnApply.setOnClickListener {
                try {
                    val reason = edtReason.text.toString()
                    val remark = edtRemarks.text.toString()

                    // Checks run in this order: first a missing reason, then missing remarks for
                    // the not-listed key; only when both pass does the callback run.
                    if(reason.isBlank()){
                        showToast(getString(R.string.select_reason))

                    }else if(mReasonKeySelected.equals(ISSUE_NOT_LISTED_VALUE,true)
                        && remark.isBlank()
                    ){
                        showToast(getString(R.string.enter_remarks))
                    }else{
                        val selectedReason = "${mReasonSelected}"
                        // A null queryAction skips the callback, but the dialog is still
                        // dismissed.
                        queryAction?.let{
                            mDialogClickListener.onDialogClick(it,mReasonKeySelected,selectedReason)
                        }
                        dismiss()
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            cancel = view.findViewById(R.id.cancel)
            try {
                cancel.setOnClickListener {
                    dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    private fun showReasonList(tilRemarks: TextInputLayout, edtReason: TextInputEditText, listReasons: List<NetworkIssueListing.Payload.QueryData?>?) {
        // The popup is anchored to the reason field and lists one item per entry, titled by its
        // value.
        val menu = PopupMenu(requireContext(),edtReason)

        listReasons?.forEach{menu.menu.add(it?.value)}

        menu.setOnMenuItemClickListener {
            val name = it.title
            // The clicked title is matched back to the first entry with an equal value, so
            // duplicate values resolve to the first one.
            val reason = listReasons?.find { card-> card?.value?.equals(name) == true }
            reason?.let{ data->
                mReasonSelected = "${data.value}"
                // The key is turned into text, so a key of 106 is stored as "106" for the string
                // comparison on Apply.
                mReasonKeySelected = "${data.key}"
                // the remarks field is shown only for the "issue not listed" reason
                tilRemarks.visibility = if(data.key== ISSUE_NOT_LISTED_VALUE.toInt()) View.VISIBLE else View.GONE
            }
            "showReasonList: ${reason?.key} - $name"
            // The field shows the clicked title even when no entry matched and the stored
            // selection is left unchanged.
            edtReason.setText(name)
            true
        }
        menu.show()
    }

    override fun onResume() {
        super.onResume()
        // Makes the root view focusable and gives it focus each time the dialog resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {

            if(dialog==null) return

            val width = mContext.resources.displayMetrics.widthPixels;


            // Full screen width in pixels with content height, together with the gravity below,
            // gives a sheet along the bottom edge.
            dialog!!.window!!.setLayout(width, (WindowManager.LayoutParams.WRAP_CONTENT))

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
