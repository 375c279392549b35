/*
 * Wraps a response's status, code and description strings with an optional IRCTCPayload body,
 * parcelable between Android components.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The payload may be null, so callers must handle a response without a body.
 */
@Parcelize
data class IRCTCResponse(

	@field:SerializedName("responseStatus")
	val responseStatus: String,

	@field:SerializedName("responseCode")
	val responseCode: String,

	@field:SerializedName("responseDesc")
	val responseDesc: String,

	@Expose
	@field:SerializedName("payload")
	val payload: IRCTCPayload?
) : Parcelable
