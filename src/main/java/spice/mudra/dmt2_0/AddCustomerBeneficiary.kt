package spice.mudra.dmt2_0

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddCustomerBenficiaryBinding
import spice.mudra.activity.BaseActivity
import spice.mudra.dmt2_0.bottomsheets.DialogVerifyAccountAndAdd
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.FetchIfsc
import spice.mudra.dmt2_0.modelclass.ModelBeneVerification
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.IntentParams
import spice.mudra.utils.addScreenGA
import spice.mudra.utils.appContext
import spice.mudra.utils.dmtGA
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setEvent

/**
 * Adds a beneficiary (bank account) to a DMT 2.0 sender. The bank is picked on
 * DMTBankSelectionActivity, which leaves it in [setMBankNode]; the IFSC is looked up as it is
 * typed. The account is either verified first (a penny-drop whose result sheet confirms the name)
 * or added as entered; both then register the beneficiary and go on to the OTP screen (or to the
 * success screen when the server skips the OTP).
 *
 * Extras: DmtConstants.INTENT_KEY_PHONE, INTENT_KEY_SID, INTENT_KEY_BCMODULE, INTENT_KEY_NEWSENDER,
 * "IS_NEWBC" and "OLD_SENDER" (a transaction-init payload whose beneList prefills the form).
 */
class AddCustomerBeneficiary : BaseActivity(), OnBottomSheetCallback {

    lateinit var binding: ActivityAddCustomerBenficiaryBinding
    lateinit var mViewModel: DMTSenderDashboardViewModel

    private var phone = ""
    private var sid = ""
    private var bcModule = ""
    private var newSender = ""
    private var isNewBC = DmtConstants.LETTER_N
    private var verifiedId = ""

    companion object {
        private var mBankNode: ModelDMTBankList.Payload.BankList? = null

        /**
         * The bank picked on the bank selection screen, read when this screen resumes.
         */
        @JvmStatic
        fun setMBankNode(node: ModelDMTBankList.Payload.BankList?) {
            mBankNode = node
        }
    }

    /**
     * Charges note under the buttons, from the DMT static content.
     */
    val beneChargesTextBottom: String?
        get() = DmtConstants.getStaticValueFromKey(DmtConstants.KEY_VERI_BENE_CHARGES_TEXT)

