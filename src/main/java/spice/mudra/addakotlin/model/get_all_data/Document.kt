/*
 * Holds one content item with its caption, date, name and type; content, the liked flag and the
 * like, share and view counts are var, so an instance can change in place.
 */
package spice.mudra.addakotlin.model.get_all_data

data class Document(
    val caption: String,
    var content: String,
    val date: Date,
    var liked: Boolean,
    val name: String,
    var no_of_likes: Int,
    var no_of_shares: Int,
    val order: Int,
    var sma_views: Int,
    val type: String,
    var yt_views: Int
)
