/*
 * Collects and checks a retailer's workplace details: shop name, opening hours, weekly days,
 * pincode-derived district and state, address, optional shop photos and a signed declaration.
 * Saved values from the host activity's fetch model fill the form first. A six-digit pincode
 * triggers a lookup through the view model, and the observed response fills city, state, district
 * and gram panchayat. Image and signature results arrive as local broadcasts from other screens,
 * which update the previews and the host's stored paths. On proceed, the form is validated and the
 * values are written into the host's work map before the location step opens.
 */
package spice.mudra.rekyc2_0.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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
import `in`.calnoria.databinding.WorkplaceFragmentBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

import spice.mudra.AOBSignActivity
import spice.mudra.aob4.AOBStaticAPi.Details
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.AOBViewModel
import spice.mudra.aob4.fragment.WorkLocationConfirmDialog
import spice.mudra.aob4.model.PincodeModel
import spice.mudra.aob4.model.Weeks
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.rekyc2_0.GeneratePDFDocument
import spice.mudra.rekyc2_0.RekycDashboard
import spice.mudra.rekyc2_0.adapter.WorkWeekAdapter
import spice.mudra.rekyc2_0.dialog.WorkImagesFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.show
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * Must be hosted by RekycDashboard, since the activity and context are cast to it for the fetch
 * model, static model, work map and saving. Acts as the item-selected listener for both time
 * spinners.
 */
class WorkplaceFragment : Fragment(),AdapterView.OnItemSelectedListener {


    /**
     * Decoded only to show the front and inside previews; they are replaced on each new image
     * broadcast.
     */
    private var frontBitmap: Bitmap? = null
    private var insideBitmap: Bitmap? = null
    /**
     * Path of the signature image from the "customSignature" broadcast. A null or empty value
     * means no signature yet, which stops proceed with a toast.
     */
    private var fileName: String? = null
    lateinit var viewModel : AOBViewModel
    /**
     * Taken from the host's static model in onCreateView. Supplies the field regexes through
     * regexmodel and the consent header and body used by showDialog.
     */
    private var smodel: StaticApiModle? = null
    private var regexmodel: Details? = null
    /**
     * Filled by showDialog. consentShow holds the body with placeholders replaced, consentWithHash
     * keeps the raw body, and consentPlaintext is the HTML-stripped text.
     */
    private var consentShow: String  = ""
    private var consentPlaintext: String?  = ""
    private var consentHeading: String?  = ""
    private var consentWithHash: String?  = ""
    /**
     * Set from each image broadcast to pick which slot, front or inside, the incoming path belongs
     * to.
     */
    private var isWorkFrontImage: Boolean = false
    private var workFrontImage: String? = null
    private var workInsideImage: String? = null
    lateinit var wadapter: WorkWeekAdapter
    /**
     * Filled with seven days, each marked "Y", by initUi. The week adapter is built in setPrevData
     * from the fetched weeks instead.
     */
    private val weekList: ArrayList<Weeks> = ArrayList()

    /**
     * Twenty-five entries, where the index equals the hour: "09:00" is at 9 and "24:00" at 24.
     * SimpleDateFormat is lenient by default, so "24:00" parses as midnight of the next day and
     * compares as later than every other entry.
     */
    private val timeArray = arrayOf("00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00",
            "09:00", "10:00", "11:00", "12:00" , "13:00" , "14:00" , "15:00" , "16:00" , "17:00" , "18:00" , "19:00"
            , "20:00" , "21:00" ,"22:00" , "23:00" , "24:00")

    /**
     * These defaults match the fallback spinner positions 9 and 18 in setPrevData. onItemSelected
     * overwrites them whenever a spinner selection changes.
     */
    private var openTime = "09:00"
    private var closeTime = "18:00"

    /**
     * city and state are set only by a successful pincode response. The other four are captured
     * from the form each time showDialog runs.
     */
    private var city: String = ""
    private var state: String = ""
    private var district: String =""
    private var pinCode: String =""
    private var shopAddress: String =""
    private  var shopName: String =""

    private var opentimeAdapter: ArrayAdapter<*>? = null
    private var closeTimeAdapter: ArrayAdapter<*>? = null


