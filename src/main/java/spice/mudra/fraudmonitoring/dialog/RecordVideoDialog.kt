/*
 * Records a spoken video declaration with the Vidus SDK and uploads it from a bottom-anchored
 * dialog. The proceed button starts the SDK, and the SDK's success callback hands the video path
 * to uploadMedia. uploadMedia sends the upload through an activity-scoped WalletRevampViewModel,
 * whose media LiveData comes back to videoObserver. The observer shows a success dialog, runs
 * failure handling, or re-enables the button so the user can retry. The service name and result
 * callback are kept in companion fields, so instanceOf must be used to build the dialog before it
 * is shown.
 */
package spice.mudra.fraudmonitoring.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNode
import com.zennetia.android.sdk.vidus.pipeline.input.VidusNodeBuilder
import com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode
import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult
import com.zennetia.android.sdk.vidus.response.VidusResultCallback
import com.zennetia.android.sdk.vidus.settings.Vidus
import com.zennetia.android.sdk.vidus.settings.VidusConfig

import `in`.calnoria.R
import `in`.calnoria.databinding.InflatorVideoInstructionBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.log10
import kotlin.math.pow

import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.fraudmonitoring.fetchRFMModel
import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * Bottom-sheet style dialog that receives the Vidus SDK's result through the VidusResultCallback
 * methods below.
 */
class RecordVideoDialog : DialogFragment(),VidusResultCallback {

    /**
     * Model read from the "phi" RFM store in onViewCreated; it supplies the screen texts, the
     * spoken script and the post-upload message.
     */
    private var phiData : ModelRFmPreHomeInit? = null
    /**
     * Guard against double submission; uploadMedia sets it, and only the observer's
     * unrecognised-status branch or uploadMedia's recovery path clears it.
     */
    private var isClickableCaptureBtn = false
    /**
     * Single background thread, so file reads queued by doMyTask run one after another.
     */
    private val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Id under which the DeclarationNode is registered with VidusNodeBuilder.
     */
    private var DECLARATION_NODE = 104
    /**
     * Holds the video bytes that doMyTask reads, filled only when the file is at most 50 MB.
     */
    var imageArray: ByteArray? = null
    var walletRevampViewModel: WalletRevampViewModel? = null
    lateinit var alertDialog: AlertDialog
    /**
     * Result of comparing sizeDefined with 50.0: negative below, 0 at exactly 50 MB, positive
     * above.
     */
    private var fileSize = 0

    /**
     * Video size in MB worked out by doMyTask from the readable size string.
     */
    private var sizeDefined = 0.0

    lateinit var binding: InflatorVideoInstructionBinding



    /**
     * These fields are static, so a later instanceOf call replaces the service name and callback
     * for every instance, including one already on screen.
     */
    companion object {
        @JvmStatic
        private var serviceRecordFor: String = ""
        @JvmStatic private var rfmCallback : OnRFMCallback? = null

        /**
         * Stores the arguments in the companion fields before creating the dialog, because the
         * fragment takes no constructor arguments.
         */
        fun instanceOf(servName: String,mRFMCallback : OnRFMCallback?): RecordVideoDialog {
            serviceRecordFor = servName
            rfmCallback= mRFMCallback
            return RecordVideoDialog()
        }

    }

    /**
     * Handles the upload result; the response status decides whether the flow ends in the success
     * dialog, in the failure handler, or back on an enabled proceed button for a retry.
     */
    private val videoObserver: Observer<Resource<CommonSubmitResponse>> = Observer {
        when (it?.status) {
            Status.SUCCESS -> {
                (it?.data as? CommonSubmitResponse)?.apply {
                    // "SU" and "S" count as success, "F" and "FL" as failure, and any other value,
                    // including null, re-enables the button.
                    when (responseStatus) {
                        "SU","S" ->{
                            showSuccessDialog()
                            dialog?.dismiss()
                        }
                        "F","FL" -> {
                            failureCaseHandler(this@RecordVideoDialog,responseCode,responseDesc)
                            dialog?.dismiss()
                        }
                         else -> {
                            isClickableCaptureBtn = false
                             binding.btnProceed.isEnabled = true
                             binding.btnProceed.isClickable = true
                             binding.btnProceed.setBackgroundResource(R.drawable.blue_round_radius)
                             somethingWrongAlert(this@RecordVideoDialog, responseDesc = responseDesc ?: "")
                        }
                    }
                }
            }
            Status.ERROR -> {
                CommonUtility.handleError(requireContext(), it?.message)
                dialog?.dismiss()
            }
            else -> {}
        }
        // A null status, or a null resource, gets a generic alert in addition to the branches
        // above.
        if (it?.status == null)
            somethingWrongAlert(this@RecordVideoDialog)
        // Passes the status to the layout binding after every emission.
        binding.setResource(it?.status)
    }

