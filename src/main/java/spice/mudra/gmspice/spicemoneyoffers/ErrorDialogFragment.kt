/*
 * Shows an error message taken from the fragment arguments, closes through the supplied contract,
 * and lets the user download a certificate PDF. Tapping the download area calls gmsInitApi, which
 * sends a GET request tagged "gms_download_certificate_response" with this fragment as the
 * callback. onResult matches that tag, decodes the Base64 "pdfFile" field, writes it to a new file
 * in Downloads and posts a notification for it. Server or write errors appear in an alert dialog,
 * while other failures are only logged to Crashlytics.
 */
package spice.mudra.gmspice.spicemoneyoffers

import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.common.io.Files
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentErrorDialogeBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.showAlertDialog

/**
 * Implements VolleyResponse so that AEPSNetworkRequestClass, which is given this fragment, can
 * hand the download response back to onResult.
 */
class ErrorDialogFragment(private val contract: OfferContract) : Fragment(),VolleyResponse {

    /**
     * Holds the "error" argument, which can be null if the key is missing; it stays "" when there
     * are no arguments at all.
     */
    private  var errormessage:String?=""
    private lateinit var binding: FragmentErrorDialogeBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_error_dialoge, container, false
        )
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val bundle = this.arguments
            // Without arguments the title keeps whatever text the layout gives it.
            if (bundle != null) {
                errormessage = bundle.getString("error")
                binding.errorTitle.text = errormessage
            }
            binding.imgClose.setOnClickListener {
                contract.closeOfferDetail()

            }
            // Proceed and close both just ask the contract to close, so neither one triggers the
            // download.
            binding.btnProceed.setOnClickListener {
                contract.closeOfferDetail()
            }
            binding.llDownload.setOnClickListener {
                gmsInitApi()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun createImageFile(): File {
        // Create a uniquely named PDF file in the public Downloads folder
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // File.createTempFile adds generated characters between this prefix and ".pdf", so two
        // downloads within the same second still get distinct files.
        val pdfFileName = "Compliance Certificate"+timeStamp + "_"
        val storageDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return File.createTempFile(pdfFileName, ".pdf", storageDir)
    }

    override fun onResult(result: String?, responseCode: String?) {
        try {
            // A case-insensitive match on the tag passed in gmsInitApi; a null or different
            // responseCode is ignored.
            if (responseCode.equals("gms_download_certificate_response", true)) {
                try {
                    // A null or malformed result throws here and is only logged in the catch
                    // below, so the user sees no dialog.
                    var json = JSONObject(result)
                    val replystatus = json.optString("rs")
                    val replydesc = json.optString("rd")

                    // An "rs" of "S" in any case means success; otherwise the server's "rd" text
                    // is shown.
                    if (replystatus.equals("S", true)) {

                        try {
                            val pdfAsBytes = Base64.decode(json.optString("pdfFile"), 0)
                            val storageDir: File = createImageFile()
                            Files.write(pdfAsBytes, storageDir)
                            CommonUtility.pushNotification(activity, storageDir, "", false, false)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorMessageDialog(e.message.orEmpty())
                        }
                    } else {
                        errorMessageDialog(replydesc)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        };
    }

    private fun errorMessageDialog(desc:String) {
        try {
            showAlertDialog("", desc)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun gmsInitApi() {

        // Runs in its own try so that a failing analytics call cannot stop the download request.
        try {
            MudraApplication.setGoogleEvent("GSM Download Certificate from Error dialog","Clicked","GSM Download Certificate from Error dialog")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            val customHeaders = CommonUtility.getCustomHeaderParams(activity)
            // The response-code string must stay identical to the one checked in onResult, or the
            // result is dropped.
            AEPSNetworkRequestClass(this, activity).makeGetRequestJsonHeader(customHeaders, Constants.GM_SPICE_URL+"qrcode/download", true, null, "gms_download_certificate_response", "")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
