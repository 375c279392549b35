package spice.mudra.rekyc2_0

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetia.android.sdk.forus.ext.response.ForusResult
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback
import com.zennetia.android.sdk.forus.ext.settings.Forus
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig
import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult
import com.zennetia.android.sdk.vidus.response.VidusResultCallback
import com.zennetia.android.sdk.vidus.settings.Vidus
import com.zennetia.android.sdk.vidus.settings.VidusConfig
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityRekycDashboardBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import spice.mudra.aob4.AOBConst
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.ConfirmImageActivity
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.rekyc2_0.dialog.FRSVideoFragment
import spice.mudra.rekyc2_0.fragments.POAManualFragment
import spice.mudra.rekyc2_0.fragments.PanDetailsFragment
import spice.mudra.rekyc2_0.fragments.PanFragment
import spice.mudra.rekyc2_0.fragments.PanValidateFragment
import spice.mudra.rekyc2_0.fragments.SelectPOAList
import spice.mudra.rekyc2_0.fragments.WorkplaceFragment
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.rekyc2_0.viewmodel.RekycViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.addFragment
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The agent's re-KYC dashboard. It lists the re-KYC steps (PAN, address proof, selfie, workplace
 * details, live video); the server's stageParam is the last step done, so the next one opens and
 * the later ones stay locked. Each step is a fragment in mainRL that hands its data back here;
 * this screen sends it (with the pictures as multipart files) and fetches the agent's re-KYC
 * details again. When every step is done the agent submits and the status screen follows.
 *
 * Reached from the offline re-KYC sheet (BtmOfflineRekyc) and from the status screen.
 */
class RekycDashboard : RuntimePermissionsActivity() {
    lateinit var binding: ActivityRekycDashboardBinding
    lateinit var viewModel: RekycViewModel
    private lateinit var pref: SharedPreferences

    private var imageName = ""
    private var imageToUploadUri: Uri? = null
    private var stage = 0
    private var foruskey = ""

    /** The agent's re-KYC details as last fetched. */
    @JvmField
    var fetchModel: ReKYCFetchModel? = null

    /** The static onboarding data (address proofs, documents). */
    @JvmField
    var staticModel: StaticApiModle? = null

    /** The workplace step's values, kept until the location step sends them. */
    @JvmField
    val workMap: HashMap<String, String> = HashMap()
    private var workWeeks: List<ReKYCFetchModel.Payload.Week>? = null

    @JvmField
    var sdkLimitCount = 2
    @JvmField
    var ADSDK_INIT = 0

