/*
 * Bundles an account number, an application id and a nested AadharDetails; both classes are
 * Serializable, so the nested value serializes with it.
 */
package spice.mudra.full_ppi_account.model.demographicDetails

import java.io.Serializable

data class Data(
    var AccountNum: String? = null,
    var aadharDetails: AadharDetails? = null,
    var applicationId: String? = null
) : Serializable
