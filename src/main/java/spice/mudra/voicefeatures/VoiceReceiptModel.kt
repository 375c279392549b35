/*
 * Gson model for a voice receipt response: status, code and description, a list of script lines,
 * amount, language, and the "pre" and "post" texts, read from the JSON keys named in each
 * annotation.
 */
package spice.mudra.voicefeatures

import com.google.gson.annotations.SerializedName

data class VoiceReceiptModel(
    @SerializedName("responseStatus")
    var responseStatus: String?=null,
    @SerializedName("responseCode")
    var responseCode: String?=null,
    @SerializedName("responseDesc")
    var responseDesc: String?=null,
    @SerializedName("script")
    var script: ArrayList<String> = ArrayList(),
    @SerializedName("amount")
    var amount: String?=null,
    @SerializedName("language")
    var language: String?=null,
    @SerializedName("pre")
    var preScript: String?=null,
    @SerializedName("post")
    var postScript: String?=null

)
