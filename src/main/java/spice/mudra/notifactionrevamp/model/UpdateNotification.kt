/*
 * Holds one response page of interactions with status, code, description and paging values. Every
 * field is a nullable String or list. @Keep stops R8/ProGuard from stripping or renaming these
 * classes.
 */
package spice.mudra.notifactionrevamp.model

import androidx.annotation.Keep

@Keep
data class UpdateNotification(
    val interactions: ArrayList<Interactions>?,
    val responseStatus: String?,
    val responseCode: String?,
    val responseDescription: String?,
    val totalCount: String?,
    val pageSize: String?,
    val udf1: String?,
    val udf2: String?
) {
    @Keep
    data class Interactions(
        val salesId: String?,
        val salesName: String?,
        val interactionId: String?,
        val date: String?,
        val interactionType: String?,
        val product: String?,
        val comment: String?,
        val otherComment: String?,
        val status: String?,
        val filePath: ArrayList<String>?,
        val salesProfile: String?,
    )
}
