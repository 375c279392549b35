/*
 * Shows the agent's UPI QR code inside UpiPosActivity and lets the user save or share it or open a
 * help video. onCreateView does all setup: it reads the agent name and logo from default shared
 * preferences, and it decodes the Base64 QR image, the HTML note and the do's-and-don'ts text from
 * the host activity's upiFetchConfigurations. It then applies the key/value detailsList to set the
 * UPI handle and which buttons are visible. The host must be a UpiPosActivity, because every
 * configuration read casts the context to it. onClick rebuilds a PNG from the same Base64 string
 * for download or share, and showYoutubeVideos opens a player with the video id parsed during
 * setup.
 */
package spice.mudra.upipos.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.DownloadQrCodeFragmentBinding

import spice.mudra.application.MudraApplication
import spice.mudra.upipos.activity.UpiPosActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity

class DownloadQrFragment : Fragment(), View.OnClickListener {

    lateinit var downloadQrCodeFragmentBinding: DownloadQrCodeFragmentBinding
    lateinit var mContext: Context
    /**
     * Set only while parsing an appHelpVideoVisibility entry whose flag is Y; otherwise
     * showYoutubeVideos sends this initial value.
     */
    var youtubeVideoId = ""

    companion object {
        fun getInstance(): Fragment {
            return DownloadQrFragment()
        }
    }

