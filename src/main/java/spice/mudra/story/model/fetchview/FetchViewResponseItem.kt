/*
 * One post's entry, pairing its id string with the comment and view counts held in StatsPost.
 */
package spice.mudra.story.model.fetchview

data class FetchViewResponseItem(
	val postId: String,
	val statsPost: StatsPost
)
