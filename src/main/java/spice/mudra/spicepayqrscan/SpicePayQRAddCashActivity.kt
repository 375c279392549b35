/*
 * Runs a cash-deposit screen: the agent types a customer mobile number, the app checks that
 * customer's status, and only after a passing check do the name, amount field and Deposit button
 * appear. Typing or the Done key sends the number to hitStatusApi, whose reply lands in
 * checkUserStatusResponse. The Deposit button runs hitAddCashApi, whose reply lands in
 * addCashObserver; on success that observer opens the success screen and closes this one. Each
 * request starts a named analytics timer that the matching observer ends, and reqId is the only
 * request value shared between calls.
 */
package spice.mudra.spicepayqrscan

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySpicepayqrAddCashBinding

import spice.mudra.activity.BaseActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.spicepayqrscan.model.ModelFindCustomerDetails
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.PREF_SPQR_CONTENT_MODEL
import spice.mudra.spicepayqrscan.model.ModelSpqrTransact
import spice.mudra.spicepayqrscan.model.SpicePayqrScanViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.EmptyField
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appContext
import spice.mudra.utils.appString
import spice.mudra.utils.areFieldsEmpty
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.serviceOfferDisplay
import spice.mudra.utils.showInAppYoutubeVideo

/**
 * Every network reply reaches this class through its three Observer properties. Those properties
 * are built when the object is constructed, so they already exist when onCreate calls observers().
 */
