/*
 * Holds one bank account entry parsed by Gson, each property bound to its JSON key via
 * @SerializedName.
 */
package spice.mudra.AddMoneyNew

import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty strings, but every field is nullable, so readers must still null-check;
 * bankLogo is typed Any.
 */
data class BankDetail(
    @SerializedName("accountName") var accountName: String? = "",
    @SerializedName("accountNumber") var accountNumber: String? = "",
    @SerializedName("bankId") var bankId: String? = "",
    @SerializedName("bankLogo") var bankLogo: Any? = Any(),
    @SerializedName("bankName") var bankName: String? = "",
    @SerializedName("branch") var branch: String? = "",
    @SerializedName("ifscCode") var ifscCode: String? = "",
    @SerializedName("slipLink") var slipLink: String? = "",
)
