/*
 * Collects proof-of-address details entered by hand in a re-KYC flow: the name, a document number
 * (or Aadhaar digits), an optional expiry or date, the address, the pincode and the front and back
 * images. newInstance stores the card name, the expiry flag, the both-sides flag and the number
 * regex as arguments, and onCreate reads them back. onViewCreated then sets up the views through
 * setUi and checkCard, prefills them from the host's fetch model in setPrevData, and sends proceed
 * taps to checkForManual. Picked images come in through setBitmap. Once validation passes,
 * setDataAndCloseManual passes the fields to the host's hitPoa, casting mContext to
 * RekycDashboard.
 */
package spice.mudra.rekyc2_0.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.AllCaps
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPoaManualBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import spice.mudra.rekyc2_0.MANUAL
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.S3_URL
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class POAManualFragment : Fragment(){
    /**
     * Regex source for the document number. It is compiled again on every proceed tap, and when it
     * is empty the format check is skipped.
     */
    private var docNumberPattern: String? = null
    private var pattern: Pattern? = null
    private var isauto: String? = null
    lateinit var mContext: Context
    private var data_string: String? =null
    private var bothsides: String? =null
    private var ocrGender = "";
    /**
     * Filled from the stored model URLs only when no new front image was picked; the values are
     * then passed to hitPoa.
     */
    private var redactfront =""
    private var redactback=""
    /**
     * Local paths of images picked in this screen, set by setBitmap. While empty, validation falls
     * back to the stored front and back URLs.
     */
    var dumfront =""
    var dumback =""
    /**
     * Taken from the host in setPrevData; it stays null if that cast fails.
     */
    private var model: ReKYCFetchModel?=null
    private var card: String? =null
    /**
     * Flag argument: "Y" in any case shows the expiry row in setUi.
     */
    private var expiry: String? =null
    lateinit var binding : FragmentPoaManualBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // orEmpty turns missing keys into "", so later isNullOrEmpty checks treat a missing key
        // and a blank value the same way.
        arguments?.let {
            isauto = it.getString("isauto").orEmpty()
            data_string = it.getString("data_string").orEmpty()
            card = it.getString("card").orEmpty()
            expiry = it.getString("expiry").orEmpty()
            bothsides = it.getString("bothsides").orEmpty()
            docNumberPattern = it.getString("docNumberPattern").orEmpty()


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPoaManualBinding.inflate(inflater,container,false)

        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setUi()

        setPrevData()

        binding.proceedLL.setOnClickListener()
        {
            checkForManual()

        }

    }

    private fun setPrevData() {
        try {
            model = (activity as RekycDashboard).getFetchModel()

        }catch (e :Exception)
        {
            Crashlytics.logException(e)
        }

        // Prefills only when the stored proof name equals this card, ignoring case. With a null
        // model the chain yields null, which matches only a null card, and then the let block does
        // nothing.
        if (model?.payload?.panPoaDetail?.proofName.equals(card,true)) {
            val objKycDetail = model?.payload?.panPoaDetail
            objKycDetail?.let{
                binding.edaddress.setText(objKycDetail.poaAddress)
                binding.nameonDoc.setText(objKycDetail.poaName)
                // For Aadhaar the stored number goes into otpView and the date field gets
                // proofExpiry. For other cards the date field gets poaDob instead.
                if (card!=null && card!!.contains("Aadhaar"))
                {
                    binding.otpView.setText(objKycDetail.proofNo)
                    binding.edexp.setText(objKycDetail.proofExpiry)

                }
                else
                {
                    binding.edexp.setText(objKycDetail.poaDob)
                    binding.eddocnum.setText(objKycDetail.proofNo)

                }

               // Stored images are shown here, and checkForManual accepts these same URLs in place
               // of new picks.
               if (!objKycDetail.poaFrontUrl.isNullOrEmpty()){
                   Glide.with(requireContext()).load(objKycDetail.poaFrontUrl?:"").into(binding.frontIMage)

               }

                if (!objKycDetail.poaBackUrl.isNullOrEmpty()){
                    Glide.with(requireContext()).load(objKycDetail.poaBackUrl?:"").into(binding.backImage)

                }

            }

        }
    }

    private fun checkForManual()
    {
        var matcher: Matcher? = null
        try {
            // If compiling throws, the error is logged and matcher stays null.
            pattern = if (docNumberPattern != null) Pattern.compile(docNumberPattern) else null
            matcher = pattern?.matcher(binding.eddocnum.text.toString())
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        // Checks run in this order: name, then document number (Aadhaar is exempt because its
        // digits are in otpView), then one of two branches chosen by whether the expiry row is
        // shown. Each failure shows one toast and stops.
        if (TextUtils.isEmpty(binding.nameonDoc.text.toString()))
        {
            showToast(this, getString(R.string.enter_name_validation))

        }
        else if (!TextUtils.isEmpty(binding.eddocnum.text.toString()) || (card!=null && card!!.contains("Aadhaar")))
        {
            // The expiry row is visible only for the "Y" expiry flag. This branch first requires a
            // date and then repeats the same checks as the else branch below.
            if (binding.expLL.visibility == View.VISIBLE)
            {
                if (!TextUtils.isEmpty(binding.edexp.text.toString()))
                {
                    if (!docNumberPattern.isNullOrEmpty())
                    {
                        // For Aadhaar a regex mismatch is ignored, and only the otpView length is
                        // checked.
                        if (!matcher!!.matches())
                        {
                            if (!(card!=null && card!!.contains("Aadhaar")))
                            {
                                showToast(this, getString(R.string.light_valid_card))

                                return
                            }

                        }
                    }
                    if (card!=null && card!!.contains("Aadhaar"))
                    {
                        // Fewer than four characters fails, for example "123".
                        if ((binding.otpView.text?.length ?: 0) < 4)
                        {

                            showToast(this, getString(R.string.light_entercard))

                            return
                        }
                    }

                    // The front side counts as supplied if it was either picked now or already
                    // stored.
                    if (dumfront.isEmpty() && (model?.payload?.panPoaDetail?.poaFrontUrl.isNullOrEmpty())) {

                        showToast(this, getString(R.string.lightupload_front))

                        return
                    }
                    // A back image is demanded only when bothsides is "Y", ignoring case.
                    if (bothsides.equals("Y", true) && (dumback.isEmpty()) && (model?.payload?.panPoaDetail?.poaBackUrl.isNullOrEmpty())) {
                        showToast(this, getString(R.string.upload_both))

                        return
                    }
                    if (TextUtils.isEmpty(binding.edaddress.text.toString()))
                    {
                        showToast(this, getString(R.string.address_full))

                        return
                    }
                    else if (TextUtils.isEmpty(binding.edPincode.text.toString()) || binding.edPincode.text.length<6)
                    {
                        showToast(this, getString(R.string.enter_valid_pincode))

                        return
                    }
                    setDataAndCloseManual()
                }
                else
                {
                    showToast(this, getString(R.string.please_expiry))

                }
            }
            else
            {
                if (!docNumberPattern.isNullOrEmpty())
                {
                    if (!matcher!!.matches())
                    {
                        if (!(card!=null && card!!.contains("Aadhaar")))
                        {
                            showToast(this, getString(R.string.light_valid_card))

                            return
                        }
                    }
                }
                if (card!=null && card!!.contains("Aadhaar"))
                {
                    if ((binding.otpView.text?.length ?: 0) < 4)
                    {
                        showToast(this, getString(R.string.light_entercard))

                        return
                    }
                }
                if (dumfront.isEmpty() && (model?.payload?.panPoaDetail?.poaFrontUrl.isNullOrEmpty())) {
                    showToast(this, getString(R.string.lightupload_front))

                    return
                }
                if (bothsides.equals("Y", true) && (dumback.isEmpty()) && (model?.payload?.panPoaDetail?.poaBackUrl.isNullOrEmpty())) {
                    showToast(this, getString(R.string.upload_both))

                    return
                }
                // Same checks as the branch above, written as an if/else chain instead of early
                // returns.
                if (TextUtils.isEmpty(binding.edaddress.text.toString()))
                {
                    showToast(this, getString(R.string.address_full))
                }
                else if (TextUtils.isEmpty(binding.edPincode.text.toString()) || binding.edPincode.text.length<6)
                {
                    showToast(this, getString(R.string.enter_valid_pincode))
                }
                else {
                    setDataAndCloseManual()
                }
            }


        }
        else
        {
            // Reached when a non-Aadhaar card has an empty document number.
            showToast(this, getString(R.string.light_entercard))

        }
    }

    private fun setDataAndCloseManual() {
        var docnumber: String? = null
        var nameOnCard: String?
        var address: String?
        val expiry = binding.edexp.text.toString()
        address = binding.edaddress.text.toString()
        nameOnCard = binding.nameonDoc.text.toString()

        var pincode = binding.edPincode.text.toString()


        // The same substring test on card as in validation decides which field supplies the
        // number.
        if (card != null && card!!.contains("Aadhaar")) {

            docnumber = binding.otpView.text.toString()

        } else {

            docnumber = binding.eddocnum.text.toString()

        }

        // MANUAL is kept only when a new front image exists. Without one, the type becomes S3_URL
        // and the stored URLs are sent. A new back image alone does not change the type.
        var type =MANUAL
        // Publishes the picked paths on RekycDashboard's static fields before the call, even when
        // they are empty.
        RekycDashboard.addressfrontpath = dumfront
        RekycDashboard.addressbackpath = dumback
        if (dumfront.isEmpty())
        {
            type = S3_URL
            redactfront = model?.payload?.panPoaDetail?.poaFrontUrl?:""
            redactback = model?.payload?.panPoaDetail?.poaBackUrl?:""
        }
        // Any exception from the cast or from hitPoa is only logged, and no toast is shown.
        try {
            (mContext as RekycDashboard).hitPoa(type,"",redactfront,redactback,card?:"",docnumber!!,expiry,address!!,nameOnCard!!,ocrGender,pincode)

        }catch (e :Exception)
        {
            Crashlytics.logException(e)
        }
    }

    private fun setUi() {
        binding.llPincode.visibility= View.VISIBLE
        val myCalendar = Calendar.getInstance()
        // The title reads as fill_your, then the card name, then dt_here, separated by spaces.
        binding.cardtitle.text= getString(R.string.fill_your) + " " + card + " " +
                getString(R.string.dt_here)
        binding.ivCloseB.setOnClickListener {

            (mContext as RekycDashboard).onBackPressed()

        }
        show(binding.docLL)

        // An empty bothsides argument falls back to the stored "IsBothSidesRequired" preference.
        if (bothsides.isNullOrEmpty()){
            bothsides = defPref(this).getString("IsBothSidesRequired","")
        }
        // "Y" shows both image frames; any other value hides only the back frame.
        if (bothsides .equals("Y", true)){
            show(binding.fronFL)
            show(binding.backFL)
        }
        else
        {
            hide(binding.backFL)

        }
        if (expiry.equals("Y", true)){
            show(binding.expLL)

        }
        else
        {
            hide(binding.expLL)

        }

        hide(binding.scanagainbottom)

        // currentTime is today's date with the time of day held in myCalendar. Only that date or
        // later dates are accepted, otherwise a toast is shown.
        val date =
            DatePickerDialog.OnDateSetListener() { view, year, monthOfYear, dayOfMonth ->
                val now = Calendar.getInstance()
                val todayCal = myCalendar.clone() as Calendar
                todayCal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                val currentTime = todayCal.time

                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // monthOfYear counts from zero, so year 2030, month 2, day 5 formats as
                // "05-03-2030".
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

                // A rejected date still stays in myCalendar, so the next dialog opens on it.
                if(!myCalendar.time.after(currentTime) && myCalendar.time != currentTime){
                    try{
                        showToast(this, resources.getString(R.string.expirey_date_cannot_before_todays_date))
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }else{
                    binding.edexp.setText(sdf.format(myCalendar.time))
                }
            }


        binding.edexp.setOnClickListener {
            // The picker opens only while the field has focus, starting on the date last held in
            // myCalendar.
            if (binding.edexp.hasFocus()) {

                DatePickerDialog(
                    mContext,
                    date,
                    myCalendar
                        .get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }

        // TYPE_NULL keeps the soft keyboard from typing into the field, so the date comes from the
        // picker.
        binding.edexp.inputType = InputType.TYPE_NULL
        checkCard()

        // The key passed to selectImage names which side is being picked.
        binding.fronFL.setOnClickListener()
        {
            (mContext as RekycDashboard).selectImage("permanentAddressPicFront")
        }
        binding.backFL.setOnClickListener()
        {

            (mContext as RekycDashboard).selectImage("permanentAddressPicBack")
        }


    }

    private fun checkCard() {
        // Card types are matched by case-sensitive substrings, so the first match wins. Aadhaar
        // shows adhraview, hides docLL and limits the hidden number field to four digits.
        if (card!=null && card!!.contains("Aadhaar"))
        {

            show(binding.adhraview)
            hide(binding.docLL)
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(4))
            binding.eddocnum.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
        }
        else if (card!=null && card!!.contains("Voter"))
        {
            // Voter numbers are limited to ten characters and forced to upper case; passports
            // below are limited to eight.
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(10), AllCaps())

            hide(binding.adhraview)
        }
        else if (card!=null && card!!.contains("Passport"))
        {
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(8), AllCaps())
            hide(binding.adhraview)
        }
        else {

            // Other cards get upper case only, with no length limit.
            binding.eddocnum.filters = arrayOf<InputFilter>(AllCaps())
            hide(binding.adhraview)
        }

        binding.docname.text= card + " " + getString(R.string.number)

    }

    /**
     * A null bitmap is ignored and its path is not stored. A later pick for the same side replaces
     * the earlier path.
     */
    fun setBitmap(bmp: Bitmap?, isFront: Boolean, path: String) {
        if (bmp!=null) {
            if (isFront) {

                binding.frontIMage.setImageBitmap(bmp)

                dumfront = path
            } else {

                binding.backImage.setImageBitmap(bmp)

                dumback=path
            }
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Kept for the host casts in the listeners and in setDataAndCloseManual.
        mContext=context
    }

    companion object {
        @JvmStatic
        fun newInstance(card:String,expiry:String?,bothsides:String?,docNumberPattern: String?,isauto: String?,data_string: String?) =
            POAManualFragment().apply {
                arguments = Bundle().apply {
                    putString("card", card)
                    putString("expiry", expiry)
                    putString("bothsides", bothsides)
                    putString("docNumberPattern", docNumberPattern)
                    putString("isauto", isauto)
                    putString("data_string", data_string)


                }
            }
    }
}
