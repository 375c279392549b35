package spice.mudra.aob_for_distributor

import android.os.AsyncTask
import android.os.Environment
import android.util.Base64
import com.crashlytics.android.Crashlytics
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Saves a downloaded document into the Downloads folder: params are the document (a web address,
 * or the document's bytes in Base64) and the file name.
 */
@Suppress("DEPRECATION")
class DownloadAsyncTask : AsyncTask<String, Void, File?>() {

    override fun doInBackground(vararg params: String?): File? {
        return try {
            val source = params.getOrNull(0)
            if (source.isNullOrEmpty()) return null
            val name = params.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: "${System.currentTimeMillis()}.pdf"
            val bytes = if (source.startsWith("http", ignoreCase = true)) {
                URL(source).openStream().use { it.readBytes() }
            } else {
                Base64.decode(source, Base64.DEFAULT)
            }
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            val file = File(dir, name)
            FileOutputStream(file).use { it.write(bytes) }
            file
        } catch (e: Exception) {
            Crashlytics.logException(e)
            null
        }
    }
}
