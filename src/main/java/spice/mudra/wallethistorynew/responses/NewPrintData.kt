package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The receipt of a wallet transaction, as the printer lays it out: shop address lines, date and
 * time, header lines, key/value details and footer lines.
 */
data class NewPrintData(
    @SerializedName("rc") @Expose val rc: String?,
    @SerializedName("rs") @Expose val rs: String?,
    @SerializedName("rd") @Expose val rd: String?,
    @SerializedName("payload") @Expose val payload: Payload
) {
    data class Payload(
        @SerializedName("address") @Expose val address: List<String>,
        @SerializedName("date") @Expose val date: String,
        @SerializedName("time") @Expose val time: String,
        @SerializedName("header") @Expose val header: List<String>,
        @SerializedName("details") @Expose val details: List<Detail>,
        @SerializedName("footer") @Expose val footer: List<String>
    )
}
