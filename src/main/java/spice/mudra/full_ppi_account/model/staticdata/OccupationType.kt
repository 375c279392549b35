/*
 * Pairs a nullable id with a nullable name, both text.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class OccupationType(

    var id: String? = null,
    var name: String? = null

)
