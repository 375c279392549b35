/*
 * The fragment is a manual entry form for a proof-of-address document: a document number (for
 * Aadhaar, a 4-character entry in otpView), the name on the document, an address, an optional
 * expiry date, and front and back images. onCreate reads the launch arguments. onCreateView builds
 * the form with setUi, pre-fills it from the host's fetch model with setPrevData, and sends the
 * proceed button to checkforManual. setBitmap records each chosen image and its path in dumfront
 * or dumback. When the input is valid, setDataAndCloseManual either fills AOB4Dashboard.workHmap
 * and calls gotoShopAgain (shop flow) or calls hitPoa. The host context is cast to AOB4Dashboard
 * throughout, so it must be one.
 */
package spice.mudra.aob4.fragment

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
import androidx.databinding.DataBindingUtil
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
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class PoaManualFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Filled by setPrevData from the host activity; stays null if that cast fails, and every read
     * of it here is null-safe.
     */
    private var model: NewAOBFetchModel? = null
    lateinit var mContext: Context
    lateinit var binding: FragmentPoaManualBinding

    var savedfront = ""
    var savedback = ""

    /**
     * These hold the strings passed to newInstance, read back in onCreate; bothsides can also be
     * filled from preferences in setUi.
     */
    private var isauto : String?= null
    private var data_string : String?= null
    private var card : String?= null
    private var fromshop : String?= null
    private var expiry : String?= null
    private var bothsides : String?= null
    private var docNumberPattern : String?= null
    private var mypattern:String ?= null
    private var pattern : Pattern?= null

    private var ocradhaarNo = ""
    private var ocrDob = ""
    private var ocrGender = ""
    private var ocrName = ""
    private var ocrAddress = ""

    /**
     * Image URLs handed to the host; in the address flow both are replaced by the stored URLs when
     * no new front image was picked.
     */
    private var redactfront = ""

    private var redactback = ""

    /**
     * Path of the newly picked front image, set by setBitmap; empty means nothing was picked this
     * session.
     */
    var dumfront = ""

    var dumback = ""


    /**
     * Branches on substrings of card, and the first match wins. Aadhaar shows adhraview and hides
     * docLL, and limits eddocnum to 4 digits; Voter allows 10 upper-cased characters, Passport 8,
     * and any other card only forces capitals.
     */
    private fun checkcard() {
        StringBuilder().append(card)
        if (card?.contains("Aadhaar") == true) {
            binding.adhraview.show()
            binding.docLL.hide()
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(4))
            binding.eddocnum.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        } else if (card?.contains("Voter") == true) {
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(10),AllCaps())

            binding.adhraview.hide()

        } else if (card?.contains("Passport") == true) {
            binding.eddocnum.filters = arrayOf<InputFilter>(LengthFilter(8),AllCaps())
            binding.adhraview.hide()

        } else {
            binding.eddocnum.filters = arrayOf<InputFilter>(AllCaps())
            binding.adhraview.hide()
        }
        // Builds the label from the card name, e.g. "Passport" followed by the localized number
        // string.
        binding.docname.setText(card+" "+getString(R.string.number))
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast.
     * setDataAndCloseManual runs only when every check passes and the address is non-empty.
     */
    private fun checkforManual() {

        var matcher:Matcher ?= null

        try{
            // An invalid regex is logged, and matcher then stays null.
            pattern =  Pattern.compile(docNumberPattern)

            matcher = pattern?.matcher(binding.eddocnum.text.toString())

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

         if(TextUtils.isEmpty(binding.nameonDoc.text.toString())){
             showToast(this, getString(R.string.enter_name_validation))
             return
         }

        // An empty number is allowed for Aadhaar, because its number comes from otpView and is
        // checked further down.
        if(TextUtils.isEmpty(binding.eddocnum.text.toString())){

            if(card?.contains("Aadhaar") == true){

            }else{
                showToast(this, getString(R.string.light_entercard))
            return
            }
        }

        if(binding.expLL.visibility == View.VISIBLE)
        {
            if(TextUtils.isEmpty(binding.edexp.text.toString())){
                showToast(this, getString(R.string.please_expiry))
                return
            }
        }

        // The regex check runs only when a pattern was supplied; a mismatch is ignored for
        // Aadhaar.
        if(!docNumberPattern.isNullOrEmpty()) {

            if(!matcher!!.matches()){
                if(card?.contains("Aadhaar") == true){

                }else{
                    showToast(this, getString(R.string.light_valid_card))
                    return
                }
            }
        }

        if(card?.contains("Aadhaar") == true){
            // Aadhaar needs at least 4 characters in otpView, so "123" is rejected.
            if((binding.otpView.text?.length ?: 0) < 4){
                showToast(this, getString(R.string.light_entercard))
                return
            }
        }

        // A front image is required unless the fetch model already holds a front URL.
        if(dumfront.isEmpty() && model?.payload?.agentDtls?.poaFrontUrl.isNullOrEmpty()){
            showToast(this, getString(R.string.lightupload_front))
            return
        }

        // A back image is required only when bothsides equals "Y", in any case; the stored back
        // URL also satisfies it.
        if(!bothsides.isNullOrEmpty()){
            if(bothsides.equals("Y",ignoreCase = true)){
                if(dumback.isEmpty() && model?.payload?.agentDtls?.poaBackUrl.isNullOrEmpty()){
                    showToast(this, getString(R.string.upload_both))
                    return
                }
            }
        }

        // This is the last check, so the empty-address toast needs no early return; the else
        // branch is the only path to submission.
        if(TextUtils.isEmpty(binding.edaddress.text.toString())){
            showToast(this, getString(R.string.address_full))
        }else {
            setDataAndCloseManual()
        }

    }


    /**
     * Resolves the proof name from card, or from the stored "proof_name" when card is empty. It
     * then picks where the number comes from and sends the data either to the shop flow or to
     * hitPoa.
     */
    private fun setDataAndCloseManual() {

        var full_name : String?= ""

        if(card.isNullOrEmpty()){
            full_name = defPref(this)?.getString("proof_name", "")
        }else{
            full_name = card
        }

        val exp_date = binding.edexp.text.toString()
        val address = binding.edaddress.text.toString()
        var name = binding.nameonDoc.text.toString()


        var docnum = ""

        // Aadhaar takes its number from otpView, every other card from eddocnum.
        docnum = if(full_name?.contains("Aadhaar") == true){
            binding.otpView.text.toString()
        }else{
            binding.eddocnum.text.toString()
        }

        // Shop flow: stores the image paths in AOB4Dashboard's static fields, writes the form into
        // workHmap, then returns with gotoShopAgain. ocrDob is written empty, while ocrAddress and
        // ocrName take the typed address and name.
        if(fromshop == "true"){
            AOB4Dashboard.shopfrontpath = dumfront
            AOB4Dashboard.shopbackpath = dumback
            (mContext as AOB4Dashboard).workHmap.put("proofPathFrontUrl", redactfront)
            (mContext as AOB4Dashboard).workHmap.put("proofPathBackUrl", redactback)
            (mContext as AOB4Dashboard).workHmap.put("flag", AOBConst.MANUAL)

            full_name?.let { (mContext as AOB4Dashboard).workHmap.put("proofName",it) }
            (mContext as AOB4Dashboard).workHmap.put("proofNo",docnum)
            (mContext as AOB4Dashboard).workHmap.put("proofExpiry",exp_date)
            (mContext as AOB4Dashboard).workHmap.put("ocrDob","")
            (mContext as AOB4Dashboard).workHmap.put("ocrGender",ocrGender)
            (mContext as AOB4Dashboard).workHmap.put("ocrAddress",address)
            (mContext as AOB4Dashboard).workHmap.put("ocrJson",data_string?:"")
            (mContext as AOB4Dashboard).workHmap.put("ocrName",name)
            (mContext as AOB4Dashboard).gotoShopAgain()

        }

        else{
            // Address flow: MANUAL is sent when a new front image was picked. Otherwise it
            // switches to S3URL and reuses both stored URLs from the fetch model.
            var value = AOBConst.MANUAL
            AOB4Dashboard.addressfrontpath = dumfront
            AOB4Dashboard.addressbackpath = dumback

            if(dumfront.isEmpty()){
                 value = AOBConst.S3URL
                 redactfront = model?.payload?.agentDtls?.poaFrontUrl?:""
                 redactback = model?.payload?.agentDtls?.poaBackUrl?:""
            }

            // hitPoa is called only with a non-null proof name; any exception, including a failed
            // cast of mContext, is only logged.
            if (full_name != null) {

                try {
                    (mContext as AOB4Dashboard?)?.hitPoa(value,"",redactfront,redactback,
                            full_name,docnum,exp_date,address,name,ocrGender)

                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Loads the fetch model from the activity. It pre-fills only outside the shop flow and only
     * when the stored proofName equals card ignoring case, so a stored "passport" matches card
     * "Passport".
     */
    private fun setPrevData() {
        try {
            model = (activity as AOB4Dashboard).getFetchModel()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        if(fromshop != "true"){
            if(model?.payload?.agentDtls?.proofName.equals(card,true)){
                val tempModel = model?.payload?.agentDtls

                tempModel?.let {

                    binding.edaddress.setText(it.poaAddress)
                    binding.nameonDoc.setText(it.poaName)
                    if (card?.contains("Aadhaar") == true) {
                            // The stored proofNo goes to otpView for Aadhaar and to eddocnum
                            // otherwise; the expiry is filled in both cases.
                            binding.otpView.setText(it.proofNo)
                        binding.edexp.setText(it.proofExpiry)

                    } else {
                        // For non-Aadhaar cards the expiry field is filled from proofExpiry as well.
                        binding.edexp.setText(it.proofExpiry)
                        binding.eddocnum.setText(it.proofNo)
                    }

                    // Earlier images are loaded with Glide only when their URLs are non-empty.
                    if (!it.poaFrontUrl.isNullOrEmpty())
                        Glide.with(requireContext()).load(it.poaFrontUrl?:"").into(binding.frontIMage)
                    if (!it.poaBackUrl.isNullOrEmpty())
                        Glide.with(requireContext()).load(it.poaBackUrl?:"").into(binding.backImage)
                }



            }
        }
    }

    /**
     * Packs every argument into a Bundle under the keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(card: String,expiry:String?,bothsides :String?, docNumberPattern: String?, fromshop:String?,isauto:String?,data_string:String?) : PoaManualFragment
        {
            val fragment = PoaManualFragment()
            val args = Bundle()
            args.putString("card",card)
            args.putString("expiry",expiry)
            args.putString("bothsides",bothsides)
            args.putString("docNumberPattern",docNumberPattern)
            args.putString("fromshop",fromshop)
            args.putString("isauto",isauto)
            args.putString("data_string",data_string)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the casts to AOB4Dashboard in click handlers and for building the date picker.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isauto = it.getString("isauto", "")
            data_string = it.getString("data_string", "")
            // A missing or empty card falls back to the "proof_name" value in the default
            // preferences.
            card = if(it.getString("card").isNullOrEmpty()){
                defPref(this).getString("proof_name", "")
            }else{
                it.getString("card", "")
            }
            fromshop = it.getString("fromshop", "")
            expiry = it.getString("expiry", "")
            bothsides = it.getString("bothsides", "")
            docNumberPattern = it.getString("docNumberPattern","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setUi runs before setPrevData, so checkcard's input filters already apply when
        // setPrevData pre-fills eddocnum; setText passes through them, trimming length and forcing
        // capitals. setPrevData also loads the model that checkforManual reads.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poa_manual, container, false)

        setUi()

        setPrevData()


        binding.proceedLL.setOnClickListener {
            checkforManual()
        }


        return binding.root
    }

    /**
     * Sets the title, shows the image slots and expiry row according to the flags, wires the date
     * picker and image pickers, then runs checkcard.
     */
    private fun setUi() {

        val cal = Calendar.getInstance()
        binding.cardtitle.setText(getString(R.string.fill_your)+" "+card+" "+getString(R.string.dt_here))

        binding.ivCloseB.setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()
        }

        binding.docLL.show()

        // A missing bothsides falls back to the "IsBothSidesRequired" preference.
        if(bothsides.isNullOrEmpty()){
            bothsides = defPref(this).getString("IsBothSidesRequired","")
        }

        if(bothsides.equals("Y",true)){
            binding.fronFL.show()
            binding.backFL.show()
        }else{
            binding.backFL.hide()
        }

        // The expiry row is visible only for "Y", and checkforManual requires an expiry date only
        // while that row is visible.
        if(expiry.equals("Y",true)){
            binding.expLL.show()
        }else{
            binding.expLL.hide()
        }

        binding.scanagainbottom.hide()

        // Builds today's date at midnight and accepts a picked date equal to it or later,
        // formatted as dd-MM-yyyy. Calendar months start at zero, so day 5 with monthOfYear 2
        // becomes "05-03-" followed by the year.
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val time = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // cal is shared across openings, so the dialog reopens at the last picked date,
                // including one that was rejected.
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "dd-MM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                if(cal.time.after(time) || cal.time.equals(time)){
                    //set to edittext
                    binding.edexp.setText(sdf.format(cal.time))
                }else{
                    try {
                        showToast(this,resources.getString(R.string.expirey_date_cannot_before_todays_date))
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            }

        binding.edexp.setOnClickListener {
            // The picker opens only while the field has focus.
            if (binding.edexp.hasFocus())
            {
                DatePickerDialog(mContext, date, cal[Calendar.YEAR], cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]).show()
            }
        }
        // TYPE_NULL keeps the soft keyboard away, so the date can be set only through the picker.
        binding.edexp.inputType = InputType.TYPE_NULL


         checkcard()



        // The image key passed to selectImage depends on the flow: proofFront or proofBack for the
        // shop, the permanentAddressPic keys otherwise.
        binding.fronFL.setOnClickListener {
            if(fromshop.equals("true", true)){
                (mContext as AOB4Dashboard).selectImage("proofFront")
            }
            else{
                (mContext as AOB4Dashboard).selectImage("permanentAddressPicFront")
            }
        }

        binding.backFL.setOnClickListener {

            if(fromshop.equals("true", true)){
                (mContext as AOB4Dashboard).selectImage("proofBack")
            }
            else{
                (mContext as AOB4Dashboard).selectImage("permanentAddressPicBack")
            }
        }

    }
    /*
    * setting front and back image
    *
    * @param bmp fetches bitmap
    * @param isfront sets config according front or back
    * @param path sends path of image
    * */
    fun setBitmap(bmp: Bitmap?, isfront: Boolean, path: String) {

        // A null bitmap is ignored and no path is recorded; otherwise isfront chooses which view
        // and which path field are updated.
        bmp?.let {
            if(isfront){
                binding.frontIMage.setImageBitmap(it)
                dumfront = path
            }
            else{
                binding.backImage.setImageBitmap(it)
                dumback = path
            }
        }


    }

}
