/*
 * Gathers helpers for an eKYC flow. They build request payloads and encrypt them with AES-GCM,
 * assemble PID XML for OTP-based authentication, and keep per-language text in app-private files.
 * The request builders read consent and identity values from PreferenceHelper and run the OTP or
 * JSON through encryptData, using the key stored under "encK", so that key should be saved before
 * they run. createXML calls devicePid, wraps its encrypted output in PidData and serializes it
 * with Simple XML. The text-file helpers share the name pattern productName_appLang.txt in
 * filesDir, so appLang must match between a write and the later read.
 */
package spice.mudra.ekycsdk.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.gson.JsonObject

import `in`.calnoria.R

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.simpleframework.xml.core.Persister

import spice.mudra.ekycsdk.utils.otp.Crypto
import spice.mudra.ekycsdk.utils.otp.DataOTP
import spice.mudra.ekycsdk.utils.otp.PidOtpCreator
import spice.mudra.ekycsdk.utils.otp.Util
import spice.mudra.mantra_module.model.DeviceInfo
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.Resp
import spice.mudra.mantra_module.model.additional_info
import spice.mudra.mantra_module.model.uid.Data
import spice.mudra.mantra_module.model.uid.Skey

object CommonUtility {
    /**
     * Fields on this singleton are shared by every caller in the process. appLang is part of every
     * text-file name, so changing it points later reads and writes at a different file.
     */
    var appLang: String = "en"
    var tokenType: String = "Aadhaar"
    var productId: String = ""
    var ThirdPartySDKCalling: Boolean = false
    var RegLite: Boolean = false
    var ekyc_consent_url: String = ""
    const val auaConsent = "auaConsent"

