/*
 * Data holder for one answer option, with every field kept as a string.
 */
package spice.mudra.csp_profilling.modle

data class OptionK(
    val optionValue: String,
    val id: String,
    val showtextField: String,
    val isSelected: String,
    val textValue: String,
    val detailId: String
)
