/*
 * Shows a bottom-anchored dialog that asks the user to confirm a money transfer before it is
 * reported back as sent. newInstance stores the transaction payload, bank name and bank icon in
 * companion state and the callback on the instance. onCreateView blocks screenshots, binds those
 * values to the layout and shows the power row only when a power URL exists. It also fills two
 * bracketed labels from static DmtConstants values. Confirm sends BTS_ACTION_MONEY_SENT with the
 * transaction id to the callback and then dismisses; cancel only dismisses.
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
import `in`.calnoria.databinding.BottomSheetConfirmSendMoneyDetailsBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot

class DialogConfirmSendMoneyDetails : DialogFragment() {

    lateinit var binding : BottomSheetConfirmSendMoneyDetailsBinding
    lateinit var mContext : Context
    private var mCallback: OnBottomSheetCallback? = null

    companion object {
        private var mPayload: ModelOnTransaction.Payload? = null
        /**
         * bankname and bankicon are public and shared; each newInstance call overwrites them, and
         * the last values written are the ones shown.
         */
        var bankname : String =""
        var bankicon : String =""

        fun newInstance(btData: ModelOnTransaction.Payload? = null, clb: OnBottomSheetCallback? = null, bankname: String, bankicon: String): DialogConfirmSendMoneyDetails {
            mPayload = btData
            this.bankicon = bankicon
            this.bankname = bankname
            return DialogConfirmSendMoneyDetails().also { it.mCallback = clb }
        }
    }

    /**
     * Both getters look up the static value again on every read and fall back to an empty default.
     */
    val inctext: String?
        get() = DmtConstants.getStaticValueFromKey(DmtConstants.INC_TEXT,"")

    val TDStext: String?
        get() = DmtConstants.getStaticValueFromKey(DmtConstants.TDS_TEXT,"")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)

        } catch (e:Exception){
            Crashlytics.logException(e)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.bottom_sheet_confirm_send_money_details, container, false
        )

        binding.lifecycleOwner = this@DialogConfirmSendMoneyDetails

        try {
            // If blocking screenshots fails, the exception is logged and the view is still built.
            secureScreenFromScreenshot(this)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {

            binding.tpayload = mPayload?.txnDtls
            binding.bicon = bankicon
            binding.bname = bankname
            // The row is made visible only when powUrl is non-null and not blank; otherwise it
            // keeps the visibility set in the layout.
            if (mPayload?.txnDtls?.powUrl?.isNotBlank() == true){
                binding.rlPower.visibility = View.VISIBLE
            }
            binding.btnApply.setOnClickListener {
                // If the payload, its details or the txnId is null, an empty string is passed as
                // the transaction id.
                mCallback?.onConfirmAction(DmtConstants.BTS_ACTION_MONEY_SENT, mPayload?.txnDtls?.txnId?:"" )
                dismiss()
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // These labels sit outside the try, so they are set even if the binding above threw; if
        // inctext is "x", tvT3 shows "(x)".
        binding.tvT3.text = "(" + inctext + ")"
        binding.tvB3.text = "(" + TDStext + ")"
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

                // On a screen 720 px wide, the window is laid out 720 px wide, with its height
                // wrapping the content.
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
