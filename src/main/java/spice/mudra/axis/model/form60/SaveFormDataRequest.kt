/*
 * Request body for Gson, whose JSON keys come from each SerializedName annotation; every field is
 * nullable and defaults to null, so callers set only what they have.
 */
package spice.mudra.axis.model.form60

import com.google.gson.annotations.SerializedName

/**
 * The property aplRefNo is sent under the JSON key aplRefId.
 */
data class SaveFormDataRequest(
    @SerializedName("panApplNo") val panApplNo: String? = null,
    @SerializedName("panAppliedDate") val panAppliedDate: String? = null,
    @SerializedName("fatherName") val fatherName: String? = null,
    @SerializedName("panApplied") val panApplied: Boolean? = null,
    @SerializedName("dateofBirth") val dateofBirth: String? = null,
    @SerializedName("estNonAgriIncome") val estNonAgriIncome: String? = null,
    @SerializedName("aplRefId") val aplRefNo: String? = null,
    @SerializedName("estAgriIncome") val estAgriIncome: String? = null,
    @SerializedName("verifiedDate") val verifiedDate: String? = null
)
