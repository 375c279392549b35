/*
 * Serializable record of seven nullable strings, all null by default: account number, journey id,
 * eKYC token, agent and application ids, and a response code with its description.
 */
package spice.mudra.full_ppi_account.model.adharStatus

import java.io.Serializable

data class WibmoResAdharStatus(
    var accountNum: String?=null,
    var journeyId: String? = null,
    var tokenEkyc: String? = null,
    var agentId: String? = null,
    var applicationId: String? = null,
    var resDesc: String? = null,
    var resCode: String? = null,
) : Serializable
