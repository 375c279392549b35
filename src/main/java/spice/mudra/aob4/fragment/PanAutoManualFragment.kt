/*
 * Runs the PAN card step of the host dashboard activity. It either launches a document scanner
 * through the host or shows a form prefilled from the agent details already fetched, then checks
 * the form and hands the values to the host's hitPan. Scan results come back through
 * onActivityResult, which sends them by the host's sdkType into setAutoUI or setAUTOFRS, or into
 * the failure bottom sheet. The fields isauto and autostatus record which path filled the form,
 * and they decide the check order and the status sent. The image path is shared with the host
 * through AOB4Dashboard.pancardpath, and the stored details through its fetchModel.
 */
package spice.mudra.aob4.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.scanid.response.OctusResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentPanautommanualBinding
import java.io.File
import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.model.PanKwikModel
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.hide
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.show
import spice.mudra.utils.showToast

class PanAutoManualFragment : Fragment() {
    lateinit var binding: FragmentPanautommanualBinding
    private var param1: String? = null
    private var param2: String? = null
    lateinit var mContext: Context
    /**
     * Counts scan launches since the last reset. callSdk compares it with the host's
     * sdkLimitCount, and the scan-again button in ifScanFailed sets it back to 0.
     */
    var SDK_INIT =0
    /**
     * True once a scan result has filled the form. It switches the proceed handler to the auto
     * branch and makes a tap on the image run the scan again.
     */
    private var isauto = false
    /**
     * Status passed to hitPan in the auto branch: "automatic" after setAutoUI, "edited" once a
     * watched field changes, or AOBConst.FRSMANUAL after setAUTOFRS.
     */
    private var autostatus: String = "manual"
    /**
     * Image reference sent to hitPan: the timestamped URL set by setAutoUI, or the stored panUrl
     * on the manual path when no local image exists.
     */
    private var pImaage = ""
    /**
     * Raw result string from the scanner, kept as it is and forwarded to hitPan with every
     * submission.
     */
    private var panOCRdatastring = ""

