/*
 * Shows one pending device-repair request and lets the user either enter its dispatch details or,
 * for a priced request whose product id matches BIOMETRIC_IDENTIFIER, accept or refuse the
 * charges. onCreate binds the layout and view model and registers observers. initViews then asks
 * the view model for the request whose ticket id is in the shared mApiData, so mApiData must be
 * set before this screen is created. The load result goes to showViewPendingDetails, which stores
 * the entry in viewDetailData; the submit, consent and RMA-download calls later read the ticket
 * and RMA numbers back from there. Results return through LiveData observers that update the
 * binding's status and show dialogs, and success closes the screen with result code 1011 or 1012.
 */
package spice.mudra.devicerepair

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDeviceRepairPendingRequestBinding
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.commondevicerepair.BIOMETRIC_IDENTIFIER
import spice.mudra.devicerepair.commondevicerepair.getDRComponentWiseChargesText
import spice.mudra.devicerepair.commondevicerepair.getDRKeyResponse
import spice.mudra.devicerepair.commondevicerepair.OnBottomCallbackMantra
import spice.mudra.devicerepair.dialogs.BSMantraPayConsent
import spice.mudra.devicerepair.dialogs.BSMantraPayNotConsent
import spice.mudra.devicerepair.dialogs.DialogRMAView
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.model.ModelSubmitPendingRequest
import spice.mudra.devicerepair.model.ModelViewPendingRequest
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * Also serves as the callback for the no-consent sheet, because showMantraNoConsent passes this
 * activity to it.
 */
class DeviceRepairPendingRequestActivity : AppCompatActivity(), OnBottomCallbackMantra {

    lateinit var binding: ActivityDeviceRepairPendingRequestBinding
    lateinit var mViewModel: DeviceRepairViewModel
    /**
     * Built once in setupPopupForDispatchPartner; until then it is null and
     * onSelectDispatchPartner shows nothing.
     */
    private var popupDispatchPartner: PopupMenu? = null
    /**
     * Title of the partner chosen in the popup. It stays empty until a choice is made, and
     * submitRequestApi rejects it while blank.
     */
    private var partnerName:String? =""
    /**
     * RMA document fields filled by viewRMAObserver. While rmaPdfByteArray is empty, the download
     * link calls the API; once it is set, the link reopens the dialog instead.
     */
    var rmaPdfByteArray: String = ""
    var rmaPdfName: String = ""
    var rmaHtmlForm: String = ""
    /**
     * Text for the no-consent sheet, set from noteForConsentNo only when the request is priced.
     */
    var noteForConsent: String = ""
    /**
     * Total price of the loaded request. A value above zero switches the screen to the consent
     * layout, and the consent sheet shows it after a ₹ sign.
     */
    var mPrice = 0.0

    companion object {
        /**
         * Nothing in this class sets this field except to clear it. It supplies the ticket id to
         * load and, in showSuccessDialog, the product id and RMA number that decide how success is
         * reported.
         */
        var mApiData: ModelPendingRequests.HistoryDetails? = null
    }

    /**
     * Handles the RMA form download. On a success code it caches the PDF bytes, HTML and name, so
     * a second tap reopens the dialog without another call, and then opens it. Other codes go to
     * failureCaseHandler.
     */
    private val viewRMAObserver = Observer<Resource<ModelRMAGeneration>> { apiResponse ->
        when (apiResponse.status) {
            Status.ERROR -> {
                handleHttpCodes(this, apiResponse.message)
            }
            Status.SUCCESS -> {
                apiResponse.data?.let() {
                    val model = it as? ModelRMAGeneration
                    if (model?.rs == DmtConstants.RESPONSE_S || model?.rs == DmtConstants.RESPONSE_SU) {
                        rmaPdfByteArray = model?.pdfBytes ?: ""
                        rmaHtmlForm = model?.html ?: ""
                        rmaPdfName = model?.pdfName ?: ""
                        showRMADialog()
                    } else {
                        failureCaseHandler(this, model?.rc ?: "", model?.rd ?: "")
                    }
                }
            }
            else -> {
            }
        }
        // Runs after every branch, so the binding receives each status, including the ones the
        // when ignores.
        binding.setResource(apiResponse.status)
    }

