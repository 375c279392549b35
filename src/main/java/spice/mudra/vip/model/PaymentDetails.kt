/*
 * Carries one plan's payment details as nullable strings read by Gson, and is Parcelable so it can
 * pass between Android components.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * autoRenewalFlag is text rather than a Boolean, so callers compare its string value instead of
 * testing it directly.
 */
@Parcelize
data class PaymentDetails(
    @SerializedName("plan")
    var plan: String? = null,
    @SerializedName("planAmount")
    var planAmount: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("paymentOption")
    var paymentOption: String? = null,
    @SerializedName("planValidity")
    var planValidity: String? = null,
    @SerializedName("autoRenewalFlag")
    var autoRenewalFlag: String? = null
):Parcelable
