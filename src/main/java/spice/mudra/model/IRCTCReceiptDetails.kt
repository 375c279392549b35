/*
 * Holds receipt details that Gson fills from JSON by each annotated key, and can be passed between
 * Android components as a Parcelable.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties; note that the activation
 * field reads the capitalized key IdActivationDateTme.
 */
@Parcelize
data class IRCTCReceiptDetails(

	@field:SerializedName("productName")
	val productName: String,

	@field:SerializedName("productPrice")
	val productPrice: String,

	@field:SerializedName("priceInwords")
	val priceInwords: String,

	@field:SerializedName("requestId")
	val requestId: String,

	@field:SerializedName("requestDateTime")
	val requestDateTime: String,

	@field:SerializedName("IdActivationDateTme")
	val idActivationDateTme: String,

	@field:SerializedName("callUs")
	val callUs: String,

	@field:SerializedName("mailUs")
	val mailUs: String,

	@field:SerializedName("statusMsg")
	val statusMsg : String
) : Parcelable
