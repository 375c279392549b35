/*
 * Shows the proof-of-address details read from a scanned document or saved earlier, lets the user
 * correct them, and passes them to the hosting AOB4Dashboard activity. onCreate reads the
 * arguments set by newInstance. onCreateView runs setUi, then fills the form from one of three
 * sources: parseAndsetAdhaarData, parseAdhaarFRS or setManualData. The ocr* fields,
 * redactfront/redactback and eflag hold the current values, and eflag records whether they came in
 * automatically, were edited, or came from saved URLs. Proceed runs validateData, which ends in
 * setDataAndCloseManual; the host context is cast to AOB4Dashboard throughout, so any other host
 * makes those casts throw.
 */
package spice.mudra.aob4.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.scanid.response.OctusResult
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPoaAutomanualBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.fetchAgentModel.FetchAgentAob
import spice.mudra.aob4.model.AdhaarkwikModel
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class PoaAutoFragment : Fragment() {

    private var card: String? = null
    private var data_string: String? = null
    /**
     * Set true only by setManualData; validateData then forces eflag to S3URL, even if the user
     * edited the fields.
     */
    private var neflag: Boolean = false

    private var isauto: String? = null
    private var model: FetchAgentAob? = null
    private var param1: String? = null
    private var param2: String? = null

    private var pattern: Pattern? = null
    private var ocradhaarNo = ""
    private var ocrDob = ""
    /**
     * Starts as "Male", so male is what gets sent until a data source or the radio group replaces
     * it.
     */
    private var ocrGender = "Male"
    private var ocrName = ""
    private var ocrAddress = ""
    /**
     * Image references for the two sides: redacted URLs from the SDK-type-1 JSON or from saved
     * details. parseAdhaarFRS clears them and uses local photo paths instead.
     */
    private var redactfront = ""
    private var redactback = ""
    lateinit var mContext: Context
    private var docNumberPattern: String? = null
    private var mypattern: String? = null

    private var fromshop: String? = null
    private var expiry: String? = null
    private var bothsides: String? = null
    /**
     * Sent to the host as workHmap["flag"] or as the first argument of hitPoa. Loaders set
     * AUTOMATIC or S3URL, and watchers and the radio group set EDITED.
     */
    private var eflag = AOBConst.AUTOMATIC
    lateinit var binding: FragmentPoaAutomanualBinding
    var dumfront = ""
    var dumback = ""
    var savedfront = ""
    var savedback = ""


    /**
     * Kept so that onCreateView and the click handlers can reach the host activity after attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        @JvmStatic
        fun newInstance(
            card: String,
            expiry: String?,
            bothsides: String?,
            docNumberPattern: String?,
            fromshop: String?,
            isauto: String?,
            data_string: String?
        ) = PoaAutoFragment().apply {
            // These keys must match the ones read back in onCreate.
            arguments = Bundle().apply {
                putString("card", card)
                putString("expiry", expiry)
                putString("bothsides", bothsides)
                putString("docNumberPattern", docNumberPattern)
                putString("fromshop", fromshop)
                putString("isauto", isauto)
                putString("data_string", data_string)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string arguments become "", so the later equals("true") checks simply fail; card
        // falls back to the "proof_name" preference when its argument is null or empty.
        arguments?.let {
            isauto = it.getString("isauto") ?: ""
            data_string = it.getString("data_string") ?: ""
            card =
                if (it.getString("card").isNullOrEmpty()) defPref(this).getString(
                    "proof_name",
                    ""
                ) else it.getString("card")

            fromshop = it.getString("fromshop") ?: ""
            expiry = it.getString("expiry") ?: ""
            bothsides = it.getString("bothsides") ?: ""
            docNumberPattern = it.getString("docNumberPattern") ?: ""
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setUi must run before any loader, because parseAdhaarFRS's error path clicks ivCloseB,
        // whose listener setUi installs.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_poa_automanual, container,
            false
        )

        setUi()
        // When sdkType is 1, data_string is read in the step-list shape; otherwise it is read as
        // an OctusResult, or saved details are used.
        if ((mContext as AOB4Dashboard).sdkType == 1) {
            parseAndsetAdhaarData()
        } else {
            var payload = (mContext as AOB4Dashboard).fetchModel?.payload
            // Whatever fromshop is, an empty saved poaAddress leads to parseAdhaarFRS.
            // setManualData is reached only when a saved address exists and no OCR JSON was passed
            // in.
            if (fromshop.equals("true") && payload?.agentDtls?.poaAddress.isNullOrEmpty()) {
                parseAdhaarFRS()
            } else {
                if (payload?.agentDtls?.poaAddress.isNullOrEmpty()) {
                    parseAdhaarFRS()
                } else {
                    // Without OCR data fall back to the saved details, else parse the OCR result
                    if (data_string.isNullOrEmpty()) {
                        setManualData()
                    } else {
                        parseAdhaarFRS()
                    }
                }
            }
        }

        binding.proceedLL.setOnClickListener { validateData() }

        // Pops this fragment first, then restarts scanning for card while ADSDK_INIT <=
        // sdkLimitCount. For example, with a limit of 3, counts 3 and below rescan and 4 goes to
        // ifScanFailed.
        binding.scanagain.setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()

            if ((mContext as AOB4Dashboard).ADSDK_INIT <= (mContext as AOB4Dashboard).sdkLimitCount) {
                try {
                    MudraApplication.setGoogleEvent(
                        PoaAutoFragment::class.java.simpleName + "- Upload documents for scan",
                        "Document Scanning",
                        "Calling from onCreateView scanagain button click Method -- Calling for : " + AOBConst.CALL_ADHAAR
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                card?.let {
                    (mContext as AOB4Dashboard).initSdk(AOBConst.CALL_ADHAAR, it)
                }
            } else {
                (mContext as AOB4Dashboard).ifScanFailed()
            }
        }

        // Fires for programmatic checks too (isChecked, performClick), so loaders must reset eflag
        // after setting the radio. The OCR gender string is replaced by exactly "Male" or
        // "Female".
        binding.rdgrup.setOnCheckedChangeListener { group, checkedId ->
            if (binding.rdgrup.checkedRadioButtonId == R.id.rdm) {
                ocrGender = "Male"
                eflag = AOBConst.EDITED
            } else {
                eflag = AOBConst.EDITED
                ocrGender = "Female"
            }
        }
        return binding.root
    }

    /**
     * Decodes a local image file path into a Bitmap for the preview views.
     */
    private fun getBit(mCurrentPhotoPath: String): Bitmap {
        return BitmapFactory.decodeFile(File(mCurrentPhotoPath).absolutePath)
    }

    /**
     * Reads data_string as an OctusResult and shows its number, date, gender, name, address and
     * the two local photos. Any exception is logged and ivCloseB is clicked, which backs out of
     * the screen.
     */
    private fun parseAdhaarFRS() {
        try {
            var result: OctusResult? =
                Gson().fromJson(data_string, OctusResult::class.java)


            if (result != null) {
                ocradhaarNo = result.documentNumber1 ?: ""

                ocrDob = result.dateOfBirth ?: ""

                ocrGender = result.gender ?: ""

                ocrName = result.name1 ?: ""

                ocrAddress = result.address1 ?: ""

                // This source carries local files rather than URLs, so the URL fields are cleared.
                // validateData then relies on the static front paths set below.
                redactfront = ""
                redactback = ""
                if (!result.photo1.isNullOrEmpty()) {
                    binding.frontIMage.setImageBitmap(getBit(result.photo1))
                }
                if (!result.photo2.isNullOrEmpty()) {
                    binding.backImage.setImageBitmap(getBit(result.photo2))
                }

                // Only the last four characters are shown. For example, "123412341234" shows
                // "1234", while a number of four characters or fewer leaves the field empty.
                if (ocradhaarNo.length > 4) {
                    binding.otpView.setText(ocradhaarNo.takeLast(4))
                }

                // "None", in any case, marks an absent date and leaves the field as it was.
                if (!ocrDob.equals("None", true)) {
                    binding.edexp.setText(ocrDob)
                }

                // "None" selects male through a click. Otherwise the first letter decides, so
                // "MALE" checks rdm and "female" checks rdf; any other value leaves both unchecked
                // and keeps the raw string.
                if (ocrGender.equals("None", true)) {
                    binding.rdm.performClick()
                } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("m")) {
                    binding.rdm.isChecked = true
                } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("f")) {
                    binding.rdf.isChecked = true
                }

                binding.edname.setText(ocrName)
                binding.edaddress.setText(ocrAddress)

                // Reset after the radio and text are set, because setting the checked button fires
                // the change listener, which marks EDITED.
                eflag = AOBConst.AUTOMATIC

                // Watchers are added only after the fields are filled, so the initial setText
                // calls do not count as user edits.
                addwatcher(binding.edaddress)
                addwatcher(binding.edexp)
                addwatcher(binding.edname)
                addwatcher(binding.otpView)

                // Without both photos, tapping either frame starts a rescan. With both, the paths
                // go into the shop pair or the address pair of static fields on AOB4Dashboard,
                // chosen by fromshop.
                if (result.photo1.isNullOrEmpty() || result.photo2.isNullOrEmpty()) {
                    binding.fronFL.setOnClickListener {
                        binding.scanagain.performClick()
                    }

                    binding.backFL.setOnClickListener {
                        binding.scanagain.performClick()
                    }
                } else {
                    if (fromshop.equals("true")) {
                        AOB4Dashboard.shopfrontpath = result.photo1
                        AOB4Dashboard.shopbackpath = result.photo2
                    } else {
                        AOB4Dashboard.addressfrontpath = result.photo1
                        AOB4Dashboard.addressbackpath = result.photo2
                    }

                }

            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
            binding.ivCloseB.performClick()
        }
    }

    /**
     * Reads data_string as an AdhaarkwikModel step list. Entries whose side is exactly "Front"
     * give the number, date, gender, name and front redacted URL, and "Back" gives the address and
     * back URL. Other sides are ignored, and a later duplicate side overwrites an earlier one.
     */
    private fun parseAndsetAdhaarData() {

        val aadhaarKwikResult =
            Gson().fromJson(data_string, AdhaarkwikModel::class.java)

        aadhaarKwikResult?.extras?.data?.forEach {
            if (it?.stepInfo?.side.equals("Front")) {
                ocradhaarNo = it?.ocr?.aadhaarNumber ?: ""
                ocrDob = it?.ocr?.dob ?: ""
                ocrGender = it?.ocr?.gender ?: ""
                ocrName = it?.ocr?.name ?: ""
                redactfront = it?.images?.urlRedact ?: ""
            } else if (it?.stepInfo?.side.equals("Back")) {

                ocrAddress = it?.ocr?.address ?: ""
                redactback = it?.images?.urlRedact ?: ""
            }
        }

        Glide.with(mContext).load(redactfront).into(binding.frontIMage)
        Glide.with(mContext).load(redactback).into(binding.backImage)


        // Same display rules as parseAdhaarFRS: last four digits only, "None" skipped, and gender
        // chosen by the first letter.
        if (ocradhaarNo.length > 4) {
            binding.otpView.setText(ocradhaarNo.takeLast(4))
        }

        if (!ocrDob.equals("None", true)) {
            binding.edexp.setText(ocrDob)
        }

        if (ocrGender.equals("None", true)) {
            binding.rdm.performClick()
        } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("m")) {
            binding.rdm.isChecked = true
        } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("f")) {
            binding.rdf.isChecked = true
        }

        binding.edname.setText(ocrName)
        binding.edaddress.setText(ocrAddress)

        // Set last so the EDITED written by the radio listener during filling is overwritten.
        eflag = AOBConst.AUTOMATIC

        addwatcher(binding.edaddress)
        addwatcher(binding.edexp)
        addwatcher(binding.edname)
        addwatcher(binding.otpView)
    }


    /**
     * Sets up the close button and decides which rows are visible. A card containing "Aadhaar"
     * shows adhraview, and shows the name and gender rows only when isauto is "true".
     */
    private fun setUi() {
        (binding.ivCloseB).setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()
        }


        val myCalendar = Calendar.getInstance()

        if (card?.contains("Aadhaar") == true) {


            if (isauto.equals("true")) {
                binding.nameLL.show()
                binding.genderLL.show()
            } else {
                binding.nameLL.hide()

                binding.genderLL.hide()

            }

            binding.adhraview.show()
        }





        binding.expLL.show()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val chosen = myCalendar.time
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "dd-MM-yyyy"
            val sdf =
                SimpleDateFormat(myFormat, Locale.US)
            val newdate = myCalendar.time

            if (newdate.after(chosen) || newdate == chosen) {
                binding.edexp.setText(sdf.format(myCalendar.time))
            } else {
                try {
                    showToast(this, getString(R.string.please_dob))

                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }

            }

        }

        // The date is filled through CommonUtility.bdaycheck on tap; any failure there is only
        // logged.
        binding.edexp.setOnClickListener {
            try {
                CommonUtility.bdaycheck(
                    binding.edexp,
                    true,
                    false,
                    mContext
                )

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // TYPE_NULL stops the keyboard from editing the field, so the date text comes from the tap
        // handler or from a loader.
        binding.edexp.inputType = InputType.TYPE_NULL


        // In automatic mode the date row is labelled as a date of birth.
        if (isauto.equals("true")) {
            binding.expLL.show()
            binding.eddobexp.text = getString(R.string.dob_vbd)
        }

    }


    /**
     * Fills the form from the host's saved fetchModel payload and does nothing more if the payload
     * is null. For non-shop flows the fields and front/back images come from agentDtls; for shop
     * flows the fields stay empty and only the wpProofpath URLs are kept.
     */
    private fun setManualData() {

        val pmodel = (mContext as AOB4Dashboard).fetchModel
        val payload = pmodel?.payload

        neflag = true


        payload?.let {


            ocradhaarNo = ""

            ocrDob = ""

            ocrGender = ""

            ocrName = ""

            ocrAddress = ""
            if (!fromshop.equals("true")) {
                setyImage(it.agentDtls?.poaFrontUrl ?: "", binding.frontIMage)

                setyImage(it.agentDtls?.poaBackUrl ?: "", binding.backImage)


                ocradhaarNo = it.agentDtls?.proofNo ?: ""

                ocrDob = it.agentDtls?.poaDob ?: ""

                ocrGender = it.agentDtls?.poaGender ?: ""

                ocrName = it.agentDtls?.poaName ?: ""

                ocrAddress = it.agentDtls?.poaAddress ?: ""

            }

            // The whole saved proofNo goes into this field, not only its last four characters.
            binding.otpView.setText(ocradhaarNo)

            if (!ocrDob.equals("None", true)) {
                binding.edexp.setText(ocrDob)
            }

            if (ocrGender.equals("None", true)) {
                binding.rdm.performClick()
            } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("m")) {
                binding.rdm.isChecked = true
            } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("f")) {
                binding.rdf.isChecked = true
            }

            binding.edname.setText(ocrName)
            binding.edaddress.setText(ocrAddress)

            // S3URL is set after the radio update so the listener's EDITED does not stick.
            eflag = AOBConst.S3URL

            if (fromshop.equals("true")) {
                redactfront = it.wpProofpathfront ?: ""
                redactback = it.wpProofpathback ?: ""
            } else {
                redactfront = it.agentDtls?.poaFrontUrl ?: ""
                redactback = it.agentDtls?.poaBackUrl ?: ""
            }


        }

    }


    /**
     * Collects the form values. For the shop flow it writes them into the host's workHmap and
     * calls gotoShopAgain; otherwise it calls hitPoa with the same values and the redacted image
     * references.
     */
    private fun setDataAndCloseManual() {

        var proofname = card ?: defPref(this).getString("proof_name", "")
        var proofexpiry = binding.edexp.text.toString()
        var address = binding.edaddress.text.toString()
        var name = binding.edname.text.toString()
        var proofNo = binding.otpView.text.toString()

        if (fromshop.equals("true")) {
            (mContext as AOB4Dashboard).workHmap["proofPathFrontUrl"] = redactfront
            (mContext as AOB4Dashboard).workHmap["proofPathBackUrl"] = redactback
            (mContext as AOB4Dashboard).workHmap["flag"] = eflag

            proofname?.let { (mContext as AOB4Dashboard).workHmap["proofName"] = it }
            (mContext as AOB4Dashboard).workHmap["proofNo"] = proofNo

            // For a card containing "Aadhaar", the date field is sent as ocrDob with an empty
            // proofExpiry; for any other card the two are swapped.
            if (card?.contains("Aadhaar") == true) {
                (mContext as AOB4Dashboard).workHmap["ocrDob"] = proofexpiry
                (mContext as AOB4Dashboard).workHmap["proofExpiry"] = ""
            } else {
                (mContext as AOB4Dashboard).workHmap["ocrDob"] = ""
                (mContext as AOB4Dashboard).workHmap["proofExpiry"] = proofexpiry
            }

            (mContext as AOB4Dashboard).workHmap["ocrGender"] = ocrGender
            (mContext as AOB4Dashboard).workHmap["ocrAddress"] = ocrAddress
            (mContext as AOB4Dashboard).workHmap["ocrJson"] = data_string ?: ""
            (mContext as AOB4Dashboard).workHmap["ocrName"] = name

            (mContext as AOB4Dashboard).gotoShopAgain()

        } else if (proofname != null) {
            // An empty card name gets one more lookup in the "proof_name" preference. Any
            // exception from hitPoa is logged and the screen stays open.
            try {
                if (proofname.isEmpty()) {
                    proofname = defPref(this)?.getString("proof_name", "")
                }
                if (proofname != null) {
                    (mContext as AOB4Dashboard?)?.hitPoa(
                        eflag,
                        data_string ?: "",
                        redactfront,
                        redactback,
                        proofname,
                        proofNo,
                        proofexpiry,
                        address,
                        name,
                        ocrGender
                    )
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * requireContext throws if the fragment is detached; callers run it from onCreateView, where
     * it is attached.
     */
    private fun setyImage(url: String, imag: ImageView) {
        Glide.with(requireContext()).load(
            url
        ).into(imag)
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. The number must be
     * exactly 4 characters, and the date exactly 10, the length of dd-MM-yyyy (e.g. "05-09-1990").
     * At least one front image must exist in the static paths or in redactfront.
     */
    private fun validateData() {

        if (TextUtils.isEmpty(binding.otpView.text.toString())) {
            showToast(this, getString(R.string.light_entercard))
        } else if (binding.otpView.text.toString().length != 4) {
            showToast(this, getString(R.string.light_valid_card))
        } else if (TextUtils.isEmpty(binding.edname.text.toString())) {
            showToast(this, getString(R.string.enter_name_validation))
        }else if (TextUtils.isEmpty(binding.edexp.text.toString()) || binding.edexp.text.toString().length != 10) {
            showToast(this, getString(R.string.enter_your_date_of_birth))
        } else if (TextUtils.isEmpty(binding.edaddress.text.toString())) {
            showToast(this, getString(R.string.address_full))
        } else if (AOB4Dashboard.shopfrontpath.isNullOrEmpty() && AOB4Dashboard.addressfrontpath.isNullOrEmpty() && redactfront.isEmpty()) {
            showToast(this, "Please upload Adhaar")
        } else {
            if (neflag) {
                eflag = AOBConst.S3URL
            }
            setDataAndCloseManual()
        }

    }


    /**
     * Marks eflag EDITED on any later text change. Each call registers a new listener, so it
     * should run once per field per load.
     */
    fun addwatcher(editTextRequest: EditText) {
        editTextRequest.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                eflag = AOBConst.EDITED

            }

        })
    }
}
