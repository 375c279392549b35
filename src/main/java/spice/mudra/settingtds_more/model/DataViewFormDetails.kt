/*
 * Holds one form row's fixed text and its editable status, value, type, visibility and subState.
 */
package spice.mudra.settingtds_more.model

data class DataViewFormDetails(
    val title: String,val description: String,var status: Boolean, var value: String,val buttonText: String,var type: Int,var visibility: Boolean,var subState:Int)
