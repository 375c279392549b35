/*
 * Runs a staged identity-document capture screen. The stages are an agent photo, a PAN number and
 * photo, POI and POA documents, and then a recorded video declaration or, for gender "F", a form
 * image. Static text comes from an API reply cached in shared preferences by version. Each image
 * goes from a camera or gallery pick through downscaling in ProceesImageAsync, then a confirmation
 * activity, then setfinalResult, and is uploaded by hitSubmit through inOperativeViewModel. The
 * stagFlag in each upload reply drives setStatus, which unlocks the next stage, and flag "4"
 * finishes the activity with RESULT_OK. Captures share imageName, mCurrentPhotoPath, stageFlag and
 * the companion's dummyImageArray and card fields, so one capture has to finish before the next
 * starts.
 */
package spice.mudra.inoperative

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNode
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder
import com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode
import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult
import com.zennetia.android.sdk.vidus.response.VidusResultCallback
import com.zennetia.android.sdk.vidus.settings.Vidus
import com.zennetia.android.sdk.vidus.settings.VidusConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import spice.mudra.activity.VideoInstructionDialog
import spice.mudra.application.MudraApplication
import spice.mudra.inoperative.fragments.DocListFragment
import spice.mudra.inoperative.fragments.FrontBackFragment
import spice.mudra.inoperative.models.opStaticModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PathUtil
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.videocompressor.engine.VideoResolutionChanger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.Locale

/**
 * MyListener lets the instruction dialog call sendData to start the Vidus recording, and
 * VidusResultCallback lets the SDK report back through onVidusSuccess and onVidusFailure. State
 * lives in mutable fields that the callbacks read and write. The video task also writes some of
 * them from its worker thread: path, sizeDefined, fileSize and imageArray.
 */
