/*
 * Holds a JSON response with msg, rt and txnId fields, which Gson fills by their serialized names.
 */
package spice.mudra.model.superwallet

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SuperValidateModel(
		@Expose
		@SerializedName("msg")
		val msg: String?,
		@Expose
		@SerializedName("rt")
		val rt: String?,
		@Expose
		@SerializedName("txnId")
		val txnId: String?
)
