/*
 * One plan; its params build the row text, and the other fields return on selection.
 */
package spice.mudra.bbps.fetchplan.validate

import java.io.Serializable

data class PlanResponse(
    val planResponseParams: List<PlanResponseParam>,
    val type: String,
    val Id: String,
    val amountInRupees: String
) : Serializable
