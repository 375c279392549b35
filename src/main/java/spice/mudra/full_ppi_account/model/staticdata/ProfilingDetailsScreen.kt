/*
 * Groups headings, a note and option lists for a profiling screen.
 */
package spice.mudra.full_ppi_account.model.staticdata

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments.
 */
data class ProfilingDetailsScreen (
    var annualIncome: List<AnnualIncome>? = null,
    var faftaDecTitle: String? = null,
    var faftaDecValues: List<String>? = null,
    var note: String? = null,
    var occupationTypeTitle: String? = null,
    var occupationTypes: List<OccupationType>? = null,
    var politicalExposeTitle: String? = null,
    var title: String? = null,
    var yearlyIncomeTitle: String? = null
)
