/*
 * Shows a centred dialog that renders an HTML document in a WebView and lets the user save a
 * related PDF. newInstance puts the HTML, the PDF file name and the encoded PDF content into
 * companion fields that every instance shares, then returns a new fragment, and onCreateView reads
 * those fields when it builds the view. The download button clears a cached rmaForm.pdf, decodes
 * the stored content and writes it through CommonUtility. It then posts a notification for the
 * file, or shows a toast when no file is created. onStart sizes the window to a fraction of the
 * screen.
 */
package spice.mudra.devicerepair.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutNewRmaNumberGeneratedBinding
import java.io.File
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showToast

class DialogRMAView : DialogFragment() {
    lateinit var binding: LayoutNewRmaNumberGeneratedBinding
    private lateinit var mContext: Context

    companion object {
        var mHtmlData =""
        var mPdfName =""
        var mPdfByteArray = ""

        /**
         * Index 0 is the HTML, 1 the PDF name and 2 the encoded PDF; any missing index becomes an
         * empty string.
         */
        fun newInstance(vararg data: String): DialogRMAView {

            mHtmlData = data.getOrElse(0) { "" }
            mPdfName = data.getOrElse(1) { "" }
            mPdfByteArray = data.getOrElse(2) { "" }
            return DialogRMAView()

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // hide to default title for Dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // keep the dialog open on outside touches
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            println(e)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_new_rma_number_generated, container, false)
        binding.lifecycleOwner = this

        dialog?.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // The dim level comes from the shared DIALOG_BACK_RANGE constant, which is 0.8.
            window?.setDimAmount(DIALOG_BACK_RANGE)
        }
        try {

            binding.apply {
                webContent.apply {
                    // Fits the page to the view width and allows pinch zoom without on-screen zoom
                    // buttons.
                    settings.setLoadWithOverviewMode(true)
                    settings.setSupportZoom(true)
                    settings.setBuiltInZoomControls(true)
                    settings.setDisplayZoomControls(false)
                    // The HTML string is loaded directly as UTF-8 text, with no base URL and no
                    // history URL.
                    loadDataWithBaseURL(null, mHtmlData, "text/html", "UTF-8", null)
                }

                ivClose.setOnClickListener {
                    dismiss()
                }

                ivDownload.setOnClickListener {


                    try{
                        val path = mContext.cacheDir?.absolutePath
                        val tempFile = File(path, "rmaForm.pdf")
                        // Removes a cached rmaForm.pdf first; if this fails, the error is logged
                        // and the download still goes ahead.
                        if (tempFile.exists()) tempFile.deleteRecursively()// delete here

                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }

                    val bytes = CommonUtility.decodeToBytes(mPdfByteArray)

                    // The file is created from mPdfName and the decoded bytes, not at the
                    // rmaForm.pdf path that was cleared above.
                    val file = CommonUtility.createFile(mContext, bytes, mPdfName)

                    // A null result from createFile means nothing was written, so the user sees a
                    // toast instead of a notification.
                    if (file!= null) {
                        CommonUtility.pushNotification(mContext, file, mPdfName, false, false)
                    } else {
                        this@DialogRMAView.showToast("Not able to download file")
                    }
                }
            }

        } catch (e: Exception) {
            println(e)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()

        try {
            dialog?.let {
                it.window?.apply {
                    val displayMetrics = mContext.resources.displayMetrics
                    // A 1080×2340 screen, for example, gives a 972×1872 window: 90% of the width
                    // and 80% of the height, each truncated toward zero.
                    val width = (displayMetrics.widthPixels * 0.90).toInt()
                    val height = (displayMetrics.heightPixels * 0.8).toInt()
                    setLayout(width, height)
                    setGravity(Gravity.CENTER)
                    setWindowAnimations(R.style.DialogAnimation)
                }
            }

        } catch (exception: Exception) {
            println(exception)
        }
    }
}
