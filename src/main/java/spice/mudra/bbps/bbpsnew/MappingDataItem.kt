/*
 * Links a state name to its filter values; both may be null.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

data class MappingDataItem(

	val filterValue: List<String>? = null,

	val stateName: String? = null
): Serializable