    /**
     * onAttach runs before onCreateView, which needs mContext for preferences and for the cast to
     * UpiPosActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        downloadQrCodeFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.download_qr_code_fragment, container, false)

        // Separate inner try blocks keep a failure in one section (QR and web views, detailsList,
        // logo) from skipping the others, and the root view is returned in every case.
        try {
            var agentName = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.AGENT_NAME, "")

            // Keeps only the first space-separated word, so "A B" becomes "A"; a name without a
            // space is shown unchanged.
            if (agentName != null && agentName.contains(" ")) {
                agentName = agentName.split(" ")[0]
            }
            downloadQrCodeFragmentBinding.agentName.text = agentName
            downloadQrCodeFragmentBinding.videoWatch.setOnClickListener(this)
            downloadQrCodeFragmentBinding.tvDownloadQr.setOnClickListener(this)
            downloadQrCodeFragmentBinding.tvShareQr.setOnClickListener(this)
            try {
                // A host that is not UpiPosActivity, or bad Base64, throws here and also skips the
                // instruction text and both web views, since they share this try.
                val decodedString = Base64.decode((mContext as UpiPosActivity).upiFetchConfigurations.base64QRCode, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                downloadQrCodeFragmentBinding.imgQrCode.setImageBitmap(decodedByte)
                // Html.fromHtml turns the markup in the instruction string resource into styled
                // text.
                downloadQrCodeFragmentBinding.scnaInstruction.text = Html.fromHtml(resources.getString(R.string.scan_code_instruction))
                downloadQrCodeFragmentBinding.noteWebView.loadDataWithBaseURL(null, (mContext as UpiPosActivity).upiFetchConfigurations.note, "text/html", "utf-8", null)
                downloadQrCodeFragmentBinding.doWebView.loadDataWithBaseURL(null, (mContext as UpiPosActivity).upiFetchConfigurations.dosAndDonts, "text/html", "utf-8", null)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                val detailsList = (mContext as UpiPosActivity).upiFetchConfigurations.detailsList
                // For a null list this comparison is false, so control reaches the else branch,
                // where the safe-call forEach does nothing; an empty list takes the empty if
                // branch.
                if (detailsList?.isNullOrEmpty() == true) {

                } else {
                    // Keys are matched exactly; unknown keys are ignored. appDownloadVisibility
                    // sets tvDownloadQr and appHelpVideoVisibility sets videoWatch.
                    detailsList?.forEach { type ->
                        if ("payeeVPA" == type.key) {
                            // Shows the payee VPA as the UPI handle.
                            downloadQrCodeFragmentBinding.tvUpiHandle.text = type.value
                        } else if (("appDownloadVisibility" == type.key)) {
                            // Only an exact "Y" shows the download button; any other value hides
                            // it.
                            if ("Y" == type.value) {
                                downloadQrCodeFragmentBinding.tvDownloadQr.visibility = View.VISIBLE
                            } else {
                                downloadQrCodeFragmentBinding.tvDownloadQr.visibility = View.GONE
                            }
                        } else if (("appHelpVideoVisibility" == type.key)) {
                            (mContext as UpiPosActivity).upiYoutubeVideo = type.value
                            // The value is expected as "flag|videoId", e.g. "Y|abc123" shows the
                            // video button and stores "abc123" as the video id; any other form
                            // hides it and leaves the id empty.
                            if ((type.value.contains("|"))) {
                                if (("Y" == type.value.split("|")[0])) {
                                    downloadQrCodeFragmentBinding.videoWatch.visibility = View.VISIBLE
                                    // Takes the text between the first pipe and the next pipe or
                                    // the end of the value: "Y|" gives an empty id and "Y|a|b"
                                    // gives "a".
                                    youtubeVideoId = (type.value.split("|")[1])
                                } else {
                                    downloadQrCodeFragmentBinding.videoWatch.visibility = View.GONE
                                }
                            } else {
                                downloadQrCodeFragmentBinding.videoWatch.visibility = View.GONE
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // The logo is read under the key UPI_POWERED_BY, with an empty default, and passed
                // to CommonUtility.setGlideImage without an extra placeholder argument.
                val logo = PreferenceManager.getDefaultSharedPreferences(mContext).getString("UPI_POWERED_BY", "")
                CommonUtility.setGlideImage(mContext, logo, downloadQrCodeFragmentBinding.ivUpiHandle,null)
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        return downloadQrCodeFragmentBinding.root
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; only the three views wired in onCreateView send clicks here.
        when (v!!.id) {
            R.id.videoWatch -> {
                try {
                    // The analytics event has its own try, so a tracking failure still opens the
                    // video.
                    MudraApplication.setGoogleEvent("${DownloadQrFragment::class.java.simpleName} Download QR Youtube dialog", "Clicked", "Download QR Youtube dialog")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                showYoutubeVideos()
            }
            R.id.tvDownloadQr -> {
                try {
                    MudraApplication.setGoogleEvent("Download QR in Accept UPI Payments", "Clicked", "Download QR in Accept UPI Payments")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Decodes the same Base64 QR string again, writes it to qrCode.png through
                // CommonUtility and posts a notification for that file; these calls are not inside
                // a try block.
                val file = CommonUtility.createFile(mContext, CommonUtility.decodeToBytes((mContext as UpiPosActivity).upiFetchConfigurations.base64QRCode), "qrCode.png")
                CommonUtility.pushNotification(mContext, file, "QR Downloaded", false, false)
            }
            R.id.tvShareQr -> {
                try {
                    MudraApplication.setGoogleEvent("Share QR in Accept UPI Payments", "Clicked", "Share QR in Accept UPI Payments")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Repeats the download step, then passes only the file's name, not its path, to
                // shareFile.
                val file = CommonUtility.createFile(mContext, CommonUtility.decodeToBytes((mContext as UpiPosActivity).upiFetchConfigurations.base64QRCode), "qrCode.png")
                CommonUtility.pushNotification(mContext, file, "QR Downloaded", false, false)
                CommonUtility.shareFile(mContext, file.name)
            }
        }
    }
    /**
     * Sends the id parsed in onCreateView together with a contactInfo flag fixed to false; a
     * failure to start the activity is logged.
     */
    fun showYoutubeVideos() {
        try {
            val youtubeActivity = Intent(mContext, TransparentYoutubeActivity::class.java)
            youtubeActivity.putExtra("youtubeVideoId", youtubeVideoId)
            youtubeActivity.putExtra("contactInfo", false)
            startActivity(youtubeActivity)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
