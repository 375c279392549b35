/*
 * Holds a post's text fields and Detail list in one Java-serializable object.
 */
package spice.mudra.story.model

import java.io.Serializable

/**
 * Only isViewedOrNot, postId and totalViews can change after construction; since equals uses them,
 * editing one changes equality.
 */
data class PostDetail(
    val backgroundColor: String,
    val backgroundImage: String,
    val captionText: String,
    val dashboardDisplay: String,
    val descText: String,
    val details: List<Detail>,
    var isViewedOrNot: String,
    val label: String,
    val mainData: String,
    var postId: String,
    val recordString1: String,
    val recordString2: String,
    val share: String,
    val showInDetailText: String,
    val storyInterval: String,
    val milestoneAnimationFlag: String,
    var totalViews: String
) : Serializable
