package spice.mudra.ekycsdk.utils.otp

import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats used by the OTP PID block: the PID timestamp and Base64 without line breaks.
 */
object Util {

    @JvmStatic
    fun getTimeStamp(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date)

    @JvmStatic
    fun getBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
