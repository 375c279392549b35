package spice.mudra.custom_bar_chart

/**
 * One row of the earnings table: the day, the number of transactions and whether it is the best
 * day ("Y").
 */
data class DataTableItem(
    val date: String,
    val count: String,
    val highestFlag: String
)
