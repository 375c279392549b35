/*
 * Holds eight nullable strings; the min and max limits are text, so parse them before numeric
 * comparison.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class IncomeDetailsScreen(

    var agriTitle: String? = null,
    var maxAgriValue: String? = null,
    var maxNonAgriValue: String? = null,
    var minAgriValue: String? = null,
    var minNonAgriValue: String? = null,
    var nonAgriTitle: String? = null,
    var panTitle: String? = null,
    var title: String? = null

)
