/*
 * Holds an account number and an application id, and is the only one of these models that
 * implements Serializable.
 */
package spice.mudra.full_ppi_account.model.profiling

import java.io.Serializable

data class Data constructor(
        var accountnum: String? = null,
        var applicationId: String? = null
) : Serializable
