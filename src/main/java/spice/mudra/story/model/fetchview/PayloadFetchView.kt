/*
 * Wraps post entries in a post list, using the same item type as FetchViewResponse.
 */
package spice.mudra.story.model.fetchview

data class PayloadFetchView(
	val post: List<FetchViewResponseItem>
)
