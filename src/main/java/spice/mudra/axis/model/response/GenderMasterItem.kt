package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of a master-data list (see Data): the same four nullable string fields as
 * EducationMasterItem; key is the text shown, value the code sent back to the server.
 */
data class GenderMasterItem(
    @SerializedName("isDefault") val isDefault: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null
) : Serializable
