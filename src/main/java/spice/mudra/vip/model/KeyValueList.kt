/*
 * Holds one nullable string key and one nullable string value, both read by Gson.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

data class KeyValueList(
    @SerializedName("key")
    var key:String?=null,
    @SerializedName("value")
    var value:String?=null,

)
