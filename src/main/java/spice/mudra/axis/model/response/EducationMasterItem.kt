/*
 * One option from the education master list, holding key, value, description and isDefault as
 * nullable strings parsed by Gson.
 */
package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * isDefault is text, so callers compare strings rather than read a boolean.
 */
data class EducationMasterItem(
    @SerializedName("isDefault") val isDefault: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null
)
