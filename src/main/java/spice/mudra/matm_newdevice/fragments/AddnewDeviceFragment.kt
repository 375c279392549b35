/*
 * Registers a new device: the user picks a device type from a server-supplied list, enters its
 * serial, attaches a device photo and, where asked, a bank form, then submits. Three view-model
 * streams drive the screen: the device list opens a bottom sheet, each signed upload URL is stored
 * under the document type it was requested for, and the add-device result resets the form and
 * shows a success dialog. The values stored by selectedMatmDevice decide which sections are shown
 * and which checks the submit button runs. On submit, the image bytes go by HTTP PUT to their
 * signed URLs in a fixed order, device image first and then bank form, before the add-device API
 * is called with the stored key paths.
 */
package spice.mudra.matm_newdevice.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAddnewDeviceBinding

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import spice.mudra.application.MudraApplication
import spice.mudra.matm_newdevice.MatmNewDeviceActivity
import spice.mudra.matm_newdevice.MatmViewModel
import spice.mudra.matm_newdevice.adapter.FetchDeviceListAdapter
import spice.mudra.matm_newdevice.models.DevActDetails
import spice.mudra.matm_newdevice.models.FetchDeviceDetails
import spice.mudra.matm_newdevice.models.GetDocUrl
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialog

/**
 * A simple [Fragment] subclass.
 * Use the [AddnewDeviceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddnewDeviceFragment : Fragment() {
    /**
     * Obtained with this fragment as scope in onCreateView, so its LiveData streams belong to this
     * screen, not to the host activity.
     */
    lateinit var viewModel: MatmViewModel
    /**
     * Close button of the device-list sheet, set by showDeviceList; selectedMatmDevice clicks it
     * to dismiss the sheet.
     */
    lateinit var cross: ImageView
    /**
     * Success dialog built by the add-device observer and dismissed by a tap on its inner layout.
     */
    private var alertDialogWhatspp: AlertDialog? = null
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null

    lateinit var binding: FragmentAddnewDeviceBinding
    /**
     * Raw bytes of the picked bank-form image; null means none picked, and submit validation and
     * the upload chain both test for null.
     */
    var bankimageArray: ByteArray? = null
    /**
     * Raw bytes of the picked device photo; a non-null value makes checkAndHitPut start with the
     * device upload.
     */
    var deviceimageArray: ByteArray? = null
    private var docType = ""
    /**
     * Document type of the most recent hitDocUrl call; the doc-URL observer uses it to decide
     * whether the arriving signed URL belongs to the device photo or to the bank form.
     */
    private var requesteddocType = ""
    /**
     * Storage key path built by hitDocUrl for the bank form; hitMainDeviceAdd sends it as
     * "bankForm", and it stays empty when no form was picked.
     */
    private var bankformPath=""
    /**
     * Key path for the device photo, built the same way and sent as "deviceImage".
     */
    private var deviceImagepath=""
    lateinit var mContext: Context

    /**
     * Selection flags from selectedMatmDevice hold "Y"/"N" strings and are compared without regard
     * to case; they can also be null.
     */
    private var bankFormRequired: String? = ""
    private var deviceIcon: String? = ""
    private var bankFormUrl: String? = ""
    private var deviceType: String? = ""
    private var deviceName: String? = ""
    private var bankFormOptional: String? = ""
    private var imageOptional: String? = ""
    private var imageRequired: String? = ""
    /**
     * Expected serial length, parsed in selectedMatmDevice; it caps the input field and sets the
     * exact length required for DORVAFEN serials.
     */
    private var deviceIdLength: Int = 0
    private var docUrl: String? = ""
    /**
     * Today's date as yyyy-MM-dd in the default locale, set once in onCreateView and embedded in
     * every upload key path.
     */
    var currentDate: String= ""
    /**
     * Signed PUT URLs delivered by the doc-URL observer; each stays empty until its response
     * arrives.
     */
    private var bankDocUrl = ""
    private var deviceDocUrl = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Every preference read, dialog and request below goes through mContext, so these
            // paths need the fragment to be attached first; hitDocUrl checks isInitialized for
            // this reason.
            mContext = context
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addnew_device, container, false)
        // Observers are registered before any request is made, so the results of fetchDevice,
        // fetchDocUrl and addDevice always reach the handlers below.
        viewModel = ViewModelProviders.of(this).get(MatmViewModel::class.java)
        binding.lifecycleOwner=this
        try {
            val fmt=SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date= Date()
            currentDate=fmt.format(date)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        imageLoader = ImageLoader.getInstance()
        // Empty or failed icon loads fall back to the add-device drawable. ARGB_8888 keeps the
        // colours of decoded icons.
        options = DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.add_newdevice) // resource or drawable
            .showImageOnFail(R.drawable.add_newdevice) // resource or drawable
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()

        // Device-list results: the progress overlay is shown only while LOADING, errors go to the
        // shared handler, and data opens the selection sheet.
        viewModel.getfetchDevice().observe(viewLifecycleOwner, Observer { resource ->
            try {
                resource?.let {
                    if (it.status == Status.LOADING) {
                        binding.framelayout.visibility = View.VISIBLE
                    } else {
                        binding.framelayout.visibility = View.GONE
                    }
                }
                if (resource.status == Status.ERROR) {
                    CommonUtility.handleError(mContext,
                        resource.message
                    )
                } else if (resource?.data != null) {
                    showDeviceList((resource.data as FetchDeviceDetails).deviceList.toMutableList())
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        binding.constraintToolTip.setOnClickListener {
            binding.constraintToolTip.visibility = View.GONE
        }
        // The listener is attached on the next line, after this focus request has run.
        binding.deviceEd.requestFocus()
        // Shows the hint tooltip at most once per fragment instance, and only while a stored
        // counter stays within a stored limit.
        binding.deviceEd.setOnFocusChangeListener { view, hasFocus ->
            try {
                if (!isExecuted){
                    if(hasFocus){
                        var matmdevicevisibility:String?= PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_devicevisibiliy","")
                        // Set on the first focus gain whatever the visibility flag holds, so a
                        // later focus never re-checks; a first event that loses focus leaves it
                        // false.
                        isExecuted=true
                        if (matmdevicevisibility.equals("Y",ignoreCase = true)){
                            // Local count defaults to 1 and the limit to 0. With a limit of 3, the
                            // tip shows at counts 1, 2 and 3 and the count rises to 4, after which
                            // 4 > 3 hides it. With the default limit of 0 it never shows.
                            val matmdevICount:String?= PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_devivLOCALcount","1")
                            val matmdevicSucsshowcount:String?= PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_devivcount","0")

                            if (matmdevICount!!.toInt()>matmdevicSucsshowcount!!.toInt()){
                                binding.constraintToolTip.visibility=View.GONE
                            }else{
                                try {
                                    var txt =""
                                    // Chooses the Hindi text when the language preference is Hindi
                                    // or unset, since the preference read defaults to the Hindi
                                    // value; otherwise the English text is used.
                                    txt = if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                            Constants.LANG_PREF, Constants.HINDI_PREF
                                        ).equals(Constants.HINDI_PREF, ignoreCase = true)) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_devicehindi","")!!
                                    } else {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_deviceENGLISH","")!!
                                    }
                                    binding.tiptextTV.text=Html.fromHtml(txt)

                                    binding.constraintToolTip.visibility=View.VISIBLE
                                    // commit writes synchronously, so the raised count is saved
                                    // before the next focus event can read it.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                        "matm_devivLOCALcount",
                                        (matmdevICount!!
                                            .toInt()+1).toString()).commit()
                                }catch (e:Exception){
                                    Crashlytics.logException(e)
                                }
                            }

                        }else{
                            binding.constraintToolTip.visibility = View.GONE
                        }

                    }else{
                        binding.constraintToolTip.visibility = View.GONE
                    }

                }else{
                    binding.constraintToolTip.visibility = View.GONE
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }

        // Hides the tooltip as soon as the serial field has any text.
        binding.deviceEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if ("$s".isNotEmpty()){
                        binding.constraintToolTip.visibility=View.GONE
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }
        })

        // Signed upload URL results. requesteddocType picks the target field: "device" in any case
        // fills deviceDocUrl, and any other type fills bankDocUrl.
        viewModel.getDocUrl().observe(viewLifecycleOwner, Observer { resource ->
            try {
                resource?.let {
                    if (it.status == Status.LOADING) {
                        binding.framelayout.visibility = View.VISIBLE
                    } else {
                        binding.framelayout.visibility = View.GONE
                    }
                }
                if (resource.status == Status.ERROR) {
                    CommonUtility.handleError(mContext,
                        resource.message
                    )
                } else if (resource?.data != null) {
                    val url = resource.data as GetDocUrl
                    if (requesteddocType.equals("device",true)){
                        deviceDocUrl=url.signedUrl
                    }else{
                        bankDocUrl=url.signedUrl
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })

        // Add-device results. Only a response carrying a non-null message counts as success; it
        // clears the form, logs an event and shows the message as HTML in a dialog.
        viewModel.getaddDeviceModel().observe(viewLifecycleOwner, Observer { resource ->
            try {
                resource?.let {
                    if (it.status == Status.LOADING) {
                        binding.framelayout.visibility = View.VISIBLE
                    } else {
                        binding.framelayout.visibility = View.GONE
                    }
                }
                if (resource.status == Status.ERROR) {
                    CommonUtility.handleError(mContext,
                        resource.message
                    )
                } else if (resource?.data != null) {
                    val details = resource.data as DevActDetails
                    val correctMessage= details.message
                    if (correctMessage!=null){
                        try {
                            // Reset comes before the dialog, so the form is already empty when the
                            // user sees the success message.
                            resettheScreen()
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        try {
                            MudraApplication.setGoogleEvent(
                                "Device Addition  sucess",
                                "Clicked",
                                "Device Addition  sucess"
                            )
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }

                        try {
                            val dialogBuilder= AlertDialog.Builder(mContext)
                            dialogBuilder.setCancelable(true)
                            val layoutView: View =layoutInflater.inflate(R.layout.device_add_sucess, null)
                            dialogBuilder.setView(layoutView)
                            val aob_mrz =  layoutView.findViewById<View>(R.id.maintext) as TextView
                            val linearLayout= layoutView.findViewById<View>(R.id.newuser_login_layout) as LinearLayout

                            alertDialogWhatspp = dialogBuilder.create()
                            alertDialogWhatspp?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            alertDialogWhatspp?.window?.attributes?.windowAnimations = R.style.DialogAnimation

                            linearLayout.setOnClickListener {
                                alertDialogWhatspp?.dismiss()
                            }
                            try {
                                aob_mrz.text = Html.fromHtml(correctMessage)
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                            try {
                                alertDialogWhatspp?.show()
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                            (mContext as MatmNewDeviceActivity).isExecutePaid=false
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })


        try {
            // Image pickers open only after a device type has been chosen; the activity's
            // selectImage gets the section's type string, "device" or "bankform".
            binding.deviceLL.setOnClickListener {
                try {
                    if (TextUtils.isEmpty(deviceType)){
                        showSnackbar(binding.deviceLL, getString(R.string.please_add_dev),duration)
                    }else{
                        (activity as MatmNewDeviceActivity).selectImage("device")
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            binding.bankFormLL.setOnClickListener {
                try {
                    if (TextUtils.isEmpty(deviceType)){
                        showSnackbar(binding.deviceLL, getString(R.string.please_add_dev),duration)
                    }else{
                        (activity as MatmNewDeviceActivity).selectImage("bankform")
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }

            // Second watcher on the same field; it clears any validation error as soon as the text
            // changes.
            binding.deviceEd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.deviceEd.error = null
                }
            })

            // Both the add label and the device row request the device list, and the sheet opens
            // when the result arrives.
            binding.addTV.setOnClickListener {
                fetchDeviceList()
            }
            binding.maindeviceLL.setOnClickListener {
                fetchDeviceList()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Submit runs its checks in order and stops at the first failure: device type chosen,
        // serial not empty, device photo present when required and not optional, bank form present
        // when required and not optional. Only then come the length check and the upload chain.
        binding.bottom.setOnClickListener {
            try {
                // Clearing focus before validation hides the keyboard so the snackbar and the
                // field error stay visible.
                CommonUtility.hideKeyboard(activity)
                binding.deviceEd.clearFocus()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            if (TextUtils.isEmpty(deviceType)){
                showSnackbar(binding.deviceLL, getString(R.string.please_add_dev),duration)
            }else if (binding.deviceEd.text.toString().isEmpty()){
                binding.deviceEd.error = getString(R.string.please_dev_serial)
                binding.deviceEd.requestFocus()
            }else if (imageRequired.equals("Y", true) && imageOptional.equals("N",true) && deviceimageArray==null
            ){
                showSnackbar(binding.deviceLL, getString(R.string.upload_devImage),duration)
            }else if (bankFormRequired.equals("Y",true) && bankFormOptional.equals("N",true) && bankimageArray==null) {
                showSnackbar(binding.deviceLL, getString(R.string.please_upload_bank_form),duration)
            }else {
                try {
                    MudraApplication.setGoogleEvent(
                        "Device Addition S3 put API Hit device",
                        "Clicked",
                        "Device Addition S3 put API Hit device"
                    )
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                // Only DORVAFEN serials need a minimum length, equal to the same deviceIdLength
                // that caps the field. The effect is an exact length, for example exactly 10
                // characters when the length is 10.
                if (deviceType.equals("DORVAFEN", ignoreCase = true)) {
                    if (binding.deviceEd.text.toString().trim().length < deviceIdLength) {
                        binding.deviceEd.error ="Device serial number must be $deviceIdLength digits"
                        binding.deviceEd.requestFocus()
                    } else {
                        checkAndHitPut()
                    }
                } else {
                    checkAndHitPut()
                }
            }
        }
        return binding.root
    }


    /**
     * Starts the submit chain at its first needed step: the device photo upload if a photo exists,
     * else the bank form upload when it is required and present, else the add-device call right
     * away. Each successful upload continues the chain in putRequest's onPostExecute.
     */
    private fun checkAndHitPut() {
        try {
            if (deviceimageArray!=null){
                putRequest("$deviceDocUrl",deviceimageArray!!,"device")
            }else if (bankFormRequired.equals("Y",true) && bankimageArray!=null) {
                putRequest(bankDocUrl,bankimageArray!!,"bankform")
            }else{
                hitMainDeviceAdd()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Switches the bank-form section to its edit state once an image is attached;
     * deactivateFormImage undoes it.
     */
    private fun activateFormImage() {

        binding.bffrontcam.setImageResource(R.drawable.doc_edit)
        binding.bffrontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        binding.bfuploadF.text = getString(R.string.edit_new)
    }

    private fun activateFrontImage() {

        binding.dvfrontcam.setImageResource(R.drawable.doc_edit)
        binding.dvfrontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.aob_imagebg_grey))
        binding.dvuploadF.text = getString(R.string.edit_new)
    }

    private fun deactivateFormImage() {
        binding.bffrontcam.setImageResource(R.drawable.aob_doc_cam)
        binding.bffrontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.blue_round_radius))
        binding.bfuploadF.text = getString(R.string.upload_only)
    }

    private fun deactivateFrontImage() {

        binding.dvfrontcam.setImageResource(R.drawable.aob_doc_cam)
        binding.dvfrontbg.setBackgroundDrawable(resources.getDrawable(R.drawable.blue_round_radius))
        binding.dvuploadF.text = getString(R.string.upload_only)
    }

    /**
     * Sends an empty JSON body with the common headers plus agent id, client id and mode "APP";
     * the device-list observer handles the response.
     */
    private fun fetchDeviceList() {
        try {
            val jsonObject = JsonObject()
            val headerMap = CommonUtility.getCustomHeaderParams(mContext)
            headerMap["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,"")
            headerMap["clientId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","")
            headerMap["mode"] = "APP"

            viewModel.fetchDevice(headerMap,jsonObject)

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }



    /**
     * Builds a storage key path and asks the server for a signed upload URL for it. The path is
     * the user's stored mobile number, a slash, then the date, document type, device type and
     * current milliseconds joined by underscores, ending in ".jpg".
     */
    private fun hitDocUrl(doctype:String,mdevicetype:String) {
        // Does nothing before attachment, so an image delivered too early gets no key path and no
        // upload URL.
        if (::mContext.isInitialized){
            var path= "${System.currentTimeMillis()}"
            var bankform= PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER,"")+
                    "/"+currentDate+"_"+doctype+"_"+mdevicetype+"_"+path+".jpg"
            // The key path is saved per document type so that hitMainDeviceAdd can later send the
            // same paths the bytes were uploaded under.
            if (doctype=="device"){
                requesteddocType=doctype
                deviceImagepath=bankform
            }else{
                requesteddocType=doctype
                bankformPath=bankform
            }

            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("keyPath",bankform)
                val headerMap = CommonUtility.getCustomHeaderParams(mContext)
                headerMap["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,"")
                headerMap["clientId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","")
                headerMap["mode"] = "APP"

                viewModel.fetchDocUrl(headerMap,jsonObject)

            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }

    }

    /**
     * Returns the form to its empty state after success or before a new selection. The
     * optional/required flags, deviceIdLength and both signed URLs keep their values until
     * selectedMatmDevice or the next doc-URL response replaces them.
     */
    private fun resettheScreen() {
        try {
            binding.deviceEd.setText("")
            deviceImagepath=""
            bankformPath=""
            bankFormRequired=""
            bankFormUrl=""
            deviceIcon=""
            deviceType=""
            deviceName=""
            try {
                if (imageLoader!=null){
                    // Displaying an empty URI shows the add_newdevice drawable that the options
                    // give for empty URIs, which clears the previous device icon.
                    imageLoader!!.displayImage("", binding.selectedIV, options)
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            binding.dname.setText("")
            binding.dtemp.text=getString(R.string.select_a_device)
            binding.dtemp.visibility= View.VISIBLE
            binding.adTV.text=""
            deviceimageArray = null
            bankimageArray = null
            binding.deviceIV.setBackgroundResource(R.drawable.aob_upload_back_side)
            binding.deviceIV.setImageResource(R.drawable.aob_upload_back_side)
            binding.bankFormIV.setBackgroundResource(R.drawable.aob_upload_back_side)
            binding.bankFormIV.setImageResource(R.drawable.aob_upload_back_side)
            binding.bankfullLL.visibility=View.GONE
            binding.downloadLL.visibility=View.GONE
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        binding.deviceImageLL.visibility=View.GONE
        try {
            deactivateFormImage()
            deactivateFrontImage()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens a bottom sheet with a horizontal list of devices and keeps its close button in cross,
     * which selectedMatmDevice later uses to close the sheet.
     */
    private fun showDeviceList(deviceList: MutableList<FetchDeviceDetails.Device>?) {
        val view = layoutInflater.inflate(R.layout.devicelist_sheet,null)
        val dialog = BottomSheetDialog(mContext,R.style.BottomSheetDialog)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManagers = LinearLayoutManager(mContext)
        layoutManagers.orientation = LinearLayoutManager.HORIZONTAL
        cross=view.findViewById(R.id.cross)
        cross.setOnClickListener {
            dialog.dismiss()
        }
        recyclerView.layoutManager = layoutManagers
        // The adapter receives this fragment as well as the list.
        recyclerView.adapter = FetchDeviceListAdapter(mContext,deviceList as ArrayList<FetchDeviceDetails.Device>,this)
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(activity,
                AddnewDeviceFragment::class.java.simpleName,
                AddnewDeviceFragment::class.java.simpleName)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes no arguments, so the bundle is empty.
     */
    companion object {
        @JvmStatic
        fun newInstance(): Fragment =
            AddnewDeviceFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }



    /**
     * Final step of the submit chain: sends the serial, device type and the two key paths, either
     * of which may be empty when no image was picked, to the add-device API. The observer on
     * getaddDeviceModel handles the reply.
     */
    fun hitMainDeviceAdd(){
        try {
            MudraApplication.setGoogleEvent(
                "Device Addition  API Hit",
                "Clicked",
                "Device Addition  API Hit"
            )
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            val jsonObject  : JsonObject = JsonObject()
            jsonObject.addProperty("deviceId",binding.deviceEd.text.toString())
            jsonObject.addProperty("deviceType",deviceType)
            jsonObject.addProperty("deviceImage",deviceImagepath)
            jsonObject.addProperty("bankForm",bankformPath)

            val headerMap = CommonUtility.getCustomHeaderParams(mContext)
            headerMap["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,"")
            headerMap["clientId"] = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id","")
            headerMap["mode"] = "APP"

            viewModel.addDevice(headerMap,jsonObject)

        }catch (e:Exception){
            Crashlytics.logException(e)
        }


    }

    /**
     * Once-per-instance guard for the tooltip logic in the focus listener.
     */
    private var isExecuted=false

    /**
     * Uploads the bytes with an HTTP PUT to a signed URL on a background thread while a modal
     * progress dialog is shown, then continues the submit chain on the main thread. mdocType
     * decides whether a bank-form upload can still follow.
     */
    fun putRequest(mydocUrl:String, myimageArray:ByteArray,mdocType:String) {
        var progressDialog: ProgressDialog? = null
        try {
            @SuppressLint("StaticFieldLeak")
            val asyncTask: AsyncTask<Void?, Void?, Void?> =
                object : AsyncTask<Void?, Void?, Void?>() {
                    override fun onPreExecute() {
                        super.onPreExecute()
                        try {
                            // progressDialog is a local of this call, so each putRequest call,
                            // including the chained bank-form upload, creates and shows its own
                            // dialog.
                            if (progressDialog == null) {
                                progressDialog = ProgressDialog(mContext)
                                progressDialog?.setMessage(resources.getString(R.string.please_wait))
                                progressDialog?.setCanceledOnTouchOutside(false)
                                progressDialog?.setCancelable(false)
                            }
                            progressDialog?.show()
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                    override fun doInBackground(vararg params: Void?): Void? {
                        // Clears the shared result first so a failed attempt cannot reuse the
                        // status from an earlier upload.
                        responceCode=""
                        var conn: HttpURLConnection? = null
                        try {
                            // An empty URL, for example when the signed URL has not arrived yet,
                            // makes URL() throw here; the code then stays empty and onPostExecute
                            // takes the failure branch.
                            val url = URL(mydocUrl)
                            conn = url.openConnection() as HttpURLConnection
                            conn.setDoOutput(true)
                            conn.setRequestMethod("PUT")
                            conn.setRequestProperty("Content-Type", "application/octet-stream")
                            val os = conn.outputStream
                            val `is`: InputStream = ByteArrayInputStream(myimageArray)
                            // Copies the array in 4096-byte chunks; a 10,000-byte image is written
                            // as 4096, 4096 and 1808 bytes.
                            val buf = ByteArray(4096)
                            var len = 0
                            while (`is`.read(buf).also { len = it } > 0) {
                                os.write(buf, 0, len)
                            }
                            os.flush()
                            os.close()
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        // Kept apart from the write block so a status code is still read when
                        // writing threw. Nothing is read when URL or openConnection failed, so
                        // the code stays empty.
                        try {
                            if (conn != null) responceCode= "${conn.getResponseCode()}"
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }finally {
                            conn?.disconnect()
                        }
                        return null
                    }

                    override fun onPostExecute(aVoid: Void?) {
                        super.onPostExecute(aVoid)
                        try {
                            // Only the exact status "200" counts as success; a 201 or 204 goes to
                            // the failure branch and shows the error alert.
                            if (responceCode.equals("200",true)) {
                                try {
                                    MudraApplication.setGoogleEvent(
                                        "${javaClass.simpleName} Device Addition  Request to add Doc to S3",
                                        "Successful", " Device Addition  Request to add Doc to S3 Successful")
                                }catch (e:Exception){
                                }
                                try {
                                    // The chain continues only while this call's dialog is still
                                    // showing. After a device upload, the bank form is uploaded
                                    // next if it is required and picked; otherwise the add-device
                                    // API is called.
                                    if (progressDialog != null && mdocType=="device" && progressDialog!!.isShowing) {
                                        progressDialog?.dismiss()
                                        if (bankFormRequired.equals("Y",true) && bankimageArray!=null){


                                            putRequest(bankDocUrl,bankimageArray!!,"bankform")
                                            try {
                                                MudraApplication.setGoogleEvent(
                                                    "Device Addition S3 put API Hit bankform",
                                                    "Clicked",
                                                    "Device Addition S3 put API Hit bankform"
                                                )
                                            }catch (e:Exception){
                                                Crashlytics.logException(e)
                                            }

                                        } else {
                                            hitMainDeviceAdd()
                                        }
                                    } else if (progressDialog != null && progressDialog!!.isShowing) {
                                        progressDialog?.dismiss()
                                        hitMainDeviceAdd()
                                    }
                                }catch (e:Exception){
                                    Crashlytics.logException(e)
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(
                                        "${javaClass.simpleName}MATM Request to add Doc to S3+Failed", "Failed",
                                        "Request to add Doc to S3 Failed")
                                }catch (e:Exception){
                                }
                                try {
                                    // On failure the chain stops after the alert and the user has
                                    // to submit again.
                                    if (progressDialog != null && progressDialog!!.isShowing) {
                                        progressDialog?.dismiss()
                                        try {
                                            showAlertDialog(this@AddnewDeviceFragment,"",resources.getString(R.string.something_wrong))
                                        }catch (e:Exception){
                                            Crashlytics.logException(e)
                                        }

                                    }
                                }catch (e:Exception){
                                    Crashlytics.logException(e)
                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
            asyncTask.execute()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Reopens a picker by clicking its section. The device case clicks deviceLL; every other type
     * clicks bankFormLL.
     */
    fun retakeImage(imagetype:String){

        // No-op until the view has been inflated.
        if (::binding.isInitialized){
            if (imagetype=="device"){
                binding.deviceLL.performClick()
            }else{
                binding.bankFormLL.performClick()
            }
        }

    }

    /**
     * Matches Snackbar.LENGTH_SHORT and is passed to every showSnackbar call in this class.
     */
    val duration = -1

    /**
     * Applies a device chosen in the sheet. It clears the form, stores the device's flags, sets
     * the serial field's length and input type, shows or hides the bank-form and image sections,
     * shows the icon and closes the sheet. cross must already have been set by showDeviceList,
     * because the click on it runs outside any try.
     */
    fun selectedMatmDevice(bankFormRequired: String?, bankFormUrl: String?,
                           deviceIcon: String?, deviceType: String?, deviceName: String?,
                           bankFormOptional: String?, imageOptional: String?, imageRequired: String?, deviceIdLength: String?) {
        resettheScreen()
        try {
            MudraApplication.setGoogleEvent(AddnewDeviceFragment::class.java.simpleName + "Device addition " + deviceType + "--" + deviceName + " selected by user",
                "Clicked",
                "Device addition " + deviceType + "--" + deviceName + " selected by user")
        }catch (e:Exception){
        }
        try {
            this.bankFormRequired = bankFormRequired
            this.bankFormUrl = bankFormUrl
            this.deviceIcon = deviceIcon
            this.deviceType = deviceType
            this.deviceName = deviceName
            this.bankFormOptional=bankFormOptional
            this.imageOptional=imageOptional
            this.imageRequired=imageRequired
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Sets the serial field's maximum length from deviceIdLength. DORVAFEN devices get numeric
        // input. A missing value or one that does not parse falls back to a 30-character limit,
        // and the minimum-length check then uses whatever deviceIdLength held before.
        if (deviceIdLength!=null){
            try {
                this.deviceIdLength = Integer.parseInt(deviceIdLength)
                val maxLength = Integer.parseInt(deviceIdLength)
                binding.deviceEd.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
            }catch (e:Exception){
                Crashlytics.logException(e)
                binding.deviceEd.filters = arrayOf<InputFilter>(LengthFilter(30))
            }
        }else{
            binding.deviceEd.filters = arrayOf<InputFilter>(LengthFilter(30))
        }
        binding.deviceEd.inputType=if(deviceType.equals("DORVAFEN",true)) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

        try {
            // Only "N" hides a section; null or any other value shows it, because a null receiver
            // never equals "N".
            if (bankFormRequired.equals("N",true)){
                binding.bankfullLL.visibility=View.GONE
                binding.downloadLL.visibility=View.GONE
            }else{
                binding.bankfullLL.visibility=View.VISIBLE
                binding.downloadLL.visibility=View.VISIBLE
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            if (imageRequired.equals("N",true)){
                binding.deviceImageLL.visibility=View.GONE

            }else{
                binding.deviceImageLL.visibility=View.VISIBLE

            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            if (imageLoader!=null){
                imageLoader!!.displayImage(deviceIcon, binding.selectedIV, options)
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // Closes the device-list sheet now that a device is chosen.
        cross.performClick()
        binding.dname.text=deviceName
        binding.dtemp.text=""
        binding.adTV.text=getString(R.string.change_device)
        binding.dtemp.visibility= View.GONE
        // Downloads the device's bank form as a PDF when a network is available; a null or empty
        // form URL does nothing and shows no message.
        binding.downloadLL.setOnClickListener {
            if (CommonUtility.isNetworkAvailable(mContext)){
                try {
                    if (bankFormUrl!=null && bankFormUrl.isNotEmpty()) {
                        CommonUtility.directDownload(bankFormUrl,"Device_bankform.pdf","",mContext)
                        Toast.makeText(mContext, "Downloading...", Toast.LENGTH_SHORT).show()
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else{
                showAlertDialog(this, resources.getString(R.string.no_internet_title),resources.getString(R.string.no_internet_message))
            }
        }
    }

    /**
     * Takes picked image bytes for "device" or any other type, which is treated as the bank form.
     * It previews them, stores them for upload and requests a signed URL straight away, so the URL
     * is usually ready by submit time.
     */
    fun setImage(imagetype: String, imageArray: ByteArray) {
        try {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the preview
            // blank while the bytes are still kept for upload.
            val imageBitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.size)
            if (imagetype=="device"){
                docType=imagetype
                deviceimageArray=imageArray
                if (::binding.isInitialized){
                    binding.deviceIV.setImageBitmap(imageBitmap)
                }
                // "$deviceType" turns a null type into the text "null" inside the key path.
                hitDocUrl(docType,"$deviceType")

                if (::binding.isInitialized){
                    activateFrontImage()
                }
            }else{
                docType=imagetype
                bankimageArray=imageArray
                if (::binding.isInitialized){
                    binding.bankFormIV.setImageBitmap(imageBitmap)
                }

                hitDocUrl(docType,"$deviceType")
                if (::binding.isInitialized){
                    activateFormImage()
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Snackbar.make takes any view and finds a suitable parent itself; every call here passes
     * deviceLL.
     */
    fun showSnackbar(view: View, message: String, duration: Int) {
        val snackbar = Snackbar.make(view, message, duration)
        snackbar.show()
    }

}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val PICK_IMAGE_REQUEST_SELF = 91
private const val PICK_IMAGE_REQUEST_PAN = 92
private const val PICK_IMAGE_REQUEST_ID = 93
private const val PICK_IMAGE_REQUEST_ADRESS = 94
private const val PIC_CAMERA_REQUEST = 95
private const val PIC_CAMERA_REQUEST_HIGEHER = 96

/**
 * File-level result of the last PUT, as the status code in text form. It is cleared at the start
 * of each upload, so a failure before getResponseCode leaves it empty.
 */
var responceCode: String=""
