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
import spice.mudra.utils.Constants

/**
 * Bottom sheet in which the distributor rejects an agent's settlement request: a reason is picked
 * from the "rejRes" list of the request map ("|"-separated) and handed back with the action
 * "REJECTED".
 */
class DialogRejectSettlementRequest : DialogFragment() {

    lateinit var mContext: Context

    companion object {
        var filterInnerModel: HashMap<String, String>? = null
        private lateinit var mDialogClickListener: OnDialogClickCallback
        var rejectAction: String? = "REJECTED"

        fun newInstance(filterData: HashMap<String, String>?, onDialogListener: OnDialogClickCallback): DialogRejectSettlementRequest {
            filterInnerModel = filterData
            mDialogClickListener = onDialogListener
            return DialogRejectSettlementRequest()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_action_reject__fund_request_, container, false)
        try {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog!!.window!!.setDimAmount(Constants.DIALOG_BACK_RANGE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val btnApply = view.findViewById<Button>(R.id.btnApply)
            val edtReason = view.findViewById<TextInputEditText>(R.id.edtReason)
            val reasons = (filterInnerModel?.get("rejRes") ?: "").split("|").filter { it.isNotBlank() }

            edtReason.setOnClickListener {
                val popup = PopupMenu(requireContext(), edtReason)
                reasons.forEach { popup.menu.add(it) }
                popup.setOnMenuItemClickListener {
                    edtReason.setText(it.title)
                    true
                }
                popup.show()
            }

            btnApply.setOnClickListener {
                try {
                    if (edtReason.text.toString().isBlank()) {
                        spice.mudra.utils.showToast(this, "Please select reason")
                        return@setOnClickListener
                    }
                    rejectAction?.let { mDialogClickListener.onDialogClick(edtReason.text.toString(), it) }
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            view.findViewById<ImageView>(R.id.cancel).setOnClickListener { dismiss() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        try {
            if (dialog == null) {
                return
            }
            dialog!!.window!!.setLayout(mContext.resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
