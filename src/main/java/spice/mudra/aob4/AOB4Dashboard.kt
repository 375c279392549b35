package spice.mudra.aob4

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
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetia.android.sdk.forus.ext.response.ForusResult
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback
import com.zennetia.android.sdk.forus.ext.settings.Forus
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAob4DashboardBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import spice.mudra.aob4.AOBStaticAPi.Document
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.fragment.BankAutoFragment
import spice.mudra.aob4.fragment.BankDocsFragment
import spice.mudra.aob4.fragment.BankManualFragment
import spice.mudra.aob4.fragment.BankSelectionFragment
import spice.mudra.aob4.fragment.DistmappingFragment
import spice.mudra.aob4.fragment.FbBasicFragment
import spice.mudra.aob4.fragment.NewPropertier_docs_frag
import spice.mudra.aob4.fragment.OtherFragment
import spice.mudra.aob4.fragment.OtpValidationFragment
import spice.mudra.aob4.fragment.PanAutoManualFragment
import spice.mudra.aob4.fragment.PoaAutoFragment
import spice.mudra.aob4.fragment.PoaManualFragment
import spice.mudra.aob4.fragment.PoalistFragment
import spice.mudra.aob4.fragment.SelfDeclaration
import spice.mudra.aob4.fragment.WorkPlaceFragment
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.addFragment
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The agent onboarding (AOB 4.0) dashboard. It lists the eight onboarding steps (basic details,
 * workplace, distributor, PAN, address proof, bank, self declaration, other details); the server's
 * stageParam is the last step done, so the next one opens and the later ones stay locked. Each
 * step is a fragment in fragment_container that hands its data back here; this screen sends it
 * (the multipart documents included) and fetches the agent's details again. When all steps are
 * done the agent accepts the terms, confirms with the OTP sent to the mobile number and submits;
 * the status screen follows.
 *
 * Reached from the splash screen while an onboarding token (AGENT_OT) is stored, and from the
 * sign-up screen after its OTP.
 */
class AOB4Dashboard : RuntimePermissionsActivity() {

    lateinit var binding: ActivityAob4DashboardBinding
    lateinit var viewModel: AOBViewModel
    private lateinit var pref: SharedPreferences

    /** The agent's details as last fetched, changed by the steps before they are sent. */
    @JvmField
    var fetchModel: NewAOBFetchModel? = null

    /** The static onboarding data (entity types, documents, banks, address proofs). */
    @JvmField
    var staticModel: StaticApiModle? = null

    /** The workplace step's values, collected by the workplace and address-proof screens. */
    @JvmField
    val workHmap: HashMap<String, String> = HashMap()
    private var workWeeks: List<NewAOBFetchModel.Payload.Week>? = null

    /** 1 for the web document SDK, else the on-device face and document SDKs. */
    @JvmField
    var sdkType = 0
    var sdkLimitCount = 2
    var ADSDK_INIT = 0

    @JvmField
    var cHEQ_COUNT = 0

    /** The entity documents the basic details need, and the chosen images' bytes. */
    @JvmField
    var selectedDocs: List<Document>? = null
    var entityProof1: ByteArray? = null
    var entityProof2: ByteArray? = null
    var entityProof3: ByteArray? = null
    var entityProof4: ByteArray? = null
    var entityProof5: ByteArray? = null
    var entityProof6: ByteArray? = null

    val PIC_CAMERA_REQUEST_HIGEHER = 1101
    val PIC_CAMERA_REQUEST_LOWER = 95
    val PICK_IMAGE_REQUEST_SELF = 1102
    val CONFIRM_IMAGE_REQUEST = 1103
    val CAMERA_PERMISSION = 1104
    val WRITE_STORAGE = 1105
    val BANK_CHOICE_REQUEST = 1106

    private var imageName = ""
    private var imageToUploadUri: Uri? = null
    private var bankType = ""
    private var stage = 0
    private var foruskey = ""

