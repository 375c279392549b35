/*
 * Describes one payment service with its amount limits, commission and fee settings, and
 * visibility and default flags, as read by Gson and passed on as a Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field, including the amounts, optionIndex and flags such as defaultService, stays a String
 * exactly as read. The class does no conversion or checking, so callers must parse minAmount,
 * maxAmount or processingFees before comparing or adding them.
 */
@Parcelize
data class WalletRevampPaymentMethods(
    @Expose
    @SerializedName("serviceId")
    val serviceId: String,
    @Expose
    @SerializedName("serviceName")
    val serviceName: String,
    @Expose
    @SerializedName("optionIndex")
    val optionIndex: String,
    @Expose
    @SerializedName("serviceVisibility")
    val serviceVisibility: String,
    @Expose
    @SerializedName("minAmount")
    val minAmount: String,
    @Expose
    @SerializedName("maxAmount")
    val maxAmount: String,
    @Expose
    @SerializedName("commission")
    val commission: String,
    @Expose
    @SerializedName("commType")
    val commType: String,
    @Expose
    @SerializedName("processingFees")
    val processingFees: String,
    @Expose
    @SerializedName("defaultService")
    val defaultService: String,
    @Expose
    @SerializedName("chargesType")
    val chargesType: String,
) : Parcelable
