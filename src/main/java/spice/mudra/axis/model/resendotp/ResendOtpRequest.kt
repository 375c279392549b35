/*
 * Gson body of four nullable strings, countryCode, mobileNo, aplRefId and tokenReference, each
 * under its matching JSON key, and unset fields default to null.
 */
package spice.mudra.axis.model.resendotp

import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(

    @SerializedName("countryCode")
    val countryCode: String?= null,

    @SerializedName("mobileNo")
    val mobileNo: String?=null ,

    @SerializedName("aplRefId")
    val aplRefId: String?=null,

    @SerializedName("tokenReference")
    val tokenReference: String?=null

)
