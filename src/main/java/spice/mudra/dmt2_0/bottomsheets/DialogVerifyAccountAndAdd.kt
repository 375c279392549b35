/*
 * Shows a bottom-sheet dialog with the result of a beneficiary verification, bound directly to the
 * payload passed to newInstance. The payload and callback sit in companion fields, and each
 * instance also keeps its own copy of the callback for later comparison. Pressing apply sends a
 * proceed action carrying the payload's vid through the callback and dismisses. On dismiss, the
 * shared callback is cleared only if it is still the one this instance captured.
 */
package spice.mudra.dmt2_0.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import `in`.calnoria.databinding.BeneVerifiedSheetBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot

class DialogVerifyAccountAndAdd : DialogFragment() {
    lateinit var binding: BeneVerifiedSheetBinding
    lateinit var mContext: Context
    /**
     * Initialised when the instance is constructed; newInstance sets mCallback before calling the
     * constructor, so this holds the callback passed to that same call.
     */
    private val ownCallback : OnBottomSheetCallback? = mCallback
    companion object {
        /**
         * These fields are shared by all instances, so every sheet binds the payload from the
         * latest newInstance call.
         */
        private var innerModel : ModelBeneVerification.Payload? = null
        private var mCallback : OnBottomSheetCallback? = null

        fun newInstance(filterData : ModelBeneVerification.Payload? = null,clb : OnBottomSheetCallback? = null) : DialogVerifyAccountAndAdd {
            this.innerModel = filterData
            this.mCallback = clb
            return DialogVerifyAccountAndAdd()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // Protects the verification details from screenshots before the view is inflated; a
            // failure here is logged and the sheet still opens.
            secureScreenFromScreenshot()
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.bene_verified_sheet,container,false
        )
        binding.lifecycleOwner = this
        dialog?.window?.apply {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            this.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {

            // The layout reads its fields from this data-binding variable, so a null model shows
            // the layout's null handling.
            binding.payload = innerModel

            binding.btnApply.setOnClickListener {
                try {
                    // Sends an empty string when the payload or its vid is null, so the receiver
                    // always gets a non-null String.
                    mCallback?.onConfirmAction(DmtConstants.BTS_ACTION_PROCEED_AFTER_BENE_VERFICTION,innerModel?.vid?:"")
                    dismiss()
                }catch (e:java.lang.Exception){
                    Crashlytics.logException(e)
                }

            }

        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Identity comparison means a newer sheet's callback survives when an older sheet is
        // dismissed.
        if (mCallback === ownCallback) {
            mCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.window?.apply {
                // Uses the full screen width with bottom gravity and a slide animation to give the
                // dialog its bottom-sheet shape.
                this.setLayout(mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                this.setGravity(Gravity.BOTTOM)
                this.setWindowAnimations(R.style.DialogAnimation)
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

    }

}
