package spice.mudra.upipos.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Result of linking a scanned QR sticker to the agent: status "SU" is success, anything else a
 * failure; title and message are shown as they come.
 */
data class ScanQrResponseUpi(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("message")
    @Expose
    val message: String?
) : Serializable
