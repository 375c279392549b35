package spice.mudra.devicerepair.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to cancelling a shared-wallet request: rs "S" with msg on success, else rc and rd.
 */
data class WalletSharingCancelResponse(
        @SerializedName("rc") @Expose
        val rc: String?,

        @SerializedName("rd") @Expose
        val rd: String?,

        @SerializedName("rs") @Expose
        val rs: String?,

        @SerializedName("msg") @Expose
        val msg: String?
)
