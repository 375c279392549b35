/*
 * Gson-mapped response for fetching favourite senders: rc, rd and rs carry the status, and payload
 * holds the favSenderLists entries.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetFavSender(
    @SerializedName("error")
    var error: Any? = null,
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("rc")
    var rc: String? = null,
    @SerializedName("rd")
    var rd: String? = null,
    @SerializedName("rs")
    var rs: String? = null
) {
    data class Payload(
        @SerializedName("favSenderLists")
        var favSenderLists: ArrayList<FavSenderLists?>?
    )
}
