package spice.mudra.dmt2_0.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.NewbeneDesclaimsheetBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot

/**
 * Bottom sheet shown before a beneficiary account is verified: it shows the account, the bank and
 * the verification charges, and on confirm hands the beneficiary back to the caller with
 * BTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER.
 */
class DialogVerifyNewBeneAccountDisclaimer : DialogFragment() {
    lateinit var binding: NewbeneDesclaimsheetBinding
    lateinit var mContext: Context
    private var mCallback: OnBottomSheetCallback? = null

    companion object {
        private var innerModel: ModelSearchSenderByNumber.Payload.Bene? = null

        fun newInstance(node: ModelSearchSenderByNumber.Payload.Bene? = null, clb: OnBottomSheetCallback? = null): DialogVerifyNewBeneAccountDisclaimer {
            this.innerModel = node
            return DialogVerifyNewBeneAccountDisclaimer().also { it.mCallback = clb }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            secureScreenFromScreenshot()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.newbene_desclaimsheet, container, false)
        binding.lifecycleOwner = this
        dialog?.window?.apply {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            this.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            binding.node = innerModel
            binding.btnCancel.setOnClickListener {
                dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                try {
                    mCallback?.onConfirmAction(DmtConstants.BTS_ACTION_CONFIRM_VERIFICATION_DISCLAIMER, innerModel)
                    dismiss()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.apply {
                this.setLayout(mContext.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                this.setGravity(Gravity.BOTTOM)
                this.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
}
