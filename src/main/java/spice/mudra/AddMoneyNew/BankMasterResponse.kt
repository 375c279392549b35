/*
 * Models the bank master reply parsed by Gson: status fields, a version string, a wallet flag, and
 * lists of bank, mode and wallet details.
 */
package spice.mudra.AddMoneyNew

import com.google.gson.annotations.SerializedName

/**
 * Lists default to empty yet stay nullable, so check for null before iterating.
 */
data class BankMasterResponse(
    @SerializedName("bankDetails") var bankDetails: List<BankDetail>? = emptyList(),
    @SerializedName("bankMasterVersion") var bankMasterVersion: String? = "",
    @SerializedName("modeDetails") var modeDetails: List<ModeDetail>? = emptyList(),
    @SerializedName("resCode") var resCode: String? = "",
    @SerializedName("resStatus") var resStatus: String? = "",
    @SerializedName("respDesc") var respDesc: String? = "",
    @SerializedName("walletDetails") var walletDetails: List<WalletDetail>? = emptyList(),
    @SerializedName("walletFlag") var walletFlag: String? = ""
)
