package spice.mudra.csp_cred

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityBankBinding

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.csp_cred.bankmodel.BankList
import spice.mudra.csp_cred.bankmodel.Bankdata
import spice.mudra.csp_cred.cspviewmodel.BankDetailsViewModel
import spice.mudra.interfaces.GoogleSmsReceiver
import spice.mudra.newbank.Activities.NewbankActivity
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

/**
 * The agent's settlement bank accounts (move to bank): the active and inactive accounts, an
 * account's details, and the changes made on one (verify, set as primary, remove), each confirmed
 * by an OTP. The add button opens the bank picker, which leads to CspAddAccDetail.
 */
class ManageBankAccountsActivity : AppCompatActivity(), GoogleSmsReceiver {

    lateinit var binding: ActivityBankBinding
    lateinit var model: BankDetailsViewModel

    var activeAccountList = ArrayList<BankList>()
    var inactiveAccountList = ArrayList<BankList>()
    var removeDesc = ""
    var priRemoveDesc = ""

    /**
     * The raw reply of the last init request, read by CspOtpFragment for the OTP token, log id
     * and wait time.
     */
    var response = ""
    var ot: String? = null

    private var selectedPosition = 0
    private var flagBackPress = false
    private var myReceiverIsRegistered = false
    private lateinit var myReceiver: MySMSBroadcastReceiver

