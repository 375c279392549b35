/*
 * Shows a bottom-anchored confirmation dialog for an Aadhaar eKYC result and reports the user's
 * choice to a caller-supplied callback. newInstance puts the ModelDoEkyc in companion state and
 * the callback on the new instance. onCreateView binds the model's payload to the layout and wires
 * the confirm and cancel buttons. onStart then stretches the window to the full screen width and
 * pins it to the bottom. Because the model is shared through the companion, a later newInstance
 * call replaces the model that every instance reads.
 */
package spice.mudra.dmt2_0.bottomsheets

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.BsAdharHolderDetailBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.utils.Constants

class DialogAadharHolderDetail : DialogFragment() {

    lateinit var binding : BsAdharHolderDetailBinding
    private lateinit var mContext: Context
    private var mCallback: OnBottomSheetCallback? = null

    companion object {
        /**
         * Shared by all instances; written only by newInstance and read when the view is built and
         * again when confirm is tapped.
         */
        private var internalModel: ModelDoEkyc? = null

        fun newInstance(filterData: ModelDoEkyc? = null, clb: OnBottomSheetCallback? = null): DialogAadharHolderDetail {
            internalModel = filterData
            return DialogAadharHolderDetail().also { it.mCallback = clb }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit, and onCreateView and onStart both read it, so they depend on
        // onAttach having run first.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // requestFeature only works before the dialog's content is set, which is why it is called
        // here and not in onCreateView.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Touches outside the dialog do not close it, so it is normally closed through its
            // buttons.
            dialog.setCanceledOnTouchOutside(false)

        } catch (e:Exception){
            Crashlytics.logException(e)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.bs_adhar_holder_detail, container, false
        )

        binding.lifecycleOwner = this@DialogAadharHolderDetail

        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {


            // A null model or payload leaves node null, and the layout's binding expressions
            // receive null.
            binding.node = internalModel?.payload




            binding.btnConfirm.setOnClickListener {
                // Hands back the same model given to newInstance, so the caller can continue with
                // it after the user confirms.
                mCallback?.onConfirmAction(DmtConstants.BTS_ACTION_PROCEED_AFTER_AADHAAR_DETAILS,
                        internalModel)
                dismiss()
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            val dialog = dialog
            if (dialog != null) {
                val height = ViewGroup.LayoutParams.WRAP_CONTENT

                // On a screen 1080 px wide, the window becomes 1080 px wide and as tall as its
                // content.
                val width_px = mContext.resources.displayMetrics.widthPixels

                val window = dialog.window
                if (window != null) {
                    window.setLayout(width_px, height)
                    window.setGravity(Gravity.BOTTOM)
                    window.setWindowAnimations(R.style.DialogAnimation)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
