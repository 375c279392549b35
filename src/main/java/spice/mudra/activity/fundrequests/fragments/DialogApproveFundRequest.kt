/*
 * Shows a full-width, bottom-aligned dialog for approving a fund request and reports the decision
 * along with a typed remark. newInstance puts the request model, the action string and the
 * listener into companion fields shared by every instance, and onCreateView reads them back. The
 * dialog therefore shows whatever the latest newInstance call stored. Apply writes the remark into
 * that same model and hands it to the listener, while the close icon dismisses without calling
 * back.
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

class DialogApproveFundRequest : DialogFragment(){
    lateinit var mContext: Context
    lateinit var cancel: ImageView

    /**
     * These values live on the class, not the instance, so each newInstance call replaces them for
     * every instance of this dialog.
     */
    companion object {
        var filterInnerModel: ModelAgentDetails? = null
        /**
         * lateinit: reading it before newInstance has run throws, so newInstance must be called
         * before the dialog is shown and Apply is tapped.
         */
        private lateinit var mDialogClickListener: OnDialogClickCallback
        /**
         * Passed unchanged to the listener as the action; when null, Apply only dismisses.
         */
        var approveAction:String? = ""

        fun newInstance(
            action: String?,filterData: ModelAgentDetails?,
            onDialogListener: OnDialogClickCallback
        ): DialogApproveFundRequest {
                filterInnerModel = filterData
                approveAction = action
                mDialogClickListener = onDialogListener
            return DialogApproveFundRequest()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onStart, which reads the screen width from it.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here on the freshly created dialog.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Taps outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_action_approve_fund_request, container, false)

        try {
            // A transparent window background leaves only the inflated layout's own background
            // visible; the dim behind the dialog comes from Constants.DIALOG_BACK_RANGE.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply = view.findViewById<Button>(R.id.btnApply)
            val tvDebitAmount = view.findViewById<TextView>(R.id.tvDebitAmount)
            val tvAdhikariNamev = view.findViewById<TextView>(R.id.tvAdhikariNamev)
            val tvAdhikariIdV = view.findViewById<TextView>(R.id.tvAdhikariIdV)
            val tvReqAmountv = view.findViewById<TextView>(R.id.tvReqAmountv)
            val tvReqDatev = view.findViewById<TextView>(R.id.tvReqDatev)
            val tvReqTimev = view.findViewById<TextView>(R.id.tvReqTimev)
            val edRemark = view.findViewById<TextInputEditText>(R.id.edRemark)

            // Only the first approveData entry is shown; a null anywhere along the model chain
            // leaves these views with their layout text.
            filterInnerModel?.let { filterModel ->
                filterModel.payload?.let {p->
                    p.approveData?.let { ad ->
                        ad[0]?.let { ada ->
                            tvDebitAmount.text = "${getString(R.string.rupayy)}${ada.requestAmt}"
                            tvAdhikariNamev.text = ada.adhikariName
                            tvAdhikariIdV.text = ada.adhikariId
                            // The requested amount appears twice: with the rupee string prefixed
                            // in tvDebitAmount above, and bare here; e.g. requestAmt "500" gives
                            // rupee string + "500" and "500".
                            tvReqAmountv.text = ada.requestAmt
                            tvReqDatev.text = ada.requestDate
                            tvReqTimev.text = ada.requestTime
                        }
                    }
                }
            }


            btnApply.setOnClickListener {
                try{
                    // The remark is stored on the shared model's first entry, so the listener
                    // receives it inside the object passed below; e.g. "  ok  " is saved as "ok".
                    filterInnerModel?.payload?.approveData?.get(0)?.remarkGiven = edRemark.text.toString().trim()
                    // A null approveAction skips the callback, but the dialog still dismisses.
                    approveAction?.let { mDialogClickListener.onDialogClick(it, filterInnerModel) }
                    this@DialogApproveFundRequest.dismiss()
                }catch (e: Exception) {
                    // If anything above throws, the error is logged and dismiss is never reached,
                    // so the dialog stays open.
                    Crashlytics.logException(e)
                }
            }
            cancel = view.findViewById<ImageView>(R.id.cancel)
            try {
                // Closing through the icon sends no callback, so the listener learns nothing of a
                // dismissed approval.
                cancel.setOnClickListener {
                    this@DialogApproveFundRequest.dismiss()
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
        // Making the root focusable in touch mode and focusing it lets the root hold focus itself,
        // ahead of child views such as the remark field.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            // With no dialog, for example when the fragment is not shown as one, the window setup
            // is skipped.
            if (dialog == null) {
                return
            }
            // The width is the full screen width in pixels and the height wraps the content;
            // together with bottom gravity, the dialog sits as a sheet along the bottom edge.
            val displayWindowSize: Int = mContext.getResources().getDisplayMetrics().widthPixels
            dialog!!.window!!.setLayout(displayWindowSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                dialog!!.window!!.setGravity(Gravity.BOTTOM)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Enter and exit animations come from the DialogAnimation style.
                dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
