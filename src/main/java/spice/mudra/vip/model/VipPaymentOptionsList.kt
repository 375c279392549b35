package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * One way to pay for a VIP plan ("ONE TIME PAYMENT", "FLEXI EMI") with its instalments.
 */
data class VipPaymentOptionsList(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("details") var details: ArrayList<VipPaymentOptionDetail> = ArrayList()
)

/**
 * One instalment of a payment option: what it is, its amount and date, and two display lines.
 */
data class VipPaymentOptionDetail(
    @SerializedName("description") var description: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null
)
