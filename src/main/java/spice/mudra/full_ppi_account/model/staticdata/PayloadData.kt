/*
 * Wraps a nullable list of key/value entries; configData has no default, so every constructor call
 * must pass it.
 */
package spice.mudra.full_ppi_account.model.staticdata

import java.util.ArrayList

data class PayloadData(
    var configData: ArrayList<PayloadDataMain>?,
)
