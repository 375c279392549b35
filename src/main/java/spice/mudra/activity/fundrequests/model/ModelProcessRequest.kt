package spice.mudra.activity.fundrequests.model

/**
 * Only msg, adhId and pntAmt have defaults; other fields must always be supplied.
 */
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
    val pntAmt:String?=""
)
