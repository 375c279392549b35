/*
 * Immutable record of a name, date text, boolean status and string value.
 */
package spice.mudra.settingtds_more.model

data class DataViewForm(
    val name:String,
    val date:String,
    val status:Boolean,
    val value:String
)
