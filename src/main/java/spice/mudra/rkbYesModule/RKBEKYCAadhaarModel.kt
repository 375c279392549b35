package spice.mudra.rkbYesModule

import com.google.gson.annotations.SerializedName

/**
 * The customer's details from Aadhaar that the RKB eKYC confirm step returns (RKBSenderEkycActivity
 * shows them for the agent to confirm): name, date of birth, gender and address, beside the usual
 * status fields.
 */
data class RKBEKYCAadhaarModel(
    @SerializedName("responseStatus") val responseStatus: String? = null,
    @SerializedName("responseCode") val responseCode: String? = null,
    @SerializedName("responseDesc") val responseDesc: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("address") val address: String? = null
)
