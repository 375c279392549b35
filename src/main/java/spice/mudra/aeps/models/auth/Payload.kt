/*
 * Holds two optional strings that Gson writes and reads under the keys "q" and "a".
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.SerializedName

data class Payload(
        @SerializedName(value = "q")
        var q: String? = null,

        @SerializedName(value = "a")
        var a: String? = null

)
