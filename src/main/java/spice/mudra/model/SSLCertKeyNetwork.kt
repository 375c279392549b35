/*
 * Holds certificate key strings from a network response.
 */
package spice.mudra.model

import androidx.annotation.Keep

@Keep
data class SSLCertKeyNetwork(val certPayload: ArrayList<Certpayload>?) {
    @Keep
    data class Certpayload(val certKey: String?) {
        fun fetchCertKey(): String? {
            // Trims whitespace and removes every backslash; a null key gives null.
            return certKey?.trim()?.toString()?.replace("\\", "")
        }
    }
}