    /** Attach observer **/
    private fun attachObserver() {
        try {
            // Uses viewLifecycleOwner, so it must run after the view exists; onCreateView calls it
            // only after the binding has been inflated.
            walletRevampViewModel?.media?.observe(viewLifecycleOwner, videoObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Call Vidus Sdk **/
    private fun callVidusSdk(){
        // Each build step is in its own try, so a failure leaves a null node or config and the
        // later steps still run with it.
        var vidusNode : VidusNode? = null

        try {
            // The declaration uses the uploadscript text, or an empty string when the model has
            // none, with the face overlay turned off.
            vidusNode = VidusNodeBuilder().addNode(DECLARATION_NODE, DeclarationNode()
                    .setShowFaceOverlay(false).setVideoDeclarationSpokenMethod(1).setVideoDeclarationVoiceType(1)
                    .setVideoDeclarationText(phiData?.payload?.details?.uploadscript ?:""))
                    .build();
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        var config:VidusConfig? = null
        try {
            // Reads the license key from default preferences under "frs_video_kyc"; the SDK's own
            // instructions are turned off, and screen recording and preview are turned on.
            config = VidusConfig.Builder().setLicenseKey(defPref().getString("frs_video_kyc", ""))
                    .setShowInstruction(false)
                    .screenRecord(true)
                    .showPreview(true)
                    .setVidusNode(vidusNode)
                    .build();
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // This fragment is the result callback, so onVidusSuccess or onVidusFailure is called
            // next.
            Vidus(config).start(requireContext(), this)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /** Do My Task And Convert Video path to Bytes **/
    private fun doMyTask(videoPath: String) {
        // Runs on myExecutor, so sizeDefined, fileSize and imageArray are written off the main
        // thread.
        myExecutor.execute(Runnable {
            var arg :  List<String>? = null
            try {
                val fileSizeInKB: String = fileSize(File(videoPath))
                // Splits on whitespace, e.g. "1.5 KB" becomes ["1.5", "KB"].
                val args = fileSizeInKB.split("\\s+".toRegex()).toTypedArray()
                arg = args.toList()
            }
            catch (e: Exception){
                Crashlytics.logException(e)
            }

            try {
                // Only KB and MB sizes go on; "B", "GB" and "TB" end the task without reading the
                // file.
                if (!arg!![1].equals("KB", ignoreCase = true) && !arg!![1].equals("MB", ignoreCase = true)) {
                    return@Runnable
                }
                if (arg!![1].equals("KB", ignoreCase = true)) {
                    // KB is turned into MB, e.g. 1.5 KB gives 1.5 / 1024 ≈ 0.00146 MB.
                    sizeDefined = arg!![0].toDouble() / 1024
                } else {
                    sizeDefined = arg!![0].toDouble()
                }
                val size = "$sizeDefined ok"
            } catch (e: NumberFormatException) {
                Crashlytics.logException(e)
            }

            try {
                // compareTo returns -1, 0 or 1, e.g. 0.00146 against 50.0 gives -1, so the file is
                // read.
                fileSize = sizeDefined.compareTo(50.0)
                if (fileSize < 0) {
                    val out = ByteArrayOutputStream()
                    val file = File(videoPath)
                    val fis = FileInputStream(file)
                    val buf = ByteArray(1024)
                    var n: Int
                    // Copies the file in 1024-byte chunks until read returns -1 at end of file.
                    while (-1 != fis.read(buf).also { n = it }) out.write(buf, 0, n)
                    imageArray = out.toByteArray()
                } else if (fileSize == 0) {
                    val out = ByteArrayOutputStream()
                    val file = File(videoPath)
                    val fis = FileInputStream(file)
                    val buf = ByteArray(1024)
                    var n: Int
                    while (-1 != fis.read(buf).also { n = it }) out.write(buf, 0, n)
                    imageArray = out.toByteArray()
                }
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }
        })
    }
    private fun fileSize(file: File): String {
        return readableFileSize(file.length())
    }
    /**
     * Sizes of 0 or less are returned as-is, e.g. "0 B".
     */
    private fun readableFileSize(size: Long): String {
        if (size <= 0) return "$size B"
        val units = arrayOf(
            "B",
            "KB",
            "MB",
            "GB",
            "TB"
        )
        // Picks the unit as floor(log base 1024 of size): 1536 gives about 1.058, so 1, which is
        // KB.
        val digitGroups =
            (log10(size.toDouble()) / log10(1024.0)).toInt()
        // Divides by 1024 to that power and keeps up to two decimals with grouping, e.g. 1536 /
        // 1024 gives "1.5 KB"; 1048576 gives "1 MB".
        return DecimalFormat("#,##0.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units.get(
            digitGroups
        )
    }

    /** Show Success Dialog **/
    private fun showSuccessDialog() {
        try {
            val build = requireContext().let { AlertDialog.Builder(it) }
            build.setCancelable(false)
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.inflator_fmd_lock, null)
            build.setView(dialogView)

            val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
            val tvDesc: TextView = dialogView.findViewById(R.id.tvDesc)
            val imbClose: ImageView = dialogView.findViewById(R.id.imb_close)
            val ivSuccess: ImageView = dialogView.findViewById(R.id.ivSuccess)
            val lottieImage: ImageView = dialogView.findViewById(R.id.lottieImage)

            val btnGotIt: Button = dialogView.findViewById(R.id.btnGotIt)

            tvTitle.text = "Video declaration sent for approval"
            // The post-upload text is parsed as HTML in legacy mode; an empty string is used when
            // the model has none.
            tvDesc.text = phiData?.payload?.details?.postuploadtext?.let{ HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
            imbClose.visibility =  View.GONE
            lottieImage.visibility =  View.GONE
            ivSuccess.visibility =  View.VISIBLE

            btnGotIt.text = resources.getString(R.string.okay)
            // The click records "Y#" followed by the service name under "rfminitapirequired", then
            // closes the dialog and notifies the callback given to instanceOf.
            btnGotIt.setOnClickListener {
                PrivatePrefInstance.prefs?.setValue("rfminitapirequired","Y#" + serviceRecordFor)
                alertDialog.dismiss()
                rfmCallback?.afterVideoSubmit()
            }
            // alertDialog is assigned here, before any click can reach the listener that dismisses
            // it.
            alertDialog = build.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window?.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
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
    }

    /** Upload Media **/
    private fun uploadMedia(videoPath: String) {
        try {
            // A second call while an upload is pending returns at once; the button is also greyed
            // out and disabled.
            if (isClickableCaptureBtn) return
            isClickableCaptureBtn = true
            binding.btnProceed.isEnabled = false
            binding.btnProceed.isClickable = false
            binding.btnProceed.setBackgroundResource(R.drawable.grey_round_button)
        }catch (e: Exception) {
            // If the button could not be locked, the lock is undone; if undoing also fails, the
            // upload is not sent.
            try {
                isClickableCaptureBtn = false
                binding.btnProceed.isEnabled = true
                binding.btnProceed.isClickable = true
                binding.btnProceed.setBackgroundResource(R.drawable.blue_round_radius)
            }catch (e: Exception){
                Crashlytics.logException(e)
                return
            }
        }

        try {
            val hashMap = CommonUtility.getCustomHeaderParams(requireContext())
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("bcAgentId", defPref().getString(Constants.BC_AGENT_ID_KEY,""))
            jsonObject.addProperty("clientId", defPref().getString("client_id",""))
            jsonObject.addProperty("yblAgentId", defPref().getString("ybl_agent_id",""))
            // The reupload flag is read from the stored "phi" model again at upload time, with "N"
            // used when it is absent.
            jsonObject.addProperty("reuploadVideoFlag", ("phi".fetchRFMModel() as? ModelRFmPreHomeInit)?.payload?.details?.reuploadVideoFlag ?:"N")
            // The result arrives through the media LiveData that attachObserver subscribed to.
            walletRevampViewModel?.uploadVideo(hashMap,jsonObject,videoPath)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Makes the window background transparent so the layout's own shape shows, removes the title
     * bar, and blocks dismissal by outside touch or back press.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }catch (e: Exception){
            try {
                Crashlytics.logException(e)
            }
            catch (e: Exception){
                Crashlytics.logException(e)
                return dialog
            }
        }
        // Every path returns the dialog created by the superclass, even when a setup step throws.
        return try {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            setCancelable(false)
            dialog
        }catch (e: Exception){
            Crashlytics.logException(e)
            dialog
        }
    }

    /**
     * The ViewModel is taken from the host activity, so it and its media LiveData are shared with
     * the activity and not tied to this dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.inflator_video_instruction, container, false)
            binding.lifecycleOwner = this
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            // With no activity the !! throws; this is caught, and the observer is then never
            // attached.
            walletRevampViewModel = activity?.run {
                ViewModelProviders.of(this)[WalletRevampViewModel::class.java]
            }!!
            attachObserver()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return binding.root

    }

    /**
     * Sizing is done in onStart, once the dialog window exists, and stretches it to the full
     * screen width.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog==null) return
            val displayMetrics = requireContext().resources.displayMetrics
            // The 1.0f factor keeps the full display width, e.g. 1080 px stays 1080 px.
            val width = (displayMetrics.widthPixels * 1.0f).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            try {
                // Anchors the dialog to the screen bottom and uses the DialogAnimation style for
                // showing and hiding.
                dialog?.window?.setGravity(Gravity.BOTTOM)
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            }catch (e: Exception){
                Crashlytics.logException(e)
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Each failure code from 803 to 812 shows a short toast; any other code shows nothing.
     */
    override fun onVidusFailure(failureCode: Int) {
        when (failureCode) {
            803 -> {
                Toast.makeText(requireContext(),"Permission denied",Toast.LENGTH_SHORT).show()
            }
            804 -> {
                Toast.makeText(requireContext(),"SDK was interrupted",Toast.LENGTH_SHORT).show()
            }
            805 -> {
                Toast.makeText(requireContext(),"Vidus SDK License expired",Toast.LENGTH_SHORT).show()
            }
            806 -> {
                Toast.makeText(requireContext(),"Vidus SDK License was invalid",Toast.LENGTH_SHORT).show()
            }
            807 -> {
                Toast.makeText(requireContext(),"Invalid Config",Toast.LENGTH_SHORT).show()
            }
            808 -> {
                Toast.makeText(requireContext(),"Transaction Failed",Toast.LENGTH_SHORT).show()
            }
            809 -> {
                Toast.makeText(requireContext(),"No Internet Available",Toast.LENGTH_SHORT).show()
            }
            810 -> {
                Toast.makeText(requireContext(),"Timeout Error",Toast.LENGTH_SHORT).show()
            }
            811 -> {
                Toast.makeText(requireContext(),"Network Error",Toast.LENGTH_SHORT).show()
            }
            812 -> {
                Toast.makeText(requireContext(),"Camera Error",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Throws if the SDK returns a null result or a null path.
     */
    override fun onVidusSuccess(vidusResult: VidusResult?) {
        val videoPath = vidusResult!!.videoPath!!
        uploadMedia(videoPath)
    }

    /**
     * Fills the texts from the stored model and wires the buttons; the proceed click starts the
     * recording flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            phiData = "phi".fetchRFMModel() as? ModelRFmPreHomeInit
            phiData?.payload?.details?.let {
                binding.tvDesc.text= it.proceedVideoDesc?.let { it1 -> HtmlCompat.fromHtml(it1, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
                binding.btnProceed.text= it.proceedBtnTxt ?: ""
                // The close icon is hidden when catid matches, ignoring case, BlockingCats.THREE
                // or FOUR, so the user cannot skip the recording in those cases.
                binding.imgClose.visibility = if(it.catid.equals(BlockingCats.THREE.cat().toString(),true) || it.catid.equals(BlockingCats.FOUR.cat().toString(),true)) View.GONE else View.VISIBLE
            }
            binding.imgClose.setOnClickListener {
                this@RecordVideoDialog.dismiss()
            }
            // Every tap starts the SDK again; the isClickableCaptureBtn guard only covers the
            // upload that follows.
            binding.btnProceed.setOnClickListener {
                callVidusSdk()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

}
