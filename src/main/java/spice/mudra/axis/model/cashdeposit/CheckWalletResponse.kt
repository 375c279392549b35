/*
 * Gson fills this wallet check reply. walletAmountSufficent keeps the key's spelling and stays
 * null, not false, when the key is absent.
 */
package spice.mudra.axis.model.cashdeposit

import com.google.gson.annotations.SerializedName

data class CheckWalletResponse(
    @SerializedName("responseCode")
    var responseCode: String?=null,
    @SerializedName("responseStatus")
    var responseStatus: String?=null,
    @SerializedName("responseMessage")
    var responseMessage: String?=null,
    @SerializedName("walletAmountSufficent")
    var walletAmountSufficent: Boolean?=null)
