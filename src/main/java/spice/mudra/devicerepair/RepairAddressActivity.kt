/*
 * Collects the dispatch address, contact number, optional courier details and, for some products,
 * a service center or an RMA form for a device repair ticket, then returns them to the calling
 * screen as result extras. onCreate runs preInit, observers and initViews in that order. The
 * address is either the registered one, cached or fetched, or typed fields that a PIN code lookup
 * fills in. Network calls go through WalletHistoryViewModel, and LiveData observers write the
 * results into shared fields and into the binding's resource status. For DorvaFen, Fino and
 * MiniMagic, confirm runs a chain instead: discount request, discount bottom sheet, OTP send, then
 * the OTP verification screen.
 */
package spice.mudra.devicerepair

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.RepairAddressActivityBinding
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.commondevicerepair.BIOMETRIC_IDENTIFIER
import spice.mudra.devicerepair.commondevicerepair.FINO_MATM_IDENTIFIER
import spice.mudra.devicerepair.commondevicerepair.GOING_FROM_MANTRA
import spice.mudra.devicerepair.commondevicerepair.MANTRA_REFID
import spice.mudra.devicerepair.commondevicerepair.MINIMAGIC_IDENTIFIER_
import spice.mudra.devicerepair.commondevicerepair.DORVAFEN_IDENTIFIER_
import spice.mudra.devicerepair.commondevicerepair.THERMAL_PRINTER_IDENTIFIER
import spice.mudra.devicerepair.commondevicerepair.getDRComponentWiseChargesText
import spice.mudra.devicerepair.commondevicerepair.getDRKeyResponse
import spice.mudra.devicerepair.commondevicerepair.OnBottomCallbackMantra
import spice.mudra.devicerepair.dialogs.BottomSheetForDiscountCheckMatm
import spice.mudra.devicerepair.dialogs.DialogRMAView
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.devicerepair.model.ModelDeviceRepairInit
import spice.mudra.devicerepair.model.ModelDeviceRepairInit.InitDetail
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters.CenterList
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.response.RepairPinCodeResponse
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.appContext
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel

/**
 * Screen that validates the repair dispatch details and ends with setResult. It also acts as the
 * click handler for confirm, dispatch date and service center, and as the callback for the
 * service-center confirmation dialog.
 */
@SuppressLint("SetTextI18n")
class RepairAddressActivity : AppCompatActivity(),View.OnClickListener,RepairSuccessDialog.OnRepairInterface {

    // Every new screen starts without a selected service center and with the registered address
    init {
        // The companion fields outlive any single instance, so without this reset a center chosen
        // on an earlier visit would satisfy the thermal-printer service-center check on a new
        // visit.
        locationId = ""
        addressSameOrNot = "Y"
    }

    /**
     * Handles the generate-RMA response. On an S or SU status it stores the RMA data and relabels
     * the generate button, and from then on the tvhGenerate click reopens the form instead of
     * requesting a new one.
     */
    private val generateRMAObserver: Observer<Resource<ModelRMAGeneration>> = Observer {

        when (it.status) {
            Status.ERROR -> {
                // The HTTP error message is handed on as is; no RMA field is changed, so the user
                // can try generating again.
                handleHttpCodes(this@RepairAddressActivity,it.message)
            }
            Status.SUCCESS -> {
                it?.data?.let { obj ->
                    val data = obj as? ModelRMAGeneration
                    if (
                        data?.rs.equals(DmtConstants.RESPONSE_S) || data?.rs.equals((DmtConstants.RESPONSE_SU))
                    ) {
                        //variable -> To show view later
                        rmaIdGenerated = data?.rmaNumber ?: ""
                        // pdfBytes arrives as a string and is stored untouched; showRMADialog
                        // later passes it to DialogRMAView together with the html and the file
                        // name.
                        rmaPdfByteArray = data?.pdfBytes ?: ""
                        rmaHtmlForm = data?.html ?: ""
                        rmaPdfName = data?.pdfName ?: ""
                        uniqueCode = data?.uniqueCode ?: ""

                        // For example, an RMA number R1 with unique code U2 shows as "RMA no: R1
                        // U2". A missing value leaves an empty part.
                        repairAddressActivityBinding.tvRmaNumber.text = "RMA no: $rmaIdGenerated $uniqueCode"
                        repairAddressActivityBinding.tvRmaNumber.visibility = View.VISIBLE
                        repairAddressActivityBinding.tvhGenerate.text = "View / Download"
                        // The form opens as soon as it is generated. The later checks in
                        // onConfirmClick only ask whether rmaIdGenerated is non-blank.
                        showRMADialog()
                    } else {
                        // rs holds neither success code, so rc and rd go to the shared failure
                        // handler, with empty strings when they are absent.
                        failureCaseHandler(
                            this@RepairAddressActivity,
                            data?.rc ?: "",
                            data?.rd ?: ""
                        )
                    }
                }

            }
            Status.LOADING -> {
            }
        }
        // This runs for every status, including LOADING, so the layout bound to resource always
        // reflects the latest state of this request.
        repairAddressActivityBinding.resource = it?.status

    }

