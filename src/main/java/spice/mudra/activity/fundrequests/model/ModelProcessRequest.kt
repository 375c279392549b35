package spice.mudra.activity.fundrequests.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only msg, adhId, pntAmt and the chat-invite redirect fields have defaults; other fields must
 * always be supplied.
 */
@Parcelize
data class ModelProcessRequest(
    val agentId: String,
    val note: String,
    val rc: String,
    val rd: String,
    val reqId: String,
    val rs: String,
    val smsg: String,
    val msg:String = "",
    val adhId: String = "",
    val pntAmt:String?="",
    val redirectionURL: String? = null,
    val data: RedirectData? = null
) : Parcelable {
    @Parcelize
    data class RedirectData(
        val redirectionURL: String? = null,
        val url: String? = null
    ) : Parcelable
}
