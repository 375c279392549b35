/*
 * Shows a bottom-anchored dialog where the user confirms a bank account from a list or, in wallet
 * mode, requests an OTP. newInstance stores its arguments and callbacks in companion-object
 * statics and then returns a bare fragment, so those values must be set before the dialog is
 * shown. They are also shared by every instance. onCreateView inflates the binding, onViewCreated
 * styles the window and calls initViews, and initViews builds the adapter and wires the buttons.
 * The save button picks its action from its current label, which the bank and wallet toggles
 * rewrite.
 */
package spice.mudra.upiwithdraw.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentBankSelectionBinding
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.dmt2_0.interfaces.OnDialogCallback
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.upipos.fragment.OtpFragment
import spice.mudra.upiwithdraw.ActiveBankAdapter
import spice.mudra.utils.Constants

class BankSelectionFragment : DialogFragment(), OnSenderLedgerCallback {

    /**
     * Set by the adapter's selection lambda and stays null until the user taps a row.
     */
    private var bankDetail: BankList? = null
    val map: HashMap<String, String> = HashMap<String, String>()
    var myresponse: String = ""
    lateinit var mContext: Context
    lateinit var activeAdapter: ActiveBankAdapter
    private var _binding: FragmentBankSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private fun initViews() {
        // The wallet option appears only when the dialog was opened with isFromCW and
        // Constants.UPI_SETTELMENT is also true; in every other case only the bank button is
        // shown.
        if (isFromCW)
        {
            if(Constants.UPI_SETTELMENT)
                binding.btnWallet.visibility=View.VISIBLE
            else
                binding.btnWallet.visibility=View.GONE
        }
        else
        {
            binding.btnWallet.visibility=View.GONE
        }

        binding.btnBank.visibility=View.VISIBLE
        // The dialog is dismissed before branching, so both outcomes run after it closes. Any
        // label other than the save_bank_account string, such as get_otp, takes the OTP branch.
        binding.saveBT.setOnClickListener {
            try {
                dismiss()
                when (binding.btn.text) {
                    resources.getString(R.string.save_bank_account) -> {
                        // Falls back to the first account when nothing was picked or no callback ran
                        bankDetail?.let {
                            mCallback?.onConfirmAction(it)
                        } ?: run {
                            // For example, with three accounts and no row tapped, items[0] is
                            // stored and sent; with an empty list nothing is sent.
                            if (activeAdapter.itemCount > 0) {
                                bankDetail = activeAdapter.items[0]
                                mCallback?.onConfirmAction(bankDetail!!)
                            }
                        }
                    }


                    else ->{
                        // This fragment is passed as the OnSenderLedgerCallback. If the activity
                        // is gone, the click returns without showing the OTP dialog.
                        OtpFragment.newInstance("0", true,this).show(activity?.supportFragmentManager ?: return@setOnClickListener,"OtpFragment")

                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        binding.imgCross.setOnClickListener { dismiss() }


        // The adapter reads the static list and the trimmed account number, and its lambda records
        // the tapped account for the save branch.
        activeAdapter = ActiveBankAdapter(activeAccountList, accountno) { bank ->
            bankDetail = bank
        }

        try {
            binding.recylerview.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                this.adapter = activeAdapter
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }



        
        // The toggle listeners are attached only when settlement is enabled; otherwise tapping
        // these buttons does nothing. Each toggle shows its own panel, highlights its own button,
        // greys the other, and rewrites the save label that decides the branch at the save button.
        if(Constants.UPI_SETTELMENT)
        {
            binding.btnBank.setOnClickListener {

                binding.recylerview.visibility = View.VISIBLE
                binding.laySettle.visibility = View.GONE
                binding.btnBank.background = resources.getDrawable(R.drawable.round_cornor_bluebtn)
                binding.btnBank.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.progress),null,null,null)
                binding.btnBank.setTextColor(resources.getColor(R.color.white))
                binding.btnBank.compoundDrawablePadding = 6
                binding.btn.text=resources.getString(R.string.save_bank_account)

                binding.btnWallet.background = resources.getDrawable(R.drawable.round_corner_greybtn)
                binding.btnWallet.setTextColor(resources.getColor(R.color.black))

                binding.btnWallet.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)


            }

            binding.btnWallet.setOnClickListener {
                binding.recylerview.visibility = View.GONE
                binding.laySettle.visibility = View.VISIBLE
                binding.btn.text=resources.getString(R.string.get_otp)
                binding.btnWallet.background = resources.getDrawable(R.drawable.round_cornor_bluebtn)
                binding.btnWallet.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.progress),null,null,null)
                binding.btnWallet.compoundDrawablePadding = 6
                binding.btnWallet.setTextColor(resources.getColor(R.color.white))

                binding.btnBank.background = resources.getDrawable(R.drawable.round_corner_greybtn)
                binding.btnBank.setTextColor(resources.getColor(R.color.black))

                binding.btnBank.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)


            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Returns a title-less dialog that does not close on an outside tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Gives the root view focus each time the fragment resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    companion object {
        /**
         * These statics are shared by all instances. Calling newInstance again replaces the
         * callbacks and list used by any dialog already showing.
         */
        private var mCallback: OnDialogCallback? = null
        private var callback: OnSenderLedgerCallback? = null
        var activeAccountList = ArrayList<BankList>()
         var accountno = ""
        var isFromCW:Boolean=false

        fun newInstance(
            activeAccountList: ArrayList<BankList>,
            clb: OnDialogCallback,
            accountno: String,
            isFromCW:Boolean,
            callback: OnSenderLedgerCallback
        ): BankSelectionFragment {
            mCallback = clb
            this.callback= callback
            this.activeAccountList = activeAccountList
            // The account number is stored trimmed before the adapter receives it.
            this.accountno = accountno.trim()
            this.isFromCW=isFromCW
            return BankSelectionFragment()
        }
    }

    override fun onStart() {
        super.onStart()

        try {
            val window: Window? = dialog?.window
            if (window != null) {
                // Stretches the dialog to the full screen width and wraps its height, anchors it
                // to the bottom, and applies the DialogAnimation style.
                val width = mContext.resources.displayMetrics.widthPixels
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the binding observe this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        dialog?.apply {
            window?.apply {

                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // Clears the window background and hides the soft keyboard at start, and takes the
                // backdrop dim level from Constants.DIALOG_BACK_RANGE.
                setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        }
        initViews()
    }

    /**
     * Ignores pos and always forwards 0 to the callback stored by newInstance; nothing happens if
     * that callback is null.
     */
    override fun onSenderLedgerItemClick(pos: Int) {
            callback?.apply {
                onSenderLedgerItemClick(0)
            }
    }
}
