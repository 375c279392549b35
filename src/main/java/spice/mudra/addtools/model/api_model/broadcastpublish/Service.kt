/*
 * Links an id string to userId, a list of integer lists nested two levels deep.
 */
package spice.mudra.addtools.model.api_model.broadcastpublish

data class Service(
    val id: String,
    val userId: List<List<Int>>
)
