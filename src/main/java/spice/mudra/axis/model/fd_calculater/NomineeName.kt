/*
 * Nominee name as title, first and last name, each nullable.
 */
package spice.mudra.axis.model.fd_calculater

data class NomineeName(

	var firstName: String? = null,

	var lastName: String? = null,

	var title: String? = null
)
