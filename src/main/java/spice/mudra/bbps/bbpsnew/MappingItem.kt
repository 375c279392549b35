/*
 * Ties a biller ID to its per-state mapping entries; both are optional.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

data class MappingItem(

	val billerId: String? = null,

	val mappingData: List<MappingDataItem>? = null
): Serializable
