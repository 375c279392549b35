/*
 * Models an FSE init response: status fields rc, rd and rs, plus nullable partner details holding
 * mno, pid and pnm.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelFSEInit(
    val partnerDetails: PartnerDetails?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {

    @Keep
    data class PartnerDetails(
        val mno: String?,
        val pid: String?,
        val pnm: String?
    )
}
