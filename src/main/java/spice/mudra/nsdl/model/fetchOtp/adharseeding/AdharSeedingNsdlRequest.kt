/*
 * Carries the account number, application reference, previous IIN and Aadhaar number for an
 * Aadhaar seeding request.
 */
package spice.mudra.nsdl.model.fetchOtp.adharseeding

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required non-null values, and each Gson JSON key matches its property name.
 */
data class AdharSeedingNsdlRequest (
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("appRefId")
    val appRefId: String,
    @SerializedName("previousIIN")
    val previousIIN: String,
    @SerializedName("aadhaarNumber")
    val aadhaarNumber: String
)
