/*
 * Guardian name as title, first and last name, each nullable and defaulting to null.
 */
package spice.mudra.axis.model.fd_calculater

data class GuardianName(
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null
)
