/*
 * Carries one nullable key name, which stays null unless the caller sets it.
 */
package spice.mudra.full_ppi_account.model.wibmo_homeinit

data class Payload(
    var keyName: String? = null
)
