/*
 * Nullable plan name and value pair, neither Parcelable nor Gson-annotated.
 */
package spice.mudra.prefferedplan.model

data class PlanDetail (var PlanName: String? = null, var PlanValue: String? = null)
