/*
 * Keeps the income bounds as nullable strings, so numeric comparison needs parsing first.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class AnnualIncome(
    var annualMaxIncome: String? = null,
    var annualMinIncome: String? = null,
    var id: String? = null,
    var ui_value: String? = null
)
