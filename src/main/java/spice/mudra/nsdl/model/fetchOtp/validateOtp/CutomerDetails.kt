/*
 * Gson reads a customer details reply into this class, with SerializedName bridging the camelCase
 * and snake_case JSON keys.
 */
package spice.mudra.nsdl.model.fetchOtp.validateOtp

import com.google.gson.annotations.SerializedName

/**
 * appRefId and the allwd_prod_list entries are typed Any, so Gson keeps whatever JSON type arrives
 * and callers must cast them.
 */
data class CutomerDetails(
    @SerializedName("allwd_prod_list")
    val allwdProdList: List<Any>,
    @SerializedName("appRefId")
    val appRefId: Any,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("responseMessage")
    val responseMessage: String,
    @SerializedName("user_dtls")
    val userDtls: List<UserDtl>
)
