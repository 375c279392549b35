/*
 * One keyed list entry, the same shape as EducationMasterItem, with every field a nullable string
 * that Gson fills.
 */
package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * A JSON key that is absent leaves its field null.
 */
data class GenderListItem(
    @SerializedName("isDefault") val isDefault: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null
)
