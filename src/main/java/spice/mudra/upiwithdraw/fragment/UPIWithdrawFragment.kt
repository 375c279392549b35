/*
 * Drives a UPI cash-withdrawal screen. It fetches a configuration through WalletRevampViewModel,
 * shows it (quick-amount chips, settlement bank, help video, HTML note), and saves many of its
 * values in default preferences. The proceed button checks the mobile number and amount, starts a
 * transaction, and opens UpiCWScanQR with the response. Changing the bank runs in steps:
 * BankDetailsViewModel fetches accounts, BankSelectionFragment lists the active ones,
 * onConfirmAction sends a sub-account update, and the observer shows the new account once it
 * succeeds. Constants.CASH_WITHDRAW is shared static state that limits the configuration fetch to
 * once until onResume resets it.
 */
package spice.mudra.upiwithdraw.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.UpiCashWithdrawalBinding

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.csp_cred.bankmodel.Bankdata
import spice.mudra.csp_cred.cspviewmodel.BankDetailsViewModel
import spice.mudra.dmt2_0.interfaces.OnDialogCallback
import spice.mudra.dmt2_0.interfaces.OnSenderLedgerCallback
import spice.mudra.network.Status
import spice.mudra.upipos.fragment.OtpFragment
import spice.mudra.upipos.responses.UPIFetchConfigurations
import spice.mudra.upiwithdraw.activity.UPIWithdrawMainActivity
import spice.mudra.upiwithdraw.activity.UpiCWScanQR
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

class UPIWithdrawFragment : Fragment(), OnDialogCallback, OnSenderLedgerCallback {
    /**
     * Set in onAttach and used for toasts, header params and preferences; null before the fragment
     * is attached.
     */
    var mContext: Context? = null
    private var mBinding: UpiCashWithdrawalBinding? = null
    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Latest configuration from a successful fetch; setData is applied to it straight away.
     */
    var upiFetchConfigurations: UPIFetchConfigurations? = null
    /**
     * Assigned in showSettlementPopup before the dialog is shown, so its click handlers can always
     * dismiss it.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Second "|" part of the appHelpVideoVisibility value, sent to TransparentYoutubeActivity.
     */
    var youtubeVideoId = ""
    /**
     * Value of the "limit" configuration entry, "0" when that value is null.
     */
    var limitAmount: String = ""
    lateinit var walletRevampViewModel: WalletRevampViewModel
    var hitCreated = false
    /**
     * upiDemon value split on "|". For example, "500|1000|2000" gives three entries, which fill
     * the first three quick-amount chips.
     */
    var denom: List<String>? = null
    /**
     * Assigned only from the walletsell entry ("N" when null); with Constants.UPI_SETTELMENT on,
     * it chooses between the bank and wallet layouts.
     */
    lateinit var isWalletSettle: String

    lateinit var mViewModel: BankDetailsViewModel
    /**
     * Settlement account now shown. It comes from accNumber in the configuration or from
     * setBankDetails, and onConfirmAction compares new picks against it.
     */
    var accountNumber = ""
    /**
     * Amount captured in hitGenerateApi when the init request is built, then forwarded to the scan
     * screen.
     */
    private var requestedAmount = ""

    /**
     * Account picked in the selection sheet; setBankDetails shows it once the sub-account update
     * returns data.
     */
    lateinit var bankDetail: BankList


