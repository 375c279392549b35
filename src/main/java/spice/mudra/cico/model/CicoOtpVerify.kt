/*
 * Holds a JSON response with the same status, code, description, id and language keys as
 * CicoOtpInitModel, but with a different payload type.
 */
package spice.mudra.cico.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so callers must null-check each field, including
 * payload, before using it; Parcelize supplies the Parcelable implementation.
 */
@Parcelize
data class CicoOtpVerify (

		@Expose
		@SerializedName("responseStatus")
		var responseStatus: String? = null,

		@Expose
		@SerializedName("responseCode")
		var responseCode: String? = null,

		@Expose
		@SerializedName("responseDesc")
		var responseDesc: String? = null,

		@Expose
		@SerializedName("uniqueId")
		var uniqueId: String? = null,


		@Expose
		@SerializedName("lang")
		var lang: String? = null,

		@Expose
		@SerializedName("payload")
		var payload: PayloadOtpVerify? = null
): Parcelable
