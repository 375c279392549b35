/*
 * Gson model for a voice reply: the status fields plus a message, a Details list and a KeyValues
 * block. When it is built in code, details starts as an empty list and keyValues as a blank
 * KeyValues.
 */
package spice.mudra.voicefeatures

import com.google.gson.annotations.SerializedName

data class VoiceDataObject (
     @SerializedName("responseStatus") var responseStatus: String? = null,
     @SerializedName("responseCode") var responseCode: String? = null,
     @SerializedName("responseDesc") var responseDesc: String? = null,
     @SerializedName("messageDesc") var messageDesc: String? = null,
     @SerializedName("details") var details: ArrayList<Details> = arrayListOf(),
     @SerializedName("keyValues") var keyValues: KeyValues? = KeyValues()
 )
