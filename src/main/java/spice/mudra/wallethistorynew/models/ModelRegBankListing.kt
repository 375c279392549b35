/*
 * Immutable holders for a response with lists of agent details, bank details and URL pairs, plus
 * code, status, description and note strings; they have no logic beyond generated data-class
 * methods.
 */
package spice.mudra.wallethistorynew.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; urls alone is non-nullable.
 */
@Keep
data class ModelRegBankListing(
    val agentDtlList: ArrayList<AgentDtl>?,
    val bankDtlList: ArrayList<BankDtl>?,
    val urls: ArrayList<Urls>,
    val resCode: String?,
    val note:String?,
    val resStatus:String?,
    val respDesc:String?
) {
    @Keep
    data class AgentDtl(
        val address: String?,
        val city: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?,
        val state: String?,
        val zip: String?,
        val udf1: String?
    )

    /**
     * primaryFlag and supportNetBanking are plain strings, not booleans.
     */
    @Keep
    data class BankDtl(
        val accountNumber: String?,
        val accountType: String?,
        val bankCode: String?,
        val bankLogo: String?,
        val bankName: String?,
        val supportNetBanking: String?,
        val primaryFlag: String?
    )

    @Keep
    data class Urls(
        val surl: String?,
        val furl: String?
    )
}