    companion object {
        @JvmStatic
        fun getInstance(): UPIWithdrawFragment {
            return UPIWithdrawFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate<UpiCashWithdrawalBinding>(
                inflater,
                R.layout.upi_cash_withdrawal,
                container,
                false
            )
        // Lets LiveData-backed expressions in the binding layout update with this fragment's
        // lifecycle.
        mBinding?.lifecycleOwner = this

        // Both view models are scoped to this fragment and must exist before onViewCreated
        // attaches observers to them.
        walletRevampViewModel = ViewModelProvider(
            this
        )[WalletRevampViewModel::class.java]

        mViewModel = ViewModelProvider(this)[BankDetailsViewModel::class.java]


        return mBinding?.root
    }

    /**
     * Each observer sets binding.resource from every non-null emission. Null gives a generic error
     * dialog and ERROR goes to CommonUtility.handleError. Otherwise the data branch runs only when
     * data is present, so other statuses only update resource.
     */
    private fun attachObserverConfig() {
        try {
            walletRevampViewModel.upiCWFetchConfigurationAPI.observe(viewLifecycleOwner) { it ->
                it?.let { mBinding?.resource = it.status }
                when {
                    it == null -> showAlertDialog(
                        this@UPIWithdrawFragment,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    it.status == Status.ERROR -> {
                        mBinding?.resource = it.status
                        CommonUtility.handleError(mContext, it.message)
                    }
                    it.data != null -> {
                        hitApi = true
                        // The cast assumes this LiveData carries UPIFetchConfigurations; a
                        // mismatch throws inside the observer.
                        this.upiFetchConfigurations = (it.data as UPIFetchConfigurations)
                        upiFetchConfigurations?.let { config -> setData(config) }
                    }
                }
            }

            // Fires after onBoardSubAccUpdateApi. On success it shows the account that
            // onConfirmAction stored, with no refetch of the configuration.
            walletRevampViewModel.onBoardSubAccUpdateAPI.observe(viewLifecycleOwner) { it ->
                it?.let { mBinding?.resource = it.status }
                when {
                    it == null -> showAlertDialog(
                        this@UPIWithdrawFragment,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    it.status == Status.ERROR -> {
                        mBinding?.resource = it.status
                        CommonUtility.handleError(mContext, it.message)
                    }
                    it.data != null -> {
                        if (bankDetail != null && ::bankDetail.isInitialized) setBankDetails(bankDetail)
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers the transaction-init observer and the bank-list observer. Both use
     * viewLifecycleOwner, so they stop when the view is destroyed and are added again with a new
     * view.
     */
    fun attachObserver() {
        try {
            walletRevampViewModel.upiCWTransactionInitAPI.observe(viewLifecycleOwner) { it ->
                it?.let { mBinding?.resource = it.status }
                when {
                    it == null -> showAlertDialog(
                        this@UPIWithdrawFragment,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    it.status == Status.ERROR -> {
                        mBinding?.resource = it.status
                        CommonUtility.handleError(mContext, it.message)
                    }
                    it.data != null -> {
                        // The amount is the one sent in the request, so edits to the field
                        // before the response arrives do not reach the next screen.
                        val intent = Intent(activity, UpiCWScanQR::class.java)
                        // The whole response is serialized to JSON for UpiCWScanQR to parse.
                        intent.putExtra("result", Gson().toJson(it.data))
                        intent.putExtra("amount", requestedAmount)
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Responses come as a map keyed by RESULT_CODE and RESULT; only the fetchBank code is
        // handled here, and other codes are ignored.
        mViewModel.responseData().observe(viewLifecycleOwner) {
            if (it == null) {
                Toast.makeText(requireContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
            } else if (it["RESULT_CODE"] == "fetchBank") {
                // A missing RESULT or one of at most one character is skipped silently, with no
                // dialog.
                if (it["RESULT"] != null && "${it["RESULT"]}".length > 1) {
                    try {
                        val `object` = JSONObject(it["RESULT"])
                        val description = `object`.optString("responseDescription")
                        val responseStatus = `object`.optString("responseStatus")
                        val responseCode = `object`.optString("responseCode")

                        // Status "S" is matched without regard to case; any other status goes to
                        // the logout or error branch.
                        if ("S".equals(responseStatus, true)) {
                            try {
                                MudraApplication.setGoogleEvent(this.javaClass.simpleName + "-Fetch Bank Details", "Success", "Bank Details")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            try {
                                val responseData = Gson().fromJson("${it["RESULT"]}", Bankdata::class.java)
                                // An empty bankList opens nothing. If no account is ACTIVE
                                // (matched without regard to case), the sheet still opens, with an
                                // empty list.
                                if (responseData.bankList.isNotEmpty()) {
                                    val activeAccountList = ArrayList<BankList>()

                                    for (bean in responseData.bankList) {
                                        if ("ACTIVE".equals(bean.status, true)) {
                                            activeAccountList.add(bean)
                                        }
                                    }
                                    openSettlementFragment(activeAccountList)
                                }
                            } catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        } else {
                            // The logout code ends the session through logoutWithClearTask; any
                            // other failure shows responseDescription in a dialog.
                            if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                logoutUser()
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(this.javaClass.simpleName + "-Fetch Bank Details", "Fail", "Bank Details")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                errorMessageDialog(description)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Observers are attached before hitApi sends the request. Each block has its own try, so a
     * failure in one does not stop the later setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            attachObserver()
            setListener()
            attachObserverConfig()
            hitApi()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            // Fetch the bank list so the settlement account can be changed
            mBinding?.txtChangeBank?.setOnClickListener {
                hitCoreApi()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            val nestedSv: View = view.findViewById<View>(R.id.nestedSv)!!
            // Removed when the view is destroyed, so a recreated view does not add another one.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                nestedSv.getWindowVisibleDisplayFrame(r)
                val screenHeight = nestedSv.rootView.height

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom

                // Treats the view as covered by a keypad when over 15% of the root height is
                // hidden. For example, a root height of 2000 and r.bottom of 1200 give 800 > 300,
                // so the note is hidden; r.bottom of 1900 gives 100, so it is shown.
                if (keypadHeight.toDouble() > screenHeight * 0.15) {
                    mBinding?.noteWebView?.visibility = View.GONE
                } else {
                    mBinding?.noteWebView?.visibility = View.VISIBLE
                }
            }
            layoutListener = listener
            nestedSv.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Requests the bank list. The reply is handled by the responseData observer, which acts only
     * on the fetchBank result code.
     */
    private fun hitCoreApi() {
        try {
            val map: HashMap<String, String> = HashMap()
            map["strUniqueId"] = ""

            mViewModel.coreApi(4, requireContext(), map)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the chosen account's number and IFSC, with token, agent id and client id from
     * preferences. The result arrives through the onBoardSubAccUpdateAPI observer.
     */
    private fun onBoardSubAccUpdateApi(bankDetails: BankList) {
        try {
            MudraApplication.setGoogleEvent(this.javaClass.simpleName+" UPI CW Update Bank", "Clicked", "UPI CW Update Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            CommonUtility.hideKeyboard(activity)
            val headerParam = CommonUtility.getCustomHeaderParams(this.mContext)

            val requestBody = CommonUtility.commonParam()
            requestBody.addProperty("token", CommonUtility.getAuth())
            requestBody.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            requestBody.addProperty("clientId", defPref(this).getString("client_id", ""))
            requestBody.addProperty("clientType", "APP")
            requestBody.addProperty("bnkNO", bankDetails.accountNumber)
            requestBody.addProperty("ifscode", bankDetails.ifsc)
            walletRevampViewModel.onBoardSubAccUpdateAPI(requestBody, headerParam)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. A mobile number or
     * amount starting with "0" is rejected, as is an amount such as 250 (250 % 100 = 50). 1500
     * passes.
     */
    private fun goToMobileView() {
        try{
            MudraApplication.setGoogleEvent(this.javaClass.simpleName+" UPI CW generate amount", "Clicked", "UPI CW generate amount")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            val mobileNum = mBinding?.mobileNo?.text
            if (mobileNum == null || "$mobileNum".isEmpty() || "$mobileNum".startsWith("0")) {
                Toast.makeText(mContext, "Please enter the valid Mobile Number", Toast.LENGTH_SHORT).show()
                return
            }

            val amt = mBinding?.transactionAmt?.text
            if (amt == null || "$amt".isEmpty() || "$amt".startsWith("0")) {
                Toast.makeText(mContext, "Please enter the valid amount", Toast.LENGTH_SHORT).show()
                return
            }

            // Non-digit text or an amount too long for a Long throws NumberFormatException here;
            // the catch logs it and no toast appears.
            if (("$amt".toLong() % 100) != 0L) {
                Toast.makeText(mContext, "Amount should be multiple of 100", Toast.LENGTH_SHORT).show()
                return
            }

            hitGenerateApi()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads both fields again when the request is built, so the values sent are those in the
     * fields at click time.
     */
    private fun hitGenerateApi() {
        try{
            MudraApplication.setGoogleEvent(
                this.javaClass.simpleName+" UPI CW generate QR mobile", "Clicked", "UPI CW generate QR mobile"
            )
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        CommonUtility.hideKeyboard(activity)
        val headerParam = CommonUtility.getCustomHeaderParams(mContext)

        val requestBody = CommonUtility.commonParam()
        requestBody.addProperty("token", CommonUtility.getAuth())
        requestBody.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                Constants.BC_AGENT_ID_KEY, ""))
        requestBody.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""))
        requestBody.addProperty("clientType", "APP")
        requestBody.addProperty("userMobileNumber", "${mBinding?.mobileNo?.text}")
        // Saved before the request goes out, so the init observer forwards this value and not
        // later edits.
        requestedAmount = "${mBinding?.transactionAmt?.text}"
        requestBody.addProperty("userAmount", requestedAmount)
        walletRevampViewModel.upiCWTransactionInitAPI(requestBody, headerParam)
    }

    /**
     * The listener is removed before super so the binding's nestedSv is still reachable;
     * afterwards the field is cleared so removal is not repeated.
     */
    override fun onDestroyView() {
        try {
            layoutListener?.let {
                mBinding?.nestedSv?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
            layoutListener = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Runs only when UPIWithdrawMainActivity's flag is set. It clears the flag and resets
     * CASH_WITHDRAW to 0 so hitApi really fetches, after emptying both input fields.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (UPIWithdrawMainActivity.isNeedToRefreshAcceptPayment) {
                UPIWithdrawMainActivity.isNeedToRefreshAcceptPayment = false
                Constants.CASH_WITHDRAW = 0
                if (!mBinding?.mobileNo?.text.isNullOrEmpty()) mBinding?.mobileNo?.text?.clear()
                if (!mBinding?.transactionAmt?.text.isNullOrEmpty()) mBinding?.transactionAmt?.text?.clear()
                hitApi()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    var hitApi = false
    /**
     * Goes through the same CASH_WITHDRAW gate, so it does nothing while the gate is 1.
     */
    fun refreshData() {
        hitApi()
    }

    /**
     * The gate lets one fetch through. For example, with CASH_WITHDRAW 0 the request is sent and
     * the gate becomes 1, so later calls skip the fetch until onResume sets it back to 0. The gate
     * is set to 1 even if building the request threw.
     */
    fun hitApi() {
        if (Constants.CASH_WITHDRAW == 0) {
            try {
                val headerParam = CommonUtility.getCustomHeaderParams(activity)
                val requestBody = CommonUtility.commonParam()
                requestBody.addProperty("token", CommonUtility.getAuth())
                requestBody.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
                requestBody.addProperty("clientId", defPref(this).getString("client_id", ""))
                requestBody.addProperty("clientType", "APP")
                requestBody.addProperty("reqMode", "APP")
                requestBody.addProperty("service", "")
                walletRevampViewModel.upiCWFetchConfigurationAPI(
                    requestBody,
                    headerParam
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        Constants.CASH_WITHDRAW = 1
    }

    /**
     * Each chip copies its denom entry into the amount field. setData makes layouts 2–4 visible
     * only when denom has at least 2, 3 or 4 entries, so a visible chip's index is in range.
     */
    fun setListener() {
        try {
            mBinding?.videoWatch?.setOnClickListener {
                showYoutubeVideos()
            }
            mBinding?.btnProceed?.setOnClickListener {
                goToMobileView()
            }
            mBinding?.layout1?.setOnClickListener {
                denom?.let {
                    mBinding?.transactionAmt?.setText(it[0])
                }
            }
            mBinding?.layout2?.setOnClickListener {
                denom?.let {
                    mBinding?.transactionAmt?.setText(it[1])
                }
            }
            mBinding?.layout3?.setOnClickListener {
                denom?.let {
                    mBinding?.transactionAmt?.setText(it[2])
                }
            }
            mBinding?.layout4?.setOnClickListener {
                denom?.let {
                    mBinding?.transactionAmt?.setText(it[3])
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Walks the key/value pairs, and each key is handled by the first branch that matches it;
     * unknown keys are ignored. bankName, accNumber and ifscCode are matched without regard to
     * case, and all other keys exactly. The HTML note and the settlement layout are applied after
     * the loop.
     */
    fun setData(data: UPIFetchConfigurations) {
        try {
            if (data.detailsList.isNotEmpty()) {
                mBinding?.llBank?.visibility = View.VISIBLE
                for (pair in data.detailsList) {
                    if (pair.key == "appHelpVideoVisibility") {
                        // For example, "Y|abc" shows the video button and stores "abc" as the id;
                        // "N|abc" or a value with no "|" hides it.
                        if (pair.value.contains("|")) {
                            if (pair.value.split("|")[0] == "Y") {
                                mBinding?.videoWatch?.visibility = View.VISIBLE
                                youtubeVideoId = pair.value.split("|")[1]
                            } else
                                mBinding?.videoWatch?.visibility = View.GONE
                        } else
                            mBinding?.videoWatch?.visibility = View.GONE
                    } else if (pair.key == "limit") {
                        limitAmount = pair.value ?: "0"
                    } else if (pair.key == "upiProductName") {
                        defPref(this).edit().putString("UPI_CW_PRODUCT_NAME", pair.value).apply()
                    } else if (pair.key == "appTransactionPoolTime") {
                        defPref(this).edit().putString("UPI_POOL_TIME", pair.value).apply()
                    } else if (pair.key == "appTransactionWaitTime") {
                        defPref(this).edit().putString("UPI_WAIT_TIME", pair.value).apply()
                    } else if (pair.key == "upiPoweredBy") {
                        defPref(this).edit().putString("UPI_POWERED_BY", pair.value).apply()
                    } else if (pair.key == "upiDemon") {
                        defPref(this).edit().putString("UPI_DEMON", pair.value).apply()
                        // A single value such as "500" gives one entry, so layouts 2–4 are hidden
                        // and only the first chip is filled.
                        denom = pair.value.split("|")
                        if (denom!!.isNotEmpty()) {
                            mBinding?.llDenom?.visibility = View.VISIBLE
                            mBinding?.plus500?.text = getString(R.string.rupee_symbol) + denom!![0]
                            if(denom!!.size > 1){
                                mBinding?.layout2?.visibility = View.VISIBLE
                                mBinding?.plus1000?.text = getString(R.string.rupee_symbol) + denom!![1]
                            }
                            else mBinding?.layout2?.visibility = View.GONE

                            if(denom!!.size > 2){
                                mBinding?.layout3?.visibility = View.VISIBLE
                                mBinding?.plus2000?.text = getString(R.string.rupee_symbol) + denom!![2]
                            }
                            else mBinding?.layout3?.visibility = View.GONE

                            if(denom!!.size > 3){
                                mBinding?.layout4?.visibility = View.VISIBLE
                                mBinding?.plus5000?.text = getString(R.string.rupee_symbol) + denom!![3]
                            }
                            else mBinding?.layout4?.visibility = View.GONE
                        }
                        denom?.let {
                            if (it.isNotEmpty()) {
                                mBinding?.llDenom?.visibility = View.VISIBLE
                                mBinding?.plus500?.text = getString(R.string.rupee_symbol) + it[0]
                            }
                        }
                    } else if (pair.key == "upiSingleNote") {
                        defPref(this).edit().putString("UPI_SINGLE_NOTE", pair.value).apply()
                    } else if (pair.key == "upiFooterNote") {
                        defPref(this).edit().putString("UPI_FOOTER_NOTE", pair.value).apply()
                    } else if (pair.key == "upiTransPoweredBy") {
                        defPref(this).edit().putString("UPI_TRANS_POWERED_BY", pair.value).apply()
                    } else if ("bankName".equals(pair.key, true)) {
                        mBinding?.txtBankName?.text = pair.value ?: ""
                    } else if ("accNumber".equals(pair.key, true)) {
                        // Labels are prefixed with a space or ": ", the same format setBankDetails
                        // uses, so openSettlementFragment passes the account text with that
                        // leading space.
                        mBinding?.txtAccountNo?.text = " ${pair.value}"
                        accountNumber = pair.value
                    } else if ("ifscCode".equals(pair.key, true)) {
                        mBinding?.txtIfscCode?.text = ": ${pair.value}"
                    } else if (pair.key == "mtdSettlement") {
                        defPref(this).edit().putString("mtdSettlement", pair.value ?: "0.00").apply()
                    } else if (pair.key == "mtdAmount") {
                        mBinding?.tvMthAmount?.text = resources.getString(R.string.rupee_symbol) + (pair.value ?: "0.00")
                        defPref(this).edit().putString("mtdAmount", pair.value ?: "0.00").apply()
                    } else if (pair.key == "dailyBusiness") {
                        mBinding?.tvTodayAmount?.text = resources.getString(R.string.rupee_symbol) + (pair.value ?: "0.00")
                    } else if (pair.key == "currentBalance") {
                        defPref(this).edit().putString("currentBalance", pair.value ?: "0.00").apply()
                    } else if (pair.key == "upiProductNameSel") {
                        defPref(this).edit().putString("upiProductNameSel", pair.value).apply()
                    } else if (pair.key == "walletsell") {
                        isWalletSettle = pair.value ?: "N"
                    }
                }
            }

            // The note is loaded as HTML with no base URL, so it runs even when no detail pairs
            // came back.
            mBinding?.noteWebView?.loadDataWithBaseURL(
                null,
                data.note,
                "text/html",
                "utf-8",
                null
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // With settlement on and walletsell "N", the bank section and change-bank link are
            // shown and the settlement popup opens; any other walletsell value shows the wallet
            // layout. With settlement off, the bank section is always shown.
            if (Constants.UPI_SETTELMENT) {
                if (isWalletSettle.equals("N", true)) {
                    showSettlementPopup()
                    mBinding?.llBank?.visibility = View.VISIBLE
                    mBinding?.layWallet?.visibility = View.GONE
                    mBinding?.txtChangeBank?.visibility = View.VISIBLE
                    mBinding?.settleNote?.visibility = View.VISIBLE
                } else {
                    mBinding?.layWallet?.visibility = View.VISIBLE
                    mBinding?.txtChangeBank?.visibility = View.GONE
                    mBinding?.settleNote?.visibility = View.GONE
                    mBinding?.llBank?.visibility = View.GONE
                }
            } else {
                mBinding?.layWallet?.visibility = View.GONE
                mBinding?.txtChangeBank?.visibility = View.VISIBLE
                mBinding?.llBank?.visibility = View.VISIBLE
                mBinding?.settleNote?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showYoutubeVideos() {
        try {
            val intent = Intent(activity, TransparentYoutubeActivity::class.java)
            intent.putExtra("youtubeVideoId", youtubeVideoId)
            intent.putExtra("contactInfo", false)
            startActivity(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called with the BankList chosen in BankSelectionFragment, which gets this fragment as its
     * callback. The account is stored first, and the update request is sent only when the number
     * differs from the one shown (case-sensitive).
     */
    override fun onConfirmAction(data: Any?) {
        try {
            bankDetail = data as BankList
            // Only update the sub-account when a different account was picked
            if (!data.accountNumber.equals(accountNumber, false)) {
                onBoardSubAccUpdateApi(data)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * pos is not used; any item click switches the screen to the wallet layout and hides the bank
     * section.
     */
    override fun onSenderLedgerItemClick(pos: Int) {
        try {
            mBinding?.layWallet?.visibility = View.VISIBLE
            mBinding?.txtChangeBank?.visibility = View.GONE
            mBinding?.settleNote?.visibility = View.GONE
            mBinding?.llBank?.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The dialog is not cancelable and closes only through the cross, the dismiss text or the OTP
     * button. The OTP button opens OtpFragment with this fragment as callback before dismissing.
     */
    private fun showSettlementPopup() {
        try {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_upiw_settle, null)
            builder.setView(dialogLayout)
            val cross: ImageView = dialogLayout.findViewById<ImageView>(R.id.imageCross)!!
            val anim: ImageView = dialogLayout.findViewById<ImageView>(R.id.ivAnim)!!
            val gotp: Button = dialogLayout.findViewById<Button>(R.id.btnGetOtp)!!
            val dismiss: TextView = dialogLayout.findViewById<TextView>(R.id.tv_dismiss)!!

            Glide.with(requireContext()).load(resources.getDrawable(R.drawable.animation_wallet)).into(anim)
            dismiss.setOnClickListener {
                alertDialog.dismiss()
            }
            cross.setOnClickListener {
                alertDialog.dismiss()
            }
            gotp.setOnClickListener {
                OtpFragment.newInstance("0",true,this)
                    .show(childFragmentManager, "OtpFragment")
                alertDialog.dismiss()
            }
            alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            alertDialog.window?.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
            try {
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Passes the currently shown account text so the sheet can compare it with the listed
     * accounts.
     */
    private fun openSettlementFragment(activeAccountList: ArrayList<BankList>) {
        try {
            BankSelectionFragment.newInstance(activeAccountList,
                this, "${mBinding?.txtAccountNo?.text}", true,this)
                .show(childFragmentManager, "BankSelectionFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Updates accountNumber along with the labels, so a later pick of the same account sends no
     * update.
     */
    private fun setBankDetails(bankDetails: BankList) {
        accountNumber = bankDetails.accountNumber
        mBinding?.txtBankName?.text = bankDetails.bankName ?: ""
        mBinding?.txtAccountNo?.text = " ${bankDetails.accountNumber}"
        mBinding?.txtIfscCode?.text = ": ${bankDetails.ifsc}"
    }

    private fun errorMessageDialog(desc: String) {
        showAlertDialog(this@UPIWithdrawFragment,"",desc)
    }

    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
