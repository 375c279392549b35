package spice.mudra.custom_bar_chart

/**
 * A service the agent does not use yet, shown with what it could earn: name, offer text and the
 * icon (a drawable id).
 */
data class DataItemInactive(
    val name: String?,
    val offer: String?,
    val id: Int?
)
