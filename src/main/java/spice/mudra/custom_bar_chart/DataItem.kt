package spice.mudra.custom_bar_chart

/**
 * One sub-service tab of the earnings chart: its display name, its service code (sent when the
 * agent picks it) and whether it is the tab picked.
 */
data class DataItem(
    val name: String,
    val serviceCode: String,
    var isSelected: Boolean
)
