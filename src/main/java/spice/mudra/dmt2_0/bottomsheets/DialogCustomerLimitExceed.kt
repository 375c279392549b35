/*
 * Shows a bottom-anchored dialog that tells the user the customer's transfer limit is used up,
 * shows the amount passed to newInstance, and offers to start eKYC. newInstance stores the amount
 * and attaches the callback. onAttach keeps the context that onCreateView uses to inflate the
 * layout and that onStart uses to size the window, so both depend on attach having run first. The
 * eKYC button reports BTS_ACTION_DO_EKYC to the callback and closes the sheet; cancel only closes
 * it. The heading and description are read from getStaticValueFromKey with built-in defaults, and
 * each step that can fail is wrapped so the failure is logged to Crashlytics instead of crashing.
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
import `in`.calnoria.databinding.BsCustomerLimitExceedBinding
import java.util.HashMap
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.BTS_ACTION_DO_EKYC
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.LEXTITLE
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.getStaticBenefitsOfEkyc
import spice.mudra.dmt2_0.dmtconstants.DmtConstants.getStaticValueFromKey
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.utils.Constants

/**
 * mCallback is set only by newInstance, so an instance built any other way has a null callback and
 * its eKYC button just dismisses.
 */
class DialogCustomerLimitExceed(): DialogFragment() {

    lateinit var binding: BsCustomerLimitExceedBinding
    /**
     * Assigned in onAttach; because it is lateinit, reading it before attach throws.
     */
    lateinit var mContext: Context
    private var mCallback: OnBottomSheetCallback? = null

    companion object {
        /**
         * The amount lives in the companion object, so it is shared by every instance and the
         * last newInstance call wins; a fragment recreated by the system keeps whatever value was
         * stored last.
         */
        var filterInnerModel: HashMap<String, String>? = null
        private var mPayload: ModelOnTransaction.Payload? = null

        private var amt: String? = null

        /**
         * amtleft is stored as given, with no formatting, so "5000" is shown as the rupee symbol
         * followed by 5000.
         */
        fun newInstance(clb: OnBottomSheetCallback? = null,amtleft:String
        ): DialogCustomerLimitExceed {
            amt = amtleft
            return DialogCustomerLimitExceed().also { it.mCallback = clb }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets its content; removing the title bar
        // leaves only the inflated layout visible.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Only touches outside the dialog are blocked here; this call does not change
            // cancelling with the back key.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.bs_customer_limit_exceed, container, false)
        // The transparent window background lets the layout's own shape show, and the dim level
        // behind the sheet comes from Constants.DIALOG_BACK_RANGE.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog?.window?.setDimAmount(Constants.DIALOG_BACK_RANGE)

        try {
            try {
                // A null amt goes into the string template as the text "null" after the rupee
                // symbol.
                binding.amount.text = "${getString(R.string.rupee_symbol)}${amt}"
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

            binding.layoutBenfitsEkyc.setBenfits(getStaticBenefitsOfEkyc())

            binding.btnDoekyc.setOnClickListener {
                try {
                    // The action key alone tells the caller to start eKYC, so no data is sent. If
                    // the callback throws, dismiss is skipped and the exception is logged.
                    mCallback?.onConfirmAction(BTS_ACTION_DO_EKYC, null)
                    dismiss()
                } catch (exp: Exception) {
                    Crashlytics.logException(exp)
                }
            }

            try {
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }




        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {
            // The description comes from a key returned by LEXTITLE, while the heading uses
            // the literal key "lexTitle"; each falls back to its own default text.
            binding.tvDesc.text = notetext
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            binding.tvHeading.text =getsheetTittle()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each time the dialog resumes, focus moves to the root view.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            // This runs after super.onStart has shown the dialog, so full screen width, wrapped
            // height and bottom gravity replace the default window layout and give the sheet its
            // bottom-sheet look.
            dialog?.window?.setLayout(mContext.resources.displayMetrics.widthPixels,  ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This is a getter, so the lookup runs on every access; here that happens once, in
     * onCreateView.
     */
    val notetext:String? get() = getStaticValueFromKey(LEXTITLE,"Do customer's eKYC to increase the transfer limit by 2 Lakhs and avail more benefits")

    fun getsheetTittle():String? = getStaticValueFromKey("lexTitle","Customer limit exhausted")

}
