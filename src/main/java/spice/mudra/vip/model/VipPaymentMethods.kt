/*
 * Models a payment method in a Gson response. It is Parcelable, so it can travel in a Bundle or
 * Intent, and VIP screens can refer to it by its PaymentMethods alias.
 */
package spice.mudra.vip.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipPaymentMethods(

	@field:SerializedName("id")
	var id: String ?= null,

	@field:SerializedName("name")
	var name: String ?= null,

	@field:SerializedName("walletBal")
	var walletBal: String ?= null,

	@field:SerializedName("description")
	var description: String ?= null,

	@field:SerializedName("redirectionUrl")
	var redirectionUrl: String ?= null,

	@field:SerializedName("distributorName")
	var distributorName: String ?= null
):Parcelable

/** The name VipPayModeOption and the VIP payment screens use for a payment method. */
typealias PaymentMethods = VipPaymentMethods
