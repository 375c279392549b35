/*
 * A single configData entry made of a nullable key string and value string, both defaulting to
 * null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class PayloadDataMain(
    var key: String? = null,
    var value: String? = null,
)
