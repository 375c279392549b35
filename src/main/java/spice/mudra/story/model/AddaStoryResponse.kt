/*
 * Response model holding a Payload of posts plus code, description and status strings.
 */
package spice.mudra.story.model

data class AddaStoryResponse(
	val payload: Payload,
	val responseCode: String,
	val responseDesc: String,
	val responseStatus: String
)
