/*
 * Maps a JSON object to mode details via Gson; each @SerializedName fixes the JSON key, so
 * renaming a Kotlin property doesn't change the mapping.
 */
package spice.mudra.AddMoneyNew

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin adds a no-arg constructor, so absent keys stay empty
 * strings; JSON null still gives null.
 */
data class ModeDetail(
    @SerializedName("bankId")
    var bankId: String? = "",
    @SerializedName("chrgCommissionText")
    var chrgCommissionText: String? = "",
    @SerializedName("modeId")
    var modeId: String? = "",
    @SerializedName("modeName")
    var modeName: String? = "",
    @SerializedName("refNoText")
    var refNoText: String? = "",
    @SerializedName("transDateText")
    var transDateText: String? = "",
    @SerializedName("remarksText")
    var remarksText: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("uploadRecieptText")
    var uploadRecieptText: String? = "",
    @SerializedName("walletType")
    var walletType: String? = "",
    @SerializedName("bankBranchText")
    var bankBranchText: String? = "",
    @SerializedName("defaultRemarkText")
    var defaultRemarkText: String? = ""
)
