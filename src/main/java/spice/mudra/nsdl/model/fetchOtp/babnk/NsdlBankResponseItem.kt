package spice.mudra.nsdl.model.fetchOtp.babnk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One bank of the consent bank list: key is the bank name shown, value its IIN.
 */
data class NsdlBankResponseItem(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Serializable
