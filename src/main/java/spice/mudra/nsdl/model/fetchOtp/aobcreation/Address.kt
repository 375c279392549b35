/*
 * Groups the parts of a postal address as nullable strings that default to null, so an address can
 * be built field by field. It implements Serializable so Java serialization can write out
 * instances.
 */
package spice.mudra.nsdl.model.fetchOtp.aobcreation

import java.io.Serializable

data class Address(
    var city: String? = null,
    var country: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var line3: String? = null,
    var pincode: String? = null,
    var state: String? = null
) : Serializable
