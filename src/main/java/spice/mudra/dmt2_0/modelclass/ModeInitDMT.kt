/*
 * Data classes with nullable fields hold a response: rc, rd and rs strings, an untyped rdParams,
 * and an optional InitData block of strings.
 */
package spice.mudra.dmt2_0.modelclass

import androidx.annotation.Keep

@Keep
data class ModeInitDMT(
    val initData: InitData?,
    val rc: String?,
    val rd: String?,
    val rdParams: Any?,
    val rs: String?
) {
    @Keep
    data class InitData(
        val bankList: String?,
        val cBal: String?,
        val favVer: String?,
        val ifscCodes: String?,
        val staticInit: String?,
        val uniIfscs: String?,
        val sName: String?,
        val sAdress: String?,
        val allTransactedVer: String?
    )
}
