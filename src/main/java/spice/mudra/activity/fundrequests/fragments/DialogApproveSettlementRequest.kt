/*
 * Shows a full-width, bottom-aligned dialog for approving a settlement, fills it from a string
 * map, and reports the typed remark together with an action. newInstance stores the map and the
 * listener in companion fields shared by all instances, and onCreateView then reads them. Apply
 * hides the keyboard, calls the listener's (remark, action) overload and dismisses. The close icon
 * and the cancel button only hide the keyboard and dismiss.
 */
package spice.mudra.activity.fundrequests.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText

import `in`.calnoria.R

import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.utils.Constants
import spice.mudra.utils.hideKeyboard

class DialogApproveSettlementRequest : DialogFragment(){
    lateinit var mContext: Context
    lateinit var cancel: ImageView

    /**
     * These fields belong to the class, so a later newInstance call replaces the map and the
     * listener that Apply will use.
     */
    companion object {
        var filterInnerModel: HashMap<String,String> ? = null
        private lateinit var mDialogClickListener: OnDialogClickCallback
        /**
         * newInstance never sets this, so unless other code assigns it, every Apply reports
         * "APPROVED".
         */
        var approveAction:String? = "APPROVED"

        /**
         * Map keys read in onCreateView: sa fills both amount views, an the name view, ai the id
         * view, sd the date view, sm the mode view.
         */
        fun newInstance(filterData: HashMap<String,String> ?, onDialogListener: OnDialogClickCallback): DialogApproveSettlementRequest {
                filterInnerModel = filterData
                mDialogClickListener = onDialogListener
            return DialogApproveSettlementRequest()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for onStart, which takes the screen width from it.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the new dialog before any content view is set, which is when a window
        // feature can still be added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // The dialog does not close when tapped outside.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_action_approve_settlement_request, container, false)

        try {
            // With a transparent window only the layout's own background shows;
            // Constants.DIALOG_BACK_RANGE sets how much the screen behind is dimmed.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply = view.findViewById<AppCompatButton>(R.id.btnApply)
            val btnCancel = view.findViewById<AppCompatButton>(R.id.btnCancel)
            val tvDebitAmount = view.findViewById<TextView>(R.id.tvDebitAmount)
            val edRemark = view.findViewById<TextInputEditText>(R.id.edRemark)
            val tvAdhikariNamev = view.findViewById<TextView>(R.id.tvAdhikariNamev)
            val tvAdhikariIdV = view.findViewById<TextView>(R.id.tvAdhikariIdV)
            val tvSettleAmountv = view.findViewById<TextView>(R.id.tvSettleAmountv)
            val tvSettleDatev = view.findViewById<TextView>(R.id.tvSettleDatev)
            val tvSettleModev = view.findViewById<TextView>(R.id.tvSettleModev)


            // A null map leaves every view with its layout text, and most missing keys become
            // empty strings.
            filterInnerModel?.let {
                tvDebitAmount.text = it["sa"] ?: ""
                tvAdhikariNamev.text = it["an"] ?: ""
                // the id is the part after the colon
                tvAdhikariIdV.text = it["ai"]?.split(":")?.get(1) ?: ""
                // Same sa value as the debit amount above, but without the empty-string fallback.
                tvSettleAmountv.text = it["sa"]
                tvSettleDatev.text = it["sd"] ?: ""
                tvSettleModev.text = it["sm"] ?: ""
            }


            btnApply.setOnClickListener {
                try{
                    // The keyboard is hidden first, then the remark is read and trimmed, e.g. "
                    // fine " becomes "fine".
                    hideKeyboard(this@DialogApproveSettlementRequest)
                    val rmk = edRemark.text.toString().trim()
                    // This goes to the (remark, action) overload of the callback; a null
                    // approveAction skips the call but the dialog still dismisses.
                    approveAction?.let { action -> mDialogClickListener.onDialogClick(rmk,action) }
                    this@DialogApproveSettlementRequest.dismiss()
                }catch (e: Exception) {
                    // When something above throws, dismiss is skipped and the dialog stays open
                    // after the error is logged.
                    Crashlytics.logException(e)
                }
            }
            cancel = view.findViewById(R.id.cancel)
            try {
                // The icon and the cancel button behave the same: they hide the keyboard and
                // dismiss without any callback.
                cancel.setOnClickListener {
                    hideKeyboard(this@DialogApproveSettlementRequest)
                    this@DialogApproveSettlementRequest.dismiss()
                }
                btnCancel.setOnClickListener {
                    hideKeyboard(this@DialogApproveSettlementRequest)
                    this@DialogApproveSettlementRequest.dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Focusing the root, now focusable in touch mode, lets it take focus before child views
        // such as the remark field.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Window setup is skipped when the fragment has no dialog.
            if (dialog == null) {
                return
            }
            // Full screen width in pixels with wrapped height, plus bottom gravity below, places
            // the dialog as a sheet along the bottom edge.
            val displayWindowSize: Int = mContext.getResources().getDisplayMetrics().widthPixels
            dialog!!.window!!.setLayout(displayWindowSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Enter and exit animations are taken from the DialogAnimation style.
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
