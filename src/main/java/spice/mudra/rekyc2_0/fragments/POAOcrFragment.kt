/*
 * Shows proof-of-address details for review, filled either from a scan result passed in as JSON or
 * from the details saved in the host's fetch model, and then sends them on. Arguments are read in
 * onCreate, and onAttach stores the host context. onViewCreated locks the form through setUi,
 * picks parseAadhaarFRS or setManualData, and wires the buttons. The proceed button runs
 * validateData, which calls setDataAndCloseManual, which passes the fields to the host's hitPoa.
 * The methods share the ocr fields, redactfront/redactback, eflag/neflag and the static image
 * paths on RekycDashboard, and the host must be a RekycDashboard because every host call casts
 * mContext.
 */
package spice.mudra.rekyc2_0.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.scanid.response.OctusResult
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPoaAutomanualBinding

import java.io.File
import java.util.Locale

import spice.mudra.aob4.AOBConst
import spice.mudra.rekyc2_0.S3_URL
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

/**
 * Any host activity other than RekycDashboard makes the mContext casts throw ClassCastException.
 */
class POAOcrFragment : Fragment() {

    /**
     * isauto is only ever compared with the exact string "true", and data_string holds the scan
     * result JSON that Gson parses.
     */
    private var isauto: String? = ""
    private var data_string: String? = ""
    private var card: String? = ""
    private var expiry: String? = ""
    private var bothsides: String? = ""
    private var docNumberPattern: String? = ""
    private var ocradhaarNo: String = ""
    private var ocrDob: String = ""
    /**
     * Both fill paths overwrite this default, but only when the parsed result or the payload is
     * non-null, so otherwise "Male" reaches hitPoa.
     */
    private var ocrGender: String = "Male"
    private var ocrName: String = ""
    private var ocrAddress: String = ""
    lateinit var binding: FragmentPoaAutomanualBinding
    lateinit var mContext : Context
   /**
    * Set only by setManualData, and it makes validateData force eflag to S3_URL before submitting.
    */
   private var neflag = false
    /**
     * Sent as the first hitPoa argument: it starts as AUTOMATIC, becomes FRSMANUAL after a parse
     * and S3_URL for saved details.
     */
    private var eflag = AOBConst.AUTOMATIC

    /**
     * In the saved-details path these hold the stored image URLs. parseAadhaarFRS clears
     * redactfront but leaves redactback unchanged.
     */
    private var redactfront = ""
    private var redactback = ""

