/*
 * Gson fills this data class from a JSON account-details reply, matching each property to its
 * serialized key and keeping every value as a nullable string.
 */
package spice.mudra.axis.model.account_details

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null, so callers must null-check before use.
 */
data class AccountDetailsResponse(

    @SerializedName("branchIfscCode") val branchIfscCode: String? = null,
    @SerializedName("accNo") val accNo: String? = null,
    @SerializedName("accHolderName") val accHolderName: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("branchName") val branchName: String? = null,
    @SerializedName("accType") val accType: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("appDate") val appDate: String? = null

)