class SpicePayQRAddCashActivity : BaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil; any access before that throws because the property
     * is lateinit.
     */
    lateinit var binding: ActivitySpicepayqrAddCashBinding
    private lateinit var mViewModel: SpicePayqrScanViewModel
    private lateinit var spicePayViewModel: SpicePayViewModel
    /**
     * Filled only by findCustObserver and sent as "requestId" by hitAddCashApi. The TextWatcher
     * resets it to empty whenever the mobile field stops holding exactly 10 characters.
     */
    private var reqId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews and hitStatusApi, because both read or write
        // PrivatePrefInstance.prefs.
        PrivatePrefInstance.initPreferences(this, DmtConstants.PRIVATE_DMT_PREFERENCE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spicepayqr_add_cash)
        // Both view models are scoped to this activity, so they survive rotation and keep their
        // LiveData while the activity is alive.
        mViewModel = ViewModelProvider(this).get(SpicePayqrScanViewModel::class.java)
        spicePayViewModel = ViewModelProvider(this).get(SpicePayViewModel::class.java)
        // Lets binding expressions that read LiveData follow this activity's lifecycle.
        binding.lifecycleOwner = this
        try {
            // Analytics failures are only logged, so the screen still opens if the event call
            // throws.
            MudraApplication.setGoogleEvent("Add cash screen Landed", "clicked", "Add cash screen")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        initViews()
        observers()
    }

    /**
     * Wires every click and text listener. It also decides whether the video button shows, based
     * on the cached intro model.
     */
    private fun initViews() {

        val prefs = PrivatePrefInstance.prefs
        // Without the cached intro model, the video button stays INVISIBLE; it keeps its layout
        // space rather than collapsing.
        if (prefs != null && prefs.contains(PREF_SPQR_CONTENT_MODEL)) {
            val model: ModelSPQRIntro? =
                Gson().fromJson(
                    prefs.getString(
                        PREF_SPQR_CONTENT_MODEL,
                        null
                    ), ModelSPQRIntro::class.java
                )
            // adcVideoId is split on "|": the first part enables the button (matched
            // case-insensitively) and the second part is the id to play. For example, "y|abc"
            // shows the button and plays "abc", while "N|abc" hides the button.
            if (model?.payload?.info?.adcVideoId != null && model.payload?.info?.adcVideoId!!.split(
                    "|"
                )
                    .getOrNull(0).equals("Y", true)
            ) {
                binding.videoWatch.visibility = View.VISIBLE

                binding.videoWatch.setOnClickListener {
                    // When the value has no second part, such as plain "Y", an empty id is passed.
                    showInAppYoutubeVideo(model.payload?.info?.adcVideoId?.split("|")?.getOrNull(1) ?: "")
                }
            } else {
                binding.videoWatch.visibility = View.INVISIBLE
            }
        } else {
            binding.videoWatch.visibility = View.INVISIBLE
        }


        binding.ivCloseB.setOnClickListener {
            finish()
        }

        binding.llDepoistCash.setOnClickListener {
            try {
                TordaZa.logEvent("SpicePayQRAddCashActivity Deposit Cash hit")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Validation and the deposit request both happen inside hitAddCashApi; this listener
            // only logs the tap.
            hitAddCashApi()
        }

        // The four preset tiles fill the amount field with 100, 200, 500 or 1000 through
        // setAmountText.
        binding.layout1.setOnClickListener {
            setAmountText("100")
        }
        binding.layout2.setOnClickListener {
            setAmountText("200")
        }
        binding.layout3.setOnClickListener {
            setAmountText("500")
        }
        binding.layout4.setOnClickListener {
            setAmountText("1000")
        }
        binding.mobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The status lookup fires the moment the text reaches exactly 10 characters. Any other
            // length, including 11 or more, or an empty field after setText(""), hides the name,
            // amount and Deposit views and clears reqId.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (!s.isNullOrBlank() && s.length == 10) {
                        CommonUtility.hideKeyboard(this@SpicePayQRAddCashActivity)
                        hitStatusApi(binding.mobileNo.text.toString())
                    }else{
                        // Clearing reqId here stops a request id tied to an earlier number from
                        // being sent with a different number.
                        reqId =""
                        binding.amountText.visibility = View.GONE
                        binding.relAmount.visibility = View.GONE
                        binding.llDepoistCash.visibility = View.GONE
                        binding.rlName.visibility = View.GONE
                    }
                }
            }
        })
        // Enter or Done repeats the status lookup only when the field already holds exactly 10
        // characters. Returning false lets the default editor action still run.
        binding.mobileNo.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                // This can send a second status request for a number the TextWatcher already
                // submitted at its tenth character.
                if (!binding.mobileNo.text.toString().isNullOrBlank() && binding.mobileNo.text.toString().length == 10) {
                    CommonUtility.hideKeyboard(this@SpicePayQRAddCashActivity)
                    hitStatusApi(binding.mobileNo.text.toString())
                }
            }
            false
        }
    }

    /**
     * Observers are bound to this activity as LifecycleOwner, so LiveData delivers updates only
     * while it is started and drops them on destroy.
     */
    private fun observers() {
        mViewModel.mdlAddCashSpQR.observe(this, addCashObserver)
        mViewModel.mdlfindCustSpQR.observe(this, findCustObserver)
        spicePayViewModel.getCheckStatusResponse().observe(this, checkUserStatusResponse)
    }

    /**
     * Handles the find-customer reply triggered by hitfindCustApi. It ends the timer that call
     * started and, on success, stores the request id that the deposit later sends.
     */
    private val findCustObserver = Observer<Resource<ModelFindCustomerDetails?>> {
        when (it.status) {
            Status.SUCCESS -> {
                (it.data as? ModelFindCustomerDetails)?.let { data ->
                    val fetchCustDetails = data

                    try {
                        val map = HashMap<String, String>()
                        val json = CommonUtility.handleRequestExperier(Gson().toJson(fetchCustDetails))
                        map["response"] = json
                        // Null response codes become empty strings, because the timer map only
                        // accepts non-null String values.
                        map["ue_response_code"] = fetchCustDetails.rc?:""
                        map["ue_response_code_desc"] = fetchCustDetails.rd?:""
                        map["ue_api_status"] = fetchCustDetails.rs?:""
                        TordaZa.endTimer("FIND_CUSTOMER_SP_QR_API", map)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Either of the two success codes counts as success; every other rs value,
                    // including null, takes the failure branch.
                    if (fetchCustDetails.rs == DmtConstants.RESPONSE_S || fetchCustDetails.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            try {
                                MudraApplication.setGoogleEvent("Add cash- Find Customer Api Success", "clicked", "Find Customer Api Success")
                            }
                            catch (e:Exception){
                                Crashlytics.logException(e)
                            }

                            try {
                                TordaZa.logEvent("SpicePayQRAddCashActivity Add cash- Find Customer Api Success")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // A missing payload or requestId leaves reqId empty rather than null,
                            // so hitAddCashApi always sends a string.
                            reqId = fetchCustDetails.payload?.requestId ?: ""
                            binding.custname.setText(fetchCustDetails.payload?.name ?: "")
                            binding.rlName.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        binding.custname.setText("")
                        // Clearing the number fires the TextWatcher's else branch, which also
                        // resets reqId and hides the amount and Deposit views.
                        binding.mobileNo.setText("")

                        try {
                            MudraApplication.setGoogleEvent("Add cash- Find Customer Api Fail", "clicked", "Find Customer Api Fail")
                        }
                        catch (e:Exception){
                            Crashlytics.logException(e)
                        }

                        try {
                            TordaZa.logEvent("SpicePayQRAddCashActivity Add cash- Find Customer Api Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // Receives rc and rd, or empty strings when they are null.
                        failureCaseHandler(this, (it.data as? ModelFindCustomerDetails)?.rc ?: "", (it.data as? ModelFindCustomerDetails)?.rd ?: "")
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            Status.LOADING -> {
            }
        }
        // Runs for every status, LOADING included, so the layout can react to each stage of the
        // request.
        binding.resource = it.status
    }

    /**
     * Handles the deposit reply. It ends the "ADD_CASH_SP_QR_API" timer started in hitAddCashApi,
     * then either hands off to the success screen or resets the form.
     */
    private val addCashObserver = Observer<Resource<ModelSpqrTransact?>> {
        when (it.status) {
            Status.SUCCESS -> {
                (it.data as? ModelSpqrTransact)?.let { data ->
                    val addCash = data

                    try {
                        val map = HashMap<String, String>()
                        val json = CommonUtility.handleRequestExperier(Gson().toJson(addCash))
                        map["response"] = json
                        map["ue_response_code"] = addCash.rc?:""
                        map["ue_response_code_desc"] = addCash.rd?:""
                        map["ue_api_status"] = addCash.rs?:""
                        TordaZa.endTimer("ADD_CASH_SP_QR_API", map)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // The same pair of success codes applies here as in findCustObserver.
                    if (addCash.rs == DmtConstants.RESPONSE_S || addCash.rs == DmtConstants.RESPONSE_SU) {
                        try {
                            try {
                                MudraApplication.setGoogleEvent("Add cash Transaction Success", "clicked", "Add cash Transaction Success")
                            }
                            catch (e:Exception){
                                Crashlytics.logException(e)
                            }

                            try {
                                TordaZa.logEvent("SpicePayQRAddCashActivity Add cash Transaction Success")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            // The success screen reads the model and name from these class-level
                            // fields, not intent extras. They must therefore be set before
                            // startActivity, and the name is copied before finish() tears this
                            // view down.
                            SpicePayQRSuccessTransactActivity.mTransactModel = addCash
                            SpicePayQRSuccessTransactActivity.name = binding.custname.text.toString()
                            val intent = Intent(appContext(), SpicePayQRSuccessTransactActivity::class.java)
                            // CLEAR_TASK has no effect without NEW_TASK, so the screens below stay
                            // and Done on the success screen returns to them; finish() below keeps
                            // Back from returning to this form and sending the deposit a second time.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {
                        binding.custname.setText("")
                        // As in findCustObserver, emptying the mobile field collapses the form
                        // through the TextWatcher, so the agent starts again from the number.
                        binding.mobileNo.setText("")

                        try {
                            MudraApplication.setGoogleEvent("Add cash Transaction Fail", "clicked", "Add cash Transaction Fail")
                        }
                        catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        try {
                            TordaZa.logEvent("SpicePayQRAddCashActivity Add cash Transaction Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        failureCaseHandler(this, (it.data as? ModelSpqrTransact)?.rc?:"", (it.data as? ModelSpqrTransact)?.rd?:"")
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            Status.LOADING -> {
            }
        }
        // The view receives the final status even when the reply carried no data and the let block
        // was skipped.
        binding.resource = it.status
    }

    /**
     * Wraps areFieldsEmpty with the mobile and amount input layouts and their error texts;
     * hitAddCashApi continues only when this returns false.
     */
    private fun checkForEmpty(): Boolean {
        return areFieldsEmpty(
            EmptyField(binding.tilMobileNumber, appString(R.string.customer_mobile_num_ber)),
            EmptyField(binding.tlAmountHolder, appString(R.string.enter_valid_amount))
        )
    }

    /**
     * Builds the find-customer request on top of CommonUtility.commonParam(), adding client id,
     * agent id, token and the number. Its reply is handled by findCustObserver.
     */
    private fun hitfindCustApi() {
        try {
            MudraApplication.setGoogleEvent("Add cash- Find Customer Api", "clicked", "Find Customer Api")
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            try {
                TordaZa.logEvent("SpicePayQRAddCashActivity Add cash- Find Customer Api")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            val mobNo = binding.mobileNo.text.toString()

            // This accepts 10 or more characters. A shorter number sets an error on the input
            // layout instead of sending.
            if (!mobNo.isNullOrBlank() && mobNo.length >= 10) {

                val appHeaderMap = CommonUtility.getCustomHeaderParams(this)
                val jsonBodyObj = CommonUtility.commonParam()
                jsonBodyObj.addProperty("clientId", defPref(this)?.getString("client_id", ""))
                jsonBodyObj.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
                jsonBodyObj.addProperty("token", CommonUtility.getAuth())

                jsonBodyObj.addProperty("smno", mobNo)

                try {
                    val map = HashMap<String, String>()
                    // Request details go to the TordaZa timer started here; findCustObserver
                    // closes the same "FIND_CUSTOMER_SP_QR_API" timer with the response fields.
                    map["request_url"] = Constants.QUADALIN_CORE_URL + "spay/fetch/cust"
                    map["ue_process"] = "SpicePayQRAddCashActivity"
                    map["ue_sub_process"] = "Find Customer"
                    map["request_method"] = "POST"
                    val json = CommonUtility.handleRequestExperier(jsonBodyObj.toString())
                    map["request_body"] = json
                    TordaZa.startTimer("FIND_CUSTOMER_SP_QR_API", map)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Runs after startTimer, so the timer is open before any reply can reach
                // findCustObserver.
                mViewModel.findCustSPQR(appHeaderMap, jsonBodyObj)
            } else {
                binding.tilMobileNumber.error = appString(R.string.enter_mobile_number_new)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Reads the number, name and amount from the fields. It sends the deposit only when
     * checkForEmpty passes and the number has at least 10 characters.
     */
    private fun hitAddCashApi() {
        try {
            val mobNo = binding.mobileNo.text.toString()
            val custName = binding.custname.text.toString()
            val amount = binding.edAmountNumber.text.toString()
            if (!checkForEmpty()) {
                // With fewer than 10 characters, an error is set on the input layout and no
                // request or analytics event is sent.
                if (mobNo.length < 10) {
                    binding.tilMobileNumber.error = appString(R.string.enter_mobile_number_new)
                } else {
                    try {
                        MudraApplication.setGoogleEvent("Add cash Transaction api hit", "clicked", "Add cash Transaction api hit")
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    try {
                        TordaZa.logEvent("SpicePayQRAddCashActivity Add cash Transaction api hit")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    val appHeaderMap = CommonUtility.getCustomHeaderParams(this)
                    // Starts from an empty JsonObject, unlike hitfindCustApi, so only the
                    // properties added below are sent.
                    val jsonBodyObj = JsonObject()
                    jsonBodyObj.addProperty("clientId", defPref(this)?.getString("client_id", ""))
                    jsonBodyObj.addProperty("bcAgentId", defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, ""))
                    jsonBodyObj.addProperty("token", CommonUtility.getAuth())
                    jsonBodyObj.addProperty("smno", mobNo)
                    jsonBodyObj.addProperty("name", custName)
                    jsonBodyObj.addProperty("requestId", reqId)
                    // The amount goes exactly as typed, as a string; checkForEmpty checks only
                    // that the field is not empty.
                    jsonBodyObj.addProperty("amount", amount)

                    try {
                        val map = HashMap<String, String>()
                        map["request_url"] = Constants.QUADALIN_CORE_URL + "spay/cd"
                        map["ue_process"] = "SpicePayQRAddCashActivity"
                        map["ue_sub_process"] = "Add cash"
                        map["request_method"] = "POST"
                        val json = CommonUtility.handleRequestExperier(jsonBodyObj.toString())
                        map["request_body"] = json
                        // This timer is ended by addCashObserver with the response code,
                        // description and status.
                        TordaZa.startTimer("ADD_CASH_SP_QR_API", map)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    mViewModel.addCashSPQR(appHeaderMap, jsonBodyObj)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the amount field with a preset and moves the cursor to the end. For example, "500"
     * puts the selection at index 3 so further typing appends.
     */
    private fun setAmountText(mAmt: String) {
        try {
            TordaZa.logEvent("SpicePayQRAddCashActivity AmountText Click")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            binding.edAmountNumber.setText(mAmt)
            binding.edAmountNumber.setSelection(binding.edAmountNumber.length())
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Ad banner Offer
     */
    private fun setupOffers() {
        try {
            // The simple class name is passed as the source tag, together with the container and
            // three offer image and text views to fill.
            val sourceName = this::class.java.simpleName
            serviceOfferDisplay(
                "magicash_OFFERS", sourceName, this, "MagiCash", binding.offerServices, binding.serviceOfferOne,
                binding.serviceOfferTwo, binding.serviceOfferThree, binding.offerTxtOne, binding.offerTxtTwo,
                binding.offerTxtThree
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns true when the number does NOT start with 6, 7, 8 or 9, so true means reject. For
     * example, "5123456789" gives true and "9123456789" gives false.
     */
    private fun validatePhoneStart(mobile: String): Boolean {
        return !(mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith("8") || mobile.startsWith(
            "9"
        ))
    }

    /**
     * Validates the number, saves it to private prefs and asks SpicePayViewModel for the
     * customer's status. The reply arrives in checkUserStatusResponse.
     */
    fun hitStatusApi(mobileNo: String) {
        try {
            MudraApplication.setGoogleEvent("Add cash- Find Customer Api", "clicked", "Find Customer Api")
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            try {
                TordaZa.logEvent("SpicePayQRAddCashActivity Add cash- Find Customer Api")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The checks run in order: empty, then fewer than 10 characters after trimming, then a
            // bad first digit. Each shows a toast and returns before any request is made.
            if (mobileNo == "") {
                CommonUtility.showToast(this, getString(R.string.plz_enter_mobile_number_axis))
                return
            } else if (mobileNo.trim().length < 10) {
                CommonUtility.showToast(this, getString(R.string.please_enter_valid_number_axis))
                return
            } else if (validatePhoneStart(mobileNo.trim())) {
                CommonUtility.showToast(this, getString(R.string.please_enter_valid_number_axis))
                return
            }

            CommonUtility.hideKeyboard(this)

            // The number goes inside a separate JsonObject attached to the common header under
            // "wibmoReq", not at the top level.
            val headerJson = CommonUtility.commonParamJsonWibmo(this)
            val bodyObj = JsonObject().apply {
                addProperty("mobile",mobileNo)
            }
            headerJson["wibmoReq"] = bodyObj

            // Saved before the request under PPI_WALLET_MOBILE; apply() writes asynchronously, so
            // the value is stored even if the request fails.
            PrivatePrefInstance.prefs?.edit()?.putString(Constants.PPI_WALLET_MOBILE, mobileNo)?.apply()

            spicePayViewModel.checkUserStatus(headerJson)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the nested reply: payload.wibmoRes is itself a JSON string and is parsed a second time
     * into WibmoUserStatusMain. Only a passing check reveals the amount section.
     */
    private val checkUserStatusResponse = Observer<Resource<WibmoUserStatusResponse?>> {
        try {
            when (it.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, it.message)
                }
                Status.SUCCESS -> {
                    (it.data as? WibmoUserStatusResponse)?.let { response ->
                        if (response!=null && response.payload?.wibmoRes!=null&& response.payload?.wibmoRes != "") {
                            // If wibmoRes is not valid JSON, Gson throws here and the outer catch
                            // logs it. binding.resource is then not updated for this reply.
                            val wibmoUserStatusMain = Gson().fromJson(response.payload?.wibmoRes, WibmoUserStatusMain::class.java)
                            // The String? equals extension returns false for a null resCode, so a
                            // missing code shows resDesc or the generic message.
                            if (wibmoUserStatusMain.resCode.equals("AGT200")) {

                                // Only these two hostKyc values open the amount, Deposit and name
                                // views. Any other value only shows "Customer not found".
                                if (wibmoUserStatusMain.data?.hostKyc == "100" || wibmoUserStatusMain.data?.hostKyc == "30") {
                                    binding.amountText.visibility = View.VISIBLE
                                    binding.relAmount.visibility = View.VISIBLE
                                    binding.llDepoistCash.visibility = View.VISIBLE
                                    binding.rlName.visibility = View.VISIBLE
                                    // The name is assembled from first and last name with a space;
                                    // reqId is not changed here.
                                    binding.custname.setText("${wibmoUserStatusMain.data?.firstName} ${wibmoUserStatusMain.data?.lastName}")

                                }
                                else {
                                    Toast.makeText(this, "Customer not found", Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                Toast.makeText(this, wibmoUserStatusMain.resDesc ?: getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                            }

                        } else {
                            Toast.makeText(this, response?.responseDesc ?: getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()

                        }

                    }
                }
                Status.LOADING -> {
                }
            }
            // Inside the try, so the status reaches the layout only when handling did not throw.
            binding.resource = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
