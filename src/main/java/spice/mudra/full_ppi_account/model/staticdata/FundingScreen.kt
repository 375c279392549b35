/*
 * Holds four mutable, nullable strings, all null until assigned.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class FundingScreen(

    var adhikariDebit: String? = null,
    var note: String? = null,
    var spCredit: String? = null,
    var title: String? = null

)
