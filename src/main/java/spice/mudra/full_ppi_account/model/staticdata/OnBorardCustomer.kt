/*
 * Holds a title, description, mobile-number title and list of benefit strings, all nullable and
 * defaulting to null.
 */
package spice.mudra.full_ppi_account.model.staticdata

import java.util.ArrayList

data class OnBorardCustomer(
    var benefits: ArrayList<String>? = null,
    var desc: String? = null,
    var mobileNumberTitle: String? = null,
    var title: String? = null,
)
