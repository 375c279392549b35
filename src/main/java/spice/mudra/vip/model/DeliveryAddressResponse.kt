package spice.mudra.vip.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The delivery address and payment choices of a VIP plan purchase, as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class DeliveryAddressResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("authId") var authId: String? = null,
    @SerializedName("waitTime") var waitTime: String? = null,
    @SerializedName("showAddress") var showAddress: String? = null,
    @SerializedName("showOtpScreen") var showOtpScreen: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("paymentDetails") var paymentDetails: JsonElement? = null,
    @SerializedName("paymentMethods") var paymentMethods: JsonElement? = null,
    @SerializedName("paymentOptionsList") var paymentOptionsList: JsonElement? = null,
    @SerializedName("productDetails") var productDetails: JsonElement? = null
)
