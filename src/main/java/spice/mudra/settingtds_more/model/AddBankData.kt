/*
 * Holds one bank entry as six mutable strings, credit amount included.
 */
package spice.mudra.settingtds_more.model

data class AddBankData(
    var id: String,
    var creditAmt: String,
    var bankName: String,
    var branchNameCity: String,
    var facility: String,
    var lendingfacility: String,
)
