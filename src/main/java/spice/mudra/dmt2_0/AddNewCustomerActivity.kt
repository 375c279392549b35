/*
 * Collects a new money-transfer sender's mobile number, name, date of birth, address and pincode,
 * and starts the sender's registration on the server. onCreate binds the layout and
 * DMTMainViewModel, then initViews wires the field watchers and prefills from intent extras, and
 * observables subscribes three observers to the view model's LiveData. Typing ten mobile digits
 * triggers a sender search, and typing six pincode digits triggers a lookup that fills city and
 * state. Proceed validates the fields and sends the registration init, whose result opens a
 * success screen or the OTP screen. mSenderChecked gates the search, and mConfigBC is carried from
 * the intents and search result into the registration request and the next screens.
 */
package spice.mudra.dmt2_0

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddNewCustomerBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.DmtPinCode
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelOnTransaction
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.modelclass.asSenderDetails
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.EmptyField
import spice.mudra.utils.IntentParams
import spice.mudra.utils.appContext
import spice.mudra.utils.appString
import spice.mudra.utils.areFieldsEmpty
import spice.mudra.utils.dmtGA
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setEvent
import spice.mudra.utils.setSpentTimeEvent
import spice.mudra.utils.somethingWrongAlert

class AddNewCustomerActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddNewCustomerBinding
    private lateinit var mViewModel: DMTMainViewModel
    private var senderDetailForEkyc: ModelFetchWadh.Payload? = null
    private var senderSNEPayload: ModelSearchSenderByNumber.Payload? = null
    /**
     * "N" lets the mobile watcher run a sender search at ten digits. Any other value, set from the
     * intent or forced to "Y" by checknewBC, suppresses the search until the number is edited
     * below ten digits.
     */
    private var mSenderChecked: String = DmtConstants.LETTER_N
    /**
     * bcModule value sent in the registration request and passed on to the OTP and success
     * screens. It comes from the intent, the sender search response or the "bcModule" entry of the
     * eKYC sender details, whichever sets it last, and it stays "" if none does.
     */
    private var mConfigBC: String = ""
    /**
     * "Y" makes checknewBC prefill from prior sender data. The value is forwarded unchanged to the
     * OTP and success screens.
     */
    private var isNewBC: String = ""
    private var payloadModel: ModelOnTransaction.Payload? = null
    private var hashMap:HashMap<String,String>? = null
    private var pData:String?= ""
    private var pSNEData:String?= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_customer)
        mViewModel = ViewModelProviders.of(this, DMTMainViewModel.Factory(this)).get(DMTMainViewModel::class.java)
        binding.lifecycleOwner = this
        binding.curRef = this
        binding.viewModel = mViewModel
        initViews()
        observables()
    }

    /**
     * Resets the shared CustomerEkyc.ARG_EKYC_FLOW flag only when it is true, so a later eKYC
     * screen does not see a stale flow, then closes this screen.
     */
    fun onBack() {
        if (CustomerEkyc.ARG_EKYC_FLOW == true) {
            CustomerEkyc.ARG_EKYC_FLOW = null
        }
        finish()
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Starts CustomerEkyc with CLEAR_TOP and CLEAR_TASK. The loop runs over a freshly created
     * empty list, so the intent carries no extras.
     */
    fun onCustomerAadhaarNumber() {
        var mutableListOf = mutableListOf<IntentParams>()
        var intent = Intent(appContext(), CustomerEkyc::class.java)
        for (item in mutableListOf!!) intent.putExtra(item.key, item.value)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }

    /**
     * A non-empty Aadhaar field skips every other check and goes straight to eKYC. Otherwise the
     * first failing rule wins. When checkForEmptyMethod reports an empty field, nothing more is
     * done here. Next a mobile number under 10 characters and then a pincode under 6 characters
     * set an error. Only when all pass is the registration init sent.
     */
    private fun validateFields() {
        if (binding.edAadhaarNumber.text.toString().isNotEmpty()) {
            onCustomerAadhaarNumber()
        } else {
            when {
                checkForEmptyMethod() -> {
                }
                binding.mobileNo.text.toString().length < 10 -> binding.tilMobileNumber.error = appString(R.string.enter_mobile_number_new)
                binding.pincode.text.toString().length < 6 -> {
                    binding.tilpin.isErrorEnabled =true
                    binding.tilpin.error = appString(R.string.enter_valid_pincode)
                }
                else -> {
                    dmtGA(this,"AddCustomer Init clicked","AddCustomer Init clicked","Clicked")
                    hitFirstRegist()

                }
            }
        }
    }

    /**
     * Checks the seven required layouts. State and City reuse the valid-pincode message because
     * only a successful pincode lookup in pinObserver fills them.
     */
    private fun checkForEmptyMethod(): Boolean {
        return areFieldsEmpty(
                EmptyField(binding.tilMobileNumber, appString(R.string.customer_mobile_num_ber)),
                EmptyField(binding.tilcustname, getString(R.string.enter_cust_name)),
                EmptyField(binding.tildob, getString(R.string.enter_custDob)),
                EmptyField(binding.tilcaddress, getString(R.string.enter_custAddres)),
                EmptyField(binding.tilpin,  appString(R.string.enter_pincode)),
                EmptyField(binding.tilState,  appString(R.string.enter_valid_pincode)), EmptyField(binding.tilCity,  appString(R.string.enter_valid_pincode)))

    }

    private fun initViews() {

        // Landing time saved here is read back in regInit to report the seconds spent when OTP is
        // skipped.
        defPref(this).edit().putLong("service_land_time", System.currentTimeMillis()).apply()
        setEvent(resources.getString(R.string.dmt_tag) + " Add CUST- Landed", javaClass.simpleName)

        binding.tvResend.text = HtmlCompat.fromHtml(
                "Did't receive OTP? <font><b>Resend</b></font>"
                , HtmlCompat.FROM_HTML_MODE_LEGACY)


        binding.mobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Searches only when the text reaches exactly 10 characters and mSenderChecked is "N".
            // Any other length resets mSenderChecked to "N", so editing the number and retyping it
            // searches again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (!it.isBlank() && it.length == 10) {
                        CommonUtility.hideKeyboard(this@AddNewCustomerActivity)
                        if (mSenderChecked.equals(DmtConstants.LETTER_N, true)) {
                            mViewModel.apiSenderSearchByNumber(s.toString())
                        }
                    } else {
                        mSenderChecked = DmtConstants.LETTER_N
                    }
                }
            }

        })

        binding.edAadhaarNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Validates only at exactly 12 characters, using the Verhoeff checksum. A failing
            // checksum shows the Aadhaar error. Every other length clears the error, so at 11
            // digits no error is shown yet.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s != null && s.length == 12) {
                        if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                            binding.edAadhaarNumber.requestFocus()
                        } else {
                            binding.tiladhar.isErrorEnabled = true
                            binding.tiladhar.error = appString(R.string.valid_customer_aadhaar_num)
                        }
                    } else {
                        binding.tiladhar.error = null
                        binding.tiladhar.isErrorEnabled = false
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        })
        binding.pincode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // A lookup is sent each time the text is exactly 6 characters, including when the text
            // is set in code by preFilledIfHasData or setPrevData.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s != null) {
                        if (s.length == 6) {
                            hitPinCodeApi(binding.pincode.text.toString())
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        })
          binding.pincode.addTextChangedListener(object : TextWatcher {
              override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

              }

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

              }

              // Shows the pincode error for every length other than 6. This includes the empty
              // text left when pinObserver clears the field after a failed lookup.
              override fun afterTextChanged(s: Editable?) {
                  if (s!=null && s.length == 6) {
                      binding.tilpin.isErrorEnabled=false
                      binding.tilpin.error=null
                  }
                  else{
                      binding.tilpin.isErrorEnabled=true
                      binding.tilpin.error=appString(R.string.enter_valid_pincode)
                  }
              }

          })


        binding.dob.setOnClickListener {
            // Opens the picker in DOB mode with no future dates, so the latest selectable day is
            // 18 years before today.
            setDateToView(binding.dob, true, false)
            CommonUtility.hideKeyboard(this)
        }

        binding.btnProceed.setOnClickListener {

            validateFields()


        }


        // The sender payload is JSON from the previous screen. Without the extra, no prefill
        // happens.
        pSNEData =   if(intent!=null&& intent.hasExtra(DmtConstants.SENDER_PAYLOAD_))
            getIntent().getStringExtra(DmtConstants.SENDER_PAYLOAD_)
        else
             null

        senderSNEPayload = if(pSNEData!=null)
            Gson().fromJson<ModelSearchSenderByNumber.Payload>(pSNEData, ModelSearchSenderByNumber.Payload::class.java)
         else
             null

        // Prefill runs before the intent values below are read. Setting a 6-digit pincode here
        // already starts a lookup.
        senderSNEPayload?.let { preFilledIfHasData(it) }

        intent?.let {
            // Missing extras fall back to "", "N", "" and "N". This overwrites whatever
            // mSenderChecked held before.
            mViewModel.senderMobile.value = it.getStringExtra(DmtConstants.SENDER_MOBILE_)
                    ?: ""
            mSenderChecked = it.getStringExtra(DmtConstants.SENDER_ALREADY_CHECKED_)
                    ?: DmtConstants.LETTER_N
            mConfigBC = it.getStringExtra(DmtConstants.SNE_CONFIG_BC) ?: ""
            isNewBC = it.getStringExtra("IS_NEWBC") ?: DmtConstants.LETTER_N
        }
        // Must run after isNewBC is read from the intent above.
        checknewBC()

    }

    /**
     * Runs only when IS_NEWBC is "Y". It forces mSenderChecked to "Y" first, so a 10-digit mobile
     * number set by setPrevData does not start a sender search. Both extras may be present, and
     * then the second block refills any field keys both lists share. Any parse or cast failure is
     * logged and leaves the remaining fields as they are.
     */
    private fun checknewBC() {
        if(isNewBC.equals(DmtConstants.LETTER_Y, true)) {
            mSenderChecked = DmtConstants.LETTER_Y
            try {
                intent?.let {
                    if (it.hasExtra("OLD_SENDER")) {
                        pData =   getIntent().getStringExtra("OLD_SENDER")
                        payloadModel = if (pData!=null){
                            Gson().fromJson<ModelOnTransaction.Payload>(pData, ModelOnTransaction.Payload::class.java)
                        } else {
                            null
                        }
                        setPrevData((payloadModel?.senderdtls))
                    }
                    if (it.hasExtra(DmtConstants.INTENT_KEY_SENDER_DTLS)) {
                        val p1Data =
                            getIntent().getStringExtra(DmtConstants.INTENT_KEY_SENDER_DTLS)
                        val payLoadForEkyc = Gson().fromJson<ModelFetchWadh.Payload>(
                            p1Data,
                            ModelFetchWadh.Payload::class.java
                        )
                        senderDetailForEkyc = payLoadForEkyc
                        var bcModule =
                            payLoadForEkyc?.senderDtl?.find { a -> (a?.k.equals("bcModule", DmtConstants.FLAG_TRUE)) }
                        mConfigBC = bcModule?.v ?: ""
                        var list = senderDetailForEkyc?.run {
                            senderDtl?.asSenderDetails()
                        }
                        setPrevData(list)

                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Fills only date of birth, address and pincode, using "" for missing values. Name and mobile
     * are left untouched.
     */
    private fun preFilledIfHasData(preData: ModelSearchSenderByNumber.Payload) {
        binding.dob.setText(preData.senderdtls?.dob ?: "")
        binding.custaddress.setText(preData.senderdtls?.add ?: "")
        binding.pincode.setText(preData.senderdtls?.pc ?: "")
    }

    /**
     * Each entry is a key k, a value v and an editable flag e. Only the keys name, mobNo, dob,
     * addr and pincode are applied, and other keys, null entries and null values are skipped. The
     * list must be an ArrayList, because a null list or another list type throws at the cast.
     * Callers catch and log that throw.
     */
    private fun setPrevData(senderdtls: List<ModelOnTransaction.Payload.Senderdtl?>?) {
        for (senderdtl in senderdtls as ArrayList<ModelOnTransaction.Payload.Senderdtl?>) {
            if (senderdtl == null) continue
            var k = senderdtl.k ?: continue
            when (k) {
                "name" -> {
                    if (senderdtl.v != null) {
                        binding.custname.setText(senderdtl.v.toString())
                        // An e of "Y", in any case, keeps the field editable. Any other value,
                        // including null, disables it and greys its layout.
                        if (senderdtl.e.equals(DmtConstants.LETTER_Y, true)) {
                            binding.custname.isEnabled = true
                        } else {
                            binding.custname.isEnabled = false
                            binding.tilcustname.background =
                                resources.getDrawable(R.drawable.disable_edittext)
                        }
                    }
                }
                "mobNo" -> {
                    if (senderdtl.v != null) {
                        binding.mobileNo.setText(senderdtl.v.toString())
                        // Mirrors the number into the view model so bindings reading senderMobile
                        // see the prefilled value.
                        mViewModel.senderMobile.value = senderdtl.v.toString()
                        if (senderdtl.e.equals(DmtConstants.LETTER_Y, true)) {
                            binding.mobileNo.isEnabled = true
                        } else {
                            binding.mobileNo.isEnabled = false
                            binding.tilMobileNumber.background =
                                resources.getDrawable(R.drawable.disable_edittext)
                        }
                    }
                }
                "dob" -> {
                    if (senderdtl.v != null) {
                        binding.dob.setText(senderdtl.v.toString())
                        if (senderdtl.e.equals(DmtConstants.LETTER_Y, true)) {
                            binding.dob.isEnabled = true
                        } else {
                            binding.dob.isEnabled = false
                            binding.tildob.background =
                                resources.getDrawable(R.drawable.disable_edittext)
                        }
                    }
                }
                "addr" -> {
                    if (senderdtl.v != null) {
                        binding.custaddress.setText(senderdtl.v.toString())
                        if (senderdtl.e.equals(DmtConstants.LETTER_Y, true)) {
                            binding.custaddress.isEnabled = true
                        } else {
                            binding.custaddress.isEnabled = false
                            binding.tilcaddress.background =
                                resources.getDrawable(R.drawable.disable_edittext)
                        }
                    }
                }
                "pincode" -> {
                    if (senderdtl.v != null) {
                        binding.pincode.setText(senderdtl.v.toString())
                        if (senderdtl.e.equals(DmtConstants.LETTER_Y, true)) {
                            binding.pincode.isEnabled = true
                        } else {
                            binding.pincode.isEnabled = false
                            binding.tilpin.background =
                                resources.getDrawable(R.drawable.disable_edittext)
                        }
                    }
                }

            }
        }

    }

    /**
     * Sends the common parameters plus token and pinCode. The answer arrives through
     * mViewModel.pin in pinObserver.
     */
    private fun hitPinCodeApi(pCode: String) {
        val params = CommonUtility.commonParam()
        params.addProperty("token", CommonUtility.getAuth())
        params.addProperty("pinCode", pCode)
        mViewModel.hitPincode(params)
        CommonUtility.hideKeyboard(this)
    }

    /**
     * Handles the sender search started by the mobile watcher. On success with rc other than
     * SENDER_NOT_REGISTERED, the sender already exists. The payload is then forwarded as JSON to
     * DMTSenderDashboardActivity, which replaces the task, and this screen closes. A
     * not-registered answer stays here and prefills what the server returned.
     */
    private val searchSenderObserver = Observer<Resource<ModelSearchSenderByNumber>> {
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                it.data?.let { it1 ->
                    when (it1.rs) {
                        DmtConstants.RESPONSE_S, DmtConstants.RESPONSE_SU -> {

                            // configBc is stored before the branch, so it is kept even when the
                            // sender turns out to be unregistered.
                            mConfigBC = it1.payload?.configBc ?: ""
                            if (!it1.rc.equals(DmtConstants.SENDER_NOT_REGISTERED, true)) {

                                val senderPayLoad = Gson().toJson(it1.payload) ?: ""
                                val params = ArrayList<IntentParams>().apply {
                                    add(IntentParams(DmtConstants.SENDER_PAYLOAD_, senderPayLoad))
                                }
                                val intent = Intent(appContext(), DMTSenderDashboardActivity::class.java)
                                for (item in params) intent.putExtra(item.key, item.value)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()


                            } else {
                                it1?.payload?.let { senderData -> preFilledIfHasData(senderData) }
                            }
                        }
                        DmtConstants.RESPONSE_F, DmtConstants.RESPONSE_FL -> {
                            failureCaseHandler(this, it1.rc, it1.rd)

                        }
                    }
                }
            }
            else -> {}
        }
        // A null status shows the generic error alert. The status is then always handed to the
        // layout binding.
        it.status ?: run { somethingWrongAlert(this) }
        binding.resource = it.status
    }

    /**
     * Handles the pincode lookup. Success reveals the city and state fields and fills them from
     * the first dtls entry. An empty or missing entry makes the fill throw, and the separate try
     * blocks let the state still be tried when the city fails. Failure shows the server message,
     * clears the pincode and hides both fields again.
     */
    private val pinObserver = Observer<Resource<DmtPinCode>>
    {
      when(it.status)
      {
          Status.ERROR-> CommonUtility.handleError(this,it.message)
          Status.SUCCESS->
          {
            it.data?.let { it1->
              when(it1.rs)
              {
                  DmtConstants.RESPONSE_S,DmtConstants.RESPONSE_SU->
                  {
                      try {
                          binding.tilCity.visibility = View.VISIBLE
                          binding.tilState.visibility = View.VISIBLE
                          binding.statecityRl.visibility = View.VISIBLE
                          try {
                              binding.edCity.setText(""+it1.payload?.dtls?.get(0)?.isCity)

                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                          try {
                              binding.edState.setText(""+it1.payload?.dtls?.get(0)?.stateName)
                          } catch (e: Exception) {
                              Crashlytics.logException(e)
                          }
                      } catch (e: Exception) {
                          Crashlytics.logException(e)
                      }
                  }
                  DmtConstants.RESPONSE_F,DmtConstants.RESPONSE_FL->
                  {
                      failureCaseHandler(this,it1.rc,it1.rd)

                      // Clearing the text triggers the pincode error watcher, which shows the
                      // valid-pincode message.
                      binding.pincode.setText("")
                      binding.tilCity.visibility = View.GONE
                      binding.tilState.visibility = View.GONE
                      binding.statecityRl.visibility = View.GONE

                  }
              }
            }
          }
          else -> {}
      }
        it.status ?: run { somethingWrongAlert(this) }
        binding.resource = it.status
    }
    /**
     * Handles the registration init sent by hitFirstRegist. A skipOtp of "Y" means the sender is
     * already registered. The success screen then opens with sid, phone, bcModule and IS_NEWBC,
     * replacing the task, and a time-spent event is measured from service_land_time. Any other
     * skipOtp value goes to OTP verification with the server's id and description. A failure
     * response logs an event with rd and hands rc and rd to failureCaseHandler.
     */
    private val regInit = Observer<Resource<SenderRegistrationInit>>
    {
        when(it.status)
        {
            Status.ERROR->
            {
                CommonUtility.handleError(this,it.message)
                it.message?.let { it1 ->
                    setEvent(resources.getString(R.string.dmt_tag) + " Add CUST- OTP INIT Fail", javaClass.simpleName, it1)

                }

            }
            Status.SUCCESS->
            {
                it.data?.let { it1->
                    when(it1.rs)
                    {
                        DmtConstants.RESPONSE_S,DmtConstants.RESPONSE_SU->
                        {
                            try{
                                if (it1.payload?.skipOtp.equals("Y", true)) {

                                    var mutableList= mutableListOf<IntentParams>()
                                    mutableList.add(IntentParams("MSG_KEY","Customer Registered"))
                                    mutableList.add(IntentParams("SCREEN_KEY","ACB"))
                                    mutableList.add(IntentParams(DmtConstants.INTENT_KEY_BCMODULE, mConfigBC))
                                    mutableList.add(IntentParams(DmtConstants.INTENT_KEY_SID,it1.payload?.sid?:""))
                                    mutableList.add(IntentParams(DmtConstants.INTENT_KEY_PHONE,binding.mobileNo.text.toString()))
                                    mutableList.add(IntentParams("IS_NEWBC", isNewBC))
                                    val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
                                    for (item in mutableList) intent.putExtra(item.key, item.value)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)

                                    // The seconds are counted from the landing time stored in
                                    // initViews. A missing preference defaults to 0L.
                                    setSpentTimeEvent(resources.getString(R.string.dmt_tag) + " OTP Skip- Add CUST- Success", it1.javaClass.simpleName,"","",CommonUtility.timeDiffInSecond(defPref(this).getLong("service_land_time",0L))
                                    )
                                    finish()
                                }
                                else
                                {
                                    gotoOtpScreen(it1.payload?.id, it1.rd)
                                }
                            }
                            catch (e:Exception)
                            {
                                Crashlytics.logException(e)
                            }
                        }
                        DmtConstants.RESPONSE_F,DmtConstants.RESPONSE_FL->
                        {
                            it1.rd?.let { it2 ->
                                setEvent(resources.getString(R.string.dmt_tag) + " Add CUST- OTP INIT Fail", it1.javaClass.simpleName, it2)
                            }
                            failureCaseHandler(this,it1.rc,it1.rd)
                        }
                    }
                }

            }

            else -> {}
        }
        it.status ?: run { somethingWrongAlert(this) }
        binding.resource = it.status

    }

    /**
     * Each subscription has its own try, so a failure registering one observer does not stop the
     * other two. These observers are registered only after initViews has already run any
     * prefill-triggered requests.
     */
    private fun observables() {
        try {
            mViewModel.liveSenderSearchByNumber.observe(this, searchSenderObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
        mViewModel.pin.observe(this,pinObserver)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.initregis.observe(this,regInit)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }






    /**
     * Builds the registration request from the current field values. Only the name is trimmed, and
     * city and state are whatever the last pincode lookup wrote. bcModule may be "" if no source
     * set mConfigBC. The response is delivered to regInit.
     */
    private fun hitFirstRegist() {
        val params = CommonUtility.commonParam()
        params.addProperty("token", CommonUtility.getAuth())
        params.addProperty("bcModule", mConfigBC)
        params.addProperty("name", binding.custname.text.toString().trim())
        params.addProperty("mobNo", binding.mobileNo.text.toString())
        params.addProperty("dob", binding.dob.text.toString())
        params.addProperty("pincode", binding.pincode.text.toString())
        params.addProperty("city", binding.edCity.text.toString())
        params.addProperty("addr", binding.custaddress.text.toString())
        params.addProperty("state", binding.edState.text.toString())
        mViewModel.initsenderRegi(params)
    }



    /**
     * Passes the id and description needed for OTP verification, with incomingFrom set to
     * "addsender". This screen finishes, so Back from the OTP screen does not return here.
     */
    private fun gotoOtpScreen(id: String?, desc: String?) {
        try {

            setEvent(resources.getString(R.string.dmt_tag) + " Add CUST- OTP INIT SUCC", AddNewCustomerActivity::class.java.simpleName)

            val intent = Intent(this, DmtCommonOtpVerificationActivity::class.java)
            intent.putExtra("incomingFrom", "addsender")
            intent.putExtra("desc", desc)
            intent.putExtra("phone", binding.mobileNo.text.toString())
            intent.putExtra("id", id)
            intent.putExtra("bcModule", mConfigBC)
            intent.putExtra("IS_NEWBC", isNewBC)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens a date picker that starts on today and writes the chosen date into editText as
     * dd-MM-yyyy. With futureDate false, the latest selectable day is 18 years ago. With
     * futureDate true, the earliest is now. In DOB mode the date is written only if it falls
     * before the moment exactly 18 years ago, and otherwise the age error is shown.
     */
    fun setDateToView(editText: EditText, isDOB: Boolean, futureDate: Boolean) {
        binding.tildob.requestFocus()
        try {
            val date = DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                try {
                    val myCalendar = Calendar.getInstance()
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    myCalendar.set(Calendar.YEAR, year)
                    // The picker's month is zero-based, hence the +1. For example, monthOfYear 8
                    // and dayOfMonth 3 give ".../9/3", which parses with yyyy/MM/dd and reformats
                    // to "03-09-" followed by the year.
                    val inputDate = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                    val inputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
                    val serverDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    val formattedFromDate: Date? = inputFormat.parse(inputDate)
                    val dateToBeSent = serverDateFormat.format(formattedFromDate)
                    if (isDOB) {
                        val minimumAge = Calendar.getInstance()
                        // Compares the picked date, at midnight, with the current moment minus 18
                        // years, so a date exactly 18 years ago passes when picked any time after
                        // midnight.
                        minimumAge.set(Calendar.YEAR, minimumAge.get(Calendar.YEAR) - 18)
                        if (minimumAge.time.after(formattedFromDate)) {
                            editText.setText(dateToBeSent)
                            binding.tildob.error = null
                            binding.tildob.isErrorEnabled = false
                        } else {
                            binding.tildob.isErrorEnabled = true
                            binding.tildob.error = getString(R.string.age_between18to99)
                        }
                    } else {
                        editText.setText(dateToBeSent)
                        binding.tildob.error = null
                        binding.tildob.isErrorEnabled = false
                    }
                } catch (e: ParseException) {
                    Crashlytics.logException(e)
                }

            }
            val calender = Calendar.getInstance()
            val dpDialog = DatePickerDialog(this, date, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH))
            if (!futureDate) {
                val calendar18 = Calendar.getInstance()
                calendar18.add(Calendar.YEAR, -18)
                dpDialog.datePicker.maxDate = calendar18.timeInMillis
            } else {
                dpDialog.datePicker.minDate = System.currentTimeMillis()
            }
            dpDialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
