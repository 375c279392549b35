/*
 * Groups the nested Offer and OnBorardCustomer objects with three nullable strings, and every
 * field starts as null.
 */
package spice.mudra.full_ppi_account.model.staticdata

data class EnterMobileNumberScreen(
    var Offer: Offer? = null,
    var onBorardCustomer: OnBorardCustomer? = null,
    var helpVideo: String? = null,
    var productName: String? = null,
    var title: String? = null
)
