/*
 * Holds settlement history data as nullable strings plus an optional list of entries.
 */
package spice.mudra.activity.fundrequests.model

data class ModelDistSettlementHistory(
    val eof: String?,
    val pntAmt: String?,
    val list: ArrayList<SettlementListing>?
) {
    /**
     * Every field is nullable, so readers must handle missing values.
     */
    data class SettlementListing(
        val amt: String?,
        val cc: String?,
        val ic: String?,
        val id: String?,
        val msg: String?,
        val n: String?,
        val pcnt: String?,
        val mob: String?,
        val smaId: String?
    )
}
