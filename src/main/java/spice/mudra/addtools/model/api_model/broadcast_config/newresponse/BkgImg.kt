/*
 * Metadata for an ad's background image; timestamps stay as plain strings and size as a Double,
 * and nothing here parses them.
 */
package spice.mudra.addtools.model.api_model.broadcast_config.newresponse

data class BkgImg(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val ext: String,
    val hash: String,
    val id: String,
    val mime: String,
    val name: String,
    val provider: String,
    val related: List<String>,
    val sha256: String,
    val size: Double,
    val updatedAt: String,
    val url: String
)
