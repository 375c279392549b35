package spice.mudra.aeps.aepsrevamp.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.example.hoinprinterlib.module.PrinterCallback
import `in`.calnoria.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import spice.mudra.LockDown.postCampaignCallBack
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.responses.Detail

@Suppress("UNREACHABLE_CODE")
class AEPSBalanceEnquiry : RuntimePermissionsActivity(), View.OnClickListener, VolleyResponse, PrinterCallback,
    postCampaignCallBack {

    var progress: ProgressDialog? = null
    lateinit var options: RequestOptions
    private var currentSelection: Int = 0
    private var address: String? = null

    var date: String = "Date"
    var time: String = "Time"
    var header: ArrayList<String> = ArrayList<String>()
    var footer: ArrayList<String> = ArrayList<String>()
    var deatils: ArrayList<Detail> = ArrayList<Detail>()

    var dialogprinter: MaterialDialog? = null

    var imageName = "photo_cme"

    var materialDialogAsync: ProgressBarHandler? = null
    var mOverlayDialogAsync: Dialog? = null
    private var file: File? = null

    companion object {
        @JvmStatic
        var iOption: Int = 0

        @JvmStatic
        var mCurrentPhotoPath = ""

    }

    inner class MHandler (var mcontext: Context): Handler()
    {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    // Only message 100005 with arg1 == 1 starts a print; other messages are
                    // ignored.
                    100005 -> when (msg.arg1) {
                        1 -> {
                            try {
                                printerMantraHemen(addressList, date, time, header, deatils, footer)
                            } catch (e1: Exception) {
                                Crashlytics.logException(e1)
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        // Pads short text on both sides to center it on a 30-column receipt line.
        fun centeralign(text: String?): String {
            var text = text
            var align=""
            try {
                // Only text shorter than 26 characters is padded; longer text passes through
                // unchanged. Example: an 11-character "Thank you!!" gets 19/2 = 9 spaces on each
                // side, giving 29 columns.
                if (text != null && text.length < 26) {
                    val count = 30 - text.length
                    val sb = StringBuilder()
                    // A new CharArray holds only NUL characters, which are turned into spaces to
                    // make the padding.
                    sb.append(String(CharArray(count / 2)).replace("\u0000", " "))
                    sb.append(text)
                    sb.append(String(CharArray(count / 2)).replace("\u0000", " "))
                    text = sb.toString()
                }
                val sb2 = StringBuilder()
                sb2.append(text)
                sb2.append("\n")
                align = sb2.toString()
            } catch (e: Exception) {
            }

            return align
        }

        fun convertToEnglishDigits(value: String): String {
            try {
                return value.replace("\u00c3 \u00c2\u00a5\u00c2\u00a7", "1")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a8", "2")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a9", "3")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00aa", "4")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ab", "5")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ac", "6")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ad", "7")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00ae", "8")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00af", "9")
                    .replace("\u00c3 \u00c2\u00a5\u00c2\u00a6", "0")
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Reached only when replacement throws; the caller then gets an empty string, not the
            // input.
            return ""

        }

        // Puts str1 at the left and str2 at the right end of a 31-column line.
        fun leftRightAlignbill(str1: String, str2: String): String {
            var ans = ""
            try {
                ans = str1 + str2
                // Strings that already fill 31 or more columns are joined with no gap. Example:
                // "Amt:" and "500" give 31 - 7 = 24 spaces between them.
                if (ans.length < 31) {
                    val n = 31 - (str1.length + str2.length)
                    ans = str1 + String(CharArray(n)).replace("\u0000", " ") + str2
                }
                val sb = StringBuilder()
                sb.append(ans)
                sb.append("\n")
                ans = sb.toString()
            } catch (e: Exception) {
                Crashlytics.logException(e)
                // On failure the line becomes empty rather than holding a partly built string.
                ans = ""
            }

            return ans
        }

        fun printerMantraHemen(address: ArrayList<String>, date: String, time: String, header: ArrayList<String>,
                               deatils: ArrayList<Detail>, footer: ArrayList<String>) {

            try {

                // This is 30 spaces, which centeralign passes through unpadded because it is not
                // shorter than 26.
                val n = "                              "

                // The results of these centeralign calls are discarded, so the only effect of this
                // method is closing the progress dialog.
                centeralign(n)
                centeralign(n)
                centeralign("xxxx Customer Copy xxxx")
                centeralign("Thank you!!")
                centeralign(n)
                centeralign(n)
                centeralign(n)

                try {
                    if(progress!=null)
                    {
                        if(progress!=null) {
                            (progress)!!.cancel()
                        }
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        private fun getImageFromAssetsFile(fileName: String): Bitmap? {
            var image: Bitmap? = null
            val am = mcontext.resources.assets
            try {
                // Returns null when the asset is missing or cannot be decoded.
                val inputStream = am.open(fileName)
                image = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return image
        }

        @SuppressLint("SimpleDateFormat")
        private fun getDateTime(): Array<String>? {
            var dateTime: Array<String>? = null
            try {
                val cal = Calendar.getInstance()
                // Calendar.MONTH counts from 0, hence the +1. The date comes out unpadded, such as
                // 5/3/2024.
                val mMonth = cal.get(Calendar.MONTH) + 1
                // Locale.ENGLISH keeps AM/PM and the digits in Latin form whatever the device
                // locale is.
                val df = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                val formattedDate = df.format(Date())
                dateTime = arrayOf(cal.get(Calendar.DAY_OF_MONTH).toString() + "/" + mMonth + "/" + cal.get(Calendar.YEAR).toString(), formattedDate)
            }catch (e: Exception) {
                Crashlytics.logException(e)
                dateTime = null
            }

            return dateTime
        }
    }


    inner class PrinterHN320 : Handler() {
        override fun handleMessage(msg: Message) {
            val what: Int = msg.what
            // Write acknowledgements from the printer need no handling.
            if (what == MESSAGE_WRITE) {
                return
            }
            if (what == MESSAGE_TOAST) {
                try {
                    // The error UI is posted to the main looper, so it runs on the UI thread
                    // whichever looper this handler was built on.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        printerConnectionError()
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (what == MESSAGE_dialoge) {

                try {
                    // Clears both the progress dialog and the printer dialog; each sits in its own
                    // try, so a failure in one still lets the other close.
                    if (progress != null && progress != null) {
                        progress!!.dismiss()
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (dialogprinter != null && dialogprinter!!.isShowing) {
                        dialogprinter!!.dismiss()
                    }
                }catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
    }

    private val PICK_IMAGE_REQUEST_SELF = 0

    inner class ProceesImageAsync : AsyncTask<String, Void, Void>() {

        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        private var context: Context? = null
        var imageSelected: String? = ""

        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            try {
                val height = options.outHeight
                val width = options.outWidth
                // Picks the smaller of the two ratios so that neither side ends up below the
                // requested size. Example: 4000x3000 against 1280x960 gives round(3.125)=3 and
                // round(3.125)=3, so 3.
                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                // Raises the sample size until the decoded pixel count is no more than twice the
                // requested count. Example: 12,000,000 / 9 = 1,333,333 is below 2,457,600, so 3
                // stays.
                val totalPixels = width.toFloat() * height.toFloat()
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return inSampleSize
        }

        fun compressImage(imagePath: String?): String? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var scaledBitmap: Bitmap? = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            var imgRatio = actualWidth / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight
            // Only images larger than 1280 on a side are shrunk, keeping the aspect ratio.
            // Example: 4000x3000 has ratio 1.33 > 1, so width becomes 1280 and height becomes 3000
            // * 0.32 = 960.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()

                }
            }
            // The sample size must be worked out while inJustDecodeBounds is still true, because
            // it reads outWidth/outHeight from the bounds-only decode above.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)
            try {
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

            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            // Scale factors map the subsampled decode onto the target size. Example: a 4000x3000
            // photo targeted at 1280x960 decodes with inSampleSize 4 to 1000x750, so ratioX =
            // 1280/1000 = 1.28.
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(bmp!!)
            canvas.matrix = scaleMatrix
            // Draws the decoded bitmap centred on the target canvas; the matrix set above
            // stretches it about the centre to fill actualWidth x actualHeight.
            canvas.drawBitmap(scaledBitmap!!, middleX - scaledBitmap!!.width / 2, middleY - scaledBitmap!!.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            // The decoded source is recycled here, so nothing after this line may read
            // scaledBitmap.
            scaledBitmap!!.recycle()

            try {
                val exif = ExifInterface(imagePath!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }
                // Rotates the pixels to match the EXIF orientation, because the JPEG written below
                // carries no EXIF tag. Any other orientation leaves the matrix as identity, so
                // only a copy is made.
                bmp = Bitmap.createBitmap(bmp!!, 0, 0, bmp!!.width, bmp!!.height, matrix, true)
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }
            try {
                // The file lands in app-specific external storage under a fixed name, so every
                // call overwrites the previous image.
                val storageDir = getExternalFilesDir(null)
                val name = "$imageName.jpg"
                val file = File(storageDir, name)
                try {
                    val fileOutputStream1 = FileOutputStream(file)
                    bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream1)
                    fileOutputStream1.flush()
                    fileOutputStream1.close()
                } catch (e: Exception) {

                    Crashlytics.logException(e)

                }


                // The same bitmap is compressed a second time in memory, so imageArray holds bytes
                // equal to the file contents even when the file write fails.
                val outStream = ByteArrayOutputStream()
                bmp!!.compress(Bitmap.CompressFormat.JPEG, 80, outStream)

                imageArray = outStream.toByteArray()

                // mCurrentPhotoPath is on the companion object, so it is shared by every instance
                // of this activity.
                mCurrentPhotoPath = file.absolutePath
                imageSelected = mCurrentPhotoPath
                return imageSelected
            }catch (e: Exception) {
                Crashlytics.logException(e)
                return null
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Reset before the work starts, so a failed run cannot reuse the path from an earlier
            // run.
            imageSelected = null
            try {

                materialDialogAsync = ProgressBarHandler(this@AEPSBalanceEnquiry)
                if (materialDialogAsync != null) {
                    val message = this@AEPSBalanceEnquiry.resources.getString(R.string.please_wait)
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).setMessage(message)
                    }
                }
                // This full-screen non-cancelable panel blocks touches while the image is
                // processed; onPostExecute dismisses it.
                mOverlayDialogAsync = Dialog(this@AEPSBalanceEnquiry, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.setCancelable(false)
                }
                try {
                    if (mOverlayDialogAsync != null) {
                        mOverlayDialogAsync!!.show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        override fun doInBackground(vararg strings: String): Void? {
            try {
                if (strings.size > 0) {
                    val imagePath: String? = strings[0]
                    if (imagePath != null)
                        imageSelected = compressImage(imagePath)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return null
        }


        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.dismiss()
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                try {
                    if (materialDialogAsync != null) {
                        (materialDialogAsync as ProgressBarHandler).hide()
                    }
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // imageSelected is null when compression failed; the NPE from !! lands in the
                // catch below, so confirmtheImage is then skipped.
                if (imageSelected!!.length > 0) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF)
                        confirmtheImage(imageName, imageSelected!!)
                }
            }catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
    }

}