    companion object {
        @JvmStatic
        fun newInstance():PanAutoManualFragment{
            return PanAutoManualFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Runs after onAttach, so mContext is already set. With no stored PAN number the scanner
        // is launched at once. Otherwise setManualUI is called, but binding is not inflated yet,
        // so it returns at its guard and the form is filled later from onCreateView.
        if ((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panNumber ?: "" == "")
        {
            callSdk()
        }else{
            setManualUI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_panautommanual, container, false)
        binding.loader.show()
        binding.mainRL.hide()
        try {
            defPref().getString("AGENT_MOBILE_NUM","")?.let {
                setCommEvent(resources.getString(R.string.aob_tag) +" PAN Card"+"- Landed", PanAutoManualFragment::class.java.simpleName,it,"")
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        // Keeps the loader visible for 1.5 seconds before showing the main layout, whatever state
        // the data is in.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.loader.hide()
            binding.mainRL.show()
        },1500)
        // Turns typed PAN characters into capitals as they are entered.
        binding.edpan.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        setManualUI()
        binding.panManualIV.setOnClickListener {
            // After a scan, tapping the image runs the scanner again through the scan-again
            // button. Before a scan, it asks the host to pick an image tagged panCardPic.
            if (isauto){
                binding.sacanAgain.performClick()
            }else{
                (mContext as AOB4Dashboard).selectImage("panCardPic")
            }
        }
        binding.ivCloseB.setOnClickListener {
            (mContext as AOB4Dashboard).onBackPressed()
        }

        binding.proceedLL.setOnClickListener {
            val name = binding.edname.text.toString()
            val fatherName = binding.edfathername.text.toString()
            val panNumber = binding.edpan.text.toString()
            val dob = binding.eddob.text.toString()
            // The auto branch checks the fields first and the image last. Either the scanned image
            // URL or a local card path satisfies the image check.
            if (isauto){
                if (name.isEmpty()){
                    this.showToast(getString(R.string.enter_name_validation))
                }else if (fatherName.isEmpty()){
                    this.showToast(getString(R.string.father_name))
                }else if (panNumber.isEmpty() || panNumber.length<10){
                    this.showToast(getString(R.string.pls_enter_valid_pan_no))
                }else if (dob.isEmpty()){
                    this.showToast(getString(R.string.please_dob))
                }else{
                    if (pImaage.isEmpty() && AOB4Dashboard.pancardpath.isNullOrEmpty()){
                        this.showToast(getString(R.string.upload_pan_card_img))
                        return@setOnClickListener
                    }
                    (mContext as AOB4Dashboard).hitPan(autostatus, pImaage,panOCRdatastring,name,fatherName,panNumber,"",dob)
                }
            }else{
                // The manual branch requires an image before any field: either a local path set by
                // the host or a panUrl already stored in the fetched record.
                if (AOB4Dashboard.pancardpath.isNullOrEmpty() && (mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panUrl.isNullOrEmpty()){
                    this.showToast(getString(R.string.upload_pan_card_img))
                    return@setOnClickListener
                }

                if (name.isEmpty()){
                    this.showToast(getString(R.string.enter_name_validation))
                }else if (panNumber.isEmpty() || panNumber.length<10){
                    this.showToast(getString(R.string.pls_enter_valid_pan_no))
                }else if (fatherName.isEmpty()){
                    this.showToast(getString(R.string.father_name))
                }else if (dob.isEmpty()){
                    this.showToast(getString(R.string.please_dob))
                }else{
                    // A local image takes priority and is sent with the MANUAL status. Otherwise
                    // the stored panUrl is reused with the S3URL status. autostatus plays no part
                    // in this branch.
                    if (AOBConst.MANUAL!= null && !AOB4Dashboard.pancardpath.isNullOrEmpty()){
                        (mContext as AOB4Dashboard).hitPan(AOBConst.MANUAL, pImaage,panOCRdatastring,name,fatherName,panNumber,"",dob)
                    }else if (!(mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panUrl.isNullOrEmpty()){
                        pImaage = (mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panUrl ?: ""
                        (mContext as AOB4Dashboard).hitPan(AOBConst.S3URL, pImaage,panOCRdatastring,name,fatherName,panNumber,"",dob)
                    }
                }
            }
        }

        // The date field opens the shared birthday picker instead of taking typed input.
        binding.eddob.setOnClickListener {
            try {
                CommonUtility.bdaycheck(binding.eddob, true, false, mContext)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        binding.sacanAgain.setOnClickListener {
            callSdk()
        }
        return binding.root
    }

    /**
     * Launches the scanner through the host while SDK_INIT is at most sdkLimitCount. With a limit
     * of 2, the calls at counts 0, 1 and 2 each start a scan, and the fourth call shows the
     * failure sheet instead. The counter goes up before initSdk runs, so every launch counts
     * whatever its outcome.
     */
    private fun callSdk() {
        try {
            if (SDK_INIT <= (mContext as AOB4Dashboard).sdkLimitCount) {
                SDK_INIT++

                try {
                    MudraApplication.setGoogleEvent(
                        "${PanAutoManualFragment::class.java.simpleName}- Upload documents for scan",
                        "Document Scanning",
                        "Calling from callSdk Method -- Calling for : ${AOBConst.CALL_PAN}"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                (mContext as AOB4Dashboard).initSdk(AOBConst.CALL_PAN, "")
            } else {
                ifScanFailed()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows image bytes passed in from outside in the manual image view. A null array, or bytes
     * that BitmapFactory cannot decode, leave the current image unchanged.
     */
    fun setBitmap(bmp: ByteArray?) {
        try {
            val bitmap = if (bmp == null) {
                null
            } else {
                BitmapFactory.decodeByteArray(bmp, 0, bmp.size)
            }
            if (bitmap != null) {
                binding.panManualIV.setImageBitmap(bitmap)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Parses a scanner result shaped as PanKwikModel and copies the OCR fields of each step whose
     * side is "Front" into the form. A later Front step overwrites an earlier one. A DOB of
     * "none", in any letter case, is shown as empty.
     */
    private fun setAutoUI(dataString: String) {
        var kwikModel = Gson().fromJson(dataString, PanKwikModel::class.java)
        binding.tittle.text = getString(R.string.review_pan_card)
        binding.scanresul.text = getString(R.string.scan_result)
        val stepList: List<PanKwikModel.Extras.Data?>? = kwikModel?.extras?.data
        if(stepList != null) {
            binding.dobLL.show()
            binding.fatherLL.show()
            binding.nameLL.show()
            for (list in stepList) {
                if (list?.stepInfo?.side.equals("Front")) {
                    if (list?.ocr?.dob.equals("none", true))
                        binding.eddob.setText("")
                    else
                        binding.eddob.setText(list?.ocr?.dob ?: "")
                    binding.edfathername.setText(list?.ocr?.fathersName ?: "")
                    binding.edname.setText(list?.ocr?.name ?: "")
                    binding.edpan.setText(list?.ocr?.paNumber ?: "")
                    pImaage = list?.images?.urlTimestamped ?: ""
                    // Loads the scanned image URL into the preview.
                    Glide.with(mContext).load(pImaage).into(binding.panIV)
                }
            }
        }
        isauto = true
        autostatus = "automatic"
        // The watchers are added after the fields are filled, so the OCR values leave the status
        // at "automatic". Only later edits change it.
        addwatcher(binding.edfathername)
        addwatcher(binding.edname)
        addwatcher(binding.edpan)
        addwatcher(binding.eddob)
        binding.scanLL.show()
    }

    /**
     * Resets the form to manual entry and fills it from the fetched agent details. It returns
     * early while binding or mContext is not yet initialised, which is the case when onCreate
     * calls it.
     */
    private fun setManualUI() {
        try {
            if (!this::binding.isInitialized || !this::mContext.isInitialized){
                return
            }
            isauto = false
            binding.nameLL.show()
            binding.dobLL.show()
            binding.eddob.setText("")
            binding.edfathername.setText("")
            binding.edname.setText("")
            autostatus = "manual"
            binding.scanLL.show()
            binding.scanresul.text = getString(R.string.fill_pandetils)
            val panNumber = (mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panNumber ?: ""
            binding.edpan.setText((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panNumber ?: "")
            binding.edname.setText((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panName ?: "")
            binding.edfathername.setText((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panFatherName ?: "")
            binding.eddob.setText((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panDob ?: "")
            Glide.with(mContext).load((mContext as AOB4Dashboard).fetchModel?.payload?.agentDtls?.panUrl ?: "").into(binding.panIV)

            // The title shows the review text only when a PAN number is already on record.
            if (panNumber.isEmpty()){
                binding.tittle.text = getString(R.string.pan_card)
            }else{
                binding.tittle.text = getString(R.string.review_pan_card)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adds a listener that sets autostatus to "edited" on any text change. Each call adds a
     * separate listener to the field.
     */
    fun addwatcher(editTextRequest: EditText) {
        editTextRequest.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                autostatus = "edited"
            }
        })
    }

    /**
     * Shows a bottom sheet that offers manual entry, another scan, or closing. Closing leaves the
     * form as it is.
     */
    fun ifScanFailed() {
        try {
            val inflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val sheetView: View =
                inflater.inflate(R.layout.manualattempt_bottomsheet, null)
            val mBottomSheetDialog = BottomSheetDialog(
                mContext,
                R.style.BottomSheetDialog
            )
            val fillmanual: Button = sheetView.findViewById(R.id.fillmanual)
            val scanagain: Button = sheetView.findViewById(R.id.scanagain)
            val cross: ImageView = sheetView.findViewById(R.id.cross)

            cross.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            fillmanual.setOnClickListener {
                mBottomSheetDialog.dismiss()
                setManualUI()
            }

            scanagain.setOnClickListener {
                // Resetting the counter gives a full new set of scan attempts before the sheet
                // appears again.
                SDK_INIT = 0
                mBottomSheetDialog.dismiss()
                callSdk()
            }

            mBottomSheetDialog.setContentView(sheetView)
            mBottomSheetDialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Decodes an image file from a local path. BitmapFactory returns null when the file is missing
     * or is not an image.
     */
    private fun getBit(path: String): Bitmap? {
        val imgFile = File(path)
        return BitmapFactory.decodeFile(imgFile.absolutePath)
    }

    /**
     * Fills the form from the other scanner's result type: name1 as the name, name2 as the
     * father's name and documentNumber1 as the PAN. photo1 is treated as a local file path. An
     * empty path clears the shared card path and shows the failure sheet. Otherwise the path
     * becomes AOB4Dashboard.pancardpath, which the auto branch's image check reads. No watchers
     * are added here, so autostatus stays FRSMANUAL even after edits.
     */
    private fun setAUTOFRS(dataString: String) {
        try {
            var kwikModel = Gson().fromJson(dataString, OctusResult::class.java)
            binding.tittle.text = getString(R.string.review_pan_card)
            binding.scanresul.text = getString(R.string.scan_result)
            binding.dobLL.show()
            binding.fatherLL.show()
            binding.nameLL.show()
            if (kwikModel != null) {
                if (kwikModel?.dateOfBirth.isNullOrEmpty()) {
                    binding.eddob.setText("")
                } else {
                    binding.eddob.setText(kwikModel?.dateOfBirth ?: "")
                }
                binding.edfathername.setText(kwikModel?.name2 ?: "")
                binding.edname.setText(kwikModel?.name1 ?: "")
                binding.edpan.setText(kwikModel?.documentNumber1 ?: "")
                if (kwikModel?.photo1.isNullOrEmpty()) {
                    AOB4Dashboard.pancardpath = ""
                    binding.panManualIV.setImageBitmap(null)
                    ifScanFailed()
                } else {
                    binding.panManualIV.setImageBitmap(getBit(kwikModel?.photo1!!))
                    AOB4Dashboard.pancardpath = kwikModel?.photo1 ?: ""
                }
            }
            isauto = true
            autostatus = AOBConst.FRSMANUAL
            binding.scanLL.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 55 is handled. The "data" extra holds either a failure code or the
        // full result string.
        if (requestCode == 55) {
            try {
                if (data != null) {
                    var responseReturnedCode = data.getStringExtra("data") ?: ""
                    when (responseReturnedCode) {
                        // result codes that mean the scan did not succeed
                        "801",
                        "802",
                        "804",
                        "807",
                        "811",
                        "812" ->
                            ifScanFailed()
                        else -> {
                            try {
                                panOCRdatastring = responseReturnedCode
                                // An sdkType of 1 selects the PanKwikModel parser, and any other
                                // value uses setAUTOFRS. If parsing throws, the form falls back to
                                // manual entry.
                                if ((mContext as AOB4Dashboard).sdkType == 1) {
                                    setAutoUI(responseReturnedCode)
                                } else {
                                    //FRS
                                    setAUTOFRS(responseReturnedCode)
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                                setManualUI()
                            }
                        }
                    }
                } else {
                    // Missing intent data is treated as a failed scan: the form is reset to manual
                    // and the retry sheet is shown.
                    setManualUI()
                    ifScanFailed()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // mContext is set here, before onCreate runs. Every cast to AOB4Dashboard depends on
            // the host being that activity.
            mContext = context
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