    /**
     * Discount response for the DorvaFen, Fino and MiniMagic replacement flow. Only a success
     * status opens the bottom sheet, and confirming there starts the OTP send.
     */
    private val replacementDeviceMatmDiscountObserver:Observer<Resource<MatmReplacementDiscount>> = Observer {

        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this@RepairAddressActivity,it.message)
            }
            Status.SUCCESS -> {
                it.data?.let { obj ->
                    val data = obj as? MatmReplacementDiscount
                    if (data?.rs.equals(DmtConstants.RESPONSE_S) || data?.rs.equals((DmtConstants.RESPONSE_SU))) {
                        // showDiscountBottomSheet also stores the final amount. The OTP observer
                        // later uses it to choose its heading.
                        showDiscountBottomSheet(data)
                    } else {
                        failureCaseHandler(
                            this@RepairAddressActivity,
                            data?.rc ?: "",
                            data?.rd ?: ""
                        )
                    }
                }

            }
            Status.LOADING -> {
            }
        }
        repairAddressActivityBinding.resource = it?.status

    }

    /**
     * Handles the OTP-send response that sendMantraOtp triggers. On success it opens
     * DmtCommonOtpVerificationActivity with the server refId, the typed mobile number and a
     * heading.
     */
    private val mantraSendOtpObserver:Observer<Resource<MatmReplacementDiscount>> = Observer {

        when (it.status) {
            Status.ERROR -> {
                handleHttpCodes(this@RepairAddressActivity,it.message)
            }
            Status.SUCCESS -> {
                it.data?.let { obj ->
                    val data = obj as? MatmReplacementDiscount
                    if (data?.rs.equals(DmtConstants.RESPONSE_S) || data?.rs.equals((DmtConstants.RESPONSE_SU))) {
                        // The refId from this response, not the one from the discount response, is
                        // the one passed to the OTP screen.
                        val refId = data?.refId ?: ""
                        val phoneNumber =  repairAddressActivityBinding.edMobileNumber.text.toString()
                        // The comparison ignores case. A final amount of exactly "0" gives the
                        // replace-confirmation heading, and any other value, including empty,
                        // gives the payment heading.
                        val labelHeading = if (CreateRepairFragment.receivedFinalAmount.equals("0", true))
                            getString(R.string.confirm_replace)
                        else
                            getString(R.string.confirm_payment)
                        // The GOING_FROM_MANTRA marker under the incoming-from key tells the OTP
                        // screen which flow it serves.
                        val intentParams = arrayListOf(
                            IntentParams(DmtConstants.INTENT_KEY_INCOMINGFROM, GOING_FROM_MANTRA),
                            IntentParams(MANTRA_REFID, refId),
                            IntentParams("mantraPhone", phoneNumber),
                            IntentParams("mantraHeading", labelHeading)
                        )
                        val intent = Intent(
                            appContext(),
                            DmtCommonOtpVerificationActivity::class.java
                        ).apply {
                            for (intentParam in intentParams) {
                                putExtra(intentParam.key, intentParam.value)
                            }
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }

                        startActivity(intent)

                    } else {
                        failureCaseHandler(
                            this@RepairAddressActivity,
                            data?.rc ?: "",
                            data?.rd ?: ""
                        )
                    }
                }

            }
            Status.LOADING -> {
            }
        }
        repairAddressActivityBinding.resource = it?.status

    }


    /**
     * The binding and view model are created in onCreate before any other method runs. Every
     * handler here reaches them without a null check.
     */
    lateinit var repairAddressActivityBinding: RepairAddressActivityBinding
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    /**
     * Request headers built in preInit. Later calls change the same map: the pincode watcher adds
     * pincode, and the replacement flow overwrites product-id and serial-no.
     */
    lateinit var headerMap: HashMap<String, String>
    /**
     * Registered address parts from setAddressComponents. A successful PIN code lookup overwrites
     * city, state, pin and district and clears mAddress.
     */
    var mAddress: String = ""
    var mCity: String = ""
    /**
     * State used both in the service-center request and in the RMA request body.
     */
    var stateName :String = ""
    var mPin: String = ""
    var mDistrict: String = ""
    /**
     * Partner picked from the dispatch-partner popup. It is sent only while the Others field is
     * hidden; otherwise the typed partner text is sent.
     */
    var partnerName: String = ""
    /**
     * Filled in initViews with the partner names, in list order.
     */
    lateinit var type: Array<String>
    private var popupServiceCentersMenu: PopupMenu? = null
    private var popupDispatchPartner: PopupMenu? = null
    /**
     * True only when the latest service-center response held at least one center; onClick shows
     * the popup only while it is true.
     */
    var isServiceCenterPreset = false
    /**
     * Text of the last picked service-center menu item. onRepairListener uses it as the key into
     * locationIdHash.
     */
    private var fullAddress = ""
    /**
     * Maps each menu label to its center. Entries from earlier responses are never removed, and
     * two centers with identical labels share one key, so the later one wins.
     */
    private val locationIdHash = HashMap<String,CenterList?>()

    //RMA
    var rmaIdGenerated = ""
    /**
     * Filled from the RMA response and appended to the RMA label. onConfirmClick sends it as the
     * uniqueCode extra.
     */
    var uniqueCode = ""
    var rmaPdfByteArray = ""
    var rmaPdfName = ""
    var rmaHtmlForm = ""


    /**
     * Static state shared by every instance of this screen.
     */
    companion object {
        /**
         * First init detail from the last address fetch. Later instances reuse it instead of
         * fetching again.
         */
        var preAddress: InitDetail? = null
        /**
         * Observed in observers(). Setting it to true makes this screen return its result with
         * code 2711.
         */
        var needToHitCreateTicket  = MutableLiveData(false)
        /**
         * Id of the confirmed service center. It stays blank until onRepairListener runs, and a
         * new PIN code lookup clears it.
         */
        var locationId: String = ""
        /**
         * "Y" (case ignored) means the registered address is used. Any other value means the typed
         * address fields are used.
         */
        var addressSameOrNot = "Y"
    }




    /**
     * Fetches the registered address. It runs from preInit when nothing is cached and again when
     * the user switches back to the registered address without a cache.
     */
    private fun getAddress() {
        walletHistoryViewModel.getInitDeviceRepair(headerMap)
        // Clears the old observers before adding a new one, so repeated calls do not stack
        // duplicate handlers on the same LiveData.
        walletHistoryViewModel.liveDeviceRepairInit.removeObservers(this)
        walletHistoryViewModel.liveDeviceRepairInit.observe(this) {
            run {
                if (it != null) {
                    repairAddressActivityBinding.resource = it.status
                }
                // A null resource gets a generic error dialog and clears the bound status.
                if (it == null) {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                    repairAddressActivityBinding.resource = null
                } else if (it.status == Status.ERROR) {
                    CommonUtility.handleError(this, it.message)
                    repairAddressActivityBinding.resource = it.status
                } else if (it.data != null) {

                    val response = it.data as? ModelDeviceRepairInit
                    if (response != null) {
                        // An empty or missing details list sets the cache to null, and
                        // setAddressComponents then leaves the fields as they were. If the cast
                        // fails, the old cached value is applied again.
                        preAddress = response.initDetails?.getOrNull(0)
                    }
                    setAddressComponents(preAddress)

                }

            }
        }
    }

    /**
     * Requests service centers for the current stateName, and only for thermal printers. When it
     * is called from observers() right after a fresh fetch starts, stateName may still be empty;
     * the PIN code lookup calls it again with the new state.
     */
    private fun getLocationCentersApi() {
        if (DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true))
        {
            try {
                walletHistoryViewModel?.getSerialLocationCenters(headerMap, stateName)
            }
            catch (ex: Exception) {
                Crashlytics.logException (ex)
            }
        }

    }

    /**
     * Builds the same extras as onConfirmClick but returns code 2711 at once. It shows no
     * confirmation dialog, does not check the RMA and adds no uniqueCode extra. The typed-address
     * path also requires a service center for thermal printers.
     */
    private fun hitDeviceReplacementPushBack() {
        if (addressSameOrNot.equals("Y",true))
        {
            if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                Toast.makeText(this, "Please enter Mobile Number",Toast.LENGTH_LONG).show()
            }else {

                CommonUtility.hideKeyboard(this)
                val intent = Intent()
                // The registered-address path sends the stored fields, not the text boxes.
                intent.putExtra("address",mAddress)
                intent.putExtra("pincode",mPin)
                intent.putExtra("state",stateName)
                intent.putExtra("city",mCity)
                intent.putExtra("mobileNumber",repairAddressActivityBinding.edMobileNumber.text.toString())
                intent.putExtra("dispatchDate",repairAddressActivityBinding.edDispatchDate.text.toString())
                // Visibility of the Others field decides the partner value. It becomes visible
                // only after a partner whose name contains "Other" is picked.
                if(repairAddressActivityBinding.tilOthers.visibility == View.VISIBLE){
                    intent.putExtra("dispatchPartner",repairAddressActivityBinding.edOthers.text.toString())

                }
                else{
                    intent.putExtra("dispatchPartner",partnerName)

                }
                intent.putExtra("dispatchPod",repairAddressActivityBinding.edTrackingNo.text.toString())
                intent.putExtra("rmaNumber",rmaIdGenerated)
                // 2711 sets this path apart from the 101 that reconfirmAddress returns.
                setResult(2711, intent)
                finish()
            }
        }
        else
        {
            if (repairAddressActivityBinding.edAddaddress.text.isNullOrBlank()) {
                showToast(this,"Please enter dispatch address")
            }
            else if (repairAddressActivityBinding.edPincode.text.isNullOrBlank()) {
                showToast(this,"Please enter PIN Code")
            }
            else if (repairAddressActivityBinding.edState.text.isNullOrBlank()) {
                showToast(this,"Please enter State")
            }
            else if (repairAddressActivityBinding.edCity.text.isNullOrBlank()) {
                showToast(this,"Please enter City")
            }
            else if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                showToast(this,"Please enter Mobile Number")
            }
            else if (DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true) && locationId.isBlank()) {
                showToast(this,"Please select service center")
            }
            else {
                CommonUtility.hideKeyboard (this)
                val intent = Intent()
                intent.putExtra("address",repairAddressActivityBinding.edAddaddress.text.toString())
                intent.putExtra("pincode",repairAddressActivityBinding.edPincode.text.toString())
                intent.putExtra("state",repairAddressActivityBinding.edState.text.toString())
                intent.putExtra("city",repairAddressActivityBinding.edCity.text.toString())
                intent.putExtra("mobileNumber",repairAddressActivityBinding.edMobileNumber.text.toString())
                intent.putExtra("dispatchDate",repairAddressActivityBinding.edDispatchDate.text.toString())
                if(repairAddressActivityBinding.tilOthers.visibility == View.VISIBLE){
                    intent.putExtra("dispatchPartner",repairAddressActivityBinding.edOthers.text.toString())

                }
                else{
                    intent.putExtra("dispatchPartner",partnerName)

                }
                intent.putExtra("dispatchPod",repairAddressActivityBinding.edTrackingNo.text.toString())
                intent.putExtra("rmaNumber",rmaIdGenerated)
                setResult(2711, intent)
                finish()
            }

        }
    }

    /**
     * RMA generation applies only to a biometric product whose serial was selected. In that case
     * confirm needs an RMA first and preInit shows the RMA address text.
     */
    private fun isNeedToShowRMA() : Boolean
    {
       return  DeviceRepairActivity.prodId.equals(BIOMETRIC_IDENTIFIER,true) &&
                DeviceRepairActivity.isSerialSelected
    }


    private fun observers() {


        // Listens to the shared trigger flag.
        needToHitCreateTicket.observe(this) {

            if (it != null) {
                try
                {
                    if (it) {
                        // The flag is reset before acting. LiveData gives its current value to
                        // each new observer, so a true left in place would fire again for a later
                        // observer of this static LiveData.
                        needToHitCreateTicket.value = false
                        hitDeviceReplacementPushBack()
                    }
                }
                catch (ex: Exception)
                {
                    Crashlytics.logException (ex)
                }
            }
        }

        // The radio choice is copied into the static field. Choosing "Y" puts the registered
        // address back, from the cache or by fetching it. Any other choice only switches the mode,
        // and the typed fields are read at confirm time.
        walletHistoryViewModel.radioAddressChooser.observe(this) {

            if (it != null) {
                addressSameOrNot = it
                if (addressSameOrNot.equals("Y",true)) {
                    if (preAddress != null)
                    setAddressComponents(preAddress)
                    else
                    getAddress()
                }
            }
        }


        // Only thermal-printer screens observe service centers and request them. For other
        // products the list stays empty and the center field stays unused.
        if (DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true))
        {
            walletHistoryViewModel.liveDeviceSerialLocationCenters.observe(this) {
                run {
                    if (it != null) {
                        repairAddressActivityBinding.resource = it.status
                    }
                    // The same null and error handling as getAddress; only a non-null data object
                    // reaches the popup builder.
                    if (it == null) {
                        showAlertDialog(
                            this,
                            MudraApplication.getAppContext().resources.getString(R.string.error),
                            MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                        )
                        repairAddressActivityBinding.resource = null
                    } else if (it.status == Status.ERROR) {
                        CommonUtility.handleError(this, it.message)
                        repairAddressActivityBinding.resource = it.status
                    } else if (it.data != null) {
                        val response = it.data as? ModelDeviceRepairServiceCenters
                        setupServiceCenterPopups(response?.centerListList)
                    }
                }

            }
            // The observer is attached before the first center request is sent.
            getLocationCentersApi()

        }

        try {
            // The RMA observer is registered for every product. Only products that show the RMA
            // section can trigger the request.
            walletHistoryViewModel.liveGenerateRMA.observe(this,generateRMAObserver)
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }

        try {
            walletHistoryViewModel.liveMantraResend.observe(this,mantraSendOtpObserver)
            // The discount LiveData is taken from a view-model function, not a property; both
            // observers feed the replacement flow.
            walletHistoryViewModel.replacementDeviceDiscountAPILive().observe(this,replacementDeviceMatmDiscountObserver)
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }
    }

    /**
     * Confirm action that runs after the dispatch-detail checks in onClick pass. Checks run in
     * order, and the first one that fails shows its toast and stops.
     */
    private fun onConfirmClick () {

        // DorvaFen, Fino and MiniMagic devices take the replacement discount flow instead of
        // returning the address to the caller.
        if (!DeviceRepairActivity.prodId.equals(DORVAFEN_IDENTIFIER_,true) && !DeviceRepairActivity.prodId.equals(FINO_MATM_IDENTIFIER,true) && !DeviceRepairActivity.prodId.equals(
                MINIMAGIC_IDENTIFIER_,true)
        ) {
            // Registered-address checks: mobile, then a center for thermal printers, then the RMA
            // when it applies. For example, a biometric device with its serial selected and no RMA
            // stops at "Please generate RMA form before proceed".
            if (addressSameOrNot.equals("Y",true)) {
                if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                    Toast.makeText(this, "Please enter Mobile Number",Toast.LENGTH_LONG).show()
                } else if (DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true) && locationId.isBlank()) {
                    showToast(this,"Please select service center")
                } else if (isNeedToShowRMA() && rmaIdGenerated.isBlank()){
                    showToast(this,"Please generate RMA form before proceed")
                }else {

                    CommonUtility.hideKeyboard (this)
                    val intent = Intent()
                    intent.putExtra("address",mAddress)
                    intent.putExtra("pincode",mPin)
                    intent.putExtra("state",stateName)
                    intent.putExtra("city",mCity)
                    intent.putExtra("mobileNumber",repairAddressActivityBinding.edMobileNumber.text.toString())
                    intent.putExtra("dispatchDate",repairAddressActivityBinding.edDispatchDate.text.toString())
                    if(repairAddressActivityBinding.tilOthers.visibility == View.VISIBLE){
                        intent.putExtra("dispatchPartner",repairAddressActivityBinding.edOthers.text.toString())

                    }
                    else{
                        intent.putExtra("dispatchPartner",partnerName)

                    }
                    intent.putExtra("dispatchPod",repairAddressActivityBinding.edTrackingNo.text.toString())
                    intent.putExtra("rmaNumber",rmaIdGenerated)
                    intent.putExtra("uniqueCode",uniqueCode)
                    // Nothing is returned yet. reconfirmAddress shows the address, and only its
                    // Proceed button sets result 101 and closes the screen.
                    reconfirmAddress(mAddress,mCity,stateName,mPin,intent)
                }
            } else {
                // Typed-address checks run in screen order: address, PIN code, state, city,
                // mobile, then center and RMA.
                if (repairAddressActivityBinding.edAddaddress.text.isNullOrBlank()) {
                    showToast(this,"Please enter address")
                }
                else if (repairAddressActivityBinding.edPincode.text.isNullOrBlank()) {
                    showToast(this,"Please enter PIN Code")
                }
                else if (repairAddressActivityBinding.edState.text.isNullOrBlank()) {
                    showToast(this,"Please enter State")
                }
                else if (repairAddressActivityBinding.edCity.text.isNullOrBlank()) {
                    showToast(this,"Please enter City")
                }
                else if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                    showToast(this,"Please enter Mobile Number")
                }
                else if (DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true) && locationId.isBlank()) {
                    showToast(this,"Please select service center")
                }
                else if (isNeedToShowRMA() && rmaIdGenerated.isBlank()){
                    showToast(this,"Please generate RMA form before proceed")
                }else {
                    CommonUtility.hideKeyboard (this)
                    val intent = Intent()
                    intent.putExtra("address",repairAddressActivityBinding.edAddaddress.text.toString())
                    intent.putExtra("pincode",repairAddressActivityBinding.edPincode.text.toString())
                    intent.putExtra("state",repairAddressActivityBinding.edState.text.toString())
                    intent.putExtra("city",repairAddressActivityBinding.edCity.text.toString())
                    intent.putExtra("mobileNumber",repairAddressActivityBinding.edMobileNumber.text.toString())
                    intent.putExtra("dispatchDate",repairAddressActivityBinding.edDispatchDate.text.toString())
                    if(repairAddressActivityBinding.tilOthers.visibility == View.VISIBLE){
                        intent.putExtra("dispatchPartner",repairAddressActivityBinding.edOthers.text.toString())

                    }
                    else{
                        intent.putExtra("dispatchPartner",partnerName)

                    }
                    intent.putExtra("dispatchPod",repairAddressActivityBinding.edTrackingNo.text.toString())
                    intent.putExtra("rmaNumber",rmaIdGenerated)
                    intent.putExtra("uniqueCode",uniqueCode)

                    // The dialog shows the typed text. The city and state boxes may have been
                    // filled by the PIN code lookup, and the user can still edit them.
                    reconfirmAddress(repairAddressActivityBinding.edAddaddress.text.toString(),
                        repairAddressActivityBinding.edCity.text.toString(),repairAddressActivityBinding.edState.text.toString(),
                        repairAddressActivityBinding.edPincode.text.toString(),intent)
                }
            }

        }
        else
        {
            //Dorvafen, Fino and Minimagic replace device/Charge device
            replacementDeviceDiscountForMatmAPI ()

        }

    }

    /**
     * Builds the headers and toolbar, sets up the RMA section, fills the address and sets the
     * click handlers, then turns on the product-specific sections.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun preInit() {
        // headerMap must exist before getAddress and before observers(), which both send requests
        // with it.
        headerMap = CommonUtility.getCustomHeaderParams(this)
        repairAddressActivityBinding.toolbar.titleText.text = "Confirm details"
        repairAddressActivityBinding.toolbar.backArrow.setOnClickListener {
            finish()
        }


        try
        {

            setupRMA()

            // Reuses the address cached by an earlier instance and only fetches when there is
            // none.
            if (preAddress != null)
                setAddressComponents(preAddress)
            else
                getAddress()

            repairAddressActivityBinding.confirmBt.setOnClickListener(this)
            repairAddressActivityBinding.edDispatchDate.setOnClickListener(this)
            repairAddressActivityBinding.edAvaiservcenters.setOnClickListener(this)
            repairAddressActivityBinding.lifecycleOwner = this
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }


        // Binding flag for the service-center section, true only for thermal printers.
        walletHistoryViewModel.needToShowServiceCenters.value = DeviceRepairActivity.prodId.equals(THERMAL_PRINTER_IDENTIFIER,true)
        try
        {
            // The HTML helper text uses the RMA-specific key when the RMA applies. A blank value
            // leaves the view in its layout state.
            val tempString1 = getDRKeyResponse(if (isNeedToShowRMA()) "addressMantra" else "address")
            if (tempString1.isNotBlank()) {
                repairAddressActivityBinding.tvMainAddress.visibility = View.VISIBLE
                repairAddressActivityBinding.tvMainAddress.text = HtmlCompat.fromHtml(tempString1, FROM_HTML_MODE_LEGACY, null, null)
            }

            walletHistoryViewModel.needToShowServiceCenterForBiometric.value = isNeedToShowRMA()

            val serviceCenterListText = getDRKeyResponse("mantraServiceCentre")
            if (serviceCenterListText.isNotBlank()) {
                repairAddressActivityBinding.tvRmaServiceSenter.text = HtmlCompat.fromHtml(serviceCenterListText, FROM_HTML_MODE_LEGACY, null, null)
            }

            // Set last so that it hides the address text for these three products even after the
            // code above has just made it visible.
            if (DeviceRepairActivity.prodId.equals(DORVAFEN_IDENTIFIER_,true) ||
                DeviceRepairActivity.prodId.equals(FINO_MATM_IDENTIFIER,true) ||
                DeviceRepairActivity.prodId.equals(MINIMAGIC_IDENTIFIER_,true))
            {
              repairAddressActivityBinding.tvMainAddress.visibility = View.GONE

            }
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }


    }





    /**
     * Shows a non-cancellable dialog with the address. Proceed returns the prepared intent with
     * code 101 and closes the screen; Cancel only closes the dialog, and the user stays on this
     * screen.
     */
    private fun reconfirmAddress(inAddress:String, inCity:String, inStatetName:String, inPin:String,intent: Intent) {
        try {
            val factory = this.layoutInflater
            val deleteDialogView = factory.inflate(R.layout.re_confirm_address_inventory, null)
            val deleteDialog = AlertDialog.Builder(this)
            deleteDialog.setCancelable(false)
            deleteDialog.setView(deleteDialogView)

            val tvAddress = deleteDialogView.findViewById<TextView>(R.id.tv_address)
            val tvCancel = deleteDialogView.findViewById<TextView>(R.id.tvCancel)
            val btnProceed = deleteDialogView.findViewById<Button>(R.id.btnProceed)


            val alertDialog = deleteDialog.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            try {
                // Formats the address as "address, city, state - pin". For example, parts A, C, S
                // and P become "A, C, S - P".
                tvAddress.text = "$inAddress, $inCity, $inStatetName - $inPin"
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            btnProceed.setOnClickListener {
                try {
                    // setResult comes before finish so the caller receives the extras.
                    setResult(101, intent)
                    finish()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                alertDialog.dismiss()
            }

            tvCancel.setOnClickListener {
                try {
                    alertDialog.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                alertDialog.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)


        }
    }



    /**
     * Same dialog as reconfirmAddress, but Proceed sends the discount request. Its response
     * reaches replacementDeviceMatmDiscountObserver and nothing is returned to the caller here.
     */
    private fun reconfirmAddressForReplacement(inAddress:String, inCity:String, inStatetName:String, inPin:String) {
        try {
            val factory = this.layoutInflater
            val deleteDialogView = factory.inflate(R.layout.re_confirm_address_inventory, null)
            val deleteDialog = AlertDialog.Builder(this)
            deleteDialog.setCancelable(false)
            deleteDialog.setView(deleteDialogView)

            val tvAddress = deleteDialogView.findViewById<TextView>(R.id.tv_address)
            val tvCancel = deleteDialogView.findViewById<TextView>(R.id.tvCancel)
            val btnProceed = deleteDialogView.findViewById<Button>(R.id.btnProceed)


            val alertDialog: AlertDialog = deleteDialog.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

            try {
                tvAddress.text = "$inAddress, $inCity, $inStatetName - $inPin"
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            btnProceed.setOnClickListener {
                try {
                    // The headers were already changed to product-id and serial-no by
                    // replacementDeviceDiscountForMatmAPI before this dialog opened.
                    walletHistoryViewModel.replacementDeviceDiscountAPIForMatm(headerMap)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                alertDialog.dismiss()
            }

            tvCancel.setOnClickListener {
                try {
                    alertDialog.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                alertDialog.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)


        }
    }

    /**
     * Validation for the replacement flow. There is no service-center or RMA check. The
     * typed-address path checks address, PIN code, state, city and mobile, in that order.
     */
    private fun replacementDeviceDiscountForMatmAPI() {
        if (addressSameOrNot.equals("Y",true)) {
            if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                Toast.makeText(this, "Please enter Mobile Number",Toast.LENGTH_LONG).show()
            }
            else
            {
                CommonUtility.hideKeyboard (this)
                try {
                    // The product-id header is always the DorvaFen identifier, even for Fino and
                    // MiniMagic. This also changes the shared headerMap that later requests from
                    // this screen send.
                    headerMap["product-id"] = DORVAFEN_IDENTIFIER_
                    // An unset serial number is sent as an empty header.
                    headerMap["serial-no"] = CreateRepairFragment.enteredSerialNumber ?: ""
                    reconfirmAddressForReplacement(mAddress,mCity,stateName,mPin)

                }
                catch (ex: Exception)
                {
                    Crashlytics.logException (ex)
                }
            }
        } else {
            if (repairAddressActivityBinding.edAddaddress.text.isNullOrBlank()) {
                showToast(this,"Please enter dispatch address")
            }
            else if (repairAddressActivityBinding.edPincode.text.isNullOrBlank()) {
                showToast(this,"Please enter PIN Code")
            }
            else if (repairAddressActivityBinding.edState.text.isNullOrBlank()) {
                showToast(this,"Please enter State")
            }
            else if (repairAddressActivityBinding.edCity.text.isNullOrBlank()) {
                showToast(this,"Please enter City")
            }
            else if (repairAddressActivityBinding.edMobileNumber.text.isNullOrBlank()) {
                showToast(this,"Please enter Mobile Number")
            }

            else {

                try {
                    // The same header rewrite as the registered-address path; these changes stay
                    // in headerMap for later requests.
                    headerMap["product-id"] = DORVAFEN_IDENTIFIER_
                    headerMap["serial-no"] = CreateRepairFragment.enteredSerialNumber ?: ""
                    reconfirmAddressForReplacement(repairAddressActivityBinding.edAddaddress.text.toString(),
                        repairAddressActivityBinding.edCity.text.toString(),repairAddressActivityBinding.edState.text.toString(),
                        repairAddressActivityBinding.edPincode.text.toString())
                }
                catch (ex: Exception)
                {
                    Crashlytics.logException (ex)
                }

            }

        }

    }

    /**
     * Sends the first OTP for the replacement, with the discount response's refId, or an empty one
     * when it is absent. The resend flag is false because this is the initial send.
     */
    private fun sendMantraOtp(resD : MatmReplacementDiscount?) {

        try {
            val resendOtpReqParams = JsonObject()
            resendOtpReqParams.addProperty("refId", resD?.refId ?: "")
            resendOtpReqParams.addProperty("resend", false)
            walletHistoryViewModel.mantraRsend(headerMap, resendOtpReqParams)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Copies a registered address into the fields and the summary label. A null detail leaves
     * everything unchanged; missing parts are stored as empty strings.
     */
    private fun setAddressComponents(initDetail: InitDetail?) {
        if (initDetail != null) {
            mAddress = initDetail.address ?: ""
            mCity = initDetail.city ?: ""
            stateName = initDetail.state ?: ""
            mPin = initDetail.pin ?: ""
            mDistrict = initDetail.district ?: ""
            repairAddressActivityBinding.tvAddress.text = initDetail.address + ", " + initDetail.city + ", " + initDetail.state + ", " + initDetail.pin
        }
    }

    /**
     * Builds the dispatch-partner menu from the repair data JSON stored in default preferences.
     * Each partner name becomes one menu item.
     */
    @SuppressLint("SetTextI18n")
    private fun setupPopupForDispatchPartner() {
        val prefs = defPref(this)
        val jsonString =  (prefs?.getString("STATIC_REPAIR_DATA", "") ?: "")
        val responseDP = Gson().fromJson(jsonString, StaticTicketResponse::class.java)
        popupDispatchPartner = PopupMenu(this, repairAddressActivityBinding.edDdPartner)


        responseDP.partnerDetailsList?.forEach {
            popupDispatchPartner?.menu?.add(it.name)
        }

        popupDispatchPartner?.setOnMenuItemClickListener { menuItem ->
            partnerName = menuItem.title.toString()
            repairAddressActivityBinding.edDdPartner.setText(partnerName)
            // Any partner name that contains "Other", in any case, shows the free-text field, and
            // the confirm checks then also require it.
            if (partnerName.contains("Other",true)){
                repairAddressActivityBinding.tilOthers.visibility = View.VISIBLE
            }else{
                repairAddressActivityBinding.tilOthers.visibility = View.GONE
            }
            return@setOnMenuItemClickListener true

        }
    }

    /**
     * Sets the RMA visibility flag, the help texts and two click handlers. The generate handler
     * validates the fields and builds the RMA request from the repair details stored in
     * CreateRepairFragment.
     */
    private fun setupRMA() {

        try {

            walletHistoryViewModel.needToShowRMA.value = isNeedToShowRMA()

            val rmaStepsText = getDRKeyResponse("mantraRmaSteps")
            if (rmaStepsText.isNotBlank()) {
                repairAddressActivityBinding.tvRmaStep.text = HtmlCompat.fromHtml(rmaStepsText, FROM_HTML_MODE_LEGACY, null, null)
            }

            repairAddressActivityBinding.tvRmaCompWise.text = HtmlCompat.fromHtml(getDRComponentWiseChargesText(), FROM_HTML_MODE_LEGACY, null, null)

            repairAddressActivityBinding.tvhGenerate.setOnClickListener {

                // Once a number exists, no new request is sent; the stored form is shown again.
                if (!rmaIdGenerated.isNullOrBlank()) {
                    showRMADialog()
                } else {

                    if (addressSameOrNot.equals("Y",true)) {
                        // The registered-address path only requires that the mobile text parse as
                        // a Long; it has no minimum length.
                        if (repairAddressActivityBinding.edMobileNumber.text.toString().toLongOrNull() == null) {
                            showToast(this,"Please enter Mobile Number")
                        } else {
                            CommonUtility.hideKeyboard (this)
                            val generateRMAParams = JsonObject()
                            val requestDetailsArray = JsonArray()
                            val requestDetailsObject = JsonObject()
                            // RequestDetails is an array with one object that describes the single
                            // device.
                            requestDetailsObject.addProperty("SrNo", CreateRepairFragment.enteredSerialNumber)
                            requestDetailsObject.addProperty("ProblemTypeCode", CreateRepairFragment.selectedPromCode ?: "")
                            requestDetailsObject.addProperty("ProblemTypeCodeDesc", CreateRepairFragment.selectedPromCodeDesc ?: "")
                            requestDetailsObject.addProperty("ProblemDescription", CreateRepairFragment.selectedProbDescRemark)
                            requestDetailsArray.add(requestDetailsObject)
                            generateRMAParams.add("RequestDetails",requestDetailsArray)
                            // toLong() throws on non-digit input, and on an empty or over-long
                            // value; in the registered-address path the value is checked to parse
                            // first, since a throw is not caught here inside the click listener.
                            generateRMAParams.addProperty("Mobile",repairAddressActivityBinding.edMobileNumber.text.toString().toLong ())
                            val pref = defaultPrefInstance()
                            // The contact person comes from the stored agent name, or is empty.
                            generateRMAParams.addProperty("ContactPerson",pref?.getString(Constants.AGENT_NAME, ""))
                            generateRMAParams.addProperty("Email","")
                            // These are the registered-address values held in the fields, not text
                            // typed on the screen.
                            generateRMAParams.addProperty("State",stateName)
                            generateRMAParams.addProperty("City",mCity)
                            generateRMAParams.addProperty("District",mDistrict)
                            generateRMAParams.addProperty("PinCode",mPin)
                            generateRMAParams.addProperty("Address",mAddress)
                            Log.wtf("OkHttp","generateRMADeviceRepair: " + generateRMAParams)


                            walletHistoryViewModel.generateRMADeviceRepair(headerMap,generateRMAParams)

                        }
                    } else {
                        if (repairAddressActivityBinding.edAddaddress.text.isNullOrBlank()) {
                            showToast(this,"Please enter dispatch address")
                        }
                        else if (repairAddressActivityBinding.edPincode.text.isNullOrBlank()) {
                            showToast(this,"Please enter PIN Code")
                        }
                        else if (repairAddressActivityBinding.edState.text.isNullOrBlank()) {
                            showToast(this,"Please enter State")
                        }
                        else if (repairAddressActivityBinding.edCity.text.isNullOrBlank()) {
                            showToast(this,"Please enter City")
                        }
                        else if (repairAddressActivityBinding.edMobileNumber.text.toString().toLongOrNull() == null || repairAddressActivityBinding.edMobileNumber.text.toString().length < 10) {
                            Toast.makeText(this, "Please enter valid Mobile Number", Toast.LENGTH_LONG).show()
                        }

                        else {
                            CommonUtility.hideKeyboard (this)

                            // Only the address line comes from the text box. State, city, district
                            // and PIN code come from the fields the PIN code lookup set, so edits
                            // made directly in the city or state boxes are not sent.
                            mAddress = repairAddressActivityBinding.edAddaddress.text.toString()
                            val generateRMAParams = JsonObject()
                            val requestDetailsArray = JsonArray()
                            val requestDetailsObject = JsonObject()
                            requestDetailsObject.addProperty("SrNo", CreateRepairFragment.enteredSerialNumber)
                            requestDetailsObject.addProperty("ProblemTypeCode", CreateRepairFragment.selectedPromCode ?: "")
                            requestDetailsObject.addProperty("ProblemTypeCodeDesc", CreateRepairFragment.selectedPromCodeDesc ?: "")
                            requestDetailsObject.addProperty("ProblemDescription", CreateRepairFragment.selectedProbDescRemark)
                            requestDetailsArray.add(requestDetailsObject)
                            generateRMAParams.add("RequestDetails",requestDetailsArray)
                            generateRMAParams.addProperty("Mobile",repairAddressActivityBinding.edMobileNumber.text.toString().toLong ())
                            val pref = defaultPrefInstance()
                            generateRMAParams.addProperty("ContactPerson",pref?.getString(Constants.AGENT_NAME, ""))
                            generateRMAParams.addProperty("Email","")
                            generateRMAParams.addProperty("State",stateName)
                            generateRMAParams.addProperty("City",mCity)
                            generateRMAParams.addProperty("District",mDistrict)
                            generateRMAParams.addProperty("PinCode",mPin)
                            generateRMAParams.addProperty("Address",mAddress)

                            Log.wtf("OkHttp","generateRMADeviceRepair: " + generateRMAParams)

                            walletHistoryViewModel.generateRMADeviceRepair(headerMap,generateRMAParams)

                        }
                    }
                }
            }

            repairAddressActivityBinding.tvRmaCompWise.setOnClickListener {
                // Opens the component-wise charges screen with no extras.
                val intentParams = emptyList<IntentParams>()
                val intent = Intent (appContext(), ComponentWiseCharges::class.java).apply {
                    for (intentParam in intentParams) {
                        putExtra (intentParam.key, intentParam.value)
                    }
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity (intent)
            }

        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)

        }

    }

    /**
     * Rebuilds the service-center popup from a response. An empty or null list marks centers as
     * unavailable and attaches no item listener.
     */
    @SuppressLint("SetTextI18n")
    private fun setupServiceCenterPopups(mDataList: List<CenterList?>?) {
        popupServiceCentersMenu = PopupMenu(this, repairAddressActivityBinding.edAvaiservcenters)

        if (mDataList.isNullOrEmpty())
            isServiceCenterPreset = false
        else {
            isServiceCenterPreset = true
            mDataList.forEach {

               // Label format is "address, city, state, pin". The same string is both the menu
               // title and the map key.
               val address = it?.address + ", "+it?.city + ", " + it?.state + ", "+it?.pin
               popupServiceCentersMenu?.menu?.add(address)
               locationIdHash[address] = it

            }

            popupServiceCentersMenu?.setOnMenuItemClickListener { menuItem ->
                fullAddress = menuItem.title?.toString() ?: ""
                showSelectedServiceCenterDialog (locationIdHash[menuItem.title.toString()])
                return@setOnMenuItemClickListener true
            }
        }
    }


    /**
     * Stores the final amount for the OTP heading, then shows cost, discount, final amount and
     * note. The sheet's callback ignores the values it receives and sends the OTP with the
     * captured response.
     */
    private fun showDiscountBottomSheet(resD: MatmReplacementDiscount?) {
        try {
            CreateRepairFragment.receivedFinalAmount = resD?.productFinalAmount ?: ""
           val callback = object : OnBottomCallbackMantra {
               override fun onDialogClickReceiveData(vararg data: String) {
                    sendMantraOtp(resD)
                }
            }
            BottomSheetForDiscountCheckMatm.newInstance(callback,
                resD?.note ?: "",resD?.productCost ?: "", resD?.productDiscount ?: "",
                resD?.productFinalAmount ?: "")
                .show(supportFragmentManager, "MATMDiscountBottomSheet")
        }
        catch (e: Exception)
        {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the stored RMA form. It opens straight after generation and again on each later
     * generate click.
     */
    private fun showRMADialog()
    {
        val data = DialogRMAView.newInstance(rmaHtmlForm,rmaPdfName,rmaPdfByteArray)
        data.show(supportFragmentManager, "MantraRMAForm")
    }


    /**
     * Shows the chosen center's name. Passing this activity as the listener lets the dialog call
     * onRepairListener to confirm the choice.
     */
    private fun showSelectedServiceCenterDialog(centList: CenterList?) {
        val dialogFragment = RepairSuccessDialog.instanceFragment("Service Center Selected !",
            "Your have successfully selected the service station where you are requested send your device:"
            ,centList?.aspName,this)
        dialogFragment
            .show(supportFragmentManager, "ServiceCenterSelected")
    }




    /**
     * Sets up the PIN code lookup and the dispatch partner data. Any exception in here is logged
     * and ends the rest of the setup.
     */
    fun initViews() {
        try {
            walletHistoryViewModel.pincodeDeviceRepair.observe(this) {
                if (it != null) {
                    repairAddressActivityBinding.resource = it.status
                }
                if (it == null) {
                    showAlertDialog (
                        this,
                        MudraApplication.getAppContext().resources.getString (R.string.error),
                        MudraApplication.getAppContext().resources.getString (R.string.something_wrong)
                    )
                    repairAddressActivityBinding.resource = null
                } else if (it.status == Status.ERROR) {
                    CommonUtility.handleError(this, it.message)
                    repairAddressActivityBinding.resource = it.status

                } else if (it.data != null) {
                    // A successful lookup replaces city, state, PIN code and district. It also
                    // clears the chosen center and the address line, shows the state and city
                    // fields, and asks for centers in the new state.
                    val response = it.data as RepairPinCodeResponse
                    repairAddressActivityBinding.run {
                        mDistrict = response.district ?: ""
                        mCity = response.city ?: ""
                        mPin = response.pincode ?: ""
                        stateName = response.state ?: ""
                        // The old center may not belong to the new state, so it is cleared, and a
                        // new one must be picked and confirmed.
                        locationId = ""
                        edAvaiservcenters.setText("")
                        mAddress = ""
                        stateCityLL.visibility = View.VISIBLE
                        edCity.setText(response.city)
                        edState.setText(response.state)
                        getLocationCentersApi()
                    }
                }
            }

            repairAddressActivityBinding.edPincode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                    // The lookup fires whenever the trimmed text is exactly 6 characters. Typing
                    // the sixth digit triggers it, and so does replacing one digit of a full code;
                    // 5 or 7 characters do nothing.
                    if (repairAddressActivityBinding.edPincode.text!!.trim().length == 6) {
                        // The PIN code is also kept as a header, and every later request from this
                        // screen sends it.
                        headerMap?.put("pincode", repairAddressActivityBinding.edPincode.text!!.trim().toString())
                        walletHistoryViewModel.pincodeDeviceRepair(
                            headerMap,
                            repairAddressActivityBinding.edPincode.text!!.trim().toString()
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })


            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            var jsonString =  (prefs?.getString("STATIC_REPAIR_DATA", ""))
            var responseDP = Gson().fromJson(jsonString, StaticTicketResponse::class.java)

            // A missing partner list makes the !! throw. The catch logs it,
            // setupPopupForDispatchPartner never runs, and the partner popup then stays null.
            type = Array(responseDP.partnerDetailsList?.size!!) { "" }
            var i = 0

            responseDP?.partnerDetailsList?.forEach {
                this.type[i] = it.name!!
                i++
            }
            setupPopupForDispatchPartner()
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }
    }


    /**
     * Single click handler for the confirm button, the dispatch date field and the service-center
     * field, told apart by comparing views.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {

        try {
            when (v) {
                repairAddressActivityBinding.confirmBt -> {
                    try {
                        MudraApplication.setGoogleEvent("Device Repair Details Proceed","Clicked","Device Repair Details Proceed")
                    }
                    catch (ex: Exception)
                    {
                        Crashlytics.logException (ex)
                    }

                    try {
                        // Dispatch details are optional as a group. Filling any one of partner,
                        // date, Others text or tracking number makes date, partner, tracking
                        // number and, for an Other partner, the Others text all required. For
                        // example, a tracking number alone stops at "Please select dispatch date".
                        if (
                            !partnerName.isNullOrBlank() ||
                            !repairAddressActivityBinding.edDispatchDate.text.isNullOrBlank() ||
                            !repairAddressActivityBinding.edOthers.text.isNullOrBlank() ||
                            !repairAddressActivityBinding.edTrackingNo.text.isNullOrBlank()) {
                            if (repairAddressActivityBinding.edDispatchDate.text.isNullOrBlank()){
                                showToast(this,"Please select dispatch date")
                            }
                            else if (partnerName.isNullOrBlank()) {
                                showToast(this,"Please select dispatch partner")
                            }
                            else if (partnerName.contains("Other",true)){
                                if (repairAddressActivityBinding.edOthers.text.isNullOrBlank()){
                                    showToast(this,"Please enter tracking partner")

                                }
                                else {
                                    if (repairAddressActivityBinding.edTrackingNo.text.isNullOrBlank()){
                                        showToast(this,"Please enter tracking number")
                                    }
                                    else {
                                        onConfirmClick()
                                    }

                                }
                            }
                            else {
                                if (repairAddressActivityBinding.edTrackingNo.text.isNullOrBlank()){
                                    showToast(this,"Please enter tracking number")
                                }
                                else {
                                    onConfirmClick()
                                }

                            }

                        } else {
                            // Nothing in the dispatch group is filled, so the confirm checks run
                            // directly.
                            onConfirmClick()
                        }


                    }
                    catch (ex: Exception)
                    {
                      Crashlytics.logException (ex)
                    }




                }
                repairAddressActivityBinding.edDispatchDate -> {
                    try {
                        MudraApplication.setGoogleEvent("Dispatch Date selected","Clicked","Dispatch Date Selected")
                    }
                    catch (ex: Exception)
                    {
                        Crashlytics.logException (ex)

                    }
                    CommonUtility.setDateToEditView (repairAddressActivityBinding.edDispatchDate, this, false, "0", "0")

                }
                repairAddressActivityBinding.edAvaiservcenters -> {
                    try {
                        MudraApplication.setGoogleEvent("Service center selected","Clicked","Service center selected")
                    }
                    catch (ex: Exception)
                    {
                        Crashlytics.logException (ex)
                    }
                    // The popup opens only when the last center response listed at least one
                    // center; otherwise the user is asked to choose a different address.
                    if (popupServiceCentersMenu != null && isServiceCenterPreset)
                        popupServiceCentersMenu?.show()
                    else
                        showToast(this,"Service center not available. Choose different address!")
                }
            }
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }


    }


    /**
     * Order matters: preInit needs the binding and view model and builds headerMap, which
     * observers() and initViews then use for their requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repairAddressActivityBinding = DataBindingUtil.setContentView(this, R.layout.repair_address_activity)
        walletHistoryViewModel = ViewModelProviders.of(this)[WalletHistoryViewModel::class.java]
        repairAddressActivityBinding.lifecycleOwner = this
        repairAddressActivityBinding.repairViewModel = walletHistoryViewModel
        preInit()
        observers()
        initViews()
    }




    /**
     * Safe-call show: nothing happens when the partner popup was never built.
     */
    fun onSelectDispatchPartner(view: View) {
        try {
            MudraApplication.setGoogleEvent("Dispatch Partner selected","Clicked","Dispatch Partner Selected")
        }
        catch (ex: Exception)
        {
            Crashlytics.logException (ex)
        }
        popupDispatchPartner?.show()
    }




    /**
     * Called when the center dialog is confirmed. It stores the center's locationId and shows its
     * label. If the label is not in the map, locationId becomes blank and the thermal-printer
     * check still blocks confirm.
     */
    override fun onRepairListener() {
        val centList = locationIdHash.get (fullAddress)
        locationId = centList?.locationId ?: ""
        repairAddressActivityBinding.edAvaiservcenters.setText(fullAddress)
        repairAddressActivityBinding.edAvaiservcenters.setCompoundDrawablesWithIntrinsicBounds(R.drawable.time_leg_icon, 0, 0, 0)

    }


}
