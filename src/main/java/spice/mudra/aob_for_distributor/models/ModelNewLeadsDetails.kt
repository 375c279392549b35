/*
 * A plain class, not a data class, with nullable h1 and subh1 that both default to empty.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
class ModelNewLeadsDetails(
    val h1: String?="",
    val subh1: String?=""
)
