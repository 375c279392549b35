/*
 * Immutable result carrying a numeric code, a message and the no_of_shares count.
 */
package spice.mudra.addakotlin.model.share_model

data class ShareResponse(
    val code: Int,
    val message: String,
    val no_of_shares: Int
)
