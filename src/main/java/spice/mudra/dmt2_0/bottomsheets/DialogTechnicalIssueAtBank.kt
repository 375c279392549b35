/*
 * Shows a bottom-sheet dialog for a transaction that needs the customer registered on another BC
 * bank, displaying the sender's name and mobile number from the payload. newInstance stores the
 * payload, callback, action and strings in companion fields before creating the fragment, and
 * onCreateView reads them from there. The apply button either opens AddNewCustomerActivity with
 * the serialized payload or hands the payload back through the callback, then dismisses. onDestroy
 * clears the shared callback only for the instance that last registered it.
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
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.BottomSheetTechnicalIssueAtBankBinding
import spice.mudra.dmt2_0.AddNewCustomerActivity
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.utils.Constants

class DialogTechnicalIssueAtBank() : DialogFragment() {
    lateinit var binding: BottomSheetTechnicalIssueAtBankBinding
    lateinit var mContext: Context
    companion object {
        /**
         * These fields are shared by every instance rather than kept in fragment arguments, so the
         * views always show whatever the latest newInstance call stored.
         */
        private var mPayload : ModelOnTransaction.Payload? = null
        private var mCallback : OnBottomSheetCallback? = null
        /**
         * Records the most recently created instance so that only it may clear the shared callback
         * in onDestroy.
         */
        private var mOwner : DialogTechnicalIssueAtBank? = null
        private var action : String = ""
        private var sid : String = ""
        private var configBc : String = ""

        /**
         * sid and configBc are stored here but nothing in this class reads them.
         */
        fun newInstance(btData : ModelOnTransaction.Payload? = null, action : String, clb : OnBottomSheetCallback? = null, sid : String , configBc : String ) : DialogTechnicalIssueAtBank {
            mPayload = btData
            mCallback = clb
            this.action = action
            this.sid = sid
            this.configBc = configBc
            return DialogTechnicalIssueAtBank().also { mOwner = it }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested here, before the dialog's content is set.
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
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.bottom_sheet_technical_issue_at_bank,container,false
        )
        binding.lifecycleOwner = this
        // The transparent background lets the layout's own shape show, and the dim amount controls
        // how dark the screen behind the sheet becomes.
        dialog?.window?.apply {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            this.setDimAmount(Constants.DIALOG_BACK_RANGE)

        }
        try {
            // Looks up sender detail entries by key, using DmtConstants.FLAG_TRUE as the case
            // flag; a missing entry or a null value yields "".
            val name = mPayload?.senderdtls?.find { it?.k.equals("name", DmtConstants.FLAG_TRUE) }?.v?:""
            val mobNo = mPayload?.senderdtls?.find { it?.k.equals("mobNo", DmtConstants.FLAG_TRUE) }?.v?:""
            // Yields "Y" when any sender detail entry has e equal to "Y" (compared with the same
            // flag), otherwise "". For example, entries with e values [null, "N", "y"] give "y"
            // under a case-insensitive match.
            val newBC =  mPayload?.senderdtls?.find { it?.e.equals("Y", DmtConstants.FLAG_TRUE) }?.e?:""
            val updatedDesc = "We need to <font><b>register customer</b></font> on another BC bank to complete this transaction"

            // Legacy HTML mode renders the bold markup in the description.
            binding.tvDesc.text = HtmlCompat.fromHtml(updatedDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvAdhikariNamev.text = name
            binding.tvAdhikariIdV.text = mobNo

            binding.btnApply.setOnClickListener {
                try {
                    // When a new BC applies, the flow leaves this sheet and starts customer
                    // registration; otherwise the caller decides what to do with the stored action
                    // and payload.
                    if (newBC.equals("Y", true)){
                        val intent = Intent(mContext, AddNewCustomerActivity::class.java)
                        val gson = Gson()
                        val senderJson = gson.toJson(mPayload)
                        // The whole payload travels as JSON under OLD_SENDER, so the receiving
                        // activity must parse the same ModelOnTransaction.Payload shape.
                        intent.putExtra("OLD_SENDER", senderJson ?: "")
                        intent.putExtra("IS_NEWBC", DmtConstants.LETTER_Y)
                        mContext.startActivity(intent)
                    }else{
                        mCallback?.onConfirmAction(action, mPayload)
                    }

                    // Dismisses after either branch, so the sheet closes whether registration was
                    // launched or the callback ran.
                    dismiss()
                }catch (e:java.lang.Exception){
                    Crashlytics.logException(e)
                }

            }

            try {
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared state only when this instance is still the owner, so destroying an
        // older sheet cannot drop the callback of a newer one.
        if (mOwner === this) {
            mCallback = null
            mOwner = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Making the root view focusable and focused sends key events to the sheet's content.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.window?.apply {
                // Stretches the window to the full screen width and anchors it to the bottom, so
                // the dialog behaves like a bottom sheet.
                this.setLayout(mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                this.setGravity(Gravity.BOTTOM)
                this.setWindowAnimations(R.style.DialogAnimation)
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

    }

}
