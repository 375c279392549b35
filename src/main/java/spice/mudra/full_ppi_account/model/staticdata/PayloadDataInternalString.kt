/*
 * Wraps one nullable PayloadDataStaticMain payload, which defaults to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class PayloadDataInternalString(
    var payload: PayloadDataStaticMain? = null,
)
