/*
 * Collects and checks the agent's shop workplace details in the onboarding flow: shop name,
 * opening and closing hours, pincode-derived city, state, district and gram panchayat, address,
 * proof-of-address images and a signed shop declaration. Saved data from the host AOB4Dashboard's
 * fetch model fills the form first, and a pincode of six digits triggers a lookup whose LiveData
 * result fills the address fields. A local broadcast carries back the captured signature file
 * path, which gates proceeding when no address proof exists and feeds a PDF generator. On proceed,
 * the validated values go into the dashboard's work map and the location dialog opens, followed by
 * a confirmation dialog.
 */
package spice.mudra.aob4.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentWorkPlaceBinding
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern
import spice.mudra.AOB.fragments.AOBAskLocstionFragmentKotlin
import spice.mudra.AOBSignActivity
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.AOBStaticAPi.Details
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.AOBViewModel
import spice.mudra.aob4.GenerateAOBPDFDocument
import spice.mudra.aob4.adapter.WeekAdapter
import spice.mudra.aob4.model.PincodeModel
import spice.mudra.aob4.model.Weeks
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.show
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * Both time spinners report to this fragment through the AdapterView.OnItemSelectedListener it
 * implements. Every mContext cast assumes the host activity is AOB4Dashboard, and a different host
 * would throw ClassCastException.
 */
