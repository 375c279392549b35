package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * The payment options of a VIP plan purchase, as the Retrofit API (ApiInterface) returns it.
 */
data class VipPaymentOptionResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("authId") var authId: String? = null,
    @SerializedName("waitTime") var waitTime: String? = null,
    @SerializedName("showAddress") var showAddress: String? = null,
    @SerializedName("showOtpScreen") var showOtpScreen: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("address") var address: ArrayList<DeviceAddress> = ArrayList(),
    @SerializedName("paymentDetails") var paymentDetails: ArrayList<PaymentDetails> = ArrayList(),
    @SerializedName("paymentMethods") var paymentMethods: ArrayList<VipPaymentMethods> = ArrayList(),
    @SerializedName("paymentOptionsList") var paymentOptionsList: ArrayList<VipPaymentOptionsList>? = null,
    @SerializedName("productDetails") var productDetails: ArrayList<VipProductDetails> = ArrayList()
)
