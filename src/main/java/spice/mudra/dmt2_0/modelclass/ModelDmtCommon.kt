/*
 * Three nullable strings, each defaulting to null, so construction needs no arguments.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModelDmtCommon(
    val rc: String? = null,
    val rd: String? = null,
    val rs: String? = null
)
