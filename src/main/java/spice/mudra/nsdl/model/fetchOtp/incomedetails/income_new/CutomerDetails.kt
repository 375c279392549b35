/*
 * Customer block nested in SessionTokenDetails; Gson binds each annotated JSON key to its
 * property, and the Any-typed fields keep whatever JSON shape arrives.
 */
package spice.mudra.nsdl.model.fetchOtp.incomedetails.income_new

import com.google.gson.annotations.SerializedName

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
