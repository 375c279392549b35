package spice.mudra.wallethistorynew.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.fragment.BankDepositFragment
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampModes
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse, WorkingCapitalWalletConfirmation.ItemClickListener {

    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    private var handler: Handler? = null
    private lateinit var progressBarScreen2: ProgressBarScreen2
    private var mDialog: Dialog? = null
    private var taskStatusBeanDueAmounList: ArrayList<ArrayList<TaskStatusBean>>? = null
    private var homeResponse: WalletRevampHomeResponse? = null
    lateinit var adapter: ViewPagerAdapter
    private var file: File? = null
    private lateinit var mCurrentPhotoPath: String
    private val picCameraRequest = 0
    val PIC_CAMERA_REQUEST_HIGEHER = 0
    private var imageToUploadUri: Uri? = null
    private var gstinNumber = ""
    private lateinit var transStatus: String
    private var amount = ""
    private lateinit var mProgressDialog: CommonProgressDialog
    private var player: YouTubePlayer? = null
    private var fullScreen = false
    private var countdownTimer: CountDownTimer? = null
    private lateinit var refresh: Refresh
    private lateinit var settlement_types: Settlement_types
    private lateinit var mList: ArrayList<WalletRevampModes>
    private var walletRevampModesQR: WalletRevampModes? = null

    private var queryMsg: String = ""

    companion object {
        private var dummyImageArray: ByteArray? = null

        init {
            System.loadLibrary("CalnoRiaKeys")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data1: Intent?) {
        super.onActivityResult(requestCode, resultCode, data1)

        if (resultCode == 2711) {
            try {
                onRefreshBalance()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1 && data1 != null) {
            // UPI payment result
            val b = data1.extras

            if (b != null) {

                for (key in b.keySet()) {

                    val value = b.get(key)

                    if (key.equals("response", ignoreCase = true)) {

                        if (value!!.toString().equals("success", ignoreCase = true)) {
                            transStatus = "success"

                            try {
                                val fail = this.resources.getString(R.string.success_tag)
                                setTransEvent("UPI", 0f, fail, "")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else if (value.toString().lowercase(Locale.getDefault()).contains("fail", true) ||
                            value.toString().lowercase(Locale.getDefault()).contains("failed", true) ||
                            value.toString().lowercase(Locale.getDefault()).contains("failure", true)
                        ) {
                            transStatus = "fail"
                            try {
                                val fail = this.resources.getString(R.string.fail_tag)
                                setTransEvent("UPI", 0f, fail, value.toString())
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }

                        val strlist = value.toString().split("&")

                        for (pair in strlist) {
                            if (pair.lowercase(Locale.getDefault()).contains("txnid")) {

                                if (pair.substring(pair.lastIndexOf("=") + 1) != null &&
                                    pair.substring(pair.lastIndexOf("=") + 1) != ""
                                ) {

                                    val txnid = pair.substring(pair.lastIndexOf("=") + 1)

                                    amount = walletRevampLayoutBinding.edAmount.text.toString()
                                    val upiActivity = Intent(this, UPISuccessActivity::class.java)
                                    upiActivity.putExtra("amount", amount.toString())
                                    upiActivity.putExtra("transId", txnid)
                                    upiActivity.putExtra("processingFee", "0")
                                    startActivity(upiActivity)
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    val fail = this.resources.getString(R.string.fail_tag)
                    val error = this.resources.getString(R.string.something_wrong)
                    setTransEvent("UPI", 0f, fail, error)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } else if (resultCode == Activity.RESULT_OK && data1 != null && data1.data != null) {
            try {
                ProcessImage(data1.data)
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == picCameraRequest) {
            try {
                val uri = imageToUploadUri!!
                try {
                    contentResolver.notifyChange(uri, null)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                ProcessImage(imageToUploadUri)
                try {
                    if (file!!.exists()) {
                        file!!.delete()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
            try {
                ProceesImageAsync().execute(mCurrentPhotoPath)
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 786) {
            try {
                var image: ByteArray? = null
                var filePath: String? = null
                var currentImage: String? = null
                var action: String? = null
                if (data1 != null) {
                    currentImage = data1.getStringExtra("currentImage")
                    action = data1.getStringExtra("action")
                }
                val currentFragment = adapter.getItem(walletRevampLayoutBinding.viewPager.currentItem)
                if ("confirm" == action) {
                    if (dummyImageArray != null) {
                        image = dummyImageArray
                        filePath = mCurrentPhotoPath
                        if (currentFragment is BankDepositFragment) {
                            currentFragment.setImage("bankform", image, filePath)
                        }
                    }
                } else {
                    try {
                        if (currentFragment is BankDepositFragment) {
                            currentFragment.retakeImage("$currentImage")
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == picCameraRequest)) {
            try {
                if (CommonUtility.hasPermissions(this, *CommonUtility.permissionsReadWriteValues())) {

                    val cachedir = externalCacheDir
                    val mediaStorage = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                    if (cachedir != null && cachedir.isDirectory) {
                        val children = cachedir.list()
                        for (i in children.indices) {
                            File(cachedir, children[i]).delete()
                        }
                    }
                    if (mediaStorage != null && mediaStorage.isDirectory) {
                        val children = mediaStorage.list()
                        for (i in children.indices) {
                            File(mediaStorage, children[i]).delete()
                        }
                    }
                }
            } catch (e: Exception) {
                com.crashlytics.android.Crashlytics.logException(e)

            }
        }
    }

    inner class ProceesImageAsync : AsyncTask<String, Void, Void>() {
        private var byteAge: ByteArray? = null
        override fun doInBackground(vararg params: String): Void? {
            byteAge = CommonUtility.compressBitmap(params[0])
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            onResponseProgress(false, "ImageProcessing")
            session.setImage(byteAge)
            if (CommonUtility.isNetworkAvailable(this@WalletRevampActivity)) {
                try {
                    if (session.getImage() != null) {
                    }
                } catch (e: Exception) {
                } finally {
                    onResponseProgress(false, "ImageProcessing")
                }
            } else {
            }

        }
    }

    /**
     * Method is used to process the captured and selected image.
     *
     * @param uri is the Uri of the captured and selected image.
     */
    fun ProcessImage(uri: Uri?) {
        onResponseProgress(true, "ImageProcessing")
        var selectedImage: Bitmap? = null
        var ims: InputStream? = null
        try {
            ims = this.contentResolver.openInputStream(uri!!)
            selectedImage = BitmapFactory.decodeStream(ims)
            val bytes = CommonUtility.getBytesFromBitmap(BitmapFactory.decodeStream(ims))
            val stream = ByteArrayOutputStream()
            selectedImage!!.compress(Bitmap.CompressFormat.PNG, 80, stream)
            session.setImage(bytes)
            if (CommonUtility.isNetworkAvailable(this)) {
            } else {
            }
        } catch (e: FileNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            onResponseProgress(false, "ImageProcessing")
        } catch (e: Exception) {
            onResponseProgress(false, "ImageProcessing")
        }

    }

    private fun showYoutubeVideos() {
        val youtubeView = LayoutInflater.from(this).inflate(R.layout.dialog_youtube_lay, null)

        val videoTitle = youtubeView.findViewById<TextView>(R.id.videoTitle)
        videoTitle.text = this.resources.getString(R.string.wallet_tag) + " "+ resources.getString(R.string.help_tag)

        var youTubePlayerView: YouTubePlayerView? = null
        youTubePlayerView = youtubeView.findViewById(R.id.youtubePlayer) as YouTubePlayerView
        youTubePlayerView.layoutParams.width = resources.displayMetrics.widthPixels - resources.displayMetrics.widthPixels / 16

        if (homeResponse != null && homeResponse!!.videoDetails != null && homeResponse!!.videoDetails!!.videoLink != null) {

            youTubePlayerView.initialize(Config.YOUTUBE_API_KEY, object : YouTubePlayer.OnInitializedListener {

                override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, b: Boolean) {
                    player = youTubePlayer
                    player!!.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
                        override fun onLoading() {

                        }

                        override fun onLoaded(s: String) {

                        }

                        override fun onAdStarted() {

                        }

                        override fun onVideoStarted() {

                        }

                        override fun onVideoEnded() {

                        }

                        override fun onError(errorReason: YouTubePlayer.ErrorReason) {

                        }
                    })

                    player!!.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
                        override fun onPlaying() {

                        }

                        override fun onPaused() {

                        }

                        override fun onStopped() {

                        }

                        override fun onBuffering(b: Boolean) {

                        }

                        override fun onSeekTo(i: Int) {

                        }
                    })

                    player!!.setOnFullscreenListener { b ->
                        fullScreen = b
                    }

                    if (b) {
                        player!!.cueVideo(homeResponse!!.videoDetails!!.videoLink!!)
                    } else {
                        player!!.loadVideo(homeResponse!!.videoDetails!!.videoLink!!)
                    }
                }

                override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult?) {

                }
            })
        }

        val dialog = AlertDialog.Builder(this@WalletRevampActivity)
                .setView(youtubeView)
                .create()
        dialog.show()

        val btnClose = youtubeView.findViewById<Button>(R.id.btnClose)
        btnClose.setOnClickListener { dialog.dismiss() }
    }

    private fun onRefreshBalance() {
        try {
            walletRevampLayoutBinding.defaultBal.text = ""
            walletRevampLayoutBinding.currentBal.text = ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val session: Session = Session(this@WalletRevampActivity)
        hitWalletBal(this)
    }

    override fun onBackPressed() {
        try {
            if (fullScreen && player != null) {
                player!!.setFullscreen(false)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivScanQr -> {
                try {
                    MudraApplication.setGoogleEvent(WalletRevampActivity::class.java.simpleName + " Wallet QR Scan", "Clicked", "Wallet QR Scan")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                var upi = ""
                try {
                    if (homeResponse != null && homeResponse!!.otherDetails != null && homeResponse!!.otherDetails!!.isNotEmpty()) {
                        for (otherDetails in homeResponse!!.otherDetails!!) {
                            if (otherDetails.k == "upiAddress") {
                                val upiAddress = otherDetails.v
                                if (upiAddress != null) {
                                    upi = upiAddress
                                }
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    val qrCodeIntent = Intent(this@WalletRevampActivity, WalletQRCodeActivity::class.java)
                    try {
                        val mModes = walletRevampModesQR
                        if (mModes != null) {
                            val json = Gson().toJson(mModes)
                            qrCodeIntent.putExtra("walletQR", json)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    qrCodeIntent.putExtra("UPI", upi)
                    startActivity(qrCodeIntent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            R.id.videoWatch -> {
                try {
                    MudraApplication.setGoogleEvent(WalletRevampActivity::class.java.simpleName + " Wallet Youtube dialog", "Clicked", "Wallet Youtube dialog")

                    MudraApplication.setEventView(PubsubReqestModel((this.resources.getString(R.string.wallet_tag) + " Help"), "Clicked", WalletRevampActivity::class.java.simpleName))
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                showYoutubeVideos()
            }

            R.id.ivBackPress -> {
                finish()
            }
        }
    }

    override fun confirmSelected(position: Int) {
    }

    override fun selectOption(position: Int, type: String) {

    }

}
