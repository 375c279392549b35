/*
 * Pairs a PayloadData body, which holds the configData list, with a nullable resCode and resDesc;
 * all default to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class PpiStaticDataResponse(
    var data: PayloadData? = null,
    var resCode: String? = null,
    var resDesc: String? = null,
)
