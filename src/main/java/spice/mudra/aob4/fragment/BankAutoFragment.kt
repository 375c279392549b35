/*
 * Collects a bank account holder name, account number, IFSC code, account type and optional GST
 * details for the hosting AOB4Dashboard. Fields are filled from a cheque-scan JSON result or, when
 * that result is empty, from the dashboard's previously fetched bank details. The scan JSON
 * arrives either as the "data_string" argument or later through onActivityResult. getSdkType picks
 * which parser reads it: setAutoUI for BankKwikModel, or setAUTOFRS for OctusResult. Each fill
 * path sets eflag, which is sent to hitBank with the form, and BankDeatilsSumbmission validates
 * the fields in a fixed order before writing them back into the fetch model. mContext is cast to
 * AOB4Dashboard throughout, so the host activity must be that class.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.scanid.response.OctusResult
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAutomanualBinding
import java.io.File
import java.util.regex.Pattern
import org.json.JSONObject
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.model.BankKwikModel
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class BankAutoFragment : Fragment() {
    lateinit var mContext: Context
    /**
     * Controls the GST rules at submission: "current" requires both a GST number and a GST
     * certificate, while "savings" requires neither. The radio-group listener keeps this value in
     * step with the checked button.
     */
    private var ACCOUNT_TYPE : String = "savings"
    /**
     * IFSC shape is four capital letters, a literal 0, then six capital letters or digits, 11
     * characters in all. For example, "ABCD0123456" matches, while "ABCD1123456" fails at the
     * fifth character.
     */
    var pattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$")
    /**
     * Tells hitBank how the data was obtained. The fill paths replace it with "auto", FRSMANUAL or
     * S3URL, and the text watchers replace it with "edited".
     */
    private var eflag: String = AOBConst.AUTOMATIC
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Raw scan JSON, passed unchanged to hitBank; an empty value at view creation selects the
     * manual prefill path.
     */
    private var bankOcrString: String = ""

    /**
     * Assigned in onCreateView, so setImage or a submission that runs before the view exists would
     * find it uninitialised.
     */
    lateinit var binding: FragmentAutomanualBinding

    /**
     * Cheque image reference, taken from the Kwik timestamped URL or the stored photoFrontUrl. A
     * non-empty value satisfies the cheque check at submission even when AOB4Dashboard.bankpath is
     * empty.
     */
    private var pImaage = ""

    companion object {
        /**
         * Creates a new instance of this fragment carrying the given OCR data string.
         *
         * @param data_string OCR result data, or empty for manual entry.
         * @return A new instance of fragment BankAutoFragment.
         */
        @JvmStatic
        fun newInstance(data_string: String) =
            BankAutoFragment().apply {
                // Kept in the arguments bundle so onCreate can read it back when the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putString("data_string", data_string)
                }
            }
    }

    /**
     * Switches the GST-proof tile to its edit look once a certificate image is shown.
     */
    private fun activateFrontImage() {
        binding.frontcam.setImageResource(R.drawable.doc_edit)
        binding.frontbg.background = resources.getDrawable(R.drawable.aob_imagebg_grey)
        binding.uploadF.text = getString(R.string.edit_new)
    }

    /**
     * Decodes a local file path; BitmapFactory.decodeFile gives null for a missing or undecodable
     * file, which leaves the ImageView empty.
     */
    private fun getBit(mCurrentPhotoPath: String): Bitmap? {
        val imgFile = File(mCurrentPhotoPath)
        val fbitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        return fbitmap
    }

    /**
     * Fills the form from an OctusResult; the name always comes from the fetch model and is locked
     * against editing.
     */
    private fun setAUTOFRS(dataString: String) {
        try {
            binding.edname.setText(
                (mContext as AOB4Dashboard).getFetchModel()?.payload?.agentDtls?.basicDetailName
                    ?: ""
            )
            binding.edname.isEnabled = false
            val result = Gson().fromJson(dataString, OctusResult::class.java)
            // A null parse result leaves the account fields untouched, but eflag still becomes
            // FRSMANUAL.
            if (result != null) {
                binding.edacno.setText(result.bankAccountNumber ?: "")
                binding.edifsc.setText(result.bankIfsCode ?: "")
                // With no cheque photo, the retry tile appears and the dashboard is told the scan
                // failed. Tapping the tile resets cHEQ_COUNT to 0 and fires the scan-again
                // handler, which calls checkandInit.
                if (result.photo1.isNullOrEmpty()) {
                    show(binding.imgbackFL)
                    binding.imgbackFL.setOnClickListener { v: View? ->
                        (mContext as AOB4Dashboard).cHEQ_COUNT = 0
                        binding.scagainTV.performClick()
                    }
                    binding.bankIV.setImageBitmap(null)
                    hide(binding.bankIV)
                    (mContext as AOB4Dashboard).cheqifScanFailed()
                } else {
                    binding.bankIV.setImageBitmap(getBit(result.photo1))
                    show(binding.bankIV)
                    // Stored on the dashboard so the cheque check in BankDeatilsSumbmission
                    // passes; pImaage is not set on this path.
                    AOB4Dashboard.bankpath = result.photo1
                    hide(binding.imgbackFL)
                }
            }
            // Any exception above skips this assignment, so eflag keeps its earlier value.
            eflag = AOBConst.FRSMANUAL
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads account number, IFSC and image only from entries whose side is "Front"; if several
     * match, the last one wins. Unlike the other paths, the name field stays editable here.
     */
    private fun setAutoUI(dataString: String) {
        var data: List<BankKwikModel.Extras.Data?>? = null
        binding.edname.setText((mContext as AOB4Dashboard).getFetchModel()?.payload?.agentDtls?.basicDetailName?:"")
        val temp = Gson().fromJson(dataString, BankKwikModel::class.java)
        if (temp?.extras != null) data = temp.extras?.data
        if (data != null) {
            for (doc in data) {
                if (doc?.stepInfo?.side == "Front") {
                    binding.edacno.setText(doc?.ocr?.accountNumber ?: "")
                    binding.edifsc.setText(doc?.ocr?.ifsc ?:"")
                    pImaage = doc?.images?.urlTimestamped ?: ""
                    hide(binding.imgbackFL)
                    Glide.with(mContext).load(pImaage)
                        .into(binding.bankIV)
                }
            }
        }

        // The watchers are attached only after the fields are filled, so the fill itself does not
        // turn eflag into "edited"; any later change does.
        eflag = "auto"
        addwatcher(binding.edacno)
        addwatcher(binding.edifsc)
    }

    /**
     * Prefills every field from the dashboard's fetched bankDtls when no scan result exists.
     */
    private fun setDataManually() {
        try {
            binding.edname.setText((mContext as AOB4Dashboard).getFetchModel()?.payload?.agentDtls?.basicDetailName?:"")
            binding.edname.isEnabled = false
            binding.edacno.setText((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.accountNo)
            binding.edifsc.setText((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.ifsc)

            // First tries photoFrontUrl as a local file; the Glide load below then targets the
            // same view, so its image replaces this one once loaded.
            binding.bankIV.setImageBitmap((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.photoFrontUrl?.let {
                getBit(
                    it
                )
            })

            show(binding.bankIV)
            pImaage = (mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.photoFrontUrl?:""
            Glide.with(mContext).load((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.photoFrontUrl?:"")
                .placeholder(R.drawable.progress_anim)
                .into(binding.bankIV)

            // The GST row and certificate preview appear only when a non-empty GST number was
            // stored.
            if ((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.gstNumber != null && (mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.gstNumber?.length!=0) {
                binding.edgst.setText((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.gstNumber)
                show(binding.gstLL)
                Glide.with(mContext).load((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.gstCertificateUrl?:"")
                    .placeholder(R.drawable.loader_down).into(binding.FrontIV)
            }

            // Any stored type other than "current" selects savings, and a stored "current" selects
            // current. The radio listener then overwrites ACCOUNT_TYPE
            // from whichever button performClick checked.
            if ((mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls?.accountType != "current") {
                ACCOUNT_TYPE = "savings"
                binding.savRd.performClick()
            } else {
                ACCOUNT_TYPE = "current"
                binding.rdcurrent.performClick()
            }
            // Marks the submission as built from stored data rather than from a fresh scan.
            eflag = AOBConst.S3URL
            binding.imgbackFL.visibility = View.GONE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. For example, account
     * "12345678" fails the 9-digit minimum, "12345678A" fails onlyDigits, and "123456789" passes
     * both.
     */
    fun BankDeatilsSumbmission() {
        try {
            if (binding.edname.text.toString().length == 0) {
                showToast(this, getString(R.string.enter_name_validation))
            }
            else if (binding.edacno.text.toString().isEmpty()) {
                showToast(this, getString(R.string.please_enter_a_account_number))
            } else if (binding.edacno.text.toString().length < 9 || !onlyDigits(
                    binding.edacno.text.toString()
                )
            ) {
                showToast(this, getString(R.string.valid_accno))
            } else if (binding.edifsc.text.toString().isEmpty()) {
                showToast(this, getString(R.string.please_enter_ifsc_code_of_your_bank))
            } else if (!pattern.matcher(binding.edifsc.text.toString()).matches()) {
                try {
                    showToast(this, getString(R.string.please_enter_valid_ifsc_code))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (binding.edgst.text.toString().isEmpty() && (ACCOUNT_TYPE  == "current")) {
                showToast(this, getString(R.string.please_gstnum))
            } else if ((AOB4Dashboard.gstCertificate == null || AOB4Dashboard.gstCertificate?.length==0) && ACCOUNT_TYPE == "current") {
                showToast(this, getString(R.string.please_upload_a_proof))
            } else if ((AOB4Dashboard.bankpath == null || AOB4Dashboard.bankpath?.length == 0) && pImaage.isEmpty()) {
                showToast(this, "Please upload cheque")
            } else {
                // The entered values are written into the fetch model in place. If the model or
                // bankDtls is null, these writes are skipped, but hitBank is still called.
                // bankName is always blanked.
                val bankDtls = (mContext as AOB4Dashboard).getFetchModel()?.payload?.bankDtls
                bankDtls?.accountNo = binding.edacno.text.toString()
                bankDtls?.bankName = ""
                bankDtls?.ifsc = binding.edifsc.text.toString()
                bankDtls?.accountType = ACCOUNT_TYPE
                val name = binding.edname.text.toString()
                // hitBank receives the source flag, the raw scan JSON, the GST number, the cheque
                // image reference, the document type "cheque" and the typed name.
                try{
                    (mContext as AOB4Dashboard?)?.hitBank(
                        eflag,
                        bankOcrString,
                        binding.edgst.text.toString(),
                        pImaage!!,
                        "cheque",name)
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Every text change, typed or set from code, marks the data as "edited" so the backend can
     * tell the fields no longer match the scan.
     */
    fun addwatcher(editTextRequest: EditText) {
        editTextRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                eflag = "edited"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 55 carries a scan result; a null Intent is ignored.
        if (requestCode == 55 && data!=null) {
            try {
                val result = data.getStringExtra("data")
                if (result != null && result.isNotEmpty()) {
                    // A "status" of "Error", in any case, routes to the dashboard's failure
                    // handling. Non-JSON input throws, and the exception is only printed.
                    val status = JSONObject(result).optString("status")
                    if (status.equals("Error", ignoreCase = true)) {
                        (mContext as AOB4Dashboard).cheqifScanFailed()
                    } else {
                        // Stored so a later submission sends this newest scan rather than the
                        // argument string.
                        bankOcrString = result
                        // SDK type 1 returns a BankKwikModel payload
                        if ((mContext as AOB4Dashboard).getSdkType() == 1) {
                            setAutoUI(bankOcrString)
                        } else {
                            setAUTOFRS(bankOcrString)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Kept for the whole lifetime of the fragment and cast to AOB4Dashboard wherever the
            // host is needed.
            mContext = context
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or missing arguments leave bankOcrString empty, which leads to the
            // manual prefill.
            bankOcrString = it.getString("data_string") ?: ""
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_automanual, container, false)

        // Mirrors onActivityResult, but here only SDK type 1 checks the "status" field before
        // filling.
        if (bankOcrString.isNotEmpty()) {
            if ((mContext as AOB4Dashboard).getSdkType() == 1) {
                val status = JSONObject(bankOcrString).optString("status")
                if (status.equals("Error", ignoreCase = true)) {
                    (mContext as AOB4Dashboard).cheqifScanFailed()
                } else {
                    setAutoUI(bankOcrString)
                }
            } else {
                setAUTOFRS(bankOcrString)
            }
        } else {
            setDataManually()
        }


        // Opens image selection for the GST proof and tags the bank type as "A" on the dashboard.
        binding.poaFront.setOnClickListener {
            (mContext as AOB4Dashboard).selectImage("gst")
            (mContext as AOB4Dashboard).setbanktype("A")
        }
        binding.edifsc.setFilters(arrayOf(InputFilter.AllCaps()))
        // To avoid lowercase characters

        binding.ivCloseB.setOnClickListener { (mContext as AOB4Dashboard).onBackPressed() }
        // Choosing savings hides the GST row and clears its text, so no stale GST number is
        // submitted with a savings account.
        binding.radiGrp.setOnCheckedChangeListener { radioGroup, i ->
            if (binding.radiGrp.checkedRadioButtonId == R.id.savRd) {
                ACCOUNT_TYPE = "savings"
                hide(binding.gstLL)
                binding.edgst.setText("")
            } else {
                ACCOUNT_TYPE = "current"
                show(binding.gstLL)
            }
        }
        // This runs after setDataManually has clicked a radio button. A current account keeps its
        // selection and GST field; otherwise savings is checked through the listener.
        if (ACCOUNT_TYPE == "current") show(binding.gstLL) else binding.savRd.isChecked = true
        // Restarts the cheque scan through the dashboard.
        binding.scagainTV.setOnClickListener { (mContext as AOB4Dashboard).checkandInit() }
        binding.proceedLL.setOnClickListener { BankDeatilsSumbmission() }
        return binding.root
    }

    /**
     * Returns true only for one or more ASCII digits: null gives false, "" gives false because of
     * the +, and "0042" gives true.
     */
    fun onlyDigits(str: String?): Boolean {
        val NUMBER_PATTERN = "[0-9]+"
        val pattern = Pattern.compile(NUMBER_PATTERN)
        if (str == null) {
            return false
        }
        val m = pattern.matcher(str)
        return m.matches()
    }

    /**
     * Shows the file at AOB4Dashboard.gstCertificate in the certificate preview, then switches the
     * tile to its edit look; binding must already be set.
     */
    fun setImage() {
        val imgFile = File(AOB4Dashboard.gstCertificate)
        val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        binding.FrontIV.setImageBitmap(myBitmap)
        activateFrontImage()
    }
}