    private val ifscObserver = Observer<Resource<FetchIfsc>> {
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                it.data?.let { resp ->
                    if (resp.rs == DmtConstants.RESPONSE_S || resp.rs == DmtConstants.RESPONSE_SU) {
                        binding.branch.text = resp.payload?.bkb.orEmpty()
                        binding.addres.text = resp.payload?.bad.orEmpty()
                        binding.citystate.text = listOf(resp.payload?.cin, resp.payload?.stn).filter { s -> !s.isNullOrBlank() }.joinToString(", ")
                    } else {
                        binding.branch.text = ""
                        binding.addres.text = ""
                        binding.citystate.text = ""
                        failureCaseHandler(this, resp.rc, resp.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    private val verifyObserver = Observer<Resource<ModelBeneVerification>> {
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                it.data?.let { resp ->
                    if (resp.rs == DmtConstants.RESPONSE_S || resp.rs == DmtConstants.RESPONSE_SU) {
                        resp.payload?.bankName = binding.benebank.text?.toString().orEmpty()
                        resp.payload?.bankUrl = mBankNode?.lu.orEmpty()
                        // The name the bank returned replaces the typed one.
                        resp.payload?.name?.let { name -> binding.benename.setText(name) }
                        setEvent(resources.getString(R.string.dmt_tag) + " Verify Account Success", resp.javaClass.simpleName, "", "")
                        DialogVerifyAccountAndAdd.newInstance(resp.payload, this).show(supportFragmentManager, "VerifyAndAdd")
                    } else {
                        failureCaseHandler(this, resp.rc, resp.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    private val beneInitObserver = Observer<Resource<SenderRegistrationInit>> {
        when (it.status) {
            Status.ERROR -> CommonUtility.handleError(this, it.message)
            Status.SUCCESS -> {
                it.data?.let { resp ->
                    if (resp.rs == DmtConstants.RESPONSE_S || resp.rs == DmtConstants.RESPONSE_SU) {
                        if (resp.payload?.skipOtp.equals(DmtConstants.LETTER_Y, true)) {
                            val list = mutableListOf(
                                IntentParams("MSG_KEY", "Benificiary Registered"),
                                IntentParams("SCREEN_KEY", "AB"),
                                IntentParams(DmtConstants.INTENT_KEY_BCMODULE, bcModule),
                                IntentParams(DmtConstants.INTENT_KEY_PHONE, phone),
                                IntentParams("IS_NEWBC", isNewBC),
                                IntentParams(DmtConstants.INTENT_KEY_NEWSENDER, newSender)
                            )
                            val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                            for (item in list) intent.putExtra(item.key, item.value)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, DmtCommonOtpVerificationActivity::class.java)
                            intent.putExtra("incomingFrom", "addbene")
                            intent.putExtra("desc", resp.rd.orEmpty())
                            intent.putExtra("phone", phone)
                            intent.putExtra("id", resp.payload?.id)
                            intent.putExtra("sid", sid)
                            intent.putExtra("bcModule", bcModule)
                            intent.putExtra("newsender", newSender)
                            intent.putExtra("IS_NEWBC", isNewBC)
                            startActivity(intent)
                        }
                        finish()
                    } else {
                        failureCaseHandler(this, resp.rc, resp.rd)
                    }
                }
            }
            else -> {}
        }
        binding.resource = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer_benficiary)
        mViewModel = ViewModelProviders.of(this, DMTSenderDashboardViewModel.Factory(this)).get(DMTSenderDashboardViewModel::class.java)
        binding.lifecycleOwner = this
        binding.curRef = this
        addScreenGA(this)
        mBankNode = null

        intent?.let {
            phone = it.getStringExtra(DmtConstants.INTENT_KEY_PHONE).orEmpty()
            sid = it.getStringExtra(DmtConstants.INTENT_KEY_SID).orEmpty()
            bcModule = it.getStringExtra(DmtConstants.INTENT_KEY_BCMODULE).orEmpty()
            newSender = it.getStringExtra(DmtConstants.INTENT_KEY_NEWSENDER).orEmpty()
            isNewBC = it.getStringExtra("IS_NEWBC") ?: DmtConstants.LETTER_N
            prefillFromOldSender(it.getStringExtra("OLD_SENDER"))
        }
        binding.titleText.text = getString(R.string.add_bene)
        binding.backArrow.setOnClickListener { finish() }

        binding.ifsccode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An IFSC has 11 characters; the branch is looked up once it is complete.
                if (s?.length == 11) {
                    mViewModel.searchIfsc(s.toString().uppercase())
                }
            }
        })

        mViewModel.getifsc().observe(this, ifscObserver)
        mViewModel.liveBeneVerification.observe(this, verifyObserver)
        mViewModel.getbeneInitregis().observe(this, beneInitObserver)
    }

    private fun prefillFromOldSender(json: String?) {
        try {
            if (json.isNullOrBlank()) return
            val payload = Gson().fromJson(json, ModelOnTransaction.Payload::class.java) ?: return
            fun value(key: String) = payload.beneList?.firstOrNull { it.k.equals(key, DmtConstants.FLAG_TRUE) }?.v.orEmpty()
            binding.benename.setText(value("bname"))
            binding.beneaccnumber.setText(value("acc"))
            binding.ifsccode.setText(value("ifsc"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        mBankNode?.let {
            binding.benebank.setText(it.bn.orEmpty())
            // A bank with a universal IFSC fills it in; the branch lookup follows from the watcher.
            if (!it.uif.isNullOrBlank()) {
                binding.ifsccode.setText(it.uif)
            }
        }
    }

    fun onChangeBank() {
        startActivity(Intent(this, DMTBankSelectionActivity::class.java))
    }

    /**
     * Checks the form; shows the first problem as the field's error and returns false.
     */
    private fun isFormValid(): Boolean {
        binding.tilbbank.error = null
        binding.tilbeneaccnum.error = null
        binding.tilifsc.error = null
        binding.tilbenename.error = null
        return when {
            binding.benebank.text.isNullOrBlank() -> {
                binding.tilbbank.error = getString(R.string.select_bank_name)
                false
            }
            binding.beneaccnumber.text.isNullOrBlank() -> {
                binding.tilbeneaccnum.error = getString(R.string.please_enter_beneficiary_account_number)
                false
            }
            binding.ifsccode.text?.trim()?.length != 11 -> {
                binding.tilifsc.error = getString(R.string.please_enter_valid_ifsc_code)
                false
            }
            binding.benename.text.isNullOrBlank() -> {
                binding.tilbenename.error = getString(R.string.please_enter_beneficiary_name)
                false
            }
            else -> true
        }
    }

    fun verifyAccountAndAdd() {
        try {
            CommonUtility.hideKeyboard(this)
            if (!isFormValid()) return
            dmtGA(this, "Add bene verify and add clicked", "Add bene verify and add clicked", "Clicked")
            mViewModel.onVerifyBene(
                DmtConstants.RTYPE_VERIFY_AND_ADD,
                sid,
                binding.beneaccnumber.text.toString().trim(),
                binding.ifsccode.text.toString().trim().uppercase(),
                binding.benename.text.toString().trim()
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun addWithoutAccVerification() {
        try {
            CommonUtility.hideKeyboard(this)
            if (!isFormValid()) return
            dmtGA(this, "Add bene without verification clicked", "Add bene without verification clicked", "Clicked")
            verifiedId = ""
            hitBeneRegistration()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun hitBeneRegistration() {
        val obj: JsonObject = CommonUtility.commonParam()
        obj.addProperty("token", CommonUtility.getAuth())
        obj.addProperty("bname", binding.benename.text.toString().trim())
        obj.addProperty("acc", binding.beneaccnumber.text.toString().trim())
        obj.addProperty("ifsc", binding.ifsccode.text.toString().trim().uppercase())
        obj.addProperty("vId", verifiedId)
        obj.addProperty("bcModule", bcModule)
        obj.addProperty("sid", sid)
        mViewModel.initBeneRegi(obj)
    }

    override fun onConfirmAction(action: String, data: Any?) {
        if (action == DmtConstants.BTS_ACTION_PROCEED_AFTER_BENE_VERFICTION) {
            verifiedId = (data as? String).orEmpty()
            hitBeneRegistration()
        }
    }

    override fun onBackPressed() {
        mBankNode = null
        super.onBackPressed()
    }
}
