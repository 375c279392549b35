package spice.mudra.bbps.fetchplan.validate

import java.io.Serializable

/**
 * One detail line of a plan (for example "Data" and "1.5 GB/day"), shown as name and value.
 */
data class PlanResponseParam(
    val name: String?,
    val value: String?
) : Serializable
