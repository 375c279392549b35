/*
 * A named group of biller parameter names; only isSelected can change after construction.
 */
package spice.mudra.bbps.bbpsnew

import java.io.Serializable

data class BillerParamGroupsItem(
    val groupName: String? = null,
    val params: List<String>? = null,
    val inputCount: String? = null,
    var isSelected: Boolean? = null

) : Serializable
