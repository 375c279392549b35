/*
 * Holds a list of application history entries and a flag marking the last page.
 */
package spice.mudra.nsdl.model.fetchOtp.history

data class NsdlHistoryResponse(
    var applicationHistoryList: List<ApplicationHistory>,
    var lastPage: Boolean
)
