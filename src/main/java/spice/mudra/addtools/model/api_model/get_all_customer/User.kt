/*
 * Immutable record of an integer id, a Long mob and a name string.
 */
package spice.mudra.addtools.model.api_model.get_all_customer

data class User(
    val id: Int,
    val mob: Long,
    val name: String
)
