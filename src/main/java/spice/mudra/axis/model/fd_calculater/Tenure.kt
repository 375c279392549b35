/*
 * Holds a tenure as separate days, month and year values, each kept as text.
 */
package spice.mudra.axis.model.fd_calculater

data class Tenure(
    var days: String? = null,
    var month: String? = null,
    var year: String? = null
)
