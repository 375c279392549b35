package spice.mudra.ekycsdk.utils.otp

import android.content.Context
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption of an authentication PID block: a fresh AES-256 session key per request, the
 * block encrypted with AES/GCM (the last 12 bytes of the timestamp as IV and the last 16 as AAD),
 * and the session key encrypted (RSA/ECB/PKCS1) with the public key of the authority's encryption
 * certificate, read from the assets file [CERTIFICATE_ASSET].
 */
class Crypto(private val context: Context) {

    private val random = SecureRandom()

    fun generateSessionKey(): ByteArray {
        val key = ByteArray(32)
        random.nextBytes(key)
        return key
    }

    fun encrypt(data: ByteArray, sessionKey: ByteArray, ts: String): ByteArray {
        val tsBytes = ts.toByteArray(Charsets.UTF_8)
        val iv = tsBytes.copyOfRange(tsBytes.size - 12, tsBytes.size)
        val aad = tsBytes.copyOfRange(tsBytes.size - 16, tsBytes.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sessionKey, "AES"), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad)
        return cipher.doFinal(data)
    }

    fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    private fun certificate(): X509Certificate =
        context.assets.open(CERTIFICATE_ASSET).use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }

    fun encryptSessionKey(sessionKey: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, certificate().publicKey)
        return cipher.doFinal(sessionKey)
    }

    fun certificateIdentifier(): String =
        SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(certificate().notAfter)

    companion object {
        const val CERTIFICATE_ASSET = "uidai_auth_encrypt.cer"
    }
}
