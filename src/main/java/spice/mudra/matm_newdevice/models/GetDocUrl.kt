/*
 * Holds the one "signedUrl" JSON value, which is empty when the key is absent.
 */
package spice.mudra.matm_newdevice.models

import com.google.gson.annotations.SerializedName

data class GetDocUrl(
    @SerializedName("signedUrl") var signedUrl: String = ""
)
