/*
 * Holds one "key" entry and its "value" object. Gson skips the transient valueString, so it stays
 * null.
 */
package spice.mudra.axis.model.static_data

import com.google.gson.annotations.SerializedName

data class AXISCASASTATICDATAItem(

    @SerializedName("value")
    val value: Value? = null,

    @Transient
    @SerializedName("value")
    val valueString: String? = null,


    @SerializedName("key")
    val key: String? = null
)
