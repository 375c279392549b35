/*
 * Shows a bottom-anchored dialog with a beneficiary's bank name, IFSC, name and account, taken
 * from a transaction payload. On apply it either opens AddCustomerBeneficiary with the payload as
 * JSON or hands the stored action and payload to the callback, then closes. newInstance must run
 * before the dialog is shown, because onCreateView and the click handler read the companion fields
 * it sets. onAttach supplies the context used for inflation, the intent and the screen width.
 * onStart then stretches the window to full width at the bottom.
 */
package spice.mudra.dmt2_0.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.DialogAddbeneSheetBinding
import spice.mudra.dmt2_0.AddCustomerBeneficiary
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.utils.Constants

class DialogNewbcAddBene : DialogFragment() {

    lateinit var mContext: Context
    lateinit var binding: DialogAddbeneSheetBinding
    /**
     * Set only by newInstance and not saved anywhere, so a fragment the system recreates with its
     * no-argument constructor has a null callback. In that case the non-"Y" apply path only
     * dismisses.
     */
    private var mCallback: OnBottomSheetCallback? = null


    /**
     * All arguments except the callback live in the companion, not in the fragment, so every
     * instance reads whatever the most recent newInstance call stored.
     */
    companion object {

        private var mPayload: ModelOnTransaction.Payload? = null
        private var action: String = ""
        private var sid: String = ""
        private var configBc: String = ""
        private var bankname: String = ""
        private var mobile: String = ""

        /**
         * With the default null btData, every field in the sheet is filled with "" and no
         * beneficiary is flagged "Y".
         */
        fun newInstance(
            btData: ModelOnTransaction.Payload? = null, action: String,
            clb: OnBottomSheetCallback? = null,
            sid: String,
            configBc: String,
            bankname: String,
            mobile: String
        ): DialogNewbcAddBene {
            mPayload = btData
            this.action = action
            this.sid = sid
            this.configBc = configBc
            this.bankname = bankname
            this.mobile = mobile
            return DialogNewbcAddBene().also { it.mCallback = clb }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit, so onCreateView and onStart depend on this running first; reading
        // it earlier throws UninitializedPropertyAccessException.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            // Taps outside the sheet no longer close it, so the sheet is closed through its
            // buttons or the default back handling.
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
            LayoutInflater.from(mContext),
            R.layout.dialog_addbene_sheet,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Window tweaks are made here because super.onCreateDialog has already built the dialog by
        // the time the view is inflated.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            // find returns the first entry whose k matches, with case handling set by
            // DmtConstants.FLAG_TRUE. A missing key or a null v shows as "".
            val ibifsc = mPayload?.beneList?.find {
                it?.k.equals("ifsc", DmtConstants.FLAG_TRUE)
            }?.v ?: ""
            val ibname = mPayload?.beneList?.find {
                it?.k.equals("bname", DmtConstants.FLAG_TRUE)
            }?.v ?: ""
            val ibAcc = mPayload?.beneList?.find {
                it?.k.equals("acc", DmtConstants.FLAG_TRUE)
            }?.v ?: ""
            // "Y" in a beneficiary's e field routes the apply button to the add-beneficiary screen
            var flag = ""
            val addBene = mPayload?.beneList?.find {
                it?.e.equals("Y", DmtConstants.FLAG_TRUE)
            }
            // Example: entries with e of null, "N" and "y" give addBene the "y" entry, so flag
            // becomes "y". The ignoreCase check on apply still treats it as "Y".
            if (addBene?.e.isNullOrEmpty().not()) {
                flag = addBene?.e!!
            }

            binding.bankName.setText(bankname)
            binding.ifscCode.setText(ibifsc)
            binding.bname.setText(ibname)
            binding.beneAcc.setText(ibAcc)

            binding.btnApply.setOnClickListener {
                try {
                    if (flag.equals("Y", true)) {
                        val intent_bene =
                            Intent(mContext, AddCustomerBeneficiary::class.java)
                        // Gson turns a null payload into the text "null", not into an empty
                        // string.
                        intent_bene.putExtra("OLD_SENDER", Gson().toJson(mPayload) ?: "")
                        intent_bene.putExtra("IS_NEWBC", DmtConstants.LETTER_Y)
                        intent_bene.putExtra(DmtConstants.INTENT_KEY_PHONE, mobile)
                        intent_bene.putExtra(DmtConstants.INTENT_KEY_SID, sid)
                        intent_bene.putExtra(
                            DmtConstants.INTENT_KEY_BCMODULE,
                            mPayload?.beneList?.find {
                                // bcModule is read from beneList here, on each click, so the value
                                // comes from whatever payload the companion holds at that moment.
                                it?.k.equals("bcModule", DmtConstants.FLAG_TRUE)
                            }?.v ?: ""
                        )
                        intent_bene.putExtra("IS_NEWBC", DmtConstants.LETTER_Y)


                        mContext.startActivity(intent_bene)
                    } else {
                        mCallback?.onConfirmAction(action, mPayload)
                    }

                    // Runs after either branch. If an exception is thrown before it, the exception
                    // is only logged and the dialog stays open.
                    dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the root view takes focus again after the dialog returns to the
        // foreground.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            val window = dialog?.window
            // Set on every start, once the dialog's window exists. The width is the full display
            // width in pixels, and the height follows the content.
            window?.setLayout(mContext.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.DialogAnimation)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
