/*
 * Immutable payload pairing a csp_id with a doc_id, plus liking as a true/false flag.
 */
package spice.mudra.addakotlin.model.like_model

data class LikeRequest(
    val csp_id: String,
    val doc_id: String,
    val liking: Boolean
)
