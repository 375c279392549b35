/*
 * Holds a distributor-details response as immutable, nullable fields, including a nullable list of
 * contact entries whose elements may also be null.
 */
package spice.mudra.activity.requestdistributor.model

import java.util.ArrayList

data class ModelDistributorDetails(
    val distDeatils: ArrayList<DistDeatil?>?,
    val infoNote: String?,
    val infoNoteFlag: String?,
    val amtValues: String?,
    val maxAmt: String?,
    val minAmt: String?,
    val mM: String?,
    val resCode: String?,
    val resDesc: String?,
    val resStatus: String?,
    val tncDefault: String?,
    val tncLink: String?
) {
    /**
     * Each contact entry has three nullable strings, and nothing here requires any of them to be
     * set.
     */
    data class DistDeatil(
        val clientId: String?,
        val contactName: String?,
        val phoneNo: String?
    )
}