    /** The address proof chosen in the list, kept while its scan runs. */
    private var tempCard = ""
    private var tempExpiry: String? = ""
    private var tempBothSides: String? = ""
    private var tempPattern: String? = ""
    private var tempFromShop: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aob4_dashboard)
        binding.lifecycleOwner = this
        binding.curRef = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        viewModel = ViewModelProviders.of(this).get(AOBViewModel::class.java)
        try {
            // The sign-up screen passes the number and token; the splash screen relies on the
            // stored ones.
            intent.getStringExtra("mobile")?.let { pref.edit().putString("AGENT_MOBILE_NUM", it).apply() }
            intent.getStringExtra("ot")?.let { pref.edit().putString("AGENT_OT", it).apply() }
            staticModel = Gson().fromJson(pref.getString(STATIC_AOB, ""), StaticApiModle::class.java)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        initViews()
        attachObservers()
        viewModel.initapi(aobCommonJson())
        try {
            setCommEvent(resources.getString(R.string.aob_tag) + " Dashboard- Landed", AOB4Dashboard::class.java.simpleName,
                pref.getString("AGENT_MOBILE_NUM", ""), "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            CAMERA_PERMISSION -> openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            WRITE_STORAGE -> sendFileIntent(PICK_IMAGE_REQUEST_SELF)
        }
    }

    private fun initViews() {
        binding.newbasicproceed.setOnClickListener { openStep(STEP_BASIC) }
        binding.workbasicproceed.setOnClickListener { openStep(STEP_WORK) }
        binding.distproceed.setOnClickListener { openStep(STEP_DIST) }
        binding.panproceed.setOnClickListener { openStep(STEP_PAN) }
        binding.poaproceed.setOnClickListener { openStep(STEP_POA) }
        binding.bankproceed.setOnClickListener { openStep(STEP_BANK) }
        binding.selfproceed.setOnClickListener { openStep(STEP_SELF) }
        binding.otherproceed.setOnClickListener { openStep(STEP_OTHER) }
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.ivClse.setOnClickListener { onBackPressed() }
        binding.support.setOnClickListener { helpSupport() }
        binding.checkBox.setOnClickListener {
            binding.checkBox.isSelected = !binding.checkBox.isSelected
        }
        binding.submitBT.setOnClickListener { finalSubmit() }
        binding.loginbutton.setOnClickListener { finalSubmit() }
    }

    /**
     * The step boxes: steps up to stageParam are done, the next one can be opened, the rest are
     * locked. The terms and submit button show once every step is done.
     */
    private fun showSteps() {
        val boxes = listOf(binding.baseboxLL, binding.workboxLL, binding.distboxLL, binding.panboxLL,
            binding.poaboxLL, binding.bankboxLL, binding.selfboxLL, binding.otherboxLL)
        val marks = listOf(binding.newbasedraw, binding.workbasedraw, binding.distdraw, binding.pandraw,
            binding.poadraw, binding.bankdraw, binding.selfdraw, binding.otherdraw)
        boxes.forEachIndexed { index, box -> showStep(index + 1, box, marks[index]) }
        val allDone = stage >= STEP_OTHER
        binding.termsLayout.visibility = if (allDone) View.VISIBLE else View.GONE
        binding.bottomLLParent.visibility = if (allDone) View.VISIBLE else View.GONE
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
        val fragment: Fragment = when (step) {
            STEP_BASIC -> FbBasicFragment.newInstance()
            STEP_WORK -> WorkPlaceFragment.newInstance()
            STEP_DIST -> DistmappingFragment.newInstance()
            STEP_PAN -> PanAutoManualFragment.newInstance()
            STEP_POA -> PoalistFragment.newInstance("false")
            STEP_BANK -> BankSelectionFragment.newInstance()
            STEP_SELF -> SelfDeclaration.newInstance()
            else -> OtherFragment.newInstance(false, 0)
        }
        addFragment(this, fragment, R.id.fragment_container)
    }

    /** The fields every onboarding request carries. */
    fun aobCommonJson(): JsonObject {
        val json = CommonUtility.commonParam()
        json.addProperty("reqMode", "App")
        json.addProperty("mobileNumber", pref.getString("AGENT_MOBILE_NUM", "") ?: "")
        json.addProperty("mobileNo", pref.getString("AGENT_MOBILE_NUM", "") ?: "")
        json.addProperty("ot", pref.getString("AGENT_OT", "") ?: "")
        json.addProperty("agentFormId", pref.getString("agentFormId", "") ?: "")
        json.addProperty("lang", (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF) ?: "").uppercase())
        return json
    }

    fun getFetchModel(): NewAOBFetchModel? = fetchModel

    fun setFetchModel(model: NewAOBFetchModel) {
        fetchModel = model
    }

    fun getStaticModel(): StaticApiModle? = staticModel

    fun getWorkHmap(): HashMap<String, String> = workHmap

    fun getworkMap(): HashMap<String, String> = workHmap

    fun getSdkType(): Int = sdkType

    fun setCHEQ_COUNT(count: Int) {
        cHEQ_COUNT = count
    }

    fun setSelectedDocs(docs: List<Document>) {
        selectedDocs = docs
    }

    /** Fetches the agent's details again; with closeSteps the open step screens are closed first. */
    fun hitfetchApi(closeSteps: Boolean, stageName: String) {
        if (closeSteps) {
            closeSteps()
        }
        val json = aobCommonJson()
        json.addProperty("stage", stageName)
        viewModel.hitfetchApi(json)
    }

    private fun closeSteps() {
        try {
            supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Step 1 and step 2 go out as multipart requests: "1" basic details, "2" the workplace. */
    fun sendMultiPartRequestAOB(step: String) {
        val agent = fetchModel?.payload?.agentDtls
        if (step == "1") {
            val json = aobCommonJson()
            json.addProperty("stageParam", STEP_BASIC)
            json.addProperty("name", agent?.basicDetailName ?: "")
            json.addProperty("dob", agent?.basicDetailDob ?: "")
            json.addProperty("gender", agent?.basicDetailGender ?: "")
                        json.addProperty("entityType", agent?.entityType ?: "")
            json.addProperty("panOfEntity", agent?.panOfEntity ?: "")
            json.addProperty("nameOfFirm", agent?.nameOfFirm ?: "")
            json.addProperty("dateOfIncorporation", agent?.dateOfIncorporation ?: "")
            json.addProperty("gstNumber", agent?.gstNumber ?: "")
            json.addProperty("dateOfCommencement", agent?.dateOfCommencement ?: "")
            json.addProperty("placeOfIncorporation", agent?.placeOfIncorporation ?: "")
            json.addProperty("registrationNumber", agent?.registrationNumber ?: "")
            json.addProperty("selfieUrl", agent?.selfieUrl ?: "")
            selectedDocs?.filter { it.epath.isNullOrEmpty().not() }?.forEachIndexed { index, document ->
                json.addProperty("entityProofName" + (index + 1), document.documentNameToSend ?: "")
            }
            viewModel.basicDetail(json, agentpicpath, entitypath1 ?: "", entitypath2 ?: "", entitypath3 ?: "",
                entitypath4 ?: "", entitypath5 ?: "", entitypath6 ?: "")
        } else {
            val json = aobCommonJson()
            json.addProperty("stageParam", STEP_WORK)
            workHmap.forEach { (key, value) -> json.addProperty(key, value) }
            json.addProperty("latitude", pref.getString("aob_lattitude", "") ?: "")
            json.addProperty("longitude", pref.getString("aob_longitude", "") ?: "")
            json.addProperty("isAtShop", pref.getString("AOB_IS_AT_SHOP", "") ?: "")
            json.add("weeks", Gson().toJsonTree(workWeeks ?: emptyList<NewAOBFetchModel.Payload.Week>()))
            val front = if (workHmap["flag"] == S3URL) "" else shopfrontpath ?: ""
            val back = if (workHmap["flag"] == S3URL) "" else shopbackpath ?: ""
            viewModel.hitwork(json, front, back, customerSignature ?: "")
        }
    }

    /** Keeps the workplace values and working days until the location is confirmed. */
    fun saveWorkTemp(map: HashMap<String, String>, weeks: List<NewAOBFetchModel.Payload.Week>?) {
        if (map !== workHmap) {
            workHmap.putAll(map)
        }
        workWeeks = weeks
    }

    /** The workplace's address proof: the proof list, marked as coming from the workplace. */
    fun gotoPoa() {
        addFragment(this, PoalistFragment.newInstance("true"), R.id.fragment_container)
    }

    /** Back from the workplace's address proof to the workplace screen, which shows the images. */
    fun gotoShopAgain() {
        try {
            supportFragmentManager.popBackStackImmediate(WorkPlaceFragment::class.java.simpleName, 0)
            (currentStepFragment() as? WorkPlaceFragment)?.setImages()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Keeps the chosen address proof; with a scan result the scanned form opens, a scan with no result ("null") goes on by hand. */
    fun tempPoa(card: String, expiry: String?, bothSides: String?, pattern: String?, fromShop: String?, isAuto: String, data: String) {
        tempCard = card
        tempExpiry = expiry
        tempBothSides = bothSides
        tempPattern = pattern
        tempFromShop = fromShop
        if (data.isNotEmpty() && data != "null") {
            addFragment(this, PoaAutoFragment.newInstance(card, expiry, bothSides, pattern, fromShop, isAuto, data), R.id.fragment_container)
        } else if (data == "null") {
            ifScanFailed()
        }
    }

    /** A failed address-proof scan: the proof is typed in by hand. */
    fun ifScanFailed() {
        ADSDK_INIT = 0
        addFragment(this, PoaManualFragment.newInstance(tempCard, tempExpiry, tempBothSides, tempPattern, tempFromShop, "false", ""),
            R.id.fragment_container)
    }

    fun hitPan(flag: String, panImage: String, ocrJson: String, name: String, fatherName: String, panNumber: String,
               gender: String, dob: String) {
        val json = aobCommonJson()
        json.addProperty("stageParam", STEP_PAN)
        json.addProperty("flag", flag)
        json.addProperty("panUrl", panImage)
        json.addProperty("ocrJson", ocrJson)
        json.addProperty("panName", name)
        json.addProperty("panFatherName", fatherName)
        json.addProperty("panNumber", panNumber)
        json.addProperty("panGender", gender)
        json.addProperty("panDob", dob)
        viewModel.hitpan(json, if (flag == S3URL) "" else pancardpath ?: "")
    }

    fun hitPoa(flag: String, ocrJson: String, frontUrl: String, backUrl: String, proofName: String, proofNo: String,
               proofExpiry: String, address: String, name: String, gender: String) {
        val json = aobCommonJson()
        json.addProperty("stageParam", STEP_POA)
        json.addProperty("flag", flag)
        json.addProperty("ocrJson", ocrJson)
        json.addProperty("proofPathFrontUrl", frontUrl)
        json.addProperty("proofPathBackUrl", backUrl)
        json.addProperty("proofName", proofName)
        json.addProperty("proofNo", proofNo)
        json.addProperty("proofExpiry", proofExpiry)
        json.addProperty("address", address)
        json.addProperty("name", name)
        json.addProperty("gender", gender)
        viewModel.hitPoa(json, if (flag == S3URL) "" else addressfrontpath ?: "", if (flag == S3URL) "" else addressbackpath ?: "")
    }

    fun hitBank(flag: String, ocrJson: String, gst: String, url: String, document: String, name: String) {
        val bank = fetchModel?.payload?.bankDtls
        val json = aobCommonJson()
        json.addProperty("stageParam", STEP_BANK)
        json.addProperty("flag", flag)
        json.addProperty("ocrJson", ocrJson)
        json.addProperty("accountNo", bank?.accountNo ?: "")
        json.addProperty("ifsc", bank?.ifsc ?: "")
        json.addProperty("bankName", bank?.bankName ?: "")
        json.addProperty("accountType", bank?.accountType ?: "")
        json.addProperty("accountHolderName", name)
        json.addProperty("gstNumber", gst)
        json.addProperty("photoFrontUrl", url)
        json.addProperty("proofName", document)
        viewModel.hitbank(json, if (flag == S3URL) "" else bankpath ?: "", gstCertificate ?: "")
    }

    fun hitSelfDSubmitAPi(videoPath: String, frontWorkPath: String, insideWorkPath: String) {
        val json = aobCommonJson()
        json.addProperty("stageParam", STEP_SELF)
        viewModel.hitSelfD(json, videoPath, insideWorkPath, frontWorkPath)
    }

    /**
     * The distributor step: "Fetch" looks the distributor up by id (the screen asks to confirm
     * the name), "Confirm" and "CONFIRM" map the agent to the entered distributor or, with no id,
     * to none.
     */
    fun submitDistributer(action: String, distributorId: String) {
        val json = aobCommonJson()
        json.addProperty("stageParam", STEP_DIST)
        json.addProperty("action", action.uppercase())
        json.addProperty("distId", distributorId)
        distAction = action
        viewModel.hitDistributer(json)
    }

    private var distAction = ""

    /** Sends the OTP that confirms the final submission; resend asks for another. */
    fun hitCreditOtpInt(resend: Boolean) {
        val json = aobCommonJson()
        json.addProperty("requestType", if (resend) "RESEND" else "INIT")
        viewModel.hitCreditOtpInit(json)
    }

    fun hitCreditOtpValidate(otp: String) {
        val json = aobCommonJson()
        json.addProperty("otp", otp)
        viewModel.hitCreditOtpValid(json)
    }

    private fun finalSubmit() {
        if (stage < STEP_OTHER) {
            return
        } else if (!binding.checkBox.isSelected) {
            showToast(this, getString(R.string.accept_terms))
        } else {
            hitCreditOtpInt(false)
        }
    }

    /** The selfie is kept as the agent's photo; the web SDK gives its hosted image URL. */
    fun step1ocr(imageUrl: String, data: String) {
        if (imageUrl.isNotEmpty()) {
            fetchModel?.payload?.agentDtls?.selfieUrl = imageUrl
        }
        workHmap["selfieJson"] = data
    }

    /** Forgets the entity documents chosen for an earlier entity type. */
    fun clearProofs() {
        entitypath1 = ""; entitypath2 = ""; entitypath3 = ""
        entitypath4 = ""; entitypath5 = ""; entitypath6 = ""
        entityProof1 = null; entityProof2 = null; entityProof3 = null
        entityProof4 = null; entityProof5 = null; entityProof6 = null
    }

    fun callAutoBank(data: String) {
        addFragment(this, BankAutoFragment.newInstance(data), R.id.fragment_container)
    }

    /** The bank is chosen first (AOBBankDeatilsActivity); the form then opens for it. */
    fun callManualBank() {
        startActivityForResult(Intent(this, AOBBankDeatilsActivity::class.java), BANK_CHOICE_REQUEST)
    }

    fun changeBank() {
        onBackPressed()
    }

    fun setbanktype(type: String) {
        bankType = type
    }

    fun uploadBankDocs(bundle: Bundle) {
        addFragment(this, BankDocsFragment.newInstance(bundle), R.id.fragment_container)
    }

    /** Another cheque scan while the attempts last, then the bank details by hand. */
    fun checkandInit() {
        if (cHEQ_COUNT <= sdkLimitCount) {
            initSdk(CALL_CHEQUE, "")
        } else {
            callManualBank()
        }
    }

    fun cheqifScanFailed() {
        cHEQ_COUNT++
        if (cHEQ_COUNT > sdkLimitCount) {
            callManualBank()
        }
    }

    /**
     * Starts a capture for the step on screen: the selfie through the face SDK, whose result goes
     * to the step (request 55, "data" holding the result); the documents through the document
     * scanner. No document scanner comes with this build, so a document scan reports no result
     * and the step goes on by hand, as after a failed scan.
     */
    fun initSdk(callFor: String, card: String) {
        val step = currentStepFragment()
        if (callFor == CALL_SELFIE) {
            try {
                val config = ForusConfig.Builder().setLicenceKey(foruskey).setShowInstructions(false).build()
                Forus(config).start(this, object : ForusResultCallback {
                    override fun onSuccess(forusResult: ForusResult) {
                        step?.onActivityResult(55, Activity.RESULT_OK, Intent().putExtra("data", Gson().toJson(forusResult)))
                    }

                    override fun onFailure(errorCode: Int, errorMessage: String?) {
                        showToast(this@AOB4Dashboard, errorMessage)
                    }
                })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            if (callFor == CALL_ADHAAR) {
                ADSDK_INIT++
            }
            step?.onActivityResult(55, Activity.RESULT_CANCELED, null)
        }
    }

    /** The step screen on top of the dashboard, or null. */
    private fun currentStepFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && it.id == R.id.fragment_container }

    /** Asks camera or gallery for the image of this kind (the value the server names it by). */
    fun selectImage(name: String) {
        imageName = name
        try {
            val sheetView = LayoutInflater.from(this).inflate(R.layout.camera_bottom_sheet, null)
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            sheetView.findViewById<View>(R.id.cross)?.setOnClickListener { sheet.dismiss() }
            sheetView.findViewById<View>(R.id.cameraLL)?.setOnClickListener {
                sheet.dismiss()
                AOB4DashboardPromptDialogPermission(true, this).invoke(MaterialDialog(this))
            }
            sheetView.findViewById<View>(R.id.galleryLL)?.setOnClickListener {
                sheet.dismiss()
                AOB4DashboardPromptDialogPermission(false, this).invoke(MaterialDialog(this))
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
            val photoFile = imageFile()
            imageToUploadUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile)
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
                BANK_CHOICE_REQUEST -> addFragment(this, BankManualFragment.newInstance(data?.extras ?: Bundle()), R.id.fragment_container)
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
        startActivityForResult(intent, CONFIRM_IMAGE_REQUEST)
    }

    /** Hands a confirmed image to the step that asked for it. */
    private fun useImage(file: File) {
        val path = file.absolutePath
        val bytes = file.readBytes()
        val step = currentStepFragment()
        when (imageName) {
            PAN_PIC -> {
                pancardpath = path
                (step as? PanAutoManualFragment)?.setBitmap(bytes)
            }
            PER_ADDRESS_FRONT, PROOFFRONT -> {
                addressfrontpath = path
                (step as? PoaManualFragment)?.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), true, path)
            }
            PER_ADDRESS_BACK, PROOFBACK -> {
                addressbackpath = path
                (step as? PoaManualFragment)?.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), false, path)
            }
            BANKDOC -> {
                bankpath = path
                (step as? BankDocsFragment)?.setBankImage()
            }
            "gst" -> {
                gstCertificate = path
                if (bankType == "A") (step as? BankAutoFragment)?.setImage() else (step as? BankManualFragment)?.setImage()
            }
            "entity" -> (step as? NewPropertier_docs_frag)?.setImageFromActivity(bytes, path)
        }
    }

    private fun attachObservers() {
        viewModel.initrespMutable.observe(this, Observer { resource ->
            onResponse(resource) {
                val details = it.payload?.details
                sdkType = if (details?.sdktype == "1") 1 else 0
                sdkLimitCount = details?.sdkCount?.toIntOrNull() ?: sdkLimitCount
                foruskey = details?.foruskey ?: ""
                it.payload?.contactDetails?.let { contacts ->
                    pref.edit().putString("nfPHONE_LIST_STATUS", Gson().toJson(contacts)).apply()
                }
                val version = it.payload?.versions?.fullOnboarding ?: ""
                if (staticModel == null || version != pref.getString("FULL_ON_BOARDING_VERSION", "0")) {
                    pref.edit().putString("FULL_ON_BOARDING_VERSION", version).apply()
                    viewModel.staticHit(aobCommonJson())
                }
                hitfetchApi(false, "")
            }
        })
        viewModel.getstaticresp().observe(this, Observer { resource ->
            onResponse(resource) {
                staticModel = it
                val json = Gson().toJson(it)
                pref.edit().putString(STATIC_AOB, json).apply()
                // The bank choice (AOBBankDeatilsActivity) reads its banks from this file.
                openFileOutput("AOB_BANK.txt", android.content.Context.MODE_PRIVATE).use { file -> file.write(json.toByteArray()) }
            }
        })
        viewModel.fetchAgentResp.observe(this, Observer { resource ->
            onResponse(resource) {
                fetchModel = it
                pref.edit().putString(Constants.FETCH_AOB, Gson().toJson(it)).apply()
                stage = it.payload?.agentDtls?.stageParam ?: 0
                pref.edit().putString("agentFormId", it.payload?.agentDtls?.agentFormId ?: pref.getString("agentFormId", "")).apply()
                showSteps()
            }
        })
        val stepDone = Observer<Resource<CommonSubmitResponse>> { resource ->
            onResponse(resource) { hitfetchApi(true, it.payload?.stagParam ?: "") }
        }
        viewModel.basicrespMutable.observe(this, stepDone)
        viewModel.getwork().observe(this, stepDone)
        viewModel.pANresp.observe(this, stepDone)
        viewModel.poarespMutable.observe(this, stepDone)
        viewModel.bankrespMutable.observe(this, stepDone)
        viewModel.selfDec.observe(this, stepDone)
        viewModel.dist.observe(this, Observer { resource ->
            onResponse(resource) {
                val payload = it.payload
                if (distAction.equals("Fetch", true)) {
                    (currentStepFragment() as? DistmappingFragment)?.showConfirmPopUp(payload?.name, payload?.udf1 ?: "", payload?.mobileNo ?: "")
                } else {
                    hitfetchApi(true, payload?.stagFlag ?: "")
                }
            }
        })
        viewModel.creditOtpInitresp.observe(this, Observer { resource ->
            onResponse(resource) {
                if (currentStepFragment() !is OtpValidationFragment) {
                    addFragment(this, OtpValidationFragment.newInstance(), R.id.fragment_container)
                }
            }
        })
        viewModel.crdOtpValidResp.observe(this, Observer { resource ->
            onResponse(resource) {
                closeSteps()
                viewModel.hitsubmit(aobCommonJson())
            }
        })
        viewModel.submit.observe(this, Observer { resource ->
            onResponse(resource) {
                pref.edit().putString("AGENT_MAINSTAGE", "FULL_ONBOARDING_COMPLETE").apply()
                startActivity(Intent(this, AOBSucessActivity::class.java))
                finish()
            }
        })
    }

    /**
     * The common handling of an onboarding reply: "S"/"SU" runs the success part, "F"/"FL" shows
     * the server's reason (or ends the session), an error shows the network message.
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
                        failureCaseHandler(this, json.get("responseCode")?.asString,
                            (json.get("responseDesc") ?: json.get("responseDescription"))?.asString)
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
                pref.getString("nfPHONE_LIST_STATUS", ""), AOB4DashboardHelpSupportType().type)
            val sheetView = LayoutInflater.from(this).inflate(R.layout.help_bottom_sheet, null)
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val list = sheetView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recylerview)
            list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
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
        const val STEP_BASIC = 1
        const val STEP_WORK = 2
        const val STEP_DIST = 3
        const val STEP_PAN = 4
        const val STEP_POA = 5
        const val STEP_BANK = 6
        const val STEP_SELF = 7
        const val STEP_OTHER = 8
        private const val STATIC_AOB = "AOB_STATIC_DATA"

        /** Local paths of the images chosen for the current agent's steps. */
        var shopfrontpath: String? = ""
        var shopbackpath: String? = ""
        var pancardpath: String? = ""
        var addressfrontpath: String? = ""
        var addressbackpath: String? = ""
        var bankpath: String? = ""
        var gstCertificate: String? = ""
        var agentpicpath: String = ""
        var customerSignature: String? = ""
        var entitypath1: String? = ""
        var entitypath2: String? = ""
        var entitypath3: String? = ""
        var entitypath4: String? = ""
        var entitypath5: String? = ""
        var entitypath6: String? = ""

        /** The signed consent (GenerateAOBPDFDocument) and the image awaiting confirmation. */
        var consentpdfpath: String? = ""
        var consent: ByteArray? = null
        var dummyImageArray: ByteArray? = null
    }
}