    val PIC_CAMERA_REQUEST_HIGEHER = 1101
    val PIC_CAMERA_REQUEST_LOWER = 95
    val PICK_IMAGE_REQUEST_SELF = 1102
    val CONFIRM_IMAGE_REQUEST = 1103
    val CAMERA_PERMISSION = 1104
    val WRITE_STORAGE = 1105

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rekyc_dashboard)
        binding.lifecycleOwner = this
        binding.curRef = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        viewModel = ViewModelProviders.of(this).get(RekycViewModel::class.java)
        try {
            staticModel = Gson().fromJson(pref.getString(STATIC_REKYC, ""), StaticApiModle::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        initViews()
        attachObservers()
        viewModel.initApi(CommonUtility.commonParam())
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            CAMERA_PERMISSION -> openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            WRITE_STORAGE -> sendFileIntent(PICK_IMAGE_REQUEST_SELF)
        }
    }

    private fun initViews() {
        binding.panproceed.setOnClickListener { openStep(STEP_PAN) }
        binding.poaproceed.setOnClickListener { openStep(STEP_POA) }
        binding.llSelfieBg.setOnClickListener { openStep(STEP_SELFIE) }
        binding.workbasicproceed.setOnClickListener { openStep(STEP_WORK) }
        binding.videoProceed.setOnClickListener { openStep(STEP_VIDEO) }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.support.setOnClickListener { helpSupport() }
        binding.submitBT.setOnClickListener { viewModel.hitSubmit(CommonUtility.commonParam()) }
    }

    /**
     * The step boxes: steps up to stageParam are done, the next one can be opened, the rest are
     * locked. The submit button shows once every step is done.
     */
    private fun showSteps() {
        val boxes = listOf(binding.panboxLL, binding.poaboxLL, binding.selfieBoxLL, binding.workboxLL, binding.videoBoxLL)
        val marks = listOf(binding.pandraw, binding.poadraw, binding.selfietick, binding.workbasedraw, binding.ivVideoTick)
        boxes.forEachIndexed { index, box -> showStep(index + 1, box, marks[index]) }
        binding.buttonLL.visibility = if (stage >= STEP_VIDEO) View.VISIBLE else View.GONE
    }

    private fun showStep(step: Int, box: LinearLayout, mark: ImageView) {
        mark.setImageResource(if (step <= stage) R.drawable.progress else R.drawable.circular_border)
        box.visibility = if (step == stage + 1) View.VISIBLE else View.GONE
    }

    /** Opens a step's screen; a locked step does not open. */
    fun openStep(step: Int) {
        if (step > stage + 1) {
            return
        }
        when (step) {
            STEP_PAN -> addFragment(this,
                if (fetchModel?.payload?.panPoaDetail?.panNumber.isNullOrEmpty()) PanFragment.newInstance() else PanValidateFragment.newInstance(),
                R.id.mainRL)
            STEP_POA -> addFragment(this, SelectPOAList.newInstance(), R.id.mainRL)
            STEP_SELFIE -> initSdk(AOBConst.CALL_SELFIE)
            STEP_WORK -> addFragment(this, WorkplaceFragment.newInstance(), R.id.mainRL)
            else -> FRSVideoFragment.newInstance().apply { setCallback { recordVideo() } }.show(supportFragmentManager, FRSVideoFragment::class.java.simpleName)
        }
    }

    fun getFetchModel(): ReKYCFetchModel? = fetchModel

    fun saveWorkTemp(map: HashMap<String, String>, weeks: List<ReKYCFetchModel.Payload.Week>?) {
        if (map !== workMap) {
            workMap.putAll(map)
        }
        workWeeks = weeks
    }

    /** Sends the workplace step: the values kept by saveWorkTemp, its pictures and the signed consent. */
    fun hitWorkPlace() {
        val json = CommonUtility.commonParam()
        json.addProperty("stageParam", STEP_WORK)
        workMap.forEach { (key, value) -> json.addProperty(key, value) }
        json.add("weeks", Gson().toJsonTree(workWeeks ?: emptyList<ReKYCFetchModel.Payload.Week>()))
        viewModel.hitWork(json, workFrontImage, workInsideImage, consentpdfpath?.takeIf { it.isNotEmpty() } ?: customerSignature)
    }

    /** A failed address-proof scan: the proof being scanned is typed in by hand. */
    fun ifScanFailed() {
        ADSDK_INIT = 0
        val args = currentStepFragment()?.arguments
        addFragment(this, POAManualFragment.newInstance(args?.getString("card") ?: "", args?.getString("expiry"),
            args?.getString("bothsides"), args?.getString("docNumberPattern"), "false", ""), R.id.mainRL)
    }

    fun hitPan(flag: String, panImage: String, ocrJson: String, name: String, fatherName: String, panNumber: String,
               gender: String, dob: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("stageParam", STEP_PAN)
        json.addProperty("panFlag", flag)
        json.addProperty("panUrl", panImage)
        json.addProperty("ocrJson", ocrJson)
        json.addProperty("panName", name)
        json.addProperty("panFatherName", fatherName)
        json.addProperty("panNumber", panNumber)
        json.addProperty("panGender", gender)
        json.addProperty("panDob", dob)
        viewModel.hitPan(json, if (flag == S3_URL) "" else pancardpath ?: "")
    }

    /** The reviewed PAN details with the picture already held by the server. */
    fun hitPan(panUrl: String, name: String, fatherName: String, panNumber: String, gender: String, dob: String) =
        hitPan(S3_URL, panUrl, "", name, fatherName, panNumber, gender, dob)

    fun hitPoa(flag: String, ocrJson: String, frontImage: String, backImage: String, proofName: String, proofNo: String,
               proofExpiry: String, address: String, name: String, gender: String, pincode: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("stageParam", STEP_POA)
        json.addProperty("poaFlag", flag)
        json.addProperty("ocrJson", ocrJson)
        json.addProperty("poaFrontUrl", frontImage)
        json.addProperty("poaBackUrl", backImage)
        json.addProperty("proofName", proofName)
        json.addProperty("proofNo", proofNo)
        json.addProperty("proofExpiry", proofExpiry)
        json.addProperty("poaAddress", address)
        json.addProperty("poaName", name)
        json.addProperty("poaGender", gender)
        json.addProperty("pincode", pincode)
        viewModel.hitPoa(json)
    }

    /**
     * Starts a capture for the step on screen: the selfie through the face SDK, sent as the selfie
     * step; the documents through the document scanner. No document scanner comes with this
     * build, so a document scan reports no result (request 55) and the step goes on by hand, as
     * after a failed scan.
     */
    fun initSdk(callFor: String) {
        val step = currentStepFragment()
        if (callFor == AOBConst.CALL_SELFIE) {
            try {
                val config = ForusConfig.Builder().setLicenceKey(foruskey).setShowInstructions(false).build()
                Forus(config).start(this, object : ForusResultCallback {
                    override fun onSuccess(forusResult: ForusResult) {
                        hitSelfie(forusResult.faceImagePath ?: "")
                    }

                    override fun onFailure(errorCode: Int, errorMessage: String?) {
                        showToast(this@RekycDashboard, errorMessage)
                    }
                })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            if (callFor == AOBConst.CALL_ADHAAR) {
                ADSDK_INIT++
            }
            step?.onActivityResult(55, Activity.RESULT_CANCELED, null)
        }
    }

    /** The live video step: the video SDK records the agent, and the recording is sent as the video step. */
    private fun recordVideo() {
        try {
            val config = VidusConfig.Builder().setLicenseKey(pref.getString("frs_video_kyc", "")).setShowInstruction(false).build()
            Vidus(config).start(this, object : VidusResultCallback {
                override fun onVidusSuccess(result: VidusResult) {
                    val json = CommonUtility.commonParam()
                    json.addProperty("stageParam", STEP_VIDEO)
                    viewModel.hitWorkMedia(json, result.videoPath ?: "")
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun hitSelfie(path: String) {
        val json = CommonUtility.commonParam()
        json.addProperty("stageParam", STEP_SELFIE)
        viewModel.hitSelfie(json, path)
    }

    /** The step screen on top of the dashboard, or null. */
    private fun currentStepFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && it.id == R.id.mainRL }

    /** Asks camera or gallery for the image of this kind (the value the server names it by). */
    fun selectImage(name: String) {
        imageName = name
        try {
            val sheetView = LayoutInflater.from(this).inflate(R.layout.camera_bottom_sheet, null)
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            sheetView.findViewById<View>(R.id.cross)?.setOnClickListener { sheet.dismiss() }
            sheetView.findViewById<View>(R.id.cameraLL)?.setOnClickListener {
                sheet.dismiss()
                RekycDashboardPromptPermission(true, this).invoke(true)
            }
            sheetView.findViewById<View>(R.id.galleryLL)?.setOnClickListener {
                sheet.dismiss()
                RekycDashboardPromptPermission(false, this).invoke(true)
            }
            sheet.setContentView(sheetView)
            sheet.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun openCameraIntent(requestCode: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            imageToUploadUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", imageFile())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun openCameraIntentLower(requestCode: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            imageToUploadUri = Uri.fromFile(imageFile())
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_gallery)), requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @Throws(IOException::class)
    private fun imageFile(): File {
        val folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        return File(folder, imageName + ".jpg")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        try {
            when (requestCode) {
                PIC_CAMERA_REQUEST_HIGEHER, PIC_CAMERA_REQUEST_LOWER -> confirmImage(imageFile())
                PICK_IMAGE_REQUEST_SELF -> data?.data?.let { uri ->
                    val file = imageFile()
                    contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                    confirmImage(file)
                }
                CONFIRM_IMAGE_REQUEST -> {
                    if (data?.getStringExtra("action") == "retake") {
                        selectImage(imageName)
                    } else {
                        useImage(imageFile())
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Shows the image to confirm or take again. */
    private fun confirmImage(file: File) {
        dummyImageArray = file.readBytes()
        val intent = Intent(this, ConfirmImageActivity::class.java)
        intent.putExtra("currentImage", imageName)
        intent.putExtra("comingFrom", "rekyc")
        startActivityForResult(intent, CONFIRM_IMAGE_REQUEST)
    }

    /** Hands a confirmed image to the step that asked for it. */
    private fun useImage(file: File) {
        val path = file.absolutePath
        val bytes = file.readBytes()
        val step = currentStepFragment()
        when (imageName) {
            PAN_CARD_PIC -> {
                pancardpath = path
                (step as? PanFragment)?.setBitmap(bytes)
                (step as? PanDetailsFragment)?.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            POA_FRONT -> {
                addressfrontpath = path
                (step as? POAManualFragment)?.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), true, path)
            }
            POA_BACK -> {
                addressbackpath = path
                (step as? POAManualFragment)?.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), false, path)
            }
        }
    }

    private fun attachObservers() {
        viewModel.getInitResp().observe(this, Observer { resource ->
            onResponse(resource) {
                val details = it.payload?.details
                sdkLimitCount = details?.sdkCount?.toIntOrNull() ?: sdkLimitCount
                foruskey = details?.foruskey ?: ""
                it.payload?.contactDetails?.let { contacts ->
                    pref.edit().putString("phoneListforhelp", Gson().toJson(contacts)).apply()
                }
                if (staticModel == null) {
                    viewModel.staticHit(CommonUtility.commonParam())
                }
                hitFetchApi(false)
            }
        })
        viewModel.getStaticResp().observe(this, Observer { resource ->
            onResponse(resource) {
                staticModel = it
                pref.edit().putString(STATIC_REKYC, Gson().toJson(it)).apply()
            }
        })
        viewModel.getFetchResp().observe(this, Observer { resource ->
            onResponse(resource) {
                fetchModel = it
                stage = it.payload?.panPoaDetail?.stageParam?.toIntOrNull() ?: 0
                showSteps()
            }
        })
        val stepDone = Observer<Resource<CommonSubmitResponse>> { resource ->
            onResponse(resource) { hitFetchApi(true) }
        }
        viewModel.getPanResp().observe(this, stepDone)
        viewModel.getPOAResp().observe(this, stepDone)
        viewModel.getSelfie().observe(this, stepDone)
        viewModel.getWork().observe(this, stepDone)
        viewModel.getWorkMedia().observe(this, stepDone)
        viewModel.getSubmitResp().observe(this, Observer { resource ->
            onResponse(resource) {
                startActivity(Intent(this, RekycStatusDetailsActivity::class.java))
                finish()
            }
        })
    }

    /** Fetches the agent's re-KYC details again; with closeSteps the open step screens are closed first. */
    private fun hitFetchApi(closeSteps: Boolean) {
        if (closeSteps) {
            supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        viewModel.hitFetchApi(CommonUtility.commonParam())
    }

    /**
     * The common handling of a re-KYC reply: "S"/"SU" runs the success part, "F"/"FL" shows the
     * server's reason (or ends the session), an error shows the network message.
     */
    private fun <T> onResponse(resource: Resource<T>?, onSuccess: (T) -> Unit) {
        binding.resource = resource?.status
        when (resource?.status) {
            Status.SUCCESS -> {
                val data = resource.data ?: return
                val json = Gson().toJsonTree(data).asJsonObject
                val status = json.get("responseStatus")?.asString ?: ""
                when {
                    status.equals("S", true) || status.equals("SU", true) -> onSuccess(data)
                    status.equals("F", true) || status.equals("FL", true) ->
                        failureCaseHandler(this, json.get("responseCode")?.asString, json.get("responseDesc")?.asString)
                    else -> somethingWrongAlert(this)
                }
            }
            Status.ERROR -> handleHttpCodes(this, resource.message)
            else -> {}
        }
    }

    private fun helpSupport() {
        try {
            val contacts = Gson().fromJson<ArrayList<spice.mudra.aob4.sucessModel.ContactDetail>>(
                pref.getString("phoneListforhelp", ""), RekycDashboardHelpSupportType().type)
            val sheetView = LayoutInflater.from(this).inflate(R.layout.help_bottom_sheet, null)
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val list = sheetView.findViewById<RecyclerView>(R.id.recylerview)
            list.layoutManager = LinearLayoutManager(this)
            sheetView.findViewById<ImageView>(R.id.cross).setOnClickListener { sheet.dismiss() }
            if (!contacts.isNullOrEmpty()) {
                list.adapter = spice.mudra.aob4.adapter.distributerAdapterBottom(this, contacts)
            }
            sheet.setContentView(sheetView)
            sheet.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onBackPressed() {
        if (binding.resource == Status.LOADING) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val STEP_PAN = 1
        const val STEP_POA = 2
        const val STEP_SELFIE = 3
        const val STEP_WORK = 4
        const val STEP_VIDEO = 5
        private const val STATIC_REKYC = "REKYC_STATIC_DATA"

        /** Local paths of the images chosen for the current agent's steps. */
        var pancardpath: String? = ""
        var addressfrontpath: String? = ""
        var addressbackpath: String? = ""
        var shopfrontpath: String? = ""
        private var customerSignature: String = ""
        private var workFrontImage: String = ""
        private var workInsideImage: String = ""

        /** The signed consent (GeneratePDFDocument) and the image awaiting confirmation. */
        var consentpdfpath: String? = ""
        var consent: ByteArray? = null
        var dummyImageArray: ByteArray? = null

        fun getCustomerSignature(): String = customerSignature

        fun setCustomerSignature(path: String) {
            customerSignature = path
        }

        fun setWorkFrontImage(path: String) {
            workFrontImage = path
        }

        fun setWorkInsideImage(path: String) {
            workInsideImage = path
        }
    }
}
