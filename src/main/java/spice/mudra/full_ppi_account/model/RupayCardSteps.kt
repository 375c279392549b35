/*
 * One step with an Int image, step text and info; Gson maps the JSON key "image" to img, and every
 * field defaults to null.
 */
package spice.mudra.full_ppi_account.model

import com.google.gson.annotations.SerializedName

data class RupayCardSteps(
    @SerializedName("image")
    var img: Int? = null,

    @SerializedName("step")
    var step: String? = null,

    @SerializedName("info")
    var info: String? = null,
)
