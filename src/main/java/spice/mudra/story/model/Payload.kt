/*
 * Serializable wrapper for the Post list carried in AddaStoryResponse.payload.
 */
package spice.mudra.story.model

import java.io.Serializable

data class Payload(
	val post: List<Post>
): Serializable
