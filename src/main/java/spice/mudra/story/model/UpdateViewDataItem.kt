/*
 * Pairs a mutable count with a postId in a Java-serializable object.
 */
package spice.mudra.story.model

import java.io.Serializable

data class UpdateViewDataItem(
    var count: Int, var postId: String
) : Serializable