class WorkPlaceFragment : Fragment(),  AdapterView.OnItemSelectedListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach, and set again from requireActivity in onCreateView if still uninitialized.
     * It is used both as a plain Context and cast to AOB4Dashboard.
     */
    lateinit var mContext: Context
    lateinit var binding : FragmentWorkPlaceBinding
    lateinit var viewModel : AOBViewModel
    /**
     * Static configuration taken from the dashboard. It supplies the validation regexes (through
     * regexmodel) and the shop consent header and body used in showDialog.
     */
    private var smodel: StaticApiModle? =null
    /**
     * When null, every regex lookup falls back to "", and isvalidregex then accepts any non-empty
     * text.
     */
    private var regexmodel: Details? =null
    /**
     * showDialog fills these four fields. consentShow holds the template with its placeholders
     * replaced, consentWithHash the raw template, consentHeading the header and consentPlaintext
     * the filled text with HTML stripped.
     */
    var consentShow: String = ""
    var consentPlaintext: String? = ""
    var consentHeading: String? = ""
    var consentWithHash: String? = ""






    private var pattern: Pattern? = null
    private var adpattern: Pattern? = null
    private var shopnamepattern: Pattern? = null
    private var districpattern: Pattern? = null
    private var grampattern: Pattern? = null






     lateinit var wadapter : WeekAdapter
     /**
      * Rebuilt in initUi with seven days all set to "Y".
      */
     val sendindList : ArrayList<Weeks> = ArrayList()
     /**
      * The defaults equal timeArray entries 9 and 18, which are also the spinner positions
      * setPrevData falls back to. onItemSelected keeps these in step with the spinners.
      */
     var openTime : String = "09:00"
     var closeTime : String = "18:00"
     var city : String = ""
     var state : String = ""
     var district : String = ""
     var pinCode : String=""
     var shopAddress : String = ""
     var shopName : String = ""
     var opentimeAdapter: ArrayAdapter<*>? = null
     var closeTimeAdapter: ArrayAdapter<*>? = null
     /**
      * Holds 25 hourly entries, from "00:00" to "24:00". An entry's index equals its hour, so
      * spinner position n maps to hour n.
      */
     var timeArray : Array<String> = arrayOf("00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00", "10:00", "11:00", "12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","24:00")
     /**
      * Read from the work map in setImages and written back into the work map on proceed.
      */
     var flag : String = ""



    /**
     * Keeps the context for the rest of the lifecycle. onCreateView fills it from requireActivity
     * if this assignment never happened.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later step in onCreateView goes through this binding, so the layout is inflated
        // first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_work_place, container, false)

        try {
            // A landing analytics event is sent with the saved agent mobile number. Failures are
            // only logged, so they never block the screen.
            val agentMobileNum: String? = defPref().getString("AGENT_MOBILE_NUM", "")
            if (agentMobileNum != null) {
                val eventAction = resources.getString(R.string.aob_tag) + " Workplace Details- Landed"
                setCommEvent(eventAction, WorkPlaceFragment::class.java.simpleName,agentMobileNum, "")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        binding.root.findViewById<TextView>(R.id.title_text).text = getString(R.string.workplace)
        binding.backArrow.setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()
        }
        // The ViewModel is scoped to this fragment, so the pincode LiveData observed in
        // attachObserver belongs to this fragment alone.
        viewModel = ViewModelProviders.of(this).get(AOBViewModel::class.java)
        try {
            // The cast throws if the host is not AOB4Dashboard. The catch then leaves smodel null
            // and the regex checks permissive.
            smodel = (activity as AOB4Dashboard).getStaticModel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Reached even when smodel is null, giving a null regexmodel.
            regexmodel = smodel?.payload?.details
        } catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            // Guards the registration below against a context that onAttach never set.
            if (!::mContext.isInitialized) mContext = requireActivity()
            // The receiver is registered on the local broadcast manager, so it only hears
            // broadcasts sent within this app process.
            // The receiver is unregistered again in onDestroyView.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, IntentFilter("customSignature"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // initUi must run before setPrevData. It attaches the pincode watcher and the spinner
        // adapters, so the prefilled pincode and time selections set by setPrevData go through
        // those listeners.
        initUi()
        (mContext as AOB4Dashboard).getWorkHmap().clear()

        // The work map was just cleared, so stale proof URLs from an earlier view are gone before
        // prefilling. isPoAempty may copy the fetched proof paths back in later.
        setPrevData()
        try {
            // Only one fixed character range of the localized sentence becomes a clickable,
            // underlined black link.
            val s = SpannableString(getString(R.string.i_agree_to_shop_address_self_declaration))
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.black)
                }

                // The declaration dialog opens only after the full form, including the consent
                // checkbox, passes validateChecks.
                override fun onClick(widget: View) {
                    if (validateChecks()){
                        showDialog("span");
                    }
                }
            }
            // The language preference picks the span range, since the Hindi and other strings
            // place the link text differently. An out-of-range index throws and is caught, leaving
            // the text without a link.
            if (defPref().getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals("hi", true)) {
                try {
                    s.setSpan(clickableSpan, 0, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }catch (e : Exception){}
            } else {
                try {
                    s.setSpan(clickableSpan, 11, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }
            }

            // The movement method makes the ClickableSpan respond to taps. The transparent
            // highlight hides the selection tint when tapped.
            binding.consentText.text = s
            binding.consentText.setMovementMethod(LinkMovementMethod.getInstance())
            binding.consentText.setHighlightColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.getRoot()
    }


    /**
     * Builds the week list, hides the derived address rows until a pincode lookup succeeds, and
     * wires the spinners, pincode watcher and buttons. It then attaches the pincode observer.
     */
    private fun initUi() {

        sendindList.clear()

        val s1 = Weeks("Sun", "Y")
        val s2 = Weeks("Mon", "Y")
        val s3 = Weeks("Tue", "Y")
        val s4 = Weeks("Wed", "Y")
        val s5 = Weeks("Thur", "Y")
        val s6 = Weeks("Fri", "Y")
        val s7 = Weeks("Sat", "Y")

        sendindList.add(s1)
        sendindList.add(s2)
        sendindList.add(s3)
        sendindList.add(s4)
        sendindList.add(s5)
        sendindList.add(s6)
        sendindList.add(s7)

        hide(binding.gramdistLL)
        hide(binding.citystateTV)
        hide(binding.maingramdistLL)

        // The open and close spinners get separate adapters over the same timeArray, so a position
        // in either maps to the same hour string.
        opentimeAdapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, timeArray as Array<Any?>)
        opentimeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.opentimeLL.setAdapter(opentimeAdapter)
        // Both spinners share this fragment as listener, and onItemSelected tells them apart by
        // view id.
        binding.closetimeLL.setOnItemSelectedListener(this)
        binding.opentimeLL.setOnItemSelectedListener(this)

        closeTimeAdapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, timeArray as Array<Any?>)
        closeTimeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.closetimeLL.setAdapter(closeTimeAdapter)

        // Fires on every edit, including the text that setPrevData sets programmatically.
        binding.edPincode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                // At exactly six characters the lookup runs. Any other length, for example after
                // deleting one digit, hides the city/state and district/gram rows again until a
                // new lookup succeeds.
                if (editable?.length == 6) {
                    try {
                        hitPincodeService(binding.edPincode.text.toString().trim())
                    }catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        hide(binding.gramdistLL)
                        hide(binding.citystateTV)
                        hide(binding.maingramdistLL)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        })

        // Proceeding needs validateChecks to pass, then either an address proof (checked by
        // isPoAempty) or a signature file path received through the broadcast.
        binding.proceedLL.setOnClickListener {

            if (validateChecks()) {

                // isPoAempty may copy fetched proof paths into the work map as a side effect, so
                // it runs before the work map is read below.
                if (isPoAempty()) {
                    if (fileName.isNullOrEmpty()) {
                        showToast(this, mContext.getString(R.string.please_upload_address_proof_or_sign_the_declaration))
                        return@setOnClickListener
                    }
                }


                // Values are written into the dashboard's work map in place. district, address,
                // gram panchayat and pincode are read from the fields, while state and city come
                // from the last successful pincode lookup.
                val workMap = (mContext as AOB4Dashboard).getworkMap()
                with(workMap) {
                    put("shopName", binding.edshopname.text.toString())
                    put("openTime", openTime)
                    put("closeTime", closeTime)
                    put("district", binding.districtET.text.toString())
                    put("state", state)
                    put("city", city)
                    put("address", binding.shopAddress.text.toString())
                    put("gramPanchayat", binding.gramPanchyatET.text.toString())
                    put("pinCode", binding.edPincode.text.toString())
                    put("flag", flag)
                }

                // wadapter is assigned in setPrevData from the fetched weeks list, or from an
                // empty list when that list is absent. The weekly selection saved here comes from
                // that adapter, not from sendindList.
                val tempList = wadapter.getitemlist()
                    (mContext as AOB4Dashboard).saveWorkTemp(workMap,tempList)

                // Opens the location dialog after the data is saved. The confirmation dialog
                // appears only if that dialog's callback reports true.
                gotoLocation()

                val shopTextSelected = binding.shopAddress.text
                val districtSelected = binding.districtET.text
                val pincodeSelected = binding.edPincode.text
                // For example, address "Main Rd", district "Pune", state "Maharashtra" and pincode
                // "411001" give "Main Rd,Pune,Maharashtra,411001".
                val tshopTextSelected = "$shopTextSelected,$districtSelected,$state,$pincodeSelected"


                // The combined address string is saved in default preferences under this key.
                defPref().edit().putString("REsdfweSHOPLIsuperwaitGARE_NEW",tshopTextSelected)
                    .apply()

            }


        }

        // The signature flow uses eSignvalidateChecks, which skips the consent checkbox, and then
        // shows the declaration with a proceed option.
        binding.signature.setOnClickListener {
            if (eSignvalidateChecks()) {
                showDialog("button")
            }
        }

        // Starts proof-of-address capture in the dashboard. onResume later calls setImages to show
        // the result.
        binding.poaFront.setOnClickListener {
            (mContext as AOB4Dashboard).gotoPoa()
        }

        attachObserver()



    }

    /**
     * Returns true only when no proof-of-address front image exists locally, in the work map or in
     * the fetched record.
     */
    private fun isPoAempty(): Boolean {

        // A missing key counts the same as an empty URL.
        val poafront = (mContext as AOB4Dashboard).getWorkHmap()["proofPathFrontUrl"] ?: ""

        val mainobj = (mContext as AOB4Dashboard).getFetchModel()

        val response = mainobj?.payload


        // Proof presence is checked in this order: a locally captured front image, then a front
        // URL already in the work map, then the front path from the fetched record. In the last
        // case the fetched front and back paths are copied into the work map with flag
        // AOBConst.S3URL, so setImages treats them as uploaded URLs.
        if (AOB4Dashboard.shopfrontpath.isNullOrEmpty().not()) {
            return false
        }else if (poafront.isNullOrEmpty().not()) {
            return false
        }else if (response?.wpProofpathfront.isNullOrEmpty().not()){
            (mContext as AOB4Dashboard).getWorkHmap().put("proofPathFrontUrl", response?.wpProofpathfront ?: "")
            (mContext as AOB4Dashboard).getWorkHmap().put("proofPathBackUrl", response?.wpProofpathback ?: "")
            (mContext as AOB4Dashboard).getWorkHmap().put("flag", AOBConst.S3URL)
            return false
        } else {
            return true
        }


    }

    /**
     * The signature image path from the last customSignature broadcast. It stays null until one
     * arrives.
     */
    private var fileName: String? = null
    /**
     * Handles the customSignature broadcast. It shows the signature image, marks the signature
     * slot as editable and stores the path on AOB4Dashboard. It then starts PDF generation from
     * the current form values.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onReceive(context: Context, intent: Intent) {
            try {
                fileName = intent.getStringExtra("fileName")

                // decodeFile is given the path as received. If it cannot decode the file, the
                // ImageView gets a null bitmap.
                val myBitmap = BitmapFactory.decodeFile(fileName)

                binding.signatureIV.setImageBitmap(myBitmap)
                binding.signaturecam.setImageResource(R.drawable.doc_edit)
                binding.signaturebg.background = binding.signaturebg.context.resources.getDrawable(R.drawable.aob_imagebg_grey)
                binding.signatureF.text = binding.signatureF.context.resources.getString(R.string.edit_new)



                // A null path is stored as "".
                AOB4Dashboard.customerSignature = fileName?:""

                // The map is built from the form fields at the moment the broadcast arrives, so
                // later edits are not in it.
                val map = HashMap<String,String>()
                with(map) {
                    put("shopName" , binding.edshopname.text.toString())
                    put("shopAddress" , binding.shopAddress.text.toString())
                    put("district" , binding.districtET.text.toString())
                    put("state" , state)
                    put("pinCode" , binding.edPincode.text.toString())
                    if (activity != null) {
                        put("name" , (activity as AOB4Dashboard?)?.getFetchModel()?.payload?.agentDtls?.basicDetailName?:"")
                    } else {
                        put("name", "")
                    }

                }

                try {
                    if (activity != null) {
                        // The PDF is generated only while the fragment is still attached to an
                        // activity.
                        GenerateAOBPDFDocument(mContext,map).execute()
                    }
                } catch (e : java.lang.Exception) {
                    Crashlytics.logException(e)
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }



    /**
     * Takes no arguments, so param1 and param2 stay null.
     */
    companion object {
        @JvmStatic
        fun newInstance(): WorkPlaceFragment =
            WorkPlaceFragment()
    }

    /**
     * Switches the back-side slot to its edited look and makes the back preview container visible.
     */
    private fun activateBackImage() {
        binding.backcam.setImageResource(R.drawable.doc_edit)
        binding.backbg.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.aob_imagebg_grey
            )
        )
        binding.uploadB.text = getString(R.string.edit_new)
        show(binding.poaBack)
    }

    /**
     * Unlike activateBackImage, this changes no visibility.
     */
    private fun activateFrontImage() {
        binding.frontcam.setImageResource(R.drawable.doc_edit)
        binding.frontbg.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.aob_imagebg_grey
            )
        )
        binding.uploadF.text = getString(R.string.edit_new)
    }

    /**
     * Validates the fields needed before signing: shop name, hours, pincode length and the address
     * fields. It does not check the consent checkbox.
     */
    private fun eSignvalidateChecks(): Boolean {
        val name = binding.edshopname.text.toString()
        if (TextUtils.isEmpty(name) || !isvalidregex(name, regexmodel?.shopNameRegex  ?: "")) {
            showToast(this, getString(R.string.please_enter_shop_name_val))
            return false
        }
        // convertStringToCalendar maps both times onto the same parsed date. For example, open
        // "18:00" and close "09:00" make close before open, so this check rejects them.
        if (convertStringToCalendar(closeTime).before(convertStringToCalendar(openTime))) {
            try {
            showToast(this, getString(R.string.closing_time_cannot_be_before_opening_time))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        if (convertStringToCalendar(openTime).after(convertStringToCalendar(closeTime))) {
            try {
            showToast(this, getString(R.string.opening_time_cannot_be_after_closing_time))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        // Calendar.equals compares the instant and the calendar settings. Two times parsed the
        // same way, such as "09:00" and "09:00", are therefore equal.
        if (convertStringToCalendar(openTime) == convertStringToCalendar(closeTime)) {
            try {
            showToast(this, getString(R.string.opening_and_closing_time_cannot_be_same))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        // Only the length is checked here. The lookup triggered by the watcher supplies the
        // derived fields.
        if (binding.edPincode.text.toString().length != 6) {
            showToast(this, getString(R.string.please_enter_pincode_of_your_shop))
            return false
        }
        // The rest of the validation is shared with validateChecks.
        return addressChecksValid()
    }

    /**
     * Runs the district, gram panchayat and address checks in that order and stops at the first
     * failure, so only one toast shows. An empty field always fails, and a missing regex accepts
     * any non-empty text.
     */
    private fun addressChecksValid(): Boolean {
        if (TextUtils.isEmpty(binding.districtET.text) || !isvalidregex(binding.districtET.text.toString(), regexmodel?.districtRegex   ?: "")) {
            showToast(this, getString(R.string.plz_valid_district))
            return false
        }

        if (TextUtils.isEmpty(binding.gramPanchyatET.text) || !isvalidregex(binding.gramPanchyatET.text.toString(), regexmodel?.gramPanchyatRegex    ?: "")) {
            showToast(this, getString(R.string.plz_valid_gram))
            return false
        }

        if (TextUtils.isEmpty(binding.shopAddress.text) || !isvalidregex(binding.shopAddress.text.toString(), regexmodel?.addressRegex   ?: "")) {
            showToast(this, getString(R.string.pelase_valid_address))
            return false
        }

        return true
    }

    /**
     * Observes the pincode lookup result tied to the view lifecycle. Outcomes are a null resource,
     * an error status, a success code, a logout code, or any other code, which clears the pincode.
     */
    private fun attachObserver() {
        viewModel.getpinres().observe(viewLifecycleOwner) { resource ->
                resource?.let { binding.resource = resource.status }
                // A null resource clears the binding status and shows the generic error dialog.
                if (resource == null) {
                    binding.resource = null
                    showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                } else {
                    // Error handling goes to CommonUtility with the resource message.
                    if (resource.status == Status.ERROR) {
                        binding.resource = resource.status
                        CommonUtility.handleError(mContext, resource.message)
                    } else if (resource.data != null) {
                        try {
                            val model = resource.data as PincodeModel?
                            if (model?.rs == "SU" || model?.rs == "S") {
                                // city and state are kept in fields because the form has no input
                                // for them. They feed the work map, the PDF map and the consent
                                // text.
                                city = model.payload?.dtls?.get(0)?.isCity?:""
                                state = model.payload?.dtls?.get(0)?.stateName?:""
                                val cityState = "$city,$state"
                                val district = model.payload?.dtls?.get(0)?.district?:""
                                val gramPanchyat = model.payload?.dtls?.get(0)?.gramPanchayat?:""
                                if (cityState.isNotEmpty()) {
                                    show(binding.citystateTV)
                                    binding.citystateTV.text = cityState
                                } else {
                                    hide(binding.citystateTV)
                                }
                                show(binding.gramdistLL)
                                show(binding.maingramdistLL)
                                // A blank district or gram panchayat from the lookup leaves the
                                // existing text in place instead of clearing it.
                                if (district.isNotEmpty()) {
                                    binding.districtET.setText(district)
                                }

                                if (gramPanchyat.isNotEmpty()) {
                                    binding.gramPanchyatET.setText(gramPanchyat)
                                }
                            } else if (model?.rc == Constants.LOGOUT_RESPONSE_CODE) {
                                CommonUtility.commonLogoutOrMessage(resources.getString(R.string.logout_message), mContext as AOB4Dashboard, true)
                            } else {
                                // Clearing the pincode fires the watcher at length 0, which hides
                                // the derived rows before the message dialog shows.
                                binding.edPincode.setText("")
                                showAlertDialog(this, "", model?.rd ?: "")
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
    }

    /**
     * Bundles the entered address for the location dialog. TALUKA is sent empty, and city and
     * state come from the lookup fields.
     */
    private fun gotoLocation() {
        val bd = Bundle()
        bd.putString("SHOP_ADDRESS", binding.shopAddress.text.toString())
        bd.putString("TALUKA", "")
        bd.putString("CITY", city)
        bd.putString("DISTRICT", binding.districtET.text.toString())
        bd.putString("STATE", state)
        bd.putString("PINCODE", binding.edPincode.text.toString())
        bd.putString("SHOP_NAME", binding.edshopname.text.toString())
        bd.putBoolean("IS_LOCATION", true)
        bd.putString("IS_MODIFY", "TRUE")
        bd.putString("NEVIGATE_FROM", "AOB")
        try {
            val folderNameFragment = AOBAskLocstionFragmentKotlin.newInstance(bd)
            // Only a true callback moves on to the workplace confirmation dialog.
            folderNameFragment.setCallback {
                if(it) {
                    showWorkLocationConfirmDialog()
                }
            }
            // Sets this fragment as the target with request code 109 before showing the dialog on
            // the activity's fragment manager.
            folderNameFragment.setTargetFragment(this, 109)
            activity?.apply {
                folderNameFragment.show(this.supportFragmentManager, "AOB_ASK_LOCATION")
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showWorkLocationConfirmDialog() {
        try {

            // Shown on childFragmentManager, so it belongs to this fragment.
            val dialog = WorkLocationConfirmDialog().newInstance()
            dialog.show(
                childFragmentManager, "WorkLocationConfirmDialog")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Hides the keyboard, then sends the dashboard's common JSON with pinCode added. The result
     * comes back through the observer set up in attachObserver.
     */
    private fun hitPincodeService(pin: String) {

        try {
            CommonUtility.hideKeyboard(activity)
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val jsonObject = (mContext as AOB4Dashboard).aobCommonJson()
        jsonObject.addProperty("pinCode", pin)
        viewModel.hitpincode(jsonObject)
    }


    /**
     * Parses "HH:mm" into a Calendar. For example, "09:00" becomes 09:00 on the formatter's base
     * date, and with SimpleDateFormat's lenient default "24:00" rolls to 00:00 of the next day.
     */
    fun convertStringToCalendar(time: String?): Calendar {
        val cal = Calendar.getInstance()
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm")
        try {
            // If parsing fails, the exception is swallowed and the Calendar keeps the current
            // instant from getInstance.
            cal.time = timeFormat.parse(time)
        } catch (e: Exception) {
        }
        return cal
    }

    /**
     * The selected position is read back from the spinner itself and mapped through timeArray. For
     * example, position 10 sets "10:00".
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            if (parent?.id == R.id.opentimeLL) {
                try {
                    openTime = timeArray[binding.opentimeLL.selectedItemPosition]
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            }
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (parent?.id == R.id.closetimeLL) {
                try {
                    closeTime = timeArray[binding.closetimeLL.selectedItemPosition]
                }catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            }
        }catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }



    /**
     * A null or empty regex accepts any input. Otherwise the whole string must match, because
     * matches() is used rather than find().
     */
    private fun isvalidregex(email: String?, regExpn:String):Boolean {
        if (regExpn.isNullOrEmpty()) {
            return true
        } else {
            val inputStr: CharSequence? = email
            val pattern = Pattern.compile(regExpn)
            val matcher = pattern.matcher(inputStr)
            return matcher.matches()
        }

    }

    /**
     * Prefills the form from the fetched payload, including the time spinners, the proof images
     * and the week adapter. When the payload is null, every field is set to "".
     */
    private fun setPrevData() {
        val response = (mContext as AOB4Dashboard).getFetchModel()?.payload

        binding.edshopname.setText(response?.shoName?:"")
        // A pincode of "0" counts as absent, so the field stays empty and no lookup fires. Any
        // other value goes through the watcher and, at six characters, starts a lookup.
        if (response?.wpPincode != null && !(response.wpPincode!!.equals("0", ignoreCase = true))) {
            binding.edPincode.setText(response.wpPincode ?: "")
        }
        binding.districtET.setText(response?.wpDistrict?:"")
        binding.gramPanchyatET.setText(response?.wpGrampanchayat?:"")

        binding.shopAddress.setText(response?.wpAddress?:"")
        // indexOf returns -1 for a null or unknown time.
        val opens = timeArray.indexOf(response?.wpOpenTime)
        val closes = timeArray.indexOf(response?.wpCloseTime)
        val open : Int
        val close : Int
        // Index 0 ("00:00") is treated the same as not found. For example, wpOpenTime "00:00"
        // selects position 9 ("09:00"), and wpCloseTime "20:00" selects position 20.
        if (opens == -1 || opens == 0) {
            open = 9
        }else{
            open = opens

        }

        if (closes == -1 || closes == 0) {
            close = 18

        }else{
            close = closes
        }
        // setSelection makes the spinner report through onItemSelected, which updates openTime and
        // closeTime.
        binding.opentimeLL.setSelection(open)
        binding.closetimeLL.setSelection(close)

        // Saved proof URLs are loaded with Glide, and each slot is switched to its edited look.
        if(response?.wpProofpathfront.isNullOrEmpty().not()) {
            Glide.with(mContext).load(response?.wpProofpathfront).into(binding.FrontIV)
            activateFrontImage()
        }

        if(response?.wpProofpathback.isNullOrEmpty().not()) {
            Glide.with(mContext).load(response?.wpProofpathback).into(binding.backIV)
            activateBackImage()
        }


        binding.dsweekRV.setLayoutManager(LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false))
        // If the fetched payload has no weeks list, the weekly RecyclerView gets an empty list.
        wadapter = WeekAdapter(mContext, response?.weeks ?: emptyList())
        binding.dsweekRV.setAdapter(wadapter)



    }

    /**
     * Does the same checks as eSignvalidateChecks, plus a required consent checkbox. The proceed
     * button and the declaration link both call it.
     */
    private fun validateChecks() : Boolean{
        val name = binding.edshopname.text.toString()
        if (TextUtils.isEmpty(name) || !isvalidregex(name, regexmodel?.shopNameRegex  ?: "")) {
            showToast(this, getString(R.string.please_enter_shop_name_val))
            return false
        }
        if (convertStringToCalendar(closeTime).before(convertStringToCalendar(openTime))) {
            try {
                showToast(this, getString(R.string.closing_time_cannot_be_before_opening_time))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        if (convertStringToCalendar(openTime).after(convertStringToCalendar(closeTime))) {
            try {
                showToast(this, getString(R.string.opening_time_cannot_be_after_closing_time))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        if (convertStringToCalendar(openTime) == convertStringToCalendar(closeTime)) {
            try {
                showToast(this, getString(R.string.opening_and_closing_time_cannot_be_same))
                return false
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return true
        }
        if (binding.edPincode.text.toString().length != 6) {
            showToast(this, getString(R.string.please_enter_pincode_of_your_shop))
            return false
        }
        if (!addressChecksValid()) return false

        // Checked last, so field errors are reported before the missing agreement.
        if(!binding.consentCheck.isChecked) {
            showToast(this, getString(R.string.spice_money_agreement))
            return false
        }

        return true
    }

    /**
     * Refreshes the proof images each time the fragment resumes, such as after returning from
     * proof capture.
     */
    override fun onResume() {
        super.onResume()
        setImages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Acts only when the work map has entries and a non-empty flag. Local file paths on
     * AOB4Dashboard take precedence over the URLs in the work map.
     */
    fun setImages() {
        if ((mContext as AOB4Dashboard).getWorkHmap().size > 0) {
            try {
                flag = (mContext as AOB4Dashboard).getWorkHmap()["flag"] ?: ""
                if (flag.isNullOrEmpty().not()) {
                    // The back image is shown only when a local back path also exists.
                    if (AOB4Dashboard.shopfrontpath.isNullOrEmpty().not()){
                        if (AOB4Dashboard.shopfrontpath.isNullOrEmpty().not()){
                            val imgFile = File(AOB4Dashboard.shopfrontpath)
                            val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                            binding.FrontIV.setImageBitmap(myBitmap)
                            activateFrontImage()
                        }

                        if (AOB4Dashboard.shopbackpath.isNullOrEmpty().not()){
                            val imgFile = File(AOB4Dashboard.shopbackpath!!)
                            val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                            binding.backIV.setImageBitmap(myBitmap)
                            activateBackImage()
                        }
                    } else {
                        // URL fallback, used for example when isPoAempty has copied the fetched
                        // paths in with flag AOBConst.S3URL.
                        val file1 = (mContext as AOB4Dashboard).getWorkHmap()["proofPathFrontUrl"] ?: ""
                        val file2 = (mContext as AOB4Dashboard).getWorkHmap()["proofPathBackUrl"] ?: ""

                        if (file1.isNullOrEmpty().not()){
                            Glide.with(mContext).load(file1).into(binding.FrontIV)
                            activateFrontImage()
                        }

                        if (file2.isNullOrEmpty().not()){
                            Glide.with(mContext).load(file2).into(binding.backIV)
                            activateBackImage()
                        }

                    }


                }
            }

            catch (ex: Exception){
                Crashlytics.logException(ex)
            }

        }
    }

    /**
     * Fills the shop consent template and shows it. "span" shows a read-only declaration with the
     * current signature. Any other value shows a proceed/cancel dialog, and proceeding opens
     * AOBSignActivity.
     */
    fun showDialog(from: String?) {
        try {
            MudraApplication.setGoogleEvent("Shop declaration shown to User", "clicked", "Shop declaration shown to User")
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }

        try {
            consentWithHash = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentBody ?: ""
            consentShow = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentBody ?: ""
            consentHeading = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentHeader ?: ""
            // Replaces each #...# placeholder with the current form values, the agent name, the
            // saved mobile number and the PAN. #FATHERS_NAME# is always replaced with "". A null
            // mobile-number preference would throw here, and the outer catch logs it.
            consentShow = consentShow
                .replace("#NAME#", (mContext as AOB4Dashboard).getFetchModel()?.payload?.agentDtls?.basicDetailName ?: "")
                .replace("#FATHERS_NAME#", "")
                .replace("#SHOP_NAME#", binding.edshopname.text.toString())
                .replace("#SHOP_ADDRESS#", binding.shopAddress.text.toString())
                .replace("#DISTRICT#", binding.districtET.text.toString())
                .replace("#STATE#", state)
                .replace("#PINCODE#", binding.edPincode.text.toString())
                .replace("#MOBILE_NUMBER#", defPref().getString("AGENT_MOBILE_NUM","")!!)
                .replace("#PAN#", CommonUtility.getPAN())
            try {
                shopName = binding.edshopname.getText().toString()
                shopAddress = binding.shopAddress.getText().toString()
                district = binding.districtET.text.toString()
                pinCode = binding.edPincode.text.toString()
            } catch (ignored: Exception) {
                Crashlytics.logException(ignored)
            }
            try {
                // The plain-text copy is kept in consentPlaintext and is not used for display. The
                // dialogs render the HTML version.
                consentPlaintext = (Html.fromHtml(consentShow)).toString()
            } catch (ignored: Exception) {
                Crashlytics.logException(ignored)
            }
        } catch (ignored: Exception) {
            Crashlytics.logException(ignored)
        }

        // Comparison is case-insensitive, and a null value takes the proceed/cancel branch.
        if (from != null && from.equals("span", ignoreCase = true)) {
            try {
                val builder = AlertDialog.Builder(mContext)
                builder.setCancelable(false)
                val inflater = layoutInflater
                val dialogLayout: View = inflater.inflate(R.layout.aob_shop_declaration_dialog, null)
                builder.setView(dialogLayout)
                val alertDialog: AlertDialog = builder.create()
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                val headerTV: TextView
                val messdesc_tv: TextView
                val ok: LinearLayout
                val signIV: ImageView
                messdesc_tv = dialogLayout.findViewById<View>(R.id.messdesc) as TextView
                headerTV = dialogLayout.findViewById<View>(R.id.headerTV) as TextView
                signIV = dialogLayout.findViewById<View>(R.id.signIV) as ImageView
                messdesc_tv.text = Html.fromHtml(consentShow)
                headerTV.text = Html.fromHtml(consentHeading)
                ok = dialogLayout.findViewById<View>(R.id.ok) as LinearLayout
                ok.setOnClickListener { alertDialog.dismiss() }
                try {
                    // The signature appears only if a broadcast has already delivered a path.
                    // Otherwise the image view stays as laid out.
                    if (fileName.isNullOrEmpty().not()) {

                        fileName?.let { path ->
                            val myBitmap = BitmapFactory.decodeFile(path)
                            signIV.setImageBitmap(myBitmap)

                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (!alertDialog.isShowing) {
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            // Only a positive choice starts AOBSignActivity. Cancel does nothing.
            showAlertDialog(Html.fromHtml(consentHeading),  Html.fromHtml(consentShow), getString(R.string.proceed), getString(R.string.cancel)){
                if(it) {
                    try {
                        val intent = Intent(mContext, AOBSignActivity::class.java)
                        startActivity(intent)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
    }
}
