package spice.mudra.nsdl.model.fetchOtp.printReceipt

import com.google.gson.annotations.SerializedName

/**
 * Body of account/generateAccountReceipt: the application whose account-opening receipt is asked for.
 */
data class NsdlPrintReceiptRequest(
    @SerializedName("appRefId")
    val appRefId: String
)
