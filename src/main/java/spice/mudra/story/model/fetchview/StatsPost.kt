/*
 * Per-post counts of comments and views, both stored as Int values.
 */
package spice.mudra.story.model.fetchview

data class StatsPost(
	val comment: Int,
	val view: Int
)
