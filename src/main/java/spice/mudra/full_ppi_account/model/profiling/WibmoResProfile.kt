/*
 * Pairs a profiling Data object with a result code and description, all defaulting to null.
 */
package spice.mudra.full_ppi_account.model.profiling

data class WibmoResProfile constructor(
        var data: Data? = null,
        var resCode: String? = null,
        var resDesc: String? = null
)
