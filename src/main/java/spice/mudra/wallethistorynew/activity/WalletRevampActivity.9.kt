package spice.mudra.wallethistorynew.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.AsyncTask
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Comparator
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import spice.mudra.application.MudraApplication
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.responses.WalletRevampModes
import spice.mudra.wallethistorynew.responses.WalletRevampPaymentMethods
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

class WalletRevampActivity : WalletHitApi(), View.OnClickListener, VolleyResponse,
    WorkingCapitalWalletConfirmation.ItemClickListener {

    private var file: File? = null
    var imageArray: ByteArray? = null
    var mOverlayDialogAsync: Dialog? = null
    var materialDialogAsync: ProgressBarHandler? = null
    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    lateinit var options: RequestOptions
    var walletRevampModesQR: WalletRevampModes? = null
    lateinit var walletRevampViewModel: WalletRevampViewModel
    private val PICK_IMAGE_REQUEST_SELF = 0
    lateinit var upiUri: String
    lateinit var upiUriAmount: String
    lateinit var upiMinamt: String
    lateinit var upiMaxamt: String
    lateinit var upiVideoId: String
    lateinit var upiVidoVisibility: String
    lateinit var upiNotes: String
    lateinit var transStatus: String
    lateinit var whatsApp: String

    fun setTransEvent(
        serviceName: String, serviceTimeSpent: Float, txnStatus: String, failReason: String
    ) {
        try {
            val eventTag = resources.getString(R.string.wallet_tag) + " " + serviceName + " Txn"
            val eventName = WalletRevampActivity::class.java.getSimpleName()
            val pubsubReqestModel = PubsubReqestModel(
                eventTag, "Processed", eventName, null,
                null, null, null, null, null, null,
                null, null, null, null, failReason, null,
                serviceTimeSpent, txnStatus, null, null
            )
            MudraApplication.setEventView(pubsubReqestModel)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        } finally {
            // Runs even if building or sending the event throws. Only a success, fail or unknown
            // status, compared case-insensitively, records the landing time and sets the isTxnDone
            // flag.
            if (txnStatus.equals(resources.getString(R.string.success_tag), true)
                || txnStatus.equals(resources.getString(R.string.fail_tag), true)
                || txnStatus.equals(resources.getString(R.string.unknown_tag), true)
            ) {
                defPref().edit().putLong("service_land_time", System.currentTimeMillis()).apply()
                defPref().edit().putBoolean("isTxnDone", true).apply()
            }
        }
    }

    /**
     *  Async task to compress image
     */
    inner class ProceesImageAsync : AsyncTask<String, Void, Void?>() {
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        private var context: Context? = null

        fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            try {
                // Raw height and width of image
                val height = options.outHeight
                val width = options.outWidth
                var inSampleSize = 1

                if (height > reqHeight || width > reqWidth) {
                    // Ratios are rounded, not powers of two, so 4000x3000 against 1280x960 gives
                    // min(3, 3) = 3.
                    val halfHeight = (height.toFloat() / reqHeight).roundToInt()
                    val halfWidth = (width.toFloat() / reqWidth).roundToInt()
                    inSampleSize = Math.min(halfHeight, halfWidth)
                }

                // This offers some additional logic in case the image has a strange
                // aspect ratio. For example, a panorama may have a much larger
                // width than height. In these cases the total pixels might still
                // end up being too large to fit into memory, so a second round
                // will ensure the sample size is larger.
                val totalPixels = width.toFloat() * height

                // Anything more than 2x the requested pixels we'll sample down
                // further.
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

                // Raises the sample size until the decoded pixels fit under twice the target.
                // Example: 12,000,000 pixels against a cap of 1280*960*2 = 2,457,600 stops at 3,
                // since 12,000,000/9 ≈ 1,333,333.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }

                return inSampleSize
            } catch (ex: java.lang.Exception) {
                Crashlytics.logException(ex)
            }
            // Reached only when an exception was caught, so decoding falls back to full
            // resolution.
            return 1
        }

        fun compressImage(imagePath: String?): ByteArray? {
            var byte: ByteArray? = null
            val options = BitmapFactory.Options()
            // First pass reads only the image bounds into options; the returned bitmap is null
            // here.
            options.inJustDecodeBounds = true
            var scaledBitmap = BitmapFactory.decodeFile(imagePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            val imgRatio = actualWidth.toFloat() / actualHeight
            val maxRatio = maxWidth / maxHeight

            // Downscale target keeping the aspect ratio within 1280x1280. Example: 4000x3000
            // (ratio 1.33 > 1.0) becomes 1280x960; 3000x4000 becomes 960x1280. Images already
            // inside the box keep their size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }

            // Must run while options still holds the bounds from the first pass, because
            // calculateInSampleSize reads outWidth and outHeight.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                // If decoding runs out of memory, scaledBitmap keeps the null from the bounds pass
                // and the drawBitmap call below throws.
                scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }


            var bmp: Bitmap? = null
            try {
                bmp = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            // outWidth and outHeight now describe the subsampled decode, so these ratios scale
            // that bitmap to the exact target size. Example: 4000 wide decoded at sample 3 gives
            // about 1334, and 1280/1334 ≈ 0.96.
            val ratioX = actualWidth.toFloat() / options.outWidth
            val ratioY = actualHeight.toFloat() / options.outHeight
            val middleX: Float = actualWidth / 2.0f
            val middleY: Float = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            // Scaling about the centre, combined with drawing the source centred on the same
            // point, makes the image fill the target canvas.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(bmp!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(
                scaledBitmap,
                middleX - scaledBitmap.width / 2,
                middleY - scaledBitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // The source bitmap has been drawn into bmp and is not used after this point, so its
            // memory is released early.
            scaledBitmap.recycle()

            try {
                val exif = ExifInterface(imagePath!!)
                // EXIF values 3, 6 and 8 map to rotations of 180, 90 and 270 degrees. Any other
                // value, including the default 0, leaves the matrix as identity.
                val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    3 -> matrix.postRotate(180f)
                    6 -> matrix.postRotate(90f)
                    8 -> matrix.postRotate(270f)
                }
                // Rebuilds the bitmap upright so both the saved file and the returned bytes match
                // the way the photo was taken.
                bmp = Bitmap.createBitmap(
                    bmp, 0, 0,
                    bmp.width, bmp.height, matrix, true
                )
            } catch (exception: IOException) {
                Crashlytics.logException(exception)
            }

            val newImageOutputStream: FileOutputStream
            try {

                val filepath: File? = getExternalFilesDir(null)
                // The fixed name means each compression overwrites the previous photo in the app's
                // external files directory.
                val file = File(filepath, "photo_.jpg")
                try {
                    newImageOutputStream = FileOutputStream(file)
                    // JPEG quality 80 is used here and for the in-memory bytes below, so the file
                    // and the array hold the same encoding.
                    bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, newImageOutputStream)
                    newImageOutputStream.flush()
                    newImageOutputStream.close()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                val os = ByteArrayOutputStream()
                bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, os)
                byte = os.toByteArray()
                // Set only after the in-memory encode succeeds. A failure to write the file is
                // logged, and the path is still recorded.
                mCurrentPhotoPath = file.absolutePath

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return byte
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Cleared before work starts so onPostExecute never confirms bytes left over from an
            // earlier run.
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(this@WalletRevampActivity)
                if (materialDialogAsync != null)
                    materialDialogAsync!!.setMessage(resources.getString(R.string.please_wait))
                // A non-cancelable full-screen panel dialog blocks input while the progress
                // indicator shows.
                mOverlayDialogAsync = Dialog(this@WalletRevampActivity, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null)
                    mOverlayDialogAsync!!.setCancelable(false)
                try {
                    if (mOverlayDialogAsync != null)
                        mOverlayDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (materialDialogAsync != null)
                        materialDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        override fun doInBackground(vararg strings: String?): Void? {
            try {
                // A null or empty path, or no argument at all, leaves imageArray null, so
                // onPostExecute only dismisses the dialogs.
                if (strings.isNotEmpty()) {
                    if (strings[0] == null)
                        return null
                    if (strings[0].isNullOrEmpty())
                        return null
                    imageArray = compressImage(strings[0])
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            return null
        }

        /**
         * The dialogs are dismissed before anything else so the screen is never left blocked, even
         * when compression failed.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                try {
                    if (mOverlayDialogAsync != null)
                        mOverlayDialogAsync!!.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (materialDialogAsync != null)
                        materialDialogAsync!!.hide()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                if (imageArray != null) {
                    // The result is confirmed only when the current selection is the self-pick
                    // request code (0).
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        confirmtheImage("walletRevamp", imageArray!!)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    class SortByIndex : Comparator<WalletRevampPaymentMethods> {
        override fun compare(
            paymentMethods1: WalletRevampPaymentMethods?,
            paymentMethods2: WalletRevampPaymentMethods?
        ): Int {
            // A null on either side compares as equal, so those entries keep their relative
            // position in a stable sort.
            return if(paymentMethods1 != null && paymentMethods2 != null) {
                paymentMethods1.getOptionIndex().compareTo(paymentMethods2.getOptionIndex())
            } else {
                0 // Handle the case when either paymentMethods1 or paymentMethods2 is null
            }
        }
    }
    companion object {

        /**
         * Shared across instances through the companion object. It holds the active pick request
         * code that onPostExecute checks.
         */
        var currentSelection = 0
        var fileSelected: String? = null
        var CAMERA_PERMISSION = 30
        var WRITE_STORAGE = 31
        var WRITE_STORAGE_BANK = 312
        var WRITE_STORAGE_CHANGE = 313
        var WRITE_STORAGE_OTHER = 314
        @JvmStatic
        var dummyImageArray : ByteArray? = null
    }


}
