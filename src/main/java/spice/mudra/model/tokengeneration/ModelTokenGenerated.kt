package spice.mudra.model.tokengeneration

import androidx.annotation.Keep

@Keep
data class ModelTokenGenerated(
    val details2: List<Details2?>?,
    val expiryTime: String?,
    val responseCode: String?,
    val responseDescription: String?,
    val responseStatus: String?,
    val token: String?,
) {
    /**
     * Entries in details2 may themselves be null, and so may their key and value.
     */
    @Keep
    data class Details2(
        val key: String?,
        val value: String?
    )

    // Value of the first "tokenNumber" entry (key compared ignoring case), or empty if none
    @Keep
    val tokenNumber: String = details2?.firstOrNull { it?.key.equals("tokenNumber", true) }?.value ?: ""
}
