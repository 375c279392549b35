/*
 * Gson-mapped reply to a mark-favourite request, holding only the rc, rd and rs status strings.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class MarkFav(
    @SerializedName("rc")
    var rc: String?,
    @SerializedName("rd")
    var rd: String?,
    @SerializedName("rs")
    var rs: String?
)
