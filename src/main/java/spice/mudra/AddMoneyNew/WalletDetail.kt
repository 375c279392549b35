/*
 * Gson-mapped pair of name and wtype, both defaulting to empty strings.
 */
package spice.mudra.AddMoneyNew

import com.google.gson.annotations.SerializedName

data class WalletDetail(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("wtype")
    var wtype: String? = ""
)