    /**
     * Handles the consent submission. On a success code it shows a non-cancelable dialog with the
     * HTML-rendered rd as title and note as body. Its button sets result 1011 and closes the
     * screen. Only showViewPendingDetails registers it, and only for priced requests.
     */
    private val submitConsentObserver =
        Observer<Resource<ModelSubmitPendingRequest>> { apiResponse ->
            when (apiResponse.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, apiResponse.message)
                }
                Status.SUCCESS -> {
                    apiResponse.data?.let() {
                        val request = it as? ModelSubmitPendingRequest
                        if (request?.rs == DmtConstants.RESPONSE_S || request?.rs == DmtConstants.RESPONSE_SU) {
                            if (request?.rs.equals("S", true) || request?.rs.equals("SU", true)) {
                                try {
                                    val builder = AlertDialog.Builder(this)
                                    val dialogView = layoutInflater.inflate(R.layout.repair_sucess_dialog, null)
                                    builder.setView(dialogView)
                                    builder.setCancelable(false)

                                    val image: ImageView = dialogView.findViewById(R.id.ivImage)
                                    val title: TextView = dialogView.findViewById(R.id.tvTitle)
                                    val description: TextView = dialogView.findViewById(R.id.tvDesc)
                                    val btnProceed: Button = dialogView.findViewById(R.id.btnProceed)

                                    val dialog = builder.create()
                                    // The transparent window background means only the inflated
                                    // layout is drawn as the dialog.
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                                    // A failure while setting the text is only logged, and the
                                    // dialog is still shown with whatever was set.
                                    try {
                                        image.setImageResource(R.drawable.success_gtick)
                                        title.text = request?.rd?.let { rd ->
                                            HtmlCompat.fromHtml(
                                                rd,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                        }
                                        description.text = request?.note?.let { note ->
                                            HtmlCompat.fromHtml(
                                                note,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    btnProceed.setOnClickListener {
                                        setResult(1011, Intent())
                                        finish()
                                    }

                                    // show is guarded separately, so a failure at that step is
                                    // logged without affecting the rest.
                                    try {
                                        dialog.show()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                showAlertDialog(this, "", request?.rd)
                            }
                        } else {
                            failureCaseHandler(
                                this,
                                request?.rc ?: "",
                                request?.rd ?: ""
                            )
                        }
                    }
                }
                else -> {
                }
            }
            binding.setResource(apiResponse.status)
        }


    /**
     * Stores a successful charges result in the shared CreateRepairFragment.mCompWiseCharges.
     * showMantraConsent reads its note from there, and that note is empty until the result
     * arrives.
     */
    private val compWiseChargesObserver =
        Observer<Resource<ModelComponentWiseCharges>> { apiResponse ->
            when (apiResponse.status) {
                Status.ERROR -> {
                    handleHttpCodes(this, apiResponse.message)
                }
                Status.SUCCESS -> {
                    apiResponse.data?.let() {
                        val charges = it as? ModelComponentWiseCharges
                        if (charges?.rs == DmtConstants.RESPONSE_S || charges?.rs == DmtConstants.RESPONSE_SU) {
                            CreateRepairFragment.mCompWiseCharges = charges
                        } else {
                            failureCaseHandler(this, charges?.rc ?: "", charges?.rd ?: "")
                        }
                    }
                }
                else -> {
                }
            }
            binding.setResource(apiResponse.status)
        }

    /**
     * Wires the toolbar and the download link, starts loading the request and builds the partner
     * popup. It needs binding and mViewModel already set, so onCreate calls it last.
     */
    private fun initViews() {
        binding.toolbar.titleText.text =resources?.getString(R.string.pending_request)
        binding.toolbar.walletIcon.visibility = View.GONE
        binding.toolbar.backArrow.setOnClickListener {
            finish()
        }

        binding.tvhViewdownload.setOnClickListener {
            if (rmaPdfByteArray.isBlank()) {
                // With no cached PDF it requests the form by the loaded request's RMA number. If
                // no request has loaded yet, it sends an empty number.
                val data = mViewModel.viewDetailData.value
                mViewModel.viewDownloadRMA(data?.rmaNo ?: "")
            } else {
                showRMADialog()
            }

        }

        // Load the details of the selected pending request
        mApiData?.let {
            // A null mApiData skips the load, so the form stays empty and viewDetailData stays
            // unset.
            viewPendingRequestApi(it.ticketId)
        }

        setupPopupForDispatchPartner()
    }

    /**
     * Registers the load, submit and RMA form observers. The consent and charges observers are
     * added later, only for priced requests.
     */
    private fun observers() {
        // A null emission counts as a failure: it shows a generic error alert and gives the
        // binding a null status. A success without data does nothing.
        mViewModel.liveViewPendingRequest.observe(this, Observer { apiResponse ->
            apiResponse?.let {
                binding.setResource(apiResponse.status)
            }
            when {
                apiResponse == null -> {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().getResources().getString(R.string.error),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                    binding.setResource(null)
                }
                apiResponse.status == Status.ERROR -> {
                    CommonUtility.handleError(this, apiResponse.message)
                    binding.setResource(apiResponse.status)
                }
                apiResponse.data != null -> {
                    (apiResponse.data as? ModelViewPendingRequest)?.let {
                        // Only the first history entry is shown; an empty list shows nothing.
                        it.historyDetailsList?.firstOrNull()?.let { it1 -> showViewPendingDetails(it1) }
                    }
                }
            }
        })

        // Same shape as the load observer. A data result whose rs is S or SU, in any case, goes to
        // showSuccessDialog; anything else shows rd in a plain alert.
        mViewModel.liveSubmitPendingRequest.observe(this, Observer { apiResponse ->
            apiResponse?.let {
                binding.setResource(apiResponse.status)
            }
            when {
                apiResponse == null -> {
                    showAlertDialog(
                        this,
                        MudraApplication.getAppContext().getResources().getString(R.string.error),
                        MudraApplication.getAppContext().getResources().getString(
                            R.string.something_wrong
                        )
                    )
                    binding.setResource(null)
                }
                apiResponse.status == Status.ERROR -> {
                    CommonUtility.handleError(this, apiResponse.message)
                    binding.setResource(apiResponse.status)
                }
                apiResponse.data != null -> {
                    (apiResponse.data as? ModelSubmitPendingRequest)?.let {
                        if(it.rs.equals("S", true) || it.rs.equals("SU", true))
                        {
                            showSuccessDialog(it)
                        }
                        else {
                            showAlertDialog(this, "", it.rd)
                        }
                    }
                }
            }
        })
        // Registration is guarded, so a failure here is logged instead of interrupting screen
        // setup.
        try {
            mViewModel.liveViewRMAForm.observe(this, viewRMAObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the partner popup from the cached STATIC_REPAIR_DATA preference JSON, adding one menu
     * item per partner name.
     */
    private fun setupPopupForDispatchPartner() {
        val prefs = defPref(this)
        val json = prefs?.getString("STATIC_REPAIR_DATA", "") ?: ""
        val gson = Gson()
        // An empty or missing preference string makes Gson return null here, and the popup is
        // then left without partner entries.
        val data = gson.fromJson(json, StaticTicketResponse::class.java)
        val popup = PopupMenu(this, binding.edDdPartner)
            data?.partnerDetailsList?.forEach {
                popup.menu.add(it.name)
            }

        // Choosing a title that contains Other, in any case, shows the free-text tracking partner
        // field; any other choice hides it again. That field's visibility later decides which
        // partner value is submitted.
        popup.setOnMenuItemClickListener { item ->
            partnerName = item.title as String
            binding.edDdPartner.setText(partnerName?:"")
            if (partnerName?.contains("Other",true) == true) {
                binding.tilTrackingPartner.visibility = View.VISIBLE
            }
            else {
                binding.tilTrackingPartner.visibility = View.GONE
            }
            true
        }
        popupDispatchPartner = popup
    }


    /**
     * Logs an analytics event, then opens a date picker that writes the chosen date into edDdDate.
     */
    fun onDispatchDateSelect(view: View) {
        try {
            MudraApplication.setGoogleEvent("Dispatch Date selected", "Clicked", "Dispatch Date Selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        CommonUtility.setDateToEditView(binding.edDdDate, this, false, "0", "0")
    }

    /**
     * Shows the popup built in setupPopupForDispatchPartner. If it was never built, nothing
     * appears.
     */
    fun onSelectDispatchPartner(view: View) {
        try {
            MudraApplication.setGoogleEvent("Dispatch Date selected", "Clicked", "Dispatch Date Selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        popupDispatchPartner?.show()
    }


    /**
     * Checks, in order, the date, the partner, the tracking partner when Other was chosen, and the
     * tracking number. It shows a toast and stops at the first failure, and the placeholder texts
     * count as not chosen. Example: a date is set, the partner is Other Courier and the tracking
     * partner is blank, so the user sees Please enter tracking partner and no request is sent.
     */
    fun submitRequestApi(v: View) {
        if (binding.edDdDate.getText() != null && !binding.edDdDate.getText().isNullOrBlank() && !binding.edDdDate.getText().toString().equals(
                "Select Dispatch date",
                true
            )
        ) {
            if (partnerName != null && !partnerName!!.isBlank() && !binding.edDdPartner.getText().toString().equals("Select Dispatch partner",true)) {

                // This contains check on "Other" matches the one that shows the field, so the
                // field must be filled whenever it is shown.
                if (partnerName?.contains("Other",true)==true){
                    if (binding.edTrackingPartner.text.isNullOrBlank()) {
                        showToast(this, "Please enter tracking partner")
                        return
                    }
                }

            if (binding.edDdTrNum.getText() != null && !binding.edDdTrNum.text.isNullOrBlank()) {
                try {
                    MudraApplication.setGoogleEvent("Submit pending request details", "Clicked", "Submit pending request details")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                CommonUtility.hideKeyboard(this)
                // The request body holds the client id from preferences, the loaded ticket id as
                // requestId, the date and POD text exactly as typed, and the partner.
                val mObject = JsonObject()
                val prefs = defPref(this)
                mObject.addProperty("clientId", prefs?.getString("client_id", "") ?: "")
                val data = mViewModel.viewDetailData.value
                mObject.addProperty("requestId", data?.ticketId)
                mObject.addProperty("dispatchDate", binding.edDdDate.getText().toString())
                mObject.addProperty("dispatchPod", binding.edDdTrNum.getText().toString())
                // While the tracking partner field is visible, its text replaces the popup choice.
                mObject.addProperty("dispatchPartner", if (binding.tilTrackingPartner.visibility==View.VISIBLE) binding.edTrackingPartner.text.toString() else partnerName)

                // The reply arrives through liveSubmitPendingRequest, which observers registered.
                mViewModel.submitPendingRequest(mObject)
            } else {
                showToast(this, "Please enter tracking number")
                return
            }
            } else {
                showToast(this, "Please select dispatch partner")
            }
        } else {
            showToast(this, "Please select dispatch date")
            return
        }
    }

    /**
     * Fills the consent layout's steps and charges text and links the charges text to
     * ComponentWiseCharges. It then observes and fetches the component-wise charges so the consent
     * sheet can show their note. It is called only for priced requests.
     */
    private fun setupRMA() {
        try {
            // A blank or missing mantraRmaSteps value leaves the layout's existing text unchanged.
            val text = getDRKeyResponse("mantraRmaSteps")
            if (!text.isNullOrBlank()) {
                binding.layoutRmaConsent.tvRmaStep.text= HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            val note = getDRComponentWiseChargesText()
            binding.layoutRmaConsent.tvRmaCompWise.text = HtmlCompat.fromHtml(note, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.layoutRmaConsent.tvRmaCompWise.setOnClickListener {
                val intent = Intent(appContext(), ComponentWiseCharges::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }

            try {
            mViewModel.liveComponentWCharges.observe(this, compWiseChargesObserver)
                mViewModel.fetchComponentWise()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Decides how the loaded entry is shown. If the product id equals BIOMETRIC_IDENTIFIER and the
     * price is above zero, it hides the dispatch form and shows the consent layout. At zero or
     * below, it prefills the dispatch fields and locks them unless the status is PARTIALLY
     * PENDING. Other products skip both branches. In every case it then stores the item in
     * viewDetailData and refreshes module visibility.
     */
    private fun showViewPendingDetails(item: ModelViewPendingRequest.HistoryDetails?) {
        try {
            if (item != null && item.productId.equals(BIOMETRIC_IDENTIFIER, true)) {
                val price = item.totalPrice
                // Example: a totalPrice of 450 gives mPrice 450.0 and the label Total Payable
                // Charges: Rs 450.0. A null price gives 0.0 and takes the dispatch branch.
                mPrice = price?.toDouble() ?:0.0
                if(mPrice>0) {
                    noteForConsent = item.noteForConsentNo ?:""
                    binding.layoutRmaConsent.rmRoot.visibility = View.VISIBLE
                    binding.btnSubmit.visibility = View.GONE
                    binding.nsv.visibility= View.GONE
                    binding.layoutRmaConsent.tvTpcharges.text =
                        "Total Payable Charges: Rs $mPrice"
                    binding.layoutRmaConsent.btnSubmit.setOnClickListener {
                        showMantraConsent()
                    }

                    setupRMA()
                    // The consent result observer is attached only here, for priced requests,
                    // which are the only ones that show the consent button.
                    mViewModel.liveSubmitRmaConsent.observe(this, submitConsentObserver)
                }
                else{
                    binding.edDdDate.setText(item.dispatchDate)
                    binding.edDdPartner.setText(item.dispatchPartner)
                    binding.edDdTrNum.setText(item.dispatchPod)

                    // Any status other than PARTIALLY PENDING, compared without case, makes the
                    // prefilled details read-only and hides the submit button.
                    if (!item.status.equals("PARTIALLY PENDING", true)) {
                        binding.edDdDate.isEnabled = false
                        binding.edDdPartner.isEnabled = false
                        binding.edDdTrNum.isEnabled = false
                        binding.btnSubmit.visibility = View.GONE
                    }
                }
            }

            // Stored after both branches, so the submit, consent and download calls can read the
            // ticket and RMA numbers. It is set before the visibility refreshes below.
            mViewModel.viewDetailData.value = item

            mViewModel.setRMAModuleVisibility()
            mViewModel.setServiceCenterModuleVisibility()

            // Applies the same steps and charges text as setupRMA to the main layout's copies.
            val text = getDRKeyResponse("mantraRmaSteps")
            if (!text.isNullOrBlank()) {
                binding.tvRmaStep.text=HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            val note = getDRComponentWiseChargesText()
            binding.tvRmaCompWise.text = HtmlCompat.fromHtml(note, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.tvRmaCompWise.setOnClickListener {
                val intent = Intent(appContext(), ComponentWiseCharges::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the RMA bottom sheet with the cached HTML, name and PDF bytes, so callers must fill
     * those fields first.
     */
    private fun showRMADialog() {
        val modalBottomSheet = DialogRMAView.newInstance(rmaHtmlForm, rmaPdfName,rmaPdfByteArray)
        modalBottomSheet.show(supportFragmentManager, "MantraForm")
    }

    private fun showMantraNoConsent() {
        try{
            // This activity is the callback, so the sheet's answer reaches
            // onDialogClickReceiveData below.
            BSMantraPayNotConsent.newInstance(this, noteForConsent).show(supportFragmentManager, "MantraConsentNotBottomSheet")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    // Answer of the no-consent sheet; this screen is its host, so a recreated sheet still reaches it.
    override fun onDialogClickReceiveData(vararg data: String) {
        // LETTER_Y submits the consent value in the second slot, or an empty string if that slot
        // is missing. LETTER_N and any other value do nothing.
        val target = data.getOrNull(0)
        when{
            target == DmtConstants.LETTER_Y -> {
                val consent = data.getOrNull(1) ?: ""
                submitConsentOfUser(consent)
            }
            target == DmtConstants.LETTER_N -> {

            }
        }
    }

    /**
     * Opens the consent sheet with an inline callback. LETTER_Y submits the given consent value,
     * and LETTER_N opens the no-consent sheet. The sheet receives the price after a ₹ sign, for
     * example ₹450.0, and the charges note, which is empty if the charges have not loaded.
     */
    private fun showMantraConsent() {
        try{
            BSMantraPayConsent.newInstance(object : OnBottomCallbackMantra {
                override fun onDialogClickReceiveData(vararg data: String) {
                    val target = data.getOrNull(0)
                    when{
                        target == DmtConstants.LETTER_Y -> {
                            val consent = data.getOrNull(1) ?: ""
                            submitConsentOfUser(consent)
                        }
                        target == DmtConstants.LETTER_N -> {
                            showMantraNoConsent()
                        }
                    }
                }
            }, arrayOf("₹" + mPrice, CreateRepairFragment.mCompWiseCharges?.note?:"")).show(supportFragmentManager, "MantraConsentBottomSheet")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Sends the client id, the loaded ticket id and the consent value. A null viewDetailData makes
     * ticketId a JSON null. The reply goes to submitConsentObserver.
     */
    private fun submitConsentOfUser(isSmaAgree:String) {
        try {
            MudraApplication.setGoogleEvent("Confirm request with RMA Consent",
                "Clicked",
                "Confirm request with RMA Consent")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        CommonUtility.hideKeyboard(this)
        val mObject = JsonObject()
        val prefs = defPref(this)
        mObject.addProperty("clientId", prefs?.getString("client_id", "") ?: "")
        val data = mViewModel.viewDetailData.value
        mObject.addProperty("ticketId", data?.ticketId)
        mObject.addProperty("isSmaAgree", isSmaAgree)

        mViewModel.submitRmaConsent(mObject)
    }


    /**
     * For a matching product whose mApiData already has an RMA number, it closes at once with
     * result 1012. Otherwise it shows a success dialog with rd as the title and the ticket id as
     * the body, and closes with 1011 when Proceed is tapped.
     */
    private fun showSuccessDialog(apiResp: ModelSubmitPendingRequest?) {
        // A null mApiData fails the first test, so the dialog path is taken.
        if(mApiData?.productId.equals(BIOMETRIC_IDENTIFIER,true) && !mApiData?.rmaNo.isNullOrBlank()) {
            try {
                setResult(1012, Intent())
                finish()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
        else {
            try {
                val builder = AlertDialog.Builder(this)
                val dialogView = layoutInflater.inflate(R.layout.repair_sucess_dialog, null)
                builder.setView(dialogView)
                builder.setCancelable(false)

                val image: ImageView = dialogView.findViewById(R.id.ivImage)
                val title: TextView = dialogView.findViewById(R.id.tvTitle)
                val description: TextView = dialogView.findViewById(R.id.tvDesc)
                val btnProceed: Button = dialogView.findViewById(R.id.btnProceed)

                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                try {
                    image.setImageResource(R.drawable.success_gtick)
                    title.text = apiResp?.rd?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                    description.text = apiResp?.ticketId?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                btnProceed.setOnClickListener {
                    setResult(1011, Intent())
                    finish()
                }

                try {
                    dialog.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Builds the load request, sending a null ticketId as JSON null. The result arrives through
     * liveViewPendingRequest.
     */
    private fun viewPendingRequestApi(ticketId: String?) {
        val mObject = JsonObject()
        val prefs = defPref(this)
        mObject.addProperty("clientId", prefs?.getString("client_id", "") ?: "")
        mObject.addProperty("requestId", ticketId)

        mViewModel.viewPendingRequest(mObject)
    }


    /**
     * Order matters: binding and mViewModel must exist before observers and initViews use them.
     * Setting lifecycleOwner lets the layout follow LiveData values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_device_repair_pending_request)

        // The view model is scoped to this activity through the factory, so it is kept across
        // configuration changes.
        mViewModel = ViewModelProviders.of(
            this,
            DeviceRepairViewModel.Factory(this)
        ).get(DeviceRepairViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewModelRepair = mViewModel

        observers()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, recreation included. A recreated screen therefore skips the
        // load in initViews and depends on the view model's retained LiveData values, and
        // showSuccessDialog takes its dialog path.
        mApiData = null
    }

}
