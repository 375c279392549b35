/*
 * Carries the Aadhaar-link request fields that Gson turns into JSON, each one under the key given
 * in its @SerializedName.
 */
package spice.mudra.axis.model.linkadhar

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, and Gson's default settings leave null
 * fields out of the JSON.
 */
data class LinkAdharRequest(
    @SerializedName("seededAlreadyWithBankAccount")
    val seededAlreadyWithBankAccount: String? = null,
    @SerializedName("aadhaarId")
    val aadhaarId: String? = null,
    @SerializedName("bankSeededWithAadhaar")
    val bankSeededWithAadhaar: String? = null,
    @SerializedName("aplRefId")
    val aplRefId: String? = null,
    @SerializedName("linkWithBankAccocunt")
    val linkWithBankAccocunt: String? = null,
    @SerializedName("dbtBenefits")
    val dbtBenefits: String? = null,
    @SerializedName("photoImage")
    val photoImage: String? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
)
