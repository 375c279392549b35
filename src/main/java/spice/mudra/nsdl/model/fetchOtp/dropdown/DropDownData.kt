package spice.mudra.nsdl.model.fetchOtp.dropdown

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One option of a master-data dropdown: key is the text shown, value the code sent back.
 */
data class DropDownData(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Serializable
