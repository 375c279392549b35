/*
 * Bundles history search filters, with the date range, status and paging values all kept as
 * strings.
 */
package spice.mudra.nsdl.model.fetchOtp.history

data class NsdlHistoryRequest(
    var fromDate: String,
    var mobileNo : String,
    var mode: String,
    var searchType: String,
    var toDate: String,
    var status : String,
    var pageNumber: String,
    var pageSize: String
    )
