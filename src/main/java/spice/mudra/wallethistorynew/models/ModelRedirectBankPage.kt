/*
 * Carries a response code, status, description and a bank page string.
 */
package spice.mudra.wallethistorynew.models

import androidx.annotation.Keep

@Keep
data class ModelRedirectBankPage(
    val resCode: String?,
    val resStatus: String?,
    val respDesc: String?,
    val nbBanksPage: String?
)