    /**
     * The last init request (action and account), sent again with the OTP when it is verified.
     */
    private val initParams = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank)
        model = ViewModelProviders.of(this).get(BankDetailsViewModel::class.java)

        binding.toolbar.titleText.text = getString(R.string.bank_acc_details)
        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }
        binding.activeAccList.layoutManager = LinearLayoutManager(this)
        binding.inactiveAccList.layoutManager = LinearLayoutManager(this)
        binding.fab.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + "-Add Account clicked", "Clicked", "Add Account")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            startActivity(Intent(this, NewbankActivity::class.java))
        }

        model.responseData().observe(this, Observer { result ->
            if (result == null) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                return@Observer
            }
            // A RESULT that is null or one character long is ignored, as on the add-account screen.
            val body = result["RESULT"]
            if (body == null || body.length <= 1) {
                return@Observer
            }
            try {
                val json = JSONObject(body)
                val responseStatus = json.optString("responseStatus")
                val responseCode = json.optString("responseCode")
                val responseDescription = json.optString("responseDescription")
                if (!responseStatus.equals("S", ignoreCase = true)) {
                    if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        logoutWithClearTask()
                    } else {
                        showAlertDialog("", responseDescription)
                        if (result["RESULT_CODE"] == "verifyotp") {
                            (supportFragmentManager.findFragmentById(R.id.frame_container) as? CspOtpFragment)?.clearOTP()
                        }
                    }
                    return@Observer
                }
                when (result["RESULT_CODE"]) {
                    "fetchBank" -> showAccounts(body, json)
                    "initUpdate" -> {
                        response = body
                        setOtpFragment()
                    }
                    "resendOtp" -> ot = json.optJSONObject("payload")?.optString("ot") ?: ot
                    "verifyotp" -> onChangeVerified(body, json)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        fetchAccounts()
    }

    private fun fetchAccounts() {
        try {
            val map = HashMap<String, String>()
            map["strUniqueId"] = ""
            model.coreApi(4, this, map)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showAccounts(body: String, json: JSONObject) {
        val bankdata = Gson().fromJson(body, Bankdata::class.java)
        activeAccountList.clear()
        inactiveAccountList.clear()
        for (account in bankdata.bankList) {
            if (account.status.equals("ACTIVE", ignoreCase = true)) {
                activeAccountList.add(account)
            } else {
                inactiveAccountList.add(account)
            }
        }
        removeDesc = json.optString("removeDesc")
        priRemoveDesc = json.optString("priRemoveDesc")
        val note = json.optString("note")
        binding.noteLL.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
        binding.note1.text = note

        binding.nobanks.visibility = if (bankdata.bankList.isEmpty()) View.VISIBLE else View.GONE
        binding.noActiveAcc.visibility = if (activeAccountList.isEmpty()) View.VISIBLE else View.GONE
        binding.noInactiveAcc.visibility = if (inactiveAccountList.isEmpty()) View.VISIBLE else View.GONE
        binding.activeAccList.adapter = CSPBankAdapter(activeAccountList, this)
        binding.inactiveAccList.adapter = CSPBankAdapter(inactiveAccountList, this)
    }

    /**
     * Opens the details of the account tapped in a list; args are the account's fields and
     * allowed actions.
     */
    fun setAccDtlFragment(args: Bundle) {
        try {
            val fragment = CSPAccDetailsFragment.newInstance()
            fragment.arguments = args
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_container, fragment, "accdtl").addToBackStack(null).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts a change on an account: action is VERIFY, DEFAULT or REMOVE. A successful reply opens
     * the OTP step.
     */
    fun hitApiInitApi(action: String, ifsc: String, accountNumber: String, bankName: String) {
        try {
            flagBackPress = false
            initParams.clear()
            initParams["requestType"] = action
            initParams["ifscCode"] = ifsc
            initParams["accountNumber"] = accountNumber
            initParams["bankName"] = bankName
            model.coreApi(1, this, HashMap(initParams))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + "-" + action + " initiated", "Click", "Manage Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun setOtpFragment() {
        try {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_container, CspOtpFragment.newInstance(), "otpfrag").addToBackStack(null).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun resendOtp() {
        try {
            flagBackPress = false
            val map = HashMap<String, String>()
            map["authId"] = ot ?: ""
            model.coreApi(2, this, map)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun verifyOtp(logid: String, otp: String) {
        try {
            val map = HashMap(initParams)
            map["ot"] = ot ?: ""
            map["logId"] = logid
            map["otp"] = otp
            model.coreApi(3, this, map)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * A verified change: an account whose bank asks for documents goes on to the upload screen;
     * otherwise the reply's description is shown and the lists are fetched again.
     */
    private fun onChangeVerified(body: String, json: JSONObject) {
        val payload = json.optJSONObject("payload")
        if (initParams["requestType"] == "VERIFY" && payload?.optString("udf1").equals("DOC", ignoreCase = true)) {
            val intent = Intent(this, CspUploadDocumentActivityJava::class.java)
            intent.putExtra("response", body)
            intent.putExtra("name", initParams["bankName"])
            intent.putExtra("ifsc", initParams["ifscCode"])
            intent.putExtra("ac", initParams["accountNumber"])
            intent.putExtra("maxDocSize", payload?.optString("maxDocSize"))
            intent.putExtra("allowedFileType", payload?.optString("allowedFileType"))
            intent.putExtra("allowedDocType", payload?.optString("allowedDocType"))
            intent.putExtra("req", "VERIFY")
            startActivity(intent)
            return
        }
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        binding.toolbar.titleText.text = getString(R.string.bank_acc_details)
        showAlertDialog("", json.optString("responseDescription"))
        fetchAccounts()
    }

    fun setFlagBackPress(flag: Boolean) {
        flagBackPress = flag
    }

    fun setSelectedItem(position: Int) {
        selectedPosition = position
    }

    fun selectedItem(): Int = selectedPosition

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Brought back with CLEAR_TOP after an account was added or its documents uploaded.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fetchAccounts()
    }

    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentById(R.id.frame_container)
        if (top is CspOtpFragment) {
            // Leaving the OTP step drops the change, so it is confirmed first.
            showNeutralAlertDialog("", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                supportFragmentManager.popBackStack()
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            binding.toolbar.titleText.text = getString(R.string.bank_acc_details)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!myReceiverIsRegistered) {
                myReceiver = MySMSBroadcastReceiver(this)
                registerReceiver(myReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
                myReceiverIsRegistered = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun gotSms(otp: String?) {
        (supportFragmentManager.findFragmentById(R.id.frame_container) as? CspOtpFragment)?.mygotSms(otp)
    }

    fun startGoogleAuth() {
        try {
            SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener {
                try {
                    if (myReceiverIsRegistered) {
                        unregisterReceiver(myReceiver)
                        myReceiverIsRegistered = false
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