    companion object {
        @JvmStatic
        fun newInstance(card: String, expiry: String?, bothsides: String?, docNumberPattern: String?,
                        isauto: String?, data_string : String?
                        ): POAOcrFragment {
            val fragment = POAOcrFragment()
            // Values are kept in the arguments Bundle under the keys that onCreate reads back, so
            // they survive fragment recreation.
            fragment.arguments = Bundle().apply {
                putString("card", card)
                putString("expiry", expiry)
                putString("bothsides", bothsides)
                putString("docNumberPattern", docNumberPattern)
                putString("isauto", isauto)
                putString("data_string", data_string)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a null value becomes "".
        arguments?.let {
            isauto = it.getString("isauto") ?: ""
            data_string = it.getString("data_string") ?: ""
            card = it.getString("card") ?: ""
            expiry = it.getString("expiry") ?: ""
            bothsides = it.getString("bothsides") ?: ""
            docNumberPattern = it.getString("docNumberPattern") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so touching it before this point throws.
        binding = FragmentPoaAutomanualBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        // A null fetchModel leaves panPoaDetail null, and isNullOrEmpty then sends control to
        // parseAadhaarFRS. For example, an address with data_string "" goes to setManualData,
        // while an address together with scan JSON goes to the parse.
        val model = (mContext as RekycDashboard).fetchModel
        val panPoaDetail = model?.payload?.panPoaDetail

        // Saved details are shown only when an address exists and no scan result was passed
        if (panPoaDetail?.poaAddress.isNullOrEmpty()) {
            parseAadhaarFRS()
        } else {
            if (data_string.isNullOrEmpty()){
                setManualData()
            }else{
                parseAadhaarFRS()
            }
        }
        binding.proceedLL.setOnClickListener {
            validateData()
        }
        // The screen is popped first. The SDK is then restarted while ADSDK_INIT ≤ sdkLimitCount,
        // so 2 ≤ 3 rescans, while 4 > 3 calls ifScanFailed.
        binding.scanagain.setOnClickListener {
            (mContext as RekycDashboard).onBackPressed()
            if ((mContext as RekycDashboard).ADSDK_INIT <= (mContext as RekycDashboard).sdkLimitCount){
                (mContext as RekycDashboard).initSdk(AOBConst.CALL_ADHAAR)
            }else{
                (mContext as RekycDashboard).ifScanFailed()
            }
        }
    }

    private fun setManualData() {
        val model = (mContext as RekycDashboard).fetchModel
        neflag = true
        model?.payload?.let {
            // Fields are cleared and then refilled from the saved details. A DOB or gender of
            // "None" leaves that control untouched.
            ocradhaarNo = ""
            ocrDob = ""
            ocrGender = ""
            ocrName = ""
            ocrAddress = ""
            setImage(it.panPoaDetail?.poaFrontUrl?: "",binding.frontIMage)
            setImage(it.panPoaDetail?.poaBackUrl?: "",binding.backImage)
            ocradhaarNo = it.panPoaDetail?.proofNo?: ""
            ocrDob = it.panPoaDetail?.poaDob?: ""
            ocrGender = it.panPoaDetail?.poaGender?: ""
            ocrName = it.panPoaDetail?.poaName?: ""
            ocrAddress = it.panPoaDetail?.poaAddress?: ""
            // The full saved proofNo is shown here, but validateData accepts exactly 4 characters,
            // so a longer saved number fails with a toast.
            binding.otpView.setText(ocradhaarNo)

            if (!ocrDob.equals("None", ignoreCase = true)) {
                binding.edexp.setText(ocrDob)
            }
            if (!ocrGender.equals("None", ignoreCase = true)) {
                // Only the first letter counts: "Male" checks rdm, "female" checks rdf, and
                // anything else checks neither.
                if (ocrGender.lowercase(
                        Locale.getDefault()
                    ).startsWith("m")
                ) {
                    binding.rdm.isChecked = true
                } else if (ocrGender.lowercase(
                        Locale.getDefault()
                    ).startsWith("f")
                ) {
                    binding.rdf.isChecked = true
                }
            }
            binding.edname.setText(ocrName)
            binding.edaddress.setText(ocrAddress)
            eflag = S3_URL

            redactfront = it.panPoaDetail?.poaFrontUrl?: ""
            redactback =  it.panPoaDetail?.poaBackUrl?: ""
        }
    }

    /**
     * Glide is bound to requireContext(), so this must run while the fragment is attached.
     */
    private fun setImage(url : String, imag : ImageView){
        Glide
            .with(requireContext())
            .load(url)
            .into(imag)
    }

    private fun parseAadhaarFRS() {
        try {
            val gson = Gson()
            // Gson returns null for a null or empty string, which skips the whole block and leaves
            // the form blank.
            val octusResult = gson.fromJson(data_string, OctusResult::class.java)
            if (octusResult != null) {
                ocradhaarNo = octusResult.documentNumber1 ?: ""
                ocrDob = octusResult.dateOfBirth ?: ""
                ocrGender = octusResult.gender ?: ""
                ocrName = octusResult.name1 ?: ""
                ocrAddress = octusResult.address1 ?: ""
                redactfront = ""
                binding.frontIMage.setImageBitmap(getBit(octusResult.photo1 ?: ""))
                binding.backImage.setImageBitmap(getBit(octusResult.photo2 ?: ""))
                // Only the last four digits are shown, so "123456789012" displays "9012". A number
                // of 4 characters or fewer shows nothing and later fails validation.
                if (ocradhaarNo.length > 4) {
                    binding.otpView.setText(ocradhaarNo.takeLast(4))
                }
                if (!ocrDob.equals("None", ignoreCase = true)) {
                    binding.edexp.setText(ocrDob)
                }
                if (!ocrGender.equals("None", ignoreCase = true)) {
                    if (ocrGender.lowercase(Locale.getDefault()).startsWith("m")) {
                        binding.rdm.isChecked = true
                    } else if (ocrGender.lowercase(Locale.getDefault()).startsWith("f")) {
                        binding.rdf.isChecked = true
                    }
                }
                binding.edname.setText(ocrName)
                binding.edaddress.setText(ocrAddress)
                eflag = AOBConst.FRSMANUAL

                // If either photo path is missing, tapping either frame starts a rescan. Otherwise
                // the paths are stored in the static fields that validateData checks.
                if (octusResult.photo1.isNullOrEmpty() || octusResult.photo2.isNullOrEmpty()) {
                    binding.fronFL.setOnClickListener {
                        binding.scanagain.performClick()
                    }
                    binding.backFL.setOnClickListener {
                        binding.scanagain.performClick()
                    }
                }else{
                    RekycDashboard.addressfrontpath  = octusResult.photo1 ?: ""
                    RekycDashboard.addressbackpath = octusResult.photo2 ?: ""
                }
            }
        } catch (e: Exception) {
            // A parse or view failure is logged, and the screen closes through ivCloseB, which
            // calls onBackPressed.
            Crashlytics.logException(e)
            binding.ivCloseB.performClick()
        }
    }

    /**
     * A missing or unreadable file makes decodeFile return null, which leaves the ImageView blank.
     */
    private fun getBit(mCurrentPhotoPath: String): Bitmap? {
        return BitmapFactory.decodeFile(File(mCurrentPhotoPath).absolutePath)
    }

    /**
     * Checks run in this order and stop at the first failure, and every failure shows the same
     * toast. The date must have exactly 10 characters, such as "01/01/1990".
     */
    private fun validateData() {
        if (TextUtils.isEmpty(binding.otpView.text.toString())) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (binding.otpView.text.toString().length != 4) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (TextUtils.isEmpty(binding.edname.text.toString())) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (TextUtils.isEmpty(binding.edexp.text.toString())) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (binding.edexp.text.toString().length != 10) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (TextUtils.isEmpty(binding.edaddress.text.toString())) {
            showToast(this, getString(R.string.upload_valid_aadhaar_card))
        } else if (RekycDashboard.shopfrontpath.isNullOrEmpty() && RekycDashboard.addressfrontpath.isNullOrEmpty()){
            if (redactfront.isEmpty()){
                showToast(this,getString(R.string.upload_valid_aadhaar_card))
            }else{
                if (neflag){
                    eflag = S3_URL
                }
                setDataAndCloseManual()
            }
        } else {
            if (neflag){
                eflag = S3_URL

            }
            setDataAndCloseManual()
        }
    }

    private fun setDataAndCloseManual() {
        // card is sent as the pdfString argument. Gender comes from ocrGender, not from the radio
        // group, which setUi disables anyway.
        val pdfString = card ?:""
        val date = binding.edexp.text.toString()
        val address = binding.edaddress.text.toString()
        val name = binding.edname.text.toString()
        val etText = binding.otpView.text.toString()
        // An exception from hitPoa is logged and swallowed, so the user stays on this screen with
        // no message.
        try {
           (mContext as RekycDashboard).hitPoa(
                eflag,
                data_string?:"",
                redactfront,
                redactback,
                pdfString,
                etText,
                date,
                address,
                name,
                ocrGender, "",
            )
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    private fun setUi() {
        // Name, gender and number are locked, so the user can edit only the date and the address.
        binding.editdetails.visibility = View.GONE
        binding.edname.isEnabled = false
        binding.rdgrup.isClickable = false
        binding.rdgrup.isEnabled = false
        binding.rdf.isClickable = false
        binding.rdm.isClickable = false
        binding.otpView.isEnabled = false
        binding.ivCloseB.setOnClickListener { (mContext as RekycDashboard).onBackPressed() }
        // For a card name containing "Aadhaar", the name and gender rows appear only when isauto
        // is "true".
        if (card?.contains("Aadhaar") == true){
            if ("true" == isauto) {
                binding.nameLL.show()
                binding.genderLL.show()
            } else {
                binding.nameLL.hide()
                binding.genderLL.hide()
            }
            binding.adhraview.show()
        }
        binding.expLL.show()
        // The date is set only through the bdaycheck picker, and any exception it throws is logged
        // and ignored.
        binding.edexp.setOnClickListener {
            try {
                CommonUtility.bdaycheck(
                    binding.edexp,
                    true,
                    false,
                    mContext
                )
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
        }
        // An inputType of 0 stops the soft keyboard from opening, so the click handler above is
        // the only way to enter a date.
        binding.edexp.inputType = 0
        // When isauto is "true", the row label changes to the date-of-birth string.
        if ("true" == isauto) {
            binding.expLL.show()
            binding.eddobexp.text = getString(R.string.dob_vbd)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so mContext is set before any view callback casts it.
        mContext = context
    }
}
