/*
 * Holds an outage response, filled by Gson from the JSON keys fs, messsage and s.
 */
package spice.mudra.dmtmodelrepo

import com.google.gson.annotations.SerializedName

class OutageBank(
    @SerializedName("fs")
    var fs : String? = "",

    @SerializedName("messsage")
    var messsage : String? = "",

    @SerializedName("s")
    var s : String? = ""
)