public class InoperativeKYCActivity : RuntimePermissionsActivity(),
    VideoInstructionDialog.MyListener, VidusResultCallback {
    /**
     * Video path reported by the Vidus SDK in onVidusSuccess. While it is non-empty,
     * ProceesVideoAsync uses it as it is, instead of resolving and resizing selectedImageUri.
     */
    private var frsvideoPath = ""
    /**
     * Tag of the image being captured, set by selectImage to one of the companion constants such
     * as panCard. It is the prefix of the camera temp file and the name of the compressed
     * imageName.jpg. It is passed to the confirmation activity and comes back to choose the branch
     * in setfinalResult.
     */
    private var imageName = ""
    /**
     * Final video file chosen by ProceesVideoAsync. checkandUploadfile uploads it, and in
     * showbutton a non-empty value tells the non-"M" layout that the video stage is done.
     */
    private var path = ""
    private var mOverlayDialog: Dialog? = null
    /**
     * Non-cancellable full-screen panel dialog shown with materialDialogAsync while a task runs.
     * The image task makes a new pair on every run, while the video task reuses any pair that
     * already exists.
     */
    private var mOverlayDialogAsync: Dialog? = null
    private var materialDialog: MaterialDialog? = null
    private var materialDialogAsync: ProgressBarHandler? = null
    /**
     * In the video task this holds sizeDefined.compareTo(videoSizeLimit). Zero or negative lets
     * the file be read and opens the button stage, and positive shows the size-limit alert. It is
     * a separate member from the fileSize(File) function of the same name.
     */
    private var fileSize: Int = 0
    /**
     * Paths of the compressed files accepted in setfinalResult, one per capture type. Each holds
     * the value of mCurrentPhotoPath at confirmation time and is the path hitSubmit uploads for
     * that type.
     */
    private var panCardPath = ""
    private var poiDocFrontPath = ""
    private var poiDocBackPath = ""
    private var poaDocFrontPath = ""
    private var poaDocBackPath = ""
    private var femaleFormPath = ""
    private var agentPicPath = ""
    /**
     * Video size in MB converted from the readableFileSize text. For example, "512 KB" gives 0.5
     * and "1.5 GB" gives 1536.0.
     */
    private var sizeDefined: Double = 0.toDouble()
    /**
     * Raw "|"-separated string from the inop_vedio_verify preference, split in onCreate into the
     * instruction fields and the size limit.
     */
    var videoKYCData: String = ""
    /**
     * Largest video size in MB, taken from field 14 of videoKYCData. It stays 0.0 when the
     * preference is empty or has too few fields, and then any measured size above 0 compares as
     * over the limit.
     */
    private var videoSizeLimit: Double = 0.toDouble()
    var instructionFlag: String = ""
    var instructionSet: String = ""
    /**
     * Field 3 of videoKYCData. sendData uses it as the text of the declaration node.
     */
    var instructionMessage: String = ""
    /**
     * The lateinit views below are bound in initUi, which onCreate calls right after
     * setContentView. Reading any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var namephone: TextView
    lateinit var ensuretext: TextView
    lateinit var agentpicRL: LinearLayout
    lateinit var vidmaleLL: LinearLayout
    lateinit var vidfemaleLL: LinearLayout
    lateinit var termsLayout: LinearLayout
    lateinit var female2LL: LinearLayout
    lateinit var paned: EditText
    lateinit var termsAndCond: TextView
    lateinit var checkBox: ImageView
    lateinit var panLL: LinearLayout
    lateinit var poiboxLL: LinearLayout
    lateinit var poaboxLL: LinearLayout
    lateinit var videoboxLL: LinearLayout
    lateinit var buttonFL: FrameLayout
    /**
     * Vidus license key read from the frs_video_kyc preference in onCreate, or an empty string
     * when that preference is absent. VidusConfig receives it in sendData.
     */
    private var LICENCE_KEY_VIDEOID: String? = null
    lateinit var videoFL: FrameLayout
    lateinit var poaFL: FrameLayout
    lateinit var poiFL: FrameLayout
    lateinit var panFL: FrameLayout
    /**
     * Output URI given to the camera. From API 23 it is a FileProvider content URI, and below 23
     * it is a file URI. The lower-API camera result is processed from this URI.
     */
    private var imageToUploadUri: Uri? = null
    /**
     * Loader overlay that showMyDialog and hideMyDialog toggle from the two view model observers.
     */
    lateinit var framelayoutLoader: FrameLayout
    lateinit var idbuttonTV: TextView
    lateinit var videoTV: TextView
    private val REQUEST_CODE = 13
    lateinit var videoproceed: TextView
    lateinit var proffTV: TextView
    lateinit var basedraw: ImageView
    lateinit var iddraw: ImageView
    lateinit var viddraw: ImageView
    lateinit var pandraw: ImageView
    lateinit var poadraw: ImageView
    lateinit var viddraw2: ImageView
    lateinit var idarrow: ImageView
    lateinit var poaarrow: ImageView
    lateinit var videoarrow: ImageView
    lateinit var sharrow: ImageView
    private var isExecutePaid = false
    lateinit var ivClose: ImageView
    lateinit var frontIV: ImageView
    lateinit var panIV: ImageView
    lateinit var formfrontIV: ImageView
    lateinit var submitBT: RelativeLayout
    lateinit var pfrontcam: ImageView
    lateinit var pfrontbg: LinearLayout
    lateinit var pupload: TextView
    lateinit var panRL: LinearLayout
    lateinit var frontpancam: ImageView
    lateinit var panbg: LinearLayout
    lateinit var uploadPan: TextView
    lateinit var formRL: LinearLayout
    lateinit var formLL: LinearLayout
    lateinit var vidoboxLL2: LinearLayout
    lateinit var formfrontcam: ImageView
    lateinit var formfrontbg: LinearLayout
    lateinit var formuploadF: TextView

    /**
     * Static API model, set from the cached JSON in onCreate or by the static observer.
     * getStaticResponse returns null until it is assigned.
     */
    lateinit var mydata: opStaticModel
    /**
     * Gender code from the client-gender preference. setBasicUi checks for "F", while setStatus
     * and hitSubmit check for "M". A value that is neither, empty included, therefore gets the
     * male layout in setBasicUi but the non-"M" branches elsewhere, and is sent with
     * videoExceptionFlag YES.
     */
    private var gen = ""
    /**
     * Form download link, filled from the static payload only when gen is "F". downloadForm does
     * nothing while it is empty.
     */
    private var formUrl = ""

    /**
     * Gives a capture tile its done look: the edit icon, a grey background and the edit_new label.
     * setStatus calls it for showpan, showpoi and showbutton on the tile of the step just
     * finished.
     */
    private fun activateFrontImage(
        camera: ImageView,
        background: LinearLayout,
        mtext: TextView
    ) {
        camera.setImageResource(R.drawable.doc_edit)
        background.background =
            resources.getDrawable(R.drawable.aob_imagebg_grey)
        mtext.text = getString(R.string.edit_new)
    }

    // Function to activate the current stage //

    /**
     * Each stage is either activated or deactivated to simulate the visual effect for the number of stages present
     **/
    private fun activateStage(
        textView: TextView,
        linearLayout: LinearLayout,
        setText: String,
        arrow: ImageView, drawi: ImageView
    ) {
        // Marks a finished stage. It shows the stage's done drawable, greys the box, replaces the
        // label with setText (edit_new or re_upload from setStatus), swaps in the right arrow and
        // colours the label #757575. Clickability is left as it was; showView and hideView handle
        // that.
        drawi.visibility = View.VISIBLE
        linearLayout.background =
            resources.getDrawable(R.drawable.aob_rounded_greybox)
        textView.text = setText
        arrow.setImageResource(R.drawable.right_arrow)
        textView.setTextColor(Color.parseColor("#757575"))
    }

    private fun activatePan() {}

    /**
     * Reads back the bytes that setmyBytes stored under the same name. The storage format belongs
     * to CommonUtility.
     */
    fun getmyBytes(ctx: Context, name: String): ByteArray? {
        return CommonUtility.getmBytes(ctx, name)
    }


    /**
     * selectImage sets this to PICK_IMAGE_REQUEST_SELF. ProceesImageAsync opens the confirmation
     * screen only while it still holds that value.
     */
    private var currentSelection = 0
    /**
     * Uploads the file chosen by ProceesVideoAsync under the name "video". By the time the submit
     * button calls this, it has already set stageFlag to "4".
     */
    private fun checkandUploadfile() {

        hitSubmit(path, "video")
    }

    /**
     * Bytes of the accepted video, set by ProceesVideoAsync through setImageArray when the size is
     * within the limit. ProceesImageAsync has its own imageArray, which hides this one inside that
     * class.
     */
    private var imageArray: ByteArray? = null


    /**
     * Creates an empty JPEG in the app's external Pictures directory with imageName as its prefix.
     * createTempFile adds a random suffix, so each camera shot gets a new file, and the path goes
     * to mCurrentPhotoPath for the API 23+ camera branch. A prefix shorter than three characters
     * would make createTempFile throw; every companion tag is longer.
     */
    private fun createImageFile(): File {
        val imageFileName = imageName
        val storageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image =
            File.createTempFile(imageFileName, ".jpg", storageDir)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Shows the permission dialog. Proceed opens this app's details page in system settings, and
     * the exit button triggers nothing else here.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val exit = getString(R.string.exit)

            // The dialog layout is passed as a boxed resource id, which
            // showPermissionDialogWithoutProceed receives as its type argument.
            val type = Integer.valueOf(R.layout.permission_dialog)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                exit,
                type
            ){
                if (it) {
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:" URI naming the
                        // app, built here from this app's own packageName.
                        val uri = Uri.fromParts(
                            "package",
                            packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Queues a download of formUrl as Kyc_Form.pdf through CommonUtility.directDownload and shows
     * a toast. With no network it shows the no-internet alert instead. With an empty formUrl (any
     * gender but "F") nothing happens.
     */
    private fun downloadForm() {
        if (CommonUtility.isNetworkAvailable(this@InoperativeKYCActivity)) {
            try {
                if (formUrl.isNotEmpty()) {
                    CommonUtility.directDownload(formUrl, "Kyc_Form.pdf", "", this@InoperativeKYCActivity)
                    Toast.makeText(this@InoperativeKYCActivity, "Downloading...", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            showAlertDialog(
                resources.getString(R.string.no_internet_title),
                resources.getString(R.string.no_internet_message)
            )
        }
    }

    /**
     * Returns the file length as readableFileSize text, which ProceesVideoAsync splits into number
     * and unit. A missing file has length 0 and yields "0 B".
     */
    private fun fileSize(file: File): String {

        return readableFileSize(file.length())
    }


    // Hide loader //

    private fun hideMyDialog() {
        framelayoutLoader.visibility = View.GONE
    }

    /**
     * Locks a stage: it covers the frame with the transwhite foreground and makes the frame and
     * its box not clickable. Attaching a click listener later makes a view clickable again.
     */
    private fun hideView(ll: FrameLayout, box: LinearLayout) {
        val colorDrawable = ColorDrawable(resources.getColor(R.color.transwhite))
        ll.isClickable = false
        ll.foreground = colorDrawable
        box.isClickable = false
    }
    // Intialize all the ui variables//

    /**
     * Id intilization of all the views present in the layout of inoperative
     * */
    private fun initUi() {
        // findViewById searches the layout set in onCreate, so this must run after setContentView.
        // An id missing from that layout makes the assignment to the non-null field fail.
        namephone = findViewById(R.id.namephone)
        ensuretext = findViewById(R.id.ensuretext)
        agentpicRL = findViewById(R.id.agentpicRL)
        vidmaleLL = findViewById(R.id.vidmaleLL)
        vidfemaleLL = findViewById(R.id.vidfemaleLL)
        termsLayout = findViewById(R.id.termsLayout)
        female2LL = findViewById(R.id.female2LL)
        paned = findViewById(R.id.paned)
        termsAndCond = findViewById(R.id.terms_and_cond)
        checkBox = findViewById(R.id.check_box)
        panLL = findViewById(R.id.panLL)
        poiboxLL = findViewById(R.id.poiboxLL)
        poaboxLL = findViewById(R.id.poaboxLL)
        videoboxLL = findViewById(R.id.videoboxLL)
        buttonFL = findViewById(R.id.buttonFL)
        videoFL = findViewById(R.id.videoFL)
        poaFL = findViewById(R.id.poaFL)
        poiFL = findViewById(R.id.poiFL)
        panFL = findViewById(R.id.panFL)
        framelayoutLoader = findViewById(R.id.framelayoutLoader)
        idbuttonTV = findViewById(R.id.idbuttonTV)
        videoproceed = findViewById(R.id.videoproceed)
        proffTV = findViewById(R.id.proffTV)
        idarrow = findViewById(R.id.idarrow)
        iddraw = findViewById(R.id.iddraw)
        poaarrow = findViewById(R.id.poaarrow)
        poadraw = findViewById(R.id.poadraw)
        viddraw = findViewById(R.id.viddraw)
        videoarrow = findViewById(R.id.videoarrow)
        ivClose = findViewById(R.id.ivClose)
        frontIV = findViewById(R.id.frontIV)
        panIV = findViewById(R.id.panIV)
        formfrontIV = findViewById(R.id.formfrontIV)
        submitBT = findViewById(R.id.submitBT)
        pfrontcam = findViewById(R.id.pfrontcam)
        pfrontbg = findViewById(R.id.pfrontbg)
        pupload = findViewById(R.id.pupload)

        panRL = findViewById(R.id.panRL)
        frontpancam = findViewById(R.id.frontpancam)
        panbg = findViewById(R.id.panbg)
        uploadPan = findViewById(R.id.upload_pan)
        formRL = findViewById(R.id.formRL)
        formLL = findViewById(R.id.formLL)
        vidoboxLL2 = findViewById(R.id.vidoboxLL2)
        basedraw = findViewById(R.id.basedraw)
        sharrow = findViewById(R.id.sharrow)
        viddraw2 = findViewById(R.id.viddraw2)
        pandraw = findViewById(R.id.pandraw)
        formfrontcam = findViewById(R.id.formfrontcam)
        formfrontbg = findViewById(R.id.formfrontbg)
        formuploadF = findViewById(R.id.formupload_f)
        videoTV = findViewById(R.id.videoTV)
    }

    /**
     * Picks the unit from the truncated base-1024 logarithm of the size. Example: 1,572,864 bytes
     * gives a ratio of about 2.06, so group 2 and "MB", and 1572864 / 1024^2 = 1.5, formatted "1.5
     * MB". Sizes of zero or less return early as "<size> B", which avoids taking log10 of zero.
     * The pattern keeps up to two decimals and inserts grouping separators from 1,000 upward.
     */
    private fun readableFileSize(size: Long): String {
        if (size <= 0) return "$size B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.##").format(
            size / Math
                .pow(1024.0, digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * Prepares the PAN field: a 10-character cap, a capital-letters keyboard, and a watcher that
     * forces upper case and keeps panSucess in step with the text. panSucess gates both the PAN
     * photo tile and the final submit button.
     */
    private fun setUiForPan() {
        try {
            paned.hint = getString(R.string.entrPanNo) + "*"
            paned.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            paned.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            paned.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable) {
                    var s = ""
                    try {
                        s = p0.toString()
                        var value = s

                        // Calling setText with the upper-cased text re-enters this watcher. On
                        // that second pass s already equals value, so no further setText happens.
                        // The cursor is moved to the end again after the replacement.
                        value = value.uppercase(Locale.getDefault())
                        if (s != value) {
                            value = s.uppercase(Locale.getDefault())
                            paned.setText(value)
                            paned.setSelection(paned.length())
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Only a full 10-character entry is checked: five capital letters, four
                    // digits, then one capital letter. "ABCDE1234F" sets panSucess to true, while
                    // "ABCD12345F" shows a toast and sets it to false. Shorter text sets it to
                    // false without a toast.
                    if (paned.text.toString().length == 10) {
                        try {
                            val element = Regex("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                            if (TextUtils.isEmpty(paned.text.toString())) {
                                Toast.makeText(
                                    this@InoperativeKYCActivity,
                                    this@InoperativeKYCActivity.getString(R.string.enter_pan_card_number),
                                    Toast.LENGTH_SHORT
                                ).show()
                                panSucess = false
                            } else if (!element.matches(paned.text.toString().trim())) {
                                Toast.makeText(
                                    this@InoperativeKYCActivity,
                                    this@InoperativeKYCActivity.resources.getString(R.string.pls_enter_valid_pan_no),
                                    Toast.LENGTH_SHORT
                                ).show()
                                panSucess = false
                            } else {
                                panSucess = true
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {
                        panSucess = false
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }


            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows VideoInstructionDialog with selectMethod "Camera". It keeps the dialog in the dialog
     * field so sendData can dismiss it after starting the Vidus SDK.
     */
    private fun showInstraction() {
        try {
            dialog = VideoInstructionDialog()
            val bundle = Bundle()
            bundle.putString("selectMethod", "Camera")
            dialog?.arguments = bundle
            dialog?.show(supportFragmentManager, "VideoKYC")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    // Function to show views //
    /**
     * Views are shown by changing their property of not clickable to clickable**/
    private fun showView(ll: FrameLayout, box: LinearLayout) {
        // The transparent foreground removes the tint hideView set. Both views become clickable,
        // and what a tap does depends on the listener setStatus attaches.
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
    }

    //This method is used to process and compress the image before uploading it to the server //
    /**
     * Parameters: Image is sent as URI
     * Image is converted to bitmap and then compressed to avoid heavy sized file
     *
     * Flow:
     * 1. Image(URI) is received
     * 2. Converted to the bitmap
     * 3. Compressed to reduce the size
     *
     * */

    fun ProcessImage(uri: Uri?) {


        // Decodes the full-size image from the gallery or file URI and writes it at JPEG quality
        // 100 as imageName.jpg in the app's external files root. ProceesImageAsync then rereads
        // that file, downscales it and overwrites it at quality 80.
        try {
            // Since image obtained from gallery is in the form of URI we convert it into bitmap //
            val bitmap =
                MediaStore.Images.Media.getBitmap(contentResolver, uri)

            //Storing image name and format //
            val file = File(getExternalFilesDir(null), "$imageName.jpg")
            try {
                // Storing it in the file format //
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Obtain the absolute path of the image //
                mCurrentPhotoPath =
                    "" + getExternalFilesDir(null) + "/" + imageName + ".jpg"

                // The task is given the same path just stored in mCurrentPhotoPath. compressImage
                // sets mCurrentPhotoPath to that path again before it writes.
                val asyncTask = ProceesImageAsync()

                // passing the path to async task //
                asyncTask.execute(
                    getExternalFilesDir(null)
                        .toString() + "/" + imageName + ".jpg"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Takes the smaller of the rounded height and width ratios, then raises it until the decoded
     * pixel count is at most twice the target area. Example: a 4000x3000 source with a 1280x960
     * target gives ratios 3 and 3, so 3. Then 12,000,000 / 9 ≈ 1.33 million, under the 2,457,600
     * cap, so 3 is returned. BitmapFactory rounds factors that are not powers of two down, so 3
     * decodes as 2. ProceesImageAsync calls its own member of the same form.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        var inSampleSize = 1
        try {
            val height = options.outHeight
            val width = options.outWidth
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            val totalPixels = width.toFloat() * height
            val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return inSampleSize
    }


    /**
     * Stores the compressed bytes in the companion's dummyImageArray. It then opens
     * InopConfirmImageActivity with the image tag as currentImage, under request code 786, which
     * onActivityResult handles by reading action and currentImage back.
     */
    fun confirmtheImage(s: String, imageArray: ByteArray) {
        dummyImageArray = imageArray

        val i = Intent(
            this@InoperativeKYCActivity,
            InopConfirmImageActivity::class.java
        )


        i.putExtra("currentImage", s)

        startActivityForResult(i, 786)
    }


    /**
     * * This AsyncTask class is used to process the captured image by the user
     * Converted from bitmap to byte array**/
    inner class ProceesImageAsync :
        AsyncTask<String?, Void?, Void?>() {
        private var context: Context? = null


        /**
         * Result of compressImage. onPostExecute passes it to confirmtheImage only when it is
         * non-null.
         */
        var imageArray: ByteArray? = null

        /**
         * Longest allowed side in pixels. compressImage fits the picture inside 1280 by 1280 and
         * keeps its aspect ratio.
         */
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f

        /**
         * Runs on the main thread. It clears the previous result, then creates and shows a new
         * overlay dialog and progress handler, replacing the references in the activity fields, so
         * onPostExecute closes the newest pair.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            imageArray = null
            try {

                materialDialogAsync = ProgressBarHandler(this@InoperativeKYCActivity)
                materialDialogAsync?.setMessage(resources.getString(R.string.please_wait))
                mOverlayDialogAsync = Dialog(
                    this@InoperativeKYCActivity,
                    android.R.style.Theme_Panel
                )
                mOverlayDialogAsync?.setCancelable(false)
                try {
                    mOverlayDialogAsync?.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    materialDialogAsync?.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Compresses the file named by the first argument on a worker thread. A missing or null
         * argument, or any exception out of compressImage, leaves imageArray null.
         */
        override fun doInBackground(vararg strings: String?): Void? {
            try {

                if (strings.isNotEmpty() && strings[0] != null) {
                    val filePath = strings[0]

                    imageArray = compressImage(filePath)


                }
                return null
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return null
        }

        /**
         * Back on the main thread, it closes both dialogs. The confirmation screen opens only for
         * a non-null result while currentSelection is PICK_IMAGE_REQUEST_SELF; otherwise the
         * capture ends without a message.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                mOverlayDialogAsync?.dismiss()

            } catch (je: Exception) {
                try {
                    Crashlytics.logException(je)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                try {
                    materialDialogAsync?.hide()
                } catch (je: Exception) {
                    Crashlytics.logException(je)
                }

                if (imageArray != null) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        confirmtheImage(imageName, imageArray!!)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        }

        /**
         * The first decode with inJustDecodeBounds reads only the dimensions into options and
         * returns no pixels. The second decode, after the target size and sample factor are set,
         * loads the real bitmap, which is then drawn scaled onto an exact-size canvas, rotated by
         * EXIF and written out.
         */
        fun compressImage(imagePath: String?): ByteArray? {

            val out: FileOutputStream

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var bmp = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            // max Height and width values of the compressed image are taken as 1280x1280
            val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight

            // width and height values are set maintaining the aspect ratio of the
            // image
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // Worked cases of the fit. 4000x3000 has ratio 1.33 > 1, so height becomes 1280 /
                // 4000 * 3000 = 960 and width 1280. A 3000x4000 portrait gives 960x1280, and
                // 2000x2000 gives 1280x1280. Pictures already within 1280 on both sides keep their
                // size.
                if (imgRatio < maxRatio) {
                    actualWidth =
                        (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    actualHeight =
                        (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }

            // setting inSampleSize value allows to load a scaled down version of
            // the original image
            options.inSampleSize = calculateInSampleSize(
                options,
                actualWidth, actualHeight
            )

            // inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false

            // this options allow android to claim the bitmap memory if it runs low
            // on memory
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            // The decoder gets a 16 KB scratch buffer instead of allocating its own.
            options.inTempStorage = ByteArray(16 * 1024)
            try {

                // load the bitmap from its path
                bmp = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            var scaledBitmap: Bitmap? = null
            try {
                // RGB_565 uses two bytes per pixel and no alpha, so a 1280x960 target takes
                // 2,457,600 bytes. An OutOfMemoryError here leaves scaledBitmap null, and the !!
                // below then throws into doInBackground's catch.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            // After the second decode, outWidth and outHeight hold the sampled size. A 4000x3000
            // source at sample 2 decodes to 2000x1500, so both ratios are 1280/2000 = 960/1500 =
            // 0.64. Scaling about the centre and drawing the bitmap centred on (middleX, middleY)
            // makes it fill the target exactly.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY =
                actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(
                bmp!!, middleX - bmp.width / 2,
                middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // Frees the source pixels; bmp must not be drawn or read after this.
            bmp.recycle()

            // check the rotation of the image and display it properly
            val exif: ExifInterface
            try {
                // EXIF is read from imagePath before the output file below is written. In the
                // ProcessImage path that output is the same file, and a JPEG from Bitmap.compress
                // carries no EXIF data.
                exif = ExifInterface(imagePath!!)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0
                )
                val matrix = Matrix()
                // EXIF orientations 6, 3 and 8 are the standard codes for pictures stored needing
                // 90, 180 and 270 degree clockwise turns. Value 1, or a missing tag read as 0,
                // leaves the matrix unchanged. The rotated copy replaces scaledBitmap, so a
                // sideways portrait comes out upright with width and height swapped.
                if (orientation == 6) {
                    matrix.postRotate(90f)
                } else if (orientation == 3) {
                    matrix.postRotate(180f)
                } else if (orientation == 8) {
                    matrix.postRotate(270f)
                }
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap, 0, 0,
                    scaledBitmap.width, scaledBitmap.height, matrix,
                    true
                )

            } catch (e: IOException) {
                Crashlytics.logException(e)
            }
            try {
                // Overwrites imageName.jpg in the external files root at quality 80 and points
                // mCurrentPhotoPath at it. setfinalResult later decodes this downscaled file, not
                // the camera's temp file.
                val file = File(getExternalFilesDir(null), "$imageName.jpg")
                mCurrentPhotoPath =
                    "" + getExternalFilesDir(null) + "/" + imageName + ".jpg"
                try {
                    out = FileOutputStream(file)
                    scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.flush()
                    out.close()

                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }

            // The same bitmap is encoded again in memory at quality 80. These bytes go to
            // confirmtheImage and later to setmyBytes or setPic.
            try {
                val imageByteArray: ByteArray
                val out2 = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out2)
                imageByteArray = out2.toByteArray()
                return imageByteArray

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return null
        }

        /**
         * Same computation as the activity-level calculateInSampleSize. This inner member is the
         * one compressImage calls, because it takes precedence inside the class.
         */
        fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int,
            reqHeight: Int
        ): Int {
            var inSampleSize = 1
            try {
                val height = options.outHeight
                val width = options.outWidth
                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                val totalPixels = width.toFloat() * height
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return inSampleSize
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Branch order matters: any OK result whose intent carries a data URI goes to
            // ProcessImage as a picked image, whatever its request code. Camera results started
            // with EXTRA_OUTPUT normally come without a data URI and fall through to the
            // request-code branches.
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                try {
                    ProcessImage(data.data)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                try {
                    // The lower-API camera wrote to the file URI kept in imageToUploadUri. A null
                    // there makes the !! throw, and the result is only logged. notifyChange tells
                    // observers of that URI its content changed before it is decoded.
                    val uploadUri = imageToUploadUri!!
                    try {
                        contentResolver.notifyChange(uploadUri, null)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    ProcessImage(imageToUploadUri)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                // From API 23 the camera writes straight to the temp file from createImageFile.
                // Its path in mCurrentPhotoPath goes to the compression task without the
                // quality-100 re-encode that ProcessImage does.
                try {
                    val asyncTask = ProceesImageAsync()
                    asyncTask.execute(mCurrentPhotoPath)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (resultCode == Activity.RESULT_OK && requestCode == 786) {
                try {
                    // Result of the confirmation screen. Action "confirm" hands the tag to
                    // setfinalResult, and a null tag ends handling. Any other action, null
                    // included, goes to retakeImage, where a null tag becomes the string "null"
                    // and matches nothing.
                    val currentImage = data?.getStringExtra("currentImage")


                    val buttonClicked = data?.getStringExtra("action")

                    val isOk = buttonClicked.equals("confirm")
                    if (isOk) {
                        try {
                            if (currentImage == null) {
                                return
                            }
                            setfinalResult(currentImage)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {

                        try {
                            retakeImage("" + currentImage)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled camera capture deletes every file in the external cache directory
                // and in the app's external Pictures directory, not only the temp file. This
                // happens only while read/write permissions are held. A cancelled gallery pick or
                // confirmation does nothing.
                if (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST) {
                    try {
                        if (CommonUtility.hasPermissions(
                                this,
                                CommonUtility.permissionsReadWriteValues()
                            )
                        ) {
                            val cacheDir = externalCacheDir
                            val picturesDir =
                                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            if (cacheDir != null && cacheDir.isDirectory) {

                                for (children in cacheDir.list()) {
                                    File(cacheDir, children).delete()
                                }
                            }
                            if (picturesDir != null && picturesDir.isDirectory) {
                                for (children in picturesDir.list()) {
                                    File(picturesDir, children).delete()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Lets other components read the static model without hitting
     * UninitializedPropertyAccessException. It returns null until mydata has been assigned.
     */
    fun getStaticResponse(): opStaticModel? {
        return if (::mydata.isInitialized) mydata else null
    }

    /**
     * Pops the top fragment while the back stack has one, such as a document list or capture
     * fragment. With an empty stack it asks for confirmation, then finishes without setting a
     * result, so the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {

            try {
                showNeutralAlertDialog(
                    this,
                    "",
                    resources.getString(R.string.cancel_process),
                    resources.getString(R.string.cancel)
                ) {
                    try {
                        finish()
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
     * Consent state toggled by termsLayout. It starts true, so the submit button accepts consent
     * until the user taps to clear it.
     */
    private  var checkFlag = true

    /**
     * Request codes for startActivityForResult. selectImage always sets currentSelection to
     * PICK_IMAGE_REQUEST_SELF, and the gallery picker uses it as its request code.
     * PIC_CAMERA_REQUEST is used below API 23 and PIC_CAMERA_REQUEST_HIGEHER from 23. All of them
     * must differ from 786, the confirmation screen's code.
     */
    val PICK_IMAGE_REQUEST_SELF = 91
    private val PICK_IMAGE_REQUEST_PAN = 92
    private val PICK_IMAGE_REQUEST_ID = 93
    private val PIC_CAMERA_REQUEST = 95
    val PIC_CAMERA_REQUEST_HIGEHER = 96
    private val PICK_IMAGE_REQUEST_ADRESS = 94

    /**
     * Resize bitmap image
     */

    private val maxHeight = 1280.0f
    /**
     * ProceesImageAsync declares and uses its own pair of 1280 limits.
     */
    private val maxWidth = 1280.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUi has to follow setContentView and come before any view access below, such as
        // namephone and ivClose.
        setContentView(R.layout.activity_inoperative_k_y_c)
        initUi()
        try {
            LICENCE_KEY_VIDEOID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("frs_video_kyc", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }


        // The view model must exist before hitopStatic, setStatus listeners or the observers use
        // it. ViewModelProviders ties it to this activity, so it outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(inOperativeViewModel::class.java)

        gen = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("client-gender", "").toString()



        try {
            videoKYCData = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("inop_vedio_verify", "").toString()

            if (!videoKYCData.equals("")) {
                // The string is split on "|" with no limit, and fields 3, 5, 6 and 14 are read.
                // Fewer than 15 fields, or a non-numeric field 14, throws; the exception is only
                // logged and the remaining defaults stay, including a 0.0 size limit.
                val videoDataArray = videoKYCData.split("\\|".toRegex(), 0).toTypedArray()
                instructionFlag = videoDataArray[5].trim { it <= ' ' }
                instructionSet = videoDataArray[6].trim { it <= ' ' }
                instructionMessage = videoDataArray[3].trim { it <= ' ' }
                videoSizeLimit = videoDataArray[14].trim { it <= ' ' }.toDouble()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // The close icon follows the same path as the Back key: pop a fragment or confirm leaving.
        ivClose.setOnClickListener { onBackPressed() }



        // The cached static reply is reused only while the stored oldinopstaticvers equals the
        // current INOPVERSIONVisiblity. Both default to "", so two missing values also count as a
        // match.
        val oldvers = PreferenceManager.getDefaultSharedPreferences(this).getString("oldinopstaticvers", "")
        var presentvers = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("INOPVERSIONVisiblity", "")


        var agentname = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME, "")
        var mobnum = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "")

        // The header shows agent name and mobile number joined by "|". A missing preference shows
        // as an empty string.
        namephone.text = agentname + "|" + mobnum



        // Every stage starts locked, and the submit observer unlocks the next one through
        // setStatus. The agent photo tile wired below does not depend on any status.
        setStatus("start")

        // Parse or assignment failures in this branch are only logged and leave mydata unassigned.
        // setBasicUi sits in its own try for the same reason.
        if (oldvers == presentvers) {
            try {
                var mystring = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("staticinopesponse", "")
                val obj: opStaticModel = Gson().fromJson(mystring, opStaticModel::class.java)
                mydata = obj
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                setBasicUi(mydata)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        } else {
            hitopStatic()
        }


        // Its capture ends in setPic, which sets stageFlag to "0" and uploads the photo. The
        // reply's stagFlag then decides which stage opens.
        agentpicRL.setOnClickListener {
            try {
                selectImage(agentPic)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        viewModel.getStaticData().observe(this@InoperativeKYCActivity) {
            try {
                if (it != null) {
                    if (it.status == Status.LOADING) {
                        showMyDialog()

                    } else {
                        hideMyDialog()
                    }
                }

                // Any LOADING emission shows the loader, and any other status hides it. A null
                // emission passes the first check, then it!! throws into the outer catch and is
                // only logged.
                if (it!!.status == Status.ERROR) {
                    CommonUtility.handleError(this, it.message)

                } else {
                    try {
                        it.data?.let { _mydata ->
                            mydata = _mydata
                            // mydata is assigned before this check, even for a failed reply. On
                            // "SU" or "S" the version and JSON are written with commit, which is
                            // synchronous, so the next launch can skip the API while the version
                            // is unchanged. Other statuses log out on LOGOUT_RESPONSE_CODE, or
                            // else show responseDesc.
                            if (_mydata.responseStatus.equals("SU", ignoreCase = true) ||
                                    _mydata.responseStatus.equals("S", ignoreCase = true)) {
                                val jsonString = Gson().toJson(_mydata)
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                            .edit().putString("oldinopstaticvers", presentvers).commit()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                            .edit().putString("staticinopesponse", jsonString).commit()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    setBasicUi(_mydata)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                try {
                                    if (_mydata.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                        logoutWithClearTask()
                                    } else {
                                        showAlertDialog("", _mydata.responseDesc)

                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }

        }

        // OBSERVER FOR SUBMIT API //
        viewModel.getSucessData().observe(this@InoperativeKYCActivity) {
            try {
                if (it != null) {
                    if (it.status == Status.LOADING) {
                        showMyDialog()
                    } else {
                        hideMyDialog()
                    }
                }

                if (it!!.status == Status.ERROR) {
                    CommonUtility.handleError(this, it.message)
                } else {
                    try {
                        it.data?.let { sucModel ->
                            if (sucModel.responseStatus.equals("SU", ignoreCase = true) ||
                                    sucModel.responseStatus.equals("S", ignoreCase = true)) {
                                // The reply's stagFlag names the stage to open next: "0" PAN, "1"
                                // POI, "2" POA and "3" video. "4" ends the flow, and any other
                                // value leaves the screen as it is. Example: "2" calls
                                // setStatus("showpoa"), which marks the POI box done and opens the
                                // POA box.
                                when (sucModel.payload.stagFlag) {
                                    "0" -> {
                                        setStatus("showpan")
                                    }
                                    "1" -> {
                                        setStatus("showpoi")
                                    }
                                    "2" -> {
                                        setStatus("showpoa")
                                    }
                                    "3" -> {
                                        setStatus("showvideo")
                                    }
                                    "4" -> {
                                        try {
                                            val message = sucModel.payload.message

                                            // The payload message goes back to the caller under
                                            // the "message" extra, with RESULT_OK.
                                            val returnIntent = Intent()
                                            returnIntent.putExtra("message", message)
                                            setResult(Activity.RESULT_OK, returnIntent)
                                            finish()
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                    }
                                }
                            } else {
                                try {
                                    if (sucModel.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                        logoutWithClearTask()
                                    } else {
                                        showAlertDialog("", sucModel.responseDesc)

                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        }
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

    }


    /**
     * Source used by ProceesVideoAsync when no Vidus path exists; it is resolved through PathUtil.
     * The size-limit alert sets it back to null.
     */
    private var selectedImageUri: Uri? = null


    /**
     * Removes the stored POI and POA side paths; putString with null removes a key from
     * SharedPreferences. It also blanks the companion card names and numbers, which otherwise
     * outlive this instance because companion fields are process-wide.
     */
    public override fun onDestroy() {
        super.onDestroy()
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(poaDocFront, null).commit()

            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(poaDocBack, null).commit()

            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(poiDocFront, null).commit()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(poiDocBack, null).commit()

            try {
                pOCardnameNumber = ""
                pOCardname = ""
                pICardname = ""
                pICardnameNumber = ""
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The string constants serve three roles: the imageName tag set by selectImage, the preference
     * and byte-store key used by setmyBytes and onDestroy, and the filename argument to hitSubmit.
     * The var fields are shared by every instance: removeAllfrag writes the card fields and
     * hitSubmit reads them.
     */
    companion object {
        const val agentPic = "agentPic"
        const val panCard = "panCard"
        var pICardname = ""
        var pOCardname = ""
        var pICardnameNumber = ""
        var pOCardnameNumber = ""
        const val poiDocBack = "poiDocBack"
        const val poiDocFront = "poiDocFront"
        const val poaDocBack = "poaDocBack"
        const val poaDocFront = "poaDocFront"
        const val video = "video"
        const val femaleForm = "femaleForm"
        var panNumber = ""

        @JvmStatic
        var dummyImageArray: ByteArray? = null

    }


    /**
     * True only while the PAN field holds exactly 10 characters matching the PAN pattern. The
     * watcher from setUiForPan updates it.
     */
    private var panSucess = false


    /**
     * Clicking panRL runs the listener set in showpan, which reopens selectImage(panCard) only
     * while panSucess is true. Before showpan has run, panRL has no listener and the click does
     * nothing.
     */
    fun retakeImage(imagetype: String) {

        // Only the PAN card image reopens a picker. Other image types are not retaken from here.
        if (imagetype.equals(panCard)) {
            panRL.performClick()
        }
    }


    /**
     * Codes passed to requestAppPermissions. onPermissionsGranted matches them to resume the
     * camera or gallery action that needed the permission.
     */
    private var CAMERA_PERMISSION = 30
    private var WRITE_STORAGE = 31

    /**
     * Shows a bottom sheet to pick the image from the camera or the gallery **/
    fun selectImage(imgName: String) {
        try {

            // imageName must be set before the camera or gallery starts, because the camera file
            // name, the compressed file and the confirmation tag all come from it.
            imageName = imgName


                // Always this value. ProceesImageAsync checks it before it opens the confirmation
                // screen.
                currentSelection = PICK_IMAGE_REQUEST_SELF

            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val sheetView = inflater.inflate(R.layout.camera_bottom_sheet, null)

            var mBottomSheetDialog = BottomSheetDialog(this@InoperativeKYCActivity, R.style.BottomSheetDialog)

            val camera = sheetView.findViewById<LinearLayout>(R.id.cameraLL)
            val gallery = sheetView.findViewById<LinearLayout>(R.id.galleryLL)

            val close = sheetView.findViewById<ImageView>(R.id.cross)

            close.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            camera.setOnClickListener {

                // From API 23 the camera and write permissions are checked at tap time. If they
                // are missing, the request uses CAMERA_PERMISSION so onPermissionsGranted can open
                // the camera once they are granted. Below API 23 permissions are granted at
                // install time, and the file-URI camera path is used.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                    } else {
                        requestAppPermissions(
                                CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                                CAMERA_PERMISSION
                        )
                    }
                } else {
                    openCameraIntentLower(PIC_CAMERA_REQUEST)
                }
                // The sheet closes in every case, including when a permission request was started
                // instead.
                mBottomSheetDialog.dismiss()
            }


            gallery.setOnClickListener {

                // Without read/write permission the request goes out under WRITE_STORAGE, and
                // onPermissionsGranted then opens the picker with PICK_IMAGE_REQUEST_SELF.
                if (CommonUtility.hasPermissions(
                                this, CommonUtility.permissionsReadWriteValues()
                        )
                ) {

                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                } else {
                    requestAppPermissions(
                            CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                            WRITE_STORAGE
                    )
                }

                mBottomSheetDialog.dismiss()
            }


            mBottomSheetDialog.setContentView(sheetView)

            mBottomSheetDialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onPermissionsGranted(requestCode: Int) {
        try {
            // CAMERA_PERMISSION and WRITE_STORAGE resume the camera or the gallery. 3000 and 3003
            // show an explanation whose Proceed asks again for the camera-and-write set, and 3111
            // does the same for the read/write set. 3001, 3002 and 3101 show a dialog whose
            // Proceed opens app settings. Any other code does nothing.
            if (requestCode == 3000) {
                val tittle = getString(R.string.camera_permission_title)
                val description: String = getString(R.string.camera_permission_desc)
                promptDialogPermission(tittle, description, true)
            } else if (requestCode == 3001) {
                val tittle = getString(R.string.camera_permission_title)
                val description: String = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(tittle, description)
            } else if (requestCode == 3002) {
                val tittle = getString(R.string.read_write_storage_title)
                val description: String = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(tittle, description)
            } else if (requestCode == 3003) {
                val tittle = getString(R.string.read_write_storage_title)
                val description: String = getString(R.string.read_write_storage_description)
                promptDialogPermission(tittle, description, true)
            } else if (requestCode == CAMERA_PERMISSION) {
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3111) {
                val tittle = getString(R.string.read_write_storage_title)
                val description: String = getString(R.string.read_write_storage_description)
                promptDialogPermission(tittle, description, false)
            } else if (requestCode == 3101) {
                val tittle = getString(R.string.read_write_storage_title)
                val description: String = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(tittle, description)
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun promptDialogPermission(
            title: String,
            description: String,
            cameraOpen: Boolean
    ) {
        // Proceed requests the camera-and-write set under CAMERA_PERMISSION when cameraOpen is
        // true, and otherwise the read/write set under WRITE_STORAGE. A later grant then reaches
        // onPermissionsGranted and resumes the matching action.
        try {

            val exit = getString(R.string.exit)

            val type = Integer.valueOf(R.layout.permission_dialog)
            showPermissionDialogWithoutProceed(
                    this,
                    title,
                    description,
                    "Proceed",
                    exit,
                    type
            ) { proceed ->
                // Ask again for the permissions the user has to grant
                if (proceed) {
                    if (cameraOpen) {
                        requestAppPermissions(
                                CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                                CAMERA_PERMISSION
                        )
                    } else {
                        requestAppPermissions(
                                CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                                WRITE_STORAGE
                        )
                    }
                }
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * This method is used to open camera and hold the image in file and also in system in the form of URI
     * Flow:
     * 1. Method is called
     * 2. Intent calls to open camera
     * 3. File path is created
     * 4. Image is also stored in the memory as URI
     * */

    fun openCameraIntent(code: Int) {
        try {


            val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no activity handles ACTION_IMAGE_CAPTURE, resolveActivity returns null and
            // nothing happens. getUriForFile throws IllegalArgumentException when the authority's
            // configured paths do not cover the file, and the catch below only logs it.
            if (intent.resolveActivity(this.packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()


                    imageToUploadUri =
                        FileProvider.getUriForFile(this,
                            "in.calnoria.fileprovider", photoFile
                        )

                    // The output URI is also kept in imageToUploadUri; the higher-API result
                    // branch works from mCurrentPhotoPath instead.
                    if (imageToUploadUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
                        startActivityForResult(intent, code)
                    }
                } catch (e: IOException) {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun getErrorDescription(errorCode: Int): String {
        // Maps Vidus failure codes 803 to 811 to fixed English text. 810 and any code outside the
        // list get the generic text.
        var message = "Some thing went wrong"
        when (errorCode) {
            803 -> message = "Permission denied"
            804 -> message = "SDK was interrupted"
            805 -> message = "Vidus SDK License expired"
            806 -> message = "Vidus SDK License was invalid"
            807 -> message = "Invalid Config"
            808 -> message = "Transaction Failed"
            809 -> message = "No Internet Available"
            811 -> message = "Network Error"
        }
        return message
    }

    override fun onVidusFailure(p0: Int) {
        // Only shows the mapped message; the recorded-video fields stay as they were, so the user
        // can start the instructions again.
        try {
            val resposnemessage =
                    getErrorDescription(p0)
            showAlertDialog("", resposnemessage)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onVidusSuccess(vidusResult: VidusResult?) {
        // With a null vidusResult the !! throws, so the method logs and returns before touching
        // the video. An exception from the node lookup does the same.
        try {
            vidusResult!!.getDeclarationNodeById(DECLARATION_NODE)

        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }

        try {
            // The recorded video path is stored for ProceesVideoAsync, which sizes it and reads it
            // on a worker thread. The empty argument is ignored by that task.
            frsvideoPath = vidusResult!!.videoPath

            val asyncTask = ProceesVideoAsync()
            asyncTask.execute("")
        } catch (e: Exception) {
        }
    }


    fun openCameraIntentLower(code: Int) {
        try {
            val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            this.file = File(
                Environment.getExternalStorageDirectory(), imageName
                        + ".jpg"
            )
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(this.file)
            )
            imageToUploadUri = Uri.fromFile(this.file)
            startActivityForResult(intent, code)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * File behind the lower-API camera URI.
     */
    private var file: File? = null


    fun removeAllfrag(cardname: String, cardnum: String, exp: String, doctype: String) {

        // Removes every fragment and then clears the whole back stack, so the stage screen is
        // shown again. The transactions are committed asynchronously.
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)


        try {
            CommonUtility.hideKeyboard(this@InoperativeKYCActivity)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        // doctype "poi" stores the POI card fields and uploads the POI front. Every other value is
        // treated as POA. hitSubmit attaches the matching back side.
        if (doctype.equals("poi")) {
            pICardname = cardname
            pICardnameNumber = cardnum
            hitSubmit(poiDocFrontPath, "poiDocFront")
        } else {
            pOCardname = cardname
            pOCardnameNumber = cardnum
            hitSubmit(poaDocFrontPath, "poaDocFront")
        }

    }


    /**
     * Opens the front/back capture fragment for the selected card
     * */
    public fun startwithResult(
            card: String, isExpiry: String?, bothsides: String?, pattern: String?, adhaar: String?,
            mytype: String
    ) {
        // Replaces mainRL's content with a FrontBackFragment and stacks it, so Back returns to the
        // previous screen. All options travel as string arguments. fromlight is always "true", and
        // a null isExpiry, bothsides, pattern or adhaar is stored as null.
        try {
            val mfrag = FrontBackFragment.getInstance("")
            mfrag.arguments =
                    Bundle().apply {
                        putString("cardname", "" + card)
                        putString("isBothsides", bothsides)
                        putString("needExpiry", isExpiry)
                        putString("fromlight", "true")
                        putString("pattern", pattern)
                        putString("fromadhaar", adhaar)
                        putString("mytype", mytype)
                    }


            supportFragmentManager.beginTransaction().replace(R.id.mainRL, mfrag, "pi")
                    .addToBackStack(null).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setfinalResult(myimage: String) {

        // Runs after the user confirms an image. It decodes the file at mCurrentPhotoPath, the
        // compressed copy from compressImage, and records that path in the field for the tag.
        // Document sides are shown in the capture fragment and stored with setmyBytes, not
        // uploaded here. PAN, agent photo and form go to setPic. An unknown tag matches no branch.
        var bitmap: Bitmap? = null


        val f = File(this.mCurrentPhotoPath)

        bitmap = BitmapFactory.decodeFile(f.absolutePath)

        try {
            when (myimage) {
                poiDocFront -> {

                    poiDocFrontPath = mCurrentPhotoPath

                    // The cast to FrontBackFragment? throws ClassCastException if another fragment
                    // occupies mainRL; the exception is caught and logged, and saving the bytes
                    // still goes ahead.
                    if (dummyImageArray != null) {


                        try {
                            val infrag =
                                    supportFragmentManager.findFragmentById(R.id.mainRL) as FrontBackFragment?


                            infrag?.setFrontImage(bitmap)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            // The path is stored under the "poiDocFront" key, which onDestroy
                            // clears.
                            setmyBytes(this, poiDocFrontPath, dummyImageArray, "$poiDocFront")

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }

                }

                poiDocBack -> {

                    poiDocBackPath = mCurrentPhotoPath

                    if (dummyImageArray != null) {
                        try {
                            val infrag =
                                    supportFragmentManager.findFragmentById(R.id.mainRL) as FrontBackFragment?


                            infrag?.setBackImage(bitmap)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            setmyBytes(this, poiDocBackPath, dummyImageArray, "$poiDocBack")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }

                poaDocFront -> {

                    poaDocFrontPath = mCurrentPhotoPath

                    if (dummyImageArray != null) {

                        try {

                            val infrag =
                                    supportFragmentManager.findFragmentById(R.id.mainRL) as FrontBackFragment?


                            infrag?.setFrontImage(bitmap)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            setmyBytes(this, poaDocFrontPath, dummyImageArray, "$poaDocFront")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }

                poaDocBack -> {

                    poaDocBackPath = mCurrentPhotoPath

                    if (dummyImageArray != null) {
                        try {

                            val infrag =
                                    supportFragmentManager.findFragmentById(R.id.mainRL) as FrontBackFragment?


                            infrag?.setBackImage(bitmap)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            setmyBytes(this, poaDocBackPath, dummyImageArray, "$poaDocBack")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }

                panCard -> {

                    panCardPath = mCurrentPhotoPath
                    setPic(myimage, dummyImageArray)


                }

                agentPic -> {

                    agentPicPath = mCurrentPhotoPath
                    setPic(myimage, dummyImageArray)


                }


                femaleForm -> {
                    femaleFormPath = mCurrentPhotoPath
                    setPic(myimage, dummyImageArray)


                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun setPic(myimage: String, fimageArray: ByteArray?) {

        // Null bytes give a null bitmap, and setImageBitmap(null) clears the view. PAN and agent
        // photo set stageFlag first, because hitSubmit keeps stageFlag as it is for those names:
        // "1" for PAN, "0" for the agent photo. The form is only shown and opens the submit stage;
        // it is uploaded when submit is pressed.
        try {
            var bitmap: Bitmap? = null
            if (fimageArray != null) {
                bitmap = BitmapFactory.decodeByteArray(
                        fimageArray, 0,
                        fimageArray.size
                )
            }


            when (myimage) {
                panCard -> {

                    stageFlag = "1"
                    panIV.setImageBitmap(bitmap)


                    hitSubmit(panCardPath, "panCard")
                }

                agentPic -> {

                    stageFlag = "0"


                    frontIV.setImageBitmap(bitmap)

                    hitSubmit(agentPicPath, "agentPic")
                }

                femaleForm -> {

                    formfrontIV.setImageBitmap(bitmap)


                    setStatus("showbutton")


                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    fun setmyBytes(ctx: Context, path: String, bytes: ByteArray?, name: String) {

        // Nothing is stored when bytes is null. Otherwise the path goes into the default
        // SharedPreferences under name with a synchronous commit, and the bytes go into
        // CommonUtility's store under the same name, where getmyBytes reads them.
        if (bytes != null) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(name, path)
                    .commit()
            CommonUtility.setmBytes(ctx, bytes, name)
        }
    }

    /**
     * Node id under which sendData registers the declaration step and onVidusSuccess looks it up.
     * Both use this field, so changing it through setDECLARATION_NODE affects both.
     */
    private var DECLARATION_NODE = 104

    override fun sendData() {
        // Builds a one-node Vidus script whose declaration text is instructionMessage, with the
        // spoken method and voice type set to 1. The SDK is configured with the stored license
        // key, built-in instructions off, screen recording and preview on. It starts with this
        // activity as both context and result callback. Build failures are only logged, and the
        // later steps still run.
        var mScript: VidusNode? = null
        try {
            mScript = VidusNodeBuilder()
                    .addNode(
                            DECLARATION_NODE,
                            DeclarationNode()
                                    .setVideoDeclarationSpokenMethod(1)
                                    .setVideoDeclarationVoiceType(1)
                                    .setVideoDeclarationText(instructionMessage)
                    )
                    .build()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        var config: VidusConfig? = null
        try {
            config = VidusConfig.Builder()
                    .setLicenseKey(LICENCE_KEY_VIDEOID)
                    .setShowInstruction(false)
                    .screenRecord(true)
                    .showPreview(true)
                    .setVidusNode(mScript)
                    .build()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {
            Vidus(config).start(
                    this,
                    this
            )
            // The instruction dialog closes after the SDK start call. If showInstraction never set
            // dialog, the !! throws here and is logged.
            dialog!!.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }


    fun getLICENCE_KEY_VIDEOID(): String? {
        return LICENCE_KEY_VIDEOID
    }

    fun setLICENCE_KEY_VIDEOID(LICENCE_KEY_VIDEOID: String?) {
        this.LICENCE_KEY_VIDEOID = LICENCE_KEY_VIDEOID
    }


    private var mCurrentPhotoPath = ""

    /**
     * Holds either the latest camera temp file from createImageFile or the compressed file from
     * compressImage, whichever ran last.
     */
    fun getMCurrentPhotoPath(): String {
        return mCurrentPhotoPath
    }

    fun setMCurrentPhotoPath(mCurrentPhotoPath: String) {
        this.mCurrentPhotoPath = mCurrentPhotoPath
    }


    fun getImageArray(): ByteArray? {
        return imageArray
    }

    /**
     * ProceesVideoAsync calls this from its worker thread with the accepted video bytes.
     */
    fun setImageArray(imageArray: ByteArray?) {
        this.imageArray = imageArray
    }

    fun getREQUEST_CODE(): Int {
        return REQUEST_CODE
    }

    fun getDECLARATION_NODE(): Int {
        return DECLARATION_NODE
    }

    fun setDECLARATION_NODE(DECLARATION_NODE: Int) {
        this.DECLARATION_NODE = DECLARATION_NODE
    }

    fun isExecutePaid(): Boolean {
        return isExecutePaid
    }

    fun setExecutePaid(executePaid: Boolean) {
        isExecutePaid = executePaid
    }

    fun getCheckFlag(): Boolean {
        return checkFlag
    }

    /**
     * Changes consent state without updating the checkbox image.
     */
    fun setCheckFlag(checkFlag: Boolean) {
        this.checkFlag = checkFlag
    }

    fun getCAMERA_PERMISSION(): Int {
        return CAMERA_PERMISSION
    }

    fun setCAMERA_PERMISSION(CAMERA_PERMISSION: Int) {
        this.CAMERA_PERMISSION = CAMERA_PERMISSION
    }

    fun getWRITE_STORAGE(): Int {
        return WRITE_STORAGE
    }

    fun setWRITE_STORAGE(WRITE_STORAGE: Int) {
        this.WRITE_STORAGE = WRITE_STORAGE
    }

    /**
     * Prepares the recorded or picked video for upload. It chooses the file, measures it in MB,
     * compares that with videoSizeLimit, and reads the file into the activity's imageArray when it
     * is within the limit. Results reach onPostExecute through the activity fields path, fileSize
     * and imageArray, not through the task's result type.
     */
    inner class ProceesVideoAsync :
            AsyncTask<String?, Void?, Void?>() {


        public override fun onPreExecute() {
            super.onPreExecute()
            try {
                // Unlike the image task, this reuses existing dialog objects and creates them only
                // when they are still null.
                if (materialDialogAsync == null) {
                    materialDialogAsync = ProgressBarHandler(this@InoperativeKYCActivity)
                    materialDialogAsync?.setMessage(resources.getString(R.string.please_wait))
                }

                if (mOverlayDialogAsync == null) {
                    mOverlayDialogAsync = Dialog(this@InoperativeKYCActivity, android.R.style.Theme_Panel)
                }
                mOverlayDialogAsync?.setCancelable(false)
                try {
                    mOverlayDialogAsync?.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    materialDialogAsync?.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        override fun doInBackground(vararg p0: String?): Void? {
            try {

                try {

                    // A Vidus recording is used as it is. Otherwise selectedImageUri is resolved
                    // to a file and VideoResolutionChanger writes a lower-resolution copy; any
                    // Throwable from it, errors included, falls back to the original file. A
                    // URISyntaxException from PathUtil ends the task.
                    if (frsvideoPath.isNotEmpty()){

                        path = frsvideoPath

                    }
                    else{
                        val realPath =
                            PathUtil.getPath(this@InoperativeKYCActivity, selectedImageUri)

                        val videoOriginalFile = File(realPath)

                        var changeResolution = ""
                        changeResolution = try {
                            VideoResolutionChanger().changeResolution(
                                this@InoperativeKYCActivity,
                                videoOriginalFile
                            )
                        } catch (e: Throwable) {
                            Crashlytics.logException(e)
                            videoOriginalFile.absolutePath
                        }
                        val videoReducedSize = File(changeResolution)
                        path = videoReducedSize.absolutePath


                    }
                } catch (e: URISyntaxException) {
                    Crashlytics.logException(e)
                    return null
                }


                var articleList = arrayOf<String>()
                try {
                    // This fileSize is a local holding the size text. The assignment further down
                    // writes the activity's Int field of the same name.
                    val fileSize = fileSize(File(path))
                    articleList =
                        fileSize.split("\\s+".toRegex()).toTypedArray()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // readableFileSize gives text such as "12.5 MB", which splits into ["12.5", "MB"].
                // Only KB, MB and GB values go on to the limit check. KB and GB values are turned
                // into MB, so "512 KB" becomes 0.5.
                try {
                    // Only sizes in KB, MB or GB are checked against the limit
                    val unit = articleList[1]
                    // Sizes in "B" or "TB" reach else and return at once, skipping the comparison
                    // and the file read. A malformed number throws NumberFormatException, which
                    // leaves sizeDefined at its previous value.
                    sizeDefined = when {
                        unit.equals("KB", ignoreCase = true) -> articleList[0].toDouble() / 1024
                        unit.equals("MB", ignoreCase = true) -> articleList[0].toDouble()
                        unit.equals("GB", ignoreCase = true) -> articleList[0].toDouble() * 1024
                        else -> return null
                    }
                } catch (e: NumberFormatException) {
                    Crashlytics.logException(e)
                }

                try {

                    // compareTo gives negative, zero or positive. With a 10 MB limit, "12.5 MB"
                    // gives positive and the alert. "9.8 MB" gives negative, and the file is read
                    // in 1 KB chunks into imageArray. An exactly equal size counts as within the
                    // limit.
                    fileSize = sizeDefined.compareTo(videoSizeLimit)


                    if (fileSize <= 0) {
                        val bos =
                            ByteArrayOutputStream()
                        val fis =
                            FileInputStream(File(path))
                        val buf =
                            ByteArray(1024)
                        var n: Int
                        // use closes the file stream even when a read throws. The
                        // ByteArrayOutputStream needs no closing.
                        fis.use {
                            while (-1 != fis.read(buf).also { n = it }) bos.write(buf, 0, n)
                        }
                        setImageArray(bos.toByteArray())
                    }
                } catch (e: IOException) {
                    Crashlytics.logException(e)
                }



                return null

            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
            return null

        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                mOverlayDialogAsync?.dismiss()

            } catch (je: Exception) {
                try {
                    Crashlytics.logException(je)
                } catch (e: Exception) {
                    Crashlytics.logException(e)

                }

            }

            try {
                try {
                    materialDialogAsync?.hide()
                } catch (je: Exception) {
                    Crashlytics.logException(je)

                }

                // Positive means over the limit. The alert uses the Hindi text when the language
                // preference is HINDI_PREF or missing, since HINDI_PREF is the default read here.
                // Dismissing it clears selectedImageUri. Zero or negative opens the button stage,
                // where submit uploads path.
                if (fileSize > 0) {

                    var videoSizeExceedMessage: String? =
                        if (PreferenceManager.getDefaultSharedPreferences(this@InoperativeKYCActivity)
                                .getString(
                                    Constants.LANG_PREF,
                                    Constants.HINDI_PREF
                                ).equals(Constants.HINDI_PREF, ignoreCase = true)
                        ) {
                            "आप अधिकतम लिमिट ${videoSizeLimit}MB का वीडियो अपलोड कर सकते है|"
                        } else {
                            "You can upload a video max size " + videoSizeLimit + "Mb"
                        }
                    this@InoperativeKYCActivity.showAlertDialog(
                        "", videoSizeExceedMessage
                    ) { ->
                        selectedImageUri = null
                    }

                } else if (fileSize < 0) {

                    val mystring = imageArray
                    val mystringvalue = StringBuilder().append(mystring)

                    setStatus("showbutton")

                } else {
                    setStatus("showbutton")
                    val mystring = imageArray
                    val mystringvalue = StringBuilder().append(mystring)

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }

        }
    }

    /**
     * This method is used to hit API**/
    fun hitSubmit(path: String, filename: String) {
        // These locals hide the fields of the same name and carry the back side to submitApi. For
        // a POA front, the first holds the stored POA back file path and the second the key name
        // "poaDocBack". For a POI front, they hold the POI back path and "poiDocBack". Every other
        // filename leaves both null.
        var poaDocBackPath: String? = null
        try {
            MudraApplication.setGoogleEvent(
                    "Inoperative static  API Hit", "Clicked",
                    "Inoperative static  API Hit"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        var poiDocBackPath: String? = null
        // stageFlag is set here only for the two front-document uploads, "2" for POI and "3" for
        // POA. Other uploads send the value set earlier by setPic or the submit button.
        if (filename.equals(poaDocFront)) {
            poaDocBackPath = this.poaDocBackPath
            stageFlag = "3"
            poiDocBackPath = poaDocBack
        } else if (filename.equals(poiDocFront)) {
            stageFlag = "2"
            poaDocBackPath = this.poiDocBackPath
            poiDocBackPath = poiDocBack
        }
        try {
            val jsonObject = JsonObject()
            // Upload parameters go into the header map from CommonUtility.getCustomHeaderParams.
            // jsonObject is passed to submitApi empty.
            val hashMap = CommonUtility.getCustomHeaderParams(this)
            hashMap["bcAgentId"] =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            hashMap["clientId"] =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")
            hashMap["mobileNo"] =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.MOBILENUMBER_USER, "")
            hashMap["gender"] = "" + gen

            // Only "M" in any case gives NO; every other gender, empty included, gives YES.
            if (gen.equals("M", ignoreCase = true)) {
                hashMap["videoExceptionFlag"] = "NO"
            } else {
                hashMap["videoExceptionFlag"] = "YES"
            }
            hashMap["mode"] = "APP"
            hashMap["stageFlag"] = "" + stageFlag
            // Whatever is in the PAN field at upload time, so an agent photo upload before the PAN
            // stage sends an empty value.
            hashMap["panNumber"] = "" + paned.text
            // Card names and numbers come from the companion fields that removeAllfrag fills. They
            // are empty strings until then and after onDestroy.
            hashMap["poiDocName"] =
                "" + pICardname
            hashMap["poiNumber"] =
                "" + pICardnameNumber
            hashMap["poaDocName"] = "" + pOCardname
            hashMap["poaNumber"] = "" + pOCardnameNumber

            viewModel.submitApi(hashMap, path, filename, jsonObject, poaDocBackPath, poiDocBackPath)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * This method is used to hit the static API**/
    fun hitopStatic() {

        try {
            MudraApplication.setGoogleEvent(
                    "Inoperative static  API Hit", "Clicked",
                    "Inoperative static  API Hit"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The agent, client, mode, gender and token values go both into the JSON body built on
            // CommonUtility.commonParam and into the header map. The reply arrives through the
            // getStaticData observer set up in onCreate.
            val jsonObject = JsonObject()
            val pObj = CommonUtility.commonParam()

            pObj.addProperty(
                    "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            )
            pObj.addProperty(
                    "clientId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")
            )
            pObj.addProperty("mode", "APP")
            pObj.addProperty("gender", gen)
            pObj.addProperty("token", CommonUtility.getAuth())

            val header = CommonUtility.getCustomHeaderParams(this)
            header["bcAgentId"] =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            header["clientId"] =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("client_id", "")
            header["mode"] = "APP"
            header["gender"] = gen
            header["token"] = CommonUtility.getAuth()

            viewModel.hitStaticApi(header, pObj)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Instruction dialog kept by showInstraction; sendData dismisses it with !!.
     */
    private var dialog: VideoInstructionDialog? = null


    /**
     * Intent to open gallery to send the image file as URI
     *
     * */

    fun sendFileIntent(code: Int) {
        try {
            // Opens a chooser for any image through ACTION_GET_CONTENT. The picked URI comes back
            // in data.data, which the first branch of onActivityResult handles.
            val intent =
                    Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    code
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setBasicUi(mydata: opStaticModel) {


        // Only "F" in any case shows the female video and form sections and reads femaleFormLink;
        // everything else shows the male video section. Each payload read has its own try, so one
        // missing value does not stop the rest.
        if (gen.equals("F", ignoreCase = true)) {


            try {
                formUrl = mydata.payload.femaleFormLink

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            vidmaleLL.visibility = View.GONE
            vidfemaleLL.visibility = View.VISIBLE
            female2LL.visibility = View.VISIBLE

        } else {


            vidmaleLL.visibility = View.VISIBLE
            vidfemaleLL.visibility = View.GONE
            female2LL.visibility = View.GONE

        }


        try {

            termsAndCond.text = mydata.payload.inoConsent
            // Each tap flips checkFlag and swaps the checkbox image. The submit button refuses to
            // upload while checkFlag is false.
            termsLayout.setOnClickListener { v ->
                if (checkFlag) {
                    checkBox.setImageResource(R.drawable.checkbox_unchecked)
                    checkFlag = false
                } else {
                    checkBox.setImageResource(R.drawable.checkbox_checked)
                    checkFlag = true
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            ensuretext.text = mydata.payload.imageDesc
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }


    fun showMyDialog()  {
        framelayoutLoader.visibility = View.VISIBLE
    }

    /**
     * Assigned in onCreate before any observer or request. hitSubmit and hitopStatic start their
     * calls through it.
     */
    private lateinit var viewModel: inOperativeViewModel

    private fun setStatus(status: String) {
        // Moves the stage UI to one named state; an unknown name does nothing. The order is start,
        // showpan, showpoi, showpoa, showvideo and showbutton. Each is reached from the submit
        // observer, except showbutton, which a finished video or form capture triggers. Each
        // branch attaches the click handlers the next user action needs.
        try {
            val editText = resources.getString(R.string.edit_new)
            val reUploadText = getString(R.string.re_upload)
            when (status) {
                "showvideo" -> {
                    // Marks POA done and opens the video box. "M" in any case gets the instruction
                    // dialog on the video box. Any other gender gets three handlers: pick the form
                    // image, download the form, and start the instructions from the second video
                    // box.
                    try {
                        activateStage(proffTV, poaboxLL, editText, poaarrow, poadraw)
                        showView(videoFL, videoboxLL)
                        if (gen.equals("M", ignoreCase = true)) {
                            videoboxLL.setOnClickListener {
                                try {
                                    showInstraction()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } else {
                            formRL.setOnClickListener {
                                try {
                                    selectImage(femaleForm)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            formLL.setOnClickListener {
                                try {
                                    downloadForm()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            vidoboxLL2.setOnClickListener {
                                try {
                                    showInstraction()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                "start" -> {
                    // Locks all four stage boxes and disables the PAN field. buttonFL gets the
                    // same tint as the locked stages.
                    try {
                        hideView(panFL, panLL)
                        hideView(poiFL, poiboxLL)
                        hideView(poaFL, poaboxLL)
                        hideView(videoFL, videoboxLL)
                        buttonFL.foreground = ColorDrawable(resources.getColor(R.color.transwhite))
                        buttonFL.isClickable = true
                        paned.isEnabled = false
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                "showbutton" -> {
                    // Clears the tint over the submit area and marks the last capture done. For
                    // "M" the video box is marked. Otherwise a non-empty path marks the second
                    // video box, and an empty one marks the form tile.
                    try {
                        val colorDrawable = ColorDrawable(resources.getColor(R.color.transparent))
                        buttonFL.isClickable = false
                        buttonFL.foreground = colorDrawable
                        if (gen.equals("M", ignoreCase = true)) {
                            activateStage(videoproceed, videoboxLL, reUploadText, videoarrow, viddraw)
                        } else {
                            if (path.isNotEmpty()) {
                                activateStage(videoTV, vidoboxLL2, reUploadText, sharrow, viddraw2)
                            } else {
                                viddraw2.visibility = View.VISIBLE
                                activateFrontImage(formfrontcam, formfrontbg, formuploadF)
                            }
                        }
                        // Checks a valid PAN first and consent second, then sets stageFlag to "4".
                        // The form is uploaded when gen is exactly "F" and a form path exists;
                        // otherwise the video path is uploaded.
                        submitBT.setOnClickListener {
                            if (!panSucess) {
                                Toast.makeText(
                                    this@InoperativeKYCActivity,
                                    resources.getString(R.string.pls_enter_valid_pan_no),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (!checkFlag) {
                                Toast.makeText(
                                    this@InoperativeKYCActivity,
                                    getString(R.string.accept_terms),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                stageFlag = "4"
                                if (gen.equals("F")) {
                                    if (femaleFormPath.isNotEmpty()) {
                                        hitSubmit(femaleFormPath, "femaleForm")
                                    } else {
                                        checkandUploadfile()
                                    }
                                } else {
                                    checkandUploadfile()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                "showpan" -> {
                    try {
                        // Wires the PAN entry and the PAN photo tile; a photo can be picked only
                        // after panSucess turns true. The other stages stay locked.
                        setUiForPan()
                        showView(panFL, panLL)
                        paned.isEnabled = true
                        panRL.setOnClickListener {
                            if (panSucess) {
                                selectImage(panCard)
                            } else {
                                Toast.makeText(
                                    this@InoperativeKYCActivity,
                                    resources.getString(R.string.pls_enter_valid_pan_no),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        showView(panFL, panLL)
                        activateFrontImage(pfrontcam, pfrontbg, pupload)
                        hideView(poiFL, poiboxLL)
                        hideView(poaFL, poaboxLL)
                        hideView(videoFL, videoboxLL)
                        basedraw.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                "showpoa" -> {
                    try {
                        // Marks POI done and opens POA. Tapping the POA box pushes the POA
                        // document list in mainRL, onto the back stack.
                        activateStage(idbuttonTV, poiboxLL, editText, idarrow, iddraw)
                        showView(poaFL, poaboxLL)
                        poaboxLL.setOnClickListener {
                            val docList = DocListFragment.getInstance("poa")
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.mainRL, docList, "ocLispoa")
                                .addToBackStack(null).commit()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                "showpoi" -> {
                    try {
                        // Opens POI, keeps POA and video locked, marks the PAN tile done and takes
                        // focus off the PAN field. Tapping POI pushes the POI document list.
                        showView(poiFL, poiboxLL)
                        hideView(poaFL, poaboxLL)
                        hideView(videoFL, videoboxLL)
                        activateFrontImage(frontpancam, panbg, uploadPan)
                        poiboxLL.setOnClickListener {
                            val docList = DocListFragment.getInstance("poi")
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.mainRL, docList, "ocLispoi")
                                .addToBackStack(null).commit()
                        }
                        paned.clearFocus()
                        pandraw.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Stage number sent with each upload: "0" agent photo, "1" PAN, "2" POI front, "3" POA front
     * and "4" final submit. It is set just before the matching hitSubmit call.
     */
    var stageFlag: String = ""

}
