/*
 * Paging counters for a history response, all held as strings rather than numbers.
 */
package spice.mudra.wallethistorynew.model

data class PaginationDetails(
    val numberOfRecordInPage: String,
    val pageNumber: String,
    val totalNumberOfRecords: String,
    val totalNumberPages: String
)
