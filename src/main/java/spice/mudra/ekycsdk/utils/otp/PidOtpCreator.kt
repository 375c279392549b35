package spice.mudra.ekycsdk.utils.otp

/**
 * Builds the PID block of an OTP authentication, `<Pid ts ver wadh><Pv otp/></Pid>`, and
 * encrypts it with [crypto]. Returns null when the encryption can't be done (no certificate).
 */
class PidOtpCreator(private val crypto: Crypto) {

    fun prepareAUAData(ts: String?, otp: String?, wadh: String?): DataOTP? {
        return try {
            val timestamp = ts ?: Util.getTimeStamp(java.util.Date())
            val pid = "<Pid ts=\"" + timestamp + "\" ver=\"2.0\" wadh=\"" + (wadh ?: "") + "\"><Pv otp=\"" + (otp ?: "") + "\"/></Pid>"
            val pidBytes = pid.toByteArray(Charsets.UTF_8)
            val sessionKey = crypto.generateSessionKey()
            val encPid = crypto.encrypt(pidBytes, sessionKey, timestamp)
            val encHmac = crypto.encrypt(crypto.sha256(pidBytes), sessionKey, timestamp)
            DataOTP(encPid, encHmac, crypto.encryptSessionKey(sessionKey), crypto.certificateIdentifier())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
