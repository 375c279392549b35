/*
 * Holds a person's demographic fields and identifiers as nullable strings; dob and gender stay as
 * unparsed text.
 */
package spice.mudra.full_ppi_account.model.demographicDetails

import java.io.Serializable

data class AadharDetails(
    var address: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var name: String? = null,
    var uid: String? = null,
    var uidToken: String? = null,
    var mobileNo: String? = null
) : Serializable
