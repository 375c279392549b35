/*
 * Holds login fields that Gson maps to the JSON keys named in SerializedName. Every field defaults
 * to null, so keys missing from the JSON stay null.
 */
package spice.mudra.utils.datastore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginDemoModel(

    @Expose
    @SerializedName("bcAgentId")
    var bcAgentId: String? = null,

   @Expose
    @SerializedName("agentName")
    val agentName: String? = null,

    @Expose
    @SerializedName("token")
    var token: String? = null,
)
