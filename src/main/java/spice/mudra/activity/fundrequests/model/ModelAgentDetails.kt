/*
 * Models a response with rc, rd and rs strings plus a payload of approve, edit and reject lists;
 * rejectedReason, remarkGiven and editedAmount are the only var fields.
 */
package spice.mudra.activity.fundrequests.model

data class ModelAgentDetails(
    val payload: Payload,
    val rc: String?,
    val rd: String?,
    val rs: String?,
    var rejectedReason: String?,
    val msg: String? = null,
    val chatInviteId: String? = null,
    val chatReqId: String? = null,
) {
    /**
     * Each list, and each approve or edit element inside it, may be null.
     */
    data class Payload(
        val approveData: ArrayList<ApproveData?>?,
        val editData: ArrayList<EditData?>?,
        val rejectData: List<String>?
    ) {
        /**
         * remarkGiven defaults to an empty string, not null.
         */
        data class ApproveData(
            val adhikariName: String?,
            val adhikariId:String?,
            val requestAmt: String?,
            val requestDate: String?,
            val requestTime: String?,
            val retailerId: String?,
            var remarkGiven:String? = ""
        )

        data class EditData(
            val adhikariName: String?,
            val adhikariId: String?,
            val requestAmt: String?,
            var editedAmount: String?,
            val retailerId: String?,
        )
    }
}
