/*
 * Response parsed by Gson; status is null when the JSON lacks it.
 */
package spice.mudra.axis.model.form60

import com.google.gson.annotations.SerializedName

data class SaveFormDataResponse(
    @SerializedName("status")
    val status: String? = null
)
