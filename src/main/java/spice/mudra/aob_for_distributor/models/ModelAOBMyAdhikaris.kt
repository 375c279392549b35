/*
 * Holds a nullable response with rc, rd and rs strings, an eof flag and a list of Adhikari
 * entries; @Keep stops code shrinking from removing or renaming them.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAOBMyAdhikaris(
    val adhikariList: ArrayList<Adhikari>?,
    val eof: Boolean?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class Adhikari(
        val id: String?,
        val mno: String?,
        val nm: String?
    )
}
