/*
 * Holds one JSON object for Gson, binding each property to its serialized key: seven nullable
 * strings and two string lists, all mutable so values can be reassigned after parsing.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; the strings then
 * start null and the two lists start empty.
 */
data class ProductResponse(

    @field:SerializedName("fusFing")

    var fusFing: String? = null,

    @field:SerializedName("consentVer")
    var consentVer: String? = null,

    @field:SerializedName("rdDevVer")
    var rdDevVer: String? = null,

    @field:SerializedName("deviceType")
    var deviceType: ArrayList<String> = arrayListOf(),

    @field:SerializedName("encK")
    var encK: String? = null,

    @field:SerializedName("callAll")
    var callAll: String? = null,

    @field:SerializedName("screenResp")
    var screenResp: String? = null,

    @field:SerializedName("otp")
    var otp: String? = null,

    @field:SerializedName("utypes")
    var utypes: ArrayList<String> = arrayListOf()
)
