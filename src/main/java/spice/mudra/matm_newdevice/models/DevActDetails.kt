/*
 * Gson model with one message string that is empty by default.
 */
package spice.mudra.matm_newdevice.models

import com.google.gson.annotations.SerializedName

data class DevActDetails(
    @SerializedName("message")
    var message: String = ""
)
