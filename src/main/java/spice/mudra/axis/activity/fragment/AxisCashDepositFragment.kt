/*
 * Runs a cash-deposit form. The agent enters an account number twice and an amount, and tapping
 * continue checks these fields on the device before two server calls run in order. The
 * wallet-balance check goes first. The deposit-initiation call fires only when its observer sees
 * the success code and a sufficient balance. A successful initiation opens the OTP activity with
 * the response and the typed note count. Both calls go through the view model, whose LiveData
 * results are observed with the view lifecycle. Limits and the note-section flag come from default
 * preferences in init.
 */
package spice.mudra.axis.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentCashDepositBinding

import spice.mudra.axis.activity.AxisCDOTPActivity
import spice.mudra.axis.model.cashdeposit.CheckWalletResponse
import spice.mudra.axis.model.cashdeposit.InitiateDepositResponse
import spice.mudra.axis.viewmodel.AxisCashDepositViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleAxisHttpCodes
import spice.mudra.utils.openErrorDialog
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

class AxisCashDepositFragment : Fragment() {

    private lateinit var viewModel: AxisCashDepositViewModel
    /**
     * Lower bound of the allowed amount. It stays 0 until init reads it from preferences.
     */
    private var transMinValue = 0.0.toLong()
    /**
     * Upper bound of the allowed amount, loaded in init. It is also the limit quoted in every
     * range toast.
     */
    private var transMaxValue = 0.0.toLong()
    /**
     * Preference flag that controls the note-count section. Only the exact string "Y" shows that
     * section.
     */
    private var twokKNotesValidation: String? = null
    private var twoKMaxCount: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter uses !!, so reading
     * it outside that window throws.
     */
    private var _binding: FragmentCashDepositBinding? = null

    private val binding get() = _binding!!


    /**
     * Handles the deposit-initiation result. Success with DmtConstants.RESPONSE_C leads to the OTP
     * screen, and any other code goes to failureCaseHandler with empty strings in place of a null
     * code or message. An ERROR status goes to handleAxisHttpCodes.
     */
    private val initiateDepositDataObserver = Observer<Resource<InitiateDepositResponse>> { response ->
        when (response.status) {
            Status.LOADING -> {
                binding.framelayout?.visibility = View.VISIBLE

            }
            Status.SUCCESS -> {
                binding.framelayout?.visibility = View.GONE
                (response.data as? InitiateDepositResponse)?.apply {
                    if ((response.data as InitiateDepositResponse).responseCode.equals(DmtConstants.RESPONSE_C)) {
                        this@AxisCashDepositFragment.navigateToAxisCDOTPActivity((response.data as InitiateDepositResponse))
                    } else {
                        failureCaseHandler(this@AxisCashDepositFragment, (response.data as InitiateDepositResponse).responseCode ?: "", (response.data as InitiateDepositResponse).responseMessage ?: "")
                    }
                }
            }
            Status.ERROR -> {
                binding.framelayout?.visibility = View.GONE
                handleAxisHttpCodes(this, response.message)
            }
        }
        // Written after the branch for every emission, so the layout's bound status follows
        // LOADING, SUCCESS and ERROR alike.
        binding.resource = response.status
    }

