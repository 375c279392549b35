/*
 * Serializable post with an identifier, a PostDetail list and a mutable storyCount that starts at
 * zero.
 */
package spice.mudra.story.model

import java.io.Serializable

data class Post(
	val identifier: String,
	var storyCount: Int = 0,
	val postDetails: List<PostDetail>,

): Serializable
