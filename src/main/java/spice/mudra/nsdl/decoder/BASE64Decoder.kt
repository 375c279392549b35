package spice.mudra.nsdl.decoder

import android.util.Base64

/**
 * Decodes the Base64 text of the server's eSign data (line breaks and spaces in it are skipped).
 */
class BASE64Decoder {

    fun decodeBuffer(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