    /**
     * First server step of the chain. A success code with a sufficient balance triggers the
     * initiation call, so the second request never starts unless this one passes.
     */
    private val checkWalletDataObserver = Observer<Resource<CheckWalletResponse>> { response ->
        when (response.status) {
            Status.LOADING -> {
                binding.framelayout?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding.framelayout?.visibility = View.GONE
                (response.data as? CheckWalletResponse)?.apply {
                    if ((response.data as CheckWalletResponse).responseCode.equals(DmtConstants.RESPONSE_C)) {
                        // The flag must be exactly true. A null or false value goes to the failure
                        // handler even when the response code is the success code.
                        if ((response.data as CheckWalletResponse).walletAmountSufficent == true) {
                            this@AxisCashDepositFragment.callInitiateDepositAPI()
                        } else {
                            failureCaseHandler(this@AxisCashDepositFragment, (response.data as CheckWalletResponse).responseCode
                                    ?: "", (response.data as CheckWalletResponse).responseMessage ?: "")
                        }
                    } else {
                        try {
                            // Code "99" opens the insufficient-balance dialog. It passes the
                            // stored initial balance (empty if absent) and the amount as typed,
                            // and every other code goes to failureCaseHandler.
                            if ((response.data as CheckWalletResponse).responseCode == "99") {
                                openErrorDialog(this@AxisCashDepositFragment, getString(R.string.insufficient_balance), (response.data as CheckWalletResponse).responseMessage
                                        ?: "", 0, defPref()?.getString(Constants.INIT_BALANCE, "") ?: "", binding.edtAmount.text.toString())
                            } else failureCaseHandler(this@AxisCashDepositFragment, (response.data as CheckWalletResponse).responseCode
                                    ?: "", (response.data as CheckWalletResponse).responseMessage ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding.framelayout?.visibility = View.GONE
                handleAxisHttpCodes(this, response.message)
            }
        }
        binding.resource = response.status
    }

    /**
     * Parses the amount field. It throws NumberFormatException on empty, non-numeric or
     * out-of-Long-range text, so callers must check the length first or catch the exception.
     */
    val userAmount: Long get() = binding.edtAmount.text.toString().toLong()


    /**
     * Builds the wallet-check request on top of CommonUtility.commonParam. It adds the auth token,
     * the agent and client ids from preferences, and the amount as the raw typed string.
     */
    private fun callCheckWalletBalanceAPI() {

        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("clientId", defPref(this)?.getString("client_id", ""))
        jsonObject.addProperty("clientType", "APP")
        jsonObject.addProperty("mode", "app")
        jsonObject.addProperty("amount", binding.edtAmount!!.text.toString())
        viewModel.checkWalletBalance(jsonObject)
    }

    /**
     * Builds the initiation request. The account number is sent only after passing through
     * CommonUtility.doRSAEncryption, while the amount and the trimmed note count go as plain
     * strings.
     */
    private fun callInitiateDepositAPI() {
        val encryptedAccount = CommonUtility.doRSAEncryption("MIIBITANBgkqhkiG9w0BAQEFAAOCAQ4AMIIBCQKCAQAlK4i+2J2y1TV1YSCZSKU5sz5+JxGwZ3BVpMNtz6LPVHKeaZ2IHCeHbAMBVVvgdMSsH1ZpP/okqiJQE0sgI8Qqh5ISXRqBn7eY0kZ96wnTCY9JniRLCfxtp3ncpDY85aDwb2AfRPb4889LjNH0Qsb610LQZb+0R9Rje4DiGToRwhXq8GpUE6JVVyJcJTdUIsyUtydeP7DhmkKrWNLwqHuB+VgT+SL44RFxpEddrARMTXFuvlmP3XHvq1QsTA6Gp/TI3hp2BbZwG2116FTM6RU7bZV/nxag9aOdyTmKMGYWfIqAwxsAfXUNqGcbIdnh3n2emMSnWCA5NUD7DjH0CKFlAgMBAAE=", binding.edtAccnumber!!.text.toString().trim())
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("token", CommonUtility.getAuth())
        jsonObject.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonObject.addProperty("clientId", defPref(this)?.getString("client_id", ""))
        jsonObject.addProperty("clientType", "APP")
        jsonObject.addProperty("accountId", encryptedAccount)
        jsonObject.addProperty("amount", binding.edtAmount!!.text.toString())
        jsonObject.addProperty("twokNotes", binding.edtNoteValue.text.toString().trim())
        viewModel.initiateDeposit(jsonObject)
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast or alert. Both
     * account fields must be non-empty and at least 8 characters long, then the two must match,
     * then the amount must parse. For example, a 7-character account number stops at the length
     * toast before the re-entered field is looked at.
     */
    private fun depositAmount() {
        // toLongOrNull gives null for empty or non-numeric text. The amount check below then
        // reports it with a toast instead of throwing.
        val amount = binding.edtAmount.text.toString().toLongOrNull()
        if (binding.edtAccnumber!!.text.toString().isEmpty()) {
            showToast(this, getString(R.string.enter_account_number))
            return
        } else if (binding.edtAccnumber!!.text.toString().length < 8) {
            showToast(this, getString(R.string.valid_ac_num))
            return
        } else if (binding.edtReEnterAccnumber!!.text.toString().isEmpty()) {
            showToast(this, getString(R.string.enter_account_number))
            return
        } else if (binding.edtReEnterAccnumber!!.text.toString().length < 8) {
            showToast(this, getString(R.string.valid_ac_num))
            return
        } else if (binding.edtAccnumber!!.text.toString() != binding.edtReEnterAccnumber!!.text.toString()) {
            somethingWrongAlert(this, "", getString(R.string.valid_ac_nd_re_ac_same))
            return
        } else if (amount == null) {
            showToast(this, String.format(getString(R.string.enter_amount_between), getString(R.string.rupee_symbol), transMinValue.toString(), getString(R.string.rupee_symbol), transMaxValue.toString()))
            return
        } else if (amount < 2000) {
            // The note-count field is forced to "0" here, and validation falls through to the
            // wallet check.
            binding.edtNoteValue.setText("0")
        } else
            when {
                amount < transMinValue -> {
                    showToast(this, String.format(getString(R.string.enter_amount_between), getString(R.string.rupee_symbol), transMinValue.toString(), getString(R.string.rupee_symbol), transMaxValue.toString()))
                    return
                }
                amount > transMaxValue -> {
                    showToast(this, String.format(getString(R.string.enter_amount_between), getString(R.string.rupee_symbol), transMinValue.toString(), getString(R.string.rupee_symbol), transMaxValue.toString()))
                    return
                }
            }
        callCheckWalletBalanceAPI()
    }




    /**
     * Puts the whole initiation response into the intent (putExtra needs it to be Serializable or
     * Parcelable). It adds a "CashDeposit" source tag and the trimmed note count.
     */
    private fun navigateToAxisCDOTPActivity(model: InitiateDepositResponse) {
        val intent = Intent(requireActivity(), AxisCDOTPActivity::class.java)
        intent.putExtra("InitiateDepositResponse", model)
        intent.putExtra("fromWhich", "CashDeposit")
        intent.putExtra("twokNotes", binding.edtNoteValue.text.toString().trim())
        startActivity(intent)
    }

    /**
     * Writes the limit range into the heading and labels the quick-amount buttons from the
     * comma-separated denominations preference. Buttons past the number of values are hidden, and
     * more than four values leaves all buttons unchanged.
     */
    private fun setCommonValues() {
        val pref = defPref()
        pref?.apply {
            binding.apply {
                amountHeading.text = String.format(getString(R.string.enter_amount_between), getString(R.string.rupee_symbol), pref.getString(Constants.TRANSACTION_LIMIT_MIN, ""), getString(R.string.rupee_symbol), pref.getString(Constants.TRANSACTION_LIMIT_MAX, ""))
                var values: List<String> = (pref.getString(Constants.TRANSACTION_DENOMINATIONS, "")
                        ?: "").split(",")
                when (values?.size) {
                    0 -> {
                        plus1000.visibility = View.GONE
                        plus2000.visibility = View.GONE
                        plus5000.visibility = View.GONE
                        plus10000.visibility = View.GONE
                    }
                    1 -> {
                        plus1000.text = values[0]
                        plus2000.visibility = View.GONE
                        plus5000.visibility = View.GONE
                        plus10000.visibility = View.GONE
                    }
                    2 -> {
                        plus1000.text = values[0]
                        plus2000.text = values[1]
                        plus5000.visibility = View.GONE
                        plus10000.visibility = View.GONE
                    }
                    3 -> {
                        plus1000.text = values[0]
                        plus2000.text = values[1]
                        plus5000.text = values[2]
                        plus10000.visibility = View.GONE
                    }
                    4 -> {
                        plus1000.text = values[0]
                        plus2000.text = values[1]
                        plus5000.text = values[2]
                        plus10000.text = values[3]
                    }
                }
            }
        }
    }

    /**
     * Only afterTextChanged does any work. On each edit it enables continue once there is text and
     * shows a range error under the field, clearing it inside the range or when the field is
     * empty.
     */
    private fun textChangeListener() {
        binding.edtAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //not used
            }

            override fun afterTextChanged(s: Editable?) {
                try {


                    binding?.apply {
                        if (edtAmount.length() > 0) {
                            if (!btnContinue.isEnabled)
                                btnContinue.isEnabled = true
                            // Worked example with limits 100 and 25000: typing 50 shows the
                            // minimum message, 30000 shows the maximum message, and 1500 clears
                            // the error and sets the note count to "0". A parse failure is caught
                            // below and leaves the earlier error text in place.
                            val amount = userAmount

                            if (amount < transMinValue) {
                                tilAmount?.error = String.format(getString(R.string.axis_mini_transaction_amount), getString(R.string.rupee_symbol), transMinValue.toString())
                            } else if (amount > transMaxValue) {
                                tilAmount?.error = String.format(getString(R.string.axis_max_transaction_amount), getString(R.string.rupee_symbol), transMaxValue.toString())
                            } else if (amount < 2000) {
                                tilAmount?.error = null
                                edtNoteValue.setText("0")
                            } else tilAmount?.error = null
                        } else {
                            tilAmount?.error = null
                        }


                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Must run after viewModel is set and the binding exists, as onViewCreated ensures. The stored
     * limits must be whole-number strings: a missing key gives 0, and non-numeric text throws
     * here.
     */
    fun init() {

        transMinValue = (defPref()?.getString(Constants.TRANSACTION_LIMIT_MIN, "0") ?: "0").toLong()
        transMaxValue = (defPref()?.getString(Constants.TRANSACTION_LIMIT_MAX, "0") ?: "0").toLong()

        binding.run {

            twokKNotesValidation = defPref()?.getString(Constants.TWOKNOTES_VALIDATION, "")
            if (twokKNotesValidation == "Y") {
                // The note-count section is shown only when the flag equals "Y". Any other value,
                // including a missing key, hides it.
                constraintNotes.visibility = View.VISIBLE
            } else {
                constraintNotes.visibility = View.GONE
            }
            twoKMaxCount = (transMaxValue / 2000).toInt()

            // Quick-amount buttons write fixed amounts into the field. That write fires the text
            // watcher, so its range check and note-count reset apply to these values too.
            plus1000.setOnClickListener {
                edtAmount.setText("1000")
            }
            plus2000.setOnClickListener {
                edtAmount.setText("2000")
            }
            plus5000.setOnClickListener {
                edtAmount.setText("5000")
            }
            plus10000.setOnClickListener {
                edtAmount.setText("10000")
            }
        }
        textChangeListener()
        // The keyboard is hidden before validation runs, and then depositAmount starts the whole
        // chain.
        binding?.btnContinue?.setOnClickListener {
            CommonUtility.hideKeyboard(requireActivity())
            depositAmount()
        }
        initiateObservers()
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, which keeps the
     * binding getter from being read while it is null. A registration failure is logged to
     * Crashlytics instead of crashing.
     */
    private fun initiateObservers() {
        try {
            viewModel.initiateDepositStatus().observe(viewLifecycleOwner, initiateDepositDataObserver)
            viewModel.checkWalletBalanceStatus().observe(viewLifecycleOwner, checkWalletDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCashDepositBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the destroyed view hierarchy. Any later read of binding
        // fails instead of touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes but end when the fragment is removed.
        viewModel = ViewModelProvider(this).get(AxisCashDepositViewModel::class.java);
        init()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment AxisCashDepositFragment.
         */
        @JvmStatic
        fun newInstance(): AxisCashDepositFragment {
            // Takes no arguments, so no Bundle is attached.
            val fragment = AxisCashDepositFragment()
            return fragment
        }
    }
}
