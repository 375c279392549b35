package spice.mudra.ekycsdk.utils.otp

/**
 * The encrypted parts of an OTP PID block: the PID XML encrypted with the session key, the
 * encrypted SHA-256 of that XML (Hmac), the session key encrypted with the authority's public key,
 * and the identifier (expiry date, yyyyMMdd) of the certificate that key came from.
 */
class DataOTP(
    val encXMLPIDData: ByteArray?,
    val encryptedHmacBytes: ByteArray?,
    val encryptedSessionKey: ByteArray?,
    val certificateIdentifier: String?
)
