/*
 * Immutable payload pairing a csp_id with a doc_id, with no flag, unlike LikeRequest.
 */
package spice.mudra.addakotlin.model.share_model

data class ShareRequest(
    val csp_id: String,
    val doc_id: String
)
