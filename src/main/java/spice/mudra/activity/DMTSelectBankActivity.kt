/*
 * Lets a money-transfer sender add, update or view the bank account linked to them. onCreate reads
 * the sender details and an action from the launching Intent. It then picks a read-only view
 * layout or an edit form, fills the bank-name suggestions through loadSpinner, and observes the
 * view model's LiveData. Both the submit in onClick and the view-mode request at the end of
 * onCreate go through dmtSelectBankAPI, and one observer handles every reply. The bank list comes
 * from a stored file, which needs read/write permission on API 24 and later, or else from a
 * bundled asset; permission callbacks and the return from the settings screen both rerun
 * loadSpinner.
 */
package spice.mudra.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.DmtSelectbankActivityBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.newbank.models.BankList
import spice.mudra.newdmt.DMTSelectBankResponse
import spice.mudra.newdmt.DMTSelectBankViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.utils.showPermissionDialogWithoutProceed

/**
 * Permission results come back through onPermissionsGranted from RuntimePermissionsActivity.
 * Button taps for the two action buttons come through this class's own onClick.
 */
class DMTSelectBankActivity : RuntimePermissionsActivity(),View.OnClickListener {
    lateinit var dmtSelectbankActivityBinding: DmtSelectbankActivityBinding
    lateinit var toolbar: Toolbar
    lateinit var bankNameAutoComplete : AutoCompleteTextView
    lateinit var beneficiaryAccountNumberEditText : AutoCompleteTextView
    lateinit var ifscEditText : AutoCompleteTextView
    lateinit var set_primary_btn: Button
    /**
     * Filled in step with bankCodeList, so index i of both lists describes the same bank. Only the
     * names are given to the adapter.
     */
    lateinit var bankNameList: ArrayList<String>
    lateinit var bankCodeList: ArrayList<String>
    lateinit var dmtSelectBankViewModel: DMTSelectBankViewModel
    lateinit var rangetext: TextView
    lateinit var beneInfo: LinearLayout
    lateinit var title_text: TextView
    lateinit var wallet_icon: ImageView
    lateinit var back_arrow: ImageView
    /**
     * Request code passed to requestAppPermissions and matched again in onPermissionsGranted, so a
     * grant under it reloads the bank list.
     */
    var WRITE_STORAGE = 31
    /**
     * These sender fields start as "" so that a missing Intent extra leaves an empty value rather
     * than an uninitialised one.
     */
    var senderId:String=""
    var senderName:String=""
    var senderMobile:String=""
    var senderVerificationStatus:String=""
    /**
     * Drives most branches below. "VIEW" shows stored details, "UPDATE" prefills the form, and
     * anything else, including "", shows an empty edit form.
     */
    var action:String=""
    var senderBank:String = ""
    var senderIfsc:String = ""
    var senderAccount:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dmtSelectbankActivityBinding = DataBindingUtil.setContentView(
            this, R.layout.dmt_selectbank_activity
        )
        dmtSelectBankViewModel =
            ViewModelProviders.of(this).get(DMTSelectBankViewModel::class.java)
        try {
            // Extras are read in this order inside a single try. If one is missing, `!!` throws
            // and every later extra is skipped. For example, with no "senderName", the mobile,
            // status and action all stay "", so the screen opens in edit mode.
            this.senderId=intent.getStringExtra("senderId")!!
            this.senderName=intent.getStringExtra("senderName")!!
            this.senderMobile=intent.getStringExtra("senderMobile")!!
            this.senderVerificationStatus=intent.getStringExtra("senderVerificationStatus")!!
            this.action=intent.getStringExtra("action")!!
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // This check ignores case, but the later action checks in onCreate and the observer
            // compare exactly. Only the exact "VIEW" prefills nothing and sends the view request.
            if(action.equals("VIEW", true)) {
                dmtSelectbankActivityBinding.viewLayout.visibility = View.VISIBLE
                dmtSelectbankActivityBinding.edLayout.visibility = View.GONE
                // In view mode the edit form's checkbox is pre-ticked, so the terms check in
                // onClick never blocks there. The links are attached to the view layout's own
                // terms text.
                dmtSelectbankActivityBinding.checkBox.isChecked  = true
                setTermsAndConditions(dmtSelectbankActivityBinding.termsCondition1,dmtSelectbankActivityBinding.checkBox1)
            }
            else {
                dmtSelectbankActivityBinding.viewLayout.visibility = View.GONE
                dmtSelectbankActivityBinding.edLayout.visibility = View.VISIBLE
                setTermsAndConditions(dmtSelectbankActivityBinding.termsCondition,dmtSelectbankActivityBinding.checkBox)
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            dmtSelectbankActivityBinding.removeAccBtn.setOnClickListener (this)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The "sender_title" preference holds fields separated by "|". The fourth field (index
            // 3) is the closure notice. For example, "a|b|c|Closed Sunday" shows "Closed Sunday".
            // Text without "|" leaves the banner as laid out.
            var title = PreferenceManager.getDefaultSharedPreferences(this).getString("sender_title", "")!!
            if(title.contains("|")) {
                var closureTxtArray = title.split("|")
                // With fewer than four fields this index throws. The catch logs the exception and
                // leaves the banner's visibility unchanged.
                var closureStr = closureTxtArray[3]
                if(closureStr !=null && closureStr.length > 0) {
                    dmtSelectbankActivityBinding.bankClosure.visibility = View.VISIBLE
                    dmtSelectbankActivityBinding.tvClosureText.text = closureStr
                }
                else {
                    dmtSelectbankActivityBinding.bankClosure.visibility = View.GONE
                }
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
        bankNameAutoComplete = findViewById(R.id.spineer_bank_name)
        beneficiaryAccountNumberEditText = findViewById(R.id.beneficiaryAccountNumberEditText)
        rangetext = findViewById(R.id.rangetext)
        beneInfo = findViewById(R.id.beneInfo)
        toolbar = findViewById(R.id.toolbar)
        title_text = toolbar.findViewById(R.id.title_text)
        title_text.text = "Sender's bank details"
        wallet_icon = toolbar.findViewById(R.id.wallet_icon)
        back_arrow = toolbar.findViewById(R.id.back_arrow)
        wallet_icon.visibility = View.GONE
        try {
            // A non-empty "sender_verify_text" fills the info box. An empty or missing one hides
            // the whole box.
            var rangeTxt = PreferenceManager.getDefaultSharedPreferences(this).getString("sender_verify_text", "")
            if(rangeTxt != null && rangeTxt.length > 0) {
                rangetext.setText(rangeTxt)
            }
            else {
                beneInfo.visibility = View.GONE
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            back_arrow.setOnClickListener {
                finish()
            }
        }
        catch (e: Exception) {

        }
        // These views are looked up after the earlier try blocks but before the prefill and
        // loadSpinner, both of which use them.
        ifscEditText = findViewById(R.id.ifscEditText)
        set_primary_btn = findViewById(R.id.set_primary_btn)
        set_primary_btn.setOnClickListener(this)


        try {

            // Only "UPDATE" with a "senderBank" extra prefills the form. The IFSC and account
            // extras are then required too, because a missing one throws and leaves the later
            // fields empty.
            if (action == "UPDATE") {
                if (intent.hasExtra("senderBank")) {

                    senderBank = intent.getStringExtra("senderBank")!!
                    senderIfsc = intent.getStringExtra("senderIfsc")!!
                    senderAccount = intent.getStringExtra("senderAccount")!!

                    bankNameAutoComplete.setText(senderBank)
                    beneficiaryAccountNumberEditText.setText(senderAccount)
                    ifscEditText.setText(senderIfsc)
                }
            }
            else if(action == "VIEW")
            {
                // View mode hides the info box here, whatever the "sender_verify_text" branch
                // above decided.
                dmtSelectbankActivityBinding.beneInfo.visibility = View.GONE
                dmtSelectbankActivityBinding.nonPrimaryacc.visibility = View.GONE

            }

        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Runs on every create. It may start a permission request, and the bank list is rebuilt
        // from scratch when that request is granted.
        loadSpinner()

        try {
            if(action.equals("UPDATE", true)) {
                set_primary_btn.text= resources.getString(R.string.update)
            }
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Registered before the view-mode request at the end of onCreate and before any submit, so
        // every reply from dmtSelectBankAPI reaches this observer. It handles three cases: a null
        // resource gives a generic error, an ERROR status gives the resource's message, and any
        // other status with data is handled as a response. Another status with null data only
        // updates the bound status.
        dmtSelectBankViewModel.getDmtBankViewModel().observe(this, Observer { resource ->

            try {
                if (resource != null) {
                    // The binding's resource status feeds the layout, for example for a progress
                    // state, while the request is in flight.
                    dmtSelectbankActivityBinding.resource = resource!!.status

                }
                if (resource == null) {
                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))

                } else if (resource!!.status == Status.ERROR) {
                    showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title), resource!!.message.toString())
                } else {
                    if (resource!!.data != null) {
                        val response = resource!!.data as DMTSelectBankResponse
                        // Only a responseStatus of "SU" (any case) counts as success. Any other
                        // value, including null, goes to the failure branch below.
                        if(response.responseStatus !=null && response.responseStatus.equals("SU", true)) {
                            try {
                                if(action == "VIEW") {
                                    try {
                                        // Only the first entry of viewSenderDtlsList is shown. An
                                        // empty or null list leaves the view fields as laid out.
                                        var dmtBankPayloadnew  = response.dmtPayload
                                        var editSenderList = dmtBankPayloadnew?.viewSenderDtlsList
                                        if(editSenderList !=null && editSenderList.size > 0){
                                            dmtSelectbankActivityBinding.tvBankName.text = editSenderList[0].bankName
                                            dmtSelectbankActivityBinding.tvBankAccNo.text = editSenderList[0].accountNo
                                            dmtSelectbankActivityBinding.tvDateTime.text = editSenderList[0].logDateTime
                                            dmtSelectbankActivityBinding.tvStatus.text = editSenderList[0].status
                                            dmtSelectbankActivityBinding.checkBox1.isChecked  = true


                                        }
                                    }
                                    catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                                else {
                                    // After a successful add or update, the three preferences are
                                    // written with commit(), which writes synchronously, before
                                    // the closing dialog shows responseDesc.
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("redirect_dmt_transaction", true).commit()
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).commit()
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("redirect_dmt_sender", senderMobile).commit()
                                    showAlertDialogFinish(this, "", response.responseDesc)
                                }
                            }
                            catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        else {
                            try {
                                // The same three preferences are written on a failed add or update
                                // too. They are never written for a view request.
                                if(action !="VIEW") {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("redirect_dmt_transaction", true).commit()
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).commit()
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("redirect_dmt_sender", senderMobile).commit()
                                }
                                // A logout response code clears the task instead of showing the
                                // description.
                                if(response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                    logoutWithClearTask()
                                }
                                else {
                                    showAlertDialog("", response.responseDesc)
                                }
                            }
                            catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }

                    }
                }
            }
            catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
        // The view request sends the edit fields' current text. They are not prefilled in this
        // mode, so only senderId and senderName carry the sender's data.
        if(action == "VIEW")
        {
            dmtSelectBankViewModel.dmtSelectBankAPI("VIEW", ifscEditText.text.toString(), beneficiaryAccountNumberEditText.text.toString(), bankNameAutoComplete.text.toString(), senderId,senderName)
        }
    }

    /**
     * Shown for request code 3101. Proceed opens this app's details page in system settings under
     * request code 84, and onActivityResult reloads the bank list when that screen returns.
     */
    private fun dialogPermissionWithoutProceed(title:String, description:String) {
        try {
            var btnProceed = "Proceed"
            var btnExit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, btnProceed, btnExit, R.layout.permission_dialog) { intValue: Boolean ->
                if(intValue) {
                    try {
                        var intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        var uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        // 84 must match the check in onActivityResult, or the list is not reloaded
                        // after the user returns from settings.
                        startActivityForResult(intent, 84)
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the bank-name suggestions. The stored DMT_BANK.txt content is read from readDataDMT,
     * and the bundled bankList.json is used whenever the stored content is empty, has no bank
     * array, or has an empty one. New lists are made on each call, so repeated calls never
     * duplicate entries.
     */
    private fun loadSpinner() {
        try {
            bankNameList = ArrayList<String>();
            bankCodeList = ArrayList<String>();
            var output: String? = ""
            // On API 24 and later, reading the stored file needs read/write permission. Without
            // it, a request is made and output stays "", so the asset list is shown until the
            // grant triggers another call.
            if(Build.VERSION.SDK_INT >= 24)  {
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                    output = readDataDMT()
                } else {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                }
            }
            else {
                output = readDataDMT()
            }

            // If output is non-empty but not valid JSON, JSONObject throws. The outer catch then
            // logs it and the adapter is not set.
            if (output != null && output.length > 0) {
                // A missing "payload" object leaves arrayResult null, so the asset fallback is
                // used.
                val arrayResult = JSONObject(output).optJSONObject("payload")?.optJSONArray("bnkDtls")
                if (arrayResult != null && arrayResult.length() > 0) {
                    val length = arrayResult.length()
                    for (i in 0 until length) {
                        val jsonObject = arrayResult.getJSONObject(i)
                        val bankList = BankList()
                        // The stored file uses lowercase keys "bankname"/"bankcode", while the
                        // asset uses "bankName"/"bankCode". optString gives "" for a missing key,
                        // so a wrong key yields blank entries rather than an error.
                        bankNameList.add(jsonObject.optString("bankname"))
                        bankCodeList.add(jsonObject.optString("bankcode"))
                    }
                }
                else {
                    try {
                        // An empty "bnkDtls" array also lands here, not only a missing one.
                        val arrayResultBank = JSONArray(loadJSONFromAsset())
                        val length = arrayResultBank.length()
                        for (i in 0 until length) {
                            val jsonObject = arrayResultBank.getJSONObject(i)
                            val bankList = BankList()
                            bankNameList.add(jsonObject.optString("bankName"))
                            bankCodeList.add(jsonObject.optString("bankCode"))
                        }
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            else {
                try {
                    val arrayResult = JSONArray(loadJSONFromAsset())
                    val length = arrayResult.length()
                    for (i in 0 until length) {
                        val jsonObject = arrayResult.getJSONObject(i)
                        val bankList = BankList()
                        bankNameList.add(jsonObject.optString("bankName"))
                        bankCodeList.add(jsonObject.optString("bankCode"))
                    }
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // Only the names go into the dropdown. The codes stay in bankCodeList at the same
            // positions.
            val dataAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, bankNameList)
            bankNameAutoComplete.setAdapter<ArrayAdapter<String>>(dataAdapter)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shown for request code 3111. Proceed re-checks the read/write permission on API 24 and
     * later: it asks again under WRITE_STORAGE if still missing, or else reloads the list. Earlier
     * versions reload directly.
     */
    private fun promptDialogPermission(title:String, description:String, cameraOpen:Boolean) {
        try {
            var btnProceed = "Proceed"
            var btnExit = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, btnProceed, btnExit, R.layout.permission_dialog) { intValue: Boolean ->
                if (intValue) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (!CommonUtility.hasPermissions(this@DMTSelectBankActivity, CommonUtility.permissionsReadWriteValues())) {
                            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                        }
                        else {
                            try {
                                loadSpinner()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    else {
                        try {
                            loadSpinner()
                        }
                        catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }

        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Makes part of the given terms text tappable so it opens the "sender_tnc" text in a dialog.
     * The same method serves the edit form and the view layout, each with its own TextView.
     */
    private fun setTermsAndConditions(textView: TextView, checkBox: CheckBox) {
        try {
            val termsAndConditions = PreferenceManager.getDefaultSharedPreferences(this).getString("sender_tnc", "")
            var agentName = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, "")
            var termsAndConditionReplaced = termsAndConditions ?: ""
            // The agent name is put in only when "##" occurs. Without it, the stored text is
            // shown as it is.
            if(termsAndConditions!!.contains("##", true)) {
                // For example, with an agent name of "Ravi", "Agent ## agrees" becomes "Agent Ravi
                // agrees". Every "##" is replaced, case-sensitively.
                termsAndConditionReplaced = termsAndConditions.replace("##", agentName!!,false)
            }
            // The span is laid over the TextView's existing layout text, not over the terms text,
            // which appears only in the dialog.
            val mainString = textView.text.toString()
            val spannableString = SpannableString(mainString)
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }

                override fun onClick(textView: View) {
                    try {
                        MudraApplication.setGoogleEvent("DMT Select Bank - Terms", "clicked", "DMT Select Bank - Terms")
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // The replaced text is captured when the span is built, so later changes
                        // to the preferences are not seen until this method runs again.
                        this@DMTSelectBankActivity.showAlertDialog("", termsAndConditionReplaced)
                    }
                    catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            // Covers characters 9 up to, but not including, 29 of the text. If the text is
            // shorter, setSpan throws, the catch logs it, and the text stays plain.
            spannableString.setSpan(clickableSpan1, 9, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would draw but taps would not reach
            // onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setHintTextColor(resources.getColor(R.color.blue_background))
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Returns the last line of the stored bank list file, or "" when it can't be read
    fun readDataDMT(): String {
        // Only the last line read is kept. For example, a file with a header line and then one
        // JSON line returns the JSON line, and an empty file returns "".
        var ret = ""
        try {
            // use closes the input stream even when the loop returns early from inside it.
            openFileInput("DMT_BANK.txt").use { inputStream ->
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            while (true) {
                val receiveString = bufferedReader.readLine() ?: return ret
                ret = receiveString
            }
            }
        } catch (e: Exception) {
            // If reading fails partway, the last line read before the failure is returned.
            e.printStackTrace()
        }
        return ret
    }

    @Throws(IOException::class)
    fun loadJSONFromAsset(): String? {
        return assets.open("bankList.json")
            .bufferedReader().use { it.readText() }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code reloads the list, because permission may have been granted in settings
        // whatever the result.
        if(requestCode == 84) {
            try {
                loadSpinner()
            }
            catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Despite the name, this receives several request codes. 3111 and 3101 show the two
     * explanation dialogs, and WRITE_STORAGE reloads the list.
     */
    override fun onPermissionsGranted(requestCode: Int) {

        try {
            if(requestCode == 3111) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, description, false)
            }
            else if(requestCode == 3101) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)
            }
            else if(requestCode == WRITE_STORAGE) {
                loadSpinner()
            }
        }
        catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both handled ids are wired in onCreate, and any other id is ignored. A null view throws at
     * `!!`, which is outside every try here.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.set_primary_btn -> {
                try {
                    MudraApplication.setGoogleEvent(DMTSelectBankActivity::class.java.simpleName + "- DMT Sender Bank Change Submit","Clicked", "DMT Send Money")
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Checks run in order and stop at the first failure with a long toast
                    // (duration value 1): bank name, account number, an all-zero account, IFSC,
                    // then the terms checkbox.
                    if (bankNameAutoComplete.text.toString() == null || bankNameAutoComplete.text.toString().length == 0) {
                        Toast.makeText(this,
                            resources.getString(R.string.please_enter_bank_name),
                            1).show()
                    }
                    else if(beneficiaryAccountNumberEditText.text.toString() == null || beneficiaryAccountNumberEditText.text.toString().length == 0 ) {
                        Toast.makeText(this,
                            resources.getString(R.string.please_enter_beneficiary_account_number),
                            1).show()
                    }
                    else if(Regex("[0]+").matches(beneficiaryAccountNumberEditText.text.toString())) {
                        Toast.makeText(this,
                            resources.getString(R.string.enter_valid_bene_number),
                            1).show()
                    }
                    else if(ifscEditText.text.toString() == null || ifscEditText.text.toString().length == 0 ) {
                        Toast.makeText(this,
                            resources.getString(R.string.please_enter_ifsc_code),
                            1).show()
                    }
                    else if(!dmtSelectbankActivityBinding.checkBox.isChecked)
                    {
                        Toast.makeText(this,
                            resources.getString(R.string.accept_terms),
                            1).show()
                    }
                    else {
                        var edit_consumer_action =""
                        // The request type comes from the sender's verification status, not from
                        // the action extra. A status of "NA" in any case gives "ADD", and anything
                        // else, including "", gives "UPDATE".
                        if(senderVerificationStatus.equals("NA",true))
                        {
                            edit_consumer_action ="ADD"
                        }
                        else
                        {
                            edit_consumer_action ="UPDATE"
                        }
                        // The reply is handled by the observer registered in onCreate. That
                        // observer ends the screen through its dialog on success.
                        dmtSelectBankViewModel.dmtSelectBankAPI(
                            edit_consumer_action, ifscEditText.text.toString(),
                            beneficiaryAccountNumberEditText.text.toString(),
                            bankNameAutoComplete.text.toString(), senderId,senderName
                        )
                        try {
                            MudraApplication.setGoogleEvent("PPI sender " + edit_consumer_action, "Selected", "PPI sender " + edit_consumer_action)
                        }
                        catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
            R.id.remove_acc_btn-> {
                try {
                    MudraApplication.setGoogleEvent(DMTSelectBankActivity::class.java.simpleName +
                            "- DMT Sender Bank Change Cancel","Clicked", "DMT Sender Bank Change Cancel")
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    // Closes the screen without a request, so no preferences are written.
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

}