    /**
     * If Persister fails partway, the exception is only printed and whatever was already written
     * to the StringWriter is returned, which may be empty or partial XML.
     */
    private fun xmlStringForCustomer(customer: PidData): String {
        val xml = StringWriter()
        try {
            Persister().write(customer, xml)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return xml.toString()
    }

    /**
     * Installed means getPackageInfo found the package; only NameNotFoundException is mapped to
     * false. A null uri throws NullPointerException at the !! operator, and nothing here catches
     * it.
     */
    fun appInstalledOrNot(mContext: Context, uri: String?): Boolean {
        val pm: PackageManager = mContext.packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo(uri!!, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    /**
     * True when at least one activity can handle this intent; resolveActivity returns null
     * otherwise.
     */
    fun Intent.checkIfIntentResolves(packageManager: PackageManager): Boolean {
        return this.resolveActivity(packageManager) != null
    }

    /**
     * The timestamp and the OTP go to devicePid with an empty wadh. Data, Hmac and Skey are filled
     * only when devicePid returns data and the matching byte array is non-null; otherwise those
     * elements are left unset. DeviceInfo and Resp are always attached with empty strings, so
     * their elements are still present in the XML.
     */
    fun Context.createXML(otp: String): String {
        val ts = Util.getTimeStamp(Date())
        val aData: DataOTP? = devicePid(ts, otp, "")
        val pidData = PidData()
        if (aData != null) {
            val encXMLPID: ByteArray? = aData.encXMLPIDData
            if (encXMLPID != null) {
                val data = Data()
                pidData._Data = data
                // Data is typed "X" and carries the encrypted PID block as Base64.
                data.type = "X"
                data.value = Util.getBase64(encXMLPID)
            }
        }
        val info = DeviceInfo()
        info.dpId = ""
        info.rdsId = ""
        info.rdsVer = ""
        info.dc = ""
        info.mi = ""
        info.mc = ""
        info.add_info = additional_info()
        pidData._DeviceInfo = info
        if (aData != null) {
            val encHmac: ByteArray? = aData.encryptedHmacBytes
            if (encHmac != null) {
                pidData._Hmac = Util.getBase64(encHmac)
            }
        }
        val resp = Resp()
        resp.errCode = ""
        resp.errInfo = ""
        resp.fCount = ""
        resp.fType = ""
        resp.iCount = ""
        resp.iType = ""
        resp.pCount = ""
        resp.pType = ""
        pidData._Resp = resp
        if (aData != null) {
            val encSessionKey: ByteArray? = aData.encryptedSessionKey
            if (encSessionKey != null) {
                val skey = Skey()
                // The Skey pairs the encrypted session key with the certificate identifier
                // reported by the same DataOTP, so both must come from one devicePid call.
                skey.ci = aData.certificateIdentifier
                skey.value = Util.getBase64(encSessionKey)
                pidData._Skey = skey
            }
        }
        return xmlStringForCustomer(pidData)
    }

    /**
     * The receiver form of createXML already compiles to createXML(Context, String) on this
     * object. The distinct JVM name avoids a clash and lets Java callers pass the Context
     * explicitly; the two wrappers below follow the same pattern.
     */
    @JvmName("createXMLFor")
    fun createXML(context: Context, otp: String): String = context.createXML(otp)

    @JvmName("readStringFromTxtFileOf")
    fun readStringFromTxtFile(context: Context, productName: String, defVal: String): String? =
        context.readStringFromTxtFile(productName, defVal)

    @JvmName("storeStringInPrivateTxtFileOf")
    fun storeStringInPrivateTxtFile(context: Context, productName: String, textToWrite: String) =
        context.storeStringInPrivateTxtFile(productName, textToWrite)

    /**
     * The result may be null, and createXML treats null as "no encrypted parts".
     */
    fun Context.devicePid(ts: String?, otp: String?, wadh: String?): DataOTP? {
        val crypto = Crypto(this@devicePid)
        val otpCreater = PidOtpCreator(crypto)
        return otpCreater.prepareAUAData(ts, otp, wadh)

    }

    /**
     * Inverse of encryptData. The key is the first 16 UTF-8 bytes of authKey, and a shorter key is
     * zero-padded to 16. The payload is expected to be the IV followed by the ciphertext with its
     * 128-bit tag. Any failure returns an empty string: bad Base64, fewer than 12 decoded bytes, a
     * wrong key or a tag mismatch.
     */
    fun decryptString(text: String?, authKey: String): String {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")

            val authByte: ByteArray = authKey.toByteArray(StandardCharsets.UTF_8)

            // Example: a 20-byte authKey keeps only its first 16 bytes, and a 10-byte one fills
            // key[0..9] while the rest stay zero.
            var key = ByteArray(16)
            System.arraycopy(
                authByte, 0, key, 0, if (authByte.size <= key.size) authByte.size else key.size
            )
            val sKeySpec = SecretKeySpec(key, "AES")

            val encrypyByte = Base64.decode(text, Base64.DEFAULT)

            // the first 12 bytes are the GCM IV, the rest is the ciphertext
            var iv = ByteArray(12)
            System.arraycopy(encrypyByte, 0, iv, 0, iv.size)

            // A 128-bit tag length must match what the encrypting side used, or doFinal throws
            // AEADBadTagException.
            val spec = GCMParameterSpec(128, iv)

            cipher.init(Cipher.DECRYPT_MODE, sKeySpec, spec)

            var data = ByteArray(encrypyByte.size - 12)
            System.arraycopy(encrypyByte, 12, data, 0, encrypyByte.size - 12)

            val decrypted = cipher.doFinal(data)
            return String(decrypted, StandardCharsets.UTF_8)


        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The key is derived from authKey the same way as in decryptString. init is given no IV, so
     * the provider generates one and cipher.iv reports it. decryptString reads a 12-byte IV back,
     * so both sides work together only when the provider generates 12-byte GCM IVs. Errors yield
     * an empty string.
     */
    fun encryptData(text: String, authKey: String): String {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")

            val key = authKey.toByteArray(StandardCharsets.UTF_8)
            var seckey = ByteArray(16)
            System.arraycopy(key, 0, seckey, 0, if (key.size <= seckey.size) key.size else seckey.size)
            val sKeySpec = SecretKeySpec(seckey, "AES")

            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec)

            // output is the IV followed by the ciphertext
            val dataBytes = cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8))
            // Example: a 12-byte IV and 5 plaintext bytes give 5 ciphertext plus 16 tag bytes, so
            // the message is 12 + 21 = 33 bytes.
            val message = ByteArray(cipher.iv.size + dataBytes.size)
            System.arraycopy(cipher.iv, 0, message, 0, cipher.iv.size)
            System.arraycopy(dataBytes, 0, message, cipher.iv.size, dataBytes.size)
            // Both branches produce standard unwrapped Base64, which Base64.DEFAULT in
            // decryptString accepts.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 java.util.Base64.getEncoder().encodeToString(message)
            }else{
                Base64.encodeToString(message, Base64.NO_WRAP)
            }

        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Looks in filesDir, the same directory that openFileInput and openFileOutput use, so it
     * matches the text-file helpers.
     */
    fun Context.fileExists(filename: String): Boolean {
        val file = File(filesDir, filename)
        return file.exists()
    }

    /**
     * Each of the seven header values defaults to an empty string when the preference is missing.
     * If reading preferences throws, the map comes back with whatever entries were added before
     * the failure.
     */
    fun getCustomHeaderParams(mContext: Context): HashMap<String, Any> {
        var hashMap: HashMap<String, Any> = HashMap()
        try {
            val preferenceHelper = PreferenceHelper.getPref(mContext)

            hashMap.put("token", preferenceHelper.getString("token", "") ?: "")
            hashMap.put("appID", preferenceHelper.getString("appID", "") ?: "")
            hashMap.put("appVer", preferenceHelper.getString("appVer", "") ?: "")
            hashMap.put("id", preferenceHelper.getString("id", "") ?: "")
            hashMap.put("lang", preferenceHelper.getString("lang", "") ?: "")
            hashMap.put("products", preferenceHelper.getString("products", "") ?: "")
            hashMap.put("sdkVer", preferenceHelper.getString("sdkVer", "") ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return hashMap
    }

    /**
     * An empty mJsonData sends rdData as an empty string; otherwise it is encrypted with the
     * "encK" key. If that getString yields null, let is skipped and rdData becomes JSON null.
     * Consent is chosen in this order: aadhaarApiConsent, then aadhaarConsent, then consentData.
     * The two OTP builders repeat that order, so keep all three in step.
     */
    fun getKycStatusParam(mContext: Context, mJsonData: String): JsonObject {
        val requestParam = JsonObject()
        try {
            val preferenceHelper = PreferenceHelper.getPref(mContext)

            if (mJsonData.length > 0) {
                requestParam.addProperty("rdData", preferenceHelper.getString("encK", "")?.let { encryptData(mJsonData, it) })
            } else {
                requestParam.addProperty("rdData", "")
            }

            requestParam.addProperty("consentCheck", preferenceHelper.getString("consentCheck", "N"))
            requestParam.addProperty("consentVer", preferenceHelper.getString("consentVer", ""))
            if (!preferenceHelper.getString("aadhaarApiConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarApiConsent", ""))
            } else if (!preferenceHelper.getString("aadhaarConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarConsent", ""))
            } else {
                requestParam.addProperty("consent", preferenceHelper.getString("consentData", ""))
            }
            requestParam.addProperty("uid", preferenceHelper.getString("uid", ""))
            requestParam.addProperty("uidType", preferenceHelper.getString("uidType", ""))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return requestParam
    }

    /**
     * Carries the same consent fields and uid pair as getKycStatusParam, plus otpType and txnId,
     * with nothing encrypted.
     */
    fun getOTPInitParam(mContext: Context, otpType: String, txnId: String): JsonObject {
        val requestParam = JsonObject()
        try {
            val preferenceHelper = PreferenceHelper.getPref(mContext)
            requestParam.addProperty("consentCheck", preferenceHelper.getString("consentCheck", "N"))
            requestParam.addProperty("consentVer", preferenceHelper.getString("consentVer", ""))
            if (!preferenceHelper.getString("aadhaarApiConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarApiConsent", ""))
            } else if (!preferenceHelper.getString("aadhaarConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarConsent", ""))
            } else {
                requestParam.addProperty("consent", preferenceHelper.getString("consentData", ""))
            }
            requestParam.addProperty("otpType", otpType)
            requestParam.addProperty("txnId", txnId)
            requestParam.addProperty("uid", preferenceHelper.getString("uid", ""))
            requestParam.addProperty("uidType", preferenceHelper.getString("uidType", ""))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return requestParam
    }

    fun getOTPValidateParam(mContext: Context, otp: String, txnId: String): JsonObject {
        val requestParam = JsonObject()
        try {
            val preferenceHelper = PreferenceHelper.getPref(mContext)
            // The OTP travels only in encrypted form as rdData, and the plain "otp" field below is
            // deliberately sent empty.
            val encOTP = preferenceHelper.getString("encK", "")?.let { encryptData(otp, it) }
            requestParam.addProperty("consentCheck",preferenceHelper.getString("consentCheck","N"))
            requestParam.addProperty("consentVer",preferenceHelper.getString("consentVer", ""))
            if (!preferenceHelper.getString("aadhaarApiConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarApiConsent", ""))
            } else if (!preferenceHelper.getString("aadhaarConsent", "").isNullOrEmpty()) {
                requestParam.addProperty("consent", preferenceHelper.getString("aadhaarConsent", ""))
            } else {
                requestParam.addProperty("consent", preferenceHelper.getString("consentData", ""))
            }
            requestParam.addProperty("otp", "")
            requestParam.addProperty("rdData", encOTP)
            requestParam.addProperty("txnId", txnId)
            requestParam.addProperty("uid", preferenceHelper.getString("uid", ""))
            requestParam.addProperty("uidType", preferenceHelper.getString("uidType", ""))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return requestParam
    }

    /**
     * The message and number are placed into the URL as given. If the package check fails, only a
     * toast is shown. Exceptions from startActivity are caught and printed.
     */
    fun openWhatsApp(context: Context, message: String, mobilenumber: String) {
        try {
            if (appInstalledOrNot(context, "com.whatsapp")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("http://api.whatsapp.com/send?phone=$mobilenumber&text=$message")
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Lines are joined with no separator, so line breaks are lost. An IOException partway through
     * returns the text read up to that point.
     */
    fun readFile(result: InputStream?): String? {
        val sb = StringBuilder()
        try {
            val buffer = BufferedReader(InputStreamReader(result))
            var line: String? = null
            while (buffer.readLine().also { line = it } != null) sb.append(line)
            buffer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Example: productName "kyc" with appLang "en" reads kyc_en.txt. Every line gets a trailing
     * '\n' appended, including the last, so the result can differ from what was stored by one
     * newline. A missing or empty file returns defVal.
     */
    fun Context.readStringFromTxtFile(productName: String, defVal: String): String? {
        try {
            val fileName = "${productName}_${CommonUtility.appLang}.txt"
            var ret = defVal
            var sb = StringBuilder()
            if (fileExists(fileName)) {
                try {
                    openFileInput(fileName).use { fis ->
                        InputStreamReader(fis).use { isr ->
                            BufferedReader(isr).use { bufferedReader ->
                                var receiveString: String? = null

                                while (bufferedReader.readLine().also { receiveString = it } != null) {
                                    sb.append(receiveString).append('\n')
                                }
                            }
                        }
                    }
                } catch (ex: IOException) {
                    // keep whatever was read; an empty result falls back to defVal
                }

                if (sb.isNotEmpty()) {
                    ret = sb.toString()
                }
            }
            return ret
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return defVal
    }

    /**
     * The dialog cannot be cancelled; only OK dismisses it. Tapping the span opens the dialer with
     * a fixed number. Everything runs inside an empty catch, so any failure simply means no dialog
     * appears.
     */
    fun showMorphoContactDialog(mContext: Context, mesg: String?) {
        try {
            val dialogLayout = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.morpho_dialog, null)

            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            builder.setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            val link_text: TextView = dialogLayout.findViewById(R.id.link_text)

            val ss: SpannableString = SpannableString(mesg)
            val clickMo: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    try {

                        mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:01200000000")))

                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()

                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = mContext.resources.getColor(R.color.blue_background)
                }
            }

            // The language preference defaults to Hindi. English and any unrecognised value span
            // characters 113 to 124, and Hindi spans 124 to 136. mesg must be at least that long,
            // or setSpan throws and the dialog is not shown.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.ENG_PREF, ignoreCase = true)) {
                ss.setSpan(clickMo, 113, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true)) {
                ss.setSpan(clickMo, 124, 136, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ss.setSpan(clickMo, 113, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            link_text.text = ss
            // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
            // text renders but does nothing.
            link_text.movementMethod = LinkMovementMethod.getInstance()
            link_text.highlightColor = mContext.resources.getColor(R.color.blue_background)
            val dialog = builder.create()
            dialog.show()
        } catch (ex: Exception) {
        }
    }

    /**
     * MODE_PRIVATE replaces any existing file of the same name rather than appending. The writer
     * uses the default charset, the same as the InputStreamReader in readStringFromTxtFile, so
     * text round-trips.
     */
    fun Context.storeStringInPrivateTxtFile(productName: String, textToWrite: String) {
        val fileName = "${productName}_${CommonUtility.appLang}.txt"
        try {
            OutputStreamWriter(openFileOutput(fileName, Context.MODE_PRIVATE)).use {
                it.write(textToWrite)
            }
        } catch (e: IOException) {
            // write failures are ignored
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