    /**
     * Handles the "customSignature" broadcast registered in onCreateView. It stores the signature
     * path, shows the preview, hands the path to the host, and builds a PDF from the current form
     * values.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // Skips the work when the fragment is detached, because binding, getString and the
                // activity cast need an attached fragment.
                if (isAdded){
                    fileName = intent.getStringExtra("fileName")
                    val b = BitmapFactory.decodeFile(fileName)
                    binding.signatureIV.setImageBitmap(b)

                    // The grey background and the "edit" label mark the signature slot as filled.
                    binding.signaturebg.background = context?.resources?.getDrawable(R.drawable.aob_imagebg_grey)
                    binding.signatureF.text = getString(R.string.edit_new)

                    // The host receives an empty string when the broadcast carried no path.
                    RekycDashboard.setCustomerSignature(fileName?:"")
                    val map = HashMap<String, String>()
                    map["shopName"] = binding.edshopname.text.toString()
                    map["shopAddress"] = binding.shopAddress.text.toString()
                    map["district"] = binding.districtET.text.toString()
                    map["state"] = state
                    map["pinCode"] = binding.edPincode.text.toString()

                    // The PDF name comes from the PAN name in the fetch model and falls back to an
                    // empty string when any link in that chain is null.
                    val fetchModel = (activity as RekycDashboard).fetchModel
                    var name = ""
                    val panName = fetchModel?.payload?.panPoaDetail?.panName
                    if (panName != null)
                        name = panName

                    map["name"] = name
                    // Failures while generating the PDF are logged separately, so the signature
                    // preview set above stays in place.
                    try {
                        GeneratePDFDocument(mContext, map).execute()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Handles the "workImages" broadcast. The boolean extra picks the slot, and a missing flag
     * counts as the inside image.
     */
    private val workImageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                if (isAdded){
                    isWorkFrontImage = intent.getBooleanExtra("isWorkFrontImage", false)
                    if (isWorkFrontImage) {
                        workFrontImage = intent.getStringExtra("workImage")
                        frontBitmap = BitmapFactory.decodeFile(workFrontImage)
                        // Swapping the camera icon for doc_edit is what the proceed and signature
                        // handlers test. They treat a slot still showing aob_doc_cam as not
                        // uploaded.
                        binding.frontcam.setImageResource(R.drawable.doc_edit)
                        binding.llFrontBg.background = context?.getDrawable(R.drawable.aob_imagebg_grey)
                        binding.tvFrontClick.text = mContext.getString(R.string.edit_new)

                        RekycDashboard.setWorkFrontImage(workFrontImage?:"")
                        binding.ivFront.setImageBitmap(frontBitmap)

                    } else {
                        workInsideImage = intent.getStringExtra("workImage")
                        insideBitmap = BitmapFactory.decodeFile(workInsideImage)
                        binding.insideCam.setImageResource(R.drawable.doc_edit)
                        binding.llInsideBg.background = context?.getDrawable(R.drawable.aob_imagebg_grey)
                        binding.tvInsideClick.text = mContext.getString(R.string.edit_new)

                        RekycDashboard.setWorkInsideImage(workInsideImage?:"")
                        binding.ivInside.setImageBitmap(insideBitmap)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance() = WorkplaceFragment()
    }

    /**
     * Set in onAttach. onCreateView falls back to the activity when it is not set yet, and the
     * receivers and adapters use this context.
     */
    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    lateinit var binding: WorkplaceFragmentBinding
    /**
     * Builds the view, reads the static model, fills and wires the form, registers both broadcast
     * receivers and sets up the clickable consent text. The receivers are unregistered in
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.workplace_fragment, container, false)

        val headerTV = binding.root.findViewById<TextView>(R.id.title_text)
        headerTV.text = getString(R.string.workplace)
        binding.backArrow.setOnClickListener {
            (mContext as RekycDashboard).onBackPressed()
        }
        // The view model is scoped to this fragment. Its pincode result is observed in
        // attachObserver.
        viewModel = ViewModelProviders.of(this).get(AOBViewModel::class.java)

        // A failed cast or a missing static model is only logged. regexmodel then stays null, and
        // every regex check passes because isValidRegex accepts an empty pattern.
        try {
            smodel = (activity as RekycDashboard).staticModel
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            regexmodel = smodel?.payload?.details
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // initUi must run first: it attaches the pincode watcher and spinner listener, so the
        // values setPrevData writes (for example a saved six-digit pincode) fire the lookup and
        // update the times.
        initUi()
        setPrevData()

        try {
            // Guards the lateinit property, because reading an uninitialised lateinit would throw.
            if (!::mContext.isInitialized) {
                mContext = requireActivity()
            }
            // Registered once per view creation and removed in onDestroyView, so each receiver is
            // registered at most once while the view exists.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                workImageReceiver, IntentFilter("workImages"))

            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mMessageReceiver, IntentFilter("customSignature"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {
            // Only part of the declaration sentence is made clickable. Tapping it validates the
            // whole form, including the consent checkbox, and then shows the read-only declaration
            // dialog.
            val spannableStr = SpannableString(getString(R.string.i_agree_to_shop_address_self_declaration))
            val clickableSpan: ClickableSpan = object : ClickableSpan() {

                override fun onClick(textView: View) {
                    if (validateChecks()){
                        showDialog("span")
                    }
                }

                override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.black)
                }
            }
            // When no language is stored, the default HINDI_PREF value is compared with "hi",
            // ignoring case.
            if (defPref(this).getString(Constants.LANG_PREF,Constants.HINDI_PREF).equals("hi",true)){
                try {
                    // The span uses fixed character offsets into the localized string. If the
                    // string is shorter, setSpan throws, and the text is shown without a link;
                    // this branch drops the error silently, while the other branch logs it.
                    spannableStr.setSpan(clickableSpan,0,43,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }catch (e: Exception){}
            }else {
                try {
                    spannableStr.setSpan(clickableSpan,11,40,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }

            binding.consentText.text = spannableStr
            // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
            // highlight removes the coloured flash on press.
            binding.consentText.movementMethod = LinkMovementMethod.getInstance()
            binding.consentText.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    /**
     * Undoes both registrations from onCreateView before the view is torn down.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(workImageReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Wires the spinners, pincode watcher, buttons and photo slots, then attaches the pincode
     * observer. The week days built here are not the ones the week adapter shows.
     */
    private fun initUi() {
        weekList.clear()
        val weeks = Weeks("Sun", "Y")
        val weeks1 = Weeks("Mon", "Y")
        val weeks2 = Weeks("Tue", "Y")
        val weeks3 = Weeks("Wed", "Y")
        val weeks4 = Weeks("Thur", "Y")
        val weeks5 = Weeks("Fri", "Y")
        val weeks6 = Weeks("Sat", "Y")

        weekList.add(weeks)
        weekList.add(weeks1)
        weekList.add(weeks2)
        weekList.add(weeks3)
        weekList.add(weeks4)
        weekList.add(weeks5)
        weekList.add(weeks6)

        // The district, gram panchayat and city/state rows stay hidden until a pincode lookup
        // succeeds.
        binding.gramdistLL.hide()
        binding.citystateTV.hide()
        binding.maingramdistLL.hide()


        opentimeAdapter = ArrayAdapter(mContext,android.R.layout.simple_spinner_item,timeArray)
        opentimeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.opentimeLL.adapter = opentimeAdapter


        // Both spinners share this fragment as listener; onItemSelected tells them apart by view
        // id.
        binding.closetimeLL.onItemSelectedListener = this
        binding.opentimeLL.onItemSelectedListener = this

        closeTimeAdapter = ArrayAdapter(mContext,android.R.layout.simple_spinner_item,timeArray)
        closeTimeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.closetimeLL.adapter = closeTimeAdapter



        // Each edit of the pincode either hides the lookup rows or starts a new lookup.
        binding.edPincode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any length other than six hides the rows. For example, deleting one digit of
                // "110001" leaves five characters and hides them again; retyping the digit calls
                // the service again.
                if (s == null || s.length != 6) {
                    try {
                        binding.gramdistLL.hide()
                        binding.citystateTV.hide()
                        binding.maingramdistLL.hide()

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        hitPincodeService(binding.edPincode.text.toString().trim())
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            }

        })

        // Proceed runs the checks in order: the form, then the signature, then each required
        // photo. Only when all pass does it save and open the location step.
        binding.proceedLL.setOnClickListener {
            if (validateChecks()) {
                if (fileName.isNullOrEmpty()) {
                    showToast(this, "Please sign the declaration")
                } else if (defPref(this).getBoolean("work_photo_front_visible", false) && binding.frontcam.drawable?.constantState == resources.getDrawable(R.drawable.aob_doc_cam).constantState) {
                    showToast(this, "Please upload workplace front image.")
                } else if (defPref(this).getBoolean("work_photo_inside_visible", false) && binding.insideCam.drawable?.constantState == resources.getDrawable(R.drawable.aob_doc_cam).constantState) {
                    showToast(this, "Please upload workplace inside image.")
                } else {
                    // if all validated successfully then push data to cache
                    val workMap = (mContext as RekycDashboard).workMap

                    workMap.put("shopName", binding.edshopname.text.toString())
                    workMap.put("openTime", openTime)
                    workMap.put("closeTime", closeTime)
                    workMap.put("district", binding.districtET.text.toString())
                    workMap.put("state", state)
                    workMap.put("city", city)
                    workMap.put("address", binding.shopAddress.text.toString())
                    workMap.put("gramPanchayat", binding.gramPanchyatET.text.toString())
                    workMap.put("pinCode", binding.edPincode.text.toString())
                    // The week list comes from the adapter, so it carries any day changes made in
                    // the list.
                    val list = wadapter.getitemlist()

                    (mContext as RekycDashboard).saveWorkTemp(workMap, list)
                    gotoLocation()

                    // The joined address uses the order address, district, state, pincode; an
                    // empty part leaves two commas side by side.
                    val pref = binding.shopAddress.text.toString() + "," + binding.districtET.text.toString() + "," + state + "," + binding.edPincode.text.toString()
                    defPref(this).edit().putString("REsdfweSHOPLIsuperwaitGARE_NEW", pref).apply()
                }

            }
        }

        // The signature flow checks the same fields as proceed except the consent checkbox, then
        // requires the photos, then shows the consent dialog with a proceed action.
        binding.signature.setOnClickListener {
            if (eSignvalidateChecks()) {
                if (defPref(this).getBoolean("work_photo_front_visible", false) && binding.frontcam.drawable?.constantState == resources.getDrawable(R.drawable.aob_doc_cam).constantState) {
                    showToast(this, "Please upload workplace front image.")
                } else if (defPref(this).getBoolean("work_photo_inside_visible", false) && binding.insideCam.drawable?.constantState == resources.getDrawable(R.drawable.aob_doc_cam).constantState) {
                    showToast(this, "Please upload workplace inside image.")
                } else {
                    showDialog("button")
                }
            }
        }

        // The same preferences control both whether the photo slots are shown and whether the
        // proceed and signature handlers require them.
        if (defPref(this).getBoolean("work_photo_front_visible", false)) {
            binding.view2.visibility = View.VISIBLE
            binding.layWorkFront.visibility = View.VISIBLE
        } else {
            binding.view2.visibility = View.GONE
            binding.layWorkFront.visibility = View.GONE
        }

        if (defPref(this).getBoolean("work_photo_inside_visible", false)) {
            binding.view1.visibility = View.VISIBLE
            binding.layWorkInside.visibility = View.VISIBLE
        } else {
            binding.view1.visibility = View.GONE
            binding.layWorkInside.visibility = View.GONE
        }
        // Both slots open the same dialog class; the boolean tells it whether this is the front or
        // the inside image.
        binding.layWorkFront.setOnClickListener {
            try {
                WorkImagesFragment.newInstance(true).show(childFragmentManager, "WorkImagesFragment")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        binding.layWorkInside.setOnClickListener {
            try {
                WorkImagesFragment.newInstance(false).show(childFragmentManager, "WorkImagesFragment")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and starts
        // again on the next onCreateView.
        attachObserver()



    }

    /**
     * Turns each pincode response into UI: a null resource shows a generic error, ERROR goes to
     * the shared error handler, and data is read as a PincodeModel.
     */
    private fun attachObserver() {

        // binding.resource carries the status to the layout, which may reflect loading or error
        // from it.
        viewModel.getpinres().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.resource = it.status
            }
            if (it == null) {
                binding.resource = null
                showAlertDialog(this, MudraApplication.getAppContext().resources.getString(R.string.error),
                    MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
            } else if (it.status == Status.ERROR) {
                binding.resource = it.status
                CommonUtility.handleError(mContext,it.message)
            } else if (it.data != null) {
                try {
                    val resp = it.data as PincodeModel
                    // Success is "SU" or "S", matched case-sensitively. Only the first detail
                    // entry is used.
                    if (resp.rs.equals("SU",false) || resp.rs.equals("S",false) ){
                        // city and state stay in fields because they have no input fields; the
                        // workMap, the PDF map and the consent text read them from here.
                        city = resp.payload?.dtls?.get(0)?.isCity ?: ""
                        state = resp.payload?.dtls?.get(0)?.stateName ?: ""
                        val citystate = "$city,$state"

                        val district = resp.payload?.dtls?.get(0)?.district ?: ""
                        val gramPan = resp.payload?.dtls?.get(0)?.gramPanchayat ?: ""

                        if (citystate.isNotEmpty()){
                            binding.citystateTV.show()
                            binding.citystateTV.text = citystate

                        }else{
                            binding.citystateTV.hide()
                        }
                        // Both lookup rows are shown on success even when district and gram
                        // panchayat come back empty.
                        binding.gramdistLL.show()
                        binding.maingramdistLL.show()

                        // Blank values from the response do not overwrite what the user typed or
                        // what setPrevData restored.
                        if (district.isNotEmpty())
                            binding.districtET.setText(district)
                        if (gramPan.isNotEmpty())
                            binding.gramPanchyatET.setText(gramPan)

                    }else{
                        // The logout response code hands the user to the shared logout flow
                        // instead of showing an error.
                        if (resp.rc.equals(Constants.LOGOUT_RESPONSE_CODE,false)){
                            val logoutMessage = resources.getString(R.string.logout_message)
                            CommonUtility.commonLogoutOrMessage(logoutMessage,mContext as RekycDashboard,true)
                        }else{
                            // Clearing the pincode fires the watcher with length zero, which hides
                            // the lookup rows before the alert shows the server message.
                            binding.edPincode.setText("")
                            showAlertDialog(this, "", resp.rd?:"")
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Restores saved workplace values from the host's fetch model and builds the week adapter.
     * When the model has no workplace detail, the form keeps its defaults.
     */
    private fun setPrevData() {
        val fetchModel = (mContext as RekycDashboard).fetchModel

        // This local weekList hides the field of the same name, so the seven days from initUi are
        // not used here.
        val weekList = fetchModel?.payload?.weeks
        val workDetails = fetchModel?.payload?.workPlaceDetail

        workDetails?.let {
                binding.edshopname.setText(it.shopName?:"")

                val pincode = it.pincode
                // A null pincode or the value "0" leaves the field empty, so no lookup starts.
                if (pincode != null && !pincode.equals("0",true)){
                    binding.edPincode.setText(pincode)
                }
                binding.districtET.setText(it.district?:"")
                binding.gramPanchyatET.setText(it.gramPanchayat?:"")
                binding.shopAddress.setText(it.shopAddr?:"")

                // indexOf returns -1 for any time not in timeArray. For example, "9:00" gives -1
                // and falls back to position 9 ("09:00"), while "10:00" gives 10.
                var openTimepos = timeArray.indexOf(it.openTime)
                var closeTimepos = timeArray.indexOf(it.closeTime)

                // Position 0 ("00:00") is also treated as unset and replaced with the default.
                if (openTimepos == -1 || openTimepos == 0)
                    openTimepos = 9

                if (closeTimepos == -1 || closeTimepos == 0)
                    closeTimepos = 18

                // Setting a selection makes the spinner call onItemSelected, which copies the
                // restored time into openTime or closeTime.
                binding.opentimeLL.setSelection(openTimepos)
                binding.closetimeLL.setSelection(closeTimepos)

        // A saved photo is shown only when its slot is enabled by preference and its URL is
        // present. Switching to doc_edit marks the slot as filled, so the proceed and signature
        // checks do not ask for a new image.
        if (defPref(this).getBoolean("work_photo_front_visible", false)) {
            val proofPathFrontUrl = it.proofPathFrontUrl
            if (!proofPathFrontUrl.isNullOrEmpty()) {
                binding.view2.visibility = View.VISIBLE
                binding.layWorkFront.visibility = View.VISIBLE
                Glide.with(mContext).load(it.proofPathFrontUrl).into(binding.ivFront)
                binding.frontcam.setImageResource(R.drawable.doc_edit)
                binding.llFrontBg.background = binding.llFrontBg.context.getDrawable(R.drawable.aob_imagebg_grey)
                binding.tvFrontClick.text = mContext.getString(R.string.edit_new)
            }
        }

        if (defPref(this).getBoolean("work_photo_inside_visible", false)) {
            val proofPathBackUrl = it.proofPathBackUrl
            if (!proofPathBackUrl.isNullOrEmpty()) {
                binding.view1.visibility = View.VISIBLE
                binding.layWorkInside.visibility = View.VISIBLE
                Glide.with(mContext).load(it.proofPathBackUrl).into(binding.ivInside)
                binding.insideCam.setImageResource(R.drawable.doc_edit)
                binding.llInsideBg.background = binding.llInsideBg.context.getDrawable(R.drawable.aob_imagebg_grey)
                binding.tvInsideClick.text = mContext.getString(R.string.edit_new)
            }
        }

            }
        binding.dsweekRV.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        // The week adapter shows the fetched weeks, or none when the model has no weeks.
        wadapter = WorkWeekAdapter(mContext, weekList?.toMutableList() ?: mutableListOf())
        binding.dsweekRV.adapter = wadapter
    }

    /**
     * Passes the current address fields to the location dialog. Only a callback that reports
     * access granted goes on to the work-location confirmation.
     */
    private fun gotoLocation() {

        val args = Bundle()
        args.putString("SHOP_ADDRESS",binding.shopAddress.text.toString())
        args.putString("TALUKA","")
        args.putString("CITY",city)
        args.putString("DISTRICT",binding.districtET.text.toString())
        args.putString("STATE",state)
        args.putString("PINCODE",binding.edPincode.text.toString())
        args.putString("SHOP_NAME", binding.edshopname.text.toString())
        args.putBoolean("IS_LOCATION", true)
        args.putString("IS_MODIFY", "TRUE")
        args.putString("NEVIGATE_FROM", "AOB")
        try {
            val fragment = AskLocationFragment.newInstance(args)
            fragment.setCallback { isLocationAccess ->
                if (isLocationAccess){
                    showWorkLocationConfirmDialog()
                }
            }
            // Sets this fragment as the target with request code 109, and the dialog is shown on
            // the activity's fragment manager.
            fragment.setTargetFragment(this,109)
            activity?.let {
                fragment.show(it.supportFragmentManager, "AOB_ASK_LOCATION")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showWorkLocationConfirmDialog() {

        try {
            WorkLocationConfirmDialog().newInstance().show(childFragmentManager, "WorkLocationConfirmDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Hides the keyboard, adds the pincode to the common request parameters and starts the lookup.
     * The result arrives through the observer set up in attachObserver.
     */
    private fun hitPincodeService(pin: String)
    {
        try {
            CommonUtility.hideKeyboard(activity)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        val param = CommonUtility.commonParam()
        param.addProperty("pinCode",pin)

        viewModel.hitpincode(param)
    }

    /**
     * Maps the selected position back into timeArray. For example, selecting position 18 in the
     * close spinner sets closeTime to "18:00".
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (adapterView?.id == R.id.opentimeLL){
            try {
                openTime = timeArray[binding.opentimeLL.selectedItemPosition]
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }else if (adapterView?.id == R.id.closetimeLL){
            try {
                closeTime = timeArray[binding.closetimeLL.selectedItemPosition]
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * A null or empty pattern accepts any text. Otherwise, matches() needs the whole string to fit
     * the pattern, not just part of it.
     */
    private fun isValidRegex(email: String, regex: String?): Boolean {
        if (regex.isNullOrEmpty()) {
            return true
        }
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)
        return matcher.matches()

    }

    /**
     * Runs the checks in order and returns false at the first failure after showing its toast:
     * shop name, opening hours, six-character pincode, district, gram panchayat, address, then the
     * consent checkbox.
     */
    private fun validateChecks(): Boolean {
        if (TextUtils.isEmpty(binding.edshopname.text.toString()) ||
            !isValidRegex(binding.edshopname.text.toString(), regexmodel?.shopNameRegex?:"")) {
            showToast(this, getString(R.string.please_enter_shop_name_val))
            return false
        }else if (convertStringToCalendar("" + closeTime).before(convertStringToCalendar("" + openTime))){
            try {
                showToast(this,getString(R.string.closing_time_cannot_be_before_opening_time))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (convertStringToCalendar("" + openTime).after(convertStringToCalendar("" + closeTime))){
            try {
                showToast(this,getString(R.string.opening_time_cannot_be_after_closing_time))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (convertStringToCalendar("" + openTime) == convertStringToCalendar("" + closeTime)){
            try {
                showToast(this,getString(R.string.opening_and_closing_time_cannot_be_same))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (!(binding.edPincode.text.toString().length == 6)) {

            showToast(this, getString(R.string.please_enter_pincode_of_your_shop))
            return false
        } else if (TextUtils.isEmpty(binding.districtET.text.toString()) ||
            !isValidRegex(binding.districtET.text.toString(), regexmodel?.districtRegex?:"")) {
            showToast(this, getString(R.string.plz_valid_district))
            return false
        } else if (TextUtils.isEmpty(binding.gramPanchyatET.text.toString()) ||
            !isValidRegex(binding.gramPanchyatET.text.toString(), regexmodel?.gramPanchyatRegex?:"")) {
            showToast(this, getString(R.string.plz_valid_gram))
            return false
        } else if (TextUtils.isEmpty(binding.shopAddress.text.toString()) ||
            !isValidRegex(binding.shopAddress.text.toString(), regexmodel?.addressRegex?:"")) {
            showToast(this, getString(R.string.pelase_valid_address))
            return false
        }else if (!binding.consentCheck.isChecked){
            showToast(this, getString(R.string.spice_money_agreement))
            return false
        }
        return true
    }

    /**
     * Runs the same sequence of checks as validateChecks but leaves out the consent checkbox,
     * because signing comes before consent.
     */
    private fun eSignvalidateChecks(): Boolean {
        if (TextUtils.isEmpty(binding.edshopname.text.toString()) ||
            !isValidRegex(binding.edshopname.text.toString(), regexmodel?.shopNameRegex?:"")) {
            showToast(this, getString(R.string.please_enter_shop_name_val))
            return false
        }else if (convertStringToCalendar("" + closeTime).before(convertStringToCalendar("" + openTime))){
            try {
                showToast(this,getString(R.string.closing_time_cannot_be_before_opening_time))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (convertStringToCalendar("" + openTime).after(convertStringToCalendar("" + closeTime))){
            try {
                showToast(this,getString(R.string.opening_time_cannot_be_after_closing_time))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (convertStringToCalendar("" + openTime) == convertStringToCalendar("" + closeTime)){
            try {
                showToast(this,getString(R.string.opening_and_closing_time_cannot_be_same))
                return false
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }else if (!(binding.edPincode.text.toString().length == 6)) {

            showToast(this, getString(R.string.please_enter_pincode_of_your_shop))
            return false
        } else if (TextUtils.isEmpty(binding.districtET.text.toString()) ||
            !isValidRegex(binding.districtET.text.toString(), regexmodel?.districtRegex?:"")) {
            showToast(this, getString(R.string.plz_valid_district))
            return false
        } else if (TextUtils.isEmpty(binding.gramPanchyatET.text.toString()) ||
            !isValidRegex(binding.gramPanchyatET.text.toString(), regexmodel?.gramPanchyatRegex?:"")) {
            showToast(this, getString(R.string.plz_valid_gram))
            return false
        } else if (TextUtils.isEmpty(binding.shopAddress.text.toString()) ||
            !isValidRegex(binding.shopAddress.text.toString(), regexmodel?.addressRegex?:"")) {
            showToast(this, getString(R.string.pelase_valid_address))
            return false
        }
        return true

    }

    /**
     * Fills the consent template with the current form values and then shows it. "span" opens a
     * read-only dialog with the signature; any other value asks to proceed and opens the signing
     * screen.
     */
    fun showDialog(from:String?) {
        // rendering consent dialog

        try {
            // The template is reloaded from the static model on every call, so placeholders are
            // filled again from the current form rather than from an earlier filled copy.
            consentWithHash = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentBody?:""
            consentShow = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentBody?:""
            consentHeading = smodel?.payload?.fullOnboarding?.descriptions?.shopConsentHeader?:""

            var panName = ""
            val payload = (mContext as RekycDashboard).fetchModel?.payload
            if (payload?.panPoaDetail?.panName != null){
                panName = payload.panPoaDetail?.panName?:""
            }

            // replace is case-sensitive here, so a placeholder written in different case stays in
            // the text. The father's name placeholder is always removed.
            var filledConsent = consentShow.replace("#NAME#", panName, false)
                .replace("#FATHERS_NAME#", "", false)
                .replace("#SHOP_NAME#", binding.edshopname.text.toString(), false)
                .replace("#SHOP_ADDRESS#", binding.shopAddress.text.toString(), false)
                .replace("#DISTRICT#", binding.districtET.text.toString(), false)
                .replace("#STATE#", state, false)
                .replace("#PINCODE#", binding.edPincode.text.toString(), false)

            // A missing mobile number is replaced with an empty string, so the non-null assertion
            // holds for the stored default.
            val agentMobile = defPref(this).getString("AGENT_MOBILE_NUM","")!!
            filledConsent = filledConsent.replace("#MOBILE_NUMBER#",agentMobile,false)

            val pan = CommonUtility.getPAN()
            filledConsent = filledConsent.replace("#PAN#",pan,false)


            try {
                shopName =  binding.edshopname.text.toString()
                shopAddress =  binding.shopAddress.text.toString()
                district =  binding.districtET.text.toString()
                pinCode = binding.edPincode.text.toString()
            }catch (e: Exception){ Crashlytics.logException(e) }

            consentShow = filledConsent

            try {
                consentPlaintext = Html.fromHtml(filledConsent).toString()
            }catch (e: Exception){ Crashlytics.logException(e) }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        if (from != null && from.equals("span",true)){
            try {
                val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
                dialogBuilder.setCancelable(false)
                val inflater = layoutInflater

                // inflate a view from xml format
                val dialogView = inflater.inflate(R.layout.aob_shop_declaration_dialog, null)
                dialogBuilder.setView(dialogView)

                // create the alert dialogue
                val alertDialog = dialogBuilder.create()

                // The transparent window background lets the custom layout's own shape show.
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

                // Get views from the custom layout
                val messageTV = dialogView.findViewById<TextView>(R.id.messdesc)
                val headTV = dialogView.findViewById<TextView>(R.id.headerTV)
                val signIV = dialogView.findViewById<ImageView>(R.id.signIV)

                messageTV.text = Html.fromHtml(consentShow)
                headTV.text = Html.fromHtml(consentHeading)

                val okLL = dialogView.findViewById<LinearLayout>(R.id.ok)
                okLL.setOnClickListener {
                    alertDialog.dismiss()
                }

                // The stored signature image is shown only when a path exists; otherwise signIV
                // keeps its layout image.
                try {
                    if (fileName != null && fileName!!.isNotEmpty())
                    {
                        val bm = BitmapFactory.decodeFile(fileName)
                        signIV.setImageBitmap(bm)
                    }
                    } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                    try {
                        // Guards against calling show twice on the same dialog.
                        if (!alertDialog.isShowing()){
                            alertDialog.show()
                        }
                    }catch (e: Exception){ Crashlytics.logException(e)
                    }
                    }catch (e: Exception){ Crashlytics.logException(e) }
        }else {
            val body = Html.fromHtml(consentHeading)
            val real = Html.fromHtml(consentShow)
            // Only the proceed answer opens AOBSignActivity. The signed file comes back later
            // through the "customSignature" broadcast.
            showAlertDialog(this,body, real, getString(R.string.proceed), getString(R.string.cancel)) { proceed ->
                if (proceed) {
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

    /**
     * Parses "HH:mm" onto the epoch date in the default time zone. If parsing fails, the exception
     * is swallowed and the calendar keeps the current date and time.
     */
    private fun convertStringToCalendar(time: String): Calendar {
        val cal = Calendar.getInstance()
        var date: Date
        var sdf: SimpleDateFormat
        sdf = SimpleDateFormat("HH:mm")
        try {
            date = sdf.parse(time)
            cal.time = date
        } catch (e: Exception) {
        }
        return cal
    }
}
