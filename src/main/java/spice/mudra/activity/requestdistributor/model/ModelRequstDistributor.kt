/*
 * Immutable request result; every field is a nullable string that callers must check.
 */
package spice.mudra.activity.requestdistributor.model

data class ModelRequstDistributor(
    val note: String?,
    val reqId: String?,
    val resCode: String?,
    val resDesc: String?,
    val resStatus: String?,
    val reqMsg :String?
)
