/*
 * Holds one key/value pair of strings that Gson fills from JSON.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class AutoRenewal(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null

)
