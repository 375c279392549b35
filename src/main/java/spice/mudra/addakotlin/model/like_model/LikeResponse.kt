/*
 * Immutable result carrying a numeric code, a message and the no_of_likes count.
 */
package spice.mudra.addakotlin.model.like_model

data class LikeResponse(
    val code: Int,
    val message: String,
    val no_of_likes: Int
)
